/*
 * On every scroll of a RecyclerView laid out by a GridLayoutManager, rebinds the fragment's grid
 * span helper (when present) to that layout manager and then refreshes the fragment layout.
 * Scrolls under any other layout manager do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment;

/**
 * 形象Tab页滚动监听器
 * 用于监听RecyclerView滚动，同步GridLayoutManager并刷新布局
 */
public final class PortraitTabScrollListener extends ScrollListenerBase {
    public final AIPortraitTabFragment fragment;

    public PortraitTabScrollListener(AIPortraitTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            GridSpanHelper gridSpanHelper = this.fragment.layoutHelper;
            // The helper may be null; the layout refresh below still runs in that case.
            if (gridSpanHelper != null) {
                gridSpanHelper.bindLayoutManager(gridLayoutManager);
            }
            this.fragment.refreshLayout();
        }
    }
}
