package org.belrerio.setppjudo.swing.components;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A button whose font follows its size.
 */
public class ResizeButtonFont extends JButton {

	private static final long serialVersionUID = 4263920874165925512L;

	public ResizeButtonFont(String text) {
		super(text);
		followSize(this);
	} //Konstruktor

	/**
	 * Lets the font of the component grow and shrink with its height and width, so its text fits.
	 */
	static void followSize(final JComponent component) {
		component.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				String text = component instanceof AbstractButton ? ((AbstractButton) component).getText()
						: ((JLabel) component).getText();
				int length = Math.max(3, text == null ? 0 : text.length());
				float size = Math.min(component.getHeight() * 0.4f, (component.getWidth() - 30) / (0.65f * length));
				component.setFont(component.getFont().deriveFont(Math.max(9f, size)));
			}
		});
	} //followSize

} //ResizeButtonFont
