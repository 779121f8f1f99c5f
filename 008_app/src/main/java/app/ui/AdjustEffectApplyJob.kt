/*
 * Coroutine body that resolves the fragment's current effect and, when there is one, applies the
 * params' effect name and strength value to it through HslParamReader, all inside one trace
 * section.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment
import kotlinx.coroutines.CoroutineScope

class AdjustEffectApplyJob(
    private val self: AdjustPrefabPageFragment,
    private val params: AdjustParams

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AdjustPrefabPageFragment@a912.applyAdjustEffect\$1")
        val resolveEffect = self.resolveEffect()
        // With no effect to adjust, the trace is closed before returning so begin and end stay
        // paired.
        if (resolveEffect == null) {
            TraceLogger.end("AdjustPrefabPageFragment@a912.applyAdjustEffect\$1")
            return
        }
        HslParamReader.applyParams(resolveEffect, params.effectName, params.strength.value)
        TraceLogger.end("AdjustPrefabPageFragment@a912.applyAdjustEffect\$1")
    }
}
