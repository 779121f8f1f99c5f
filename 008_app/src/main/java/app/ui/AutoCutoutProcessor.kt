/*
 * Scales the cutout canvas up so its shorter side fills at least 124 dp, resets the display offset
 * and reapplies the current brush. It then starts the automatic cutout on the IO dispatcher, or
 * reports an error when there is no source path. Trace begin and end markers bracket the whole
 * sequence.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.CircleParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoCutoutProcessor(fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.processAutoCutoutInner\$1")
    val model = fragment.getCutoutViewModel()
    val editor = model.canvasEditor
    val transform = editor.displayTransform
    val sizePx = DpConverter.dpToPx(124)
    val params: CircleParams = editor.circleParams
    // The scale is 124 dp in pixels over the shorter canvas side, never below 1: with 372 px and a
    // 200x300 canvas the ratio is 1.86, while a 500x600 canvas gives 0.744 and keeps scale 1; a
    // NaN ratio also falls back to 1.
    val ratio = sizePx / Math.min(params.canvasWidth, params.canvasHeight)
    transform.scale = if (!(1.0F < ratio)) 1.0F else ratio
    editor.displayView?.let {
        val state = editor.displayTransform
        val scale = state.scale
        it.setDisplayState(scale, scale, 0.0F, state.offsetX, state.offsetY)
    }
    editor.refreshDisplay()
    // The cast throws if brushState does not hold a BrushState.
    editor.updateBrush((editor.brushState.value as BrushState).brushType, "default")
    val editor1 = model.canvasEditor
    val transform2 = editor1.displayTransform
    // Both offsets go back to zero and are pushed to any attached view before the refresh.
    transform2.offsetX = 0.0F.toInt()
    transform2.offsetY = -(0.0F.toInt())
    editor1.displayView?.let {
        it.setDisplayState(transform2.scale, transform2.scale, 0.0F, transform2.offsetX, transform2.offsetY)
    }
    editor1.refreshDisplay()
    (fragment.autoCutoutHelper.value as AutoCutoutHelper).let {
        // If the host view or its context is null, nothing runs and no error is reported.
        it.canvasHost?.view?.context?.run {
            if (it.sourcePath.isNotEmpty()) {
                withContext(Dispatchers.IO) { AutoCutoutTask(it, this@run) }
            } else {
                it.listener?.onError(CutoutStatus.AUTO_CUTOUT_ERROR)
            }
        }
    }
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.processAutoCutoutInner\$1")
}
