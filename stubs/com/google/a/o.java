// Stand-in for the SDK's shrunk copy of Gson's JsonObject; hands on to Gson. b(key) gives the member
// and c() its string; a missing member fails at c().
package com.google.a;

import com.google.gson.JsonElement;

public class o
{
	private final JsonElement element;

	public o( JsonElement element )
	{
		this.element = element;
	}

	public o b( String key )
	{
		return new o( element.getAsJsonObject().get( key ) );
	}

	public String c()
	{
		return element.getAsString();
	}
}
