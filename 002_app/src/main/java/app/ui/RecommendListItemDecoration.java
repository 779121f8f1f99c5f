/*
 * Item decoration for the recommendation list. It adds 4 dp above and below an item only when the
 * list is non-empty and its first item is a PlaybookItem, and otherwise leaves the base offsets in
 * place.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class RecommendListItemDecoration extends BaseItemDecoration {
    public final RecommendListFragment fragment;

    public RecommendListItemDecoration(RecommendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The test reads item 0 for every view, so each row gets the same spacing, decided by the
        // first item rather than by the row itself.
        if (fragment.getAdapter().getItemCount() > 0
                && ListProtector.get(fragment.getAdapter().items, 0) instanceof PlaybookItem) {
            outRect.top = Dimens.dpToPx(4);
            outRect.bottom = Dimens.dpToPx(4);
        }
    }
}
