/*
 * Immutable parameters for a debuff icon: a user id, the item info, a visibility flag and a card
 * count.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

public final class DebuffIconParams {
    public final long userId;
    public final ItemInfo4FE itemInfo;
    public final boolean isVisible;
    public final int numCards;

    /**
     * numCards is taken first, even though it is declared last.
     */
    public DebuffIconParams(int numCards, long userId, ItemInfo4FE itemInfo, boolean isVisible) {
        this.userId = userId;
        this.itemInfo = itemInfo;
        this.isVisible = isVisible;
        this.numCards = numCards;
    }

    /**
     * Prints under the name BattleItemDebuffIconParams and uses the labels userIdForDebuffIcon and
     * itemInfo4FE, which differ from the field names.
     */
    @Override
    public final String toString() {
        return StringBuilders.finish(StringBuilders.obtain().append("BattleItemDebuffIconParams(userIdForDebuffIcon=").append(this.userId)
                .append(", itemInfo4FE=").append(this.itemInfo).append(", isVisible=").append(this.isVisible).append(", numCards=")
                .append(this.numCards).append(')'));
    }
}
