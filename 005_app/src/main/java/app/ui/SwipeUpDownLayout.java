/*
 * ConstraintLayout that turns a vertical flick across it into an up or down callback by watching
 * touches on their way to its children: the down event records the start Y, and the up event is
 * compared with it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeUpDownLayout extends ConstraintLayout {
    public Function0<Unit> onSwipeDown;
    public Function0<Unit> onSwipeUp;
    public float touchDownY;

    public final Function0<Unit> getOnSwipeDown() {
        return this.onSwipeDown;
    }

    public final Function0<Unit> getOnSwipeUp() {
        return this.onSwipeUp;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Integer num = motionEvent == null ? null : Integer.valueOf(motionEvent.getActionMasked());
        if (num != null) {
            int intValue = num.intValue();
            // 0 is ACTION_DOWN and 1 is ACTION_UP; moves and all other actions pass to the
            // children untouched.
            if (intValue != 0) {
                if (intValue != 1) {
                    return false;
                }
                // A vertical move of more than 80px between down and up counts as a swipe
                if (Math.abs(motionEvent.getY() - this.touchDownY) > ((float) 80)) {
                    // A smaller Y means the finger moved up: a down at 500 and an up at 400 differ
                    // by 100 and fire onSwipeUp, while an up at 450 differs by 50 and is not a
                    // swipe.
                    if (motionEvent.getY() < this.touchDownY) {
                        Function0<Unit> function0 = this.onSwipeUp;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        Function0<Unit> function02 = this.onSwipeDown;
                        if (function02 != null) {
                            function02.invoke();
                        }
                    }
                    // Intercepting the up makes the child receive a cancel, so a swipe is not also
                    // a tap; this happens even when no callback is set.
                    return true;
                }
            } else {
                this.touchDownY = motionEvent.getY();
            }
        }
        return false;
    }

    public final void setOnSwipeDown(Function0<Unit> function0) {
        this.onSwipeDown = function0;
    }

    public final void setOnSwipeUp(Function0<Unit> function0) {
        this.onSwipeUp = function0;
    }

    public SwipeUpDownLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public SwipeUpDownLayout() {
        super(null, null, 0);
        throw null;
    }
}
