/*
 * Applies an asset to the effect editor. It downloads the asset's resources on IO, waits for the
 * editor, and applies the feature only when needed. It then tags the feature's handle with
 * intensity, identity, category and mode values and returns it. The result is null when there is
 * no editor or no handle.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MakeupViewModel.selectAssetItemCoroutine(item: AssetItem4): EffectHandle? {
    TraceLogger.begin("MakeupViewModel@3113.selectAssetItem\$2")
    withContext(Dispatchers.IO) {
        makeupViewModelDownloadResCoroutine(item, true)
    }
    waitForEffectEditorReady()
    val perfMonitor = PerfMonitorSwitch.get()
    perfMonitor.begin()
    val currentIdentity = featureEditor?.findHandle(item.featureType)?.let {
        FeatureUtils.identity(it)
    }
    // An apply happens only when identities differ or forceApply is set. The effect id is the
    // resolved id, else the effect's raw id, else an empty string. The handle tagging below runs
    // either way.
    if (currentIdentity != item.assetIdentity || item.forceApply) {
        featureEditor?.applyFeature(
            item.featureType,
            item.resourcePath,
            item.effect?.let { EffectIdResolver.resolve(it) } ?: item.effect?.id ?: ""
        )
    }
    perfMonitor.end()
    return featureEditor?.findHandle(item.featureType)?.apply {
        setIntensity(item.intensity)
        setString("cke_effect_asset_identity", item.assetIdentity)
        emitParamsChangeEvent(this, item.categoryKey)
        FeatureUtils.setAsset(this, item.assetIdentity)
        setString("cke_effect_resource_identity", item.resourceIdentity)
        setString("cke_effect_category_key", item.categoryKey)
        FeatureUtils.setMode(this, effectSource)
        item.effect?.let {
            val isUnique = AnalyticsHelper.isUnique(it)
            LogHelper.log(
                "MakeupViewModel",
                "selectAssetItem isUnique:${isUnique}"
            )
            // Written only when the item has an effect: "1" when isUnique is exactly true, "0" for
            // false or null.
            setString(
                "cke_is_unique_feature",
                if (isUnique == true) "1" else "0"
            )
        }
    }.also {
        TraceLogger.end("MakeupViewModel@3113.selectAssetItem\$2")
    }
}
