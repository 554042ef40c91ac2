/*
 * Binds one YAML file in the plug-in's data folder to its parsed configuration, loaded on
 * construction. save writes it back and reload rereads it, and both print any failure instead of
 * throwing.
 */
package me.welraren.logger.util;

import java.io.File;
import java.io.IOException;

import me.welraren.logger.Main;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstactFile {
	
	public File file;
	public FileConfiguration config;
	
	public AbstactFile(String name) {
		// Main.plugin must already be set here, because its data folder is read.
		file = new File(Main.plugin.getDataFolder(), name);
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public void save() {
		try {
			config.save(file);
		} catch (IOException er) {
			er.printStackTrace();
		}
	}
	
	// Rereads the file; the defaults stay
	public void reload() {
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException er) {
			er.printStackTrace();
		}
	}

}
