/*
 * Stateless coroutine block that calls ConnectNowNetworkAPI.exitPage(true) between matching trace
 * begin and end calls; the scope argument goes unused.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.network.ConnectNowNetworkAPI
import kotlinx.coroutines.CoroutineScope

class ConnectNowBackExit : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ConnectNowFragment@7e4a.onBackPressed_Activity$1$2$1")
        ConnectNowNetworkAPI.exitPage(true)
        TraceLogger.end("ConnectNowFragment@7e4a.onBackPressed_Activity$1$2$1")
    }
}
