/*
 * Presenter contract the gift listeners call: they store a loaded gift list, check readiness and
 * gift source, and ask for a banner refresh or change for the current gift with a reason.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftListResult;

public interface BannerPresenter2 {
    GiftItem2<? extends GiftContent> getCurrentGift();

    BannerItem4 getActiveBanner();

    int getGiftSource();

    boolean isGiftListReady();

    void notifyBannerChanged(GiftItem2<? extends GiftContent> current, BannerType5 bannerType, BannerType4 reason, BannerBindOptions extra);

    void requestBannerUpdate(GiftItem2<? extends GiftContent> current, BannerType4 reason);

    void setGiftList(GiftListResult giftResult);
}
