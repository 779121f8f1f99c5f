/*
 * Calls PovLayoutHelper.attach with the view each time it is attached to a window; detaching does
 * nothing.
 */
package app.ui;

import android.view.View;

public final class AttachStateListener7 implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        PovLayoutHelper.attach(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // no-op
    }
}
