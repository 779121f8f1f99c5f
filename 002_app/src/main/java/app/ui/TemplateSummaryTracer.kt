/*
 * Builds a template metadata record and downloads the template's nleDraft. loadTemplateDraft
 * checks its input, fetches the template detail through a callback service, and calls
 * traceTemplateMeta. traceTemplateMeta pulls the summary, score, asset source, function list and
 * tags from the detail, falling back to the JSON string in detail.extra. It logs size and hash
 * statistics for these values and returns the record as Gson JSON. That JSON then goes with every
 * download state into TemplateLoadResult.from, and the last state collected becomes the result.
 */
package app.ui

import android.content.Context

import com.bytedance.ies.nle.editor_jni.NLEModelDownloader
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state, so each call works only from its arguments and the fetched detail.
 */
internal object TemplateSummaryTracer {

    /**
     * Returns the serialized CutsameDataItem, or an empty string if Gson fails; building the trace
     * log never changes the return value.
     */
    fun traceTemplateMeta(
        templateId: String,
        templateType: Int,
        detail: TemplateMeta,
    ): String {
        // Picks the summary from three sources in order: detail.nleSummary, then a summary key
        // inside extra, then extra itself if it looks like a summary. The first source that is not
        // blank and not "not_set" wins; otherwise the value is null with source "missing".
        val nleSummarySource = when {
            !detail.nleSummary.nonBlankOrNull().isNullOrBlank() -> NleSummary(
                value = detail.nleSummary.nonBlankOrNull(),
                source = "TemplateDetail.nleSummary",
            )
            else -> {
                // 根据 extra 提取 nle_summary
                val extracted = detail.extra.nonBlankOrNull()?.let { extra ->
                    runCatching {
                        val obj = JSONObject(extra)
                        // Keys are tried in this order, so nle_summary wins over nleSummary and
                        // summary when more than one is set.
                        listOf("nle_summary", "nleSummary", "summary")
                            .firstNotNullOfOrNull { key -> obj.optString(key).nonBlankOrNull() }
                    }.getOrNull()
                }
                if (!extracted.isNullOrBlank()) NleSummary(extracted, "TemplateDetail.extra.nle_summary")
                else {
                    // 当 extra 本身就是原始 nle_summary JSON 时
                    val rawSummary = detail.extra.nonBlankOrNull().takeIf { extra ->
                        runCatching {
                            val obj = JSONObject(extra)
                            // Extra only counts as a raw summary if it parses as JSON and has at
                            // least one of these marker keys; a parse failure counts as false.
                            obj.has("slots") || obj.has("audio_slot") || obj.has("audioSlot") ||
                                    obj.has("featurebits") || obj.has("feature_codes") ||
                                    obj.has("magic") || obj.has("usingMagic") ||
                                    obj.has("matting") || obj.has("usingMatting")
                        }.getOrDefault(false)
                    }
                    if (!rawSummary.isNullOrBlank()) NleSummary(rawSummary, "TemplateDetail.extra.raw")
                    else NleSummary(null, "missing")
                }
            }
        }
        val templatePath = detail.templatePath ?: ""
        val templateImageUrl = detail.templateUrl ?: ""
        // When no summary was found, the literal "not_set" is stored, which nonBlankOrNull later
        // treats as unset.
        val templateNameJson = nleSummarySource.value ?: "not_set"
        val templateExtra = detail.templateMd5
        val promptExt = detail.promptExt
        // Blank hashtags are dropped and a null list becomes empty, so the item always gets a
        // non-null list.
        val hashTags = detail.hashtags?.filter { it.isNotBlank() }?.let { ArrayList(it) } ?: arrayListOf()
        // Each extra-based lookup below parses extra again on its own and gives null on blank
        // extra or bad JSON, so one bad field never stops the others.
        val complexityScore = run {
            val extraJson = detail.extra.nonBlankOrNull()
            if (extraJson == null) return@run null
            runCatching {
                val obj = JSONObject(extraJson)
                listOf("template_complexity_score", "templateComplexityScore")
                    .firstNotNullOfOrNull { key ->
                        if (obj.has(key) && !obj.isNull(key)) {
                            // Reads a string such as "3.5" first, then falls back to the numeric
                            // value; optDouble returns NaN when it cannot convert, and NaN is
                            // filtered out.
                            obj.optString(key).toFloatOrNull()
                                ?: obj.optDouble(key, Double.NaN).takeIf { !it.isNaN() }?.toFloat()
                        } else null
                    }
            }.getOrNull()
        }
        // -1f marks the score as absent in the item, since the constructor takes a non-null float
        // here.
        val complexityScoreValue = complexityScore?.toFloat() ?: -1f
        val assetFrom = run {
            val extraJson = detail.extra.nonBlankOrNull()
            if (extraJson == null) return@run null
            runCatching {
                val obj = JSONObject(extraJson)
                listOf("asset_from", "assetFrom").firstNotNullOfOrNull { key ->
                    if (obj.has(key) && !obj.isNull(key)) {
                        // A value of "2" or 2 gives 2; a non-numeric string such as "abc" falls
                        // through to optInt.
                        obj.optString(key).toIntOrNull() ?: obj.optInt(key).takeIf { obj.has(key) }
                    } else null
                }
            }.getOrNull()
        }
        val aiTemplateFuncList = run {
            val extraJson = detail.extra.nonBlankOrNull()
            if (extraJson == null) return@run null
            runCatching {
                val obj = JSONObject(extraJson)
                // Top-level keys win; after that the list is looked for inside nested JSON strings
                // under these four keys, in this order.
                obj.optString("ai_template_func_list").nonBlankOrNull()
                    ?: obj.optString("aiTemplateFuncList").nonBlankOrNull()
                    ?: findNestedString(obj, "templateBizData")
                    ?: findNestedString(obj, "template_biz_data")
                    ?: findNestedString(obj, "nle_extra")
                    ?: findNestedString(obj, "nleExtra")
            }.getOrNull()
        }
        // Arguments are positional, so their order must match the CutsameDataItem constructor
        // exactly; the fixed values fill fields this trace does not derive.
        val addData = CutsameDataItem(
            templateId,
            templateType,
            templatePath,
            "not_set",
            templateImageUrl,
            null,
            null,
            0,
            0L,
            templateNameJson,
            "not_set",
            templateExtra,
            promptExt,
            null,
            arrayListOf<String>(),
            hashTags,
            false,
            0,
            "",
            "",
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            arrayListOf<String>(),
            null,
            complexityScoreValue,
            null,
            null,
            null,
            assetFrom,
            false,
            null,
            aiTemplateFuncList,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
        // Set after construction; a blank or null musicId leaves musicIds as the constructor made
        // it.
        detail.musicId?.takeIf { it.isNotBlank() }?.let {
            addData.musicIds = arrayListOf(it)
        }
        (detail.tags?.joinToString(",").nonBlankOrNull()
            ?: run {
                val extraJson = detail.extra.nonBlankOrNull()
                if (extraJson != null) {
                    runCatching {
                        val obj = JSONObject(extraJson)
                        obj.optString("tags").nonBlankOrNull()
                            ?: obj.optString("template_tag").nonBlankOrNull()
                            ?: obj.optString("templateTags").nonBlankOrNull()
                    }.getOrNull()
                } else null
            })?.let {
            addData.templateTag = it
        }
        // 将完整 addData 序列化为 JSON
        val metaJson = runCatching {
            GsonProvider.getInstance().gson.toJson(addData)
        }.getOrDefault("")
        // The whole trace is wrapped in runCatching, so a JSON or logging failure is ignored and
        // metaJson is still returned.
        runCatching {
            val traceObj = JSONObject().apply {
                put("eventName", "ai_chat_template_meta_trace")
                put("templateId", templateId)
                put("templateType", templateType)
                put("summarySource", nleSummarySource.source)
                // Logs presence, length and hash of the summary in place of its text.
                putTextStats("summary", nleSummarySource.value)
                putSummaryStats(nleSummarySource.value)
                // These detail checks use plain isNullOrBlank, so a value of "not_set" counts as
                // present here.
                put("detailNleSummaryPresent", !detail.nleSummary.isNullOrBlank())
                put("detailNleSummaryLength", detail.nleSummary?.length ?: 0)
                put("detailNleSummaryHash", detail.nleSummary?.hashCode() ?: 0)
                put("detailExtraPresent", !detail.extra.isNullOrBlank())
                put("detailExtraLength", detail.extra?.length ?: 0)
                put("detailExtraHash", detail.extra?.hashCode() ?: 0)
                put("detailMusicIdPresent", !detail.musicId.isNullOrBlank())
                put("detailTagsCount", detail.tags?.size ?: 0)
                put("detailHashtagsCount", detail.hashtags?.size ?: 0)
                put("itemExtraPresent", addData.extra.nonBlankOrNull() != null)
                put("itemExtraLength", addData.extra?.length ?: 0)
                put("itemExtraHash", addData.extra?.hashCode() ?: 0)
                put("itemMusicIdPresent", addData.musicIds?.any { it.isNotBlank() } ?: false)
                put("itemChallengeCount", addData.challengeIds?.size ?: 0)
                put("itemTemplateTagPresent", addData.templateTag.nonBlankOrNull() != null)
                // JSONObject.NULL keeps the key in the log when assetFrom is null; a plain null
                // would remove the key.
                put("itemAssetFrom", addData.assetFrom ?: JSONObject.NULL)
                put("itemComplexityScore", addData.templateComplexityScore)
                put(
                    "itemAiTemplateFuncListPresent",
                    !addData.aiTemplateFuncList.isNullOrBlank(),
                )
                // The same stats for the serialized item let its size be compared with the summary
                // size in one log line.
                putTextStats("metaJson", metaJson)
            }
            Logger.log(
                ChatLogTags.AI_CHAT,
                "AIChatEditorTemplatePipelineAdapter",
                "template_meta_trace $traceObj",
            )
        }
        return metaJson
    }

    // 拉取模板详情并下载 nleDraft，失败时返回带错误码的结果
    suspend fun loadTemplateDraft(
        templateType: Int,
        templateId: String,
        callback: (Any?) -> Unit,
    ): TemplateLoadResult {
        // Code 7010 is returned only for these two input checks; every later failure uses 7009.
        if (templateId.isBlank()) {
            return TemplateLoadResult(code = 7010, message = "templateId is blank")
        }
        if (TemplateTypeMapper.fromValue(templateType) != TemplateType.PUGC_TEMPLATE) {
            return TemplateLoadResult(
                code = 7010,
                message = "unsupported templateType=$templateType, only PUGC_TEMPLATE is allowed",
            )
        }
        // Returns early when the service cannot be resolved, before any network work starts.
        val service = pluggableSpi(ITemplateResourceService::class.java)
            ?: return TemplateLoadResult(code = 7009, message = "ITemplateResourceService unavailable")
        // Bridges the callback API into this coroutine; the success callback resumes with the
        // detail, the failure callback resumes with null, and null becomes a 7009 result.
        val detail = suspendCoroutine<TemplateMeta?> { continuation ->
            service.fetchTemplateDetail(
                templateId,
                TemplateFetchScene.current(),
                2,
                "",
                { result -> continuation.resume(result) },
                { continuation.resume(null) },
                null,
                null,
                null,
            )
        } ?: return TemplateLoadResult(
            code = 7009,
            message = "template detail unavailable, templateId=$templateId",
        )
        val templateUrl = detail.templateUrl ?: ""
        // Checked before any loader is built, so a detail without a URL never starts a download.
        if (templateUrl.isBlank()) {
            return TemplateLoadResult(code = 7009, message = "templateUrl is blank, templateId=$templateId")
        }
        val context: Context = AppContextProvider.get()
        val modelDownloader: NLEModelDownloader = NleModelDownloaderHolder.modelDownloader
        // The loader gets the id and the callback as lambdas; callback is also passed to
        // TemplateLoadResult.from for each state.
        val loader = TemplateNleLoader(context, service, modelDownloader, { templateId }, { callback(it) })
        val repository = TemplateDraftRepository(loader)
        return try {
            // Default result, kept only if the repository flow ends without emitting any state.
            var result = TemplateLoadResult(code = 7009, message = "template download returned empty nleDraft")
            // Traced before the download, so the meta log is written even when the download later
            // fails.
            val metaJson = traceTemplateMeta(templateId, templateType, detail)
            val request = TemplateDownloadRequest(
                templateUrl,
                detail.templateMd5,
                templateId,
                templateId,
                TemplateDownloadConfigs.of(5),
            )
            // Each emitted state replaces result, so the state emitted last decides the returned
            // value; the block only assigns, so it finishes before the next emission.
            flow { emitAll(repository.load(request)) }.collectLatest { state ->
                result = TemplateLoadResult.from(state, metaJson, callback)
            }
            result
        } catch (e: Throwable) {
            val message = e.message ?: ""
            TemplateLoadResult(
                code = 7009,
                message = if (message.isBlank()) "template download failed" else message,
            )
        }
    }

    /**
     * Handles a key whose value is itself a JSON string, such as
     * {"templateBizData":"{\"ai_template_func_list\":\"x\"}"}, which gives "x". It returns null if
     * the value is blank or is not JSON.
     */
    private fun findNestedString(obj: JSONObject, key: String): String? {
        val nested = obj.optString(key).nonBlankOrNull() ?: return null
        val nestedObj = runCatching { JSONObject(nested) }.getOrNull() ?: return null
        return nestedObj.optString("ai_template_func_list").nonBlankOrNull()
            ?: nestedObj.optString("aiTemplateFuncList").nonBlankOrNull()
    }

    /**
     * With prefix "summary" this writes summaryPresent, summaryLength and summaryHash; a null text
     * gives false, 0 and 0.
     */
    private fun JSONObject.putTextStats(prefix: String, text: String?) {
        put("${prefix}Present", !text.isNullOrBlank())
        put("${prefix}Length", text?.length ?: 0)
        put("${prefix}Hash", text?.hashCode() ?: 0)
    }

    /**
     * Writes summaryParseStatus as missing, ok or parse_failed. On ok it also writes flags and
     * counts for the marker keys used in traceTemplateMeta.
     */
    private fun JSONObject.putSummaryStats(text: String?) {
        if (text.isNullOrBlank()) {
            put("summaryParseStatus", "missing")
            return
        }
        runCatching {
            val summary = JSONObject(text)
            put("summaryParseStatus", "ok")
            put("summaryHasSlots", summary.has("slots"))
            put("summarySlotCount", countSlotItems(summary.opt("slots")))
            put("summaryAudioSlotPresent", summary.has("audio_slot") || summary.has("audioSlot"))
            put("summaryHasFeatureBits", summary.has("featurebits"))
            put("summaryHasFeatureCodes", summary.has("feature_codes"))
            put("summaryFeatureBitsCount", countSlotItems(summary.opt("featurebits")))
            put("summaryFeatureCodesCount", countSlotItems(summary.opt("feature_codes")))
            put("summaryHasMagic", summary.has("magic") || summary.has("usingMagic"))
            put("summaryHasMatting", summary.has("matting") || summary.has("usingMatting"))
        }.onFailure { error ->
            put("summaryParseStatus", "parse_failed")
            // Puts made before the failure stay in the object, and the error message is cut to 160
            // characters to keep the log line short.
            put("summaryParseError", (error.message ?: "").take(160))
        }
    }

    /**
     * Counts an array by its length and a string either as a JSON array or as a comma-separated
     * list; any other type counts as 0.
     */
    private fun countSlotItems(value: Any?): Int {
        return when (value) {
            is JSONArray -> value.length()
            is String -> {
                val raw = value.nonBlankOrNull() ?: return 0
                // "[1,2,3]" parses to 3 items; a string in brackets that is not valid JSON counts
                // as 0.
                if (raw.startsWith("[") && raw.endsWith("]")) {
                    runCatching { JSONArray(raw).length() }.getOrDefault(0)
                } else {
                    // "a, b,,c" splits into four parts, and the empty one is skipped, giving 3.
                    raw.split(",").count { it.isNotBlank() }
                }
            }
            else -> 0
        }
    }

    // "not_set" 视为未设置
    private fun String?.nonBlankOrNull(): String? = this?.takeIf { it.isNotBlank() && it != "not_set" }
}
