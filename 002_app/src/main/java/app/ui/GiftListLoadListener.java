/*
 * Stores each loaded gift list on the host's presenter. When a gift is selected and the presenter
 * reports the list ready, it asks for a banner update with reason GIFT_LIST.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftListResult;

public final class GiftListLoadListener implements GiftResultCallback {
    public final GiftBannerHost host;

    @Override
    public final void onGiftListLoaded(GiftListResult giftResult, int source) {
        this.host.getBannerData.setGiftList(giftResult);
        if (this.host.getSelectedGift() != null && this.host.getBannerData.isGiftListReady()) {
            this.host.getBannerData.requestBannerUpdate(this.host.getSelectedGift(), BannerType4.GIFT_LIST);
        }
    }

    public GiftListLoadListener(GiftBannerHost presenter) {
        this.host = presenter;
    }
}
