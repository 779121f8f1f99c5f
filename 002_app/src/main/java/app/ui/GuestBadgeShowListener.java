/*
 * Singleton guide bubble listener that reports a "show" event for the guest badge bubble each time
 * it appears.
 */
package app.ui;

/**
 * 嘉宾徽章引导气泡展示监听
 * 功能: 上报徽章引导气泡展示埋点
 */
public final class GuestBadgeShowListener implements GuideBubbleListener {
    public static final GuestBadgeShowListener INSTANCE = new GuestBadgeShowListener();

    @Override
    public final void onShow() {
        // 上报展示埋点
        EventTracker12.trackEvent("show", "guest_badge_7d", null);
    }
}
