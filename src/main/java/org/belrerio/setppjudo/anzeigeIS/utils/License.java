package org.belrerio.setppjudo.anzeigeIS.utils;

// TODO #7: placeholder so the project compiles; the licence classes are issue #7.
public class License {

	public static String getLicense() {
		return "";
	}
}
