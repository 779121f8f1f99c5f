/*
 * Handles the result of downloading one gift's assets before GiftSender sends it at the given
 * index. Both failure callbacks record a failed download on the message context and pass the error
 * to onSendFail. Success records the download, then sends at once or after the Lynx guide resource
 * has downloaded.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.model.message.GiftMessage

class AssetsDownloadCallback(
    val index: Int,
    assetsModel: AssetsModel,
    sender: GiftSender,
    message: GiftMessage,
    gift: GiftEffectMessage
) : AssetsCallbackBase() {

    val giftMsg = gift

    val giftSender = sender

    val giftMsgMessage = message

    val giftAssetsModel = assetsModel

    override fun onError(errorMsg: String) {
        giftMsg.messageContext.onDownloadResult(errorMsg, false, true, false)
        giftSender.onSendFail(index, giftMsgMessage, giftMsg, errorMsg)
    }

    /**
     * A null throwable or message gives empty text inside the wrapped error string.
     */
    override fun onFailed(e: Throwable?) {
        val errorMsg = e?.message ?: ""
        giftMsg.messageContext.onDownloadResult(errorMsg, false, true, false)
        giftSender.onSendFail(
            index,
            giftMsgMessage,
            giftMsg,
            "downloadAssets onFailed by $errorMsg"
        )
    }

    override fun execute() {
        giftMsg.messageContext.onDownloadResult("", true, true, false)
        var schema = giftMsg.stickerExtra?.lynxGuide?.schema
        // With no guide schema, or when the guide is skipped, the gift is sent without downloading
        // anything.
        if (schema.isNullOrEmpty() || StickerGuideChecker.shouldSkipGuide(giftMsg)) {
            giftSender.sendGift(index, giftMsgMessage, giftMsg)
        } else {
            LynxGiftDownloader.download(
                schema, giftAssetsModel, null, null, giftMsg
            ) {
                giftSender.sendGift(index, giftMsgMessage, giftMsg)
            }
        }
    }
}
