package com.rennetec;

import com.rennetec.network.AbstractAd;

/**
 * What an adapter reports of its shown ad, naming itself.
 */
public interface AdEventListener
{
	/**
	 * RenneTec passes each of these on to the app's AdListener without the adapter.
	 */
	void onAdOpened( AbstractAd<?> ad );

	void onAdClicked( AbstractAd<?> ad );

	void onAdClosed( AbstractAd<?> ad );
}
