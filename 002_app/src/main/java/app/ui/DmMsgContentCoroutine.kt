/*
 * Sends a direct message through the shared repository API and reduces the returned flow to one
 * string. Album and HTML info are turned into JSON with the shared Gson instance, and the
 * parameter map is encoded. Flow errors go to the DmMessageCoroutine collector, and emitted values
 * are collected through an EmitDispatcher holding the Ref that run returns.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.otherpage.share.api.AlbumInfo
import com.ss.android.ugc.aweme.tako.otherpage.share.api.HtmlInfo
import Y.EmitDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch

class DmMsgContentCoroutine(
    private val albumInfo: AlbumInfo?,
    private val htmlInfo: HtmlInfo?,
    private val params: Map<String, String>,
    private val content: String?,
    private val sessionId: String,
    private val type: Int
) {
    suspend fun run(): String {
        TraceLogger.begin("TakoLandingShareHelper@805d.requestShareMessage\$3\$dmMsgContent\$1")
        // The Ref is set to empty text before collection, so run returns empty text when nothing
        // is written into it. RequestShareMessageCoroutine treats that as a failure.
        val ref = Ref.ObjectRef<String>()
        val repo = ShareMessageSender.repoLazy.value.api
        val gson = ShareMessageSender.gsonLazy.value
        val requestAlbumInfoJson = if (albumInfo != null) GsonProtectorUtils.toJson(gson, albumInfo) else null
        val htmlInfoJson = if (htmlInfo != null) GsonProtectorUtils.toJson(gson, htmlInfo) else null
        // An empty encoding is sent as null rather than as empty text.
        val paramsJson = ShareParamsUtils.encode(params).takeIf { it.isNotEmpty() }
        ref.element = ""
        val contentFlow = repo.sendDmMessage(
            content,
            null,
            null,
            sessionId,
            htmlInfoJson,
            type,
            requestAlbumInfoJson,
            null,
            paramsJson
        )
        contentFlow.catch(
            DmMessageCoroutine().collector()
        ).collect(
            EmitDispatcher(ref)
        )
        TraceLogger.end("TakoLandingShareHelper@805d.requestShareMessage\$3\$dmMsgContent\$1")
        return ref.element
    }
}
