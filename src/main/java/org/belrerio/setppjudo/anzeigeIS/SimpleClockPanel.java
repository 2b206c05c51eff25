package org.belrerio.setppjudo.anzeigeIS;

import org.belrerio.setppjudo.anzeigeIS.components.SimpleClockComponent;

// TODO #4: placeholder so the project compiles; the pop-up timer window is issue #4.
public class SimpleClockPanel {

	public SimpleClockPanel(SimpleClockComponent component) {
	}

	public void closeWindow() {
	}

	public void pause() {
	}

	public void continuePause() {
	}

	public void changeAkaAo(int side) {
	}
}
