/*
 * Runs the /logger command for players only. It picks a branch first by argument count and then by
 * the first argument, and checks the logger.admin permission inside each branch. Replies are texts
 * read from FileManager.messages, with & colour codes translated. With two arguments, clear
 * removes log files through LogManager.cleanLog, one fixed file name per module, and notify writes
 * per-player boolean flags into FileManager.np, keyed by player name, calling save and then reload
 * after each write. Module on/off state comes from FileManager.mainconfig, and Main.VERSION feeds
 * the info banner.
 */
package me.welraren.logger.commands;

import me.welraren.logger.Main;
import me.welraren.logger.util.FileManager;
import me.welraren.logger.util.LogManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Logger implements CommandExecutor{
	/**
	 * Dispatch goes by argument count (0, 1, 2, more), then by the case-insensitive subcommand.
	 * Each branch repeats its own permission check, so a new subcommand needs its own check too.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, get no reply at all and go straight
		// to the return.
		if(sender instanceof Player){
		Player p = (Player) sender;
		if(args.length == 0){
			// With no arguments, admins see a fixed banner with the version, and everyone else
			// gets the configurable main message.
			if(p.hasPermission("logger.admin")){
				p.sendMessage("");
				p.sendMessage("§aLogger §f" + Main.VERSION);
				p.sendMessage("§eA Spigot Logger System");
				p.sendMessage("§3Coded by LogCrafter");
				p.sendMessage("§7Help: /logger help");
				p.sendMessage("");
				
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.mainmessage")));
			}
			
		}else if(args.length == 1){
			if(args[0].equalsIgnoreCase("help")){
				
				// Help has a single page, so both footer placeholders are filled with 1; a footer
				// written as Page %page%/%max% reads Page 1/1.
				String page = "1";
				String max = "1";
				if (p.hasPermission("logger.admin")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.header")));
				p.sendMessage("/logger help "+ "§7- " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.description.help")));
				p.sendMessage("/logger modules "+ "§7- " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.description.modules")));
				p.sendMessage("/logger clear <Module> "+ "§7- " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.description.clear")));
				p.sendMessage("/logger notify <ON/OFF/Player> "+ "§7- " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.description.notifications")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.helpmessage.footer").replaceAll("%page%", page).replaceAll("%max%", max)));
				
				
				}else{
					// The permission name is put into %permission% of the shared no-permission
					// text, which every denied branch here uses.
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
				}
			}else if(args[0].equalsIgnoreCase("modules")){
				if (p.hasPermission("logger.admin")){
				int enabled = 0;
				// This is the number of module checks below, which is five. With only chat and
				// commands enabled, the footer gets %enabled% = 2 and %max% = 5. Adding a module
				// check means raising this number.
				int max = 5;
				String m = String.valueOf(max);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.modulemessage.header")));
					
				// Each check reads a boolean from the main config. A key that is absent and has no
				// default reads as false, so that module is listed as disabled and not counted.
				if(FileManager.mainconfig.config.getBoolean("modules.chat")){
					p.sendMessage("Chat §7- [§a" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.enabled")) + "§7]");
					enabled++;
				}else{
					p.sendMessage("Chat §7- [§c" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.disabled")) + "§7]");
				}
				if(FileManager.mainconfig.config.getBoolean("modules.joinquit")){
					p.sendMessage("Join/Quit §7- [§a" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.enabled")) + "§7]");
					enabled++;
				}else{
					p.sendMessage("Join/Quit §7- [§c" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.disabled")) + "§7]");
				}
				if(FileManager.mainconfig.config.getBoolean("modules.commands")){
					p.sendMessage("Commands §7- [§a" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.enabled")) + "§7]");
					enabled++;
				}else{
					p.sendMessage("Commands §7- [§c" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.disabled")) + "§7]");
				}
				if(FileManager.mainconfig.config.getBoolean("modules.worldteleports")){
					p.sendMessage("WorldTeleports §7- [§a" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.enabled")) + "§7]");
					enabled++;
				}else{
					p.sendMessage("WorldTeleports §7- [§c" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.disabled")) + "§7]");
				}
				if(FileManager.mainconfig.config.getBoolean("modules.killsdeaths")){
					p.sendMessage("Kills/Deaths §7- [§a" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.enabled")) + "§7]");
					enabled++;
				}else{
					p.sendMessage("Kills/Deaths §7- [§c" + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("words.disabled")) + "§7]");
				}
				
				String e = String.valueOf(enabled);
				p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.modulemessage.footer").replaceAll("%enabled%", e).replaceAll("%max%", m)));
			}else{
				p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
			}
				
			}else if(args[0].equalsIgnoreCase("clear")){
				// clear or notify with no second argument is incomplete, so admins get the syntax
				// error with the expected form filled into %command%.
				if(p.hasPermission("logger.admin")){
					p.sendMessage("");
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.syntaxerror").replaceAll("%command%", "/logger clear <Module>")));
					p.sendMessage("");
				}else{
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
						
				}
				
			}else if(args[0].equalsIgnoreCase("notify")){
				if (p.hasPermission("logger.admin")){
					p.sendMessage("");
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.syntaxerror").replaceAll("%command%", "/logger notify <ON/OFF/Player>")));
					p.sendMessage("");
				}else{
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
					
				}
				
				}else{
					// Any other single argument is an unknown command. It gets this reply without
					// a permission check.
					p.sendMessage("");
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.unknowncmd")));
					p.sendMessage("");
				}
			
		}else if(args.length == 2){
			
			if(args[0].equalsIgnoreCase("clear")){
				if(p.hasPermission("logger.admin")){
					// Module names accept a few spellings, compared case-insensitively. Each maps
					// to one log file, and the confirmation names the module in one fixed form.
					if(args[1].equalsIgnoreCase("JoinQuit") || args[1].equalsIgnoreCase("Join/Quit")){
						LogManager.cleanLog("joinquit.txt");
						String module = "Join/Quit";
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.module").replaceAll("%module%", module)));
					}else if(args[1].equalsIgnoreCase("Chat")){
						LogManager.cleanLog("chat.txt");
						String module = "Chat";
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.module").replaceAll("%module%", module)));
					}else if(args[1].equalsIgnoreCase("Commands") || args[1].equalsIgnoreCase("Command")){
						LogManager.cleanLog("commands.txt");
						String module = "Commands";
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.module").replaceAll("%module%", module)));
					}else if(args[1].equalsIgnoreCase("WorldTeleports") || args[1].equalsIgnoreCase("WorldTeleport")){
						LogManager.cleanLog("worldteleports.txt");
						String module = "WorldTeleports";
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.module").replaceAll("%module%", module)));
					}else if(args[1].equalsIgnoreCase("Kills/Deaths") || args[1].equalsIgnoreCase("KillsDeaths")){
						LogManager.cleanLog("killsdeaths.txt");
						String module = "Kills/Deaths";
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.module").replaceAll("%module%", module)));
					}else if(args[1].equalsIgnoreCase("all") || args[1].equalsIgnoreCase("modules")){
						LogManager.cleanLog("worldteleports.txt");
						LogManager.cleanLog("chat.txt");
						LogManager.cleanLog("commands.txt");
						LogManager.cleanLog("joinquit.txt");
						LogManager.cleanLog("killsdeaths.txt");
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.all")));
					}else{
						// The unrecognised name is echoed back as typed, in place of %module%.
						p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.cleared.unknownmodule").replaceAll("%module%", args[1])));
					}
				}else{
					p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
				}
				
			}else if (args[0].equalsIgnoreCase("notify")){
				if(p.hasPermission("logger.admin")){
					// ON and OFF are tested before player names, so an argument of on or off
					// always changes the sender's own flag, never that of a player with that name.
					if(args[1].equalsIgnoreCase("ON")){
						// ON writes true whether the key is absent or false. Only an existing true
						// flag leads to the already-activated reply, with no write.
						if(FileManager.np.config.isSet(p.getName())){
							if(FileManager.np.config.getBoolean(p.getName()) == false){
							FileManager.np.config.set(p.getName(), true);
							FileManager.np.save();
							FileManager.np.reload();
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.activate")));
							}else{
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.alredyactivated")));}
							}else{
								FileManager.np.config.set(p.getName(), true);
								FileManager.np.save();
								FileManager.np.reload();
								p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.activate")));
							}
					}else if (args[1].equalsIgnoreCase("OFF")){
						// OFF mirrors ON: an absent key is written as false too, so afterwards the
						// player has an explicit entry.
						if(FileManager.np.config.isSet(p.getName())){
							if(FileManager.np.config.getBoolean(p.getName()) == true){
							FileManager.np.config.set(p.getName(), false);
							FileManager.np.save();
							FileManager.np.reload();
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.deactivate")));
							}else{
								p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.alredydeactivated")));
							}
							}else{
								FileManager.np.config.set(p.getName(), false);
								FileManager.np.save();
								FileManager.np.reload();
								p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.deactivate")));
								}
					}else if(Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[1]))){
							// toggle notifications for the named online player
							Player t = Bukkit.getPlayer(args[1]);
						
						// For another player the flag is toggled: true becomes false and false
						// becomes true. An absent key counts as off, so the first use activates.
						if(FileManager.np.config.isSet(t.getName())){
							if(FileManager.np.config.getBoolean(t.getName()) == true){
							FileManager.np.config.set(t.getName(),  false);
							FileManager.np.save();
							FileManager.np.reload();
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.pdeactivate").replaceAll("%player%", t.getName())));
							}else{
							FileManager.np.config.set(t.getName(), true);
							FileManager.np.save();
							FileManager.np.reload();
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.pactivate").replaceAll("%player%", t.getName())));
							}
						}else{
							FileManager.np.config.set(t.getName(), true);
							FileManager.np.save();
							FileManager.np.reload();
							p.sendMessage("[§aLogger§7] " + ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.notify.pactivate").replaceAll("%player%", t.getName())));
						}
					}else{
						// Reached when the second argument is neither ON, OFF nor a name that
						// resolves to an online player. This reply has no [Logger] prefix.
						p.sendMessage("");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.syntaxerror").replaceAll("%command%", "/logger notify <ON/OFF/Player>")));
						p.sendMessage("");
					}
				}else{
					// Same no-permission text as the other branches, here without the [Logger]
					// prefix.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.nopermissions").replaceAll("%permission%", "logger.admin")));
				}
			
		}else{
			// Two arguments whose first word is neither clear nor notify.
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.unknowncmd")));
			p.sendMessage("");
		}
			
		}else{
			// Three or more arguments never match a subcommand, so they always get the
			// unknown-command text.
			p.sendMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.messages.config.getString("messages.unknowncmd")));
			p.sendMessage("");
		}
		
		}		
		// Every path returns false. Bukkit treats that as an unsuccessful command and sends the
		// usage text registered for it, if any, after the replies above.
		return false;
	}

}
