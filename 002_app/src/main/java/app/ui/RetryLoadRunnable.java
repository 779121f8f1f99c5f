package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Retry step for an image load. It captures every argument of one FrescoImageLoader.doRequest call
 * and, when run, issues the same request again with the attempt count raised by one. Drawables,
 * view, loader, lists and completion callback are passed on unchanged, so successive retries share
 * the same timestamps and callbacks lists. run wraps the call between TraceLogger begin and end
 * markers using a fixed trace label.
 */
public final class RetryLoadRunnable implements Runnable {
    public final int fallbackResId;
    /**
     * Attempt count of the request being retried. retryLoad sends retryCount + 1, so a runnable
     * built after attempt 2 issues attempt 3.
     */
    public final int retryCount;
    public final long timestamp;
    public final long baseTime;
    public final Drawable placeholder;
    public final Drawable errorDrawable;
    public final Drawable loadingDrawable;
    public final ImageView.ScaleType scaleType;
    public final ImageView view;
    public final FrescoImageLoader loaderConfig;
    public final String requestKey;
    /**
     * These list references go to doRequest as is and are not copied here, so changes made through
     * them are seen by every retry that shares them.
     */
    public final List<Long> timestamps;
    public final List<Runnable> callbacks;
    public final Function1<Boolean, Unit> onComplete;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;

    /**
     * The constructor takes retryCount first and fallbackResId second. retryLoad passes them to
     * doRequest in the opposite order, fallbackResId first.
     */
    public RetryLoadRunnable(int retryCount, int fallbackResId, long timestamp, long baseTime, Drawable placeholder,
             Drawable errorDrawable, Drawable loadingDrawable, ImageView.ScaleType scaleType, ImageView view, FrescoImageLoader loaderConfig, String requestKey,
             List<Long> timestamps, List<Runnable> callbacks, Function1<Boolean, Unit> onComplete,
             boolean flagA, boolean flagB, boolean flagC, boolean flagD) {
        this.retryCount = retryCount;
        this.view = view;
        this.requestKey = requestKey;
        this.timestamp = timestamp;
        this.flagA = flagA;
        this.flagB = flagB;
        this.placeholder = placeholder;
        this.flagC = flagC;
        this.errorDrawable = errorDrawable;
        this.fallbackResId = fallbackResId;
        this.loadingDrawable = loadingDrawable;
        this.loaderConfig = loaderConfig;
        this.scaleType = scaleType;
        this.flagD = flagD;
        this.onComplete = onComplete;
        this.timestamps = timestamps;
        this.baseTime = baseTime;
        this.callbacks = callbacks;
    }

    public void retryLoad() {
        FrescoImageLoader.doRequest(
                this.fallbackResId,
                this.retryCount + 1,
                this.timestamp,
                this.baseTime,
                this.placeholder,
                this.errorDrawable,
                this.loadingDrawable,
                this.scaleType,
                this.view,
                this.loaderConfig,
                this.requestKey,
                this.timestamps,
                this.callbacks,
                this.onComplete,
                this.flagA,
                this.flagB,
                this.flagC,
                this.flagD
        );
    }
    @Override
    public void run() {
        TraceLogger.begin("UcpFrescoImageLoaderImpl@6984.load$doRequest$1$onFailed$retryRunnable$1");
        try {
            this.retryLoad();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UcpFrescoImageLoaderImpl@6984.load$doRequest$1$onFailed$retryRunnable$1");

    }
}
