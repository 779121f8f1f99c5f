/*
 * A scroll listener that tells a profile list fragment to handle scrolling on each scroll
 * callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.profile.business.profile.tab.MTAwemeListFragment;

public final class ProfileScrollListener extends ScrollListenerBase {
    public final MTAwemeListFragment fragment;

    public ProfileScrollListener(MTAwemeListFragment mTAwemeListFragment) {
        this.fragment = mTAwemeListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are not checked, so a callback with no movement still calls handleScroll, and
        // state changes are ignored.
        this.fragment.handleScroll();
    }
}
