/*
 * Concrete NullAd whose constructor takes any arguments and ignores them, so every load fails and
 * show does nothing.
 */
package com.rennetec.network;

@SuppressWarnings( "unused" )
public class PlaceholderAd extends NullAd
{
	public PlaceholderAd( Object... unused ) {}	
}
