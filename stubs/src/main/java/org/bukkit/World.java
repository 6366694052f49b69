// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
	String name;
	boolean pvp = true;

	World(String name) { this.name = name; }
	public String getName() { return name; }

	public void setPVP(boolean pvp) {
		// Prints changes, which Bukkit's World doesn't.
		if (pvp != this.pvp) System.out.println("[" + name + "] pvp " + pvp);
		this.pvp = pvp;
	}
}
