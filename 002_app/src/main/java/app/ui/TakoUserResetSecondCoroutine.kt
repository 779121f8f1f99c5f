/*
 * Resets TakoServiceImpl to uninitialized and refreshes its state manager for a USER_CHANGE, the
 * same steps as the first reset under another trace label.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.TakoServiceImpl

suspend fun TakoUserResetSecondCoroutine() {
    TraceLogger.beginSection("TakoServiceImpl\$Companion@eb68.listenUserInternal\$2\$3")
    TakoServiceImpl.isInitialized = false
    TakoServiceImpl.takoStateManager.refresh(UserChangeType.USER_CHANGE, true)
    TraceLogger.endSection("TakoServiceImpl\$Companion@eb68.listenUserInternal\$2\$3")
}
