package org.belrerio.setppjudo.anzeigeIS.version;

// TODO #7: placeholder so the project compiles; the version classes are issue #7.
public class Version {

	public static String getCopyright() {
		return "";
	}
}
