/*
 * Renders a thumbnail frame for the apply-effect path. It sets useVeRecorder to "1" on the report
 * if one is present, takes the frame delay from the page config and hands the request to a new
 * ThumbGenerator.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlin.jvm.internal.Ref

internal suspend fun EffectImgPictureCropFragment.renderImage(
    effectIconReport: Ref.ObjectRef<EffectIconReport?>,
    thumbRequest: ThumbRequest,
): ThumbFrame {
    TraceMethod.enter("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$renderImageResult\$1")
    effectIconReport.element?.useVeRecorder = "1"
    val pageConfig = pageConfig
    // Without a page config the delay falls back to 1 frame.
    thumbRequest.delayFrameCount = pageConfig?.applyEffectDelayFrameCount ?: 1

    val renderImageResult = ThumbGenerator().render(thumbRequest)
    TraceMethod.methodExit("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$renderImageResult\$1")
    return renderImageResult
}
