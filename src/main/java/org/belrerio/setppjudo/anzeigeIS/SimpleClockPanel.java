package org.belrerio.setppjudo.anzeigeIS;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.belrerio.setppjudo.anzeigeIS.components.SimpleClockComponent;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

/**
 * Window of an osaekomi or medical timer, shown at the location the caller gave the component. It
 * takes no focus, so the control panel keeps its keys. Closing it by its frame ends the timer.
 */
public class SimpleClockPanel extends JFrame {

	private static final long serialVersionUID = 1L;

	private SimpleClockComponent component;

	public SimpleClockPanel(SimpleClockComponent component) {
		super(component.isOsaekomi() ? "Osaekomi" : AnzeigeResource.getResourceString("timer.medical"));
		this.component = component;

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closeWindow();
			}
		});

		setLocation(component.getLocation());
		getContentPane().add(component);
		pack();
		setFocusableWindowState(false);
		setAlwaysOnTop(true);
		setVisible(true);
		component.start();
	}

	/**
	 * Stops the timer (an osaekomi sends its end event) and closes the window.
	 */
	public void closeWindow() {
		component.stop();
		dispose();
	} //closeWindow

	public void pause() {
		component.pause();
	} //pause

	public void continuePause() {
		component.continuePause();
	} //continuePause

	public void changeAkaAo(int side) {
		component.changeAkaAo(side);
	} //changeAkaAo

} //SimpleClockPanel
