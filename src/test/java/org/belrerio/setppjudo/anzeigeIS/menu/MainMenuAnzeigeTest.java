/*
 * Tests the main menu alone and inside a control panel: each item's action command, saving a
 * language, white mode only with the simple design, and the golden-score and enchosen windows
 * refusing a non-number. Each test gets a fresh AnzeigeMaster and disposes every window afterwards
 * so nothing stays open for the next; the 60 s timeout ends a test stuck on an unanswered modal
 * dialog.
 */
package org.belrerio.setppjudo.anzeigeIS.menu;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.all;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControlPanelIS;
import org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.settings.SettingsEnchosen;
import org.belrerio.setppjudo.anzeigeIS.settings.SettingsGoldenScore;
import org.belrerio.setppjudo.anzeigeIS.utils.FehlerFenster;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class MainMenuAnzeigeTest {

	/**
	 * Translates a key to the text shown in the current language, so expectations match the menu
	 * texts.
	 */
	private static String r(String key) {
		return AnzeigeResource.getResourceString(key);
	}

	@BeforeEach
	void master() {
		new AnzeigeMaster(false);
	}

	@AfterEach
	void closeWindows() {
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	/**
	 * Flattens all menus into their items; getItem returns null for entries that are not menu
	 * items, such as separators, and these are skipped.
	 */
	private static List<JMenuItem> items(MainMenuAnzeige menu) {
		List<JMenuItem> items = new ArrayList<JMenuItem>();
		for (int i = 0; i < menu.getMenuCount(); i++) {
			for (int j = 0; j < menu.getMenu(i).getItemCount(); j++) {
				if (menu.getMenu(i).getItem(j) != null) {
					items.add(menu.getMenu(i).getItem(j));
				}
			}
		}
		return items;
	}

	/**
	 * Clicks every item with that text and waits until the click is handled; an item that opens a
	 * modal dialog would block here, which is why the white-mode test clicks through invokeLater.
	 */
	private static void click(MainMenuAnzeige menu, String text) throws Exception {
		for (JMenuItem item : items(menu)) {
			if (item.getText().equals(text)) {
				SwingUtilities.invokeAndWait(item::doClick);
			}
		}
	}

	/**
	 * Only frames are searched, so dialogs are never found; FehlerFenster and the settings windows
	 * are counted only because they are frames.
	 */
	private static <T extends Window> List<T> showing(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isShowing()) {
				found.add(type.cast(f));
			}
		}
		return found;
	}

	@Test
	void everyItemSendsTheCommandTheControlPanelCompares() throws Exception {
		List<String> seen = new ArrayList<String>();
		for (boolean embedded : new boolean[] { false, true }) {
			// The standalone menu is clicked through first, then the embedded one, into the same
			// list.
			MainMenuAnzeige menu = new MainMenuAnzeige(null, embedded, e -> seen.add(e.getActionCommand()), null);
			for (JMenuItem item : items(menu)) {
				SwingUtilities.invokeAndWait(item::doClick);
			}
		}

		// Language items send fixed names in every language, the other items send translated text,
		// and About adds " Point Panel Judo".
		List<String> expected = new ArrayList<String>(Arrays.asList(r("nextfight.fullscreen.menu"),
				r("nextfight.menu.hideframeborder"), r("nextfight.menu.showframeborder"), r("general.autoadjust"),
				r("main.menu.blackmode"), r("main.menu.whitemode"), "logo", "deutsch", "czech", "english", "francais",
				"turkce", "magyar", "italiano", "russian", "nederlandse", "\u4e2d\u6587",
				"\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "espanol", "dansk", "portugu\u00eas",
				"c\u0440\u043f\u0441\u043a\u0438", "\u0641\u0627\u0631\u0633\u06cc", "\u0639\u0631\u0628\u0649",
				"rom\u00e2n\u0103", r("license.manager.title"), r("main.menu.help.about") + " Point Panel Judo"));
		// The embedded menu sends the same commands without the licence manager.
		List<String> embedded = new ArrayList<String>(expected);
		embedded.remove(r("license.manager.title"));
		expected.addAll(embedded);
		assertEquals(expected, seen);
	}

	@Test
	void languageItemSavesTheLanguage() throws Exception {
		AnzeigeControlPanelIS[] acp = new AnzeigeControlPanelIS[1];
		SwingUtilities.invokeAndWait(() -> acp[0] = new AnzeigeControlPanelIS(false, 1));
		// Starting from czech makes clicking english a real change.
		AnzeigePropertiesHelper.setLanguage("czech");

		click(acp[0].getMainmenu(), "english");

		// Reloading checks the saved value, not the one in memory.
		AnzeigePropertiesHelper.loadAnzeigeProps();
		assertEquals("english", AnzeigePropertiesHelper.getLanguage());
		assertEquals(1, showing(FehlerFenster.class).size());
	}

	@Test
	void whiteModeOnlyWithTheSimpleDesign() throws Exception {
		AnzeigeControlPanelIS[] acp = new AnzeigeControlPanelIS[1];
		SwingUtilities.invokeAndWait(() -> acp[0] = new AnzeigeControlPanelIS(false, 1));
		// Without the simple design the white-mode click changes nothing and asks nothing.
		AnzeigePropertiesHelper.setPpusesimpledesign("false");
		click(acp[0].getMainmenu(), r("main.menu.whitemode"));
		assertEquals("black", AnzeigePropertiesHelper.getBackground());

		AnzeigePropertiesHelper.setPpusesimpledesign("true");
		// With the simple design a confirmation appears, so the click is posted and the test
		// thread answers it.
		SwingUtilities.invokeLater(items(acp[0].getMainmenu()).stream()
				.filter(i -> i.getText().equals(r("main.menu.whitemode"))).findFirst().get()::doClick);
		ControlPanelFixture.answerDialog(r("general.yes"));
		assertEquals("white", AnzeigePropertiesHelper.getBackground());

		// Restores black and no simple design and saves them for later tests.
		AnzeigePropertiesHelper.setBackground("black");
		AnzeigePropertiesHelper.setPpusesimpledesign("false");
		AnzeigePropertiesHelper.saveAnzeigeProps();
	}

	@Test
	void goldenScoreAndEnchosenWindowsOpenAndRefuseABadValue() throws Exception {
		MainMenuAnzeige menu = new MainMenuAnzeige(null, false, e -> {}, null);
		click(menu, r("main.menu.goldenscore"));
		click(menu, r("main.menu.enchosen"));
		List<Window> windows = new ArrayList<Window>(showing(SettingsGoldenScore.class));
		windows.addAll(showing(SettingsEnchosen.class));
		assertEquals(2, windows.size());

		// Both values are cleared and saved first, so "abc" can be seen to leave them empty.
		AnzeigePropertiesHelper.setPpjudogoldenscoretime("");
		AnzeigePropertiesHelper.setPpisenchosentimecustom("");
		AnzeigePropertiesHelper.saveAnzeigeProps();
		// Each value goes into the first text field of both windows before Set; two FehlerFenster
		// frames must be showing after each round.
		for (String seconds : new String[] { "abc", "75" }) {
			for (Window w : windows) {
				JTextField field = all(w, JTextField.class).get(0);
				AbstractButton set = all(w, AbstractButton.class).stream().filter(b -> b.getText().equals(r("general.set"))).findFirst().get();
				SwingUtilities.invokeAndWait(() -> {
					field.setText(seconds);
					set.doClick();
				});
			}
			assertEquals(2, showing(FehlerFenster.class).size());
			AnzeigePropertiesHelper.loadAnzeigeProps();
			// "abc" leaves the saved value empty, "75" is saved as typed.
			String saved = seconds.equals("abc") ? "" : seconds;
			assertEquals(saved, AnzeigePropertiesHelper.getPpjudogoldenscoretime());
			assertEquals(saved, AnzeigePropertiesHelper.getPpisenchosentimecustom());
		}
		AnzeigePropertiesHelper.setPpjudogoldenscoretime("");
		AnzeigePropertiesHelper.setPpisenchosentimecustom("");
		AnzeigePropertiesHelper.saveAnzeigeProps();
	}
}
