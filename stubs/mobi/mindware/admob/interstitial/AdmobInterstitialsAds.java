// Stand-in for the video (interstitial) ad library: a plain full-screen placeholder, with no
// network. LoadAd marks it loaded; Show opens it, and closing it raises "<eventname>_adclosed".
package mobi.mindware.admob.interstitial;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public static final int STATUS_NOT_LOADED = 0;
	public static final int STATUS_LOADED = 2;
	public int Status = STATUS_NOT_LOADED;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		// adUnitId is ignored; the real library loads ads for it.
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void LoadAd(BA ba) {
		// Always succeeds, within the call; a real ad load ends later and may fail.
		Status = STATUS_LOADED;
		ba.raiseEvent(this, eventName + "_adloaded");
	}

	public void Show(final BA ba) {
		final Dialog ad = new Dialog(ba.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(ba.context);
		placeholder.setText("Vídeo (toque para cerrar)");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setOnClickListener(v -> ad.dismiss());
		ad.setContentView(placeholder);
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				Status = STATUS_NOT_LOADED;
				ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adclosed");
			}
		});
		ba.raiseEvent(this, eventName + "_adopened");
		ad.show();
	}
}
