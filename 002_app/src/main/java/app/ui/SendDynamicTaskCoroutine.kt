/*
 * A suspend-function counterpart of the batch handler: given a conversation id and a (scene,
 * template) pair, it sends the stored text and template for one dynamic task and reports through a
 * SendResultCallback. Header and event params are merged once into a read-only map that every path
 * shares. Attachments are resolved from the task at call time. The same three-way choice applies:
 * MessageSender3 with the IM core's user store when FeatureFlags24 is on, else one or two
 * NudgeListeners builders, else an all-null result. The whole call is bracketed by
 * TraceLogger.begin and end under one tag.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask

internal class SendDynamicTaskCoroutine(
    private val sender3: MessageSender3,
    private val contacts: List<IMContact>,
    private val task: SendMessageTemplateDynamicTask,
    private val callback: SendCallback,
    private val headers: Map<String, String>?,
    private val content: TextContent?,
    private val extensions: Map<String, String>?,
    private val extraParams: Map<String, String>?,
    private val sendParams: Map<String, String>?
) : suspend (String, Pair<String?, BaseTemplate?>) -> Unit {
    override suspend fun invoke(conversationId: String, dynamicContent: Pair<String?, BaseTemplate?>) {
        // The tag is passed unchanged to begin and to each end so the trace pairs up.
        val traceTag = "SendMessageTemplateServiceImpl@4b33.enqueueSendDynamicTask\$sendDynamicTask\$3"
        TraceLogger.begin(traceTag)
        // A null scene becomes the empty string wherever it is used; a null template can still go
        // out as text alone.
        val scene = dynamicContent.first
        val template = dynamicContent.second
        val builder = SendResultCallback(
            callback = callback,
            template = template,
            contacts = contacts,
            sender3 = sender3,
            sendMessageEventParcel = task.sendMessageEventParcel
        )
        // Header entries go in first and event params second, so on a shared key the event value
        // wins. For example, headers {source=chat} and event params {source=x} give source=x here,
        // while the source argument below still reads chat.
        val frozen = buildMap {
            if (headers != null) {
                putAll(headers)
            }
            putAll(sender3.buildEventParams(task.sendMessageEventParcel))
        }
        try {
            // The provider, when present and non-null, takes precedence over the stored attachments
            val attachments = task.attachmentsProvider?.invoke() ?: task.attachments
            val source = headers?.get("source") ?: extensions?.get("source") ?: ""
            // ext and attachments are each read once, so attachmentsProvider runs at most once per
            // call and every path sees the same list.
            val ext = task.persistentExt
            if (FeatureFlags24.isEnabled()) {
                val service = IIMCoreProxyService.getService()
                val core = service?.getCore(ImBizType.TIKTOK_SOCIAL_IM)
                val userStore = core?.getUserStore()
                // Returning here skips the trace end at the bottom, so the trace is ended before
                // the return.
                if (userStore == null) {
                    CoreUnavailableHandler.handle(builder)
                    TraceLogger.end(traceTag)
                    return
                }
                // Passes frozen itself, while the builder paths below copy it into a fresh
                // LinkedHashMap each, so no two builders share one mutable map.
                sender3.sendDynamicMessage(
                    userStore = userStore,
                    conversationId = conversationId,
                    content = content,
                    template = template,
                    scene = scene ?: "",
                    source = source,
                    params = frozen,
                    extensions = ExtensionMapper.toSparseArray(extensions),
                    extraParams = extraParams,
                    sendParams = sendParams,
                    extras = attachments,
                    persistentMessage = ext,
                    moduleName = null,
                    listener = builder
                )
            } else {
                // An empty attachments list counts as none: with equal param maps and no ext,
                // template plus text still goes as one message.
                if (template != null && content != null && (extraParams != sendParams || ext != null || (attachments != null && !attachments.isEmpty()))) {
                    // Template and text go out as two messages; the text one is sent after the template one
                    val nudgeParams = NudgeListeners.getBuilder()
                    nudgeParams.setConversationId(conversationId)
                    nudgeParams.setTemplate(template)
                    nudgeParams.setScene(scene ?: "")
                    nudgeParams.setSource(source)
                    nudgeParams.setEventParams(LinkedHashMap(frozen))
                    nudgeParams.setExtensions(ExtensionMapper.toSparseArray(extensions))
                    nudgeParams.setExtParams(extraParams)
                    nudgeParams.setPersistentExt(ext)
                    nudgeParams.setAttachments(attachments)
                    val nudgeParams2 = NudgeListeners.getBuilder()
                    nudgeParams2.setConversationId(conversationId)
                    nudgeParams2.setContent(content)
                    nudgeParams2.setScene(scene ?: "")
                    nudgeParams2.setSource(source)
                    nudgeParams2.setEventParams(LinkedHashMap(frozen))
                    nudgeParams2.setExtensions(ExtensionMapper.toSparseArray(extensions))
                    nudgeParams2.setExtParams(sendParams)
                    // The text builder enters only through this chain, behind a RetryHandler that
                    // wraps the result callback.
                    nudgeParams.setCallback(ChainedCallback(RetryHandler(builder, 2), nudgeParams2))
                } else if (content == null && template == null) {
                    builder.onResult(null, null, null)
                } else {
                    val nudgeParams3 = NudgeListeners.getBuilder()
                    nudgeParams3.setConversationId(conversationId)
                    nudgeParams3.setScene(scene ?: "")
                    nudgeParams3.setSource(source)
                    nudgeParams3.setEventParams(LinkedHashMap(frozen))
                    nudgeParams3.setExtensions(ExtensionMapper.toSparseArray(extensions))
                    // Template sends use extraParams and text-only sends use sendParams, as in the
                    // batch handler.
                    nudgeParams3.setExtParams(if (template != null) extraParams else sendParams)
                    if (content != null) {
                        nudgeParams3.setContent(content)
                    }
                    if (template != null) {
                        nudgeParams3.setTemplate(template)
                        nudgeParams3.setPersistentExt(ext)
                        nudgeParams3.setAttachments(attachments)
                    }
                    nudgeParams3.setCallback(builder)
                }
            }
        } catch (e: Exception) {
            // Failures inside the try end in the same all-null result as an empty send, and the
            // trace is still ended below.
            builder.onResult(null, null, null)
        }
        TraceLogger.end(traceTag)
    }
}
