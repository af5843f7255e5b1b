/*
 * Tests the grid of one level. Question thumbnails are laid out three to a row, solved questions
 * get a check mark, a tap opens the question with its index recorded, and the back arrow closes
 * only the grid. A level with no questions still shows its title and back arrow.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;

public class NivelTest extends ScreenTestBase {
	@Test
	public void theGridShowsThreeThumbnailsARowWithChecksAndATapOpensTheQuestion() throws Exception {
		level(1, "dos", "fondocabecera", "flechaizq", "textoguion", "textoenie");
		// Marks question 1 of level 1 as solved, so exactly one "hecho" check is expected.
		main._cta_nivel_solucionados[1].Set(1, "S");
		main._currentlevel = 1;
		nivel screen = open(nivel.class);
		ViewGroup grid = centre(screen._pnlcentro);
		ArrayList<View> thumbnails = new ArrayList<View>();
		int checks = 0;
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Only thumbnails carry an Integer tag; the check marks, title and back arrow are told
			// apart this way.
			if (grid.getChildAt(i).getTag() instanceof Integer)
				thumbnails.add(grid.getChildAt(i));
			if (imageName(grid.getChildAt(i)).equals("hecho"))
				checks++;
		}
		assertEquals(4, thumbnails.size());
		assertEquals("flechaizq", imageName(thumbnails.get(1)));
		// Thumbnails 0 and 2 share a row, and 3 starts the next row at the same left edge, which
		// proves three per row.
		assertEquals(thumbnails.get(0).getTop(), thumbnails.get(2).getTop());
		assertTrue(thumbnails.get(3).getTop() > thumbnails.get(2).getTop());
		assertEquals(thumbnails.get(0).getLeft(), thumbnails.get(3).getLeft());
		assertEquals(1, checks);
		thumbnails.get(2).performClick();
		imagen question = follow(screen, imagen.class);
		// Tapping the third thumbnail records index 2 and loads that question's text,
		// "textoguion".
		assertEquals(2, main._lastclicked);
		assertEquals("textoguion", imagen._rawquestion);
		// The back arrow closes the grid while the opened question stays alive.
		find(centre(screen._pnlcentro), "flechaizq").performClick();
		assertTrue(screen.isFinishing());
		assertTrue(!question.isFinishing());
	}

	@Test
	public void aLevelWithNoQuestionsShowsItsTitleAndBackButton() throws Exception {
		level(1, "dos");
		main._currentlevel = 1;
		nivel screen = open(nivel.class);
		assertEquals("dos", tiles(centre(screen._pnlcentro)));
		find(centre(screen._pnlcentro), "flechaizq").performClick();
		assertTrue(screen.isFinishing());
	}
}
