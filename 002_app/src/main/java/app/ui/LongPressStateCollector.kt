/*
 * Collects the long-press view model's state into an emitter bound to this display manager, inside
 * a named trace section that closes after collect returns.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem

suspend fun ActionBarCommonDisplayManagerAssem.collectLongPressState() {
    TraceLogger.beginSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToLongPressState\$1")
    chatLongPressVm.value.state.collect(AssemEmitter(this, 1))
    TraceLogger.endSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToLongPressState\$1")
}
