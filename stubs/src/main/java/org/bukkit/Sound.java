// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound { LEVEL_UP, VILLAGER_DEATH }
