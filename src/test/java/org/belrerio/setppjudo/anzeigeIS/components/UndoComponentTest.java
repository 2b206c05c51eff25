/*
 * Tests the undo button of the standalone control panel. Each test resets the match with event 44
 * and three rounds, scores with buttons and penalty boxes, presses bundo answering the
 * confirmation, and checks points, round winners, penalties and the log on both displays. The
 * shared panel lives for the whole class, so the reset before each test is what keeps results
 * apart.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.all;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

import org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UndoComponentTest {

	private static ControlPanelFixture panel;

	@BeforeAll
	static void start() {
		panel = ControlPanelFixture.standalone();
	}

	@AfterAll
	static void stop() {
		panel.dispose();
	}

	@BeforeEach
	void freshMatch() {
		panel.event(44, "");
		AnzeigePropertiesHelper.setPpnumberofrounds("3");
	}

	private void undo(String answer) {
		panel.clickAnswering("bundo", answer);
	}

	/**
	 * Reads the first text area inside logcomp, where undo writes its "Next is undo action" lines.
	 */
	private String log() {
		return all(panel.field("logcomp"), JTextArea.class).get(0).getText();
	}

	private boolean checked(String box) {
		return ((AbstractButton) panel.field(box)).isSelected();
	}

	@Test
	void undoTakesBackTheLastScoreEverywhere() {
		panel.click("bakaippon");
		panel.click("bakaippon");
		panel.click("baosanbon");
		// White's winner button is grey while blue leads by the sanbon and returns to
		// MainConstants.getAKAColor() once that score is undone.
		assertEquals(Color.GRAY, ((AbstractButton) panel.field("jbwinner1")).getForeground());
		undo("Yes");
		assertEquals(2, panel.main().getAkaPoints());
		assertEquals(0, panel.main().getAoPoints());
		assertEquals(0, panel.small().getAoPoints());
		assertEquals(MainConstants.getAKAColor(), ((AbstractButton) panel.field("jbwinner1")).getForeground());
		assertTrue(log().contains("Next is undo action BLUE points 0 -> 10"), log());
	}

	@Test
	void undoTakesBackAChainedPenaltyInOneStep() {
		// Blue's c first, then white's hc; the assert shows hc also sets c and k, and one undo
		// clears all three while blue's c stays.
		panel.click("cb_c1_c_ao");
		panel.click("cb_c1_hc");
		undo("Yes");
		assertFalse(checked("cb_c1_c") || checked("cb_c1_k") || checked("cb_c1_hc"));
		assertTrue(checked("cb_c1_c_ao"));
		assertEquals("", all(panel.main().getContentPane(), SanktionsAKAComponent.class).get(0).getSanctions());
		assertEquals("", all(panel.acp.getContentPane(), SanktionsAKAComponent.class).get(0).getSanctions());
	}

	@Test
	void undoTakesBackTheLastRound() {
		// White wins round 1, blue scores an ippon and wins round 2; undo removes only the round-2
		// winner, leaving [1] and blue's 1 point.
		panel.click("jbrwinner1");
		panel.click("baoippon");
		panel.click("jbrwinner2");
		undo("Yes");
		assertEquals(List.of(1), panel.main().getMatchroundcomp().getRoundwinner());
		assertEquals(List.of(1), panel.small().getMatchroundcomp().getRoundwinner());
		assertEquals(1, panel.main().getAoPoints());
	}

	@Test
	void answeringNoChangesNothing() {
		panel.click("baoippon");
		undo("No");
		assertEquals(1, panel.main().getAoPoints());
		assertEquals(1, panel.small().getAoPoints());
	}

	@Test
	void undoWithoutHistoryDoesNothing() {
		// Counts undo lines in the log before and after; with no history the count must stay the
		// same.
		int undone = log().split("Next is undo action").length;
		undo("Yes");
		assertEquals(undone, log().split("Next is undo action").length);
		assertEquals(0, panel.main().getAkaPoints());
	}

	@Test
	void whatUndoSendsIsNotRecorded() {
		panel.click("bakasanbon");
		panel.click("cb_c1_c");
		panel.click("baoippon");
		// Two undos remove blue's ippon and then white's c; white's sanbon of 10 stays, which
		// shows the changes undo sends are not pushed as new steps.
		undo("Yes");
		undo("Yes");
		assertEquals(0, panel.main().getAoPoints());
		assertFalse(checked("cb_c1_c"));
		assertEquals(10, panel.main().getAkaPoints());
	}

	@Test
	void resetAllStartsANewHistory() {
		panel.click("bakasanbon");
		// After reset the first undo removes blue's ippon and the second finds nothing, so white
		// stays at 0 instead of getting the sanbon back.
		panel.clickAnswering("bresetall", "Yes");
		panel.click("baoippon");
		undo("Yes");
		undo("Yes");
		assertEquals(0, panel.main().getAoPoints());
		assertEquals(0, panel.main().getAkaPoints());
	}

	@Test
	void actionFromOutsideTheEventThreadEndsAt41() {
		panel.click("bakaippon");
		// an osaekomi turning yuko into waza-ari
		panel.event(105, "");
		panel.event(101, "");
		// Events 105 and 101 are sent from the test thread, and 41 closes them as one step, so one
		// undo leaves only white's button ippon of 1.
		panel.event(41, "");
		undo("Yes");
		assertEquals(1, panel.main().getAkaPoints());
	}
}
