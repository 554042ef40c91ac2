/*
 * Sets up a logging plugin when the server enables it. It asks FileManager to create the config
 * files, points five static log File fields at a logfiles folder inside the plugin data folder,
 * and registers the /logger executor and five event listeners. It then creates any log files that
 * are missing, checks that every required config and message key is present with the right type,
 * and prints which modules are switched on. The static plugin reference and File fields are shared
 * state that other classes can read. checkConfig and moduleChecker read FileManager.mainconfig and
 * FileManager.messages only after FileManager.createConfigs has run.
 */
package me.welraren.logger;

import java.io.File;
import java.io.IOException;

import me.welraren.logger.commands.Logger;
import me.welraren.logger.modules.ChatLogger;
import me.welraren.logger.modules.CommandLogger;
import me.welraren.logger.modules.JoinQuitLogger;
import me.welraren.logger.modules.KillDeathLogger;
import me.welraren.logger.modules.WorldChangeLogger;
import me.welraren.logger.util.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Static handle to the running instance, assigned at the start of onEnable; it is null until
	 * then.
	 */
	public static Main plugin;
	
	// LogFiles
	public static File chatFile;
	/**
	 * Like chatFile above, each log File is assigned in onEnable only when the data folder already
	 * exists, and all five sit in the same logfiles subfolder.
	 */
	public static File joinquitFile;
	public static File commandsFile;
	public static File wtpsFile;
	public static File kdFile;
	
	//Plugin Version
	public final static String VERSION = "1.1.5";
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getConsoleSender()
			.sendMessage("[Logger] Enabling...");
		
		// Assigned before any other setup step, so the later steps in this method, and anything
		// they call, see a non-null Main.plugin.
		plugin = this;
		
		// Create config files
		try {
			FileManager.createConfigs();
		} catch (IOException e) {
			e.printStackTrace();
			// On an IOException the plugin is marked disabled, but the remaining steps of onEnable
			// still run after this catch.
			this.setEnabled(false);
		}
		
		// LogFiles location
		if (!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdirs();
		} else {
			// Each path is the data folder plus /logfiles plus the file name; with a data folder
			// of plugins/Logger, chatFile becomes plugins/Logger/logfiles/chat.txt.
			chatFile = new File(plugin.getDataFolder().getPath() + "/logfiles",
					"chat.txt");
			joinquitFile = new File(plugin.getDataFolder().getPath() + "/logfiles",
					"joinquit.txt");
			commandsFile = new File(plugin.getDataFolder().getPath() + "/logfiles",
					"commands.txt");
			wtpsFile = new File(plugin.getDataFolder().getPath() + "/logfiles",
					"worldteleports.txt");
			kdFile = new File(plugin.getDataFolder().getPath() + "/logfiles",
					"killsdeaths.txt");
		}
		
		// Register all components
		registerCommands();
		// Registration comes before the file and config checks, so listeners exist even if a later
		// check disables the plugin.
		registerEvents();
		
		// Create all files
		createFiles();
		
		// Check config
		checkConfig();
		
		// Check modules
		moduleChecker();
		
		// Done
		Bukkit.getServer().getConsoleSender()
			.sendMessage("[Logger] Plugin was successfully enabled!");
	}
	
	public void onDisable() {
		// Only prints two console lines; nothing else is released or flushed in this method.
		Bukkit.getServer().getConsoleSender()
			.sendMessage("[Logger] Disabling...");
		Bukkit.getServer().getConsoleSender()
			.sendMessage("[Logger] Plugin was successfully disabled!");
	}
	
	// Register commands
	public void registerCommands() {
		// A single Logger instance handles every /logger invocation for the life of the plugin.
		getCommand("logger").setExecutor(new Logger());
	}
	
	// Register events
	public void registerEvents() {
		// Each listener is a fresh instance registered under this plugin, so Bukkit unregisters
		// all of them when the plugin is disabled.
		Bukkit.getPluginManager().registerEvents(new ChatLogger(), this);
		Bukkit.getPluginManager().registerEvents(new JoinQuitLogger(), this);
		Bukkit.getPluginManager().registerEvents(new CommandLogger(), this);
		Bukkit.getPluginManager().registerEvents(new WorldChangeLogger(), this);
		Bukkit.getPluginManager().registerEvents(new KillDeathLogger(), this);
	}
	
	// Create all files
	public void createFiles() {
		// All five log files share the logfiles parent, so one mkdirs call on chatFile's parent
		// creates the folder for every file.
		chatFile.getParentFile().mkdirs();
		// Chat
		try {
			// A file is created only if it is absent, so existing logs keep their contents; a
			// failure is reported on the console and the remaining files are still attempted.
			if (!chatFile.exists()) {
				chatFile.createNewFile();
			}
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("[Logger] Couldn't create Chat File! Error: " + e.getMessage());
		}
		// JoinQuit
		try {
			if (!joinquitFile.exists()) {
				joinquitFile.createNewFile();
			}
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("[Logger] Couldn't create Join/Quit File! Error: " + e.getMessage());
		}
		// Commands
		try {
			if (!commandsFile.exists()) {
				commandsFile.createNewFile();
			}
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("[Logger] Couldn't create Commands File! Error: " + e.getMessage());
		}
		// WorldChanges
		try {
			if (!wtpsFile.exists()) {
				wtpsFile.createNewFile();
			}
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("[Logger] Couldn't create WorldTeleports File! Error: " + e.getMessage());
		}
		// KillsDeaths
		try {
			if (!kdFile.exists()) {
				kdFile.createNewFile();
			}
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("[Logger] Couldn't create KillsDeaths File! Error: " + e.getMessage());
		}
	}
	
	// Check config
	public void checkConfig() {
		// Every module and option key must hold a boolean, and every message and word key must
		// hold a non-null string. A single absent or mistyped key fails the whole check:
		// modules.chat set to the string "yes" fails isBoolean, and a missing messages.cleared.all
		// fails isString.
		if ((FileManager.mainconfig.config.isBoolean("modules.chat")) &&
				(FileManager.mainconfig.config.isBoolean("modules.joinquit")) &&
				(FileManager.mainconfig.config.isBoolean("modules.commands")) &&
				(FileManager.mainconfig.config.isBoolean("modules.worldteleports")) && 
				(FileManager.mainconfig.config.isBoolean("modules.killsdeaths")) && 
				(FileManager.mainconfig.config.isBoolean("options.chatNotifications")) && 
				(FileManager.mainconfig.config.isBoolean("options.consoleNotifications")) &&
				
				(FileManager.messages.config.isString("messages.mainmessage")) &&
				(FileManager.messages.config.getString("messages.mainmessage") != null) &&
 			    (FileManager.messages.config.isString("messages.nopermissions")) &&
 			    (FileManager.messages.config.getString("messages.nopermissions") != null) &&
 			    (FileManager.messages.config.isString("messages.unknowncmd")) &&
			    (FileManager.messages.config.getString("messages.unknowncmd") != null) &&
			    
			    (FileManager.messages.config.isString("messages.notifymessage.chat")) &&
 			    (FileManager.messages.config.getString("messages.notifymessage.chat") != null) &&
 			    (FileManager.messages.config.isString("messages.notifymessage.console")) &&
 			    (FileManager.messages.config.getString("messages.notifymessage.console") != null) &&
 			    
 			    (FileManager.messages.config.isString("messages.notify.activate")) &&
			    (FileManager.messages.config.getString("messages.notify.activate") != null) &&
			    (FileManager.messages.config.isString("messages.notify.deactivate")) &&
			    (FileManager.messages.config.getString("messages.notify.deactivate") != null) &&
			    (FileManager.messages.config.isString("messages.notify.pactivate")) &&
			    (FileManager.messages.config.getString("messages.notify.pactivate") != null) &&
			    (FileManager.messages.config.isString("messages.notify.pdeactivate")) &&
			    (FileManager.messages.config.getString("messages.notify.pdeactivate") != null) &&
			    (FileManager.messages.config.isString("messages.notify.alredyactivated")) &&
			    (FileManager.messages.config.getString("messages.notify.alredyactivated") != null) &&
 			    (FileManager.messages.config.isString("messages.notify.alredydeactivated")) &&
 			    (FileManager.messages.config.getString("messages.notify.alredydeactivated") != null) &&
			    
 			    (FileManager.messages.config.isString("messages.helpmessage.header")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.header") != null) &&
 			    (FileManager.messages.config.isString("messages.helpmessage.description.help")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.description.help") != null) &&
 			    (FileManager.messages.config.isString("messages.helpmessage.description.modules")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.description.modules") != null) &&
 			    (FileManager.messages.config.isString("messages.helpmessage.description.clear")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.description.clear") != null) &&
 			    (FileManager.messages.config.isString("messages.helpmessage.description.notifications")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.description.notifications") != null) &&
 			    (FileManager.messages.config.isString("messages.helpmessage.footer")) &&
 			    (FileManager.messages.config.getString("messages.helpmessage.footer") != null) &&
			    
			    (FileManager.messages.config.isString("messages.modulemessage.header")) &&
			    (FileManager.messages.config.getString("messages.modulemessage.header") != null) &&
			    (FileManager.messages.config.isString("messages.modulemessage.footer")) &&
			    (FileManager.messages.config.getString("messages.modulemessage.footer") != null) &&
			    
			    (FileManager.messages.config.isString("messages.cleared.module")) &&
			    (FileManager.messages.config.getString("messages.cleared.module") != null) &&
			    (FileManager.messages.config.isString("messages.cleared.all")) &&
			    (FileManager.messages.config.getString("messages.cleared.all") != null) &&
			    (FileManager.messages.config.isString("messages.cleared.unknownmodule")) &&
			    (FileManager.messages.config.getString("messages.cleared.unknownmodule") != null) && 
			    
			    (FileManager.messages.config.isString("words.enabled")) &&
			    (FileManager.messages.config.getString("words.enabled") != null) &&
			    (FileManager.messages.config.isString("words.disabled")) &&
			    (FileManager.messages.config.getString("words.disabled") != null)) {
			// Only prints a confirmation; the plugin keeps running with the loaded values.
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] " + ChatColor.GREEN + " Config is OK!");
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] " + ChatColor.RED + "Config error! Check config or delete config to create a new one!");
			// Disabling through the plugin manager also unregisters the listeners that were
			// registered earlier in onEnable.
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
	}
	
	// Check modules
	public void moduleChecker() {
		// enabled counts the modules whose flag is true, and max is the fixed number of module
		// checks below, so the summary reads enabled out of five.
		int enabled = 0;
		int max = 5;
		Bukkit.getConsoleSender()
			.sendMessage("[Logger] ====[ MODULES CHECK ]====");
		// getBoolean returns false for a missing or non-boolean key, so such a module is reported
		// as DISABLED rather than causing an error.
		if (FileManager.mainconfig.config.getBoolean("modules.chat")) {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Chat [" + ChatColor.GREEN + "ENABLED" + ChatColor.WHITE + "]");
			enabled = enabled + 1;
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Chat [" + ChatColor.RED + "DISABLED" + ChatColor.WHITE + "]");
		}
		if (FileManager.mainconfig.config.getBoolean("modules.joinquit")) {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Join/Quit [" + ChatColor.GREEN + "ENABLED" + ChatColor.WHITE + "]");
			enabled = enabled + 1;
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Join/Quit [" + ChatColor.RED + "DISABLED" + ChatColor.WHITE + "]");
		}
		if (FileManager.mainconfig.config.getBoolean("modules.commands")) {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Commands [" + ChatColor.GREEN + "ENABLED" + ChatColor.WHITE + "]");
			enabled = enabled + 1;
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Commands [" + ChatColor.RED + "DISABLED" + ChatColor.WHITE + "]");
		}
		if (FileManager.mainconfig.config.getBoolean("modules.worldteleports")) {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] WorldTeleports [" + ChatColor.GREEN + "ENABLED" + ChatColor.WHITE + "]");
			enabled = enabled + 1;
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] WorldTeleports [" + ChatColor.RED + "DISABLED" + ChatColor.WHITE + "]");
		}
		if (FileManager.mainconfig.config.getBoolean("modules.killsdeaths")) {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Kills/Deaths [" + ChatColor.GREEN + "ENABLED" + ChatColor.WHITE + "]");
			enabled = enabled + 1;
		} else {
			Bukkit.getConsoleSender()
				.sendMessage("[Logger] Kills/Deaths [" + ChatColor.RED + "DISABLED" + ChatColor.WHITE + "]");
		}
		// With only chat and commands set to true, enabled ends at 2 and this line prints 2/5
		// modules enabled.
		Bukkit.getConsoleSender()
			.sendMessage("[Logger] ====[ " + enabled + "/" + max + " modules enabled ]====");
	}
}
