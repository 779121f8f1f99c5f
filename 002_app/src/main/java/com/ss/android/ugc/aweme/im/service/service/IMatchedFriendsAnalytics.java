/*
 * Holds tracking calls for matched friends, taking strings, an int count, a toggle flag or a User.
 * Two calls also take an EventSender3 as the last argument.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.AnalyticsProvider4;
import app.ui.EventSender3;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IMatchedFriendsAnalytics {
    AnalyticsProvider4 Companion = AnalyticsProvider4.INSTANCE;

    void trackAction(String str, String str2, String str3, EventSender3 eventSender3);

    void trackDetailAction(String str, String str2, String str3, String str4, String str5, EventSender3 eventSender3);

    void trackGuideShown(String str);

    void trackMatchCount(int i, String str, String str2);

    void trackMatchToggle(boolean z);

    void trackMatchedUser(User user, String str);
}
