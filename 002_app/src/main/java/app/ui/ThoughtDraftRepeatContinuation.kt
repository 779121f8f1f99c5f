/*
 * Moves the draft refresh loop onto Dispatchers2.workDispatcher with withContext, which suspends
 * until the loop ends, and brackets it with begin and end trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the draft polling loop on the worker dispatcher.
 */
suspend fun CoroutineScope.runThoughtDraftRepeat(
    fragment: StoryThoughtDraftFragment,
    binding: CameraFragmentBinding,
) {
    TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers\$4\$1")
    withContext(Dispatchers2.workDispatcher) {
        runThoughtDraftSave(fragment, binding)
    }
    TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers\$4\$1")
}
