/*
 * Debug log helper: while DEBUG is on, it writes a message's string form to the Android log and
 * prints an exception's stack trace.
 */
package com.rennetec.ane;

import android.util.Log;

public class Logger 
{
	static boolean DEBUG = true;
	
	private static final String TAG = "RenneTecAne";

	
	public static void lol( Object message )
	{
		if( DEBUG )
		{
			// String.valueOf turns a null message into the text "null", so null still logs.
			Log.d( TAG, String.valueOf( message ) );
			
			if( message != null && message instanceof Exception )
			{
				((Exception) message).printStackTrace();
			}
		}
	}
}
