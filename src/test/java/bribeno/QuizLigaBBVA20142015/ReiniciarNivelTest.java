/*
 * Checks the reset-level screen, whose row spells the level name and its solved count. A negative
 * answer to the confirmation leaves answers and the saved file untouched. A positive one blanks
 * answers and hints to 36 underscores, marks the question unsolved, saves and redraws the count.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.ViewGroup;

import org.junit.Test;

public class ReiniciarNivelTest extends ScreenTestBase {
	@Test(timeout = 60000)
	public void siBlanksTheLevelAndNoLeavesIt() throws Exception {
		level(0, "uno", "textoguion", "flechaizq");
		// Keeps the 36-character length: the first 7 blanks become '____ion', as 'textoguion' is
		// the question whose answer is ion.
		String answered = "____ion" + main._cta_nivel_respuestas[0].Get(0).toString().substring(7);
		main._cta_nivel_respuestas[0].Set(0, answered);
		main._cta_nivel_solucionados[0].Set(0, "S");
		// One hint letter, 'o' at index 5, so that the reset can be seen to blank the hints too.
		main._cta_nivel_hints[0].Set(0, "_____o" + answered.substring(6));
		mdlgeneral._saveparameters(null);
		reiniciarnivel screen = open(reiniciarnivel.class);
		ViewGroup first = panels(screen._pnlcentro).get(0);
		// 'uno', then '1 de 2': one of the level's two questions is solved.
		assertEquals("uno1 de 2", tiles(first));

		answer(DialogInterface.BUTTON_NEGATIVE);
		first.performClick();
		assertEquals("¿Borrar respuestas del nivel indicado?", lastMessage());
		assertEquals("S", main._cta_nivel_solucionados[0].Get(0));
		assertEquals(answered, saved("Nivel0-Respuesta0"));

		// One answer for the confirmation, one for the 'Nivel reiniciado' box.
		answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
		first.performClick();
		assertEquals("Nivel reiniciado", lastMessage());
		String blank = mdlgeneral._repeatstring(null, 36, "_");
		assertEquals(blank, main._cta_nivel_respuestas[0].Get(0));
		assertEquals("N", main._cta_nivel_solucionados[0].Get(0));
		assertEquals(blank, main._cta_nivel_hints[0].Get(0));
		assertEquals(blank, saved("Nivel0-Respuesta0"));
		assertEquals("N", saved("Nivel0-Solucionado0"));
		assertEquals(blank, saved("Nivel0-Hints0"));
		assertEquals("uno0 de 2", tiles(panels(screen._pnlcentro).get(0)));
	}
}
