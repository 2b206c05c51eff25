package org.belrerio.setppjudo.anzeigeIS.interfaces;

/**
 * A component that receives the integer events handed out by AnzeigeControllerIS.notifyListeners.
 */
public interface IAnzeigeEventListener {

	/**
	 * Adds this listener to the controller's list for its display mode.
	 */
	void registerPanel();

	/**
	 * Called for every event sent through the controller.
	 */
	void update(int event, String message);

} //IAnzeigeEventListener
