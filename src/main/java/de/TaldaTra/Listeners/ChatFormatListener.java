/*
 * Sets each chat message's display format from the sender's PermissionsEx group, testing groups in
 * a fixed order from Admin down to Premium, with a plain default for anyone in none of them. Only
 * the first matching group counts, so a player in both Mod and Builder shows as Mod.
 */
package de.TaldaTra.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatFormatListener implements Listener {

	// %2$s is filled in with the chat message by Bukkit
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

		// The user is looked up again for each test, so a player in no listed group goes through
		// eight lookups before reaching the default.
		if (PermissionsEx.getUser(p).inGroup("Admin")) {
			e.setFormat("§4Admin §8| §4" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Sr.Mod")) {
			e.setFormat("§cSr.Mod §8| §c" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Mod")) {
			e.setFormat("§cMod §8| §c" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Dev")) {
			e.setFormat("§1Dev §8| §1" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Support")) {
			e.setFormat("§bSupport §8| §b" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			e.setFormat("§2Builder §8| §2" + p.getName() + "§8 : §7" + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Youtuber")) {
			// Youtuber and Premium put an extra space before the message text, unlike the staff
			// formats above.
			e.setFormat("§5Youtuber §8| §5" + p.getName() + "§8 : §7 " + "%2$s");
		} else if (PermissionsEx.getUser(p).inGroup("Premium")) {
			e.setFormat("§6Premium §8| §6" + p.getName() + "§8 : §7 " + "%2$s");
		} else {
			// Unlike the others, the default has no §8 divider color and shows the message in §8
			// rather than §7.
			e.setFormat("§7Spieler §8| §7" + p.getName() + " : §8" + "%2$s");
		}

	}

}
