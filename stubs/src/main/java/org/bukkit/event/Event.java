// Stand-in for the Bukkit API.
package org.bukkit.event;

/** Any event here can be cancelled, so that the server leaves out what it would do next. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
