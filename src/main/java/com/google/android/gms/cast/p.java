/*
 * Client builder for the remote display API: it reads the CastRemoteDisplayOptions, places their
 * zzc value in a Bundle under "configuration", and builds a RemoteDisplayClientImpl from zza, that
 * bundle, zzb, the context, looper, settings and both listeners.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import util.ClientSettings;
import util.RemoteDisplayClientImpl;

public final class p extends Api.AbstractClientBuilder
{
	@Override
    public final Api.Client buildClient(Context context, 
    		Looper looper, 
    		ClientSettings clientSettings, 
    		Object options, 
    		GoogleApiClient.ConnectionCallbacks connectedListener, 
    		GoogleApiClient.OnConnectionFailedListener connectionFailedListener) 
    {
        // The cast throws ClassCastException if options is any other type.
        CastRemoteDisplay.CastRemoteDisplayOptions settings = (CastRemoteDisplay.CastRemoteDisplayOptions) options;
        Bundle extrasBundle = new Bundle();
        extrasBundle.putInt("configuration", settings.zzc);
        return new RemoteDisplayClientImpl(context, 
        		looper, 
        		clientSettings, 
        		settings.zza, 
        		extrasBundle, 
        		settings.zzb, 
        		connectedListener, 
        		connectionFailedListener);
    }
}
