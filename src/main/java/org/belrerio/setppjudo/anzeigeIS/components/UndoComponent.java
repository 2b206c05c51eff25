package org.belrerio.setppjudo.anzeigeIS.components;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControlPanelIS;
import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.AnzeigeIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;

/**
 * Keeps the scores, penalties and rounds as they stood before each user action and, on event 94,
 * puts the last of them back on both displays and the control panel through the controller's own
 * events. One action is what one event on the event thread sends (chained penalty clicks
 * included), or what a sender outside it sends up to its closing 41.
 */
public class UndoComponent implements IAnzeigeEventListener {

	private AnzeigeControllerIS controller;
	private int mode;

	/** penalties set now, kept as the events pass, in the order of MainConstants.SANCTION_EVENTS */
	private boolean[] sanctions = new boolean[MainConstants.SANCTION_EVENTS.length];
	/** state after the last recorded action */
	private State current = new State();
	/** states before each recorded action, the latest on top */
	private Deque<State> history = new ArrayDeque<State>();
	private boolean restoring = false;
	private boolean commitPending = false;

	public UndoComponent(AnzeigeControllerIS controller, int mode) {
		this.controller = controller;
		this.mode = mode;
		registerPanel();
	} //Konstruktor

	@Override
	public void registerPanel() {
		// Last list: the displays and the control panel have taken each event before it comes here.
		this.controller.getListenersLast(this.mode).add(this);
	} //registerPanel

	@Override
	public void update(int event, String message) {
		for (int i = 0; i < MainConstants.SANCTION_EVENTS.length; i++) {
			if (event == MainConstants.SANCTION_EVENTS[i][0]) {
				sanctions[i] = true;
			}
			if (event == MainConstants.SANCTION_EVENTS[i][1]) {
				sanctions[i] = false;
			}
		}
		// reset all and new round clear every penalty without sending its event
		if (event == 44 || event == 117) {
			Arrays.fill(sanctions, false);
		}
		if (restoring) {
			return;
		}
		if (event == 44) {
			history.clear();
			current = new State();
		} else if (event == 94) {
			undo();
		} else if (event == 41) {
			commit(true);
		} else if (SwingUtilities.isEventDispatchThread() && !commitPending) {
			// runs once the user action that sent this event is over
			commitPending = true;
			SwingUtilities.invokeLater(() -> commit(false));
		}
	} //update

	/**
	 * Records the state before the action that has just ended, if the action changed anything.
	 * Scores count only at the 41 that follows every score change, so an osaekomi scoring from its
	 * own thread is not cut in two by an action ending on the event thread.
	 */
	private synchronized void commit(boolean scores) {
		commitPending = false;
		State now = readState();
		if (now != null && !scores) {
			now.akapoints = current.akapoints;
			now.aopoints = current.aopoints;
		}
		if (now != null && !now.sameAs(current)) {
			history.push(current);
			current = now;
		}
	} //commit

	private synchronized void undo() {
		commit(false);
		if (history.isEmpty()) {
			return;
		}
		State before = history.pop();
		current = readState();
		restoring = true;
		controller.notifyListeners(95, describe(before, current));
		restore(before, current);
		restoring = false;
		current = readState();
	} //undo

	/**
	 * Sends the events that turn the state now into the state before.
	 */
	private void restore(State before, State now) {
		AnzeigeControlPanelIS acp = AnzeigeMaster.getInstance().getAcp();
		if (before.akapoints != now.akapoints) {
			AKAComponent aka = acp.getAnzeigeMain().getAkacomp();
			controller.notifyListeners(5, "");
			send(100, aka.getPointsIpponFromScore(before.akapoints));
			send(101, aka.getPointsWazariFromScore(before.akapoints));
			send(99, aka.getPointsYukoFromScore(before.akapoints));
		}
		if (before.aopoints != now.aopoints) {
			AOComponent ao = acp.getAnzeigeMain().getAocomp();
			controller.notifyListeners(8, "");
			send(103, ao.getPointsIpponFromScore(before.aopoints));
			send(104, ao.getPointsWazariFromScore(before.aopoints));
			send(102, ao.getPointsYukoFromScore(before.aopoints));
		}
		for (int i = 0; i < MainConstants.SANCTION_EVENTS.length; i++) {
			if (before.sanctions[i] != now.sanctions[i]) {
				controller.notifyListeners(MainConstants.SANCTION_EVENTS[i][before.sanctions[i] ? 0 : 1], "");
			}
		}
		if (!before.sameRounds(now)) {
			for (AnzeigeIS anzeige : new AnzeigeIS[] { acp.getAnzeigeMain(), acp.getAnzeigeSmall() }) {
				MatchRoundComponent rounds = anzeige.getMatchroundcomp();
				rounds.setRoundwinner(new ArrayList<Integer>(before.roundwinner));
				rounds.setAkapoints(new ArrayList<Integer>(before.akarounds));
				rounds.setAopoints(new ArrayList<Integer>(before.aorounds));
				rounds.updateRounds();
			}
		}
		// as after every score change: the leader marks follow
		if (before.akapoints != now.akapoints || before.aopoints != now.aopoints) {
			controller.notifyListeners(41, "");
		}
	} //restore

	private void send(int event, int times) {
		for (int i = 0; i < times; i++) {
			controller.notifyListeners(event, "");
		}
	} //send

	/**
	 * The action that led from before to after, in the log's words.
	 */
	private String describe(State before, State after) {
		String[] texts = { MainConstants.get1SanctionText(), MainConstants.get2SanctionText(),
				MainConstants.get3SanctionText(), MainConstants.get4SanctionText(), MainConstants.get5SanctionText(),
				MainConstants.get1SanctionText(), MainConstants.get2SanctionText(), MainConstants.get3SanctionText(),
				MainConstants.get4SanctionText() };
		List<String> parts = new ArrayList<String>();
		if (before.akapoints != after.akapoints) {
			parts.add("WHITE points " + before.akapoints + " -> " + after.akapoints);
		}
		if (before.aopoints != after.aopoints) {
			parts.add(MainConstants.getAOLabelText() + " points " + before.aopoints + " -> " + after.aopoints);
		}
		for (int i = 0; i < MainConstants.SANCTION_EVENTS.length; i++) {
			if (before.sanctions[i] != after.sanctions[i]) {
				parts.add((i < texts.length ? "WHITE" : MainConstants.getAOLabelText())
						+ (after.sanctions[i] ? " sanction " : " remove sanction ") + texts[i % texts.length]);
			}
		}
		if (!before.sameRounds(after)) {
			parts.add("rounds " + before.roundwinner.size() + " -> " + after.roundwinner.size());
		}
		return String.join(", ", parts);
	} //describe

	/**
	 * The state shown now, read from the main display; null while the displays are not built.
	 */
	private State readState() {
		AnzeigeControlPanelIS acp = AnzeigeMaster.getInstance().getAcp();
		if (acp == null || acp.getAnzeigeMain() == null) {
			return null;
		}
		AnzeigeIS anzeige = acp.getAnzeigeMain();
		MatchRoundComponent rounds = anzeige.getMatchroundcomp();
		State state = new State();
		state.akapoints = anzeige.getAkaPoints();
		state.aopoints = anzeige.getAoPoints();
		state.sanctions = sanctions.clone();
		state.roundwinner = new ArrayList<Integer>(rounds.getRoundwinner());
		state.akarounds = new ArrayList<Integer>(rounds.getAkapoints());
		state.aorounds = new ArrayList<Integer>(rounds.getAopoints());
		return state;
	} //readState

	/**
	 * Scores as getPoints gives them, penalties and rounds at one moment; new, the state after a
	 * reset.
	 */
	private static class State {
		int akapoints;
		int aopoints;
		boolean[] sanctions = new boolean[MainConstants.SANCTION_EVENTS.length];
		ArrayList<Integer> roundwinner = new ArrayList<Integer>();
		ArrayList<Integer> akarounds = new ArrayList<Integer>();
		ArrayList<Integer> aorounds = new ArrayList<Integer>();

		boolean sameRounds(State other) {
			return roundwinner.equals(other.roundwinner) && akarounds.equals(other.akarounds)
					&& aorounds.equals(other.aorounds);
		} //sameRounds

		boolean sameAs(State other) {
			return akapoints == other.akapoints && aopoints == other.aopoints
					&& Arrays.equals(sanctions, other.sanctions) && sameRounds(other);
		} //sameAs
	} //State

} //UndoComponent
