/*
 * Sticker panel callback for an AI emoji banner cell that acts on only two events, banner shown
 * and banner update, and ignores the rest. Both look up the cell's StickerPanel through the cell's
 * first delegated property, whose delegate resolves it from the cell's stub. Both do nothing when
 * that lookup returns null.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.poweritems.AiMojiBannerCell;

public final class AiMojiBannerCallback implements StickerPanelCallback {
    public final AiMojiBannerCell cell;

    public final void onBannerShown() {
        AiMojiBannerCell aiMojiBannerCell = this.cell;
        // The delegate is cast to AiMojiBannerStubDelegate, which returns the StickerPanel held by
        // the cell's stub, or null when the cell has no stub.
        PropertyDelegate delegate = aiMojiBannerCell.featureEnabledCache;
        KProperty<Object> property = AiMojiBannerCell.$$delegatedProperties[0];
        StickerPanel stickerPanel = (StickerPanel) ((AiMojiBannerStubDelegate) delegate).getValue(aiMojiBannerCell, property);
        if (stickerPanel != null) {
            stickerPanel.onBannerShown();
        }
    }

    /**
     * The remaining callbacks have empty bodies, so these events have no effect here.
     */
    public final void onEmojiSelected(CommentPersonalizedEmoji commentPersonalizedEmoji) {
    }

    @Override
    public final void onStickerClick(StickerItem stickerItem, Rect rect) {
    }

    @CallbackMarker
    public final void onViewBound(View view, ActionItem actionItem) {
    }

    public AiMojiBannerCallback(AiMojiBannerCell aiMojiBannerCell) {
        this.cell = aiMojiBannerCell;
    }

    /**
     * Forwards str and z2 to the panel with false as the last argument; z is not passed on.
     */
    public final void updateBanner(String str, boolean z, boolean z2) {
        AiMojiBannerCell aiMojiBannerCell = this.cell;
        PropertyDelegate delegate = aiMojiBannerCell.featureEnabledCache;
        KProperty<Object> property = AiMojiBannerCell.$$delegatedProperties[0];
        StickerPanel stickerPanel = (StickerPanel) ((AiMojiBannerStubDelegate) delegate).getValue(aiMojiBannerCell, property);
        if (stickerPanel != null) {
            stickerPanel.updateBanner(str, z2, false);
        }
    }

    @Override
    public final void onBannerDismiss() {
    }

    public final void onBannerHide() {
    }

    public final void onBannerText(String str) {
    }

    @CallbackMarker
    public final void onBannerTouch(StickerPayload stickerPayload, Rect rect) {
    }
}
