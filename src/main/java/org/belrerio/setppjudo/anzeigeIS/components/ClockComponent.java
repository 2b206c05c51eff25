package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.matchtime.MatchtimeHelper;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class ClockComponent extends JPanel implements Runnable, IAnzeigeEventListener {
  /**
   * Mode of execution...
   */
  private int mode = 3;
  /**
   * A single worker keeps per second notifications in the order they were raised.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();
  
  private static final long serialVersionUID = -1295753154920288726L;
  DecimalFormat decimalFormat = new DecimalFormat("0");
  
  //current running or not...
  private volatile boolean running;
  
  //interval without accurate of time. This avoids to much processor usage.
  long sleepInterval = 100;
  
  //front color
  private Color color = MainConstants.TIME_COLOR;
  
  //start time of match
  private long startTime = MatchtimeHelper.getMatchtime() * 1000;
  
  //current time.
  private long currentTime = startTime;
  
  //segment displays to show...
  Segment7 minuteSegment, secondTensSegment, secondOnesSegment, tenthSegment;
  JLabel colonLabel;
  
  //controller instance...
  private AnzeigeControllerIS controller;
  
  //logging and its not a secondary clock...
  private boolean logging;
  
  public ClockComponent(Color color, int mode, AnzeigeControllerIS controller, boolean logging) {
    //setup values...
    this.mode = mode;
    this.controller = controller;
    this.logging = logging;

    checkBackground(true);
    //setup layout...
    setOpaque(true);
    setBackground(color);
    
    //init components, register panel and set time...
    initComponent();
    registerPanel();
    
    //show normal font size only, when not secondary clock.
    if(!(AnzeigePropertiesHelper.getPpusesimpledesign().equals("true")) && !logging){
      minuteSegment.setFactor(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 2, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 2);
      secondTensSegment.setFactor(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 2, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 2);
      secondOnesSegment.setFactor(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 2, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 2);
      tenthSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 0.6), (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 0.6));
    }
    setTimeValue();
    repaintClock();
    
    

  }
  
  /**
   * Sets the front color depending on idle mode and background
   * @param idle
   */
  public void checkBackground(boolean idle) {
    // The idle colour needs the property set to exactly "true"; otherwise it is white unless the
    // background is "black".
    Color color = MainConstants.TIME_COLOR_WHITE;
    
    if(idle && AnzeigePropertiesHelper.getPpcoloridleothercolor().equals("true")) {
      setIdleColor();
    } else {
      if (!(AnzeigePropertiesHelper.getBackground().equals("black"))) {
        color = MainConstants.TIME_COLOR_WHITE;
      } else {
        color = MainConstants.TIME_COLOR;
      }
      this.color = color;
    }
  }
  
  private void setIdleColor() {
    Color color = Color.LIGHT_GRAY;

    if (!(AnzeigePropertiesHelper.getBackground().equals("black"))) {
      color = Color.GRAY;
    } else {
      color = Color.LIGHT_GRAY;
    }
    this.color = color;
  }
  
  /**
   * Sets all colors
   */
  public void setColor(){
    minuteSegment.setColornofocus(color);
    secondTensSegment.setColornofocus(color);
    secondOnesSegment.setColornofocus(color);
    colonLabel.setForeground(color);
    tenthSegment.setColornofocus(color);
  }
  
  /**
   * Registers the panel
   */
  @Override
  public void registerPanel() {
    // The listener list is chosen by mode, so only events for this display's mode reach update.
    controller.getListenersImp(mode).add(this);
  }
  
  /**
   * Initializes all Components and this panel
   */
  public void initComponent() {
    //creates new 7 segment display and sets colors...
    minuteSegment = new Segment7(0, color, color, false, false, false, false,mode);
    secondTensSegment = new Segment7(0, color, color, false, false, false, false,mode);
    secondOnesSegment = new Segment7(0, color, color, false, false, false, false,mode);
    tenthSegment = new Segment7(0, color, color, false, false, false, false,mode);
    tenthSegment.setAddstr(".");
    
    //creates label
    colonLabel = new JLabel(":");
    colonLabel.setHorizontalAlignment(JLabel.CENTER);
    colonLabel.setVerticalAlignment(JLabel.CENTER);
    colonLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_TEXT[mode]);
    colonLabel.setForeground(color);
    //adds components to panel...
    add(minuteSegment );
    
    add(colonLabel);
    add(secondTensSegment);
    add(secondOnesSegment);
    
    add(tenthSegment);

    if (AnzeigePropertiesHelper.getPphidetensofseconds().equals("true")) {
      this.tenthSegment.setVisible(false);
    } else {
      this.tenthSegment.setVisible(true);
    }
    
    // The tenths label font grows with the mode's maximum factor so it keeps in proportion to the
    // other digits.
    this.tenthSegment.getLtime().setFont(new Font("Dialog", Font.BOLD, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 10));
    this.tenthSegment.getLtime().setVerticalAlignment(JLabel.BOTTOM);
  }
  
  /**
   * Sets time
   * @param seconds
   */
  public void setTime(long seconds) {
    startTime = seconds;
    currentTime = startTime;
    controller.setLasttime(currentTime);
  }
  
  /**
   * Resets time
   */
  public void reset() {
    currentTime = startTime;
    setTimeValue();
    repaintClock();
  }
  
  /**
   * Runs the timer after start. Its runs , when time not down to 0. If time is up
   * the function message action event to all registered functions...
   */
  @Override
  public void run() {
    //setup to running mode...
    running = true;
    
    if (AnzeigePropertiesHelper.getPphidetensofseconds().equals("true")) {
      this.tenthSegment.setVisible(false);
    } else {
      this.tenthSegment.setVisible(true);
    }
    
    
    if(AnzeigeMaster.getInstance().isGoldenScore()) {
      //copy time from property instance, reset all colors and counts...
      currentTime = controller.getLasttime();
      checkBackground(false);
      setColor();
      repaintClock();
      
      //set time, or zero/null for goldenscore unlimited
      int goldenscoretime = 0;
      // Golden score stays unlimited (0) when the golden score time property is empty; otherwise
      // the configured golden score time is used.
      if (!AnzeigePropertiesHelper.getPpjudogoldenscoretime().equals("")) {
        goldenscoretime = Integer.parseInt(AnzeigePropertiesHelper.getPpjudogoldenscoretime());
      }
      //count up while running...
      while(running) {
        
        long systemtime = System.nanoTime();
        //sleep without accurate to save proc power...
        try {
          Thread.sleep(sleepInterval);
        } catch (InterruptedException e) {
          /* NOP */
        }        
        long systemtimenew = System.nanoTime();
        
        
        // running is checked again after the sleep so a stop during the sleep does not add or
        // subtract one more interval.
        if (running) {
          //add elapsed time, reset time to zero if time is smaller than zero, ignore milliseconds for display...
          long previousTime = currentTime;
          // Adds the nanoTime difference converted to milliseconds, so the clock follows real
          // elapsed time even if the sleep overruns.
          synchronized (this) {
            currentTime += (systemtimenew - systemtime) / 1000000;
          }
          if (currentTime < 0) {
            currentTime = 0;
          }
          

          //set the time and repaint...
          setTimeValue();
          repaintClock();
          
          // Only when the whole second changes, so the 149 notification goes out once per second,
          // not every 100 ms tick.
          if(previousTime / 1000 != currentTime / 1000){
            if(logging) {
              // Submitted to the single thread executor so notifying listeners does not delay the
              // timing loop; notifications stay in order.
              executor.submit(() ->{
                controller.notifyListeners(149, "" + getSecoundsact());
              });
              
            }
          }
          //up to time max 
          if(goldenscoretime > 0) {
          
            // With a limit set, the time is pinned to the limit; the loop keeps running and sends
            // 43 and 89 on every tick until stopped.
            if(currentTime / 1000 >= goldenscoretime) {
              currentTime = goldenscoretime * 1000;
              setTimeValue();
              repaintClock();
              
              //release time...
              controller.notifyListeners(43, "" + currentTime/1000);
              controller.notifyListeners(89, "");
            }
 
          } 
        }
      } //end while
      if(logging) {
        controller.setLasttime(currentTime);
      }
      
    } else {
      //copy time from property instance, reset all colors and counts...
      currentTime = controller.getLasttime();
    
      checkBackground(false);
      setColor();
      repaintClock();
      
      // The start event is sent only when nothing has elapsed yet, that is on the first start from
      // the full time.
      if (currentTime == startTime && logging) {
        controller.notifyListeners(155, getSecoundsact() + " Start match");
      }
    

      //time is bigger than 0...
      while(running && currentTime > 0) {
        
        long systemtime = System.nanoTime();
        //sleep without accurate to save proc power...
        try {
          Thread.sleep(sleepInterval);
        } catch (InterruptedException e) {
          /* NOP */
        }        
        long systemtimenew = System.nanoTime();
        
        
        if (running) {
          //substract time, reset time to zero if time is smaller than zero, ignore milliseconds for display...
          long previousTime = currentTime;
          // Subtracts measured elapsed milliseconds rather than sleepInterval, so oversleeping
          // does not make the clock slow.
          synchronized (this) {
            currentTime -= (systemtimenew - systemtime) / 1000000;
          }
          // Clamping to zero ends the loop cleanly and keeps the display from showing negative
          // digits.
          if (currentTime < 0) {
            currentTime = 0;
          }
          

          //set the time and repaint...
          setTimeValue();
          repaintClock();
          
          if(previousTime / 1000 != currentTime / 1000){
            if(logging) {
              executor.submit(() ->{
                controller.notifyListeners(149, "" + getSecoundsact());
              });
              
            }
          }

          
          // Fires once when the countdown falls below 10000 ms, comparing the value from before
          // this tick with the new one.
          if (previousTime >= 10000 && currentTime < 10000) {
            if (logging) {
              controller.notifyListeners(42, "" + getSecoundsact());
              controller.notifyListeners(88, "Seconds left:" + getSecoundsact());
            }
          }
        }
      } //end while
      
      
      //set actual time in property instance...
      if(logging) {
        controller.setLasttime(currentTime);
      }
    
      
      // Only a countdown that reached zero sends the time up events; a manual stop leaves
      // currentTime above zero.
      if (currentTime == 0 && logging) {
        //release time...
        controller.notifyListeners(43, "" + currentTime/1000);
        controller.notifyListeners(89, "");
        controller.notifyListeners(45, "" + currentTime/1000);
      }
    }
    
    // Half a second after stopping, the display is refreshed from the controller's stored time
    // unless the clock was restarted.
    syncTimeDelayed();
    
    checkBackground(true);
    setColor();
    repaintClock(); 
  }
  
  /**
   * Stops the clock
   */
  public void stopClock() {
    running = false; 
  }
  
  /**
   * set time by current time variable
   */
  public void setTimeValue() {
    // currentTime is in milliseconds; 125300 ms gives 125 s, so minutes 2, tens 0, ones 5, tenths
    // 3.
    int secondcount = (int) (currentTime / 1000);
  
    // Minutes are not capped, so 600 s or more shows a two digit value on the minute segment.
    int minutes = secondcount / 60;
    int secondTens = (secondcount - minutes * 60) / 10;
    int secondOnes = (secondcount - minutes * 60) - secondTens * 10;
    int tenths = (int) ((currentTime - (secondcount*1000)) / 100);

    minuteSegment.setValue(minutes);
    
  
    secondTensSegment.setValue(secondTens);
    secondOnesSegment.setValue(secondOnes);
    tenthSegment.setValue(tenths);
  }
  
  /**
   * Repaints every clock
   */
  public void repaintClock() {
    minuteSegment.repaint();
    secondTensSegment.repaint();
    secondOnesSegment.repaint();
    tenthSegment.repaint();
  }
  
  /**
   * Returns actual seconds
   */
  public int getSecoundsact() {
    // Rounds up to whole seconds, so 12001 ms reports 13 while 12000 reports 12; a countdown shows
    // 1 until it truly hits zero.
    if(currentTime % 1000 == 0) {
      return (int) currentTime / 1000;
    } else {
      return (int) (currentTime / 1000 + 1) ;
    }
     
    
  }
  
  /**
   * Returns start seconds
   */
  public int getSecoundsstart() {
    if(startTime % 1000 == 0) {
      return (int) startTime / 1000;
    } else {
      return (int) (startTime / 1000 + 1) ;
    }
     
    
  }
  @Override
  public void update(int event, String message) {
    //end of fight...
    if (event == 0) {
      if(logging) {
        controller.notifyListeners(46, "Seconds left:" + getSecoundsact());
      }
    }
    
    //special clock... 
    if (event == 1) {
      if(logging) {
        controller.notifyListeners(47, "Seconds left:" + getSecoundsact());
      }
    }
    if (event == 2) {
      //set time (min* 10) format...
      try {
        // Message is seconds; times ten and then times 100 ms gives milliseconds, so "2.5" becomes
        // 25 and then 2500 ms.
        BigDecimal dec = new BigDecimal(message).multiply(new BigDecimal(10));
        
        currentTime = dec.intValue() * 100;
      } catch (Exception e) {
        e.printStackTrace();
        //set default time when error...
        currentTime = MatchtimeHelper.DEFAULT_MATCHTIME * 1000;
      }

      // setTime also stores the value as the controller's last time, and reset copies it back into
      // currentTime for display.
      setTime(currentTime);
      reset();
      if(logging) {
        controller.notifyListeners(48, "Seconds left:" + getSecoundsact());
      }
    }
    //stops clock and resets time
    if (event == 44) {
      stopClock();
      reset();
    }
    //set idle time...
    if (event == 111) {
      
      if (!AnzeigePropertiesHelper.getPpisenchosentimecustom().equals("")) {
        // The custom property holds seconds; without it the idle time is two minutes.
        setTime(Integer.parseInt(AnzeigePropertiesHelper.getPpisenchosentimecustom()) * 1000);
      } else {
        setTime(120000);
      }
      
      reset();
    }
    
    // Manual second adjustment through 139 and 140 is ignored while the clock runs; 140 also does
    // nothing at zero.
    if (event == 139 && !(isRunningTrue())) {
      currentTime += 1000;
      controller.setLasttime(currentTime);
      
      //set the time and repaint...
      setTimeValue();
      repaintClock();
      if(logging) {
        controller.notifyListeners(48, "Seconds left:" + getSecoundsact());
      }
    }
    if (event == 140 && !(isRunningTrue()) && currentTime > 0) {
      currentTime -= 1000;
      
      controller.setLasttime(currentTime);
      
      
      //set the time and repaint...
      setTimeValue();
      repaintClock();
      if(logging) {
      controller.notifyListeners(48, "Seconds left:" + getSecoundsact());
      }
    }
    
    if (event == 132) {
      // Sets only the display to zero; the controller's last time is left unchanged.
      currentTime = 0;
      
      //set the time and repaint...
      setTimeValue();
      repaintClock();
      
    }
    
    //add 1 second time to timer
    if (event == 150) {
      synchronized (this) {
        currentTime += 1000;
      }
      controller.setLasttime(currentTime);
      
      //set the time and repaint...
      setTimeValue();
      repaintClock();
      if(logging) {
        controller.notifyListeners(152, " ADD 1 SECOND -> Seconds left:" + getSecoundsact());
      }
    }
    
  //remove 1 second time to timer
    if (event == 151 && !(isRunningTrue()) && currentTime > 0) {
      currentTime -= 1000;
      controller.setLasttime(currentTime);
      
      //set the time and repaint...
      setTimeValue();
      repaintClock();
      if(logging) {
        controller.notifyListeners(153, " REMOVE 1 SECOND -> Seconds left:" + getSecoundsact());
      }
    }
    
  }

  public boolean isRunningTrue() {
    return running;
  }
  
  
  public long getSecoundsactNormal() {
    return currentTime;
  }
  
  public String getFormatedDateStringShortLong() {
    // Minutes are taken modulo 60, so an hour or more wraps around in these strings.
    long min = TimeUnit.MILLISECONDS.toMinutes(getSecoundsactNormal()) % 60;
    // Get seconds
    long sec = TimeUnit.MILLISECONDS.toSeconds(getSecoundsactNormal()) % 60;

        
    int secondcount = (int) (currentTime / 1000);
    int tenths = (int) ((currentTime - (secondcount*1000)) / 100);
    
    String toRet = String.format("%02d:%02d.%01d", min, sec, tenths);
    // Under ten minutes the leading zero is dropped, giving "9:05.3" instead of "09:05.3".
    if(min < 10) {
      toRet = String.format("%01d:%02d.%01d", min, sec, tenths); 
    }
    return toRet;
  }
  
  public String getFormatedDateStringShort() {
    long min = TimeUnit.MILLISECONDS.toMinutes(getSecoundsactNormal()) % 60;
    // Get seconds
    long sec = TimeUnit.MILLISECONDS.toSeconds(getSecoundsactNormal()) % 60;

    // The short string has no tenths and is not rounded up the way getSecoundsact is.
    return String.format("%01d:%02d", min, sec);
  }

  //run with delay
  public void syncTimeDelayed(){
    //fetch time after first try...
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
          if (!isRunningTrue()) {
            currentTime = controller.getLasttime();
            setTimeValue();
            checkBackground(true);
            setColor();
            repaintClock();
            System.out.println("Clock synced " + currentTime + " -> " + getFormatedDateStringShortLong());
          } 
        }
    };
    
    // A new Timer thread is created on every stop, as a daemon so it keeps no program alive.
    Timer timer = new Timer("Timer", true);
     
    long delay = 500L;
    timer.schedule(task, delay);
  }
}
