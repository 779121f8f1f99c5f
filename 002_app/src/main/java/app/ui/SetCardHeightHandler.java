/*
 * Bridge handler for the card height call. It reads cardHeight and takes the container ID from the
 * bridge context, using an empty string when there is none. It passes both to CardHeightUpdater
 * and replies with result 1. Any throwable, including one from a missing height, becomes a failure
 * reply with code -1 and the exception message, and is also reported.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetCardHeightHandler extends SetCardHeightMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, XBridgeContext context) {
        String str = "";
        String string;
        SetCardHeightParams params = (SetCardHeightParams) model;
        SetCardHeightResult result = (SetCardHeightResult) ModelFactory.create(SetCardHeightResult.class, null);
        try {
            Number cardHeight = params.getCardHeight();
            StringBuilderUtils.log(StringBuilderUtils.builder().append("JSB, set height: ").append(cardHeight));
            BridgeContext bC = IBridgeSdkContext;
            if (bC != null && (string = bC.getContainerID()) != null) {
                str = string;
            }
            // intValue truncates fractional heights; for example, 120.7 becomes 120.
            CardHeightUpdater.updateHeight(cardHeight.intValue(), str);
            result.setResult(1);
            callback.onSuccess(result, "");
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null) {
                message = "";
            }
            BridgeResults.fail(callback, -1, message, null, 4);
            Logger5.report(th);
        }
    }
}
