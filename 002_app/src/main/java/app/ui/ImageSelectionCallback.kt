package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS3S2101000_33_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS6S1000100_21_I1
import unnamed.ChunkContext

class ImageSelectionCallback(
    val request: ChunkContext,
    val messageManager: MessageManager2,
    val images: List<BaseImage>,
    val isMultiSelect: Boolean,
    val stream: MessageStream
) : ImageSyncListener {

    override fun onRetry() {
        messageManager.endImageRequest(request, if (FeatureFlags.isEnabled(2048)) -10002 else 0)
    }

    override fun onClose() {
        messageManager.endImageRequest(request, if (FeatureFlags.isEnabled(2048)) -10001 else 0)
    }

    override fun onImageUploaded(code: Int, content: String, detail: String) {
        request.message.update(AwS3S2101000_33_I1(code, detail, content, images, 0))
        val feed = request.message.mixFeed()
        val feedImages = feed?.images ?: emptyList()
        if (isMultiSelect) {
            messageManager.handleImages(request, feedImages, AwS536S0100000_33_I1(stream, 380))
            return
        }
        for (img in feedImages) {
            if (!ImageChecker.isReady(img)) return
        }
        AwS517S0100000_14_I1(feedImages, 299)
        stream.close()
        request.message.update(AFwS207S0000000_33_I1.`get$arr$`(198))
        MessageManager2.updateMessageState(messageManager, request.message, request, 0, null, null, null, null, 124)
        messageManager.refreshMessage(request.message, false, true)
        messageManager.completeRequest(request)
        request.onImagesReady?.invoke(feedImages)
    }

    override fun onImageUpdated(index: Int, value: Long, text: String) {
        request.message.update(ImageStateUpdater(index, value, text, images))
        MessageManager2.updateMessageState(messageManager, request.message, request, 0, null, null, null, null, 124)
    }

    override fun onImageFailed(index: Int, code: Long, message: String) {
        AwS6S1000100_21_I1(message, code, 2)
        AwS6S1000100_21_I1(message, code, 0)
        val image = ListProtector.get(images, index)
        if (isMultiSelect && image.imageSceneType == 10003) {
            request.message.update(AwS567S0100000_33_I1(image, 156))
            MessageManager2.updateMessageState(messageManager, request.message, request, 0, null, null, null, null, 124)
            val updatedFeed = request.message.mixFeed()
            val updatedImages = updatedFeed?.images ?: emptyList()
            messageManager.handleImages(request, updatedImages, AwS536S0100000_33_I1(stream, 379))
            return
        }
        request.message.update(AwS129S1100000_33_I1(image, message, 5))
        request.onImageError?.invoke(code)
        stream.close()
        messageManager.endImageRequest(request, if (FeatureFlags.isEnabled(2048)) code.toInt() else 0)
    }
}
