// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements InventoryHolder {

	public record PluginMessage(String channel, byte[] data) {
	}

	/** Every plugin message this player sent, in order. */
	public final List<PluginMessage> pluginMessages = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	private final Set<Player> hidden = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode;
	/**
	 * Null until set, while a Bukkit player starts on the main scoreboard.
	 */
	private Scoreboard scoreboard;
	/**
	 * Null until the first teleport, while a Bukkit player always has a location.
	 */
	private Location location;
	private Inventory openInventory;
	private String playerListName;
	private String playerListHeader;
	private String playerListFooter;

	public Player(String name, String... permissions) {
		super(name);
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	/**
	 * Only names passed to the constructor count. Bukkit also grants permissions by default and to
	 * operators.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name.toLowerCase());
	}

	/** Says a message, or runs a command when it begins with a slash, as a player typing it would. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.dispatchCommand(this, message.substring(1));
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this);
			Bukkit.getPluginManager().callEvent(event);
			Bukkit.broadcastMessage(String.format(event.getFormat(), getName(), message));
		}
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Plugin not registered to send on " + channel);
		}
		pluginMessages.add(new PluginMessage(channel, message));
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/**
	 * Gives null when nothing is open, where Bukkit returns a view that is never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public String getPlayerListHeader() {
		return playerListHeader;
	}

	public String getPlayerListFooter() {
		return playerListFooter;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		playerListHeader = header;
		playerListFooter = footer;
	}
}
