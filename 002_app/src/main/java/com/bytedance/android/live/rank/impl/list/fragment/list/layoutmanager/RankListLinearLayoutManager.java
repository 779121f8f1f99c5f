/*
 * Vertical, non-reversed linear layout manager that tells its rank list fragment after each
 * completed layout pass.
 */
package com.bytedance.android.live.rank.impl.list.fragment.list.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment;

public final class RankListLinearLayoutManager extends LinearLayoutManager {
    /**
     * Set from outside; while it is null, completed layouts notify no one.
     */
    public RankListFragment rankFragment;

    public RankListLinearLayoutManager(Context context) {
        super(context, 1, false);
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        findViewByPosition(findLastVisibleItemPosition());
        RankListFragment fragment = rankFragment;
        if (fragment != null) {
            // Called after super, so the fragment sees positions from the finished layout.
            fragment.notifyLayoutFinished();
        }
    }
}
