/*
 * Action carrying an index, a detected flag, the item info and an enabled flag.
 * ItemDetectionUpdater builds one with enabled set to true and the index mapped through
 * CardQueueUtils.cardAt.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

public final class IndexedItemAction extends BattleItemAction {
    public final int index;
    public final boolean detected;
    public final ItemInfo4FE itemInfo;
    public final boolean enabled;

    public IndexedItemAction(int index, boolean detected, ItemInfo4FE itemInfo, boolean enabled) {
        this.index = index;
        this.detected = detected;
        this.itemInfo = itemInfo;
        this.enabled = enabled;
    }
}
