/*
 * The join steps run in a fixed order: items, then board scores, then the Spawn point and the
 * daytime call. Spawn is read from config.yml through SetPointCMD.getPoint on each join, so a
 * point set by /setspawn applies to the next join without a restart.
 */
package de.TaldaTra.Listeners;

import de.TaldaTra.Commands.SetPointCMD;
import de.TaldaTra.Utils.JoinUtil;
import de.TaldaTra.Utils.setWather;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Sets up a joining player (items, sidebar, spawn, daytime) and drops its board when it leaves.
 */
public class ControlListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		JoinUtil.setJoinItems(p);
		sbm.setScores(p, sb.getBoard(p));
		Location spawn = SetPointCMD.getPoint("Spawn");
		// getPoint gives null until a world has been stored for Spawn, and the player then stays
		// where it joined.
		if (spawn != null) {
			p.teleport(spawn);
		}
		setWather.onChangeToDay();
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		sb.removeBoard(e.getPlayer());
	}
}
