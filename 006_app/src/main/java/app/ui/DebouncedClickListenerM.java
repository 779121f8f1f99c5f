/*
 * Forwards a debounced click to the wrapped listener, passing the view held by the ViewTargetM
 * rather than the view that was clicked.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListenerM extends DebouncedClickListener {
    public final View.OnClickListener listener;
    public final ViewTargetM target;

    public DebouncedClickListenerM(View.OnClickListener onClickListener, ViewTargetM viewTarget) {
        this.listener = onClickListener;
        this.target = viewTarget;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.listener.onClick(this.target.view);
    }
}
