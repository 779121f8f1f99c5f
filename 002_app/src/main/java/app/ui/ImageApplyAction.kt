/*
 * Handles the end of synthesis for one image in a batch. It writes the temp path, the enhance flag
 * and the result's bitmap size into that image's edit info, and clears its compile and render
 * flags. The shared counter counts finished images across all actions in the batch.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AwS526S0100000_23_I1

class ImageApplyAction(
    val imageEntry: Map.Entry<SingleImageData, Int>,
    val counter: AtomicInteger,
    val imageMap: Map<SingleImageData, Int>,
    val tempPath: String,
    val enhanceLocal: Boolean,
    val onDone: () -> Unit
) : LambdaBase<Unit>(1), (ImageSynthesisResult) -> Unit {

    override fun invoke(result: ImageSynthesisResult) {
        val imageInfo = imageEntry.key.getEditImageInfo()
        imageInfo.setTempSynthesisPath(tempPath, !ServiceLocator.get().getEditSettings().isEnabled())
        imageInfo.setLocalImageWithEnhance(enhanceLocal)
        imageInfo.setNeedCompileLocalImage(false)
        imageEntry.key.getFilterInfo().setNeedRender(false)
        imageEntry.key.getEditImageInfo().setBitmapWidth(result.getWidth())
        imageEntry.key.getEditImageInfo().setBitmapHeight(result.getHeight())
        // addAndGet gives each call its own count. For example, with 3 images, the call that
        // raises the count to 3 posts onDone to the main handler.
        if (counter.addAndGet(1) >= imageMap.size) {
            MainHandler.postDelayed(0L, AwS526S0100000_23_I1(onDone, 28))
        }
    }
}
