/*
 * Shows the toolbar widget when invoked, unless its channel yields true for TrueBooleanState. A
 * null channel or value counts as enabled, and ToolbarShowExternalEvent goes through y53 before
 * show().
 */
package app.ui

import com.bytedance.android.live.slot.ToolbarShowExternalEvent
import com.bytedance.android.livesdk.toolbarv2.view.AbsToolbarWidget
import kotlin.Unit

class ToolbarShowAction2(val widget: AbsToolbarWidget) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val disableToolbar: Boolean? = widget.dataChannel?.Rk0(TrueBooleanState::class.java)
        val enableToolbar = disableToolbar == null || !disableToolbar
        if (enableToolbar) {
            widget.dataChannel?.y53(ToolbarShowExternalEvent::class.java)
            widget.show()
        }
    }

}
