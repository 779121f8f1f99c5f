/*
 * Two touch handlers selected by $t, each using l0/l1 as the down point and i3 as a distance
 * threshold. Variant 0 watches horizontal motion in view coordinates and reports true once it
 * exceeds the threshold. It also runs the l2 action on release. Variant 1 turns a gesture into a
 * click only if the pointer stays within i3 of where it went down. It uses the BooleanRef in l2 as
 * the pending-click flag.
 */
package Y;

import app.ui.ActionHolder;
import app.ui.BooleanRef;
import app.ui.FloatRef;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public class ATListenerS28S0301000_14_I1 implements View.OnTouchListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i3;
    public Object l2;

    public static final boolean onTouch$0(ATListenerS28S0301000_14_I1 listener, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        boolean intercept = false;
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    float deltaX = event.getX() - ((FloatRef) listener.l0).element;
                    event.getY();
                    // Only horizontal distance counts. A move of 30 sideways with a threshold of
                    // 24 returns true, whatever the vertical travel.
                    if (Math.abs(deltaX) > listener.i3) {
                        intercept = true;
                    }
                }
                return intercept;
            }
            ((Function0) (ActionHolder) listener.l2).invoke();
            // The action runs on every release, whether or not a move passed the threshold.
            return false;
        }
        ((FloatRef) listener.l0).element = event.getX();
        ((FloatRef) listener.l1).element = event.getY();
        return false;
    }

    /**
     * Every path returns true, so this listener takes the whole gesture and the view's own click
     * handling never runs; performClick here is its only click.
     */
    public static final boolean onTouch$1(ATListenerS28S0301000_14_I1 listener, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            // Example: a down at (100, 100) and a move to (106, 108) give a distance of 10, which
            // with an i3 of 8 cancels the click.
            if (actionMasked != 1) {
                // Cancel the pending click once the pointer moves past the slop.
                if (actionMasked == 2 && ((BooleanRef) listener.l2).element && (float) Math.hypot(event.getRawX()
                        - ((FloatRef) listener.l0).element, event.getRawY() - ((FloatRef) listener.l1).element) > listener.i3) {
                    ((BooleanRef) listener.l2).element = false;
                }
            } else if (((BooleanRef) listener.l2).element) {
                view.performClick();
                return true;
            }
            return true;
        }
        ((FloatRef) listener.l0).element = event.getRawX();
        ((FloatRef) listener.l1).element = event.getRawY();
        ((BooleanRef) listener.l2).element = true;
        return true;
    }

    /**
     * Arguments map to l0, l1, the threshold i3, l2, and finally $t.
     */
    public ATListenerS28S0301000_14_I1(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.i3 = i;
        this.l2 = obj3;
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
