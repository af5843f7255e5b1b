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

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		// adUnitId, size and eventName are ignored; the real AdView uses them to request ads and
		// raise its events.
		TextView placeholder = new TextView(ba.context);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0x30, 0x30, 0x90));
		setObject(placeholder);
	}

	/** Shows the placeholder's ad: a word, as no ad can be fetched. */
	public void LoadAd() {
		((TextView) getObject()).setText("Anuncio");
	}

	/** A placeholder has no refresh to stop or start. */
	public void Pause() {
	}

	public void Resume() {
	}
}
