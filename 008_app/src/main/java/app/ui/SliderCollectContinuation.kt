/*
 * Feeds every value of the given flow to a SliderValueCollector built from this coroutine scope
 * and the slider fragment; the call suspends until the flow completes or the surrounding lifecycle
 * block cancels it.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabSliderEditPageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

/** Collects the flow into the slider edit page's collector. */
internal suspend fun CoroutineScope.collectSliderValues(
        flow: Flow<Any?>,
        fragment: PrefabSliderEditPageFragment,
) {
    TraceLogger.begin("PrefabSliderEditPageFragment@c761.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(
            SliderValueCollector(
                    scope = this,
                    fragment = fragment,
            ),
    )
    TraceLogger.end("PrefabSliderEditPageFragment@c761.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
}
