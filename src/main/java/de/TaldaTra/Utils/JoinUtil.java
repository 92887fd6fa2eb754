/*
 * Resets a joining player to a fresh lobby state: full health and food, an empty inventory and
 * armour, survival mode and a welcome message. It then hands out the lobby hotbar items and sends
 * the tab-list header and footer.
 */
package de.TaldaTra.Utils;

import de.TaldaTra.Main.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinUtil {

	public static void setJoinItems(Player player) {
		player.setHealth(20);
		player.setFoodLevel(20);
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
		player.setGameMode(GameMode.SURVIVAL);
		player.sendMessage(Main.Prefix + "§7Willkommen auf dem Netzwerk! Unser Server-Team wünscht Dir viel Spaß!");

		// Item-Compass

		ItemStack c = new ItemStack(Material.COMPASS);
		ItemMeta cm = c.getItemMeta();
		cm.setDisplayName("§bTeleporter");
		c.setItemMeta(cm);

		// Item-BlazeRod

		ItemStack anp = new ItemStack(Material.BLAZE_ROD);
		ItemMeta am = anp.getItemMeta();
		am.setDisplayName("§eSpieler: §aAn");
		anp.setItemMeta(am);

		// Item-SilentLobby

		ItemStack l = new ItemStack(Material.TNT);
		ItemMeta lm = l.getItemMeta();
		lm.setDisplayName("§cSilent-Lobby §7(§7Rechtsklick§7)");
		l.setItemMeta(lm);

		// SetItems

		player.getInventory().setItem(0, c);
		player.getInventory().setItem(8, anp);
		if (player.hasPermission("lobby.team")) {
			player.getInventory().setItem(4, l);
		}
		
		Tablist.sendTablist(player, "§7§m==============§6Deine-IP.de§7§m================", " §7Willkommen auf unserem Server§6 " + player.getName() + "§7 !");

	}

}
