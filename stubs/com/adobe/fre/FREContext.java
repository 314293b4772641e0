// Stand-in for Adobe AIR's extension API (the host is not rebuilt). setActivity and takeStatusEvents
// are the host's side: it hands the context its Activity and takes the dispatched events in order.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;
	private final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity( Activity activity )
	{
		this.activity = activity;
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		// Only recorded here; AIR delivers it to ActionScript asynchronously.
		statusEvents.add( level + " " + code );
	}

	/** Each event as "level code", oldest first; the list is emptied. */
	public List<String> takeStatusEvents()
	{
		List<String> events = new ArrayList<String>( statusEvents );
		statusEvents.clear();
		return events;
	}
}
