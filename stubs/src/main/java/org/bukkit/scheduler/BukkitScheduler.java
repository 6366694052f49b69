// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	List<Runnable> tasks = new ArrayList<>();
	long now;

	/**
	 * Returns no task handle, unlike Bukkit's BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = now + Math.max(delay, 1);
		tasks.add(() -> { if (now >= first && (now - first) % period == 0) task.run(); });
	}

	public void tick() {
		now++;
		List.copyOf(tasks).forEach(Runnable::run);
	}
}
