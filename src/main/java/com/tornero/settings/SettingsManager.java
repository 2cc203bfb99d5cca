/*
 * Keeps the app's options and two device identifiers in one shared instance and moves them to and
 * from two SharedPreferences files. "FasoftSettings" stores the options, the ids and the review
 * status. "regFasoftSettings" stores the registration state. loadSettings(Activity) fills the
 * fields from storage, and on first run it creates gui and uid and saves them at once.
 * setNewSettings changes fields in memory only, while saveSettings writes its arguments, not the
 * fields, to storage. The XML overload overrides three options from a document. Until a load runs,
 * getters return the field initializers, which match the load defaults except that gui is null.
 */
package com.tornero.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class SettingsManager {

	/**
	 * These three fields are the registration state, saved by saveSettings3 and restored by
	 * loadSettings3.
	 */
	public boolean isRegistered = false;
	public String regDate;
	public String Command;
	private boolean isPetlaActive = false;
	private boolean isTranskrypcjaActive = true;
	private int liczbaPowtorzen = 1;
	private int pauza = 0;
	private String gui;
	/**
	 * "u" is a one-character placeholder that loadSettings treats as a uid not yet generated.
	 */
	private String uid = "u";
	private boolean isTlumaczenieActive = true;
	private boolean isLearningModeActive = false;
	private int reviewStatus = 0;
	
	
	
	
	
	public String getGui() {
		return gui;
	}

	public String getUid() {
		return uid;
	}
	
	public boolean isPetlaActive()
	{
		return isPetlaActive;
	}
	
	public boolean isTranskrypcjaActive()
	{
		return isTranskrypcjaActive;
	}
	
	public int getLiczbaPowtorzen()
	{
		return liczbaPowtorzen;
	}
	
	
	public  void loadSettings(Activity activity)
    {
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", Context.MODE_PRIVATE);	    
        isPetlaActive = settings.getBoolean("isPetlaActive", false);
        isTranskrypcjaActive= settings.getBoolean("isTranskrypcjaActive", true);
        liczbaPowtorzen = settings.getInt("liczbaPowtorzen", 1);
        setTlumaczenieActive(settings.getBoolean("isTlumaczenieActive", true));
        setPauza(settings.getInt("pauza", 0));
        isLearningModeActive = settings.getBoolean("isLearningModeActive", false);
        
        // The default "e" is one character long, so the length check below generates a real id.
        gui = settings.getString("gui","e");
        uid = settings.getString("uid", "u");
        // One-character values are the defaults, so the ids have not been generated yet
        if(getGui().length()==1)
        {
        	// A UUID without dashes has 32 hex characters, so the length-1 check never fires again
        	// once it is stored.
        	gui = UUID.randomUUID().toString().replace("-", "");
        	// Saving right away keeps the same id on later launches.
        	saveGui(activity);
        }
        if(uid.length()==1)
        {
        try {
        	// The uid is "35" followed by the last digit of each of 13 Build string lengths, 15
        	// characters in all. For example, a BRAND of length 6 adds "6". The leading string
        	// literal makes each + a string concatenation, not an addition.
        	uid = "35"+Build.BOARD.length()%10+Build.BRAND.length()%10
                    +Build.CPU_ABI.length()%10+Build.DEVICE.length()%10
                    +Build.DISPLAY.length()%10+Build.HOST.length()%10
                    +Build.ID.length()%10+Build.MANUFACTURER.length()%10
                    +Build.MODEL.length()%10+Build.PRODUCT.length()%10
                    +Build.TAGS.length()%10+Build.TYPE.length()%10+Build.USER.length()%10 ;
        	} catch (Exception e) {
        	// If any Build field read throws, such as a null field on length(), the uid copies gui
        	// instead.
        	uid = gui;
        	Log.i("GUI", "Bad Build class");
        	}
        	
        	// saveGui writes both gui and uid, so this also stores the new uid.
        	saveGui(activity);
        }
    }

	public int getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewstatus(int rStatus) {
		reviewStatus = rStatus;
	}
	
	public  void loadReviewStatus(Activity activity)
    {
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", Context.MODE_PRIVATE);	    
        reviewStatus = settings.getInt("reviewStatus", 0);
    }
	
	public void saveReviewStatus(Activity activity)
    {

        SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("reviewStatus", reviewStatus);
        editor.commit();
      
     
    }
	
	public void saveSettings3(Activity activity)
    {

        // Mode 0 is the same value as Context.MODE_PRIVATE.
        SharedPreferences settings = activity.getSharedPreferences("regFasoftSettings", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isRegistered", isRegistered);
        // The key "regData" holds the regDate field. loadSettings3 reads the same key back.
        editor.putString("regData", regDate);
        editor.putString("command", Command);
        editor.commit();
      
     
    }
	
	public  void loadSettings3(Activity activity)
    {
		SharedPreferences settings = activity.getSharedPreferences("regFasoftSettings", 0);	    
		isRegistered = settings.getBoolean("isRegistered", false);
        // Empty strings are used when nothing has been saved yet.
        regDate = settings.getString("regData","");
        Command= settings.getString("command","");
    }


	public  void saveGui(Activity activity)
    {

		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("gui", gui);
		editor.putString("uid", uid);
		editor.commit();

	}
	
	
  public static SettingsManager getSettingsmanager() {
		return settingsManager;
	}

/**
 * This is created eagerly when the class is initialized. getSettingsmanager always returns this
 * same object.
 */
private static final SettingsManager settingsManager = new SettingsManager();

/**
 * Parameter order differs from saveSettings: here isTlumaczenieActive is third, before
 * liczbaPowtorzen. Callers must match each method's order.
 */
public void setNewSettings(boolean isPetlaActive, boolean isTranskrypcjaActive,
		boolean isTlumaczenieActive, int liczbaPowtorzen, int pauza, boolean isLearningModeActive) {
	  this.isPetlaActive = isPetlaActive;
	  this.isTranskrypcjaActive = isTranskrypcjaActive;
	  this.setTlumaczenieActive(isTlumaczenieActive);
	  this.liczbaPowtorzen = liczbaPowtorzen;
	  this.setPauza(pauza);
	  this.isLearningModeActive = isLearningModeActive;
	
}

/**
 * Stored values come from the arguments, so the in-memory fields change only if setNewSettings is
 * also called. The current gui and uid are written along with them.
 */
public void saveSettings(Activity activity, boolean isPetlaActive, boolean isTranskrypcjaActive, int liczbaPowtorzen, 
		boolean isTlumaczenieActive, int pause, boolean isLearningModeActive)
{
	
	   SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", Context.MODE_PRIVATE);	        
       SharedPreferences.Editor editor = settings.edit();
       Log.i("SAVE", ""+isPetlaActive);
       Log.i("SAVE", ""+isTranskrypcjaActive);
       
       editor.putBoolean("isPetlaActive", isPetlaActive);       
       editor.putBoolean("isTranskrypcjaActive", isTranskrypcjaActive);
       editor.putBoolean("isTlumaczenieActive", isTlumaczenieActive);
       editor.putInt("liczbaPowtorzen", liczbaPowtorzen);
       editor.putInt("pauza", pause);
       editor.putBoolean("isLearningModeActive", isLearningModeActive);
       
       editor.putString("gui", gui);
	   editor.putString("uid", uid);
       
       editor.commit();
}


/**
 * Reads only the first petla, transkrypcja and powtorzenie elements, using their "active" or
 * "number" attribute. A missing element or attribute throws, and the catch below logs it. Fields
 * set before the failure keep their new values: if transkrypcja is absent, isPetlaActive has
 * already changed.
 */
public void loadSettings(InputStream XMLStream)
    {
      try
      {
    	  
      //Pobieranie instancji klasy DocumentBuilderFactory
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setExpandEntityReferences(false);
      try {
    	  // A document containing a DOCTYPE then fails to parse, and the outer catch logs it. A
    	  // parser without this feature keeps its default behaviour.
    	  factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      } catch (ParserConfigurationException e) {
    	  // Feature not supported by this parser
      }
      //tworzenie obiektu DocumentBuilder 
      DocumentBuilder builder = factory.newDocumentBuilder();
      //Parsowanie pliku konfiguracyjnego
      Document dom = builder.parse(XMLStream);
      Element root = dom.getDocumentElement();
      Element petla = (Element)root.getElementsByTagName("petla").item(0);
      // parseBoolean yields true only for "true", ignoring case. Any other text turns the option
      // off.
      isPetlaActive = Boolean.parseBoolean(petla.getAttributes().getNamedItem("active").getNodeValue());
      Element transkrypcja = (Element)root.getElementsByTagName("transkrypcja").item(0);
      isTranskrypcjaActive = Boolean.parseBoolean(transkrypcja.getAttributes().getNamedItem("active").getNodeValue());
      Element powtorzenie = (Element)root.getElementsByTagName("powtorzenie").item(0);
      // A non-numeric value throws NumberFormatException, which is caught below with
      // liczbaPowtorzen left unchanged.
      liczbaPowtorzen = Integer.parseInt(powtorzenie.getAttributes().getNamedItem("number").getNodeValue());
      
      
      }
      catch(Exception e)
      {
          Log.i("ERROR", ""+e);
      }
    }

public void setTlumaczenieActive(boolean isTlumaczenieActive) {
	this.isTlumaczenieActive = isTlumaczenieActive;
}

public boolean isTlumaczenieActive() {
	return isTlumaczenieActive;
}

public void setPauza(int pauza) {
	this.pauza = pauza;
}

public int getPauza() {
	return pauza;
}

public void setLearningModeActive(boolean isLearningModeActive) {
	this.isLearningModeActive = isLearningModeActive;
}


public boolean isLearningModeActive() {
	return isLearningModeActive;
}

}
