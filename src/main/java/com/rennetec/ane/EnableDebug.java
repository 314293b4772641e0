/*
 * Native function that logs its call and then switches on Logger's debug output; it returns null.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class EnableDebug implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.lol( "EnableDebug" );
		Logger.DEBUG = true;		
		return null;
	}
}
