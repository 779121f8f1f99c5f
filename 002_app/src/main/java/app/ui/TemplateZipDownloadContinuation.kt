/*
 * Downloads a template's NLE model zip and wraps the outcome in a Result. The loader's callback
 * records the latest status code and message. On success these values go unused. On failure, they
 * are combined with the elapsed time and the template's registry metadata and reported through the
 * template mob service before a failure result is built.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService

import java.util.LinkedHashMap

suspend fun downloadTemplateZipNode(input: DownloadTemplateZipInput): Result<NLETemplateModel> {
    var statusCode = 0
    var statusMessage: String? = null
    val startTime = SystemClock.elapsedRealtime()
    val applicationContext = input.context.applicationContext
    val model = NleTemplateLoader.downloadZip(
        applicationContext,
        input.templateId,
        input.shootWay,
        input.creationId,
        input.isPreload,
        { code, message ->
            statusCode = code
            statusMessage = message
        }
    )
    return if (model != null) {
        Result.success(model)
    } else {
        // Uses elapsed realtime, so changes to the wall clock do not skew the cost.
        val costMs = SystemClock.elapsedRealtime() - startTime
        // A code still at 0, meaning the callback never set a nonzero code, is reported as -1.
        val code = if (statusCode == 0) -1 else statusCode
        // A null or empty message falls back to a fixed text.
        val message = statusMessage?.takeIf { it.isNotEmpty() } ?: "download template zip failed"
        val reportContext = TemplateNodeKeyHolder.nodeKey
        val entry = TemplateRegistry.find(input.templateId)
        // If the service lookup returns null, the report is skipped and only the failure result is
        // returned.
        pluggableSpi(ITemplateMobService::class.java)?.reportTemplateDownload(
            input.templateId,
            entry?.type?.value,
            entry?.meta?.name ?: "",
            entry?.dispatchType?.value ?: "",
            "download_nlemodel_zip",
            costMs,
            false,
            code,
            input.isPreload,
            message,
            null,
            null,
            input.shootWay,
            input.creationId,
            true,
            LinkedHashMap()
        )
        // The message carries the id, code and text, e.g. "id=t1, code=-1, msg=download template
        // zip failed".
        TemplateNodeFactory.failure("download template zip failed, id=" + input.templateId + ", code=" + code + ", msg=" + message)
    }
}
