/*
 * Looks up a translated text by key, first in AnzeigeMaster's bundle and then in the English
 * bundle. It never throws and returns the key itself when neither lookup succeeds.
 */
package org.belrerio.setppjudo.anzeigeIS.ressource;

import java.util.ResourceBundle;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;

public class AnzeigeResource {
	
	public static String getResourceString(String key) {
		
		String retstring = key;
		try {
			// Any exception from this lookup, such as a missing key, is caught, and the lookup
			// then moves to the English bundle.
			retstring = AnzeigeMaster.getInstance().getResourceBundle().getString(key);
		} catch (Exception e) {
			
			// Fallback auf das englische Bundle, sonst bleibt der Key
			try {
				retstring = ResourceBundle.getBundle("languages.english_ppjudo").getString(key);
			} catch (Exception e2) {
			}
			
		}
		
		return retstring;
		
	} //getResourceString

} //AnzeigeResource
