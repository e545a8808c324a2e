// Stand-in for the Minecraft server: an objective with a title, a display slot and scores.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	private String displayName;
	private DisplaySlot displaySlot;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	Objective(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	/**
	 * This stub only stores the slot, so two objectives may share SIDEBAR; Bukkit takes the slot
	 * from the objective that held it.
	 */
	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public List<String> getLines() {
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Integer> entry : entries) {
			lines.add(entry.getValue() + " " + entry.getKey());
		}
		return lines;
	}
}
