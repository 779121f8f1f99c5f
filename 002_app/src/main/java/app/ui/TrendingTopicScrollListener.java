package app.ui;

import Y.ARunnableS110S0100000_14_I1;

import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicListAssem;

import online.lihon.tiktok.R;

/**
 * Scroll listener for the trending topic list; slides the top view out and back in while dragging.
 */
public final class TrendingTopicScrollListener extends ScrollListenerBase {

    /**
     * Always the assem whose listView is cast to LinearLayoutManager on every scroll callback, so
     * that list needs a linear layout manager.
     */
    public final VideoTrendingTopicListAssem assem;
    public int firstVisiblePosition;
    public boolean footerVisible;

    public TrendingTopicScrollListener(VideoTrendingTopicListAssem assem) {
        this.assem = assem;
        this.firstVisiblePosition = ((LinearLayoutManager) assem.listView.getLayoutManager()).findFirstVisibleItemPosition();
        // Starts true, so the first small downward drag away from the top hides the top view.
        this.footerVisible = true;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Clear the search
        ClassRef classRef = ClassRefs.of(SearchClearable.class);
        // A null result means no search ability is registered, and clearing is skipped. This runs
        // on every scroll callback, before the drag check.
        SearchClearable searchClearable = (SearchClearable) ServiceLocator.getService(assem, classRef, null);
        if (searchClearable != null) {
            searchClearable.clearSearch();
        }

        // Check first visible position
        firstVisiblePosition = ((LinearLayoutManager) assem.listView.getLayoutManager()).findFirstVisibleItemPosition();

        // Only react while the list is being dragged
        if (recyclerView.getScrollState() != 1) {
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING. Flings and settling return here, but
            // firstVisiblePosition has already been refreshed.
            return;
        }

        // At position 0 the footer is shown whatever the size or sign of dy.
        if (firstVisiblePosition == 0) {
            // At top of list - show footer if hidden
            if (!footerVisible) {
                assem.showFooter();
                footerVisible = true;
            }
        } else {
            // Not at top
            if (footerVisible) {
                // Showing - small downward scroll hides it
                if (dy > 0 && dy < 70) {
                    // Only per-callback deltas from 1 to 69 px hide it. A jump of 70 or more
                    // leaves it shown.
                    UIAssem targetAssem = assem;
                    // Slides up by the view's height as read now, over 250 ms.
                    targetAssem.getContainerView().findViewById(R.id.zmw).animate().setInterpolator(new LinearInterpolator()).setDuration(250L).translationY(-targetAssem.getContainerView().findViewById(R.id.zmw).getHeight());
                    // The delay matches the 250 ms animation, so the runnable fires once the slide
                    // ends.
                    HandlerHook.viewPostDelay(targetAssem.getContainerView().findViewById(R.id.zmx), new ARunnableS110S0100000_14_I1(targetAssem, 99), 250L);
                    // The flag flips at once, not after the delay, so an upward drag within 250 ms
                    // can show it again.
                    footerVisible = false;
                }
            } else {
                // Hidden - small upward scroll shows it again
                if (dy < 0 && dy > -70) {
                    // Only upward deltas from -1 to -69 px bring it back.
                    assem.showFooter();
                    footerVisible = true;
                }
            }
        }
    }
}
