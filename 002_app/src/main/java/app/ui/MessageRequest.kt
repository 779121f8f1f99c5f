/*
 * Bundles what one message send needs: target, type, body and attachments, plus optional
 * extensions, reference info and pre-send interceptors. The default tracer, tagged "media-send",
 * is created anew for each request.
 */
package app.ui

import android.util.SparseArray
import com.bytedance.im.core.proto.ReferenceInfo
import okio.ByteString

public data class MessageRequest(
    public val target: MessageUser,
    public val msgType: Int,
    public val content: MessageBody2,
    public val attachmentList: List<Attachment>,
    public val scene: String = "",
    public val source: String = "",
    public val ext: Map<String, String>? = null,
    public val localExt: Map<String, String>? = null,
    public val persistentExt: ByteString? = null,
    public val localCache: SparseArray<Any?>? = null,
    public val refMsgInfo: ReferenceInfo? = null,
    public val extraStepsBeforeSending: List<Interceptor4>? = null,
    public val tracer: ChatMessageEvent2 = ChatMessageEvent2("media-send")
)
