/*
 * Gives grid span sizes: an ActivityItem fills a full row of 4 spans, and every other position
 * takes 1 span.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;

public final class GiftSpanSizeLookup extends SpanSizeProvider {
    public final GiftAnchorPanelGiftPageCenterAssem assem;

    public GiftSpanSizeLookup(GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem) {
        this.assem = giftAnchorPanelGiftPageCenterAssem;
    }

    @Override
    public final int getSpanSize(int i) {
        PowerListView powerListView = this.assem.giftRecyclerView;
        PowerListState<PowerItem> listState;
        // A missing grid or state yields null, which fails the instanceof check, so such positions
        // also get 1.
        return ((powerListView == null || (listState = powerListView.getState()) == null) ? null : CollectionUtils.getOrNull(i, listState.getItems())) instanceof ActivityItem ? 4 : 1;
    }
}
