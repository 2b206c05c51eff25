/*
 * Shows one side's sanction state as a card image on a score display panel, driven by numbered
 * signals from the controller. The constructor picks the text color, styles the labels, adds the
 * image panel and registers with the controller for its display mode. Each update call recolors
 * one sanction label for an added or removed sanction. getSanctions then reads those label
 * backgrounds back to find the highest active level, which selects the yellow, double yellow or
 * red card image. Label backgrounds are the only record of which sanctions are active, and reset
 * returns them all to the panel background and clears the image.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXImagePanel;
import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.circlejabel.JCircleLabel;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

/**
 *
 * <p>
 * Title: SanktionsAKAComponent
 * </p>
 *
 * <p>
 * Description: Displays sanctions and AKA.
 * </p>
 *
 */
public class SanktionsAKAComponent extends JPanel implements IAnzeigeEventListener {
	private static final long serialVersionUID = -1295753154920288726L;
	/**
	 * The default of 3 is always replaced by the constructor argument; the value indexes both font
	 * arrays in MainConstants and the controller's listener lists.
	 */
	private int displayMode = 3;

	/**
	 * Foreground given to any label whose sanction is active, both for the highlighted first and
	 * second levels and for the red third to fifth levels.
	 */
	private Color activeColor = MainConstants.SANKTIONS_COLOR_ACTIVE;
	/**
	 * Background that marks the first and second sanctions as active; getSanctions compares
	 * against this same field, so marking and detection stay in step if it is changed.
	 */
	private Color highlightColor = Color.YELLOW;
	private Color textColor = MainConstants.SANKTIONS_COLOR;
	/**
	 * Idle background for every label. getSanctions counts a label as active only when its
	 * background is red or the highlight color, so this color must differ from both, or an idle
	 * label would read as an active sanction.
	 */
	private Color backgroundColor;

	private JCircleLabel penaltyLabel = new JCircleLabel(" " + //$NON-NLS-1$
			AnzeigeResource.getResourceString("general.penalty.short") + ":  "); //$NON-NLS-1$ //$NON-NLS-2$

	private JCircleLabel firstSanctionLabel = new JCircleLabel(
			MainConstants.get1SanctionTextShort());

	private JCircleLabel secondSanctionLabel = new JCircleLabel(
			MainConstants.get2SanctionTextShort());

	private JCircleLabel thirdSanctionLabel = new JCircleLabel(
			MainConstants.get3SanctionTextShort());

	private JCircleLabel fourthSanctionLabel = new JCircleLabel(
			MainConstants.get4SanctionTextShort());

	private JCircleLabel fifthSanctionLabel = new JCircleLabel(
			MainConstants.get5SanctionTextShort());

	/**
	 * Starts with the fourth sanction text and is never read by getSanctions; update turns it red
	 * whenever the highest active level is the third or above.
	 */
	private JCircleLabel akaSanctionLabel = new JCircleLabel(
			MainConstants.get4SanctionTextShort());

	private JCircleLabel jogaiLabel = new JCircleLabel(" " + //$NON-NLS-1$
			AnzeigeResource.getResourceString("general.jogai.short") + ":  "); //$NON-NLS-1$ //$NON-NLS-2$

	private JCircleLabel secondaryFirstLabel = new JCircleLabel(
			MainConstants.get1SanctionTextShort());

	private JCircleLabel secondarySecondLabel = new JCircleLabel(
			MainConstants.get2SanctionTextShort());

	private JCircleLabel secondaryThirdLabel = new JCircleLabel(
			MainConstants.get3SanctionTextShort());

	private JCircleLabel secondaryFourthLabel = new JCircleLabel(
			MainConstants.get4SanctionTextShort());

	private AnzeigeControllerIS controller;

	private boolean loggingEnabled;

	// **************************************************************
	// Konstruktoren
	// **************************************************************

	/**
	 * Creates a new Instance of SanktionsAKAComponent
	 */
	public SanktionsAKAComponent(Color background, int displayMode,
			AnzeigeControllerIS controller, boolean loggingEnabled) {
		// All fields must be set before the calls below, because checkBackground, initComponent
		// and registerPanel read them. checkBackground runs before initComponent so the labels are
		// styled with the right textColor.
		this.backgroundColor = background;
		this.displayMode = displayMode;
		this.controller = controller;

		this.loggingEnabled = loggingEnabled;

		// set Layout
		setLayout(new GridLayout(1, 1));

		// choose the sanction text color depending on the background setting
		checkBackground();

		// Set bottom Panel
		setOpaque(true);
		setBackground(backgroundColor);

		// create Components and add to Panel
		initComponent();

		// Panel registrieren
		registerPanel();
	}

	/**
	 * Sets the sanction text color depending on the configured background.
	 */
	public void checkBackground() {
		// Any configured value other than exactly "black" selects the black sanction color, for
		// example "white" or "blue"; only "black" keeps the normal sanction color. A later call
		// changes only the field, and the labels pick it up on the next reset.
		if (!AnzeigePropertiesHelper.getBackground().equals("black")) { //$NON-NLS-1$
			textColor = MainConstants.SANKTIONS_COLOR_BLACK;
		} else {
			textColor = MainConstants.SANKTIONS_COLOR;
		}
	}

	@Override
	public void registerPanel() {
		// Registers under this display mode; displayMode must be a valid index for the
		// controller's listener lists and for the font arrays in MainConstants.
		controller.getListeners(displayMode).add(this);
	}

	/**
	 * initiates the Component
	 */
	public void initComponent() {
		// One row of three cells by default; the simple-design or logging branch below replaces
		// this with a three by three grid.
		JPanel sanctionPanel = new JPanel();
		sanctionPanel.setBackground(backgroundColor);
		sanctionPanel.setLayout(new GridLayout(1, 3, 10, 10));

		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") //$NON-NLS-1$
				|| loggingEnabled) {
			// In the three by three grid, the empty labels added before and after the sanction
			// labels fill the top and bottom rows, so the sanction labels sit in the middle row.
			sanctionPanel.setLayout(new GridLayout(3, 3, 10, 10));
		}

		// Set fonts
		penaltyLabel.setFont(getBigFont(displayMode));
		// An out-of-range displayMode makes these array lookups throw, and it happens here during
		// construction, before registerPanel runs.
		firstSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		secondSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		thirdSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		fourthSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		fifthSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		jogaiLabel.setFont(getBigFont(displayMode));

		secondaryFirstLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondarySecondLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondaryThirdLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondaryFourthLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		// Set foreground colors
		penaltyLabel.setForeground(MainConstants.getAKAColor());
		// textColor was chosen by checkBackground in the constructor, so every sanction starts in
		// its inactive color.
		firstSanctionLabel.setForeground(textColor);

		secondSanctionLabel.setForeground(textColor);
		thirdSanctionLabel.setForeground(textColor);
		fourthSanctionLabel.setForeground(textColor);
		fifthSanctionLabel.setForeground(textColor);

		jogaiLabel.setForeground(MainConstants.getAKAColor());
		secondaryFirstLabel.setForeground(textColor);
		secondarySecondLabel.setForeground(textColor);
		secondaryThirdLabel.setForeground(textColor);
		secondaryFourthLabel.setForeground(textColor);

		// Set label alignment
		penaltyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);

		secondSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		thirdSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fourthSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fifthSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);

		jogaiLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryFirstLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondarySecondLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryThirdLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryFourthLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// use the panel background color
		penaltyLabel.setBackground(backgroundColor);
		// This background is the inactive state that getSanctions recognises, so every label
		// starts as not active and getSanctions returns an empty string until a signal arrives.
		firstSanctionLabel.setBackground(backgroundColor);
		secondSanctionLabel.setBackground(backgroundColor);
		thirdSanctionLabel.setBackground(backgroundColor);
		fourthSanctionLabel.setBackground(backgroundColor);
		fifthSanctionLabel.setBackground(backgroundColor);
		jogaiLabel.setBackground(backgroundColor);
		secondaryFirstLabel.setBackground(backgroundColor);
		secondarySecondLabel.setBackground(backgroundColor);
		secondaryThirdLabel.setBackground(backgroundColor);
		secondaryFourthLabel.setBackground(backgroundColor);

		// make labels transparent
		penaltyLabel.setOpaque(false);
		firstSanctionLabel.setOpaque(false);

		secondSanctionLabel.setOpaque(false);
		thirdSanctionLabel.setOpaque(false);
		fourthSanctionLabel.setOpaque(false);
		fifthSanctionLabel.setOpaque(false);

		jogaiLabel.setOpaque(false);
		secondaryFirstLabel.setOpaque(false);
		secondarySecondLabel.setOpaque(false);
		secondaryThirdLabel.setOpaque(false);
		secondaryFourthLabel.setOpaque(false);

		akaSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		akaSanctionLabel.setForeground(textColor);
		akaSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		akaSanctionLabel.setBackground(backgroundColor);
		akaSanctionLabel.setOpaque(false);

		// White backing shows around the card wherever the scaled image keeps its aspect ratio and
		// does not fill the panel.
		imagePanel.setOpaque(true);
		imagePanel.setBackground(Color.WHITE);
		
		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") //$NON-NLS-1$
				|| loggingEnabled) {
			sanctionPanel.add(new JLabel(""));
			sanctionPanel.add(new JLabel(""));
			sanctionPanel.add(new JLabel(""));
		}

		// Middle-row order is the combined label first, then the second and first sanction labels.
		sanctionPanel.add(akaSanctionLabel);

		sanctionPanel.add(secondSanctionLabel);
		sanctionPanel.add(firstSanctionLabel);

		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") //$NON-NLS-1$
				|| loggingEnabled) {
			sanctionPanel.add(new JLabel(""));
			sanctionPanel.add(new JLabel(""));
			sanctionPanel.add(new JLabel(""));
		}

		// The image panel is the only child added here, and the one-by-one GridLayout stretches it
		// over the whole component.
		add(imagePanel);
	}

	/**
	 * Repeats the styling of initComponent, so every label background returns to backgroundColor
	 * and getSanctions returns an empty string afterwards. It also reapplies textColor, which
	 * picks up a change made by a later checkBackground call.
	 */
	public void reset() {
		// Set fonts
		penaltyLabel.setFont(getBigFont(displayMode));
		firstSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		secondSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		thirdSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		fourthSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		fifthSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		jogaiLabel.setFont(getBigFont(displayMode));

		secondaryFirstLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondarySecondLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondaryThirdLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		secondaryFourthLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		// Set foreground colors
		penaltyLabel.setForeground(MainConstants.getAKAColor());
		firstSanctionLabel.setForeground(textColor);

		secondSanctionLabel.setForeground(textColor);
		thirdSanctionLabel.setForeground(textColor);
		fourthSanctionLabel.setForeground(textColor);
		fifthSanctionLabel.setForeground(textColor);

		jogaiLabel.setForeground(MainConstants.getAKAColor());
		secondaryFirstLabel.setForeground(textColor);
		secondarySecondLabel.setForeground(textColor);
		secondaryThirdLabel.setForeground(textColor);
		secondaryFourthLabel.setForeground(textColor);

		// Set label alignment
		penaltyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);

		secondSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		thirdSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fourthSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fifthSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);

		jogaiLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryFirstLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondarySecondLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryThirdLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryFourthLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// use the panel background color
		penaltyLabel.setBackground(backgroundColor);
		firstSanctionLabel.setBackground(backgroundColor);
		secondSanctionLabel.setBackground(backgroundColor);
		thirdSanctionLabel.setBackground(backgroundColor);
		fourthSanctionLabel.setBackground(backgroundColor);
		fifthSanctionLabel.setBackground(backgroundColor);
		jogaiLabel.setBackground(backgroundColor);
		secondaryFirstLabel.setBackground(backgroundColor);
		secondarySecondLabel.setBackground(backgroundColor);
		secondaryThirdLabel.setBackground(backgroundColor);
		secondaryFourthLabel.setBackground(backgroundColor);

		// make labels transparent
		penaltyLabel.setOpaque(false);
		firstSanctionLabel.setOpaque(false);

		secondSanctionLabel.setOpaque(false);
		thirdSanctionLabel.setOpaque(false);
		fourthSanctionLabel.setOpaque(false);
		fifthSanctionLabel.setOpaque(false);

		jogaiLabel.setOpaque(false);
		secondaryFirstLabel.setOpaque(false);
		secondarySecondLabel.setOpaque(false);
		secondaryThirdLabel.setOpaque(false);
		secondaryFourthLabel.setOpaque(false);

		akaSanctionLabel.setFont(
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		akaSanctionLabel.setForeground(textColor);
		akaSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		akaSanctionLabel.setBackground(backgroundColor);
		akaSanctionLabel.setOpaque(false);

		// Clears the card image, since the label state it reflected has just been cleared.
		imagePanel.setImage(null);
		
		super.repaint();
	}

	/**
	 * The signal checks are independent ifs, and the recolor steps come first. The combined label
	 * and image are then recomputed from the label state on every call, even for signal IDs that
	 * match none of the branches.
	 */
	@Override
	public void update(int signalID, String message) {
		// first sanction added
		if (signalID == 9) {
			// The first and second sanctions are marked with highlightColor, which getSanctions
			// checks for these two levels only.
			firstSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			firstSanctionLabel.setForeground(this.activeColor);
			firstSanctionLabel.setBackground(this.highlightColor);
			firstSanctionLabel.setOpaque(false);
			firstSanctionLabel.repaint();
		}

		// first sanction removed
		if (signalID == 17) {
			firstSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			// Removing restores both text and background, so getSanctions no longer counts this
			// level.
			firstSanctionLabel.setForeground(textColor);
			firstSanctionLabel.setBackground(backgroundColor);
			firstSanctionLabel.setOpaque(false);
			firstSanctionLabel.repaint();
		}

		// second sanction added
		if (signalID == 10) {
			secondSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			secondSanctionLabel.setForeground(this.activeColor);
			secondSanctionLabel.setBackground(this.highlightColor);
			secondSanctionLabel.setOpaque(false);
			secondSanctionLabel.repaint();
		}

		// second sanction removed
		if (signalID == 18) {
			secondSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			secondSanctionLabel.setForeground(textColor);
			secondSanctionLabel.setBackground(backgroundColor);
			secondSanctionLabel.setOpaque(false);
			secondSanctionLabel.repaint();
		}

		// third sanction added
		if (signalID == 11) {
			thirdSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			thirdSanctionLabel.setForeground(this.activeColor);
			// From the third level up the marker is Color.RED rather than highlightColor, matching
			// the red checks in getSanctions.
			thirdSanctionLabel.setBackground(Color.RED);
			thirdSanctionLabel.setOpaque(false);
			thirdSanctionLabel.repaint();
		}

		// third sanction removed
		if (signalID == 19) {
			thirdSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			thirdSanctionLabel.setForeground(textColor);
			thirdSanctionLabel.setBackground(backgroundColor);
			thirdSanctionLabel.setOpaque(false);
			thirdSanctionLabel.repaint();
		}

		// fourth sanction added
		if (signalID == 135) {
			fourthSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			fourthSanctionLabel.setForeground(this.activeColor);
			fourthSanctionLabel.setBackground(Color.RED);
			fourthSanctionLabel.setOpaque(false);
			fourthSanctionLabel.repaint();
		}

		// fourth sanction removed
		if (signalID == 136) {
			fourthSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			fourthSanctionLabel.setForeground(textColor);
			fourthSanctionLabel.setBackground(backgroundColor);
			fourthSanctionLabel.setOpaque(false);
			fourthSanctionLabel.repaint();
		}

		// fifth sanction added
		if (signalID == 12) {
			fifthSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			fifthSanctionLabel.setForeground(this.activeColor);
			fifthSanctionLabel.setBackground(Color.RED);
			fifthSanctionLabel.setOpaque(false);
			fifthSanctionLabel.repaint();
		}

		// fifth sanction removed
		if (signalID == 20) {
			fifthSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			fifthSanctionLabel.setForeground(textColor);
			fifthSanctionLabel.setBackground(backgroundColor);
			fifthSanctionLabel.setOpaque(false);
			fifthSanctionLabel.repaint();
		}

		// Example: after signals 9 and 11, the third label is red, so getSanctions returns the
		// third sanction text and the combined label turns red. After signal 19 removes it, the
		// first label is still highlighted, so the label goes back to textColor.
		if (getSanctions().equals(MainConstants.get5SanctionTextShort())
				|| getSanctions().equals(MainConstants.get4SanctionTextShort())
				|| getSanctions().equals(MainConstants.get3SanctionTextShort())) {
			akaSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			akaSanctionLabel.setForeground(activeColor);
			akaSanctionLabel.setBackground(Color.RED);
			akaSanctionLabel.setOpaque(false);
			akaSanctionLabel.repaint();
		} else {
			akaSanctionLabel.setFont(
					MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			akaSanctionLabel.setForeground(textColor);
			akaSanctionLabel.setBackground(backgroundColor);
			akaSanctionLabel.setOpaque(false);
			akaSanctionLabel.repaint();
		}

		// Example: after signals 9 and 10, the fifth, fourth and third backgrounds are not red and
		// the second is highlighted, so getSanctions returns the second sanction text and yc2.png
		// is shown. A later signal 11 switches the card to rc.png.
		if (getSanctions().equals(MainConstants.get5SanctionTextShort())
				|| getSanctions().equals(MainConstants.get4SanctionTextShort())
				|| getSanctions().equals(MainConstants.get3SanctionTextShort())) {
			// Paths are passed to Toolkit.getImage as file names, so they resolve against the
			// process working directory.
			setImage("images/rc.png");
		} else if (getSanctions().equals(MainConstants.get2SanctionTextShort())) {
			setImage("images/yc2.png");
		} else if (getSanctions().equals(MainConstants.get1SanctionTextShort())) {
			setImage("images/yc.png");
		} else {
			// No active sanction leaves the panel showing only its white background.
			imagePanel.setImage(null);
		}
		// reset
		if (signalID == 44) {
			// Reset runs after the image choice, so a reset signal always ends with the labels
			// cleared and no image, whatever was selected just above.
			reset();
		}

		if (signalID == 117) {
			// Signal 117 has the same effect as 44.
			reset();
		}
	}

	// **************************************************************
	// Hilfsmethoden
	// **************************************************************

	/**
	 * Returns the font which should be used.
	 *
	 * @param mode
	 *            int
	 * @return Font
	 */
	private Font getBigFont(int mode) {
		// Indexed by display mode in the same way as the small sanction font array used for the
		// other labels.
		return MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[mode];
	}

	/**
	 * prüft, welche Sanktionen aktiv sind
	 * 
	 * @return max sanction assigned.
	 */
	public String getSanctions() {

		// Checked from the highest level down, so the strongest active sanction wins. With third
		// and fifth both red, the fifth sanction text is returned.
		if (this.fifthSanctionLabel.getBackground().equals(Color.RED)) {
			return MainConstants.get5SanctionTextShort();
		}

		if (this.fourthSanctionLabel.getBackground().equals(Color.RED)) {
			return MainConstants.get4SanctionTextShort();
		}

		if (this.thirdSanctionLabel.getBackground().equals(Color.RED)) {
			return MainConstants.get3SanctionTextShort();
		}

		// The first and second levels are detected by highlightColor, not red, because update
		// marks them that way.
		if (this.secondSanctionLabel.getBackground()
				.equals(this.highlightColor)) {
			return MainConstants.get2SanctionTextShort();
		}

		if (this.firstSanctionLabel.getBackground()
				.equals(this.highlightColor)) {
			return MainConstants.get1SanctionTextShort();
		}
		// An empty string means no sanction is active; update then clears the image.
		return ""; //$NON-NLS-1$

	}

	/**
	 * Although declared after the methods, this instance initializer runs before the constructor
	 * body, so the image panel already exists when initComponent uses it.
	 */
	JXImagePanel imagePanel = new JXImagePanel();

	public void setImage(String imagepath) {
		// Any exception while loading or setting the image is swallowed, and the panel keeps
		// whatever image it showed before.
		try {
			imagePanel.setVisible(true);
			Image image;
			// Toolkit.getImage returns at once and loads the pixels in the background, which is
			// why the MediaTracker wait follows.
			image = getToolkit().getImage(imagepath);

			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image, 0);
			try {
				// Blocks the calling thread until the image has loaded or failed. On interruption
				// it carries on and sets the image, which may then be incomplete.
				mt.waitForAll();
			} catch (InterruptedException ie) {
				// do nothing on interrupt
			}
			imagePanel.setImage(image);
			// The image is scaled to fit the panel without distortion, leaving white margins on
			// the shorter side.
			imagePanel.setStyle(JXImagePanel.Style.SCALED_KEEP_ASPECT_RATIO);
		} catch (Exception e) {
			// ignore errors while loading the image
		}

	}

}
