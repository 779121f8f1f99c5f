/*
 * One-shot attach listener: on the first attach it removes itself, then passes the view to
 * PovLayoutHelper.onViewAttached; detach is ignored.
 */
package app.ui;

import android.view.View;

public final class ViewAttachListener8 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        PovLayoutHelper.onViewAttached(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
