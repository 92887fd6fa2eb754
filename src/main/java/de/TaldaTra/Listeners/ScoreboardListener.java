/*
 * Builds a fresh sidebar scoreboard for a player and stores it in the shared Main.sbside field,
 * with the player's name, a blank line and two TeamSpeak lines ranked by score. It does not assign
 * the board to the player, so a caller must pass Main.sbside to setScoreboard for it to show.
 */
package de.TaldaTra.Listeners;

import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class ScoreboardListener implements Listener {

	public static void setScoreBoard(Player p) {
		// Each call overwrites the shared field, so only the board from the latest call is
		// reachable through it.
		Main.sbside = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = Main.sbside.registerNewObjective("aaa", "dummy");
		obj.setDisplayName("§eMyServer.example");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		Score name = obj.getScore("§6" + p.getName());

		Score platzhalter = obj.getScore("");

		Score ts = obj.getScore("§6 TeamSpeak3 :");
		Score tsname = obj.getScore("§6 Ts.MyServer.example");

		// The sidebar lists higher scores first, so the second TeamSpeak line (3) sits at the top
		// and the player's name (0) at the bottom.
		name.setScore(0);

		platzhalter.setScore(1);

		ts.setScore(2);

		tsname.setScore(3);

	}

}
