/*
 * Handles the iapPurchase bridge call by starting an asynchronous PurchaseRequest on the current
 * Activity and passing its outcome to the caller's completion block through PurchaseCallback;
 * without an Activity it reports an error.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class IapPurchaseHandler extends IapPurchaseMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, XBridgeContext xContext) {
        IapPurchaseParams iapPurchaseParams = (IapPurchaseParams) params;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            Activity currentActivity = sdkContext.getActivity();
            if (currentActivity != null) {
                // The Activity goes both to the runner and into the request, and the early return
                // keeps a started purchase from also reaching the error below.
                AsyncRunner.runWithContext(currentActivity, new PurchaseRequest(iapPurchaseParams, currentActivity, null), new PurchaseCallback(this, completionBlock));
                return;
            }
        }
        // Reached when either the SDK context or its Activity is null.
        BridgeCallbacks.error(completionBlock, -1, "context is null", null, 4);
    }
}
