// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	@Override
	protected String saveToString() {
		return yaml().dump(values);
	}

	@Override
	protected void loadFromString(String contents) throws InvalidConfigurationException {
		Map<String, Object> loaded;
		try {
			// A top level that is not a map throws ClassCastException here, whereas Bukkit throws
			// InvalidConfigurationException.
			loaded = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		values = loaded != null ? loaded : new LinkedHashMap<>();
	}
}
