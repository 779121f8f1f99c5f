/*
 * Touch listeners for press feedback, selected by $t. Variants 1 to 3 use ViewStateUtils2 to turn
 * a pressed state or effect on at down and off at up or cancel. They always return false, so the
 * view still gets the events and its click handling runs. Variants 0, 4 and 5 return true for
 * every event, which consumes the touch.
 */
package Y;

import app.ui.ViewStateUtils2;
import app.ui.ResourceConstants2;

import android.view.MotionEvent;
import android.view.View;

public class ATListenerS118S0000000_36_I1 implements View.OnTouchListener {
    public final int $t;

    public ATListenerS118S0000000_36_I1(int i) {
        this.$t = i;
    }

    public static final boolean onTouch$1(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        // A tag holding false on a clickable view turns feedback off. The tag must be null or a
        // Boolean, since any other type fails the cast.
        if (view.getTag() != null && !(Boolean) view.getTag() && view.isClickable()) {
            return false;
        }
        int action = event.getAction();
        if (action != 0) {
            // Move and other actions leave the pressed state as it is.
            if (action != 1 && action != 3) {
                return false;
            }
            ViewStateUtils2.updatePressedState(view, false);
            return false;
        }
        ViewStateUtils2.updatePressedState(view, true);
        return false;
    }

    public static final boolean onTouch$2(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            ViewStateUtils2.updatePressedEffect(view, false);
            return false;
        }
        ViewStateUtils2.updatePressedEffect(view, true);
        return false;
    }

    public static final boolean onTouch$3(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        // Unlike variant 1, a false tag disables the effect whether or not the view is clickable.
        if (view.getTag() != null && !(Boolean) view.getTag()) {
            return false;
        }
        int action = event.getAction();
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            ViewStateUtils2.updatePressedEffect(view, false);
            return false;
        }
        ViewStateUtils2.updatePressedEffect(view, true);
        return false;
    }

    public static final boolean onTouch$0(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        int value = ResourceConstants2.VALUE;
        return true;
    }

    public static final boolean onTouch$4(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        return true;
    }

    public static final boolean onTouch$5(ATListenerS118S0000000_36_I1 listener, View view, MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Values outside 0 to 5 return false, leaving events to the view.
        switch (this.$t) {
            case 0:
                return onTouch$0(this, view, event);
            case 1:
                return onTouch$1(this, view, event);
            case 2:
                return onTouch$2(this, view, event);
            case 3:
                return onTouch$3(this, view, event);
            case 4:
                return onTouch$4(this, view, event);
            case 5:
                return onTouch$5(this, view, event);
            default:
                return false;
        }
    }
}
