/*
 * Checks that the other-games screen builds an entry from _cta_menu, spells its title in lowercase
 * letter tiles with a space tile, and that tapping the entry starts an ACTION_VIEW intent for the
 * market page of the entry's last field.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class OtrosJuegosTest extends ScreenTestBase {
	@Test
	public void aGameOpensItsStorePage() {
		otrosjuegos._cta_menu = "Otro juego#5#com.example.otro";
		otrosjuegos screen = open(otrosjuegos.class);
		assertEquals("otro juego", tiles(panels(screen._pnlcentro).get(0)));
		panels(screen._pnlcentro).get(0).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.otro", store.getDataString());
	}
}
