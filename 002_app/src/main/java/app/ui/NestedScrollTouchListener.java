/*
 * Shared touch listener for the prompt EditText that lets it scroll its own text while it sits
 * inside a scrolling parent.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

// 输入框内容可滚动时，阻止父容器拦截触摸事件，抬起或取消时恢复
public final class NestedScrollTouchListener implements View.OnTouchListener {
    public static final NestedScrollTouchListener INSTANCE = new NestedScrollTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masked action 1 is ACTION_UP and 3 is ACTION_CANCEL; both hand interception back to
            // the parent.
            if ((motionEvent.getAction() & 255) == 1 || (motionEvent.getAction() & 255) == 3) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            return false;
        }
        // Returning false in every branch leaves the event to the EditText's own handling.
        return false;
    }
}
