/*
 * Waits for an optional skip signal, then reports a first-round suggestion event and asks the view
 * model's bot handler for first-round suggestions, passing callback through.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun MessageViewModel.fetchEnterSug(
    skipSignal: PendingResult<Boolean>?,
    enterSource: String,
    isNewConversation: Boolean,
    isExternalBot: Boolean,
    callback: (TakoSug) -> Unit
) {
    try {
        // A null signal or a false result goes on to fetch. True skips both the event and the
        // fetch.
        if (skipSignal?.await() == true) {
            return
        }
    } catch (e: CancellationException) {
        // Cancellation ends the call quietly. Any other failure of the wait is ignored and the
        // fetch still runs.
        return
    } catch (e: Throwable) {
        // 等待失败时仍继续拉取
    }
    val logParams = enterParams?.commonParams
    EventReporter39.logger.report(
        "tikbot_fetch_first_round_sug",
        JSONObject().also { ext ->
            ext.put("time_stamp", System.currentTimeMillis())
            EventReporter39.appendCommonParams(ext, logParams)
        }
    )
    // If botHandler is null, the event is still reported but nothing is fetched.
    botHandler?.fetchFirstRoundSug(
        enterSource = enterSource,
        isNewConversation = isNewConversation,
        useShortSessionId = false,
        languageStyle = null,
        isExternalBot = isExternalBot,
        callback = callback,
        extraParams = null
    )
}
