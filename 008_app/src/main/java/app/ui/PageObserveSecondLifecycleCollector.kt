/*
 * Runs the second collection only while the owner is at least minActiveState, cancelling it below
 * and re-collecting on each return; suspends until the owner is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun PageObserveSecondLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    prefabPageFragment: PrefabPageFragment
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        PageObserveSecondDataCollector(flow, prefabPageFragment)
    }
}
