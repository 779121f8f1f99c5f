package app.ui

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each emitted progress value into the slot's progress text view.
 */
internal class ProgressTextEmitter<T>(val slot: AITheaterSocialGeneratingReusedUISlot) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a Number. Fractions are truncated, so 42.9 shows as 42.
        val progress = (value as Number).toInt()
        // Fall back to a plain "<progress>%" when the localized text is missing or already holds a '%'
        val formatText = (slot.context?.getString(R.string.ait_social_draft_generating_progress, ProgressFormatter.format(progress)) ?: "").let {
            if(it.contains("%") || it.isEmpty())
                "$progress%"
            else
                it
        }
        slot.progressTextView.value.setText(formatText)
    }
}
