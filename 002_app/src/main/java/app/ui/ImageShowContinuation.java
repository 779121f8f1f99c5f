/*
 * Final step after the image download. It writes the bitmaps onto the message, then does one of
 * three things: finishes an intercepted message, posts the notification, or on the fast path posts
 * only if some image arrived and reports that outcome with the elapsed time. The bitmap arrays,
 * interceptFlag and fallbackDone come from the caller, so their state reflects the earlier
 * download step. Every path, errors included, finishes by flushing a proxyShowWithNotification
 * step to PushReporter and returns null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.im.push.api.IMPushApi;
import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageShowContinuation implements TaskContinuation {
    public final PushMessage2 message;
    public final Bitmap[] imageBitmaps;
    public final Bitmap[] largeIconBitmaps;
    public final AtomicBoolean interceptFlag;
    public final boolean fastPath;
    /**
     * Compared with System.currentTimeMillis, so it must be a wall-clock time in milliseconds.
     */
    public final long startTime;
    public final Context context;
    public final int notificationId;
    public final AtomicBoolean fallbackDone;

    @Override
    public final Object then(TaskExecutor task) {
        PushMessage2 message = this.message;
        Bitmap[] imageBitmaps = this.imageBitmaps;
        Bitmap[] largeIconBitmaps = this.largeIconBitmaps;
        AtomicBoolean interceptFlag = this.interceptFlag;
        boolean fastPath = this.fastPath;
        long startTime = this.startTime;
        Context context = this.context;
        int notificationId = this.notificationId;
        AtomicBoolean fallbackDone = this.fallbackDone;
        TraceLogger.beginSection("MessageShowHandler@5daa.proxyShowWithImageProcess$2L");
        PushReporter pushReporter;
        try {
            ImageResultWriter.write(message, imageBitmaps, largeIconBitmaps);
            int logLevel = LogConfig.level;
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("proxyShowWithImageProcess showWithNotification imageUrlbitmap: ");
            // Reading slot 0 of an empty array throws here, which sends the run to the catch block
            // instead of showing anything.
            builder.append(imageBitmaps[0]);
            builder.append(" largeModeIconUrlbitmap:");
            builder.append(largeIconBitmaps[0]);
            builder.append("....");
            StringBuilderUtils.release(builder);
            IMPushApi.Companion.getClass();
            // Interception only counts while the interceptor is still enabled; if it was switched
            // off after the flag was set, the message is shown normally.
            if (DirectMessageManager.getInstance().getPushInterceptor().isEnabled() && interceptFlag.get()) {
                MessageShowHandler.finishShow(message);
                pushReporter = PushReporter.INSTANCE;
                pushReporter.recordStep("proxyShowWithNotification", "proxyShowWithNotification_intercepted_by_dm", true);
                pushReporter.flush();
            } else {
                if (!fastPath) {
                    // A missing bitmap is passed as null, so a failed download still leads to a
                    // post.
                    MessageShowHandler.showNotification(notificationId, context, imageBitmaps[0], largeIconBitmaps[0], message, false, false);
                } else {
                    // Example: if startTime is 1000 and the clock now reads 1350, elapsedMillis is
                    // 350, and that value goes to reportImageUpdate.
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    boolean imageUpdated = true;
                    // One bitmap is enough: with only the large icon loaded the notification is
                    // posted and the status is image_updated. With neither, notifyFailure is
                    // signalled and the status is image_update_failed.
                    if (imageBitmaps[0] != null || largeIconBitmaps[0] != null) {
                        MessageShowHandler.showNotification(notificationId, context, imageBitmaps[0], largeIconBitmaps[0], message, true, false);
                    } else {
                        imageUpdated = false;
                        PushWorkNotifier.notifyFailure();
                    }
                    // On the fast path, finishShow runs whether or not an image arrived.
                    MessageShowHandler.finishShow(message);
                    String status = "image_update_failed";
                    if (imageUpdated) {
                        status = "image_updated";
                    }
                    MessageShowHandler.reportImageUpdate(message, notificationId, status, elapsedMillis);
                }
                pushReporter = PushReporter.INSTANCE;
                pushReporter.recordStep("proxyShowWithNotification", "proxyShowWithNotification_image", true);
                pushReporter.flush();
            }
        } catch (Throwable error) {
            int logLevel = LogConfig.level;
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("proxyShowWithImageProcess continueWith error: ");
            builder.append(error);
            Logger4.log("MessageShowHandler", StringBuilderUtils.release(builder));
            // When FastPathConfig is on, processing_error is reported unless this was a fast-path
            // run whose fallback is already done. A failure of that report is swallowed so that
            // finishShow still runs.
            if (FastPathConfig.isEnabled()) {
                boolean fallbackDoneValue = fallbackDone.get();
                if (!fastPath || !fallbackDoneValue) {
                    try {
                        PushAnalytics.reportNotShown(message, notificationId, "processing_error");
                    } catch (Throwable ignored) {
                    }
                }
            }
            MessageShowHandler.finishShow(message);
            PushReporter errorReporter = PushReporter.INSTANCE;
            // This is the same step name the success path records, so the step alone does not tell
            // an error apart from a post.
            errorReporter.recordStep("proxyShowWithNotification", "proxyShowWithNotification_image", true);
            errorReporter.flush();
            TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithImageProcess$2L");
            return null;
        }
        TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithImageProcess$2L");
        return null;
    }

    public ImageShowContinuation(PushMessage2 message, Bitmap[] imageBitmaps, Bitmap[] largeIconBitmaps, AtomicBoolean interceptFlag, boolean fastPath, long startTime, Context context, int notificationId, AtomicBoolean fallbackDone) {
        this.message = message;
        this.imageBitmaps = imageBitmaps;
        this.largeIconBitmaps = largeIconBitmaps;
        this.interceptFlag = interceptFlag;
        this.fastPath = fastPath;
        this.startTime = startTime;
        this.context = context;
        this.notificationId = notificationId;
        this.fallbackDone = fallbackDone;
    }
}
