package org.belrerio.setppjudo.anzeigeIS.settings;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;

// TODO #6: placeholder so the project compiles; the logo settings are issue #6.
public class SettingsLogo {

	public SettingsLogo(AnzeigeControllerIS controller) {
	}
}
