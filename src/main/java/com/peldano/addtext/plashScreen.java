package com.peldano.addtext;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout for _splashTime ms, then opens MainActivity.
 */
public class plashScreen extends AppCompatActivity
{

	public int touch = 0;

	/**
	* Duration of wait **
	*/
	protected int _splashTime = 4000;

	/**
	* Splash screen **
	*/
	private Thread splashThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_plash_screen);

	splashThread = new Thread()
	{
		@Override
		public void run() 
		{
			try 
			{
				// Wait given period of time
				sleep(_splashTime);
			} 
			catch (Exception ex) 
			{
				// Interrupted when the splash is destroyed: MainActivity is not opened.
				return;
			}
			finish();

			// Run next activity
			Intent splashClose = new Intent(getApplicationContext(),MainActivity.class);
			startActivity(splashClose);

		}
	};

	splashThread.start();

}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		splashThread.interrupt();
	}

}
