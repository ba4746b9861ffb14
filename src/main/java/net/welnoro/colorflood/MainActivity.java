package net.welnoro.colorflood;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import juego.colores.puzle.R;

/**
 * The game: a width x height board of Posicion cells flooded from its top-left corner by six
 * colour buttons, won when the board is one colour within the move limit.
 */
public class MainActivity extends Activity implements OnClickListener {

	int level;
	int width;
	int height;
	int moves;
	int limit;
	Posicion[][] tablero;
	View[][] cells;
	TextView movimientos;
	SharedPreferences levelsInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double h = dm.heightPixels;
		double w = dm.widthPixels;
		float ratio = (float) Math.min(w/1080, h/1920);

		level = getIntent().getIntExtra("level", 1);
		width = getIntent().getIntExtra("width", 5);
		height = getIntent().getIntExtra("height", 5);
		// 20 moves for level 1 on 5x5, one fewer every two levels: 9 for level 24.
		limit = 2*(width+height) - (level-1)/2;
		levelsInfo = getSharedPreferences("levels", Context.MODE_PRIVATE);

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.Relative4);
		// The board takes 94% of the width, or 60% of the height where that is smaller.
		int side = (int) Math.min(w*0.94/width, h*0.6/height);
		tablero = new Posicion[width][height];
		cells = new View[width][height];
		for(int i=0; i<width; i++){
			for(int j=0; j<height; j++){
				tablero[i][j] = new Posicion();
				cells[i][j] = new View(this);
		        LayoutParams logoParams = new LayoutParams(side, side);
		        logoParams.leftMargin = (int) (w*0.03) + side*i;
		        logoParams.topMargin = (int) (h*0.05) + side*j;
		        rl.addView(cells[i][j], logoParams);
			}
		}
		int top_margin = (int) (h*0.08) + side*height;

		int[] colores = {R.color.Red, R.color.Blue, R.color.Yellow, R.color.Green, R.color.Black, R.color.Orange};
		int button_side = (int) (w*0.94/6);
		for(int k=0; k<colores.length; k++){
			Button button = new Button(this);
			// The colour's id doubles as the button's, so onClick knows the colour pressed.
			button.setId(colores[k]);
			button.setBackgroundColor(getResources().getColor(colores[k]));
			button.setOnClickListener(this);
	        LayoutParams logoParams = new LayoutParams(button_side, button_side);
	        logoParams.leftMargin = (int) (w*0.03) + button_side*k;
	        logoParams.topMargin = top_margin;
	        rl.addView(button, logoParams);
		}
		top_margin += button_side + (int) (h*0.03);

		movimientos = new TextView(this);
		movimientos.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60*ratio);
        LayoutParams logoParams = new LayoutParams((int)(w*0.94),(int)(h*0.08));
        logoParams.leftMargin = (int) (w*0.03);
        logoParams.topMargin = top_margin;
        rl.addView(movimientos, logoParams);

		pintar();
	}

	/** One move: the area joined to the top-left cell takes the pressed colour. */
	@Override
	public void onClick(View v) {
		int color = v.getId();
		if(color == tablero[0][0].color)
			return;
		moves++;
		inundar(0, 0, tablero[0][0].color, color);
		pintar();
		if(unColor()){
			if(level > levelsInfo.getInt("levelss", 0)){
				SharedPreferences.Editor editor = levelsInfo.edit();
				editor.putInt("levelss", level);
				editor.commit();
			}
			Toast.makeText(this, R.string.ganado, Toast.LENGTH_SHORT).show();
			finish();
		}
		else if(moves >= limit){
			Toast.makeText(this, R.string.perdido, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/** Recolours the cell and, through its sides, every cell of the old colour joined to it. */
	void inundar(int i, int j, int viejo, int nuevo){
		if(i < 0 || j < 0 || i >= width || j >= height || tablero[i][j].color != viejo)
			return;
		tablero[i][j].color = nuevo;
		inundar(i+1, j, viejo, nuevo);
		inundar(i-1, j, viejo, nuevo);
		inundar(i, j+1, viejo, nuevo);
		inundar(i, j-1, viejo, nuevo);
	}

	boolean unColor(){
		for(Posicion[] columna : tablero)
			for(Posicion cell : columna)
				if(cell.color != tablero[0][0].color)
					return false;
		return true;
	}

	void pintar(){
		for(int i=0; i<width; i++)
			for(int j=0; j<height; j++)
				cells[i][j].setBackgroundColor(getResources().getColor(tablero[i][j].color));
		movimientos.setText(getString(R.string.movimientos, moves, limit));
	}
}
