/*
 * Runs one full-screen Android screen on the B4A runtime. On first launch it creates a
 * process-wide BA, waits until the root BALayout has a nonzero size, then builds an activity BA
 * and raises the script events activity_create and activity_resume. Lifecycle calls, key presses
 * and menu clicks are passed on as named events through processBA. The static mostCurrent field
 * marks the live instance, so that delayed runnables and the static handlers act only on it. The
 * handlers lay out a header with hint and coin counters, fill a scrolling center panel with one
 * tappable panel per entry of _cta_menu, and turn taps into actions such as starting screens,
 * resetting progress or showing an interstitial ad that grants two hints; the counts are read and
 * saved through _mdlgeneral.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class pistaslibres extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static _-prefixed handler reaches
	 * its views and its activityBA through this field.
	 */
	public static pistaslibres mostCurrent;
	/**
	 * False from onCreate until WaitForLayout measures a nonzero width. It keeps afterFirstLayout
	 * from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. It decides whether onCreate
	 * builds processBA or finishes a leftover instance, and it is passed to activity_create as
	 * firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing, so that the next onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return pistaslibres.class;
	}
    /**
     * Null until the first key press. It then caches whether the script defines activity_keypress,
     * so subExists is looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On first creation the process BA has no layout. It loads the handler subs of this class,
        // and the screen density is handed to BALayout for scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.pistaslibres");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// On a later creation, an older instance that paused without finishing is finished, so
			// only one instance stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pistaslibres).");
				p.finish();
			}
		}
		// Android requires window features to be requested before setContentView, which is why
		// this comes before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		mostCurrent = this;
        // The old activity BA is dropped until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are known only after a layout pass, so WaitForLayout polls every 5 ms instead
        // of building the page here.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Re-posts itself while the layout width is still 0. Once the width is nonzero it pins the
	 * layout params to the measured size, sets the flag and calls afterFirstLayout on mostCurrent.
	 * If mostCurrent is null because the activity paused, polling stops.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            if (afterFirstLayout == false && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                }
                else {
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
		}
	}
    /**
     * Runs in this order: it builds activityBA and shares it weakly with the process BA, resets
     * the view id counter, wraps the activity, raises the shell events when in shell mode, runs
     * the process globals and then the globals, raises activity_create and finally resumes. It
     * returns at once if another instance has become current.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.pistaslibres");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.pistaslibres", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _globals creates the wrapper objects
        // that LoadLayout and the layout methods then size and fill.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pistaslibres) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let another instance become current. In that case resume is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pistaslibres) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection. It
        // rebuilds the menu so that items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on first use. Items become real menu entries only when
	 * onCreateOptionsMenu runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items it returns false, so Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction exists only from API 11, so it is called by reflection, and
                    // only for items flagged addToBar.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "Settings" raises
			// settings_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the script defines the sub.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" with the item title as sender, and returns true so the click
	 * counts as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // on API 18+ the back key event is raised asynchronously
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys the script's answer is used synchronously. A false result falls
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result means the script handled the key. A false result for the back key
         * finishes the activity, and a false result for any other key returns false. Example: if
         * the script returns False for KEYCODE_BACK, finish() runs and the method returns true.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Works like onKeyDown but without back-key handling: the sub lookup is cached, and a null
        // or true result consumes the key.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the activity paused before afterFirstLayout ran, so no pause
        // event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // isFinishing tells the script whether the user closed the screen (true) or it is only
        // being hidden (false).
        BA.LogInfo("** Activity (pistaslibres) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that WaitForLayout and ResumeMessage ignore this instance from now on.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered; the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means the first layout has not finished. afterFirstLayout raises
        // resume itself, so posting here as well would raise it twice.
        if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
	}
    /**
     * Holds the posting activity weakly. When it runs, it does nothing unless that activity is
     * still mostCurrent, which drops resumes followed at once by a pause or by another instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pistaslibres) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up the class named package + ".main" by reflection and calls its static
     * initializeProcessGlobals. Any failure is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
     /**
      * Menu spec set by _process_globals. Within each entry, field 0 is the text drawn on its
      * panel and field 2 is the argument for actions 1 and 5.
      */
     public static String _cta_menu = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Pixel height returned by _addadbanner, subtracted from the height of the center panel.
     */
    public static int _adheight = 0;
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlsuperior = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblmonedas = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblhints = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgicono = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imghints = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgmonedas = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitulo = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlcentro = null;
    public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialad = null;
    /**
     * Time in milliseconds at which the interstitial was last shown, read by _mwadi_adclosed.
     */
    public static long _lastadshowntime = 0L;
    public main _main = null;
    public comprarhints _comprarhints = null;
    public niveles _niveles = null;
    public reiniciarnivel _reiniciarnivel = null;
    public nivel _nivel = null;
    public imagen _imagen = null;
    public otrosjuegos _otrosjuegos = null;
    public mdlgeneral _mdlgeneral = null;
/**
 * The header is laid out before the center panel because the panel's top and height depend on it.
 * The interstitial gets the event prefix "mwadi", so its events reach the _mwadi_ handlers, and
 * the first ad starts loading right away.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_adheight = mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._bannerad);
_layouttoppanel();
_layoutcenterpanel();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Pauses the banner together with the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._bannerad.Pause();
return "";
}
/**
 * Rebuilds the level panels on every resume. RemoveAllViews comes first so panels are not stacked
 * twice. The banner resumes only when _ctb_publicidad_activa is set.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._pnlcentro.RemoveAllViews();
_loadlevelpanels();
_updatecounters();
if (mostCurrent._main._ctb_publicidad_activa) { 
mostCurrent._bannerad.Resume();};
return "";
}
/**
 * Creates fresh wrapper objects for each new activity instance and resets _adheight and
 * _lastadshowntime.
 */
public static String  _globals() throws Exception{
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adheight = (int) (0);
mostCurrent._pnlsuperior = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmonedas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhints = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicono = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imghints = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmonedas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtitulo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlcentro = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._interstitialad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
_lastadshowntime = 0L;
return "";
}
/**
 * This handler and the three after it all open the ComprarHints screen from either the icon or the
 * label of a counter.
 */
public static String  _imghints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
public static String  _imgmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
public static String  _lblhints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
public static String  _lblmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
/**
 * Example: shown at t and closed 8000 ms later gives 8.0 > 7, so two hints are added, saved and
 * displayed. The next ad is loaded whether or not hints were granted, so that another can be
 * shown.
 */
public static String  _mwadi_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad closed");
// two hints are granted only if the ad stayed open for more than 7 seconds
if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastadshowntime)/(double)1000>7) { 
mostCurrent._mdlgeneral._l_numero_hints = mostCurrent._mdlgeneral._l_numero_hints+2;
mostCurrent._mdlgeneral._saveparameters(mostCurrent.activityBA);
_updatecounters();
anywheresoftware.b4a.keywords.Common.Msgbox("\u00a1Tienes dos Hints!",mostCurrent._main._cta_titulo,mostCurrent.activityBA);
 };
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Shows the reason for the failure in a dialog under the app title.
 */
public static String  _mwadi_adfailedtoload(String _reason) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed to load ad: "+_reason);
anywheresoftware.b4a.keywords.Common.Msgbox("No se pudo cargar el v\u00eddeo, causa: "+_reason,mostCurrent._main._cta_titulo,mostCurrent.activityBA);
return "";
}
public static String  _mwadi_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad loaded");
return "";
}
public static String  _mwadi_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad opened");
return "";
}
/**
 * Sender is the tapped panel. Its tag is the index set in _loadlevelpanels, which goes through a
 * string and _parseinteger before it reaches _handlemenuaction.
 */
public static String  _pnlnivel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _index = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_index = (int)(BA.ObjectToNumber(_pnl.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel: "+BA.ObjectToString(_pnl.getTag()));
_handlemenuaction(mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,BA.NumberToString(_index)));
return "";
}
/**
 * Runs once per process to set the menu spec that the level panels and the menu actions both
 * split.
 */
public static String  _process_globals() throws Exception{
_cta_menu = BA.__b(new byte[]{},233720);
return "";
}
/**
 * The header spans 100% of the width and 10% of the height; for example, a 1920 px tall screen
 * gives a 192 px header. The icon is a square of header height minus two 5 dip margins. The title
 * starts 10 dip right of the icon.
 */
public static String  _layouttoppanel() throws Exception{
int _margenborde = 0;
int _anchoimgs = 0;
int _anchotitulo = 0;
mostCurrent._pnlsuperior.setTop((int) (0));
mostCurrent._pnlsuperior.setLeft((int) (0));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject()))),"fondocabecera");
_margenborde = (int) (5);
_anchoimgs = 0;
_anchotitulo = 0;
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(_margenborde));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(_margenborde));
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*_margenborde))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*_margenborde))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject()))),"icono");
mostCurrent._imgtitulo.setLeft((int) (mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(_margenborde*2)));
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_margenborde*2)));
// Width is the screen width minus twice the left offset, giving equal margins on both sides: 1080
// px wide with left 120 gives 840, ending at 960.
_anchotitulo = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgtitulo.getLeft()*2);
mostCurrent._imgtitulo.setWidth(_anchotitulo);
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4*_margenborde))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject()))),"titulo");
// hints and coins icons share the header height, stacked one above the other
_anchoimgs = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(6))/(double)2);
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_anchoimgs));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_margenborde/(double)2)));
mostCurrent._imghints.setWidth(_anchoimgs);
mostCurrent._imghints.setHeight(_anchoimgs);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject()))),"hints");
// Labels are 200 dip wide and right-aligned, ending 4 dip left of their icon, so the numbers sit
// next to it.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(_margenborde*2)));
mostCurrent._imgmonedas.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_anchoimgs));
// The coins icon sits 2 dip below the hints icon, which ends 2 dip plus one icon height from the
// top.
mostCurrent._imgmonedas.setTop((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2)+_anchoimgs+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
mostCurrent._imgmonedas.setWidth(_anchoimgs);
mostCurrent._imgmonedas.setHeight(_anchoimgs);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgmonedas.getObject()))),"monedas");
mostCurrent._lblmonedas.setLeft((int) (mostCurrent._imgmonedas.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblmonedas.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblmonedas.setTextSize((float) (20));
mostCurrent._lblmonedas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmonedas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblmonedas.setHeight(mostCurrent._lblmonedas.WRAP_CONTENT);
mostCurrent._lblmonedas.setTop((int) (mostCurrent._imgmonedas.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(_margenborde*2)));
return "";
}
/**
 * NumberFormat2 uses at least one integer digit, no decimals and grouping, so 0 shows as "0" and
 * large counts get separators.
 */
public static String  _updatecounters() throws Exception{
mostCurrent._lblhints.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
mostCurrent._lblmonedas.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * A scroll view fills pnlcentro, and each menu entry gets a panel 60 dip narrower than the screen
 * whose height is 15% of its width. Example at density 1 on 1080 px: width 1020, height 153. Panel
 * i is placed at 30 + (30 + 153) * i, so panel 2 is at 396.
 */
public static String  _loadlevelpanels() throws Exception{
int _margen = 0;
int _altopanel = 0;
int _anchopanel = 0;
int _img = 0;
int _i = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
String[] _menuitems = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String[] _items = null;
_margen = (int) (30);
_altopanel = 0;
_anchopanel = 0;
_img = 0;
_i = 0;
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menuitems = new String[(int) (0)];
java.util.Arrays.fill(_menuitems,"");
_anchopanel = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(_margen*2));
_altopanel = (int) ((_anchopanel*300/(double)1000)*0.5);
_scv.Initialize(mostCurrent.activityBA,mostCurrent._pnlcentro.getHeight());
mostCurrent._pnlcentro.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_scv.getPanel().getObject()))),"fondo");
// menu entries are separated by '%', the fields of an entry by '#'
_menuitems = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_cta_menu);
_img = (int) (1);
{
final int step62 = 1;
final int limit62 = (int) (_menuitems.length-1);
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlNivel");
// The tag carries the entry index back to _pnlnivel_click.
_pnl.setTag((Object)(_i));
_scv.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(_margen),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_margen)+(anywheresoftware.b4a.keywords.Common.DipToCurrent(_margen)+_altopanel)*_i),_anchopanel,_altopanel);
// backgrounds fondo1 to fondo4 rotate over the panels
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"fondo"+BA.NumberToString(_img));
_img = (int) (_img+1);
if (_img==5) { 
_img = (int) (1);};
_items = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_menuitems[_i]);
// The text of field 0 is laid out as letter tiles centered in the top of the panel.
mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,_items[(int) (0)],_pnl,_pnl.getWidth()/(double)2,15,1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
 }
};
anywheresoftware.b4a.keywords.Common.Log("Paneles compra cargados");
// The inner panel is as tall as the scroll view at least, or as the bottom of the last panel plus
// 15 dip if that is more, so short lists still fill the background.
_scv.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15),_scv.getHeight())));
return "";
}
/**
 * The center panel sits under the header and takes the rest of the height above the ad. Example:
 * 1920 - 150 ad - 192 header gives 1578 px.
 */
public static String  _layoutcenterpanel() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
mostCurrent._pnlcentro.setTop(mostCurrent._pnlsuperior.getHeight());
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject()))),"fondo");
return "";
}
/**
 * Splits _cta_menu again on each tap to find the entry at the index.
 */
public static String  _handlemenuaction(int _index) throws Exception{
String[] _menuitems = null;
String[] _items = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_menuitems = new String[(int) (0)];
java.util.Arrays.fill(_menuitems,"");
_items = new String[(int) (0)];
java.util.Arrays.fill(_items,"");
_menuitems = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_cta_menu);
_items = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_menuitems[_index]);
// field 1 selects the action: 1 start activity, 2 reset game, 3 close, 5 open store page, 6 show interstitial
switch (BA.switchObjectToInt(_items[(int) (1)],BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
// Field 2 is passed to StartActivity as the activity's name.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_items[(int) (2)]));
break; }
case 1: {
// Msgbox2 waits for the answer. Only the positive button deletes the saved parameters and then
// reloads them, in that order.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("\u00bfBorrar respuestas de todo el juego? No pierde las ayudas.",mostCurrent._main._cta_titulo,"Si","No","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"msgboxQuestion.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mdlgeneral._deleteparameters(mostCurrent.activityBA);
mostCurrent._mdlgeneral._loadparameters(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox("Juego reiniciado",mostCurrent._main._cta_titulo,mostCurrent.activityBA);
 };
break; }
case 2: {
mostCurrent._activity.Finish();
break; }
case 4: {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// A VIEW intent opens the store details page of the package id in field 2.
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_items[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
break; }
case 5: {
// status 2: interstitial loaded
if (mostCurrent._interstitialad.Status==2) { 
// The time is recorded before Show so that _mwadi_adclosed can measure how long the ad stayed
// open.
_lastadshowntime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("No se ha podido cargar el v\u00eddeo, pruebe m\u00e1s tarde",mostCurrent._main._cta_titulo,mostCurrent.activityBA);
 };
break; }
}
;
return "";
}
}
