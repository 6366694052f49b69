/*
 * Drives the EgoBattle plugin end to end through the stub server's text console and checks the
 * tail of everything printed to standard output. Before each test, operator A is teleported and
 * sets both the spawn and the spectator spawn at that spot. The tests then join players, run
 * commands, advance ticks or kill players.
 */
package Main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;

public class EgoBattleTest {
	File folder = new File("target/" + System.nanoTime());
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before public void enableAndSetSpawns() throws Exception {
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(folder);
		run("join A op", "tp A world 10.7 70.2 -5.5 90 15", "A /egobattle setspawn", "A /egobattle setspec");
	}

	/**
	 * Clears the buffer first, so the returned text holds only the output of these console lines.
	 */
	String run(String... lines) {
		out.reset();
		for (String line : lines) server.console(line);
		return out.toString(UTF_8);
	}

	@Test public void helpOnlyForAdmins() {
		// The upper-case label still works because the stub server lowercases command names.
		assertTrue(run("A /EGOBATTLE").endsWith("------\n"));
		assertTrue(run("join B", "B /egobattle").endsWith("Permissions!\n"));
		// Calls the executor directly with an allow-all sender, null command and no arguments,
		// expecting true.
		assertTrue(new Commands(null).onCommand(new org.bukkit.command.CommandSender() { public void sendMessage(String m) {} public boolean hasPermission(String p) { return true; } }, null, "egobattle", new String[0]));
	}

	@Test public void spawnsSavedForJoin() throws Exception {
		String spawn = "Spawn.X: 10\nSpawn.Y: 70\nSpawn.Z: -6\nSpawn.Yaw: 90.0\nSpawn.Pitch: 15.0\nSpawn.World: world\n";
		// Block coordinates are floored, so 10.7, 70.2 and -5.5 are saved as 10, 70 and -6, while
		// yaw and pitch stay floats.
		assertEquals(spawn + spawn.replace("Spawn", "SpectatorSpawn"), Files.readString(new File(folder, "EgoBattle/config.yml").toPath()));
		// A fresh server rereads the config file, so the join teleport proves the spawn survived a
		// restart.
		server = new Server(folder);
		assertTrue(run("join C").endsWith("game!\n[C] teleported to world 10.0 70.0 -6.0 90.0 15.0\n"));
	}

	@Test public void startGracePeriod() {
		assertFalse(run("join B", "B /egobattle start").contains("[broadcast]"));
		// PvP is still off after 35980 ticks and one more tick turns it on.
		String started = run("A /egobattle start", "tick 35980");
		assertTrue(started.contains("30 minutes!") && started.endsWith("[world] pvp false\n"));
		assertTrue(run("tick 1").endsWith("other!\n[world] pvp true\n"));
	}

	@Test public void deathWithAndWithoutKiller() {
		assertTrue(run("join B", "kill B A").endsWith("byA\n[B] game mode SPECTATOR\n[A] sound LEVEL_UP\n[B] sound VILLAGER_DEATH\n[A] level 1\n"));
		assertTrue(run("kill A").endsWith("15.0\n[A] game mode SPECTATOR\n[A] sound VILLAGER_DEATH\n"));
	}
}
