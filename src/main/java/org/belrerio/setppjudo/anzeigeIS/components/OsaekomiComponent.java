/*
 * Draws a row of twenty numbered cells for the osaekomi count, all hidden at first, and lights one
 * more cell per count message, colored for the side given by akaao. update turns the count in a
 * message into a cell index and shows that cell. When logging is on, it also sends fixed sequences
 * of events to the controller at cell indexes 4, 9 and 19. Other events hide every cell or recolor
 * them. lastcount and isActive tell callers how far the count reached and whether any cell is lit.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class OsaekomiComponent extends JPanel implements IAnzeigeEventListener {

	private static final long serialVersionUID = -1295753154920288726L;

	private int mode = 3;

	private AnzeigeControllerIS controller;
	private boolean logging;
	private JPanel labelPanel;
	private Color color;
	private boolean running = false;
	/**
	 * Holds the twenty cells in display order; index i shows number i+1 unless showLabel renumbers
	 * it.
	 */
	private ArrayList<JLabel> labels = new ArrayList<JLabel>(20);
	/**
	 * 0, 1 or 2 picks yellow, the aka color or the ao color for the cells; other values leave the
	 * colors unchanged.
	 */
	private int akaao = 0;
	private TitledBorder titledBorder;

	/**
	 * Index of the last cell shown, plus one; 0 after hideLabels.
	 */
	private int lastcount = 0;

	public OsaekomiComponent(Color color, int mode, AnzeigeControllerIS controller, boolean logging) {
		this.mode = mode;
		this.color = color;
		this.controller = controller;
		this.logging = logging;

		setOpaque(false);

		initComponent();
		registerPanel();
	}

	public void registerPanel() {
		controller.getListeners(mode).add(this);
	}

	public void initComponent() {

		labelPanel = new JPanel();
		// One row of twenty columns, so each cell gets a fixed slot.
		labelPanel.setLayout(new GridLayout(1, 20, 5, 5));
		labelPanel.setBackground(color);

		Border lineBorder = new LineBorder(Color.LIGHT_GRAY);
		titledBorder = new TitledBorder(lineBorder, "Osaekomi", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[mode]);
		if (AnzeigePropertiesHelper.getBackground().equals("black"))
			titledBorder.setTitleColor(Color.WHITE);
		else
			titledBorder.setTitleColor(Color.BLACK);
		labelPanel.setBorder(titledBorder);

		// akaao is still 0 here during construction, so every cell starts yellow; mode 0 leaves
		// out the padding spaces around the number.
		for (int i = 0; i < 20; i++) {
			JLabel label = new JLabel("");
			if (mode != 0) {
				label.setText(" " + (i + 1) + " ");
			} else {
				label.setText("" + (i + 1));
			}
			label.setForeground(Color.BLACK);
			label.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_SMALL[mode]);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setOpaque(true);
			if (akaao == 0)
				label.setBackground(Color.YELLOW);
			if (akaao == 1)
				label.setBackground(MainConstants.getAKAColor());
			if (akaao == 2)
				label.setBackground(MainConstants.AO_COLOR);
			label.setVisible(false);

			labels.add(label);

			labelPanel.add(label);
		}

		add(labelPanel);

	}

	public void reset() {
		labelPanel.removeAll();

		hideLabels();

		labelPanel.revalidate();
		labelPanel.repaint();
	}

	/**
	 * Hides every cell and resets lastcount, so the next count starts with nothing lit.
	 */
	public void hideLabels() {
		for (int i = 0; i < labels.size(); i++) {
			labels.get(i).setVisible(false);
		}
		lastcount = 0;
	}

	/**
	 * The recolor loop runs from done(), after an empty background step, and covers all twenty
	 * cells whether shown or not.
	 */
	public void updateLabelColors() {
		new SwingWorker<String, Object>() {

			// Called from done(), so it runs on the event dispatch thread.
			protected String colorLabels() {
				for (int i = 0; i < labels.size(); i++) {
					if (akaao == 0)
						labels.get(i).setBackground(Color.YELLOW);
					if (akaao == 1)
						labels.get(i).setBackground(MainConstants.getAKAColor());
					if (akaao == 2)
						labels.get(i).setBackground(MainConstants.AO_COLOR);
				}
				return "";
			}

			protected void done() {
				colorLabels();
			}

			@Override
			protected String doInBackground() throws Exception {
				return "";
			}
		}.execute();

	}

	/**
	 * Shows cell i and leaves earlier cells lit; i must be 0 to 19. When the configured osaekomi
	 * time is below 20, the text is shifted: with a time of 15, diff is 5, so cell 5 reads "1" and
	 * cell 19 reads "15". The new text stays on the cell afterwards.
	 */
	public void showLabel(int i) {
		System.out.println("Show osaekomi " + i);
		lastcount = i + 1;
		int osaekomiTime = MainConstants.getOsaekomiTime();
		// osaekomi time shorter than 20: shift the label numbering
		if (osaekomiTime < 20) {
			int counter = i+1; 
			int diff = 20 - osaekomiTime; 
			labels.get(i).setText("" + (counter-diff));
		}
		
		if (akaao == 0) {
			labels.get(i).setBackground(Color.YELLOW);
		}
		// Only the aka color changes the text color, chosen by the background setting; the other
		// sides keep the black text set at construction.
		if (akaao == 1) {
			labels.get(i).setBackground(MainConstants.getAKAColor());
			if (AnzeigePropertiesHelper.getBackground().equals("black"))
				labels.get(i).setForeground(Color.BLACK);
			else
				labels.get(i).setForeground(Color.WHITE);
		}
		if (akaao == 2) {
			labels.get(i).setBackground(MainConstants.AO_COLOR);
		}

		labels.get(i).setVisible(true);
	}

	/**
	 * Events 127 and 130 carry a count in message; a non-integer message throws
	 * NumberFormatException. The cell index is the distance of the count from 20, so counts 20, 15
	 * and 25 give cells 0, 5 and 5.
	 */
	public void update(int event, String message) {

		if (event == 127) {
			setAkaao(1);
			int count = Integer.parseInt(message);
			int cellIndex = Math.abs(count - 20);

			// These notification sequences run only when logging is on, once per message whose
			// index hits 4, 9 or 19, and before that cell is shown.
			if (logging == true && cellIndex == 4) {
				controller.notifyListeners(99, "");
				controller.notifyListeners(41, "");
			}

			if (logging == true && cellIndex == 9) {
				controller.notifyListeners(105, "");
				controller.notifyListeners(101, "");
				controller.notifyListeners(41, "");
			}
			if (logging == true && cellIndex == 19) {
				controller.notifyListeners(105, "");
				controller.notifyListeners(107, "");
				controller.notifyListeners(100, "");
				controller.notifyListeners(41, "");
			}

			// Cell indexes outside 0..19 light no cell, so no index error occurs.
			if (labels.size() > cellIndex) {
				showLabel(cellIndex);
			}
		}

		if (event == 126) {
			setAkaao(1);
			hideLabels();
		}

		// Works like event 127 for the ao side, with its own notification codes.
		if (event == 130) {
		
			setAkaao(2);
			int count = Integer.parseInt(message);
			int cellIndex = Math.abs(count - 20);

			if (logging == true && cellIndex == 4) {
				controller.notifyListeners(102, "");
				controller.notifyListeners(41, "");
			}

			if (logging == true && cellIndex == 9) {
				controller.notifyListeners(108, "");
				controller.notifyListeners(104, "");
				controller.notifyListeners(41, "");
			}
			if (logging == true && cellIndex == 19) {
				controller.notifyListeners(108, "");
				controller.notifyListeners(110, "");
				controller.notifyListeners(103, "");
				controller.notifyListeners(41, "");
			}

			if (labels.size() > cellIndex) {
				showLabel(cellIndex);
			}
		}

		if (event == 129) {
			setAkaao(2);
			hideLabels();
		}

		// message carries the new side code; all cells are recolored, including hidden ones.
		if (event == 141) {
			setAkaao(Integer.parseInt(message));
			updateLabelColors();
		}
	}

	public int getAkaao() {
		return akaao;
	}

	public void setAkaao(int akaao) {
		this.akaao = akaao;
	}

	/**
	 * True while at least one cell is visible.
	 */
	public boolean isActive() {
		for (int i = 0; i < labels.size(); i++) {
			if (labels.get(i).isVisible())
				return true;
		}
		return false;
	}

	public int getLastcount() {
		return lastcount;
	}

	public void setLastcount(int lastcount) {
		this.lastcount = lastcount;
	}

}
