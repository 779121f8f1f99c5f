/*
 * Two touch listeners selected by $t, both returning false so the view keeps handling the event.
 * Variant 0 shows a pressed state through TabCardHelper on down and clears it on up or cancel.
 * Variant 1 pulls focus to the view on any touch event.
 */
package Y;

import app.ui.TabCardHelper;

import android.view.MotionEvent;
import android.view.View;

public class ATListenerS119S0000000_37_I1 implements View.OnTouchListener {
    public final int $t;

    public ATListenerS119S0000000_37_I1(int i) {
        this.$t = i;
    }

    public static final boolean onTouch$0(ATListenerS119S0000000_37_I1 listener, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            TabCardHelper.updatePressedState(view, false);
            return false;
        }
        TabCardHelper.updatePressedState(view, true);
        return false;
    }

    public static final boolean onTouch$1(ATListenerS119S0000000_37_I1 listener, View view, MotionEvent event) {
        // Once the view holds focus, later events in the gesture skip the request.
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.$t) {
            case 0:
                return onTouch$0(this, view, event);
            case 1:
                return onTouch$1(this, view, event);
            default:
                return false;
        }
    }
}
