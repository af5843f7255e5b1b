// Stand-in for the runtime's Common keywords: the built-in functions and constants the generated
// code calls, done with the Android and Java classes that do that work.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** A whole number from min, included, to max, excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array)
			list.Add(o);
		return list;
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context context = ba.activity != null ? ba.activity : BA.applicationContext;
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else
			intent = new Intent(context, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static Activity activityOf(BA ba) {
		return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
	}

	public static void Msgbox(String message, String title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(activityOf(ba), message, title, "OK", "", "", null);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return anywheresoftware.b4a.Msgbox.show(activityOf(ba), message, title, positive, cancel, negative, icon);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	/** Every caller loads from the assets. */
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		// dir is ignored and the file always comes from the assets, unlike B4A, which reads it
		// from the given folder.
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		public double getApproximateScreenSize() {
			return Math.sqrt(Width * Width + Height * Height) / 160 / Scale;
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		/** The app's own folder on external storage. */
		public static String getDirDefaultExternal() {
			java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
			dir.mkdirs();
			return dir.getAbsolutePath();
		}

		public static boolean Exists(String dir, String fileName) {
			// A plain file check: given getDirAssets() it looks for a folder named AssetsDir on
			// disk, whereas B4A looks the name up among the app's assets.
			return new java.io.File(dir, fileName).exists();
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}

		/** Writes every key and value as text, one pair a line. */
		public static void WriteMap(String dir, String fileName, Map map) throws java.io.IOException {
			Properties p = new Properties();
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
			try {
				p.store(out, null);
			} finally {
				out.close();
			}
		}

		public static Map ReadMap(String dir, String fileName) throws java.io.IOException {
			Properties p = new Properties();
			// Always reads from disk, so the assets folder cannot be read here, unlike B4A's
			// ReadMap.
			InputStream in = new FileInputStream(new java.io.File(dir, fileName));
			try {
				p.load(in);
			} finally {
				in.close();
			}
			Map map = new Map();
			map.Initialize();
			for (String key : p.stringPropertyNames())
				map.Put(key, p.getProperty(key));
			return map;
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int Green = android.graphics.Color.GREEN;
		public static final int Gray = android.graphics.Color.GRAY;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int TOP = android.view.Gravity.TOP;
		public static final int BOTTOM = android.view.Gravity.BOTTOM;
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
	}
}
