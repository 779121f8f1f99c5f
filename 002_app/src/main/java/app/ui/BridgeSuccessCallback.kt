/*
 * Builds a BridgeResult model from the stored JSON when called with a callback id. A helper built
 * from that id acts on the model, and the result then goes to the completion block's onSuccess
 * with an empty message.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import kotlin.jvm.internal.AwS53S1000000_29_I1

/**
 * Lambda implementation forwarding success results to CompletionBlock.
 */
class BridgeSuccessCallback(
    val completionBlock: CompletionBlock<BridgeResult>?,
    val resultJson: String?
) : (String?) -> Unit {

    override fun invoke(callbackId: String?) {
        BridgeLogger.logType(BridgeResult::class)
        val block = completionBlock
        val json = resultJson
        val modifier = AwS53S1000000_29_I1(callbackId, 15)
        // The model must be an XBaseResultModel, or this cast throws before the completion block
        // is reached.
        val result = ModelFactory.createModel(BridgeResult::class.java, json) as XBaseResultModel
        modifier.invoke(result)
        val detail: String? = null
        val sb = StringBuilder().append("success - ").append(detail).toString()
        // The block's declared type argument is BridgeResult, so it is cast to the base model type
        // to accept the model built here.
        @Suppress("UNCHECKED_CAST")
        (block as CompletionBlock<XBaseResultModel>).onSuccess(result, "")
    }
}
