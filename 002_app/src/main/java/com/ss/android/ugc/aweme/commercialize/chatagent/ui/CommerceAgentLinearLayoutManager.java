/*
 * Vertical, non-reversed linear layout manager for the agent chat list; its child layout never
 * passes an Exception on to RecyclerView.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommerceAgentLinearLayoutManager extends LinearLayoutManager {
    public CommerceAgentLinearLayoutManager(Context context) {
        super(context, 1, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State recyclerState) {
        // Layout failures are deliberately swallowed
        try {
            // Only Exception is caught; Errors still propagate, and a failed pass keeps whatever
            // state the super call reached.
            super.onLayoutChildren(recycler, recyclerState);
        } catch (Exception unused) {
        }
    }
}
