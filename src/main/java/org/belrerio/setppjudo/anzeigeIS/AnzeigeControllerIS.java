package org.belrerio.setppjudo.anzeigeIS;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.matchtime.MatchtimeHelper;

/**
 * Event bus of the point panel. Listeners register per display mode in three families: the
 * "Imp" lists, the normal lists and the "Last" lists. notifyListeners hands every event to the
 * listeners of every mode, the Imp lists first and the Last lists last.
 */
public class AnzeigeControllerIS {

	private final Map<Integer, List<IAnzeigeEventListener>> lists = new ConcurrentHashMap<Integer, List<IAnzeigeEventListener>>();
	private final Map<Integer, List<IAnzeigeEventListener>> listsImp = new ConcurrentHashMap<Integer, List<IAnzeigeEventListener>>();
	private final Map<Integer, List<IAnzeigeEventListener>> listsLast = new ConcurrentHashMap<Integer, List<IAnzeigeEventListener>>();

	/** last time of the match clock in milliseconds */
	private volatile long lasttime = MatchtimeHelper.getMatchtime() * 1000L;

	public List<IAnzeigeEventListener> getListeners(int mode) {
		return getList(lists, mode);
	}

	public List<IAnzeigeEventListener> getListenersImp(int mode) {
		return getList(listsImp, mode);
	}

	public List<IAnzeigeEventListener> getListenersLast(int mode) {
		return getList(listsLast, mode);
	}

	public Map<Integer, List<IAnzeigeEventListener>> getAllLists() {
		return lists;
	}

	public Map<Integer, List<IAnzeigeEventListener>> getAllListsImp() {
		return listsImp;
	}

	/**
	 * Delivers the event synchronously to every registered listener. The lists are copy on write,
	 * so a listener may register while an event is delivered, and several threads may notify.
	 */
	public void notifyListeners(int event, String message) {
		deliver(listsImp, event, message);
		deliver(lists, event, message);
		deliver(listsLast, event, message);
	}

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}

	private static List<IAnzeigeEventListener> getList(Map<Integer, List<IAnzeigeEventListener>> map, int mode) {
		return map.computeIfAbsent(mode, key -> new CopyOnWriteArrayList<IAnzeigeEventListener>());
	}

	private static void deliver(Map<Integer, List<IAnzeigeEventListener>> map, int event, String message) {
		for (List<IAnzeigeEventListener> list : map.values()) {
			for (IAnzeigeEventListener listener : list) {
				listener.update(event, message);
			}
		}
	}

} //AnzeigeControllerIS
