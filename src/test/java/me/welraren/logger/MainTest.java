/*
 * Checks plug-in start-up and the five loggers through the test server. A fresh folder gets the
 * default config, messages and notify files plus a log file per module. A config value of the
 * wrong type disables the plug-in, so nothing is logged afterwards. Each module writes its own
 * file line and an output line while on, and nothing while set to false.
 */
package me.welraren.logger;

import static me.welraren.logger.TestServer.read;
import static me.welraren.logger.TestServer.run;
import static me.welraren.logger.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MainTest {

	@TempDir
	Path folder;

	@Test
	void startWritesTheDefaultsAndTheLogFiles() throws Exception {
		// No input lines are given, so only what start-up prints and writes is checked.
		String out = run(folder);
		assertTrue(read(folder, "config.yml").contains("modules:\n  chat: true"));
		assertTrue(read(folder, "config.yml").contains("consoleNotifications: true"));
		assertTrue(read(folder, "messages.yml").contains("footer: '&7==[ %enabled%/%max% Modules enabled &7]=='"));
		assertTrue(read(folder, "notifyplayers.yml").contains("ATTENTION"));
		for (String file : new String[] { "chat", "joinquit", "commands", "worldteleports", "killsdeaths" }) {
			assertTrue(Files.exists(folder.resolve("plugins/Logger/logfiles/" + file + ".txt")), file);
		}
		assertTrue(out.contains("Config is OK!"), out);
		assertTrue(out.contains("====[ 5/5 modules enabled ]===="), out);
	}

	@Test
	void aWrongTypeInTheConfigDisablesThePlugin() throws Exception {
		// The quoted "yes" is a YAML string, not a boolean, and that is what triggers the config
		// error.
		write(folder, "config.yml", "modules:\n  chat: \"yes\"\n");
		String out = run(folder, "join Alice", "chat Alice hello");
		assertTrue(out.contains("Config error!"), out);
		assertTrue(out.contains("Plugin was successfully disabled!"), out);
		// The log file exists but stays empty, so Alice's chat after the disable was never logged.
		assertEquals("", read(folder, "logfiles/chat.txt"));
	}

	/**
	 * Columns are the config key, the log file, the extra line typed after Alice and Bob join, and
	 * the text that both the file and the output must contain. The IP text is the string form of
	 * the player's loopback address on port 25565. The second joinquit row's chat line is only
	 * filler, because the join it checks comes from the fixed prefix.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = ';', textBlock = """
		chat           ; chat.txt           ; chat Alice hello         ; Player: Alice | IP: localhost/127.0.0.1:25565 |  Message: hello
		joinquit       ; joinquit.txt       ; quit Bob                 ; Player: Bob | IP: localhost/127.0.0.1:25565 | has quitted the Server
		joinquit       ; joinquit.txt       ; chat Alice hi            ; Player: Alice | IP: localhost/127.0.0.1:25565 | has joined the Server
		commands       ; commands.txt       ; chat Alice /spawn now    ; Player: Alice | IP: localhost/127.0.0.1:25565 | Command: /spawn now
		worldteleports ; worldteleports.txt ; world Alice world_nether ; teleported from world: world to world: world_nether
		killsdeaths    ; killsdeaths.txt    ; death Alice 7            ; Player: Alice | IP: localhost/127.0.0.1:25565 | Death Message: Alice died | XP Lost: 7
		killsdeaths    ; killsdeaths.txt    ; death Alice 3 Bob        ; Player: Alice | IP: localhost/127.0.0.1:25565 | XP Lost: 3 | was killed by: Bob
		""")
	void eachLoggerWritesItsOwnFileWhileItsModuleIsOn(String module, String file, String line, String expected) throws Exception {
		String out = run(folder, "join Alice", "join Bob", line);
		assertTrue(read(folder, "logfiles/" + file).contains(expected), read(folder, "logfiles/" + file));
		// The same text must also appear in the output, as the console notification.
		assertTrue(out.contains(expected), out);

		// A separate folder, so the off run starts with only the written config and none of the
		// first run's files.
		Path off = folder.resolve("off");
		write(off, "config.yml", "modules:\n  " + module + ": false\n");
		run(off, "join Alice", "join Bob", line);
		assertEquals("", read(off, "logfiles/" + file));
	}
}
