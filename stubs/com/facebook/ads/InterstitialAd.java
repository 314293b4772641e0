// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;

import ads.AdScreen;

public class InterstitialAd implements Ad
{
	private final Context context;
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded = false;

	public InterstitialAd( Context context, String placementId )
	{
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener( InterstitialAdListener listener ) { this.listener = listener; }

	public boolean isAdLoaded() { return loaded; }

	/** Fills, or fails when the placement id is empty. */
	public void loadAd()
	{
		if ( placementId.isEmpty() )
		{
			listener.onError( this, new AdError() );
		}
		else
		{
			loaded = true;
			listener.onAdLoaded( this );
		}
	}

	public void show()
	{
		loaded = false;
		new AdScreen()
		{
			// onLoggingImpression is never sent here; Audience Network sends it on impressions.
			@Override
			protected void displayed() { listener.onInterstitialDisplayed( InterstitialAd.this ); }

			@Override
			protected void clicked() { listener.onAdClicked( InterstitialAd.this ); }

			@Override
			protected void closed() { listener.onInterstitialDismissed( InterstitialAd.this ); }
		}.show( context );
	}
}
