/*
 * Runs the image-download stage before a push notification is shown. A message may first be
 * dropped when the direct-message interceptor claims its open URL; that sets interceptFlag and
 * finishes the show. Otherwise the message's image URLs may be rewritten by imageType, images are
 * downloaded into the caller's bitmap arrays, and the URLs are restored. The arrays and
 * interceptFlag are left for a later step, such as ImageShowContinuation, to read. Any failure in
 * the download block is absorbed here: imageType is set to 0 and the message is either posted with
 * null bitmaps or, on the fast path, finished.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.im.push.api.IMPushApi;
import com.ss.android.ugc.awemepushlib.experiments.PushImageLoadOptimizeExp;
import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageShowCallable implements Callable {
    public final PushMessage2 message;
    public final int notificationId;
    /**
     * Set to true only when the interceptor drops the message, and never cleared here.
     */
    public final AtomicBoolean interceptFlag;
    /**
     * Filled in place by the download, so the caller's references see the bitmaps once call
     * returns.
     */
    public final Bitmap[] imageBitmaps;
    public final Bitmap[] largeIconBitmaps;
    /**
     * When true, a download failure finishes the show instead of posting a notification from here.
     */
    public final boolean fastPath;
    public final Context context;
    /**
     * Only read: on the fast path, a failure reports fast_path_double_fail only while this is
     * still false.
     */
    public final AtomicBoolean fallbackDone;

    @Override
    public final Object call() {
        PushMessage2 message = this.message;
        int notificationId = this.notificationId;
        AtomicBoolean interceptFlag = this.interceptFlag;
        Bitmap[] imageBitmaps = this.imageBitmaps;
        Bitmap[] largeIconBitmaps = this.largeIconBitmaps;
        boolean fastPath = this.fastPath;
        Context context = this.context;
        AtomicBoolean fallbackDone = this.fallbackDone;
        TraceLogger.beginSection("MessageShowHandler@5daa.proxyShowWithImageProcess$1L");
        message.latencyAnalytics.endTaskCallPhase();
        IMPushApi.Companion.getClass();
        // Interception is checked before any download, so a dropped push triggers no image fetch.
        if (DirectMessageManager.getInstance().getPushInterceptor().isEnabled()) {
            Uri uri = UriProtector.parse(message.openUrl);
            // If openUrl does not parse, the call ends here with no report and no finishShow, and
            // interceptFlag stays false.
            if (uri == null) {
                TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithImageProcess$1L");
                return null;
            }
            // Only links whose gd_label query parameter is a DM label are passed to the
            // interceptor; other links go straight on to the download.
            if (MessageShowHandler.isDmLabel(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "gd_label"))) {
                message.latencyAnalytics.startDmCheckReadPhase();
                boolean interceptDmPushFromUri = DirectMessageManager.getInstance().getPushInterceptor().shouldIntercept(uri);
                message.latencyAnalytics.endDmCheckReadPhase();
                if (interceptDmPushFromUri) {
                    PushAnalytics.reportNotShown(message, notificationId, "intercept_dm_push");
                    // The flag carries the outcome forward, because this callable returns null
                    // either way.
                    interceptFlag.set(true);
                    MessageShowHandler.finishShow(message);
                    TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithImageProcess$1L");
                    return null;
                }
            }
        }
        try {
            boolean optimizeEnabled = (Boolean) ImageLoadConfigHolder.ENABLED.getValue();
            String originalImageUrl = message.imageUrl;
            PushExtra pushBody = message.extra;
            String originalLargeIconUrl = pushBody != null ? pushBody.largeModeIconUrl : null;
            // Image URLs cleared here for the download are put back afterwards
            boolean needSaveOriginalUrl = false;
            // Example: imageType 0 clears both URLs. imageType 2 with an empty imageUrl and a set
            // largeModeIconUrl moves the icon URL into imageUrl and clears the icon slot, so the
            // download sees a single URL. Any other imageType leaves both URLs untouched.
            if (optimizeEnabled) {
                int imageType = message.imageType;
                if (imageType == 0) {
                    message.imageUrl = null;
                    if (pushBody != null) {
                        pushBody.largeModeIconUrl = null;
                    }
                    needSaveOriginalUrl = true;
                } else if (imageType == 2 || imageType == 3) {
                    boolean hasImageUrl = !TextUtils.isEmpty(originalImageUrl);
                    boolean hasLargeIconUrl = !TextUtils.isEmpty(originalLargeIconUrl);
                    if (hasImageUrl) {
                        // With both URLs present only the icon slot is cleared, so imageUrl alone
                        // is left for the download; with only imageUrl nothing changes and no
                        // restore is needed.
                        if (hasLargeIconUrl) {
                            PushExtra currentExtra = message.extra;
                            if (currentExtra != null) {
                                currentExtra.largeModeIconUrl = null;
                            }
                            needSaveOriginalUrl = true;
                        }
                    } else if (hasLargeIconUrl) {
                        message.imageUrl = originalLargeIconUrl;
                        PushExtra currentExtra = message.extra;
                        if (currentExtra != null) {
                            currentExtra.largeModeIconUrl = null;
                        }
                        needSaveOriginalUrl = true;
                    }
                }
            }
            try {
                // The start and end marks bracket both download routes, and the end is written in
                // finally so it is recorded even when the download throws.
                MessageShowHandler.recordTimestamp(message, "t_image_start");
                MessageShowHandler.markStage(PushStage.ImageStart);
                try {
                    // The experiment config picks the downloader, and both routes are given the
                    // same two output arrays.
                    if (((PushImageLoadOptimizeExp.Config) PushImageLoadOptimizeExp.CONFIG.getValue()).value
                            == PushImageLoadOptimizeExp.COROUTINE_LOAD) {
                        CoroutineLauncher.launchBlocking(new ImageDownloadTask(message, imageBitmaps, largeIconBitmaps, null));
                    } else {
                        ImageDownloader.downloadImages(message, imageBitmaps, largeIconBitmaps);
                    }
                    int logLevel = LogConfig.level;
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("proxyShowWithImageProcess do download images: 1)");
                    builder.append(imageBitmaps);
                    builder.append("; 2)");
                    builder.append(largeIconBitmaps);
                    StringBuilderUtils.release(builder);
                } finally {
                    MessageShowHandler.recordTimestamp(message, "t_image_end");
                    MessageShowHandler.markStage(PushStage.ImageEnd);
                }
            } finally {
                // This inner finally runs before the outer catch, so the error path already sees
                // the original URLs again.
                if (needSaveOriginalUrl) {
                    message.imageUrl = originalImageUrl;
                    PushExtra currentExtra = message.extra;
                    if (currentExtra != null) {
                        currentExtra.largeModeIconUrl = originalLargeIconUrl;
                    }
                }
            }
        } catch (Throwable error) {
            // Any Throwable from the config lookup, the URL rewrite or the download ends up here.
            message.latencyAnalytics.onDownloadImageFail();
            message.imageType = 0;
            MessageShowHandler.reportShowError(PushErrorType.COMMON, message, null, "push_image_load_error", "loading_failed", false, false, false);
            // Off the fast path the notification is posted at once with null bitmaps. On the fast
            // path the message is only finished, and a failure in the double-fail report is
            // swallowed so finishShow still runs.
            if (!fastPath) {
                MessageShowHandler.showNotification(notificationId, context, null, null, message, false, false);
            } else {
                if (FastPathConfig.isEnabled() && !fallbackDone.get()) {
                    try {
                        PushAnalytics.reportNotShown(message, notificationId, "fast_path_double_fail");
                    } catch (Throwable ignored) {
                    }
                }
                MessageShowHandler.finishShow(message);
            }
            // Only the failure path records this step; when the download succeeds, this callable
            // records none.
            PushReporter pushReporter = PushReporter.INSTANCE;
            pushReporter.recordStep("proxyShowWithNotification", "proxyShowWithNotification_normalPush", true);
            pushReporter.flush();
        }
        TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithImageProcess$1L");
        return null;
    }

    public ImageShowCallable(PushMessage2 message, int notificationId, AtomicBoolean interceptFlag, Bitmap[] imageBitmaps, Bitmap[] largeIconBitmaps, boolean fastPath, Context context, AtomicBoolean fallbackDone) {
        this.message = message;
        this.notificationId = notificationId;
        this.interceptFlag = interceptFlag;
        this.imageBitmaps = imageBitmaps;
        this.largeIconBitmaps = largeIconBitmaps;
        this.fastPath = fastPath;
        this.context = context;
        this.fallbackDone = fallbackDone;
    }
}
