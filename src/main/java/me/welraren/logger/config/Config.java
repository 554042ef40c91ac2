/*
 * Sets up config.yml, which holds the per-module logging switches and the notification options,
 * and writes it to disk so every key appears in the file.
 */
package me.welraren.logger.config;

import java.io.IOException;

import me.welraren.logger.util.AbstactFile;

public class Config extends AbstactFile {
	
	public Config() throws IOException {
		super("config.yml");
		// With copyDefaults on, save writes each default the loaded file lacks and keeps values
		// already set, so admins' changes survive.
		config.options().copyDefaults(true);
		
		
		config.addDefault("modules.chat", true);
		config.addDefault("modules.joinquit", true);
		config.addDefault("modules.commands", true);
		config.addDefault("modules.worldteleports", true);
		config.addDefault("modules.killsdeaths", true);


		
		config.addDefault("options.chatNotifications", true);
		config.addDefault("options.consoleNotifications", true);


		
		config.save(file);
	}


}
