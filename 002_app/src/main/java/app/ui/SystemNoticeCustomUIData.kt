/*
 * Holds display options for a system notice: whether to show it, optional callbacks for a custom
 * span and for skipping template keys, and extra state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.SystemContent
import kotlin.jvm.functions.Function2

data class SystemNoticeCustomUIData(
    val needShow: Boolean = true,
    val customSpan: CallbackHolder<Function2<ChatMessage2, SystemContent.Key, Any>>? = null,
    val skipTemplateKey: CallbackHolder<Function2<ChatMessage2, SystemContent.Key, Boolean>>? = null,
    val noticeState: Any? = null
)
