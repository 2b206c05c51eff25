/*
 * Shows one side's current penalty level as a card image, deriving that level from how its hidden
 * sanction labels are coloured. The constructor picks the sanction text colour, builds the labels
 * and an image panel, and only then registers with the controller, so events arrive after every
 * field is ready. Each update call recolours one label, finds the highest active level from the
 * label backgrounds, and picks the matching card image. Resets restore every label to its inactive
 * styling, which clears the level as well.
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
 * Sanktionsanzeige fuer AO, dargestellt als Kartenbild
 */
public class SanktionsAOComponent extends JPanel
        implements IAnzeigeEventListener
{

	/**
	 * eindeutige Nummer für die Objektidentifizierung
	 */
	private static final long serialVersionUID = -1295753154920288726L;
	/**
	 * Index into the per-mode font arrays in MainConstants and the key for the controller's
	 * listener list, so it must be a valid index for those arrays.
	 */
	private int displayMode = 3;

	private Color activeTextColor = MainConstants.SANKTIONS_COLOR_ACTIVE;
	/**
	 * Background that marks levels 1 and 2 as active; getSanctions compares label backgrounds
	 * against this exact value.
	 */
	private Color activeBackColor = Color.YELLOW;
	/**
	 * Inactive text colour; checkBackground replaces this initial value before any label is
	 * styled.
	 */
	private Color sanctionColor = MainConstants.SANKTIONS_COLOR;
	/**
	 * Set only by the constructor; used as the inactive background, so assigning it to a label
	 * marks that label's level as cleared.
	 */
	private Color backColor ;

	private JCircleLabel penaltyLabel = new JCircleLabel(
			" " + AnzeigeResource.getResourceString("general.penalty.short") + ":  ");
	private JCircleLabel sanctionLabel1 = new JCircleLabel(MainConstants.get1SanctionTextShort());
	private JCircleLabel sanctionLabel2 = new JCircleLabel(MainConstants.get2SanctionTextShort());
	private JCircleLabel sanctionLabel3 = new JCircleLabel(MainConstants.get3SanctionTextShort());
	private JCircleLabel sanctionLabel4 = new JCircleLabel(MainConstants.get4SanctionTextShort());
	private JCircleLabel sanctionLabel5 = new JCircleLabel(MainConstants.get5SanctionTextShort());
	/**
	 * Summary label that turns red whenever the derived level is 3, 4 or 5.
	 */
	private JCircleLabel panelSanctionLabel = new JCircleLabel(MainConstants.get4SanctionTextShort());
	private JCircleLabel jogaiLabel = new JCircleLabel(
			" " + AnzeigeResource.getResourceString("general.jogai.short") + ":  ");
	private JCircleLabel hiddenSanctionLabel1 = new JCircleLabel(MainConstants.get1SanctionTextShort());
	private JCircleLabel hiddenSanctionLabel2 = new JCircleLabel(MainConstants.get2SanctionTextShort());
	private JCircleLabel hiddenSanctionLabel3 = new JCircleLabel(MainConstants.get3SanctionTextShort());
	private JCircleLabel hiddenSanctionLabel4 = new JCircleLabel(MainConstants.get4SanctionTextShort());

	private AnzeigeControllerIS controller;

	/**
	 * Together with the simple-design property, this switches the label grid from one row to
	 * three.
	 */
	private boolean logging = false;

	
	/**
	 * The only child added to this component, so the card image is all that is painted; its own
	 * blue background shows around a scaled image.
	 */
	JXImagePanel imagePanel = new JXImagePanel();
	

	public SanktionsAOComponent(Color color, int mode, AnzeigeControllerIS acontrol,boolean logging)
	{

		backColor = color;
		displayMode = mode;
		controller = acontrol;
		this.logging = logging;

		this.setLayout(new GridLayout(1, 1));

		// Must run before initComponent, because initComponent copies sanctionColor into every
		// label.
		checkBackground();

		this.setOpaque(true);
		this.setBackground(backColor);

		initComponent();
		// Registering last keeps update from running on a half-built component.
		registerPanel();

	}

	
	public void checkBackground()
	{
		// Any background setting other than "black", including an unexpected value, selects
		// SANKTIONS_COLOR_BLACK.
		if (!AnzeigePropertiesHelper.getBackground().equals("black"))
		{
			sanctionColor = MainConstants.SANKTIONS_COLOR_BLACK;
		}
		else
		{
			sanctionColor = MainConstants.SANKTIONS_COLOR;
		}
		
	
	}
	
	

	@Override
	public void registerPanel()
	{
		// Registers under the listener list of this display mode.
		controller.getListeners(displayMode).add(this);
	}

	/**
	 * initialisiere Komponenten
	 */
	public void initComponent()
	{

		// The labels placed here keep their level in their background colour, and getSanctions
		// reads that state from them.
		JPanel panel = new JPanel(); // Panel fuer die Ausgabewerte
		panel.setBackground(backColor);
		panel.setLayout(new GridLayout(1, 3, 10, 10));

		// Either flag gives 3 rows × 3 columns: an empty top row, the label row, and an empty
		// bottom row, which fills all nine cells.
		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging)
		{
			panel.setLayout(new GridLayout(3, 3, 10, 10));
		}

		// Only the penalty and jogai labels use the big font; every other label uses the small
		// one.
		penaltyLabel.setFont(getSanctionFont(displayMode));
		sanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel5.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		jogaiLabel.setFont(getSanctionFont(displayMode));
		hiddenSanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		penaltyLabel.setForeground(MainConstants.getAOColor());
		sanctionLabel1.setForeground(sanctionColor);
		sanctionLabel2.setForeground(sanctionColor);
		sanctionLabel3.setForeground(sanctionColor);
		sanctionLabel4.setForeground(sanctionColor);
		sanctionLabel5.setForeground(sanctionColor);
		jogaiLabel.setForeground(MainConstants.getAOColor());
		hiddenSanctionLabel1.setForeground(sanctionColor);
		hiddenSanctionLabel2.setForeground(sanctionColor);
		hiddenSanctionLabel3.setForeground(sanctionColor);
		hiddenSanctionLabel4.setForeground(sanctionColor);

		penaltyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jogaiLabel.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel4.setHorizontalAlignment(SwingConstants.CENTER);

		penaltyLabel.setBackground(backColor);
		sanctionLabel1.setBackground(backColor);
		sanctionLabel2.setBackground(backColor);
		sanctionLabel3.setBackground(backColor);
		sanctionLabel4.setBackground(backColor);
		sanctionLabel5.setBackground(backColor);
		jogaiLabel.setBackground(backColor);
		hiddenSanctionLabel1.setBackground(backColor);
		hiddenSanctionLabel2.setBackground(backColor);
		hiddenSanctionLabel3.setBackground(backColor);
		hiddenSanctionLabel4.setBackground(backColor);

		// Non-opaque labels do not paint their background, so the colour set above acts only as
		// the state marker that getSanctions reads.
		penaltyLabel.setOpaque(false);
		sanctionLabel1.setOpaque(false);
		sanctionLabel2.setOpaque(false);
		sanctionLabel3.setOpaque(false);
		sanctionLabel4.setOpaque(false);
		sanctionLabel5.setOpaque(false);
		jogaiLabel.setOpaque(false);
		hiddenSanctionLabel1.setOpaque(false);
		hiddenSanctionLabel2.setOpaque(false);
		hiddenSanctionLabel3.setOpaque(false);
		hiddenSanctionLabel4.setOpaque(false);

		panelSanctionLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		panelSanctionLabel.setForeground(sanctionColor);
		panelSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panelSanctionLabel.setBackground(backColor);
		panelSanctionLabel.setOpaque(false);

		// The blue fill covers the panel area that a scaled card image leaves uncovered.
		imagePanel.setOpaque(true);
		imagePanel.setBackground(Color.BLUE);
		
		

		
		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging )
		{
			panel.add(new JLabel(""));
			panel.add(new JLabel(""));
			panel.add(new JLabel(""));
		}

		// Row order from left to right: summary label, level 2, level 1.
		panel.add(panelSanctionLabel);
		panel.add(sanctionLabel2);
		panel.add(sanctionLabel1);

		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging)
		{
			panel.add(new JLabel(""));			
			panel.add(new JLabel(""));			
			panel.add(new JLabel(""));
		}
		
		
		// angezeigt wird nur das Kartenbild, nicht das Label-Panel
		add(imagePanel);			

	}

	/**
	 * Komponente zurücksetzen
	 */
	public void reset()
	{

		// Mirrors the initial styling in initComponent; putting backColor back on every label
		// makes getSanctions return "" again.
		penaltyLabel.setFont(getSanctionFont(displayMode));
		sanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		sanctionLabel5.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		jogaiLabel.setFont(getSanctionFont(displayMode));
		hiddenSanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		hiddenSanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);

		penaltyLabel.setForeground(MainConstants.getAOColor());
		sanctionLabel1.setForeground(sanctionColor);
		sanctionLabel2.setForeground(sanctionColor);
		sanctionLabel3.setForeground(sanctionColor);
		sanctionLabel4.setForeground(sanctionColor);
		sanctionLabel5.setForeground(sanctionColor);
		jogaiLabel.setForeground(MainConstants.getAOColor());
		hiddenSanctionLabel1.setForeground(sanctionColor);
		hiddenSanctionLabel2.setForeground(sanctionColor);
		hiddenSanctionLabel3.setForeground(sanctionColor);
		hiddenSanctionLabel4.setForeground(sanctionColor);

		penaltyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		sanctionLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jogaiLabel.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenSanctionLabel4.setHorizontalAlignment(SwingConstants.CENTER);

		penaltyLabel.setBackground(backColor);
		sanctionLabel1.setBackground(backColor);
		sanctionLabel2.setBackground(backColor);
		sanctionLabel3.setBackground(backColor);
		sanctionLabel4.setBackground(backColor);
		sanctionLabel5.setBackground(backColor);
		jogaiLabel.setBackground(backColor);
		hiddenSanctionLabel1.setBackground(backColor);
		hiddenSanctionLabel2.setBackground(backColor);
		hiddenSanctionLabel3.setBackground(backColor);
		hiddenSanctionLabel4.setBackground(backColor);

		penaltyLabel.setOpaque(false);
		sanctionLabel1.setOpaque(false);
		sanctionLabel2.setOpaque(false);
		sanctionLabel3.setOpaque(false);
		sanctionLabel4.setOpaque(false);
		sanctionLabel5.setOpaque(false);
		jogaiLabel.setOpaque(false);
		hiddenSanctionLabel1.setOpaque(false);
		hiddenSanctionLabel2.setOpaque(false);
		hiddenSanctionLabel3.setOpaque(false);
		hiddenSanctionLabel4.setOpaque(false);

		panelSanctionLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
		panelSanctionLabel.setForeground(sanctionColor);
		panelSanctionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panelSanctionLabel.setBackground(backColor);
		panelSanctionLabel.setOpaque(false);

		// Clears the card image directly, since no update path runs afterwards to choose one.
		imagePanel.setImage(null);

		repaint();

	}

	@Override
	public void update(int event, String message)
	{

		// Each level has one event that activates it and one that clears it: 25/33 for level 1,
		// 26/34 for level 2, 27/35 for level 3, 137/138 for level 4 and 28/36 for level 5; any
		// other event changes no label.
		if (event == 25)
		{
			sanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel1.setForeground(activeTextColor);
			sanctionLabel1.setBackground(activeBackColor);
			sanctionLabel1.setOpaque(false);
			sanctionLabel1.repaint();
		}
		if (event == 33)
		{
			sanctionLabel1.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel1.setForeground(sanctionColor);
			sanctionLabel1.setBackground(backColor);
			sanctionLabel1.setOpaque(false);
			sanctionLabel1.repaint();
		}
		if (event == 26)
		{
			sanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel2.setForeground(activeTextColor);
			sanctionLabel2.setBackground(activeBackColor);
			sanctionLabel2.setOpaque(false);
			sanctionLabel2.repaint();
		}
		if (event == 34)
		{
			sanctionLabel2.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel2.setForeground(sanctionColor);
			sanctionLabel2.setBackground(backColor);
			sanctionLabel2.setOpaque(false);
			sanctionLabel2.repaint();
		}
		if (event == 27)
		{
			sanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel3.setForeground(activeTextColor);
			// Levels 3 to 5 are marked with red, not activeBackColor, and getSanctions checks for
			// red on exactly these labels, so changing either colour means changing both places.
			sanctionLabel3.setBackground(Color.RED);
			sanctionLabel3.setOpaque(false);
			sanctionLabel3.repaint();
		}
		if (event == 35)
		{
			sanctionLabel3.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel3.setForeground(sanctionColor);

			sanctionLabel3.setBackground(backColor);
			sanctionLabel3.setOpaque(false);
			sanctionLabel3.repaint();
		}
		if (event == 137)
		{
			sanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel4.setForeground(activeTextColor);
			sanctionLabel4.setBackground(Color.RED);
			sanctionLabel4.setOpaque(false);
			sanctionLabel4.repaint();
		}
		if (event == 138)
		{
			sanctionLabel4.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel4.setForeground(sanctionColor);
			sanctionLabel4.setBackground(backColor);
			sanctionLabel4.setOpaque(false);
			sanctionLabel4.repaint();
		}
		if (event == 28)
		{
			sanctionLabel5.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel5.setForeground(activeTextColor);
			sanctionLabel5.setBackground(Color.RED);
			sanctionLabel5.setOpaque(false);
			sanctionLabel5.repaint();
		}
		if (event == 36)
		{
			sanctionLabel5.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			sanctionLabel5.setForeground(sanctionColor);
			sanctionLabel5.setBackground(backColor);
			sanctionLabel5.setOpaque(false);
			sanctionLabel5.repaint();
		}

		// Runs on every event, whatever the event is. For example, with levels 2 and 3 both
		// active, getSanctions returns the level 3 text, so this branch turns the summary label
		// red.
		if (getSanctions().equals(MainConstants.get5SanctionTextShort())
				|| getSanctions().equals(MainConstants.get4SanctionTextShort())
				|| getSanctions().equals(MainConstants.get3SanctionTextShort()))
		{
			panelSanctionLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			panelSanctionLabel.setForeground(activeTextColor);
			panelSanctionLabel.setBackground(Color.RED);
			panelSanctionLabel.setOpaque(false);
			panelSanctionLabel.repaint();
		}
		else
		{
			panelSanctionLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[displayMode]);
			panelSanctionLabel.setForeground(sanctionColor);
			panelSanctionLabel.setBackground(backColor);
			panelSanctionLabel.setOpaque(false);
			panelSanctionLabel.repaint();
		}

		// Levels 3 to 5 share rc.png, level 2 shows yc2.png and level 1 shows yc.png; getSanctions
		// is evaluated again in each condition, and the label state does not change between those
		// calls.
		if (getSanctions().equals(MainConstants.get5SanctionTextShort())
				|| getSanctions().equals(MainConstants.get4SanctionTextShort())
				|| getSanctions().equals(MainConstants.get3SanctionTextShort()))
		{
			setImage("images/rc.png");
		}
		else if(getSanctions().equals(MainConstants.get2SanctionTextShort()))
		{
			setImage("images/yc2.png");
		}
		else if(getSanctions().equals(MainConstants.get1SanctionTextShort()))
		{
			setImage("images/yc.png");
		}
		else 
		{
			// No active level, so the panel is left showing no card.
			imagePanel.setImage(null);
		}
		
		

		// These reset checks come after the image choice; reset then clears the labels and the
		// image, so the component ends up empty whatever was chosen above.
		if (event == 44)
		{
			reset();
		}

		if (event == 117)
		{
			reset();
		}

	}

	/**
	 * Looks up the big font for the given mode; an index outside the font array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Font getSanctionFont(int mode)
	{
		return MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[mode];
	}

	/**
	 * Checks from level 5 down to level 1 and returns the first active one, so the highest level
	 * wins. For example, label1 yellow and label4 red gives the level 4 text, and no marked label
	 * gives "".
	 */
	public String getSanctions()
	{

		if (sanctionLabel5.getBackground().equals(Color.RED))
		{
			return MainConstants.get5SanctionTextShort();
		}
		if (sanctionLabel4.getBackground().equals(Color.RED))
		{
			return MainConstants.get4SanctionTextShort();
		}
		if (sanctionLabel3.getBackground().equals(Color.RED))
		{
			return MainConstants.get3SanctionTextShort();
		}
		if (sanctionLabel2.getBackground().equals(activeBackColor))
		{
			return MainConstants.get2SanctionTextShort();
		}
		if (sanctionLabel1.getBackground().equals(activeBackColor))
		{
			return MainConstants.get1SanctionTextShort();
		}
		return "";

	}



	
	/**
	 * The path is passed to the AWT Toolkit as it stands, so a relative path resolves against the
	 * process working directory. The call blocks until loading finishes, and any exception leaves
	 * the previous image in place.
	 */
	public void setImage(String file)
	{
		try
		{
			imagePanel.setVisible(true);
			// getImage starts loading in the background; the MediaTracker below waits for it so
			// the panel receives a fully loaded image.
			Image img = this.getToolkit().getImage(file);
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(img, 0);
			try
			{
				// An interrupt is swallowed here, so the image may be set before it has finished
				// loading.
				mt.waitForAll();
			}
			catch (InterruptedException ie)
			{
			}
			imagePanel.setImage(img);

			// Scales the card to the panel size while keeping its proportions.
			imagePanel.setStyle(JXImagePanel.Style.SCALED_KEEP_ASPECT_RATIO);

		}
		catch (Exception e)
		{
		}
	}
	

	
}
