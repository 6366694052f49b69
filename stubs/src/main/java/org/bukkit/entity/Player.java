// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	boolean op;
	Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	Player killer;

	public Player(String name, boolean op) { this.name = name; this.op = op; }

	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	/**
	 * Game mode, sound and level are only printed, not applied as in Bukkit, and teleport returns
	 * nothing instead of a success flag.
	 */
	public void setGameMode(GameMode mode) { sendMessage("game mode " + mode); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }
	public void setLevel(int level) { sendMessage("level " + level); }

	public boolean performCommand(String command) {
		String[] w = command.split("\\s+");
		return Bukkit.getServer().getPluginCommand(w[0]).execute(this, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public void teleport(Location location) {
		sendMessage("teleported to " + location);
		this.location = location;
	}
}
