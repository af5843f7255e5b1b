// Stand-in for the banner ad library: a plain placeholder view, with no network.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	public static final String SIZE_IAB_MRECT = "300x250";
	private boolean paused;

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		TextView placeholder = new TextView(ba.context);
		placeholder.setText("Anuncio");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0x30, 0x30, 0x90));
		setObject(placeholder);
	}

	public void LoadAd() {
		getObject().invalidate();
	}

	public void Pause() {
		paused = true;
	}

	public void Resume() {
		paused = false;
	}
}
