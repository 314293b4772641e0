/*
 * Shared base for interstitial ad network wrappers: it holds the network's ad objects, the
 * listener for display events, placement, name and priority values, and a loading flag. Subclasses
 * implement loadAd and show and end each load attempt through deliverResult, which clears the flag
 * and then emits one AdResult and completes.
 */
package com.rennetec.network;

import com.rennetec.AdEventListener;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;

public abstract class AbstractAd<T> implements AdNetwork
{
	protected T ad;
	/**
	 * Only some subclasses fill this second ad, such as MoPubAd with its landscape interstitial.
	 */
	protected T altAd;
	
	/**
	 * Subclasses check this for null before forwarding opened, clicked and closed events, so
	 * events are dropped until it is set.
	 */
	protected AdEventListener callback;

	protected String placement;
	protected String name;
	/**
	 * Boxed, so it stays null until setPriority is called.
	 */
	protected Integer priority;
	protected boolean loading = false;


	/**
	 * The flag is cleared before emitting, so a subscriber that reacts to the result already sees
	 * loading as false.
	 */
	protected void deliverResult( ObservableEmitter<AdResult> emitter, boolean didLoad )
	{
		setLoading( false );
		emitter.onNext( new AdResult( this, didLoad ));
		emitter.onComplete();
	}
	
	
	public void setPlacement( String placement ) { this.placement = placement; }

	public void setLoading( boolean loading ) { this.loading = loading; }

	public void setCallback( AdEventListener callback ) { this.callback = callback; }

	protected void setName( String name ) { this.name = name; }


	public AdEventListener getCallback() { return this.callback; }

	public String getName() {  return this.name; }

	public String getPlacement() { return this.placement; }

	public void setPriority( int priority ) { this.priority = priority; }
	
	public Integer getPriority() { return this.priority; }


	public JSONObject getExtras() { return null; }


	/**
	 * Default readiness is false; each network subclass overrides it with its SDK's own check.
	 */
	public boolean isLoaded() { return false; }


}
