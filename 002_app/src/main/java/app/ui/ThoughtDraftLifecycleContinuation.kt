/*
 * Starts the draft refresh work each time the fragment's view lifecycle reaches STARTED;
 * repeatOnLifecycle cancels it when the view drops below STARTED and returns only once that
 * lifecycle is destroyed, so the closing trace call runs last.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Repeats the draft polling while the fragment's view is started.
 */
suspend fun CoroutineScope.observeThoughtDraftLifecycle(
    fragment: StoryThoughtDraftFragment,
    binding: CameraFragmentBinding,
) {
    TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers\$4")
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        runThoughtDraftRepeat(fragment, binding)
    }
    TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers\$4")
}
