/*
 * ImageLoadCallback for a preload that ends as a downloaded file rather than a bitmap, so nothing
 * is saved here. It calls the optional callback with true on download and false on cancel or
 * failure. It reports PRELOAD cards, records the aid when PreloadPriorityHelper is enabled, and
 * each of the three outcomes ends with PreloadTaskQueue.onTaskFinished.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.File;

import X._03Sq;
import X._03Vl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadFileCallback implements ImageLoadCallback {
    public final Function1<Boolean, Unit> callback;
    public final PreloadTask10 task;

    public PreloadFileCallback(Function1<? super Boolean, Unit> function1, PreloadTask10 preloadTask) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.task = preloadTask;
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
    public final void onFileDownloaded(File file) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        if (this.task.cardType == FeedCardType.PRELOAD.getValue()) {
            PreloadTask10 preloadTask = this.task;
            String str = preloadTask.key;
            Aweme aweme = preloadTask.aweme;
            int i = preloadTask.cardType;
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
        // Runs after the aid record, so loadedAids already holds the aid when the queue learns the
        // task finished.
        PreloadTaskQueue.onTaskFinished(_03Vl.LIZ(_03Sq.LIZJ), this.task);
    }
}
