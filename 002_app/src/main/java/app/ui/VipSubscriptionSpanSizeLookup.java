/*
 * Grid span sizes for the VIP subscription list: each CollectionItem takes 1 span, while any other
 * item, or a position at or past the item count, takes 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionAssem;

public final class VipSubscriptionSpanSizeLookup extends SpanSizeLookupBase {

    public final SeriesVipSubscriptionAssem assem;

    public VipSubscriptionSpanSizeLookup(SeriesVipSubscriptionAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final int getSpanSize(int position) {
        if (position >= this.assem.getListAssem().getState().getItemCount() || !(this.assem.getListAssem().getState().getItem(position) instanceof CollectionItem)) {
            return 3;
        }
        return 1;
    }
}
