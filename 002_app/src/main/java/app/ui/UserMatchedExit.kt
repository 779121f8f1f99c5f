/*
 * Calls ConnectNowNetworkAPI.exitPage(true) inside its own begin/end trace pair when invoked; it
 * keeps no state and does not use the scope.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.network.ConnectNowNetworkAPI
import kotlinx.coroutines.CoroutineScope

class UserMatchedExit : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("UserMatchedAssem@efc1.UserMatchedScreen$1$1$1$1$2$1")
        ConnectNowNetworkAPI.exitPage(true)
        TraceLogger.end("UserMatchedAssem@efc1.UserMatchedScreen$1$1$1$1$2$1")
    }
}
