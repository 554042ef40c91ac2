/*
 * Logs each command a player issues, with their name and address, through LogManager when the
 * commands module is on.
 */
package me.welraren.logger.modules;

import java.util.Calendar;

import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandLogger implements Listener {
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// The preprocess message is the full command line as typed, including the leading slash
		// and any arguments.
		String command = e.getMessage();
		String mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | Command: " + command; //MessageToWrite
		// LogManager sends no in-game notifications for the name Commands, so these entries only
		// reach the console and the file.
		if (FileManager.mainconfig.config.getBoolean("modules.commands")) { LogManager.log("logfiles/commands.txt", "Commands", mtw); }
	}

}
