/*
 * Ties a LayoutWaiter to a text view's window lifetime. On attach it registers the waiter with the
 * view tree observer, and on detach it removes the waiter and unregisters itself.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class TextViewAttachListener implements View.OnAttachStateChangeListener {
    public final TextView view;
    public final LayoutWaiter waiter;

    public TextViewAttachListener(TuxTextView view, LayoutWaiter waiter) {
        this.view = view;
        this.waiter = waiter;
    }

    @Override
    public void onViewAttachedToWindow(View attachedView) {
        // The observer is fetched at each callback because a view's ViewTreeObserver can change
        // when it attaches to a window.
        ViewUtils.addObserverListener(this.view.getViewTreeObserver(), this.waiter);
    }

    @Override
    public void onViewDetachedFromWindow(View detachedView) {
        ViewUtils.removeObserverListener(this.view.getViewTreeObserver(), this.waiter);
        // Because it removes itself, a later re-attach does not register the waiter again.
        this.view.removeOnAttachStateChangeListener(this);
    }
}
