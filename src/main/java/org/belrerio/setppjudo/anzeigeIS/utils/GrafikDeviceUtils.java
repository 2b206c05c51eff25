package org.belrerio.setppjudo.anzeigeIS.utils;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;

/**
 * Screen helpers: the size of the default screen, the display mode that fits the external screen,
 * and moving the main display onto that screen.
 */
public class GrafikDeviceUtils {

	public static Dimension getDefaultScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	} //getDefaultScreenSize

	/**
	 * The largest display mode (1 to DISPLAY_LABELS.length) whose resolution fits the external
	 * screen, or the default screen when there is no second one; 1 if none fits.
	 */
	public static int getModeForExternalDevice() {
		Rectangle bounds = getExternalDevice().getDefaultConfiguration().getBounds();
		int mode = 1;
		for (int i = 0; i < MainConstants.DISPLAY_LABELS.length; i++) {
			String[] size = MainConstants.DISPLAY_LABELS[i].split("x");
			if (Integer.parseInt(size[0].trim()) <= bounds.width && Integer.parseInt(size[1].trim()) <= bounds.height) {
				mode = i + 1;
			}
		}
		return mode;
	} //getModeForExternalDevice

	/**
	 * Moves the window onto the external screen, or the default screen when there is no second
	 * one, and lets it fill that screen.
	 */
	public static void setExternalDeviceBounds(Window window) {
		window.setBounds(getExternalDevice().getDefaultConfiguration().getBounds());
	} //setExternalDeviceBounds

	/**
	 * Centres the window on the default screen in the given size, gives it the program icon and
	 * shows it; closing it disposes it.
	 */
	public static void showCentred(final Window window, int width, int height) {
		Dimension screenSize = getDefaultScreenSize();
		window.setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
		window.setIconImage(window.getToolkit().getImage("images/setlogo.png"));
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				window.dispose();
			}
		});
		window.setVisible(true);
	} //showCentred

	/**
	 * The first screen that is not the default one, else the default screen.
	 */
	private static GraphicsDevice getExternalDevice() {
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice defaultDevice = environment.getDefaultScreenDevice();
		for (GraphicsDevice device : environment.getScreenDevices()) {
			if (!device.equals(defaultDevice)) {
				return device;
			}
		}
		return defaultDevice;
	} //getExternalDevice

} //GrafikDeviceUtils
