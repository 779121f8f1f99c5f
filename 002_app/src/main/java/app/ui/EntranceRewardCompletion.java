/*
 * Routes completion callbacks for the entrance reward call back to its EntranceRewardHandler,
 * tagged with the stored callback id. Success and failure both convert the result through
 * EntranceRewardHandler.toResultJson, so the payload has the same shape either way and only the
 * handler callback differs. Raw success is ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class EntranceRewardCompletion implements CompletionBlock {
    public final EntranceRewardHandler handler;
    public final Number callbackId;

    public EntranceRewardCompletion(EntranceRewardHandler handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onRawSuccess(XBaseResultModel result) {
    }

    @Override
    public void onSuccess(XBaseResultModel result, String s) {
        EntranceRewardResult bridgeResult = (EntranceRewardResult) result;
        // A null result still produces a reply, because toResultJson turns it into an empty
        // object.
        handler.callbackSuccess(callbackId, EntranceRewardHandler.toResultJson(bridgeResult));
    }

    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        EntranceRewardResult bridgeResult = (EntranceRewardResult) result;
        handler.callbackFailure(callbackId, EntranceRewardHandler.toResultJson(bridgeResult));
    }
}
