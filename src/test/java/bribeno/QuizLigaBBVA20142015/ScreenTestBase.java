/*
 * Gives the screen tests a fresh app and the means to work it. install deletes parametros.txt and
 * calls newProcess, so no saved file or static state carries over from an earlier test. A test
 * then sets up levels and opens a screen. It queues dialog answers with answer before the tap that
 * shows a blocking message box, and reads results through panels, tiles, text, lastMessage and
 * saved.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Drives the screens as a user does: each test starts as a new process of the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
	/**
	 * Every activity class; each has a static isFirst flag that newProcess sets back to true.
	 */
	static final Class<?>[] SCREENS = {main.class, niveles.class, nivel.class, imagen.class, reiniciarnivel.class,
			pistaslibres.class, comprarhints.class, otrosjuegos.class};

	/** Each test starts on a new install: no saved file. */
	@Before
	public void install() throws Exception {
		// Needed first: getDirDefaultExternal reads BA.applicationContext.
		BA.applicationContext = RuntimeEnvironment.getApplication();
		new File(Common.File.getDirDefaultExternal(), "parametros.txt").delete();
		newProcess();
	}

	/** The app keeps its state in static fields; a new process starts them afresh. */
	static void newProcess() throws Exception {
		for (Class<?> screen : SCREENS) {
			Field first = screen.getDeclaredField("isFirst");
			first.setAccessible(true);
			first.setBoolean(null, true);
		}
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		main.initializeProcessGlobals();
		billing.Billing.setPaidForTest(false);
	}

	/**
	 * Gives level its name and questions, and the saved state that main's first start builds. A
	 * question's entry is also the name of its picture, so tests use pictures that the app ships:
	 * "textoguion" is the question whose answer is "ion".
	 */
	static void level(int level, String name, String... questions) throws Exception {
		main._cta_nivel_nivel[level] = name;
		main._cta_nivel_preguntas[level] = list(questions);
		mdlgeneral._loadparameters(null);
	}

	static anywheresoftware.b4a.objects.collections.List list(String... items) {
		return Common.ArrayToList(items);
	}

	static void idle() {
		// Runs the main looper's due tasks and advances its clock by 50 ms, enough for posted work
		// and short delays to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, null);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and visible; a
		// null intent is allowed.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Another screen comes over this one and goes: it pauses and resumes. */
	static void comeBack(Activity screen) {
		// Goes through Instrumentation, so the activity's own onPause and onResume run in that
		// order.
		new Instrumentation().callActivityOnPause(screen);
		new Instrumentation().callActivityOnResume(screen);
		idle();
	}

	/** Opens the screen that the last tap asked for, which must be the expected one. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails with a NullPointerException if the last tap started no activity, and with an
		// assertion error if it started another one.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return open(expected, intent);
	}

	/** Answers the next modal dialogs, in order, with the given buttons. */
	static void answer(final int... buttons) {
		// Answers are posted to the main looper rather than given now: Msgbox.show blocks the tap
		// while it pumps the main queue, and this runnable runs inside that pump.
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			int next = 0, waited = 0;
			AlertDialog last;

			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// d != last skips a box that was already answered but is still the latest;
				// isShowing skips one that has closed.
				if (d != null && d != last && d.isShowing()) {
					last = d;
					waited = 0;
					d.getButton(buttons[next++]).performClick();
				}
				// Counts passes without a new box; after 10000 such passes the test fails instead
				// of hanging.
				if (++waited > 10000)
					throw new AssertionError("no dialog to answer");
				// Re-posts until every button is used. With (POSITIVE, POSITIVE), the first box
				// gets POSITIVE and next becomes 1; the next new box gets POSITIVE and next
				// becomes 2, which stops it.
				if (next < buttons.length)
					handler.post(this);
			}
		});
	}

	static String lastMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String text(anywheresoftware.b4a.objects.LabelWrapper label) {
		return ((TextView) label.getObject()).getText().toString();
	}

	static ViewGroup centre(PanelWrapper pnlcentro) {
		// Two levels down: pnlcentro's first child, then that child's first child, which holds the
		// rows.
		return (ViewGroup) ((ViewGroup) pnlcentro.getObject().getChildAt(0)).getChildAt(0);
	}

	/** The panels of a scrolling list, in order: the absolute panels tagged with their index. */
	static ArrayList<ViewGroup> panels(PanelWrapper pnlcentro) {
		ArrayList<ViewGroup> found = new ArrayList<ViewGroup>();
		ViewGroup inner = centre(pnlcentro);
		// The tag's value is not compared, so rows come in child order, not tag order.
		for (int i = 0; i < inner.getChildCount(); i++)
			if (inner.getChildAt(i) instanceof BALayout && inner.getChildAt(i).getTag() instanceof Integer)
				found.add((ViewGroup) inner.getChildAt(i));
		return found;
	}

	/** The first view under parent that shows the named picture. */
	static View find(ViewGroup parent, String image) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			// Depth first: a view is checked before its children and the first match wins; null
			// when nothing shows the picture.
			if (imageName(v).equals(image))
				return v;
			View inner = v instanceof ViewGroup ? find((ViewGroup) v, image) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	static String saved(String key) throws Exception {
		// Reads the file as last saved, not main's tables; null for a key never written, and it
		// throws while no file exists.
		return (String) Common.File.ReadMap(Common.File.getDirDefaultExternal(), "parametros.txt").GetDefault(key, null);
	}

	static String imageName(View view) {
		Drawable d = view.getBackground();
		// 0 when there is no background; an id of 0 or less, meaning not built from a resource,
		// gives ''.
		int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
		return id <= 0 ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
	}

	/** The text that a row of letter tiles spells, a space where a "_" tile stands. */
	static String tiles(ViewGroup parent) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < parent.getChildCount(); i++) {
			String name = parent.getChildAt(i) instanceof ImageView ? imageName(parent.getChildAt(i)) : "";
			// Only pictures named texto* count: 'textoa' adds 'a' and 'texto_' a space; any other
			// view adds nothing.
			if (name.startsWith("texto"))
				s.append(name.equals("texto_") ? " " : name.substring(5));
		}
		return s.toString();
	}
}
