// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.configuration;

// A configuration file that is not valid YAML
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
