package org.belrerio.setppjudo.anzeigeIS.interfaces;

/**
 * The draw sheet of an embedding program. It receives the result of a match at the positions
 * handed in through AnzeigeControlPanelIS.updateWriteModePosition.
 */
public interface IDrawRecord {

	void setPoints(int akax, int akay, int aox, int aoy, int akapoints, int aopoints);

	void setWintype(int akax, int akay, int aox, int aoy, int side, int wintypeid);

	void setWinner(int x, int y, int xrel, int yrel);

	void checkCloseOnWinner();

} //IDrawRecord
