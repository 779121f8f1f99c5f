/*
 * Marks TakoServiceImpl as not initialized, then has its state manager refresh for a USER_CHANGE,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.TakoServiceImpl

suspend fun TakoUserResetFirstCoroutine() {
    TraceLogger.beginSection("TakoServiceImpl\$Companion@eb68.listenUserInternal\$2\$2")
    TakoServiceImpl.isInitialized = false
    TakoServiceImpl.takoStateManager.refresh(UserChangeType.USER_CHANGE, true)
    TraceLogger.endSection("TakoServiceImpl\$Companion@eb68.listenUserInternal\$2\$2")
}
