/*
 * One-shot pre-draw listener that records the current wall-clock time as the frame timer's
 * pre-draw time. It then unregisters itself from the splash mask view's tree observer and from the
 * listener registry.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class SplashMaskPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommerceVideoDelegateKt delegate;

    public SplashMaskPreDrawListener(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final boolean onPreDraw() {
        FrameTimer frameTimer = FrameTimer.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        frameTimer.getClass();
        FrameTimer.preDrawTime = currentTimeMillis;
        CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegate;
        View view = commerceVideoDelegateKt.awesomeSplashMask;
        // If the mask view or its observer is missing, the listener stays registered and records
        // the time again on the next pre-draw.
        if (!(view == null || view.getViewTreeObserver() == null)) {
            View view2 = this.delegate.awesomeSplashMask;
            if (view2 != null) {
                ViewTreeObserver viewTreeObserver = view2.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                    ListenerRegistry.removeListener(viewTreeObserver, this, ViewTreeObserver.OnPreDrawListener.class);
                }
            }
        }
        // Returning true lets the current draw proceed.
        return true;
    }
}
