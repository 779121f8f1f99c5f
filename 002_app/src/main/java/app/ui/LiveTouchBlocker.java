/*
 * Touch listener whose return value decides whether a touch is consumed. It reads the holder's
 * capsule context on every event, so a change to touchBlocked takes effect on the next touch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touches while the holder's capsule context has touches blocked.
 */
public final class LiveTouchBlocker implements View.OnTouchListener {

    public final ExtendedCommonViewHolder host;

    public LiveTouchBlocker(ExtendedCommonViewHolder host) {
        this.host = host;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        CapsuleContext capsuleContext = host.capsuleContext;
        return ViewUtils4.isTrue(capsuleContext != null ? capsuleContext.touchBlocked : null);
    }
}
