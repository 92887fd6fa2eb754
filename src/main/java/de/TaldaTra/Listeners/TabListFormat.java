package de.TaldaTra.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Colours the tab list name like the chat prefix of ChatFormatListener: the first matching group
 * in the same order wins, grey for none.
 */
public class TabListFormat implements Listener {

	private static final String[] GROUPS = { "Admin", "Sr.Mod", "Mod", "Dev", "Support", "Builder", "Youtuber", "Premium" };
	private static final String[] COLORS = { "§4", "§c", "§c", "§1", "§b", "§2", "§5", "§6" };

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String color = "§7";
		for (int i = 0; i < GROUPS.length; i++) {
			if (PermissionsEx.getUser(p).inGroup(GROUPS[i])) {
				color = COLORS[i];
				break;
			}
		}
		p.setPlayerListName(color + p.getName());
	}
}
