package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.rennetec.ane.RenneTecExtension;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: plays Adobe AIR's part under Robolectric. Runs the steps in the system
 * property steps, e.g. initialize:sample,load,showLoadedAd,tap,close: a function called as
 * ActionScript would, its string argument after ':', or a tap on the ad on screen, or closing it.
 */
@RunWith( RobolectricTestRunner.class )
public class AirHost
{
	@Test
	public void run()
	{
		// Robolectric's log goes to stdout, so logged errors print beside the steps.
		ShadowLog.stream = System.out;
		FREExtension extension = new RenneTecExtension();
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		Map<String, FREFunction> functions = context.getFunctions();
		// An unset steps property makes split throw NullPointerException.
		for ( String step : System.getProperty( "steps" ).split( "," ) )
		{
			System.out.println( "step " + step );
			for ( String event : step( context, functions, step ) )
			{
				System.out.println( "status event: " + event );
			}
		}
		context.dispose();
		extension.dispose();
	}


	/**
	 * Runs one step, lets the main looper run, and gives the status events that arrived, each as
	 * "level code".
	 */
	public static List<String> step( FREContext context, Map<String, FREFunction> functions, String step )
	{
		// Limit 2 keeps later ':' in the argument: initialize:a:b passes "a:b".
		String[] call = step.split( ":", 2 );
		// tap and close act on the latest dialog, so they need an ad shown earlier.
		if ( step.equals( "tap" ) )
		{
			((ViewGroup) ShadowDialog.getLatestDialog().findViewById( android.R.id.content )).getChildAt( 0 ).performClick();
		}
		else if ( step.equals( "close" ) )
		{
			ShadowDialog.getLatestDialog().dismiss();
		}
		else
		{
			functions.get( call[ 0 ] ).call( context, call.length == 1 ? new FREObject[ 0 ] : new FREObject[] { FREObject.newObject( call[ 1 ] ) } );
		}
		// Runs work posted to the main thread, so events sent from callbacks land in this step's
		// list.
		shadowOf( Looper.getMainLooper() ).idle();
		return context.takeStatusEvents();
	}
}
