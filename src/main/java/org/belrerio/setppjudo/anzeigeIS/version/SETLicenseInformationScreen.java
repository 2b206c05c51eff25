package org.belrerio.setppjudo.anzeigeIS.version;

import java.awt.Frame;

// TODO #7: placeholder so the project compiles; the licence screen is issue #7.
public class SETLicenseInformationScreen {

	public SETLicenseInformationScreen(Frame parent) {
	}
}
