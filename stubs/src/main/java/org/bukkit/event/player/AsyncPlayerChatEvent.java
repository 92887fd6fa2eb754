// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The format is filled with the player's name (%1$s) and the message (%2$s). */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
