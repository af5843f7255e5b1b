/*
 * Tests the main screen built from a menu string. A first start shows the default counters, writes
 * parametros.txt, adds one panel per menu entry and shows the banner. The menu entries open
 * niveles and close the screen. The reset entry asks before it acts, clears the solved marks in
 * memory and on disk, and keeps the hints.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import java.io.File;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

public class MainScreenTest extends ScreenTestBase {
	/**
	 * The three '%'-separated entries give three panels. The tests use the first to open niveles,
	 * the second to reset and the third to exit.
	 */
	static final String MENU = "Jugar#1#Niveles%Borrar#2#x%Salir#3#x";

	@Test
	public void firstStartShowsDefaultCountersAMenuPanelPerEntryAndTheBanner() {
		main._cta_menu = MENU;
		main screen = open(main.class);
		assertEquals("5", text(screen._lblhints));
		assertEquals("0", text(screen._lblmonedas));
		assertTrue(new File(Common.File.getDirDefaultExternal(), "parametros.txt").exists());
		assertEquals(3, panels(screen._pnlcentro).size());
		assertEquals("jugar", tiles(panels(screen._pnlcentro).get(0)));
		assertEquals("salir", tiles(panels(screen._pnlcentro).get(2)));
		assertTrue(screen._ad.getObject().isShown());
	}

	@Test
	public void menuOpensTheNamedScreenAndExitCloses() {
		main._cta_menu = MENU;
		main screen = open(main.class);
		panels(screen._pnlcentro).get(0).performClick();
		follow(screen, niveles.class);
		panels(screen._pnlcentro).get(2).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test(timeout = 60000)
	public void resetAsksAndOnSiDeletesTheAnswersButKeepsTheHints() throws Exception {
		main._cta_menu = MENU;
		level(0, "uno", "fondocabecera");
		main screen = open(main.class);
		main._cta_nivel_solucionados[0].Set(0, "S");
		mdlgeneral._l_numero_hints = 7;
		// Saving now puts the "S" and the 7 hints on disk, so the checks after each dialog reply
		// read what the reset did or did not change.
		mdlgeneral._saveparameters(null);

		// Answering no to the confirmation must leave the saved solved mark as "S".
		answer(DialogInterface.BUTTON_NEGATIVE);
		panels(screen._pnlcentro).get(1).performClick();
		assertEquals("S", saved("Nivel0-Solucionado0"));
		assertEquals("¿Borrar respuestas de todo el juego? No pierde las ayudas.", lastMessage());

		// Two replies are queued: one for the confirmation and one for the second dialog, which
		// shows "Juego reiniciado".
		answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
		panels(screen._pnlcentro).get(1).performClick();
		assertEquals("Juego reiniciado", lastMessage());
		assertEquals("N", main._cta_nivel_solucionados[0].Get(0));
		assertEquals("N", saved("Nivel0-Solucionado0"));
		assertEquals(7, Double.parseDouble(saved("Hints")), 0);
		// A reset starts no other screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
