/*
 * Handles the getPaymentMethodEligibility bridge call by running an EligibilityRequest for the
 * merchant ID asynchronously on the current Context and passing its outcome to the completion
 * block through EligibilityCallback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class PaymentMethodEligibilityHandler extends PaymentMethodEligibilityMethod {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, XBridgeContext xContext) {
        // Only the merchant ID is taken from the params, and it is read before the context check.
        String merchantID = ((PaymentMethodEligibilityParams) params).getMerchantID();
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            Context currentContext = sdkContext.getContext();
            if (currentContext != null) {
                // The early return keeps a started request from also reaching the error below.
                AsyncRunner.runWithContext(currentContext, new EligibilityRequest(merchantID, null), new EligibilityCallback(this, completionBlock));
                return;
            }
        }
        // Reached when either the SDK context or its Context is null.
        BridgeCallbacks.error(completionBlock, -1, "context is null", null, 4);
    }
}
