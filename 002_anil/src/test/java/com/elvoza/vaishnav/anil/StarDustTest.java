/*
 * Checks the StarDust plugin through the same kind of scripted server: each test loads it fresh in
 * a temporary folder, and run returns only the output of the lines it feeds. Here a new name is
 * kicked once to verify and then still needs a server-list ping from its address before it may
 * join, so most setups ping before the second login.
 */
package com.elvoza.vaishnav.anil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Instant;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarDustTest {
	@TempDir
	File folder;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;
	sdmain plugin;

	@BeforeEach
	void start() throws Exception {
		em.start = null;
		server = new CraftServer(folder, new PrintStream(out, true));
		plugin = (sdmain) server.load(new File("target/classes"));
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	@Test
	void startWritesConfigAndInstallsFilter() throws Exception {
		assertTrue(out.toString().contains("AntiBot Enabled"));
		String config = new String(Files.readAllBytes(new File(folder, "plugins/StarDust/config.yml").toPath()), "UTF-8");
		assertTrue(config.contains("Max_Join_Per_5Second: 6") && config.contains("- randomname"));
		assertTrue(server.getLogger().getFilter() instanceof filter);
	}

	@Test
	void infoCardAndAdminMenu() {
		assertTrue(run("stardust").contains("Version 1.0"));
		assertTrue(run("stardust admin").contains("cannot be sent from the CONSOLE"));
		// Eve's second login comes from Admin's pinged address, which lets her in without a ping
		// of her own.
		run("op Admin", "login Admin 1.0.0.1", "login Eve 1.0.0.2", "ping 1.0.0.1", "login Admin 1.0.0.1", "login Eve 1.0.0.1");
		assertTrue(run("as Eve stardust admin").contains("to Eve: You do not have permission"));
		assertTrue(run("as Admin stardust admin", "inv Admin").contains("open: StarDust"));
	}

	@Test
	void menuClicksSwitchAndSafemodeRefusesLogins() {
		run("op Admin", "login Admin 1.0.0.1", "ping 1.0.0.1", "login Admin 1.0.0.1", "as Admin stardust admin");
		// ADC starts on here, so clicking slot 5 turns it off; slot 3 switches AntiBot.
		String text = run("click Admin 3", "click Admin 5", "inv Admin");
		assertTrue(text.contains("StarDust disabled by Admin") && text.contains("ADC disabled by Admin"));
		assertTrue(text.contains("5 STAINED_GLASS_PANE x1 ADC[Recommended] [DISABLED"));
		// Slot 3 again turns AntiBot back on, and slot 4 turns safe mode on.
		run("click Admin 3", "click Admin 4");
		assertTrue(sdmain.ab && sdmain.safemode && !sdmain.adc);
		assertTrue(run("login Eve 1.0.0.2").contains("Server in SAFE MODE"));
	}

	@Test
	void newNameVerifiesThenNeedsPing() {
		assertTrue(run("login Eve 1.0.0.2").contains("To verify that you are a player"));
		assertTrue(run("login Eve 1.0.0.2").contains("Please refresh your server list"));
		assertTrue(run("ping 1.0.0.2", "login Eve 1.0.0.2").contains("Eve joined the game"));
	}

	@Test
	void joinRateLimitStartsSafeModeAlertsStaffAndHidesItsLog() {
		// These first logins only verify the names, so the later batch can join.
		run("op Admin", "login Admin 1.0.0.1", "login N1 1.0.0.2", "login N2 1.0.0.2", "login N3 1.0.0.2", "login N4 1.0.0.2", "login N5 1.0.0.2");
		server.getScheduler().passTicks(20);
		// After the pings, Admin and N1 to N4 join, making N5 the sixth login of this batch and
		// the one kicked.
		String text = run("ping 1.0.0.1", "ping 1.0.0.2", "login Admin 1.0.0.1", "login N1 1.0.0.2", "login N2 1.0.0.2", "login N3 1.0.0.2", "login N4 1.0.0.2",
				"login N5 1.0.0.2");
		assertTrue(text.contains("N4 joined the game") && text.contains("kicked N5: [Star-Dust]- \n You have been kicked due to suspicious login activity"));
		assertTrue(text.contains("action bar Admin: [Star-Dust] N5 was kicked [Reason=SAFEMODE]"));
		// The filter hides N5's leave line once N5 is in botnames.
		assertFalse(text.contains("N5 lost connection"));
		assertTrue(sdmain.safemode && plugin.botnames.contains("N5"));
	}

	@Test
	void safeModeLetsOpsInAndEndsAfterQuietEmptyingNames() {
		run("op Admin", "login Admin 1.0.0.1", "login Eve 1.0.0.2", "ping 1.0.0.1", "ping 1.0.0.2");
		sdmain.safemode = true;
		em.start = Instant.now();
		assertTrue(run("login Admin 1.0.0.1").contains("Admin joined the game"));
		assertTrue(run("login Eve 1.0.0.2").contains("Server in SAFE MODE"));
		// Six seconds back is enough here to end safe mode at the next login.
		em.start = Instant.now().minusSeconds(6);
		String text = run("login Eve 1.0.0.2");
		assertTrue(text.contains("Server no-Longer in safe mode!") && text.contains("kicked Eve: [Star-Dust]\n Welcome to the server"));
		// Ending safe mode empties the known names, so Admin must verify again.
		assertTrue(run("quit Admin", "login Admin 1.0.0.1").contains("To verify that you are a player"));
	}

	@Test
	void countersResetOnSchedule() {
		plugin.botnames.add("Bot");
		// The recorded name is gone within 119 ticks, and jpm, set at tick 119, is cleared by tick
		// 120.
		server.getScheduler().passTicks(119);
		assertTrue(plugin.botnames.isEmpty());
		plugin.jpm = 5;
		server.getScheduler().passTicks(1);
		assertEquals(0, plugin.jpm);
	}
}
