/*
 * Shows the quiz levels as a scrollable list of panels with progress bars and lets the user clear
 * a level's stored answers, solved flags and hints after a yes/no dialog. Android lifecycle
 * callbacks are forwarded to a static process-level BA, which raises named events such as
 * activity_create, activity_resume and pnlnivel_click that the static underscore-prefixed methods
 * here handle. Those handlers reach the live instance through the static mostCurrent. Creation is
 * deferred: onCreate installs an empty layout and polls until it has a size, then afterFirstLayout
 * runs globals and raises activity_create followed by activity_resume. Level data lives in arrays
 * on main; after a reset it is saved through mdlgeneral and the panels are rebuilt.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields outlive each instance, so a recreated screen reuses the processBA built on first
 * launch while every instance gets its own layout and activity BA.
 */
public class reiniciarnivel extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event handlers dereference
	 * it, so they rely on an instance being created or resumed.
	 */
	public static reiniciarnivel mostCurrent;
	/**
	 * Reset to false by every onCreate and set true by WaitForLayout once the layout has a width,
	 * which stops the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout has raised activity_create; it selects whether
	 * onCreate builds processBA or finishes a stale instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	
	/**
	 * Pixel height of the ad banner returned by mdlgeneral in _activity_create; _layoutcenterpanel
	 * subtracts it from the center panel. _globals resets it to 0.
	 */
	public static int adHeight = 0;

/**
 * The wrapper fields below are replaced with fresh, empty wrappers every time _globals runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper adView = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsuperior = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonedas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicono = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmonedas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcentro = null;
public bribeno.QuizLigaBBVA20142015.main _main = null;
public bribeno.QuizLigaBBVA20142015.comprarhints _comprarhints = null;
public bribeno.QuizLigaBBVA20142015.niveles _niveles = null;
public bribeno.QuizLigaBBVA20142015.nivel _nivel = null;
public bribeno.QuizLigaBBVA20142015.imagen _imagen = null;
public bribeno.QuizLigaBBVA20142015.otrosjuegos _otrosjuegos = null;
public bribeno.QuizLigaBBVA20142015.pistaslibres _pistaslibres = null;
public bribeno.QuizLigaBBVA20142015.mdlgeneral _mdlgeneral = null;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The process BA is built from the application context so it outlives this activity;
		// loadHtSubs registers this class's methods so events can reach them, and the display
		// density is handed to BALayout.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.reiniciarnivel");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (reiniciarnivel).");
				previous.finish();
			}
		}
        // Window features must be requested before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The old activity BA reference is dropped so nothing reaches the previous instance's BA
		// until afterFirstLayout installs a new one.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new layout has no size until Android lays it out, so its size is polled every 5 ms
		// instead of building views here.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Reposts itself every 5 ms while the width is 0. It stops when layout already finished or when no
 * instance is current, for example after an onPause.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// The measured size is written into the layout params once, before any view is built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Returns at once if another instance became current during the wait. The order matters: globals
 * must create the wrapper fields before activity_create uses them, and isFirst turns false only
 * after activity_create has seen it.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.reiniciarnivel");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // The view id counter restarts at 0 for each new activity.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.reiniciarnivel", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (reiniciarnivel) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If activity_create led to a pause (mostCurrent is null) or to a newer instance, the resume
	// event is skipped here; that instance's own resume handles it.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (reiniciarnivel) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection on API 11 or later so menu items added during
    // activity_create are built; a failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
/**
 * Items accumulate in call order, and duplicates are kept.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Each stored item becomes a platform menu item with its title, optional icon and a listener that
 * raises its lowercased event name plus _click. With no items it returns false, so no menu
 * appears.
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        // On API 11 or later, items flagged addToBar get setShowAsAction by reflection; an
        // exception is printed and the item stays in the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
}   
/**
 * The focus event is raised only when a handler for it exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	public static Class<?> getObject() {
		return reiniciarnivel.class;
	}
	/**
	 * Both caches stay null until the first key event and then hold whether a keypress or keyup
	 * handler exists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 or later the Back key is posted to the handler and reported as consumed at
		// once. Other keys are handled inline and fall through to the platform only when the
		// handler does not consume them.
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the posted Back key; runDirectly is also used inline for other
	 * keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true handler result consumes the key. A false result on Back finishes the
		 * activity and still consumes it; any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    /**
     * Same rule as keypress: a null or true result from activity_keyup consumes the key, otherwise
     * the platform handles it.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
	}
    /**
     * _activity is null while creation is still waiting for layout, and then no pause event is
     * raised. Otherwise dialogs are dismissed and activity_pause receives isFinishing as its
     * argument. An instance that is not finishing is remembered for the next onCreate.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (reiniciarnivel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);                    
    	anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * activityBA is null during first creation, where afterFirstLayout raises the resume itself;
     * otherwise the resume event is posted and not raised inline.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity creation
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds the instance weakly and raises activity_resume only if it is still the current
     * instance when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (reiniciarnivel) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results of launched activities are handed to processBA, which routes them to whatever
        // started them.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls main's static initializeProcessGlobals by reflection through the package name; any
 * failure, such as a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}
/**
 * Order matters: the ad banner sets adHeight and _setupheader sizes the header before
 * _layoutcenterpanel uses both. The level panels are built by _activity_resume, which
 * afterFirstLayout raises right after this.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
adHeight = mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,mostCurrent.adView);
_setupheader();
_layoutcenterpanel();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent.adView.Pause();
return "";
}
/**
 * Counters and panels are rebuilt on every resume so that changes made on other screens, such as
 * bought hints, show up.
 */
public static String  _activity_resume() throws Exception{
_refreshcounters();
mostCurrent._pnlcentro.RemoveAllViews();
_loadlevelpanels();
// The ad resumes only while ads are active, but _activity_pause always pauses it.
if (mostCurrent._main._ctb_publicidad_activa) { 
mostCurrent.adView.Resume();};
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Handler for the back button that _loadlevelpanels creates with event name cmdVolver.
 */
public static String  _cmdvolver_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent.adView = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
adHeight = 0;
mostCurrent._pnlsuperior = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmonedas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhints = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicono = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imghints = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmonedas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtitulo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlcentro = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The hints icon, the coins icon and both counter labels all open ComprarHints.
 */
public static String  _imghints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"ComprarHints");
return "";
}
public static String  _imgmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"ComprarHints");
return "";
}
public static String  _lblhints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"ComprarHints");
return "";
}
public static String  _lblmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"ComprarHints");
return "";
}
/**
 * The tag is the level index set in _loadlevelpanels. It goes through a string and mdlgeneral's
 * _parseinteger: tag 3 becomes "3", is parsed back and level 3 is offered for reset.
 */
public static String  _pnlnivel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _level = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_level = (int) (BA.ObjectToNumber(_p.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel: "+BA.ObjectToString(_p.getTag()));
_resetlevel(mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,BA.NumberToString(_level)));
return "";
}
/**
 * The gray remainder bar of the progress display carries the same level tag, so tapping it resets
 * that level the same way.
 */
public static String  _pnlporc_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _level = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_level = (int) (BA.ObjectToNumber(_p.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel%1: "+BA.ObjectToString(_p.getTag()));
_resetlevel(mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,BA.NumberToString(_level)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The header is the full width and 10% of the screen height. With a 100 px header at density 1,
 * the icon is 90 by 90 at (5, 5), and the title starts at 5 + 90 + 10 = 105 with width screenWidth
 * minus 210, so its margins match on both sides.
 */
public static String  _setupheader() throws Exception{
int _lado = 0;
mostCurrent._pnlsuperior.setTop((int) (0));
mostCurrent._pnlsuperior.setLeft((int) (0));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject()))),"fondocabecera");
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject()))),"icono");
mostCurrent._imgtitulo.setLeft(mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgtitulo.getLeft()*2));
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject()))),"titulo");
_lado = 0;
// _lado is half the header height less 6dip, so the two stacked icons fit with 2dip gaps. With a
// 100px header at density 1, _lado = 47. Hints sit at top 2, coins at 2+47+2 = 51, and the coins icon
// ends at 98.
_lado = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2);
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._imghints.setWidth(_lado);
mostCurrent._imghints.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject()))),"hints");
// Each counter label is 200dip wide and right-aligned, ending 4dip left of its icon (icon left
// minus 204dip), and sits 10dip below the icon's top.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The label height follows its 20-point text.
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmonedas.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imgmonedas.setTop((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_lado+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._imgmonedas.setWidth(_lado);
mostCurrent._imgmonedas.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgmonedas.getObject()))),"monedas");
mostCurrent._lblmonedas.setLeft((int) (mostCurrent._imgmonedas.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblmonedas.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblmonedas.setTextSize((float) (20));
mostCurrent._lblmonedas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmonedas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblmonedas.setHeight(mostCurrent._lblmonedas.WRAP_CONTENT);
mostCurrent._lblmonedas.setTop((int) (mostCurrent._imgmonedas.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * NumberFormat2 with at least 1 integer digit, 0 fraction digits and grouping on, so 1234 coins
 * show as a grouped whole number.
 */
public static String  _refreshcounters() throws Exception{
mostCurrent._lblhints.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
mostCurrent._lblmonedas.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Builds everything inside the center panel: a scroll view, a back button, a title, then one panel
 * per entry of main's level-name array. A panel is 30% as tall as it is wide; on a 360 px screen
 * at density 1 the width is 360 - 60 = 300 and the height is 90.
 */
public static String  _loadlevelpanels() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlporc1 = null;
int _panelwidth = 0;
int _panelheight = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdvolver = null;
int _background = 0;
int _locked = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
double _namebottom = 0;
anywheresoftware.b4a.objects.collections.List _solved = null;
int _solvedcount = 0;
int _showprogress = 0;
double _progresswidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlporc = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgdone = null;
_panelwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_panelheight = (int) (_panelwidth*300/(double)1000);
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scroll.Initialize(mostCurrent.activityBA,mostCurrent._pnlcentro.getHeight());
mostCurrent._pnlcentro.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_scroll.getPanel().getObject()))),"fondo");
_cmdvolver = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdvolver.Initialize(mostCurrent.activityBA,"cmdVolver");
_scroll.getPanel().AddView((android.view.View)(_cmdvolver.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cmdvolver.getObject()))),"flechaizq");
// The title is centered in the space right of the back button: with a 90 px button on a 360 px
// screen, x = 90 + (360 - 90) / 2 = 225.
mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"Reiniciar nivel",_scroll.getPanel(),_cmdvolver.getWidth()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth())/(double)2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),0.7,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth()));
// Backgrounds cycle fondo1 to fondo4 and wrap after 4. _locked becomes 1 at the first level below
// the pass percentage.
_background = 1;
_locked = 0;
for (int _i = 0; _i <= mostCurrent._main._cta_nivel_nivel.length-1; _i++) {
anywheresoftware.b4a.keywords.Common.Log("Cargando panel "+BA.NumberToString(_i));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// once a level is locked, the following ones get no click event
if (mostCurrent._main._ctn_porc_aciertos_paso_nivel!=0 && _locked!=0) { 
_pnl.Initialize(mostCurrent.activityBA,"");
} else {
_pnl.Initialize(mostCurrent.activityBA,"pnlNivel");
}
_pnl.setTag((Object)(_i));
// Panel i sits at y = 60dip + (30dip + height) * i; with height 90 at density 1 the levels start
// at 60, 180 and 300.
_scroll.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_panelheight)*_i),_panelwidth,_panelheight);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"fondo"+BA.NumberToString(_background));
_background = (int) (_background+1);
if (_background==5) { 
_background = 1;};
// The return value marks the bottom of the level name and is used below to center the progress
// text or "Bloqueado" between the name and the bar.
_namebottom = mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,mostCurrent._main._cta_nivel_nivel[_i],_pnl,_pnl.getWidth()/(double)2,15,1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
// Solved entries are those equal to "S"; any other value counts as unsolved.
_solvedcount = 0;
_solved = mostCurrent._main._cta_nivel_solucionados[_i];
for (int _j = 0; _j <= _solved.getSize()-1; _j++) {
if (_solved.Get(_j).equals("S")) { 
_solvedcount = (int) (_solvedcount+1);};
}
// a level below the required hit percentage locks all following levels
if (mostCurrent._main._ctn_porc_aciertos_paso_nivel!=0) { 
if (_locked==0) { 
// The threshold is truncated to an int: 10 questions at 75% gives 7, so 6 solved locks the levels
// after this one, while this level still shows its bar.
if (_solvedcount<(int) (_solved.getSize()*(mostCurrent._main._ctn_porc_aciertos_paso_nivel/(double)100))) { 
_locked = 1;};
_showprogress = 1;
} else {
_showprogress = 0;
}
} else {
_showprogress = 1;
}
if (_showprogress==1) { 
// The bar spans the panel width minus 50dip. For a 300 px panel at density 1 with 6 of 10 solved,
// green is 250 * 6 / 10 = 150 px from x 25, and gray fills the remaining 100 px from x 175.
_progresswidth = (double) ((_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))*_solvedcount)/_solved.getSize();
_pnlporc1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlporc1.Initialize(mostCurrent.activityBA,"pnlPorc1");
_pnlporc1.setTag((Object)(_i));
_pnlporc1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_pnl.AddView((android.view.View)(_pnlporc1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_progresswidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_pnlporc = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlporc.Initialize(mostCurrent.activityBA,"pnlPorc");
_pnlporc.setTag((Object)(_i));
_pnlporc.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnl.AddView((android.view.View)(_pnlporc.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))+_progresswidth),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_progresswidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Shows, for example, "6 de 10", centered halfway between the bottom of the name and the top of
// the bar.
mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,BA.NumberToString(_solvedcount)+" de "+BA.NumberToString(_solved.getSize()),_pnl,_pnl.getWidth()/(double)2,_namebottom+(_pnlporc1.getTop()-_namebottom)/(double)2,0.5,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
// A fully solved level gets the "hecho" image as a square of the panel's height at its right edge.
if (_solvedcount==_solved.getSize()) { 
_imgdone = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgdone.Initialize(mostCurrent.activityBA,"");
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgdone.getObject()))),"hecho");
_pnl.AddView((android.view.View)(_imgdone.getObject()),(int) (_pnl.getWidth()-_pnl.getHeight()),(int) (0),_pnl.getHeight(),_pnl.getHeight());
};
} else {
mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"Bloqueado",_pnl,_pnl.getWidth()/(double)2,_namebottom+(_pnlporc1.getTop()-_namebottom)/(double)2,0.4,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
}
}
anywheresoftware.b4a.keywords.Common.Log("Paneles cargados");
// The scroll content ends 15dip below the last panel, or fills the scroll view if shorter: three
// 90 px panels give 300 + 90 + 15 = 405.
_scroll.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scroll.getHeight())));
return "";
}
/**
 * The center panel fills the space between header and ad: a 640 px screen with a 64 px header and
 * a 50 px ad gives 640 - 50 - 64 = 526.
 */
public static String  _layoutcenterpanel() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
mostCurrent._pnlcentro.setTop(mostCurrent._pnlsuperior.getHeight());
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-adHeight-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject()))),"fondo");
return "";
}
/**
 * Msgbox2 blocks until the user answers, and only the positive button changes anything. The
 * answers, solved flags and hints of the level are replaced by new lists sized to the level's
 * question count.
 */
public static String  _resetlevel(int _level) throws Exception{
int _result = 0;
anywheresoftware.b4a.objects.collections.List _questions = null;
anywheresoftware.b4a.objects.collections.List _answers = null;
anywheresoftware.b4a.objects.collections.List _solved = null;
anywheresoftware.b4a.objects.collections.List _hints = null;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("\u00bfBorrar respuestas del nivel indicado?",mostCurrent._main._cta_titulo,"Si","No","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"msgboxQuestion.png").getObject(),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_questions = mostCurrent._main._cta_nivel_preguntas[_level];
// one blank entry per question in answers, solved flags and hints
_answers = new anywheresoftware.b4a.objects.collections.List();
_answers.Initialize();
for (int _i = 0; _i <= _questions.getSize()-1; _i++) {
// Each placeholder is three lines of underscores. With the line length of 12 that is 36 characters.
_answers.Add((Object)(mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,(int) (mostCurrent._mdlgeneral._cta_length_linea*3),"_")));
}
mostCurrent._main._cta_nivel_respuestas[_level] = _answers;
_solved = new anywheresoftware.b4a.objects.collections.List();
_solved.Initialize();
for (int _i = 0; _i <= _questions.getSize()-1; _i++) {
// Every question of the level is marked unsolved with "N", so its progress bar restarts at zero.
_solved.Add((Object)("N"));
}
mostCurrent._main._cta_nivel_solucionados[_level] = _solved;
_hints = new anywheresoftware.b4a.objects.collections.List();
_hints.Initialize();
for (int _i = 0; _i <= _questions.getSize()-1; _i++) {
_hints.Add((Object)(mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,(int) (mostCurrent._mdlgeneral._cta_length_linea*3),"_")));
}
mostCurrent._main._cta_nivel_hints[_level] = _hints;
// Saved only after all three arrays hold the new lists; the panels are then rebuilt so the bar
// shows 0, and a confirmation dialog follows.
mostCurrent._mdlgeneral._saveparameters(mostCurrent.activityBA);
mostCurrent._pnlcentro.RemoveAllViews();
_loadlevelpanels();
anywheresoftware.b4a.keywords.Common.Msgbox("Nivel reiniciado",mostCurrent._main._cta_titulo,mostCurrent.activityBA);
};
return "";
}
	/**
	 * Raises the lowercased event name plus _click with the item's title as the sender, and
	 * reports every click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
}
