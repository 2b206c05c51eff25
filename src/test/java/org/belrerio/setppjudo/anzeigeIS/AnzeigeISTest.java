/*
 * Drives the standalone control panel as a user would, through ControlPanelFixture: clicking its
 * private buttons on the event thread, answering its modal questions and feeding numbered events
 * straight into its controller. Each test then checks the main display and the small display
 * inside the panel. One panel serves the whole class, so state carries from test to test;
 * freshMatch resets clock, rounds and golden-score limit before each, and tests that change a
 * setting or a field put it back themselves.
 */
package org.belrerio.setppjudo.anzeigeIS;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.all;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.onEdt;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.texts;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.IntSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.components.ClockComponent;
import org.belrerio.setppjudo.anzeigeIS.components.SanktionsAKAComponent;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnzeigeISTest {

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
		// Stops a clock left running, sends events 44 and 2 with "180", and sets one round with no
		// golden-score limit, the state every test starts from.
		panel.click("bstop");
		panel.event(44, "");
		panel.event(2, "180");
		AnzeigePropertiesHelper.setPpnumberofrounds("1");
		AnzeigePropertiesHelper.setPpjudogoldenscoretime("");
	}

	private ClockComponent mainClock() {
		// The first ClockComponent found depth-first in the main display.
		return all(panel.main().getContentPane(), ClockComponent.class).get(0);
	}

	private JButton button(String text) {
		// Matches on the visible text; get throws NoSuchElementException when no button carries
		// it.
		return all(panel.acp.getContentPane(), JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	private void menu(String key) {
		// The action command is the localized menu text, so the test follows the current resource
		// language.
		onEdt(() -> panel.acp.actionPerformed(new ActionEvent(panel.acp, 0, AnzeigeResource.getResourceString(key))));
	}

	@Test
	void startAndStopRunBothClocks() throws Exception {
		panel.click("bstart");
		// More than a second of running, so both clocks must be below 180.
		Thread.sleep(1300);
		assertTrue(panel.small().getClock().isRunningTrue() && mainClock().isRunningTrue());
		assertTrue(panel.small().getClock().getSecoundsact() < 180 && mainClock().getSecoundsact() < 180);
		panel.click("bstop");
		waitFor(() -> !panel.small().getClock().isRunningTrue() && !mainClock().isRunningTrue());
		// the time warning, once, as the clock passes ten seconds
		List<String> seen = ControlPanelFixture.record(panel.acp.getAcontrol());
		panel.event(2, "10.5");
		panel.click("bstart");
		Thread.sleep(800);
		panel.click("bstop");
		assertEquals(List.of("88:Seconds left:10"), seen.stream().filter(s -> s.startsWith("88:")).toList());
	}

	@Test
	void timeRunningOutStopsTheMatch() {
		JTextComponent seconds = panel.field("tfsec");
		onEdt(() -> seconds.setText("1"));
		// After the confirmed reset the clock must run out from the 1 typed into tfsec; the field
		// goes back to 180 at the end, as freshMatch does not touch it.
		panel.clickAnswering("breset", "Yes");
		panel.click("bstart");
		waitFor(() -> panel.small().getClock().getSecoundsactNormal() == 0 && !panel.small().getClock().isRunningTrue());
		JPanel startstop = panel.field("pclockstartstop");
		// Waits until bstart is back in the start/stop slot, then checks that minus cannot push
		// either clock below 0.
		waitFor(() -> startstop.getComponent(0) == panel.field("bstart"));
		onEdt(button("-")::doClick);
		assertEquals(0, panel.small().getClock().getSecoundsactNormal());
		assertEquals(0, mainClock().getSecoundsactNormal());
		onEdt(() -> seconds.setText("180"));
	}

	@Test
	void plusAndMinusOneSecond() {
		// One plus from 180 gives 181 on both clocks; two minuses then give 179.
		onEdt(button("+")::doClick);
		assertEquals(181, panel.small().getClock().getSecoundsact());
		assertEquals(181, mainClock().getSecoundsact());
		JButton minus = button("-");
		onEdt(minus::doClick);
		onEdt(minus::doClick);
		assertEquals(179, mainClock().getSecoundsact());
	}

	@Test
	void scoresReachBothDisplaysAndAreTakenBack() {
		panel.click("bakasanbon");
		panel.click("bakaippon");
		panel.click("baonihon");
		// Sanbon then ippon for aka reads 11 on both displays and a nihon for ao reads 100; after
		// these scores the first winner button is grey.
		assertEquals(11, panel.main().getAkaPoints());
		assertEquals(11, panel.small().getAkaPoints());
		assertEquals(100, panel.main().getAoPoints());
		assertEquals(Color.GRAY, ((JButton) panel.field("jbwinner1")).getForeground());
		// Taking back the nihon returns ao to 0, one aka removal takes 11 to 10, and bakareset
		// clears aka.
		panel.click("baoremovenihon");
		panel.click("bakaremove");
		assertEquals(10, panel.small().getAkaPoints());
		assertEquals(0, panel.main().getAoPoints());
		panel.click("bakareset");
		assertEquals(0, panel.main().getAkaPoints());
		panel.click("bakaippon");
		panel.click("baoippon");
		// With an ippon on each side, events 4 and 7 must leave both sides at 0.
		panel.event(4, "");
		panel.event(7, "");
		assertEquals(0, panel.small().getAkaPoints());
		assertEquals(0, panel.main().getAoPoints());
	}

	@Test
	void penaltiesShowOnBothDisplaysAndAreTakenBack() {
		panel.click("cb_c1_k");
		SanktionsAKAComponent mainCards = all(panel.main().getContentPane(), SanktionsAKAComponent.class).get(0);
		SanktionsAKAComponent smallCards = all(panel.acp.getContentPane(), SanktionsAKAComponent.class).get(0);
		// One click on cb_c1_k shows "S2" on both displays, a second click "S1", and a confirmed
		// reset-all an empty string.
		assertEquals("S2", mainCards.getSanctions());
		assertEquals("S2", smallCards.getSanctions());
		panel.click("cb_c1_k");
		assertEquals("S1", smallCards.getSanctions());
		panel.clickAnswering("bresetall", "Yes");
		assertEquals("", mainCards.getSanctions());
	}

	@Test
	void namesAreSetAndCleared() {
		onEdt(() -> {
			((JTextArea) panel.field("taaka")).setText("Anna Schmidt");
			((JTextArea) panel.field("taao")).setText("Yuki Tanaka");
			((JTextComponent) panel.field("tfcategory")).setText("-57 kg");
		});
		// bnames copies both name areas and the category to the displays; bnamesclear removes them
		// from both.
		panel.click("bnames");
		List<String> shown = texts(panel.main().getContentPane());
		assertTrue(shown.containsAll(List.of("Anna Schmidt", "Yuki Tanaka", "-57 kg")), shown.toString());
		assertTrue(texts(panel.acp.getContentPane()).contains("Anna Schmidt"));
		panel.click("bnamesclear");
		assertFalse(texts(panel.main().getContentPane()).contains("Yuki Tanaka"));
		assertFalse(texts(panel.acp.getContentPane()).contains("-57 kg"));
	}

	@Test
	void nationsShowAFlagOrTheCode() {
		// GER must give an icon on both displays; with ppcountrycodenoflag on, JPN shows as text
		// instead, and "none" clears the icon.
		onEdt(() -> panel.acp.setNationAka("GER"));
		assertNotNull(panel.main().getAka().getIcon());
		assertNotNull(panel.small().getAka().getIcon());
		AnzeigePropertiesHelper.setPpcountrycodenoflag("true");
		onEdt(() -> panel.acp.setNationAo("JPN"));
		// The setting counts when setNationAo runs; turning it off at once keeps later tests on
		// flags.
		AnzeigePropertiesHelper.setPpcountrycodenoflag("false");
		assertEquals("JPN", panel.main().getAo().getText());
		onEdt(() -> panel.acp.setNationAka("none"));
		assertEquals(null, panel.small().getAka().getIcon());
	}

	@Test
	void logoFollowsTheLogoSetting() {
		// Counts labels with an icon in the main display; a logo path with event 142 must add
		// exactly one, an empty path remove it again.
		IntSupplier icons = () -> (int) all(panel.main().getContentPane(), JLabel.class)
				.stream().filter(l -> l.getIcon() != null).count();
		int before = icons.getAsInt();
		AnzeigePropertiesHelper.setPplogo("images/setlogo.png");
		panel.event(142, "images/setlogo.png");
		assertEquals(before + 1, icons.getAsInt());
		AnzeigePropertiesHelper.setPplogo("");
		panel.event(142, "");
		assertEquals(before, icons.getAsInt());
	}

	@Test
	void theThreeSideChanges() {
		AnzeigePropertiesHelper.setPpusesimpledesign("false");
		JPanel paka = panel.field("paka");
		// changeside swaps both displays and gives paka's second component the ao colour;
		// changesidemp then swaps only the main display back, changesidecp only the small one.
		panel.click("changeside");
		assertTrue(panel.main().getMatchroundcomp().isAkaonright() && panel.small().getMatchroundcomp().isAkaonright());
		assertEquals(MainConstants.getAOColorControlPanel(), paka.getComponent(1).getForeground());
		panel.click("changesidemp");
		assertFalse(panel.main().getMatchroundcomp().isAkaonright());
		assertTrue(panel.small().getMatchroundcomp().isAkaonright());
		panel.click("changesidecp");
		assertFalse(panel.small().getMatchroundcomp().isAkaonright());
		assertNotEquals(MainConstants.getAOColorControlPanel(), paka.getComponent(1).getForeground());
	}

	@Test
	void newResolutionRebuildsTheMainDisplay() {
		AnzeigeIS old = panel.main();
		JComboBox<?> resolutions = panel.field("cresol");
		// After a Yes, index 1 of cresol gives a new main window 1024 pixels wide; a point then
		// reaches only the new window and the old one stays at 0.
		onEdt(() -> resolutions.setSelectedIndex(1));
		panel.clickAnswering("bresol", "Yes");
		assertNotSame(old, panel.main());
		assertEquals(1024, panel.main().getWidth());
		panel.click("bakaippon");
		assertEquals(1, panel.main().getAkaPoints());
		assertEquals(0, old.getAkaPoints());
	}

	@Test
	void blackModeRebuildsBothDisplaysWithOneLoggingCopy() {
		AnzeigeIS oldSmall = panel.small();
		String command = AnzeigeResource.getResourceString("main.menu.blackmode");
		// invokeLater, because the menu opens a modal question and an onEdt call would wait on it
		// before answerDialog could run.
		SwingUtilities.invokeLater(() -> panel.acp.actionPerformed(new ActionEvent(panel.acp, 0, command)));
		ControlPanelFixture.answerDialog("Yes");
		waitFor(() -> panel.small() != oldSmall);
		JTextArea log = all(panel.field("logcomp"), JTextArea.class).get(0);
		// The split piece count must grow by exactly one, so the point is logged once, not once
		// per rebuilt display.
		int before = log.getText().split("WHITE add point").length;
		panel.click("bakaippon");
		assertEquals(before + 1, log.getText().split("WHITE add point").length);
		assertEquals(1, panel.small().getAkaPoints());
	}

	@Test
	void fullScreenAndFrameBorder() {
		menu("nextfight.menu.hideframeborder");
		// A borderless main window must stay showing and still take points.
		assertTrue(panel.main().isUndecorated() && panel.main().isVisible());
		panel.click("bakaippon");
		assertEquals(1, panel.main().getAkaPoints());
		menu("nextfight.menu.showframeborder");
		assertFalse(panel.main().isUndecorated());
		menu("nextfight.fullscreen.menu");
		// Maximising is checked only where the toolkit supports MAXIMIZED_BOTH.
		if (panel.main().getToolkit().isFrameStateSupported(JFrame.MAXIMIZED_BOTH)) {
			waitFor(() -> panel.main().getExtendedState() == JFrame.MAXIMIZED_BOTH);
		}
	}

	@Test
	void resetAllClearsScoresAndTime() throws Exception {
		panel.click("baosanbon");
		panel.click("bstart");
		Thread.sleep(1100);
		panel.click("bstop");
		// A confirmed reset-all must clear ao's sanbon and put both clocks back to 180 after the
		// clock has run.
		panel.clickAnswering("bresetall", "Yes");
		assertEquals(0, panel.main().getAoPoints());
		waitFor(() -> panel.small().getClock().getSecoundsact() == 180 && mainClock().getSecoundsact() == 180);
	}

	@Test
	void goldenScoreRunsUntilTheDecidingScore() throws Exception {
		panel.click("bakasanbon");
		// Golden score clears the displayed aka points and starts the clock at 0 counting up; ao's
		// ippon stops both clocks, and a second benchosen ends golden score.
		panel.click("benchosen");
		assertTrue(AnzeigeMaster.getInstance().isGoldenScore());
		assertEquals(0, panel.main().getAkaPoints());
		assertEquals(0, panel.small().getClock().getSecoundsact());
		panel.click("bstart");
		Thread.sleep(1300);
		assertTrue(panel.small().getClock().getSecoundsact() >= 1);
		panel.click("baoippon");
		waitFor(() -> !panel.small().getClock().isRunningTrue() && !mainClock().isRunningTrue());
		panel.click("benchosen");
		assertFalse(AnzeigeMaster.getInstance().isGoldenScore());
	}

	@Test
	void goldenScoreStopsAtItsTimeLimit() {
		// With a one-second limit the clock must start, stop by itself and show 1.
		AnzeigePropertiesHelper.setPpjudogoldenscoretime("1");
		panel.click("benchosen");
		panel.click("bstart");
		waitFor(() -> panel.small().getClock().isRunningTrue());
		waitFor(() -> !panel.small().getClock().isRunningTrue());
		assertEquals(1, panel.small().getClock().getSecoundsact());
	}

	@Test
	void roundsAreRecordedOnBothDisplays() {
		JComboBox<Integer> rounds = panel.field("cbnorounds");
		// Three rounds show the round label with "1 / 3" on both displays; the winners record 1
		// for aka, 2 for ao and 0 for a tie, each round keeping aka's point.
		onEdt(() -> rounds.setSelectedItem(3));
		String round = AnzeigeResource.getResourceString("general.round.winner");
		assertTrue(texts(panel.main().getMatchroundcomp()).contains(round + " 1 / 3"));
		assertTrue(texts(panel.small().getMatchroundcomp()).contains(round + " 1 / 3"));
		panel.click("bakaippon");
		panel.click("jbrwinner1");
		panel.click("jbrwinner2");
		panel.click("jbrwinnertie");
		assertEquals(List.of(1, 2, 0), panel.main().getMatchroundcomp().getRoundwinner());
		assertEquals(List.of(1, 1, 1), panel.small().getMatchroundcomp().getAkapoints());
		// jbremove drops the last round; a confirmed jbrnew clears aka's points but keeps the
		// rounds; going back to one round hides the round label.
		panel.click("jbremove");
		assertEquals(List.of(1, 2), panel.small().getMatchroundcomp().getRoundwinner());
		panel.clickAnswering("jbrnew", "Yes");
		assertEquals(0, panel.main().getAkaPoints());
		assertEquals(List.of(1, 2), panel.main().getMatchroundcomp().getRoundwinner());
		onEdt(() -> rounds.setSelectedItem(1));
		assertFalse(texts(panel.main().getMatchroundcomp()).stream().anyMatch(t -> t.startsWith(round)));
	}
}
