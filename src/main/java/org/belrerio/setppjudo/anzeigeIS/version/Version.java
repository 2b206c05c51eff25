package org.belrerio.setppjudo.anzeigeIS.version;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.utils.GrafikDeviceUtils;
import org.belrerio.setppjudo.anzeigeIS.utils.License;

/**
 * The about window (version, copyright, licence); constructing it shows it. Also holds the
 * version number that VersionCheckerTask compares and the copyright text of the window titles.
 */
public class Version extends JFrame implements ActionListener {

	private static final long serialVersionUID = 4311925713880134567L;

	/** version of this program, numbers separated by dots */
	public static final String VERSION = "1.0.0";

	public static final String COPYRIGHT = "\u00a9 SET";

	private JButton closeButton;

	public Version() {

		setTitle(getCopyright() + " (" + License.getLicense() + ")");

		//Anzeige der Komponenten
		initComponent();

		GrafikDeviceUtils.showCentred(this, 450, 250);

	} //Konstruktor

	/**
	 * Version and copyright for the window titles, e.g. "v1.0.0 (c) SET".
	 */
	public static String getCopyright() {
		return "v" + VERSION + " " + COPYRIGHT;
	} //getCopyright

	public void initComponent() {

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridLayout(4, 1));
		mainPanel.setBorder(new TitledBorder(null, AnzeigeResource.getResourceString("main.menu.help.about") + " Point Panel Judo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
				Font.BOLD, 10)));
		mainPanel.add(new JLabel("SET Point Panel Judo", SwingConstants.CENTER));
		mainPanel.add(new JLabel(AnzeigeResource.getResourceString("about.version") + ": " + VERSION, SwingConstants.CENTER));
		mainPanel.add(new JLabel(COPYRIGHT, SwingConstants.CENTER));
		mainPanel.add(new JLabel(AnzeigeResource.getResourceString("license.holder") + ": " + License.getLicense(), SwingConstants.CENTER));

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

} //class Version
