/*
 * Checks that each language name the menu sends makes AnzeigeMaster load the matching bundle under
 * "languages.", and that each such bundle holds every key of the English bundle, failing with the
 * bundle and missing key named. The language is set back to English after the class, since the
 * master reached by getInstance() keeps it for later tests.
 */
package org.belrerio.setppjudo.anzeigeIS.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ResourceBundle;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class LanguageBundlesTest {

	/** Language name as the menu sends it, and the bundle AnzeigeMaster must load for it. */
	private static final String[][] LANGUAGES = {
			{ "deutsch", "deutsch_ppjudo" }, { "english", "english_ppjudo" }, { "czech", "czech_ppjudo" },
			{ "francais", "francais_ppjudo" }, { "turkce", "turkce_ppjudo" }, { "magyar", "magyar_ppjudo" },
			{ "italiano", "italiano_ppjudo" }, { "russian", "russian_ppjudo" }, { "nederlandse", "nederlandse_ppjudo" },
			{ "\u4e2d\u6587", "chinese_ppjudo" }, { "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "greek_ppjudo" },
			{ "espanol", "espanol_ppjudo" }, { "dansk", "danish_ppjudo" }, { "portugu\u00eas", "portuguese_pp" },
			{ "c\u0440\u043f\u0441\u043a\u0438", "serbian_pp" }, { "\u0641\u0627\u0631\u0633\u06cc", "persian_pp" },
			{ "\u0639\u0631\u0628\u0649", "arabic_pp" }, { "rom\u00e2n\u0103", "romana_pp" } };

	@AfterAll
	static void backToEnglish() {
		AnzeigeMaster.getInstance().setLangueage("english");
	}

	@Test
	void everyLanguageLoadsItsBundleWithEveryEnglishKey() {
		AnzeigeMaster master = new AnzeigeMaster(false);
		// The reference keys are read straight from ResourceBundle, not through AnzeigeMaster.
		Set<String> english = ResourceBundle.getBundle("languages.english_ppjudo").keySet();
		for (String[] language : LANGUAGES) {
			master.setLangueage(language[0]);
			ResourceBundle bundle = master.getResourceBundle();
			// The base name shows which bundle setLangueage picked; the message names the language
			// that mapped wrong.
			assertEquals("languages." + language[1], bundle.getBaseBundleName(), language[0]);
			for (String key : english) {
				assertTrue(bundle.keySet().contains(key), language[1] + " lacks " + key);
			}
		}
	}
}
