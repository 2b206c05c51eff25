package org.belrerio.setppjudo.swing.components;

import javax.swing.JLabel;

/**
 * A label whose font follows its size.
 */
public class ResizeLabelFont extends JLabel {

	private static final long serialVersionUID = 2712209364651530541L;

	public ResizeLabelFont(String text) {
		super(text);
		ResizeButtonFont.followSize(this);
	} //Konstruktor

} //ResizeLabelFont
