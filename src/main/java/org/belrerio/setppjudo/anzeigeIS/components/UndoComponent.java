package org.belrerio.setppjudo.anzeigeIS.components;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;

// TODO #5: placeholder so the project compiles; undo is issue #5.
public class UndoComponent {

	public UndoComponent(AnzeigeControllerIS controller, int mode) {
	}
}
