package org.belrerio.setppjudo.anzeigeIS;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;

/**
 * Builds the control panel as main does and works it as a user would: pressing its buttons on the
 * event thread and answering its modal questions.
 */
public class ControlPanelFixture {

	public AnzeigeControlPanelIS acp;

	public ControlPanelFixture(boolean embedded, int mode) {
		if (!embedded) {
			new AnzeigeMaster(false);
		}
		onEdt(() -> acp = new AnzeigeControlPanelIS(embedded, mode));
	}

	public static ControlPanelFixture standalone() {
		return new ControlPanelFixture(false, 1);
	}

	public AnzeigeIS main() {
		return acp.getAnzeigeMain();
	}

	public AnzeigeIS small() {
		return acp.getAnzeigeSmall();
	}

	@SuppressWarnings("unchecked")
	public <T> T field(String name) {
		try {
			Field field = AnzeigeControlPanelIS.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(acp);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void click(String button) {
		AbstractButton b = field(button);
		onEdt(b::doClick);
	}

	/** Presses the button, which opens a modal question, and answers it with the given button. */
	public void clickAnswering(String button, String answer) {
		AbstractButton b = field(button);
		SwingUtilities.invokeLater(b::doClick);
		answerDialog(answer);
	}

	/** Waits for a showing modal dialog and presses its button with the given text. */
	public static void answerDialog(String answer) {
		AbstractButton button = showing(AbstractButton.class,
				b -> answer.equals(b.getText()) && SwingUtilities.getWindowAncestor(b) instanceof JDialog);
		onEdt(button::doClick);
		// the action that opened the dialog goes on after it closes
		onEdt(() -> {
		});
	}

	/** Waits for a showing component of the type that passes the test, in any window. */
	public static <T> T showing(Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				for (T c : window.isShowing() ? all(window, type) : new ArrayList<T>()) {
					if (((Component) c).isShowing() && test.test(c)) {
						found.add(c);
						return true;
					}
				}
			}
			return false;
		});
		return found.get(0);
	}

	/** Records every event the controller hands out, as "event:message". */
	public static List<String> record(AnzeigeControllerIS controller) {
		List<String> seen = new CopyOnWriteArrayList<String>();
		controller.getListenersLast(99).add(new IAnzeigeEventListener() {
			public void registerPanel() {
			}

			public void update(int event, String message) {
				seen.add(event + ":" + message);
			}
		});
		return seen;
	}

	public void event(int event, String message) {
		acp.getAcontrol().notifyListeners(event, message);
	}

	public static void onEdt(Runnable runnable) {
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				runnable.run();
			} else {
				SwingUtilities.invokeAndWait(runnable);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Every component of the type inside the container. */
	public static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	/** The texts of all labels inside the container. */
	public static List<String> texts(Container container) {
		List<String> texts = new ArrayList<String>();
		for (JLabel label : all(container, JLabel.class)) {
			texts.add(label.getText());
		}
		return texts;
	}

	public void dispose() {
		onEdt(() -> {
			acp.getAnzeigeMain().dispose();
			acp.dispose();
		});
	}
}
