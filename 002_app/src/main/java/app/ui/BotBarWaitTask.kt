/*
 * Suspends for delayMillis, then shows the bot bar on the given assem, all inside one named trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotBarAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BotBarWaitTask(val delayMillis: Long, val assem: TakoBotBarAssem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TakoBotBarAssem@53a1.waitingForBot$1$1")
        // A zero or negative delayMillis skips the wait.
        delay(delayMillis)
        assem.showBotBar()
        TraceLogger.end("TakoBotBarAssem@53a1.waitingForBot$1$1")
    }
}
