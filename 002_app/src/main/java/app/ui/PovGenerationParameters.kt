package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

/**
 * Input parameters for a single POV generation.
 */
data class PovGenerationParameters(
    val context: PovDeferredValue,
    val gateSnapshot: GenerationOptions,
    val assets: MediaAssetList,
    val refreshBasedOnAssets: Boolean,
    val refreshBasedOnText: Boolean,
    val nleModel: NLEModel?,
    val musicId: String?,
    val size: Int,
    val generateType: GenerateType?,
    val blipScene: String?,
    val modelScene: String?,
    val extras: Map<String, ExtraValue2>,
    val approvedExtraKeys: Set<String>,
    val mode: GenerationMode,
    val trigger: ContextCallback3,
    val performanceStartedAtMs: Long,
    val frameUploadFallback: (suspend () -> String?)?,
)
