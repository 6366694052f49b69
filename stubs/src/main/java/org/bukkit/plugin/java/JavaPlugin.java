// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	FileConfiguration config;

	public void init(FileConfiguration config) { this.config = config; }
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
	public Server getServer() { return Bukkit.getServer(); }
	public FileConfiguration getConfig() { return config; }
	/**
	 * Write errors throw here; Bukkit's saveConfig logs them.
	 */
	public void saveConfig() { config.save(); }
	public void onEnable() {}
	public void onDisable() {}
}
