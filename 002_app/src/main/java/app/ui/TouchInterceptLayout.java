/*
 * Constraint layout with two public listener lists. touchListeners get each event in
 * dispatchTouchEvent before the children. interceptListeners get events that the layout's own
 * onTouchEvent leaves unhandled. Listeners run in list order and receive this layout as the view.
 * The lists must not change from inside a listener during delivery, because the ArrayList iterator
 * would throw ConcurrentModificationException.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TouchInterceptLayout extends ConstraintLayout {

    public final List<View.OnTouchListener> touchListeners = new ArrayList<>();

    public final List<View.OnTouchListener> interceptListeners = new ArrayList<>();

    public TouchInterceptLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TouchInterceptLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Every listener sees the event; if any consumes it, normal dispatch is skipped.
        boolean consumed = false;
        Iterator<View.OnTouchListener> iterator = this.touchListeners.iterator();
        while (iterator.hasNext()) {
            View.OnTouchListener next = iterator.next();
            boolean result = next.onTouch(this, event);
            // Once consumed is true it stays true, so a later listener cannot clear it. For
            // example, results false, true, false still give true.
            if (result || consumed) {
                consumed = true;
            }
        }
        if (consumed) {
            return true;
        }
        // With no consumer, the children and this layout's onTouchEvent receive the event as
        // usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // super runs first, so if the layout is clickable it handles the event itself and the
        // fallback listeners never see it.
        boolean handled = super.onTouchEvent(event);
        // Fallback listeners only run when the layout itself did not handle the event.
        if (!handled) {
            for (View.OnTouchListener listener : this.interceptListeners) {
                boolean result = listener.onTouch(this, event);
                if (result || handled) {
                    handled = true;
                }
            }
        }
        return handled;
    }
}
