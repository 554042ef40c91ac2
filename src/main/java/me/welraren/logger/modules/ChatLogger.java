/*
 * Records each chat message with the sender's name and address and passes it to LogManager when
 * the chat module is on.
 */
package me.welraren.logger.modules;

import java.util.Calendar;

import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatLogger implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String message = e.getMessage();
		// getAddress() is an InetSocketAddress, so its text includes the port as well as the host.
		String mtw = "[" + Calendar.getInstance().getTime() + "] Player: " + p.getName() + " | IP: " + p.getAddress() + " |  Message: " + message; //MessageToWrite
		// The switch is read on every message, so changing it in the config takes effect without
		// re-registering the listener.
		if (FileManager.mainconfig.config.getBoolean("modules.chat")) { LogManager.log("logfiles/chat.txt", "Chat", mtw); }
	}
	

}
