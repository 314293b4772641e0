// Stand-in for the MoPub SDK (an ad service, not rebuilt).
package com.mopub.mobileads;

import android.app.Activity;

import ads.AdScreen;

public class MoPubInterstitial
{
	public interface InterstitialAdListener
	{
		void onInterstitialLoaded( MoPubInterstitial interstitial );

		void onInterstitialFailed( MoPubInterstitial interstitial, MoPubErrorCode errorCode );

		void onInterstitialShown( MoPubInterstitial interstitial );

		void onInterstitialClicked( MoPubInterstitial interstitial );

		void onInterstitialDismissed( MoPubInterstitial interstitial );
	}

	private final Activity activity;
	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready = false;

	public MoPubInterstitial( Activity activity, String adUnitId )
	{
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener( InterstitialAdListener listener ) { this.listener = listener; }

	public boolean isReady() { return ready; }

	/** Fills, or fails when the ad unit id is empty. */
	public void load()
	{
		// Answered at once here; MoPub reports the load later, after a network request.
		if ( adUnitId.isEmpty() )
		{
			listener.onInterstitialFailed( this, MoPubErrorCode.NO_FILL );
		}
		else
		{
			ready = true;
			listener.onInterstitialLoaded( this );
		}
	}

	public void show()
	{
		ready = false;
		new AdScreen()
		{
			@Override
			protected void displayed() { listener.onInterstitialShown( MoPubInterstitial.this ); }

			@Override
			protected void clicked() { listener.onInterstitialClicked( MoPubInterstitial.this ); }

			@Override
			protected void closed() { listener.onInterstitialDismissed( MoPubInterstitial.this ); }
		}.show( activity );
	}
}
