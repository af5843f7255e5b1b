/*
 * An Android activity that shows one quiz level: a header with an icon, a title image and hint and
 * coin counters, and below it a scrolling grid of question thumbnails with a check mark on solved
 * ones. onCreate builds a root layout and polls with WaitForLayout until it has a size; then
 * afterFirstLayout creates the per-activity BA, runs the globals and raises activity_create and
 * activity_resume, which processBA dispatches by name to the static underscore handlers. Those
 * handlers share no instance state of their own and reach every widget through the static
 * mostCurrent, so they only work while an instance is current. Create loads the layout, adds the
 * ad banner, then sizes the header and then the centre panel, since the centre depends on both.
 * Each resume refreshes the counters and rebuilds the grid from main's per-level lists, and
 * tapping a thumbnail records its index on main before starting the Imagen activity.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class nivel extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume and cleared in onPause. The static
	 * handlers dereference it without null checks, so they rely on being called only while an
	 * instance is current.
	 */
	public static nivel mostCurrent;
	/**
	 * Static flag that is cleared in onCreate and set once the root layout has a nonzero width. It
	 * keeps WaitForLayout from running the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It decides whether processBA is
	 * built and is passed to the handler as its first-time argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that outlives recreated instances and dispatches every named event of this
	 * activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, which stays null until afterFirstLayout. onResume uses that null to tell
	 * that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so a later onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Pixel height returned by the banner setup. It is reset to 0 in _globals and subtracted from
     * the centre panel's height.
     */
    public static int _adheight = 0;
public Common __c = null;
public AdViewWrapper _ad = null;
public PanelWrapper _pnlsuperior = null;
public LabelWrapper _lblmonedas = null;
public LabelWrapper _lblhints = null;
public ImageViewWrapper _imgicono = null;
public ImageViewWrapper _imghints = null;
public ImageViewWrapper _imgmonedas = null;
public ImageViewWrapper _imgtitulo = null;
public PanelWrapper _pnlcentro = null;
public main _main = null;
public comprarhints _comprarhints = null;
public niveles _niveles = null;
public reiniciarnivel _reiniciarnivel = null;
public imagen _imagen = null;
public otrosjuegos _otrosjuegos = null;
public pistaslibres _pistaslibres = null;
public mdlgeneral _mdlgeneral = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.nivel");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (nivel).");
				previous.finish();
			}
		}
		// Android requires window features to be requested before setContentView; calling this
		// afterwards throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the weak reference to the old BA until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views report zero size until measured, so creation is deferred to a poll that runs every
		// 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Static so that a pending poll holds no reference to the activity; it rereads mostCurrent on each
 * run and stops silently if the instance was paused (null) or creation already ran.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means not yet measured, so the task reposts itself and tries again in 5 ms.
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
/**
 * Returns early if another instance has become current since the poll was posted. Otherwise it
 * builds the BA and ActivityWrapper, runs main's process globals and then this activity's globals,
 * and raises create followed by resume.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.nivel");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.nivel", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    // Both globals must run before activity_create, because _globals creates the wrapper objects
    // that the create handler and the layout fill in.
    initializeProcessGlobals();
    initializeGlobals();

    BA.LogInfo("** Activity (nivel) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // Cleared only after the event, so only the very first create of the process sees true.
    isFirst = false;
    // If the create handler led to a pause, mostCurrent is no longer this instance and the resume
    // event is skipped.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (nivel) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists from API 11 and is called reflectively. This makes the menu
    // rebuild with any items added during create.
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
@Override
public void addMenuItem(B4AMenuItem menuItem) {
    // The list is created lazily, so it stays null when no item is ever added.
    if (menuItems == null)
        menuItems = new java.util.ArrayList<B4AMenuItem>();
    menuItems.add(menuItem);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        boolean result = false;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Reflection is used because setShowAsAction exists only from API 11. The
                        // value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the
                        // action bar when it fits.
                        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
                        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Lowercased with BA.cul, so an event name "Save" raises "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        result = true;
        
        return result;
    };
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler with that name is loaded, so the event costs nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises the item's click event with the menu title as the sender and returns true to consume the
 * click.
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
    public static Class<?> getObject() {
		return nivel.class;
	}
    /**
     * Cached lookups of whether a key handler exists; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // on newer devices the back key event is raised asynchronously
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back on older versions, are handled right away; an unhandled key
                // falls through to the default behaviour.
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. A false result on back
            // finishes the activity explicitly, because the default handling was already
            // suppressed; false on any other key returns false.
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
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as key down: a null or true result consumes the key, otherwise the default
            // onKeyUp runs.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent rather than the one that started the activity.
        setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        
        // _activity is null when creation never completed; in that case no pause event is raised
        // and no state changes.
        if (_activity != null) {
	        Msgbox.dismiss(true);
	        // userClosed is isFinishing(), which is true when the activity is finishing (for
	        // example through finish() or back) and false when it is only being covered or
	        // recreated.
	        BA.LogInfo("** Activity (nivel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Clearing this stops any pending WaitForLayout or ResumeMessage from acting on this
            // instance.
            mostCurrent = null;
    
            // Only a paused instance that is not finishing is remembered, so a new onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing())
                previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
	    }
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the leftover reference so that a later onCreate has nothing to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        // During first creation, afterFirstLayout raises resume itself. The posted message covers
        // later resumes, so the handler runs once for each of these paths.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	/**
	 * Holds the activity weakly and drops the event if another instance became current, or if this
	 * one paused, between posting and running.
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
	        BA.LogInfo("** Activity (nivel) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of activities started through processBA are routed back to it so it can deliver
		// them to the caller's event.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Runs the process globals of the package's main class through reflection. Any failure is
	 * rethrown unchecked, which aborts the creation sequence.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Loads the "Main" layout, which is expected to supply the header and centre views. The banner
 * must be added before _layoutcenter, which subtracts _adheight, and _layoutheader must run first
 * because the centre's top and height come from the header's height.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_adheight = mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._ad);
_layoutheader();
_layoutcenter();
return "";
}
/**
 * Only pauses the ad; the user-closed flag is not used.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ad.Pause();
return "";
}
/**
 * The counters and grid are rebuilt on every resume, so changes made in other activities (new
 * solves, bought hints) show up here. The old grid is removed first, otherwise a new scroll view
 * would be stacked on top of it.
 */
public static String _activity_resume() throws Exception{
_refreshcounters();
mostCurrent._pnlcentro.RemoveAllViews();
_buildlevelgrid();
// The ad is resumed only while main's advertising flag is on, whereas _activity_pause always
// pauses it.
if (mostCurrent._main._ctb_publicidad_activa) {
mostCurrent._ad.Resume();
 };
return "";
}
/**
 * The three ad callbacks only log their outcome; the failure callback includes the error code.
 */
public static String _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * The back button is created in _buildlevelgrid with event prefix "cmdVolver"; finishing returns
 * to the previous activity.
 */
public static String _cmdvolver_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs before every activity_create and gives each instance fresh wrappers. The banner height
 * starts again at 0 until the banner is added.
 */
public static String _globals() throws Exception{
mostCurrent._ad = new AdViewWrapper();
_adheight = 0;
mostCurrent._pnlsuperior = new PanelWrapper();
mostCurrent._lblmonedas = new LabelWrapper();
mostCurrent._lblhints = new LabelWrapper();
mostCurrent._imgicono = new ImageViewWrapper();
mostCurrent._imghints = new ImageViewWrapper();
mostCurrent._imgmonedas = new ImageViewWrapper();
mostCurrent._imgtitulo = new ImageViewWrapper();
mostCurrent._pnlcentro = new PanelWrapper();
return "";
}
/**
 * The hints icon, the coins icon and both counter labels all open the same ComprarHints activity.
 */
public static String _imghints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
public static String _imgmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
/**
 * Every thumbnail shares the event prefix "imgNivel", so Sender is used to find out which one was
 * tapped.
 */
public static String _imgnivel_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgclicked = null;
String _stexto = "";
_imgclicked = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgclicked.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag holds the index of the question inside the current level
_stexto = BA.ObjectToString(_imgclicked.getTag());
// The index is stored on main before Imagen is started, so it is already set when that activity
// starts.
mostCurrent._main._lastclicked = mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,_stexto);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Imagen"));
return "";
}
public static String _lblhints_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
public static String _lblmonedas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
return "";
}
/**
 * No process-level variables are declared for this activity.
 */
public static String _process_globals() throws Exception{
return "";
}
/**
 * Header: a full-width panel 10% of the screen tall. A square icon sits 5dip in from the top-left,
 * the title image follows it, and the two counters are stacked at the right edge. The header must
 * be sized first, because every child derives from its height.
 */
public static String _layoutheader() throws Exception{
int _margenx = 0;
int _lado = 0;
mostCurrent._pnlsuperior.setTop((int) (0));
mostCurrent._pnlsuperior.setLeft((int) (0));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject()))),"fondocabecera");
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The icon is square and leaves 5dip above and below it inside the header.
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject()))),"icono");
// On a 480x800 screen at density 1, the header is 80, the icon 70 at left 5, so _margenx = 5+70+10
// = 85.
_margenx = (int) (mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setLeft(_margenx);
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Subtracting _margenx twice leaves an equal margin on the right: 480-170 = 310 wide.
mostCurrent._imgtitulo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_margenx*2));
// Top 10dip and height header minus 20dip leave a 10dip gap above and below; with an 80 header the
// title is 60 tall.
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject()))),"titulo");
// hints and coins icons are stacked on the right, each half the header height
_lado = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2);
// With the example header, _lado = (80-6)/2 = 37. Hints sit at top 2 and coins at 2+37+2 = 41,
// flush with the right edge.
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._imghints.setWidth(_lado);
mostCurrent._imghints.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject()))),"hints");
// The label is 200dip wide and ends 4dip left of the icon (200+4 = 204). Right gravity keeps the
// number against the icon: with the icon at 480-37 = 443, the label spans 239 to 439.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The height follows the text, so only the top, set next, places the label.
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The coin row repeats the hint row's pattern, one icon height plus 2dip lower.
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
 * NumberFormat2 with at least one integer digit, no decimals and grouping on shows 0 as "0" and
 * 1234 as "1,234" (the separator follows the locale). It reads the counters from mdlgeneral.
 */
public static String _refreshcounters() throws Exception{
mostCurrent._lblhints.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblmonedas.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * Builds a scroll view that fills the centre panel and holds a 90x40dip back button at 5,5, the
 * level title beside it, and one thumbnail per question. The question and solved lists are read at
 * main._currentlevel, and the solved list must have at least as many entries as the question list.
 */
public static String _buildlevelgrid() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstpreguntas = null;
anywheresoftware.b4a.objects.collections.List _lstsolucionados = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewer = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdvolver = null;
double _titlebottom = 0;
double _t = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnivel = null;
int _a = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _checks = null;
double _acumulado = 0;
_lstpreguntas = new anywheresoftware.b4a.objects.collections.List();
_lstsolucionados = new anywheresoftware.b4a.objects.collections.List();
_lstpreguntas = mostCurrent._main._cta_nivel_preguntas[mostCurrent._main._currentlevel];
_lstsolucionados = mostCurrent._main._cta_nivel_solucionados[mostCurrent._main._currentlevel];
_scrollviewer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts as tall as the viewport; it is stretched at the end once the grid height
// is known.
_scrollviewer.Initialize(mostCurrent.activityBA,mostCurrent._pnlcentro.getHeight());
mostCurrent._pnlcentro.AddView((android.view.View)(_scrollviewer.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_scrollviewer.getPanel().getObject()))),"fondo");
_cmdvolver = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdvolver.Initialize(mostCurrent.activityBA,"cmdVolver");
_scrollviewer.getPanel().AddView((android.view.View)(_cmdvolver.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cmdvolver.getObject()))),"flechaizq");
// level title next to the back button; the call returns its bottom edge
_titlebottom = mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,mostCurrent._main._cta_nivel_nivel[mostCurrent._main._currentlevel],_scrollviewer.getPanel(),_cmdvolver.getWidth()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth())/(double)2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),0.7d,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth()));
// Thumbnails are 25% of the width with 6% gaps, so the columns start at 6%, 37% and 68%, and the
// last one ends at 93%.
_acumulado = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA);
// The first row starts 20dip below the title.
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_titlebottom;
{
final int step131 = 1;
final int limit131 = (int) (_lstpreguntas.getSize()-1);
// The loop runs from 0 to size-1; an empty question list gives a limit of -1, so no thumbnail is
// added.
for (_a = (int) (0); (step131 > 0 && _a <= limit131) || (step131 < 0 && _a >= limit131); _a += step131) {
_imgnivel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnivel.Initialize(mostCurrent.activityBA,"imgNivel");
// The index is stored as an int; the click handler turns it back into a number through
// ObjectToString and _parseinteger.
_imgnivel.setTag((Object)(_a));
// Each list entry is the name of the thumbnail's background image.
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgnivel.getObject()))),BA.ObjectToString(_lstpreguntas.Get(_a)));
_scrollviewer.getPanel().AddView((android.view.View)(_imgnivel.getObject()),(int) (_acumulado),(int) (_t),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
// solved questions get a check mark over the thumbnail
if ((_lstsolucionados.Get(_a)).equals((Object)("S"))) {
// The check is 15% square. It starts 5% left of the thumbnail and 10% above its bottom, so it
// overhangs the lower-left corner by 5% on each side.
_checks = new anywheresoftware.b4a.objects.ImageViewWrapper();
_checks.Initialize(mostCurrent.activityBA,"");
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_checks.getObject()))),"hecho");
_scrollviewer.getPanel().AddView((android.view.View)(_checks.getObject()),(int) (_imgnivel.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_imgnivel.getTop()+_imgnivel.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
 };
// Moves the next column 31% (25% thumbnail plus 6% gap) to the right.
_acumulado = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)+_acumulado+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA);
// three thumbnails per row
if (_a%3==2) {
// After indices 2, 5, 8 and so on, the row moves down by 31% of the width rather than the height,
// so the vertical gap equals the horizontal one, and x returns to 6%.
_t = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)+_t);
_acumulado = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA);
 };
 }
};
// The scroll height is the bottom of the last thumbnail plus 15dip, but never less than the
// viewport. With no thumbnails the inner panel keeps the viewport height it started with.
if (_lstpreguntas.getSize()>0) {
// _imgnivel still points at the last thumbnail, which is the lowest one in the grid.
_scrollviewer.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_imgnivel.getHeight()+_imgnivel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scrollviewer.getHeight())));
 };
return "";
}
/**
 * The centre panel fills the space between the header and the banner: with an 80 header and a 50
 * banner on an 800 screen it starts at 80 and is 800-50-80 = 670 tall.
 */
public static String _layoutcenter() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
mostCurrent._pnlcentro.setTop(mostCurrent._pnlsuperior.getHeight());
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject()))),"fondo");
return "";
}
}
