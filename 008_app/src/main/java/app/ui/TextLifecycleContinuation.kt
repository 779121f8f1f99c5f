/*
 * Ties text flow collection to the owner's lifecycle: repeatOnLifecycle starts collectTextValues
 * each time the owner reaches minState and cancels it when the owner falls below.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment
import kotlinx.coroutines.flow.Flow

/** Collects the text edit page's flow whenever the owner is at least in [minState]. */
internal suspend fun LifecycleOwner.collectTextValuesWhenActive(
        minState: Lifecycle.State,
        flow: Flow<Any?>,
        fragment: PrefabTextEditPageFragment,
) {
    TraceLogger.begin("PrefabTextEditPageFragment@ce45.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
    repeatOnLifecycle(minState) {
        collectTextValues(flow, fragment)
    }
    // Runs only after repeatOnLifecycle returns once the owner is destroyed, so this mark closes
    // the whole lifecycle span.
    TraceLogger.end("PrefabTextEditPageFragment@ce45.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
}
