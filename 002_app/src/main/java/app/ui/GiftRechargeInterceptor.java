/*
 * Link in the gift coin consumption chain that asks the wallet service to try an exchange covering
 * the gift cost. If the exchange starts, the chain gets ConsumeWaiting and ExchangeCallback takes
 * over. Without a data channel, or when no exchange is attempted, the request passes on as
 * ConsumeNext. showRechargeDialog is the other path: it lets the gift go through when it may be
 * sent free; otherwise it shows a toast, posts a recharge dialog event carrying the shortfall and
 * aborts the gift through the host.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.gift.ShowRechargeDialogEvent;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class GiftRechargeInterceptor extends CoinConsumeInterceptor {
    public GiftRechargeInterceptor(ConsumeChain chain) {
        super(chain);
    }
    @Override
    public final ConsumeOutcome intercept(ConsumeRequest request) {
        GiftPayload giftPayload = (GiftPayload) request.payload;
        LiveCoinConsumptionInput input = giftPayload.input;
        CoinConsumptionState state = giftPayload.state;
        Context context = this.hostContext;
        DataChannel channel = this.dataChannel;
        CoinConsumptionHost host = this.host;
        // The exchange needs the data channel, so a missing channel skips straight to the next
        // interceptor.
        if (channel != null) {
            // The gift's coin amount is what the exchange must cover; the scene type fills two
            // arguments and the other amount is zero.
            ExchangeInfo exchangeInfo = new ExchangeInfo(channel, input.coinAmount, 0L, input.sceneType.getType(),
                    input.sceneType.getType(), "single_gift", 192);
            // When tryExchange returns true, the channel, input, this interceptor, host and shared
            // state are handed to ExchangeCallback for the later outcome.
            if (ServiceLocator7.getService(IWalletService.class).walletExchange()
                    .tryExchange(context, exchangeInfo, new ExchangeCallback(channel, input, this, host, state))) {
                return new ConsumeWaiting();
            }
        }
        return ConsumeNext.INSTANCE;
    }
    public final void showRechargeDialog(LiveCoinConsumptionInput input, CoinConsumptionHost host) {
        Boolean bool = (Boolean) DataChannelGlobal.INSTANCE.get(EnigmaGiftFlag.class);
        // A missing flag counts as false.
        boolean enigmaFree = bool != null ? bool.booleanValue() : false;
        // For enigma scenes the gift is free only when the enigma flag is unset, so a set flag
        // gives canFree false; for other scenes the gift manager decides.
        boolean canFree = input.sceneType.isJoinEnigma() ? !enigmaFree : GiftManager.Companion.getInstance().canSendGiftFree();
        if (canFree) {
            host.proceed(input);
            return;
        }
        ToastUtils.showRes(2131843252);
        long balance = ServiceLocator7.getService(IWalletService.class).walletCenter().getBalance();
        // The shortfall is cost minus balance: a 100-coin gift with 30 coins gives 70. It is not
        // clamped, so a balance above the cost gives a negative value.
        long shortfall = input.coinAmount - balance;
        GiftInfo giftInfo = new GiftInfo(input.sceneType.getType(), shortfall, "normal",
                input.sceneType.getType(), null);
        giftInfo.scene = input.sceneType.getType();
        giftInfo.giftId = 0L;
        giftInfo.totalCost = input.coinAmount;
        giftInfo.isBatch = false;
        giftInfo.showInsufficientTip = true;
        giftInfo.fromExchange = false;
        // Without a channel no dialog event is posted, but the gift is still aborted.
        DataChannel channel = this.dataChannel;
        if (channel != null) {
            channel.post(ShowRechargeDialogEvent.class, giftInfo);
        }
        host.abort(input);
    }
}
