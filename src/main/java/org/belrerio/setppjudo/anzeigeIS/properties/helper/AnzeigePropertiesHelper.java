/*
 * Static access layer over the settings store held by AnzeigeMaster. Each getter reads one string
 * key and each setter writes one, with no parsing or validation, so flags and numbers are kept as
 * text such as "true" or "20". Saving and reloading are handed to AnzeigeMaster, and the settings
 * windows call saveAnzeigeProps right after each setter. Three getters add logic: shiro labeling
 * reads as on while eska mode is on, and two getters turn a missing key into an empty string.
 */
package org.belrerio.setppjudo.anzeigeIS.properties.helper;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;

/**
 * The class has no fields, and every call asks AnzeigeMaster.getInstance() afresh. The accessors
 * therefore work on whatever store that instance holds at the moment of the call.
 */
public class AnzeigePropertiesHelper {

	public static String getBackground() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppbackground");
		
	} //getBackground
	
	public static String getPpfixedtext() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppfixedtext");
		
	} //getPpfixedtext
	
	public static String getLanguage() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("language");
		
	} //getLanguage
	
	/**
	 * SettingsEnchosen and SettingsGoldenScore call this directly after each setter, so every
	 * change made in those windows is saved at once.
	 */
	public static void saveAnzeigeProps() {
	
		AnzeigeMaster.getInstance().saveProps();
		
	} //saveAnzeigeProps
	
	/**
	 * This hands reloading to AnzeigeMaster.loadProps. The getters below read the store as it
	 * stands after that call.
	 */
	public static void loadAnzeigeProps() {
		
		AnzeigeMaster.getInstance().loadProps();
		
	} //loadAnzeigeProps

	/**
	 * This writes any key, including keys without a typed accessor. Both prop and text are passed
	 * through unchanged.
	 */
	public static void setAnzeigeProperty(String prop, String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty(prop, text);
		
	} //setAnzeigeProperty
	
	public static void setBackground(String text) {
	
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppbackground", text);
		
	} //setBackground
	
	public static void setPpfixedtext(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppfixedtext", text);
		
	} //setPpfixedtext
	
	public static void setLanguage(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("language", text);
		
	} //setLanguage
	
	/**
	 * The font size is kept as text (the default is "20"). Turning it into a number is left to the
	 * caller.
	 */
	public static String getFontsizenames() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("fontsizenames");
		
	} //getFontsizenames

	public static void setFontsizenames(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("fontsizenames", text);
		
	} //setFontsizenames
	
	public static String getHideoptions() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("hideoptions");
		
	} //getHideoptions

	public static void setHideoptions(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("hideoptions", text);
		
	} //setHideoptions
	
	/**
	 * Eska mode forces this flag on. With shirolabeling "false" and eskamode "true", the eskamode
	 * value "true" is returned. In every other combination the stored shirolabeling value is
	 * returned. The eskamode key is only read when shirolabeling is exactly "false".
	 */
	public static String getShirolabeling() {
		
		if (AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("shirolabeling").equals("false")
				&& AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode").equals("true")) {
			return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode");
		} else {
			return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("shirolabeling");
		}
		
	} //getShirolabeling

	public static void setShirolabeling(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("shirolabeling", text);
		
	} //setShirolabeling
	
	public static String getEskamode() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode");
		
	} //getEskamode

	public static void setEskamode(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("eskamode", text);
		
	} //setEskamode
	
	public static String getWarnsound() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("warnsound");
		
	} //getWarnsound

	public static void setWarnsound(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("warnsound", text);
		
	} //setWarnsound

	public static String getSetppisversion() {
		
		// The stored key is setppjudoversion, which differs from the accessor name. A settings
		// file must use that key.
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("setppjudoversion");
		
	} //getSetppisversion

	public static void setSetppisversion(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("setppjudoversion", text);
		
	} //setSetppisversion
	
	public static String getPpcountrycodenoflag() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountrycodenoflag");
		
	} //getPpcountrycodenoflag

	public static void setPpcountrycodenoflag(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountrycodenoflag", text);
		
	} //setPpcountrycodenoflag
	
	/**
	 * The default set in setDefaults is "", which marks the match time as not set.
	 */
	public static String getMatchtime() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("matchtime");
		
	} //getMatchtime

	public static void setMatchtime(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("matchtime", text);
		
	} //setMatchtime
	
	public static String getWinnerpointoption() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("winnerpointoption");
		
	} //getWinnerpointoption

	public static void setWinnerpointoption(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("winnerpointoption", text);
		
	} //setWinnerpointoption
	
	public static String getPplogo() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pplogo");
		
	} //getPplogo

	public static void setPplogo(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pplogo", text);
		
	} //setPplogo
	
	public static String getPpnumberofrounds() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppnumberofrounds");
		
	} //getPpnumberofrounds

	public static void setPpnumberofrounds(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppnumberofrounds", text);
		
	} //setPpnumberofrounds
	
	/**
	 * SettingsEnchosen stores a whole number of seconds above zero here, such as "90". It stores
	 * "" when no custom time is set, and then shows 120.
	 */
	public static String getPpisenchosentimecustom() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppisenchosentimecustom");
		
	} //getPpisenchosentimecustom

	public static void setPpisenchosentimecustom(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppisenchosentimecustom", text);
		
	} //setPpisenchosentimecustom
	
	/**
	 * SettingsEnchosen writes only "true" (box ticked) or "" (box cleared). Only "true" is read
	 * back as ticked.
	 */
	public static String getPpisenchosenkeeppointspenalties() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppisenchosenkeeppointspenalties");
		
	} //getPpisenchosenkeeppointspenalties

	public static void setPpisenchosenkeeppointspenalties(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppisenchosenkeeppointspenalties", text);
		
	} //setPpisenchosenkeeppointspenalties
	
	public static String getPpcountries() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountries");
		
	} //getPpcountries

	public static void setPpcountries(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountries", text);
		
	} //setPpcountries
	
	public static String getPpcountrycodes() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountrycodes");
		
	} //getPpcountrycodes

	public static void setPpcountrycodes(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountrycodes", text);
		
	} //setPpcountrycodes
	
	public static String getPpcoloridleothercolor() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcoloridleothercolor");
		
	} //getPpcoloridleothercolor

	public static void setPpcoloridleothercolor(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcoloridleothercolor", text);
		
	} //setPpcoloridleothercolor
	
	public static String getPpblinkonpoint() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppblinkonpoint");
		
	} //getPpblinkonpoint

	public static void setPpblinkonpoint(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppblinkonpoint", text);
		
	} //setPpblinkonpoint
	
	public static String getPpusesimpledesign() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppusesimpledesign");
		
	} //getPpusesimpledesign

	public static void setPpusesimpledesign(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppusesimpledesign", text);
		
	} //setPpusesimpledesign

	public static String getPposaekomitime() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pposaekomitime");
		
	} //getPposaekomitime

	public static void setPposaekomitime(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pposaekomitime", text);
		
	} //setPposaekomitime
	
	public static String getPpjudogoldenscoretime() {
		
		// setDefaults does not write this key, so it can be absent. Mapping an absent key to ""
		// lets SettingsGoldenScore.loadValues compare the result with equals directly.
		String ret = AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppjudogoldenscoretime");
		
		if(ret==null) {
			return "";
		}else {
			return ret;
		}
		
	} //getPpjudogoldenscoretime

	public static void setPpjudogoldenscoretime(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppjudogoldenscoretime", text);
		
	} //setPpjudogoldenscoretime
	
	public static String getPphidetensofseconds() {
		
		// The same mapping of an absent key to "" is used here, because setDefaults does not write
		// this key either.
		String ret = AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pphidetensofseconds");
		
		if(ret==null) {
			return "";
		}else {
			return ret;
		}
		
	} //getPphidetensofseconds

	public static void setPphidetensofseconds(String text) {
		
		AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pphidetensofseconds", text);
		
	} //setPphidetensofseconds
	
	/**
	 * URL of the newest version number, read by VersionCheckerTask; null when the key is missing.
	 */
	public static String getPpversioncheckurl() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppversioncheckurl");
		
	} //getPpversioncheckurl
	
	/**
	 * URL of the licence black list, read by LicenseHelper.downloadBlacklist; null when the key is
	 * missing.
	 */
	public static String getPplicenseblacklisturl() {
		
		return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pplicenseblacklisturl");
		
	} //getPplicenseblacklisturl
	
	/**
	 * Overwrites the listed keys in memory only; call saveAnzeigeProps to persist them.
	 * ppcountries, ppcountrycodes, ppjudogoldenscoretime and pphidetensofseconds are not set here,
	 * so a fresh properties object still lacks them.
	 */
	public static void setDefaults() {
		
		// Empty strings mark settings with no value. The settings windows read "" as "not set" and
		// fall back to their own defaults.
		setBackground("black");
		setPpfixedtext("false");
		setLanguage("english");
		setFontsizenames("20");
		setHideoptions("false");
		setShirolabeling("false");
		setEskamode("false");
		setWarnsound("");
		setSetppisversion("");
		setPpcountrycodenoflag("false");
		setMatchtime("");
		// Both the winner point option and the number of rounds start at "1" as text.
		setWinnerpointoption("1");
		setPplogo("");
		setPpnumberofrounds("1");
		setPpisenchosentimecustom("");
		setPpisenchosenkeeppointspenalties("");
		setPpcoloridleothercolor("true");
		setPpblinkonpoint("true");
		setPpusesimpledesign("false");
		setPposaekomitime("");
		
	} //setDefaults

} //AnzeigePropertiesHelper
