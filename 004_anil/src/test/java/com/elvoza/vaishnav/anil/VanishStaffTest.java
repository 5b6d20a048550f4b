/*
 * Checks the vanish, alias and listv commands: op Mod and players Ann and Ben are online from the
 * start, and see prints the names a player can see. Vanish hides Mod from every player, including
 * those who join later, and sends a leave message; quitting undoes the hiding.
 */
package com.elvoza.vaishnav.anil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VanishStaffTest {
	@TempDir
	File folder;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(folder, new PrintStream(out, true));
		server.load(new File("target/classes"));
		run("op Mod", "login Mod 1.0.0.1", "login Ann 1.0.0.2", "login Ben 1.0.0.3");
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	@Test
	void vanishHidesFromAllAndBack() {
		String text = run("as Mod vanish on", "as Mod vanish on", "see Ann");
		assertTrue(text.contains("to Ann: Mod left the game") && text.contains("Ann sees: Ann, Ben"));
		assertTrue(run("as Mod vanish off", "see Ann").contains("Ann sees: Mod, Ann, Ben"));
		assertTrue(run("login Cat 1.0.0.4", "see Cat").contains("Cat sees: Mod, Ann, Ben, Cat"));
	}

	@Test
	void joiningPlayersDoNotSeeVanishedAndQuitShowsAgain() {
		run("as Mod vanish on");
		assertTrue(run("login Cat 1.0.0.4", "see Cat").contains("Cat sees: Ann, Ben, Cat"));
		// Kept so the visibility check can be made after Mod quits.
		CraftPlayer mod = (CraftPlayer) Bukkit.getOfflinePlayer("Mod");
		run("quit Mod");
		assertTrue(((CraftPlayer) Bukkit.getOfflinePlayer("Ann")).canSee(mod));
		// After rejoining, Mod is listed after the players who stayed, and newcomer Dan sees him.
		assertTrue(run("login Mod 1.0.0.1", "login Dan 1.0.0.5", "see Dan").contains("Dan sees: Ann, Ben, Cat, Mod, Dan"));
	}

	@Test
	void aliasSetsAllThreeNamesAndResetRestores() {
		String text = run("as Mod alias");
		CraftPlayer mod = (CraftPlayer) Bukkit.getOfflinePlayer("Mod");
		assertNotEquals("Mod", mod.getDisplayName());
		assertEquals(mod.getDisplayName(), mod.getPlayerListName());
		// Ann gets a leave line for Mod at once, and no join line yet.
		assertTrue(text.contains("to Ann: Mod left the game\n") && !text.contains("joined the game"));
		server.getScheduler().passTicks(20);
		// The join line under the alias arrives 20 ticks later; out is read directly because
		// passTicks does not go through run.
		assertTrue(out.toString().contains("to Ann: " + mod.getDisplayName() + " joined the game"));
		run("as Mod alias reset");
		assertEquals("Mod", mod.getPlayerListName());
		assertEquals("Mod", mod.getDisplayName());
	}

	@Test
	void listvReportsOnce() {
		run("as Mod vanish on", "as Mod alias");
		String text = run("as Mod listv");
		// split gives one more piece than there are inner matches, so this expects Vanished
		// exactly twice; for example, a Vanished b Vanished c gives three pieces.
		assertEquals(2, text.split("Vanished").length - 1);
		assertTrue(text.contains("***Vanished***\nto Mod: [Mod]\n") && text.contains("***Aliased***\nto Mod: [Mod]\n"));
	}

	@Test
	void wrongArgumentsShowUsage() {
		assertTrue(run("as Mod vanish").contains("to Mod: Use /vanish on to turn vanish on"));
		assertTrue(run("as Mod alias foo").contains("to Mod: Use /Alias to alias"));
		String text = run("as Ann vanish", "as Ann alias");
		// Non-op Ann gets a short usage line for each command, not an error.
		assertTrue(text.contains("to Ann: /vanish on|off") && text.contains("to Ann: /alias [reset]") && !text.contains("internal error"));
	}
}
