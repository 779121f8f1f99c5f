/*
 * Handles a click on the floating tako entrance after a delay. It returns early if the screen is
 * no longer resumed or has no anchor. Otherwise it gathers the query text and button state,
 * reports an entrance event with those parameters and updates the entrance type. Each exit path
 * closes the trace section opened at the start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import kotlinx.coroutines.delay
import java.util.LinkedHashMap

private suspend fun BaseTakoFloatingButtonAssem.takoEntranceClicked(
    delayMillis: Long,
    isVoiceBubble: Boolean,
    enterFromLastPage: String,
    isVoiceInput: Boolean
) {
    TraceLogger.beginSection("BaseTakoFloatingButtonAssem@f3a0.takoEntranceClicked\$1")
    delay(delayMillis)
    // The delay can outlast the page, so a click is neither reported nor acted on unless the
    // lifecycle is still at least RESUMED.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        TraceLogger.endSection("BaseTakoFloatingButtonAssem@f3a0.takoEntranceClicked\$1")
        return
    }
    if (currentAnchor() == null) {
        TraceLogger.endSection("BaseTakoFloatingButtonAssem@f3a0.takoEntranceClicked\$1")
        return
    }
    val buttonViewModel = buttonViewModel()
    val context = context
    val currentInputPosition = if (isVoiceInput) {
        "click_voice_button"
    } else {
        "keyboard_above_icon_click"
    }
    // Voice input sends an empty raw query; keyboard input reads the current edit text, or an
    // empty string if there is none.
    val inputText = if (isVoiceInput) {
        ""
    } else {
        // Resolve the input holder once and cache it on the assem
        val inputHolder = inputHolderCache ?: synchronized(this) {
            // The cache is checked again inside the lock, so a holder stored by another caller is
            // reused instead of a second one being created.
            inputHolderCache ?: inputHolderProvider.value.createInputHolder().also { inputHolderCache = it }
        }
        inputHolder.getInputText()?.let { editText ->
            EditTextApiProxy.getText(
                editText,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI7pbmFdf/uQTLAJbRF2Pp7H0SzFDqWLEImM905TnT7OEhYOJqr/3O9mWfst2ZOjioIfGP1kku13E0yiDr6dVurAZNr+FzwHwLj+t+xwonO88S2L+wdu/6R1yGN98cJqy+QcXEp47E0Is/7rKw==",
                    null
                )
            )?.toString()
        }.orEmpty()
    }
    val enterFromLastPage = enterFromLastPage
    val isVoiceBubble = isVoiceBubble
    // Only state 1 selects the blank-page label; every other state reports the suggestion label.
    val buttonState = if (buttonViewModel.state == 1) {
        "search_blankpage_tikbot"
    } else {
        "search_sug_tikbot"
    }
    // Extra parameters of the entrance event
    val params = LinkedHashMap<String, String>()
    params["enter_from_last_page"] = enterFromLastPage
    params["raw_query"] = inputText
    params["is_voice_bubble"] = if (isVoiceBubble) "1" else "0"
    params["icon_state"] = if (buttonViewModel.animating) {
        "keyboard_show"
    } else {
        "keyboard_hide"
    }
    // Without a context the event is not reported, but the entrance type is still updated below.
    if (context != null) {
        TakoEntranceEvent.create(
            buttonState,
            currentInputPosition,
            TakoEntranceParams(inputText, isVoiceInput, params)
        ).report(context)
    }
    // VOICE_BUTTON is chosen only when the guide flag is on and the input was voice; all other
    // cases use TAKO_BUTTON.
    val entranceType = if (PaPaoGuideEnableSet.isEnabled()) {
        if (isVoiceInput) {
            EntranceButtonType.VOICE_BUTTON
        } else {
            EntranceButtonType.TAKO_BUTTON
        }
    } else {
        EntranceButtonType.TAKO_BUTTON
    }
    updateEntranceType(isVoiceBubble = isVoiceBubble, type = entranceType)
    TraceLogger.endSection("BaseTakoFloatingButtonAssem@f3a0.takoEntranceClicked\$1")
}
