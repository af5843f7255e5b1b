/*
 * Drives the free-hints screen, whose menu comes from _cta_menu. Its entries open the levels list,
 * clear the solved state after two confirmations, open a store page, close the screen and play a
 * video. The video gives two hints only when it stayed open more than seven seconds. openFreeHints
 * sets up one level and the five-entry menu, and tap clicks an entry by its position.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PistasLibresTest extends ScreenTestBase {
	static pistaslibres openFreeHints() throws Exception {
		level(0, "uno", "textoguion");
		// Entries split on '%' and fields on '#'; the taps below address them by index, from 0 for
		// Niveles to 4 for Video.
		pistaslibres._cta_menu = "Niveles#1#Niveles%Borrar#2#x%Salir#3#x%Tienda#5#com.example.juego%Video#6#x";
		return open(pistaslibres.class);
	}

	static void tap(pistaslibres screen, int entry) {
		panels(screen._pnlcentro).get(entry).performClick();
	}

	@Test(timeout = 60000)
	public void theMenuOpensResetsClosesAndOpensTheStorePage() throws Exception {
		pistaslibres screen = openFreeHints();
		tap(screen, 0);
		follow(screen, niveles.class);
		comeBack(screen);
		// Coming back from niveles must not build the list again: the panel still holds its single
		// child.
		assertEquals(1, screen._pnlcentro.getObject().getChildCount());

		// Question 0 is marked solved and saved, so the reset can be seen both in memory and in
		// the file.
		main._cta_nivel_solucionados[0].Set(0, "S");
		mdlgeneral._saveparameters(null);
		// Queued before the tap because the message box blocks inside performClick: one answer for
		// the confirmation, one for the box whose message is checked next.
		answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
		tap(screen, 1);
		assertEquals("Juego reiniciado", lastMessage());
		assertEquals("N", main._cta_nivel_solucionados[0].Get(0));
		assertEquals("N", saved("Nivel0-Solucionado0"));

		tap(screen, 3);
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.juego", store.getDataString());

		tap(screen, 2);
		assertTrue(screen.isFinishing());
	}

	@Test(timeout = 60000)
	public void watchingTheVideoForMoreThanSevenSecondsGivesTwoHints() throws Exception {
		pistaslibres screen = openFreeHints();
		tap(screen, 4);
		Dialog video = ShadowDialog.getLatestDialog();
		assertTrue(video.isShowing());
		// Moves the time the ad was shown 8 s into the past, so closing it now counts as watched
		// for more than seven seconds.
		pistaslibres._lastadshowntime -= 8000;
		answer(DialogInterface.BUTTON_POSITIVE);
		video.dismiss();
		idle();
		assertEquals("¡Tienes dos Hints!", lastMessage());
		// 5 hints at start plus the two given makes 7, on the label and in the saved file.
		assertEquals("7", text(screen._lblhints));
		assertEquals(7, Double.parseDouble(saved("Hints")), 0);
	}

	@Test(timeout = 60000)
	public void closingTheVideoSoonerGivesNothingAndNoVideoSaysSo() throws Exception {
		pistaslibres screen = openFreeHints();
		tap(screen, 4);
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals("5", text(screen._lblhints));

		// With Status at 0, the tap is expected to show the could-not-load message instead of the
		// video.
		screen._interstitialad.Status = 0;
		answer(DialogInterface.BUTTON_POSITIVE);
		tap(screen, 4);
		assertEquals("No se ha podido cargar el vídeo, pruebe más tarde", lastMessage());
	}
}
