package org.belrerio.setppjudo.anzeigeIS.version;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Reads the newest version number from the URL of the setting ppversioncheckurl and prints
 * whether it is newer than Version.VERSION. The text there is lines of which those starting with
 * "#" are comments; the first other line is the version. Any failure, e.g. no network, prints one
 * line and ends the task.
 */
public class VersionCheckerTask implements Runnable {

	/** connect and read timeout in milliseconds */
	private static final int TIMEOUT = 5000;

	@Override
	public void run() {
		try {
			URLConnection connection = new URL(AnzeigePropertiesHelper.getPpversioncheckurl()).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			String newest = null;
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
			try {
				String line;
				while (newest == null && (line = reader.readLine()) != null) {
					if (!line.trim().equals("") && !line.trim().startsWith("#")) {
						newest = line.trim();
					}
				}
			} finally {
				reader.close();
			}
			if (newest == null) {
				System.out.println("Update check: no version found");
			} else if (compare(newest, Version.VERSION) > 0) {
				System.out.println("A newer version is available: " + newest + " (installed: " + Version.VERSION + ")");
			} else {
				System.out.println("The software is up to date (version " + Version.VERSION + ")");
			}
		} catch (Exception e) {
			System.out.println("Update check not possible: " + e);
		}
	} //run

	/**
	 * Compares dotted version numbers number by number, a missing number counting as 0: "1.0.1"
	 * is greater than "1.0" and "1.0.0" equals "1.0". A part that is no number throws
	 * NumberFormatException.
	 */
	private static int compare(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int na = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
			int nb = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
			if (na != nb) {
				return Integer.compare(na, nb);
			}
		}
		return 0;
	} //compare

} //VersionCheckerTask
