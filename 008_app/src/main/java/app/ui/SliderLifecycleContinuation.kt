/*
 * Ties slider flow collection to the owner's lifecycle: repeatOnLifecycle starts
 * collectSliderValues each time the owner reaches minState and cancels it when the owner drops
 * below.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabSliderEditPageFragment
import kotlinx.coroutines.flow.Flow

/** Collects the slider edit page's flow whenever the owner is at least in [minState]. */
internal suspend fun LifecycleOwner.collectSliderValuesWhenActive(
        minState: Lifecycle.State,
        flow: Flow<Any?>,
        fragment: PrefabSliderEditPageFragment,
) {
    TraceLogger.begin("PrefabSliderEditPageFragment@c761.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
    repeatOnLifecycle(minState) {
        collectSliderValues(flow, fragment)
    }
    // Reached only after repeatOnLifecycle returns, which is once the owner is destroyed, so this
    // mark closes the whole lifecycle span.
    TraceLogger.end("PrefabSliderEditPageFragment@c761.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
}
