package com.rennetec;

/**
 * What the app hears from the SDK; set with RenneTec.setAdListener.
 */
public interface AdListener
{
	/**
	 * A load call ends with at most one of onAdLoaded and onAdFailed.
	 */
	void onAdLoaded();

	void onAdFailed();

	void onAdOpened();

	void onAdClicked();

	void onAdClosed();
}
