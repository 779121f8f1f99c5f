/*
 * Swipe-to-dismiss for two dialogs, chosen by $t and otherwise identical. Each event goes first to
 * the GestureDetector in l0. Only a release the detector did not consume is measured against the
 * start point in the float array l1. A mostly horizontal swipe of at least i3 pixels toward the
 * reading-direction side dismisses the dialog in l2.
 */
package Y;

import app.ui.ResourceUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.definition.LiveDefinitionSelectionDialog;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.LiveNewGiftDialog;

public class ATListenerS29S0301000_22_I1 implements View.OnTouchListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i3;
    public Object l2;

    public static final boolean onTouch$0(ATListenerS29S0301000_22_I1 listener, View view, MotionEvent event) {
        if (!((GestureDetector) listener.l0).onTouchEvent(event) && event.getActionMasked() == 1) {
            // Example: a start at (200, 500) and a release at (380, 540) give dx 180 and dy 40.
            // With an i3 of 100, that swipe is horizontal and long enough.
            float rawX = event.getRawX() - ((float[]) listener.l1)[0];
            float rawY = event.getRawY() - ((float[]) listener.l1)[1];
            // A horizontal swipe toward the dismiss side closes the dialog.
            if (Math.abs(rawX) > Math.abs(rawY) && Math.abs(rawX) >= listener.i3) {
                // In a right-to-left layout only a leftward swipe (negative dx) dismisses;
                // otherwise only a rightward one does.
                if (ResourceUtils.isRtl() ? rawX < 0.0f : rawX > 0.0f) {
                    ((LiveNewGiftDialog) listener.l2).dismissAllowingStateLoss();
                    return true;
                }
            }
        }
        // False leaves every other event, and any swipe that doesn't qualify, to the view's normal
        // handling.
        return false;
    }

    public static final boolean onTouch$1(ATListenerS29S0301000_22_I1 listener, View view, MotionEvent event) {
        if (!((GestureDetector) listener.l0).onTouchEvent(event) && event.getActionMasked() == 1) {
            float rawX = event.getRawX() - ((float[]) listener.l1)[0];
            float rawY = event.getRawY() - ((float[]) listener.l1)[1];
            if (Math.abs(rawX) > Math.abs(rawY) && Math.abs(rawX) >= listener.i3) {
                if (ResourceUtils.isRtl() ? rawX < 0.0f : rawX > 0.0f) {
                    ((LiveDefinitionSelectionDialog) listener.l2).dismissAllowingStateLoss();
                    return true;
                }
            }
        }
        return false;
    }

    public ATListenerS29S0301000_22_I1(Object obj, Object obj2, int i, Object obj3, int i2) {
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
