package org.belrerio.setppjudo.anzeigeIS.matchtime;

import java.math.BigDecimal;

import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Reads the configured match time.
 */
public class MatchtimeHelper {

	/** match time in seconds when the setting is empty or no number */
	public static final int DEFAULT_MATCHTIME = 180;

	/**
	 * Returns the "matchtime" setting in whole seconds; a fraction such as "90.5" gives 90, and an
	 * empty or unreadable setting gives 180.
	 */
	public static int getMatchtime() {
		try {
			return new BigDecimal(AnzeigePropertiesHelper.getMatchtime().trim()).intValue();
		} catch (Exception e) {
			return DEFAULT_MATCHTIME;
		}
	} //getMatchtime

} //MatchtimeHelper
