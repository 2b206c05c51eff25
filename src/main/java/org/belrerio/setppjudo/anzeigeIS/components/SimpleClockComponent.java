package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Pop-up countdown in whole seconds, for an osaekomi (side 1 aka, 2 ao) or the medical timer
 * (side 0). An osaekomi sends 125/128 at its start, every second the count with 127/130 (from the
 * start time down to 1, each once) and 126/129 at its end; the end closes its window. Reaching the
 * warning time sends 42.
 */
public class SimpleClockComponent extends JPanel implements Runnable {

	private static final long serialVersionUID = 1L;

	private AnzeigeControllerIS controller;
	private boolean logging;
	private boolean osaekomi;
	private volatile int side;

	/** start time and warning time in seconds */
	private int startTime;
	private int warn;

	/** seconds left */
	private volatile int currentTime;

	private volatile boolean paused = false;
	private boolean started = false;
	private boolean ended = false;

	/** held while a count or the end is sent, so no count follows the end */
	private final Object lock = new Object();

	private Segment7 segment;

	public SimpleClockComponent(int mode, AnzeigeControllerIS controller, boolean logging, boolean osaekomi, int side) {
		this.controller = controller;
		this.logging = logging;
		this.osaekomi = osaekomi;
		this.side = side;

		setOpaque(true);
		setLayout(new GridLayout(1, 1));
		segment = new Segment7(0, Color.WHITE, Color.WHITE, false, false, false, false, mode);
		add(segment);
		setColors();

		// the caller centres the timer by this size before it is shown
		Dimension size = new Dimension(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 80,
				MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 40);
		setSize(size);
		setPreferredSize(size);
	}

	/**
	 * Background in the colour of the side holding; the medical timer in the clock's colours.
	 */
	private void setColors() {
		boolean black = AnzeigePropertiesHelper.getBackground().equals("black");
		Color back = black ? MainConstants.BACK_COLOR : MainConstants.BACK_COLOR_WHITE;
		Color front = black ? MainConstants.TIME_COLOR : MainConstants.TIME_COLOR_WHITE;
		if (side == 1) {
			back = MainConstants.getAKAColor();
			front = black ? Color.BLACK : Color.WHITE;
		}
		if (side == 2) {
			back = MainConstants.getAOColor();
			front = Color.WHITE;
		}
		setBackground(back);
		segment.setColornofocus(front);
		repaint();
	} //setColors

	public void setTime(int seconds) {
		startTime = seconds;
	} //setTime

	/**
	 * Seconds left at which the warning sound (42) is sent.
	 */
	public void setWarn(int seconds) {
		warn = seconds;
	} //setWarn

	public void reset() {
		currentTime = startTime;
		segment.setValue(currentTime);
		segment.repaint();
	} //reset

	/**
	 * Sends the start event of an osaekomi (125/128) once; its window calls this when shown, so a
	 * second press of osaekomi already finds the osaekomi display in use.
	 */
	public void start() {
		synchronized (lock) {
			if (ended || started)
				return;
			started = true;
			if (osaekomi && logging)
				controller.notifyListeners(side == 2 ? 128 : 125, "");
		}
	} //start

	@Override
	public void run() {
		start();

		long elapsed = 0;
		while (currentTime > 0) {
			long systemtime = System.nanoTime();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				/* NOP */
			}
			long systemtimenew = System.nanoTime();

			synchronized (lock) {
				if (ended)
					return;
				if (paused)
					continue;
				elapsed += (systemtimenew - systemtime) / 1000000;
				// one count per whole second elapsed; the count is the seconds left before it
				while (currentTime > 0 && elapsed >= (startTime - currentTime + 1) * 1000L) {
					int count = currentTime;
					currentTime--;
					segment.setValue(currentTime);
					segment.repaint();
					if (osaekomi && logging)
						controller.notifyListeners(side == 2 ? 130 : 127, "" + count);
					if (currentTime == warn && logging)
						controller.notifyListeners(42, "" + currentTime);
				}
			}
		}

		stop();
		// an osaekomi closes its window when it ends; the medical timer stays showing 0
		if (osaekomi) {
			SwingUtilities.invokeLater(() -> {
				Window window = SwingUtilities.getWindowAncestor(this);
				if (window != null)
					window.dispose();
			});
		}
	} //run

	/**
	 * Ends the timer; an osaekomi that was started sends its end event (126/129) once.
	 */
	public void stop() {
		synchronized (lock) {
			if (ended)
				return;
			ended = true;
			if (started && osaekomi && logging)
				controller.notifyListeners(side == 2 ? 129 : 126, "");
		}
	} //stop

	public void pause() {
		paused = true;
	} //pause

	public void continuePause() {
		paused = false;
	} //continuePause

	/**
	 * Switches the side holding; the count goes on with the events of the new side.
	 */
	public void changeAkaAo(int side) {
		synchronized (lock) {
			if (!osaekomi || ended)
				return;
			this.side = side;
			setColors();
		}
	} //changeAkaAo

	public boolean isOsaekomi() {
		return osaekomi;
	}
} //SimpleClockComponent
