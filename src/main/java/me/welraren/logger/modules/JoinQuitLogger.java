/*
 * Logs players joining and leaving the server to one shared file, each line stamped with the time,
 * name and address. Both handlers check the same joinquit switch before calling LogManager.
 */
package me.welraren.logger.modules;

import java.util.Calendar;

import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitLogger implements Listener {

	/**
	 * Fires once the player has joined, so the name and address are already available.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | has joined the Server"; //MessageToWrite
		// Join/Quit is not one of the names LogManager excludes, so players with notifications on
		// see these lines in chat.
		if (FileManager.mainconfig.config.getBoolean("modules.joinquit")) { LogManager.log("logfiles/joinquit.txt", "Join/Quit", mtw); }
	}
	
	/**
	 * Uses the same file and logger name as onJoin, so both kinds of event interleave in time
	 * order in joinquit.txt.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The player is still present during the quit event, so the address can still be read.
		String mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | has quitted the Server"; //MessageToWrite
		if (FileManager.mainconfig.config.getBoolean("modules.joinquit")) { LogManager.log("logfiles/joinquit.txt", "Join/Quit", mtw); }
	}
}
