package org.belrerio.setppjudo.anzeigeIS.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SettingsLogoTest {

	private static Component find(Container c, Class<?> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return child;
			}
			Component found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	@Timeout(60)
	void choosingAndClearingTheLogoSavesPplogoAndSends142() throws Exception {
		new AnzeigeMaster(false);
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		List<String> seen = new ArrayList<String>();
		controller.getListeners(1).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				seen.add(event + ":" + message);
			}
		});
		String logo = new File("images/setlogo.png").getAbsolutePath();
		SettingsLogo[] window = new SettingsLogo[1];
		SwingUtilities.invokeAndWait(() -> window[0] = new SettingsLogo(controller));

		Thread approve = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						JFileChooser chooser = (JFileChooser) find((JDialog) w, JFileChooser.class, null);
						SwingUtilities.invokeLater(() -> {
							chooser.setSelectedFile(new File(logo));
							chooser.approveSelection();
						});
						return;
					}
				}
				Thread.onSpinWait();
			}
		});
		approve.setDaemon(true);
		approve.start();
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(window[0], AbstractButton.class,
				AnzeigeResource.getResourceString("logo.choose"))).doClick());
		AnzeigePropertiesHelper.loadAnzeigeProps();
		assertEquals(logo, AnzeigePropertiesHelper.getPplogo());

		SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(window[0], AbstractButton.class,
				AnzeigeResource.getResourceString("general.clear"))).doClick());
		AnzeigePropertiesHelper.loadAnzeigeProps();
		assertEquals("", AnzeigePropertiesHelper.getPplogo());
		assertEquals(List.of("142:" + logo, "142:"), seen);
		window[0].dispose();
	}
}
