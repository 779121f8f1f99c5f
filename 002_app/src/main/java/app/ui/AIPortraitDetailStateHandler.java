/*
 * Switches the AI portrait detail fragment into its list state whenever a tab position is
 * reported. The loading layout and the status view are hidden and the recycler view is shown, and
 * the position argument is ignored.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailAwemeListFragment;

public final class AIPortraitDetailStateHandler implements TabPositionListener {
    public final AIPortraitDetailAwemeListFragment fragment;

    @Override
    public final void onTabPosition(int i) {
        FrameLayout frameLayout = this.fragment.loadingLayout;
        // Each view is null-checked on its own, so a view that is not created is skipped while the
        // rest are still updated. 8 and 0 are Android's GONE and VISIBLE values.
        if (frameLayout != null) {
            ViewUtils.setVisibility(8, frameLayout);
        }
        StatusView statusView = this.fragment.statusView;
        if (statusView != null) {
            ViewUtils.setStatusVisibility(statusView, 8);
        }
        RecyclerView recyclerView = this.fragment.recyclerView;
        if (recyclerView != null) {
            ViewUtils.setListVisibility(recyclerView, 0);
        }
    }

    public AIPortraitDetailStateHandler(AIPortraitDetailAwemeListFragment aIPortraitDetailAwemeListFragment) {
        this.fragment = aIPortraitDetailAwemeListFragment;
    }
}
