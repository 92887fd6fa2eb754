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
		// Prefix matching: "/pl" already covers /plugin, /plugins and any other command starting
		// with those letters; the check is case-sensitive.
		if (e.getMessage().startsWith("/pl") || e.getMessage().startsWith("/plugin") || e.getMessage().startsWith("/plugins")) {
			if (p.hasPermission("lobby.see")) {
				// Setting false also clears a cancellation made by an earlier listener.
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
		// "/h" likewise matches every command beginning with h, including /help.
		if (e.getMessage().startsWith("/h") || e.getMessage().startsWith("/help") || e.getMessage().startsWith("/?")) {
			if (p.hasPermission("lobby.see")) {
				e.setCancelled(false);
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.Prefix + "§7Es giebt §4keine §7Befehle die du brauchst!");
			}
		}

	}

}
