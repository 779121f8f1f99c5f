/*
 * Handles the download result for one effect at the given index within a StickerGiftPreDownloader
 * run. Both failure callbacks record a failed download on the message context and report it
 * through onPrepareFail with the same index and request. Success records the download, then
 * continues to downloadEffects, first fetching the Lynx guide resource when the message has a
 * schema and the guide is not skipped.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel

class EffectDownloadCallback(
    index: Int,
    model: AssetsModel,
    preloader: StickerGiftPreDownloader,
    requester: FlowRequest,
    message: GiftEffectMessage
) : AssetsCallbackBase() {

    val effectIndex = index

    val preDownloader = preloader

    val requestContext = requester

    val giftMessage = message

    val assetsModel = model

    override fun onError(error: String) {
        giftMessage.messageContext.onDownloadResult(error, false, true, false)
        preDownloader.onPrepareFail(effectIndex, requestContext, giftMessage, error)
    }

    /**
     * A null throwable or message gives empty text inside the wrapped error passed as the named
     * error argument.
     */
    override fun onFailed(tr: Throwable?) {
        val errorMsg = tr?.message ?: ""
        giftMessage.messageContext.onDownloadResult(errorMsg, false, true, false)
        preDownloader.onPrepareFail(
            effectIndex,
            requestContext,
            giftMessage,
            error = "downloadAssets onFailed by $errorMsg"
        )
    }

    override fun execute() {
        giftMessage.messageContext.onDownloadResult(
            "",
            true,
            true,
            false
        )
        val schema = giftMessage.stickerExtra?.lynxGuide?.schema
        // Both branches end in downloadEffects; the guide download only delays it.
        if (!schema.isNullOrEmpty() && !StickerGuideChecker.shouldSkipGuide(giftMessage)) {
            LynxGiftDownloader.download(
                schema,
                assetsModel,
                null,
                null,
                giftMessage
            ) {
                preDownloader.downloadEffects(effectIndex, requestContext, giftMessage)
            }
        } else {
            preDownloader.downloadEffects(effectIndex, requestContext, giftMessage)
        }
    }
}
