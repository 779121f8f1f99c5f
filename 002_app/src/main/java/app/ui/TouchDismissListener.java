/*
 * Touch listener that dismisses the host's live popup on each ACTION_DOWN (action 0); null events
 * and other actions are ignored.
 */
package app.ui;

import android.view.MotionEvent;

public final class TouchDismissListener implements TouchEventListener {
    public final UnidAssemImpl host;

    public TouchDismissListener(UnidAssemImpl host2) {
        this.host = host2;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == 0) {
            this.host.dismissLivePopupEvent();
        }
    }
}
