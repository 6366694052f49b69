/*
 * Plugin entry point that registers the EgoBattle command and the event listener, then writes the
 * config file to disk. Both are separate Commands objects, so they share state only through the
 * plugin config and static fields.
 */
package Main;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin{

	public static boolean joinable = true;

	public static String prefix = "§7» §6EgoBattle §7:§a ";
	public static ArrayList<Player> Join = new ArrayList<>();
	public static ArrayList<Player> setspawn = new ArrayList<>();
	public static ArrayList<Player> setspectator = new ArrayList<>();


	@Override
	public  void onEnable() {
		getCommand("EgoBattle").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(new Commands(this), this);
		loadConfig();
	}

	@Override
	public void onDisable() {
	}

	public void loadConfig() {
		FileConfiguration cfg = this.getConfig();
		// With copyDefaults on, the save below also writes default values into the file.
		cfg.options().copyDefaults(true);
		this.saveConfig();
	}

}
