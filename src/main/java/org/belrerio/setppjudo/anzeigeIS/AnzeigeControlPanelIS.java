/*
 * Builds and runs the operator window for judo match scoring. It covers the match clock, osaekomi
 * and medical timers, score and penalty controls, rounds, fighter names and countries, display
 * settings and winner recording. Nearly every control becomes an integer code sent with
 * notifyListeners on one shared AnzeigeControllerIS. The panel joins that controller's listener
 * list 0 and reacts to codes in update, which swaps the start and stop buttons, enables controls
 * and keeps check boxes in line. Keyboard shortcuts only click the same buttons, so keys and mouse
 * share one path. The constructor needs this order: controller, registration, components, the two
 * displays, then shortcuts, showing the window and the license thread; winner buttons act only
 * after updateWriteModePosition supplies a record with nonzero positions.
 */
package org.belrerio.setppjudo.anzeigeIS;

import com.formdev.flatlaf.intellijthemes.FlatCobalt2IJTheme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.components.LogComponent;
import org.belrerio.setppjudo.anzeigeIS.components.SimpleClockComponent;
import org.belrerio.setppjudo.anzeigeIS.components.UndoComponent;
import org.belrerio.setppjudo.anzeigeIS.constants.MainConstants;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IDrawRecord;
import org.belrerio.setppjudo.anzeigeIS.matchtime.MatchtimeHelper;
import org.belrerio.setppjudo.anzeigeIS.menu.MainMenuAnzeige;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.settings.SettingsLogo;
import org.belrerio.setppjudo.anzeigeIS.utils.FehlerFenster;
import org.belrerio.setppjudo.anzeigeIS.utils.GrafikDeviceUtils;
import org.belrerio.setppjudo.anzeigeIS.utils.LicenceCheckThread;
import org.belrerio.setppjudo.anzeigeIS.utils.License;
import org.belrerio.setppjudo.anzeigeIS.utils.LicenseHelper;
import org.belrerio.setppjudo.anzeigeIS.utils.OptionWindow;
import org.belrerio.setppjudo.anzeigeIS.utils.WinnerPointQuestionDialog;
import org.belrerio.setppjudo.anzeigeIS.version.SETLicenseInformationScreen;
import org.belrerio.setppjudo.anzeigeIS.version.Version;
import org.belrerio.setppjudo.anzeigeIS.version.VersionCheckerTask;
import org.belrerio.setppjudo.swing.components.ResizeButtonFont;
import org.belrerio.setppjudo.swing.components.ResizeCheckBoxFont;
import org.belrerio.setppjudo.swing.components.ResizeLabelFont;

/**
 * The class is the ActionListener for nearly every button and check box and the ItemListener for
 * the text option and country boxes. It is also a controller listener, so a click usually leaves
 * through actionPerformed as a code and can come back through update. Handlers that only mirror
 * state use setSelected or button swaps, which send no new codes, so this round trip does not
 * loop.
 */
public class AnzeigeControlPanelIS extends JFrame implements ActionListener, ItemListener, IAnzeigeEventListener
{

    /**
     * Display mode of the large display. The constructor replaces the default 3 with its argument,
     * or with the value from GrafikDeviceUtils when the argument is -1. The mode is also the
     * cresol index plus one, so mode 3 selects index 2. It is the value removed from the
     * controller's two collections before the large display is rebuilt.
     */
    private int mode = 3;

    /**
     * Large display window, built with mode and a false flag. Resolution and colour changes
     * dispose it and assign a new instance, so code must read this field when it acts rather than
     * keep its own reference.
     */
    private AnzeigeIS anzeige;

    /**
     * Small display drawn into panelpointview with mode 0. Its clock tells whether the match clock
     * runs and how many seconds remain, which the osaekomi, time adjust and close logic depend on.
     * The round buttons compare against its round list.
     */
    private AnzeigeIS anzeigesmall;

    /**
     * Shared controller. Every control here reports by calling notifyListeners with a code and a
     * message. The undo and log components, the menu and both displays are built with this same
     * instance.
     */
    private AnzeigeControllerIS acontrol;

    /**
     * Same object as this. The anonymous key dispatcher uses it to test the window's visibility,
     * state and focus.
     */
    private AnzeigeControlPanelIS acontrolpanel;

    private static final long serialVersionUID = -3891765760067508884L;

    private JButton breset = new ResizeButtonFont(AnzeigeResource.getResourceString("general.reset2")); // reset watch

    private JButton bstop = new ResizeButtonFont(AnzeigeResource.getResourceString("general.stop")); // stop watch

    private JButton bstart = new ResizeButtonFont(AnzeigeResource.getResourceString("general.start")); // start watch

    /**
     * Toggles golden score: it sends 131 while AnzeigeMaster reports golden score off, and 133
     * while it is on. The B key clicks it.
     */
    private JButton benchosen = new ResizeButtonFont("Golden Score"); // golden score

    private JButton bakareset = new JButton(AnzeigeResource.getResourceString("general.reset")); // reset all AKA

    private JButton bakaremove = new ResizeButtonFont("-Yuko"); // remove yuko

    private JButton bakaremovenihon = new ResizeButtonFont("-Ippon"); // remove ippon

    private JButton bakaremovesanbon = new ResizeButtonFont("-Waza-ari"); // remove wazaari

    /**
     * Button labels do not follow the field names: bakaippon shows Yuko, bakanihon shows Ippon and
     * bakasanbon shows Waza-ari, and the ao and remove buttons follow the same pattern. Keys Q, W
     * and E click bakanihon, bakasanbon and bakaippon in that order.
     */
    private JButton bakaippon = new ResizeButtonFont("Yuko"); // yuko button

    private JButton bakanihon = new ResizeButtonFont("Ippon"); // ippon button

    private JButton bakasanbon = new ResizeButtonFont("Waza-ari"); // wazaari button

    private JButton baoippon = new ResizeButtonFont("Yuko"); // yuko button

    private JButton baonihon = new ResizeButtonFont("Ippon"); // ippon button

    private JButton baosanbon = new ResizeButtonFont("Waza-ari"); // wazaari button

    /**
     * Three side changes. changeside sends 97, changesidemp 98 and changesidecp 116; update
     * rearranges this panel's rows only for 97 and 116.
     */
    private JButton changeside = new JButton(AnzeigeResource.getResourceString("general.all")); // side change all

    private JButton changesidemp = new JButton("Main Panel"); // side change main panel

    private JButton changesidecp = new JButton("Control Panel"); // side change control panel

    private JButton baoreset = new JButton(AnzeigeResource.getResourceString("general.reset")); // reset all ao

    private JButton baoremove = new ResizeButtonFont("-Yuko"); // remove yuko ao

    private JButton baoremovenihon = new ResizeButtonFont("-Ippon"); // remove ippon ao

    private JButton baoremovesanbon = new ResizeButtonFont("-Waza-ari"); // remove wazaari ao

    /**
     * Reset of the whole match after confirmation. The HOME key clicks it, and update disables it
     * while the match clock runs.
     */
    private JButton bresetall = new ResizeButtonFont(AnzeigeResource.getResourceString("general.reset") + " "
                                                     + AnzeigeResource.getResourceString("general.all")); // reset all

    /**
     * First aka penalty row. Each box sends one code when checked and another when cleared. update
     * sets the boxes back with setSelected, which fires no ActionEvent, so syncing from the
     * controller never sends codes again. cb_c1_hc_2 carries the fourth short text and cb_c1_h the
     * fifth.
     */
    private JCheckBox cb_c1_c = new ResizeCheckBoxFont(MainConstants.get1SanctionTextShort(), false); // c1

    private JCheckBox cb_c1_k = new ResizeCheckBoxFont(MainConstants.get2SanctionTextShort(), false); // c2

    private JCheckBox cb_c1_hc = new ResizeCheckBoxFont(MainConstants.get3SanctionTextShort(), false); // hc1

    private JCheckBox cb_c1_hc_2 = new ResizeCheckBoxFont(MainConstants.get4SanctionTextShort(),
            false); // hc1_2

    private JCheckBox cb_c1_h = new ResizeCheckBoxFont(MainConstants.get5SanctionTextShort(), false); // h1

    /**
     * Second aka row with four boxes, where cb_c2_h uses the fourth short text. These boxes are
     * placed in paos around the label lc2.
     */
    private JCheckBox cb_c2_c = new ResizeCheckBoxFont(MainConstants.get1SanctionTextShort(), false); // c1

    private JCheckBox cb_c2_k = new ResizeCheckBoxFont(MainConstants.get2SanctionTextShort(), false); // c2

    private JCheckBox cb_c2_hc = new ResizeCheckBoxFont(MainConstants.get3SanctionTextShort(), false); // hc2

    private JCheckBox cb_c2_h = new ResizeCheckBoxFont(MainConstants.get4SanctionTextShort(), false); // h2

    /**
     * Ao copy of the first penalty row, given the ao colour in initComponents. The escalation keys
     * for aka are repeated for these boxes with O, P, L and a typed character.
     */
    private JCheckBox cb_c1_c_ao = new ResizeCheckBoxFont(MainConstants.get1SanctionTextShort(), false); // c1

    private JCheckBox cb_c1_k_ao = new ResizeCheckBoxFont(MainConstants.get2SanctionTextShort(), false); // c2

    private JCheckBox cb_c1_hc_ao = new ResizeCheckBoxFont(MainConstants.get3SanctionTextShort(), false); // hc1

    private JCheckBox cb_c1_hc_ao_2 = new ResizeCheckBoxFont(MainConstants.get4SanctionTextShort(),
            false); // hc1_2

    private JCheckBox cb_c1_h_ao = new ResizeCheckBoxFont(MainConstants.get5SanctionTextShort(), false); // h1

    private JCheckBox cb_c2_c_ao = new ResizeCheckBoxFont(MainConstants.get1SanctionTextShort(), false); // c1

    private JCheckBox cb_c2_k_ao = new ResizeCheckBoxFont(MainConstants.get2SanctionTextShort(), false); // c2

    private JCheckBox cb_c2_hc_ao = new ResizeCheckBoxFont(MainConstants.get3SanctionTextShort(), false); // hc2

    private JCheckBox cb_c2_h_ao = new ResizeCheckBoxFont(MainConstants.get4SanctionTextShort(), false); // h2

    /**
     * Match time in seconds as typed. It is parsed only when reset, reset all, new round,
     * resolution or a colour change runs. update disables it while the clock runs.
     */
    private JTextField tfsec = new JTextField(3); // seconds in textfield

    /**
     * Medical timer length and warning value in seconds, preset to 120 and 0. Both are parsed with
     * Integer.parseInt when btimer is pressed.
     */
    private JTextField tfsectimer = new JTextField(3); // timer seconds

    private JTextField tfsectimerwarn = new JTextField(3); // warning time

    /**
     * Last accepted match time. Actions re-read it from tfsec: an empty field keeps the old value,
     * and text that does not parse is replaced by MatchtimeHelper.DEFAULT_MATCHTIME.
     */
    private int seconds = MatchtimeHelper.getMatchtime(); // current match time

    private JLabel lakapoints = new JLabel(AnzeigeResource.getResourceString("general.aka") + " "
                                           + AnzeigeResource.getResourceString("general.points") + ":");

    private JLabel laopoints = new JLabel(AnzeigeResource.getResourceString("general.ao") + " " + AnzeigeResource.getResourceString("general.points") + ":");

    private JLabel lc1 = new ResizeLabelFont(AnzeigeResource.getResourceString("general.penalty"));

    private JLabel lc2 = new ResizeLabelFont(AnzeigeResource.getResourceString("general.jogai"));

    /**
     * Top control area. Its grid has one row per row panel added in initComponents: 6 when
     * standalone and 7 when embedded, where the winner row is added.
     */
    private JPanel panel = new JPanel(); // control panel - top

    private JPanel panelsettings = new JPanel(); // settings panel

    private JPanel panelpointview = new JPanel(); // small point panel

    /**
     * Content of the frame. It is a 1x2 grid with the control area and the small display when
     * options are hidden, or a 2x2 grid that adds the label settings and the system settings.
     */
    private JPanel panelmain = new JPanel(); // mainpanel

    /**
     * Fighter name text. On code 90, update trims it and copies it to both displays.
     */
    private JTextArea taaka = new JTextArea(); // first line of aka

    private JTextArea taao = new JTextArea(); // first line of ao

    private JButton bnames = new JButton(AnzeigeResource.getResourceString("general.set")); // set button aka-ao

    private JButton bnamesclear = new JButton(AnzeigeResource.getResourceString("general.clear")); // clear button aka-ao

    private JButton bundo = new ResizeButtonFont(AnzeigeResource.getResourceString("undo.button") + "[F8]"); // undo button

    private LogComponent logcomp; // log component

    private UndoComponent undocomp;

    private JLabel lresol = new JLabel(AnzeigeResource.getResourceString("general.resolution") + ":"); // resolution text

    /**
     * Filled from MainConstants.DISPLAY_LABELS in order. The chosen index plus one becomes the new
     * mode when resolution or colour changes.
     */
    private JComboBox cresol = new JComboBox(); // resolution selection box

    private JButton bresol = new JButton(AnzeigeResource.getResourceString("general.resolution.set")); // resolution set button

    /**
     * Row with the remove buttons and both osaekomi buttons. The foreground of its component at
     * index 1 tells which side layout is active. In the start order that component is
     * bakaremovesanbon with the default colour; after a swap it is baoremovesanbon, whose
     * foreground was set to the ao colour. Equality with the ao colour therefore means the sides
     * are swapped.
     */
    private JPanel paka = new JPanel(); // AKA panel

    private JPanel pakas = new JPanel(); // AKA second panel

    private JPanel paos = new JPanel(); // second sanction row

    private JPanel pmubobi = new JPanel();

    private JPanel pakaaop = new JPanel(); // button panel without reset

    private JPanel paop = new JPanel(); // button panel ao without reset

    private JPanel pakap = new JPanel(); // button panel aka without reset

    /**
     * Name font sizes 10 to 140 in steps of 2, which is 66 entries. Selecting a value not in the
     * list, such as 31, leaves the selection unchanged.
     */
    private JComboBox fontsize = new JComboBox(); // text size

    /**
     * Current name font size. initComponents replaces the default 30 with the stored property, or
     * with 50 or 20 when that property is not a number.
     */
    private int fontsizeakt = 30; // text size

    /**
     * True when this panel runs inside a larger program. Closing then only disposes the windows,
     * no look and feel is set, no blacklist is downloaded, and the winner row is built.
     */
    private boolean embedded = false;

    /**
     * osaekomi1 starts an osaekomi for side 1 and osaekomi2 for side 2, or switches a running
     * osaekomi to their side. The left and right arrow keys click them.
     */
    private JButton osaekomi1 = new ResizeButtonFont("Osaekomi");

    private JButton osaekomi2 = new ResizeButtonFont("Osaekomi");

    /**
     * Starts a medical timer window. The doctor icon button also clicks it.
     */
    private JButton btimer = new JButton(AnzeigeResource.getResourceString("general.start"));

    /**
     * Country boxes hold an empty entry at index 0. Index i shows NATIONS[i-1], and its short code
     * is NATIONSKURZ[i-1].
     */
    private JComboBox cbnation = new JComboBox(); // left nation

    private JComboBox cbnation2 = new JComboBox(); // right nation

    /**
     * Holds the short codes at the same indices as cbnation and cbnation2. setNationAka and
     * setNationAo select a code here to find the index to use there.
     */
    private JComboBox cbnationhelper = new JComboBox(); // only internal

    /**
     * Index 0 stores the fixed text property as false; any other index stores true.
     */
    private JComboBox cbtextoption = new JComboBox(); // text option switch

    private JTextField tfcategory = new JTextField(25); // category

    /**
     * Record that receives points, win type and winner. It is null until updateWriteModePosition
     * sets it, and the three winner handlers do nothing while it is null.
     */
    private IDrawRecord mitschrift; // drawing component

    private JButton jbwinner1; // winner white

    private JButton jbwinner2; // winner blue

    private JButton jbwinnertie; // tie

    /**
     * Positions passed unchanged to every call on mitschrift. If any of these six is zero, the
     * winner buttons are disabled.
     */
    private int akax = 0;

    private int akay = 0;

    private int aox = 0;

    private int aoy = 0;

    private int xrel = 0;

    private int yrel = 0;

    /**
     * Winner row. initComponents fills it only in embedded mode; a side swap refills it with the
     * winner buttons and cbwintypes.
     */
    private JPanel pbuttons = new JPanel(); // "post it" panel with buttons

    /**
     * Icon-only toggle that hides or shows the settings area and saves that choice.
     */
    private JButton expandHide = new ResizeButtonFont("");

    /**
     * Name, category and country settings. initComponents replaces this instance with a new panel.
     * The key dispatcher checks the visibility of that new one, so shortcuts work only while it is
     * hidden.
     */
    private JPanel psettings11 = new JPanel(); // label changes

    private JScrollPane scpsettings1;

    private JScrollPane scpanzeigesmall; // toggle

    /**
     * Sends 42 when pressed.
     */
    private JButton bsoundtest = new ResizeButtonFont("");

    private JLabel lclockrunning = new JLabel("");

    private ButtonGroup bgroup = new ButtonGroup();

    private JRadioButton rbao = new JRadioButton();

    private JRadioButton rbshiro = new JRadioButton();

    /**
     * Height offset for hiding and showing. Hiding sets height / 2 + 50 and expanding sets (height
     * - 50) * 2, so 740 becomes 420 and then 740 again.
     */
    private static int HIDE_ADD_DIFF = 50;

    private JButton bautoadjustgd = new JButton();

    /**
     * Its start state comes from the country code property, and every click saves that property at
     * once.
     */
    private JCheckBox cbcountrycode = new JCheckBox(AnzeigeResource.getResourceString("pp.countrycode"));

    /**
     * Round buttons. White, blue and tie add a round result, jbrnew starts a new round and
     * jbremove removes the last one; initButtonsRw creates them.
     */
    private JButton jbrwinner1;

    private JButton jbrwinner2;

    private JButton jbrwinnertie;

    private JButton jbrnew;

    private JButton jbremove;

    private JLabel lround = new ResizeLabelFont(AnzeigeResource.getResourceString("general.round.winner") + ":");

    private JPanel pbuttonsrw = new JPanel(); // "post it" panel with buttons

    private JLabel lnorounds = new ResizeLabelFont(AnzeigeResource.getResourceString("general.rounds"));

    /**
     * Number of rounds, 1 to 20. A change saves the property and sends 122. Round results are
     * added only while fewer rounds than this are recorded.
     */
    private JComboBox<Integer> cbnorounds = new JComboBox<Integer>();

    /**
     * pclock is the clock row. pclockstartstop holds exactly one of bstart or bstop, swapped by
     * update, and the space key clicks whichever sits at index 0.
     */
    private JPanel pclock;

    private JPanel pclockstartstop;

    private JLabel lseconds;

    /**
     * Window of the most recently started osaekomi, or of a medical timer started while no
     * osaekomi runs. It stays null until the first such timer is started, so callers check for
     * null before using it.
     */
    private SimpleClockPanel simpleClockPanel;

    /**
     * Kept so both close methods can remove the dispatcher from the global focus manager.
     * Otherwise it would keep clicking buttons after the window is gone.
     */
    private KeyEventDispatcher shortcuts;

    private JButton bsonomama = new ResizeButtonFont("SONOMAMA");

    private JButton byoshi = new ResizeButtonFont("YOSHI");

    /**
     * Win types with an empty entry at index 0; index i stands for the id returned by
     * getWintypeID(i - 1). Without win types, or when not embedded, it holds only the empty entry.
     */
    private JComboBox<String> cbwintypes = new JComboBox<String>();

    /**
     * Menu bar. It receives this panel as listener, and its commands are matched by text in
     * actionPerformed.
     */
    private MainMenuAnzeige mainmenu;

    public AnzeigeControlPanelIS(boolean embedded, int mode)
    {

        acontrolpanel = this;

        Dimension screenSize = GrafikDeviceUtils.getDefaultScreenSize();

        // Centres a 1000x740 window: on a 1920x1080 screen, x = (1920 - 1000) / 2 = 460 and y =
        // (1080 - 740) / 2 = 170. The window is maximized at the end, so this becomes its restored
        // size.
        setBounds((screenSize.width - 1000) / 2, (screenSize.height - 740) / 2, 1000, 740);

        Image img = getToolkit().getImage("images/setlogo.png");

        // Waits until the icon image has loaded so setIconImage gets a ready image. An
        // interruption is ignored and the icon is set anyway.
        MediaTracker mt = new MediaTracker(this);

        mt.addImage(img, 0);

        try
        {
            mt.waitForAll();
        }
        catch (InterruptedException e1)
        {
        }

        setIconImage(img);

        setWindowTitle();

        this.embedded = embedded;

        // A mode of -1 asks GrafikDeviceUtils for the mode of an external device; any other value
        // is used as given.
        if (mode != -1)
        {
            this.mode = mode;
        }
        else
        {
            this.mode = GrafikDeviceUtils.getModeForExternalDevice();
        }

        // The controller comes first because the undo and log components, registerPanel and the
        // menu all take it.
        acontrol = new AnzeigeControllerIS();

        undocomp = new UndoComponent(acontrol, 0);

        logcomp = new LogComponent(acontrol, 0);

        // register as listener
        registerPanel();

        mainmenu = new MainMenuAnzeige(this, embedded, this, acontrol);

        setJMenuBar(mainmenu);

        // Builds all rows before the displays exist. This works because listeners that use anzeige
        // are added after the initial selections, so none fires during the build.
        initComponents();

        // Binds F8 to the undo button.
        setButtonKeys();

        add(panelmain, BorderLayout.CENTER);

        // Standalone, the blacklist is downloaded and closing ends the JVM. Embedded, closing only
        // disposes these windows and removes the shortcuts.
        if (!embedded)
        {

            LicenseHelper.downloadBlacklist();

            this.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent event)
                {
                    System.exit(0);
                }
            });

        }
        else
        {

            this.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent event)
                {
                    closeAnzeigePanelMain();
                }

            });

        }

        // Registers with AnzeigeMaster before the displays are built.
        AnzeigeMaster.getInstance().setAcp(this);

        // Displays are created after initComponents. The small one is drawn into panelpointview,
        // which is already placed in the frame.
        anzeige = new AnzeigeIS(acontrol, this.mode,
                "SET Point Panel Judo - Main Panel", false);

        anzeigesmall = new AnzeigeIS(acontrol, 0,
                "SET Point Panel Judo - Control Panel", true, panelpointview);

        // Applied after all components exist so updateComponentTreeUI reaches them.
        initLookAndFeel();

        // A saved hidden state shrinks the window, matching the 1x2 layout initComponents chose.
        if (AnzeigePropertiesHelper.getHideoptions().equals("true"))
        {
            hideControlPanel();
        }

        // shortcuts, removed again when the panel closes; a text field keeps its own keys
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(shortcuts = new KeyEventDispatcher()
        {

            @Override
            public boolean dispatchKeyEvent(KeyEvent e)
            {

                // Returns false, leaving the key to normal handling, in these cases: this window
                // is hidden, minimized or inactive, the settings area is shown, or focus is in a
                // text component. So typing names or times never triggers actions.
                if (!acontrolpanel.isVisible() || !acontrolpanel.isShowing() || acontrolpanel.getState() == Frame.ICONIFIED
                        || !acontrolpanel.isActive() || psettings11.isVisible() || e.getComponent() instanceof JTextComponent)
                {
                    return false;
                }

                // Only key presses act; key typed and key released events pass through.
                if (e.getID() == KeyEvent.KEY_PRESSED)
                {

                    if (e.getKeyCode() == KeyEvent.VK_SPACE)
                    {

                        // Space clicks whichever of start or stop is shown, so it toggles the
                        // clock.
                        if (pclockstartstop.getComponent(0) == bstart)
                        {
                            bstart.doClick();
                        }
                        else if (pclockstartstop.getComponent(0) == bstop)
                        {
                            bstop.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_Q)
                    {
                        bakanihon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_W)
                    {
                        bakasanbon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_E)
                    {
                        bakaippon.doClick();
                        return true;
                    }

                    // R raises the aka first-row penalty one step per press: first cb_c1_c, then
                    // cb_c1_k, then cb_c1_h. Once all three are checked it does nothing, and the
                    // hc boxes are skipped. Each step goes through doClick, so the normal action
                    // codes and cascades apply.
                    if (e.getKeyCode() == KeyEvent.VK_R)
                    {

                        if (cb_c1_c.isSelected())
                        {

                            if (cb_c1_k.isSelected())
                            {

                                if (!cb_c1_h.isSelected())
                                {
                                    cb_c1_h.doClick();
                                }

                            }
                            else
                            {
                                cb_c1_k.doClick();
                            }

                        }
                        else
                        {
                            cb_c1_c.doClick();
                        }

                        return true;
                    }

                    // T checks cb_c1_h directly and never clears it.
                    if (e.getKeyCode() == KeyEvent.VK_T)
                    {

                        if (!cb_c1_h.isSelected())
                        {
                            cb_c1_h.doClick();
                        }

                        return true;
                    }

                    // ao

                    if (e.getKeyCode() == KeyEvent.VK_Y)
                    {
                        baonihon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_U)
                    {
                        baosanbon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_I)
                    {
                        baoippon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_O)
                    {
                        // O mirrors R for the ao row: cb_c1_c_ao, then cb_c1_k_ao, then
                        // cb_c1_h_ao.
                        if (cb_c1_c_ao.isSelected())
                        {

                            if (cb_c1_k_ao.isSelected())
                            {

                                if (!cb_c1_h_ao.isSelected())
                                {
                                    cb_c1_h_ao.doClick();
                                }

                            }
                            else
                            {
                                cb_c1_k_ao.doClick();
                            }

                        }
                        else
                        {
                            cb_c1_c_ao.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_P)
                    {

                        // P mirrors T and only checks cb_c1_h_ao.
                        if (!cb_c1_h_ao.isSelected())
                        {
                            cb_c1_h_ao.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_A)
                    {
                        // A, S and D click the aka remove buttons labelled -Ippon, -Waza-ari and
                        // -Yuko.
                        bakaremovenihon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_S)
                    {
                        bakaremovesanbon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_D)
                    {
                        bakaremove.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_F)
                    {

                        // F takes back one aka penalty step, highest first. With cb_c1_c and
                        // cb_c1_k checked it clears cb_c1_k; with nothing checked it does nothing.
                        if (cb_c1_h.isSelected())
                        {
                            cb_c1_h.doClick();
                        }
                        else if (cb_c1_k.isSelected())
                        {
                            cb_c1_k.doClick();
                        }
                        else if (cb_c1_c.isSelected())
                        {
                            cb_c1_c.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_G)
                    {

                        // G only clears cb_c1_h.
                        if (cb_c1_h.isSelected())
                        {
                            cb_c1_h.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_H)
                    {
                        // H, J and K mirror A, S and D on the ao side.
                        baoremovenihon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_J)
                    {
                        baoremovesanbon.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_K)
                    {
                        baoremove.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_L)
                    {
                        // L mirrors F for the ao row.
                        if (cb_c1_h_ao.isSelected())
                        {
                            cb_c1_h_ao.doClick();
                        }
                        else if (cb_c1_k_ao.isSelected())
                        {
                            cb_c1_k_ao.doClick();
                        }
                        else if (cb_c1_c_ao.isSelected())
                        {
                            cb_c1_c_ao.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyChar() == '\u00f2' || e.getKeyChar() == '\u00f6')
                    {
                        // Matched by the typed character rather than a key code. Either character
                        // only clears cb_c1_h_ao, mirroring G.
                        if (cb_c1_h_ao.isSelected())
                        {
                            cb_c1_h_ao.doClick();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_V)
                    {
                        // V, B and N click winner white, golden score and winner blue.
                        jbwinner1.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_B)
                    {
                        benchosen.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_N)
                    {
                        jbwinner2.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_LEFT)
                    {
                        osaekomi1.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_UP)
                    {

                        // The up key closes the current timer window, if one was ever started.
                        if (simpleClockPanel != null)
                        {
                            simpleClockPanel.closeWindow();
                        }

                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_RIGHT)
                    {
                        osaekomi2.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_HOME)
                    {
                        // HOME goes through the reset-all button, including its confirmation.
                        bresetall.doClick();
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
                    {
                        // Page up and page down send 139 and 140 directly; no button on this panel
                        // sends these codes.
                        acontrol.notifyListeners(139, "");
                        return true;
                    }

                    if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
                    {
                        acontrol.notifyListeners(140, "");
                        return true;
                    }

                }

                // Any other key is not consumed.
                return false;
            }
        });

        checkHC();

        // The window is maximized and shown only after the dispatcher is installed, and the
        // license thread starts last.
        setExtendedState(JFrame.MAXIMIZED_BOTH);

        setVisible(true);

        initLicenseCheckerThread(acontrol);

    }

    /**
     * Called again after the license wizard so the title shows the current license.
     */
    public void setWindowTitle()
    {
        setTitle("SET Point Panel Judo - Control Panel " + Version.getCopyright() + " License:" + License.getLicense());
    }

    /**
     * Runs a LicenceCheckThread with the controller on a new thread named LCThread; no reference
     * to the thread is kept.
     */
    private void initLicenseCheckerThread(AnzeigeControllerIS acontrol)
    {
        Thread lcthread = new Thread(new LicenceCheckThread(acontrol), "LCThread");
        lcthread.start(); // start timer
    }

    /**
     * Trims each argument and passes the same text to both displays and the edit fields, so a
     * later Set press re-sends the same names. A null argument throws at the first trim.
     */
    public void setNames(String aka, String ao, String category)
    {

        anzeige.setNames(aka.trim(), ao.trim(), category.trim());

        anzeigesmall.setNames(aka.trim(), ao.trim(), category.trim());

        taaka.setText(aka.trim());

        taao.setText(ao.trim());

        tfcategory.setText(category.trim());

    }

    /**
     * Passes both fighter numbers and the match id to both displays, small one first.
     */
    public void setMatchInformation(int akanr, int aonr, String matchid)
    {

        anzeigesmall.setAkanr(akanr);

        anzeigesmall.setAonr(aonr);

        anzeigesmall.setMatchid(matchid);

        anzeige.setAkanr(akanr);

        anzeige.setAonr(aonr);

        anzeige.setMatchid(matchid);

    }

    /**
     * Close path for embedded mode. It sends 1 only when the match clock runs, then 115, and
     * disposes the large display and this frame. Removing the dispatcher stops the shortcuts, and
     * mitschrift, if set, is asked to check for closing after the windows are gone.
     */
    private void closeAnzeigePanelMain()
    {

        if (anzeigesmall.getClock().isRunningTrue())
        {
            acontrol.notifyListeners(1, "");
        }

        acontrol.notifyListeners(115, "");

        anzeige.setVisible(false);

        anzeige.dispose();

        setVisible(false);

        dispose();

        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(shortcuts);

        if (mitschrift != null)
        {
            mitschrift.checkCloseOnWinner();
        }

    }

    /**
     * Closes everything: always sends 1 whether or not the clock runs, then 115, disposes both
     * frames and removes the shortcuts. Unlike the embedded path, it does not call mitschrift.
     */
    public void closeAnzeigePanel()
    {

        acontrol.notifyListeners(1, "");

        acontrol.notifyListeners(115, "");

        anzeige.setVisible(false);

        anzeige.dispose();

        setVisible(false);

        dispose();

        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(shortcuts);

    }

    /**
     * Shows the large display only if it is hidden.
     */
    public void acitvateAnzeigeMain()
    {

        if (!anzeige.isVisible())
        {
            anzeige.setVisible(true);
        }

    }

    public AnzeigeIS getAnzeigeMain()
    {
        return anzeige;
    }

    public AnzeigeIS getAnzeigeSmall()
    {
        return anzeigesmall;
    }

    public AnzeigeControllerIS getAcontrol()
    {
        return acontrol;
    }

    /**
     * Clicks changesidecp, so code 116 is sent as from the button.
     */
    public void changeControlPanelSide()
    {
        changesidecp.doClick();
    }

    /**
     * Only replaces the field. registerPanel is not called again, so this panel stays in the
     * listener list of the controller it first registered with.
     */
    public void setAcontrol(AnzeigeControllerIS acontrol)
    {
        this.acontrol = acontrol;
    }

    /**
     * Sets the FlatLaf Cobalt2 theme only when standalone. Any failure is ignored and the current
     * look stays.
     */
    public void initLookAndFeel()
    {

        if (!embedded)
        {
            try
            {

                UIManager.setLookAndFeel(new FlatCobalt2IJTheme());

                SwingUtilities.updateComponentTreeUI(this);

            }
            catch (Exception e)
            {

            }

        }

    }

    /**
     * Puts the key's press and release into the button's WHEN_IN_FOCUSED_WINDOW input map under
     * the names pressed and released. Swing button UIs bind those names to pressing and releasing
     * the button, so the key acts like a click anywhere in the window.
     */
    public void setKeyStroke(int keycode, JComponent button)
    {

        InputMap map = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke press = KeyStroke.getKeyStroke(keycode, 0, false);

        KeyStroke release = KeyStroke.getKeyStroke(keycode, 0, true);

        map.put(press, "pressed");

        map.put(release, "released");

    }

    public void setButtonKeys()
    {

        setKeyStroke(KeyEvent.VK_F8, bundo);

    }

    /**
     * Builds the window in row order: clock row, scoring row, remove and osaekomi row, first
     * penalty row, round row, reset row, and the winner row when embedded. That gives the 6 or 7
     * grid rows set first.
     */
    public void initComponents()
    {

        if (embedded)
        {
            panel.setLayout(new GridLayout(7, 1, 0, 2));
        }
        else
        {
            panel.setLayout(new GridLayout(6, 1, 0, 2));
        }

        if (AnzeigePropertiesHelper.getHideoptions().equals("true"))
        {
            panelmain.setLayout(new GridLayout(1, 2));
        }
        else
        {
            panelmain.setLayout(new GridLayout(2, 2));
        }

        // Ao controls get the ao control panel colour. The side test on paka relies on the colour
        // set on baoremovesanbon here.
        laopoints.setForeground(MainConstants.getAOColorControlPanel());

        cb_c1_c_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c1_k_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c1_hc_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c1_hc_ao_2.setForeground(MainConstants.getAOColorControlPanel());

        cb_c1_h_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c2_c_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c2_k_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c2_hc_ao.setForeground(MainConstants.getAOColorControlPanel());

        cb_c2_h_ao.setForeground(MainConstants.getAOColorControlPanel());

        baoreset.setForeground(MainConstants.getAOColorControlPanel());

        baoremove.setForeground(MainConstants.getAOColorControlPanel());

        baoremovenihon.setForeground(MainConstants.getAOColorControlPanel());

        baoippon.setForeground(MainConstants.getAOColorControlPanel());

        baonihon.setForeground(MainConstants.getAOColorControlPanel());

        baosanbon.setForeground(MainConstants.getAOColorControlPanel());

        baoremovesanbon.setForeground(MainConstants.getAOColorControlPanel());

        // Icons load from paths relative to the working directory; a missing file gives an empty
        // icon.
        bstart.setIcon(new ImageIcon("images/play.png"));

        bstop.setIcon(new ImageIcon("images/pause.png"));

        bstart.addActionListener(this);

        bstop.addActionListener(this);

        breset.addActionListener(this);

        breset.setBackground(Color.RED);

        benchosen.addActionListener(this);

        osaekomi1.addActionListener(this);

        osaekomi2.addActionListener(this);

        osaekomi2.setForeground(MainConstants.getAOColorControlPanel());

        btimer.addActionListener(this);

        // Sonomama sends 1, the code the stop button sends, and pauses the osaekomi window while
        // one is in use. Yoshi sends 0, the start code, and resumes it.
        bsonomama.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                acontrol.notifyListeners(1, "");
                if (anzeige.getMatchroundcomp().isOsaekomiComponentUsed())
                {
                    simpleClockPanel.pause();
                }
            }
        });

        byoshi.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                acontrol.notifyListeners(0, "");
                if (anzeige.getMatchroundcomp().isOsaekomiComponentUsed())
                {
                    simpleClockPanel.continuePause();
                }
            }
        });

        // Clock row order: start/stop, running indicator, seconds label, plus and minus, time
        // field, reset, golden score, then sonomama and yoshi.
        pclock = new JPanel();

        pclock.setLayout(new GridLayout());

        pclockstartstop = new JPanel();

        pclockstartstop.setLayout(new GridLayout());

        pclockstartstop.add(bstart);

        lclockrunning.setHorizontalAlignment(SwingConstants.CENTER);

        lseconds = new ResizeLabelFont(AnzeigeResource.getResourceString("fight.time.seconds") + ":");

        tfsec.setText("" + seconds);

        tfsec.setFont(new Font("Dialog", Font.BOLD, 20));

        lseconds.setHorizontalAlignment(SwingConstants.CENTER);

        pclock.add(pclockstartstop);

        pclock.add(lclockrunning);

        pclock.add(lseconds);

        JPanel ptimeadjust = new JPanel();

        ptimeadjust.setLayout(new GridLayout(2, 1));

        JButton btimeadd = new ResizeButtonFont("+");

        JButton btimeremove = new ResizeButtonFont("-");

        // Plus and minus send 150 and 151 only while the match clock is stopped; any exception is
        // ignored.
        btimeadd.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                try
                {
                    if (!anzeigesmall.getClock().isRunningTrue())
                    {
                        acontrol.notifyListeners(150, "");
                    }
                }
                catch (Exception e)
                {
                }
            }
        });

        btimeremove.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                try
                {
                    if (!anzeigesmall.getClock().isRunningTrue())
                    {
                        acontrol.notifyListeners(151, "");
                    }
                }
                catch (Exception e)
                {
                }
            }
        });

        ptimeadjust.add(btimeadd);

        ptimeadjust.add(btimeremove);

        pclock.add(ptimeadjust);

        pclock.add(tfsec);

        // Reset asks for confirmation and reparses tfsec before sending code 2.
        pclock.add(breset);
        
        JPanel pclock1 = new JPanel();

        pclock1.setLayout(new GridLayout(1, 1));
        
        pclock1.add(benchosen);
        
        pclock.add(pclock1);
        
        JPanel pclock_1_1 = new JPanel();

        pclock_1_1.setLayout(new GridLayout(2, 1));

        pclock_1_1.add(bsonomama);
        pclock_1_1.add(byoshi);

        pclock.add(pclock_1_1);           

        panel.add(pclock);

        changeside.addActionListener(this);

        changesidemp.addActionListener(this);

        changesidecp.addActionListener(this);

        bakareset.addActionListener(this);

        bakaremove.addActionListener(this);

        bakaremovenihon.addActionListener(this);

        baoreset.addActionListener(this);

        baoremove.addActionListener(this);

        baoremovenihon.addActionListener(this);

        bakaippon.addActionListener(this);

        bakanihon.addActionListener(this);

        baoippon.addActionListener(this);

        baonihon.addActionListener(this);

        bakasanbon.addActionListener(this);

        baosanbon.addActionListener(this);

        bakaremovesanbon.addActionListener(this);

        baoremovesanbon.addActionListener(this);

        // Scoring row: the aka group reads Ippon, Waza-ari, Yuko from the left and the ao group
        // Yuko, Waza-ari, Ippon, so the highest scores sit at the outer ends.
        pakaaop.setLayout(new GridLayout());

        pakap.setLayout(new GridLayout());

        paop.setLayout(new GridLayout());

        pakap.add(bakanihon);

        pakap.add(bakasanbon);

        pakap.add(bakaippon);

        paop.add(baoippon);

        paop.add(baosanbon);

        paop.add(baonihon);

        pakaaop.add(pakap);

        pakaaop.add(paop);

        panel.add(pakaaop);

        // The remove row mirrors the same way around the two osaekomi buttons in the middle.
        paka.setLayout(new GridLayout());

        paka.add(bakaremovenihon);

        paka.add(bakaremovesanbon);

        paka.add(bakaremove);

        paka.add(osaekomi1);
        paka.add(osaekomi2);

        paka.add(baoremove);

        paka.add(baoremovesanbon);

        paka.add(baoremovenihon);

        panel.add(paka);

        // Every penalty box reports to actionPerformed, which sends the codes and runs the
        // cascades for the k and hc boxes.
        cb_c1_c.addActionListener(this);

        cb_c1_k.addActionListener(this);

        cb_c1_hc.addActionListener(this);

        cb_c1_hc_2.addActionListener(this);

        cb_c1_h.addActionListener(this);

        cb_c2_c.addActionListener(this);

        cb_c2_k.addActionListener(this);

        cb_c2_hc.addActionListener(this);

        cb_c2_h.addActionListener(this);

        cb_c1_c_ao.addActionListener(this);

        cb_c1_k_ao.addActionListener(this);

        cb_c1_hc_ao.addActionListener(this);

        cb_c1_hc_ao_2.addActionListener(this);

        cb_c1_h_ao.addActionListener(this);

        cb_c2_c_ao.addActionListener(this);

        cb_c2_k_ao.addActionListener(this);

        cb_c2_hc_ao.addActionListener(this);

        cb_c2_h_ao.addActionListener(this);

        cb_c1_c.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_k.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_hc.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_hc_2.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_h.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_c.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_k.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_hc.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_h.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_c_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_k_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_hc_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_hc_ao_2.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_h_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_c_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_k_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_hc_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c2_h_ao.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        cb_c1_c.setBorderPainted(true);
        cb_c1_k.setBorderPainted(true);
        cb_c1_hc.setBorderPainted(true);
        cb_c1_hc_2.setBorderPainted(true);
        cb_c1_h.setBorderPainted(true);
        cb_c2_c.setBorderPainted(true);
        cb_c2_k.setBorderPainted(true);
        cb_c2_hc.setBorderPainted(true);
        cb_c2_h.setBorderPainted(true);
        cb_c1_c_ao.setBorderPainted(true);
        cb_c1_k_ao.setBorderPainted(true);
        cb_c1_hc_ao.setBorderPainted(true);
        cb_c1_hc_ao_2.setBorderPainted(true);
        cb_c1_h_ao.setBorderPainted(true);
        cb_c2_c_ao.setBorderPainted(true);
        cb_c2_k_ao.setBorderPainted(true);
        cb_c2_hc_ao.setBorderPainted(true);
        cb_c2_h_ao.setBorderPainted(true);

        cb_c1_c.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_k.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_hc.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_hc_2.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_h.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_c.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_k.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_hc.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_h.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_c_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_k_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_hc_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_hc_ao_2.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c1_h_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_c_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_k_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_hc_ao.setHorizontalAlignment(SwingConstants.CENTER);

        cb_c2_h_ao.setHorizontalAlignment(SwingConstants.CENTER);

        // Declared 1 x 9, but GridLayout with a nonzero row count computes columns from the
        // component count, so the ten boxes added here get ten columns.
        pakas.setLayout(new GridLayout(1, 9, 1, 1));

        pakas.add(cb_c1_h);

        pakas.add(cb_c1_hc_2);

        pakas.add(cb_c1_hc);

        pakas.add(cb_c1_k);

        pakas.add(cb_c1_c);

        lc1.setHorizontalAlignment(SwingConstants.CENTER);

        pakas.add(cb_c1_c_ao);

        pakas.add(cb_c1_k_ao);

        pakas.add(cb_c1_hc_ao);

        pakas.add(cb_c1_hc_ao_2);

        pakas.add(cb_c1_h_ao);

        panel.add(pakas);

        // paos holds nine components: four boxes per side with lc2 between them.
        paos.setLayout(new GridLayout(1, 9, 1, 1));

        paos.add(cb_c2_h);

        paos.add(cb_c2_hc);

        paos.add(cb_c2_k);

        paos.add(cb_c2_c);

        lc2.setHorizontalAlignment(SwingConstants.CENTER);

        paos.add(lc2);

        paos.add(cb_c2_c_ao);

        paos.add(cb_c2_k_ao);

        paos.add(cb_c2_hc_ao);

        paos.add(cb_c2_h_ao);

        // Creates the round buttons. It must run before they are added to pbuttonsrw, because
        // those fields are null until then.
        initButtonsRw();

        pbuttonsrw.setLayout(new GridLayout());

        pbuttonsrw.add(lround);

        pbuttonsrw.add(jbrwinner1);

        pbuttonsrw.add(jbrwinner2);

        pbuttonsrw.add(jbrwinnertie);

        pbuttonsrw.add(jbrnew);

        pbuttonsrw.add(jbremove);

        pbuttonsrw.add(lnorounds);

        pbuttonsrw.add(cbnorounds);

        panel.add(pbuttonsrw);

        bresetall.addActionListener(this);

        bundo.addActionListener(this);

        JPanel presall = new JPanel();

        bresetall.setBackground(Color.RED);

        // The icon shows what the next click does: expand while hidden, contract while shown.
        if (AnzeigePropertiesHelper.getHideoptions().equals("true"))
        { // hide optionen

            expandHide.setIcon(new ImageIcon("images/application_side_expand.png"));

        }
        else
        {

            expandHide.setIcon(new ImageIcon("images/application_side_contract.png"));

        }

        expandHide.addActionListener(this);

        bsoundtest.addActionListener(this);

        bsoundtest.setIcon(new ImageIcon("images/sound.png"));

        bautoadjustgd.setIcon(new ImageIcon("images/arrow_inout.png"));

        bautoadjustgd.addActionListener(this);

        bautoadjustgd.setToolTipText(AnzeigeResource.getResourceString("general.autoadjust"));

        presall.setLayout(new GridLayout());

        presall.add(bresetall);

        presall.add(bundo);

        presall.add(bsoundtest);

        presall.add(bautoadjustgd);

        presall.add(expandHide);

        // The doctor button reuses btimer's path by clicking it, so both start the same timer from
        // tfsectimer.
        JButton bmedtimer = new JButton("");

        bmedtimer.setIcon(new ImageIcon("images/doctor_icon.png"));

        bmedtimer.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {

                try
                {

                    btimer.doClick();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        presall.add(bmedtimer);

        panel.add(presall);

        // Creates the winner buttons before they are added to pbuttons, and before the key
        // dispatcher can click them.
        initButtons();

        if (embedded)
        {

            pbuttons.setLayout(new GridLayout());

            pbuttons.add(jbwinner1);

            pbuttons.add(jbwinner2);

            pbuttons.add(jbwinnertie);

            // With win types, the list gets an empty entry and then one per type; otherwise just
            // one empty entry. Either way index 0 and an empty item exist for the winner handlers.
            if (AnzeigeMaster.getInstance().hasWinTypes())
            {
                fillWinTypes();
                pbuttons.add(cbwintypes);
            }
            else
            {
                cbwintypes.addItem("");
            }

            panel.add(pbuttons);

        }
        else
        {
            // Standalone mode also gets the single empty entry, so the winner text gets an empty
            // win type part.
            cbwintypes.addItem("");
        }
        
        panel.setBorder(new TitledBorder(null, "Control Panel", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 10)));

        // System settings in a 4-row grid: a notice, resolution, side change and medical timer.
        JPanel psetting1 = new JPanel();

        psetting1.setLayout(new GridLayout(4, 1));

        // Matches the dispatcher rule: while this section is shown, shortcuts are off.
        JLabel lshortcutsdisabled = new JLabel("Keyboard Shortcuts DISABLED - Hide this section to ENABLE!");

        lshortcutsdisabled.setForeground(Color.RED);

        lshortcutsdisabled.setHorizontalAlignment(SwingConstants.CENTER);

        psetting1.add(lshortcutsdisabled);

        panelsettings.setLayout(new GridLayout(2, 1));

        psetting1.setBorder(new TitledBorder(null, AnzeigeResource.getResourceString("system.settings"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 10)));

        JPanel psetting13 = new JPanel();

        psetting13.add(lresol);

        for (int i = 0; i < MainConstants.DISPLAY_LABELS.length; i++)
        {
            cresol.addItem(MainConstants.DISPLAY_LABELS[i]);
        }

        // Mode 1 selects the first label. A mode of 0 clears the selection, and a mode past the
        // list length makes setSelectedIndex throw IllegalArgumentException.
        cresol.setSelectedIndex(mode - 1);

        psetting13.add(cresol);

        bresol.addActionListener(this);

        bresol.setBackground(Color.RED);

        psetting13.add(bresol);

        psetting1.add(psetting13);

        JPanel presall2 = new JPanel();

        presall2.add(new JLabel(AnzeigeResource.getResourceString("general.change") + " " + AnzeigeResource.getResourceString("general.aka") + "-"
                                + AnzeigeResource.getResourceString("general.ao") + ":"));

        presall2.add(changeside);

        presall2.add(changesidecp);

        presall2.add(changesidemp);

        psetting1.add(presall2);

        JPanel psetting14 = new JPanel();
        
        psetting14.add(new JLabel(AnzeigeResource.getResourceString("timer.seconds")));
        
        psetting14.add(tfsectimer);
        
        psetting14.add(new JLabel(AnzeigeResource.getResourceString("warn.tone")));
        
        psetting14.add(tfsectimerwarn);

        psetting14.add(btimer);
        
        psetting1.add(psetting14);
        
        tfsectimer.setText("120");
        
        tfsectimerwarn.setText("0");
        
        panelsettings.add(new JScrollPane(psetting1));

        logcomp.setBorder(new TitledBorder(null, "Logs (log/point_panel_judo.log)", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 10)));

        panelsettings.add(logcomp);

        // This new instance replaces the field value; the dispatcher, created later in the
        // constructor, reads this one.
        psettings11 = new JPanel();

        JPanel psettings111 = new JPanel();

        JPanel psettings112 = new JPanel();

        psettings112.setLayout(new GridLayout(2, 1));

        psettings11.setBorder(new TitledBorder(null, AnzeigeResource.getResourceString("general.label") + " "
                + AnzeigeResource.getResourceString("general.aka") + "-"
                + AnzeigeResource.getResourceString("general.ao") + " ", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 10)));

        psettings11.setLayout(new GridLayout(3, 1));

        psettings111.setLayout(new GridLayout(1, 2));

        psettings111.add(new JScrollPane(taaka));

        psettings111.add(new JScrollPane(taao));

        psettings11.add(psettings111);

        bnames.addActionListener(this);

        bnamesclear.addActionListener(this);

        try
        {
            // If the stored size is not a number, it falls back to 50 when the text is not fixed
            // and 20 when it is.
            fontsizeakt = Integer.parseInt(AnzeigePropertiesHelper.getFontsizenames());
        }
        catch (NumberFormatException e)
        {

            if (AnzeigePropertiesHelper.getPpfixedtext().equals("false"))
            {
                fontsizeakt = 50;
            }
            else
            {
                fontsizeakt = 20;
            }

        }

        for (int i = 10; i <= 140; i += 2)
        {
            fontsize.addItem(i);
        }

        fontsize.setSelectedItem(fontsizeakt);

        JPanel psettings112_2 = new JPanel();

        psettings112_2.add(new JLabel(AnzeigeResource.getResourceString("general.subject")));

        psettings112_2.add(tfcategory);

        psettings112.add(psettings112_2);

        JPanel psettings112_1 = new JPanel();

        // Text options fill in array order; index 0 means not fixed, matching itemStateChanged.
        for (int i = 0; i < MainConstants.TEXT_OPTIONS.length; i++)
        {
            cbtextoption.addItem(MainConstants.TEXT_OPTIONS[i]);
        }

        psettings112_1.add(cbtextoption);

        if (AnzeigePropertiesHelper.getPpfixedtext().equals("false"))
        {
            cbtextoption.setSelectedIndex(0);
        }
        else
        {
            cbtextoption.setSelectedIndex(1);
        }

        // The listener is added after the initial selection, so loading does not rewrite the
        // property.
        cbtextoption.addItemListener(this);

        psettings112_1.add(new JLabel(AnzeigeResource.getResourceString("general.fontsize") + ":"));

        psettings112_1.add(fontsize);

        psettings112_1.add(bnames);

        psettings112_1.add(bnamesclear);

        psettings112.add(psettings112_1);

        psettings11.add(psettings112);

        JPanel psettings11nations = new JPanel();

        // Fills the country boxes before their rows are built.
        initCBNations();

        psettings11nations.setLayout(new GridLayout(3, 1));

        JPanel psettings11nations_1 = new JPanel();

        JPanel psettings11nations_2 = new JPanel();

        psettings11nations_1.add(new JLabel(AnzeigeResource.getResourceString("general.country") + " AKA:"));

        psettings11nations_1.add(cbnation);

        psettings11nations.add(psettings11nations_1);

        psettings11nations_2.add(new JLabel(AnzeigeResource.getResourceString("general.country") + " " + MainConstants.getAOLabelText() + ":"));

        psettings11nations_2.add(cbnation2);

        psettings11nations.add(psettings11nations_2);

        psettings11nations.add(cbcountrycode);

        // Start state of the country code box comes from the stored property.
        if (AnzeigePropertiesHelper.getPpcountrycodenoflag().equals("true"))
        {
            cbcountrycode.setSelected(true);
        }
        else
        {
            cbcountrycode.setSelected(false);
        }

        cbcountrycode.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {

                if (cbcountrycode.isSelected())
                {
                    AnzeigePropertiesHelper.setPpcountrycodenoflag("true");
                }
                else
                {
                    AnzeigePropertiesHelper.setPpcountrycodenoflag("false");
                }

                AnzeigePropertiesHelper.saveAnzeigeProps();

            }
        });

        psettings11.add(psettings11nations);

        panelpointview.setOpaque(true);

        panelpointview.setBackground(MainConstants.BACK_COLOR);

        logcomp.setBorder(new TitledBorder(null, "Logs (log/point_panel.log)", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 10)));

        // Order matters for the grid: the control area and the small display fill the first row,
        // the label settings and system settings the second.
        panelmain.add(panel);

        scpanzeigesmall = new JScrollPane(panelpointview);

        panelmain.add(scpanzeigesmall);

        scpsettings1 = new JScrollPane(psettings11);

        if (!AnzeigePropertiesHelper.getHideoptions().equals("true"))
        {

            panelmain.add(scpsettings1);

            panelmain.add(panelsettings);

        }
        else
        {

            // Hidden mode leaves psettings11 invisible, which turns the shortcuts on.
            psettings11.setVisible(false);

        }

    }

    /**
     * Creates the five round buttons with icons and tooltips, fills the rounds box from 1 to 20
     * and wires it. The winner tooltips name white and blue as fixed English text.
     */
    private void initButtonsRw()
    {

        jbrnew = new JButton();
        jbrnew.setToolTipText(AnzeigeResource.getResourceString("general.round.new"));
        jbrnew.setIcon(new ImageIcon("images/add.png"));
        jbrwinner1 = new JButton();
        jbrwinner1.setToolTipText(AnzeigeResource.getResourceString("winner_text") + " WHITE");
        jbrwinner1.setIcon(new ImageIcon("images/flag_grey.gif"));
        jbrwinner2 = new JButton();
        jbrwinner2.setToolTipText(AnzeigeResource.getResourceString("winner_text") + " BLUE");
        jbrwinner2.setIcon(new ImageIcon(MainConstants.getAOFlagIcon()));
        jbrwinnertie = new JButton();
        jbrwinnertie.setToolTipText(AnzeigeResource.getResourceString("general.round.tie"));
        jbrwinnertie.setIcon(new ImageIcon("images/art7.gif"));
        jbremove = new JButton();
        jbremove.setToolTipText(AnzeigeResource.getResourceString("general.round.remove"));
        jbremove.setIcon(new ImageIcon("images/delete.png"));

        for (int i = 1; i <= 20; i++)
        {
            cbnorounds.addItem(i);
        }

        // The selection is set before the listener is added, so startup neither saves nor sends
        // 122.
        cbnorounds.setSelectedItem(new Integer(AnzeigePropertiesHelper.getPpnumberofrounds()));

        // This also fires when setRounds changes the selection in code, because a JComboBox sends
        // an ActionEvent on programmatic selection.
        cbnorounds.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                AnzeigePropertiesHelper.setPpnumberofrounds(cbnorounds.getSelectedItem().toString());

                AnzeigePropertiesHelper.saveAnzeigeProps();

                acontrol.notifyListeners(122, "");
            }
        });

        jbrnew.addActionListener(this);
        jbrwinner1.addActionListener(this);
        jbrwinner2.addActionListener(this);
        jbrwinnertie.addActionListener(this);
        jbrwinner2.setForeground(MainConstants.AO_COLOR);
        jbremove.addActionListener(this);

    }

    /**
     * Creates the three winner buttons. They start disabled because mitschrift is null at
     * construction; updateWriteModePosition applies the same enable rule later.
     */
    private void initButtons()
    {

        jbwinner1 = new ResizeButtonFont(AnzeigeResource.getResourceString("winner_text") + " WHITE");

        jbwinner2 = new ResizeButtonFont(AnzeigeResource.getResourceString("winner_text") + " "
                + MainConstants.getAOLabelText());

        jbwinnertie = new ResizeButtonFont("");

        jbwinner1.setIcon(new ImageIcon("images/flag_grey.gif"));

        jbwinner2.setIcon(new ImageIcon(MainConstants.getAOFlagIcon()));

        jbwinnertie.setIcon(new ImageIcon("images/art7.gif"));

        jbwinner1.addActionListener(this);
        jbwinner2.addActionListener(this);
        jbwinnertie.addActionListener(this);
        jbwinner2.setForeground(MainConstants.getAOColorControlPanel());

        if (mitschrift == null || akax == 0 || akay == 0 || aox == 0 || aoy == 0 || xrel == 0 || yrel == 0)
        {

            jbwinner1.setEnabled(false);
            jbwinner2.setEnabled(false);
            jbwinnertie.setEnabled(false);

        }
        else
        {
            jbwinner1.setEnabled(true);
            jbwinner2.setEnabled(true);
            jbwinnertie.setEnabled(true);
        }

    }

    /**
     * Fills all three boxes with an empty entry and then aligned entries, so NATIONSKURZ must be
     * at least as long as NATIONS. Item listeners are attached last, so filling the boxes fires
     * nothing.
     */
    private void initCBNations()
    { // nations code

        cbnation.addItem("");
        cbnation2.addItem("");

        cbnationhelper.addItem("");

        for (int i = 0; i < MainConstants.NATIONS.length; i++)
        {
            cbnation.addItem(MainConstants.NATIONS[i]);
            cbnation2.addItem(MainConstants.NATIONS[i]);
            cbnationhelper.addItem(MainConstants.NATIONSKURZ[i]);
        }

        cbnation.addItemListener(this);

        cbnation2.addItemListener(this);

    } // end nations code

    /**
     * Adds this panel to the controller's listener list 0 so update receives the codes.
     */
    @Override
    public void registerPanel()
    {
        acontrol.getListeners(0).add(this);
    }

    public int getSeconds()
    {
        return seconds;
    }

    public void setSeconds(int seconds)
    {
        this.seconds = seconds;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public int getFontsizeakt()
    {
        return fontsizeakt;
    }

    /**
     * Applies a font size to the large display and the combo box, then saves it. The small display
     * is not changed here.
     */
    public void setFontsizeakt(int fontsizeakt)
    {

        this.fontsizeakt = fontsizeakt;
        anzeige.setNameFontSize(fontsizeakt);
        fontsize.setSelectedItem(fontsizeakt);

        AnzeigePropertiesHelper.setFontsizenames("" + fontsizeakt);
        AnzeigePropertiesHelper.saveAnzeigeProps();

    }

    public void setNationAka(String natkurz)
    {

        // The helper goes back to index 0 first because setSelectedItem ignores a code not in the
        // list, so an unknown code clears the aka country. Example: a code at NATIONSKURZ[4] sits
        // at helper index 5, so cbnation gets index 5 and shows NATIONS[4]. The change fires
        // itemStateChanged, which sets the flags.
        cbnationhelper.setSelectedIndex(0);

        cbnationhelper.setSelectedItem(natkurz);

        if (cbnationhelper.getSelectedIndex() > 0)
        {

            cbnation.setSelectedIndex(cbnationhelper.getSelectedIndex());

        }
        else
        {

            cbnation.setSelectedIndex(0);

        }

    }

    public void setNationAo(String natkurz)
    {

        // Same lookup as setNationAka, applied to the ao box.
        cbnationhelper.setSelectedIndex(0);

        cbnationhelper.setSelectedItem(natkurz);

        if (cbnationhelper.getSelectedIndex() > 0)
        {

            cbnation2.setSelectedIndex(cbnationhelper.getSelectedIndex());

        }
        else
        {

            cbnation2.setSelectedIndex(0);

        }

    }

    @Override
    public void actionPerformed(ActionEvent event)
    {

        // Every branch is checked in turn without else. Menu items match by action command text,
        // buttons and boxes by source. Handlers that click other buttons re-enter this method
        // before they continue.
        Object source = event.getSource();

        String cmd = event.getActionCommand();

        if (cmd.equals(AnzeigeResource.getResourceString("main.menu.help.about") + " Point Panel Judo"))
        {
            new Version();

        }

        if (cmd.equals(AnzeigeResource.getResourceString("nextfight.fullscreen.menu")))
        {
            // Maximizes the large display on the menu command.
            anzeige.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }

        if (cmd.equals(AnzeigeResource.getResourceString("nextfight.menu.hideframeborder")))
        {

            // A frame can change its decoration only while not displayable, so it is disposed,
            // changed and shown again.
            anzeige.setVisible(false);
            anzeige.dispose();
            anzeige.setUndecorated(true);
            anzeige.setVisible(true);

        }

        if (cmd.equals(AnzeigeResource.getResourceString("nextfight.menu.showframeborder")))
        {

            anzeige.setVisible(false);
            anzeige.dispose();
            anzeige.setUndecorated(false);
            anzeige.setVisible(true);

        }

        if (cmd.equals(AnzeigeResource.getResourceString("license.manager.title")))
        {
            // After the license wizard, AnzeigeMaster reloads license content, the Set button
            // re-sends the names with codes 90 and 91, and both window titles are rebuilt.
            LicenseHelper.openWizard();
            AnzeigeMaster.getInstance().initLicenseContent();
            bnames.doClick();
            setWindowTitle();
            anzeige.setWindowTitle();
        }

        if (cmd.equals(AnzeigeResource.getResourceString("main.menu.blackmode")))
        {

            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("blackmode.change.question"), this) == JOptionPane.YES_OPTION)
            {

                // If the sides are swapped, they are swapped back first, so the rebuilt displays
                // and this panel start from the same layout.
                if (paka.getComponent(1).getForeground() == MainConstants.getAOColorControlPanel())
                {

                    changeside.doClick();

                }

                AnzeigePropertiesHelper.setBackground("black");

                AnzeigePropertiesHelper.saveAnzeigeProps();

                // Removes the current mode's entries from both controller collections before the
                // new display is built with the mode chosen in cresol.
                acontrol.getAllLists().remove(Integer.valueOf(mode));

                acontrol.getAllListsImp().remove(Integer.valueOf(mode));

                mode = cresol.getSelectedIndex() + 1;

                anzeige.setVisible(false);

                anzeige.dispose();

                anzeige = new AnzeigeIS(acontrol, mode, "SET Point Panel Judo - Main Panel", false);

                // The small display is also rebuilt, into the emptied panelpointview.
                panelpointview.removeAll();

                anzeigesmall.setVisible(false);

                anzeigesmall.dispose();

                anzeigesmall = new AnzeigeIS(acontrol, 0, "SET Point Panel - Control Panel", true,
                        panelpointview);

                panelpointview.repaint();

                if (!tfsec.getText().trim().equals(""))
                {

                    try
                    {

                        seconds = Integer.parseInt(tfsec.getText().trim());

                    }
                    catch (Exception e)
                    {

                        seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                    }

                }

                // Replays state to the new displays: 2 with the seconds, 90 for names and font
                // size, then 44 and 41.
                acontrol.notifyListeners(2, "" + seconds);

                acontrol.notifyListeners(90, "");

                acontrol.notifyListeners(44, "");

                acontrol.notifyListeners(41, "");

                // Selects a neighbour and then back, which fires itemStateChanged so the new
                // displays redraw the aka flag. At the last index the +1 step throws, so -1 is
                // tried instead.
                int lastflagindex = cbnation.getSelectedIndex();

                try
                {

                    cbnation.setSelectedIndex(lastflagindex + 1);

                    cbnation.setSelectedIndex(lastflagindex);

                }
                catch (Exception e)
                {
                    try
                    {

                        cbnation.setSelectedIndex(lastflagindex - 1);

                        cbnation.setSelectedIndex(lastflagindex);

                    }
                    catch (Exception e1)
                    {
                    }
                }

            }

        }

        if (cmd.equals(AnzeigeResource.getResourceString("main.menu.whitemode")))
        {

            // White mode acts only when the simple design property is true; otherwise the menu
            // item does nothing.
            if (AnzeigePropertiesHelper.getPpusesimpledesign().equals("true"))
            {
                if (OptionWindow.optionShow(AnzeigeResource.getResourceString("blackmode.change.question"), this) == JOptionPane.YES_OPTION)
                {

                    if (paka.getComponent(1).getForeground() == MainConstants.getAOColorControlPanel())
                    {

                        changeside.doClick();

                    }

                    AnzeigePropertiesHelper.setBackground("white");

                    AnzeigePropertiesHelper.saveAnzeigeProps();

                    acontrol.getAllLists().remove(Integer.valueOf(mode));

                    acontrol.getAllListsImp().remove(Integer.valueOf(mode));

                    mode = cresol.getSelectedIndex() + 1;

                    anzeige.setVisible(false);

                    anzeige.dispose();

                    anzeige = new AnzeigeIS(acontrol, mode, "SET Point Panel Judo - Main Panel", false);

                    panelpointview.removeAll();

                    anzeigesmall.setVisible(false);

                    anzeigesmall.dispose();

                    anzeigesmall = new AnzeigeIS(acontrol, 0, "SET Point Panel - Control Panel", true,
                            panelpointview);

                    panelpointview.repaint();

                    if (!tfsec.getText().trim().equals(""))
                    {

                        try
                        {

                            seconds = Integer.parseInt(tfsec.getText().trim());

                        }
                        catch (Exception e)
                        {

                            seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                        }

                    }

                    acontrol.notifyListeners(2, "" + seconds);

                    acontrol.notifyListeners(90, "");

                    acontrol.notifyListeners(44, "");

                    acontrol.notifyListeners(41, "");

                    int lastflagindex = cbnation.getSelectedIndex();

                    try
                    {

                        cbnation.setSelectedIndex(lastflagindex + 1);

                        cbnation.setSelectedIndex(lastflagindex);

                    }
                    catch (Exception e)
                    {
                        try
                        {

                            cbnation.setSelectedIndex(lastflagindex - 1);

                            cbnation.setSelectedIndex(lastflagindex);

                        }
                        catch (Exception e1)
                        {
                        }
                    }

                }

            }

        }

        if (source.equals(bresol))
        { // change resolution

            // Same rebuild as the colour change but for the large display only: no side reset, no
            // background change, and the small display stays.
            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("resolution.change.question"), this) == JOptionPane.YES_OPTION)
            {

                acontrol.getAllLists().remove(Integer.valueOf(mode));

                acontrol.getAllListsImp().remove(Integer.valueOf(mode));

                mode = cresol.getSelectedIndex() + 1;

                anzeige.setVisible(false);

                anzeige.dispose();

                anzeige = new AnzeigeIS(acontrol, mode, "SET Point Panel Judo - Main Panel", false);

                if (!tfsec.getText().trim().equals(""))
                {

                    try
                    {

                        seconds = Integer.parseInt(tfsec.getText().trim());

                    }
                    catch (Exception e)
                    {

                        seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                    }

                }

                acontrol.notifyListeners(2, "" + seconds);

                acontrol.notifyListeners(90, "");

                acontrol.notifyListeners(44, "");

                acontrol.notifyListeners(41, "");

                int lastflagindex = cbnation.getSelectedIndex();

                try
                {

                    cbnation.setSelectedIndex(lastflagindex + 1);

                    cbnation.setSelectedIndex(lastflagindex);

                }
                catch (Exception e)
                {
                    try
                    {

                        cbnation.setSelectedIndex(lastflagindex - 1);

                        cbnation.setSelectedIndex(lastflagindex);

                    }
                    catch (Exception e1)
                    {
                    }
                }

            }

        } // end change resolution

        if (source.equals(bnames))
        {

            // Set sends 90, which update answers by copying names and font size, then sends 91.
            acontrol.notifyListeners(90, "");

            acontrol.notifyListeners(91, "");

        }

        if (source.equals(bnamesclear))
        {

            // Clear sends 92, which update answers by emptying both name fields and the category,
            // then sends 93.
            acontrol.notifyListeners(92, "");

            acontrol.notifyListeners(93, "");

        }

        if (source.equals(bresetall))
        {

            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("reset.change.question"), this) == JOptionPane.YES_OPTION)
            {

                // Order after confirmation: 44 clears penalties and buttons in update, 2 sets the
                // re-read time, then 41.
                if (!tfsec.getText().trim().equals(""))
                {

                    try
                    {

                        seconds = Integer.parseInt(tfsec.getText().trim());

                    }
                    catch (Exception e)
                    {

                        seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                    }

                }

                acontrol.notifyListeners(44, "");

                acontrol.notifyListeners(2, "" + seconds);

                acontrol.notifyListeners(41, "");

            }

        }

        if (source.equals(bundo))
        {

            // Undo sends 94 after confirmation; F8 presses this button.
            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("undo.change.question"), this) == JOptionPane.YES_OPTION)
            {

                acontrol.notifyListeners(94, "");

            }

        }

        if (source.equals(changeside))
        {

            acontrol.notifyListeners(97, "");

        }

        if (source.equals(changesidemp))
        {

            acontrol.notifyListeners(98, "");

        }

        if (source.equals(changesidecp))
        {

            acontrol.notifyListeners(116, "");

        }

        if (source.equals(bstart))
        {

            // Start and stop only send 0 and 1; update swaps the button when it receives the same
            // code.
            acontrol.notifyListeners(0, "");

        }

        if (source.equals(bstop))
        {

            acontrol.notifyListeners(1, "");

        }

        if (source.equals(benchosen))
        {

            if (!AnzeigeMaster.getInstance().isGoldenScore())
            {

                acontrol.notifyListeners(131, "");

            }
            else
            {

                acontrol.notifyListeners(133, "");

            }

        }

        // Medical timer. Nothing happens when the seconds field is empty, and bad numbers are
        // swallowed. The new window replaces the reference in simpleClockPanel unless an osaekomi
        // runs.
        if (source.equals(btimer) && !tfsectimer.getText().trim().equals(""))
        {

            try
            {

                // Timer window centred on the large display. With the display at x 0 and width
                // 1920 and a clock 400 wide, x = 0 + (960 - 200) = 760; y is computed the same
                // way.
                SimpleClockComponent timerClock = new SimpleClockComponent(7, acontrol, true, false, 0);

                timerClock.setLocation(anzeige.getLocation().x + (anzeige.getWidth() / 2 - timerClock.getWidth() / 2),
                        anzeige.getLocation().y + (anzeige.getHeight() / 2 - timerClock.getHeight() / 2));

                // Integer.parseInt does not trim. Text with surrounding spaces passes the
                // emptiness test but fails here and no timer starts; a bad warning value fails the
                // same way.
                timerClock.setTime(Integer.parseInt(tfsectimer.getText()));

                timerClock.setWarn(Integer.parseInt(tfsectimerwarn.getText()));

                timerClock.reset();

                SimpleClockPanel timerPanel = new SimpleClockPanel(timerClock);

                // While an osaekomi runs it keeps the shared reference, so the up key and
                // stopOsaekomi still reach the osaekomi and not this timer.
                if (!anzeige.getMatchroundcomp().isOsaekomiComponentUsed())
                {
                    simpleClockPanel = timerPanel;
                }

                Thread counterThread = new Thread(timerClock, "TimerClock");

                counterThread.start(); // start counter

            }
            catch (Exception e)
            {

            }

        }

        // Starts an osaekomi only when none is running and the match still has time. If one is
        // running, it is switched to this side and event 141 is sent with side "1". Exceptions
        // are swallowed.
        if (source.equals(osaekomi1))
        {

            try
            {

                if (!anzeige.getMatchroundcomp().isOsaekomiComponentUsed()
                        && anzeigesmall.getClock().getSecoundsact() > 0)
                { // osaekomi start

                    // New clock for side 1 with the osaekomi time from MainConstants and a warning
                    // value of 30, placed like the medical timer. It becomes the shared
                    // simpleClockPanel.
                    SimpleClockComponent osaekomiClock = new SimpleClockComponent(7, acontrol, true, true, 1);

                    osaekomiClock.setLocation(anzeige.getLocation().x + (anzeige.getWidth() / 2 - osaekomiClock.getWidth() / 2),
                            anzeige.getLocation().y + (anzeige.getHeight() / 2 - osaekomiClock.getHeight() / 2));

                    osaekomiClock.setTime(MainConstants.getOsaekomiTime());

                    osaekomiClock.setWarn(30);

                    osaekomiClock.reset();

                    simpleClockPanel = new SimpleClockPanel(osaekomiClock);

                    Thread counterThread = new Thread(osaekomiClock, "10SecClock");

                    counterThread.start(); // start counter

                }
                else if (anzeige.getMatchroundcomp().isOsaekomiComponentUsed())
                {

                    simpleClockPanel.changeAkaAo(1); // switch osaekomi side

                    acontrol.notifyListeners(141, "1");

                }

                // After an osaekomi starts or switches, the match clock is started through the
                // start button if it is stopped and time remains. With no time left and no
                // osaekomi running, the press has no effect.
                if (!anzeigesmall.getClock().isRunningTrue() && anzeigesmall.getClock().getSecoundsact() > 0)
                {
                    bstart.doClick();
                }

            }
            catch (Exception e){	}

        }

        if (source.equals(osaekomi2))
        {

            try
            {

                if (!anzeige.getMatchroundcomp().isOsaekomiComponentUsed()
                        && anzeigesmall.getClock().getSecoundsact() > 0)
                { // osaekomi start

                    // Same as osaekomi1, using side 2.
                    SimpleClockComponent osaekomiClock = new SimpleClockComponent(7, acontrol, true, true, 2);

                    osaekomiClock.setLocation(anzeige.getLocation().x + (anzeige.getWidth() / 2 - osaekomiClock.getWidth() / 2),
                            anzeige.getLocation().y + (anzeige.getHeight() / 2 - osaekomiClock.getHeight() / 2));

                    osaekomiClock.setTime(MainConstants.getOsaekomiTime());

                    osaekomiClock.setWarn(30);

                    osaekomiClock.reset();

                    simpleClockPanel = new SimpleClockPanel(osaekomiClock);

                    Thread counterThread = new Thread(osaekomiClock, "10SecClock");

                    counterThread.start(); // start counter

                }
                else if (anzeige.getMatchroundcomp().isOsaekomiComponentUsed())
                {

                    simpleClockPanel.changeAkaAo(2); // switch osaekomi side

                    acontrol.notifyListeners(141, "2");

                }

                if (!anzeigesmall.getClock().isRunningTrue() && anzeigesmall.getClock().getSecoundsact() > 0)
                {
                    bstart.doClick();
                }

            }
            catch (Exception e)
            {

            }

        }

        if (source.equals(breset))
        {

            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("clock.change.question"), this) == JOptionPane.YES_OPTION)
            {

                // BigDecimal accepts decimals. "240.5" sets seconds and the field to 240, while
                // the property stores 240.5 and code 2 carries 240.5. An empty field skips all
                // this and sends 0.0. Text that does not parse stores and sends the default match
                // time.
                BigDecimal deci = new BigDecimal("0.0");

                if (!tfsec.getText().trim().equals(""))
                {

                    try
                    {

                        deci = new BigDecimal(tfsec.getText().trim());

                        seconds = deci.intValue();

                        AnzeigePropertiesHelper.setMatchtime(tfsec.getText().trim());

                        AnzeigePropertiesHelper.saveAnzeigeProps();

                        tfsec.setText("" + seconds);

                    }
                    catch (Exception e)
                    {

                        seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                        deci = new BigDecimal("" + seconds);

                        AnzeigePropertiesHelper.setMatchtime("" + deci);

                        AnzeigePropertiesHelper.saveAnzeigeProps();

                        tfsec.setText("" + seconds);

                    }

                }

                acontrol.notifyListeners(2, "" + deci);

            }

        }

        if (source.equals(bakaremovesanbon))
        {

            // Each remove and reset button sends its own code, followed by 41.
            acontrol.notifyListeners(107, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(bakaremovenihon))
        {

            acontrol.notifyListeners(106, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(bakaremove))
        {

            acontrol.notifyListeners(105, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(bakareset))
        {

            acontrol.notifyListeners(5, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baoremovesanbon))
        {

            acontrol.notifyListeners(110, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baoremovenihon))
        {

            acontrol.notifyListeners(109, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baoremove))
        {

            acontrol.notifyListeners(108, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baoreset))
        {

            acontrol.notifyListeners(8, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(cb_c1_c))
        {

            // Checked sends 9 and cleared sends 17; update uses the same pair to set the box.
            if (cb_c1_c.isSelected())
            {

                acontrol.notifyListeners(9, "");

            }
            else
            {

                acontrol.notifyListeners(17, "");

            }

        }

        if (source.equals(cb_c1_k))
        {

            // Checking k without c clicks c first, which sends 9, then sends 10. Clearing k sends
            // 18 and leaves c checked.
            if (cb_c1_k.isSelected() && !cb_c1_c.isSelected())
            {
                cb_c1_c.doClick();
            }

            if (cb_c1_k.isSelected())
            {

                acontrol.notifyListeners(10, "");

            }
            else
            {

                acontrol.notifyListeners(18, "");

            }

        }

        if (source.equals(cb_c1_hc))
        {

            // Checking hc fills in c and k first. With both clear, the codes sent are 9, 10, then
            // 11. Clearing hc sends 19 and leaves the others.
            if (cb_c1_hc.isSelected())
            {

                if (!cb_c1_c.isSelected())
                {
                    cb_c1_c.doClick();
                }

                if (!cb_c1_k.isSelected())
                {
                    cb_c1_k.doClick();
                }

            }

            if (cb_c1_hc.isSelected())
            {

                acontrol.notifyListeners(11, "");

            }
            else
            {

                acontrol.notifyListeners(19, "");

            }

        }

        if (source.equals(cb_c1_hc_2))
        {

            // hc_2 has no cascade: it sends 135 when checked and 136 when cleared.
            if (cb_c1_hc_2.isSelected())
            {

                acontrol.notifyListeners(135, "");

            }
            else
            {

                acontrol.notifyListeners(136, "");

            }

        }

        if (source.equals(cb_c1_h))
        {

            if (cb_c1_h.isSelected())
            {

                acontrol.notifyListeners(12, "");

            }
            else
            {

                acontrol.notifyListeners(20, "");

            }

        }

        if (source.equals(cb_c2_c))
        {

            // Second-row aka boxes send 13 to 16 when checked and 21 to 24 when cleared, without
            // 41.
            if (cb_c2_c.isSelected())
            {

                acontrol.notifyListeners(13, "");

            }
            else
            {

                acontrol.notifyListeners(21, "");

            }

        }

        if (source.equals(cb_c2_k))
        {

            if (cb_c2_k.isSelected())
            {

                acontrol.notifyListeners(14, "");

            }
            else
            {

                acontrol.notifyListeners(22, "");

            }

        }

        if (source.equals(cb_c2_hc))
        {

            if (cb_c2_hc.isSelected())
            {

                acontrol.notifyListeners(15, "");

            }
            else
            {

                acontrol.notifyListeners(23, "");

            }

        }

        if (source.equals(cb_c2_h))
        {

            if (cb_c2_h.isSelected())
            {

                acontrol.notifyListeners(16, "");

            }
            else
            {

                acontrol.notifyListeners(24, "");

            }

        }

        if (source.equals(cb_c1_c_ao))
        {

            // The ao first row uses 25 to 28 when checked and 33 to 36 when cleared, with the same
            // k and hc cascades as aka; hc_2 uses 137 and 138.
            if (cb_c1_c_ao.isSelected())
            {

                acontrol.notifyListeners(25, "");

            }
            else
            {

                acontrol.notifyListeners(33, "");

            }

        }

        if (source.equals(cb_c1_k_ao))
        {

            if (cb_c1_k_ao.isSelected() && !cb_c1_c_ao.isSelected())
            {
                cb_c1_c_ao.doClick();
            }

            if (cb_c1_k_ao.isSelected())
            {

                acontrol.notifyListeners(26, "");

            }
            else
            {

                acontrol.notifyListeners(34, "");

            }

        }

        if (source.equals(cb_c1_hc_ao))
        {

            if (cb_c1_hc_ao.isSelected())
            {

                if (!cb_c1_c_ao.isSelected())
                {
                    cb_c1_c_ao.doClick();
                }

                if (!cb_c1_k_ao.isSelected())
                {
                    cb_c1_k_ao.doClick();
                }

            }

            if (cb_c1_hc_ao.isSelected())
            {

                acontrol.notifyListeners(27, "");

            }
            else
            {

                acontrol.notifyListeners(35, "");

            }

        }

        if (source.equals(cb_c1_hc_ao_2))
        {

            if (cb_c1_hc_ao_2.isSelected())
            {

                acontrol.notifyListeners(137, "");

            }
            else
            {

                acontrol.notifyListeners(138, "");

            }

        }

        if (source.equals(cb_c1_h_ao))
        {

            if (cb_c1_h_ao.isSelected())
            {

                acontrol.notifyListeners(28, "");

            }
            else
            {

                acontrol.notifyListeners(36, "");

            }

        }

        if (source.equals(cb_c2_c_ao))
        {

            // Second-row ao boxes send 29 to 32 or 37 to 40, then 41.
            if (cb_c2_c_ao.isSelected())
            {

                acontrol.notifyListeners(29, "");

            }
            else
            {

                acontrol.notifyListeners(37, "");

            }

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(cb_c2_k_ao))
        {

            if (cb_c2_k_ao.isSelected())
            {

                acontrol.notifyListeners(30, "");

            }
            else
            {

                acontrol.notifyListeners(38, "");

            }

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(cb_c2_hc_ao))
        {

            if (cb_c2_hc_ao.isSelected())
            {

                acontrol.notifyListeners(31, "");

            }
            else
            {

                acontrol.notifyListeners(39, "");

            }

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(cb_c2_h_ao))
        {

            if (cb_c2_h_ao.isSelected())
            {

                acontrol.notifyListeners(32, "");

            }
            else
            {

                acontrol.notifyListeners(40, "");

            }

        }

        if (source.equals(bakaippon))
        {

            // Scoring buttons send their code and then 41.
            acontrol.notifyListeners(99, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(bakanihon))
        {

            // The Ippon-labelled buttons, bakanihon and baonihon, send 1, the stop code, before
            // their score, so the clock stops first.
            acontrol.notifyListeners(1, "");

            acontrol.notifyListeners(100, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(bakasanbon))
        {

            acontrol.notifyListeners(101, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baoippon))
        {

            acontrol.notifyListeners(102, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baonihon))
        {

            acontrol.notifyListeners(1, "");

            acontrol.notifyListeners(103, "");

            acontrol.notifyListeners(41, "");

        }

        if (source.equals(baosanbon))
        {

            acontrol.notifyListeners(104, "");

            acontrol.notifyListeners(41, "");

        }

        // *** menu actions ***

        if (cmd.equals("deutsch"))
        { // german

            // Each language item shows a restart notice, then stores the language in AnzeigeMaster
            // and in the saved properties. The menu's action command must equal the string tested
            // here.
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("deutsch");

            AnzeigePropertiesHelper.setLanguage("deutsch");

            AnzeigePropertiesHelper.saveAnzeigeProps();

        } // end german

        if (cmd.equals("czech"))
        { // czech

            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("czech");

            AnzeigePropertiesHelper.setLanguage("czech");

            AnzeigePropertiesHelper.saveAnzeigeProps();

        } // end czech

        if (cmd.equals("english"))
        { // english

            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("english");

            AnzeigePropertiesHelper.setLanguage("english");

            AnzeigePropertiesHelper.saveAnzeigeProps();

        } // end english

        if (cmd.equals("francais"))
        { // francais

            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("francais");

            AnzeigePropertiesHelper.setLanguage("francais");

            AnzeigePropertiesHelper.saveAnzeigeProps();

        } // end francais

        if (cmd.equals("turkce"))
        { // turkce
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("turkce");

            AnzeigePropertiesHelper.setLanguage("turkce");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("magyar"))
        { // magyar
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("magyar");

            AnzeigePropertiesHelper.setLanguage("magyar");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("italiano"))
        { // italiano
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("italiano");

            AnzeigePropertiesHelper.setLanguage("italiano");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("russian"))
        { // russian
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("russian");

            AnzeigePropertiesHelper.setLanguage("russian");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("nederlandse"))
        { // nederlandse
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("nederlandse");

            AnzeigePropertiesHelper.setLanguage("nederlandse");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("\u4e2d\u6587"))
        { // Chinese
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("\u4e2d\u6587");

            AnzeigePropertiesHelper.setLanguage("\u4e2d\u6587");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac"))
        { // Greek
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac");

            AnzeigePropertiesHelper.setLanguage("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("espanol"))
        { // espanol
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("espanol");

            AnzeigePropertiesHelper.setLanguage("espanol");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("dansk"))
        { // dansk
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("dansk");

            AnzeigePropertiesHelper.setLanguage("dansk");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("portugu\u00eas"))
        { // portugues
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("portugu\u00eas");

            AnzeigePropertiesHelper.setLanguage("portugu\u00eas");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("c\u0440\u043f\u0441\u043a\u0438"))
        { // Serbian
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("c\u0440\u043f\u0441\u043a\u0438");

            AnzeigePropertiesHelper.setLanguage("c\u0440\u043f\u0441\u043a\u0438");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("\u0641\u0627\u0631\u0633\u06cc"))
        { // Persian
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("\u0641\u0627\u0631\u0633\u06cc");

            AnzeigePropertiesHelper.setLanguage("\u0641\u0627\u0631\u0633\u06cc");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("\u0639\u0631\u0628\u0649"))
        { // Arabic
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("\u0639\u0631\u0628\u0649");

            AnzeigePropertiesHelper.setLanguage("\u0639\u0631\u0628\u0649");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        if (cmd.equals("rom\u00e2n\u0103"))
        { // Romanian
            new FehlerFenster(AnzeigeResource.getResourceString("message.restart.system"));

            AnzeigeMaster.getInstance().setLangueage("rom\u00e2n\u0103");

            AnzeigePropertiesHelper.setLanguage("rom\u00e2n\u0103");

            AnzeigePropertiesHelper.saveAnzeigeProps();
        }

        // end menu actions

        if (source.equals(jbwinner1) && mitschrift != null)
        { // winner white

            // The match text for code 154 has the form winner/points/wintype/. Winner 1 with
            // current points 10 and 1 and no win types gives 1/10:1//.
            String matchinfotext = "1";

            // With more than one recorded round, a dialog chooses what to record: 2 the round
            // totals, 1 the rounds won, 0 the current points. Any other result records no points
            // and adds no points part.
            if (anzeige.getMatchroundcomp().getRoundwinner().size() > 1)
            { // ask for byes or rounds

                int option = WinnerPointQuestionDialog.showWinnerPointQuestionDialog();

                if (option == 2)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getTotalPointsAka(),
                            anzeige.getMatchroundcomp().getTotalPointsAo()); // byes and actual fight points
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getTotalPointsAka() + ":"
                                     + anzeige.getMatchroundcomp().getTotalPointsAo();
                }

                if (option == 1)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getRoundsWonAka(),
                            anzeige.getMatchroundcomp().getRoundsWonAo()); // won rounds
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getRoundsWonAka() + ":"
                                     + anzeige.getMatchroundcomp().getRoundsWonAo();
                }

                if (option == 0)
                {
                    // The record gets getAkaPointsDraw and getAoPointsDraw, while the text uses
                    // getAkaPoints and getAoPoints.
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                            anzeige.getAoPointsDraw()); // actual fight points
                    matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
                }

            }
            else
            {

                mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                        anzeige.getAoPointsDraw());
                matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
            }

            // When win types exist and none is chosen, the user is asked to pick one in cbwintypes
            // before the text is built.
            if (AnzeigeMaster.getInstance().hasWinTypes() && cbwintypes.getSelectedIndex() == 0)
            {
                OptionWindow.optionShowWinnerWintype(
                        AnzeigeResource.getResourceString("winner_text") + " WHITE. Please select the type of Win",
                        null, cbwintypes);
            }

            matchinfotext += "/" + cbwintypes.getSelectedItem() + "/";

            // A chosen type maps from index to id through getWintypeID(index - 1) and is written
            // for side 0, then the box returns to the empty entry. With no choice, -1 is stored as
            // the last selection.
            if (cbwintypes.getSelectedIndex() > 0)
            {
                int id = AnzeigeMaster.getInstance().getWintypeID((cbwintypes.getSelectedIndex() - 1));
                mitschrift.setWintype(akax, akay, aox, aoy, 0, id);
                cbwintypes.setSelectedIndex(0);
                AnzeigeMaster.getInstance().setLastwintypeselected(id);
            }
            else
            {
                AnzeigeMaster.getInstance().setLastwintypeselected(-1); // reset
            }

            // The winner mark uses the aka position and the relative offsets; then 123 and 154
            // with the text are sent.
            mitschrift.setWinner(akax, akay, xrel, yrel);

            acontrol.notifyListeners(123, "");

            acontrol.notifyListeners(154, matchinfotext);

        }

        if (source.equals(jbwinner2) && mitschrift != null)
        { // winner blue

            // Blue mirrors white: the text starts with 2, the win type is written for side 1, the
            // mark uses the ao position, and code 124 is sent.
            String matchinfotext = "2";

            if (anzeige.getMatchroundcomp().getRoundwinner().size() > 1)
            { // ask for byes or rounds

                int option = WinnerPointQuestionDialog.showWinnerPointQuestionDialog();

                if (option == 2)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getTotalPointsAka(),
                            anzeige.getMatchroundcomp().getTotalPointsAo()); // byes and actual fight points
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getTotalPointsAka() + ":"
                                     + anzeige.getMatchroundcomp().getTotalPointsAo();
                }

                if (option == 1)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getRoundsWonAka(),
                            anzeige.getMatchroundcomp().getRoundsWonAo()); // won rounds
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getRoundsWonAka() + ":"
                                     + anzeige.getMatchroundcomp().getRoundsWonAo();
                }

                if (option == 0)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                            anzeige.getAoPointsDraw()); // actual fight points
                    matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
                }

            }
            else
            {

                mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                        anzeige.getAoPointsDraw());
                matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
            }

            if (AnzeigeMaster.getInstance().hasWinTypes() && cbwintypes.getSelectedIndex() == 0)
            {
                OptionWindow.optionShowWinnerWintype(
                        AnzeigeResource.getResourceString("winner_text") + " BLUE. Please select the type of Win",
                        null, cbwintypes);
            }

            matchinfotext += "/" + cbwintypes.getSelectedItem() + "/";

            if (cbwintypes.getSelectedIndex() > 0)
            {
                int id = AnzeigeMaster.getInstance().getWintypeID((cbwintypes.getSelectedIndex() - 1));
                mitschrift.setWintype(akax, akay, aox, aoy, 1, id);
                cbwintypes.setSelectedIndex(0);
                AnzeigeMaster.getInstance().setLastwintypeselected(id);
            }
            else
            {
                AnzeigeMaster.getInstance().setLastwintypeselected(-1); // reset
            }

            mitschrift.setWinner(aox, aoy, xrel, yrel);

            acontrol.notifyListeners(124, "");

            acontrol.notifyListeners(154, matchinfotext);

        }

        if (source.equals(jbwinnertie) && mitschrift != null)
        { // tie

            // A tie starts the text with 0, never prompts for a win type, and writes TIE when none
            // is chosen. It sets no winner mark and sends 160.
            String matchinfotext = "0";

            if (anzeige.getMatchroundcomp().getRoundwinner().size() > 1)
            { // ask for byes or rounds

                int option = WinnerPointQuestionDialog.showWinnerPointQuestionDialog();

                if (option == 2)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getTotalPointsAka(),
                            anzeige.getMatchroundcomp().getTotalPointsAo()); // byes and actual fight points
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getTotalPointsAka() + ":"
                                     + anzeige.getMatchroundcomp().getTotalPointsAo();
                }

                if (option == 1)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getMatchroundcomp().getRoundsWonAka(),
                            anzeige.getMatchroundcomp().getRoundsWonAo()); // won rounds
                    matchinfotext += "/" + anzeige.getMatchroundcomp().getRoundsWonAka() + ":"
                                     + anzeige.getMatchroundcomp().getRoundsWonAo();
                }

                if (option == 0)
                {
                    mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                            anzeige.getAoPointsDraw()); // actual fight points
                    matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
                }

            }
            else
            {

                mitschrift.setPoints(akax, akay, aox, aoy, anzeige.getAkaPointsDraw(),
                        anzeige.getAoPointsDraw());
                matchinfotext += "/" + anzeige.getAkaPoints() + ":" + anzeige.getAoPoints();
            }

            if (cbwintypes.getSelectedIndex() > 0)
            {
                matchinfotext += "/" + cbwintypes.getSelectedItem() + "/";
            }
            else
            {
                matchinfotext += "/TIE/";
            }

            if (cbwintypes.getSelectedIndex() > 0)
            {
                int id = AnzeigeMaster.getInstance().getWintypeID((cbwintypes.getSelectedIndex() - 1));
                mitschrift.setWintype(akax, akay, aox, aoy, 0, id);
                cbwintypes.setSelectedIndex(0);
                AnzeigeMaster.getInstance().setLastwintypeselected(id);
            }
            else
            {
                AnzeigeMaster.getInstance().setLastwintypeselected(-1); // reset
            }

            acontrol.notifyListeners(160, "");

            acontrol.notifyListeners(154, matchinfotext);

        }

        if (source.equals(jbrwinner1) &&
                Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()) > anzeigesmall
                .getMatchroundcomp().getRoundwinner().size())
        { // round winner white

            // A round result is added only while fewer rounds are recorded than configured: with 3
            // rounds configured and 3 recorded, the press is ignored. Both displays' round lists
            // take the large display's points.
            anzeige.getMatchroundcomp().addRound(1, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeige.getMatchroundcomp().updateRounds();
            anzeigesmall.getMatchroundcomp().addRound(1, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeigesmall.getMatchroundcomp().updateRounds();
            acontrol.notifyListeners(119, "Round winner WHITE");

        }

        if (source.equals(jbrwinner2) &&
                Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()) > anzeigesmall
                .getMatchroundcomp().getRoundwinner().size())
        { // round winner blue

            anzeige.getMatchroundcomp().addRound(2, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeige.getMatchroundcomp().updateRounds();
            anzeigesmall.getMatchroundcomp().addRound(2, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeigesmall.getMatchroundcomp().updateRounds();
            acontrol.notifyListeners(119,
                    "Round winner " + MainConstants.getAOLabelText());

        }

        if (source.equals(jbrwinnertie) && Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()) > anzeigesmall
                .getMatchroundcomp().getRoundwinner().size())
        { // round tie

            anzeige.getMatchroundcomp().addRound(0, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeige.getMatchroundcomp().updateRounds();
            anzeigesmall.getMatchroundcomp().addRound(0, anzeige.getAkaPoints(), anzeige.getAoPoints());
            anzeigesmall.getMatchroundcomp().updateRounds();
            acontrol.notifyListeners(119, "Add round tie");

        }

        if (source.equals(jbremove))
        { // remove last round

            // Removing the last round has no limit check; both round lists are changed and
            // redrawn.
            anzeige.getMatchroundcomp().removeLastRound();
            anzeige.getMatchroundcomp().updateRounds();
            anzeigesmall.getMatchroundcomp().removeLastRound();
            anzeigesmall.getMatchroundcomp().updateRounds();
            acontrol.notifyListeners(120, "Remove last round");

        }

        if (source.equals(jbrnew)
                && Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()) > anzeigesmall
                .getMatchroundcomp().getRoundwinner().size())
        { // new round

            // A new round also needs room in the round count and a confirmation. It re-reads the
            // match time, then sends 2, 117 and 41; update disables this button while the clock
            // runs.
            if (OptionWindow.optionShow(AnzeigeResource.getResourceString("reset.change.question"), this) == JOptionPane.YES_OPTION)
            {

                if (!tfsec.getText().trim().equals(""))
                {

                    try
                    {

                        seconds = Integer.parseInt(tfsec.getText().trim());

                    }
                    catch (Exception e)
                    {

                        seconds = MatchtimeHelper.DEFAULT_MATCHTIME;

                    }

                }

                acontrol.notifyListeners(2, "" + seconds);

                acontrol.notifyListeners(117, "");

                acontrol.notifyListeners(41, "");

            }

        }

        if (source.equals(expandHide))
        {

            // The visibility of psettings11 is the toggle state. Hiding rebuilds a 1x2 grid and
            // shrinks the window; showing rebuilds the 2x2 grid, grows the window and reapplies
            // the look and feel. Both cases save the choice.
            if (psettings11.isVisible())
            { // hide

                expandHide.setIcon(new ImageIcon("images/application_side_expand.png"));

                panelmain.removeAll();

                panelmain.setLayout(new GridLayout(1, 2));

                panelmain.add(panel);

                panelmain.add(scpanzeigesmall); // toggle

                psettings11.setVisible(false);

                hideControlPanel();

                panelmain.validate();

                AnzeigePropertiesHelper.setHideoptions("true");

                AnzeigePropertiesHelper.saveAnzeigeProps();

            }
            else
            {

                expandHide.setIcon(new ImageIcon("images/application_side_contract.png"));

                panelmain.removeAll();

                panelmain.setLayout(new GridLayout(2, 2));

                panelmain.add(panel);

                panelmain.add(scpanzeigesmall); // toggle

                panelmain.add(scpsettings1);

                panelmain.add(panelsettings);

                psettings11.setVisible(true);

                expandControlPanel();

                panelmain.validate();

                AnzeigePropertiesHelper.setHideoptions("false");

                AnzeigePropertiesHelper.saveAnzeigeProps();

            }

        }

        if (source.equals(bsoundtest))
        {
            acontrol.notifyListeners(42, "");
        }

        if (source.equals(bautoadjustgd) || cmd.equals(AnzeigeResource.getResourceString("general.autoadjust")))
        {
            // The button or the menu item fits the large display to the external device bounds.
            GrafikDeviceUtils.setExternalDeviceBounds(getAnzeigeMain());
        }

        if (cmd.equals("logo"))
        { // logo settings
            // Opens the logo settings with the controller.
            new SettingsLogo(this.acontrol);
        } // end logo settings

    }

    private void hideControlPanel()
    {

        // Shrinks the height while keeping the location, then maximizes, so the reduced size
        // becomes the restored size.
        Point locpoint = getLocation();

        setSize(this.getWidth(), this.getHeight() / 2 + HIDE_ADD_DIFF);

        setLocation(locpoint);

        setExtendedState(JFrame.MAXIMIZED_BOTH);

    }

    private void expandControlPanel()
    {

        // Inverse of hideControlPanel, so a height of 420 returns to 740.
        Point locpoint = getLocation();

        setSize(this.getWidth(), (this.getHeight() - HIDE_ADD_DIFF) * 2);

        setLocation(locpoint);

        initLookAndFeel();

        setExtendedState(JFrame.MAXIMIZED_BOTH);

    }

    private void showStartClockButton()
    {
        // Both helpers keep exactly one button in pclockstartstop, which the space key reads at
        // index 0.
        pclockstartstop.removeAll();
        pclockstartstop.add(bstart);
        bstart.repaint();
        pclockstartstop.repaint();
    }

    private void showStopClockButton()
    {
        pclockstartstop.removeAll();
        pclockstartstop.add(bstop);
        bstop.repaint();
        pclockstartstop.repaint();
    }

    @Override
    public void update(int event, String message)
    {

        // Receives every code sent on the controller list this panel joined, including its own.
        // The branches are separate ifs, so all checks run for each code. Code 0 shows stop,
        // disables reset, time field, reset all, resolution and new round, and shows the running
        // icon.
        if (event == 0)
        {

            showStopClockButton();

            breset.setEnabled(false);

            tfsec.setEnabled(false);

            bresetall.setEnabled(false);

            bresol.setEnabled(false);

            lclockrunning.setIcon(new ImageIcon("images/clock_running.gif"));

            jbrnew.setEnabled(false);

        }

        if (event == 1)
        {

            // Code 1 is the reverse of code 0: start shown, controls enabled, icon removed.
            showStartClockButton();

            breset.setEnabled(true);

            tfsec.setEnabled(true);

            bresetall.setEnabled(true);

            bresol.setEnabled(true);

            lclockrunning.setIcon(null);

            jbrnew.setEnabled(true);

        }

        if (event == 2)
        {

            // Code 2 shows start and enables the reset buttons, resolution and new round. The time
            // field and running icon stay as they are.
            showStartClockButton();

            breset.setEnabled(true);

            bresetall.setEnabled(true);

            bresol.setEnabled(true);

            jbrnew.setEnabled(true);

        }

        if (event == 44)
        {

            // While golden score is on, this sends 133, the code the golden score button sends in
            // that state. It then clears every penalty box and sends 87.
            if (AnzeigeMaster.getInstance().isGoldenScore())
            {
                acontrol.notifyListeners(133, "");
            }

            showStartClockButton();

            breset.setEnabled(true);

            tfsec.setEnabled(true);

            bresetall.setEnabled(true);

            bresol.setEnabled(true);

            jbrnew.setEnabled(true);

            cb_c1_c.setSelected(false);

            cb_c1_k.setSelected(false);

            cb_c1_hc.setSelected(false);

            cb_c1_hc_2.setSelected(false);

            cb_c1_h.setSelected(false);

            cb_c2_c.setSelected(false);

            cb_c2_k.setSelected(false);

            cb_c2_hc.setSelected(false);

            cb_c2_h.setSelected(false);

            cb_c1_c_ao.setSelected(false);

            cb_c1_k_ao.setSelected(false);

            cb_c1_hc_ao.setSelected(false);

            cb_c1_hc_ao_2.setSelected(false);

            cb_c1_h_ao.setSelected(false);

            cb_c2_c_ao.setSelected(false);

            cb_c2_k_ao.setSelected(false);

            cb_c2_hc_ao.setSelected(false);

            cb_c2_h_ao.setSelected(false);

            checkHC();

            acontrol.notifyListeners(87, "");

        }

        if (event == 117)
        {

            // Code 117, a new round, works like 44 without the golden score check and without
            // enabling jbrnew, then sends 118.
            showStartClockButton();

            breset.setEnabled(true);

            tfsec.setEnabled(true);

            bresetall.setEnabled(true);

            bresol.setEnabled(true);

            cb_c1_c.setSelected(false);

            cb_c1_k.setSelected(false);

            cb_c1_hc.setSelected(false);

            cb_c1_hc_2.setSelected(false);

            cb_c1_h.setSelected(false);

            cb_c2_c.setSelected(false);

            cb_c2_k.setSelected(false);

            cb_c2_hc.setSelected(false);

            cb_c2_h.setSelected(false);

            cb_c1_c_ao.setSelected(false);

            cb_c1_k_ao.setSelected(false);

            cb_c1_hc_ao.setSelected(false);

            cb_c1_hc_ao_2.setSelected(false);

            cb_c1_h_ao.setSelected(false);

            cb_c2_c_ao.setSelected(false);

            cb_c2_k_ao.setSelected(false);

            cb_c2_hc_ao.setSelected(false);

            cb_c2_h_ao.setSelected(false);

            acontrol.notifyListeners(118, "");

        }

        if (event == 90)
        {

            // Reads the font size from the combo, applies it and the trimmed names and category to
            // both displays, and saves the size.
            fontsizeakt = Integer.parseInt(fontsize.getSelectedItem().toString());

            anzeige.setNameFontSize(fontsizeakt);

            anzeige.setNames(taaka.getText().trim(), taao.getText().trim(), tfcategory.getText().trim());

            anzeigesmall.setNames(taaka.getText().trim(), taao.getText().trim(), tfcategory.getText().trim());

            AnzeigePropertiesHelper.setFontsizenames("" + fontsizeakt);

            AnzeigePropertiesHelper.saveAnzeigeProps();

        }

        if (event == 114)
        {

            // Replaces both names with a notice and empties the category.
            anzeige.setNameFontSize(fontsizeakt);

            anzeige.setNames("NO VALID LICENSE", "NO VALID LICENSE", "");

            anzeigesmall.setNames("NO VALID LICENSE", "NO VALID LICENSE", "");

        }

        if (event == 92)
        {

            taaka.setText("");

            taao.setText("");

            tfcategory.setText("");

        }

        if (event == 9)
        {

            // Penalty codes set the matching box. When this panel sent the code, the box is
            // already in that state and nothing changes.
            cb_c1_c.setSelected(true);

        }

        if (event == 17)
        {

            cb_c1_c.setSelected(false);

        }

        if (event == 10)
        {

            cb_c1_k.setSelected(true);

        }

        if (event == 18)
        {

            cb_c1_k.setSelected(false);

        }

        if (event == 11)
        {

            // The hc boxes also call checkHC, which does nothing here.
            cb_c1_hc.setSelected(true);

            checkHC();

        }

        if (event == 19)
        {

            cb_c1_hc.setSelected(false);

            checkHC();

        }

        if (event == 135)
        {
            cb_c1_hc_2.setSelected(true);
            checkHC();
        }

        if (event == 136)
        {
            cb_c1_hc_2.setSelected(false);
            checkHC();
        }

        if (event == 12)
        {

            cb_c1_h.setSelected(true);

        }

        if (event == 20)
        {

            cb_c1_h.setSelected(false);

        }

        if (event == 13)
        {

            cb_c2_c.setSelected(true);

        }

        if (event == 21)
        {

            cb_c2_c.setSelected(false);

        }

        if (event == 14)
        {

            cb_c2_k.setSelected(true);

        }

        if (event == 22)
        {

            cb_c2_k.setSelected(false);

        }

        if (event == 15)
        {

            cb_c2_hc.setSelected(true);

        }

        if (event == 23)
        {

            cb_c2_hc.setSelected(false);

        }

        if (event == 16)
        {

            cb_c2_h.setSelected(true);

        }

        if (event == 24)
        {

            cb_c2_h.setSelected(false);

        }

        if (event == 25)
        {

            cb_c1_c_ao.setSelected(true);

        }

        if (event == 33)
        {

            cb_c1_c_ao.setSelected(false);

        }

        if (event == 26)
        {

            cb_c1_k_ao.setSelected(true);

        }

        if (event == 34)
        {

            cb_c1_k_ao.setSelected(false);

        }

        if (event == 27)
        {

            cb_c1_hc_ao.setSelected(true);

            checkHC();

        }

        if (event == 35)
        {

            cb_c1_hc_ao.setSelected(false);

            checkHC();

        }

        if (event == 137)
        {
            cb_c1_hc_ao_2.setSelected(true);
            checkHC();
        }

        if (event == 138)
        {
            cb_c1_hc_ao_2.setSelected(false);
            checkHC();
        }

        if (event == 28)
        {

            cb_c1_h_ao.setSelected(true);

        }

        if (event == 36)
        {

            cb_c1_h_ao.setSelected(false);

        }

        if (event == 29)
        {

            cb_c2_c_ao.setSelected(true);

        }

        if (event == 37)
        {

            cb_c2_c_ao.setSelected(false);

        }

        if (event == 30)
        {

            cb_c2_k_ao.setSelected(true);

        }

        if (event == 38)
        {

            cb_c2_k_ao.setSelected(false);

        }

        if (event == 31)
        {

            cb_c2_hc_ao.setSelected(true);

        }

        if (event == 39)
        {

            cb_c2_hc_ao.setSelected(false);

        }

        if (event == 32)
        {

            cb_c2_h_ao.setSelected(true);

        }

        if (event == 40)
        {

            cb_c2_h_ao.setSelected(false);

        }
        
        // Events 97 (all) and 116 (control panel) swap the sides of the control panel.
        if (event == 97 || event == 116)
        {

            // Rebuilds every row in mirrored order for the other layout, chosen by the colour test
            // on paka. Afterwards pbuttons holds the winner buttons and cbwintypes, whatever
            // initComponents put there.
            if (paka.getComponent(1).getForeground() != MainConstants.getAOColorControlPanel())
            {

                paka.removeAll();

                pakas.removeAll();

                paos.removeAll();

                pmubobi.removeAll();

                pakap.removeAll();

                paop.removeAll();

                pbuttons.removeAll();

                pbuttonsrw.removeAll();

                paka.add(baoremovenihon);

                paka.add(baoremovesanbon);

                paka.add(baoremove);

                paka.add(osaekomi2);
                paka.add(osaekomi1);

                paka.add(bakaremove);

                paka.add(bakaremovesanbon);

                paka.add(bakaremovenihon);

                paos.add(cb_c2_h_ao);

                paos.add(cb_c2_hc_ao);

                paos.add(cb_c2_k_ao);

                paos.add(cb_c2_c_ao);

                paos.add(lc2);

                paos.add(cb_c2_c);

                paos.add(cb_c2_k);

                paos.add(cb_c2_hc);

                paos.add(cb_c2_h);

                pakas.add(cb_c1_h_ao);

                pakas.add(cb_c1_hc_ao_2);

                pakas.add(cb_c1_hc_ao);

                pakas.add(cb_c1_k_ao);

                pakas.add(cb_c1_c_ao);

                pakas.add(cb_c1_c);

                pakas.add(cb_c1_k);

                pakas.add(cb_c1_hc);

                pakas.add(cb_c1_hc_2);

                pakas.add(cb_c1_h);

                pakap.add(baonihon);

                pakap.add(baosanbon);

                pakap.add(baoippon);

                paop.add(bakaippon);

                paop.add(bakasanbon);

                paop.add(bakanihon);

                pbuttonsrw.add(lround);

                pbuttonsrw.add(jbrwinner2);

                pbuttonsrw.add(jbrwinner1);

                pbuttonsrw.add(jbrwinnertie);

                pbuttonsrw.add(jbrnew);

                pbuttonsrw.add(jbremove);

                pbuttonsrw.add(lnorounds);

                pbuttonsrw.add(cbnorounds);

                pbuttons.add(jbwinner2);

                pbuttons.add(jbwinner1);

                pbuttons.add(jbwinnertie);

                pbuttons.add(cbwintypes);

                panel.revalidate();

                panel.repaint();

            }
            else
            {

                paka.removeAll();

                pakas.removeAll();

                paos.removeAll();

                pmubobi.removeAll();

                pakap.removeAll();

                paop.removeAll();

                pbuttons.removeAll();

                pbuttonsrw.removeAll();

                paka.add(bakaremovenihon);

                paka.add(bakaremovesanbon);

                paka.add(bakaremove);

                paka.add(osaekomi1);
                paka.add(osaekomi2);

                paka.add(baoremove);

                paka.add(baoremovesanbon);

                paka.add(baoremovenihon);

                pakas.add(cb_c1_h);

                pakas.add(cb_c1_hc_2);

                pakas.add(cb_c1_hc);

                pakas.add(cb_c1_k);

                pakas.add(cb_c1_c);

                pakas.add(cb_c1_c_ao);

                pakas.add(cb_c1_k_ao);

                pakas.add(cb_c1_hc_ao);

                pakas.add(cb_c1_hc_ao_2);

                pakas.add(cb_c1_h_ao);

                paos.add(cb_c2_h);

                paos.add(cb_c2_hc);

                paos.add(cb_c2_k);

                paos.add(cb_c2_c);

                paos.add(lc2);

                paos.add(cb_c2_c_ao);

                paos.add(cb_c2_k_ao);

                paos.add(cb_c2_hc_ao);

                paos.add(cb_c2_h_ao);

                pakap.add(bakanihon);

                pakap.add(bakasanbon);

                pakap.add(bakaippon);

                paop.add(baoippon);

                paop.add(baosanbon);

                paop.add(baonihon);

                pbuttonsrw.add(lround);

                pbuttonsrw.add(jbrwinner1);

                pbuttonsrw.add(jbrwinner2);

                pbuttonsrw.add(jbrwinnertie);

                pbuttonsrw.add(jbrnew);

                pbuttonsrw.add(jbremove);

                pbuttonsrw.add(lnorounds);

                pbuttonsrw.add(cbnorounds);

                pbuttons.add(jbwinner1);

                pbuttons.add(jbwinner2);

                pbuttons.add(jbwinnertie);

                pbuttons.add(cbwintypes);

                panel.revalidate();

                panel.repaint();

            }

            // Re-applies country flags that the displays do not show after the swap.
            updateSelectedCountries();

        }

        if (event == 43 || event == 148)
        {

            // Codes 43 and 148 stop the match clock through the stop button.
            bstop.doClick();

        }

        if (event == 144)
        {
            // Codes 144 to 147 colour the winner buttons: aka or ao colour to mark, grey to
            // unmark.
            jbwinner1.setForeground(MainConstants.getAKAColor());
        }

        if (event == 146)
        {
            jbwinner2.setForeground(MainConstants.getAOColorControlPanel());
        }

        if (event == 145)
        {
            jbwinner1.setForeground(Color.GRAY);
        }

        if (event == 147)
        {
            jbwinner2.setForeground(Color.GRAY);
        }

    }

    @Override
    public void itemStateChanged(ItemEvent event)
    {

        // A JComboBox fires a deselect and a select event for one change, and this handler does
        // not test the state, so its work runs twice.
        Object source = event.getSource();

        if (source.equals(cbtextoption))
        {

            if (cbtextoption.getSelectedIndex() == 0)
            {
                AnzeigePropertiesHelper.setPpfixedtext("false");
            }
            else
            {
                AnzeigePropertiesHelper.setPpfixedtext("true");
            }

            AnzeigePropertiesHelper.saveAnzeigeProps();

        }

        if (source.equals(cbnation) || source.equals(cbnation2))
        { // nations code

            // Any change in either country box re-applies both sides. Index 0 clears the text;
            // other indices set the flag from NATIONSKURZ[index - 1].
            if (cbnation.getSelectedIndex() > 0)
            {
                anzeige.setFlagAka(MainConstants.NATIONSKURZ[cbnation.getSelectedIndex() - 1]);
                anzeigesmall.setFlagAka(MainConstants.NATIONSKURZ[cbnation.getSelectedIndex() - 1]);
            }
            else
            {
                anzeige.setAkaText("");
                anzeigesmall.setAkaText("");
            }

            if (cbnation2.getSelectedIndex() > 0)
            {
                anzeige.setFlagAo(MainConstants.NATIONSKURZ[cbnation2.getSelectedIndex() - 1]);
                anzeigesmall.setFlagAo(MainConstants.NATIONSKURZ[cbnation2.getSelectedIndex() - 1]);
            }
            else
            {
                anzeige.setAoText("");
                anzeigesmall.setAoText("");
            }

        } // end nations code

    }

    public void updateSelectedCountries()
    {

        // Sets a flag only where a country is chosen but the display shows no icon, so existing
        // flags are not redrawn.
        if (cbnation.getSelectedIndex() > 0 && anzeige.getAka().getIcon() == null)
        {
            anzeige.setFlagAka(MainConstants.NATIONSKURZ[cbnation.getSelectedIndex() - 1]);
            anzeigesmall.setFlagAka(MainConstants.NATIONSKURZ[cbnation.getSelectedIndex() - 1]);
        }

        if (cbnation2.getSelectedIndex() > 0 && anzeige.getAo().getIcon() == null)
        {
            anzeige.setFlagAo(MainConstants.NATIONSKURZ[cbnation2.getSelectedIndex() - 1]);
            anzeigesmall.setFlagAo(MainConstants.NATIONSKURZ[cbnation2.getSelectedIndex() - 1]);
        }

    }

    public void updateWriteModePosition(IDrawRecord mitschrift, int akax, int akay, int aox,
                                        int aoy, int xrel, int yrel)
    {

        // Stores the record and positions. The winner buttons are enabled only when the record is
        // set and all six positions are nonzero; passing null disables them.
        this.mitschrift = mitschrift;

        this.akax = akax;

        this.akay = akay;

        this.aox = aox;

        this.aoy = aoy;

        this.xrel = xrel;

        this.yrel = yrel;

        if (mitschrift == null || akax == 0 || akay == 0 || aox == 0 || aoy == 0 || xrel == 0 || yrel == 0)
        {

            jbwinner1.setEnabled(false);
            jbwinner2.setEnabled(false);
            jbwinnertie.setEnabled(false);

        }
        else
        {
            jbwinner1.setEnabled(true);
            jbwinner2.setEnabled(true);
            jbwinnertie.setEnabled(true);
        }

    }

    // ************* main ************

    public static void main(String[] args)
    {

        // AnzeigeMaster is created first because the panel's constructor uses its instance. The
        // version check runs on its own thread, and the license screen opens last.
        new AnzeigeMaster(false);

        new AnzeigeControlPanelIS(false, -1);

        System.out.println("Check for SOFTWARE updates...");

        Thread versioncheckthread = new Thread(new VersionCheckerTask());

        versioncheckthread.start();

        new SETLicenseInformationScreen(null);

    }

    // end main

    public boolean isAkaRightSide()
    {

        // Returns true when the paka colour test shows the swapped layout.
        if (paka.getComponent(1).getForeground() != MainConstants.getAOColorControlPanel())
        {
            return false;
        }

        return true;
    }

    public void disableWinnerButtons()
    {
        // Disables the winner buttons until updateWriteModePosition enables them again.
        jbwinner1.setEnabled(false);
        jbwinner2.setEnabled(false);
        jbwinnertie.setEnabled(false);
    }

    public void checkHC()
    {
        // nothing
    }

    private void fillWinTypes()
    {
        // After the empty entry, the combo order follows the map's key iteration order; the winner
        // handlers map an index back with getWintypeID(index - 1).
        Iterator<Integer> it = AnzeigeMaster.getInstance().getWintypes().keySet().iterator();
        cbwintypes.addItem("");
        while (it.hasNext())
        {
            int key = it.next();
            cbwintypes.addItem(AnzeigeMaster.getInstance().getWintypes().get(key));
        }
    }

    /**
     * Saves the match time, then shows the stored value, not the argument, and sets the clocks to
     * it.
     */
    public void setMatchtime(String matchtime)
    {
        // Saves the match time, re-reads it into tfsec and sends it as code 2.
        AnzeigePropertiesHelper.setMatchtime(matchtime);
        AnzeigePropertiesHelper.saveAnzeigeProps();
        tfsec.setText(AnzeigePropertiesHelper.getMatchtime());
        acontrol.notifyListeners(2, AnzeigePropertiesHelper.getMatchtime());
    }

    public void setRounds(String rounds)
    {
        try
        {
            // Saves the round count first, then selects it in cbnorounds, whose listener saves
            // again and sends 122 if the selection changed. A non-numeric value is stored but
            // leaves the box unchanged.
            AnzeigePropertiesHelper.setPpnumberofrounds(rounds);
            AnzeigePropertiesHelper.saveAnzeigeProps();
            cbnorounds.setSelectedItem(Integer.parseInt(AnzeigePropertiesHelper.getPpnumberofrounds()));
        }
        catch (NumberFormatException ex)
        {

        } // no valid number
    }

    public void makeSimpleUI()
    {

        // Hides the penalty row and blanks and disables the Ippon, osaekomi, golden score,
        // sonomama and yoshi controls. The Waza-ari buttons become plus and minus, and both
        // displays switch to their simple form.
        pakas.setVisible(false);
        bakanihon.setEnabled(false);
        bakanihon.setText("");
        baonihon.setEnabled(false);
        baonihon.setText("");
        osaekomi1.setEnabled(false);
        osaekomi1.setText("");
        osaekomi2.setEnabled(false);
        osaekomi2.setText("");
        bakaremovenihon.setEnabled(false);
        bakaremovenihon.setText("");
        baoremovenihon.setEnabled(false);
        baoremovenihon.setText("");
        benchosen.setEnabled(false);
        benchosen.setText("");
        bsonomama.setEnabled(false);
        bsonomama.setText("");
        byoshi.setEnabled(false);
        byoshi.setText("");
        bakasanbon.setText("+");
        bakaremovesanbon.setText("-");
        baosanbon.setText("+");
        baoremovesanbon.setText("-");

        getAnzeigeMain().makeSimpleUI();
        getAnzeigeSmall().makeSimpleUI();

    }

    public MainMenuAnzeige getMainmenu() {
        return mainmenu;
    }

    public void setOsaekomiTime(String time)
    {
        
        try
        {
            // Only saves the osaekomi time; no clock here is changed.
            AnzeigePropertiesHelper.setPposaekomitime(time); 
            AnzeigePropertiesHelper.saveAnzeigeProps();
        }
        catch (NumberFormatException ex)
        {

        } // no valid number
        
    }
    
    public void setGoldenScoreTime(String time)
    {
        
        try
        {
            // Only saves the golden score time; no clock or display here is changed.
            AnzeigePropertiesHelper.setPpjudogoldenscoretime(time); 
            AnzeigePropertiesHelper.saveAnzeigeProps();
        }
        catch (NumberFormatException ex)
        {

        } // no valid number
        
    }
    
    public void stopOsaekomi()
    {
        
        try
        {
            
            // Closes the most recent timer window, if any; errors are ignored.
            if ( simpleClockPanel != null )
            {
                simpleClockPanel.closeWindow();
            }
            
        }
        catch (Exception e)
        {	
         
            
            
        }
        
    }
    
}
