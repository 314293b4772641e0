// Stand-in for the AppLovin SDK (an ad service, not rebuilt).
package com.applovin.sdk;

public class AppLovinAdService
{
	private final AppLovinSdk sdk;

	AppLovinAdService( AppLovinSdk sdk )
	{
		this.sdk = sdk;
	}

	/** Fills at once, or fails with code -1 when the SDK was not initialized. */
	public void loadNextAd( AppLovinAdSize size, AppLovinAdLoadListener listener )
	{
		// AppLovin answers asynchronously; here the listener is called at once.
		if ( sdk.initialized )
		{
			listener.adReceived( new AppLovinAd() );
		}
		else
		{
			listener.failedToReceiveAd( -1 );
		}
	}
}
