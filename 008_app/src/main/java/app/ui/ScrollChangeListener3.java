/*
 * Asks the dispatcher to show the controller again on every scroll change of the watched view.
 */
package app.ui;

import android.view.View;

public final class ScrollChangeListener3 implements View.OnScrollChangeListener {
    public final ShowDispatcher host;
    public final HorizontalViewShowCtrl ctrl;

    public ScrollChangeListener3(HorizontalViewShowCtrl ctrl, ShowDispatcher host) {
        this.host = host;
        this.ctrl = ctrl;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offsets are not used, and every event makes the same call.
        this.host.show(this.ctrl);
    }
}
