/*
 * Passes the outcome of a send back to a bridge completion block. A failure reports the error's
 * status message. A success reports a result parsed from the JSON string given at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SmartReplyBotCallback implements ResponseCallback {

    public final CompletionBlock<BridgeResult> block;
    public final String json;

    @Override
    public final void onError(SendError sendError) {
        CompletionBlock<BridgeResult> completionBlock = this.block;
        // If the error object or its status message is null, the text falls back to unknown error.
        String statusMsg = sendError != null ? sendError.getStatusMsg() : null;
        if (statusMsg == null) {
            statusMsg = "unknown error";
        }
        BridgeCallbacks.reportError(completionBlock, 9999, statusMsg, null, 4);
    }

    @Override
    public final void onSuccess(Object obj) {

        CompletionBlock<BridgeResult> completionBlock = this.block;
        String str = this.json;
        KClassRef kClassRef = Reflection.getOrCreateKotlinClass(BridgeResult.class);
        // The response object is ignored; the result is parsed from the stored JSON instead. Code
        // 1 and msg success are then set over whatever the JSON held.
        XBaseModel xBaseModel = BridgeLogger.parse(str, kClassRef);

        ((BridgeResult) xBaseModel).setCode(1);
        ((BridgeResult) xBaseModel).setMsg("success");

        BridgeCallbacks.reportSuccess(completionBlock, (XBaseResultModel) xBaseModel);
    }

    public SmartReplyBotCallback(CompletionBlock<BridgeResult> completionBlock, String str) {
        this.block = completionBlock;
        this.json = str;
    }
}
