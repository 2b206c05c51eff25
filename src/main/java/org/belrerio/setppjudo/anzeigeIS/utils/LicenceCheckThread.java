package org.belrerio.setppjudo.anzeigeIS.utils;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;

// TODO #7: placeholder so the project compiles; the licence classes are issue #7.
public class LicenceCheckThread implements Runnable {

	public LicenceCheckThread(AnzeigeControllerIS controller) {
	}

	@Override
	public void run() {
	}
}
