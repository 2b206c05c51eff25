/*
 * Sends the standalone control panel's licence manager and About commands, then works the dialogs
 * they open by finding components among those showing. The command and click helpers post to the
 * event thread with invokeLater, because a modal dialog opened inside invokeAndWait would block
 * the test thread until it closed. The licence test feeds a file that is not a certificate and
 * expects a refusal, no stored licence content and a title that still reports no valid licence.
 */
package org.belrerio.setppjudo.anzeigeIS;

import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.onEdt;
import static org.belrerio.setppjudo.anzeigeIS.ControlPanelFixture.showing;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;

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
import org.junit.jupiter.api.io.TempDir;

class LicenceAndAboutCommandsTest {

	/**
	 * One panel is shared by both tests in the class, created once before them.
	 */
	private static ControlPanelFixture panel;

	@BeforeAll
	static void start() {
		panel = ControlPanelFixture.standalone();
	}

	private static void command(String cmd) {
		SwingUtilities.invokeLater(() -> panel.acp.actionPerformed(new ActionEvent(panel.acp, 0, cmd)));
	}

	private static void click(String text) {
		// Only an enabled button whose text matches exactly is clicked, so a disabled button with
		// the same text is passed over.
		SwingUtilities.invokeLater(showing(AbstractButton.class, b -> text.equals(b.getText()) && b.isEnabled())::doClick);
	}

	@Test
	void licenceManagerRefusesABogusFileAndSaysWhy(@TempDir Path dir) throws Exception {
		Path bogus = Files.writeString(dir.resolve("club.lic"), "no licence certificate");
		command("Licence manager");
		click("Next >");
		// The first text field whose window is a JDialog is taken, which skips fields in the
		// panel's own frames.
		JTextField file = showing(JTextField.class, f -> SwingUtilities.getWindowAncestor(f) instanceof JDialog);
		onEdt(() -> file.setText(bogus.toString()));
		click("Install License Certificate");
		JOptionPane refused = showing(JOptionPane.class, p -> true);
		// Only checks that a reason is given, not its wording.
		assertTrue(String.valueOf(refused.getMessage()).length() > 0);
		// Setting the value closes the dialog built around the option pane.
		onEdt(() -> refused.setValue(JOptionPane.OK_OPTION));
		click("Cancel");
		ControlPanelFixture.waitFor(() -> !file.isShowing());
		// The empty task runs after all queued events, so closing the wizard has finished before
		// the asserts.
		onEdt(() -> {
		});
		assertNull(AnzeigeMaster.getInstance().getLicenseContent());
		assertTrue(panel.acp.getTitle().endsWith("License:no valid licence"), panel.acp.getTitle());
	}

	@Test
	void aboutShowsVersionAndCopyright() {
		command("About Point Panel Judo");
		showing(JLabel.class, l -> l.getText().contains(Version.VERSION));
		showing(JLabel.class, l -> l.getText().contains(Version.COPYRIGHT));
		// The About window is a Version instance; it is disposed so it stays out of later lookups.
		for (Window w : Window.getWindows()) {
			if (w instanceof Version) {
				onEdt(w::dispose);
			}
		}
	}
}
