/*
 * Hosts the main Android screen on the B4A runtime and turns its lifecycle into named events
 * raised through processBA. onCreate creates the shared processBA once per process, then
 * WaitForLayout polls until the root layout has a size, and afterFirstLayout builds the activity
 * BA, runs the process and activity globals and raises activity_create and then activity_resume.
 * _activity_create loads the Main layout, adds a banner, sizes a header with two counter labels
 * and a center panel, and fills a scroll view with one tappable panel per entry of the % separated
 * _cta_menu string. A tap reads the panel tag, and _runmenuaction acts on that entry's # separated
 * fields. Static fields hold process-wide state shared with the other activity classes and
 * mdlgeneral, and mostCurrent points at the live instance between onResume and onPause.
 */
package bribeno.QuizLigaBBVA20142015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can push menu items into this activity through
 * addMenuItem.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; static code and the
	 * event subs below reach views through it, and ResumeMessage and WaitForLayout compare against
	 * it to drop work meant for an old instance.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width, so any further poll that is
	 * still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, so processBA is built only on the
	 * first onCreate and activity_create receives firstTime = true only once.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's _process_globals runs once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and outliving individual
	 * activity instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout; it stays null until afterFirstLayout, and
	 * onResume relies on that null to skip the resume event during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Set to true in _process_globals; _activity_resume resumes the ad view only while it is true.
 */
public static boolean _ctb_publicidad_activa = false;
/**
 * Number of levels; every _cta_nivel_ array below is allocated with this length, 22, so valid
 * level indexes are 0 to 21.
 */
public static int _ctn_niveles = 0;
/**
 * Indexed by level, from 0 up to _ctn_niveles - 1; the other _cta_nivel_ arrays use the same
 * index.
 */
public static String[] _cta_nivel_nivel = null;
public static anywheresoftware.b4a.objects.collections.List[] _cta_nivel_preguntas = null;
public static anywheresoftware.b4a.objects.collections.List[] _cta_nivel_respuestas = null;
public static anywheresoftware.b4a.objects.collections.List[] _cta_nivel_solucionados = null;
public static anywheresoftware.b4a.objects.collections.List[] _cta_nivel_hints = null;
/**
 * Scratch reference in _process_globals: each new List is stored in _cta_nivel_preguntas before
 * the variable is pointed at the next one.
 */
public static anywheresoftware.b4a.objects.collections.List _questionlist = null;
public static int _currentlevel = 0;
public static int _lastclicked = 0;
public static String _cta_menu = "";
public static int _ctn_porc_aciertos_paso_nivel = 0;
public static String _cta_titulo = "";
public static String _cta_compras = "";
public static String _cta_menu_compras = "";
/**
 * Height reserved under the center panel, taken from the value _addadbanner returns;
 * _layoutcenterpanel subtracts it from the screen height.
 */
public static int _bottominset = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ad view recreated by _globals, paused in _activity_pause and resumed in _activity_resume.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsuperior = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonedas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicono = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghints = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmonedas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcentro = null;
public bribeno.QuizLigaBBVA20142015.comprarhints _comprarhints = null;
public bribeno.QuizLigaBBVA20142015.niveles _niveles = null;
public bribeno.QuizLigaBBVA20142015.reiniciarnivel _reiniciarnivel = null;
public bribeno.QuizLigaBBVA20142015.nivel _nivel = null;
public bribeno.QuizLigaBBVA20142015.imagen _imagen = null;
public bribeno.QuizLigaBBVA20142015.otrosjuegos _otrosjuegos = null;
public bribeno.QuizLigaBBVA20142015.pistaslibres _pistaslibres = null;
public bribeno.QuizLigaBBVA20142015.mdlgeneral _mdlgeneral = null;

 /**
  * Creates the process dispatcher on the first launch, otherwise finishes a lingering paused
  * instance, then shows an empty fullscreen BALayout and defers all event setup to WaitForLayout,
  * because event subs need real view sizes.
  */
 @Override
	 public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         if (isFirst) {
			 processBA = new BA(this.getApplicationContext(), null, null, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.main");
			 processBA.loadHtSubs(this.getClass());
			 BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		 }
         else if (main.previousOne != null) {
			 Activity p = main.previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (main).");
				 p.finish();
			 }
		 }
         // full screen without title bar
         getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
         getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
         mostCurrent = this;
		 // Clears any activity BA from an earlier instance; afterFirstLayout installs the new one.
		 processBA.sharedProcessBA.activityBA = null;
		 layout = new BALayout(this);
		 setContentView(layout);
		 // Reset so WaitForLayout polls again for this new instance, even after a recreate.
		 afterFirstLayout = false;
		 BA.handler.postDelayed(new WaitForLayout(), 5);
	}
    /**
     * Called by the runtime while activity_create runs; the list is only turned into real menu
     * items in onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	/**
	 * Builds the Android menu from menuItems; each item's click is routed to the
	 * "<eventName>_click" sub, with the event name lowercased using BA.cul.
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
            // setShowAsAction exists only from API 11, so it is called by reflection; argument 1
            // is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items go in the action bar when
            // there is space.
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
     * Forwards focus changes only when an activity_windowfocuschanged sub exists, so there is no
     * dispatch cost otherwise.
     */
    @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercased event name so a click raises "<name>_click" with the item title as
	 * sender, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener{
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Lazily cached results of subExists, looked up on the first key event and reused for later
	 * ones.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Offers key presses to activity_keypress when that sub exists. On API 18 and later, Back is
	 * posted to run after this call and is reported as consumed at once; other keys run now and
	 * fall back to the default handling when not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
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
	 * Runs the activity_keypress sub: a null or true result consumes the key; false on Back
	 * finishes the activity itself, and false on any other key returns false so onKeyDown passes
	 * it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
     * Same contract as key down: a null or true result from activity_keyup consumes the key, false
     * lets Android handle it.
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
	/**
	 * Stores the new intent so that later getIntent calls see it and not the one the activity was
	 * started with.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Does nothing when _activity is null, that is before afterFirstLayout has run. Otherwise it
     * dismisses open message boxes, raises activity_pause with whether the user is finishing,
     * marks the process paused and releases mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so that onCreate of its replacement can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

    /**
     * Posted by onResume; it holds the activity weakly and raises activity_resume only if that
     * activity is still mostCurrent when the message runs, so a stale resume after a quick pause
     * is dropped.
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
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Forgets the previous-instance reference so a destroyed activity is not finished again.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Restores mostCurrent and posts the resume event for later resumes. During the first creation
     * activityBA is still null and afterFirstLayout raises activity_resume itself, so resume is
     * not raised twice.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}

	/**
	 * Hands results of activities started through the runtime back to processBA, which routes them
	 * to the waiting caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width, then pins the
	 * layout params to the measured size and runs afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing height and width in pixels keeps PerXToCurrent and PerYToCurrent, used by the
			// layout subs, based on the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper must exist before globals are created, process
	 * globals run before activity globals, and activity_create is raised before activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bribeno.QuizLigaBBVA20142015", "bribeno.QuizLigaBBVA20142015.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode branch: the runtime receives the CREATE event with the dispatchers, wrapper
        // and density before the normal event sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bribeno.QuizLigaBBVA20142015.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that event sees firstTime = true on the first
		// launch only.
		isFirst = false;
		// activity_create may have replaced this instance, for example by starting another
		// activity; in that case the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Requests a menu rebuild on API 11 and later so items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}


/**
 * Runs _process_globals for main and each listed module in this fixed order, only once thanks to
 * processGlobalsRun; a checked exception from any of them is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
				main._process_globals();
		comprarhints._process_globals();
		niveles._process_globals();
		reiniciarnivel._process_globals();
		nivel._process_globals();
		imagen._process_globals();
		otrosjuegos._process_globals();
		pistaslibres._process_globals();
		mdlgeneral._process_globals();
        }
    }catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Raises the globals event on processBA so this instance's view wrappers are created fresh before
 * the layout is loaded.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * True when main or any of the listed activity classes has a non-null mostCurrent, that is, one of
 * them is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
    vis = vis | (main.mostCurrent != null);
vis = vis | (comprarhints.mostCurrent != null);
vis = vis | (niveles.mostCurrent != null);
vis = vis | (reiniciarnivel.mostCurrent != null);
vis = vis | (nivel.mostCurrent != null);
vis = vis | (imagen.mostCurrent != null);
vis = vis | (otrosjuegos.mostCurrent != null);
vis = vis | (pistaslibres.mostCurrent != null);
return vis;}

/**
 * Builds the screen. _bottominset must be set by the banner before _layoutcenterpanel uses it, and
 * the header must be laid out first because the center panel's top and height depend on the header
 * height.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_bottominset = mostCurrent._mdlgeneral._addadbanner(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._ad);
// Saved parameters are loaded only on the first launch in this process; later recreations keep the
// values already in memory.
if (_firsttime) { 
mostCurrent._mdlgeneral._loadparameters(mostCurrent.activityBA);
 };
_layoutheaderpanel();
_layoutcenterpanel();
// Clears any views the center panel already holds before the level panels are added.
mostCurrent._pnlcentro.RemoveAllViews();
_loadlevelpanels();
return "";
}
/**
 * Pauses the ad view whenever the activity pauses, whether or not the user closed it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ad.Pause();
return "";
}
/**
 * Refreshes both counters on every resume, so values changed in other activities show up when the
 * user returns.
 */
public static String  _activity_resume() throws Exception{
_updatecounters();
if (_ctb_publicidad_activa) { 
mostCurrent._ad.Resume();};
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
 * Handler for the globals event: creates empty wrappers for the ad view and header and center
 * views, and resets _bottominset to 0, before LoadLayout binds the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bottominset = (int) (0);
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
 * The hint and counter icons and labels in the header all open the ComprarHints activity.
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
 * Shared click handler for every level panel: the panel tag holds its loop index c from
 * _loadlevelpanels, so tapping the third panel passes 2 to _runmenuaction.
 */
public static String  _pnlnivel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_pnl.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Panel: "+BA.ObjectToString(_pnl.getTag()));
// The index goes through NumberToString and mdlgeneral's _parseinteger before it is used as a menu
// index.
_runmenuaction(mostCurrent._mdlgeneral._parseinteger(mostCurrent.activityBA,BA.NumberToString(_i)));
return "";
}
/**
 * Sets the process-wide constants once per process: the ad flag, level count, empty per-level
 * Lists for all four _cta_nivel_ List arrays, level names, question lists for all 22 levels and
 * the menu and purchase strings.
 */
public static String  _process_globals() throws Exception{
_ctb_publicidad_activa = false;
// The false assignment just above is always overridden here, so ads end up enabled.
_ctb_publicidad_activa = anywheresoftware.b4a.keywords.Common.True;
_ctn_niveles = (int) (22);
_cta_nivel_nivel = new String[_ctn_niveles];
java.util.Arrays.fill(_cta_nivel_nivel,"");
_cta_nivel_preguntas = new anywheresoftware.b4a.objects.collections.List[_ctn_niveles];
{
int d0 = _cta_nivel_preguntas.length;
for (int i0 = 0;i0 < d0;i0++) {
_cta_nivel_preguntas[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
_cta_nivel_respuestas = new anywheresoftware.b4a.objects.collections.List[_ctn_niveles];
{
int d0 = _cta_nivel_respuestas.length;
for (int i0 = 0;i0 < d0;i0++) {
_cta_nivel_respuestas[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
_cta_nivel_solucionados = new anywheresoftware.b4a.objects.collections.List[_ctn_niveles];
{
int d0 = _cta_nivel_solucionados.length;
for (int i0 = 0;i0 < d0;i0++) {
_cta_nivel_solucionados[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
_cta_nivel_hints = new anywheresoftware.b4a.objects.collections.List[_ctn_niveles];
{
int d0 = _cta_nivel_hints.length;
for (int i0 = 0;i0 < d0;i0++) {
_cta_nivel_hints[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
// each level gets its own question list
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (0)] = BA.__b(new byte[]{},752427);
_cta_nivel_preguntas[(int) (0)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (1)] = BA.__b(new byte[]{},821460);
_cta_nivel_preguntas[(int) (1)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (2)] = BA.__b(new byte[]{},429867);
_cta_nivel_preguntas[(int) (2)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (3)] = BA.__b(new byte[]{},532214);
_cta_nivel_preguntas[(int) (3)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (4)] = BA.__b(new byte[]{},659230);
_cta_nivel_preguntas[(int) (4)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (5)] = BA.__b(new byte[]{},274154);
_cta_nivel_preguntas[(int) (5)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (6)] = BA.__b(new byte[]{},538675);
_cta_nivel_preguntas[(int) (6)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (7)] = BA.__b(new byte[]{},391509);
_cta_nivel_preguntas[(int) (7)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (8)] = BA.__b(new byte[]{},145441);
_cta_nivel_preguntas[(int) (8)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (9)] = BA.__b(new byte[]{},418868);
_cta_nivel_preguntas[(int) (9)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (10)] = BA.__b(new byte[]{},893367);
_cta_nivel_preguntas[(int) (10)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (11)] = BA.__b(new byte[]{},934559);
_cta_nivel_preguntas[(int) (11)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (12)] = BA.__b(new byte[]{},944550);
_cta_nivel_preguntas[(int) (12)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (13)] = BA.__b(new byte[]{},112943);
_cta_nivel_preguntas[(int) (13)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (14)] = BA.__b(new byte[]{},122505);
_cta_nivel_preguntas[(int) (14)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (15)] = BA.__b(new byte[]{},577030);
_cta_nivel_preguntas[(int) (15)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (16)] = BA.__b(new byte[]{},431269);
_cta_nivel_preguntas[(int) (16)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (17)] = BA.__b(new byte[]{},45590);
_cta_nivel_preguntas[(int) (17)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (18)] = BA.__b(new byte[]{},983035);
_cta_nivel_preguntas[(int) (18)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (19)] = BA.__b(new byte[]{},228254);
_cta_nivel_preguntas[(int) (19)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (20)] = BA.__b(new byte[]{},359829);
_cta_nivel_preguntas[(int) (20)] = _questionlist;
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_questionlist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_cta_nivel_nivel[(int) (21)] = BA.__b(new byte[]{},413896);
_cta_nivel_preguntas[(int) (21)] = _questionlist;
// Both indexes start at level 0.
_currentlevel = (int) (0);
_lastclicked = (int) (0);
_cta_menu = BA.__b(new byte[]{},352618);
_ctn_porc_aciertos_paso_nivel = (int) (50);
_cta_titulo = BA.__b(new byte[]{},923575);
_cta_compras = BA.__b(new byte[]{},538926);
// _cta_menu_compras is assembled from fixed pieces with _cta_compras inserted between each pair.
_cta_menu_compras = BA.__b(new byte[]{},27497)+_cta_compras+BA.__b(new byte[]{},113164)+_cta_compras+BA.__b(new byte[]{},520942)+_cta_compras+BA.__b(new byte[]{},963832)+_cta_compras+BA.__b(new byte[]{},444065)+_cta_compras+BA.__b(new byte[]{},390222);
return "";
}
/**
 * Lays out the header in pixels relative to the screen. Example at density 3 on a 1080 x 1920
 * screen: the header is 192 high; the icon is 162 square at (15, 15); margenx = 15 + 162 + 30 =
 * 207; the title is 1080 - 2 * 207 = 666 wide and centered.
 */
public static String  _layoutheaderpanel() throws Exception{
int _margenx = 0;
int _lado = 0;
mostCurrent._pnlsuperior.setTop((int) (0));
mostCurrent._pnlsuperior.setLeft((int) (0));
mostCurrent._pnlsuperior.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsuperior.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlsuperior.getObject())),"fondocabecera");
mostCurrent._imgicono.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imgicono.setWidth((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgicono.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgicono.getObject())),"icono");
// The title starts 10dip to the right of the icon, and subtracting margenx on both sides leaves
// the same margin on the right.
_margenx = (int) (mostCurrent._imgicono.getLeft()+mostCurrent._imgicono.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setLeft(_margenx);
mostCurrent._imgtitulo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imgtitulo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_margenx*2)));
mostCurrent._imgtitulo.setHeight((int) (mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgtitulo.getObject())),"titulo");
// hints and coins icons are stacked at the right edge, each half the header height
_lado = (int) ((mostCurrent._pnlsuperior.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2);
// Continuing the example: lado = (192 - 18) / 2 = 87, so both icons are 87 square at x = 993, with
// the first icon at y = 6 and the second at y = 6 + 87 + 6 = 99.
mostCurrent._imghints.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imghints.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._imghints.setWidth(_lado);
mostCurrent._imghints.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imghints.getObject())),"hints");
// Each label is 200dip wide and ends 4dip before its icon; in the example it starts at 993 - 612 =
// 381 and ends at 981, with right-aligned text.
mostCurrent._lblhints.setLeft((int) (mostCurrent._imghints.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204))));
mostCurrent._lblhints.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._lblhints.setTextSize((float) (20));
mostCurrent._lblhints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblhints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblhints.setHeight(mostCurrent._lblhints.WRAP_CONTENT);
mostCurrent._lblhints.setTop((int) (mostCurrent._imghints.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmonedas.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lado));
mostCurrent._imgmonedas.setTop((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_lado+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._imgmonedas.setWidth(_lado);
mostCurrent._imgmonedas.setHeight(_lado);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgmonedas.getObject())),"monedas");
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
 * Writes both counters from mdlgeneral with at least one integer digit, no decimals and grouping
 * on, so a count of 1234 shows as 1,234 using the locale's separator.
 */
public static String  _updatecounters() throws Exception{
mostCurrent._lblhints.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_hints,(int) (1),(int) (0),(int) (0),true));
mostCurrent._lblmonedas.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mdlgeneral._l_numero_monedas,(int) (1),(int) (0),(int) (0),true));
return "";
}
/**
 * Adds a scroll view that fills the center panel and places one panel per % entry of _cta_menu,
 * each tagged with its index and raising pnlNivel events. The panels keep a 1000 x 300 aspect
 * ratio scaled by 0.40.
 */
public static String  _loadlevelpanels() throws Exception{
String[] _levels = null;
int _imgw = 0;
int _imgh = 0;
int _panelw = 0;
int _panh = 0;
int _nf = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String[] _elements = null;
int _c = 0;
_levels = new String[(int) (0)];
java.util.Arrays.fill(_levels,"");
_elements = new String[(int) (0)];
java.util.Arrays.fill(_elements,"");
_imgw = (int) (1000);
_imgh = (int) (300);
// Example at density 3 on a 1080 px wide screen: panelw = 1080 - 180 = 900 and panh = 900 * 300 /
// 1000 * 0.40 = 108.
_panelw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_panh = (int) ((_panelw*_imgh/(double)_imgw)*.40);
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scroll.Initialize(mostCurrent.activityBA,mostCurrent._pnlcentro.getHeight());
mostCurrent._pnlcentro.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),mostCurrent._pnlcentro.getWidth(),mostCurrent._pnlcentro.getHeight());
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_scroll.getPanel().getObject())),"fondo");
// background images "fondo1".."fondo4" are used in turn
_nf = (int) (1);
_levels = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_cta_menu);
{
final int step32 = 1;
final int limit32 = (int) (_levels.length-1);
_c = (int) (0) ;
for (;_c <= limit32 ;_c = _c + step32 ) {
anywheresoftware.b4a.keywords.Common.Log("Cargando panel inicial "+BA.NumberToString(_c));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pnlNivel");
_pan.setTag((Object)(_c));
// Panels are 30dip from the left, and panel c sits at 30dip + (30dip + panh) * c; in the example
// panel 2 has its top at 90 + (90 + 108) * 2 = 486.
_scroll.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_panh)*_c),_panelw,_panh);
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject())),"fondo"+BA.NumberToString(_nf));
_nf = (int) (_nf+1);
// nf cycles 1, 2, 3, 4 and then back to 1, so panels 0 and 4 share the same background.
if ((_nf==5)) { 
_nf = (int) (1);};
// Field 0 of the entry is the text laid out as letter tiles centered at the top of the panel.
_elements = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_levels[_c]);
mostCurrent._mdlgeneral._layoutlettertiles(mostCurrent.activityBA,_elements[(int) (0)],_pan,_pan.getWidth()/(double)2,15,1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,(int) (0));
 }
};
anywheresoftware.b4a.keywords.Common.Log("Paneles iniciales cargados");
// The inner panel is at least as tall as the scroll view and extends 15dip below the last panel,
// so the final panel can be scrolled fully into view.
_scroll.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_pan.getTop()+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scroll.getHeight())));
return "";
}
/**
 * Places the center panel directly under the header, full width, with a height equal to the screen
 * minus the header and _bottominset; for example 1920 - 192 - 150 = 1578 if the banner reserves
 * 150.
 */
public static String  _layoutcenterpanel() throws Exception{
mostCurrent._pnlcentro.setLeft((int) (0));
mostCurrent._pnlcentro.setTop((int) (mostCurrent._pnlsuperior.getHeight()+0));
mostCurrent._pnlcentro.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bottominset-mostCurrent._pnlsuperior.getHeight()));
mostCurrent._pnlcentro.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mdlgeneral._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlcentro.getObject())),"fondo");
return "";
}
/**
 * Splits _cta_menu again and picks entry _i, so _i must be a valid index into the % entries; field
 * 1 chooses the action and, for case 0, field 2 names the activity to start.
 */
public static String  _runmenuaction(int _i) throws Exception{
String[] _levels = null;
String[] _elements = null;
int _result = 0;
_levels = new String[(int) (0)];
java.util.Arrays.fill(_levels,"");
_elements = new String[(int) (0)];
java.util.Arrays.fill(_elements,"");
_levels = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_cta_menu);
_elements = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_levels[_i]);
// second field is the action type: 1 = open activity, 2 = reset game, 3 = exit
switch (BA.switchObjectToInt(_elements[(int) (1)],BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_elements[(int) (2)]));
 break; }
case 1: {
// Msgbox2 waits for the user's answer; only the positive button resets the game.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("¿Borrar respuestas de todo el juego? No pierde las ayudas.",_cta_titulo,"Si","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"msgboxQuestion.png").getObject()),mostCurrent.activityBA);
if ((_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
// Saved parameters are deleted first and then loaded again through the same _loadparameters call
// that _activity_create makes on the first launch.
mostCurrent._mdlgeneral._deleteparameters(mostCurrent.activityBA);
mostCurrent._mdlgeneral._loadparameters(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox("Juego reiniciado",_cta_titulo,mostCurrent.activityBA);
 };
 break; }
case 2: {
// Finishing main closes this screen, and activity_pause is raised with userClosed true.
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
}
