package org.belrerio.setppjudo.anzeigeIS.utils;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Modal questions of the control panel.
 */
public class OptionWindow {

	/**
	 * Asks a yes/no question; returns 0 (JOptionPane.YES_OPTION) for yes.
	 */
	public static int optionShow(String question, Component parent) {
		return JOptionPane.showConfirmDialog(parent, question, "SET Point Panel Judo", JOptionPane.YES_NO_OPTION);
	} //optionShow

	/**
	 * Lets the user choose the win type among the entries of the combo and writes the choice into
	 * it; returns the answer of the dialog (0 for OK).
	 */
	public static int optionShowWinnerWintype(String message, Component parent, JComboBox<String> wintypes) {
		JComboBox<String> choice = new JComboBox<String>();
		for (int i = 0; i < wintypes.getItemCount(); i++) {
			choice.addItem(wintypes.getItemAt(i));
		}
		choice.setSelectedIndex(wintypes.getSelectedIndex());
		int answer = JOptionPane.showConfirmDialog(parent, new Object[] { message, choice }, "SET Point Panel Judo",
				JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION) {
			wintypes.setSelectedIndex(choice.getSelectedIndex());
		}
		return answer;
	} //optionShowWinnerWintype

} //OptionWindow
