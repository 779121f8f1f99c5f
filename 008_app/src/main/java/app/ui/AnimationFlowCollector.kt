/*
 * Collects the given flow inside a caller-supplied coroutine scope, passing every emitted value to
 * an ObserveDataCollector built from that scope and fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AnimationFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: AnimationPageFragment
) {

    suspend fun collectIn(scope: CoroutineScope) {
        flow.collect(ObserveDataCollector(scope, fragment))
    }
}
