package org.belrerio.setppjudo.anzeigeIS.circlejabel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A label that shows its text on a bar with rounded ends in its background colour, also when it
 * is not opaque.
 */
public class JCircleLabelRoundedEdge extends JLabel {

	private static final long serialVersionUID = 2402848519436931707L;

	public JCircleLabelRoundedEdge(String text) {
		super(text, SwingConstants.CENTER);
	} //Konstruktor

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, getHeight(), getHeight());
		g2.dispose();
		super.paintComponent(g);
	} //paintComponent

} //JCircleLabelRoundedEdge
