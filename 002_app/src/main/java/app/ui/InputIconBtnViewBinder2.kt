/*
 * Streams this button's mapped and adapted state flow into an emitter built from the button
 * itself, bracketed by a trace section.
 */
package app.ui

import X.FlowOperators
import X.InputIconBtnStates
import X.MappedFlow
import X.TraceLogger
import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn

// ===== 绑定InputIconBtn状态流到自身 =====
suspend fun InputIconBtn.bindBtnFlow() {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$2")
    FlowOperators.adapt(MappedFlow(InputIconBtnStates.stateFlow(this), 64))
        .collect(AssemEmitter(this, 163))
    // Reached only after collection ends.
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$2")
}
