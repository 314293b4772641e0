/*
 * Extension entry point for the native runtime: createContext builds a fresh RenneTecContext on
 * each call, and that context supplies the function map and SDK events, while initialize and
 * dispose here only log.
 */
package com.rennetec.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Every context type gets the same RenneTecContext; contextType is ignored.
 */
public class RenneTecExtension implements FREExtension
{
	@Override
	public void initialize()
	{
		Logger.lol( "RenneTecExtension initialize" );
	}
	
	@Override
	public FREContext createContext( String contextType )
	{
		Logger.lol( "RenneTecExtension createContext" );
		return new RenneTecContext();
	}
	
	@Override
	public void dispose()
	{
		Logger.lol( "RenneTecExtension dispose" );
	}
}
