/*
 * Replaces the name tag shown above one fixed player, matched by exact name, with a red alternate
 * name; every other player's tag is left as the event supplies it.
 */
package de.TaldaTra.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

public class ColorListener implements Listener {

	@EventHandler
	public void onNameTag(AsyncPlayerReceiveNameTagEvent event){
		if(event.getNamedPlayer().getName().equals("ExamplePlayer")){
			event.setTag(ChatColor.RED+"ExampleNick");
		}
		
	}
}
