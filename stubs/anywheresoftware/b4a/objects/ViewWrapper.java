// Stand-in for the runtime's ViewWrapper: position, size and look of one view, and its click
// event "<eventname>_click".
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

	protected T createView(BA ba) {
		throw new UnsupportedOperationException();
	}

	public void Initialize(final BA ba, String eventName) {
		setObject(createView(ba));
		listen(ba, getObject(), eventName);
	}

	/** Raises "<eventname>_click" on a tap, unless the event name is empty. */
	public static void listen(final BA ba, View view, String eventName) {
		if (eventName.length() == 0)
			return;
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// Only a click listener is set here, so no "_longclick" event is ever raised, while views
		// in the runtime also raise one on a long press.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, event);
			}
		});
	}

	private ViewGroup.LayoutParams params() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, WRAP_CONTENT, WRAP_CONTENT));
		return getObject().getLayoutParams();
	}

	/** Only a child of an absolute panel has a left and top of its own. */
	private BALayout.LayoutParams position() {
		ViewGroup.LayoutParams lp = params();
		return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), lp.width, lp.height);
	}

	public int getLeft() {
		return position().left;
	}

	public void setLeft(int left) {
		position().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().top;
	}

	public void setTop(int top) {
		position().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
