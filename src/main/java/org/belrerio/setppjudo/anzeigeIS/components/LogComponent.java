/*
 * Shows and records a running log of scoreboard events. A Swing panel registers itself with the
 * controller as an event listener. For each recognized event code it writes one message to a
 * shared java.util.logging logger, which also has rotating file output, and appends the same text
 * with a timestamp to a read-only text area. For many codes it also re-broadcasts the message
 * through the controller under event 113. The constructor wires these pieces in a fixed order, and
 * every call to update ends by scrolling the text to its last line.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import java.awt.GridLayout;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.log.AnzeigeLogFormatter;
import org.belrerio.setppjudo.anzeigeIS.utils.DateUtils;

/**
 * Serves both as the visible log view and as a listener; the only state it keeps is the
 * accumulated text and the references handed to the constructor, and it only echoes the data each
 * event carries.
 */
public class LogComponent extends JPanel implements IAnzeigeEventListener{
	
	private static final long serialVersionUID = -3543036327030311388L;

	//fields of the class
	/**text area controller panel */
	private JTextArea textArea;
	
	/**logger of the class*/
	private Logger logger;
	/**reference container to anzeigeController*/
	private AnzeigeControllerIS controller;
	/**
	 * Selects which of the controller's listener lists this panel joins in registerPanel; nothing
	 * else in this class reads it.
	 */
	private int mode;	
	
	/**
	 * Constructor
	 */
	public LogComponent(AnzeigeControllerIS controller, int mode){
		// Controller and mode must be stored before registerPanel, which reads both to find the
		// listener list; the text area and logger are created afterwards, and update dereferences
		// both.
		this.mode = mode;
		this.controller = controller;
		registerPanel();
		initComponent();
		initLogger();
		
		
	}
	
	@Override
	public void registerPanel(){
		// Adds this panel to the list the controller returns for the stored mode, which is how
		// calls to update reach it.
		this.controller.getListenersLast(this.mode).add(this);
	}
	
	public void initComponent(){
		// A 1x1 grid lets the single scroll pane fill the whole panel whenever it is resized.
		setLayout(new GridLayout(1,1));
		// Five rows by fifty columns only sets the preferred size; longer content is handled by
		// the scroll pane.
		textArea = new JTextArea(5, 50);
		textArea.setTabSize(4);
		// Wrapping at word boundaries keeps long event data readable without horizontal scrolling.
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Read-only, so the displayed log grows only through update.
		textArea.setEditable(false);
		textArea.setCaretPosition(0);
		
		// The scroll pane follows new lines because update moves the caret to the end of the text
		// after each event.
		add(new JScrollPane(textArea));
	}
	
	/**
	 * Initialize log object.
	 */
	public void initLogger(){
		try {
			// Logger.getLogger returns the same logger for the same name, so every LogComponent
			// shares this logger. It is assigned before the file handler is created, so it is set
			// even when the handler fails.
			this.logger = Logger.getLogger(LogComponent.class.getName());
	
			// Writes to a path relative to the working directory, with up to about 1,000,000 bytes
			// per file rotating over 10 files. The final true appends to existing content instead
			// of truncating it. Because the count is above one and the pattern has no %g, the
			// library adds the generation number after a dot.
			FileHandler file = new FileHandler("log/point_panel_judo.log", 1000000, 10, true);
			this.logger.addHandler(file);
			
			// Only handlers attached directly to this logger get the custom formatter, and output
			// passed on to parent handlers keeps their format. Because the logger is shared, a
			// second initLogger adds another file handler, and this loop formats all of them.
			Handler[] handlers = this.logger.getHandlers();
			for(int i=0; i< handlers.length; i++){
				handlers[i].setFormatter(new AnzeigeLogFormatter());
			}
		} catch (IOException e) {
			
			// On failure the stack trace is only printed; lines still go to the text area and to
			// any handlers the logger already reaches.
			e.printStackTrace();
		}
	}
	
	/**
	 * Update method of observer pattern.
	 * Event codes are the controller's event ids; 113 forwards the text as fight data.
	 * @param event event
	 * @param data event data
	 */
	@Override
	public void update(int event, String data){
		
		//clock events
		if(event == 95){
			// Each block follows one pattern: the bare message goes to the logger, the same
			// message goes to the text area after the DateUtils timestamp and a level tag, and
			// some blocks also pass the message to the controller. The checks are separate ifs,
			// but no two share a code, so at most one runs per call. Codes with no block, 113
			// included, only move the caret.
			logger.info("Next is undo action "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Next is undo action "+data+"\n" );
		}
		if(event == 46 ){
			logger.info("Start clock: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Start clock: "+data+"\n" );
			// Start and reset are forwarded as 113 messages, while stop (47) is only logged and
			// shown.
			this.controller.notifyListeners(113, "Start clock: "+data);
		}
		if(event == 47){
			logger.info("Stop clock: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Stop clock: "+data+"\n" );
		}
		if(event == 48){
			logger.info("Reset clock: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Reset clock: "+data+"\n" );
			this.controller.notifyListeners(113, "Reset clock: "+data);
		}
		//actual sportler logs
		if(event == 49){
			// With data "3" the logger gets "WHITE add point: 3", the area gets the timestamp, "
			// [INFO] WHITE add point: 3" and a newline, and listeners get 113 with "WHITE add
			// point: 3".
			logger.info("WHITE add point: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE add point: "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE add point: "+data);
		}
		if(event == 50){
			logger.info("WHITE remove point: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove point: "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove point: "+data);
		}
		if(event == 53){
			logger.info("WHITE reset points: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE reset points: "+data+"\n" );
			// The text forwarded under 113 reads "WHITE reset point: " while the logger and area
			// read "WHITE reset points: ".
			this.controller.notifyListeners(113, "WHITE reset point: "+data);
		}
		
		if(event == 51){
			// The competitor label comes from MainConstants on every call rather than being stored
			// here. It is fetched separately for the logger, area and forwarded text.
			logger.info(MainConstants.getAOLabelText()+" add point: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" add point: "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" add point: "+data);
		}
		if(event == 52){
			logger.info(MainConstants.getAOLabelText()+" remove point: "+data);
			// The area line for 52 has no colon after "remove point", unlike its logger and
			// forwarded text; the same holds for "reset points" under 54.
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove point "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove point: "+data);
		}
		if(event == 54){
			logger.info(MainConstants.getAOLabelText()+" reset points: "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" reset points "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" reset point: "+data);
		}
		
		//white sanctions
		if(event == 55){
			// Events 55, 56, 57, 156 and 58 add WHITE sanctions named by sanction texts 1 to 5 in
			// that order; 63, 64, 65, 157 and 66 are the matching removals. Each event writes the
			// same sentence to all three outputs.
			logger.info("WHITE sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		if(event == 63){
			logger.info("WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		
		if(event == 56){ 
			logger.info("WHITE sanction "+MainConstants.get2SanctionText()+" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		if(event == 64){
			logger.info("WHITE remove sanction "+MainConstants.get2SanctionText()+" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		
		if(event == 57){ 
			logger.info("WHITE sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		if(event == 65){
			logger.info("WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		
		if(event == 156){ 
			logger.info("WHITE sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		if(event == 157){
			logger.info("WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		
		if(event == 58 ){ 
			logger.info("WHITE sanction "+ MainConstants.get5SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get5SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get5SanctionText() +" "+data);
		}
		if(event == 66 ){
			logger.info("WHITE remove sanction "+ MainConstants.get5SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get5SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get5SanctionText() +" "+data);
		}
		
		
		
		if(event == 59){ 
			// Events 59 to 62 and their removals 67 to 70 produce exactly the same text as 55, 56,
			// 57 and 156 and their removals, so neither the log nor the forwarded message tells
			// these codes apart. This group has no entry for sanction text 5.
			logger.info("WHITE sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		if(event == 67){
			logger.info("WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		
		if(event == 60){
			logger.info("WHITE sanction "+ MainConstants.get2SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		if(event == 68){
			logger.info("WHITE remove sanction "+ MainConstants.get2SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		
		if(event == 61){ 
			logger.info("WHITE sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		if(event == 69){
			logger.info("WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		
		if(event == 62){
			logger.info("WHITE sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		if(event == 70){
			logger.info("WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, "WHITE remove sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		
		//Für Ack Nachrichten Blue-Seite
		if(event == 71){
			// These blocks mirror the WHITE ones, using the label from getAOLabelText. Events 71,
			// 72, 73, 158 and 74 add sanctions with texts 1 to 5, and 79, 80, 81, 159 and 82
			// remove them.
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		if(event == 79){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		
		if(event == 72){ 
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		if(event == 80){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		
		if(event == 73){ 
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		if(event == 81){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		
		if(event == 158){ 
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		if(event == 159){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		
		if(event == 74 ){ 
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get5SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get5SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get5SanctionText() +" "+data);
		}
		if(event == 82 ){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get5SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get5SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get5SanctionText() +" "+data);
		}
		
		
		
		if(event == 75){ 
			// Events 75 to 78 and removals 83 to 86 repeat the text of 71, 72, 73 and 158 and
			// their removals, again with no entry for sanction text 5.
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		if(event == 83){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get1SanctionText() +" "+data);
		}
		
		if(event == 76){
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get2SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		if(event == 84){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get2SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get2SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get2SanctionText() +" "+data);
		}
		
		if(event == 77){ 
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		if(event == 85){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get3SanctionText() +" "+data);
		}
		
		if(event == 78){
			logger.info(MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		if(event == 86){
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data+"\n" );
			this.controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+ MainConstants.get4SanctionText() +" "+data);
		}
		
		
		
		if(event == 87){
			// The logger and area call this "Reset all", while the forwarded 113 text reads "Reset
			// Point Panel".
			logger.info("Reset all "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Reset all "+data+"\n" );
			this.controller.notifyListeners(113, "Reset Point Panel "+data);
		}
		
		if(event == 88){
			// Time warning (88) and out of time (89) are only logged and shown, not forwarded.
			logger.info("Time warn! "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Time warn! "+data+"\n" );
		}
		
		if(event == 89){
			logger.info("Out of time! "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Out of time! "+data+"\n" );
		}
		
		if(event == 91){
			logger.info("Set names "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Set names "+data+"\n" );
			// Setting names is forwarded; clearing names (93) and changing sides (97) are only
			// logged and shown.
			this.controller.notifyListeners(113, "Set names "+data);
			
		}
		if(event == 93){
			logger.info("Clear names "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Clear names "+data+"\n" );
		}
		
		
		if(event == 97){
			logger.info("Change side AKA -AO "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Change side AKA -AO "+data+"\n" );
		}
		
		if (event == 112) {
			// The logger text writes "encho sen" as two words, while the area and forwarded text
			// use "Enchosen".
			logger.info("Set encho sen "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] Set Enchosen "+data+"\n" );
			this.controller.notifyListeners(113, "Set Enchosen "+data);
			
		}	
		
		
		if (event == 118) {
			logger.info("New round "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] New round "+data+"\n" );
			this.controller.notifyListeners(113, "New round "+data);
			
		}
		
		
		if (event == 119) {
			// For 119 the data is the whole message and is forwarded unchanged; 120, 132 and 134
			// record data the same way but do not forward it.
			logger.info(data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+data+"\n" );
			this.controller.notifyListeners(113, data);
			
		}
		
		if (event == 120) {
			logger.info(data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+data+"\n" );
			
		}
		
		if (event == 132) {
			logger.info(data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+data+"\n" );
			
		}
		
		if (event == 134) {
			logger.info(data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+data+"\n" );
			
		}
		
		if (event == 152) {
			// For 152 and 153 the area uses the [TIME] tag instead of [INFO]. The logger still
			// gets the message at INFO level, with " [TIME] " in front of the data, so data "abc"
			// becomes " [TIME] abc". Neither code is forwarded.
			logger.info(" [TIME] "+data);
			this.textArea.append(DateUtils.getLogDateFormated()+" [TIME] "+data+"\n" );
			
		}
		
		if (event == 153) {
			logger.info(" [TIME] "+data);
			// This is the last handled code; after any call, handled or not, the caret moves to
			// the end of the text so the newest line scrolls into view.
			this.textArea.append(DateUtils.getLogDateFormated()+" [TIME] "+data+"\n" );
			
		}
		
		//actualize text area
		textArea.setCaretPosition(textArea.getText().length());
	}

	

}
