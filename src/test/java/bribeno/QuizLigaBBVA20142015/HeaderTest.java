/*
 * Checks that on every screen in SCREENS except comprarhints, tapping either counter label or
 * either icon starts comprarhints. It reads the four widgets by reflection, so each screen class
 * needs public fields with exactly these names, each wrapping a View.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import anywheresoftware.b4a.objects.ViewWrapper;

public class HeaderTest extends ScreenTestBase {
	@Test
	public void theCountersAndTheirIconsOpenComprarHintsOnEveryScreen() throws Exception {
		level(0, "uno", "textoguion");
		for (Class<?> type : SCREENS) {
			if (type == comprarhints.class)
				continue;
			Activity screen = open(type.asSubclass(Activity.class));
			for (String name : new String[] {"_imghints", "_imgmonedas", "_lblhints", "_lblmonedas"}) {
				((View) ((ViewWrapper<?>) type.getField(name).get(screen)).getObject()).performClick();
				Intent next = shadowOf(screen).getNextStartedActivity();
				// The message joins the screen and field names so a failure shows which of the
				// pairs broke.
				assertEquals(type.getSimpleName() + name, comprarhints.class.getName(), next.getComponent().getClassName());
			}
		}
	}
}
