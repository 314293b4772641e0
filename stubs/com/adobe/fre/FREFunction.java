// Stand-in for Adobe AIR's extension API (the host is not rebuilt): a function ActionScript calls.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
