/*
 * Holds one shared application state object: it loads and saves the display properties, sets up
 * license checking, picks the language resource bundle, and keeps match data such as win types,
 * per-round match times and the two sides' entries. Each constructor first registers itself in the
 * static anzmaster field, so that getInstance works inside the init calls that follow. The order
 * is fixed: license parameters, then the manager built from them, then verification, and language
 * last. Later callers read and change the same instance through getInstance.
 */
package org.belrerio.setppjudo.anzeigeIS.beans;

import de.schlichtherle.license.CipherParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseManager;
import de.schlichtherle.license.LicenseParam;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import javax.swing.UIManager;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControlPanelIS;
import org.belrerio.setppjudo.anzeigeIS.matchtime.MatchtimeHelper;
import org.belrerio.setppjudo.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.belrerio.setppjudo.anzeigeIS.ressource.AnzeigeResource;
import org.belrerio.setppjudo.anzeigeIS.utils.LicenseHelper;
import org.belrerio.setppjudo.anzeigeIS.utils.Passwort;

public class AnzeigeMaster {
    
    /**
     * The instance last built by either constructor. A second construction replaces the first for
     * every later getInstance call.
     */
    private static AnzeigeMaster anzmaster;
    private Properties anzeigeprops = new Properties();
    
    private LicenseParam licenceParam;
    private LicenseManager licenseManager;
    private LicenseContent licenseContent;
    public static final String SUBJECT = "SET POINT PANEL JUDO";
    /**
     * Starts as the English bundle and is shared by all instances because it is static.
     * actualizeResourceBundle replaces it.
     */
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("languages.english_ppjudo");
    private String langueage = "";
    private boolean isGoldenScore = false;
    private TreeMap<Integer,String> wintypes = new TreeMap<Integer,String>();
    /**
     * Stays -1 until a selection is stored through setLastwintypeselected.
     */
    private int lastwintypeselected = -1;
    /**
     * Maps a round number to the time recorded for that round. getMatchtime adds these values
     * together.
     */
    private HashMap<Integer,Integer> matchtime = new HashMap<Integer,Integer>();
    private Object ath1;
    private Object ath2;
    private Object club1;
    private Object club2;
    private Object nat1;
    private Object nat2;
    private Object cat;
    /**
     * A fallback license given by the embedding code. getLicenseContent returns it only when
     * verification produced no content of its own.
     */
    private LicenseContent templicensecontent;
    private boolean isembedded = false;
    private AnzeigeControlPanelIS acp;
    
    /**
     * Reads the properties from the file on disk before anything else, so the license and language
     * steps run with the stored settings or with the defaults set when that file fails to load.
     */
    public AnzeigeMaster(boolean isembedded) {
     
        AnzeigeMaster.anzmaster = this;
        this.isembedded = isembedded;
        AnzeigeMaster.anzmaster.loadProps();    
        AnzeigeMaster.anzmaster.initLicenseParam();
        AnzeigeMaster.anzmaster.initLicenseManager();
        AnzeigeMaster.anzmaster.initLicenseContent();
        AnzeigeMaster.anzmaster.checkLicense();
        AnzeigeMaster.anzmaster.initLanguage();
    }
    
    /**
     * Uses the given properties in place of the file and always marks the instance as embedded.
     * The fallback license is stored before verification, so a failed verify still leaves
     * getLicenseContent with a value to return.
     */
    public AnzeigeMaster(Properties anzeigeprops, LicenseContent templicensecontent) {
     
        AnzeigeMaster.anzmaster = this;
        this.isembedded = true;
        this.templicensecontent = templicensecontent;
        AnzeigeMaster.anzmaster.setAnzeigeprops(anzeigeprops);
        AnzeigeMaster.anzmaster.initLicenseParam();
        AnzeigeMaster.anzmaster.initLicenseManager();
        AnzeigeMaster.anzmaster.initLicenseContent();
        AnzeigeMaster.anzmaster.checkLicense();
        AnzeigeMaster.anzmaster.initLanguage();
    }
    
    /*
     * Singleton pattern
     */
    
    public static AnzeigeMaster getInstance(){
        // Never creates an instance. It returns null until one of the constructors has run.
        return anzmaster;
    }

    /**
     * @return the templicensecontent
     */
    public LicenseContent getTemplicensecontent() {
        return templicensecontent;
    }

    /**
     * @param templicensecontent the templicensecontent to set
     */
    public void setTemplicensecontent(LicenseContent templicensecontent) {
        this.templicensecontent = templicensecontent;
    }
    
    /**
     * @return the props
     */
    public Properties getAnzeigeprops() {
        return anzeigeprops;
    }
    
    /**
     * init Language from anzeigeprops
     */
    public void initLanguage(){
        this.setLangueage(AnzeigePropertiesHelper.getLanguage());
    }
    
    /**
     * @param anzeigeprops the props to set
     */
    public void setAnzeigeprops(Properties anzeigeprops) {
        this.anzeigeprops = anzeigeprops;
    }
    
    /**
     * The path is relative, so it resolves against the process working directory. Any failure,
     * such as a missing file or bad content, is only printed, and
     * AnzeigePropertiesHelper.setDefaults is then called.
     */
    public void loadProps(){
        try (FileInputStream fis = new FileInputStream("props/set.properties")) {
            anzeigeprops.load(fis);
        } catch (Exception ex) {
            ex.printStackTrace();
            AnzeigePropertiesHelper.setDefaults();
        }
    }
    
    /**
     * Overwrites the same relative file that loadProps reads. Write failures are printed and
     * otherwise ignored, so callers get no signal that saving failed.
     */
    public void saveProps(){
        try (FileOutputStream fos = new FileOutputStream("props/set.properties")) {
            anzeigeprops.store(fos, "set main properties");
        } catch (Exception ex) {
            ex.printStackTrace();
        }  
    }
    
    /**
     * Builds an anonymous LicenseParam that gives the license library the public certificate
     * store, the key store alias and passwords, and the cipher password. It must run before
     * initLicenseManager, which reads this object back.
     */
    private void initLicenseParam() {
        licenceParam = new LicenseParam() {
            
            KeyStoreParam keyStoreParam = new KeyStoreParam() {
                public InputStream getStream() throws IOException {
                    final String resourceName = "/keystore/publicSETCerts.store";
                    // The path starts with a slash, so it is looked up from the classpath root and
                    // not relative to this class's package.
                    final InputStream in = this.getClass().getResourceAsStream(resourceName);
                    // getResourceAsStream signals a missing resource with null. Turning that into
                    // FileNotFoundException lets the failure reach the caller of verify as an
                    // exception.
                    if (in == null) {
                        throw new FileNotFoundException(resourceName);
                    }
                    return in;
                }

                public String getAlias() {
                    return Passwort.deobfuscate("1y1k9zhv0ozf2u4r9pdr5wd86p8t0cyu0kh83l45");
                }

                public String getStorePwd() {
                    return Passwort.deobfuscate("1yr84hzj1iir4arf6qs68llv4md8");
                }

                public String getKeyPwd() {
                    // No key password is given for the store, which holds public certificates
                    // only.
                    return null;
                }
            };
            
            CipherParam cipherParam = new CipherParam() {
                
                public String getKeyPwd(){
                    return Passwort.deobfuscate("1x536ppv0t2n34o98a0h7qka0r9b");
                }
                
            };
            
            public String getSubject() {
                return SUBJECT;
            }

            public Preferences getPreferences() {
                // The license library keeps the installed license under this user-level
                // preferences node, so every run by the same OS user sees the same license.
                return Preferences.userRoot().node("/set/pointpaneljudo");
            }

            public KeyStoreParam getKeyStoreParam() {
                return keyStoreParam;
            }

            public CipherParam getCipherParam() {
                
                return cipherParam;

            }
        };
    }

    private void initLicenseManager() {
       // Goes through getInstance and not this. Both are the same object once the constructor has
       // assigned anzmaster, so this must not be called before that assignment.
       this.licenseManager =  new LicenseManager(AnzeigeMaster.getInstance().getLicenceParam()); 
    }

    /**
     * Any exception, including a failed verification, leaves licenseContent null, and
     * getLicenseContent then falls back to templicensecontent.
     */
    public void initLicenseContent(){
        try{
           this.licenseContent = getInstance().getLicenseManager().verify();
            
            if(AnzeigeMaster.getInstance().getLicenseContent()!=null){
                // Takes the holder's string form and keeps the text after the first '=', for
                // example "CN=Example" gives "Example". If there is no '=', indexOf returns -1,
                // the start becomes 0 and the whole string is kept. That text is encoded with
                // Passwort and looked up as a key in LicenseHelper.LBL.
                if(LicenseHelper.LBL.containsKey(Passwort.obfuscate(AnzeigeMaster.getInstance().getLicenseContent().getHolder().toString().substring(AnzeigeMaster.getInstance().getLicenseContent().getHolder().toString().indexOf("=")+1)))==true){
                    // On a match, the installed license is deleted, the manager is rebuilt and
                    // verification runs again. That second verify normally throws, and the catch
                    // then sets the content to null.
                    LicenseHelper.deleteLicense(); 
                    getInstance().initLicenseManager();
                    this.licenseContent = getInstance().getLicenseManager().verify();
                }
            }
            
        }catch(Exception ex){ this.licenseContent = null; }
    } 
    
    public void checkLicense(){
        if(this.getInstance().getLicenseContent()==null){
            
        } else {
            
        }
    }
    
    public LicenseParam getLicenceParam() {
        return licenceParam;
    }

    public void setLicenceParam(LicenseParam licenceParam) {
        this.licenceParam = licenceParam;
    }

    public LicenseManager getLicenseManager() {
        return licenseManager;
    }

    public void setLicenseManager(LicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    public LicenseContent getLicenseContent() {
        // A license verified on this machine takes precedence. The embedded fallback is used only
        // when verification left the field null.
        if(this.licenseContent == null && this.templicensecontent != null){
            return this.templicensecontent;
        } else {
            return licenseContent;
        }
        
    }

    public void setLicenseContent(LicenseContent licenseContent) {
        this.licenseContent = licenseContent;
    }
    
    public String getLangueage() {
        return langueage;
    }

    public void setLangueage(String langueage) {
        
        // A null or empty name is ignored, so the current language and bundle stay as they were.
        if(langueage!=null && !langueage.equals("")){
            this.langueage=langueage;
            // The bundle is switched before the dialog texts below are looked up. An unknown
            // language name leaves the previous bundle in place.
            this.actualizeResourceBundle();
            
            // These are global Swing defaults, so every JOptionPane created after this point shows
            // these button captions.
            UIManager.put("OptionPane.cancelButtonText", AnzeigeResource.getResourceString("logon.button.cancel"));
            UIManager.put("OptionPane.noButtonText", AnzeigeResource.getResourceString("general.no"));
            UIManager.put("OptionPane.okButtonText", AnzeigeResource.getResourceString("general.ok"));
            UIManager.put("OptionPane.yesButtonText", AnzeigeResource.getResourceString("general.yes"));
        }
    }

    public ResourceBundle getResourceBundle() {
        
        try{
            // The static field is only ever null after a set or a failed lookup. It is reloaded
            // here for the current language, and if that bundle is missing the method returns
            // null.
            if(AnzeigeMaster.resourceBundle==null){
                this.actualizeResourceBundle();
            }
        } catch(MissingResourceException x){
            AnzeigeMaster.resourceBundle = null;
        } 
        
        return AnzeigeMaster.resourceBundle;
    }

    public void setResourceBundle(ResourceBundle resourceBundle) {
        AnzeigeMaster.resourceBundle = resourceBundle;
    }
    
    /**
     * Chooses the bundle by exact, case-sensitive match on the language name. Several names are
     * written as Unicode escapes in their own script. If no name matches, nothing changes.
     * ResourceBundle.getBundle throws MissingResourceException for a missing bundle, and that is
     * caught only when this method is called from getResourceBundle.
     */
    private void actualizeResourceBundle(){
        if(AnzeigeMaster.getInstance().getLangueage().equals("deutsch")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.deutsch_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("english")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.english_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("czech")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.czech_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("francais")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.francais_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("turkce")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.turkce_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("magyar")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.magyar_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("italiano")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.italiano_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("russian")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.russian_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("nederlandse")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.nederlandse_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("\u4e2d\u6587")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.chinese_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.greek_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("espanol")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.espanol_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("dansk")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.danish_ppjudo");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("portugu\u00eas")){
            // Some base names end in _pp rather than _ppjudo. The name here must match the bundle
            // file exactly.
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.portuguese_pp");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("c\u0440\u043f\u0441\u043a\u0438")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.serbian_pp");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("\u0641\u0627\u0631\u0633\u06cc")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.persian_pp");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("\u0639\u0631\u0628\u0649")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.arabic_pp");
        }

        if(AnzeigeMaster.getInstance().getLangueage().equals("rom\u00e2n\u0103")){
            AnzeigeMaster.resourceBundle = ResourceBundle.getBundle("languages.romana_pp");
        }
    }

    /**
     * @return the isGoldenScore
     */
    public boolean isGoldenScore() {
        return isGoldenScore;
    }

    /**
     * @param isGoldenScore the isGoldenScore to set
     */
    public void setGoldenScore(boolean isGoldenScore) {
        this.isGoldenScore = isGoldenScore;
    }

    /**
     * @return the wintypes
     */
    public TreeMap<Integer,String> getWintypes() {
        return wintypes;
    }

    /**
     * @param wintypes the wintypes to set
     */
    public void setWintypes(TreeMap<Integer,String> wintypes) {
        this.wintypes = wintypes;
    }
    
    /**
     * @param index position in the sorted win types
     * @return the id of the win type at that position, or -1
     */
    public int getWintypeID(int index){
        int id = -1;
        Set<Integer> set = this.getWintypes().keySet();
        Iterator<Integer> it = set.iterator();
        int count = 0;
        while(it.hasNext()){
            id = it.next();
            if(count==index){
                return id;
            }
            count++;
        }
        return -1;
    }
    
    /**
     * @param index position in the sorted win types
     * @return the text of the win type at that position, or an empty string
     */
    public String getWintypeText(int index){
        int id = -1;
        Set<Integer> set = this.getWintypes().keySet();
        Iterator<Integer> it = set.iterator();
        int count = 0;
        while(it.hasNext()){
            id = it.next();
            if(count==index){
                return this.getWintypes().get(id);
            }
            count++;
        }
        return "";
    }
    
    public boolean hasWinTypes(){
        if(this.getWintypes().size()>0){
            return true;
        }
        return false;
    }
    
    public int getLastwintypeselected() {
        return lastwintypeselected;
    }

    public void setLastwintypeselected(int lastwintypeselected) {
        this.lastwintypeselected = lastwintypeselected;
    }
    
    // *** Match Time methods **** 
    
    public void resetMatchtime(){
        this.matchtime.clear();
    }
    
    /**
     * Stores the configured match time minus the given seconds for this round, replacing any
     * earlier entry for the same round. For example, a configured time of 240 and seconds of 60
     * stores 180.
     */
    public void setMatchtimeRound(int round, int seconds){
        int time = MatchtimeHelper.getMatchtime() - seconds;
        
        this.matchtime.put(Integer.valueOf(round), Integer.valueOf(time));
    }
    
    /**
     * Adds up the stored values of all rounds. For {1: 180, 2: 45} the result is 225. An empty map
     * gives 0.
     */
    public int getMatchtime(){
        int totalmatchtime = 0;
        Set<Integer> set = this.matchtime.keySet();
        Iterator<Integer> it = set.iterator();
        while(it.hasNext()){
            int round = it.next().intValue();
            totalmatchtime = totalmatchtime + this.matchtime.get(Integer.valueOf(round)).intValue();
        }
        
        return totalmatchtime;
    }

    public Object getAth1() {
        return ath1;
    }

    public void setAth1(Object ath1) {
        this.ath1 = ath1;
    }

    public Object getAth2() {
        return ath2;
    }

    public void setAth2(Object ath2) {
        this.ath2 = ath2;
    }

    public Object getClub1() {
        return club1;
    }

    public void setClub1(Object club1) {
        this.club1 = club1;
    }

    public Object getClub2() {
        return club2;
    }

    public void setClub2(Object club2) {
        this.club2 = club2;
    }

    public Object getNat1() {
        return nat1;
    }

    public void setNat1(Object nat1) {
        this.nat1 = nat1;
    }

    public Object getNat2() {
        return nat2;
    }

    public void setNat2(Object nat2) {
        this.nat2 = nat2;
    }

    public Object getCat() {
        return cat;
    }

    public void setCat(Object cat) {
        this.cat = cat;
    }

    /**
     * Replaces the map itself. Later calls to resetMatchtime and setMatchtimeRound act on the map
     * passed in here.
     */
    public void setMatchtime(HashMap<Integer,Integer> matchtime) {
        this.matchtime = matchtime;
    }

    /**
     * @return the isembedded
     */
    public boolean isIsembedded() {
        return isembedded;
    }

    /**
     * @param isembedded the isembedded to set
     */
    public void setIsembedded(boolean isembedded) {
        this.isembedded = isembedded;
    }

    /**
     * @return the acp
     */
    public AnzeigeControlPanelIS getAcp() {
        return acp;
    }

    /**
     * @param acp the acp to set
     */
    public void setAcp(AnzeigeControlPanelIS acp) {
        this.acp = acp;
    }
}
