/*
 * Downloads a template's music and reports the outcome as a "download_music" node event.
 * downloadMusicForTemplate looks up template details, fetches through fetchMusic (retrying once
 * for a single id), and finds entries whose file is unavailable. It builds an error code and
 * message from the first such entry and passes everything to reportDownload. With z set, any
 * unavailable file becomes a failure result; otherwise the possibly partial list is returned as
 * success.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService

object MusicDownloader {
    /**
     * Uses the model's musicIds with z=false, so missing files never fail this node.
     */
    val downloadMusicNode: TemplateNodeKey<List<MusicResult?>> =
        TemplateNodeFactory.create("downloadMusic") { input: MusicDownloadIn, context: Context ->
            downloadMusicForTemplate(input, input.creativeModel.musicIds, context, false)
        }

    suspend fun downloadMusicForTemplate(
        xr: MusicDownloadIn,
        list: List<String>,
        context: Context,
        z: Boolean
    ): Result<List<MusicResult?>> {
        val startTime = SystemClock.elapsedRealtime()
        // If the template is not in TemplateDetailCache, nothing is fetched or reported and an
        // empty list is returned as success.
        val w = TemplateDetailCache.get(xr.templateId) ?: return Result.success(emptyList())
        val param = TemplateConsumeCoreParam(xr.templateId, w.templateType, w.dispatchType)
        var results = fetchMusic(context, list)
        // The one retry needs the flag on, exactly one id and a non-empty result. A result counts
        // as bad if it is null, has no file, or its path does not exist.
        if (TemplateFeatureFlags.isEnabled() && list.size == 1 && results.isNotEmpty()) {
            val needsRetry = results.any { r ->
                r == null || r.file == null || !FileExistsChecker.exists(r.path)
            }
            if (needsRetry) {
                results = fetchMusic(context, list)
            }
        }
        // The elapsed time covers both the first fetch and any retry.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val size = list.size
        // (music id, result) for every entry whose file is not available
        val list3 = results.mapIndexedNotNull { index, r ->
            if (r == null || r.file == null || !FileExistsChecker.exists(r.path)) {
                (ListUtils2.getOrNull(index, list) ?: "") to r
            } else null
        }
        // An id falls back to "" when there are more results than requested ids.
        val size1 = list3.size
        var code = 0
        var msg: String? = null
        var ok = true
        if (size1 != 0) {
            ok = false
            // Only the first failing entry sets code and msg. For ids [a,b,c] with b and c
            // missing, msg is "music download partial failure, id=b, m=…" and code is b's
            // errorCode, or -2.
            val p = ListUtils2.first(list3)
            val res = p.second
            val reason: String
            if (res == null) {
                code = -2
                reason = "music response null"
            } else {
                code = res.errorCode ?: -2
                val ex = res.exception
                // A null or empty exception message falls back to "music file missing".
                reason = ex?.message?.takeIf { it.isNotEmpty() } ?: "music file missing"
            }
            val prefix = if (list3.size > 1) {
                "music download partial failure"
            } else {
                "single music download failed"
            }
            msg = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(prefix)
                    .append(", id=")
                    .append(p.first)
                    .append(", m=")
                    .append(reason)
            )
        }
        if (z && !ok) {
            // The log names the first requested id, not the failing one.
            val id = ListUtils2.firstOrNull(list) ?: ""
            Logger11.log(
                LogTag2.TEMPLATE,
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("musicDownloadNode single music failed, id=")
                        .append(id)
                )
            )
            reportDownload(param, xr, elapsed, false, code, msg, null, null)
            return TemplateNodeFactory.failure(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("single music download failed, id=")
                        .append(id)
                        .append(", code=")
                        .append(code)
                        .append(", msg=")
                        .append(msg ?: "")
                )
            )
        }
        // musicTotal is sent only when more than one id was requested, and musicFail only when
        // some entry failed. For one id that downloads fine, both are null.
        reportDownload(
            param,
            xr,
            elapsed,
            ok,
            code,
            msg,
            if (size > 1) size else null,
            if (size1 > 0) size1 else null
        )
        // The returned list may still contain null or missing-file entries.
        return Result.success(results)
    }

    suspend fun fetchMusic(
        context: Context,
        ids: List<String>
    ): List<MusicResult?> {
        // A single id yields exactly one entry, which is null when no service exists. Other
        // counts, including zero, go through downloadAll, and a missing service or null result
        // gives an empty list.
        if (ids.size == 1) {
            val service = MusicServiceProvider.get() ?: return listOf(null)
            return listOf(service.downloadSingle(context, ListProtector.get(ids, 0) as String))
        }
        val service = MusicServiceProvider.get() ?: return emptyList()
        return service.downloadAll(context, ids) ?: emptyList()
    }

    fun reportDownload(
        param: TemplateConsumeCoreParam,
        xr: MusicDownloadIn,
        l: Long,
        success: Boolean,
        failCode: Int,
        failMsg: String?,
        musicTotal: Int?,
        musicFail: Int?
    ) {
        // Reads the template again for its category id, using "" if it is absent. Nothing is
        // reported when ITemplateMobService is unavailable.
        val w = TemplateDetailCache.get(param.templateId)
        val s1 = w?.meta?.categoryId ?: ""
        val service = pluggableSpi(ITemplateMobService::class.java)
        service?.reportNodeEvent(
            param.templateId,
            param.templateType.value,
            s1,
            param.dispatchType.value,
            "download_music",
            l,
            success,
            failCode,
            false,
            failMsg,
            musicFail,
            musicTotal,
            xr.shootWay,
            xr.creationId,
            true,
            LinkedHashMap()
        )
    }
}
