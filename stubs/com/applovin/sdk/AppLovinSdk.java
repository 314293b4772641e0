// Stand-in for the AppLovin SDK (an ad service, not rebuilt).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
	private static final AppLovinSdk INSTANCE = new AppLovinSdk();

	boolean initialized = false;

	public static void initializeSdk( Context context )
	{
		INSTANCE.initialized = true;
	}

	public static AppLovinSdk getInstance( Context context )
	{
		return INSTANCE;
	}

	public AppLovinAdService getAdService()
	{
		return new AppLovinAdService( this );
	}
}
