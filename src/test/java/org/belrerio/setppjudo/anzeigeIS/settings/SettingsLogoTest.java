/*
 * Checks the logo settings window: choosing images/setlogo.png in the file chooser saves its
 * absolute path as pplogo and sends event 142 with that path, and Clear saves an empty value and
 * sends 142 with an empty message. The choose button is clicked through invokeLater because the
 * chooser is modal; the test then finds the chooser and approves the file on the event thread.
 */
package org.belrerio.setppjudo.anzeigeIS.settings;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.onEdt;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.junit.jupiter.api.Test;

class SettingsLogoTest {

	private static AbstractButton button(String key) {
		// Finds a showing button by its translated text, so the test follows the current language.
		return showing(AbstractButton.class, b -> AnzeigeResource.getResourceString(key).equals(b.getText()));
	}

	@Test
	void choosingAndClearingTheLogoSavesPplogoAndSends142() {
		new AnzeigeMaster(false);
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = ControlPanelFixture.record(controller);
		// The absolute path is what gets saved, so the expected value is built the same way.
		String logo = new File("images/setlogo.png").getAbsolutePath();
		SettingsLogo[] window = new SettingsLogo[1];
		onEdt(() -> window[0] = new SettingsLogo(controller));

		SwingUtilities.invokeLater(button("logo.choose")::doClick);
		JFileChooser chooser = showing(JFileChooser.class, c -> true);
		onEdt(() -> {
			chooser.setSelectedFile(new File(logo));
			chooser.approveSelection();
		});
		// The empty task waits until the events from approving the file have been handled before
		// the settings are read.
		onEdt(() -> {
		});
		// Reloading checks the saved value, not the one in memory.
		AnzeigePropertiesHelper.loadAnzeigeProps();
		assertEquals(logo, AnzeigePropertiesHelper.getPplogo());

		onEdt(button("general.clear")::doClick);
		AnzeigePropertiesHelper.loadAnzeigeProps();
		assertEquals("", AnzeigePropertiesHelper.getPplogo());
		// The two 142 events arrive in order: first with the path, then with an empty message.
		assertEquals(List.of("142:" + logo, "142:"), seen);
		onEdt(window[0]::dispose);
	}
}
