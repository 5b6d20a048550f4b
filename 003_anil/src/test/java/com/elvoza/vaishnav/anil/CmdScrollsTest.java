/*
 * Drives the CmdScrolls plugin on the scripted server: each test starts with op Admin and plain
 * player Bob online and a scroll s1 named &6Sun running /say sunrise. The checks cover the create,
 * edit, delete, give and list subcommands, saving to Scrolls.dat across restarts, and using a held
 * scroll, which shows up as [CONSOLE] lines. Scroll.scrolls is a static registry that outlives a
 * server, so the restart check nulls it itself.
 */
package com.elvoza.vaishnav.anil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CmdScrollsTest {
	@TempDir
	File folder;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;
	CmdScrolls plugin;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(folder, new PrintStream(out, true));
		plugin = (CmdScrolls) server.load(new File("target/classes"));
		run("op Admin", "login Admin 1.0.0.1", "login Bob 1.0.0.2", "as Admin cmdscrolls create s1 &6Sun /say sunrise");
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	@Test
	void helpOnlyForHoldersOfUse() {
		assertTrue(run("as Admin cmdscrolls").contains("to Admin: /CmdScrolls create <ID> <Scroll display name> <Command>"));
		String text = run("as Bob cmdscrolls list");
		assertTrue(text.contains("to Bob: You do not have permission") && !text.contains("ID: s1"));
	}

	@Test
	void createJoinsCommandWithoutSlashAndRefusesTakenIDOrFewArguments() {
		// The leading slash is dropped and the words after the name are joined with spaces.
		assertEquals("say sunrise", Scroll.scrolls.get("s1").getCmd());
		assertTrue(new File(folder, "plugins/CmdScrolls/Scrolls.dat").exists());
		assertTrue(run("as Admin cmdscrolls create s1 x /say x").contains("already Exists"));
		// An ID and a name without a command are refused, and nothing is stored.
		assertTrue(run("as Admin cmdscrolls create s2 x").contains("Not enough arguements"));
		assertFalse(Scroll.scrolls.containsKey("s2"));
	}

	@Test
	void editReplacesNameAndCommandLikeCreate() {
		run("as Admin cmdscrolls edit s1 &bMoon /say &amoon rise");
		assertEquals("&bMoon", Scroll.scrolls.get("s1").getName());
		// & codes become section-sign codes in the command, while the name keeps its & form.
		assertEquals("say \u00A7amoon rise", Scroll.scrolls.get("s1").getCmd());
		assertTrue(run("as Admin cmdscrolls edit s9 a /b").contains("Could not find a scroll"));
	}

	@Test
	void deleteRemovesOnce() {
		assertTrue(run("as Admin cmdscrolls delete s1").contains("Successfully deleted"));
		assertTrue(run("as Admin cmdscrolls delete s1").contains("Could not find a scroll"));
	}

	@Test
	void giveToSelfOrOnlinePlayerAndRefusals() {
		assertTrue(run("as Admin cmdscrolls give s1 3", "inv Admin").contains("0 PAPER x3 Sun [Click to use!, ID: s1]"));
		assertTrue(run("as Admin cmdscrolls give s1 2 Bob", "inv Bob").contains("0 PAPER x2 Sun"));
		assertTrue(run("as Admin cmdscrolls give s1 2 Carl").contains("Could not find mentioned Player!"));
		assertTrue(run("as Admin cmdscrolls give s9 1").contains("Could not find a scroll"));
		// From the console, a target player is required.
		assertTrue(run("cmdscrolls give s1 1").contains("To execute this command from CONSOLE"));
	}

	@Test
	void listShowsEveryScroll() {
		assertTrue(run("cmdscrolls list").contains("ID: s1 Name: &6Sun Command: say sunrise"));
	}

	@Test
	void scrollsComeBackAfterRestart() throws Exception {
		server.stop();
		// Nulling the static registry makes the new load read s1 back from the file.
		Scroll.scrolls = null;
		server = new CraftServer(folder, new PrintStream(out, true));
		server.load(new File("target/classes"));
		assertTrue(run("cmdscrolls list").contains("ID: s1"));
	}

	@Test
	void unreadableDataFileLeavesAnEmptyRegistry() throws Exception {
		server.stop();
		Files.write(new File(folder, "plugins/CmdScrolls/Scrolls.dat").toPath(), "not a map".getBytes("UTF-8"));
		server = new CraftServer(folder, new PrintStream(out, true));
		server.load(new File("target/classes"));
		// A bad file must not break list or create; s2 is then the only scroll.
		String text = run("cmdscrolls list", "cmdscrolls create s2 Star /say star", "cmdscrolls list");
		assertTrue(!text.contains("internal error") && text.contains("ID: s2") && !text.contains("ID: s1"));
	}

	@Test
	void usingAScrollRunsItsCommandAndUsesOneUp() {
		run("as Admin cmdscrolls give s1 2");
		// Clicking with slot 0 runs say sunrise as the console and takes one of the two scrolls.
		assertTrue(run("use Admin 0").contains("[CONSOLE] sunrise"));
		assertTrue(run("inv Admin").contains("0 PAPER x1"));
		run("as Admin cmdscrolls edit s1 Moon /say moonrise");
		// The held scroll runs the edited command, since use looks scrolls up by ID; the last one
		// is used up, leaving the inventory empty.
		assertTrue(run("use Admin 0", "inv Admin").endsWith("[CONSOLE] moonrise\nown: Inventory\n"));
		assertFalse(run("use Admin 0").contains("[CONSOLE]"));
	}

	@Test
	void deletedScrollIsLeftAlone() {
		run("as Admin cmdscrolls give s1 1", "as Admin cmdscrolls delete s1");
		// With s1 deleted, no registered ID matches the lore, so nothing runs and the scroll
		// stays.
		assertTrue(run("use Admin 0", "inv Admin").endsWith("0 PAPER x1 Sun [Click to use!, ID: s1]\n"));
	}

	@Test
	void giveScrollHandsOneToThePlayer() {
		// giveScroll gives one scroll, so a single use leaves Bob's inventory empty.
		plugin.giveScroll("s1", (Player) Bukkit.getOfflinePlayer("Bob"));
		assertTrue(run("use Bob 0", "inv Bob").endsWith("[CONSOLE] sunrise\nown: Inventory\n"));
	}
}
