/*
 * Sends each log entry to online players who opted in and to the console, as enabled in the
 * config, then appends it to its module's text file under the plugin's data folder. cleanLog
 * empties one such file.
 */
package me.welraren.logger.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

import me.welraren.logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LogManager {

	/**
	 * file is a path relative to the data folder, such as logfiles/chat.txt; LoggerName fills
	 * %module% and picks which notifications apply.
	 */
	public static void log(String file, String LoggerName, String mtw) {
		try {
			if (FileManager.mainconfig.config.getBoolean("options.chatNotifications")) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					// getBoolean gives false for a player name with no key in notifyplayers.yml,
					// so only players set to true are notified, and never for Chat or Commands
					// entries.
					if (FileManager.np.config.getBoolean(p.getName()) && !LoggerName.equalsIgnoreCase("Chat") && !LoggerName.equalsIgnoreCase("Commands")) {
						// For example the default prefix with module Join/Quit becomes grey
						// brackets around a green L, then the module in yellow and the logged
						// line.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notifymessage.chat").replace("%module%", LoggerName).replace("%message%", mtw)));
					}
				}
				
			}
			if (FileManager.mainconfig.config.getBoolean("options.consoleNotifications")) {
				Bukkit.getConsoleSender().sendMessage(FileManager.messages.config.getString("messages.notifymessage.console").replace("%module%", LoggerName).replace("%message%", mtw));
			}
			// The append flag keeps earlier entries; if the logfiles folder does not exist the
			// writer fails with FileNotFoundException, reported below.
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(Main.plugin.getDataFolder(), file), true));
			// Writing the line break first puts each entry on its own line, leaving the file's
			// first line empty.
			bw.newLine();
			bw.write(mtw);
			bw.close();
		        		
		} catch (FileNotFoundException er) {
			Bukkit.getServer().getConsoleSender().sendMessage("[Logger] Couldn't find the " + LoggerName + " file! Error: " + er.getMessage()); 
		} catch (IOException er) {
			Bukkit.getServer().getConsoleSender().sendMessage("[Logger] Couldn't use the " + LoggerName + " file! Error: " + er.getMessage());
		}
	}
	
	/**
	 * Unlike log, this takes only the file name and adds the logfiles folder itself.
	 */
	public static void cleanLog(String file) {
		try {
		// Opening without append truncates the file, so writing an empty string leaves it empty.
		BufferedWriter bw = new BufferedWriter(new FileWriter(new File(Main.plugin.getDataFolder(), "logfiles/" + file)));
		bw.write("");
		bw.close();
		} catch (FileNotFoundException er) {
        		er.printStackTrace();
        	} catch (IOException er) {
        		er.printStackTrace();
      		}
	}
}
