/*
 * Drives the plug-in through the stub server. Each test gets a fresh Server and an empty
 * config.yml, and commands and listeners are loaded by reflection. The tests then act as players
 * by joining them, chatting and firing events through the plugin manager. Assertions read back
 * what the stubs record: messages per sender, plugin messages, locations, open inventories and
 * world state. Every check therefore depends on the stub Player and Server keeping that log.
 */
package de.TaldaTra;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import de.TaldaTra.Listeners.sb;
import de.TaldaTra.Main.Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Each test starts behind the licence check: it runs what Main.onEnable runs once the licence is valid. */
class LobbyTest {

	private Main main;

	@BeforeEach
	void enableBehindLicenceCheck() throws Exception {
		// Bukkit keeps the server in a static field. A new one per test drops the players,
		// commands and scheduled tasks of the previous test.
		Bukkit.setServer(new Server());
		// Removes points saved by an earlier test, so the Spawn lookup starts unset.
		new File("plugins/Lobby/config.yml").delete();
		main = new Main();
		// The two private loading steps are invoked by reflection, which keeps the licence check
		// out of the tests.
		for (String step : new String[] { "loadCommands", "loadListener" }) {
			Method method = Main.class.getDeclaredMethod(step);
			method.setAccessible(true);
			method.invoke(main);
		}
		// The stub Player throws in sendPluginMessage unless this channel is registered for the
		// plug-in, so the Silent-Lobby test needs it.
		Bukkit.getMessenger().registerOutgoingPluginChannel(main, "BungeeCord");
		Main.plugin = main;
	}

	/**
	 * Server.join fires PlayerJoinEvent, so the join listeners have set up items, board, tab name
	 * and spawn by the time this returns.
	 */
	private static Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		Bukkit.getServer().join(player);
		return player;
	}

	/**
	 * Throws when the sender has had no message yet.
	 */
	private static String last(CommandSender sender) {
		return sender.messages.get(sender.messages.size() - 1);
	}

	/**
	 * Returns the event so a test can read what the listeners set on it, such as the cancel flag
	 * or the tag.
	 */
	private static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Selecting the slot first makes getItemInHand return the item the join put there, for example
	 * the compass in slot 0.
	 */
	private static void rightClick(Player player, int slot) {
		player.getInventory().setHeldItemSlot(slot);
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInHand()));
	}

	@Test
	void startWithoutReachableLicenceStopsTheServer() throws Exception {
		Bukkit.getServer().run(main, new BufferedReader(Reader.nullReader()));

		assertTrue(Bukkit.getServer().isStopping());
		assertEquals("§4Deine Lizenz ist ungültig!", last(Bukkit.getConsoleSender()));
	}

	@Test
	void clearChatPushesOutOldLines() {
		Player admin = join("Admin", "lobby.clearchat");
		Player steve = join("Steve");

		admin.chat("/cc");

		// Steve, who lacks lobby.clearchat, gets 100 blank lines and then the notice.
		assertEquals(100, Collections.frequency(steve.messages, ""));
		assertEquals(Main.Prefix + "§aDer Chat wurde von §eAdmin §aGesäubert!", last(steve));
	}

	@Test
	void commandsRefuseConsoleMissingPermissionAndArguments() {
		Player steve = join("Steve", "lobby.see");
		CommandSender console = Bukkit.getConsoleSender();
		// Each command is tried from the console, by a player holding only lobby.see, and with one
		// argument. The usage reply comes despite the missing permission, because SetPointCMD
		// checks the argument count before the permission.
		for (String command : List.of("cc", "hackedserver", "setspawn", "sethg", "setbedwars", "set2vs2", "setSkyWars")) {
			Bukkit.dispatchCommand(console, command);
			assertEquals(Main.Prefix + "§cDu musst ein Spieler sein!", last(console));
			steve.chat("/" + command);
			assertEquals(Main.NoPerms, last(steve));
			steve.chat("/" + command + " x");
			assertEquals(Main.Prefix + "§c Nutze: §e /" + command, last(steve));
		}
		// None of the refused calls may have written a Spawn section.
		assertNull(Main.getInstance().getConfig().get("Spawn"));
	}

	@Test
	void hackedServerBroadcastsAndHitsTheSender() throws Exception {
		Player hacker = join("Hacker", "lobby.hackedserver", "lobby.see");
		Player steve = join("Steve");

		hacker.chat("/hackedserver");
		assertEquals(20.0, hacker.getHealth()); // the command returns at once; its hits wait for the main thread
		// Waits for the first async task the command started, then runs the main-thread tasks it
		// queued, where the hits happen.
		Bukkit.getScheduler().asyncThreads.get(0).join();
		Bukkit.getScheduler().runPending();

		assertTrue(steve.messages.contains("§aServer Erfolgreich gehackt!!!!"));
		assertEquals("§4 Alle Ips Gespeichter. Virus zu den Spielern gesendet!", last(steve));
		// Only the sender loses health, from 20 down to 2, while Steve stays at 20.
		assertEquals(2.0, hacker.getHealth());
		assertEquals(20.0, steve.getHealth());
	}

	@Test
	void chatFormatAndTabNameFollowTheFirstRankInOrder() {
		Player reader = join("Reader");
		// Each case gives the groups to add, the chat line Reader sees and the expected tab name.
		// Premium with Sr.Mod still yields Sr.Mod, because the rank order decides, not the order
		// in which the groups were added.
		String[][] cases = { { "Admin Mod", "§4Admin §8| §4P§8 : §7hi", "§4P" },
				{ "Premium Sr.Mod", "§cSr.Mod §8| §cP§8 : §7hi", "§cP" },
				{ "Premium Youtuber", "§5Youtuber §8| §5P§8 : §7 hi", "§5P" },
				{ "Guest", "§7Spieler §8| §7P : §8hi", "§7P" } };
		for (String[] c : cases) {
			Player p = new Player("P");
			for (String group : c[0].split(" ")) {
				PermissionsEx.getUser(p).addGroup(group);
			}
			Bukkit.getServer().join(p);
			p.chat("hi");
			assertEquals(c[1], last(reader));
			assertEquals(c[2], p.getPlayerListName());
			// Removes this P so that only the next case's P is online.
			Bukkit.getServer().quit(p);
		}
	}

	@Test
	void nameTagChangesOnlyForTheExamplePlayer() {
		// Only the exact name ExamplePlayer gets the new tag; a name that differs in case keeps
		// its own tag.
		assertEquals("§cExampleNick", call(new AsyncPlayerReceiveNameTagEvent(new Player("ExamplePlayer"))).getTag());
		assertEquals("exampleplayer", call(new AsyncPlayerReceiveNameTagEvent(new Player("exampleplayer"))).getTag());
	}

	@Test
	void playerRodHidesAndShowsOthers() {
		Player steve = join("Steve");
		Player alex = join("Alex");

		// Slot 8 toggles. The first right click hides others and swaps in a stick; the second
		// shows them again and brings the blaze rod back.
		rightClick(steve, 8);
		assertFalse(steve.canSee(alex));
		assertEquals(Material.STICK, steve.getInventory().getItem(8).getType());

		rightClick(steve, 8);
		assertTrue(steve.canSee(alex));
		assertEquals(Material.BLAZE_ROD, steve.getInventory().getItem(8).getType());

		// A left click changes nothing.
		call(new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR, steve.getInventory().getItem(8)));
		assertTrue(steve.canSee(alex));
	}

	@Test
	void pluginAndHelpCommandsAreBlockedWithoutLobbySee() {
		Player steve = join("Steve");
		Player staff = join("Staff", "lobby.see");
		for (String command : List.of("/pl", "/plugins", "/help", "/?")) {
			// The staff event starts cancelled, so the check proves the listener un-cancels it for
			// lobby.see rather than merely leaving it alone.
			assertTrue(call(new PlayerCommandPreprocessEvent(steve, command)).isCancelled());
			PlayerCommandPreprocessEvent allowed = new PlayerCommandPreprocessEvent(staff, command);
			allowed.setCancelled(true);
			assertFalse(call(allowed).isCancelled());
		}
		assertEquals(Main.Prefix + "§7Es giebt §4keine §7Befehle die du brauchst!", last(steve));
		steve.messages.clear();
		// Through chat, the cancelled event never reaches dispatchCommand, so the listener's reply
		// is the only message.
		steve.chat("/plugins");
		assertEquals(List.of(Main.Prefix + "§7Was gehen dich §4UNSERE §7Plugins an?"), steve.messages);
		// Commands outside the blocked list pass.
		for (String other : List.of("/cc", "/hub", "/plot")) {
			assertFalse(call(new PlayerCommandPreprocessEvent(steve, other)).isCancelled());
		}
	}

	@Test
	void setPointIsSavedAndReachedThroughTheTeleporter() {
		Player admin = join("Admin", "lobby.setspawn");
		World world = Bukkit.getWorld("world");
		admin.teleport(new Location(world, 10.5, 70, -3, 90, 15));
		admin.chat("/setspawn");
		assertEquals(Main.Prefix + "§aDer Punkt §eSpawn §awurde gesetzt!", last(admin));

		Main.plugin = new Main(); // a restart reads the point back from config.yml
		admin.teleport(new Location(world, 0, 0, 0, 0, 0));
		// Slot 0 holds the compass, which opens the menu.
		rightClick(admin, 0);
		Inventory menu = admin.getOpenInventory();
		assertEquals("§bTeleporter", menu.getTitle());

		// Slot 1 is HG, which was never set. The click is still cancelled, the menu stays open and
		// the player stays at x 0.
		assertTrue(call(new InventoryClickEvent(admin, menu, 1)).isCancelled());
		assertEquals(Main.Prefix + "§cDer Punkt §eHG §cwurde noch nicht gesetzt!", last(admin));
		assertEquals(0, admin.getLocation().getX());

		// Slot 0 is Spawn, which comes back from config.yml with its world, position, yaw and
		// pitch.
		assertTrue(call(new InventoryClickEvent(admin, menu, 0)).isCancelled());
		Location at = admin.getLocation();
		assertArrayEquals(new double[] { 10.5, 70, -3, 90, 15 },
				new double[] { at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch() });
		assertSame(world, at.getWorld());
		assertNull(admin.getOpenInventory());
		assertEquals(Main.Prefix + "§7Du wurdest zu §eSpawn §7teleportiert!", last(admin));
	}

	@Test
	void joinSetsUpThePlayerAndQuitDropsTheBoard() {
		World world = Bukkit.getWorld("world");
		// The world is stormy beforehand, so the join can be seen to clear it.
		world.setStorm(true);
		Player admin = join("Admin", "lobby.setspawn");
		admin.teleport(new Location(world, 5, 80, 5, 0, 0));
		admin.chat("/setspawn");

		// lobby.team grants the TNT in slot 4, which the guest lacks.
		Player team = join("Team", "lobby.team");
		Player guest = join("Guest");

		PlayerInventory items = team.getInventory();
		assertEquals("§bTeleporter", items.getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.BLAZE_ROD, items.getItem(8).getType());
		assertEquals(Material.TNT, items.getItem(4).getType());
		assertNull(guest.getInventory().getItem(4));
		assertTrue(team.messages.contains(Main.Prefix + "§7Willkommen auf dem Netzwerk! Unser Server-Team wünscht Dir viel Spaß!"));

		Objective sidebar = team.getScoreboard().getObjective("sidebar");
		assertEquals("§7»§eDeine-Ip.de§7«", sidebar.getDisplayName());
		assertEquals(11, sidebar.getScore("§7Spieler").getScore());
		assertEquals(10, sidebar.getScore("§8\u27A5§9 Team").getScore());
		assertEquals(6, sidebar.getScore("   ").getScore());

		assertEquals("§7§m==============§6Deine-IP.de§7§m================", team.getPlayerListHeader());
		assertEquals(" §7Willkommen auf unserem Server§6 Team§7 !", team.getPlayerListFooter());
		assertEquals("§7Team", team.getPlayerListName());
		// The join moved Team to the Spawn that Admin saved at y 80.
		assertEquals(80, team.getLocation().getY());
		assertEquals(Difficulty.PEACEFUL, world.getDifficulty());
		assertEquals(6000, world.getTime());
		assertFalse(world.hasStorm());

		Bukkit.getServer().quit(team);
		// After quit, the player is back on the main scoreboard and no board stays under its name.
		assertSame(Bukkit.getScoreboardManager().getMainScoreboard(), team.getScoreboard());
		assertFalse(sb.boards.containsKey("Team"));
	}

	@Test
	void silentLobbyTntConnectsThroughBungeeCord() {
		Player team = join("Team", "lobby.team");

		// Slot 4 holds the TNT.
		rightClick(team, 4);

		Player.PluginMessage message = team.pluginMessages.get(0);
		assertEquals("BungeeCord", message.channel());
		// BungeeCord's Connect message carries the subchannel and then the target server name,
		// each as a UTF string.
		ByteArrayDataInput in = ByteStreams.newDataInput(message.data());
		assertEquals("Connect", in.readUTF());
		assertEquals("SilentLobby", in.readUTF());
		assertEquals(Main.Prefix + "§7Du wirst in die §cSilent-Lobby §7gesendet!", last(team));
	}
}
