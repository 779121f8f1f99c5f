/*
 * Refreshes the draft through the fragment's view model every three seconds, passing the context
 * of the binding's archiveNoticeFlags view, until the scope is no longer active.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Calls the draft view model every three seconds while the scope stays active.
 */
suspend fun CoroutineScope.runThoughtDraftSave(
    fragment: StoryThoughtDraftFragment,
    binding: CameraFragmentBinding,
) {
    TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers\$4\$1\$1")
    if (!isActive) {
        TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers\$4\$1\$1")
        return
    }
    // Each delay starts after the previous refresh, so refreshes land at about 3 s, then 6 s plus
    // refresh time, and so on.
    delay(3_000L)
    while (true) {
        fragment.getViewModel().refreshDraft(binding.archiveNoticeFlags.context)
        if (!isActive) break
        delay(3_000L)
    }
    TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers\$4\$1\$1")
}
