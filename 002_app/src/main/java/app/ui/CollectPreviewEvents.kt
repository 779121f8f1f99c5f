/*
 * Feeds the model's media events into a PreviewEventCollector built from the context, lifecycle
 * owner and the same model.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

private suspend fun collectPreviewEvents(
    context: Context,
    owner: LifecycleOwner,
    model: SocialMediaPickerViewModel
) {
    model.mediaEvents.collectFlow(PreviewEventCollector(context, owner, model))
}
