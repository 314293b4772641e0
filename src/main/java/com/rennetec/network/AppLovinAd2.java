/*
 * Wraps the AppLovin interstitial: the constructor initialises the SDK with the application
 * context and builds one display dialog that carries the display and click listeners. loadAd
 * returns a cold Observable whose subscriptions either report at once when an ad is held or ask
 * the SDK's ad service for the next interstitial, and LoadListener stores what arrives and
 * completes that emitter. show renders the held ad and then drops it, so a held ad is displayed
 * once and the next load fetches a new one.
 */
package com.rennetec.network;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AppLovinAd2 extends AbstractAd<Object>
{
	private AppLovinInterstitialAdDialog dialog;
    private AppLovinAd loadedAd = null;
    private Context context;


	public AppLovinAd2( Activity activity )
	{
		// Only the application context is kept, and it is reused for the SDK instance and the
		// dialog.
		this.context = activity.getApplicationContext();
        AppLovinSdk.initializeSdk( this.context );

        this.dialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this.context ), this.context );
        this.dialog.setAdDisplayListener(  new DisplayListener() );
        this.dialog.setAdClickListener( new ClickListener() );
	}

	
	@Override
	public Observable<AdResult> loadAd( final Bundle extras )
	{
        return Observable.create( new ObservableOnSubscribe<AdResult>()
        {
            @Override
            public void subscribe( ObservableEmitter<AdResult> callback ) throws Exception
            {
                // A held ad makes a repeated subscription emit true without a network request.
                if ( isLoaded() )
                {
                    deliverResult( callback, true );
                }
                else
                {
                    // deliverResult in either LoadListener branch clears the flag again.
                    setLoading( true );
                    AppLovinSdk.getInstance( context ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new LoadListener( callback ) );
                }
            }
        });
	}

	
	@Override
	public boolean isLoaded()
	{
		// Only an ad stored by LoadListener counts, and show clears it, so readiness lasts until
		// one display.
		return this.loadedAd != null;
	}


	@Override
	public void show()
	{
		if ( isLoaded() )
        {
            this.dialog.showAndRender( this.loadedAd );
            // Dropping the shown ad makes the next loadAd fetch a fresh one instead of reporting
            // success with an ad that has already been shown.
            this.loadedAd = null;
        }
	}


    private class LoadListener implements AppLovinAdLoadListener
    {
        private ObservableEmitter<AdResult> callback;

        public LoadListener( ObservableEmitter<AdResult> callback )
        {
            this.callback = callback;
        }

        @Override
        public void adReceived( AppLovinAd ad )
        {
            loadedAd = ad;
            deliverResult( this.callback, true );
        }

        @Override
        public void failedToReceiveAd( int code )
        {
            // The error code is dropped, so subscribers only see a false result.
            deliverResult( this.callback, false );
        }
	}


    private class DisplayListener implements AppLovinAdDisplayListener
    {
        @Override
        public void adDisplayed( AppLovinAd appLovinAd )
        {
            // Display events arriving before setCallback are skipped.
            if ( getCallback() != null )
            {
                getCallback().onAdOpened( AppLovinAd2.this );
            }
        }

        @Override
        public void adHidden( AppLovinAd appLovinAd )
        {
            if ( getCallback() != null )
            {
                getCallback().onAdClosed( AppLovinAd2.this );
            }
        }
    }


    private class ClickListener implements AppLovinAdClickListener
    {
        @Override
        public void adClicked( AppLovinAd appLovinAd )
        {
            if ( getCallback() != null )
            {
                getCallback().onAdClicked( AppLovinAd2.this );
            }
        }
    }
}
