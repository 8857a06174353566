/*
 * Runs the plug-in end to end: each test starts a separate JVM running org.bukkit.StandInServer
 * for the player Steve, writes his lines to its standard input and compares what it prints. start
 * builds that process with the given permissions inside the rule's temporary folder. run sends all
 * input, closes it and returns the output after the banner. config, called before start, writes an
 * edited copy of the default config.yml where the server looks for its data folder.
 */
package allalin.acca;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * Exact lines Player.sendMessage prints, with its "[to Steve] " prefix; § followed by a letter
	 * is a colour code.
	 */
	static final String CHAT = "[to Steve] §c[Chat] §cNo advertising!\n";
	static final String DOMAIN = "[to Steve] §c[Domain] §cNo domains!\n";
	static final String COMMANDS = "[to Steve] §c[Commands] §cBlocked command!\n";
	static final String UNKNOWN = "[to Steve] Unknown command.\n";
	static final String NO_PERMISSION = "[to Steve] §c[ACCA] §cNo permission.\n";

	/**
	 * A new empty folder per test, so an edited config.yml never carries over to the next test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Starts the server for the player Steve with these permissions.
	private Process start(String... permissions) throws Exception {
		// UTF-8 as the child's default charset makes its System.out and System.in use the same
		// encoding as this side, so § survives the round trip.
		ProcessBuilder server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), "org.bukkit.StandInServer", "Steve");
		server.command().addAll(List.of(permissions));
		return server.directory(folder.getRoot()).redirectErrorStream(true).start();
	}

	// What the server prints after the banner's six lines.
	private String run(String lines, String... permissions) throws Exception {
		Process server = start(permissions);
		// Closing the writer ends the server's input loop, so the process exits and readAllBytes
		// returns; left open, the read would block forever.
		try (Writer in = server.outputWriter(UTF_8)) {
			in.write(lines);
		}
		// With limit 7 everything after the sixth newline stays whole in index 6; six banner lines
		// alone give "a\n...f\n" → 7 parts, the last one "".
		return new String(server.getInputStream().readAllBytes(), UTF_8).split("\n", 7)[6];
	}

	// Writes the default config.yml into the data folder, edited.
	private void config(String from, String to) throws Exception {
		Path data = Files.createDirectories(folder.getRoot().toPath().resolve("plugins/ACCA"));
		// replace changes every occurrence, so config("true", "false") turns off all switches at
		// once.
		Files.writeString(data.resolve("config.yml"), Files.readString(Path.of("src/main/resources/config.yml")).replace(from, to));
	}

	@Test
	public void enablePrintsTheBannerAlone() throws Exception {
		assertEquals("", run(""));
	}

	@Test
	public void chatHoldingAnAntiChatEntryIsNotBroadcast() throws Exception {
		// "hello" is broadcast, but the second line is held back and only Steve sees the warning.
		assertEquals("<Steve> hello\n" + CHAT, run("hello\nJoin my server!\n"));
	}

	@Test
	public void chatHoldingAnAntiDomainEntryIsNotBroadcast() throws Exception {
		// Expects the match to ignore case: "abc.NET" is caught.
		assertEquals(DOMAIN, run("see abc.NET\n"));
	}

	@Test
	public void commandIsBlockedInAnyCaseOnlyByItsWholeFirstWord() throws Exception {
		assertEquals(COMMANDS + UNKNOWN + UNKNOWN, run("/PL x\n/plugin\n/spawn pl\n"));
	}

	@Test
	public void accaShowsHelpOnlyWithPermission() throws Exception {
		assertEquals("[to Steve] §e/acca §7- this help\n[to Steve] §e/acca reload §7- reload config.yml\n",
				run("/acca\n", "acca.cmd"));
		assertEquals(NO_PERMISSION, run("/acca\n"));
	}

	@Test
	public void reloadAppliesTheConfigEditedOnDiskOnlyWithPermission() throws Exception {
		assertEquals(NO_PERMISSION, run("/acca rl\n"));
		Process server = start("acca.reload");
		Writer in = server.outputWriter(UTF_8);
		BufferedReader out = server.inputReader(UTF_8);
		in.write("free rank\n");
		in.flush();
		// Reading the banner and the reply to the first line proves the server has already handled
		// a line with the old config before the file changes.
		for (int line = 0; line < 7; line++) {
			out.readLine();
		}
		config("true", "false");
		// The edit counts only after /acca reload, so the second "free rank" is broadcast.
		in.write("/acca reload\nfree rank\n");
		in.close();
		assertEquals("[to Steve] §c[ACCA] §aConfig reloaded.\n<Steve> free rank", out.lines().collect(Collectors.joining("\n")));
	}

	@Test
	public void accaFromTheConsoleIsRefused() throws Exception {
		// "console acca" is sent as /acca from the console, whose replies carry no player prefix.
		assertEquals("§c[ACCA] §cPlayers only.\n", run("console acca\n"));
	}

	@Test
	public void bypassPermissionsAndSwitchesLetEverythingThrough() throws Exception {
		String lines = "join my server\nabc.net\n/pl\n";
		String through = "<Steve> join my server\n<Steve> abc.net\n" + UNKNOWN;
		assertEquals(through, run(lines, "acca.bypass.chat", "acca.bypass.domain", "acca.bypass.commands"));
		// Flipping every true to false switches all three filters off, which must let the same
		// lines through as the bypass permissions.
		config("true", "false");
		assertEquals(through, run(lines));
	}

	@Test
	public void chatBlockedByItsFilterStaysBlockedWithTheDomainFilterOff() throws Exception {
		// Only the domain switch is turned off; the chat filter still catches the line on its own.
		config("Domain: true", "Domain: false");
		assertEquals(CHAT, run("join my server\n"));
	}

	@Test
	public void kickEndsThePlayersRunWhenSwitchedOn() throws Exception {
		// Turns every false to true, kick included; after the kick the player is offline, so the
		// following "hello" is never read.
		config("false", "true");
		assertEquals(CHAT + "Steve was kicked: §cAdvertising.\n", run("join my server\nhello\n"));
		assertEquals(DOMAIN + "Steve was kicked: §cDomain in chat.\n", run("abc.net\nhello\n"));
		assertEquals(COMMANDS + "Steve was kicked: §cBlocked command.\n", run("/pl\nhello\n"));
	}
}
