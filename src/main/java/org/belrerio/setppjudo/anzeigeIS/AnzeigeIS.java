package org.belrerio.setppjudo.anzeigeIS;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.components.AKAComponent;
import org.belrerio.setppjudo.anzeigeIS.components.AOComponent;
import org.belrerio.setppjudo.anzeigeIS.components.ClockComponent;
import org.belrerio.setppjudo.anzeigeIS.components.MatchRoundComponent;
import org.belrerio.setppjudo.anzeigeIS.components.SanktionsAKAComponent;
import org.belrerio.setppjudo.anzeigeIS.components.SanktionsAOComponent;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.utils.License;
import org.belrerio.setppjudo.anzeigeIS.version.Version;

/**
 * The scoreboard: names with flags, category and match numbers, the points and penalty cards of
 * both sides, the match clock, the rounds (with the osaekomi row) and the logo. The main display
 * is a window of its own; the small copy (mode 0) is drawn inside a panel of the control panel and
 * is the one instance whose components log and answer the events.
 */
public class AnzeigeIS extends JFrame implements IAnzeigeEventListener {

	private static final long serialVersionUID = 5937140627542186430L;

	private int mode;
	private String title;
	private boolean logging;
	private AnzeigeControllerIS acontrol;
	private JPanel host;

	private Color background;
	private int nameFontSize;

	private AKAComponent akacomp;
	private AOComponent aocomp;
	private SanktionsAKAComponent sanktionsaka;
	private SanktionsAOComponent sanktionsao;
	private ClockComponent clock;
	private MatchRoundComponent matchroundcomp;

	private JPanel content = new JPanel(new BorderLayout());
	private JPanel sides = new JPanel(new GridLayout(1, 2));
	private JPanel akaside;
	private JPanel aoside;
	private boolean akaonright = false;

	private JLabel aka = new JLabel();
	private JLabel ao = new JLabel();
	private JLabel akaname = new JLabel();
	private JLabel aoname = new JLabel();
	private JLabel akanr = new JLabel();
	private JLabel aonr = new JLabel();
	private JLabel category = new JLabel("", SwingConstants.CENTER);
	private JLabel matchid = new JLabel();
	private JLabel logo = new JLabel();

	/**
	 * The main display: a window of its own in the size of the mode's resolution, shown at once.
	 */
	public AnzeigeIS(AnzeigeControllerIS acontrol, int mode, String title, boolean logging) {
		this(acontrol, mode, title, logging, null);
	} //Konstruktor

	/**
	 * With a host panel the display is drawn inside that panel instead of a window of its own.
	 */
	public AnzeigeIS(AnzeigeControllerIS acontrol, int mode, String title, boolean logging, JPanel host) {

		this.acontrol = acontrol;
		this.mode = mode;
		this.title = title;
		this.logging = logging;
		this.host = host;

		initComponents();
		registerPanel();

		if (host == null) {
			setWindowTitle();
			setIconImage(getToolkit().getImage("images/setlogo.png"));
			String[] resolution = MainConstants.DISPLAY_LABELS[mode - 1].split("x");
			setSize(Integer.parseInt(resolution[0].trim()), Integer.parseInt(resolution[1].trim()));
			add(content);
			setVisible(true);
		} else {
			content.setPreferredSize(new Dimension(470, 300));
			host.add(content);
			host.revalidate();
		}

	} //Konstruktor

	private void initComponents() {

		if ("black".equals(AnzeigePropertiesHelper.getBackground())) {
			background = MainConstants.BACK_COLOR;
		} else {
			background = MainConstants.BACK_COLOR_WHITE;
		}
		// The full design paints the white and the blue area behind the points; the plain design
		// and the small copy keep the background.
		boolean simple = "true".equals(AnzeigePropertiesHelper.getPpusesimpledesign()) || logging;
		Color akaColor = simple ? background : Color.WHITE;
		Color aoColor = simple ? background : MainConstants.getAOColor();
		Color akaText = simple ? nameColor() : MainConstants.AKA_COLOR_TEXT;
		Color aoText = simple ? nameColor() : Color.WHITE;

		akacomp = new AKAComponent(akaColor, mode, acontrol, logging);
		aocomp = new AOComponent(aoColor, mode, acontrol, logging);
		sanktionsaka = new SanktionsAKAComponent(akaColor, mode, acontrol, logging);
		sanktionsao = new SanktionsAOComponent(aoColor, mode, acontrol, logging);
		clock = new ClockComponent(background, mode, acontrol, logging);
		matchroundcomp = new MatchRoundComponent(background, mode, acontrol, logging);

		Font textFont = MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode];
		try {
			nameFontSize = mode == 0 ? 14 : Integer.parseInt(AnzeigePropertiesHelper.getFontsizenames());
		} catch (NumberFormatException e) {
			nameFontSize = "false".equals(AnzeigePropertiesHelper.getPpfixedtext()) ? 50 : 20;
		}

		akaside = side(akaColor, akaText, aka, akaname, akanr, akacomp, sanktionsaka);
		aoside = side(aoColor, aoText, ao, aoname, aonr, aocomp, sanktionsao);
		arrangeSides();

		JPanel info = new JPanel(new BorderLayout());
		info.setBackground(background);
		category.setFont(textFont);
		category.setForeground(nameColor());
		matchid.setFont(textFont);
		matchid.setForeground(nameColor());
		info.add(logo, BorderLayout.WEST);
		info.add(category, BorderLayout.CENTER);
		info.add(matchid, BorderLayout.EAST);
		showLogo();

		matchroundcomp.setBackground(background);
		// The rounds, or the osaekomi row in their place, take the whole width below the clock.
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.setBackground(background);
		bottom.add(clock, BorderLayout.CENTER);
		bottom.add(matchroundcomp, BorderLayout.SOUTH);

		content.setBackground(background);
		content.add(info, BorderLayout.NORTH);
		content.add(sides, BorderLayout.CENTER);
		content.add(bottom, BorderLayout.SOUTH);

	} //initComponents

	/**
	 * One fighter's area: flag and name with the match number above, points and penalty card
	 * below.
	 */
	private JPanel side(Color color, Color textColor, JLabel flag, JLabel name, JLabel nr, JPanel points,
			JPanel card) {
		JPanel namerow = new JPanel(new BorderLayout(10, 0));
		namerow.setOpaque(false);
		for (JLabel label : new JLabel[] { flag, name, nr }) {
			label.setForeground(textColor);
			label.setFont(new Font("Dialog", Font.BOLD, nameFontSize));
		}
		nr.setFont(MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode]);
		namerow.add(flag, BorderLayout.WEST);
		namerow.add(name, BorderLayout.CENTER);
		namerow.add(nr, BorderLayout.EAST);
		name.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				fitName(name);
			}
		});

		int cardheight = MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 20;
		card.setPreferredSize(new Dimension(cardheight * 3 / 4, cardheight));
		JPanel cardplace = new JPanel(new GridBagLayout());
		cardplace.setOpaque(false);
		cardplace.add(card);

		JPanel side = new JPanel(new BorderLayout());
		side.setBackground(color);
		side.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		side.add(namerow, BorderLayout.NORTH);
		side.add(points, BorderLayout.CENTER);
		side.add(cardplace, BorderLayout.EAST);
		return side;
	} //side

	private Color nameColor() {
		return MainConstants.BACK_COLOR.equals(background) ? MainConstants.NAME_COLOR : MainConstants.NAME_COLOR_WHITE;
	} //nameColor

	private void arrangeSides() {
		sides.removeAll();
		sides.add(akaonright ? aoside : akaside);
		sides.add(akaonright ? akaside : aoside);
		sides.revalidate();
		sides.repaint();
		matchroundcomp.setAkaonright(akaonright);
		matchroundcomp.updateRoundsAddLabelRound();
	} //arrangeSides

	@Override
	public void registerPanel() {
		acontrol.getListeners(mode).add(this);
	} //registerPanel

	@Override
	public void update(int event, String message) {

		if (event == 0 && !clock.isRunningTrue()) {
			new Thread(clock, "Clock" + mode).start();
		}

		if (event == 1) {
			clock.stopClock();
		}

		if (event == 92) {
			setNames("", "", "");
		}

		// 97 swaps all, 98 the main display, 116 the control panel with its small copy.
		if (event == 97 || (event == 98 && host == null) || (event == 116 && host != null)) {
			akaonright = !akaonright;
			arrangeSides();
		}

		if (event == 142) {
			showLogo();
		}

		if (!logging) {
			return;
		}

		if (event == 41) {
			int akapoints = getAkaPoints();
			int aopoints = getAoPoints();
			acontrol.notifyListeners(akapoints >= aopoints ? 144 : 145, "");
			acontrol.notifyListeners(aopoints >= akapoints ? 146 : 147, "");
			// In golden score the first score decides the match.
			if (AnzeigeMaster.getInstance().isGoldenScore() && akapoints != aopoints && clock.isRunningTrue()) {
				acontrol.notifyListeners(148, "");
			}
		}

		if (event == 42 || event == 45) {
			playWarnSound();
		}

		if (event == 131) {
			AnzeigeMaster.getInstance().setGoldenScore(true);
			if (!"true".equals(AnzeigePropertiesHelper.getPpisenchosenkeeppointspenalties())) {
				acontrol.notifyListeners(5, "");
				acontrol.notifyListeners(8, "");
				for (int[] sanction : MainConstants.SANCTION_EVENTS) {
					acontrol.notifyListeners(sanction[1], "");
				}
			}
			// The golden score clock counts up from zero.
			acontrol.setLasttime(0);
			acontrol.notifyListeners(132, "Golden Score start");
			acontrol.notifyListeners(41, "");
		}

		if (event == 133) {
			AnzeigeMaster.getInstance().setGoldenScore(false);
			acontrol.notifyListeners(134, "Golden Score end");
		}

	} //update

	/**
	 * Plays the file named by warnsound, else the shipped sound; fails quietly without a sound
	 * device.
	 */
	private void playWarnSound() {
		try {
			String warnsound = AnzeigePropertiesHelper.getWarnsound();
			AudioInputStream stream = warnsound == null || warnsound.trim().equals("")
					? AudioSystem.getAudioInputStream(getClass().getResource("/sounds/warn.wav"))
					: AudioSystem.getAudioInputStream(new File(warnsound.trim()));
			Clip clip = AudioSystem.getClip();
			clip.open(stream);
			clip.start();
		} catch (Exception e) {
			System.out.println("Warning sound not played: " + e);
		}
	} //playWarnSound

	private void showLogo() {
		String path = AnzeigePropertiesHelper.getPplogo();
		if (path == null || path.trim().equals("")) {
			logo.setIcon(null);
		} else {
			Image image = new ImageIcon(path.trim()).getImage();
			int height = MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode].getSize() * 2;
			logo.setIcon(new ImageIcon(image.getScaledInstance(-1, height, Image.SCALE_SMOOTH)));
		}
		logo.revalidate();
	} //showLogo

	/**
	 * Shows the name; unless ppfixedtext is "true" the font shrinks until the name fits.
	 */
	private void fitName(JLabel name) {
		int size = nameFontSize;
		String text = name.getText().replaceAll("<[^>]*>", " ");
		if (!"true".equals(AnzeigePropertiesHelper.getPpfixedtext()) && name.getWidth() > 0) {
			while (size > 8 && name.getFontMetrics(name.getFont().deriveFont((float) size)).stringWidth(text) > name.getWidth()) {
				size--;
			}
		}
		name.setFont(name.getFont().deriveFont((float) size));
	} //fitName

	private void showName(JLabel name, String text) {
		name.setText(text.contains("\n") ? "<html>" + text.replace("\n", "<br>") + "</html>" : text);
		fitName(name);
	} //showName

	public void setNames(String akaName, String aoName, String categoryName) {
		showName(akaname, akaName);
		showName(aoname, aoName);
		category.setText(categoryName);
	} //setNames

	public void setNameFontSize(int size) {
		nameFontSize = size;
		fitName(akaname);
		fitName(aoname);
	} //setNameFontSize

	public void setAkanr(int nr) {
		akanr.setText("" + nr);
	} //setAkanr

	public void setAonr(int nr) {
		aonr.setText("" + nr);
	} //setAonr

	public void setMatchid(String id) {
		matchid.setText(id);
	} //setMatchid

	public void setFlagAka(String natkurz) {
		showFlag(aka, natkurz);
	} //setFlagAka

	public void setFlagAo(String natkurz) {
		showFlag(ao, natkurz);
	} //setFlagAo

	/**
	 * Shows the flag of the nation, or its code when ppcountrycodenoflag is "true".
	 */
	private void showFlag(JLabel label, String natkurz) {
		if ("true".equals(AnzeigePropertiesHelper.getPpcountrycodenoflag())) {
			label.setIcon(null);
			label.setText(natkurz);
		} else {
			Image flag = new ImageIcon("images/flags/" + natkurz + ".gif").getImage();
			int height = label.getFont().getSize();
			label.setIcon(new ImageIcon(flag.getScaledInstance(height * 3 / 2, height, Image.SCALE_SMOOTH)));
			label.setText("");
		}
	} //showFlag

	public void setAkaText(String text) {
		aka.setIcon(null);
		aka.setText(text);
	} //setAkaText

	public void setAoText(String text) {
		ao.setIcon(null);
		ao.setText(text);
	} //setAoText

	public JLabel getAka() {
		return aka;
	} //getAka

	public JLabel getAo() {
		return ao;
	} //getAo

	public ClockComponent getClock() {
		return clock;
	} //getClock

	public MatchRoundComponent getMatchroundcomp() {
		return matchroundcomp;
	} //getMatchroundcomp

	public AKAComponent getAkacomp() {
		return akacomp;
	} //getAkacomp

	public AOComponent getAocomp() {
		return aocomp;
	} //getAocomp

	public int getAkaPoints() {
		return akacomp.getPoints();
	} //getAkaPoints

	public int getAoPoints() {
		return aocomp.getPoints();
	} //getAoPoints

	public int getAkaPointsDraw() {
		return akacomp.getPointsDraw();
	} //getAkaPointsDraw

	public int getAoPointsDraw() {
		return aocomp.getPointsDraw();
	} //getAoPointsDraw

	public void setWindowTitle() {
		setTitle(title + " " + Version.getCopyright() + " License:" + License.getLicense());
	} //setWindowTitle

	/**
	 * Reduced display like the reduced control panel: no ippon and no penalty cards.
	 */
	public void makeSimpleUI() {
		akacomp.makeSimpleUI();
		aocomp.makeSimpleUI();
		sanktionsaka.setVisible(false);
		sanktionsao.setVisible(false);
	} //makeSimpleUI

	/**
	 * The small copy also leaves the controller's lists and stops its clock, since nothing removes
	 * the mode 0 lists when the displays are rebuilt. The main display is disposed to change its
	 * frame border as well, and keeps listening.
	 */
	@Override
	public void dispose() {
		if (host != null) {
			clock.stopClock();
			List<?> components = List.of(this, akacomp, aocomp, sanktionsaka, sanktionsao, matchroundcomp,
					matchroundcomp.getOsaekomiComponent());
			acontrol.getListeners(mode).removeAll(components);
			acontrol.getListenersImp(mode).remove(clock);
		}
		super.dispose();
	} //dispose

} //AnzeigeIS
