package org.belrerio.setppjudo.anzeigeIS;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerio.setppjudo.anzeigeIS.components.ClockComponent;
import org.belrerio.setppjudo.anzeigeIS.components.MatchRoundComponent;

// TODO #3: placeholder so the project compiles; the scoreboard window is issue #3.
public class AnzeigeIS extends JFrame {

	private static final long serialVersionUID = 1L;

	public AnzeigeIS(AnzeigeControllerIS acontrol, int mode, String title, boolean logging) {
		super(title);
	}

	public AnzeigeIS(AnzeigeControllerIS acontrol, int mode, String title, boolean logging, JPanel host) {
		super(title);
	}

	public void setNames(String aka, String ao, String category) {
	}

	public void setNameFontSize(int size) {
	}

	public void setAkanr(int akanr) {
	}

	public void setAonr(int aonr) {
	}

	public void setMatchid(String matchid) {
	}

	public ClockComponent getClock() {
		return null;
	}

	public MatchRoundComponent getMatchroundcomp() {
		return null;
	}

	public int getAkaPoints() {
		return 0;
	}

	public int getAoPoints() {
		return 0;
	}

	public int getAkaPointsDraw() {
		return 0;
	}

	public int getAoPointsDraw() {
		return 0;
	}

	public void setFlagAka(String natkurz) {
	}

	public void setFlagAo(String natkurz) {
	}

	public void setAkaText(String text) {
	}

	public void setAoText(String text) {
	}

	public JLabel getAka() {
		return new JLabel();
	}

	public JLabel getAo() {
		return new JLabel();
	}

	public void setWindowTitle() {
	}

	public void makeSimpleUI() {
	}
}
