// Stand-in for the Minecraft server: a configuration of nested maps read and written by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<String, Object>();
	public FileConfiguration defaults;
	private boolean copyDefaults;

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node == null && defaults != null ? defaults.get(path) : node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		// A null value is stored as a null entry in this stub, unlike Bukkit, where setting null
		// removes the key.
		node.put(keys[keys.length - 1], value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void save(File file) throws IOException {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		if (copyDefaults && defaults != null) {
			data.putAll(defaults.root);
		}
		data.putAll(root);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(data, writer);
		}
	}
}
