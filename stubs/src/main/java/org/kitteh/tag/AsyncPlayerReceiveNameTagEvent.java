// Stand-in for TagAPI.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Fired when one player is about to see the name tag of another; the tag starts as that player's name. */
public class AsyncPlayerReceiveNameTagEvent extends Event {

	private final Player namedPlayer;
	private String tag;

	public AsyncPlayerReceiveNameTagEvent(Player namedPlayer) {
		this.namedPlayer = namedPlayer;
		tag = namedPlayer.getName();
	}

	public Player getNamedPlayer() {
		return namedPlayer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
