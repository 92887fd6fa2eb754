/*
 * Sets a player's tab-list header and footer in one call.
 */
package de.TaldaTra.Utils;

import org.bukkit.entity.Player;

public class Tablist {

	public static void sendTablist(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}

}
