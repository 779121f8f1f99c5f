/*
 * Ties a LineCountLayoutListener2 to a text view's attach state: attaching registers it as a
 * global layout listener, and detaching unregisters it and also removes this attach listener, so a
 * later re-attach does not register it again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class LayoutListenerAttacher implements View.OnAttachStateChangeListener {
    public final TextView view;
    public final LineCountLayoutListener2 listener;

    public LayoutListenerAttacher(TextView view, LineCountLayoutListener2 listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        ViewUtils.addGlobalLayoutListener(view.getViewTreeObserver(), listener);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewUtils.removeGlobalLayoutListener(view.getViewTreeObserver(), listener);
        view.removeOnAttachStateChangeListener(this);
    }
}
