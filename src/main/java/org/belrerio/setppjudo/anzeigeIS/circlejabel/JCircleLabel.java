package org.belrerio.setppjudo.anzeigeIS.circlejabel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * A label that shows its text on a filled circle of its background colour, also when it is not
 * opaque.
 */
public class JCircleLabel extends JLabel {

	private static final long serialVersionUID = -6415437421330131006L;

	public JCircleLabel(String text) {
		super(text);
	} //Konstruktor

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		int diameter = Math.min(getWidth(), getHeight()) - 1;
		g2.fillOval((getWidth() - diameter) / 2, (getHeight() - diameter) / 2, diameter, diameter);
		g2.dispose();
		super.paintComponent(g);
	} //paintComponent

} //JCircleLabel
