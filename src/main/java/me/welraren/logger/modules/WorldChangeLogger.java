/*
 * Logs each time a player moves to a different world, recording the world left and the world
 * entered, through LogManager when the worldteleports module is on.
 */
package me.welraren.logger.modules;

import java.util.Calendar;

import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChangeLogger implements Listener {
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		// getFrom is the world the player has just left.
		String worldbefore = e.getFrom().getName();
		// The event fires after the move, so the player's current world is the destination.
		String worldafter = e.getPlayer().getWorld().getName();
		String mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " | teleported from world: " + worldbefore + " to world: " + worldafter; //MessageToWrite
		if (FileManager.mainconfig.config.getBoolean("modules.worldteleports")) { LogManager.log("logfiles/worldteleports.txt", "WorldTeleports", mtw); }
	}

}
