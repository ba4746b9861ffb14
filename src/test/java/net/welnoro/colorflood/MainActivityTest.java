/*
 * Drives MainActivity under Robolectric on a 5x5 board whose colours each test rewrites after
 * setup, pressing the colour buttons found by their colour ids. The tests cover a flood with its
 * move count, a win with what it saves, and a loss when the moves run out.
 */
package net.welnoro.colorflood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import juego.colores.puzle.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The level on a 5x5 board, all Blue but its top-left cell, which is Red. */
	private static MainActivity start(int level) {
		// With width and height 5, the game's limit is 20 minus (level-1)/2. That gives 20 for
		// level 1 and 9 for level 24.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("level", level)
				.putExtra("width", 5).putExtra("height", 5);
		MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		for (Posicion[] column : game.tablero)
			for (Posicion cell : column)
				cell.color = R.color.Blue;
		game.tablero[0][0].color = R.color.Red;
		return game;
	}

	@Test
	public void aPressFloodsTheAreaAndCountsOneMoveUnlessItIsTheAreasColour() {
		MainActivity game = start(1);
		game.tablero[1][0].color = R.color.Red;
		game.tablero[0][1].color = R.color.Green;
		game.tablero[2][2].color = R.color.Green;
		// Green floods the joined Red pair at [0][0] and [1][0]. [2][0] stays Blue because it is
		// not Red.
		game.findViewById(R.color.Green).performClick();
		assertEquals(R.color.Green, game.tablero[1][0].color);
		assertEquals(R.color.Blue, game.tablero[2][0].color);
		assertEquals(game.getColor(R.color.Green), ((ColorDrawable) game.cells[1][0].getBackground()).getColor());
		game.findViewById(R.color.Blue).performClick();
		assertEquals(R.color.Blue, game.tablero[0][1].color);
		assertEquals(R.color.Green, game.tablero[2][2].color);
		// Pressing the area's own colour returns early, so the count stays at 2. The lone Green at
		// [2][2] keeps the board from being won.
		game.findViewById(R.color.Blue).performClick();
		assertEquals("Movimientos: 2 / 20", game.movimientos.getText().toString());
		assertFalse(game.isFinishing());
	}

	@Test
	public void aWinSavesTheLevelUnlessAHigherOneIsSaved() {
		MainActivity game = start(3);
		game.findViewById(R.color.Blue).performClick();
		assertTrue(game.isFinishing());
		assertEquals(game.getString(R.string.ganado), ShadowToast.getTextOfLatestToast());
		assertEquals(3, ScreensTest.levels().getInt("levelss", 0));
		start(2).findViewById(R.color.Blue).performClick();
		assertEquals(3, ScreensTest.levels().getInt("levelss", 0));
	}

	@Test
	public void usingUpTheMovesLosesAndSavesNothing() {
		MainActivity game = start(24);
		// Green and Red alternate, so each press differs from the corner and counts, yet the
		// corner never joins the Blue rest. The ninth press reaches the limit of 9.
		for (int move = 0; move < 9; move++)
			game.findViewById(move % 2 == 0 ? R.color.Green : R.color.Red).performClick();
		assertTrue(game.isFinishing());
		assertEquals(game.getString(R.string.perdido), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ScreensTest.levels().getInt("levelss", 0));
	}
}
