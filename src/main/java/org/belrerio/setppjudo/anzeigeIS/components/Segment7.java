package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class Segment7 extends JPanel {
	private static final long serialVersionUID = -8949929843088635264L;

	private int mode = 3;

	/** den Wert, der hier angezeigt wird */
	private int digit;

	/** der Fokuszustand fuer dieses Feld */
	private boolean focused;

	/** Faktor fuer die Berechnung der Schriftgroesse / Maximal */
	private int maxfactor = 9;

	/** Faktor fuer die Berechnung der Schriftgroesse / Minimal */
	private int minfactor = 5;

	/** Vordergrundfarbe für den Fokus */
	private Color colorfocus = MainConstants.ACTIVE_COLOR;

	/** Vordergrundfarbe für den Nicht-Fokus */
	private Color colornofocus = MainConstants.getAKAColor();

	/** Hintergrundfarbe */
	private Color backColor = MainConstants.BACK_COLOR;

	/** Zeitangabe */
	private JLabel ltime;

	/** Text fuer voranstehend die Ziffer */
	private String addstr = "";

	/**
	 * Konstruktor für eine neue Ziffer
	 */
	public Segment7() {
		// Defaults: value 0, mode 3, and the AKA colour when not focused.
		this(0, MainConstants.ACTIVE_COLOR, MainConstants.getAKAColor(), true, true, true, true, 3);
	} // Segment7()

	/**
	 * Konstruktor fuer eine neue Ziffer
	 * 
	 * @param digit
	 *            Initialisierungswert
	 * @param colorfocus
	 *            Vordergrundfarbe für den Fokus
	 * @param colornofocus
	 *            Vordergrundfarbe für den Nicht-Fokus
	 * @param ecomp
	 *            !!! nicht genutzt !!!
	 * @param efocus
	 *            !!! nicht genutzt !!!
	 * @param emouse
	 *            !!! nicht genutzt !!!
	 * @param ekey
	 *            !!! nicht genutzt !!!
	 * @param mode
	 *            Anzeigemodus
	 * @param backcolor
	 *            Hintergrundfarbe
	 */
	public Segment7(int digit, Color colorfocus, Color colornofocus, boolean ecomp, boolean efocus, boolean emouse,
			boolean ekey, int mode, Color backcolor) {
		// The background colour replaces the one the delegated constructor set on the panel and
		// the label.
		this(digit, colorfocus, colornofocus, ecomp, efocus, emouse, ekey, mode);
		this.backColor = backcolor;
		this.setBackground(backcolor);
		ltime.setBackground(backcolor);

	} // Segment7()

	/**
	 * Konstruktor fuer eine neue Ziffer
	 * 
	 * @param digit
	 *            Initialisierungswert
	 * @param colorfocus
	 *            Vordergrundfarbe für den Fokus
	 * @param colornofocus
	 *            Vordergrundfarbe für den Nicht-Fokus
	 * @param ecomp
	 *            !!! nicht genutzt !!!
	 * @param efocus
	 *            !!! nicht genutzt !!!
	 * @param emouse
	 *            !!! nicht genutzt !!!
	 * @param ekey
	 *            !!! nicht genutzt !!!
	 * @param mode
	 *            Anzeigemodus
	 */
	public Segment7(int digit, Color colorfocus, Color colornofocus, boolean ecomp, boolean efocus, boolean emouse,
			boolean ekey, int mode) {
		this.mode = mode;
		this.digit = digit;
		this.focused = false;
		this.colorfocus = colorfocus;
		this.colornofocus = colornofocus;

		// Any background setting other than "black" replaces the default background with white.
		// With the nine-argument constructor, the backcolor argument replaces it again afterwards.
		if (!AnzeigePropertiesHelper.getBackground().equals("black")) {
			backColor = MainConstants.BACK_COLOR_WHITE;
		}

		this.setBackground(backColor);

		// mode must be a valid index into both segment factor tables, or this throws an
		// ArrayIndexOutOfBoundsException.
		this.maxfactor = MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode];
		this.minfactor = MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode];

		this.setOpaque(false);

		ltime = new JLabel();

		ltime.setBackground(backColor);

		// The font size is maxfactor times 20; for example, a factor of 9 gives 180 pt. A later
		// call to setFactor does not change this font.
		ltime.setFont(new Font("Dialog", Font.BOLD, maxfactor * 20));
		ltime.setHorizontalAlignment(SwingConstants.CENTER);
		ltime.setVerticalAlignment(SwingConstants.CENTER);
		ltime.setForeground(colornofocus);
		ltime.setText(addstr + digit);

		this.setLayout(new GridLayout(1, 1));
		this.add(ltime);
	} // Segment7()

	/**
	 * neue Vordergrundfarbe für den Nicht-Fokus setzen
	 * 
	 * @param color
	 *            neue Farbe
	 */
	public void setColornofocus(Color color) {
		colornofocus = color;
		// Only the colour in use is updated; the focus state itself is left unchanged.
		if (focused) {
			ltime.setForeground(colorfocus);
		} else {
			ltime.setForeground(colornofocus);
		}
	} // setColornofocus()

	/**
	 * Anzeigewert abfragen
	 * 
	 * @return Anzeigewert, der hier angezeigt wird
	 */
	public int getValue() {
		return digit;
	} // getValue()

	/**
	 * Wert fuer dieses Segment setzen. Der Fokus und der Abstrakt darf nicht
	 * veraendert werden, dafuer haben wir methoden!
	 * 
	 * @param value
	 *            gewünschter Anzeigewert
	 */
	public void setValue(int value) {
		// Only the last decimal digit is stored, but the label shows the full value; for example,
		// 27 stores 7 and displays addstr + "27". For negative values the stored digit is negative
		// as well.
		digit = value % 10;
		ltime.setText(addstr + value);
	} // setValue()

	/**
	 * Einstellen der Faktoren fuer Berechnung der Schriftgroesse.
	 * 
	 * @param minfac
	 *            minimaler Faktor
	 * @param maxfac
	 *            maximaler Faktor
	 */
	public void setFactor(int minfac, int maxfac) {
		this.maxfactor = maxfac;
		this.minfactor = minfac;
	}

	/**
	 * Label dieses Segmentes auslesen
	 * 
	 * @return Label
	 */
	public JLabel getLtime() {
		return ltime;
	}

	/**
	 * Abstrakt auslesen.
	 * 
	 * @return abstrakter Text
	 */
	public String getAddstr() {
		return addstr;
	} // getAddstr()

	/**
	 * abstrakt setzen.
	 * 
	 * @param addstr
	 *            Text, der vor der Anzeige einer Ziffer angezeigt werden soll
	 */
	public void setAddstr(String addstr) {
		// The new prefix only shows up on the next call to setValue.
		this.addstr = addstr;
	} // setAddstr()
}
