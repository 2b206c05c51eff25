package org.belrerio.setppjudo.anzeigeIS.utils;

import javax.swing.JOptionPane;

import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;

/**
 * Asks which points go into the draw record when a match had more than one round.
 */
public class WinnerPointQuestionDialog {

	/**
	 * Modal; returns 0 for this fight's points, 1 for the rounds won, 2 for the total points of
	 * all rounds, and -1 when the dialog is closed.
	 */
	public static int showWinnerPointQuestionDialog() {
		String[] options = { AnzeigeResource.getResourceString("winner.points.fight"),
				AnzeigeResource.getResourceString("winner.points.rounds"),
				AnzeigeResource.getResourceString("winner.points.total") };
		return JOptionPane.showOptionDialog(null, AnzeigeResource.getResourceString("winner.points.question"),
				"SET Point Panel Judo", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
				options[0]);
	} //showWinnerPointQuestionDialog

} //WinnerPointQuestionDialog
