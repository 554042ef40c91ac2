/*
 * Logs every player death with the time, the player's name and address, and the experience
 * dropped, naming the killer when another player caused the death. Entries go through LogManager
 * when the killsdeaths module is on.
 */
package me.welraren.logger.modules;

import java.util.Calendar;

import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillDeathLogger implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		String cause = e.getDeathMessage();
		int xplost = e.getDroppedExp();
		// getKiller returns a Player only when another player caused the death; for mobs, falls
		// and other causes it is null.
		Player killer = e.getEntity().getKiller();
		String mtw = ""; //MessageToWrite
		
		// A player kill records the killer's name instead of the death message, so the two entry
		// shapes differ.
		if (killer != null) {
			mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | XP Lost: " + xplost + " | was killed by: " + killer.getName();
		} else {
			// Non-player deaths keep the server's death message text as the only description of
			// the cause.
			mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | Death Message: " + cause + " | XP Lost: " + xplost;
		}
		
		if (FileManager.mainconfig.config.getBoolean("modules.killsdeaths")) { LogManager.log("logfiles/killsdeaths.txt", "Kills/Deaths", mtw); }
	}

}
