/*
 * Handles a bridge call by casting its parameters to BridgeParamModel and running the work, with
 * the completion block, on the main thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AwS244S0300000_22_I1

class XBaseHandlerImpl : XBaseHandler() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock<*>, context: XBridgeContext) {
        val params = model as BridgeParamModel
        CommonUtils.runOnMainThread(AwS244S0300000_22_I1(params, block, this, 3))
    }
}
