/*
 * Handles the EgoBattle command and the players' join and death events. Admins save a game spawn
 * and a spectator spawn into the plugin config and start a grace-period timer that holds PVP off
 * in the spawn world. onJoin routes players back through onCommand to reach the saved spawn, and
 * onDeath sends them to the spectator spawn.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Commands implements CommandExecutor, Listener {
	
	/**
	 * Plugin instance, used for its config file and as the owner of the scheduled timer.
	 */
	Main_2 pl;
	
	public Commands(Main_2 pl) {
		this.pl = pl;
	}


	/**
	 * Always returns true, so Bukkit never prints the command's usage text; subcommands match
	 * case-insensitively and unknown ones do nothing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main_2.prefix + "Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		if(args.length == 0) {
			if(p.hasPermission("Ego.admin")) {
				p.sendMessage("§7------EgoBattle------");
				p.sendMessage("§6/Egobattle setspawn");
				p.sendMessage("§6/Egobattle start");
				p.sendMessage("§7------EgoBattle------");
			} else {
				p.sendMessage(Main_2.prefix + "You don't have Permissions!");
			}
		} else
		if(args[0].equalsIgnoreCase("setspawn")) {
			if(p.hasPermission("Ego.admin")) {
				p.sendMessage(Main_2.prefix + "You've set the spawn!");
				// X, Y and Z are stored as whole block numbers while yaw and pitch keep fractions,
				// so standing at x = 12.7 saves 12 and joiners later land at 12.0.
				pl.getConfig().set("Spawn.X", p.getLocation().getBlockX());
				pl.getConfig().set("Spawn.Y", p.getLocation().getBlockY());
				pl.getConfig().set("Spawn.Z", p.getLocation().getBlockZ());
				pl.getConfig().set("Spawn.Yaw", p.getLocation().getYaw());
				pl.getConfig().set("Spawn.Pitch", p.getLocation().getPitch());
				pl.getConfig().set("Spawn.World", p.getWorld().getName());
				pl.saveConfig();
			} else {
				p.sendMessage(Main_2.prefix + "You don't have Permissions!");
			}
			
		} else
		if(args[0].equalsIgnoreCase("setspec")) {
			if(p.hasPermission("Ego.admin")) {
				p.sendMessage(Main_2.prefix + "You've set the Spectator-spawn!");
				pl.getConfig().set("SpectatorSpawn.X", p.getLocation().getBlockX());
				pl.getConfig().set("SpectatorSpawn.Y", p.getLocation().getBlockY());
				pl.getConfig().set("SpectatorSpawn.Z", p.getLocation().getBlockZ());
				pl.getConfig().set("SpectatorSpawn.Yaw", p.getLocation().getYaw());
				pl.getConfig().set("SpectatorSpawn.Pitch", p.getLocation().getPitch());
				pl.getConfig().set("SpectatorSpawn.World", p.getWorld().getName());
				pl.saveConfig();
				
			} else {
				p.sendMessage(Main_2.prefix + "You don't have Permissions!");
			}
			
		}  else
		// Run automatically on join: teleports the player to the game spawn
		if(args[0].equalsIgnoreCase("H2YLLOP")) {
			p.sendMessage(Main_2.prefix + "You have joined the game!");
			Main_2.joinable = false;
			double x = pl.getConfig().getDouble("Spawn.X");
			double y = pl.getConfig().getDouble("Spawn.Y");
			double z = pl.getConfig().getDouble("Spawn.Z");
			float yaw = (float) pl.getConfig().getDouble("Spawn.Yaw");
			float pitch = (float) pl.getConfig().getDouble("Spawn.Pitch");
			String worldname = pl.getConfig().getString("Spawn.World");
			// Without a saved spawn the player still gets the join message but stays where they
			// are.
			if(worldname == null) return true;
			World w = Bukkit.getWorld(worldname);
			Location l = new Location(w, x, y, z);
			l.setPitch(pitch);
			l.setYaw(yaw);
			p.teleport(l);
		} else
		if(args[0].equalsIgnoreCase("Start")) {
			if(p.hasPermission("Ego.admin")) {
				p.sendMessage(Main_2.prefix + "You have start the game!");
				Bukkit.getServer().broadcastMessage(Main_2.prefix + "The grace period ends in 30 minutes!");
				// Starts at once and repeats every 20 ticks; each use of start schedules a
				// separate timer with its own counter.
				Bukkit.getScheduler().runTaskTimer(pl, new Runnable() {
					
					// Seconds left in the grace period: 1800 runs, 20 ticks apart, is 30 minutes
					// at the normal 20 ticks per second.
					int c =1800;

					@Override
					public void run() {
						// Decrements before testing, so the first run leaves 1799 and turns PVP
						// off, and the 1800th run reaches 0 and turns it on; later runs go
						// negative, match neither branch, and the task keeps running.
						c--;
						// Looked up on every run, so a new setspawn during the grace period
						// changes which world is affected.
						String worldname = pl.getConfig().getString("Spawn.World");
						World w = worldname == null ? null : Bukkit.getWorld(worldname);
						if(c > 0 && w != null) {
							w.setPVP(false);
						}
						if(c == 0) {
							Bukkit.broadcastMessage(Main_2.prefix + "The grace period is over, all of which can attack each other!");
							if(w != null) w.setPVP(true);
						}
					}
				}, 0, 20);
			} else {
				p.sendMessage(Main_2.prefix + "You don't have Permissions!");
			}
		}
		return true;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		p.sendMessage(Main_2.prefix + "You are dead, please left the Game!");
		double x = pl.getConfig().getDouble("SpectatorSpawn.X");
		double y = pl.getConfig().getDouble("SpectatorSpawn.Y");
		double z = pl.getConfig().getDouble("SpectatorSpawn.Z");
		float yaw = (float) pl.getConfig().getDouble("SpectatorSpawn.Yaw");
		float pitch = (float) pl.getConfig().getDouble("SpectatorSpawn.Pitch");
		String worldname = pl.getConfig().getString("SpectatorSpawn.World");
		// An unset or unloaded world leaves the player in place, but they are still switched to
		// spectator below.
		World w = worldname == null ? null : Bukkit.getWorld(worldname);
		Location l = new Location(w, x, y, z);
		l.setPitch(pitch);
		l.setYaw(yaw);
		if(w != null) p.teleport(l);
		if(k != null) {
			Bukkit.getServer().broadcastMessage(Main_2.prefix + "The Player" + "§7 " + p.getName() + " §a" + "was slain " + "§7by" + k.getName());
		}
		p.setGameMode(GameMode.SPECTATOR);
		if(k != null) {
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 10F, 1F);
		}
		p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 10F, 1F);
		if(k != null) {
			// Sets the killer's level to exactly 1 rather than adding to it, so several kills
			// still show level 1.
			k.setLevel(1);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Runs as the player, so it passes onCommand's player-only check and reaches the hidden
		// subcommand, which needs no permission.
		p.performCommand("Egobattle H2YLLOP");
	}
	
	}
