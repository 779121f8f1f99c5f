/*
 * Collects an untyped flow by passing each emission to a LiquefyDataFlowCollector, which is bound
 * to the given coroutine scope and to the liquefy page fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LiquefyDataCollector(
    private val flow: Flow<*>,
    private val fragment: LiquefyV2PageFragment
) {
    suspend fun collectData(scope: CoroutineScope) {
        flow.collect(LiquefyDataFlowCollector<Any?>(scope, fragment))
    }
}
