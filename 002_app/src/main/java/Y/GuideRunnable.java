/*
 * Wraps one of two guide tasks in a Runnable, and taskId selects which one runs. Task 1 downloads
 * a guide image for a GuideHolder and records success in the holder's ready flag. It always counts
 * down the holder's latch so a thread waiting on it can go on. Task 0 invokes the holder as a
 * Function0, tracks a "proceed" guide event with the service's session id, and records that the
 * guide was shown. The Object fields are cast according to the task.
 */
package Y;

import X.AILiveServiceImpl;
import X.AiLiveDeviceCheck;
import X.AiLiveEditUtils;
import X.ExceptionFilter;
import X.GuideCallback;
import X.GuideConfig;
import X.GuideHolder;
import X.ImageDownloader;
import X.TraceLogger;

import kotlin.jvm.functions.Function0;

public class GuideRunnable implements Runnable {
    /**
     * run() does nothing for ids other than 0 and 1.
     */
    public final int taskId;
    /**
     * holder is a GuideHolder for task 1 and a Function0 for task 0; config is a GuideConfig or an
     * AILiveServiceImpl to match.
     */
    public Object holder;
    public String type;
    public Object config;
    public String source;

    public GuideRunnable(Object config, String type, String source, Object holder, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
        this.type = type;
        this.config = config;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                showFirstGuide(this);
                return;
            case 1:
                downloadImageTask(this);
                return;
        }
    }

    public final void downloadImage() {
        try {
            // contextRef can yield null; in that case no download is attempted and ready is set to
            // false.
            if (((GuideHolder) this.holder).contextRef.get() != null) {
                GuideHolder guideHolder = (GuideHolder) this.holder;
                // ready takes the boolean the download returns, and GuideCallback wraps config for
                // the download's callbacks.
                guideHolder.ready = ImageDownloader.download(guideHolder.contextRef.get(), this.type, ((GuideHolder) this.holder).guideKey, this.source, new GuideCallback<>((GuideConfig) this.config));
            } else {
                Throwable th = new RuntimeException("Context is null");
                this.holder.getClass();
                ((GuideHolder) this.holder).ready = false;
            }
        } catch (Throwable th2) {
            // Any throwable from the download leaves ready false instead of propagating, so
            // downloadImageTask's filter rarely sees errors from this path.
            this.holder.getClass();
            ((GuideHolder) this.holder).ready = false;
        } finally {
            // Waiters are released whether or not the download succeeded
            ((GuideHolder) this.holder).latch.countDown();
        }
    }

    public static final void downloadImageTask(GuideRunnable runnable) {
        TraceLogger.begin("ImageDownloader@4765.saveImage$1");
        try {
            runnable.downloadImage();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ImageDownloader@4765.saveImage$1");
    }

    public static final void showFirstGuide(GuideRunnable runnable) {
        TraceLogger.begin("AILiveService@d7b2.showFirstGuide$guideConfig$2$1");
        try {
            ((Function0) runnable.holder).invoke();
            AiLiveEditUtils.trackGuideEvent(null, null, "proceed", runnable.type, ((AILiveServiceImpl) runnable.config).sessionId, runnable.source);
            AiLiveDeviceCheck.recordGuideShown();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AILiveService@d7b2.showFirstGuide$guideConfig$2$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
