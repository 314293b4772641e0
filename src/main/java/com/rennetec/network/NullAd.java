package com.rennetec.network;

import a.a.c_2;
import a.a.d_2;
import a.a.e_2;

import android.os.Bundle;

/**
 * Always reports a failed load and shows nothing.
 */
abstract class NullAd extends AbstractAd<Object>
{


	public NullAd( Void... unused ) {}

	@Override
	public c_2<AdResult> loadAd( final Bundle extras )
	{
	    return c_2.a( new e_2<AdResult>()
        {
            @Override
            public void a( d_2<AdResult> callback ) throws Exception
            {
                // Completes immediately with didLoad false.
                NullAd.this.deliverResult( callback, false );
            }
        });
	}

	@Override
	public void show() { }

}
