/*
 * Builds a fullscreen help page entirely in code. It takes a text scale from the display size
 * measured against a 1080x1920 design, then stacks four text blocks and three pictures down the
 * RelativeLayout. Each view is placed by absolute left and top margins, and the running top_margin
 * advances by a share of the screen height after each view is placed.
 */
package net.welnoro.colorflood;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import juego.colores.puzle.R;

public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, which throws if a feature is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Double h = (double) dm.heightPixels;
		Double w = (double) dm.widthPixels;
		// Taking the smaller of the two ratios keeps the text fitting both dimensions; for a
		// 1080x2340 screen, ratio1 is 1.0 and ratio2 is about 1.22, so ratio is 1.0.
		float ratio1 = (float) (w/1080);
		float ratio2 = (float) (h/1920);
		float ratio;
		if(ratio1>ratio2)
			ratio = ratio2;
		else
			ratio = ratio1;

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.Relative3);
		rl.setBackgroundColor(getResources().getColor(R.color.home_fondo));
		
		// This starts the stack with a gap of 2% of the height, about 38 px when h is 1920.
		int top_margin = (int) (h*0.02);
		
		TextView first_text = new TextView(this);
        LayoutParams logoParams1 = null;
        first_text.setText(R.string.ejemplo_de_tablero_con_el_que_se_comienza_el_juego_);
        // The size is 60 px on the 1080x1920 design, scaled by ratio.
        first_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60*ratio);
        logoParams1 = new LayoutParams((int)(w*0.94),(int)(h*0.08));
        logoParams1.leftMargin = (int) (w*0.03);
        logoParams1.topMargin = top_margin;
        rl.addView(first_text, logoParams1);
        
        // This skips the 8% text box plus a 2% gap; the compound assignment truncates the double
        // sum back to int, so 38 + 153.6 + 38.4 gives 230.
        top_margin += h*0.08 + h*0.02;
        
		ImageView first_image = new ImageView(this);
        LayoutParams logoParams = null;
        first_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.help_1));
        // Each picture is 40% of the screen height tall, with width 0.744 times that height; at h
        // = 1920 that is about 571 x 768 px.
        logoParams = new LayoutParams((int)((h*0.4)*0.744),(int)(h*0.4));
        // The picture is centred horizontally: (1080 - 571.4) / 2 gives a left margin of 254 on a
        // 1080-wide screen.
        logoParams.leftMargin = (int) ((w-h*0.4*0.744)/2);
        logoParams.topMargin = top_margin;
        rl.addView(first_image, logoParams);
        
        // This advances by the 40% picture height plus a 2% gap.
        top_margin += h*0.42;
        
		TextView second_text = new TextView(this);
        LayoutParams logoParams2 = null;
        second_text.setText(R.string.help);
        second_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60*ratio);
        logoParams2 = new LayoutParams((int)(w*0.94),(int)(h*0.49));
        logoParams2.leftMargin = (int) (w*0.03);
        logoParams2.topMargin = top_margin;
        rl.addView(second_text, logoParams2);
        
        top_margin += h*0.32;
        
		ImageView second_image = new ImageView(this);
        LayoutParams logoParams3 = null;
        second_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.help_2));
        logoParams3 = new LayoutParams((int)((h*0.4)*0.744),(int)(h*0.4));
        logoParams3.leftMargin = (int) ((w-h*0.4*0.744)/2);
        logoParams3.topMargin = top_margin;
        rl.addView(second_image, logoParams3);
        
        top_margin += h*0.42;
        
		TextView third_text = new TextView(this);
        LayoutParams logoParams4 = null;
        third_text.setText(R.string.help1);
        third_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60*ratio);
        logoParams4 = new LayoutParams((int)(w*0.94),(int)(h*0.28));
        logoParams4.leftMargin = (int) (w*0.03);
        logoParams4.topMargin = top_margin;
        rl.addView(third_text, logoParams4);
        
        top_margin += h*0.20;

        
		ImageView third_image = new ImageView(this);
        LayoutParams logoParams5 = null;
        third_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.help_3));
        logoParams5 = new LayoutParams((int)((h*0.4)*0.744),(int)(h*0.4));
        logoParams5.leftMargin = (int) ((w-h*0.4*0.744)/2);
        logoParams5.topMargin = top_margin;
        rl.addView(third_image, logoParams5);

        top_margin += h*0.52;

		TextView fourth_text = new TextView(this);
        LayoutParams logoParams6 = null;
        fourth_text.setText(R.string.help2);
        fourth_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60*ratio);
        logoParams6 = new LayoutParams((int)(w*0.94),(int)(h*0.18));
        logoParams6.leftMargin = (int) (w*0.03);
        logoParams6.topMargin = top_margin;
        rl.addView(fourth_text, logoParams6);

	}
}
