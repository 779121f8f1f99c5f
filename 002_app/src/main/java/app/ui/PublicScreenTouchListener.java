/*
 * Touch listener for the public screen list. A finger move while the list is not at the bottom
 * switches the widget to FOCUS mode and clears userTouched. Every event is then handed to the
 * widget's handleTouch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenTouchListener implements View.OnTouchListener {

    public final PublicScreenWidget widget;

    public PublicScreenTouchListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        PublicScreenWidget publicScreenWidget = this.widget;
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE
                && publicScreenWidget.listHelper.isNotAtBottom()
        ) {
            // Set before handleTouch runs, so handleTouch already sees FOCUS mode and the cleared
            // flag.
            publicScreenWidget.setMode(FocusMode.FOCUS, true);
            publicScreenWidget.userTouched = false;
        }
        publicScreenWidget.handleTouch(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own scrolling still gets it.
        return false;
    }
}
