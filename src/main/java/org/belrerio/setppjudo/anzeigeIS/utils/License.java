package org.belrerio.setppjudo.anzeigeIS.utils;

import de.schlichtherle.license.LicenseContent;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

/**
 * The licence text of the window titles.
 */
public class License {

	/**
	 * The holder of the current licence (the name after "CN=", read the same way as
	 * AnzeigeMaster reads it for the black list), or the "no valid licence" text. Read anew on
	 * every call, so it follows AnzeigeMaster.initLicenseContent.
	 */
	public static String getLicense() {
		LicenseContent content = AnzeigeMaster.getInstance().getLicenseContent();
		if (content == null || content.getHolder() == null) {
			return AnzeigeResource.getResourceString("license.none");
		}
		String holder = content.getHolder().toString();
		return holder.substring(holder.indexOf("=") + 1);
	} //getLicense

} //License
