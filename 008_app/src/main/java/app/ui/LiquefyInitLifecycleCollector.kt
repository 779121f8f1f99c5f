/*
 * Runs liquefy init collection only while the lifecycle owner is at least in the given state, and
 * cancels it when the owner falls below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment
import kotlinx.coroutines.flow.Flow

internal class LiquefyInitLifecycleCollector(
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val fragment: LiquefyV2PageFragment
) {
    suspend fun collectInit(owner: LifecycleOwner) {
        // Each time the state is re-entered, a new LiquefyInitCollector is created on the fresh
        // scope.
        owner.repeatOnLifecycle(state) {
            LiquefyInitCollector(flow, fragment).collectInit(this)
        }
    }
}
