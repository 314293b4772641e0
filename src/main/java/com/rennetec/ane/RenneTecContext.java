package com.rennetec.ane;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.rennetec.AdListener;
import com.rennetec.RenneTec;

import java.util.HashMap;
import java.util.Map;

public class RenneTecContext extends FREContext implements AdListener
{
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive( Context context, Intent intent )
		{
			Logger.lol( "broadcastReceiver" );
			// The receiver only re-registers this context as the SDK's ad listener; it holds no
			// other state.
			RenneTec.setAdListener( RenneTecContext.this );
		}
	};	
	
	
	/**
	 * Keys must match the function names the ActionScript side calls; an unknown name has no entry
	 * here.
	 */
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Logger.lol( "RenneTecContext getFunctions" );
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "initialize",     new Initialize() );
		functionMap.put( "enableDebug",    new EnableDebug() );
		functionMap.put( "loadWithAutoShow", new LoadWithAutoShow() );
		functionMap.put( "load", new Load() );
		functionMap.put( "showLoadedAd", new ShowLoadedAd() );
		return functionMap;
	}
	
	
	/**
	 * Called from Initialize after RenneTec.initialize, so the listener is set once the SDK is set
	 * up.
	 */
	public void addListener()
	{
		Logger.lol( "setAdListener" );
		RenneTec.setAdListener( this );
	}
	
	
	/**
	 * Removes the SDK listener registered in addListener, so no event reaches a disposed context.
	 */
	@Override
	public void dispose()
	{
		Logger.lol( "RenneTecContext dispose" );
		RenneTec.setAdListener( null );
	}

	
	/**
	 * All ad callbacks dispatch with level "adevent" and an RENNETEC_EVENT_* code, which the
	 * ActionScript side matches on.
	 */
	@Override
	public void onAdLoaded()
	{
		Logger.lol( "onAdLoaded" );
		this.dispatchStatusEventAsync( "RENNETEC_EVENT_AD_LOADED", "adevent" );
	}
	
	
	@Override
	public void onAdFailed()
	{
		Logger.lol( "onAdFailed" );
		this.dispatchStatusEventAsync( "RENNETEC_EVENT_AD_FAILED", "adevent" );
	}
	
	
	@Override
	public void onAdOpened()
	{
		Logger.lol( "onAdOpened" );
		this.dispatchStatusEventAsync( "RENNETEC_EVENT_AD_OPENED", "adevent" );
	}
	
	
	@Override
	public void onAdClicked()
	{
		Logger.lol( "onAdClicked" );
		this.dispatchStatusEventAsync( "RENNETEC_EVENT_AD_CLICKED", "adevent" );
	}
	
	
	@Override
	public void onAdClosed()
	{
		Logger.lol( "onAdClosed" );
		this.dispatchStatusEventAsync( "RENNETEC_EVENT_AD_CLOSED", "adevent" );
	}
}
