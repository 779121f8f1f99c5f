/*
 * Collects the given flow inside a caller-supplied scope, passing every value to an
 * ObserveStateCollector built from that scope and fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AnimationStateFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: AnimationPageFragment
) {

    suspend fun collectIn(scope: CoroutineScope) {
        flow.collect(ObserveStateCollector(scope, fragment))
    }
}
