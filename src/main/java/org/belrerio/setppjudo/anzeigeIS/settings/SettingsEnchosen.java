/*
 * Opens a settings window for the enchosen period, with a seconds field, set and reset buttons,
 * and a checkbox for keeping points and penalties. The constructor centres the frame, loads the
 * icon, builds the controls through initComponent and shows the window, so creating the object is
 * the only call a caller makes. Every control writes its setting through AnzeigePropertiesHelper
 * and saves at once. The close button therefore only hides and disposes the frame.
 */
package org.belrerio.setppjudo.anzeigeIS.settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.utils.FehlerFenster;
import org.belrerio.setppjudo.anzeigeIS.utils.GrafikDeviceUtils;
import org.belrerio.setppjudo.anzeigeIS.utils.License;
import org.belrerio.setppjudo.anzeigeIS.version.Version;

public class SettingsEnchosen extends JFrame implements ActionListener {

	private static final long serialVersionUID = -1003801023381257450L;
	
	private JPanel mainPanel;
	private JPanel buttonPanel;
	
	private JButton closeButton;
	
	private JTextField secondsField;
	
	private JCheckBox keepPointsBox;
	
	public SettingsEnchosen() {
		
		setTitle(Version.getCopyright() + " (" + License.getLicense() + ")");

		Dimension screenSize = GrafikDeviceUtils.getDefaultScreenSize();
		int width = 750;
		int height = 300;

		// The window is centred on the default screen. For example, on a 1920x1080 screen it is
		// placed at x = (1920-750)/2 = 585 and y = (1080-300)/2 = 390.
		setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
		
		// Logo
		Image img = getToolkit().getImage("images/setlogo.png");
		// MediaTracker blocks until the logo has loaded, so setIconImage receives a finished
		// image. If the wait is interrupted, the icon is set anyway.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(img, 0);
		try {
			mt.waitForAll();
		} catch (InterruptedException e1) {}
		this.setIconImage(img);
		
		//Anzeige der Komponenten
		initComponent();
		
		//Fenster schliessen
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				setVisible(false);
	  			dispose();
			}

		});
		
		//Sichtbar machen
		setVisible(true);
		
	} //Konstruktor
	
	public void initComponent() {
		
		mainPanel = new JPanel();
		mainPanel.setLayout(new GridLayout(1, 1));
		
		final JPanel jpenchosen = new JPanel();
		jpenchosen.setLayout(new GridLayout(2, 1));
		jpenchosen.setBorder(new TitledBorder(null, "Enchosen " + AnzeigeResource.getResourceString("system.settings"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
      		    Font.BOLD, 10)));

		secondsField = new JTextField(10);
		secondsField.setText("");
		JLabel lsecondstext = new JLabel(AnzeigeResource.getResourceString("fight.time.seconds"));
		JButton bsettime = new JButton(AnzeigeResource.getResourceString("general.set"));
		bsettime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					// Only whole numbers above zero are stored. For example, " 90 " is trimmed and
					// saved as "90". Input such as "0", "-5", "1.5" or an empty field opens the
					// error window and leaves the stored value unchanged.
					int seconds = Integer.parseInt(secondsField.getText().trim());
					if (seconds > 0) {
						AnzeigePropertiesHelper.setPpisenchosentimecustom(seconds + "");
						AnzeigePropertiesHelper.saveAnzeigeProps();
					} else {
						new FehlerFenster(AnzeigeResource.getResourceString("enchosen.custom.time.error"));
					}
				} catch (Exception e) {
					new FehlerFenster(AnzeigeResource.getResourceString("enchosen.custom.time.error"));
				}
			} //actionPerformed
		});
		JButton bresettime = new JButton(AnzeigeResource.getResourceString("general.reset"));
		bresettime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					// Storing "" makes loadValues treat the time as not custom. The field is set
					// to 120 to match what loadValues would show.
					AnzeigePropertiesHelper.setPpisenchosentimecustom("");
					AnzeigePropertiesHelper.saveAnzeigeProps();
					secondsField.setText("120");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} //actionPerformed
		});
		keepPointsBox = new JCheckBox(AnzeigeResource.getResourceString("enchosen.keep.points.penalties"));
		keepPointsBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					
					// The box stores "true" when ticked and "" when cleared. These are the two
					// values that loadValues checks.
					if (keepPointsBox.isSelected()) {
						AnzeigePropertiesHelper.setPpisenchosenkeeppointspenalties("true");
						AnzeigePropertiesHelper.saveAnzeigeProps();
					} else {
						AnzeigePropertiesHelper.setPpisenchosenkeeppointspenalties("");
						AnzeigePropertiesHelper.saveAnzeigeProps();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			} //actionPerformed
		});		
		
		final JPanel penchosentime = new JPanel();
		penchosentime.add(lsecondstext);
		penchosentime.add(secondsField);
		penchosentime.add(bsettime);
		penchosentime.add(bresettime);
		jpenchosen.add(penchosentime);
		final JPanel penchosenkeep = new JPanel();
		penchosenkeep.add(keepPointsBox);
		jpenchosen.add(penchosenkeep);
		
		mainPanel.add(jpenchosen);
		// This call must come after secondsField and keepPointsBox are created, because it fills
		// them.
		loadValues();
		
		buttonPanel = new JPanel();
		
		//Button: Schliessen
		closeButton = new JButton(AnzeigeResource.getResourceString("general.close"));
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton);
		
		add(buttonPanel, BorderLayout.SOUTH);
		add(mainPanel);
		
	} //initComponent
	
	private void loadValues() {

		// An empty stored value means no custom time, and the field then shows the default of 120
		// seconds.
		if (!AnzeigePropertiesHelper.getPpisenchosentimecustom().equals("")) {
			secondsField.setText(AnzeigePropertiesHelper.getPpisenchosentimecustom());
		} else {
			secondsField.setText("120");
		}
		
		// Only the exact text "true" ticks the box. Any other value leaves the box unticked, which
		// is a new JCheckBox's initial state.
		if (AnzeigePropertiesHelper.getPpisenchosenkeeppointspenalties().equals("true")) {
			keepPointsBox.setSelected(true);
		}
		
	} //loadValues
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		
		// Only closeButton is registered with this listener. The other controls use their own
		// anonymous listeners.
		Object source = arg0.getSource();
		
		//Button: Schliessen
		if (source.equals(closeButton)) {
			//Frame deaktivieren und Objekt loeschen
			setVisible(false);
			dispose();
		} 
		
	} //actionPerformed
	
} //class SettingsEnchosen
