/*
 * Checks how the match-time and osaekomi-time settings are read: a number is taken in whole
 * seconds, and an empty or non-numeric value falls back to 180 for the match and 20 for the
 * osaekomi. AnzeigeMaster is created once before any setting is touched.
 */
package org.belrerio.setppjudo.anzeigeIS.matchtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MatchtimeHelperTest {

	@BeforeAll
	static void master() {
		new AnzeigeMaster(false);
	}

	@Test
	void matchTimeIsTheSettingInWholeSecondsElse180() {
		AnzeigePropertiesHelper.setMatchtime("240");
		assertEquals(240, MatchtimeHelper.getMatchtime());
		// 90.5 gives 90, so the fraction is not rounded up.
		AnzeigePropertiesHelper.setMatchtime("90.5");
		assertEquals(90, MatchtimeHelper.getMatchtime());
		AnzeigePropertiesHelper.setMatchtime("");
		assertEquals(180, MatchtimeHelper.getMatchtime());
		AnzeigePropertiesHelper.setMatchtime("four minutes");
		assertEquals(180, MatchtimeHelper.getMatchtime());
	}

	@Test
	void osaekomiTimeIsTheSettingElse20() {
		AnzeigePropertiesHelper.setPposaekomitime("10");
		assertEquals(10, MainConstants.getOsaekomiTime());
		AnzeigePropertiesHelper.setPposaekomitime("");
		assertEquals(20, MainConstants.getOsaekomiTime());
		AnzeigePropertiesHelper.setPposaekomitime("x");
		assertEquals(20, MainConstants.getOsaekomiTime());
	}
}
