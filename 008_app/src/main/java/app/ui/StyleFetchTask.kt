/*
 * Gets the style result from styleResult between trace enter and exit markers and returns it
 * unchanged; unlike fetchIconBitmap, it does not switch dispatcher.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment

internal suspend fun EffectImgPictureCropFragment.fetchStyle(): BitmapResult<EffectIconResult> {
    TraceMethod.enter("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$styleResultDeferred\$1")
    val styleResult = styleResult()
    TraceMethod.methodExit("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$styleResultDeferred\$1")
    return styleResult
}
