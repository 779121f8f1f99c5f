package app.ui;

import java.lang.ref.WeakReference;

/**
 * Delayed layout runnable holding only a weak reference to the PhotoFeedLayoutHooker.
 * Applies the layout directly when {@code immediate} is set, otherwise tries it and
 * clears {@code retryPending} on success.
 */
public final class DelayedPhotoLayoutTask implements Runnable {

    public String key;
    /**
     * Passed to tryApplyLayout, and stays true until an attempt reports success.
     */
    public boolean retryPending;

    /**
     * When true, applyLayout is used and retryPending is left unchanged.
     */
    public boolean immediate;

    public final WeakReference<PhotoFeedLayoutHooker> layoutRef;

    /**
     * Only a weak reference is kept, so a pending post does not keep the hooker alive.
     */
    public DelayedPhotoLayoutTask(PhotoFeedLayoutHooker layoutRef) {
        this.layoutRef = new WeakReference<>(layoutRef);
    }

    @Override
    public void run() {
        TraceLogger.begin("PhotoFeedLayoutHooker$WeakRefDelayRun@fae7.run");
        try {
            PhotoFeedLayoutHooker hooker = this.layoutRef.get();
                if (hooker != null) {
                    if (this.immediate) {
                        hooker.applyLayout(this.key);
                    } else if (hooker.tryApplyLayout(this.key, this.retryPending)) {
                        this.retryPending = false;
                    }
                }
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("PhotoFeedLayoutHooker$WeakRefDelayRun@fae7.run");
    }
}
