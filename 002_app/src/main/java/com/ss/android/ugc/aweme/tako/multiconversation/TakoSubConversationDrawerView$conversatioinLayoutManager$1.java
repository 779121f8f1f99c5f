/*
 * A linear layout manager for the sub-conversation drawer's list that permits vertical scrolling
 * only while the drawer's autoRefresh flag is true, rechecked on every scroll query.
 */
package com.ss.android.ugc.aweme.tako.multiconversation;

import common.SubConversationDrawer;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.ui.TakoLinearLayoutManager;

public final class TakoSubConversationDrawerView$conversatioinLayoutManager$1 extends TakoLinearLayoutManager {
    public final SubConversationDrawer drawer;

    public TakoSubConversationDrawerView$conversatioinLayoutManager$1(SubConversationDrawer drawerView, Context context) {
        super(context);
        this.drawer = drawerView;
    }

    @Override
    public final boolean canScrollVertically() {
        return this.drawer.autoRefresh;
    }
}
