/*
 * Keeps panel init collection bound to the owner's lifecycle: started on reaching minActiveState,
 * cancelled on dropping below, and collected anew each restart until the owner is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment
import kotlinx.coroutines.flow.Flow

suspend fun PanelInitDataLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    prefabPanelFragment: PrefabPanelFragment
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        PanelInitDataCollector(flow, prefabPanelFragment)
    }
}
