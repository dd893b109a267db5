/*
 * Deferred media-load call: the constructor captures the media info, autoplay flag, start time,
 * active track ids and custom data. When run, zza builds a MediaLoadRequestData from them and
 * hands it to the session's SequenceQueue together with this call's listener.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import util.BaseCall;
import app.util.EventListener;
import app.util.ConnectionClient;
import app.util.RemoteMediaClient2;
import app.util.SequenceQueue;

import org.json.JSONObject;

public final class n extends BaseCall
{
	final RemoteMediaClient2 zzf;
	final MediaInfo zza;
	final boolean zzb;
	final long zzc;
	final long[] zzd;
	final JSONObject zze;
	
	public n(RemoteMediaClient2 session,
			 GoogleApiClient apiClient,
			 MediaInfo mediaInfo,
			 boolean autoplay,
			 long currentTime,
			 long[] activeTrackIds,
			 JSONObject customData)
	{
		super(session, apiClient);
		this.zzf = session;
		this.zza = mediaInfo;
		this.zzb = autoplay;
		this.zzc = currentTime;
		this.zzd = activeTrackIds;
		this.zze = customData;
	}
	
	@Override
    public final void zza(ConnectionClient client) 
    {
        // The session's lock is held while the queue is fetched and the load is issued, so both
        // steps happen as one locked unit.
        synchronized (RemoteMediaClient2.getLock(zzf)) 
        {
        	SequenceQueue queue = RemoteMediaClient2.getQueue(zzf);
            EventListener listener = this.getListener();
            MediaLoadRequestData.Builder loadBuilder = new MediaLoadRequestData.Builder();
            loadBuilder.setMediaInfo(zza);
            loadBuilder.setAutoplay(zzb);
            loadBuilder.setCurrentTime(zzc);
            loadBuilder.setActiveTrackIds(zzd);
            loadBuilder.setCustomData(zze);
            MediaLoadRequestData loadRequest = loadBuilder.build();
            // The listener passed here receives the load's result for this call.
            queue.load(listener, loadRequest);
        }
    }
}
