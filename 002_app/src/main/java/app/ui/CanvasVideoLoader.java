/*
 * Hands a prepared canvas video to one caller per key, using a shared map of holders whose fields
 * are guarded by each holder's own monitor. awaitVideo may block on a latch stored in the holder
 * until the video is ready or the timeout ends, and then takes the data once. releaseVideo drops a
 * key and counts down any latch that was left for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CanvasVideoLoader {
    /**
     * Nothing in this class adds entries; they leave either through releaseVideo or on a
     * successful awaitVideo.
     */
    public static final ConcurrentHashMap<String, CanvasInjectHolder> pending = new ConcurrentHashMap<>();

    public static void releaseVideo(String key) {
        if(key.length() == 0) return;

        CanvasInjectHolder holder = pending.remove(key);
        if(holder == null) return;

        CountDownLatch latch;
        synchronized(holder) {
            latch = holder.latch;
        }
        // The count-down happens outside the lock, so a thread blocked in awaitVideo for this key
        // stops waiting before its timeout.
        if(latch != null) {
            latch.countDown();
        }
    }

    public static CanvasVideoResult awaitVideo(long timeoutMs, String key) {
        if((key.length() == 0)) {
            return null;
        }

        ConcurrentHashMap<String, CanvasInjectHolder> map = pending;
        CanvasInjectHolder holder = map.get(key);
        if(holder == null) {
            return null;
        }

        CountDownLatch latch;
        synchronized(holder) {
            // Only wait while the video is not ready yet and a timeout was given
            if(!holder.ready && timeoutMs > 0L) {
                latch = holder.latch;
                // The latch is created lazily and then shared, so concurrent waiters on one key
                // block on the same latch.
                if(latch == null) {
                    latch = new CountDownLatch(1);
                    holder.latch = latch;
                }
            } else {
                latch = null;
            }
        }

        if(latch != null) {
            try {
                // The return value is ignored, and the ready check below decides the result. For
                // example, timeoutMs 500 with a holder that never becomes ready returns null after
                // about 500 ms.
                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            } catch(InterruptedException e) {
                // Re-sets the interrupt status on the thread from ViewUtils.currentThread(), so
                // callers can still observe it.
                ViewUtils.currentThread().interrupt();
                return null;
            }
        }

        synchronized(holder) {
            // A video is handed out at most once, and consumed stays set even if the removal below
            // finds no entry.
            if(!holder.ready || holder.consumed) {
                return null;
            }
            CanvasVideoData data = holder.videoData;
            if(data != null) {
                holder.consumed = true;
                // If the key is already gone from the map, for instance through releaseVideo, the
                // data is not returned.
                if(map.remove(key) == null) {
                    return null;
                }
                holder.videoData = null;
                return new CanvasVideoResult(data, holder.extra);
            }
        }

        return null;
    }
}
