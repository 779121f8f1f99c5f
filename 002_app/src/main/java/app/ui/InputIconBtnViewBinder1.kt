/*
 * Streams this button's state, mapped through MappedFlow and adapted by FlowOperators, into a
 * collector that holds the icon view and the button, inside a trace section.
 */
package app.ui

import X.FlowOperators
import X.InputIconBtnStates
import X.MappedFlow
import X.TraceLogger
import Y.MixStudioStateCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn

// ===== 绑定InputIconBtn状态流到View =====
suspend fun InputIconBtn.bindFlow(view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$1")
    FlowOperators.adapt(MappedFlow(InputIconBtnStates.stateFlow(this), 63))
        .collect(MixStudioStateCollector(view, this, 15))
    // Reached only once collect returns, so the trace section spans the whole collection.
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$1")
}
