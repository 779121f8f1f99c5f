package app.ui;

import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController;

import webcast.api.feed.TopliveNoticeUnreadCountData;

public final class SkylightUnreadListener implements NotificationStateListener {
    public final SkylightController skylightController;

    public SkylightUnreadListener(SkylightController skylightController) {
        this.skylightController = skylightController;
    }

    @Override
    public final void onUnreadCount(TopliveNoticeUnreadCountData topliveNoticeUnreadCountData) {
        SkylightContainer skylightContainer = this.skylightController.skylightContainer;
        if (skylightContainer != null) {
            boolean z = false;
            if (topliveNoticeUnreadCountData.unreadCount > 0) {
                z = true;
            }
            HeaderHolder headerHolder = skylightContainer.headerHolder;
            if (headerHolder != null) {
                AlertDotHolder value = (AlertDotHolder) headerHolder.liveData.getValue();
                if (z) {
                    ViewVisibilityHelper.show(value.getAlertDot());
                } else {
                    ViewVisibilityHelper.hide(value.getAlertDot());
                }
            }
        }
        SkylightController skylightController = this.skylightController;
        if (skylightController.livePlayer != null && skylightController.livePlayer.getEntranceLayout() != null && skylightController.livePlayer.getEntranceLayout().getVisibility() == 0) {
            TopLiveEntranceLayout entranceLayout = skylightController.livePlayer.getEntranceLayout();
            boolean z2 = topliveNoticeUnreadCountData.unreadCount > 0;
            AlertDotHolder bell = entranceLayout.getLiveNotificationBell();
            if (bell != null) {
                if (!z2) {
                    ViewVisibilityHelper.hide(bell.getAlertDot());
                } else {
                    ViewVisibilityHelper.show(bell.getAlertDot());
                }
            }
        }
    }
}
