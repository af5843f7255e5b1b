/*
 * Tests the level list. Level 0 is built with four questions and a chosen number of them solved.
 * Each level panel shows a "done of total" caption and a progress bar, and a complete level gets a
 * check mark. Answering half of the previous level unlocks the next; locked levels show what is
 * needed or "bloqueado" and ignore taps.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

public class NivelesTest extends ScreenTestBase {
	/** Level 0 has four questions, of which the given number are solved; 50% unlock the next. */
	static niveles openLevels(int solved) throws Exception {
		level(0, "uno", "fondocabecera", "flechaizq", "textoguion", "textoenie");
		level(1, "dos", "fondocabecera", "flechaizq");
		level(2, "tres", "fondocabecera");
		// Marks the first "solved" questions of level 0 as answered and saves before the screen
		// opens.
		for (int i = 0; i < solved; i++)
			main._cta_nivel_solucionados[0].Set(i, "S");
		mdlgeneral._saveparameters(null);
		return open(niveles.class);
	}

	/** The part of a level's progress bar in the given colour. */
	static View bar(ViewGroup level, int color) {
		// Returns the first child with a plain colour background of exactly that colour, or null
		// when none matches.
		for (int i = 0; i < level.getChildCount(); i++)
			if (level.getChildAt(i).getBackground() instanceof ColorDrawable
					&& ((ColorDrawable) level.getChildAt(i).getBackground()).getColor() == color)
				return level.getChildAt(i);
		return null;
	}

	@Test
	public void levelsShowProgressAndAnOpenLevelOpensItsGrid() throws Exception {
		// Two of four solved is 50%, so level 1 opens; its green bar has zero width because none
		// of its questions are solved.
		niveles screen = openLevels(2);
		ArrayList<ViewGroup> levels = panels(screen._pnlcentro);
		assertEquals(main._ctn_niveles, levels.size());
		assertEquals("uno2 de 4", tiles(levels.get(0)));
		assertTrue(bar(levels.get(0), Common.Colors.Green).getLayoutParams().width > 0);
		assertEquals(0, bar(levels.get(1), Common.Colors.Green).getLayoutParams().width);
		assertEquals("dos0 de 2", tiles(levels.get(1)));
		levels.get(1).performClick();
		nivel grid = follow(screen, nivel.class);
		assertEquals(1, main._currentlevel);
		assertNotNull(grid);
	}

	@Test
	public void aCompleteLevelShowsDoneAndTheGrayBarOpensTheLevelToo() throws Exception {
		niveles screen = openLevels(4);
		ViewGroup first = panels(screen._pnlcentro).get(0);
		assertEquals("uno4 de 4", tiles(first));
		assertNotNull(find(first, "hecho"));
		// With every question solved, the gray part of the bar also responds to a tap and opens
		// level 0's grid.
		bar(first, Common.Colors.Gray).performClick();
		follow(screen, nivel.class);
		assertEquals(0, main._currentlevel);
	}

	@Test
	public void belowThePercentageTheNextLevelsAreLockedAndTakeNoTap() throws Exception {
		// One of four solved is 25%, below the 50% needed. Level 1 asks for two right answers in
		// level 0, and level 2 shows "bloqueado".
		niveles screen = openLevels(1);
		ArrayList<ViewGroup> levels = panels(screen._pnlcentro);
		assertEquals("uno1 de 4", tiles(levels.get(0)));
		assertEquals("dosacierta 2 en el anteriorpara debloquear", tiles(levels.get(1)));
		assertEquals("tresbloqueado", tiles(levels.get(2)));
		// performClick returns false when the view has no click listener, so locked panels have
		// none, unlike the open first level.
		assertFalse(levels.get(1).performClick());
		assertFalse(levels.get(2).performClick());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(levels.get(0).hasOnClickListeners());
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		niveles screen = openLevels(0);
		find(centre(screen._pnlcentro), "flechaizq").performClick();
		assertTrue(screen.isFinishing());
	}
}
