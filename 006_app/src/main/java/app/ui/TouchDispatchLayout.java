/*
 * ConstraintLayout with a registry of touch listeners that observe events alongside the normal
 * dispatch but cannot consume them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class TouchDispatchLayout extends ConstraintLayout {
    public final TouchListenerRegistry touchListeners = new TouchListenerRegistry();

    // Every registered listener sees the event before the normal dispatch.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Listener return values are ignored. The registry's list must be an ArrayList, and adding
        // or removing listeners from inside a callback throws ConcurrentModificationException.
        for (TouchListener listener : (ArrayList<TouchListener>) (ArrayList) touchListeners.listeners) {
            listener.onTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public TouchDispatchLayout(Context context, AttributeSet attrSet) {
        // Delegates with defStyleAttr 0.
        this(context, attrSet, 0);
    }

    public TouchDispatchLayout(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
    }
}
