/*
 * Covers the question screen: moving letter tiles between the grid and the answer slots, the lock
 * and coin reward on a right answer, turning coins into hints, how the grid is built, hints that
 * fill or mend a slot, saving on leave, and the timed rectangle ad. Most checks read the screen's
 * static strings directly. _typedletters holds one character per answer slot, with '_' for an
 * empty slot. _pendingmask holds one character per grid tile, where '*' is a tile that carries no
 * letter and '_' is a tile whose letter has gone into a slot.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ImagenTest extends ScreenTestBase {
	/** Question "textoguion": the answer "ion" stands on the first line, at slots 4 to 6. */
	static imagen openQuestion(String question) throws Exception {
		level(0, "uno", question);
		// Level 0, question 0 is the question the screen opens; this reset keeps values left by
		// other tests from moving it.
		main._currentlevel = 0;
		main._lastclicked = 0;
		return open(imagen.class);
	}

	static void tapTile(imagen screen, char letter) {
		// The letter's index in _pendingmask is also its index in _possibilityimages; with a
		// repeated letter, indexOf picks the first tile.
		screen._possibilityimages[imagen._pendingmask.indexOf(letter)].getObject().performClick();
	}

	/** Taps the grid tiles of the given letters, in order. */
	static void tapTiles(imagen screen, String letters) {
		for (char c : letters.toCharArray())
			tapTile(screen, c);
	}

	static void tapSlot(imagen screen, int slot) {
		screen._solutionimages[slot].getObject().performClick();
	}

	static View hintButton(imagen screen) {
		return find(screen._pnlcentro.getObject(), "cmdhint");
	}

	static int count(String s, char c) {
		// Counts by removing every c and comparing lengths, e.g. count("a*b*", '*') is 4 - 2 = 2.
		return s.length() - s.replace(String.valueOf(c), "").length();
	}

	@Test
	public void tilesMoveIntoTheFirstEmptySlotAndBack() throws Exception {
		imagen screen = openQuestion("textoguion");
		// The whole starting string is kept so the part past the first twelve characters can be
		// compared at the end.
		String blank = imagen._typedletters;
		tapTile(screen, 'o');
		// A tapped tile goes into the first empty slot of the answer, slot 4, and that slot then
		// shows the letter's image.
		assertEquals("____o_______", imagen._typedletters.substring(0, 12));
		assertEquals("letrao", imageName(screen._solutionimages[4].getObject()));
		tapTile(screen, 'n');
		assertEquals("____on______", imagen._typedletters.substring(0, 12));
		String mask = imagen._pendingmask;
		// Tapping a filled slot empties it and returns the letter to the grid tile left as '_',
		// which the next line checks against the old mask.
		tapSlot(screen, 4);
		assertEquals("_____n______", imagen._typedletters.substring(0, 12));
		assertEquals(mask.indexOf('_'), imagen._pendingmask.indexOf('o'));
		assertEquals("letra_", imageName(screen._solutionimages[4].getObject()));

		// Taps on an empty slot, on a '_' tile and on a '*' tile must all leave the typed letters
		// as they were.
		tapSlot(screen, 4);
		screen._possibilityimages[imagen._pendingmask.indexOf('_')].getObject().performClick();
		screen._possibilityimages[imagen._pendingmask.indexOf('*')].getObject().performClick();
		assertEquals("_____n______", imagen._typedletters.substring(0, 12));
		assertEquals(blank.substring(12), imagen._typedletters.substring(12));
	}

	@Test
	public void theRightAnswerLocksInputShowsPerfectAndPaysTenCoins() throws Exception {
		imagen screen = openQuestion("textoguion");
		// Typing "ion" fills slots 4 to 6 with the answer.
		tapTiles(screen, "ion");
		assertTrue(imagen._inputlocked);
		assertTrue(tiles(screen._pnlcentro.getObject()).contains("perfectmas10"));
		assertEquals("10", text(screen._lblmonedas));
		// Once input is locked, tapping a slot no longer sends its letter back to the grid.
		tapSlot(screen, 4);
		assertEquals('i', imagen._typedletters.charAt(4));
	}

	@Test
	public void reachingFiftyCoinsTurnsThemIntoAHint() throws Exception {
		imagen screen = openQuestion("textoguion");
		// 40 coins plus the 10 for a right answer reach 50, so the counter returns to 0 and the
		// hints go from 5 to 6, on screen and in saved state.
		mdlgeneral._l_numero_monedas = 40;
		tapTiles(screen, "ion");
		assertEquals("0", text(screen._lblmonedas));
		assertEquals("6", text(screen._lblhints));
		assertEquals(6, Double.parseDouble(saved("Hints")), 0);
	}

	@Test
	public void theGridHoldsTheAnswerLettersNotYetTypedPlusExtras() throws Exception {
		imagen screen = openQuestion("fondocabecera");
		String mask = imagen._pendingmask;
		// 36 tiles less 27 '*' tiles leaves nine letter tiles, which must include both 'e's and
		// each of b, c, r and a.
		assertEquals(36, mask.length());
		assertEquals(27, count(mask, '*'));
		assertEquals(0, count(mask, '_'));
		assertTrue(count(mask, 'e') >= 2);
		for (char c : "bcra".toCharArray())
			assertTrue(mask.indexOf(c) >= 0);

		// A different question gives a different split: 30 '*' tiles here leaves six letter tiles.
		level(0, "uno", "flechaizq");
		screen = open(imagen.class);
		assertEquals(30, count(imagen._pendingmask, '*'));

		level(0, "uno", "fondocabecera");
		// A stored answer with 'e' already in slot 4 puts a '_' where that tile would be, while
		// the number of '*' tiles stays 27.
		main._cta_nivel_respuestas[0].Set(0, "____e_______" + imagen._typedletters.substring(12));
		screen = open(imagen.class);
		assertEquals(1, count(imagen._pendingmask, '_'));
		assertEquals(27, count(imagen._pendingmask, '*'));
	}

	@Test
	public void aHintFillsAnEmptySlotWithTheRightLetter() throws Exception {
		imagen screen = openQuestion("textoguion");
		hintButton(screen).performClick();
		// _hintletters is all '_' except the hinted letter, so removing the '_' characters leaves
		// that letter, and indexOf gives its slot.
		int slot = imagen._hintletters.indexOf(imagen._hintletters.replace("_", ""));
		assertEquals(imagen._answerword.charAt(slot), imagen._typedletters.charAt(slot));
		// A hinted letter shows the image name with "v" appended, and the hint is stored for level
		// 0, question 0, and taken off the saved count (5 to 4).
		assertEquals("letra" + imagen._answerword.charAt(slot) + "v", imageName(screen._solutionimages[slot].getObject()));
		assertEquals("4", text(screen._lblhints));
		assertEquals(imagen._hintletters, main._cta_nivel_hints[0].Get(0));
		assertEquals(4, Double.parseDouble(saved("Hints")), 0);
	}

	@Test
	public void withEverySlotFullAHintMendsAWrongLetter() throws Exception {
		imagen screen = openQuestion("textoguion");
		// Tapping o, i, n fills slots 4, 5 and 6 in order, so against the answer "ion" slots 4 and
		// 5 are wrong and only slot 6 is right.
		tapTiles(screen, "oin");
		String letters = (imagen._typedletters + imagen._pendingmask).replaceAll("[_*]", "");
		hintButton(screen).performClick();
		int slot = imagen._hintletters.indexOf(imagen._hintletters.replace("_", ""));
		assertTrue(slot == 4 || slot == 5);
		assertEquals(imagen._answerword.charAt(slot), imagen._typedletters.charAt(slot));
		String after = (imagen._typedletters + imagen._pendingmask).replaceAll("[_*]", "");
		// The mend moves letters between slots and grid but never adds or drops one, so the sorted
		// letters before and after match.
		assertEquals(sorted(letters), sorted(after));
		assertFalse(imagen._inputlocked);
	}

	static String sorted(String s) {
		char[] c = s.toCharArray();
		java.util.Arrays.sort(c);
		return new String(c);
	}

	@Test
	public void withNoHintsTheHintButtonOpensComprarHints() throws Exception {
		imagen screen = openQuestion("textoguion");
		// With no hints left, the hint button opens comprarhints and must not change the typed
		// letters.
		mdlgeneral._l_numero_hints = 0;
		String typed = imagen._typedletters;
		hintButton(screen).performClick();
		follow(screen, comprarhints.class);
		assertEquals(typed, imagen._typedletters);
	}

	@Test
	public void leavingSavesTheQuestionSoANewStartShowsItAgain() throws Exception {
		level(0, "uno", "textoguion");
		main._currentlevel = 0;
		// The controller is kept so the test can pause the screen itself, which is how it leaves.
		ActivityController<imagen> question = Robolectric.buildActivity(imagen.class).setup();
		idle();
		tapTile(question.get(), 'n');
		hintButton(question.get()).performClick();
		String typed = imagen._typedletters, hints = imagen._hintletters;
		question.pause();

		// After newProcess, the typed letters, the hint letters and the count of four hints must
		// come back from what the pause saved.
		newProcess();
		level(0, "uno", "textoguion");
		imagen again = open(imagen.class);
		assertEquals(typed, imagen._typedletters);
		assertEquals(hints, imagen._hintletters);
		assertEquals("4", text(again._lblhints));
	}

	@Test
	public void comingBackBuildsTheQuestionOnceBesideTheAd() throws Exception {
		imagen screen = openQuestion("textoguion");
		ViewGroup centre = screen._pnlcentro.getObject();
		int views = centre.getChildCount();
		// Coming back must not build the question again; the view count stays the same and the ad
		// rectangle stays in the centre panel.
		comeBack(screen);
		assertEquals(views, centre.getChildCount());
		assertEquals(centre, screen._admrect.getObject().getParent());
	}

	@Test
	public void theRectangleAdShowsEveryThirtySecondsForThree() throws Exception {
		imagen screen = openQuestion("textoguion");
		assertEquals(View.GONE, screen._admrect.getObject().getVisibility());
		// The main looper's clock is moved forward by hand: the ad appears after 30 seconds and
		// hides again 3 seconds later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(View.VISIBLE, screen._admrect.getObject().getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, screen._admrect.getObject().getVisibility());
	}
}
