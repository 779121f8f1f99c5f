/*
 * Pairs a predicted icon order for one's own side with one for the rival side; both lists are
 * stored as given, and toString prints them under the MatchItemsCoHostWindowIconsPredictedOrder
 * label.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.List;

public final class PredictedWindowIconOrder {
    public final List<ItemInfo4FE> selfOrder;
    public final List<ItemInfo4FE> rivalOrder;

    public PredictedWindowIconOrder(List<ItemInfo4FE> list, List<ItemInfo4FE> list2) {
        this.selfOrder = list;
        this.rivalOrder = list2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MatchItemsCoHostWindowIconsPredictedOrder(selfOrder=");
        sb.append(this.selfOrder);
        sb.append(", rivalOrder=");
        sb.append(this.rivalOrder);
        // With two empty lists the result reads
        // MatchItemsCoHostWindowIconsPredictedOrder(selfOrder=[], rivalOrder=[]).
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
