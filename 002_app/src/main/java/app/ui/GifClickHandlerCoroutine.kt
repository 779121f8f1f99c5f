/*
 * Runs a coroutine body that shares a GIF into the handler's current chat session. It clears the
 * content's referenced video, then calls the share helper with fixed "sticker_pop_up" and "chat"
 * labels and a callback on the handler. Trace markers wrap the body, which returns Unit; when no
 * share helper is available, nothing is sent.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler
import kotlin.jvm.internal.AwS524S0100000_21_I1

internal class GifClickHandlerCoroutine(
    private val view: View,
    private val shareExtras: ChatMessage2?,
    private val content: GifContent?,
    private val handler: DefaultGifClickHandler
) {
    fun invokeSuspend(
        `$result`: Any?
    ): Any {
        TraceLogger.begin("DefaultGifClickHandler@f6b6.handleGifClick\$3\$1\$1")
        val service = ShareMessageHelperProvider.helper
        if (service != null) {
            val sessionInfo = this.handler.sessionInfo
            val context = this.view.context
            // A null content skips this step and is still passed to sendShare.
            content?.setRefVideo(null)
            service.sendShare(
                sessionInfo,
                context,
                content,
                null,
                shareExtras,
                "sticker_pop_up",
                "chat",
                true,
                AwS524S0100000_21_I1(this.handler, 408)
            )
        }
        val unit = kotlin.Unit
        TraceLogger.end("DefaultGifClickHandler@f6b6.handleGifClick\$3\$1\$1")
        return unit
    }
}
