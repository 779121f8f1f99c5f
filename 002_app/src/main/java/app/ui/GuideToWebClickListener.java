/*
 * Logs a guide-to-web click event with the shared recharge params plus fixed fields, then asks the
 * owning ActionBannerViewHolder's listener to open the clicked URL; the event is sent before the
 * page opens.
 */
package app.ui;

public final class GuideToWebClickListener implements LinkClickListener {
    public final ActionBannerViewHolder holder;

    public GuideToWebClickListener(ActionBannerViewHolder actionBannerViewHolder) {
        this.holder = actionBannerViewHolder;
    }

    @Override
    public final void onWebLinkClick(String url) {
        RechargeTracker.INSTANCE.getClass();
        EventBuilder3 event = EventFactory.create("livesdk_iap_guide_to_web_click");
        event.appendParams(RechargeTracker.commonParams());
        event.put("recharge_panel", "position");
        event.put("hyperlink", "click_position");
        event.put(1, "is_iap_package_fail");
        event.send();
        this.holder.listener.openWebPage(url);
    }
}
