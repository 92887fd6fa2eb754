/*
 * Fills a player's sidebar with spacer lines, the player's name and a TeamSpeak entry after
 * resetObjective has emptied it, then stores board for the player and shows it.
 */
package de.TaldaTra.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class sbm {
	public static void setScores(Player p, Scoreboard board) {
		Objective obj = sb.resetObjective(p);
		// Counting down from 13 gives the eight lines scores 13 to 6, so they show top to bottom
		// in the order written. Each spacer has a different number of spaces because an entry is
		// keyed by its text, and two equal blanks would be one line.
		int i = 13;

		Score sp1 = obj.getScore("");
		sp1.setScore(i--);

		Score sp5 = obj.getScore("    ");
		sp5.setScore(i--);

		Score name = obj.getScore("§7Spieler");
		name.setScore(i--);
		Score namep = obj.getScore("§8\u27A5§9 " + p.getName());
		namep.setScore(i--);

		Score sp2 = obj.getScore(" ");
		sp2.setScore(i--);
		Score ts = obj.getScore("§7Unser Teamspeak");
		ts.setScore(i--);
		Score tsip = obj.getScore("§8\u27A5§e Deine IP");
		tsip.setScore(i--);

		Score sp4 = obj.getScore("   ");
		sp4.setScore(i--);

		sb.updateScoreboard(p, board);
	}
}
