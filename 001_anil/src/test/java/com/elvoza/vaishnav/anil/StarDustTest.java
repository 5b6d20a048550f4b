/*
 * Drives the StarDust plugin through a scripted server that writes console and player output into
 * one buffer, and checks that text. Each test builds a new server in its own temporary folder and
 * loads the plugin from the compiled classes. run clears the buffer first, so its result holds
 * only what the given lines printed. Flags such as sdmain.adc and sdmain.safemode are read through
 * the class, and em.start is static, so it is set back to null before every load.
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
		// The cast fails unless the plugin's main class is sdmain.
		plugin = (sdmain) server.load(new File("target/classes"));
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	@Test
	void startPicksHandlerWritesConfigAndInstallsFilter() throws Exception {
		// Nothing has reset the buffer yet, so it still holds what the plugin printed while
		// loading.
		assertTrue(out.toString().contains("Your server version is compatible"));
		assertTrue(plugin.nms instanceof nms111);
		assertTrue(new String(Files.readAllBytes(new File(folder, "plugins/StarDust/config.yml").toPath()), "UTF-8").contains("Max_Join_Per_5Second: 6"));
		assertTrue(server.getLogger().getFilter() instanceof filter);
	}

	@Test
	void unknownServerVersionDisablesPlugin() throws Exception {
		out.reset();
		// The empty anonymous subclass is a class of this test's package, not of the v1_11_R1 one,
		// so the plugin should take the version as unknown.
		server = new CraftServer(folder, new PrintStream(out, true)) {
		};
		plugin = (sdmain) server.load(new File("target/classes"));
		assertTrue(out.toString().contains("Your server version is not compatible"));
		assertFalse(plugin.isEnabled());
	}

	@Test
	void commandsShowInfoAndToggle() {
		assertTrue(run("stardust").contains("Version 2.1"));
		// A new name's first login is kicked to verify it, so Bob logs in twice to be online.
		run("login Bob 1.0.0.3", "login Bob 1.0.0.3");
		assertTrue(run("as Bob stardust toggleADC").contains("to Bob: You do not have permission"));
		assertTrue(run("as Bob stardust toggleSafemode").contains("to Bob: You do not have permission"));
		assertFalse(sdmain.adc || sdmain.safemode);
		String text = run("op Admin", "login Admin 1.0.0.1", "login Admin 1.0.0.1", "as Admin stardust toggleADC");
		assertTrue(text.contains("to Admin: ADC is now ON!") && text.contains("ADC enabled by Admin"));
		// Admin has just turned ADC on, so this console toggle turns it off.
		assertTrue(run("stardust toggleADC").contains("ADC disabled by CONSOLE"));
		run("stardust toggleSafemode");
		assertTrue(run("login Eve 1.0.0.2").contains("Server in SAFE MODE"));
	}

	@Test
	void adminMenuOnlyForAdminPlayers() {
		assertTrue(run("stardust admin").contains("cannot be sent from the CONSOLE"));
		run("op Admin", "login Admin 1.0.0.1", "login Admin 1.0.0.1", "login Eve 1.0.0.2", "login Eve 1.0.0.2");
		assertTrue(run("as Eve stardust admin").contains("to Eve: You do not have permission"));
		assertTrue(run("as Admin stardust admin", "inv Admin").contains("open: StarDust"));
	}

	@Test
	void menuClicksSwitchAndSwapItems() {
		run("op Admin", "login Admin 1.0.0.1", "login Admin 1.0.0.1", "as Admin stardust admin");
		String text = run("click Admin 3", "click Admin 4", "click Admin 5", "click Admin 0", "inv Admin");
		assertTrue(text.contains("StarDust disabled by Admin") && text.contains("Safemode enabled by Admin") && text.contains("ADC enabled by Admin"));
		assertTrue(text.contains("3 STAINED_GLASS_PANE x1 AntiBot [DISABLED"));
		assertTrue(!sdmain.ab && sdmain.safemode && sdmain.adc);
	}

	@Test
	void newNameVerifiesOnceThenPasses() {
		assertTrue(run("login Eve 1.0.0.2").contains("kicked Eve: [Star-Dust]\n Welcome to the server"));
		assertTrue(run("login Eve 1.0.0.2").contains("Eve joined the game"));
	}

	@Test
	void directConnectNeedsPingWithin600Ticks() {
		run("login Eve 1.0.0.2", "stardust toggleADC");
		assertTrue(run("login Eve 1.0.0.2").contains("Please refresh your server list"));
		assertTrue(run("ping 1.0.0.2", "login Eve 1.0.0.2").contains("Eve joined the game"));
		// Once 600 ticks pass, the earlier ping from this address no longer counts.
		server.getScheduler().passTicks(600);
		assertTrue(run("quit Eve", "login Eve 1.0.0.2").contains("Please refresh your server list"));
	}

	@Test
	void joinRateLimitRecordsBotAlertsStaffAndHidesItsLog() {
		run("op Admin", "login Admin 1.0.0.1", "login Admin 1.0.0.1");
		// Counting Admin's two logins, N4 is the sixth login here and the one kicked; the config
		// written at start holds Max_Join_Per_5Second: 6.
		String text = run("login N1 1.0.0.3", "login N2 1.0.0.3", "login N3 1.0.0.3", "login N4 1.0.0.3");
		assertTrue(text.contains("kicked N4: [Star-Dust]- \n You have been kicked due to suspicious login activity"));
		assertTrue(text.contains("action bar Admin: [Star-Dust] N4 was kicked [Reason=SAFEMODE]"));
		// N3's leave line still shows, but N4's is dropped by the filter once N4 is in botnames.
		assertTrue(text.contains("N3 lost connection") && !text.contains("N4 lost connection"));
		assertTrue(plugin.botnames.contains("N4") && sdmain.safemode);
	}

	@Test
	void safeModeLetsOpsInAndEndsAfterQuiet() {
		run("op Admin", "login Admin 1.0.0.1", "login Eve 1.0.0.2", "stardust toggleSafemode");
		assertTrue(run("login Admin 1.0.0.1").contains("Admin joined the game"));
		assertTrue(run("login Eve 1.0.0.2").contains("Server in SAFE MODE"));
		// Moving the safe mode start nine seconds back makes the next login end it.
		em.start = Instant.now().minusSeconds(9);
		String text = run("login Eve 1.0.0.2");
		assertTrue(text.contains("Server no-Longer in safe mode!") && text.contains("kicked Eve: [Star-Dust]\n Welcome to the server"));
		// Admin had verified before yet must verify again, so ending safe mode forgot the known
		// names.
		assertTrue(run("quit Admin", "login Admin 1.0.0.1").contains("To verify that you are a player"));
	}

	@Test
	void blacklistedNameStartsSafeMode() {
		assertTrue(run("login SampleBotOne 1.0.0.5").contains("You have been blacklisted"));
		assertTrue(sdmain.safemode);
	}

	@Test
	void ownerIsWelcomed() {
		assertTrue(run("login ServerOwner 1.0.0.6", "login ServerOwner 1.0.0.6").contains("to ServerOwner: [Star-Dust]\nWelcome back, ServerOwner"));
	}

	@Test
	void countersResetOnSchedule() {
		plugin.jpm = 5;
		// The count is cleared by tick 20, survives ticks 21 to 119 and is cleared again at tick
		// 120.
		server.getScheduler().passTicks(20);
		assertEquals(0, plugin.jpm);
		plugin.jpm = 5;
		server.getScheduler().passTicks(99);
		assertEquals(5, plugin.jpm);
		server.getScheduler().passTicks(1);
		assertEquals(0, plugin.jpm);
		plugin.botnames.add("Bot");
		// The name, added at tick 120, is gone by tick 1220.
		server.getScheduler().passTicks(1100);
		assertTrue(plugin.botnames.isEmpty());
	}
}
