package org.belrerio.setppjudo.anzeigeIS;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.version.Version;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class LicenceAndAboutCommandsTest {

	private static AnzeigeControlPanelIS acp;

	@BeforeAll
	static void start() throws Exception {
		new AnzeigeMaster(false);
		SwingUtilities.invokeAndWait(() -> acp = new AnzeigeControlPanelIS(false, 1));
	}

	private static void command(String cmd) throws Exception {
		SwingUtilities.invokeAndWait(() -> acp.actionPerformed(new ActionEvent(acp, 0, cmd)));
	}

	/** the first showing component in any showing window that the test accepts, waiting up to 5 s */
	private static <T> T find(Class<T> type, Predicate<T> test) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				T found = w.isShowing() ? find(w, type, test) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static <T> T find(Component c, Class<T> type, Predicate<T> test) {
		if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void click(String text) throws InterruptedException {
		AbstractButton b = find(AbstractButton.class, x -> text.equals(x.getText()) && x.isEnabled());
		SwingUtilities.invokeLater(b::doClick);
	}

	@Test
	@Timeout(30)
	void licenceManagerRefusesABogusFileAndSaysWhy(@TempDir Path dir) throws Exception {
		Path bogus = Files.writeString(dir.resolve("club.lic"), "no licence certificate");
		String[] reason = new String[1];
		Thread user = new Thread(() -> {
			try {
				click("Next >");
				JTextField file = find(JTextField.class, f -> SwingUtilities.getWindowAncestor(f) instanceof JDialog);
				SwingUtilities.invokeAndWait(() -> file.setText(bogus.toString()));
				click("Install License Certificate");
				JOptionPane refused = find(JOptionPane.class, p -> true);
				reason[0] = String.valueOf(refused.getMessage());
				SwingUtilities.invokeLater(() -> refused.setValue(JOptionPane.OK_OPTION));
				Thread.sleep(300);
				click("Cancel");
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		user.start();
		command("Licence manager");
		assertNotNull(reason[0]);
		assertTrue(reason[0].length() > 0, reason[0]);
		assertNull(AnzeigeMaster.getInstance().getLicenseContent());
		assertTrue(acp.getTitle().endsWith("License:no valid licence"), acp.getTitle());
	}

	@Test
	void aboutShowsVersionAndCopyright() throws Exception {
		command("About Point Panel Judo");
		assertNotNull(find(JLabel.class, l -> l.getText().contains(Version.VERSION)));
		assertNotNull(find(JLabel.class, l -> l.getText().contains(Version.COPYRIGHT)));
		for (Window w : Window.getWindows()) {
			if (w instanceof Version) {
				SwingUtilities.invokeAndWait(w::dispose);
			}
		}
	}
}
