/*
 * Starts page data collection whenever the owner reaches minActiveState and cancels it when the
 * lifecycle drops below, collecting the flow afresh each time; suspends until the owner is
 * destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun PageObserveDataLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    prefabPageFragment: PrefabPageFragment
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        PageObserveDataCollector(flow, prefabPageFragment)
    }
}
