/*
 * Action carrying a list of item keys, optional item info, an item type and an active flag.
 * MatchItemsUpdater passes null info and its reset flag as active.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.List;

public final class ItemListAction extends BattleItemAction {
    public final List<ItemKey> items;
    public final ItemInfo4FE itemInfo;
    public final int itemType;
    public final boolean active;

    public ItemListAction(List<ItemKey> items, ItemInfo4FE itemInfo, int itemType, boolean active) {
        this.items = items;
        this.itemInfo = itemInfo;
        this.itemType = itemType;
        this.active = active;
    }
}
