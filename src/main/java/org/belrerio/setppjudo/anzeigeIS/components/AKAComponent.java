/*
 * Shows one competitor's judo score as three seven-segment displays (ippon, waza-ari, yuko) in a
 * one-row grid and holds those three counts. The controller calls update with integer event codes,
 * which add, remove or reset counts and, when logging is on, pass other codes back to the
 * controller. Every count change goes through updatePoints, which sets the segment values,
 * repaints, and then on the event thread runs checkscorevisible to hide empty columns or replace
 * the whole grid with an "IPPON" label. Blinking is done either by run on its own thread until
 * stopBlink, or by a short two-flash SwingWorker after a score.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class AKAComponent
        extends JPanel
        implements Runnable, IAnzeigeEventListener {

    private static final long serialVersionUID = -1295753154920288726L;

    /**
     * Index into the MainConstants per-mode arrays for fonts and segment factors, and the key for
     * the controller listener list; the constructor always overwrites this default.
     */
    private int displayMode = 3;
    /**
     * Foreground of segments and labels, and the "on" colour when blinking; the styled design
     * replaces it with AKA_COLOR_TEXT.
     */
    private Color textColor = MainConstants.getAKAColor();
    /**
     * The given colour in the simple design, white in the styled one; blinking sets the segments
     * to it so they disappear against the panel.
     */
    private Color backgroundColor;
    
    Segment7 ipponSegment;
    Segment7 wazariSegment;
    Segment7 yukoSegment;
    /**
     * Counts start at zero and removePoints keeps them there or above; nothing caps them from
     * above.
     */
    private int ippon = 0;
    private int yuko = 0;
    private int wazari = 0;
   
    /**
     * Volatile because run reads it in its loop on another thread while stopBlink writes it.
     */
    private volatile boolean blinking;
    /**
     * Milliseconds per half cycle in run, so one full on/off cycle takes about one second.
     */
    private long blinkDelay = 500;
    private AnzeigeControllerIS controller;
    
    /**
     * When true, this also forces the simple design and makes update report each handled event
     * back to the controller.
     */
    private boolean logging;
    private JLabel wazariLabel;
    private JLabel ipponLabel;
    private JLabel yukoLabel;
    private JLabel ipponTextLabel;
    private JPanel ipponPanel;
    private JPanel wazariPanel;
    private JPanel yukoPanel;    

    public AKAComponent(Color color, 
                        int mode, 
                        AnzeigeControllerIS controller, 
                        boolean logging) {
        this.backgroundColor = color;
        this.displayMode = mode;
        this.controller = controller;
        this.logging = logging;
        // The simple design is used when the property string equals "true" exactly or logging is
        // on; otherwise the styled branch below runs.
        if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging) {  
	    	ipponSegment = new Segment7(0, 
	    								textColor, 
	                					textColor, 
	                					false, 
	                					false, 
	                					false, 
	                					false, 
	                					mode);	
	        wazariSegment = new Segment7(0, 
	        								textColor, 
	        								textColor, 
	        								false,
	        								false,
	        								false,
	        								false,
	        								mode);
	        yukoSegment = new Segment7(0,
	        							textColor,
	        							textColor,
	        							false,
	        							false,
	        							false,
	        							false,
	        							mode,
	        							Color.WHITE);
            setOpaque(true);
            setBackground(this.backgroundColor);
        } else {
            textColor = MainConstants.AKA_COLOR_TEXT;
            this.backgroundColor = Color.WHITE;
            
            ipponSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode,Color.WHITE);
            wazariSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode,Color.WHITE);
            yukoSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, Color.WHITE);
            
            setOpaque(false);
            ipponSegment.setOpaque(false);
            wazariSegment.setOpaque(false);
            yukoSegment.setOpaque(false);
        }
        
        // Panel mit Inhalt an Aktuellen DisplayMode anpassen
        initComponent();
        
        // AnzeigeComponent am Controller Registrieren
        // damit die Komponente auf GUI Events reagieren kann
        registerPanel();

        // Only the styled design scales the segment factors by 1.3, truncated to int; for example
        // a factor of 5 becomes 6 (6.5 truncated).
        if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging) {            
        } else {
	        ipponSegment.setFactor((int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[displayMode] * 1.3),
	        							(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode] * 1.3));
	        wazariSegment.setFactor((int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[displayMode] * 1.3),
		        								(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode] * 1.3));
	        yukoSegment.setFactor((int)(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[displayMode] * 1.3),
						        	(int)(MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[this.displayMode] * 1.3));
            
            setOpaque(false);
        }
        // With all counts at zero this hides the ippon and waza-ari columns, leaving only the yuko
        // segment visible.
        checkscorevisible();        
    }

    
    @Override
	public void registerPanel() {
        // After this the controller delivers events for this display mode to update.
        controller.getListeners(this.displayMode).add(this);
    }


    /**
     * Builds the three bordered segment panels and the "IPPON" label; the constructor must have
     * created the segments first, because they are added here.
     */
    public void initComponent() {
	    ipponLabel = new JLabel("I");
	    ipponLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[this.displayMode]);
	    ipponLabel.setForeground(textColor);
	    ipponLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    
	    wazariLabel = new JLabel("W");
	    wazariLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[this.displayMode]);
	    wazariLabel.setForeground(textColor);
	    wazariLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    
	    yukoLabel = new JLabel("Y");
	    yukoLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[this.displayMode]);
	    yukoLabel.setForeground(textColor);
	    yukoLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    
	    ipponTextLabel = new JLabel("IPPON");	  
	    // The font size grows with the mode's max factor; for example a factor of 4 gives 60
	    // points.
	    ipponTextLabel.setFont(new Font("Dialog", Font.BOLD, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode] * 15));
	    ipponTextLabel.setForeground(textColor);
	    ipponTextLabel.setHorizontalAlignment(SwingConstants.CENTER);
    	    
	    ipponPanel = new JPanel();
	    ipponPanel.setLayout(new BorderLayout(0, 0));    
	    ipponPanel.setOpaque(true);
	    ipponPanel.setBackground(backgroundColor);
	    ipponPanel.add(ipponSegment, BorderLayout.CENTER);
	     
	    wazariPanel = new JPanel();
	    wazariPanel.setLayout(new BorderLayout());    
	    wazariPanel.setOpaque(true);
	    wazariPanel.setBackground(backgroundColor);
	    wazariPanel.add(wazariSegment, BorderLayout.CENTER);
    
	    yukoPanel = new JPanel();
	    yukoPanel.setLayout(new BorderLayout());    
	    yukoPanel.setOpaque(true);
	    yukoPanel.setBackground(backgroundColor);
	    yukoPanel.add(yukoSegment, BorderLayout.CENTER);
        
        if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") || logging) {          
        } else {
        	ipponPanel.setOpaque(false);
        	wazariPanel.setOpaque(false);
        	yukoPanel.setOpaque(false);
        }
        
       // A no-argument GridLayout puts the panels in one row with equal widths, ordered ippon,
       // waza-ari, yuko.
       setLayout(new GridLayout());
        add(ipponPanel);
        add(wazariPanel);
        add(yukoPanel);
    }


    /**
     * This does not stop blinking; the update cases for 44 and 117 call stopBlink before it.
     */
    public void reset() {
	    this.ippon = 0;
	    this.wazari = 0;
	    this.yuko  = 0;
	    updatePoints();
    }


    /**
     * Segment values and repaints are applied at once, but the layout check is queued with
     * invokeLater so it runs on the event thread, whichever thread called this.
     */
    public void updatePoints() {
    	  ipponSegment.setValue(ippon);
    	  wazariSegment.setValue(wazari);
    	  yukoSegment.setValue(yuko);
    	  repaintAKA();
    	 
    	  SwingUtilities.invokeLater(new Runnable(){

		    public void run() {
		        checkscorevisible();	        
		    }
		    
		});		
    } 

    /**
     * Sets the same colour through setColornofocus on all three segments; run and blinkOnScore
     * alternate it between the background and text colours.
     */
    public void setBlinkColor(Color color) {
	    ipponSegment.setColornofocus(color);
	    wazariSegment.setColornofocus(color);
	    yukoSegment.setColornofocus(color);
	    
    }
    
    
    public void repaintAKA() {
	    ipponSegment.repaint();
	    wazariSegment.repaint();
	    yukoSegment.repaint();
    }
    

    /**
     * Leaves the counts unchanged; it only refreshes the display and flashes it.
     */
    public void addPoint() {
        updatePoints();
        blinkOnScore();
    }

    public void removePoint() {
	    updatePoints();
    }
    
    // pointType: 2 = Ippon, 3 = Waza-ari, 1 = Yuko
    public void addPoints(int pointType) {
	    if (pointType == 2) {
	        ippon = ippon + 1;
	    }
	    if (pointType == 3) {
	        wazari = wazari + 1;
	    }
	    if (pointType == 1) {
	        yuko = yuko + 1;
	    }
	    updatePoints();
        blinkOnScore();
    }
    

    /**
     * Each count is clamped at zero, so removing from 0 leaves 0; an unknown code only refreshes
     * the display.
     */
    public void removePoints(int pointType) {
	    if (pointType == 2) {
		    if (ippon - 1 < 0) {
		        ippon = 0;
		    } else {
		        ippon = ippon - 1;
		    }
	    }
	
	    if (pointType == 3) {
		    if (wazari - 1 < 0) {
		        wazari = 0;
		    } else {
		        wazari = wazari - 1;
		    }
	    }
	
	    if (pointType == 1) {
		    if (yuko - 1 < 0) {
		        yuko = 0;
		    } else {
		        yuko = yuko - 1;
		    }
	    }
	    updatePoints();
    }

    // IPPON + WAZARI + YUKO
    // IPPON = 100
    // WAZARI = 10
    // YUKO = 1
    public int getPoints() {
	    // Exactly two waza-ari count as one more ippon and their tens are dropped; for example
	    // ippon 0, wazari 2, yuko 1 gives 101 rather than 21. A digit above 9 carries into the
	    // next place, for example 12 yuko adds 12 and not 2.
	    if (wazari == 2) 
	    	return ((ippon + 1) * 100 ) + yuko;
	    return (ippon * 100 ) + (wazari * 10) + yuko;
    }
    
    // 2 Wazari = IPPON
    public int getPointsDraw() {
	    // Same formula and result as getPoints.
	    if (wazari == 2) 
	    	return ((ippon + 1) * 100) + yuko;
	    return (ippon * 100) + (wazari * 10) + yuko;
    }
    
    public int getPointsIppon() {
	    return ippon;
    }
    
    public int getPointsWazari() {
	    return wazari;
    }
   
    public int getPointsYuko() {
	    return yuko;
    }

    
    /**
     * Reads the hundreds digit; 215 gives 2. A negative score gives a negative digit, because
     * Java's % keeps the sign of the dividend.
     */
    public int getPointsIpponFromScore(int score) {
	    int ipponscores = 0;
	    try {
	    	ipponscores = ( (score / 100) % 10);
	    } catch (Exception e) { 
	    }
	    return ipponscores;
    }

    /**
     * Reads the tens digit; 215 gives 1.
     */
    public int getPointsWazariFromScore(int score) {
        int wazariscore = 0;
        try {
            wazariscore = ((score / 10) % 10);
        } catch (Exception e) {
        }
        return wazariscore;
    }
    
    /**
     * Reads the ones digit; 215 gives 5.
     */
    public int getPointsYukoFromScore(int score) {
        int yukoscore = 0;
        try {
            yukoscore = (score  % 10);
        } catch (Exception e) {
        }
        return yukoscore;
    }

    @Override
	public void run() {

        // The flag is set here, so a stopBlink that comes before the thread starts is overridden.
        blinking = true;
        int blinkStep = 0;

        while (blinking) {

            try {
                // An interrupt only shortens this sleep; the loop keeps going until the flag is
                // cleared.
                Thread.sleep(blinkDelay);
            } catch (InterruptedException e) {
            }

            // Checked again after sleeping so a stop during the sleep causes no extra toggle.
            if (blinking) {

                // Even steps hide the segments in the background colour, odd steps show them
                // again.
                if ((blinkStep % 2) == 0) {
                    setBlinkColor(backgroundColor);
                } else {
                    setBlinkColor(textColor);
                }
                repaintAKA();
            }
            blinkStep++;
        }
        // The text colour is restored whichever step the loop stopped on.
        setBlinkColor(textColor);
        repaintAKA();
    }

    public void stopBlink() {
        this.blinking = false;
    }
    
	@Override
	public void update(final int event, String message) {
        // Each code matches at most one branch and other codes are ignored. None of the codes sent
        // to notifyListeners here is handled by this method, so a report does not re-enter it.
        if (event == 3) {
            removePoints(2);
            if (logging) {
                controller.notifyListeners(50,
                        "2 Points:");
            }
        }
        if (event == 4) {
            removePoints(1);
            if (logging) {
                controller.notifyListeners(50,
                        "1 Points:");
            }
        }
        if (event == 5) {
            reset();
            if (logging) {
                controller.notifyListeners(53,
                        "");
            }
        }

        // forward display events to the log listeners
        if (event == 25) {
            if (logging) {
                controller.notifyListeners(71,
                        "");
            }
        }
        if (event == 33) {
            if (logging) {
                controller.notifyListeners(79,
                        "");
            }
        }
        if (event == 26) {
            if (logging) {
                controller.notifyListeners(72,
                        "");
            }
        }
        if (event == 34) {
            if (logging) {
                controller.notifyListeners(80,
                        "");
            }
        }
        if (event == 27) {
            if (logging) {
                controller.notifyListeners(73,
                        "");
            }
        }
        if (event == 35) {
            if (logging) {
                controller.notifyListeners(81,
                        "");
            }
        }
        if (event == 137) {
            if (logging) {
                controller.notifyListeners(158,
                        "");
            }
        }
        if (event == 138) {
            if (logging) {
                controller.notifyListeners(159,
                        "");
            }
        }
        if (event == 28) {
            if (logging) {
                controller.notifyListeners(74,
                        "");
            }
        }
        if (event == 36) {
            if (logging) {
                controller.notifyListeners(82,
                        "");
            }
        }
        if (event == 29) {
            if (logging) {
                controller.notifyListeners(75,
                        "");
            }
        }
        if (event == 37) {
            if (logging) {
                controller.notifyListeners(83,
                        "");
            }
        }
        if (event == 30) {
            if (logging) {
                controller.notifyListeners(76,
                        "");
            }
        }
        if (event == 38) {
            if (logging) {
                controller.notifyListeners(84,
                        "");
            }
        }
        if (event == 31) {
            if (logging) {
                controller.notifyListeners(77,
                        "");
            }
        }
        if (event == 39) {
            if (logging) {
                controller.notifyListeners(85,
                        "");
            }
        }
        if (event == 32) {
            if (logging) {
                controller.notifyListeners(78,
                        "");
            }
        }
        if (event == 40) {
            if (logging) {
                controller.notifyListeners(86,
                        "");
            }
        }

        // Events 44 and 117 both stop blinking and clear the score without a report.
        if (event == 44) {
            stopBlink();
            reset();
        }
        
		if (event == 100) {
		    addPoints(2);
		    if (logging) {
		        // The message is built after the change, so it shows the new count, for example "
		        // Ippon -> 1" after the first ippon.
		        controller.notifyListeners(49,
		                " Ippon -> " + ippon);
		    }
        }
	
		if (event == 106) {
		    // Removal is reported as 50 with the clamped count, so removing from zero reports 0.
		    removePoints(2);
		    if (logging) {
		        controller.notifyListeners(50,
		                " Ippon -> " + ippon);
		    }
        }
	
        if (event == 101) {
            addPoints(3);
            if (logging) {
                controller.notifyListeners(49,
                        " Waza-ari -> " + wazari);
            }
        }

		if (event == 107) {
		    removePoints(3);
		    if (logging) {
		        controller.notifyListeners(50,
		    		" Waza-ari -> " + wazari);
		    }
        }

		if (event == 99) {
		    addPoints(1);
		    if (logging) {
		        controller.notifyListeners(49,
		    		" Yuko -> " + yuko);
		    }
        }
	
		if (event == 105) {
		    removePoints(1);
		    if (logging) {
		        controller.notifyListeners(50,
		    		" Yuko -> " + yuko);
		    }
        }

        if (event == 117) {
            stopBlink();
            reset();
        }		
	}

	private void blinkOnScore(){
	    
		// Only an exact "true" property enables the flash.
		if (AnzeigePropertiesHelper.getPpblinkonpoint().equals("true")){
		    
			SwingWorker<String, Object> w = new SwingWorker<String, Object>() {
	
				// Flashes twice, 300 ms off then 300 ms on, about 1.2 seconds in all, on the
				// worker thread. Waiting on the worker's own monitor acts as a timed pause because
				// no code here notifies it.
				protected String blink() {
					int blinkcount = 2;
					int step = 0;
					while (step < blinkcount) {
						setBlinkColor(backgroundColor);
						repaintAKA();
						synchronized (this) {
							try {
								wait(300);
							} catch (Exception e) {
							}
						}
						setBlinkColor(textColor);
						repaintAKA();
						synchronized (this) {
							try {
								wait(300);
							} catch (Exception e) {
							}
							step = step + 1;
						}
					}
					return "";
				}
	
				@Override
				protected String doInBackground() throws Exception {
					return blink();
				}
	
				@Override
				protected void done() {
				}
			};
	
			w.execute();
		}
	}

    /**
     * Clears the ippon and waza-ari letter labels and hides the ippon segment; the counts are
     * unchanged.
     */
    public void makeSimpleUI() {
        wazariLabel.setText(""); 
        ipponLabel.setText("");
        wazariLabel.setText("");
        ipponSegment.setVisible(false);
     }

    /**
     * The grid may be swapped first. The ippon column shows only when ippon is above zero, and the
     * waza-ari column when either count is above zero. Yuko is never hidden here; with ippon 0,
     * wazari 0 and yuko 1 only yuko shows.
     */
    public void checkscorevisible() {
    	  
        checkIfIpponLabel();
        // Ippon
        if(this.ippon == 0) {
        	ipponSegment.setVisible(false);
        	ipponLabel.setVisible(false);
        } else {
        	ipponSegment.setVisible(true);
        	ipponLabel.setVisible(true);
        }
        // Wazari
        if(this.ippon == 0 && this.wazari == 0) {
        	wazariSegment.setVisible(false);
        	wazariLabel.setVisible(false);
        } else {
        	wazariSegment.setVisible(true);
        	wazariLabel.setVisible(true);
        }
    }
    
    public void checkIfIpponLabel() {
        
        // Ippon above zero or two or more waza-ari replaces all three panels with the single
        // label; for example going from wazari 1 to 2 switches the view, and removing one waza-ari
        // switches it back.
        if(ippon > 0 || wazari > 1){
             
           // The parent check avoids rebuilding the children on every call when the right view is
           // already shown.
           if (!(ipponTextLabel.getParent() == this)) {
        	   removeAll();
               add(ipponTextLabel);
               repaint();
               revalidate();
            
           }
           
       } else {
          
           if (ipponTextLabel.getParent() == this) {
        	   // Restores the panels in their original order; revalidate is needed for the layout
        	   // to take in the changed children.
        	   removeAll();
               add(ipponPanel);
               add(wazariPanel);
               add(yukoPanel);
               repaint();
        	   revalidate();
           }
       }
    }
}
