/*
 * Collects the flow through PageObserveDefaultDataFlowCollector, built with this scope and page
 * fragment, returning once the flow completes.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.PageObserveDefaultCollector(flow: Flow<Any?>, prefabPageFragment: PrefabPageFragment) {
    flow.collect(PageObserveDefaultDataFlowCollector(this, prefabPageFragment))
}
