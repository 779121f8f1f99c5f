/*
 * After the editor is ready, applies a color item to its makeup feature and returns the updated
 * handle. It returns null when there is no editor or handle, or when the color identity already
 * matches.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import com.bytedance.ies.effectcreator.swig.EffectCreatorJni

suspend fun MakeupViewModel.selectColorItemCoroutine(item: ColorItem): EffectHandle? {
    TraceLogger.begin("MakeupViewModel@3113.selectColorItem\$2")
    waitForEffectEditorReady()
    // Only a handle whose color actually changes is returned
    return featureEditor?.findHandle(item.featureType)?.takeIf {
        FeatureUtils.colorIdentity(it) != item.assetIdentity
    }?.apply {
        setIntensity(item.intensity)
        setString("cke_color_asset_identity", item.assetIdentity)
        setString("cke_color_resource_identity", item.resourceIdentity)
        setString("cke_effect_category_key", item.categoryKey)
        FeatureUtils.setMode(this, effectSource)
        val colorStr = item.color
        // The native face makeup color, converted from hex, is set only when the handle reports
        // available. The identity strings above are written regardless.
        if (isAvailable()) {
            editor.featureInterface.makeup()
                .setFaceMakeupColor(makeupType, EffectCreatorJni.makeColorFromHex(colorStr))
        }
        emitParamsChangeEvent(this, item.categoryKey)
    }.also {
        TraceLogger.end("MakeupViewModel@3113.selectColorItem\$2")
    }
}
