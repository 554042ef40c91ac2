// Stand-in for the Minecraft server, which is not rebuilt here: a console host that runs the plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plug-in named in plugin.yml from console lines instead of serving Minecraft: run
 * enables it, turns each line into a join, quit, chat, command, world change or death event
 * through the shared player map and plug-in manager, then disables it at stop or the end of input.
 */
public class Server {

	private static final String USAGE = "Lines: join NAME [op] | quit NAME | chat NAME TEXT... | world NAME WORLD"
			+ " | death NAME XP [KILLER] | stop (NAME: a player online, but for join)";

	private final File folder;
	private final PrintStream out;
	private final ConsoleCommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	// The plug-in's data folder is plugins/<name> in folder; the console and players print to out
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = out::println;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		// Finds only the names listed under commands in plugin.yml, lower-cased, with no aliases.
		return commands.get(name.toLowerCase());
	}

	// Enables the plug-in that plugin.yml names, hands it each line until stop or the end of input, then disables it
	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws IOException, ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		for (Object name : ((Map<Object, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(plugin));
		}
		plugin.setEnabled(true);
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				handle(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		pluginManager.disablePlugin(plugin);
	}

	private void handle(String[] words) {
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (words[0].equals("join") && words.length > 1 && player == null) {
			player = new Player(words[1], words.length > 2 && words[2].equals("op"), out);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (player == null) {
			out.println(USAGE);
		} else if (words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(words[1]);
		} else if (words[0].equals("chat") && words.length > 2) {
			String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			if (text.startsWith("/")) {
				pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
				String[] args = text.substring(1).split(" ");
				PluginCommand command = getPluginCommand(args[0]);
				if (command == null) {
					player.sendMessage("Unknown command.");
				} else {
					command.execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
				}
			} else {
				pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
			}
		} else if (words[0].equals("world") && words.length > 2) {
			World from = player.getWorld();
			player.setWorld(new World(words[2]));
			pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
		} else if (words[0].equals("death") && words.length > 2) {
			Player killer = words.length > 3 ? players.get(words[3]) : null;
			player.setKiller(killer);
			String message = words[1] + (killer != null ? " was slain by " + killer.getName() : " died");
			pluginManager.callEvent(new PlayerDeathEvent(player, Integer.parseInt(words[2]), message));
		} else {
			out.println(USAGE);
		}
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8))
				.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
