/*
 * Checks that MySQLManager.connect returns true and prints a Connected line with the right
 * credentials, and returns false with the access-denied text once the password is wrong. The
 * credentials are static fields, so they are set before each call.
 */
package me.welraren.logger.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Needs MariaDB on localhost with the database logger and the user logger (password logger): .ci/run makes them
class MySQLManagerTest {

	@Test
	void connectChecksTheUserAndPassword(@TempDir Path folder) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A Server writing into out is installed so that connect's messages land where the
		// assertions look for them.
		Bukkit.setServer(new Server(folder.toFile(), new PrintStream(out, true)));
		MySQLManager.mysql_username = "logger";
		MySQLManager.mysql_password = "logger";
		assertTrue(MySQLManager.connect(), out.toString());
		assertTrue(out.toString().contains("[MYSQL]: Connected!"), out.toString());

		MySQLManager.mysql_password = "wrong";
		assertFalse(MySQLManager.connect());
		assertTrue(out.toString().contains("[MYSQL] ERROR: java.sql.SQLException: Access denied for user 'logger'"), out.toString());
	}
}
