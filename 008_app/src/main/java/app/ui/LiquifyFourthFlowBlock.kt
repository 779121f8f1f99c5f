/*
 * Feeds each LiquifyFourthFlowStage to a collector bound to this scope and the fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 第四段 Flow 收集逻辑
 */
suspend fun CoroutineScope.collectFourthFlow(
    flow: Flow<LiquifyFourthFlowStage>,
    fragment: TTLiquifyFragmentV2

) {
    // Returns only once the flow completes or the scope is cancelled.
    flow.collect(LiquifyStatusCollector(this, fragment))

}
