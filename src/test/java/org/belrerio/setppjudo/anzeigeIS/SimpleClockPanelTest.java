/*
 * Tests the osaekomi and medical pop-up timers through the standalone control panel, with the
 * osaekomi time set to 2 seconds so each hold ends quickly. A listener keeps the timer events 99
 * to 110, 125 to 130, 141 and the warning 42, adding ":message" when the message is not empty.
 * Before each test any osaekomi and the match clock are stopped, events 44 and 2 with "180" are
 * sent and the list is cleared. The tests sleep in real time and compare the exact event order;
 * the list is a CopyOnWriteArrayList because events may be added off the test thread while it is
 * read.
 */
package org.belrerio.setppjudo.anzeigeIS;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.onEdt;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTextField;

import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pop-up timers driven through the control panel, with an osaekomi time of 2 s. */
class SimpleClockPanelTest {

	private static ControlPanelFixture panel;
	private static final List<String> events = new CopyOnWriteArrayList<String>();

	@BeforeAll
	static void start() {
		panel = ControlPanelFixture.standalone();
		// With 2 seconds the white sequence holds "127:2" and later "127:1".
		AnzeigePropertiesHelper.setPposaekomitime("2");
		panel.acp.getAcontrol().getListenersLast(99).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				// timer events, the osaekomi scores and the warning sound
				if ((event >= 99 && event <= 110) || (event >= 125 && event <= 130) || event == 141 || event == 42)
					events.add(event + (message.isEmpty() ? "" : ":" + message));
			}
		});
	}

	@AfterAll
	static void end() {
		panel.dispose();
	}

	@BeforeEach
	void freshMatch() {
		// Order matters: the running osaekomi stops first, then the clock, then the events, and
		// the events from this reset are cleared.
		onEdt(() -> panel.acp.stopOsaekomi());
		panel.click("bstop");
		panel.event(44, "");
		panel.event(2, "180");
		events.clear();
	}

	private static boolean used(AnzeigeIS display) {
		return display.getMatchroundcomp().isOsaekomiComponentUsed();
	}

	private static int litCells(AnzeigeIS display) {
		return display.getMatchroundcomp().getOsaekomiComponent().getLastcount();
	}

	private static boolean isMatchClockRunning() {
		return panel.small().getClock().isRunningTrue();
	}

	private static void waitForEnd() {
		waitFor(() -> !used(panel.main()) && !used(panel.small()));
	}

	@Test
	void osaekomiLightsBothDisplaysGivesIpponAndTheNextCanStart() throws Exception {
		panel.click("osaekomi1");
		assertTrue(used(panel.main()) && used(panel.small()));
		Thread.sleep(1500);
		// The match clock keeps running during the hold.
		assertTrue(isMatchClockRunning());
		// count 2 lights cell index 18 on both displays
		assertEquals(19, litCells(panel.main()));
		assertEquals(19, litCells(panel.small()));
		waitForEnd();
		// White uses 125 to open, 127 to count, 105, 107 and 100 to score, and 126 to close; blue
		// uses 128, 130, 108, 110, 103 and 129 in the same places.
		assertEquals(List.of("125", "127:2", "105", "107", "100", "127:1", "126"), events);

		events.clear();
		panel.click("osaekomi2");
		assertTrue(used(panel.main()));
		waitForEnd();
		assertEquals(List.of("128", "130:2", "108", "110", "103", "130:1", "129"), events);
		assertFalse(used(panel.small()));
	}

	@Test
	void endingEarlyByUpOrByTheFrameGivesNoFurtherScore() throws Exception {
		panel.click("osaekomi1");
		Thread.sleep(1300);
		onEdt(() -> panel.acp.stopOsaekomi()); // the action of key Up
		Thread.sleep(1500);
		// Stopped after 1.3 s only the start, the first count and the end remain, with no score
		// events.
		assertEquals(List.of("125", "127:2", "126"), events);
		assertFalse(used(panel.main()));

		events.clear();
		panel.click("osaekomi2");
		Window window = panel.field("simpleClockPanel");
		// Closing the pop-up frame ends the hold with just 128 and 129 and leaves the window not
		// displayable.
		onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(2500);
		assertEquals(List.of("128", "129"), events);
		assertFalse(window.isDisplayable());
	}

	@Test
	void sonomamaHoldsAndYoshiResumesWithTheMatchClock() throws Exception {
		panel.click("osaekomi2");
		Thread.sleep(500);
		// Sonomama holds both the count and the match clock: after 2 s only 128 is recorded and
		// the clock is stopped until yoshi.
		panel.click("bsonomama");
		Thread.sleep(2000);
		assertEquals(List.of("128"), events);
		assertFalse(isMatchClockRunning());
		panel.click("byoshi");
		Thread.sleep(1000);
		assertTrue(isMatchClockRunning());
		waitForEnd();
		assertEquals(List.of("128", "130:2", "108", "110", "103", "130:1", "129"), events);
	}

	@Test
	void switchingTheSideCountsOnForTheOtherSide() throws Exception {
		panel.click("osaekomi1");
		Thread.sleep(1300);
		panel.click("osaekomi2");
		waitForEnd();
		// The switch at 1.3 s yields "141:2" instead of a blue opening 128, then blue's score
		// events, "130:1" and 129, so the count goes on rather than restarting.
		assertEquals(List.of("125", "127:2", "141:2", "108", "110", "103", "130:1", "129"), events);
	}

	@Test
	void medicalTimerWarnsAtTheWarningTimeAndAnEmptyFieldStartsNothing() throws Exception {
		JTextField seconds = panel.field("tfsectimer");
		JTextField warn = panel.field("tfsectimerwarn");
		onEdt(() -> {
			// 3 seconds with a warning at 1: nothing by 1.5 s, then "42:1" by about 2.7 s.
			seconds.setText("3");
			warn.setText("1");
		});
		panel.click("btimer");
		Thread.sleep(1500);
		assertEquals(List.of(), events);
		Thread.sleep(1200);
		assertEquals(List.of("42:1"), events);

		onEdt(() -> panel.acp.stopOsaekomi());
		// A field of only a space starts no timer, so no SimpleClockPanel is displayable
		// afterwards.
		onEdt(() -> seconds.setText(" "));
		panel.click("btimer");
		List<Window> shown = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w instanceof SimpleClockPanel && w.isDisplayable())
				shown.add(w);
		assertEquals(List.of(), shown);
	}
}
