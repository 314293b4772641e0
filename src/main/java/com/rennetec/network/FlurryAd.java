/*
 * Wraps a Flurry interstitial for the ad space named in the config. The constructor only stores
 * the activity, API key and ad space; the interstitial itself is made on a load that finds no
 * active Flurry session, inside the session-started callback of a FlurryAgent built at that
 * moment. Loads with a session already active reuse the existing interstitial, binding a new
 * FlurryAdListener to the new emitter and fetching again. The listener completes the emitter on
 * fetch or error and forwards display, close and click events to the AbstractAd callback; isLoaded
 * and show both depend on the SDK's ready state.
 */
package com.rennetec.network;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import timber.log.Timber;

public class FlurryAd extends AbstractAd<FlurryAdInterstitial>
{
	private String apiKey;
	private String adSpace;
	private Activity activity;
	
	
	public FlurryAd( Activity activity, JsonObject config )
	{
		this.activity = activity;	
		// Both apiKey and adSpace must be present in config, or the missing key throws here.
		this.apiKey = config.get( "apiKey" ).getAsString();
		this.adSpace = config.get( "adSpace" ).getAsString();
	}

	
	@Override
	public Observable<AdResult> loadAd( final Bundle extras )
	{
        return Observable.create( new ObservableOnSubscribe<AdResult>()
        {
            @Override
            public void subscribe( final ObservableEmitter<AdResult> callback ) throws Exception
            {
                if ( isLoaded() )
                {
                    deliverResult( callback, true );
                }
                else
                {
                    setLoading( true );

                    // Without an active session the interstitial may not exist yet, so creating it
                    // and the first fetch wait until the session-started callback runs.
                    if ( !FlurryAgent.isSessionActive() )
                    {
                        new FlurryAgent.Builder().withLogEnabled( false ).withListener( new FlurryAgentListener() {
                                    @Override
                                    public void onSessionStarted()
                                    {
                                        // Starts the session for this activity with the stored API
                                        // key before the interstitial is created.
                                        FlurryAgent.onStartSession( activity, apiKey );
                                        // Each pass through this branch makes a new interstitial
                                        // that replaces any earlier one, together with its
                                        // listener.
                                        ad = new FlurryAdInterstitial( activity, adSpace );
                                        ad.setListener( new FlurryAdListener( callback ) );
                                        try
                                        {
                                            // A fetch that throws is caught here and completes the
                                            // emitter with false, so the subscriber still gets a
                                            // result.
                                            ad.fetchAd();
                                        }
                                        catch ( Exception exception )
                                        {
                                            Timber.e( exception.getMessage() );
                                            deliverResult( callback, false );
                                        }
                                    }
                                }
                            ).build( activity, apiKey );
                    }
                    else
                    {
                        try
                        {
                            // If ad is still null here the call throws, and the catch reports it
                            // as a failed load.
                            ad.setListener( new FlurryAdListener( callback ) );
                            ad.fetchAd();
                        }
                        catch ( Exception exception )
                        {
                            Timber.e( exception.getMessage() );
                            deliverResult( callback, false);
                        }
                    }
                }
            }
        });
	}
	

	@Override
	public boolean isLoaded()
	{
		// Null before the first session-start callback, so false until then; after that it is the
		// SDK's ready state.
		return ad == null ? false : ad.isReady();
	}

	
	@Override
	public void show()
	{
		if ( isLoaded() )
        {
            // Guarded by isLoaded, so it does nothing until a fetch has completed.
            ad.displayAd();
        }
	}
	
	
	private class FlurryAdListener implements FlurryAdInterstitialListener
	{
		private ObservableEmitter<AdResult> callback;
		
		public FlurryAdListener( ObservableEmitter<AdResult> callback )
		{
			this.callback = callback;
		}
		
		@Override
		public void onFetched( FlurryAdInterstitial ad )
		{
			// deliverResult resets loading.
			deliverResult( this.callback, true );
		}
		
		
		// unused
		@Override
		public void onRendered( FlurryAdInterstitial ad ) { }
		
		
		@Override
		public void onDisplay( FlurryAdInterstitial ad )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdOpened( FlurryAd.this );
			}
		}
		
		
		@Override
		public void onClose( FlurryAdInterstitial ad )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdClosed( FlurryAd.this );
			}
		}

		@Override
		public void onAppExit( FlurryAdInterstitial ad ) { }

		@Override
		public void onClicked( FlurryAdInterstitial ad )
		{
			if ( getCallback() != null )
			{
				getCallback().onAdClicked( FlurryAd.this );
			}
		}

		@Override
		public void onVideoCompleted( FlurryAdInterstitial ad ) { }


		@Override
		public void onError( FlurryAdInterstitial ad, FlurryAdErrorType errorType, int errorCode )
		{
			// errorType and errorCode are discarded, and the emitter only receives false.
			deliverResult( this.callback, false );
		}
	}
}
