/*
 * Toggles whether a player sees everyone else by right-clicking with one of two items. A blaze rod
 * hides all online players from the clicker and swaps the held item for a stick; a stick shows
 * them again and swaps back to a blaze rod. The item in hand carries the toggle state, and only
 * the clicker's own view changes.
 */
package de.TaldaTra.Listeners;

import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HideListener implements Listener {
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) {
			if (e.getMaterial().equals(Material.BLAZE_ROD)) {
				p.sendMessage(Main.Prefix + "§7Die Spieler sind nun §cVersteckt§7!");

				ItemStack show = new ItemStack(Material.STICK);
				ItemMeta meta = show.getItemMeta();
				meta.setDisplayName("§6Spieler: §cAUS");
				show.setItemMeta(meta);
				// The stick put in hand here does not also trigger the stick branch below in this
				// same event, since e.getMaterial() reads the event's own item, which is still the
				// blaze rod.
				p.getInventory().setItemInHand(show);

				for (Player all : Bukkit.getOnlinePlayers()) {
					// Only p's view changes; the other players still see p.
					p.hidePlayer(all);
				}
			}
			if (e.getMaterial().equals(Material.STICK)) {
				p.sendMessage(Main.Prefix + "§7Die Spieler sind nun §aSichtbar§7!");

				ItemStack hide = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta = hide.getItemMeta();
				meta.setDisplayName("§6Spieler: §cAN");
				hide.setItemMeta(meta);
				p.getInventory().setItemInHand(hide);

				for (Player all : Bukkit.getOnlinePlayers()) {
					p.showPlayer(all);
				}
			}
		}
	}
}
