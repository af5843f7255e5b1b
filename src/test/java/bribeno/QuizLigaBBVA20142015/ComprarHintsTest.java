/*
 * Opens the purchase screen from the hints counter on the main screen and buys its single ten-hint
 * entry twice. The first purchase is not paid and leaves the five starting hints unchanged on
 * screen and in saved state. The second is made after the billing stub is set to paid and raises
 * both to fifteen.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Test;

public class ComprarHintsTest extends ScreenTestBase {
	@Test(timeout = 60000)
	public void anUnpaidPurchaseChangesNothingAndAPaidOneAddsTheHints() throws Exception {
		main._cta_menu_compras = "Diez hints#4#hints_10#10";
		main start = open(main.class);
		start._lblhints.getObject().performClick();
		comprarhints screen = follow(start, comprarhints.class);
		assertEquals("diez hints", tiles(panels(screen._pnlcentro).get(0)));

		// The dialog reply is queued before the tap that raises the dialog, so this order is
		// needed.
		answer(DialogInterface.BUTTON_POSITIVE);
		panels(screen._pnlcentro).get(0).performClick();
		assertEquals("No se ha realizado la compra", lastMessage());
		assertEquals("5", text(screen._lblhints));
		assertEquals(5, Double.parseDouble(saved("Hints")), 0);

		billing.Billing.setPaidForTest(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		panels(screen._pnlcentro).get(0).performClick();
		assertEquals("15", text(screen._lblhints));
		assertEquals(15, Double.parseDouble(saved("Hints")), 0);
	}
}
