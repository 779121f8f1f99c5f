/*
 * Bridge handler that runs the open-channel-page flow as a coroutine tied to the current activity.
 * It reports the outcome to the completion block through OpenChannelPageCallback.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class OpenChannelPageMethod extends BaseBridgeMethod2 {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, XBridgeContext bridgeContext) {
        IapPaymentParams params = (IapPaymentParams) model;
        BridgeContext context = IBridgeSdkContext;
        Activity activity = context != null ? context.getActivity() : null;
        if (activity != null) {
            DispatcherHolder2.runWithContext(activity, new OpenChannelPageBlock(params, activity, null), new OpenChannelPageCallback(block, this));
        } else {
            // Without an activity the flow is not started, and the block fails at once with code
            // 0.
            BridgeResults.onFailure(block, 0, "Activity is null", null, 4);
        }
    }
}
