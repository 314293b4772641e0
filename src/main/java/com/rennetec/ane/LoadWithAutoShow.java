/*
 * Native function that asks the RenneTec SDK to load an ad and show it once loaded; exceptions are
 * only logged, and null is returned.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.rennetec.RenneTec;

public class LoadWithAutoShow implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.lol( "LoadWithAutoShow" );
		try
		{
			RenneTec.loadWithAutoShow();
		}
		catch( Exception e )
		{
			Logger.lol( e );
		}				
		return null;
	}
}
