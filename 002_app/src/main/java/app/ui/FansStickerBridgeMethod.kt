package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.sticker.FansLynxStickerExtra
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.sticker.FansStickerViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import kotlin.jvm.internal.AFwS164S0000000_38_I1

/**
 * XBridge method for fan-club stickers. Type 13 builds a FansLynxStickerExtra from the
 * params and hands it to the current FansStickerViewModel.
 */
class FansStickerBridgeMethod : BaseBridgeMethod5() {

    private fun handleWebcastFansSticker(params: BridgeStickerParams, callback: CompletionBlock<FansStickerResult>) {
        when (params.type) {
            13 -> {
                try {
                    val maxWidth = (params.maxWidth ?: 0) as Int
                    val maxHeight = (params.maxHeight ?: 0) as Int
                    val stickerId = (params.stickerId ?: 0) as Int
                    if (params.type != 13 || params.resourceId.isNullOrEmpty() || params.stickerId == null || maxWidth <= 0 || maxHeight <= 0) {
                        BridgeCallbacks.sendError(callback, -100, "invalid params")
                        return
                    }
                    val stickerManage: FansStickerViewModel? = FansStickerViewModelHolder.reference.get()
                    if (stickerManage != null) {
                        val extra = FansLynxStickerExtra()
                        extra.type = 13
                        extra.resourceId = params.resourceId ?: ""
                        extra.stickerId = stickerId
                        extra.maxWidth = maxWidth
                        extra.maxHeight = maxHeight
                        extra.content1 = params.content1 ?: ""
                        extra.content2 = params.content2 ?: ""
                        extra.content3 = params.content3 ?: ""
                        extra.content4 = params.content4 ?: ""
                        val dataChannel: DataChannel? = stickerManage.dataChannel
                        if (dataChannel != null && ViewUtils4.isChannelReady(dataChannel)) {
                            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.io), FansStickerSyncJob(stickerManage, extra, null))
                        }
                        sendSuccess(callback)
                    } else {
                        BridgeCallbacks.sendError(callback, -100, "stickerManage is not initialized")
                    }
                } catch (e: Exception) {
                    BridgeCallbacks.sendError(callback, -100, "invalid params")
                }
            }

            9 -> {
                ViewUtils4.showMessage(AFwS164S0000000_38_I1.`get$arr$`(181))
                sendSuccess(callback)
            }

            else -> {
                BridgeCallbacks.sendError(callback, -100, "invalid sticker type")
            }
        }
    }

    fun sendSuccess(callback: CompletionBlock<FansStickerResult>) {
        val fansStickerResult = ModelFactory.create(FansStickerResult::class.java, IBridgeSdkContext?.getContainerID()) as FansStickerResult
        fansStickerResult.code = 1
        callback.onSuccess(fansStickerResult, "")
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(model: XBaseParamModel, completionBlock: CompletionBlock<XBaseResultModel>, xBridgeContext: XBridgeContext): Unit {
        handleWebcastFansSticker(model as BridgeStickerParams, completionBlock as CompletionBlock<FansStickerResult>)
    }
}
