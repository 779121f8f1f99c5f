/*
 * Groups the tab indicator items, the card nodes and the entry parameters for a page header; all
 * three are final references stored as passed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData;

import java.util.List;

public final class PdpHeaderData {
    public final List<TabIndicatorItemData> tabs;
    public final List<CardNode> cards;
    public final PdpEnterParams enterParams;

    public PdpHeaderData(List<TabIndicatorItemData> tabs, List<CardNode> cards, PdpEnterParams enterParams) {
        this.tabs = tabs;
        this.cards = cards;
        this.enterParams = enterParams;
    }
}
