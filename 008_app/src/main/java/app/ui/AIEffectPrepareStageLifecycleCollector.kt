/*
 * Restarts collection of the flow each time the owner's lifecycle reaches the given state, by
 * passing an AIEffectPrepareStageCollector to repeatOnLifecycle, which cancels that collection
 * whenever the lifecycle drops below the state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AIEffectPrepareStageLifecycleCollector(
    val owner: LifecycleOwner,
    val state: Lifecycle.State,
    val flow: Flow<*>,
    val component: AIEffectPrepareStageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.onCreate\$\$inlined\$launchAndCollectIn\$default\$1")
        this.owner.repeatOnLifecycle(
            this.state,
            AIEffectPrepareStageCollector(
                this.flow,
                this.component
            )
        )
        // Runs only after repeatOnLifecycle returns, which happens once the lifecycle reaches
        // DESTROYED.
        TraceLogger.end("AIEffectPrepareStageComponent@58.onCreate\$\$inlined\$launchAndCollectIn\$default\$1")
    }
}
