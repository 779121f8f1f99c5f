/*
 * Grid layout manager created in SystemBigGridAdapter's setup with that adapter's span count;
 * after each completed layout pass it hands the RecyclerState to the adapter's layoutCallback.
 */
package com.ss.android.ugc.aweme.emoji.common.emojipagev2;

import X.RecyclerState;

import android.content.Context;

import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

public final class SystemBigGridAdapter$setup$lm$1 extends WrapGridLayoutManager {
    public final SystemBigGridAdapter adapter;

    public SystemBigGridAdapter$setup$lm$1(SystemBigGridAdapter adapter, Context context, int i) {
        super(i, 1, context, false);
        this.adapter = adapter;
    }

    @Override
    public final void onLayoutCompleted(RecyclerState recyclerState) {
        // The parent runs its own handling first, so the callback sees the finished layout.
        super.onLayoutCompleted(recyclerState);
        this.adapter.layoutCallback.invoke(recyclerState);
    }
}
