/*
 * Native function that asks the RenneTec SDK to show the ad it has already loaded; exceptions are
 * logged, and null is returned.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.rennetec.RenneTec;

public class ShowLoadedAd implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.lol( "ShowLoadedAd" );		
		try
		{
			RenneTec.showLoadedAd();
		}
		catch( Exception e )
		{
			Logger.lol( e );
		}		
		return null;
	}
}
