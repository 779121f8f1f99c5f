/*
 * Asks the custom tab client to warm up ahead of a web login.
 */
package app.ui

import com.ss.android.ugc.aweme.account.otl.WebAuthSyncLoginServer

internal suspend fun WebAuthSyncLoginServer.warmUpWebForLogin() {
    customTabClient().warmUp()
}
