package org.belrerio.setppjudo.anzeigeIS.utils;

// TODO #7: placeholder so the project compiles; the licence classes are issue #7.
public class Passwort {

	public static String obfuscate(String text) {
		return text;
	}

	public static String deobfuscate(String text) {
		return text;
	}
}
