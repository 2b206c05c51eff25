// STAND-IN: the obfuscation the licence parameters were made with is not part of this project
// and is deliberately not rebuilt. Both methods return their argument unchanged, so this class
// decodes nothing. The licence check stays in force: the public key store it would open is not
// shipped either.
package org.belrerio.setppjudo.anzeigeIS.utils;

/**
 * Stand-in for the obfuscation of the licence parameters and of the black-list keys.
 */
public class Passwort {

	/**
	 * Stand-in: returns the text unchanged.
	 */
	public static String obfuscate(String text) {
		return text;
	} //obfuscate

	/**
	 * Stand-in: returns the text unchanged.
	 */
	public static String deobfuscate(String text) {
		return text;
	} //deobfuscate

} //Passwort
