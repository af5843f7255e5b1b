/*
 * Launches main through Robolectric and runs 50 ms of main-looper work. It then draws the decor
 * view into an ARGB bitmap, saves it as target/main.png and prints the hint and coin labels.
 * NATIVE graphics mode makes the drawing produce real pixels. It does not extend ScreenTestBase,
 * so no saved file is deleted and no statics are reset before it starts, and it asserts nothing.
 */
package bribeno.QuizLigaBBVA20142015;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android's launcher would, with Robolectric as the host, and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		main screen = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		View root = screen.getWindow().getDecorView();
		// Size comes from the laid-out decor view; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/main.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png);
		System.out.println("Hints: " + ((TextView) screen._lblhints.getObject()).getText()
				+ "  Coins: " + ((TextView) screen._lblmonedas.getObject()).getText());
	}
}
