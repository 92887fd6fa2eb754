/*
 * Runs a staged fake "server hacked" show for a player with lobby.hackedserver who gives no
 * arguments. onCommand only checks the sender and the permission, then hands one long lambda to
 * the scheduler's async pool, so the command returns at once. The lambda broadcasts a banner, a
 * rising percentage count ending in a success line, a second count about player IPs and a closing
 * line, sleeping a set time between messages. At nine points it schedules 2.0 damage to the player
 * who ran it. Each call starts its own sequence, so repeated calls run side by side.
 */
package de.TaldaTra.Commands;

import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HackedServer implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// p is null for a console, but it is only read after the instanceof check below has ruled
		// that out; it is never reassigned, so the lambdas can capture it.
		Player p = sender instanceof Player ? (Player) sender : null;
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§cDu musst ein Spieler sein!");
		} else if (args.length == 0) {
			if (p.hasPermission("lobby.hackedserver")) {
				// The sequence sleeps on a thread of its own; each hit goes back to the main thread.
				Bukkit.getScheduler().runTaskAsynchronously(Main.plugin, () -> {
				// ChatColor.MAGIC makes the client show the filler runs as constantly changing
				// characters, and each RESET ends a style run so it does not carry into the next
				// part.
				Bukkit.getServer().broadcastMessage("§3" + ChatColor.MAGIC + "aaaaaaaaaaaaaaaaa" + ChatColor.RESET + " " + "§cHacked§e " + ChatColor.UNDERLINE + "S§5" + ChatColor.UNDERLINE + "e§1" + ChatColor.UNDERLINE + "r§d" + ChatColor.UNDERLINE + "v§b" + ChatColor.UNDERLINE + "e§3" + ChatColor.UNDERLINE + "r!" + ChatColor.RESET + "§3 " + ChatColor.MAGIC + "aaaaaaaaaaaaaaaaa");

				// Every pause uses this pattern: an interrupt is only printed and the sequence
				// goes on, so an interrupted sleep just shortens that one pause.
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The percentages are fixed text, not computed, so the uneven jumps such as 2% to
				// 4% come only from the order written here.
				Bukkit.getServer().broadcastMessage("§a1% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a2% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// runTask returns at once, so the broadcast below can reach chat before the hit
				// lands. Across the run the sender takes nine hits of 2.0, 18.0 in all, which is
				// nine hearts of the default 20.0 health.
				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a4% vom Server gehackt!");
				try {
					// Pauses are uneven to vary the pace; all sleeps together add up to 24,369 ms,
					// about 24 seconds, on the sequence's own thread.
					Thread.sleep(2300L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a11% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a16% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a21% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a28% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a32% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a34% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));

				Bukkit.getServer().broadcastMessage("§a38% vom Server gehackt!");
				try {
					// At 5000 ms this is the longest single pause, and no hit is scheduled from
					// here until the one after the closing line.
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a50% vom Server gehackt!");
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a66% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a67% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a68% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a69% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a76% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a79% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a82% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a86% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a87% vom Server gehackt!");
				try {
					Thread.sleep(2000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a90% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a91% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a92% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a94% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a96% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a97% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a99% vom Server gehackt!");
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The success line ends the first count; the IP count that follows uses much
				// shorter, irregular pauses.
				Bukkit.getServer().broadcastMessage("§aServer Erfolgreich gehackt!!!!");
				try {
					Thread.sleep(400L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a1% §4von den IPs der Spieler!");
				try {
					// A sleep of 0 ms adds next to no delay, so the 1% and 5% lines arrive almost
					// together; the 1 ms and 2 ms pauses below act much the same.
					Thread.sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a5% §4von den IPs der Spieler!");
				try {
					Thread.sleep(40L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a11% §4von den IPs der Spieler!");
				try {
					Thread.sleep(430L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Bukkit.getServer().broadcastMessage("§a19% §4von den IPs der Spieler!");
				try {
					Thread.sleep(1L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a32% §4von den IPs der Spieler!");
				try {
					Thread.sleep(401L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a46% §4von den IPs der Spieler!");
				try {
					Thread.sleep(450L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Bukkit.getServer().broadcastMessage("§a56% §4von den IPs der Spieler!");
				try {
					Thread.sleep(43L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a73% §4von den IPs der Spieler!");
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a79% §4von den IPs der Spieler!");
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§a99% §4von den IPs der Spieler!");
				try {
					Thread.sleep(300L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Bukkit.getServer().broadcastMessage("§4 Alle Ips Gespeichter. Virus zu den Spielern gesendet!");

				// The last hit is queued after the closing broadcast and is the only one in the IP
				// phase.
				Bukkit.getScheduler().runTask(Main.plugin, () -> p.damage(2.0D));
				});
			} else {
				// Without the permission nothing is scheduled.
				sender.sendMessage(Main.NoPerms);
			}
		} else {
			// Any argument at all gets the usage hint; the command takes none.
			sender.sendMessage(Main.Prefix + "§c Nutze: §e /hackedserver");
		}
		// Returning true in every branch keeps Bukkit from also printing the command's registered
		// usage text.
		return true;
	}
}
