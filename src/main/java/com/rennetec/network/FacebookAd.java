/*
 * Wraps an Audience Network InterstitialAd built from the config's placementId. Each loadAd
 * subscription reports at once if the SDK says an ad is loaded; otherwise it binds a new
 * FacebookAdListener to that subscription's emitter and posts the load to the main thread. The
 * listener completes the emitter on load or error and passes click, display and dismissal events
 * to the AbstractAd callback. Readiness is read from the SDK, so show only acts while the SDK
 * reports the ad loaded.
 */
package com.rennetec.network;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import timber.log.Timber;

public class FacebookAd extends AbstractAd<InterstitialAd>
{
	private boolean pendingLoad = false;
	
	
	public FacebookAd( Activity activity, JsonObject config )
	{
        // config must contain placementId; Gson's get returns null for a missing key, so the
        // constructor then throws.
        this.ad = new InterstitialAd( activity, config.get( "placementId" ).getAsString() );
	}

	
	@Override
	public Observable<AdResult> loadAd( Bundle extras )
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
                    // Set here and cleared by the listener on either outcome.
                    pendingLoad = true;
                    // The listener is replaced on each subscription, so the result of a load goes
                    // to the emitter of the most recent subscriber.
                    ad.setAdListener( new FacebookAdListener( callback ) );
                    // The load runs on the main looper whatever thread subscribes, so subscribe
                    // returns before loading begins.
                    new Handler( Looper.getMainLooper() ).post( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                ad.loadAd();
                            }
                            catch ( Exception exception )
                            {
                                Timber.e( exception.getMessage() );
                                // A load call that throws straight away completes the emitter with
                                // false instead of waiting for a listener callback.
                                deliverResult( callback, false );
                            }
                        }
                    });
                }
            }
        });
	}


	@Override
	public void show()
	{
		if ( isLoaded() )
        {
            ad.show();
        }
	}


	class FacebookAdListener implements InterstitialAdListener
	{
        private ObservableEmitter<AdResult> callback;

        public FacebookAdListener( ObservableEmitter<AdResult> callback )
        {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError adError)
        {
            pendingLoad = false;
            deliverResult( this.callback, false );
        }

        @Override
        public void onAdLoaded( Ad ad )
        {
            pendingLoad = false;
            deliverResult( this.callback, true );
        }

        @Override
        public void onAdClicked( Ad ad )
        {
            if ( getCallback() != null )
            {
                getCallback().onAdClicked( FacebookAd.this );
            }
        }

        /**
         * Impressions are not forwarded to the callback.
         */
        @Override
        public void onLoggingImpression( Ad ad )
        {

        }

        @Override
        public void onInterstitialDisplayed( Ad ad )
        {
            if ( getCallback() != null )
            {
                getCallback().onAdOpened( FacebookAd.this );
            }
        }

        @Override
        public void onInterstitialDismissed( Ad ad )
        {
            if ( getCallback() != null )
            {
                getCallback().onAdClosed( FacebookAd.this );
            }
        }
    }


    @Override
    public boolean isLoaded()
    {
        // The constructor sets ad or throws, so this normally asks the SDK directly.
        return this.ad == null ? false : this.ad.isAdLoaded();
    }
}
