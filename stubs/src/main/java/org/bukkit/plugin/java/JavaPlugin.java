// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/** Reads the plug-in's plugin.yml beside its class and registers the commands it declares. */
public abstract class JavaPlugin implements Plugin {

	private final Map<String, Object> description = description(getClass().getClassLoader());
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	protected JavaPlugin() {
		// A plugin.yml without a commands section fails here; Bukkit accepts one.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			Bukkit.getServer().commands.put(name.toLowerCase(), new PluginCommand(name));
		}
	}

	/**
	 * Bukkit has no such static method; it offers getDescription instead.
	 */
	public static Map<String, Object> description(ClassLoader loader) {
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			return new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return (String) description.get("name");
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public File getDataFolder() {
		return new File("plugins", getName());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.load(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(new File(getDataFolder(), "config.yml"));
	}
}
