/*
 * Builds a panel action item from a list node. Sticker item tabs become sticker cells, and every
 * item records whether it sits in a fixed tab.
 */
package app.ui;

public final class PanelItemFactory {

    public static final ActionItem2 create(ListItem2 node) {
        ActionItem2 item;
        if (node instanceof StickerItemTab) {
            item = new StickerItemCell2(((StickerItemTab) node).sticker);
        } else {
            item = new ActionItem2();
        }

        boolean isStickerTab = false;
        // Only the RECENT and POPULAR tabs count as fixed; any other tab or node type leaves the
        // flag false.
        if (node instanceof StickerTabItem stickerTab) {
            if (stickerTab.getTab() == StickerTab2.RECENT || stickerTab.getTab() == StickerTab2.POPULAR) {
                isStickerTab = true;
            }
        }
        item.inFixedTab = isStickerTab;

        return item;
    }
}
