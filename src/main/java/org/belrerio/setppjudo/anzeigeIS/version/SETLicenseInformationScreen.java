package org.belrerio.setppjudo.anzeigeIS.version;

import de.schlichtherle.license.LicenseContent;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.utils.GrafikDeviceUtils;
import org.belrerio.setppjudo.anzeigeIS.utils.License;

/**
 * Shows the licence state at the start: the holder and the end of the licence, or that there is
 * no valid licence and what that means. Constructing it shows it; it does not block.
 */
public class SETLicenseInformationScreen extends JDialog implements ActionListener {

	private static final long serialVersionUID = -2530983187735410219L;

	private JButton closeButton;

	/**
	 * @param parent the owner window, or null
	 */
	public SETLicenseInformationScreen(Frame parent) {

		super(parent);

		setTitle(Version.getCopyright() + " (" + License.getLicense() + ")");

		//Anzeige der Komponenten
		initComponent();

		GrafikDeviceUtils.showCentred(this, 750, 250);

	} //Konstruktor

	public void initComponent() {

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridLayout(2, 1));
		mainPanel.setBorder(new TitledBorder(null, AnzeigeResource.getResourceString("license.holder"), 0, 0, new Font("Dialog",
				Font.BOLD, 10)));
		mainPanel.add(new JLabel(AnzeigeResource.getResourceString("license.holder") + ": " + License.getLicense(), SwingConstants.CENTER));

		LicenseContent content = AnzeigeMaster.getInstance().getLicenseContent();
		if (content == null) {
			mainPanel.add(new JLabel("<html>" + AnzeigeResource.getResourceString("license.none.text") + "</html>", SwingConstants.CENTER));
		} else if (content.getNotAfter() != null) {
			mainPanel.add(new JLabel(AnzeigeResource.getResourceString("license.valid.until") + ": "
					+ DateFormat.getDateInstance().format(content.getNotAfter()), SwingConstants.CENTER));
		}

		JPanel buttonPanel = new JPanel();

		//Button: Schliessen
		closeButton = new JButton(AnzeigeResource.getResourceString("general.close"));
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton);

		add(buttonPanel, BorderLayout.SOUTH);
		add(mainPanel);

	} //initComponent

	@Override
	public void actionPerformed(ActionEvent arg0) {

		//Button: Schliessen
		if (arg0.getSource().equals(closeButton)) {
			setVisible(false);
			dispose();
		}

	} //actionPerformed

} //class SETLicenseInformationScreen
