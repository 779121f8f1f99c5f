/*
 * Maps each CreationTaskInfo to its CreateState, substituting CreateState.NullState for null, and
 * forwards it downstream with no other side effects.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import kotlinx.coroutines.flow.FlowCollector

class NullStateCollector(
    private val downstream: FlowCollector<CreateState>
) : FlowCollector<CreationTaskInfo?> {
    override suspend fun emit(value: CreationTaskInfo?) {
        val state = value?.toCreateState() ?: CreateState.NullState
        downstream.emit(state)
    }
}
