package com.rennetec.network;

/**
 * The one result of an adapter's load stream: the adapter and whether it loaded.
 */
public class AdResult
{
	/**
	 * A result with didLoad false makes RenneTec ask the next adapter.
	 */
	public final AbstractAd<?> ad;
	public final boolean didLoad;

	public AdResult( AbstractAd<?> ad, boolean didLoad )
	{
		this.ad = ad;
		this.didLoad = didLoad;
	}
}
