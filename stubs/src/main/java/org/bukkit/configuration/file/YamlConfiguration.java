// Stand-in for Bukkit's YAML configuration; SnakeYAML reads and writes the YAML itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		Map<String, Object> values = values();
		// Defaults are added by top key only, so a default under a section already set here is not
		// written; Bukkit copies defaults at every depth.
		if (copiesDefaults() && defaults != null) {
			for (Map.Entry<String, Object> e : defaults.values().entrySet()) {
				values.putIfAbsent(e.getKey(), e.getValue());
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return values.isEmpty() ? "" : new Yaml(options).dump(values);
	}

	/** A missing file gives an empty configuration; a broken one is reported and gives one too. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Object values = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
			if (values instanceof Map) {
				config.setAll((Map<?, ?>) values);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return config;
	}
}
