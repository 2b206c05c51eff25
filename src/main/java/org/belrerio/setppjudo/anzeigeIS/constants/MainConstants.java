/*
 * Holds the fixed values the displays share: per-mode font factors and the font arrays built from
 * them, the set/remove event pairs of the penalties, the nation table split into parallel name and
 * code arrays, colours, and getters that read a few settings through AnzeigePropertiesHelper on
 * every call. Static fields are initialised in textual order, so DISPLAY_SEGMENT_MAX_FACTOR must
 * stay above the font arrays and NATIONTABLE above NATIONS and NATIONSKURZ. If they were moved
 * below those fields, fonts or column would read null and class loading would fail. The two factor
 * arrays and every font array share one index, the display mode.
 */
package org.belrerio.setppjudo.anzeigeIS.constants;

import java.awt.Color;
import java.awt.Font;

import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Constants of the displays. The per-mode arrays are indexed by the display mode: 0 is the small
 * view inside the control panel, 1 to DISPLAY_LABELS.length are the resolutions of the main
 * display and 7 is the pop-up timer.
 */
public class MainConstants {

	/** resolutions of the main display; entry i is display mode i + 1 */
	public static final String[] DISPLAY_LABELS = { "800 x 600", "1024 x 768", "1280 x 720", "1366 x 768",
			"1920 x 1080", "3840 x 2160" };

	/** Faktor fuer die Berechnung der Schriftgroesse / Maximal, per mode */
	public static final int[] DISPLAY_SEGMENT_MAX_FACTOR = { 2, 3, 5, 5, 6, 9, 18, 5 };

	/** Faktor fuer die Berechnung der Schriftgroesse / Minimal, per mode */
	public static final int[] DISPLAY_SEGMENT_MIN_FACTOR = { 1, 2, 3, 3, 3, 5, 9, 3 };

	/**
	 * Sizes are 4 points per max factor: mode 0 gets 8 pt, mode 1 gets 12 pt and mode 6 gets 72
	 * pt.
	 */
	public static final Font[] DISPLAY_FONT_AKAAO_SANKTIONS_SMALL = fonts(4);

	/**
	 * Sizes are 10 points per max factor: mode 1 (800 x 600) gets 30 pt and mode 7, the pop-up
	 * timer, gets 50 pt.
	 */
	public static final Font[] DISPLAY_FONT_AKAAO_SANKTIONS_BIG = fonts(10);

	/**
	 * Sizes are 20 points per max factor, the largest of the four arrays: mode 0 gets 40 pt and
	 * mode 6 (3840 x 2160) gets 360 pt.
	 */
	public static final Font[] DISPLAY_FONT_AKAAO_TEXT = fonts(20);

	/**
	 * Sizes are 6 points per max factor: mode 5 (1920 x 1080) gets 54 pt.
	 */
	public static final Font[] DISPLAY_FONT_MATCHES_ROUND = fonts(6);

	/**
	 * Set and remove event of each penalty (control panel and displays): white first and second
	 * row, then blue.
	 */
	public static final int[][] SANCTION_EVENTS = { { 9, 17 }, { 10, 18 }, { 11, 19 }, { 135, 136 }, { 12, 20 },
			{ 13, 21 }, { 14, 22 }, { 15, 23 }, { 16, 24 }, { 25, 33 }, { 26, 34 }, { 27, 35 }, { 137, 138 },
			{ 28, 36 }, { 29, 37 }, { 30, 38 }, { 31, 39 }, { 32, 40 } };

	/** index 0: the name font shrinks to fit (ppfixedtext "false"), index 1: fixed name size */
	public static final String[] TEXT_OPTIONS = { "Text size fits the name", "Fixed text size" };

	/**
	 * Each row is a name followed by its three-letter code. Because column copies the rows in this
	 * order, a row's position is its index in both NATIONS and NATIONSKURZ, and adding or removing
	 * a row keeps the two aligned. Every row needs both entries, or class loading fails in column.
	 */
	private static final String[][] NATIONTABLE = {
			{ "Afghanistan", "AFG" }, { "Albania", "ALB" }, { "Algeria", "ALG" }, { "American Samoa", "ASA" },
			{ "Andorra", "AND" }, { "Angola", "ANG" }, { "Antigua and Barbuda", "ANT" }, { "Argentina", "ARG" },
			{ "Armenia", "ARM" }, { "Aruba", "ARU" }, { "Australia", "AUS" }, { "Austria", "AUT" },
			{ "Azerbaijan", "AZE" }, { "Bahamas", "BAH" }, { "Bahrain", "BRN" }, { "Bangladesh", "BAN" },
			{ "Barbados", "BAR" }, { "Belarus", "BLR" }, { "Belgium", "BEL" }, { "Belize", "BIZ" },
			{ "Benin", "BEN" }, { "Bermuda", "BER" }, { "Bhutan", "BHU" }, { "Bolivia", "BOL" },
			{ "Bosnia and Herzegovina", "BIH" }, { "Botswana", "BOT" }, { "Brazil", "BRA" }, { "Brunei", "BRU" },
			{ "Bulgaria", "BUL" }, { "Burkina Faso", "BUR" }, { "Burundi", "BDI" }, { "Cambodia", "CAM" },
			{ "Cameroon", "CMR" }, { "Canada", "CAN" }, { "Cape Verde", "CPV" }, { "Cayman Islands", "CAY" },
			{ "Central African Republic", "CAF" }, { "Chad", "CHA" }, { "Chile", "CHI" }, { "China", "CHN" },
			{ "Chinese Taipei", "TPE" }, { "Colombia", "COL" }, { "Comoros", "COM" }, { "Congo", "CGO" },
			{ "Cook Islands", "COK" }, { "Costa Rica", "CRC" }, { "Croatia", "CRO" }, { "Cuba", "CUB" },
			{ "Cyprus", "CYP" }, { "Czech Republic", "CZE" }, { "DR Congo", "COD" }, { "Denmark", "DEN" },
			{ "Djibouti", "DJI" }, { "Dominica", "DMA" }, { "Dominican Republic", "DOM" }, { "Ecuador", "ECU" },
			{ "Egypt", "EGY" }, { "El Salvador", "ESA" }, { "Equatorial Guinea", "GEQ" }, { "Eritrea", "ERI" },
			{ "Estonia", "EST" }, { "Eswatini", "SWZ" }, { "Ethiopia", "ETH" }, { "Fiji", "FIJ" },
			{ "Finland", "FIN" }, { "France", "FRA" }, { "Gabon", "GAB" }, { "Gambia", "GAM" },
			{ "Georgia", "GEO" }, { "Germany", "GER" }, { "Ghana", "GHA" }, { "Great Britain", "GBR" },
			{ "Greece", "GRE" }, { "Grenada", "GRN" }, { "Guam", "GUM" }, { "Guatemala", "GUA" },
			{ "Guinea", "GUI" }, { "Guinea-Bissau", "GBS" }, { "Guyana", "GUY" }, { "Haiti", "HAI" },
			{ "Honduras", "HON" }, { "Hong Kong", "HKG" }, { "Hungary", "HUN" }, { "Iceland", "ISL" },
			{ "India", "IND" }, { "Indonesia", "INA" }, { "Iran", "IRI" }, { "Iraq", "IRQ" },
			{ "Ireland", "IRL" }, { "Israel", "ISR" }, { "Italy", "ITA" }, { "Ivory Coast", "CIV" },
			{ "Jamaica", "JAM" }, { "Japan", "JPN" }, { "Jordan", "JOR" }, { "Kazakhstan", "KAZ" },
			{ "Kenya", "KEN" }, { "Kiribati", "KIR" }, { "Kosovo", "KOS" }, { "Kuwait", "KUW" },
			{ "Kyrgyzstan", "KGZ" }, { "Laos", "LAO" }, { "Latvia", "LAT" }, { "Lebanon", "LBN" },
			{ "Lesotho", "LES" }, { "Liberia", "LBR" }, { "Libya", "LBA" }, { "Liechtenstein", "LIE" },
			{ "Lithuania", "LTU" }, { "Luxembourg", "LUX" }, { "Madagascar", "MAD" }, { "Malawi", "MAW" },
			{ "Malaysia", "MAS" }, { "Maldives", "MDV" }, { "Mali", "MLI" }, { "Malta", "MLT" },
			{ "Marshall Islands", "MHL" }, { "Mauritania", "MTN" }, { "Mauritius", "MRI" }, { "Mexico", "MEX" },
			{ "Micronesia", "FSM" }, { "Moldova", "MDA" }, { "Monaco", "MON" }, { "Mongolia", "MGL" },
			{ "Montenegro", "MNE" }, { "Morocco", "MAR" }, { "Mozambique", "MOZ" }, { "Myanmar", "MYA" },
			{ "Namibia", "NAM" }, { "Nauru", "NRU" }, { "Nepal", "NEP" }, { "Netherlands", "NED" },
			{ "New Zealand", "NZL" }, { "Nicaragua", "NCA" }, { "Niger", "NIG" }, { "Nigeria", "NGR" },
			{ "North Korea", "PRK" }, { "North Macedonia", "MKD" }, { "Norway", "NOR" }, { "Oman", "OMA" },
			{ "Pakistan", "PAK" }, { "Palau", "PLW" }, { "Palestine", "PLE" }, { "Panama", "PAN" },
			{ "Papua New Guinea", "PNG" }, { "Paraguay", "PAR" }, { "Peru", "PER" }, { "Philippines", "PHI" },
			{ "Poland", "POL" }, { "Portugal", "POR" }, { "Puerto Rico", "PUR" }, { "Qatar", "QAT" },
			{ "Romania", "ROU" }, { "Russia", "RUS" }, { "Rwanda", "RWA" }, { "Saint Kitts and Nevis", "SKN" },
			{ "Saint Lucia", "LCA" }, { "Saint Vincent and the Grenadines", "VIN" }, { "Samoa", "SAM" }, { "San Marino", "SMR" },
			{ "Sao Tome and Principe", "STP" }, { "Saudi Arabia", "KSA" }, { "Senegal", "SEN" }, { "Serbia", "SRB" },
			{ "Seychelles", "SEY" }, { "Sierra Leone", "SLE" }, { "Singapore", "SGP" }, { "Slovakia", "SVK" },
			{ "Slovenia", "SLO" }, { "Solomon Islands", "SOL" }, { "Somalia", "SOM" }, { "South Africa", "RSA" },
			{ "South Korea", "KOR" }, { "South Sudan", "SSD" }, { "Spain", "ESP" }, { "Sri Lanka", "SRI" },
			{ "Sudan", "SUD" }, { "Suriname", "SUR" }, { "Sweden", "SWE" }, { "Switzerland", "SUI" },
			{ "Syria", "SYR" }, { "Tajikistan", "TJK" }, { "Tanzania", "TAN" }, { "Thailand", "THA" },
			{ "Timor-Leste", "TLS" }, { "Togo", "TOG" }, { "Tonga", "TGA" }, { "Trinidad and Tobago", "TTO" },
			{ "Tunisia", "TUN" }, { "Turkey", "TUR" }, { "Turkmenistan", "TKM" }, { "Tuvalu", "TUV" },
			{ "Uganda", "UGA" }, { "Ukraine", "UKR" }, { "United Arab Emirates", "UAE" }, { "United States", "USA" },
			{ "Uruguay", "URU" }, { "Uzbekistan", "UZB" }, { "Vanuatu", "VAN" }, { "Venezuela", "VEN" },
			{ "Vietnam", "VIE" }, { "Virgin Islands", "ISV" }, { "British Virgin Islands", "IVB" }, { "Yemen", "YEM" },
			{ "Zambia", "ZAM" }, { "Zimbabwe", "ZIM" },
	};

	/** names of the nations */
	public static final String[] NATIONS = column(0);

	/** three-letter codes of the nations, parallel to NATIONS */
	public static final String[] NATIONSKURZ = column(1);

	public static final Color ACTIVE_COLOR = Color.BLACK;
	public static final Color BACK_COLOR = Color.BLACK;
	public static final Color BACK_COLOR_WHITE = Color.WHITE;
	public static final Color TIME_COLOR = Color.GREEN;
	public static final Color TIME_COLOR_WHITE = Color.BLACK;
	public static final Color NAME_COLOR = Color.WHITE;
	public static final Color NAME_COLOR_WHITE = Color.BLACK;
	public static final Color MATCHES_ROUND_COLOR = Color.WHITE;
	public static final Color SANKTIONS_COLOR = Color.WHITE;
	public static final Color SANKTIONS_COLOR_BLACK = Color.BLACK;
	public static final Color SANKTIONS_COLOR_ACTIVE = Color.BLACK;
	/**
	 * A fixed blue returned by getAOColor, the same whatever the background setting.
	 */
	public static final Color AO_COLOR = new Color(0, 70, 200);
	public static final Color AKA_COLOR_TEXT = Color.BLACK;

	/**
	 * A lighter blue than AO_COLOR, kept private so the only way to reach it is
	 * getAOColorControlPanel.
	 */
	private static final Color AO_COLOR_CONTROL_PANEL = new Color(110, 170, 255);

	/**
	 * Builds one bold Dialog font per display mode, sized as that mode's max factor times
	 * pointsPerFactor. The result's length follows DISPLAY_SEGMENT_MAX_FACTOR, so a mode added
	 * there gets a font in every array built here.
	 */
	private static Font[] fonts(int pointsPerFactor) {
		Font[] fonts = new Font[DISPLAY_SEGMENT_MAX_FACTOR.length];
		for (int i = 0; i < fonts.length; i++) {
			fonts[i] = new Font("Dialog", Font.BOLD, DISPLAY_SEGMENT_MAX_FACTOR[i] * pointsPerFactor);
		}
		return fonts;
	}

	/**
	 * Copies entry index (0 for the name, 1 for the code) of every NATIONTABLE row into a new
	 * array of the same length and order.
	 */
	private static String[] column(int index) {
		String[] column = new String[NATIONTABLE.length];
		for (int i = 0; i < column.length; i++) {
			column[i] = NATIONTABLE[i][index];
		}
		return column;
	}

	/**
	 * Colour of the white (AKA) side: white on the black background, black otherwise.
	 */
	public static Color getAKAColor() {
		// The literal comes first, so a null setting gives black instead of a
		// NullPointerException. The match is exact and case-sensitive, so "Black" or " black" also
		// gives black.
		if ("black".equals(AnzeigePropertiesHelper.getBackground())) {
			return Color.WHITE;
		}
		return Color.BLACK;
	}

	/**
	 * Colour of the blue (AO) side on the displays.
	 */
	public static Color getAOColor() {
		return AO_COLOR;
	}

	/**
	 * Colour of the blue side on the control panel; always the same object, since callers compare
	 * it with ==.
	 */
	public static Color getAOColorControlPanel() {
		return AO_COLOR_CONTROL_PANEL;
	}

	public static String getAOFlagIcon() {
		return "images/flag_blue.gif";
	}

	/**
	 * Name of the blue side; SHIRO when shiro labeling (or eskamode) is on.
	 */
	public static String getAOLabelText() {
		// Only the exact string "true" switches to SHIRO; null, "TRUE" or any other value gives
		// BLUE.
		if ("true".equals(AnzeigePropertiesHelper.getShirolabeling())) {
			return "SHIRO";
		}
		return "BLUE";
	}

	/**
	 * Osaekomi time in seconds from the pposaekomitime setting, 20 when it is empty or no number.
	 */
	public static int getOsaekomiTime() {
		// A null setting (trim throws) and text that is not a whole number both reach the catch.
		// For example, " 25 " gives 25 and "12.5" gives 20, because parseInt, unlike the
		// BigDecimal parse in MatchtimeHelper, does not truncate fractions. A negative number is
		// returned as it is.
		try {
			return Integer.parseInt(AnzeigePropertiesHelper.getPposaekomitime().trim());
		} catch (Exception e) {
			return 20;
		}
	}

	/**
	 * The five long texts pair with the five short ones below by their number, e.g.
	 * get4SanctionText "Direct Hansoku-make" with get4SanctionTextShort "DH". All of them are
	 * fixed English and are not read through AnzeigeResource.
	 */
	public static String get1SanctionText() {
		return "Shido";
	}

	public static String get2SanctionText() {
		return "Shido 2";
	}

	public static String get3SanctionText() {
		return "Shido 3 (Hansoku-make)";
	}

	public static String get4SanctionText() {
		return "Direct Hansoku-make";
	}

	public static String get5SanctionText() {
		return "Hansoku-make";
	}

	public static String get1SanctionTextShort() {
		return "S1";
	}

	public static String get2SanctionTextShort() {
		return "S2";
	}

	public static String get3SanctionTextShort() {
		return "S3";
	}

	public static String get4SanctionTextShort() {
		return "DH";
	}

	/**
	 * "H" is the short form of get5SanctionText, kept apart from "DH" of the direct variant.
	 */
	public static String get5SanctionTextShort() {
		return "H";
	}

} //MainConstants
