/*
 * Marks the shared flag true whenever the model's state events emit; nothing here resets it.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

internal suspend fun collectMediaPickerState(
    model: SocialMediaPickerViewModel,
    state: MutableState<Boolean>
) {
    model.stateEvents.collectFlow {
        state.value = true
    }
}
