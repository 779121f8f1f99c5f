/*
 * Feeds each LiquifyLayoutVisibility value to a collector bound to this scope and the fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 第二段 Flow 收集逻辑
 */
suspend fun CoroutineScope.collectSecondFlow(
    flow: Flow<LiquifyLayoutVisibility>,
    fragment: TTLiquifyFragmentV2
) {
    // Suspends until the flow completes or the scope is cancelled, and creates a new collector on
    // every call.
    flow.collect(LiquifyLayoutVisibilityCollector(this, fragment))
}
