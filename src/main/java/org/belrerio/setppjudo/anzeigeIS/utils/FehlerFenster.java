/*
 * Shows a message in an always-on-top window of 450 x 160, centred on the default screen; the OK
 * button or closing the window disposes it.
 */
package org.belrerio.setppjudo.anzeigeIS.utils;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

/**
 * A small window that shows a message as soon as it is created.
 */
public class FehlerFenster extends JFrame {

	private static final long serialVersionUID = 6370349373592106468L;

	public FehlerFenster(String message) {

		setTitle("SET Point Panel Judo");
		// The message is wrapped in html so that long text breaks over several lines inside the
		// label, and any markup it contains is rendered as well.
		JLabel lmessage = new JLabel("<html>" + message + "</html>", SwingConstants.CENTER);
		add(lmessage, BorderLayout.CENTER);

		JButton bok = new JButton(AnzeigeResource.getResourceString("general.ok"));
		bok.addActionListener(evt -> dispose());
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(bok);
		add(buttonPanel, BorderLayout.SOUTH);

		setAlwaysOnTop(true);
		GrafikDeviceUtils.showCentred(this, 450, 160);

	} //Konstruktor

} //FehlerFenster
