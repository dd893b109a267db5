/*
 * Handles the outcome of a request to stop a CastRemoteDisplayLocalService's remote display. A
 * failure is logged and reported as status 2202 to the callbacks, if any are still set; a success
 * is only logged.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import util.CompletionListener;
import util.Task;

public final class l implements CompletionListener
{
	final CastRemoteDisplayLocalService zza;
	
	public l(CastRemoteDisplayLocalService service)
	{
		this.zza = service;
	}
	
	@Override
    public final void onComplete(Task task) 
    {
        if (!task.isSuccessful())
        {
        	CastRemoteDisplayLocalService.zzm(zza, "Unable to stop the remote display, result unsuccessful");
            // get() may return null, so the error is reported only when callbacks are present.
            CastRemoteDisplayLocalService.Callbacks callback = (CastRemoteDisplayLocalService.Callbacks)CastRemoteDisplayLocalService.zzg(zza).get();
            if (callback != null) 
            	callback.onRemoteDisplaySessionError(new Status(2202)); //2202: error status reported for a failed stop
        } 
        else 
        {
        	CastRemoteDisplayLocalService.zzm(zza, "remote display stopped");
        }
        // Runs on both paths, so this service field is cleared whatever the outcome.
        CastRemoteDisplayLocalService.zzj(zza, null);
    }
}
