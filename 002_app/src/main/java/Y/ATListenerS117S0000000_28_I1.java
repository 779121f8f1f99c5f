/*
 * Touch listener whose two variants both return true for every event, marking each gesture handled
 * so the view's own onTouchEvent and click handling never run; a $t other than 0 or 1 returns
 * false.
 */
package Y;

import android.view.MotionEvent;
import android.view.View;

public class ATListenerS117S0000000_28_I1 implements View.OnTouchListener {
    public final int $t;

    public ATListenerS117S0000000_28_I1(int i) {
        this.$t = i;
    }

    public static final boolean onTouch$0(ATListenerS117S0000000_28_I1 listener, View view, MotionEvent event) {
        return true;
    }

    public static final boolean onTouch$1(ATListenerS117S0000000_28_I1 listener, View view, MotionEvent event) {
        return true;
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
