package com.rennetec;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennetec.network.AbstractAd;
import com.rennetec.network.AdResult;
import com.rennetec.network.AppLovinAd2;
import com.rennetec.network.FacebookAd;
import com.rennetec.network.FlurryAd;
import com.rennetec.network.MoPubAd;
import com.rennetec.network.PlaceholderAd;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The SDK, all static. The app's ad setup comes from the config service at the address in the
 * system property rennetec.config, followed by key + ".json": a JSON array with one entry per
 * network, each naming its "network", its "priority" (lowest loads first) and that network's keys.
 */
public class RenneTec
{
	/**
	 * Starts empty, so load before a successful initialize ends straight in onAdFailed.
	 */
	private static List<AbstractAd<?>> adapters = new ArrayList<AbstractAd<?>>();
	private static AdListener listener;

	/**
	 * Shared by every adapter. It reads listener at each event, so a later setAdListener also
	 * covers ads already shown.
	 */
	private static final AdEventListener adEvents = new AdEventListener()
	{
		@Override
		public void onAdOpened( AbstractAd<?> ad ) { if ( listener != null ) listener.onAdOpened(); }

		@Override
		public void onAdClicked( AbstractAd<?> ad ) { if ( listener != null ) listener.onAdClicked(); }

		@Override
		public void onAdClosed( AbstractAd<?> ad ) { if ( listener != null ) listener.onAdClosed(); }
	};


	/**
	 * A setup that can't be read throws, and the adapters made before stay.
	 */
	public static void initialize( Activity activity, String key ) throws IOException
	{
		List<AbstractAd<?>> setup = new ArrayList<AbstractAd<?>>();
		// The property is joined to the key as is, so it must end in '/': .../setups/ and
		// waterfall give .../setups/waterfall.json.
		Reader reader = new InputStreamReader( new URL( System.getProperty( "rennetec.config" ) + key + ".json" ).openStream(), "UTF-8" );
		try
		{
			for ( JsonElement entry : JsonParser.parseReader( reader ).getAsJsonArray() )
			{
				JsonObject config = entry.getAsJsonObject();
				// A missing network or priority member throws NullPointerException, and the whole
				// setup is dropped.
				AbstractAd<?> ad = createAd( activity, config.get( "network" ).getAsString(), config );
				// getAsString then parseInt takes a priority of 2 or "2", but 2.5 throws
				// NumberFormatException.
				ad.setPriority( Integer.parseInt( config.get( "priority" ).getAsString() ) );
				ad.setCallback( adEvents );
				setup.add( ad );
			}
		}
		finally
		{
			reader.close();
		}
		// Collections.sort is stable, so equal priorities keep their order in the file.
		Collections.sort( setup, new Comparator<AbstractAd<?>>()
		{
			@Override
			public int compare( AbstractAd<?> first, AbstractAd<?> second )
			{
				return first.getPriority().compareTo( second.getPriority() );
			}
		});
		adapters = setup;
	}


	/**
	 * A network this build has no adapter for gets a PlaceholderAd, which never fills.
	 */
	private static AbstractAd<?> createAd( Activity activity, String network, JsonObject config )
	{
		switch ( network )
		{
			case "applovin": return new AppLovinAd2( activity );
			case "facebook": return new FacebookAd( activity, config );
			case "flurry":   return new FlurryAd( activity, config );
			case "mopub":    return new MoPubAd( activity, config );
			default:         return new PlaceholderAd( activity, config );
		}
	}


	/**
	 * A null listener, as a disposed context leaves, drops the events.
	 */
	public static void setAdListener( AdListener adListener )
	{
		listener = adListener;
	}


	public static void load()
	{
		loadFrom( 0, false );
	}


	public static void loadWithAutoShow()
	{
		loadFrom( 0, true );
	}


	/**
	 * The waterfall: each adapter's stream ends before the next is asked; the first that loaded ends
	 * it with onAdLoaded, and running out of adapters with onAdFailed.
	 */
	private static void loadFrom( final int index, final boolean autoShow )
	{
		if ( index >= adapters.size() )
		{
			if ( listener != null ) listener.onAdFailed();
			return;
		}
		adapters.get( index ).loadAd( new Bundle() ).subscribe( new Observer<AdResult>()
		{
			private AdResult result;

			@Override
			public void onSubscribe( Disposable disposable ) { }

			@Override
			public void onNext( AdResult result )
			{
				this.result = result;
			}

			/**
			 * A load that throws is logged and counts as not filled.
			 */
			@Override
			public void onError( Throwable error )
			{
				Timber.e( error );
				// Goes through onComplete, so a loaded result emitted before the error still ends
				// the waterfall.
				onComplete();
			}

			@Override
			public void onComplete()
			{
				if ( result != null && result.didLoad )
				{
					// Sent before the show, so the app hears LOADED ahead of OPENED.
					if ( listener != null ) listener.onAdLoaded();
					if ( autoShow )
					{
						result.ad.show();
					}
				}
				else
				{
					// Recurses only after this stream has ended, so adapters are asked one at a
					// time.
					loadFrom( index + 1, autoShow );
				}
			}
		});
	}


	/**
	 * Shows the first adapter, in priority order, that holds a loaded ad; with none it does nothing.
	 */
	public static void showLoadedAd()
	{
		for ( AbstractAd<?> ad : adapters )
		{
			// Each adapter is asked, whichever adapter the last load stopped at.
			if ( ad.isLoaded() )
			{
				ad.show();
				return;
			}
		}
	}
}
