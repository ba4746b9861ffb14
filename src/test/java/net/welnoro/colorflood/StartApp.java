/*
 * Launches the app as a device would: it resolves the package's launcher intent, builds that
 * activity, waits out its delay, then builds whatever it started. It then prints the name of the
 * shown screen and the text of each Button in its view tree.
 */
package net.welnoro.colorflood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: starts the manifest's launcher activity, as Android would; not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = show(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("juego.colores.puzle"));
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Activity shown = show(shadowOf(splash).getNextStartedActivity());
		System.out.println("Shown: " + shown.getClass().getSimpleName());
		print(shown.getWindow().getDecorView());
	}

	private static Activity show(Intent intent) throws Exception {
		// setup() takes the activity through create, start and resume, so its layout exists before
		// printing.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private static void print(View view) {
		// Walks the tree depth first; only Buttons print, and other leaf views are skipped.
		if (view instanceof Button)
			System.out.println("Button: " + ((Button) view).getText());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
