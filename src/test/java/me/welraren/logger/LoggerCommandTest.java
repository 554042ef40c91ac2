/*
 * Drives the logger command through the test server and checks what each player is sent. It covers
 * info and help behind the admin permission, the count of enabled modules, clearing one log file
 * or all of them, turning notifications on or off for oneself or another online player, and
 * console notifications switched off in the config. Each test has its own temp folder, so two runs
 * in one test share its log and config files.
 */
package me.welraren.logger;

import static me.welraren.logger.TestServer.read;
import static me.welraren.logger.TestServer.run;
import static me.welraren.logger.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggerCommandTest {

	/**
	 * One log file per module, each read as logfiles/<name>.txt.
	 */
	private static final String[] FILES = { "chat", "joinquit", "commands", "worldteleports", "killsdeaths" };

	@TempDir
	Path folder;

	@Test
	void infoAndHelpNeedThePermission() throws Exception {
		// Bob, joined without op, gets the version line from plain /logger, but /logger help gives
		// him only the permission message.
		String out = run(folder, "join Alice op", "join Bob", "chat Alice /logger", "chat Bob /logger",
				"chat Alice /logger help", "chat Bob /logger help");
		assertTrue(out.contains("[to Alice] §eA Spigot Logger System"), out);
		assertTrue(out.contains("[to Bob] §aLogger §fv1.1.5 §7| §3Coded by ExampleAuthor"), out);
		assertTrue(out.contains("[to Alice] §7==[ §aLogger §eHelp §7]==\n[to Alice] /logger help §7- Help Page"), out);
		assertTrue(out.contains("[to Alice] §7==[ Page 1/1 §7]=="), out);
		assertTrue(out.contains("[to Bob] [§aLogger§7] §cYou need the permission 'logger.admin' to perform this command!"), out);
		assertFalse(out.contains("[to Bob] §7==[ §aLogger §eHelp"), out);
	}

	@Test
	void modulesCountsTheEnabledModules() throws Exception {
		// No config.yml is written first, so all five modules count as enabled.
		assertTrue(run(folder, "join Alice op", "chat Alice /logger modules")
				.contains("[to Alice] [§aLogger§7] §7==[ 5/5 Modules enabled §7]=="));

		// This replaces the config that the first run wrote. Only worldteleports is turned off and
		// the rest stay on, which gives 4/5.
		write(folder, "config.yml", "modules:\n  worldteleports: false\n");
		String out = run(folder, "join Alice op", "chat Alice /logger modules");
		assertTrue(out.contains("[to Alice] WorldTeleports §7- [§cDISABLED§7]"), out);
		assertTrue(out.contains("[to Alice] [§aLogger§7] §7==[ 4/5 Modules enabled §7]=="), out);
	}

	@Test
	void clearEmptiesOneModuleOrAll() throws Exception {
		// These actions hold no slash line, so commands.txt is filled only by the /logger lines of
		// the next run.
		String[] actions = { "join Alice op", "chat Alice hello", "world Alice world_nether", "death Alice 7" };
		run(folder, actions);
		// Foo is not a module, so only its error comes back. The module name is given capitalised,
		// as Chat.
		String out = run(folder, "join Alice op", "chat Alice /logger clear Foo", "chat Alice /logger clear Chat");
		assertTrue(out.contains("[to Alice] [§aLogger§7] §cThe module Foo doesn't exist!"), out);
		assertTrue(out.contains("[to Alice] [§aLogger§7] §aThe file of the module Chat has been successfully cleared!"), out);
		assertEquals("", read(folder, "logfiles/chat.txt"));
		for (String file : new String[] { "joinquit", "commands", "worldteleports", "killsdeaths" }) {
			assertFalse(read(folder, "logfiles/" + file + ".txt").isEmpty(), file);
		}

		// Every file is filled again before clear all, so the check below proves that all five
		// were emptied and not just left empty by the first clear.
		run(folder, actions);
		run(folder, "join Alice op", "chat Alice /logger clear all");
		for (String file : FILES) {
			assertEquals("", read(folder, "logfiles/" + file + ".txt"), file);
		}
	}

	@Test
	void notifyOnAndOffSwitchTheChatNotifications() throws Exception {
		// The second notify ON should get the already-activated reply.
		String out = run(folder, "join Alice op", "chat Alice /logger notify ON", "chat Alice /logger notify ON",
				"join Bob", "chat Bob hello", "chat Bob /spawn", "chat Alice /logger notify OFF", "join Carol");
		assertTrue(out.contains("[to Alice] [§aLogger§7] §cNotifyMessages are alredy activated!"), out);
		assertTrue(out.contains("[to Alice] §7[§aL§7] §f (§eJoin/Quit§f) ["), out);
		// Alice is notified of Bob's join, yet no Chat or Commands notification may reach her for
		// his hello and /spawn.
		assertFalse(out.contains("[to Alice] §7[§aL§7] §f (§eChat§f)"), out);
		assertFalse(out.contains("[to Alice] §7[§aL§7] §f (§eCommands§f)"), out);
		// Only output after the OFF reply is checked: Carol's join still shows on the console as
		// the plain [L] (Join/Quit) line, but nothing reaches Alice.
		String afterOff = out.substring(out.indexOf("§cYou will no longer be notified!"));
		assertTrue(afterOff.contains("[L] (Join/Quit)"), afterOff);
		assertFalse(afterOff.contains("[to Alice] §7[§aL§7]"), afterOff);
	}

	@Test
	void notifySwitchesAnOnlinePlayer() throws Exception {
		// Bob is switched on, so he sees Carol's join. He is switched off again before Dave joins.
		// Zed never joined, so the syntax message is expected.
		String out = run(folder, "join Alice op", "join Bob", "chat Alice /logger notify Bob", "join Carol",
				"chat Alice /logger notify Bob", "join Dave", "chat Alice /logger notify Zed");
		assertTrue(out.contains("[to Alice] [§aLogger§7] §aBob will be notified if something happens!"), out);
		assertTrue(out.contains("[to Bob] §7[§aL§7] §f (§eJoin/Quit§f)"), out);
		assertTrue(out.contains("[to Alice] [§aLogger§7] §cBob will no longer be notified!"), out);
		// After the off reply, no line may go to Bob, so Dave's join must not reach him.
		assertFalse(out.substring(out.indexOf("§cBob will no longer")).contains("[to Bob]"), out);
		assertTrue(out.contains("[to Alice] §cSyntax: /logger notify <ON/OFF/Player>"), out);
	}

	@Test
	void consoleNotificationsOffKeepTheLineOffTheConsole() throws Exception {
		write(folder, "config.yml", "options:\n  consoleNotifications: false\n");
		String out = run(folder, "join Alice");
		// With consoleNotifications false, the join line is kept out of the output but is still
		// written to joinquit.txt.
		assertFalse(out.contains("[L] (Join/Quit)"), out);
		assertTrue(read(folder, "logfiles/joinquit.txt").contains("Player: Alice"));
	}
}
