// Stand-in for the runtime's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(BA ba) {
		return new ImageView(ba.context);
	}
}
