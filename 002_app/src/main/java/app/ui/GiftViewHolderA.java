/*
 * View holder whose bind ignores the item, channel and position and only passes 8, Android's
 * View.GONE value, with featureEnabledCache to ViewUtils.setGone.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftViewHolderA extends BaseGiftViewHolder {

    public GiftViewHolderA(View view) {
        super(view);
    }

    @Override
    public final void bindGift(GiftListItem<?> giftListItem, DataChannel dataChannel, int i) {
        ViewUtils.setGone(8, featureEnabledCache);
    }
}
