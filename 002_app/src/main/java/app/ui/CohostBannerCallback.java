/*
 * Callback that exposes a banner view and receives a cohost banner's countdown info along with an
 * enabled flag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner;

public interface CohostBannerCallback {
    BannerView getBannerView();
    void updateCountdown(CohostPanelBanner.CountdownInfo countdownInfo, boolean enabled);
}
