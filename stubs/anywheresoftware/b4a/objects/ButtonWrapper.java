// Stand-in for the runtime's ButtonWrapper.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	@Override
	protected Button createView(BA ba) {
		return new Button(ba.context);
	}
}
