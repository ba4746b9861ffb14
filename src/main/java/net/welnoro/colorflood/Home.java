package net.welnoro.colorflood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import juego.colores.puzle.R;

/**
 * Main menu opened by the splash: Jugar, Niveles and Ayuda, stacked as fractions of the screen.
 */
public class Home extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double h = dm.heightPixels;
		double w = dm.widthPixels;
		// Same scale as Levels: the smaller of the two factors against a 1080x1920 design.
		float ratio = (float) Math.min(w/1080, h/1920);

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.Relative1);
		int[] texts = {R.string.jugar, R.string.niveles, R.string.ayuda};
		for(int i=0; i<texts.length; i++){
			Button button = new Button(this);
			// Ids 1 to 3 tell onClick which button was pressed.
			button.setId(i+1);
			button.setText(texts[i]);
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95*ratio);
			button.setTextColor(Color.WHITE);
			button.setBackgroundResource(R.drawable.buttons_menu);
			button.setOnClickListener(this);
	        LayoutParams logoParams = new LayoutParams((int)(w*0.8),(int)(h*0.12));
	        logoParams.leftMargin = (int) (w*0.1);
	        logoParams.topMargin = (int) (h*(0.3 + 0.16*i));
	        rl.addView(button, logoParams);
		}
	}

	@Override
	public void onClick(View v) {
		Intent myIntent;
		if(v.getId() == 1){
			// The next level to beat: one past the saved count, the last level once all are won.
			int level = getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("levelss", 0);
			myIntent = new Intent(this, MainActivity.class);
			myIntent.putExtra("level", Math.min(level+1, 24));
			myIntent.putExtra("difficulty", 0);
			myIntent.putExtra("width", 5);
			myIntent.putExtra("height", 5);
			myIntent.putExtra("players", 1);
		}
		else if(v.getId() == 2)
			myIntent = new Intent(this, Levels.class);
		else
			myIntent = new Intent(this, Help.class);
		startActivity(myIntent);
	}
}
