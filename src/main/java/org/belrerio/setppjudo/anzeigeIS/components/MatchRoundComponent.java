/*
 * Shows the results of finished rounds as a row of colored chips with scores, followed by a label
 * for the round now in progress, and can swap that row for an osaekomi display. Rounds are kept in
 * three parallel lists (winner code plus each side's points). addRound and removeLastRound grow
 * and shrink them together, but the display is rebuilt only when updateRounds,
 * updateRoundsAddLabelRound or reset runs. The component registers itself, and the osaekomi
 * display it creates, as listeners for its mode on the controller. update reacts to event codes by
 * rebuilding, clearing or swapping the panels.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.circlejabel.JCircleLabelRoundedEdge;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

public class MatchRoundComponent extends JPanel implements IAnzeigeEventListener {

	private static final long serialVersionUID = -1295753154920288726L;

	/**
	 * mode indexes the MainConstants font arrays and selects the controller's listener list, so it
	 * must be a valid index into DISPLAY_FONT_MATCHES_ROUND.
	 */
	private int mode = 3;

	/**
	 * Index i in the three lists describes round i; all three must keep the same length, since
	 * creatRounds reads both points lists at each index of the winner list.
	 */
	private ArrayList<Integer> akapoints = new ArrayList<Integer>();
	private ArrayList<Integer> aopoints = new ArrayList<Integer>();
	private ArrayList<Integer> roundwinner = new ArrayList<Integer>();

	private AnzeigeControllerIS controller;
	private boolean logging;
	private JPanel roundPanel;
	private Color color;
	/**
	 * When true, each chip shows ao's points before aka's.
	 */
	private boolean akaonright = false;
	private JLabel roundLabel = new JLabel(AnzeigeResource.getResourceString("general.round.winner") + " 1");
	private OsaekomiComponent osaekomiComponent;

	public MatchRoundComponent(Color color, int mode, AnzeigeControllerIS controller, boolean logging) {
		this.mode = mode;
		this.color = color;
		this.controller = controller;
		this.logging = logging;

		setOpaque(true);

		// initComponent must run first because it creates roundPanel, which the next call fills;
		// registration comes last so no event reaches a half-built panel.
		initComponent();
		updateRoundsAddLabelRound();
		registerPanel();
	}

	public void registerPanel() {
		controller.getListeners(mode).add(this);
	}

	public void initComponent() {

		roundLabel.setFont(MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode]);
		if (AnzeigePropertiesHelper.getBackground().equals("black"))
			roundLabel.setForeground(MainConstants.NAME_COLOR);
		else
			roundLabel.setForeground(MainConstants.NAME_COLOR_WHITE);

		// The osaekomi display is built here but not added; update swaps it in place of
		// roundPanel. Its constructor registers it with the controller for the same mode, so it
		// receives events on its own.
		osaekomiComponent = new OsaekomiComponent(color, mode, controller, logging);

		roundPanel = new JPanel();
		roundPanel.setBackground(color);

		add(roundPanel);
	}

	/**
	 * Clears all recorded rounds and shows only the round label, which then reads round 1.
	 */
	public void reset() {
		roundPanel.removeAll();
		roundwinner.clear();
		akapoints.clear();
		aopoints.clear();

		addRoundText();
		roundPanel.revalidate();
		roundPanel.repaint();
	}

	/**
	 * Rebuilds the chips without the round label; updateRoundsAddLabelRound appends the label
	 * after the chips.
	 */
	public void updateRounds() {
		roundPanel.removeAll();
		creatRounds();
		roundPanel.revalidate();
		roundPanel.repaint();
	}

	public void updateRoundsAddLabelRound() {
		roundPanel.removeAll();
		creatRounds();
		addRoundText();
		roundPanel.revalidate();
		roundPanel.repaint();
	}

	/**
	 * One more than the number of recorded rounds, e.g. two recorded rounds give round 3.
	 */
	public int getActualRound() {
		return roundwinner.size() + 1;
	}

	/**
	 * The label is shown only when more than one round is configured and the current round does
	 * not exceed that count. With 3 configured and 2 recorded it reads "... 3 / 3"; after 3 are
	 * recorded, round 4 is past the limit and no label is added. Unlike getNumberOfRounds, a
	 * non-numeric property value throws NumberFormatException here.
	 */
	public void addRoundText() {
		if (Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()) > 1) {
			if (getActualRound() <= Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds())) {
				updateRoundText();
				roundPanel.add(roundLabel);
			}
		}
	}

	public void updateRoundText() {
		roundLabel.setText(AnzeigeResource.getResourceString("general.round.winner") + " " + getActualRound() + " / "
				+ AnzeigePropertiesHelper.getPpnumberofrounds());
	}

	/**
	 * Adds one chip per recorded round, in order; a winner code other than 0, 1 or 2 adds no chip
	 * for that round. Example: round 2 with aka 3 and ao 1 reads "R2 3:1 ", or "R2 1:3 " when
	 * akaonright is set.
	 */
	public void creatRounds() {

		for (int i = 0; i < roundwinner.size(); i++) {

			// Array contains 0 = in-/draw; 1 = aka; 2 = ao
			// 0
			if (roundwinner.get(i) == 0) {
				JCircleLabelRoundedEdge labelround = new JCircleLabelRoundedEdge("");
				labelround.setOpaque(false);
				labelround.setBackground(Color.GRAY);
				labelround.setForeground(MainConstants.MATCHES_ROUND_COLOR);
				labelround.setFont(MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode]);

				if (akaonright) {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(aopoints.get(i)) + ":" + String.valueOf(akapoints.get(i))
							+ " "));
				} else {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(akapoints.get(i)) + ":" + String.valueOf(aopoints.get(i))
							+ " "));
				}
				roundPanel.add(labelround);
			}
			// 1
			if (roundwinner.get(i) == 1) {
				JCircleLabelRoundedEdge labelround = new JCircleLabelRoundedEdge("");
				labelround.setOpaque(false);
				labelround.setBackground(MainConstants.getAKAColor());
				// On a black background the aka chip gets black text; otherwise it uses the shared
				// round text color.
				if (AnzeigePropertiesHelper.getBackground().equals("black"))
					labelround.setForeground(Color.BLACK);
				else
					labelround.setForeground(MainConstants.MATCHES_ROUND_COLOR);
				labelround.setFont(MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode]);

				if (akaonright) {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(aopoints.get(i)) + ":" + String.valueOf(akapoints.get(i))
							+ " "));
				} else {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(akapoints.get(i)) + ":" + String.valueOf(aopoints.get(i))
							+ " "));
				}
				roundPanel.add(labelround);
			}
			// 2
			if (roundwinner.get(i) == 2) {
				JCircleLabelRoundedEdge labelround = new JCircleLabelRoundedEdge("");
				labelround.setOpaque(false);
				labelround.setBackground(MainConstants.getAOColor());
				labelround.setForeground(MainConstants.MATCHES_ROUND_COLOR);
				labelround.setFont(MainConstants.DISPLAY_FONT_MATCHES_ROUND[mode]);

				if (akaonright) {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(aopoints.get(i)) + ":" + String.valueOf(akapoints.get(i))
							+ " "));
				} else {
					labelround.setText(("R" + (i + 1) + " " + String.valueOf(akapoints.get(i)) + ":" + String.valueOf(aopoints.get(i))
							+ " "));
				}

				roundPanel.add(labelround);
			}
		}

	}

	/**
	 * Appends to all three lists together; the display does not change until one of the update
	 * methods runs.
	 */
	public void addRound(int winner, int akapoint, int aopoint) {
		roundwinner.add(winner);
		akapoints.add(akapoint);
		aopoints.add(aopoint);

	}

	/**
	 * Does nothing when no round is recorded, so calling it on an empty match is harmless.
	 */
	public void removeLastRound() {
		if (roundwinner.size() > 0) {
			roundwinner.remove(roundwinner.size() - 1);
			akapoints.remove(akapoints.size() - 1);
			aopoints.remove(aopoints.size() - 1);
		}
	}

	/**
	 * Events not matched here are ignored; 117 and 122 both rebuild the chips and label, and 44
	 * clears everything.
	 */
	public void update(int event, String message) {

		if (event == 117) {
			updateRoundsAddLabelRound();
		}

		if (event == 44) {
			reset();
		}

		if (event == 122) {
			updateRoundsAddLabelRound();
		}

		// show osaekomi display instead of the rounds (aka)
		if (event == 125) {
			osaekomiComponent.setAkaao(1);
			remove(roundPanel);
			add(osaekomiComponent);
			repaint();
			revalidate();
		}
		// Reverses the swap made by event 125 and puts the round panel back.
		if (event == 126) {
			osaekomiComponent.setAkaao(1);
			remove(osaekomiComponent);
			add(roundPanel);
			repaint();
			revalidate();
		}
		// show osaekomi display instead of the rounds (ao)
		if (event == 128) {
			osaekomiComponent.setAkaao(2);
			remove(roundPanel);
			add(osaekomiComponent);
			repaint();
			revalidate();
		}
		// Reverses the swap made by event 128.
		if (event == 129) {
			osaekomiComponent.setAkaao(2);
			remove(osaekomiComponent);
			add(roundPanel);
			repaint();
			revalidate();
		}
	}

	/**
	 * The getters return the live lists, so changes made through them affect what creatRounds
	 * draws.
	 */
	public ArrayList<Integer> getAkapoints() {
		return akapoints;
	}

	/**
	 * Replacing a list bypasses addRound, so the caller must keep the three lists the same length.
	 */
	public void setAkapoints(ArrayList<Integer> akapoints) {
		this.akapoints = akapoints;
	}

	public ArrayList<Integer> getAopoints() {
		return aopoints;
	}

	public void setAopoints(ArrayList<Integer> aopoints) {
		this.aopoints = aopoints;
	}

	public ArrayList<Integer> getRoundwinner() {
		return roundwinner;
	}

	public void setRoundwinner(ArrayList<Integer> roundwinner) {
		this.roundwinner = roundwinner;
	}

	public boolean isAkaonright() {
		return akaonright;
	}

	public void setAkaonright(boolean akaonright) {
		this.akaonright = akaonright;
	}

	/**
	 * Counts rounds with winner code 1; draws and ao wins are not counted.
	 */
	public int getRoundsWonAka() {
		int akawins = 0;
		for (int i = 0; i < roundwinner.size(); i++) {
			if (roundwinner.get(i) == 1)
				akawins++;
		}
		return akawins;
	}

	/**
	 * Counts rounds with winner code 2.
	 */
	public int getRoundsWonAo() {
		int aowins = 0;
		for (int i = 0; i < roundwinner.size(); i++) {
			if (roundwinner.get(i) == 2)
				aowins++;
		}
		return aowins;
	}

	/**
	 * Sums aka points over every recorded round, including drawn ones.
	 */
	public int getTotalPointsAka() {
		int akapointscount = 0;
		for (int i = 0; i < akapoints.size(); i++) {
			akapointscount = akapointscount + akapoints.get(i);
		}
		return akapointscount;
	}

	public int getTotalPointsAo() {
		int aopointscount = 0;
		for (int i = 0; i < aopoints.size(); i++) {
			aopointscount = aopointscount + aopoints.get(i);
		}
		return aopointscount;
	}

	/**
	 * Returns 0 instead of throwing when the configured round count is not a number.
	 */
	public int getNumberOfRounds() {
		try {
			return Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds());
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	/**
	 * True while event 125 or 128 has put the osaekomi display inside this panel.
	 */
	public boolean isOsaekomiComponentUsed() {
		if (this.isAncestorOf(osaekomiComponent))
			return true;
		else
			return false;
	}

	public OsaekomiComponent getOsaekomiComponent() {
		return osaekomiComponent;
	}
}
