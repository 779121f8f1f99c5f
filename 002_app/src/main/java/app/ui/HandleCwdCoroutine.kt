/*
 * Hands the path and a CwdCallback wrapping a new deferred to handleCwdDialogTimer, then suspends
 * until that deferred yields its result.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.debug.server.HttpServerResponseCWD

internal suspend fun HttpServerResponseCWD.handleCWD(cwdPath: String): Any? {
    val result = DeferredFactory.create()
    handleCwdDialogTimer?.handleTimer(cwdPath, CwdCallback(result))
    return result.await()
}
