/*
 * Saves the chosen chat bubble style through the contacts repository, then reports the outcome
 * through view model state, a toast, a callback launched on the main dispatcher, and a timing
 * event. A BooleanRef carries the success flag past the try block, and the toast, callback and
 * event all read it. Any exception from the call or the local updates falls back to a
 * pending-reset state and counts as failure.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserSettings
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import kotlin.jvm.internal.Ref

/**
 * Coroutine implementation that calls updateSettings API, updates state,
 * dispatches callbacks, shows toast, and sends analytics.
 */
internal suspend fun chatBubbleSaveChangesCoroutine(
    settings: IMUserSettings,
    model: ChatCustomizeScreenViewModel,
    style: MessageBubbleStyle?,
    listener: BubbleEditListener,
    position: Int
) {
    TraceLogger.begin("ChatCustomizeScreenViewModel@93fe.saveChanges\$2")

    // --- Setup timing ---
    val startTime = System.currentTimeMillis()
    // Starts false, so a missing repository, a null response, a non-zero status or a thrown
    // exception all report failure.
    val success = Ref.BooleanRef()
    success.element = false

    try {
        // --- API call ---
        val repository = ContactApiProvider.get()?.repository()

        // If no provider or repository is available, result stays null and the else branch runs.
        val result: BaseResponse? = repository?.updateSettings(settings)

        // --- Check result status ---
        if (result != null && result.status_code == 0) {
            model.setState(SavedStateResetter())
            model.savedResourceId = style?.resourceId
            val helper = ChatCustomizeHelperHolder.get()
            helper?.updateUserBubbleStyleAfterSaving(style)
            // Set last, so an exception from the state updates or the helper leaves success false
            // even after the server accepted the change.
            success.element = true
        } else {
            model.setState(PendingStateUpdater())
        }
    } catch (e: Exception) {
        model.setState(PendingStateResetter())
    }

    // --- Show toast ---
    val toastText = StringResolver3.getString(
        if (success.element) 2131831555 else 2131831559
    )
    val toast = ToastHelperProvider.get()
    if (toast != null) {
        ToastPresenter.show(toast, SharePosition.TOP, toastText, 0L, null, true,
            if (success.element) 0 else 3, false, null, null, 460)
    }

    // --- Dispatch save complete callback ---
    CoroutineLauncher.launch(model.viewModelScope, Dispatchers2.main, null, {
        (model as? ChatBubbleEditCallback)?.onSaveComplete(style, listener, position, success.element)
    }, 2)

    // --- Send perf event ---
    val endTime = System.currentTimeMillis()
    // Wall-clock milliseconds, and the span includes the toast and callback dispatch; for example,
    // a start of 1000 and an end of 1350 send "350".
    val duration = endTime - startTime
    val eventSender = AccountService2.eventSender()
    eventSender.sendEvent("im_save_new_chat_bubble_perf", MapUtils2.toMap(
        Pair("duration", duration.toString()),
        Pair("is_success", if (success.element) "1" else "0")
    ))

    TraceLogger.end("ChatCustomizeScreenViewModel@93fe.saveChanges\$2")
}
