/*
 * Checks that with a master built from false the licence text reports no valid licence, and that a
 * licence-check thread then sends the code 114 message through the controller, where a fixture
 * records it.
 */
package org.belrerio.setppjudo.anzeigeIS.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.junit.jupiter.api.Test;

class LicenceCheckThreadTest {

	@Test
	void withoutLicenceTheTitleTextSaysSoAndTheCheckSends114() {
		new AnzeigeMaster(false);
		assertEquals("no valid licence", License.getLicense());

		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = ControlPanelFixture.record(controller);
		Thread check = new Thread(new LicenceCheckThread(controller));
		// As a daemon, the thread cannot keep the JVM alive if the interrupt at the end does not
		// stop it.
		check.setDaemon(true);
		check.start();
		ControlPanelFixture.waitFor(() -> seen.contains("114:NO VALID LICENSE"));
		check.interrupt();
	}
}
