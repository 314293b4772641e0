// Stand-in for Adobe AIR's extension API (the host is not rebuilt): a value passed from ActionScript.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	private FREObject( Object value )
	{
		this.value = value;
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	public String getAsString() throws IllegalStateException
	{
		if ( !( value instanceof String ) )
		{
			// AIR throws FRETypeMismatchException here instead.
			throw new IllegalStateException( "not a String: " + value );
		}
		return (String) value;
	}
}
