/*
 * Linear layout manager, in an orientation chosen by the caller and never reversed, that runs each
 * smooth scroll through its own density-scaled scroller.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls use SlowSmoothScroller.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView view, RecyclerState state, int position) {
        SlowSmoothScroller scroller = new SlowSmoothScroller(view.getContext());
        // A new scroller is built for every request and given its target before being started.
        scroller.targetPosition = position;

        startSmoothScroll(scroller);
    }
    public SmoothScrollLinearLayoutManager(Context context, int orientation){
        super(context, orientation, false);
    }
}
