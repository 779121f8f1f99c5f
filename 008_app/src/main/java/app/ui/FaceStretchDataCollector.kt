/*
 * Collects an untyped flow by passing each emission to a FaceStretchDataFlowCollector, which is
 * bound to the caller's coroutine scope and to the face-stretch fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FaceStretchDataCollector(
    private val flow: Flow<*>,
    private val fragment: FaceStretchLocalConfigsFragment
) {
    suspend fun collectData(scope: CoroutineScope) {
        flow.collect(FaceStretchDataFlowCollector<Any?>(scope, fragment))
    }
}
