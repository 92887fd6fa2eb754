package de.TaldaTra.Listeners;

import de.TaldaTra.Main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right click with the Silent-Lobby TNT sends the player to the "SilentLobby" server through
 * BungeeCord.
 */
public class SillentLobby implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR))
				&& e.getMaterial().equals(Material.TNT)) {
			p.sendMessage(Main.Prefix + "§7Du wirst in die §cSilent-Lobby §7gesendet!");
			Main.getInstance().connect(p, "SilentLobby");
		}
	}
}
