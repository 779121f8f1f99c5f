/*
 * Tab protocol for a topic panel given by an id and a type string. The type also serves as the tab
 * title, and createArguments writes type and id under the keys BaseExploreTopicFeedFragment reads
 * in onCreate, so each tab's fragment learns which panel it shows. pendingRefresh starts false and
 * this class only ever clears it; raising it is left to code holding the public field.
 */
package com.ss.android.ugc.aweme.explore.topic.protocol;

import app.ViewUtils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.explore.topic.ExploreTopicGeneralFeedFragment;
import com.ss.android.ugc.aweme.explore.topic.IExploreTopicTabProtocol;

public final class ExploreTopicGeneralFeedProtocol implements IExploreTopicTabProtocol {
    public final Class<? extends Fragment> fragmentClass;
    public boolean pendingRefresh;
    public final long tabId;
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
        return this.tabId;
    }

    @Override
    public final boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    @Override
    public final Bundle createArguments(Context context) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in BaseExploreTopicFeedFragment.onCreate, or the
        // fragment falls back to an empty type and id -1.
        ViewUtils.putString("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_TYPE", this.tabType, bundle);
        bundle.putLong("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_ID", this.tabId);
        return bundle;
    }

    @Override
    public final String getTitle(Context context) {
        // The raw type string is the title, so the Context goes unused and no localization
        // happens.
        return this.tabType;
    }

    public ExploreTopicGeneralFeedProtocol(long tabId, String tabType) {
        this.tabType = tabType;
        this.tabId = tabId;
        this.pendingRefresh = false;
        // Every general tab opens ExploreTopicGeneralFeedFragment; only the id and type vary.
        this.fragmentClass = ExploreTopicGeneralFeedFragment.class;
    }
}
