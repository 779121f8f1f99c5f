package app.ui;

import webcast.api.feed.TopliveNoticeUnreadCountData;

public interface NotificationStateListener {
    void onUnreadCount(TopliveNoticeUnreadCountData data);
}
