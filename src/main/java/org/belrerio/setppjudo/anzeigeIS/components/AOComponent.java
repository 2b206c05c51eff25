package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class AOComponent extends JPanel implements Runnable,
		IAnzeigeEventListener {

	private static final long serialVersionUID = -1295753154920288726L;
	
	/** The display mode. */
	private int displayMode = 3;
	
	/** The colour of the digits and labels; blinking alternates it with backgroundColor. */
	private Color textColor = MainConstants.getAOColor();
	
	/** The background color. */
	private Color backgroundColor;
	
	/** The number of points for ippon. */
	private int ipponCount = 0;
	
	/** The number of points for yuko. */
	private int yukoCount = 0;
	
	/** The number of points for wazari. */
	private int wazariCount = 0;
	
	/** The segments for ippon. */
	Segment7 ipponSegment;
	
	/** The segments for wazari. */
	Segment7 wazariSegment;
	
	/** The segments for yuko. */
	Segment7 yukoSegment;
	
	/** the toplabels for wazari, ippon and yuko */
	private JLabel ipponLabel;
	private JLabel wazariLabel;
	private JLabel yukoLabel;
	private JLabel ipponTextLabel;
	
	/** The panels for wazari, ippon and yuko for the 7 segments */
	private JPanel ipponPanel;
	private JPanel wazariPanel;
	private JPanel yukoPanel;

	/** is this component logging? */
	private boolean logging;
	
	/** Keeps the blinking thread running while true. */
	private volatile boolean blinking;
	
	/** The blink delay. */
	private long blinkDelay = 500;
	
	/** The controller that holds the listeners. */
	private AnzeigeControllerIS controller;
	
	/**
	 * Sets up the component.
	 *
	 * @param color the background color
	 * @param mode the display mode
	 * @param anzeigeController the controller with all the listeners
	 * @param logging whether this component is used for logging
	 */
	public AOComponent(Color color, int mode,AnzeigeControllerIS anzeigeController,boolean logging) {
		
		this.backgroundColor = color;
		this.displayMode = mode;
		this.controller = anzeigeController;
		this.logging = logging;
		
		//if the simple design 
		//or the logging component is opened
		if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging) {
			this.ipponSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode);
			this.wazariSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode);
			this.yukoSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode);
			this.setOpaque(true);
			this.setBackground(backgroundColor);
		} else {
			//full design, white segments on a translucent panel
			this.textColor = Color.WHITE;
			this.ipponSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode,MainConstants.getAOColor());
			this.wazariSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode,MainConstants.getAOColor());
			this.yukoSegment = new Segment7(0, textColor, textColor,false, false, false, false, mode,MainConstants.getAOColor());
			this.setOpaque(false);
			this.ipponSegment.setOpaque(false);
			this.wazariSegment.setOpaque(false);
			this.yukoSegment.setOpaque(false);
		}
		
		initComponent();
		
		// Registers only after the segments and panels exist, since events can then call
		// updatePoints.
		this.registerPanel();
		
		//neither the simple design 
		//nor the logging component
		if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && ! logging) {
			// The full design enlarges the segments by 1.3 over the mode's factors, truncated,
			// e.g. a factor of 10 becomes 13.
			this.ipponSegment.setFactor(
					(int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode]*1.3),
					(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode]*1.3));
			this.wazariSegment.setFactor(
					(int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode]*1.3),
					(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode]*1.3));
			this.yukoSegment.setFactor(
					(int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode]*1.3),
					(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode]*1.3));
			this.setOpaque(false);
		}
		
		// Hides the empty ippon and waza-ari columns at start, since all counts are zero.
		this.checkscorevisible();
	}//END AOComponent()

	/**
	 * Register this panel to the controller.
	 */
	@Override
	public void registerPanel() {
		// displayMode indexes the listener lists as well as the font and factor arrays, so it must
		// be a valid index for all of them.
		this.controller.getListeners(displayMode).add(this);
	}//END registerPanel()
	
	public void initComponent(){
		
		this.ipponLabel = new JLabel("I");
		this.ipponLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
		this.ipponLabel.setForeground(textColor);
		this.ipponLabel.setHorizontalAlignment(JLabel.CENTER);
		
		this.wazariLabel = new JLabel("W");
		this.wazariLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
		this.wazariLabel.setForeground(textColor);
		this.wazariLabel.setHorizontalAlignment(JLabel.CENTER);
		
		this.yukoLabel = new JLabel("Y");
		this.yukoLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
		this.yukoLabel.setForeground(textColor);
		this.yukoLabel.setHorizontalAlignment(JLabel.CENTER);
		
		this.ipponTextLabel = new JLabel("IPPON");
		// The IPPON text size follows the segment factor, 15 points per unit of the mode's maximum
		// factor.
		this.ipponTextLabel.setFont(new Font("Dialog", Font.BOLD, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode]*15));
		this.ipponTextLabel.setForeground(textColor);
		this.ipponTextLabel.setHorizontalAlignment(JLabel.CENTER);
		
		//init panels
		this.ipponPanel = new JPanel();
		this.ipponPanel.setLayout(new BorderLayout());
		this.ipponPanel.setOpaque(true);
		this.ipponPanel.setBackground(this.backgroundColor);
		this.ipponPanel.add(ipponSegment, BorderLayout.CENTER);
		
		this.wazariPanel = new JPanel();
		this.wazariPanel.setLayout(new BorderLayout());
		this.wazariPanel.setOpaque(true);
		this.wazariPanel.setBackground(this.backgroundColor);
		this.wazariPanel.add(wazariSegment, BorderLayout.CENTER);
		
		this.yukoPanel = new JPanel();
		this.yukoPanel.setLayout(new BorderLayout());
		this.yukoPanel.setOpaque(true);
		this.yukoPanel.setBackground(this.backgroundColor);
		this.yukoPanel.add(yukoSegment, BorderLayout.CENTER);
		
		//neither the simple design 
		//nor the logging component
		if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)	{
			this.ipponPanel.setOpaque(false);
			this.wazariPanel.setOpaque(false);
			this.yukoPanel.setOpaque(false);
		}

		//in the simple design the labels keep the color of the panel
		if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)	{
			//full design
			//set the labels to white
			this.wazariLabel.setForeground(Color.WHITE);
			this.ipponLabel.setForeground(Color.WHITE);
			this.yukoLabel.setForeground(Color.WHITE);
		}

        // GridLayout with no arguments puts the three panels in one row of equal columns, in this
        // order.
        setLayout(new GridLayout());
        add(ipponPanel);
        add(wazariPanel);
        add(yukoPanel);
	}

	/**
	 * Reset the scores to zero
	 */
	public void reset() {
		this.ipponCount = 0;
		this.wazariCount = 0;
		this.yukoCount = 0;
		updatePoints();
	}// END reset()

	/**
	 * Update points.
	 */
	public void updatePoints() {
		this.ipponSegment.setValue(ipponCount);
		this.wazariSegment.setValue(wazariCount);
		this.yukoSegment.setValue(yukoCount);
		// repaint the segments
		repaintao();
		//the wazaricount could be 2, so we need the ippon character
		//we check every time after add points or remove points with this method
		SwingUtilities.invokeLater(new Runnable() {
	           @Override
	           public void run() {
	              checkscorevisible() ;
	           }
	        });

	}

	/**
	 * Sets the blink color.
	 *
	 * @param color the new blink color
	 */
	public void setBlinkColor(Color color) {
		this.ipponSegment.setColornofocus(color);
		this.wazariSegment.setColornofocus(color);
		this.yukoSegment.setColornofocus(color);
	}

	/**
	 * Repaint the segments.
	 */
	public void repaintao() {
		this.ipponSegment.repaint();
		this.wazariSegment.repaint();
		this.yukoSegment.repaint();
	}

	/**
	 * Adds one points.
	 */
	public void addPoint() {
		updatePoints();
		//blink if configured
		blinkOnPoint();
	}

	/**
	 * Removes the points (just repaint with last points).
	 */
	public void removePoint() {
		updatePoints();
	}

	/**
	 * Adds the points to the type.
	 *
	 * @param pointType the point type
	 */
	public void addPoints(int pointType) {
		// Point types are 1 yuko, 2 ippon, 3 waza-ari; any other value changes nothing but still
		// repaints and may blink.
		if (pointType == 2) {
			this.ipponCount++;
		}
		if (pointType == 3) {
			this.wazariCount++;
		}
		if (pointType == 1) {
			this.yukoCount++;
		}
		this.updatePoints();
		//blink if configured
		blinkOnPoint();
	}

	/**
	 * Removes the points.
	 *
	 * @param pointType the point type
	 */
	public void removePoints(int pointType) {
		if (pointType == 2) {
			// Counts never go below zero; removing from an empty count leaves it at 0.
			if ((this.ipponCount - 1) < 0) {
				this.ipponCount = 0;
			} else
				this.ipponCount--;
		}
		if (pointType == 3) {
			if ((this.wazariCount - 1) < 0) {
				this.wazariCount = 0;
			} else
				this.wazariCount--;
		}
		if (pointType == 1) {
			if ((this.yukoCount - 1) < 0) {
				this.yukoCount = 0;
			} else
				this.yukoCount--;
		}
		this.updatePoints();
	}

	/**
	 * Gets the points.
	 *
	 * @return the points
	 */
	public int getPoints() {
		//wazari can be two
		if (this.wazariCount == 2){
			// Two waza-ari count as one extra ippon and the waza-ari digit drops out, e.g. ippon
			// 0, wazari 2, yuko 1 gives 101 rather than 21.
			return ((this.ipponCount+1) * 100) + (this.yukoCount);
		}
		//normal (wazari 0..1)
		return (this.ipponCount * 100) + (this.wazariCount * 10) + (this.yukoCount);
	}//END getPoints()
	
	/**
	 * Gets the points for the draw.
	 *
	 * @return the points draw
	 */
	public int getPointsDraw() {
		//wazari can be two
		//then 2 wazari count as an ippon
		if (this.wazariCount == 2){
			// Same encoding as getPoints(), so two waza-ari compare like one ippon in a draw.
			return ((this.ipponCount+1) * 100) + (this.yukoCount);
		}
		//normal (wazari 0..1)
		return (this.ipponCount * 100) + (this.wazariCount * 10) + (this.yukoCount);
	}//END getPointsDraw()

	public int getPointsIppon() {
		return this.ipponCount;
	}//END getPointsIppon()
	
	public int getPointsWazari() {
		return this.wazariCount;
	}//END getPointsWazari()
	
	public int getPointsYuko() {
		return this.yukoCount;
	}//END getPointsYuko()

	/**
	 * Extracts the ippon points from a score.
	 *
	 * @param score any score
	 * @return the points ippon from the score
	 */
	public int getPointsIpponFromScore(int score){
		int ipponscores = 0;
		try {
			// Takes the hundreds digit only, e.g. 213 gives 2; an ippon count of 10 or more is
			// lost, and a negative score gives a negative digit.
			ipponscores = (score/100)%10;
		} catch (Exception e) {
			//dont touch ippon, zero
		}
		return ipponscores;
	}
	
	/**
	 * Extracts the wazari points from a score.
	 *
	 * @param score the score with all three points
	 * @return the points wazari from the score
	 */
	public int getPointsWazariFromScore(int score){
		int wazariscore = 0;
		try {
			// Takes the tens digit, e.g. 213 gives 1; integer division by a constant cannot throw,
			// so the catch never runs.
			wazariscore = (score/10)%10;
		} catch (Exception e) {
			//dont touch wazari, zero
		}
		return wazariscore;
	}
	
	/**
	 * Extracts the yuko points from a score.
	 *
	 * @param score the score with all three points
	 * @return the points yuko from the score
	 */
	public int getPointsYukoFromScore(int score){
		int yukoscore = 0;
		try {
			// Takes the ones digit, e.g. 213 gives 3.
			yukoscore = score%10;
		} catch (Exception e) {
			//dont touch yuko, zero
		}
		return yukoscore;
	}



	/**
	 * This Thread is responsible for the blinking of the scores.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		this.blinking = true;
		int blinkStep = 0;
		
		// Runs until stopBlink clears the flag.
		while (this.blinking) {
			try {
				Thread.sleep(this.blinkDelay);
			} catch (InterruptedException e) {
			}

			// Checked again after the sleep so no extra flash is drawn once blinking was stopped.
			if (this.blinking) {
				// Even steps hide the digits in the background color, odd steps show them again.
				if (blinkStep % 2 == 0) {
					setBlinkColor(this.backgroundColor);
				} else {
					setBlinkColor(this.textColor);
				}
				repaintao();
			}
			blinkStep++;
		}
		// Always ends with the digits shown in the normal color, whatever step the loop stopped
		// on.
		setBlinkColor(this.textColor);

		repaintao();
	}

	/**
	 * Stops the blinking of the fighter segments
	 */
	public void stopBlink() {
		this.blinking = false;
	}

	
	@Override
	public void update(int event, String message) {

		// Event 6 removes one ippon, event 7 one yuko; both log the removal.
		if (event == 6){
			removePoints(2);
			if (logging){
				// In the logging component each handled event is forwarded under its own log event
				// number.
				controller.notifyListeners(52, "2 Points:");
			}
		}
		if (event == 7){
			removePoints(1);
			if (logging){
				controller.notifyListeners(52, "1 Points:");
			}
		}
		if (event == 8){
			reset();
			if (logging){
				controller.notifyListeners(54, "");
			}
		}
		//forward the events to the log
		if (event == 9){
			if (logging){
				controller.notifyListeners(55, "");
			}
		}
		if (event == 17){
			if (logging){
				controller.notifyListeners(63, "");
			}
		}
		if (event == 10){
			if (logging){
				controller.notifyListeners(56, "");
			}
		}
		if (event == 18){
			if (logging){
				controller.notifyListeners(64, "");
			}
		}
		if (event == 11){
			if (logging){
				controller.notifyListeners(57, "");
			}
		}
		if (event == 19){
			if (logging){
				controller.notifyListeners(65, "");
			}
		}
		if (event == 135){
			if (logging){
				controller.notifyListeners(156, "");
			}
		}
		if (event == 136){
			if (logging){
				controller.notifyListeners(157, "");
			}
		}
		if (event == 12){
			if (logging){
				controller.notifyListeners(58, "");
			}
		}
		if (event == 20){
			if (logging){
				controller.notifyListeners(66, "");
			}
		}
		if (event == 13){
			if (logging){
				controller.notifyListeners(59, "");
			}
		}
		if (event == 21){
			if (logging){
				controller.notifyListeners(67, "");
			}
		}
		if (event == 14){
			if (logging){
				controller.notifyListeners(60, "");
			}
		}
		if (event == 22){
			if (logging){
				controller.notifyListeners(68, "");
			}
		}
		if (event == 15){
			if (logging){
				controller.notifyListeners(61, "");
			}
		}
		if (event == 23){
			if (logging){
				controller.notifyListeners(69, "");
			}
		}
		if (event == 16){
			if (logging){
				controller.notifyListeners(62, "");
			}
		}
		if (event == 24){
			if (logging){
				controller.notifyListeners(70, "");
			}
		}
		
		//stop blinking and reset the scores
		if (event == 44){
			stopBlink();
			reset();
		}

		//score changes
		if (event == 103){
			addPoints(2);
			if (logging){
				// The log message is built after the change, so it reports the new count.
				controller.notifyListeners(51, " Ippon -> "+this.ipponCount);
			}
		}
		if (event == 109){
			removePoints(2);
			if (logging){
				controller.notifyListeners(52, " Ippon -> "+this.ipponCount);
			}
		}
		if (event == 104){
			addPoints(3);
			if (logging){
				controller.notifyListeners(51, " Waza-ari -> "+this.wazariCount);
			}
		}
		if (event == 110){
			removePoints(3);
			if (logging){
				controller.notifyListeners(52, " Waza-ari -> "+this.wazariCount);
			}
		}
		if (event == 102){
			addPoints(1);
			if (logging){
				controller.notifyListeners(51, " Yuko -> "+this.yukoCount);
			}
		}
		if (event == 108){
			removePoints(1);
			if (logging){
				controller.notifyListeners(52, " Yuko -> "+this.yukoCount);
			}
		}
		
		//stop blinking and reset the scores
		if (event == 117){
			stopBlink();
			reset();
		}
	}

	/**
	 * Blink on point.
	 */
	private void blinkOnPoint() {
		if (AnzeigePropertiesHelper.getPpblinkonpoint().equals("true")) {
			SwingWorker<String, Void> blinkpointSW = new SwingWorker<String, Void>() {
				@Override
				protected String doInBackground() throws Exception {
					return blinkPointSequence();
				}
				protected String blinkPointSequence() {
					// Two off/on flashes of 300 ms each, about 1.2 seconds in all, run on a worker
					// thread so the caller is not held.
					int blinkcount = 2;
					int blinkStep = 0;
					while(blinkStep < blinkcount) {
						setBlinkColor(backgroundColor);
						repaintao();
						// wait needs the monitor of the worker, so it is taken only to pause for
						// 300 ms.
						synchronized (this) {
							try {
								this.wait(300);
							} catch (Exception e) {
							}
						}
						setBlinkColor(textColor);
						repaintao();
						synchronized (this) {
							try {
								this.wait(300);
							} catch (Exception e) {
							}
							blinkStep++;
						}
					} //END while
					return "";
				}
				@Override
				protected void done() {
				}
			};
			blinkpointSW.execute();
		}
	}//END blinkOnPoint()
	
	/**
	 * make a simple UI without the top labels
	 */
	public void makeSimpleUI() {
		// Only the waza-ari and ippon labels are cleared; the yuko label keeps its text.
		wazariLabel.setText("");
		ipponLabel.setText("");
		wazariLabel.setText("");
		ipponSegment.setVisible(false);
	}//END makeSimpleUI()
	
	/**
	 * Checks if is score visible and switches the visibility.
	 */
	public void checkscorevisible(){
		checkIfIpponLabel();
		if (this.ipponCount == 0){
			this.ipponSegment.setVisible(false);
			this.ipponLabel.setVisible(false);
		} else {
			this.ipponSegment.setVisible(true);
			this.ipponLabel.setVisible(true);
		}
		
		// The waza-ari column stays visible while there is an ippon, so the digits keep their
		// columns; yuko is always shown.
		if ((this.ipponCount == 0) && (this.wazariCount == 0)){
			this.wazariSegment.setVisible(false);
			this.wazariLabel.setVisible(false);
		} else {
			this.wazariSegment.setVisible(true);
			this.wazariLabel.setVisible(true);
		}
	}//END checkscorevisible()
	
	/**
	 * Check if ippon label.
	 */
	public void checkIfIpponLabel(){
		// Two waza-ari are shown like an ippon, so either condition swaps the digit panels for the
		// IPPON text.
		if ((ipponCount > 0) || (wazariCount > 1)){
			//change to ippon in letters (IPPON)
			if (ipponTextLabel.getParent() != this){
				//replace the segment panels with the IPPON label
				removeAll();
				add(ipponTextLabel);
				repaint();
				revalidate();
			}
		} else {
			//is there a panel with IPPON?
			if (ipponTextLabel.getParent() == this){
				//put the segment panels back
                removeAll();
                add(ipponPanel);
                add(wazariPanel);
                add(yukoPanel);
                repaint();
				revalidate();
			}
		}
	}//END checkIfIpponLabel()
}
