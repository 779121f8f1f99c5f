/*
 * Ties face-stretch data collection to a lifecycle: collection runs while the owner is at least in
 * the given state and is cancelled when the owner drops below it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment
import kotlinx.coroutines.flow.Flow

internal class FaceStretchDataLifecycleCollector(
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val fragment: FaceStretchLocalConfigsFragment
) {
    suspend fun collectData(owner: LifecycleOwner) {
        // repeatOnLifecycle suspends until the owner is destroyed, and each time the owner
        // re-enters the state a new collector is built on a fresh scope.
        owner.repeatOnLifecycle(state) {
            FaceStretchDataCollector(flow, fragment).collectData(this)
        }
    }
}
