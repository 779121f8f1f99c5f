/*
 * Contract for a Nows tab: it keys, types and classifies awemes, logs impressions with hierarchy
 * data, event context and a comment, and receives callbacks when the tab is shown or hidden.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.HostActivity;
import app.ui.NowsEventContext;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;

public interface INowsTabService {
    String getNowsAwemeKey(Aweme commentText);

    int getNowsAwemeType(Aweme commentText);

    boolean isNowsAweme(Aweme commentText);

    boolean isNowsTabEnabled();

    /**
     * Takes five arguments, including NowFeedMobHierarchyData and a Comment, and returns an int
     * rather than void.
     */
    int logNowsImpression(HostActivity context, Aweme commentText, NowFeedMobHierarchyData awemeUuid, NowsEventContext eventType, Comment enterFrom);

    /**
     * Paired with onNowsTabShown, so an implementation is told about both visibility changes.
     */
    void onNowsTabHidden();

    void onNowsTabShown();
}
