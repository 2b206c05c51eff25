package org.belrerio.setppjudo.anzeigeIS.utils;

import java.util.Properties;

// TODO #7: placeholder so the project compiles; the licence classes are issue #7.
public class LicenseHelper {

	public static final Properties LBL = new Properties();

	public static void deleteLicense() {
	}

	public static void openWizard() {
	}

	public static void downloadBlacklist() {
	}
}
