/*
 * Models one board cell: a random colour resource id out of six, a jugada counter starting at 0,
 * and an unset comprobado flag.
 */
package net.welnoro.colorflood;

import juego.colores.puzle.R;

public class Posicion {
	public int color;
	public int jugada;
	public boolean comprobado;

	public Posicion() {
		switch (randomNum(0,5)){
		case 0:
			this.color = R.color.Red;
			break;
		case 1:
			this.color = R.color.Blue;
			break;
		case 2:
			this.color = R.color.Yellow;
			break;
		case 3:
			this.color = R.color.Green;
			break;
		case 4:
			this.color = R.color.Black;
			break;
		case 5:
			this.color = R.color.Orange;
			break;
		}
		this.jugada = 0;
		this.comprobado = false;
	}
	public int randomNum(int min, int max){
		// Math.random() * 6 lies in [0, 6), so its floor gives 0 to 5 with equal chance.
		return (int) Math.floor(Math.random()*(max-min+1)+min);
	}
}
