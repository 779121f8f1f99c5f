/*
 * Collects a flow through repeatOnLifecycle, so collection runs only while the owner is at least
 * in the given state. Each time that state is reached again, a fresh AnimationFlowCollector
 * collects the flow once more, and falling below the state cancels it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment
import kotlinx.coroutines.flow.Flow

class AnimationLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: AnimationPageFragment
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            AnimationFlowCollector(flow, fragment).collectIn(this)
        }
    }
}
