/*
 * Placeholder view holder whose bind step hides its item view with GONE, whatever gift, channel or
 * panel type is passed; it reports the log tag LiveGiftDummyViewHolderV2.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveGiftDummyViewHolder
        extends GiftPanelViewHolder2
{

    public final String logTag;

    public final View itemView;


    @Override
    public final String getLogTag()
    {
        return logTag;
    }

    @Override
    public final void bindGift(GiftItem2<? extends GiftContent> giftItem,DataChannel channel, int panelType)
    {
        ViewUtils.setVisibilityGone(View.GONE,itemView);
    }
    public LiveGiftDummyViewHolder(View view)
    {
        super(view);
        this.itemView =view;
        this.logTag = "LiveGiftDummyViewHolderV2";
    }
}
