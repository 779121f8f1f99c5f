/*
 * Handles the recharge and exchange-coins dialog callbacks for the gift panel. onShow writes TRUE
 * under RechargeExchangeCoinsDialogShowing in the DataChannel. onCancel, onConfirm and onDismiss
 * each write FALSE and then run GiftLimitChecker.checkLimit with the stored source type, room id
 * and request id. onGiftSelected forwards a GiftSelectionEvent to the supplied callback, and page
 * or state changes are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 充值兑换金币弹窗回调
 * 同步弹窗显示状态到 DataChannel，并转发礼物选择事件
 */
public final class GiftPanelListener
        implements
        ExchangeCallback
{

    /**
     * May be null; each write to it is guarded, but the same possibly-null value is still passed
     * to checkLimit.
     */
    public final DataChannel channel;

    public final long roomId;

    public final int sourceType;

    public final long requestId;

    /**
     * Receives one new GiftSelectionEvent per selection; the timestamp and isUpToDate arguments of
     * onGiftSelected are not forwarded.
     */
    public final Function1<GiftSelectionEvent, Unit> selectionCallback;

    @Override
    public final void onGiftSelected(
            int deliveryId,
            long timestamp,
            boolean isFullScreen,
            boolean isFavorite,
            int tabType,
            Boolean isUpToDate)
    {

        // The event takes roomId, deliveryId and tabType first, then isFullScreen and isFavorite,
        // which differs from the callback's parameter order.
        selectionCallback.invoke(new GiftSelectionEvent(roomId, deliveryId, tabType, isFullScreen, isFavorite));
    }

    @Override
    public final void onPageChanged(int category)
    {
    }

    @Override
    public final void onStateChanged(int type, boolean selected)
    {
    }

    @Override
    public final void onCancel()
    {
        DataChannel channel = this.channel;

        if (channel != null)
        {
            channel.put(RechargeExchangeCoinsDialogShowing.class,Boolean.FALSE);
        }

         // The limit check runs after the showing flag is cleared, and it runs whether or not a
         // channel exists.
         GiftLimitChecker.checkLimit(
                sourceType,
                roomId,
                requestId,
                channel);
    }

    @Override
    public final void onConfirm()
    {

        final DataChannel channel = this.channel;
        if (channel != null)
        {
            channel.put(RechargeExchangeCoinsDialogShowing.class, Boolean.FALSE);
        }

        GiftLimitChecker.checkLimit(
                sourceType,
                roomId,
                requestId,
                channel
        );
    }

    @Override
    public final void onDismiss()
    {

        DataChannel channel = this.channel;
        if (channel != null)
        {
            channel.put(RechargeExchangeCoinsDialogShowing.class, Boolean.FALSE);
        }

        GiftLimitChecker.checkLimit(
                sourceType,
                roomId,
                requestId,
                channel
        );
    }

    @Override
    public final void onShow()
    {
        DataChannel channel = this.channel;
        if (channel != null)
        {
            channel.put(RechargeExchangeCoinsDialogShowing.class, Boolean.TRUE);
        }
    }



    public GiftPanelListener(
            DataChannel channel,
            long roomId,
            int sourceType,
            long requestId,
            Function1<? super GiftSelectionEvent, Unit> selectionCallback)
    {

        this.channel = channel;
        this.roomId = roomId;
        this.sourceType = sourceType;
        this.requestId = requestId;
        // Narrows the wildcard type; the callback is only ever invoked with a GiftSelectionEvent,
        // so the erased cast holds.
        this.selectionCallback = (Function1<GiftSelectionEvent, Unit>) selectionCallback;
    }
}
