// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard board;
	private final String name;
	private final Map<String, Score> scores = new HashMap<>();
	private String displayName;
	private DisplaySlot displaySlot;

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}

	/** Drops this objective, and with it its scores, from its board. */
	public void unregister() {
		board.objectives.remove(name);
	}
}
