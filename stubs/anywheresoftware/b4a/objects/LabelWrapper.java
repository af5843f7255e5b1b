// Stand-in for the runtime's LabelWrapper: a text view.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView createView(BA ba) {
		return new TextView(ba.context);
	}

	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
