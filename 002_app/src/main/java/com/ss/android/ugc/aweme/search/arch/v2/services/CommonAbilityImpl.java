/*
 * Holds a recycler view and layout manager fixed at construction and hands them back unchanged as
 * the recycler view ability; nothing here checks that the manager belongs to that view.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import androidx.recyclerview.widget.RecyclerView;

public final class CommonAbilityImpl implements SearchServiceCenter$RecyclerViewAbility {
    public final RecyclerView.LayoutManager layoutManager;
    public final RecyclerView recyclerView;

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public CommonAbilityImpl(final RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }
}
