package org.belrerio.setppjudo.anzeigeIS.components;

import javax.swing.JPanel;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;

// TODO #4: placeholder so the project compiles; the pop-up timer is issue #4.
public class SimpleClockComponent extends JPanel implements Runnable {

	private static final long serialVersionUID = 1L;

	public SimpleClockComponent(int mode, AnzeigeControllerIS controller, boolean logging, boolean osaekomi, int side) {
	}

	public void setTime(int seconds) {
	}

	public void setWarn(int seconds) {
	}

	public void reset() {
	}

	@Override
	public void run() {
	}
}
