package de.TaldaTra.Commands;

import de.TaldaTra.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Shared handler of the set commands: stores the sender's location under a point in config.yml.
 * The permission is "lobby." and the command's name; it always returns true, like ChatClearCMD.
 */
public class SetPointCMD implements CommandExecutor {

	private final String point;

	public SetPointCMD(String point) {
		this.point = point;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§cDu musst ein Spieler sein!");
		} else if (args.length == 0) {
			if (p.hasPermission("lobby." + cmd.getName())) {
				Location loc = p.getLocation();
				FileConfiguration cfg = Main.getInstance().getConfig();
				cfg.set(point + ".world", loc.getWorld().getName());
				cfg.set(point + ".x", loc.getX());
				cfg.set(point + ".y", loc.getY());
				cfg.set(point + ".z", loc.getZ());
				cfg.set(point + ".yaw", loc.getYaw());
				cfg.set(point + ".pitch", loc.getPitch());
				Main.getInstance().saveConfig();
				p.sendMessage(Main.Prefix + "§aDer Punkt §e" + point + " §awurde gesetzt!");
			} else {
				sender.sendMessage(Main.NoPerms);
			}
		} else {
			sender.sendMessage(Main.Prefix + "§c Nutze: §e /" + cmd.getName());
		}
		return true;
	}

	/** The location stored for a point, or null while it was never set. */
	public static Location getPoint(String point) {
		FileConfiguration cfg = Main.getInstance().getConfig();
		String world = cfg.getString(point + ".world");
		if (world == null) {
			return null;
		}
		return new Location(Bukkit.getWorld(world), cfg.getDouble(point + ".x"),
				cfg.getDouble(point + ".y"), cfg.getDouble(point + ".z"), (float) cfg.getDouble(point + ".yaw"),
				(float) cfg.getDouble(point + ".pitch"));
	}
}
