// Stand-in for the Bukkit API.
package org.bukkit.command;

/** Prints what it is sent, without colour codes. */
public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() {
		super("CONSOLE");
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage(message);
		System.out.println(message.replaceAll("§.", ""));
	}
}
