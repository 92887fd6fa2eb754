/*
 * Connects the compass to the points that the set commands write to config.yml. A right click
 * builds a fresh nine-slot menu. A click in any inventory with the menu's title is mapped back to
 * a point by the clicked item's material. That point is then looked up at click time through
 * SetPointCMD.getPoint.
 */
package de.TaldaTra.Listeners;

import de.TaldaTra.Commands.SetPointCMD;
import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The teleporter compass opens a menu with one item per point; a click on an item teleports the
 * player to the location that the set commands stored for that point.
 */
public class TeleporterListener implements Listener {

	private static final String TITLE = "§bTeleporter";
	/**
	 * Index i of POINTS and ICONS belongs together. The icons must stay distinct, since onClick
	 * finds the point by material alone.
	 */
	private static final String[] POINTS = { "Spawn", "HG", "Bedwars", "2vs2", "SkyWars" };
	private static final Material[] ICONS = { Material.NETHER_STAR, Material.IRON_SWORD, Material.BED,
			Material.GOLD_SWORD, Material.GRASS };

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR))
				&& e.getMaterial().equals(Material.COMPASS)) {
			Inventory inv = Bukkit.createInventory(null, 9, TITLE);
			for (int i = 0; i < POINTS.length; i++) {
				ItemStack item = new ItemStack(ICONS[i]);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§e" + POINTS[i]);
				item.setItemMeta(meta);
				inv.setItem(i, item);
			}
			e.getPlayer().openInventory(inv);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The title is the only mark of the menu, and an empty slot gives no item.
		if (!e.getInventory().getTitle().equals(TITLE) || e.getCurrentItem() == null) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		for (int i = 0; i < POINTS.length; i++) {
			if (e.getCurrentItem().getType() == ICONS[i]) {
				// The click is cancelled before the lookup, so the icon is never taken, even when
				// the point is unset.
				e.setCancelled(true);
				Location loc = SetPointCMD.getPoint(POINTS[i]);
				if (loc == null) {
					p.sendMessage(Main.Prefix + "§cDer Punkt §e" + POINTS[i] + " §cwurde noch nicht gesetzt!");
				} else {
					p.teleport(loc);
					// The menu closes only after a successful teleport; for an unset point it
					// stays open.
					p.closeInventory();
					p.sendMessage(Main.Prefix + "§7Du wurdest zu §e" + POINTS[i] + " §7teleportiert!");
				}
			}
		}
	}
}
