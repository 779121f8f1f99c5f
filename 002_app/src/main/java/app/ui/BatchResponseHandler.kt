/*
 * Handles a batch dynamic response by turning its template, conversation id and scene, plus the
 * constructor's stored text, maps and attachments, into an outgoing send. Every path reports
 * through one SendResultCallback that wraps the caller's callback. When FeatureFlags24 is on, the
 * message goes through MessageSender3 with the social IM core's user store. Otherwise
 * NudgeListeners builders are filled in: one for a single message, or two chained ones for the
 * template and then the text. Nothing to send, or any Exception, ends in onResult(null, null,
 * null).
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.template.service.BatchDynamicResponse
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask

internal class BatchResponseHandler(
    private val sender3: MessageSender3,
    private val contacts: List<IMContact>,
    private val task: SendMessageTemplateDynamicTask,
    private val callback: SendCallback,
    private val headers: Map<String, String>?,
    private val content: TextContent?,
    private val extensions: Map<String, String>?,
    private val extraParams: Map<String, String>?,
    private val sendParams: Map<String, String>?,
    private val extras: List<Attachment>?
) : Function1<BatchDynamicResponse, Unit> {
    override fun invoke(response: BatchDynamicResponse) {
        val template = response.template
        // Built before the try so the catch can report failures through it; template may be null
        // here and is passed on as is.
        val builder = SendResultCallback(
            callback = callback,
            template = template,
            contacts = contacts,
            sender3 = sender3,
            sendMessageEventParcel = task.sendMessageEventParcel
        )
        try {
            // Headers win over extensions: with headers {source=chat} and extensions {source=feed}
            // the source is chat, and if neither map has the key it is the empty string.
            val source = headers?.get("source") ?: extensions?.get("source") ?: ""
            if (FeatureFlags24.isEnabled()) {
                val service = IIMCoreProxyService.getService()
                val core = service?.getCore(ImBizType.TIKTOK_SOCIAL_IM)
                val userStore = core?.getUserStore()
                // A missing service, core or store all collapse to null here, so each one leads to
                // the same fallback handler.
                if (userStore == null) {
                    CoreUnavailableHandler.handle(builder)
                } else {
                    // Copies headers so the caller's map is not modified; putAll then lets event
                    // params overwrite any header with the same key, while header entries keep
                    // their place first in order.
                    val params: LinkedHashMap<String, String> =
                        if (headers != null) LinkedHashMap(headers) else LinkedHashMap()
                    params.putAll(sender3.buildEventParams(task.sendMessageEventParcel))
                    sender3.sendDynamicMessage(
                        userStore = userStore,
                        conversationId = response.convId ?: "",
                        content = content,
                        template = template,
                        scene = response.scene ?: "",
                        source = source,
                        params = params,
                        extensions = ExtensionMapper.toSparseArray(extensions),
                        extraParams = extraParams,
                        sendParams = sendParams,
                        extras = extras,
                        persistentMessage = task.persistentExt,
                        moduleName = null,
                        listener = builder
                    )
                }
            } else if (template != null && content != null &&
                (extraParams != sendParams || task.persistentExt != null || (extras != null && !extras.isEmpty()))
            ) {
                // Template and text go out as two messages; the text one is sent after the template one
                val nudgeParams = NudgeListeners.getBuilder()
                // Splitting needs both parts plus a reason they differ. Map inequality compares
                // content, so extraParams null against sendParams {a=b} splits. Two equal maps
                // with no persistent ext and no attachments fall through to the single-message
                // branch.
                nudgeParams.setConversationId(response.convId ?: "")
                nudgeParams.setTemplate(template)
                nudgeParams.setScene(response.scene ?: "")
                nudgeParams.setSource(source)
                // These builders get the raw headers, not the merged params used on the flag path.
                nudgeParams.setEventParams(headers)
                nudgeParams.setExtensions(ExtensionMapper.toSparseArray(extensions))
                nudgeParams.setExtParams(extraParams)
                nudgeParams.setPersistentExt(task.persistentExt)
                nudgeParams.setAttachments(extras)
                val nudgeParams2 = NudgeListeners.getBuilder()
                nudgeParams2.setConversationId(response.convId ?: "")
                nudgeParams2.setContent(content)
                nudgeParams2.setScene(response.scene ?: "")
                nudgeParams2.setSource(source)
                nudgeParams2.setEventParams(headers)
                nudgeParams2.setExtensions(ExtensionMapper.toSparseArray(extensions))
                nudgeParams2.setExtParams(sendParams)
                // nudgeParams2 is referenced only here, as the second link of the template
                // builder's callback, behind a RetryHandler that wraps the result callback.
                nudgeParams.setCallback(ChainedCallback(RetryHandler(builder, 2), nudgeParams2))
            } else if (content == null && template == null) {
                // Neither part exists, so the result is reported with all nulls, the same as a
                // thrown exception.
                builder.onResult(null, null, null)
            } else {
                val nudgeParams3 = NudgeListeners.getBuilder()
                nudgeParams3.setConversationId(response.convId ?: "")
                nudgeParams3.setScene(response.scene ?: "")
                nudgeParams3.setSource(source)
                nudgeParams3.setEventParams(headers)
                nudgeParams3.setExtensions(ExtensionMapper.toSparseArray(extensions))
                // With a template present the template-side extraParams apply; a text-only message
                // uses sendParams.
                nudgeParams3.setExtParams(if (template != null) extraParams else sendParams)
                if (content != null) {
                    nudgeParams3.setContent(content)
                }
                // Persistent ext and attachments travel only with a template; for text-only sends
                // they are left unset.
                if (template != null) {
                    nudgeParams3.setTemplate(template)
                    nudgeParams3.setPersistentExt(task.persistentExt)
                    nudgeParams3.setAttachments(extras)
                }
                nudgeParams3.setCallback(builder)
            }
        } catch (e: Exception) {
            builder.onResult(null, null, null)
        }
    }
}
