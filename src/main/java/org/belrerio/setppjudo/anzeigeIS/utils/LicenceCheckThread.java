package org.belrerio.setppjudo.anzeigeIS.utils;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;

/**
 * The licence check: at the start and then every CHECK_INTERVAL it sends event 114 (the names on
 * both displays become "NO VALID LICENSE") while AnzeigeMaster has no licence content. It repeats
 * because new names (event 90) overwrite that text. Runs until the program ends.
 */
public class LicenceCheckThread implements Runnable {

	/** time between two checks in milliseconds */
	public static final long CHECK_INTERVAL = 30000;

	private AnzeigeControllerIS controller;

	public LicenceCheckThread(AnzeigeControllerIS controller) {
		this.controller = controller;
	} //Konstruktor

	@Override
	public void run() {
		while (true) {
			if (AnzeigeMaster.getInstance().getLicenseContent() == null) {
				controller.notifyListeners(114, "NO VALID LICENSE");
			}
			try {
				Thread.sleep(CHECK_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
		}
	} //run

} //LicenceCheckThread
