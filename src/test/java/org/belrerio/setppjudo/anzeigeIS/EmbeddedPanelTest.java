/*
 * Tests the control panel run as if a host program embeds it. Setup loads settings from
 * props/set.properties, builds AnzeigeMaster from them, registers two win types, and attaches a
 * recording IDrawRecord and a filtering event listener that both write to the shared calls list.
 * The match data and the record are handed to the panel on the event thread before any test
 * clicks. Each test drives buttons through the fixture and compares calls with the exact order of
 * record writes and panel events.
 */
package org.belrerio.setppjudo.anzeigeIS;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.all;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.onEdt;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.components.SanktionsAKAComponent;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IDrawRecord;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The embedded start: a host program hands in its settings and a draw record, no licence content.
 */
class EmbeddedPanelTest {

	/**
	 * Shared by the stub record and the listener, so one list shows how record writes and events
	 * interleave; JUnit makes a new instance per test method, so each test starts with an empty
	 * list.
	 */
	private final List<String> calls = new ArrayList<String>();
	private ControlPanelFixture panel;

	@BeforeEach
	void host() throws Exception {
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("props/set.properties")) {
			settings.load(in);
		}
		// The object is not kept: the lines after it and the tests reach it only through
		// AnzeigeMaster.getInstance(), so it must be built before the win types are added.
		new AnzeigeMaster(settings, null);
		// These names come back in the 154 messages, e.g. Ippon in "154 1/10:0/Ippon/" and
		// Hansoku-make in the blue-winner test.
		AnzeigeMaster.getInstance().getWintypes().put(1, "Ippon");
		AnzeigeMaster.getInstance().getWintypes().put(2, "Hansoku-make");
		panel = new ControlPanelFixture(true, 1);
		// The stub keeps only the point totals, the side and win type id, and the winner's x,y;
		// all other arguments are ignored, so the expected strings check just those values.
		IDrawRecord record = new IDrawRecord() {
			public void setPoints(int akax, int akay, int aox, int aoy, int akapoints, int aopoints) {
				calls.add("points " + akapoints + ":" + aopoints);
			}

			public void setWintype(int akax, int akay, int aox, int aoy, int side, int wintypeid) {
				calls.add("wintype " + side + " " + wintypeid);
			}

			public void setWinner(int x, int y, int xrel, int yrel) {
				calls.add("winner " + x + "," + y);
			}

			public void checkCloseOnWinner() {
				calls.add("checkCloseOnWinner");
			}
		};
		// Keeps only events 154, 123, 124 and 160; the tests show 123 with a white winner, 124
		// with a blue winner, 160 with a tie, and 154 after each of them.
		panel.acp.getAcontrol().getListeners(0).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				if (event == 154 || event == 123 || event == 124 || event == 160) {
					calls.add(event + " " + message);
				}
			}
		});
		onEdt(() -> {
			panel.acp.setMatchtime("240");
			panel.acp.setRounds("2");
			panel.acp.setNames("Anna Schmidt", "Yuki Tanaka", "-57 kg");
			panel.acp.setNationAka("GER");
			panel.acp.setMatchInformation(12, 7, "M-042");
			// The coordinates 100,200 and 100,260 come back as "winner 100,200" for a white winner
			// and "winner 100,260" for a blue one.
			panel.acp.updateWriteModePosition(record, 100, 200, 100, 260, 40, 20);
		});
	}

	private void chooseWintype(int index) {
		JComboBox<?> wintypes = panel.field("cbwintypes");
		onEdt(() -> wintypes.setSelectedIndex(index));
	}

	@Test
	void panelStartsWithWhatTheHostSet() {
		// 240 comes from setMatchtime("240") in setup.
		assertEquals(240, panel.small().getClock().getSecoundsact());
		// "12" and "M-042" are the first and third arguments of setMatchInformation.
		assertTrue(texts(panel.main().getContentPane()).containsAll(List.of("Anna Schmidt", "Yuki Tanaka", "-57 kg", "12", "M-042")));
		// Expects a flag icon on the white side after setNationAka("GER").
		assertNotNull(panel.main().getAka().getIcon());
		panel.dispose();
	}

	@Test
	void winnerWhiteWritesPointsWintypeAndWinner() {
		// Sanbon gives white 10 points, so the record receives 10:0.
		panel.click("bakasanbon");
		chooseWintype(1);
		panel.click("jbwinner1");
		// The record is written first (points, win type, winner), then events 123 and 154 follow.
		assertEquals(List.of("points 10:0", "wintype 0 1", "winner 100,200", "123 ", "154 1/10:0/Ippon/"), calls);
		panel.dispose();
	}

	@Test
	void winnerBlueAfterTwoRoundsAsksWhichPoints() {
		panel.click("baoippon");
		panel.click("jbrwinner2");
		panel.click("jbrwinner2");
		chooseWintype(2);
		panel.clickAnswering("jbwinner2", "Rounds won");
		assertEquals(List.of("points 0:2", "wintype 1 2", "winner 100,260", "124 ", "154 2/0:2/Hansoku-make/"), calls);
		panel.dispose();
	}

	@Test
	void tieWritesPointsButNoWinner() {
		// One round each; "Total points of all rounds" gives 0:0 because nobody scored, and the
		// tie writes no win type or winner, only events 160 and 154 with side 0 and TIE.
		panel.click("jbrwinnertie");
		panel.click("jbrwinner1");
		panel.clickAnswering("jbwinnertie", "Total points of all rounds");
		assertEquals(List.of("points 0:0", "160 ", "154 0/0:0/TIE/"), calls);
		panel.dispose();
	}

	@Test
	void makeSimpleUIReducesPanelAndDisplays() {
		// makeSimpleUI hides pakas, disables bakanihon and hides the white sanction component on
		// both the main display and the control panel.
		onEdt(panel.acp::makeSimpleUI);
		assertFalse(((JPanel) panel.field("pakas")).isVisible());
		assertFalse(((JButton) panel.field("bakanihon")).isEnabled());
		assertFalse(all(panel.main().getContentPane(), SanktionsAKAComponent.class).get(0).isVisible());
		assertFalse(all(panel.acp.getContentPane(), SanktionsAKAComponent.class).get(0).isVisible());
		panel.dispose();
	}

	@Test
	void closingThePanelAsksTheRecordToClose() {
		// Closing the window calls checkCloseOnWinner exactly once and hides both frames, so this
		// test has no dispose call.
		onEdt(() -> panel.acp.dispatchEvent(new WindowEvent(panel.acp, WindowEvent.WINDOW_CLOSING)));
		assertEquals(List.of("checkCloseOnWinner"), calls);
		assertFalse(panel.main().isVisible() || panel.acp.isVisible());
	}
}
