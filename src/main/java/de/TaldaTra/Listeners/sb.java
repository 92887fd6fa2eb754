/*
 * Keeps one scoreboard per player name in a static map and manages a single objective named
 * "sidebar" on it. getBoard creates and stores a board the first time a name is seen. getObjective
 * and resetObjective put the sidebar on a board, and updateScoreboard stores a board for the name
 * and shows it to the player. removeBoard sends the player back to the server's main scoreboard
 * and drops the entry, so entries stay until it is called.
 */
package de.TaldaTra.Listeners;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class sb {
	/**
	 * Keyed by player name as getName returns it; each value is the board last stored for that
	 * name.
	 */
	public static HashMap<String, Scoreboard> boards = new HashMap<>();

	public static Scoreboard getBoard(Player p) {
		if (boards.get(p.getName()) != null) {
			return boards.get(p.getName());
		}
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();

		boards.put(p.getName(), sb);

		return sb;
	}

	public static void removeBoard(Player p) {
		// getBoard creates a board for an unknown name instead of returning null, so this body
		// runs for any player.
		if (getBoard(p) != null) {
			p.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
			boards.remove(p.getName());
		}
	}

	/**
	 * Either branch leaves the map holding sb for this name and shows sb to the player.
	 */
	public static void updateScoreboard(Player p, Scoreboard sb) {
		if (boards.get(p.getName()) != null) {
			boards.remove(p.getName());
			boards.put(p.getName(), sb);
			p.setScoreboard(sb);
		} else {
			boards.put(p.getName(), sb);
			p.setScoreboard(sb);
		}
	}
	
	/**
	 * Reuses sb's "sidebar" objective if there is one, otherwise registers it, then sets its title
	 * and slot; it also makes sb the player's stored and shown board, so calling it switches what
	 * p sees.
	 */
	public static Objective getObjective(Player p, Scoreboard sb, String display) {
		Objective obj = null;
		if (sb.getObjective("sidebar") == null) {
			obj = sb.registerNewObjective("sidebar", "dummy");
			obj.setDisplayName(display);
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			updateScoreboard(p, sb);
		} else {
			obj = sb.getObjective("sidebar");
			obj.setDisplayName(display);
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			updateScoreboard(p, sb);
		}
		return obj;
	}

	 /**
	  * Works on the player's stored board from getBoard, so the first call for a name creates one.
	  */
	 public static Objective resetObjective(Player p) {
		    Objective obj = null;
		    Scoreboard sb = getBoard(p);
		    if (sb.getObjective("sidebar") == null) {
		      obj = sb.registerNewObjective("sidebar", "dummy");
		      obj.setDisplayName("§7»§eDeine-Ip.de§7«");
		      obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		      updateScoreboard(p, sb);
		    }
		    else {
		      obj = sb.getObjective("sidebar");
		      // Unregistering and registering again drops every score the old sidebar held, so
		      // callers get an empty objective to fill.
		      obj.unregister();
		      obj = sb.registerNewObjective("sidebar", "dummy");
		      obj.setDisplayName("§7»§eDeine-Ip.de§7«");
		      obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		      updateScoreboard(p, sb);
		    }
		    return obj;
		  }
}
