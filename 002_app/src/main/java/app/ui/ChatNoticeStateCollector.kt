/*
 * Collects the chat notice view model's state into an emitter bound to this display manager,
 * inside a named trace section that closes only once collect returns.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem

suspend fun ActionBarCommonDisplayManagerAssem.collectChatNoticeState() {
    TraceLogger.beginSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToChatNoticeState\$1")
    chatNoticeVm.value.state.collect(AssemEmitter(this, 0))
    TraceLogger.endSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToChatNoticeState\$1")
}
