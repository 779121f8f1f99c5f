/*
 * Streams this button's mapped and adapted state flow into an emitter built from the icon view
 * rather than the button, inside a trace section.
 */
package app.ui

import X.FlowOperators
import X.InputIconBtnStates
import X.MappedFlow
import X.TraceLogger
import Y.AssemEmitter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn

// ===== 绑定InputIconBtn状态到View =====
suspend fun InputIconBtn.bindAssemFlow(view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$4")
    FlowOperators.adapt(MappedFlow(InputIconBtnStates.stateFlow(this), 66))
        .collect(AssemEmitter(view, 166))
    // Runs only once collect returns.
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$4")
}
