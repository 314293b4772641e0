// Stand-in for Adobe AIR's extension API (the host is not rebuilt): what AIR calls on an extension.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
