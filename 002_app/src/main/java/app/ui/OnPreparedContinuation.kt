/*
 * Keeps the send button state in sync with the chat input.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun onPreparedContinuation(model: SingleChatInputViewModel) {
    TraceLogger.begin("SingleChatInputViewModel@c295.onPrepared\$1\$2")
    // With recording enabled, the input and the voice panel state drive SendButtonStateCollector.
    // Otherwise InputStateCombiner yields a SendState that is copied into buttonState.
    if (model.recordAbility.isEnabled()) {
        combine(model.inputFlow, model.voiceRecordPanel.panelStateObservable, model.scope, model.dispatcher, SendButtonStateCollector(model))
            .collect()
    } else {
        combine(model.inputFlow, model.scope, model.dispatcher, InputStateCombiner())
            .collect { state ->
                when (state) {
                    is SendState.Enabled -> model.buttonState.value = SendButtonState.Enabled
                    is SendState.Disabled -> model.buttonState.value = SendButtonState.Disabled
                }
            }
    }
    // collect suspends until the combined flow completes, so the trace ends only then.
    TraceLogger.end("SingleChatInputViewModel@c295.onPrepared\$1\$2")
}
