/*
 * Gives the tests three helpers. run feeds input lines to a fresh Server rooted in a folder and
 * returns everything it printed. read and write reach files under plugins/Logger there, so a test
 * can seed a config before a run and inspect logs after it.
 */
package me.welraren.logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

// Runs the stand-in server in a folder on the given lines, as a user types them
final class TestServer {

	private TestServer() {
	}

	static String run(Path folder, String... lines) throws IOException, ReflectiveOperationException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Both the stream and the decoding use UTF-8, so the section signs of colour codes survive
		// into the returned text.
		new Server(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8))
				.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(StandardCharsets.UTF_8);
	}

	static String read(Path folder, String file) throws IOException {
		return Files.readString(folder.resolve("plugins/Logger/" + file));
	}

	static void write(Path folder, String file, String contents) throws IOException {
		Files.createDirectories(folder.resolve("plugins/Logger"));
		Files.writeString(folder.resolve("plugins/Logger/" + file), contents);
	}
}
