/*
 * Binder holding a reference to the CastRemoteDisplayLocalService it was created with.
 */
package com.google.android.gms.cast;

import android.os.Binder;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class m extends Binder
{
	final CastRemoteDisplayLocalService zza;
	
	public m(CastRemoteDisplayLocalService service) 
	{
		this.zza = service;
    }
}
