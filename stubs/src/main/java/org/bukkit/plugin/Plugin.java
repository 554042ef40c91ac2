// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.plugin;

public interface Plugin {

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
