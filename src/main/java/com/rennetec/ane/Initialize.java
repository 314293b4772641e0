/*
 * Native function that starts the RenneTec SDK with the host activity and the first argument read
 * as a string, then registers this context as the SDK's ad listener; failures are only logged and
 * null is returned.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.rennetec.RenneTec;

public class Initialize implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.lol( "initialize" );
		try
		{
			// args[0] must be present and hold a string, or the call throws inside the try and the
			// listener is never added.
			RenneTec.initialize( context.getActivity(), args[0].getAsString() );
			((RenneTecContext) context).addListener();
		}
		catch( Exception e )
		{
			Logger.lol( e );
		}
		return null;
	}
}
