/*
 * Collects item ids from a cancel flow. When a value equals this message's item id, it logs the
 * cancellation and reports the deep-think analysis as finished with reason input_interrupt; other
 * values are ignored.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.deepthink.DeepThinkContentAssem
import kotlinx.coroutines.flow.FlowCollector

internal class DeepThinkCancelEmitter<T>(
    val message: ChatItem4,
    val assem: DeepThinkContentAssem,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value == (message as ContentItemModel).itemId) {
            ALog.i(
                "DeepThinkContentAssem",
                "CoT cancelled for item(${(message as ContentItemModel).itemId})"
            )
            assem.reportFinishAnalysis(message.payload()?.message, "input_interrupt")
        }
    }

}
