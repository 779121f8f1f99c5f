/*
 * Coordinates vertical drags between the history RecyclerView and its parent. The parent may take
 * a drag only when the list is at its top and the finger moves down; otherwise the gesture stays
 * with the list. It never intercepts events itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.ai.canvas.history.assem.AiCanvasHistoryListAssem;

public final class HistoryListTouchInterceptor extends RecyclerTouchListener {

    /**
     * Y position of the last ACTION_DOWN, used as the baseline for judging drag direction.
     */
    public float downY;

    public final AiCanvasHistoryListAssem assem;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Codes 0 to 3 are DOWN, UP, MOVE and CANCEL; any other action returns false and changes
        // nothing.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return false;
                    }
                } else {
                    float deltaY = motionEvent.getY() - this.downY;
                    // A down at 200 and a move to 230 with the list at its top give a delta of 30,
                    // so the parent may intercept.
                    boolean pullingDownAtTop = !recyclerView.canScrollVertically(-1) && deltaY > 0.0f;
                    AiCanvasHistoryListAssem aiCanvasHistoryListAssem = this.assem;
                    boolean disallowIntercept = !pullingDownAtTop;
                    aiCanvasHistoryListAssem.getClass();
                    ViewParent parent = recyclerView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
                    }
                    return false;
                }
            }
            // UP and CANCEL both reach this point and release the lock, so the next gesture starts
            // unrestricted.
            this.assem.getClass();
            ViewParent parent2 = recyclerView.getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
        } else {
            this.downY = motionEvent.getY();
            AiCanvasHistoryListAssem aiCanvasHistoryListAssem2 = this.assem;
            boolean canScrollVertically = recyclerView.canScrollVertically(-1);
            aiCanvasHistoryListAssem2.getClass();
            ViewParent parent3 = recyclerView.getParent();
            if (parent3 != null) {
                parent3.requestDisallowInterceptTouchEvent(canScrollVertically);
            }
        }
        return false;
    }

    public HistoryListTouchInterceptor(AiCanvasHistoryListAssem aiCanvasHistoryListAssem) {
        super();
        this.assem = aiCanvasHistoryListAssem;
    }
}
