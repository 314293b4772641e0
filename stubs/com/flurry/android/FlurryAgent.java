// Stand-in for the Flurry SDK (an ad service, not rebuilt).
package com.flurry.android;

import android.content.Context;

public class FlurryAgent
{
	private static boolean sessionActive = false;

	public static boolean isSessionActive() { return sessionActive; }

	public static void onStartSession( Context context, String apiKey ) { sessionActive = true; }

	public static class Builder
	{
		private FlurryAgentListener listener;

		/**
		 * Ignored here; Flurry turns its logging on or off.
		 */
		public Builder withLogEnabled( boolean enabled ) { return this; }

		public Builder withListener( FlurryAgentListener listener )
		{
			this.listener = listener;
			return this;
		}

		/** Starts the session and tells the listener. */
		public void build( Context context, String apiKey )
		{
			if ( listener != null )
			{
				listener.onSessionStarted();
			}
		}
	}
}
