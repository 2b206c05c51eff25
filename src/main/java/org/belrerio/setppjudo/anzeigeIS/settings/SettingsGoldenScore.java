/*
 * Opens a settings window for the golden score time, with a seconds field and set and reset
 * buttons. It follows the same build order as the enchosen window: the constructor centres the
 * frame, loads the icon, calls initComponent and shows the window. The stored value is read into
 * the field through loadValues. Each button writes through AnzeigePropertiesHelper and saves
 * immediately, so closing the window needs no further save.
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

public class SettingsGoldenScore extends JFrame implements ActionListener {

	private static final long serialVersionUID = -1003801023381257450L;
	
	private JPanel mainPanel;
	private JPanel buttonPanel;
	
	private JButton closeButton;
	
	private JTextField secondsField;
	
	public SettingsGoldenScore() {
		
		setTitle(Version.getCopyright() + " (" + License.getLicense() + ")");

		Dimension screenSize = GrafikDeviceUtils.getDefaultScreenSize();
		int width = 750;
		int height = 300;

		// The same centring rule as the enchosen window applies: half of the free screen space is
		// used on each side of the 750x300 frame.
		setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
		
		// Logo
		Image img = getToolkit().getImage("images/setlogo.png");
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
		
		final JPanel jpgoldenscore = new JPanel();
		jpgoldenscore.setLayout(new GridLayout(2, 1));
		jpgoldenscore.setBorder(new TitledBorder(null, "Golden Score Time " + AnzeigeResource.getResourceString("system.settings"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
      		    Font.BOLD, 10)));

		secondsField = new JTextField(10);
		secondsField.setText("");
		// If no bundle contains this key, AnzeigeResource returns the key itself, so the label
		// then reads "Golden Score Time".
		JLabel lsecondstext = new JLabel(AnzeigeResource.getResourceString("Golden Score Time"));
		JButton bsettime = new JButton(AnzeigeResource.getResourceString("general.set"));
		bsettime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					// Only whole numbers above zero are saved; for example, "45" is stored as
					// "45". Anything else opens the error window with the enchosen error text and
					// leaves the stored value unchanged.
					int seconds = Integer.parseInt(secondsField.getText().trim());
					if (seconds > 0) {
						AnzeigePropertiesHelper.setPpjudogoldenscoretime(seconds + "");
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
					// Unlike the enchosen reset, this clears the field instead of showing a
					// default. An empty stored value means no golden score time is set.
					AnzeigePropertiesHelper.setPpjudogoldenscoretime("");
					AnzeigePropertiesHelper.saveAnzeigeProps();
					secondsField.setText("");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} //actionPerformed
		});
		
		final JPanel pgoldenscoretime = new JPanel();
		pgoldenscoretime.add(lsecondstext);
		pgoldenscoretime.add(secondsField);
		pgoldenscoretime.add(bsettime);
		pgoldenscoretime.add(bresettime);
		jpgoldenscore.add(pgoldenscoretime);
		
		mainPanel.add(jpgoldenscore);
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

		// The getter turns a missing key into "", so this comparison works even if the key was
		// never written. The field shows the stored seconds or stays empty.
		if (!AnzeigePropertiesHelper.getPpjudogoldenscoretime().equals("")) {
			secondsField.setText(AnzeigePropertiesHelper.getPpjudogoldenscoretime());
		} else {
			secondsField.setText("");
		}
		
	} //loadValues
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		
		// Only closeButton is registered with this listener. The set and reset buttons use their
		// own listeners.
		Object source = arg0.getSource();
		
		//Button: Schliessen
		if (source.equals(closeButton)) {
			//Frame deaktivieren und Objekt loeschen
			setVisible(false);
			dispose();
		} 
		
	} //actionPerformed
	
} //class SettingsGoldenScore
