package net.welnoro.colorflood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

import juego.colores.puzle.R;

public class SplashScreenActivity extends Activity {

    private Timer waitTimer;

    private static final int WAIT_TIME = 3000;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Resets the "gameAd" counter on every launch; commit writes it before continuing.
	        SharedPreferences settings = getSharedPreferences("AdContador", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putInt("gameAd", 0);
	        editor.commit();
			setContentView(R.layout.splash);        
					
			//Definimos el Timer 
			waitTimer = new Timer();
			// The task runs on the Timer's own thread after WAIT_TIME ms, so starting the activity
			// is handed back to the UI thread.
			waitTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					//Cuando se cumpla el tiempo especificado en el timer, se este mandará un nuevo intent
					SplashScreenActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//Se llama a el metodo que llama al Menú principal
							startHomeActivity();
						}
				  });
				}
			}, WAIT_TIME);
	}
		
	//Metodo que se encarga de llamar a la clase principal, despues de la pantalla de carga.
	private void startHomeActivity(){
		Intent i = new Intent();
		i.setClass(this, Home.class);
		startActivity(i);
		// Removes the splash from the back stack so Back does not return to it.
		finish();
	}

	// Back or a finish before the wait ends starts nothing, and the Timer's thread ends.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		waitTimer.cancel();
	}
}
