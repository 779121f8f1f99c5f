/*
 * On goal progress, refreshes the gallery banner for the selected gift. A null selection passes a
 * null id to isGalleryGift, and gift source 16 blocks the change. Otherwise notifyBannerChanged
 * gets GALLERY with reason GIFT_GALLERY_UPDATE and no extra.
 */
package app.ui;

public final class GiftUpdateListener implements GoalProgressListener {
    public final GiftBannerHost host;

    @Override
    public final void onProgress(GoalProgress progress) {
        GiftItem2 selectedGift = this.host.getSelectedGift();
        if (SponsorInfoParser.isGalleryGift(selectedGift != null ? Long.valueOf(selectedGift.getGiftId()) : null) && this.host.getBannerData.getGiftSource() != 16) {
            this.host.getBannerData.notifyBannerChanged(this.host.getSelectedGift(), BannerType5.GALLERY, BannerType4.GIFT_GALLERY_UPDATE, null);
        }
    }

    public GiftUpdateListener(GiftBannerHost presenter) {
        this.host = presenter;
    }
}
