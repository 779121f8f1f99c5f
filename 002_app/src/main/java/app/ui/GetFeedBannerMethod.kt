/*
 * Bridge method that answers every call with a newly created BannerResultModel and an empty
 * message through onSuccess. It does not read the param model or the context.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class GetFeedBannerMethod : XBridgeMethod2() {
    override fun handle(param: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, context: XBridgeContext) {
        val resultModel = ModelFactory.create(BannerResultModel::class.java, null) as XBaseResultModel
        SafeExecutor.runSafely { }
        callback.onSuccess(resultModel, "")
    }
}
