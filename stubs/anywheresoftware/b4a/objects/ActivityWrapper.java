// Stand-in for the runtime's ActivityWrapper: the activity's own panel. LoadLayout inflates a
// layout into it and binds each view with an id to the activity's field "_<id>".
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/**
	 * Finds the layout as an Android layout resource by its lowercased name and returns nothing,
	 * unlike B4A, which reads a designer .bal file.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", BA.packageName);
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		bind(ba, getObject());
	}

	private static void bind(BA ba, ViewGroup parent) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getId() != View.NO_ID) {
				String name = ba.context.getResources().getResourceEntryName(v.getId());
				((AbsObjectWrapper<?>) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(v);
				if (ba.subExists(name + "_click"))
					listen(ba, v, name);
			}
			if (v instanceof ViewGroup)
				bind(ba, (ViewGroup) v);
		}
	}

	public void Finish() {
		ba.activity.finish();
	}
}
