/*
 * Wraps two MoPub interstitials, one per orientation, whose ad unit ids come from the config. The
 * constructor creates both on the main thread. Each load picks one by the activity's current
 * orientation, records it as currentAd, binds the single shared MoPubAdListener to that
 * subscription's emitter and calls load. isLoaded and show act only on currentAd, so after a
 * rotation the ad loaded in the earlier orientation is still the one shown. The listener completes
 * the emitter on load or failure and forwards shown, clicked and dismissed events to the
 * AbstractAd callback.
 */
package com.rennetec.network;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import timber.log.Timber;

public class MoPubAd extends AbstractAd<MoPubInterstitial>
{
	private Activity activity;
	private MoPubAdListener listener;
	private MoPubInterstitial currentAd;
	
	public MoPubAd( final Activity activity, final JsonObject config )
	{
		this.activity = activity;		
		this.listener = new MoPubAdListener();
		
		// Create the portrait and landscape interstitials on the main thread, at once when already on
		// it, so that a load right after construction finds them
		Runnable createAds = new Runnable()
		{
			@Override
			public void run()
			{
				// Both ad unit keys are required; a missing one throws inside this runnable, on
				// the main thread if it was posted.
				ad = new MoPubInterstitial( activity, config.get( "portraitAdUnitId" ).getAsString() );
				altAd = new MoPubInterstitial( activity, config.get( "landscapeAdUnitId" ).getAsString() );
			}
		};
		if ( Looper.myLooper() == Looper.getMainLooper() )
		{
			createAds.run();
		}
		else
		{
			new Handler( Looper.getMainLooper() ).post( createAds );
		}


	}

	
	@Override
	public Observable<AdResult> loadAd( final Bundle extras )
	{
        return Observable.create( new ObservableOnSubscribe<AdResult>()
        {
            @Override
            public void subscribe( ObservableEmitter<AdResult> callback ) throws Exception
            {
                // isLoaded checks currentAd, which is null before the first load, so the first
                // subscription always takes the load path.
                if ( isLoaded() )
                {
                    deliverResult( callback, true );
                }
                else
                {
                    setLoading( true );

                    // One listener serves both interstitials, and each load overwrites its
                    // emitter, so a result goes to the latest subscriber.
                    listener.setCallback( callback );
                    // Portrait uses ad and anything else uses altAd.
                    currentAd = MoPubAd.this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ad : altAd;
                    // The listener is attached before load so that its load and failure callbacks
                    // reach it.
                    currentAd.setInterstitialAdListener( listener );

                    try
                    {
                        currentAd.load();
                    }
                    catch ( Exception exception )
                    {
                        Timber.e( exception.getMessage() );
                        // Only an exception thrown by load itself is caught here and reported as
                        // false.
                        deliverResult( callback, false );
                    }
                }
            }
        });
	}

	
	@Override
	public void show()
	{
		if ( currentAd != null && isLoaded() )
		{
			currentAd.show();
		}
	}

	
	@Override
	public boolean isLoaded()
	{
		// Only currentAd is checked, so a ready ad in the other orientation counts as not loaded.
		return currentAd == null ? false : currentAd.isReady();
	}
	
	
	private class MoPubAdListener implements MoPubInterstitial.InterstitialAdListener
	{
		private ObservableEmitter<AdResult> callback;
		
		public void setCallback( ObservableEmitter<AdResult> callback )
		{
			this.callback = callback;
		}

		
		@Override
		public void onInterstitialLoaded( MoPubInterstitial interstitial )
		{
			// deliverResult clears the loading flag and completes this load's emitter.
			deliverResult( this.callback, true );
		}


		@Override
		public void onInterstitialFailed( MoPubInterstitial interstitial, MoPubErrorCode errorCode )
		{
			deliverResult( this.callback, false );
		}


		@Override
		public void onInterstitialShown( MoPubInterstitial interstitial )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdOpened( MoPubAd.this );
			}
		}


		@Override
		public void onInterstitialClicked( MoPubInterstitial interstitial )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdClicked( MoPubAd.this );
			}
		}


		@Override
		public void onInterstitialDismissed( MoPubInterstitial interstitial )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdClosed( MoPubAd.this );
			}
		}
	}
}
