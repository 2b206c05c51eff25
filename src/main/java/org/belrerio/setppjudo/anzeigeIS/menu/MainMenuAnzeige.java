package org.belrerio.setppjudo.anzeigeIS.menu;

import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.settings.SettingsEnchosen;
import org.belrerio.setppjudo.anzeigeIS.settings.SettingsGoldenScore;

/**
 * The control panel's menu bar. Each item the control panel acts on sends, as its action command,
 * exactly the string AnzeigeControlPanelIS.actionPerformed compares; the texts are taken when the
 * bar is built, so after a language switch they match again only after the restart. The golden
 * score and Enchosen items open their settings windows themselves.
 */
public class MainMenuAnzeige extends JMenuBar {

	private static final long serialVersionUID = 1L;

	/**
	 * The language names actionPerformed and AnzeigeMaster compare; each is also its item's label.
	 */
	private static final String[] LANGUAGES = { "deutsch", "czech", "english", "francais", "turkce", "magyar",
			"italiano", "russian", "nederlandse", "\u4e2d\u6587", "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac",
			"espanol", "dansk", "portugu\u00eas", "c\u0440\u043f\u0441\u043a\u0438", "\u0641\u0627\u0631\u0633\u06cc",
			"\u0639\u0631\u0628\u0649", "rom\u00e2n\u0103" };

	/**
	 * Embedded, the host supplies the licence content (AnzeigeMaster(Properties, LicenseContent)),
	 * so the licence manager item is left out; nothing else differs.
	 */
	public MainMenuAnzeige(JFrame frame, boolean embedded, ActionListener listener, AnzeigeControllerIS controller) {

		JMenu displaymenu = new JMenu(AnzeigeResource.getResourceString("main.menu.display"));
		displaymenu.add(item(AnzeigeResource.getResourceString("nextfight.fullscreen.menu"), listener));
		displaymenu.add(item(AnzeigeResource.getResourceString("nextfight.menu.hideframeborder"), listener));
		displaymenu.add(item(AnzeigeResource.getResourceString("nextfight.menu.showframeborder"), listener));
		displaymenu.add(item(AnzeigeResource.getResourceString("general.autoadjust"), listener));
		displaymenu.addSeparator();
		displaymenu.add(item(AnzeigeResource.getResourceString("main.menu.blackmode"), listener));
		displaymenu.add(item(AnzeigeResource.getResourceString("main.menu.whitemode"), listener));
		add(displaymenu);

		JMenu settingsmenu = new JMenu(AnzeigeResource.getResourceString("system.settings"));
		JMenuItem goldenscore = new JMenuItem(AnzeigeResource.getResourceString("main.menu.goldenscore"));
		goldenscore.addActionListener(evt -> new SettingsGoldenScore());
		settingsmenu.add(goldenscore);
		JMenuItem enchosen = new JMenuItem(AnzeigeResource.getResourceString("main.menu.enchosen"));
		enchosen.addActionListener(evt -> new SettingsEnchosen());
		settingsmenu.add(enchosen);
		// The logo command is the literal "logo", whatever the label says.
		JMenuItem logo = item(AnzeigeResource.getResourceString("main.menu.logo"), listener);
		logo.setActionCommand("logo");
		settingsmenu.add(logo);
		add(settingsmenu);

		JMenu languagemenu = new JMenu(AnzeigeResource.getResourceString("main.menu.language"));
		for (String language : LANGUAGES) {
			languagemenu.add(item(language, listener));
		}
		add(languagemenu);

		JMenu helpmenu = new JMenu(AnzeigeResource.getResourceString("main.menu.help"));
		if (!embedded) {
			helpmenu.add(item(AnzeigeResource.getResourceString("license.manager.title"), listener));
		}
		helpmenu.add(item(AnzeigeResource.getResourceString("main.menu.help.about") + " Point Panel Judo", listener));
		add(helpmenu);

	} //Konstruktor

	private JMenuItem item(String command, ActionListener listener) {

		JMenuItem item = new JMenuItem(command);
		item.setActionCommand(command);
		item.addActionListener(listener);
		return item;

	} //item

} //class MainMenuAnzeige
