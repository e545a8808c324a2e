// Stand-in for the Minecraft server: a chat text, read from its JSON form.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

	private final String text;

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			Map<String, Object> data = new Yaml().load(json);
			return new IChatBaseComponent(String.valueOf(data.get("text")));
		}
	}
}
