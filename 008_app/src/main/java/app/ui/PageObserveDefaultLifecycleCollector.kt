/*
 * Ties the default collection to the owner's lifecycle: it begins each time minActiveState is
 * reached, is cancelled below it, and collects the flow anew on every restart.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun PageObserveDefaultLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    prefabPageFragment: PrefabPageFragment
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        PageObserveDefaultCollector(flow, prefabPageFragment)
    }
}
