/*
 * Tab protocol for the main topic panel: type fixed to "all", id fixed to 0, a title from string
 * resources, and ExploreTopicMainFeedFragment as its page. Its argument bundle uses the same keys
 * as the general protocol, so BaseExploreTopicFeedFragment sees panelType "all" and panelId 0. The
 * pending-refresh flag starts false and is only cleared here.
 */
package com.ss.android.ugc.aweme.explore.topic.protocol;

import app.ViewUtils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.explore.topic.ExploreTopicMainFeedFragment;
import com.ss.android.ugc.aweme.explore.topic.IExploreTopicTabProtocol;

import online.lihon.tiktok.R;

public final class ExploreTopicMainFeedProtocol implements IExploreTopicTabProtocol {
    public final Class<? extends Fragment> fragmentClass;
    public boolean pendingRefresh;
    public final String tabType;

    @Override
    public final void clearPendingRefresh() {
        this.pendingRefresh = false;
    }

    @Override
    public final Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    @Override
    public final long getTabId() {
        // Must stay equal to the id written in createArguments so the tab id and the fragment's
        // panelId agree.
        return 0L;
    }

    @Override
    public final boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    @Override
    public final Bundle createArguments(Context context) {
        Bundle bundle = new Bundle();
        ViewUtils.putString("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_TYPE", this.tabType, bundle);
        bundle.putLong("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_ID", 0L);
        return bundle;
    }

    @Override
    public final String getTitle(Context context) {
        // Unlike the general tab, the title comes from a resource through the Context, so a null
        // Context fails here.
        return context.getString(R.string.d6f);
    }

    public ExploreTopicMainFeedProtocol() {
        this.tabType = "all";
        this.fragmentClass = ExploreTopicMainFeedFragment.class;
    }
}
