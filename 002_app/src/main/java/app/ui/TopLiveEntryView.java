package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveEventSpaceSetting;
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveNotificationSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterSettingSetting;

public final class TopLiveEntryView extends TopLiveEntranceLayout {
	public SystemUiVisibilityCallback visibilityListener;

	public TopLiveEntryView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
	}

	public final void setOnVisibilityChangeListener(SystemUiVisibilityCallback systemUiVisibilityCallback) {
		this.visibilityListener = systemUiVisibilityCallback;
		if (systemUiVisibilityCallback != null) {
			getVisibility();
			systemUiVisibilityCallback.onVisibilityChanged(getVisibility());
		}
	}

	@Override // android.view.View
	public void setVisibility(int i) {
		boolean z;

		if (getVisibility() != i) {
			super.setVisibility(i);
			SystemUiVisibilityCallback systemUiVisibilityCallback = this.visibilityListener;
			if (systemUiVisibilityCallback != null) {
				systemUiVisibilityCallback.onVisibilityChanged(i);
			}
			if (i != 0 || !LiveTopLiveNotificationSetting.INSTANCE.getEnable()) {
				ViewVisibilityHelper.hide(getLiveNotificationBell());
			} else {
				ViewVisibilityHelper.show(getLiveNotificationBell());
				Long l = NotificationUnreadState.unreadCount;
				if (l != null) {
					long longValue = l.longValue();
					if (longValue <= 0) {
						z = false;
					} else {
						z = true;
					}
					AlertDotHolder bell3 = getLiveNotificationBell();
					if (bell3 != null) {
						if (z) {
							ViewVisibilityHelper.show(bell3.getAlertDot());
						} else {
							ViewVisibilityHelper.hide(bell3.getAlertDot());
						}
					}
				}
				ClickTracker.track("show_icon");
			}
			if (i != 0 || !LiveTopLiveEventSpaceSetting.INSTANCE.getEnable()) {
				LiveEventSpaceButtonView liveEventSpaceButton = getLiveEventSpaceButton();
				if (liveEventSpaceButton != null) {
					liveEventSpaceButton.onVisibilityChanged(false);
				}
				if (i != 0) {
					ViewVisibilityHelper.hide(getLiveWatchLaterButton());
					return;
				}
			} else {
				LiveEventSpaceButtonView liveEventSpaceButton2 = getLiveEventSpaceButton();
				if (liveEventSpaceButton2 != null) {
					liveEventSpaceButton2.onVisibilityChanged(true);
				}
			}
			if (LiveWatchLaterSettingSetting.INSTANCE.getValue() == 1) {
				ViewVisibilityHelper.show(getLiveWatchLaterButton());
				ServiceLocator.get(ILiveFeedApiService.class).initFeed();
				int count = RoomJumper.getCount();
				LiveWatchLaterButtonView liveWatchLaterButtonView = getLiveWatchLaterButton();
				if (liveWatchLaterButtonView != null) {
					liveWatchLaterButtonView.setWatchLaterCount(count);
				}
			} else {
				ViewVisibilityHelper.hide(getLiveWatchLaterButton());
			}
		}
	}
}
