// Stand-in for the Flurry SDK (an ad service, not rebuilt).
package com.flurry.android;

public interface FlurryAgentListener
{
	void onSessionStarted();
}
