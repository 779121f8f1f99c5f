/*
 * Touch listener that forwards every touch event to the presenter of the holder's owner context,
 * when both exist.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwardListener implements View.OnTouchListener {
    public final ExtendedCommonViewHolder host;

    public TouchForwardListener(ExtendedCommonViewHolder holder) {
        this.host = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event != null) {
            CapsuleContext context = this.host.owner;
            if (context != null) {
                ExtendedPresenter presenter = context.presenter;
                if (presenter != null) {
                    presenter.dispatchTouch(event);
                }
            }
        }
        // Returns false so the touch still reaches the view's own handling.
        return false;
    }
}
