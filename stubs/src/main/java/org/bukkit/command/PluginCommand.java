// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(Plugin owner) {
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// Hands the command to its executor while the plug-in that owns it is enabled
	public void execute(CommandSender sender, String label, String[] args) {
		if (owner.isEnabled() && executor != null) {
			executor.onCommand(sender, this, label, args);
		}
	}
}
