/*
 * Bridge handler that passes a card height request to every listener in
 * CardHeightListenerRegistry, together with the container ID or an empty string when none is
 * known. It then replies with result 1. Listeners get the raw params, so each one reads and
 * converts the height itself.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetCardHeightHandlerBase extends SetCardHeightMethodBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, XBridgeContext context) {
        String str = "";
        String string;
        SetCardHeightParamsBase params = (SetCardHeightParamsBase) model;
        SetCardHeightResultBase setCardHeightResultBase = (SetCardHeightResultBase) ModelFactory.create(SetCardHeightResultBase.class, null);
        try {
            params.getCardHeight();
            CardHeightListenerRegistry registry = CardHeightListenerRegistry.INSTANCE;
            BridgeContext bC = IBridgeSdkContext;
            if (bC != null && (string = bC.getContainerID()) != null) {
                str = string;
            }
            // Iteration holds the INSTANCE lock, so code that adds or removes listeners must take
            // the same lock to avoid concurrent modification.
            synchronized (registry) {
                for (CardHeightListener listener : CardHeightListenerRegistry.listeners) {
                    listener.onCardHeightChanged(str, params);
                }
            }
            setCardHeightResultBase.setResult(1);
            callback.onSuccess(setCardHeightResultBase, "");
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
