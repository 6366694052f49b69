// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.worlds.get(name); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	/**
	 * Returns nothing, unlike Bukkit's, which returns a count.
	 */
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
}
