/*
 * Forwards a debounced click to the wrapped listener, passing the view held by the ViewTargetL
 * rather than the view that was clicked.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListenerL extends DebouncedClickListener {
    public final View.OnClickListener listener;
    public final ViewTargetL target;

    public DebouncedClickListenerL(View.OnClickListener onClickListener, ViewTargetL viewTarget) {
        this.listener = onClickListener;
        this.target = viewTarget;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.listener.onClick(this.target.view);
    }
}
