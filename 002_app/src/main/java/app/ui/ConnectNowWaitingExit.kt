/*
 * Invoked as a coroutine block, it traces one section around ConnectNowNetworkAPI.exitPage(true);
 * it holds no fields and leaves the scope argument unused.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.network.ConnectNowNetworkAPI
import kotlinx.coroutines.CoroutineScope

class ConnectNowWaitingExit : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("WaitingAssem@9ea0.ConnectNowWaitingPage$1$2$1$2$2$1")
        ConnectNowNetworkAPI.exitPage(true)
        TraceLogger.end("WaitingAssem@9ea0.ConnectNowWaitingPage$1$2$1$2$2$1")
    }
}
