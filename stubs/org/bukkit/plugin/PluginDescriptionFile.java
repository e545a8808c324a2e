// Stand-in for the Minecraft server: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> data;

	/**
	 * Missing keys pass unchecked; Bukkit rejects a description without them.
	 */
	public PluginDescriptionFile(InputStream stream) {
		data = new Yaml().load(stream);
	}

	public String getName() {
		return (String) data.get("name");
	}

	public String getVersion() {
		return String.valueOf(data.get("version"));
	}

	public String getMain() {
		return (String) data.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) data.get("commands");
	}
}
