/*
 * Checks that the blacklist download reads the URL in the pplicenseblacklisturl setting, here a
 * temporary properties file, and that a fresh master's own setting leaves the list empty in under
 * five seconds without throwing.
 */
package org.belrerio.setppjudo.anzeigeIS.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseHelperTest {

	@Test
	void blackListLoadsFromTheSettingAndTheShippedUrlFailsQuietly(@TempDir Path dir) throws Exception {
		new AnzeigeMaster(false);
		// The file uses properties syntax, so the key someone becomes an entry of LBL.
		Path list = Files.writeString(dir.resolve("blacklist.properties"), "someone=1\n");
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pplicenseblacklisturl", list.toUri().toString());
		LicenseHelper.downloadBlacklist();
		assertTrue(LicenseHelper.LBL.containsKey("someone"));
		// LBL is static and keeps its entries between calls, so it must be cleared here or the
		// emptiness check below would fail.
		LicenseHelper.LBL.clear();

		new AnzeigeMaster(false);
		long start = System.currentTimeMillis();
		LicenseHelper.downloadBlacklist();
		assertTrue(LicenseHelper.LBL.isEmpty());
		assertTrue(System.currentTimeMillis() - start < 5000);
	}
}
