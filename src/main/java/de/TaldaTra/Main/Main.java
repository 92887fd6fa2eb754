/*
 * Gates plugin startup on text fetched over HTTP. onEnable downloads it through checkLizenz into
 * the lizenz field. Only when that text contains the expected marker does it register the
 * commands, the listeners and the BungeeCord outgoing channel, and set the static plugin
 * reference. Otherwise it shuts the server down and raises onoff, so onDisable reports an invalid
 * licence instead of a normal stop. connect sends a player to another server behind a BungeeCord
 * proxy and relies on the channel registered during a successful enable.
 */
package de.TaldaTra.Main;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import de.TaldaTra.Commands.ChatClearCMD;
import de.TaldaTra.Commands.HackedServer;
import de.TaldaTra.Commands.Set2vs2CMD;
import de.TaldaTra.Commands.SetBedwarsCMD;
import de.TaldaTra.Commands.SetHGCMD;
import de.TaldaTra.Commands.SetSpawnCMD;
import de.TaldaTra.Commands.SkyWarsCMD;
import de.TaldaTra.Listeners.ChatFormatListener;
import de.TaldaTra.Listeners.ColorListener;
import de.TaldaTra.Listeners.ControlListener;
import de.TaldaTra.Listeners.HideListener;
import de.TaldaTra.Listeners.ScoreboardListener;
import de.TaldaTra.Listeners.SillentLobby;
import de.TaldaTra.Listeners.TabListFormat;
import de.TaldaTra.Listeners.TeleporterListener;
import de.TaldaTra.Listeners.onchat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {

	public static Scoreboard sbside;

	public static String Prefix = "§7[§6System§7]";
	/**
	 * Built from Prefix once at class initialisation, so a later change to Prefix does not reach
	 * this string.
	 */
	public static String NoPerms = Prefix + "§cDu hast keine Rechte dafür!";
	public static String world = "world";
	/**
	 * Assigned only in the successful enable branch, so it stays null when the check fails.
	 */
	public static Main plugin;
	/**
	 * Holds the whole fetched response body, or null when the fetch threw.
	 */
	public String lizenz;
	public String mainLizenz = "TestLizenz";
	/**
	 * Set only after a failed check; onDisable reads it to choose its message.
	 */
	public boolean onoff;
	

	@Override
	public void onEnable() {
		
		// Both exceptions are swallowed, so an unreachable or malformed address leaves lizenz null
		// and control falls through to the shutdown branch.
		try {
			checkLizenz(new URL("http://license.example/lizenz"));
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		// The null test comes first so a failed fetch cannot throw here; the match is a substring
		// test, so a body such as "abc TestLizenz xyz" passes as well.
		if(lizenz != null && lizenz.contains("TestLizenz")) {
			Bukkit.getConsoleSender().sendMessage("§2Lizenz erfolgreich geladen!");
			loadCommands();
			loadListener();
			
			// Must happen before connect is used, since Bukkit refuses plugin messages on an
			// unregistered outgoing channel.
			Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
			Main.plugin = this;
			Bukkit.getConsoleSender().sendMessage(Prefix + "§8[§aCloudSystem §aAktiviert§8]");
			Bukkit.getConsoleSender().sendMessage(Prefix + "§aAlles wurde erfolgreich geladen!");
			Bukkit.getConsoleSender().sendMessage(Prefix + "§6Lizenz §f: . . . §4Test-Version §a!");
			Bukkit.getConsoleSender().sendMessage(Prefix + "§aBeschränkter Zugriff!");
			Bukkit.getConsoleSender()
			.sendMessage(Prefix + "§aPlugin by §f[§4Autor§f]§a. §f[§4YT§f]§a: §4Kanal §a.");
			Bukkit.getConsoleSender()
			.sendMessage(Prefix + "§4Unerlaubtes Nutzen des Codes Verboten!!!");
		}
		else {
			Bukkit.shutdown();
			onoff = true;
		}
	}

	@Override
	public void onDisable() {
		if(onoff) {
			Bukkit.getConsoleSender().sendMessage("§4Deine Lizenz ist ungültig!");
		}else {
			Bukkit.getConsoleSender().sendMessage(Prefix + "Alles wurde erfolgreich gestoppt!");
		}
	}

	
	/**
	 * Reads the stream as UTF-8 in 5000-character chunks into the builder and closes the reader
	 * even when reading fails. lizenz is overwritten only after a complete read, so an exception
	 * partway through leaves the previous value in place.
	 */
	public void checkLizenz(URL url) throws IOException {
		BufferedReader in = null;
	    StringBuilder result = new StringBuilder(128000);

	    try {
	        in = new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
	        char[] buff = new char[5000];
	        int read = -1;
	        while ((read = in.read(buff)) != -1) {
	            result.append(buff, 0, read);
	        }
	    } finally {
	        // closeQuietly also copes with the null reader left behind when openStream throws.
	        IOUtils.closeQuietly(in);
	    }
	    
	    lizenz = result.toString();
	    Bukkit.getConsoleSender().sendMessage("§cDie Lizenz ist:" + lizenz);
	}

	/**
	 * Each name must be declared in the plugin descriptor. Otherwise getCommand returns null, the
	 * call throws, and the remaining commands are not registered.
	 */
	private void loadCommands() {
		getCommand("cc").setExecutor(new ChatClearCMD());
		getCommand("setspawn").setExecutor(new SetSpawnCMD());
		getCommand("sethg").setExecutor(new SetHGCMD());
		getCommand("setbedwars").setExecutor(new SetBedwarsCMD());
		getCommand("set2vs2").setExecutor(new Set2vs2CMD());
		getCommand("setSkyWars").setExecutor(new SkyWarsCMD());
		getCommand("hackedserver").setExecutor(new HackedServer());
		

	}

	/**
	 * Every listener is registered under this plugin, so Bukkit drops its handlers when the plugin
	 * is disabled.
	 */
	private void loadListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ControlListener(), this);
		pm.registerEvents(new ChatFormatListener(), this);
		pm.registerEvents(new HideListener(), this);
		pm.registerEvents(new TabListFormat(), this);
		pm.registerEvents(new TeleporterListener(), this);
		pm.registerEvents(new ScoreboardListener(), this);
		pm.registerEvents(new ColorListener(), this);
		pm.registerEvents(new SillentLobby(), this);
		pm.registerEvents(new onchat(), this);
	}

	/**
	 * Returns null until onEnable has passed the check.
	 */
	public static Main getInstance() {
		return plugin;
	}

	/**
	 * Writes the BungeeCord "Connect" subcommand followed by the target server name as two UTF
	 * strings, then sends them over the player's connection for the proxy to act on.
	 */
	public void connect(Player player, String servername) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Connect");
		out.writeUTF(servername);
		player.sendPluginMessage(this, "BungeeCord", out.toByteArray());
	}

}
