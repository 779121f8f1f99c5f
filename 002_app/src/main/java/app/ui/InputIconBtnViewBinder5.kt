/*
 * Collects the button's alpha flow into an emitter holding the icon view, after opening a trace
 * section.
 */
package app.ui

import X.TraceLogger
import Y.AssemEmitter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn

// ===== 收集InputIconBtn的alpha流到View =====
suspend fun InputIconBtn.collectAlpha(view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$5")
    alpha.collect(AssemEmitter(view, 168))
}
