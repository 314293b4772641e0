package com.rennetec.network;

import android.os.Bundle;

/**
 * loadAd returns a stream that emits one AdResult; show displays whatever the last load left
 * ready.
 */
interface AdNetwork
{
    a.a.c_2<AdResult> loadAd( Bundle extras );
    void show();
}
