/*
 * BitmapLoadCallback for one PreloadTask10 that reports the outcome to an optional Boolean
 * callback: true on load, false on cancel or failure. Each of those three cases passes the task to
 * PreloadTaskQueue.onTaskFinished. On load it can also save the bitmap under the task key, report
 * PRELOAD cards through PreloadReporter, and record the aweme's aid in loadedAids when
 * PreloadPriorityHelper is enabled.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import X._03Sq;
import X._03Vl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadBitmapCallback implements BitmapLoadCallback {
    public final Function1<Boolean, Unit> callback;
    public final boolean saveToCache;
    public final PreloadTask10 task;

    public PreloadBitmapCallback(Function1<? super Boolean, Unit> function1, boolean z, PreloadTask10 preloadTask) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.saveToCache = z;
        this.task = preloadTask;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        if (this.saveToCache) {
            PreloadTask10 preloadTask = this.task;
            // The third argument is true only for PRELOAD cards.
            BitmapSaver.saveBitmap(bitmap, preloadTask.key, preloadTask.cardType == FeedCardType.PRELOAD.getValue());
        }
        if (this.task.cardType == FeedCardType.PRELOAD.getValue()) {
            PreloadTask10 preloadTask2 = this.task;
            String str = preloadTask2.key;
            Aweme aweme = preloadTask2.aweme;
            int i = preloadTask2.cardType;
            PreloadReporter.INSTANCE.getClass();
            PreloadReporter.report(1, i, aweme, str);
        }
        if (PreloadPriorityHelper.isEnabled()) {
            Aweme aweme2 = this.task.aweme;
            // A null aweme or aid skips the loadedAids record.
            if (aweme2 != null) {
                String aid = aweme2.getAid();
                if (aid != null) {
                    PreloadTaskQueue.loadedAids.add(aid);
                }
            }
        }
        // onTaskFinished runs last, after the callback, save, report and aid record, in a scope
        // built from _03Sq.LIZJ.
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onCanceled() {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onFailed(Throwable th) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }

    @Override
    public final void onProgress(float f) {
    }
}
