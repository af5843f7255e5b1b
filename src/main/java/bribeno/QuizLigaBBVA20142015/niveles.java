/*
 * Runs the level-selection screen of the quiz: it lays out a header with hint and coin counters,
 * then fills a scrolling panel with one card per level, each showing solved-question progress and
 * lock state. Android lifecycle callbacks are bridged to the BA runtime, which raises events by
 * name such as activity_create, activity_resume and pnlnivel_click, and these reach the static
 * underscore methods further down. Creation waits for the first real layout, then runs globals,
 * then activity_create (layout, ad banner, header, centre) and then activity_resume (counters and
 * level cards). Every static method reaches the views through mostCurrent, so they only work while
 * an instance is current. Level data and the pass percentage are read from fields on _main, and
 * tapping a card stores the chosen level there before the Nivel activity starts.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class niveles extends Activity implements B4AActivity{
	/**
	 * Instance the static event methods act on; onCreate and onResume set it, and onPause clears
	 * it to null.
	 */
	public static niveles mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width; it keeps a stale poll from
	 * running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, so the process BA and device scale are
	 * set up only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to a paused, unfinished instance, so a later onCreate can finish it and keep a
     * single live screen.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Pixel height returned by _addadbanner; _layoutcenter subtracts it from the screen height,
	 * and _globals resets it to 0.
	 */
	public static int adHeight = 0;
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
    public reiniciarnivel _reiniciarnivel = null;
    public nivel _nivel = null;
    public imagen _imagen = null;
    public otrosjuegos _otrosjuegos = null;
    public pistaslibres _pistaslibres = null;
    public mdlgeneral _mdlgeneral = null;
    public static Class<?> getObject() {
		return niveles.class;
	}
    /**
     * Lazily cached results of subExists, looked up on the first key event and reused for every
     * later key press or release.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// The process-wide BA is built only on the first creation and survives later instances
			// through the static field.
			processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.niveles");
			// Registers this class's subs so that events raised by name, such as activity_create,
			// reach the matching static methods below.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A paused earlier instance that is still alive is finished here, so only the new one
			// keeps handling events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (niveles).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// The feature request has to come before setContentView below, as Android rejects
        	// feature requests once content is set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
        mostCurrent = this;
        // Until afterFirstLayout runs, no activity BA exists for this instance, so the shared
        // reference is cleared to avoid reaching the old one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Creation continues asynchronously: WaitForLayout polls every 5 ms until the root layout
        // has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Guards against a poll still queued after the layout step has already run.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // A width of 0 means Android has not laid out the view yet, so the runnable re-posts
            // itself and tries again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any view is added, so percentage
			// sizes computed later stay stable.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.niveles");
        // Stored weakly so the process BA does not keep a finished activity's BA alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode the SHELL event is raised only on the first creation, then CREATE is
			// raised and the activity wrapper is reinitialized.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.niveles", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main, then this screen's globals create fresh view wrappers
        // before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (niveles) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so every later instance receives firsttime = false and
		// skips _loadparameters.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume step is skipped for this
		// stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (niveles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call working on platforms below API 11; the menu is rebuilt so
        // items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
		        android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this);		        
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; onCreateOptionsMenu treats a null list as having
		// no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu when no items were added.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // go into the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul so the raised "<name>_click" matches the
            // lowercase sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
@Override
public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The focus event is raised only when the sub exists, so screens without a handler skip the
    // call.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if (onKeySubExist == null)
	 	 onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
	     // On API 18 and above the back key is consumed at once and the keypress event runs later
	     // from the handler queue.
	     if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			 HandleKeyDelayed hkd = new HandleKeyDelayed();
			 hkd.kc = keyCode;
			 BA.handler.post(hkd);
			 return true;
		 }
		 else {
		 	 // Other keys, and back on older platforms, are handled in place; true means the event
		 	 // consumed the key.
		 	 if (new HandleKeyDelayed().runDirectly(keyCode))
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
        // The keypress result is read as a Boolean; a null result counts as handled, just like
        // true.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true)
            return true;
        // The event declined the back key: close the activity ourselves
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
	 if (onKeyUpSubExist == null)
	 	 onKeyUpSubExist = processBA.subExists("activity_keyup");
	 if (onKeyUpSubExist) {
	 	 // Same rule as keypress: null or true consumes the key up, while false passes it to the
	 	 // default handling.
	 	 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	 	 if (res == null || res == true)
	 	     return true;
	 }
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so later getIntent calls return the newest one instead of the one
	// that created the activity.
	this.setIntent(intent);
}
@Override 
public void onPause() {
	super.onPause();
	// _activity is still null when pause comes before afterFirstLayout, and then there is nothing
	// to notify.
	if (_activity == null)
		return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
	BA.LogInfo("** Activity (niveles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // UserClosed is isFinishing(): true when the activity is closing, false when it is only going
    // to the background.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Clearing mostCurrent stops queued ResumeMessage or WaitForLayout runs from acting on this
    // paused instance.
    mostCurrent = null;
    // Only an unfinished instance is remembered, so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
	    previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
}

@Override
 public void onDestroy() {
    super.onDestroy();
	// Drops the weak reference so a later onCreate has no instance to finish.
	previousOne = null;
}
@Override
public void onResume() {
	super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // The resume event is posted rather than raised directly, so it runs after the current
        // lifecycle call returns.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }    
}
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
        // If a pause or a newer instance has replaced the one this message was built for, the
        // stale resume is dropped.
        if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (niveles) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to the process BA, which routes them to whichever code started the activity
		// for a result.
		processBA.onActivityResult(requestCode, resultCode, data);
		
	}
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
  private final String eventName;
  public B4AMenuItemsClickListener(String eventName) {
   this.eventName = eventName;
  }
  public boolean onMenuItemClick(MenuItem item) {
   // The menu item's title is passed as the event sender.
   processBA.raiseEvent(item.getTitle(), eventName + "_click");
   return true;
  }
 }

private static void initializeGlobals() {
    // Raises the globals sub (_globals below), which creates fresh view wrappers for this
    // instance.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static void initializeProcessGlobals() {
             try {
                // Reflectively calls initializeProcessGlobals on the package's main class; any
                // failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }

    
}
/**
 * Order matters: the layout must be loaded before the wrappers are positioned, and adHeight must
 * be set before _layoutcenter sizes the centre panel. The header comes before the centre because
 * the centre's top is the header height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
adHeight = niveles.mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,niveles.mostCurrent._ad);
if (_firsttime) { 
// Parameters load only on the first creation in the process; later instances reuse what
// _mdlgeneral already holds.
niveles.mostCurrent._mdlgeneral._loadparameters(mostCurrent.activityBA);};
_layoutheader();
_layoutcenter();
return "";
}
public static String  _activity_resume() throws Exception{
// Counters and level cards are rebuilt on every resume, so progress made in another screen shows
// on return.
_updatecounters();
_loadlevelpanels();
// Ads resume only while the flag in _main is set.
if (mostCurrent._main._ctb_publicidad_activa) { 
niveles.mostCurrent._ad.Resume();};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The ad is paused on every pause, while _activity_resume resumes it only when the ads flag is
// set.
niveles.mostCurrent._ad.Pause();
return "";
}
public static String  _cmdvolver_click() throws Exception{
// The back button created in _loadlevelpanels with event name cmdVolver closes this screen.
mostCurrent._activity.Finish();
return "";
}
/**
 * This runs before activity_create on each new instance, so adHeight is 0 until _addadbanner sets
 * it.
 */
public static String  _globals() throws Exception{
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
niveles.adHeight = 0;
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
public static String  _imghints_click() throws Exception{
// Tapping the hints icon, either counter label or the coins icon all open the same ComprarHints
// activity.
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
 * The tag holds the loop index set in _loadlevelpanels; it is converted to a string and passed to
 * _parseinteger.
 */
public static String  _pnlnivel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _idpanel = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped level panel; it is wrapped to read the tag set in _loadlevelpanels.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_idpanel = 0;
_idpanel = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_pnl.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel: "+anywheresoftware.b4a.BA.ObjectToString(_pnl.getTag()));
_openlevel(niveles.mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_idpanel)));
return "";
}
public static String  _pnlporc_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _idpanel = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Handler for the grey remainder bar (event name pnlPorc), which is tagged with the level index
// like the card itself, so tapping it opens the same level.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_idpanel = 0;
_idpanel = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_pnl.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel%1: "+anywheresoftware.b4a.BA.ObjectToString(_pnl.getTag()));
_openlevel(niveles.mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_idpanel)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _layoutheader() throws Exception{
int _lado = 0;
_lado = 0;
// The header spans the full width and 10% of the screen height at the top-left corner.
mostCurrent._pnlsuperior.setTop(((int)(0)));
mostCurrent._pnlsuperior.setLeft(((int)(0)));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject()))),"fondocabecera");
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The icon is a square inset 5 dip on each side; a 100 px header at density 1 gives a 90 px icon
// at (5, 5).
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject()))),"icono");
// The title starts 10 dip right of the icon, and its width subtracts twice that left offset,
// giving equal margins on both sides. With the 90 px icon, left is 105 and the width is screen
// width minus 210.
mostCurrent._imgtitulo.setLeft((int) (mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgtitulo.getLeft()*2));
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject()))),"titulo");
// Hints and coins icons are stacked on the right, each half of the header height
_lado = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2);
// Example: a 100 px header at density 1 gives _lado 47. The hints icon spans 2–49 and the coins
// icon 51–98, both flush with the right edge.
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._imghints.setWidth(_lado);
mostCurrent._imghints.setHeight(_lado);
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject()))),"hints");
// Each counter label is 200 dip wide and right-aligned, and its right edge ends 4 dip left of its
// icon, so the number sits beside the icon.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
// Labels are pushed 10 dip below their icon's top, which roughly centres the text against the
// icon.
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmonedas.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imgmonedas.setTop((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_lado+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._imgmonedas.setWidth(_lado);
mostCurrent._imgmonedas.setHeight(_lado);
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgmonedas.getObject()))),"monedas");
mostCurrent._lblmonedas.setLeft((int) (mostCurrent._imgmonedas.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblmonedas.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblmonedas.setTextSize((float) (20));
mostCurrent._lblmonedas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmonedas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblmonedas.setHeight(mostCurrent._lblmonedas.WRAP_CONTENT);
mostCurrent._lblmonedas.setTop((int) (mostCurrent._imgmonedas.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
public static String  _updatecounters() throws Exception{
// NumberFormat2 arguments: at least 1 integer digit, no decimals, grouping on, so 1500 hints show
// with a thousands separator.
mostCurrent._lblhints.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(niveles.mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
mostCurrent._lblmonedas.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(niveles.mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
return "";
}
public static String  _loadlevelpanels() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlporc1 = null;
int _ancho = 0;
int _alto = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdvolver = null;
double _altop = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _colorfondo = 0;
int _cont = 0;
boolean _bloqueado = false;
boolean _anteriorbloqueado = false;
boolean _desbloqueado = false;
double _altopanel = 0;
double _anchopanel = 0;
anywheresoftware.b4a.objects.collections.List _solucionados = null;
int _k = 0;
int _minaciertos = 0;
int _minaciertosanterior = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlporc2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcompleto = null;
// The centre panel is emptied first, because this rebuild runs on every resume and would otherwise
// stack duplicate views.
mostCurrent._pnlcentro.RemoveAllViews();
_ancho = 0;
// Cards are 60 dip narrower than the screen (30 dip margin on each side) with a 10:3 ratio; a 360
// px screen at density 1 gives 300 by 90.
_ancho = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_alto = 0;
_alto = (int) (_ancho*300/(double)1000);
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view takes the centre panel's height, which _layoutcenter has already set during
// activity_create.
_scv.Initialize(mostCurrent.activityBA,mostCurrent._pnlcentro.getHeight());
mostCurrent._pnlcentro.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_scv.getPanel().getObject()))),"fondo");
_cmdvolver = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdvolver.Initialize(mostCurrent.activityBA,"cmdVolver");
_scv.getPanel().AddView((android.view.View)(_cmdvolver.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cmdvolver.getObject()))),"flechaizq");
_altop = 0;
// The "Niveles" title is centred at the midpoint of the space right of the back button, at scale
// 0.7.
_altop = niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"Niveles",_scv.getPanel(),(_cmdvolver.getWidth()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth())/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),0.7,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolver.getWidth()));
_i = 0;
_colorfondo = 0;
// Card backgrounds cycle through fondo1 to fondo4; the counter wraps from 5 back to 1.
_colorfondo = (int) (1);
_cont = 0;
_bloqueado = false;
{
final int step = 1;
// Level 0 is always unlocked, because _bloqueado starts false, so the "previous level" branch is
// only reached from level 1 on and _i-1 never goes negative.
final int limit = (int) (niveles.mostCurrent._main._cta_nivel_nivel.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
anywheresoftware.b4a.keywords.Common.Log("Cargando panel "+BA.NumberToString(_i));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Panels of locked levels get no click event
if (niveles.mostCurrent._main._ctn_porc_aciertos_paso_nivel==0 || _bloqueado==anywheresoftware.b4a.keywords.Common.False) { 
_pnl.Initialize(mostCurrent.activityBA,"pnlNivel");
 }else {
_pnl.Initialize(mostCurrent.activityBA,"");
 };
// The tag holds the loop index that the click handlers read back to choose the level.
_pnl.setTag((Object)(_i));
// Cards start 60 dip down, below the back button, and are spaced 30 dip plus one card height
// apart. With a 90 px card at density 1, level 2 starts at 60 + 120 × 2 = 300.
_scv.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_alto)*_i),_ancho,_alto);
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"fondo"+BA.NumberToString(_colorfondo));
_colorfondo = (int) (_colorfondo+1);
if (_colorfondo==5) { 
_colorfondo = (int) (1);};
_altopanel = 0;
// The level name is tiled at the card's horizontal centre, 15 px from its top; _altopanel keeps
// the returned value for placing the progress text later.
_altopanel = niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,niveles.mostCurrent._main._cta_nivel_nivel[_i],_pnl,(_pnl.getWidth()/(double)2),15,1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
_solucionados = new anywheresoftware.b4a.objects.collections.List();
_cont = (int) (0);
_solucionados = niveles.mostCurrent._main._cta_nivel_solucionados[_i];
{
final int stepSolucionados = 1;
final int limitSolucionados = (int) (_solucionados.getSize()-1);
_k = (int) (0) ;
for (;_k <= limitSolucionados ;_k = _k + stepSolucionados ) {
// Each entry equal to "S" counts as a solved question in _cont.
if ((_solucionados.Get(_k)).equals((Object)("S"))) { 
_cont = (int) (_cont+1);};
 }
};
// The required count is truncated: 20 questions with a 60% pass rate need 12, and 60% of 7 gives
// 4.2, which becomes 4.
_minaciertos = (int) (_solucionados.getSize()*(niveles.mostCurrent._main._ctn_porc_aciertos_paso_nivel/(double)100));
// A level solved below the required percentage locks all the following ones
if (niveles.mostCurrent._main._ctn_porc_aciertos_paso_nivel!=0) { 
if (_bloqueado==anywheresoftware.b4a.keywords.Common.False) { 
// Once set, _bloqueado stays true for the rest of the loop, so every later level takes the locked
// branches.
_bloqueado = (_cont<_minaciertos);
_desbloqueado = anywheresoftware.b4a.keywords.Common.True;
 }else {
_desbloqueado = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_desbloqueado = anywheresoftware.b4a.keywords.Common.True;
 };
if (_desbloqueado==anywheresoftware.b4a.keywords.Common.True) { 
_anchopanel = 0;
// The green bar's share of the card width minus 50 dip is cont/size. A 300 px card with 12 of 20
// solved gives (250 × 12) / 20 = 150 px.
_anchopanel = ((_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))*_cont)/(double)_solucionados.getSize();
_pnlporc1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlporc1.Initialize(mostCurrent.activityBA,"pnlPorc1");
_pnlporc1.setTag((Object)(_i));
_pnlporc1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// The green bar starts 25 dip from the left, 50 dip above the card's bottom, and is 25 dip tall.
_pnl.AddView((android.view.View)(_pnlporc1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_anchopanel),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_pnlporc2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlporc2.Initialize(mostCurrent.activityBA,"pnlPorc");
_pnlporc2.setTag((Object)(_i));
_pnlporc2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The grey bar fills the rest of the track; with the numbers above it starts at 175 px and is 100
// px wide, so both bars together span 250 px.
_pnl.AddView((android.view.View)(_pnlporc2.getObject()),(int) (_anchopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_anchopanel),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The "N de M" text is centred between the value returned for the title and the bar's top.
_altopanel = niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,""+BA.NumberToString(_cont)+" de "+BA.NumberToString(niveles.mostCurrent._main._cta_nivel_solucionados[_i].getSize()),_pnl,(_pnl.getWidth()/(double)2),_altopanel+(_pnlporc1.getTop()-_altopanel)/(double)2,0.5,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
// Only a fully solved level, where every entry is "S", gets the "hecho" image, a square the card's
// height placed flush with the right edge.
if (_cont==niveles.mostCurrent._main._cta_nivel_solucionados[_i].getSize()) { 
_imgcompleto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcompleto.Initialize(mostCurrent.activityBA,"");
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgcompleto.getObject()))),"hecho");
_pnl.AddView((android.view.View)(_imgcompleto.getObject()),(int) (_pnl.getWidth()-_pnl.getHeight()),(int) (0),_pnl.getHeight(),_pnl.getHeight());
 };
 }else if (_anteriorbloqueado==anywheresoftware.b4a.keywords.Common.True) {
// Levels after the first locked one only show "Bloqueado". _pnlporc1 here is the bar of the last
// unlocked card, whose top is the same in every card because all cards share height _alto.
niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"Bloqueado",_pnl,(_pnl.getWidth()/(double)2),_altopanel+(_pnlporc1.getTop()-_altopanel)/(double)2,0.4,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
 }else {
// First locked level: tell how many hits the previous level needs
_minaciertosanterior = (int) (niveles.mostCurrent._main._cta_nivel_solucionados[(int) (_i-1)].getSize()*(niveles.mostCurrent._main._ctn_porc_aciertos_paso_nivel/(double)100));
_altopanel = niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"Acierta "+BA.NumberToString(_minaciertosanterior)+" en el anterior",_pnl,(_pnl.getWidth()/(double)2),_altopanel+(_pnlporc1.getTop()-_altopanel)/(double)2,0.4,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
_altopanel = niveles.mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"para debloquear.",_pnl,(_pnl.getWidth()/(double)2),_altopanel+(_pnlporc1.getTop()-_altopanel)/(double)2,0.4,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0));
// From here on every later locked card takes the shorter "Bloqueado" branch.
_anteriorbloqueado = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// The scrollable content ends 15 dip below the last card created by the loop, but is never shorter
// than the scroll view itself.
_scv.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scv.getHeight())));
return "";
}
public static String  _layoutcenter() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
mostCurrent._pnlcentro.setTop((int) (mostCurrent._pnlsuperior.getHeight()));
// The centre fills the space between the header and the ad banner; an 800 px screen with an 80 px
// header and a 50 px ad gives 670 px.
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-niveles.adHeight-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
niveles.mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject()))),"fondo");
return "";
}
public static String  _openlevel(int _levelid) throws Exception{
// The chosen level is written to _main._currentlevel before the Nivel activity starts.
niveles.mostCurrent._main._currentlevel = _levelid;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Nivel"));
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
// Ad callbacks only log; a failed ad leaves the layout as it is, since adHeight was already fixed
// at create time.
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}

}
