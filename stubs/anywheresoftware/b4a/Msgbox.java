// Stand-in for the runtime's modal message box: shows a dialog and runs the main thread's
// messages until the dialog is answered, so the caller gets the answer as a return value.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing = false;
	private static AlertDialog visible;

	public static int show(Context context, String message, String title, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = {Common.DialogResponse.CANCEL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(true);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(context.getResources(), icon));
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		AlertDialog outer = visible;
		visible = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!done[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				if (m.getTarget() != null)
					m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			visible = outer;
		}
		return result[0];
	}

	public static void dismiss(boolean closeAll) {
		if (visible != null && visible.isShowing()) {
			isDismissing = true;
			visible.dismiss();
		}
	}
}
