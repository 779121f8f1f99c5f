/*
 * A spec RecyclerView that can smooth-scroll to a position with an extra offset. It lets
 * SpecTouchHelper decide touch interception and handling before the normal RecyclerView behaviour.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SmoothScrollRecyclerView extends BaseSpecRecyclerView {
    public SmoothScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnAttachStateChangeListener(new AttachStateListener());
    }

    /**
     * Does nothing unless a LinearLayoutManager is set. Any running scroll is stopped first, so
     * the new SpecSmoothScroller, given the extra offset and target position, is the only thing
     * moving the list.
     */
    public void smoothScrollToPosition(int position, int extraOffset) {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || lm == null) {
            return;
        }
        stopScroll();
        Context context = getContext();
        SpecSmoothScroller scroller = new SpecSmoothScroller(extraOffset, context);
        scroller.targetPosition = position;
        lm.startSmoothScroll(scroller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the helper claims the gesture it is consumed here; otherwise RecyclerView processes
        // it as usual.
        if (SpecTouchHelper.shouldInterceptTouch(this, this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (SpecTouchHelper.shouldHandleTouch(event, this)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
