/*
 * Collects the picker state only while the lifecycle is STARTED or above, cancelling on stop and
 * restarting collection on every later start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

private suspend fun collectWhileStarted(
    lifecycle: Lifecycle,
    model: SocialMediaPickerViewModel,
    state: MutableState<Boolean>
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMediaPickerState(model, state)
    }
}
