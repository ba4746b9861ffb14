/*
 * Level-select screen. onCreate caches the screen size, text ratio, spacing, side margin and the
 * "levels" preferences in fields, and onResume reads them, so onCreate must run first. Each
 * onResume rebuilds a two-column, twelve-row grid of 24 buttons and a closing white strip. This
 * refreshes which levels are unlocked after returning from a game. An unlocked button starts
 * MainActivity with its level number and fixed 5x5, one-player, difficulty-0 extras.
 */
package net.welnoro.colorflood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import juego.colores.puzle.R;

public class Levels extends Activity{

	float ratio1;
	float ratio2;
	float ratio;
	Double h;
	Double w;
	float space;
	SharedPreferences levelsInfo;
	int level; 
	int left_margin;
	int top_margin_final;
	String uri = "";
	
	@Override
	public void onResume(){
		super.onResume();
	
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.Relative2);
		// Without clearing, every resume would stack another full set of buttons on top of the old
		// ones.
		rl.removeAllViews();
		
		// The counter runs from 1 to 24 and serves at once as the view id, the label number and
		// the level compared against the stored progress.
		int acumulate = 1;
		
		for(int i=0; i<12; i++){
			for(int j=0; j<2; j++){
				Button button = new Button(this);
				button.setId(acumulate);
		        LayoutParams logoParams = null;
		        // Width is what is left after three side margins, split in two; height is a sixth
		        // of what is left after seven gaps. At 1080x1920 that gives 492 x 275 px.
		        logoParams = new LayoutParams((int)((w-(left_margin*3))/2.0),(int)((h-(7*space))/6.0));
		        // Column j = 1 starts one margin after the first button: 32 + 492 + 32 = 556 px.
		        logoParams.leftMargin = (int) ( left_margin  + ( ( (w-(left_margin*3))/2.0) + (left_margin))*(j));
		        logoParams.topMargin = (int) ( space + (((h - 7*space)/6) + space)*(i));
		        // This holds the bottom edge of the current row; after the loops it is the bottom
		        // of row 11, where the white strip is drawn.
		        top_margin_final = (int) ( space + (((h - 7*space)/6) + space)*(i) + (h-7*space)/6);
				button.setOnClickListener(new OnClickListener() {     
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(Levels.this, MainActivity.class); 
						// The view id was set to the counter value, so the tapped button passes
						// its own level number.
						myIntent.putExtra("level",button.getId());
						myIntent.putExtra("difficulty", 0);
						myIntent.putExtra("width", 5);
						myIntent.putExtra("height", 5);
						myIntent.putExtra("players", 1);
						startActivity(myIntent); 							
					}
				});	
			
				button.setText(getString(R.string.nivel1)+" "+acumulate);
				button.setGravity(Gravity.CENTER);

				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95*ratio);
				button.setTextColor(Color.WHITE);
				// With no stored value the default 0 locks all 24 buttons, since the counter
				// starts at 1.
				level  = levelsInfo.getInt("levelss", 0);
				if( level >= acumulate){
					button.setBackgroundResource(R.drawable.buttons_menu);
				}
				else{
					button.setBackgroundResource(R.drawable.buttons_locked);
					// setOnClickListener above makes the button clickable, so this call must come
					// after it to disable the locked button.
					button.setClickable(false);
				}	
		
				rl.addView(button,logoParams);
				
				acumulate++;
			}
		}
		// This is a full-width white strip, one gap tall, placed right under the last row.
		Button linea = new Button(this);
		linea.setBackgroundColor(Color.WHITE);
        LayoutParams logoParams = null;
        logoParams = new LayoutParams((int)(w*1.0),(int)space);
        logoParams.leftMargin = 0;
        logoParams.topMargin = top_margin_final;	
        rl.addView(linea, logoParams);

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levels);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		h = (double) dm.heightPixels;
		w = (double) dm.widthPixels;
		ratio1 = (float) (w/1080);
		ratio2 = (float) (h/1920);
		
		if(ratio1>ratio2)
			ratio = ratio2;
		else
			ratio = ratio1;
		
		space = (float) (h*0.02);
		levelsInfo = getSharedPreferences("levels", Context.MODE_PRIVATE);
		left_margin = (int) (w*0.03);
	}
    @Override
    public void onBackPressed() {
    	finish();
    }
}
