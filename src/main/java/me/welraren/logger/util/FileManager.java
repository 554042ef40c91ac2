/*
 * Owns the three shared configuration objects as static fields that the listeners and LogManager
 * read directly. createConfigs must run before any of them is used, and save and reload act on all
 * three together.
 */
package me.welraren.logger.util;

import java.io.IOException;

import me.welraren.logger.Main;
import me.welraren.logger.config.Config;
import me.welraren.logger.config.Messages;
import me.welraren.logger.config.NotifyPlayers;

public class FileManager {
	
	public static Config mainconfig;
	public static Messages messages;
	public static NotifyPlayers np;
	
	/**
	 * Until this has run the static fields are null, so any logging event before it would fail on
	 * mainconfig.
	 */
	public static void createConfigs() throws IOException {
		// The data folder must exist before the config files inside it can be saved.
		if (!Main.plugin.getDataFolder().exists()) { Main.plugin.getDataFolder().mkdirs(); }
		mainconfig = new Config();
		messages = new Messages();
		np = new NotifyPlayers();
	}
	
	public static void saveConfigs() {
		mainconfig.save();
		messages.save();
		np.save();
	}
	
	public static void reloadConfigs() {
		mainconfig.reload();
		messages.reload();
		np.reload();
	}

}
