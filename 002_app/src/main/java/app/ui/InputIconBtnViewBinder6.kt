/*
 * Feeds this button's mapped and adapted state flow to a collector that holds the icon view and
 * the button, bracketed by a trace section.
 */
package app.ui

import X.FlowOperators
import X.InputIconBtnStates
import X.MappedFlow
import X.TraceLogger
import Y.MixStudioStateCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn

// ===== 绑定InputIconBtn状态到View =====
suspend fun InputIconBtn.bindMixFlow(view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$6")
    // collect suspends here until the flow completes.
    FlowOperators.adapt(MappedFlow(InputIconBtnStates.stateFlow(this), 67))
        .collect(MixStudioStateCollector(view, this, 17))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$6")
}
