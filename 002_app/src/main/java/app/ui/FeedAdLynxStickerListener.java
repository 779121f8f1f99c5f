/*
 * Records a FeedAdLynxSticker's load result. onLoadStart resets loadFailed and onLoadFailed sets
 * it. onLoadSuccess stores the content view and sets loadSuccess only if no failure was flagged
 * since the start.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.sticker.FeedAdLynxSticker;

public final class FeedAdLynxStickerListener extends LynxViewEventListener {
    public final FeedAdLynxSticker sticker;

    public FeedAdLynxStickerListener(FeedAdLynxSticker feedAdLynxSticker) {
        this.sticker = feedAdLynxSticker;
    }

    @Override
    public final void onLoadFailed(KitView kitView, String str, String str2) {
        this.sticker.loadFailed = true;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        FeedAdLynxSticker FeedAdLynxSticker = this.sticker;

        // A failure seen earlier in the same load keeps loadSuccess false and contentView unset.
        if (!FeedAdLynxSticker.loadFailed) {
            FeedAdLynxSticker.loadSuccess = true;
            FeedAdLynxSticker.contentView = kitView.getView();
        }
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        this.sticker.loadFailed = false;
    }
}
