/*
 * Contract for each ad network wrapper: start a load that reports an AdResult, and show the loaded
 * ad.
 */
package com.rennetec.network;

import android.os.Bundle;

import io.reactivex.Observable;

interface AdNetwork
{
    Observable<AdResult> loadAd( Bundle extras );
    void show();
}
