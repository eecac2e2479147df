/*
 * Runs the scripted client in Main.main with actions such as "click N", "type N TEXT" and "resize
 * W H", captures the screens it prints, and checks the widget lines of the LAN screen and the
 * advanced options screen. Two tests also call the server or a screen directly. System.out is
 * redirected during each run and restored afterwards.
 */
package cl.maxi.lanserveroptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.maxi.lanserveroptions.client.AdvancedLanOptionsScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.server.IntegratedServer;

import org.junit.jupiter.api.Test;

class LanServerOptionsTest {
	// [0]: the start's screen, [i]: after the i-th action.
	private static String[] play(String... actions) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Main.main(actions);
		System.setOut(out);
		// Main echoes "> action" before each later screen, so every element after the first starts
		// with its action's text, as the startsWith check further down expects.
		return printed.toString().split("\n> ");
	}

	private static void assertShows(String screen, String... lines) {
		for (String line : lines) {
			// The leading newline makes each expected line match only at the start of a printed
			// widget line.
			assertTrue(screen.contains("\n" + line), line);
		}
	}

	@Test
	void advancedButtonSitsInTheSizedFooter() {
		String[] screens = play("resize 100 100", "resize 900 240");
		assertShows(screens[0], "1 Advanced... width 131 tooltip: More settings");
		assertShows(screens[1], "1 Advanced... width 70");
		assertShows(screens[2], "3 Cancel width 150");
	}

	@Test
	void maxPlayersIsEightUntilSetThenWithinOneToHundred() {
		// The casts below need IntegratedServer to implement ConfigurableIntegratedServer at run
		// time, which its own source does not declare.
		IntegratedServer server = new IntegratedServer("Player", "World");
		assertEquals(8, server.getMaxPlayers());
		((ConfigurableIntegratedServer) server).lanServerOptions$setMaxPlayers(0);
		assertEquals(1, server.getMaxPlayers());
		((ConfigurableIntegratedServer) server).lanServerOptions$setMaxPlayers(101);
		assertEquals(100, server.getMaxPlayers());
	}

	@Test
	void advancedScreenShowsTheServerAndTheWarningFollowsOnlineMode() {
		String[] screens = play("click 1", "click 1");
		// The second click turns online mode off, so widget 10, the offline warning, goes from
		// hidden to shown with its tooltip.
		assertShows(screens[1], "1 Online Mode: ON width 150 tooltip: Verify", "10 Offline mode width 72 hidden");
		assertShows(screens[2], "10 Offline mode width 72 tooltip: Anyone");

		Minecraft minecraft = new Minecraft(null, 427, 240);
		minecraft.gui.setScreen(new AdvancedLanOptionsScreen(null));
		assertEquals(null, minecraft.gui.screen);
	}

	@Test
	void badNumbersTurnTheirFieldRedAndDoneInactive() {
		// Indices follow the action count: [6] is after clicking the inactive Done, and the same
		// screen is still shown; [7] keeps Done inactive because Idle Timeout still holds 1441.
		String[] screens = play("click 1", "type 7 0", "type 7 101", "type 9 1441", "type 7 x", "click 11", "type 7 20");
		assertShows(screens[2], "7 Max Players [0] red width 72 tooltip: 1 to 100", "11 Done width 150 inactive");
		assertShows(screens[3], "7 Max Players [101] red");
		assertShows(screens[6], "7 Max Players [x] red", "9 Idle Timeout [1441] red width 72 tooltip: 0 (off) to 1440 minutes", "11 Done width 150 inactive");
		assertShows(screens[7], "7 Max Players [20] width 72\n", "11 Done width 150 inactive");
	}

	@Test
	void doneAppliesAllAndAnnouncesTheNewMotdOrSaysItFailed() {
		// The double space makes the typed MOTD " Hi ", so [9], the reopened screen, showing [Hi]
		// means the MOTD was trimmed when it was applied.
		String[] screens = play("click 1", "click 1", "click 2", "click 3", "type 5  Hi ", "type 7 20", "type 9 30", "click 11", "click 1");
		assertShows(screens[8], "[LAN] [MOTD]Hi[");
		assertShows(screens[9], "1 Online Mode: OFF", "2 Whitelist: ON", "3 PvP: OFF", "5 MOTD [Hi]", "7 Max Players [20]", "9 Idle Timeout [30]");

		// The pinger throws for this MOTD, so republishing the server with it fails.
		System.setProperty("lanServerPinger.failingMotd", "Hi");
		screens = play("click 1", "type 5 Hi", "click 11");
		System.clearProperty("lanServerPinger.failingMotd");
		assertTrue(screens[3].startsWith("click 11\n[Chat] MOTD not announced\n[Narrator] MOTD not announced\nMulti"));
	}

	@Test
	void cancelChangesNothing() {
		assertShows(play("click 1", "type 7 20", "click 12", "click 1")[4], "7 Max Players [8]");
	}
}
