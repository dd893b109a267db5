/*
 * Deferred seek call: it stores a position, resume state and custom data at construction. When
 * run, zza turns them into MediaSeekOptions and passes them to the session's SequenceQueue with
 * this call's listener.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.GoogleApiClient;

import util.BaseCall;
import app.util.EventListener;
import app.util.ConnectionClient;
import app.util.RemoteMediaClient2;
import app.util.SequenceQueue;

import org.json.JSONObject;

public final class o extends BaseCall
{
	final RemoteMediaClient2 zzd;
	final long zza;
	final int zzb;
	final JSONObject zzc;
	
	public o(RemoteMediaClient2 session,
			 GoogleApiClient apiClient,
			 long position,
			 int resumeState,
			 JSONObject customData)
	{
		super(session, apiClient);
		this.zzd = session;
		this.zza = position;
		this.zzb = resumeState;
		this.zzc = customData;
	}
	
	/**
	 * No session lock is taken here; the queue is fetched and used directly, and a zzao raised
	 * while doing so propagates to the caller.
	 */
	@Override
    public final void zza(ConnectionClient client) throws zzao
    {
		SequenceQueue queue = RemoteMediaClient2.getQueue(zzd);
        EventListener listener = this.getListener();
        MediaSeekOptions.Builder seekBuilder = new MediaSeekOptions.Builder();
        seekBuilder.setPosition(zza);
        seekBuilder.setResumeState(zzb);
        seekBuilder.setCustomData(zzc);
        MediaSeekOptions seekRequest = seekBuilder.build();
        queue.seek(listener, seekRequest);
    }
}
