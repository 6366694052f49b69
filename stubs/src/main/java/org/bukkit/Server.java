// Stand-in for Bukkit's Server, with a console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<String, World> worlds = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	Map<String, PluginCommand> commands = new HashMap<>();
	PluginManager pluginManager = new PluginManager();
	BukkitScheduler scheduler = new BukkitScheduler();
	JavaPlugin plugin;

	/**
	 * Unlike Bukkit's Server interface, constructing this loads plugin.yml, instantiates its main
	 * class, registers its commands and enables it.
	 */
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new FileConfiguration(pluginsFolder.toPath().resolve(yml.get("name") + "/config.yml")));
		((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name.toLowerCase(), new PluginCommand()));
		world("world");
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::console);
		server.plugin.onDisable();
	}

	public void console(String line) {
		String[] w = line.split("\\s+");
		try {
			switch (w[0]) {
				case "join" -> {
					players.put(w[1], new Player(w[1], line.endsWith(" op")));
					pluginManager.callEvent(new PlayerJoinEvent(players.get(w[1])));
				}
				case "tp" -> {
					Location location = new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
					location.setYaw(Float.parseFloat(w[6]));
					location.setPitch(Float.parseFloat(w[7]));
					players.get(w[1]).teleport(location);
				}
				case "tick" -> { for (int n = Integer.parseInt(w[1]); n > 0; n--) scheduler.tick(); }
				case "kill" -> {
					players.get(w[1]).setKiller(players.get(w.length > 2 ? w[2] : ""));
					pluginManager.callEvent(new PlayerDeathEvent(players.get(w[1])));
				}
				default -> players.get(w[0]).performCommand(line.substring(line.indexOf('/') + 1));
			}
		} catch (Exception e) {
			System.out.println("[error] " + (e.getCause() == null ? e : e.getCause()));
		}
	}

	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Prints to standard output and returns nothing, whereas Bukkit's sends to players and returns
	 * a recipient count.
	 */
	public void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }
	World world(String name) { return worlds.computeIfAbsent(name, World::new); }
}
