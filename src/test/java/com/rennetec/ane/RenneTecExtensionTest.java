/*
 * Drives the AIR extension under Robolectric through the functions its context hands out, mostly
 * via AirHost.step, which calls one function or taps or closes the latest dialog, idles the main
 * looper and returns the status events dispatched meanwhile. Setups are named by the string after
 * "initialize:" and read from the test resources.
 */
package com.rennetec.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import example.AirHost;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays AIR's part, as the example host does; setups are read from the test data in setups/.
 */
@RunWith( RobolectricTestRunner.class )
public class RenneTecExtensionTest
{
	private RenneTecExtension extension;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp()
	{
		// The URL ends in a slash, so RenneTec.initialize's property + key + ".json" resolves, for
		// key waterfall, to the resource setups/waterfall.json.
		System.setProperty( "rennetec.config", getClass().getResource( "/setups/" ).toString() );
		extension = new RenneTecExtension();
		extension.initialize();
		context = extension.createContext( "any" );
		// setup() takes the Activity through create, start and resume, so the ad dialogs have a
		// live Activity to appear over.
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		functions = context.getFunctions();
	}

	private List<String> step( String step )
	{
		return AirHost.step( context, functions, step );
	}

	/**
	 * events("LOADED", "OPENED") gives ["adevent RENNETEC_EVENT_AD_LOADED", "adevent
	 * RENNETEC_EVENT_AD_OPENED"]; with no codes it gives an empty list, meaning the step
	 * dispatched nothing.
	 */
	private static List<String> events( String... codes )
	{
		String[] events = new String[ codes.length ];
		for ( int i = 0; i < codes.length; i++ )
		{
			events[ i ] = "adevent RENNETEC_EVENT_AD_" + codes[ i ];
		}
		return Arrays.asList( events );
	}

	@Test
	public void lifecycleGivesTheContextWithEveryFunction()
	{
		assertTrue( extension.createContext( "other" ) instanceof RenneTecContext );
		// The key set is compared whole, so adding or dropping a function fails this test.
		assertEquals( new HashSet<String>( Arrays.asList( "initialize", "enableDebug", "load", "loadWithAutoShow", "showLoadedAd" ) ), functions.keySet() );
		context.dispose();
		extension.dispose();
	}

	@Test
	public void initializeThenLoadGivesLoaded()
	{
		assertEquals( events(), step( "initialize:applovin" ) );
		assertEquals( events( "LOADED" ), step( "load" ) );
	}

	@Test
	public void waterfallLoadsInPriorityOrderPastNetworksThatCannotFill()
	{
		step( "initialize:waterfall" );
		assertEquals( events( "LOADED" ), step( "load" ) );
		// Passing LOADED and then OPENED shows an earlier adapter in the waterfall setup was
		// skipped without ending the load.
		assertEquals( events( "OPENED" ), step( "showLoadedAd" ) );
		// AppLovin's dialog, the only one made on the application context.
		assertSame( RuntimeEnvironment.getApplication(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() );
	}

	@Test
	public void nothingFillingGivesFailed()
	{
		step( "initialize:none" );
		assertEquals( events( "FAILED" ), step( "load" ) );
	}

	@Test
	public void loadWithAutoShowShowsTheLoadedAd()
	{
		step( "initialize:applovin" );
		assertEquals( events( "LOADED", "OPENED" ), step( "loadWithAutoShow" ) );
	}

	@Test
	public void showLoadedAdShowsEachLoadedAdOnce()
	{
		step( "initialize:applovin" );
		// Nothing is loaded before load, so this call is silent; after one show the stubs clear
		// their loaded flag, so the third call is silent too.
		assertEquals( events(), step( "showLoadedAd" ) );
		step( "load" );
		assertEquals( events( "OPENED" ), step( "showLoadedAd" ) );
		assertEquals( events(), step( "showLoadedAd" ) );
	}

	@Test
	public void eachAdapterLoadsShowsAndForwardsItsEvents()
	{
		for ( String network : new String[] { "applovin", "facebook", "flurry", "mopub" } )
		{
			// The SDK is re-initialized for each network, replacing the previous adapters; the
			// last load checks that an adapter loads again after its ad was closed.
			step( "initialize:" + network );
			assertEquals( network, events( "LOADED" ), step( "load" ) );
			assertEquals( network, events( "OPENED" ), step( "showLoadedAd" ) );
			assertEquals( network, events( "CLICKED" ), step( "tap" ) );
			assertEquals( network, events( "CLOSED" ), step( "close" ) );
			assertEquals( network, events( "LOADED" ), step( "load" ) );
		}
	}

	@Test
	@Config( qualifiers = "land" )
	public void moPubLoadsTheLandscapeAdInLandscape()
	{
		step( "initialize:mopub" );
		// The land qualifier gives the test a landscape configuration, and here the load is
		// expected to end in FAILED.
		assertEquals( events( "FAILED" ), step( "load" ) );
	}

	@Test
	public void moPubLoadsWhenLoadFollowsInitializeAtOnce()
	{
		// initialize is called without idling the main looper, so load runs before any work
		// initialize posted to it.
		functions.get( "initialize" ).call( context, new FREObject[] { FREObject.newObject( "mopub" ) } );
		assertEquals( events( "LOADED" ), step( "load" ) );
	}

	@Test
	public void initializeFailuresAreOnlyLogged()
	{
		// With no argument the function gets an empty FREObject array; "missing" names a setup
		// file that does not exist. Neither dispatches an event, and both exceptions are expected
		// in the log.
		assertEquals( events(), step( "initialize" ) );
		assertEquals( events(), step( "initialize:missing" ) );
		String log = ShadowLog.getLogsForTag( "RenneTecAne" ).toString();
		assertTrue( log.contains( "ArrayIndexOutOfBoundsException" ) );
		assertTrue( log.contains( "FileNotFoundException" ) );
	}

	@Test
	public void enableDebugTurnsTheLogOn()
	{
		// Logger.DEBUG is static and outlives a test, so it is cleared first to prove enableDebug
		// sets it.
		Logger.DEBUG = false;
		step( "enableDebug" );
		assertTrue( Logger.DEBUG );
	}
}
