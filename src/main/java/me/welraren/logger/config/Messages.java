/*
 * Sets up messages.yml, the user-editable text for commands and notifications, and saves it so
 * missing keys are added. Placeholders in percent signs are replaced by the code that reads each
 * key, and ampersand codes become chat colours where that code translates them.
 */
package me.welraren.logger.config;

import java.io.IOException;

import me.welraren.logger.Main;
import me.welraren.logger.util.AbstactFile;

public class Messages extends AbstactFile {
	
	public Messages() throws IOException {
		super("messages.yml");
		// Only missing keys take these defaults, so an edited message is kept across restarts.
		config.options().copyDefaults(true);
		
		//NORMAL MESSAGES
		config.addDefault("messages.nopermissions", "&cYou need the permission '%permission%' to perform this command!");
		config.addDefault("messages.unknowncmd", "Help: /logger help");
		config.addDefault("messages.syntaxerror", "&cSyntax: %command%");
		
		// LogManager replaces %module% with the logger name and %message% with the logged line,
		// then turns the ampersand codes into colours for online players.
		config.addDefault("messages.notifymessage.chat", "&7[&aL&7] &f (&e%module%&f) %message%");
		// Kept free of ampersand codes because LogManager sends this console text without
		// translating them.
		config.addDefault("messages.notifymessage.console", "[L] (%module%) %message%");

		
		
		//NOTIFIER MESSAGES
		config.addDefault("messages.notify.activate", "&aYou will be notified if something happens!");
		config.addDefault("messages.notify.deactivate", "&cYou will no longer be notified!");
		// The %player% forms are the variants used when the notify state of another named player
		// is changed.
		config.addDefault("messages.notify.pactivate", "&a%player% will be notified if something happens!");
		config.addDefault("messages.notify.pdeactivate", "&c%player% will no longer be notified!");
		config.addDefault("messages.notify.alredyactivated", "&cNotifyMessages are alredy activated!");
		config.addDefault("messages.notify.alredydeactivated", "&cNotifyMessages are alredy deactivated!");
		
		
		//MAIN MESSAGE
		config.addDefault("messages.mainmessage", "&aLogger &fv" + Main.VERSION + " &7| &3Coded by ExampleAuthor");
		
		//HELPMESSAGE
		config.addDefault("messages.helpmessage.header", "&7==[ &aLogger &eHelp &7]==");
		config.addDefault("messages.helpmessage.description.help", "Help Page");
		config.addDefault("messages.helpmessage.description.modules", "Shows installed/active modules");
		config.addDefault("messages.helpmessage.description.clear", "Clears a modules file");
		config.addDefault("messages.helpmessage.description.notifications", "Enables/Disables Notifications");
		// %page% and %max% are meant to give the current and last help page numbers.
		config.addDefault("messages.helpmessage.footer", "&7==[ Page %page%/%max% &7]==");
		
		//MODULESMESSAGE
		config.addDefault("messages.modulemessage.header", "&7==[ &aLogger &2Modules &7]==");
		// %enabled% is meant to count the modules switched on out of %max% modules.
		config.addDefault("messages.modulemessage.footer", "&7==[ %enabled%/%max% Modules enabled &7]==");
		
		//CLEARCOMMANDS
		config.addDefault("messages.cleared.module", "&aThe file of the module %module% has been successfully cleared!");
		config.addDefault("messages.cleared.all", "&aThe files of all modules has been successfully cleared!");
		config.addDefault("messages.cleared.unknownmodule", "&cThe module %module% doesn't exist!");

		
		// Single words for the enabled or disabled state of a module.
		config.addDefault("words.enabled", "ENABLED");
		config.addDefault("words.disabled", "DISABLED");

		
		
		//SAVE THE CONFIG
		config.save(file);
	}

}
