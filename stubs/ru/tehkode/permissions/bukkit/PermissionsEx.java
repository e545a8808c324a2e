// Stand-in for PermissionsEx: each player's group, set by the console's `pex user NAME group set GROUP`.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PermissionsEx {

	private static final Map<String, String> groups = new HashMap<String, String>();

	public static void setGroup(String name, String group) {
		groups.put(name, group);
	}

	public static PermissionUser getUser(Player player) {
		return new PermissionUser(groups.get(player.getName()));
	}

	public static class PermissionUser {

		private final String group;

		PermissionUser(String group) {
			this.group = group;
		}

		/**
		 * Exact group only; PermissionsEx also counts inherited groups.
		 */
		public boolean inGroup(String group) {
			return group.equalsIgnoreCase(this.group);
		}
	}
}
