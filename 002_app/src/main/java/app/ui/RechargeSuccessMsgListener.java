/*
 * Runnable that handles a recharge-success WebSocket message. It decodes the payload as UTF-8 JSON
 * and reads the order id, balance and version fields, each with a default. It builds vault gift
 * info only when the payload has a gift_id key. It then clears the product cache and notifies
 * wallet observers through the wallet service, skipping any piece that is null. run wraps this in
 * a trace section and rethrows any exception that ExceptionFilter does not handle.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONObject;

import alrelin.api.wallet.tiktok.QueryOrderResult;

public final class RechargeSuccessMsgListener implements Runnable {
    public final WsChannelMsg $msg;

    public final void dispatchRechargeSuccess() {
        try {
            byte[] bytes = $msg.getPayload();
            Charset charset = Charsets.UTF_8;
            String str = new String(bytes, charset);
            // Malformed JSON throws here. The catch block rethrows it unchanged, and run decides
            // whether it surfaces.
            JSONObject json = new JSONObject(str);
            String orderId = json.optString("order_id");
            boolean showKycEntrance = json.optBoolean("kyc_incentive_show_entrance");
            // Missing fields fall back to defaults: quantity 1, balance and both versions -1,
            // create time 0. num_gift_unlocked and gift_id fall back to 0.
            int quantity = json.optInt("quantity", 1);
            long coinsBalance = json.optLong("coins_balance", -1L);
            long balanceVersion = json.optLong("coins_balance_version", -1L);
            long balanceVersionV2 = json.optLong("coins_balance_version_v2", -1L);
            long completionCreateTime = json.optLong("completion_ws_create_time", 0L);
            long numGiftUnlocked = json.optLong("num_gift_unlocked");
            long giftId = json.optLong("gift_id");
            String schemaUrl = json.optString("vault_gift_schema_url");
            QueryOrderResult.VaultGiftInfo vaultGiftInfo;
            // Gift info depends on the key's presence, not its value, so "gift_id": 0 still
            // produces an object.
            if (json.has("gift_id")) {
                vaultGiftInfo = new QueryOrderResult.VaultGiftInfo();
                vaultGiftInfo.giftId = giftId;
                vaultGiftInfo.numGiftUnlocked = numGiftUnlocked;
                vaultGiftInfo.vaultGiftSchemaUrl = schemaUrl;
            } else {
                vaultGiftInfo = null;
            }
            IWalletService iWalletService = ServiceLocator7.getService(IWalletService.class);
            if (iWalletService != null) {
                WsChannelMsg wsChannelMsg = $msg;
                ProductStoreGateway rechargeService = iWalletService.getRechargeService();
                if (rechargeService != null) {
                    // The product cache is cleared before observers are notified.
                    rechargeService.clearProductCache();
                }
                WalletObserversManager observersManager = iWalletService.walletObserversManager();
                if (observersManager != null) {
                    // Passes the message's own msgId and logId along with the parsed fields.
                    observersManager.notifyRechargeSuccess(orderId, showKycEntrance, coinsBalance, balanceVersion,
                            balanceVersionV2, wsChannelMsg.msgId, wsChannelMsg.logId, completionCreateTime,
                            vaultGiftInfo, quantity);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, checked or not. The RuntimeException
            // return type only lets the call be written after throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveWalletRechargeSuccessMsgListener@2389.onReceivedWsMsg$1$1");
        try {
            dispatchRechargeSuccess();
        } catch (Throwable th) {
            // Exceptions accepted by the filter are swallowed. Others propagate to whoever runs
            // this Runnable and skip the trace end below.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveWalletRechargeSuccessMsgListener@2389.onReceivedWsMsg$1$1");
    }

    public RechargeSuccessMsgListener(WsChannelMsg wsChannelMsg) {
        this.$msg = wsChannelMsg;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
