// Stand-in for the Flurry SDK (an ad service, not rebuilt).
package com.flurry.android.ads;

import android.content.Context;

import ads.AdScreen;

public class FlurryAdInterstitial
{
	private final Context context;
	private final String adSpace;
	private FlurryAdInterstitialListener listener;
	private boolean ready = false;

	public FlurryAdInterstitial( Context context, String adSpace )
	{
		this.context = context;
		this.adSpace = adSpace;
	}

	public void setListener( FlurryAdInterstitialListener listener ) { this.listener = listener; }

	public boolean isReady() { return ready; }

	/** Fills, or fails when the ad space is empty. */
	public void fetchAd()
	{
		// Answered at once here; Flurry answers after a network fetch.
		if ( adSpace.isEmpty() )
		{
			listener.onError( this, FlurryAdErrorType.FETCH, -1 );
		}
		else
		{
			ready = true;
			listener.onFetched( this );
		}
	}

	public void displayAd()
	{
		ready = false;
		new AdScreen()
		{
			@Override
			protected void displayed() { listener.onDisplay( FlurryAdInterstitial.this ); }

			@Override
			protected void clicked() { listener.onClicked( FlurryAdInterstitial.this ); }

			@Override
			protected void closed() { listener.onClose( FlurryAdInterstitial.this ); }
		}.show( context );
	}
}
