/*
 * Collects the auto-cut AI task flow from the dispatcher while the toolbar component's lifecycle
 * is at least STARTED. Each emission goes to an AutoCutStateCollector bound to that component, and
 * trace markers bracket the whole collection.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import callback.AutoCutStateCollector
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent

class AutoCutTaskCollector(
    private val aiApi: AutoCutDispatcher,
    private val component: StoryEditToolbarComponent
) {

    suspend fun observeAutoCutAITaskCompletion() {
        TraceLogger.begin("StoryEditToolbarComponent@d7fe.observeAutoCutAITaskCompletion\$1\$1")
        // flowWithLifecycle pauses collection below STARTED and resumes it on return. Because
        // collect suspends, the end marker runs only when the flow completes, including when the
        // lifecycle is destroyed.
        aiApi.autoCutTaskFlow().flowWithLifecycle(component.lifecycle, Lifecycle.State.STARTED).collect(AutoCutStateCollector(component, 2))
        TraceLogger.end("StoryEditToolbarComponent@d7fe.observeAutoCutAITaskCompletion\$1\$1")
    }

}
