package org.belrerio.setppjudo.swing.components;

import javax.swing.JCheckBox;

/**
 * A check box whose font follows its size.
 */
public class ResizeCheckBoxFont extends JCheckBox {

	private static final long serialVersionUID = -2049563317000871563L;

	public ResizeCheckBoxFont(String text, boolean selected) {
		super(text, selected);
		ResizeButtonFont.followSize(this);
	} //Konstruktor

} //ResizeCheckBoxFont
