/*
 * Checks how AnzeigeControllerIS hands one event to listener lists that it keeps per mode in three
 * kinds (important, normal, last), and that it takes the match time from the settings. Each test
 * builds its own controller, fills lists through getListenersImp, getListeners and
 * getListenersLast, calls notifyListeners and compares the recorded strings.
 */
package org.belrerio.setppjudo.anzeigeIS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnzeigeControllerISTest {

	/**
	 * An AnzeigeMaster has to exist first; the match-time test reads its settings through
	 * AnzeigeMaster.getInstance.
	 */
	@BeforeAll
	static void master() {
		new AnzeigeMaster(false);
	}

	/**
	 * Records name, a colon, then event and message with no separator, so event 41 with "x"
	 * becomes "last0:41x".
	 */
	private static IAnzeigeEventListener recorder(List<String> seen, String name) {
		return new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				seen.add(name + ":" + event + message);
			}
		};
	}

	@Test
	void eventsReachEveryModeImpFirstAndLastLast() {
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = new ArrayList<String>();
		controller.getListenersLast(0).add(recorder(seen, "last0"));
		controller.getListeners(3).add(recorder(seen, "normal3"));
		controller.getListeners(0).add(recorder(seen, "normal0"));
		controller.getListenersImp(3).add(recorder(seen, "imp3"));

		controller.notifyListeners(41, "x");

		assertEquals(List.of("imp3:41x", "normal0:41x", "normal3:41x", "last0:41x"), seen);
	}

	@Test
	void listenerRegisteredDuringDeliveryGetsTheNextEvent() {
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = new ArrayList<String>();
		controller.getListeners(0).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				if (event == 1) {
					// Opens a new mode list while event 1 is being delivered; the late listener
					// must miss event 1 and hear only event 2.
					controller.getListeners(5).add(recorder(seen, "late"));
				}
			}
		});

		controller.notifyListeners(1, "");
		controller.notifyListeners(2, "");

		assertEquals(List.of("late:2"), seen);
	}

	@Test
	void removingAModeDropsItsListeners() {
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = new ArrayList<String>();
		controller.getListeners(4).add(recorder(seen, "main"));
		controller.getListenersImp(4).add(recorder(seen, "clock"));

		// With mode 4 gone from the normal and the important lists, getListeners(4) hands out an
		// empty list, so neither earlier listener hears event 44.
		controller.getAllLists().remove(Integer.valueOf(4));
		controller.getAllListsImp().remove(Integer.valueOf(4));
		controller.getListeners(4).add(recorder(seen, "rebuilt"));
		controller.notifyListeners(44, "");

		assertEquals(List.of("rebuilt:44"), seen);
	}

	@Test
	void lasttimeStartsAtTheConfiguredMatchTime() {
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("matchtime", "240");
		// The setting is in seconds and the controller holds milliseconds: 240 becomes 240000.
		assertEquals(240000L, new AnzeigeControllerIS().getLasttime());
		// without a settings file the defaults serve, the blue side's name among them
		File settings = new File("props/set.properties");
		File aside = new File("props/set.properties.aside");
		// Fails unless props/set.properties exists where the test runs; the finally block moves it
		// back and builds a new master, so later tests see the file's settings again.
		assertTrue(settings.renameTo(aside));
		try {
			new AnzeigeMaster(false);
			assertEquals(180000L, new AnzeigeControllerIS().getLasttime());
			assertEquals("BLUE", MainConstants.getAOLabelText());
		} finally {
			aside.renameTo(settings);
			new AnzeigeMaster(false);
		}
	}
}
