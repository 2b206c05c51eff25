package org.belrerio.setppjudo.anzeigeIS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The pop-up timers driven through the control panel, with an osaekomi time of 2 s. */
class SimpleClockPanelTest {

	private static AnzeigeControlPanelIS acp;
	private static final List<String> events = new CopyOnWriteArrayList<String>();

	@BeforeAll
	static void start() throws Exception {
		new AnzeigeMaster(false);
		AnzeigePropertiesHelper.setPposaekomitime("2");
		SwingUtilities.invokeAndWait(() -> acp = new AnzeigeControlPanelIS(false, 1));
		AnzeigeControllerIS acontrol = field("acontrol");
		acontrol.getListenersLast(99).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				// timer events, the osaekomi scores and the warning sound
				if ((event >= 99 && event <= 110) || (event >= 125 && event <= 130) || event == 141 || event == 42)
					events.add(event + (message.isEmpty() ? "" : ":" + message));
			}
		});
	}

	@AfterEach
	void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> acp.stopOsaekomi());
		if (isMatchClockRunning())
			click("bstop");
		events.clear();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(String name) throws Exception {
		Field f = AnzeigeControlPanelIS.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(acp);
	}

	private static void click(String button) throws Exception {
		AbstractButton b = field(button);
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static boolean used(String display) throws Exception {
		AnzeigeIS anzeige = field(display);
		return anzeige.getMatchroundcomp().isOsaekomiComponentUsed();
	}

	private static int litCells(String display) throws Exception {
		AnzeigeIS anzeige = field(display);
		return anzeige.getMatchroundcomp().getOsaekomiComponent().getLastcount();
	}

	private static boolean isMatchClockRunning() throws Exception {
		AnzeigeIS anzeige = field("anzeigesmall");
		return anzeige.getClock().isRunningTrue();
	}

	private static void waitForEnd() throws Exception {
		for (int i = 0; i < 40 && used("anzeige"); i++)
			Thread.sleep(100);
	}

	@Test
	void osaekomiLightsBothDisplaysGivesIpponAndTheNextCanStart() throws Exception {
		click("osaekomi1");
		assertTrue(used("anzeige") && used("anzeigesmall"));
		Thread.sleep(1500);
		assertTrue(isMatchClockRunning());
		// count 2 lights cell index 18 on both displays
		assertEquals(19, litCells("anzeige"));
		assertEquals(19, litCells("anzeigesmall"));
		waitForEnd();
		assertEquals(List.of("125", "127:2", "105", "107", "100", "127:1", "126"), events);

		events.clear();
		click("osaekomi2");
		Thread.sleep(500);
		waitForEnd();
		assertEquals(List.of("128", "130:2", "108", "110", "103", "130:1", "129"), events);
		assertFalse(used("anzeigesmall"));
	}

	@Test
	void endingEarlyByUpOrByTheFrameGivesNoFurtherScore() throws Exception {
		click("osaekomi1");
		Thread.sleep(1300);
		SwingUtilities.invokeAndWait(() -> acp.stopOsaekomi()); // the action of key Up
		Thread.sleep(1500);
		assertEquals(List.of("125", "127:2", "126"), events);
		assertFalse(used("anzeige"));

		events.clear();
		click("osaekomi2");
		Window window = field("simpleClockPanel");
		SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(2500);
		assertEquals(List.of("128", "129"), events);
		assertFalse(window.isDisplayable());
	}

	@Test
	void sonomamaHoldsAndYoshiResumesWithTheMatchClock() throws Exception {
		click("osaekomi2");
		Thread.sleep(500);
		click("bsonomama");
		Thread.sleep(2000);
		assertEquals(List.of("128"), events);
		assertFalse(isMatchClockRunning());
		click("byoshi");
		Thread.sleep(1000);
		assertTrue(isMatchClockRunning());
		waitForEnd();
		assertEquals(List.of("128", "130:2", "108", "110", "103", "130:1", "129"), events);
	}

	@Test
	void switchingTheSideCountsOnForTheOtherSide() throws Exception {
		click("osaekomi1");
		Thread.sleep(1300);
		click("osaekomi2");
		waitForEnd();
		assertEquals(List.of("125", "127:2", "141:2", "108", "110", "103", "130:1", "129"), events);
	}

	@Test
	void medicalTimerWarnsAtTheWarningTimeAndAnEmptyFieldStartsNothing() throws Exception {
		JTextField seconds = field("tfsectimer");
		JTextField warn = field("tfsectimerwarn");
		SwingUtilities.invokeAndWait(() -> {
			seconds.setText("3");
			warn.setText("1");
		});
		click("btimer");
		Thread.sleep(1500);
		assertEquals(List.of(), events);
		Thread.sleep(1200);
		assertEquals(List.of("42:1"), events);

		SwingUtilities.invokeAndWait(() -> acp.stopOsaekomi());
		SwingUtilities.invokeAndWait(() -> seconds.setText(" "));
		click("btimer");
		List<Window> shown = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w instanceof SimpleClockPanel && w.isDisplayable())
				shown.add(w);
		assertEquals(List.of(), shown);
	}
}
