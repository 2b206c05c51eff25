package org.belrerio.setppjudo.anzeigeIS.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.junit.jupiter.api.Test;

class LicenceCheckThreadTest {

	@Test
	void withoutLicenceTheTitleTextSaysSoAndTheCheckSends114() throws Exception {
		new AnzeigeMaster(false);
		assertEquals("no valid licence", License.getLicense());

		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		CountDownLatch noLicence = new CountDownLatch(1);
		controller.getListeners(0).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				if (event == 114) {
					noLicence.countDown();
				}
			}
		});
		Thread check = new Thread(new LicenceCheckThread(controller));
		check.setDaemon(true);
		check.start();
		assertTrue(noLicence.await(5, TimeUnit.SECONDS));
		check.interrupt();
	}
}
