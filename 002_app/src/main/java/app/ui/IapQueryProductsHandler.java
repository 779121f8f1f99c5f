/*
 * Handles the iapQueryProducts bridge call by running a PrecheckRequest asynchronously on the
 * current Context and passing its outcome to the completion block through QueryProductsCallback;
 * without a Context it reports an error.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class IapQueryProductsHandler extends IapQueryProductsMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, XBridgeContext xContext) {
        IapQueryProductsParams iapQueryProductsParams = (IapQueryProductsParams) params;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            Context currentContext = sdkContext.getContext();
            if (currentContext != null) {
                // Unlike the purchase handler, a plain Context is enough here, and the early
                // return keeps a started query from also reaching the error below.
                AsyncRunner.runWithContext(currentContext, new PrecheckRequest(iapQueryProductsParams, null), new QueryProductsCallback(this, completionBlock));
                return;
            }
        }
        // Reached when either the SDK context or its Context is null.
        BridgeCallbacks.error(completionBlock, -1, "context is null", null, 4);
    }
}
