package org.belrerio.setppjudo.anzeigeIS.utils;

import de.schlichtherle.license.wizard.LicenseWizard;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Licence black list, licence wizard and removal of a licence, all through AnzeigeMaster's
 * LicenseManager.
 */
public class LicenseHelper {

	/**
	 * Licence black list: the keys are the obfuscated holder names (see
	 * AnzeigeMaster.initLicenseContent). Empty until downloadBlacklist has loaded it.
	 */
	public static final Properties LBL = new Properties();

	/** connect and read timeout of the black-list download in milliseconds */
	private static final int TIMEOUT = 2000;

	/**
	 * Uninstalls the installed licence; a failure is printed only.
	 */
	public static void deleteLicense() {
		try {
			AnzeigeMaster.getInstance().getLicenseManager().uninstall();
		} catch (Exception e) {
			System.out.println("License could not be removed: " + e);
		}
	} //deleteLicense

	/**
	 * Opens the licence wizard and returns when it is closed. It installs the chosen licence file
	 * through AnzeigeMaster's LicenseManager and shows why an installation fails.
	 */
	public static void openWizard() {
		LicenseWizard wizard = new LicenseWizard(AnzeigeMaster.getInstance().getLicenseManager(), AnzeigeMaster.getInstance().getAcp());
		wizard.getDialog().setLocationRelativeTo(AnzeigeMaster.getInstance().getAcp());
		wizard.showModalDialog();
	} //openWizard

	/**
	 * Loads the black list (a properties file) from the URL of the setting pplicenseblacklisturl.
	 * Any failure, e.g. no network or nothing serving the list, leaves LBL as it is.
	 */
	public static void downloadBlacklist() {
		try {
			URLConnection connection = new URL(AnzeigePropertiesHelper.getPplicenseblacklisturl()).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			Properties list = new Properties();
			InputStream in = connection.getInputStream();
			try {
				list.load(in);
			} finally {
				in.close();
			}
			LBL.putAll(list);
		} catch (Exception e) {
			System.out.println("License black list not loaded: " + e);
		}
	} //downloadBlacklist

} //LicenseHelper
