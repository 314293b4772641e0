// Stand-in for the AppLovin SDK (an ad service, not rebuilt).
package com.applovin.adview;

import android.content.Context;

import ads.AdScreen;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog
{
	private final Context context;
	private AppLovinAdDisplayListener displayListener;
	private AppLovinAdClickListener clickListener;

	AppLovinInterstitialAdDialog( Context context )
	{
		this.context = context;
	}

	public void setAdDisplayListener( AppLovinAdDisplayListener listener ) { this.displayListener = listener; }

	public void setAdClickListener( AppLovinAdClickListener listener ) { this.clickListener = listener; }

	/**
	 * Shows a plain Dialog reading Ad through AdScreen instead of rendering the ad's content as
	 * the real SDK does.
	 */
	public void showAndRender( final AppLovinAd ad )
	{
		new AdScreen()
		{
			@Override
			protected void displayed() { displayListener.adDisplayed( ad ); }

			@Override
			protected void clicked() { clickListener.adClicked( ad ); }

			@Override
			protected void closed() { displayListener.adHidden( ad ); }
		}.show( context );
	}
}
