/*
 * BitmapLoadCallback that finishes one PreloadTask10 tied to an Aweme. On load it can save the
 * bitmap under the aweme's aid and, when PreloadPriorityHelper is enabled, records the aid in
 * PreloadTaskQueue.loadedAids. Load, cancel and failure each end with
 * PreloadTaskQueue.onTaskFinished for the task; progress updates do nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import X._03Sq;
import X._03Vl;

public final class PreloadAwemeCallback implements BitmapLoadCallback {
    public final Aweme aweme;
    public final boolean saveToCache;
    public final PreloadTask10 task;

    public PreloadAwemeCallback(boolean z, Aweme aweme, PreloadTask10 preloadTask) {
        this.saveToCache = z;
        this.aweme = aweme;
        this.task = preloadTask;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (this.saveToCache) {
            BitmapSaver.saveBitmap(bitmap, this.aweme.getAid(), false);
        }
        if (PreloadPriorityHelper.isEnabled()) {
            String aid = this.aweme.getAid();
            // A null aid skips the loadedAids record but not the finish call.
            if (aid != null) {
                PreloadTaskQueue.loadedAids.add(aid);
            }
        }
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onCanceled() {
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onFailed(Throwable th) {
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onProgress(float f) {
    }
}
