/*
 * Holds a list state flow with a read-only view, an IO-backed supervisor coroutine scope, a
 * listener, a job and a flag-dependent lazy label.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MetadataCollectorHost {
    var listener: DisposableBag? = null
    var job: Job? = null

    private val featureFlag: Int = FeatureFlags9.value
    private val stateHolder: MutableStateFlow<List<Any>> = MutableStateFlow(ArrayList())
    private val stateView: StateFlow<List<Any>> = stateHolder.asStateFlow()
    val iconType: CacheDir = CacheDir.MULTI_GUEST_EMOJI_ICON

    /**
     * With a SupervisorJob, one failing child does not cancel the scope or its other children.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
            IoDispatcher.instance.coroutineDispatcher()
    )
    private val fallbackLabel: Lazy<String>? = if (featureFlag < 0) lazy { "" } else null
}
