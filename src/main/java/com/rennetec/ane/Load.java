/*
 * Native function that asks the RenneTec SDK to load an ad; any exception is logged instead of
 * returned, and the result is null.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.rennetec.RenneTec;

public class Load implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.lol( "Load" );
		try
		{
			RenneTec.load();
		}
		catch( Exception e )
		{
			Logger.lol( e );
		}
		return null;
	}
}
