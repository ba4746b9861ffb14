/*
 * Checks the menu screens under Robolectric by clicking their buttons and reading which activity
 * each click starts, written as a short string of class name and game extras. The saved level
 * count is kept in the "levels" preferences under "levelss", and the tests write it before opening
 * Home or Levels. The splash and Help tests check only what those screens start or show.
 */
package net.welnoro.colorflood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import juego.colores.puzle.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * This is the same preferences file the game and the menu use, so tests can seed the saved
	 * count or read it back.
	 */
	static SharedPreferences levels() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("levels", Context.MODE_PRIVATE);
	}

	/** The screen that a click on the button starts, with the game's extras that it sends. */
	private static String started(View button) {
		button.performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Drops the package, so the result reads as a bare class name, for example "Levels" when
		// no extras were sent.
		String shown = intent.getComponent().getClassName().replace("net.welnoro.colorflood.", "");
		for (String key : new String[] {"level", "difficulty", "width", "height", "players"})
			if (intent.hasExtra(key))
				shown += " " + key + "=" + intent.getIntExtra(key, -1);
		return shown;
	}

	@Test
	public void splashOpensHomeAfterItsWaitAndFinishes() throws Exception {
		// Left by Back before the wait ends.
		Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
		// The first splash, built and destroyed before its wait ended, must open nothing: after
		// the wait, one start to Home is expected and no other.
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		Thread.sleep(3500);
		// The sleep and the idle of the main looper let the splash's delayed start run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeButtonsOpenTheNextLevelLevelsAndHelp() {
		Home home = Robolectric.setupActivity(Home.class);
		// With nothing saved the game opens level 1. With 24 saved, 24+1 is capped to 24.
		assertEquals("MainActivity level=1 difficulty=0 width=5 height=5 players=1", started(home.findViewById(1)));
		levels().edit().putInt("levelss", 24).commit();
		assertEquals("MainActivity level=24 difficulty=0 width=5 height=5 players=1", started(home.findViewById(1)));
		assertEquals("Levels", started(home.findViewById(2)));
		assertEquals("Help", started(home.findViewById(3)));
	}

	@Test
	public void levelsOpensUpToTheSavedCountAndLocksTheRest() {
		levels().edit().putInt("levelss", 2).commit();
		Levels levels = Robolectric.setupActivity(Levels.class);
		assertEquals("MainActivity level=2 difficulty=0 width=5 height=5 players=1", started(levels.findViewById(2)));
		assertEquals("Nivel 3", ((TextView) levels.findViewById(3)).getText().toString());
		// A touch on a view that is not clickable clicks nothing.
		assertFalse(levels.findViewById(3).isClickable());
	}

	@Test
	public void helpShowsItsFourTextsAndThreeImages() {
		Help help = Robolectric.setupActivity(Help.class);
		ViewGroup rl = (ViewGroup) help.findViewById(R.id.Relative3);
		String shown = "";
		for (int i = 0; i < rl.getChildCount(); i++)
			shown += rl.getChildAt(i) instanceof TextView ? ((TextView) rl.getChildAt(i)).getText() + "|" : "image|";
		assertEquals(String.format("%s|image|%s|image|%s|image|%s|",
				help.getString(R.string.ejemplo_de_tablero_con_el_que_se_comienza_el_juego_), help.getString(R.string.help),
				help.getString(R.string.help1), help.getString(R.string.help2)), shown);
	}
}
