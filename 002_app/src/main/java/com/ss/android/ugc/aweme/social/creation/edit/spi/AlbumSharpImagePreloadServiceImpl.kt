/*
 * Exposes the shared album image preload cache. The preload methods start loads into it, the
 * lookup and wait methods read its entries by uri, and clear empties it and frees the bitmaps.
 * Every method goes through the static map and helpers of AlbumSharpImageCache, so entries started
 * by any caller are visible to all callers. Each entry carries a loaded flag and a latch that
 * awaitPreload checks, and clear locks each entry while releasing it.
 */
package com.ss.android.ugc.aweme.social.creation.edit.spi

import android.content.Context
import android.graphics.Bitmap
import app.ui.AlbumSharpImageCache
import app.ui.AlbumSharpImagePreloadResult
import app.ui.ListUtils3
import app.ui.SharpPreloadSizedTask
import app.ui.SharpPreloadTask
import app.ui.ViewUtils
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.social.creation.api.edit.spi.IAlbumSharpImagePreloadService
import java.util.concurrent.TimeUnit

class AlbumSharpImagePreloadServiceImpl : IAlbumSharpImagePreloadService {
    override fun clear() {
        // The keys are copied to a list first so that entries can be removed from the map during
        // the loop.
        for (key in ListUtils3.toList(AlbumSharpImageCache.preloadMap.keys)) {
            // remove returns null when the key is already gone, for example after a concurrent
            // clear, and that key is then skipped.
            val entry = AlbumSharpImageCache.preloadMap.remove(key)
            if (entry != null) {
                synchronized(entry) {
                    // Release each entry's bitmap only once
                    if (!entry.released) {
                        val bitmap = entry.bitmap
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                        }
                        entry.bitmap = null
                        entry.released = true
                        // Once released, the entry holds no bitmap or task, and the released flag
                        // stops a second release.
                        entry.task = null
                    }
                }
            }
        }
    }

    /**
     * Returns null when the cache has no result for the uri or the result has no bitmap.
     */
    override fun getBitmap(uri: String?): Bitmap? = AlbumSharpImageCache.getResult(uri)?.bitmap

    /**
     * A null or empty uri always reports false. A present key shows that a preload was started,
     * not that it finished; awaitPreload checks that separately.
     */
    override fun hasPreload(uri: String?): Boolean =
        if (!uri.isNullOrEmpty()) AlbumSharpImageCache.preloadMap.containsKey(uri) else false

    override fun getPreloadResult(uri: String?): AlbumSharpImagePreloadResult? = AlbumSharpImageCache.getResult(uri)

    override fun awaitPreload(uri: String?): Boolean {
        if (!uri.isNullOrEmpty()) {
            val entry = AlbumSharpImageCache.preloadMap[uri]
            if (entry != null) {
                if (entry.loaded) {
                    return true
                }
                // Wait briefly for a preload that is still running
                try {
                    // Returns true if the latch opens within 500 ms and false on timeout, so a
                    // load still running after half a second yields false.
                    return entry.latch.await(500L, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and falls through to return false.
                    ViewUtils.currentThread().interrupt()
                }
            }
        }
        // Also reached for null or empty uris and for uris that have no entry.
        return false
    }

    override fun preload(uri: String?, onLoaded: (Bitmap?) -> Unit): Boolean =
        AlbumSharpImageCache.preload(uri, onLoaded)

    /**
     * The bitmap is reduced to a flag: any non-null bitmap counts as success.
     */
    override fun preloadSharp(
        uri: String?,
        onResult: (Boolean) -> Unit,
    ): Boolean = AlbumSharpImageCache.preload(uri) { bitmap: Bitmap? -> onResult(bitmap != null) }

    override fun preloadImage(
        context: Context?,
        targetSize: Int,
        uri: String?,
    ) {
        if (context != null && !uri.isNullOrEmpty()) {
            // A non-positive size falls back to the cache default. For example, 0 or -1 uses
            // defaultTargetSize, while 1080 is kept.
            val size = if (targetSize <= 0) (AlbumSharpImageCache.defaultTargetSize.value as Number).toInt() else targetSize
            AlbumSharpImageCache.submit(context, uri, SharpPreloadTask(size, uri, null), true)
        }
    }

    override fun preloadSized(
        context: Context?,
        uri: String,
        maxWidth: Int,
        maxHeight: Int,
        quality: Int,
        orientation: Int?,
        targetSize: Int,
    ): Boolean {
        var started = false
        // A null context or an empty uri submits nothing, and the method returns false.
        if (context != null && uri.length != 0) {
            val size = if (targetSize <= 0) (AlbumSharpImageCache.defaultTargetSize.value as Number).toInt() else targetSize
            AlbumSharpImageCache.submit(
                context,
                uri,
                SharpPreloadSizedTask(orientation, maxHeight, quality, size, uri, maxWidth, null),
                false,
            )
            // True means only that a task was submitted, not that the image loaded.
            started = true
        }
        return started
    }
}
