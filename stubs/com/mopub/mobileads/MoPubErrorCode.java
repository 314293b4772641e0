// Stand-in for the MoPub SDK (an ad service, not rebuilt).
package com.mopub.mobileads;

public enum MoPubErrorCode
{
	NO_FILL
}
