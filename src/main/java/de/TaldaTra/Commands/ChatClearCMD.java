/*
 * Clears chat for everyone: a player with lobby.clearchat who gives no arguments sends 100 empty
 * lines to all online players, then a line naming who cleared it. Consoles, players without the
 * permission and calls with arguments each get their own message back.
 */
package de.TaldaTra.Commands;

import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§cDu musst ein Spieler sein!");
		} else if (args.length == 0) {
			if (p.hasPermission("lobby.clearchat")) {
				// A hundred blank broadcasts push earlier messages up, out of the lines the chat
				// window shows.
				for(int i=0; i<100; i++) {
				 Bukkit.broadcastMessage("");
			}
			Bukkit.broadcastMessage(Main.Prefix + "§aDer Chat wurde von §e" + sender.getName() + " §aGesäubert!");
			     return true;
			} else { 
				sender.sendMessage(Main.NoPerms);
			}
		} else {
			sender.sendMessage(Main.Prefix + "§c Nutze: §e /cc");
		}
		return true;
	}


}
