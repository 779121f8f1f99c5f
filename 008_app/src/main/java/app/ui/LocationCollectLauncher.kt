/*
 * Collects locationFlow through collectLocationReceived while the owner is at least in state.
 * repeatOnLifecycle cancels collection when the owner drops below that state and restarts it when
 * the owner returns.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.Unit

suspend fun LifecycleOwner.collectLocationOnLifecycle(state: Lifecycle.State, locationFlow: Flow<Any?>, key: String, callback: (Any?) -> Unit) {
    repeatOnLifecycle(state) {
        locationFlow.collectLocationReceived(this, key, callback)
    }
}
