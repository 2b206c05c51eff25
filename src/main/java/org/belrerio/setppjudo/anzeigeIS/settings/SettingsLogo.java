package org.belrerio.setppjudo.anzeigeIS.settings;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.utils.GrafikDeviceUtils;
import org.belrerio.setppjudo.anzeigeIS.utils.License;
import org.belrerio.setppjudo.anzeigeIS.version.Version;

/**
 * Window for the logo of the main display; choosing or clearing the image saves pplogo at once and
 * sends event 142 with the new path ("" when cleared), the close button only hides the window.
 */
public class SettingsLogo extends JFrame implements ActionListener {

	private static final long serialVersionUID = 2846013759720365416L;

	private AnzeigeControllerIS acontrol;

	private JPanel mainPanel;
	private JPanel buttonPanel;

	private JButton closeButton;

	private JTextField logoField;

	public SettingsLogo(AnzeigeControllerIS acontrol) {

		this.acontrol = acontrol;

		setTitle(Version.getCopyright() + " (" + License.getLicense() + ")");

		//Anzeige der Komponenten
		initComponent();

		GrafikDeviceUtils.showCentred(this, 750, 300);

	} //Konstruktor

	public void initComponent() {

		mainPanel = new JPanel();
		mainPanel.setLayout(new GridLayout(1, 1));

		final JPanel jplogo = new JPanel();
		jplogo.setLayout(new GridLayout(2, 1));
		jplogo.setBorder(new TitledBorder(null, "Logo " + AnzeigeResource.getResourceString("system.settings"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
      		    Font.BOLD, 10)));

		logoField = new JTextField(40);
		logoField.setEditable(false);
		JButton bchoose = new JButton(AnzeigeResource.getResourceString("logo.choose"));
		bchoose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileFilter(new FileNameExtensionFilter(AnzeigeResource.getResourceString("logo.images"),
						"png", "jpg", "jpeg", "gif"));
				// A cancelled chooser leaves the logo unchanged.
				if (chooser.showOpenDialog(SettingsLogo.this) == JFileChooser.APPROVE_OPTION) {
					saveLogo(chooser.getSelectedFile().getAbsolutePath());
				}
			} //actionPerformed
		});
		JButton bclear = new JButton(AnzeigeResource.getResourceString("general.clear"));
		bclear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				saveLogo("");
			} //actionPerformed
		});

		final JPanel plogofile = new JPanel();
		plogofile.add(logoField);
		jplogo.add(plogofile);
		final JPanel plogobuttons = new JPanel();
		plogobuttons.add(bchoose);
		plogobuttons.add(bclear);
		jplogo.add(plogobuttons);

		mainPanel.add(jplogo);
		loadValues();

		buttonPanel = new JPanel();

		//Button: Schliessen
		closeButton = new JButton(AnzeigeResource.getResourceString("general.close"));
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton);

		add(buttonPanel, BorderLayout.SOUTH);
		add(mainPanel);

	} //initComponent

	/**
	 * Saves the path ("" for no logo) and tells the displays with event 142.
	 */
	private void saveLogo(String path) {

		AnzeigePropertiesHelper.setPplogo(path);
		AnzeigePropertiesHelper.saveAnzeigeProps();
		logoField.setText(path);
		acontrol.notifyListeners(142, path);

	} //saveLogo

	/**
	 * getPplogo returns null for a missing key; the field then stays empty.
	 */
	private void loadValues() {

		logoField.setText(AnzeigePropertiesHelper.getPplogo());

	} //loadValues

	@Override
	public void actionPerformed(ActionEvent arg0) {

		Object source = arg0.getSource();

		//Button: Schliessen
		if (source.equals(closeButton)) {
			//Frame deaktivieren und Objekt loeschen
			setVisible(false);
			dispose();
		}

	} //actionPerformed

} //class SettingsLogo
