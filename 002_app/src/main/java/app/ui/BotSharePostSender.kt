/*
 * Shares the selected posts into a chat session one by one and records the outcome as a success or
 * failure state on the picker view model.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost.BotSharePostPickerViewModel

object BotSharePostSender {
    suspend fun sendSelected(
        selectedItems: List<Aweme>,
        viewModel: BotSharePostPickerViewModel,
        context: Context,
        sessionId: String
    ) {
        MethodTracer.begin("BotSharePostPickerViewModel@7eea.sendSelected$3")
        // Items are shared in list order with their index. The first exception stops the remaining
        // shares and leads to the failure state. An empty list counts as success.
        val result = kotlin.runCatching {
            selectedItems.forEachIndexed { index, aweme ->
                viewModel.shareAwemeToSession(context, aweme, sessionId, index)
            }
        }
        if (result.isSuccess) {
            viewModel.setState(BotSharePostSendSucceed)
        } else {
            result.exceptionOrNull() ?: Throwable("sendSelected failed")
            viewModel.setState(BotSharePostSendFailure)
        }
        MethodTracer.end("BotSharePostPickerViewModel@7eea.sendSelected$3")
    }
}
