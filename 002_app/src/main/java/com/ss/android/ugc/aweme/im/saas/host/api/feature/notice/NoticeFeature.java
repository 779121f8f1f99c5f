/*
 * Declares the read-only "notice" feature contract. It has boolean checks for enabled, visible,
 * muted, badge and refreshing states, an int count and limit, the InboxMode, and the FilterTabType
 * tab list. No setter is declared, so callers only query state.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.notice;

import app.ui.InboxMode;
import app.ui.NoticeFeatureHolder;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;

@Feature(id = "notice", name = "Notice")
public interface NoticeFeature {
    public static final NoticeFeatureHolder Companion = NoticeFeatureHolder.INSTANCE;

    boolean isNoticeEnabled();

    InboxMode getInboxMode();

    boolean isNoticeVisible();

    int getNoticeCount();

    boolean isNoticeMuted();

    List<FilterTabType> getFilterTabs();

    boolean isNoticeBadgeShown();

    int getNoticeLimit();

    boolean isNoticeRefreshing();
}
