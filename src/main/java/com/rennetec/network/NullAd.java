/*
 * Base for ad slots with no network behind them: each load subscription at once emits one failed
 * AdResult and completes, and show does nothing. The constructor ignores whatever it is given.
 */
package com.rennetec.network;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

abstract class NullAd extends AbstractAd<Object>
{


	public NullAd( Void... unused ) {}

	@Override
	public Observable<AdResult> loadAd( final Bundle extras )
	{
	    return Observable.create( new ObservableOnSubscribe<AdResult>()
        {
            @Override
            public void subscribe( ObservableEmitter<AdResult> callback ) throws Exception
            {
                NullAd.this.deliverResult( callback, false );
            }
        });
	}

	@Override
	public void show() { }

}
