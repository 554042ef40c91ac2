/*
 * Sets up notifyplayers.yml, where LogManager reads each player name as a boolean key deciding
 * in-game notifications.
 */
package me.welraren.logger.config;

import java.io.IOException;

import me.welraren.logger.util.AbstactFile;

public class NotifyPlayers extends AbstactFile {
	
	public NotifyPlayers() throws IOException {
		super("notifyplayers.yml");
		config.options().copyDefaults(true);
		
		
		// Seeds only a warning entry; player keys are absent until set elsewhere.
		config.addDefault("ATTENTION", "DON'T TOUCH THIS CONFIGURATION FILE!");
		
		
		config.save(file);
	}


}
