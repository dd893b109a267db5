/*
 * Contract for caching media played by an IMediaPlayer. doCacheLogic takes the origin URL, request
 * headers and a cache directory. clearCache and cachePreview work per directory and URL, and
 * release ends the manager's work. The listener receives the cache file, URL and percent
 * available.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface ProxyCacheManager {

    interface CacheAvailableListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }

    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String originUrl, Map<String, String> headers, File cacheDir);

    void clearCache(Context context, File cacheDir, String url);

    void release();

    boolean hadCached();

    boolean cachePreview(Context context, File cacheDir, String url);

    void setCacheAvailableListener(CacheAvailableListener l);
}
