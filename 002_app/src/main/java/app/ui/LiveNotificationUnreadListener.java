package app.ui;

import webcast.api.feed.TopliveNoticeUnreadCountData;

public final class LiveNotificationUnreadListener implements NotificationStateListener {
    public final TopLiveTabState host;

    public LiveNotificationUnreadListener(TopLiveTabState topLiveTabState) {
        this.host = topLiveTabState;
    }

    @Override
    public final void onUnreadCount(TopliveNoticeUnreadCountData topliveNoticeUnreadCountData) {
        boolean z = topliveNoticeUnreadCountData.unreadCount > 0;
        AlertDotHolder bell = this.host.entranceLayout.getLiveNotificationBell();
        if (bell != null) {
            if (!z) {
                ViewVisibilityHelper.hide(bell.getAlertDot());
            } else {
                ViewVisibilityHelper.show(bell.getAlertDot());
            }
        }
    }
}
