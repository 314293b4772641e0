// Stand-in for the SDK's shrunk error log; hands on to android.util.Log.
package d.a;

import android.util.Log;

public class a_2
{
	public static void a( String message, Object... args )
	{
		Log.e( "RenneTec", args.length == 0 ? String.valueOf( message ) : String.format( message, args ) );
	}
}
