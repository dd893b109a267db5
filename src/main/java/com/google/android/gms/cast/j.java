package com.google.android.gms.cast;

/**
 * Holds a reference to the {@link CastRemoteDisplayLocalService} instance.
 */
public final class j
{
	/**
	 * Final and set once in the constructor, so it never changes.
	 */
	final CastRemoteDisplayLocalService zza;
	
	public j(CastRemoteDisplayLocalService service) 
	{
		this.zza = service;
    }
}
