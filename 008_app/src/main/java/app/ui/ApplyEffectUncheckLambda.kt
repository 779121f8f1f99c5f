/*
 * Shows the effect bitmap in the crop preview once the preview is ready. It reuses the fragment's
 * cached bitmap while that bitmap is still usable; otherwise it loads the bitmap on the IO
 * dispatcher and caches it only when the load succeeds. Every path records a status message and
 * then finishes the apply step.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.effectcreatormobile.effectimgcreator.crop.EffectImgCropFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of EffectImgCropFragment.onApplyEffectUncheck: shows the cached effect bitmap,
// or loads it in the background and caches it on success, then finishes the apply step.
internal suspend fun EffectImgCropFragment.handleApplyEffectUncheck() {
    TraceLogger.begin("EffectImgCropFragment@6e89.onApplyEffectUncheck\$1")
    // Awaited before any bitmap is touched, so both branches run only after this call resumes.
    this.awaitPreviewReady()
    val statusRef = Ref.ObjectRef<String>()
    var bmp: Bitmap? = this.cachedBitmap
    // A recycled bitmap can no longer be drawn, so it counts as a cache miss and triggers a
    // reload.
    if (bmp != null && !bmp.isRecycled()) {
        statusRef.element = "use cached effect bitmap. return."
        val pv: EffectImgCropPreviewView = this.previewView
        pv.setBitmap(bmp)
    } else {
        // The load runs off the main thread, and execution resumes on the caller's dispatcher
        // before the preview is updated.
        val res: BitmapResult = withContext(Dispatchers.IO) {
            this@handleApplyEffectUncheck.loadEffectBitmap()
        }
        // Null data stays null here and falls into the failure branch.
        bmp = res.data as Bitmap?
        if (res.status == ResultStatus.SUCCESS && bmp != null && !bmp.isRecycled()) {
            statusRef.element = "apply effect uncheck success."
            this.cachedBitmap = bmp
            val pv2: EffectImgCropPreviewView = this.previewView
            pv2.setBitmap(bmp)
        } else {
            val messageBuilder = StringBuilderUtils.obtain()
            messageBuilder.append("loadBitmapFromFile bitmap = ").append(bmp).append(". return.")
            statusRef.element = StringBuilderUtils.toStringAndRecycle(messageBuilder)
        }
    }
    val logBuilder = StringBuilder()
    logBuilder.append("onApplyEffectUncheck ").append(statusRef.element)
    val failSwitch = TraceSwitchProvider.get()
    if (failSwitch != null) {
        failSwitch.isOpen()
    }
    // Reached on a cache hit, a successful load and a failure alike, so the apply step finishes
    // even when no bitmap was shown.
    this.notifyEffectApplied()
    TraceLogger.end("EffectImgCropFragment@6e89.onApplyEffectUncheck\$1")
    return Unit
}
