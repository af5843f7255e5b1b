/*
 * Runs one puzzle screen of a word quiz: a question picture, up to three rows of answer tiles,
 * three rows of letter tiles to pick from, hint and coin counters, and two ads. The Activity half
 * builds the BA runtime objects, waits for the first layout, and then raises named events that the
 * static underscore methods handle, such as activity_create, activity_resume and the tile clicks.
 * Puzzle state lives in static strings indexed by tile position: _typedletters for answer tiles,
 * _pendingmask for pick tiles and _hintletters for hinted letters, all checked against
 * _answerword. _loadlevel reads these from lists held by main and builds the views, clicks move
 * one letter at a time between the two strings, _refreshletterimages redraws and detects a
 * solution, and _savelevelstate writes the strings back on pause or after a hint.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The class is both the Android Activity and the B4AActivity host: static fields hold state that
 * outlives a single instance, while instance fields hold the views of the current one.
 */
public class imagen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static event handler below
	 * reaches views and module fields through it, so they rely on it being non-null when they run.
	 */
	public static imagen mostCurrent;
	/**
	 * Set false by each onCreate and true by WaitForLayout once the root has a width, which stops
	 * a second pending poll from running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process; it decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object created on the first onCreate; it dispatches every event raised
	 * in this class, and later instances reuse it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup, null until the first key press so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * The stored question entry for the clicked puzzle; it is also passed as the image name of the
 * question picture, and its text from index 7 on is the raw answer.
 */
public static String _rawquestion = "";
/**
 * Holds the raw answer only while _buildanswermask runs; _loadlevel then replaces it with the
 * _buildcenteredlines result, where each index is one answer tile and '_' marks a position without
 * a tile.
 */
public static String _answerword = "";
/**
 * One character per answer tile, '_' for an empty tile; the puzzle counts as solved when it equals
 * _answerword character for character.
 */
public static String _typedletters = "";
/**
 * Either 0 or 3; 3 shifts the answer rows up by one small row and gap in _loadlevel.
 */
public static int _answerrows = 0;
/**
 * "S" once the puzzle has been solved; written back to main's lists by _savelevelstate.
 */
public static String _solvedflag = "";
/**
 * Same indexing as _typedletters; holds the letter a hint placed on a tile and is searched for '_'
 * to find tiles not set by a hint.
 */
public static String _hintletters = "";
/**
 * One character per pick tile: '*' for a position with no tile, '_' for an emptied tile, and any
 * other character for a letter still available to place.
 */
public static String _pendingmask = "";
/**
 * Set once the answer is complete; every tile click and the hint button do nothing while it is
 * true.
 */
public static boolean _inputlocked = false;
/**
 * Copied from _solvedflag at load, so a puzzle that was already solved grants no coins a second
 * time.
 */
public static boolean _wassolved = false;
/**
 * Fires every 30 s once _setupads has started it, showing the rectangle ad.
 */
public static anywheresoftware.b4a.objects.Timer _timerpublicidad30sg = null;
/**
 * 3 s timer that hides the rectangle ad again; enabled only while the ad is shown.
 */
public static anywheresoftware.b4a.objects.Timer _timerpublicidadquitar = null;
/**
 * Whatever _addadbanner returns; subtracted from the centre panel's height.
 */
public static int _bottominset = 0;
public AdViewWrapper _adbanner = null;
public AdViewWrapper _admrect = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsuperior = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonedas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicono = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmonedas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcentro = null;
/**
 * Answer tile views, L*3 slots where L is _cta_length_linea; the slot index equals the position in
 * _typedletters and _answerword.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _solutionimages = null;
/**
 * Pick tile views, L*3 slots; the slot index equals the position in _pendingmask.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _possibilityimages = null;
public bribeno.QuizLigaBBVA20142015.main _main = null;
public bribeno.QuizLigaBBVA20142015.comprarhints _comprarhints = null;
public bribeno.QuizLigaBBVA20142015.niveles _niveles = null;
public bribeno.QuizLigaBBVA20142015.reiniciarnivel _reiniciarnivel = null;
public bribeno.QuizLigaBBVA20142015.nivel _nivel = null;
public bribeno.QuizLigaBBVA20142015.otrosjuegos _otrosjuegos = null;
public bribeno.QuizLigaBBVA20142015.pistaslibres _pistaslibres = null;
public bribeno.QuizLigaBBVA20142015.mdlgeneral _mdlgeneral = null;

/**
 * Looks up the main class by the app's package name and calls its static initializeProcessGlobals
 * by reflection; any failure, such as a missing class or method, is rethrown unchecked and aborts
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
    	Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
}

private static void initializeGlobals() {
	// Raises "globals", which runs _globals for this instance; afterFirstLayout calls it before
	// activity_create so the view wrappers and tile arrays already exist.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static Class<?> getObject() {
    return imagen.class;
}
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent when the running instance is reused.
		this.setIntent(intent);
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the table of event
        // subs; later creations reuse it and finish any paused instance recorded in previousOne,
        // so only one imagen stays alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.imagen");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density; 
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imagen).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below; Android rejects
        // requestFeature once content has been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The activity-level BA is withheld until afterFirstLayout creates a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Sizes are unknown until the root is measured, so creating the activity BA and raising
        // any event waits for WaitForLayout.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then runs
	 * afterFirstLayout once on the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the root has not been measured yet, so the same runnable is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout parameters, pinning the root to the size it
			// was first laid out at.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; only the current one
        // goes on to raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.imagen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.imagen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order is process globals, then activity globals, then activity_create, then the first
        // resume; _activity_create reads fields that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (imagen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so every later instance receives false.
		isFirst = false;
		// If another instance has become current during activity_create, the resume below is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imagen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so menu items added
        // during activity_create are shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in the order they are added; onCreateOptionsMenu turns them into Android
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false, so no menu shows, when no item was added; otherwise each item raises its
	 * lower-cased event name plus "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = false;
        if (menuItems == null)
			return result;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        result = true;
        
		return result;
	}
    /**
     * Holds the lower-cased event name per item; the click raises "<name>_click" with the item
     * title as sender and always consumes the click.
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
/**
 * When activity_keypress exists, the back key on API 18 and later is posted to the handler and
 * reported as handled at once, while other keys run the sub synchronously; the default handling
 * runs only when the sub is missing or returns False for a non-back key.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	 if (onKeySubExist == null)
	 	 onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
	     if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
  * Runs activity_keypress either directly or later from the main handler, for the posted back-key
  * case.
  */
 private class HandleKeyDelayed implements Runnable {
	 int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or True result consumes the key; False lets it through, except the back key, which
	 * finishes the activity here because the posted path has already reported it handled.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
		}
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
/**
 * Same rule as onKeyDown for activity_keyup: a null or True result consumes the key, otherwise the
 * default handling runs.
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
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	@Override
	public void onPause() {
		super.onPause();
        // _activity is null when the pause arrives before afterFirstLayout ran, so there is
        // nothing to report or save.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (imagen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing(); _activity_pause saves state in either case.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runnables of this
        // instance do nothing.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;

	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
		previousOne = null;

	}
	@Override
	public void onResume() {
		super.onResume();
		// On the first start activityBA is still null, and afterFirstLayout raises the resume
		// itself.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Captures the instance weakly and runs later on the main handler; it raises activity_resume
     * only if that instance is still mostCurrent, so a resume followed quickly by a pause is
     * dropped.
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
            BA.LogInfo("** Activity (imagen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of started activities are handed to processBA, which routes them to whoever
		// requested them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}

/**
 * Order matters here. The ad views exist before _addadbanner receives the banner, and the
 * header is sized before the centre panel takes its top from it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must run before _setupads, which adds the rectangle ad to _pnlcentro.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_setupads();
// The value returned here becomes the bottom inset that _layoutcenterpanel takes off the centre
// panel's height.
_bottominset = mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._adbanner);
_layoutheader();
_layoutcenterpanel();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// State is saved on every pause, whether or not the user is closing the screen; _userclosed is not
// consulted.
_savelevelstate();
mostCurrent._mdlgeneral._saveparameters(mostCurrent.activityBA);
mostCurrent._adbanner.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
// The question is built again on every resume: the centre panel keeps only the rectangle ad.
mostCurrent._pnlcentro.RemoveAllViews();
// The ad is re-added with its previous bounds; _loadlevel then moves its top to the answer rows.
mostCurrent._pnlcentro.AddView((android.view.View)(mostCurrent._admrect.getObject()),mostCurrent._admrect.getLeft(),mostCurrent._admrect.getTop(),mostCurrent._admrect.getWidth(),mostCurrent._admrect.getHeight());
_loadlevel();
_updatecounters();
// Raised after _loadlevel so the tiles and picture added since then do not cover the ad.
mostCurrent._admrect.BringToFront();
// The banner resumes only while main's ad flag is set, but it is paused on every pause.
if (mostCurrent._main._ctb_publicidad_activa) { 
mostCurrent._adbanner.Resume();
 };
return "";
}
/**
 * These three ad event handlers only write to the log and change no puzzle state.
 */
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
 * Both back buttons finish the activity; the pause that follows saves the puzzle strings.
 */
public static String  _cmdvolverdehecho_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdvolverdeimagen_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
// Builds the grid of letters to choose from: the answer's letters not yet typed, padded with random letters.
public static String  _buildanswermask() throws Exception{
int _numletras = 0;
int _totalletras = 0;
String _mascara = "";
int _margen = 0;
int _ancho = 0;
int _resto = 0;
String _pendientes = "";
String _letra = "";
int _indice = 0;
int _posicion = 0;
int _i = 0;
// At this point _answerword still holds the raw answer from index 7 of the question, not the tile
// layout; every character other than '_' counts as a letter.
for (_i = 0; _i <= _answerword.length()-1; _i++) {
if ((_answerword.substring((int) (_i),(int) (_i+1))).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
_numletras = (int) (_numletras+1);
 };
}
// round up to a multiple of three plus one extra letter per row
if (_numletras%3==0) { 
// A multiple of three gets one extra row's worth of tiles: 9 letters give 12 tiles, 4 per row.
_totalletras = (int) (_numletras+3);
 }else {
// Otherwise the count is rounded up to a multiple of three before adding 3: 7 letters give 3-1+7+3
// = 12 tiles, so decoys number 3, 4 or 5 before the cap.
_totalletras = (int) (3-_numletras%3+_numletras+3);
 };
// The cap is three full rows of _cta_length_linea tiles.
if (_totalletras>mostCurrent._mdlgeneral._cta_length_linea*3) { 
_totalletras = (int) (mostCurrent._mdlgeneral._cta_length_linea*3);
 };
// Narrower rows are centred with '*' padding for positions without a tile; with _cta_length_linea
// 8 and 12 tiles the margin is (8-4)/2 = 2, the width 4 and the rest 2, so each row reads
// "**____**" and the mask has 24 characters.
if (_totalletras<mostCurrent._mdlgeneral._cta_length_linea*3) { 
_mascara = "";
for (_i = 1; _i <= 3; _i++) {
// Integer truncation puts any odd leftover on the right: with 8 per row and 9 tiles, the margin is
// 2, width 3 and rest 3.
_margen = (int) ((mostCurrent._mdlgeneral._cta_length_linea-_totalletras/(double)3)/(double)2);
_mascara = _mascara+mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,_margen,"*");
_ancho = (int) (_totalletras/(double)3);
_mascara = _mascara+mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,_ancho,"_");
_resto = (int) (mostCurrent._mdlgeneral._cta_length_linea-_margen-_ancho);
_mascara = _mascara+mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,_resto,"*");
}
 }else {
// At the cap every position is a tile, so the mask is all '_'.
_mascara = mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,mostCurrent._mdlgeneral._cta_length_linea*3,"_");
 };
// A working copy lets typed letters be crossed out without changing _typedletters.
_pendientes = _typedletters;
for (_i = 0; _i <= _answerword.length()-1; _i++) {
_letra = _answerword.substring((int) (_i),(int) (_i+1));
if ((_letra).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
// A letter already on an answer tile needs no pick tile; crossing out one copy per match makes
// duplicates count separately, so an answer with two 'a's and one typed 'a' still gets one 'a'
// pick tile.
_indice = _pendientes.indexOf(_letra);
if (_indice==-1) { 
// put the letter in a random free slot
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._mdlgeneral._cta_length_linea*3));
// Rnd excludes its upper bound, so positions run 0 to _cta_length_linea*3-1; the retry ends while
// a '_' slot remains, which holds whenever the answer has no more letters than three full rows.
while ((_mascara.substring((int) (_posicion),(int) (_posicion+1))).equals("_")==anywheresoftware.b4a.keywords.Common.False) {
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._mdlgeneral._cta_length_linea*3));
}
_mascara = _mascara.substring((int) (0),(int) (_posicion))+_letra+_mascara.substring((int) (_posicion+1));
 }else {
// letter already typed: consume it
_pendientes = _pendientes.substring((int) (0),(int) (_indice))+"_"+_pendientes.substring((int) (_indice+1));
 };
 };
}
// fill the extra slots with random letters
final int _extras = (int) (_totalletras-_numletras);
// Decoys fill the remaining tiles; with 7 letters and 12 tiles that is 5 decoys, spread over free
// '_' positions by the same retry loop.
for (_i = 1; _i <= _extras; _i++) {
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._mdlgeneral._cta_length_linea*3));
while ((_mascara.substring((int) (_posicion),(int) (_posicion+1))).equals("_")==anywheresoftware.b4a.keywords.Common.False) {
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._mdlgeneral._cta_length_linea*3));
}
// Adding 1 to Asc("z") makes z reachable with the exclusive bound, so decoys are lowercase a to z
// and may repeat letters of the answer.
_mascara = _mascara.substring((int) (0),(int) (_posicion))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("a")),(int) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("z"))+1))))+_mascara.substring((int) (_posicion+1));
}
// '_' slots left over correspond to letters already on answer tiles; _imgfotosolucion_click
// returns letters into them.
return _mascara;
}
public static String  _globals() throws Exception{
// Runs before activity_create for each new instance, so every instance starts with fresh,
// uninitialised wrappers; _loadlevel later replaces the tile array entries with real views.
mostCurrent._adbanner = new AdViewWrapper();
_bottominset = 0;
mostCurrent._admrect = new AdViewWrapper();
mostCurrent._pnlsuperior = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmonedas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhints = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicono = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imghints = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmonedas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtitulo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlcentro = new anywheresoftware.b4a.objects.PanelWrapper();
// Both tile arrays get three rows of _cta_length_linea slots, matching the length of _pendingmask
// and the tile layout in _answerword.
mostCurrent._solutionimages = new anywheresoftware.b4a.objects.ImageViewWrapper[mostCurrent._mdlgeneral._cta_length_linea*3];
{
int _length = mostCurrent._solutionimages.length;
for (int _k = 0;_k < _length;_k++) {
mostCurrent._solutionimages[_k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
mostCurrent._possibilityimages = new anywheresoftware.b4a.objects.ImageViewWrapper[mostCurrent._mdlgeneral._cta_length_linea*3];
{
int _length = mostCurrent._possibilityimages.length;
for (int _k = 0;_k < _length;_k++) {
mostCurrent._possibilityimages[_k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
return "";
}
/**
 * Moves the tapped pick tile's letter onto the first empty answer tile, then redraws.
 */
public static String  _imgfotoposibilidades_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _estaimagen = null;
String _posicion = "";
int _i = 0;
_estaimagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
anywheresoftware.b4a.keywords.Common.Log("imgFotoPosibilidades inicial: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Taps are ignored once the puzzle is solved.
if (_inputlocked==anywheresoftware.b4a.keywords.Common.False) { 
_estaimagen.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag starts with the two-character tile index set in _loadlevel; anything after it names the
// image last drawn.
_posicion = BA.ObjectToString(_estaimagen.getTag()).substring((int) (0),(int) (2));
// Only a tile holding a letter moves: '_' is an emptied tile and '*' has no tile.
if ((_pendingmask.substring((int) (Double.parseDouble(_posicion)),(int) (Double.parseDouble(_posicion)+1))).equals("_") == false && (_pendingmask.substring((int) (Double.parseDouble(_posicion)),(int) (Double.parseDouble(_posicion)+1))).equals("*") == false) { 
{
final int step23 = 1;
final int limit23 = (int) ((_answerword.length()-1));
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// The first answer position from the left that is a tile and still '_' receives the letter, and
// the pick tile becomes '_'; if none is empty, nothing changes.
if ((_answerword.substring((int) (_i),(int) (_i+1))).equals("_")==anywheresoftware.b4a.keywords.Common.False && (_typedletters.substring((int) (_i),(int) (_i+1))).equals("_")) { 
_typedletters = _typedletters.substring((int) (0),(int) (_i))+_pendingmask.substring((int) (Double.parseDouble(_posicion)),(int) (Double.parseDouble(_posicion)+1))+_typedletters.substring((int) (_i+1));
_pendingmask = _pendingmask.substring((int) (0),(int) (Double.parseDouble(_posicion)))+"_"+_pendingmask.substring((int) (Double.parseDouble(_posicion)+1));
_refreshletterimages();
// Setting the index to 1000 ends the loop after one move, as long as the answer is shorter than
// that.
_i = (int) (1000);
 };
 }
};
 };
 };
anywheresoftware.b4a.keywords.Common.Log("imgFotoPosibilidades final:   "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
return "";
}
/**
 * Sends the tapped answer tile's letter back to the pick tiles and empties the answer tile.
 */
public static String  _imgfotosolucion_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _estaimagen = null;
String _posicion = "";
int _i = 0;
_estaimagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
anywheresoftware.b4a.keywords.Common.Log("imgFotoSolucion inicio: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_inputlocked==anywheresoftware.b4a.keywords.Common.False) { 
_estaimagen.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_posicion = BA.ObjectToString(_estaimagen.getTag()).substring((int) (0),(int) (2));
// Tapping an empty answer tile does nothing.
if ((_typedletters.substring((int) (Double.parseDouble(_posicion)),(int) (Double.parseDouble(_posicion)+1))).equals("_") == false) { 
{
final int step12 = 1;
final int limit12 = (int) ((_pendingmask.length()-1));
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// The letter goes to the first '_' in the mask, which need not be the tile it came from; if the
// mask has no '_', nothing changes.
if ((_pendingmask.substring((int) (_i),(int) (_i+1))).equals("_")) { 
_pendingmask = _pendingmask.substring((int) (0),(int) (_i))+_typedletters.substring((int) (Double.parseDouble(_posicion)),(int) (Double.parseDouble(_posicion)+1))+_pendingmask.substring((int) (_i+1));
_typedletters = _typedletters.substring((int) (0),(int) (Double.parseDouble(_posicion)))+"_"+_typedletters.substring((int) (Double.parseDouble(_posicion)+1));
_refreshletterimages();
_i = (int) (1000);
 };
 }
};
 };
 };
anywheresoftware.b4a.keywords.Common.Log("imgFotoSolucion final:  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
return "";
}
/**
 * Spends one hint to place a correct letter on a random tile, preferring empty tiles and otherwise
 * replacing a wrong one.
 */
public static String  _imghint_click() throws Exception{
int _posicion = 0;
boolean _encontrado = false;
int _i = 0;
int _i2 = 0;
boolean _encontrado2 = false;
if (_inputlocked==anywheresoftware.b4a.keywords.Common.False) { 
// With no hints left the tap opens ComprarHints instead.
if (mostCurrent._mdlgeneral._l_numero_hints>0) { 
_encontrado = anywheresoftware.b4a.keywords.Common.False;
// is there an empty answer slot?
for (_i = 0; _i <= _answerword.length()-1 && _encontrado==false; _i++) {
if ((_answerword.substring((int) (_i),(int) (_i+1))).equals("_")==anywheresoftware.b4a.keywords.Common.False && (_typedletters.substring((int) (_i),(int) (_i+1))).equals("_")) { 
_encontrado = anywheresoftware.b4a.keywords.Common.True;
 };
 }
// The search above stops at the first empty tile, so it only proves that one exists; the position
// itself is drawn at random below.
if (_encontrado==anywheresoftware.b4a.keywords.Common.True) { 
// pick a random empty slot
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) ((mostCurrent._mdlgeneral._cta_length_linea*3)));
// Positions are redrawn until one is a tile that is still empty, which exists because the flag
// above was set.
while (anywheresoftware.b4a.keywords.Common.Not((_answerword.substring((int) (_posicion),(int) (_posicion+1))).equals("_") == false && (_typedletters.substring((int) (_posicion),(int) (_posicion+1))).equals("_"))) {
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) ((mostCurrent._mdlgeneral._cta_length_linea*3)));
 }
;
 }else {
// pick a random wrong slot and give its letter back
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) ((mostCurrent._mdlgeneral._cta_length_linea*3)));
// Every tile is filled here, so positions are redrawn until one holds a wrong letter; this relies
// on a full, correct answer having already made _typedletters equal _answerword, which locks input
// before this handler can run.
while (anywheresoftware.b4a.keywords.Common.Not((_answerword.substring((int) (_posicion),(int) (_posicion+1))).equals("_") == false && (_typedletters.substring((int) (_posicion),(int) (_posicion+1))).equals(_answerword.substring((int) (_posicion),(int) (_posicion+1))) == false)) {
_posicion = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) ((mostCurrent._mdlgeneral._cta_length_linea*3)));
 }
;
_encontrado = anywheresoftware.b4a.keywords.Common.False;
// The wrong letter is returned to the first free pick tile.
for (_i = 0; _i <= _pendingmask.length()-1 && _encontrado==false; _i++) {
if ((_pendingmask.substring((int) (_i),(int) (_i+1))).equals("_")) { 
_pendingmask = _pendingmask.substring((int) (0),(int) (_i))+_typedletters.substring((int) (_posicion),(int) (_posicion+1))+_pendingmask.substring((int) (_i+1));
_encontrado = anywheresoftware.b4a.keywords.Common.True;
 };
 }
 };
// The correct letter is written into the chosen tile, then one copy of it is crossed out of the
// pick tiles.
_typedletters = _typedletters.substring((int) (0),(int) (_posicion))+_answerword.substring((int) (_posicion),(int) (_posicion+1))+_typedletters.substring((int) (_posicion+1));
_encontrado = anywheresoftware.b4a.keywords.Common.False;
for (_i = 0; _i <= _pendingmask.length()-1 && _encontrado==false; _i++) {
// Matching is by letter, so any pick tile with that letter is consumed, not a particular one.
if ((_pendingmask.substring((int) (_i),(int) (_i+1))).equals(_answerword.substring((int) (_posicion),(int) (_posicion+1)))) { 
_pendingmask = _pendingmask.substring((int) (0),(int) (_i))+"_"+_pendingmask.substring((int) (_i+1));
_encontrado = anywheresoftware.b4a.keywords.Common.True;
 };
 }
// Recording the letter here makes _refreshletterimages draw the tile with its "v" image and keeps
// the search below from emptying this tile.
_hintletters = _hintletters.substring((int) (0),(int) (_posicion))+_typedletters.substring((int) (_posicion),(int) (_posicion+1))+_hintletters.substring((int) (_posicion+1));
if (_encontrado==anywheresoftware.b4a.keywords.Common.False) { 
// the letter was already typed elsewhere: take it from there
_encontrado2 = anywheresoftware.b4a.keywords.Common.False;
// Only tiles not set by a hint are emptied. Example: answer "sol", typed "o__", no 'o' among the
// pick tiles; a hint landing on tile 1 writes 'o' there and then empties tile 0.
for (_i2 = 0; _i2 <= _typedletters.length()-1 && _encontrado2==false; _i2++) {
if ((_typedletters.substring((int) (_i2),(int) (_i2+1))).equals(_answerword.substring((int) (_posicion),(int) (_posicion+1))) && (_hintletters.substring((int) (_i2),(int) (_i2+1))).equals("_")) { 
_typedletters = _typedletters.substring((int) (0),(int) (_i2))+"_"+_typedletters.substring((int) (_i2+1));
_encontrado2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
 };
// The spent hint is saved at once and the level strings go back to main's lists before the redraw.
mostCurrent._mdlgeneral._l_numero_hints = mostCurrent._mdlgeneral._l_numero_hints-1;
mostCurrent._mdlgeneral._saveparameters(mostCurrent.activityBA);
_savelevelstate();
_refreshletterimages();
_updatecounters();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ComprarHints"));
 };
 };
return "";
}
/**
 * The hint and coin icons and both counter labels all open ComprarHints, whatever the counts.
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
 * Places the header views inside the top tenth of the screen: icon left, title centred, hint and
 * coin counters stacked on the right.
 */
public static String  _layoutheader() throws Exception{
int _margenx = 0;
int _lado = 0;
// Sizes are derived from the header height, so it must be set before the views inside it.
mostCurrent._pnlsuperior.setTop((int) (0));
mostCurrent._pnlsuperior.setLeft((int) (0));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject()))),"fondocabecera");
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The icon is a square whose side is the header height minus 10 dip, leaving 5 dip on each side.
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject()))),"icono");

// The title starts 10 dip right of the icon and its width subtracts that offset twice, leaving
// equal room on both sides.
_margenx = (int) (mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setLeft(_margenx);
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_margenx*2)));
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject()))),"titulo");

// Two square icons are stacked in the header, each (height - 6 dip)/2; with an 80 px header at
// density 1 the side is 37, the hints icon sits at 2 and the coins icon at 2+37+2 = 41, ending at
// 78.
_lado = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2);
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._imghints.setWidth(_lado);
mostCurrent._imghints.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject()))),"hints");

// The label is 200 dip wide and ends 4 dip left of its icon, with right-aligned text so the count
// sits next to the icon.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The label height follows its text.
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
// Set after the height so the label's top is 10 dip below the icon's top.
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmonedas.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
// The coins icon sits one icon side plus 2 dip below the hints icon.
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
 * Fills the space between the header and the bottom inset with the centre panel, which holds all
 * puzzle views.
 */
public static String  _layoutcenterpanel() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
// Starts at the header's bottom edge.
mostCurrent._pnlcentro.setTop(mostCurrent._pnlsuperior.getHeight());
// Example: an 800 px screen with an 80 px header and a 75 px inset gives a 645 px panel.
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bottominset-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject()))),"fondo");
return "";
}
/**
 * Rebuilds the whole puzzle in _pnlcentro from main's stored strings: back button, label, pick
 * tiles, answer tiles, hint button and picture, then draws the letters.
 */
public static String  _loadlevel() throws Exception{
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper _cmdvolverdeimagen = null;
double _posiciony2 = 0;
int _tamlado = 0;
int _tamladopeque = 0;
double _posicionx = 0;
double _posiciony = 0;
double _limitey = 0;
int _cuentapal3 = 0;
int _cuentapal = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _esteimagen = null;
double _tamladodestino = 0;
double _margenizq = 0;
double _lado = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpregunta = null;
// All four per-puzzle strings come from main's per-level lists at index _lastclicked.
_rawquestion = BA.ObjectToString(mostCurrent._main._cta_nivel_preguntas[mostCurrent._main._currentlevel].Get(mostCurrent._main._lastclicked));
// Only the text from index 7 on is treated as answer letters.
_answerword = _rawquestion.substring((int) (7));
_typedletters = BA.ObjectToString(mostCurrent._main._cta_nivel_respuestas[mostCurrent._main._currentlevel].Get(mostCurrent._main._lastclicked));
_solvedflag = BA.ObjectToString(mostCurrent._main._cta_nivel_solucionados[mostCurrent._main._currentlevel].Get(mostCurrent._main._lastclicked));
// The mask must be built before the next line, because _buildanswermask counts letters in the raw
// answer still held in _answerword.
_pendingmask = _buildanswermask();
// From here on _answerword is the tile layout, compared index by index with _typedletters and
// _hintletters.
_answerword = mostCurrent._mdlgeneral._buildcenteredlines(mostCurrent.activityBA,mostCurrent._main._currentlevel,mostCurrent._main._lastclicked);
// Everything from the third row on is compared with one row of underscores. Any other content
// sets _answerrows to 3, which raises the answer rows by one small row and gap.
_answerrows = (int) (0);
if ((_answerword.substring((int) (mostCurrent._mdlgeneral._cta_length_linea*2))).equals(mostCurrent._mdlgeneral._repeatstring(mostCurrent.activityBA,mostCurrent._mdlgeneral._cta_length_linea,"_"))==anywheresoftware.b4a.keywords.Common.False) { 
_answerrows = (int) (3);
 };
// Hint letters use the same indexing as the tile layout.
_hintletters = BA.ObjectToString(mostCurrent._main._cta_nivel_hints[mostCurrent._main._currentlevel].Get(mostCurrent._main._lastclicked));
// Input unlocks on each load; _refreshletterimages at the end locks it again if the stored answer
// is already complete.
_inputlocked = anywheresoftware.b4a.keywords.Common.False;
// Taken from the stored flag, so solving a puzzle again pays no coins.
_wassolved = (_solvedflag).equals("S");
_cmdvolverdeimagen = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdvolverdeimagen.Initialize(mostCurrent.activityBA,"cmdVolverDeImagen");
// Back button of 90 x 40 dip at 5,5 in the panel; its click finishes the activity.
mostCurrent._pnlcentro.AddView((android.view.View)(_cmdvolverdeimagen.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cmdvolverdeimagen.getObject()))),"flechaizq");
// The result of _layoutlettertiles is used as the label's bottom edge; the picture area starts 15 dip
// below it.
_posiciony2 = mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,mostCurrent._main._cta_nivel_nivel[mostCurrent._main._currentlevel],mostCurrent._pnlcentro,_cmdvolverdeimagen.getWidth()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolverdeimagen.getWidth())/(double)2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),0.7,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_cmdvolverdeimagen.getWidth()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_tamlado = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)(mostCurrent._mdlgeneral._cta_length_linea*1.16));
_tamladopeque = (int) (_tamlado*0.9);
// rows of letters to choose from
_posiciony = mostCurrent._pnlcentro.getHeight()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_tamlado+_tamlado/(double)6+_tamlado+_tamlado/(double)6+_tamlado);
// The three pick rows end 15 dip above the panel bottom, leaving space for three tile heights and
// two sixth-tile gaps.
_cuentapal3 = 0;
for (_i = 1; _i <= 3; _i++) {
// Each row is centred: with 480 px, L 8 and 51 px tiles a row is 8*51 + 7*8.5 = 467.5 px, so it
// starts at 6.25 px.
_posicionx = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-((mostCurrent._mdlgeneral._cta_length_linea*_tamlado)+(mostCurrent._mdlgeneral._cta_length_linea-1)*(_tamlado/(double)6)))/(double)2;
for (_j = 0; _j <= mostCurrent._mdlgeneral._cta_length_linea-1; _j++) {
_esteimagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_esteimagen.Initialize(mostCurrent.activityBA,"imgFotoPosibilidades");
// The index is padded to two characters for the click handlers; the "-" suffix matches no image
// name, so the first refresh loads every tile.
_esteimagen.setTag((Object)(mostCurrent._mdlgeneral._padnumbertostring(mostCurrent.activityBA,_cuentapal3,(int) (2))+"-"));
mostCurrent._pnlcentro.AddView((android.view.View)(_esteimagen.getObject()),(int) (_posicionx),(int) (_posiciony),_tamlado,_tamlado);
// Stored at the same index as its position in _pendingmask.
mostCurrent._possibilityimages[_cuentapal3] = _esteimagen;
_cuentapal3 = (int) (_cuentapal3+1);
_posicionx = _posicionx+_tamlado+(_tamlado/(double)6);
 }
_posiciony = _posiciony+_tamlado+(_tamlado/(double)6);
 }
// rows of the answer, above the letters
_posiciony = mostCurrent._pnlcentro.getHeight()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_tamlado+_tamlado/(double)6+_tamlado+_tamlado/(double)6+_tamlado)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))+_tamladopeque+_tamladopeque/(double)6+_tamladopeque);
// Answer rows start 25 dip above the pick rows with room for two small rows and one gap; when
// _answerrows is 0 the third row has only '_' positions, so its views stay without an image.
if (_answerrows==3) { 
_posiciony = _posiciony-((_tamladopeque/(double)6)+_tamladopeque);};
// The rectangle ad's top moves to the answer rows' top on each load.
mostCurrent._admrect.setTop((int) (_posiciony));
// The picture area ends 15 dip above the answer rows.
_limitey = _posiciony-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_cuentapal = 0;
for (_i = 1; _i <= 3; _i++) {
_posicionx = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-((mostCurrent._mdlgeneral._cta_length_linea*_tamladopeque)+(mostCurrent._mdlgeneral._cta_length_linea-1)*(_tamladopeque/(double)6)))/(double)2;
for (_j = 0; _j <= mostCurrent._mdlgeneral._cta_length_linea-1; _j++) {
_esteimagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_esteimagen.Initialize(mostCurrent.activityBA,"imgFotoSolucion");
_esteimagen.setTag((Object)(mostCurrent._mdlgeneral._padnumbertostring(mostCurrent.activityBA,_cuentapal,(int) (2))+"-"));
mostCurrent._pnlcentro.AddView((android.view.View)(_esteimagen.getObject()),(int) (_posicionx),(int) (_posiciony),_tamladopeque,_tamladopeque);
mostCurrent._solutionimages[_cuentapal] = _esteimagen;
_cuentapal = (int) (_cuentapal+1);
_posicionx = _posicionx+_tamladopeque+(_tamladopeque/(double)6);
 }
_posiciony = _posiciony+_tamladopeque+(_tamladopeque/(double)6);
 }
_esteimagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_esteimagen.Initialize(mostCurrent.activityBA,"imgHint");
// The hint button is 50 dip square, 15 dip from the right edge; its top is moved to the picture's
// top further down.
mostCurrent._pnlcentro.AddView((android.view.View)(_esteimagen.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_posiciony2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_esteimagen.getObject()))),"cmdhint");

// question picture: the largest square between the label and the answer rows
_tamladodestino = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
// The picture may use the band between 80 dip on each side, 50 dip for the hint button plus two 15
// dip gaps; at 480 px and density 1.5 that leaves 480-120-120 = 240 px.
_margenizq = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_imgpregunta = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpregunta.Initialize(mostCurrent.activityBA,"");
// If that width fits the height between the label and the answer rows, the square takes that width
// and is centred vertically; otherwise it takes the full height and is centred horizontally. With
// 240 px wide and 300 px high, the square is 240 px, 30 px below the label.
if (_tamladodestino-_margenizq<=_limitey-_posiciony2) { 
_lado = _tamladodestino-_margenizq;
mostCurrent._pnlcentro.AddView((android.view.View)(_imgpregunta.getObject()),(int) (_margenizq),(int) ((_limitey-_posiciony2-_lado)/(double)2+_posiciony2),(int) (_lado),(int) (_lado));
 }else {
_lado = _limitey-_posiciony2;
mostCurrent._pnlcentro.AddView((android.view.View)(_imgpregunta.getObject()),(int) ((_tamladodestino-_margenizq-_lado)/(double)2+_margenizq),(int) (_posiciony2),(int) (_lado),(int) (_lado));
 };
// The stored question string is passed as the image name.
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgpregunta.getObject()))),_rawquestion);
// _esteimagen still refers to the hint button, which is aligned with the picture's top here.
_esteimagen.setTop(_imgpregunta.getTop());
// Draws the stored letters; a stored complete answer locks input and shows the done image.
_refreshletterimages();
return "";
}
/**
 * Resets the process-wide puzzle state and creates the two ad timers, which _setupads initialises
 * later.
 */
public static String  _process_globals() throws Exception{
_rawquestion = "";
_answerword = "";
_typedletters = "";
_answerrows = 0;
_solvedflag = "";
_hintletters = "";
_pendingmask = "";
_inputlocked = false;
_wassolved = false;
_timerpublicidad30sg = new anywheresoftware.b4a.objects.Timer();
_timerpublicidadquitar = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Redraws only the tiles whose image changed, then checks whether the answer is complete and
 * grants the reward once.
 */
public static String  _refreshletterimages() throws Exception{
int _i = 0;
String _etiqueta = "";
String _numerito = "";
String _letraescrita = "";
String _letra = "";
String _fotoactual = "";
int _i2 = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imghecho = null;
for (_i = 0; _i <= (mostCurrent._mdlgeneral._cta_length_linea*3)-1; _i++) {
_etiqueta = BA.ObjectToString(mostCurrent._solutionimages[_i].getTag());
// The first two characters of the tag give the tile index written in _loadlevel.
_numerito = _etiqueta.substring((int) (0),(int) (2));
if (Double.parseDouble(_numerito)>=mostCurrent._mdlgeneral._cta_length_linea*3) { 
anywheresoftware.b4a.keywords.Common.Msgbox("tal","",mostCurrent.activityBA);};
// For the last index the rest of the string is taken instead of one character; both are the same
// when _answerword is exactly three rows long. Positions that are '_' in the layout have no tile
// and are left alone.
if ((((_numerito).equals(BA.NumberToString(mostCurrent._mdlgeneral._cta_length_linea*3-1))) ? (_answerword.substring((int) (Double.parseDouble(_numerito)))) : (_answerword.substring((int) (Double.parseDouble(_numerito)),(int) (Double.parseDouble(_numerito)+1)))).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
// An empty tile holds '_', so it is drawn with the "letra_" image.
_letraescrita = _typedletters.substring((int) (Double.parseDouble(_numerito)),(int) (Double.parseDouble(_numerito)+1));
// letters placed by a hint use the "v" image
if ((_letraescrita).equals(_hintletters.substring((int) (Double.parseDouble(_numerito)),(int) (Double.parseDouble(_numerito)+1))) && (_letraescrita).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
_letra = "letra"+_letraescrita+"v";
 }else {
_letra = "letra"+_letraescrita;
 };
// The image is set only when its name differs from the one stored in the tag, so unchanged tiles
// are not reloaded on each move.
_fotoactual = _etiqueta.substring((int) (2));
if ((_fotoactual).equals(_letra)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Carga imagen: "+_letra);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._solutionimages[_i].getObject()))),_letra);
mostCurrent._solutionimages[_i].setTag((Object)(_numerito+_letra));
 };
 };
 }
// Pick tiles follow the same rule, skipping '*' positions; an emptied tile is drawn as "letra_".
for (_i2 = 0; _i2 <= (mostCurrent._mdlgeneral._cta_length_linea*3)-1; _i2++) {
_etiqueta = BA.ObjectToString(mostCurrent._possibilityimages[_i2].getTag());
_numerito = _etiqueta.substring((int) (0),(int) (2));
if (Double.parseDouble(_numerito)>=mostCurrent._mdlgeneral._cta_length_linea*3) { 
anywheresoftware.b4a.keywords.Common.Msgbox("tal","",mostCurrent.activityBA);};
// The last index again reads to the end of the mask, which matches one character when the mask is
// three rows long.
if ((((_numerito).equals(BA.NumberToString(mostCurrent._mdlgeneral._cta_length_linea*3-1))) ? (_pendingmask.substring((int) (Double.parseDouble(_numerito)))) : (_pendingmask.substring((int) (Double.parseDouble(_numerito)),(int) (Double.parseDouble(_numerito)+1)))).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
_letra = "letra"+_pendingmask.substring((int) (Double.parseDouble(_numerito)),(int) (Double.parseDouble(_numerito)+1));
_fotoactual = _etiqueta.substring((int) (2));
if ((_fotoactual).equals(_letra)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Carga imagen: "+_letra);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._possibilityimages[_i2].getObject()))),_letra);
mostCurrent._possibilityimages[_i2].setTag((Object)(_numerito+_letra));
 };
 };
 }
// Solved when every position matches, including the '_' positions without a tile.
if ((_typedletters).equals(_answerword)) { 
_inputlocked = anywheresoftware.b4a.keywords.Common.True;
_imghecho = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imghecho.Initialize(mostCurrent.activityBA,"");
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imghecho.getObject()))),"hecho");
// A 120 dip done image centred horizontally, 50 dip below the panel top.
mostCurrent._pnlcentro.AddView((android.view.View)(_imghecho.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
// Only a puzzle not already solved when loaded pays coins and shows the overlay.
if (_wassolved==anywheresoftware.b4a.keywords.Common.False) { 
_solvedflag = "S";
// every 50 coins buy one hint
mostCurrent._mdlgeneral._l_numero_monedas = mostCurrent._mdlgeneral._l_numero_monedas+10;
// A solve adds 10 coins, so at most one conversion happens: 40 coins become 50, turning into one
// hint and 0 coins, while 30 become 40 with no hint. Parameters are saved only on that conversion;
// otherwise the new count waits for _activity_pause.
if (mostCurrent._mdlgeneral._l_numero_monedas>=50) { 
mostCurrent._mdlgeneral._l_numero_hints = mostCurrent._mdlgeneral._l_numero_hints+1;
mostCurrent._mdlgeneral._l_numero_monedas = mostCurrent._mdlgeneral._l_numero_monedas-50;
mostCurrent._mdlgeneral._saveparameters(mostCurrent.activityBA);
 };
_updatecounters();
_showsuccessoverlay();
 };
 };
return "";
}
/**
 * Writes the three puzzle strings into main's per-level lists at _lastclicked; the lists are the
 * ones held in main's arrays, so main sees the change at once.
 */
public static String  _savelevelstate() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = mostCurrent._main._cta_nivel_respuestas[mostCurrent._main._currentlevel];
// Lists are changed in place with Set, so the entry must already exist at _lastclicked.
_lista.Set(mostCurrent._main._lastclicked,(Object)(_typedletters));
mostCurrent._main._cta_nivel_respuestas[mostCurrent._main._currentlevel] = _lista;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = mostCurrent._main._cta_nivel_solucionados[mostCurrent._main._currentlevel];
_lista.Set(mostCurrent._main._lastclicked,(Object)(_solvedflag));
mostCurrent._main._cta_nivel_solucionados[mostCurrent._main._currentlevel] = _lista;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = mostCurrent._main._cta_nivel_hints[mostCurrent._main._currentlevel];
_lista.Set(mostCurrent._main._lastclicked,(Object)(_hintletters));
mostCurrent._main._cta_nivel_hints[mostCurrent._main._currentlevel] = _lista;
return "";
}
/**
 * Creates the rectangle ad and the timers that show it about 3 s out of every 30: the 30 s tick
 * shows it and starts the 3 s timer, whose tick hides it and stops itself.
 */
public static String  _setupads() throws Exception{
mostCurrent._admrect.Initialize2(mostCurrent.activityBA,"Ad2","YOUR_ADMOB_AD_UNIT_ID",mostCurrent._admrect.SIZE_IAB_MRECT);
// 300 x 250 dip, centred on the screen size, placed in the centre panel; _loadlevel later moves
// its top.
mostCurrent._pnlcentro.AddView((android.view.View)(mostCurrent._admrect.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)))/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._admrect.LoadAd();
mostCurrent._admrect.BringToFront();
// Timers are initialised with processBA, so their ticks are raised through the process-wide
// runtime.
_timerpublicidad30sg.Initialize(processBA,"timerPublicidad30Sg",(long) (30000));
_timerpublicidad30sg.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerpublicidadquitar.Initialize(processBA,"timerPublicidadQuitar",(long) (3000));
_timerpublicidadquitar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The ad starts hidden, which also reloads it for its first showing.
_setadvisible(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Shows or hides the rectangle ad; a hidden ad is reloaded for its next showing.
public static String  _setadvisible(boolean _visible,boolean _quitaractivo) throws Exception{
if (_visible==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._admrect.LoadAd();
 };
mostCurrent._admrect.setVisible(_visible);
// The second argument starts or stops the 3 s hide timer.
_timerpublicidadquitar.setEnabled(_quitaractivo);
return "";
}
/**
 * Covers the centre panel with a dark overlay showing "PERFECT", the done image, the +10 coin
 * reward, a return button and an image, then shows the rectangle ad.
 */
public static String  _showsuccessoverlay() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelfondo = null;
double _ypos = 0;
double _posy = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imghecho = null;
double _altolabel = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgmoneda = null;
anywheresoftware.b4a.objects.ButtonWrapper _boton = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcuentas = null;
_panelfondo = new anywheresoftware.b4a.objects.PanelWrapper();
_panelfondo.Initialize(mostCurrent.activityBA,"");
// Alpha 200 of 255 darkens the puzzle below; every view added after the overlay panel draws on top
// of it.
mostCurrent._pnlcentro.AddView((android.view.View)(_panelfondo.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
_panelfondo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
_ypos = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
// Each _layoutlettertiles result is used as the y just below the drawn text, which places the next
// element.
_posy = mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"PERFECT",mostCurrent._pnlcentro,mostCurrent._pnlcentro.getWidth()/(double)2,_ypos,1.5,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
_imghecho = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imghecho.Initialize(mostCurrent.activityBA,"");
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imghecho.getObject()))),"hecho");
mostCurrent._pnlcentro.AddView((android.view.View)(_imghecho.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_posy),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The next line starts 60 dip below the 200 dip done image.
_ypos = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_posy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_altolabel = mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,"+10",mostCurrent._pnlcentro,mostCurrent._pnlcentro.getWidth()/(double)4,_ypos,1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
_imgmoneda = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgmoneda.Initialize(mostCurrent.activityBA,"");
// The coin image is as tall as the "+10" text, twice as wide, and ends at three quarters of the
// panel width.
mostCurrent._pnlcentro.AddView((android.view.View)(_imgmoneda.getObject()),(int) ((mostCurrent._pnlcentro.getWidth()/(double)4*3)-((_altolabel-_ypos)*2)),(int) (_ypos),(int) ((_altolabel-_ypos)*2),(int) (_altolabel-_ypos));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgmoneda.getObject()))),"monedas");
_boton = new anywheresoftware.b4a.objects.ButtonWrapper();
_boton.Initialize(mostCurrent.activityBA,"cmdVolverDeHecho");
// Return button 150 x 59 dip, centred, 60 dip below the "+10" text; its click finishes the
// activity.
mostCurrent._pnlcentro.AddView((android.view.View)(_boton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+_altolabel),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_boton.getObject()))),"flechaizq");
_imgcuentas = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcuentas.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcentro.AddView((android.view.View)(_imgcuentas.getObject()),(int) ((mostCurrent._pnlcentro.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (244)))/(double)2),(int) (_boton.getTop()+_boton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (244)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgcuentas.getObject()))),"cuentas");
// The ad's bottom edge lines up with the return button's bottom; it is then shown with the 3 s
// hide timer running.
mostCurrent._admrect.setTop((int) ((_boton.getTop()+_boton.getHeight())-mostCurrent._admrect.getHeight()));
_setadvisible(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the ad and starts the hide timer.
 */
public static String  _timerpublicidad30sg_tick() throws Exception{
_setadvisible(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides and reloads the ad and stops its own timer.
 */
public static String  _timerpublicidadquitar_tick() throws Exception{
_setadvisible(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Called after any change to the hint or coin counts so the header labels stay current.
 */
public static String  _updatecounters() throws Exception{
// At least one integer digit, no decimals, grouping on, so 0 shows as "0" and large counts get
// separators.
mostCurrent._lblhints.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
mostCurrent._lblmonedas.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
return "";
}
}
