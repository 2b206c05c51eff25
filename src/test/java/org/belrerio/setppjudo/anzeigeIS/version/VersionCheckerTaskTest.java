/*
 * Runs the version check with its console output captured, pointing ppversioncheckurl at a
 * temporary file. It checks the three reports: a higher version is newer, Version.VERSION is up to
 * date, and a closed local port means the check was not possible.
 */
package org.belrerio.setppjudo.anzeigeIS.version;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VersionCheckerTaskTest {

	private static String check() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends each print into the buffer, and the finally block restores the real
		// console even if run throws.
		System.setOut(new PrintStream(printed, true));
		try {
			new VersionCheckerTask().run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void reportsNewerThenSameVersionAndFailsQuietlyWithoutServer(@TempDir Path dir) throws Exception {
		new AnzeigeMaster(false);
		Path newest = dir.resolve("newest_version.txt");
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppversioncheckurl", newest.toUri().toString());

		Files.writeString(newest, "# stand-in\n1.0.10\n");
		assertTrue(check().contains("A newer version is available: 1.0.10"));
		Files.writeString(newest, "# stand-in\n" + Version.VERSION + "\n");
		assertTrue(check().contains("up to date"));

		// The test expects nothing to listen on this port, so the connection fails.
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppversioncheckurl", "http://localhost:47811/newest");
		assertTrue(check().contains("not possible"));
	}
}
