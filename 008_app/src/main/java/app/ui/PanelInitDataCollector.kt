/*
 * Collects the flow through PanelInitDataFlowCollector, built from this scope and the panel
 * fragment, until the flow completes or is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.PanelInitDataCollector(flow: Flow<Any?>, prefabPanelFragment: PrefabPanelFragment) {
    flow.collect(PanelInitDataFlowCollector(this, prefabPanelFragment))
}
