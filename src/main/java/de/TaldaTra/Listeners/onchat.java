/*
 * Catches typed commands before the server runs them and blocks the plugin-list and help aliases
 * for players without lobby.see, sending a reply instead. Each of the two handlers looks only at
 * the first word of the message and acts only on its own aliases, so they never both act on the
 * same command.
 */
package de.TaldaTra.Listeners;

import de.TaldaTra.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class onchat implements Listener {

	@EventHandler
	public void onChat(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Only the command's own name counts, in any case, as the server reads it.
		String command = e.getMessage().split(" ")[0].toLowerCase();
		if (command.equals("/pl") || command.equals("/plugin") || command.equals("/plugins")) {
			if (p.hasPermission("lobby.see")) {
				// setCancelled(false) also undoes a cancel set by an earlier listener, so a
				// permitted player's command goes through unless a later listener cancels it.
				e.setCancelled(false);
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.Prefix + "§7Was gehen dich §4UNSERE §7Plugins an?");
			}
		}

	}

	@EventHandler
	public void onChatHelp(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String command = e.getMessage().split(" ")[0].toLowerCase();
		if (command.equals("/h") || command.equals("/help") || command.equals("/?")) {
			if (p.hasPermission("lobby.see")) {
				e.setCancelled(false);
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.Prefix + "§7Es giebt §4keine §7Befehle die du brauchst!");
			}
		}

	}

}
