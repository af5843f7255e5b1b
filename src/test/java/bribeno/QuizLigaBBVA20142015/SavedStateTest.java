/*
 * Checks that the state saved to parametros.txt survives a new process. Answers, solved flags,
 * hints and coins written by _saveparameters come back when main starts, and a question with no
 * saved key starts blank and unsolved. It also checks how _buildcenteredlines lays an answer into
 * three 12-character lines.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SavedStateTest extends ScreenTestBase {
	@Test
	public void aNewProcessReadsTheSavedFileAndMissingKeysTakeTheDefaults() throws Exception {
		level(0, "uno", "textoguion");
		main._cta_nivel_respuestas[0].Set(0, "____io" + mdlgeneral._repeatstring(null, 30, "_"));
		main._cta_nivel_solucionados[0].Set(0, "S");
		main._cta_nivel_hints[0].Set(0, "_____o" + mdlgeneral._repeatstring(null, 30, "_"));
		mdlgeneral._l_numero_hints = 3;
		mdlgeneral._l_numero_monedas = 20;
		mdlgeneral._saveparameters(null);

		newProcess();
		// newProcess reruns the process globals, so the questions are set again before main reads
		// the file.
		main._cta_nivel_preguntas[0] = list("textoguion", "flechaizq");
		main screen = open(main.class);
		assertEquals("3", text(screen._lblhints));
		assertEquals("20", text(screen._lblmonedas));
		assertEquals("____io" + mdlgeneral._repeatstring(null, 30, "_"), main._cta_nivel_respuestas[0].Get(0));
		assertEquals("S", main._cta_nivel_solucionados[0].Get(0));
		assertEquals("_____o" + mdlgeneral._repeatstring(null, 30, "_"), main._cta_nivel_hints[0].Get(0));
		assertEquals(mdlgeneral._repeatstring(null, 36, "_"), main._cta_nivel_respuestas[0].Get(1));
		assertEquals("N", main._cta_nivel_solucionados[0].Get(1));
	}

	@Test
	public void anAnswerBreaksIntoThreeCentredLinesAtTheLastJoinThatFits() throws Exception {
		main._cta_nivel_preguntas[0] = list("pregunt" + "real_madrid_cf", "pregunt" + "sevilla", "pregunt" + "abcdefghijklmn");
		// 'pregunt' is the 7-character prefix. 'real_madrid_cf' is 14 characters, too long for 12,
		// so it breaks at the last '_' that fits: 'real_madrid_' fills line one and 'cf' is
		// centred as 5+2+5. 'sevilla' fits and is centred as 2+7+3. 'abcdefghijklmn' has no join
		// and stays whole at 14 characters.
		assertEquals("real_madrid_" + "_____cf_____" + "____________", mdlgeneral._buildcenteredlines(null, 0, 0));
		assertEquals("__sevilla___" + "____________" + "____________", mdlgeneral._buildcenteredlines(null, 0, 1));
		assertEquals("abcdefghijklmn" + "____________" + "____________", mdlgeneral._buildcenteredlines(null, 0, 2));
	}
}
