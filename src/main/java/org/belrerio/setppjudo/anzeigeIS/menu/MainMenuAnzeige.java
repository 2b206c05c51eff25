package org.belrerio.setppjudo.anzeigeIS.menu;

import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;

// TODO #6: placeholder so the project compiles; the menu bar is issue #6.
public class MainMenuAnzeige extends JMenuBar {

	private static final long serialVersionUID = 1L;

	public MainMenuAnzeige(JFrame frame, boolean embedded, ActionListener listener, AnzeigeControllerIS controller) {
	}
}
