/*
 * Routes completion callbacks for the reward claim call back to its RewardClaimHandler, tagged
 * with the stored callback id. Success and failure both convert the result through
 * RewardClaimHandler.toResultJson, so the payload shape is identical and only the handler callback
 * differs. Raw success is ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class RewardClaimCompletion implements CompletionBlock {

    public final RewardClaimHandler handler;
    public final Number callbackId;

    public RewardClaimCompletion(RewardClaimHandler handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onRawSuccess(XBaseResultModel result) {
        // no-op
    }

    @Override
    public void onSuccess(XBaseResultModel result, String s) {
        RewardClaimResult bridgeResult = (RewardClaimResult) result;
        // A null result still produces a reply, because toResultJson turns it into an empty
        // object.
        handler.callbackSuccess(callbackId, RewardClaimHandler.toResultJson(bridgeResult));
    }

    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        RewardClaimResult bridgeResult = (RewardClaimResult) result;
        handler.callbackFailure(callbackId, RewardClaimHandler.toResultJson(bridgeResult));
    }
}
