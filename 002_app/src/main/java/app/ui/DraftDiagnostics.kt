/*
 * Gathers diagnostic data about an editing draft's JSON model and its task into JSON and
 * JSON-lines files, and copies related log files beside them. Small helpers turn text into
 * org.json trees. Three recursive walkers, collectResourceUris, collectExtraEntries and
 * countTimelineFeatures, traverse those trees to pull out resource URIs, entries whose keys pass
 * isRelevantKey, and heuristic counts of track, slot and text objects. exportDiagnostics runs
 * these walkers over the model text and writes each result to its own named file. Its log copying
 * passes one seen-set through every copyLogOnce call, so no source file is copied twice.
 * resolveFilesDir stores a files directory in FilesDirCache, which later calls reuse when its
 * useCache flag is set.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import java.io.File
import java.util.Locale
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no per-call state of its own beyond the fixed key set; shared state lives in FilesDirCache
 * and ContextRegistry, which resolveFilesDir reads and writes.
 */
object DraftDiagnostics {
    /**
     * Entries must already be in the form isRelevantKey produces (lowercase, letters and digits
     * only) to be found, e.g. a JSON key "AudioTrackType" or "audio-track-type" normalizes to
     * "audiotracktype" and matches.
     */
    val relevantKeys = setOf(
        "audiotracktype",
        "audiotag",
        "tracktag",
        "audio_tag",
        "slotaddorder",
        "slot_add_order",
        "dbgmname",
        "bgmid",
        "bgmname",
        "musicname",
        "voiceeffectname",
        "extravoiceeffectname",
        "nleextraeffectkey",
        "nleextraeffecttype",
        "nleextraeffectcategory",
        "nleextraeffectindex",
        "nleextraeffectsource",
        "nleextraeffectcolor",
        "nleextraeffectselectedcolor",
        "nleextraeffecticonurl",
        "nleextraresourceid",
        "bizextratype",
        "filtertracktag",
        "globalfiltertype",
        "globaladjustshadow",
        "maintrackmute",
        "maintrackmuteenable",
        "slotmutevolumekey",
        "stickingpointonoffkey",
        "slotextratransitionresourceid",
        "epcurvespeedname",
        "epcurvespeedenglishname",
        "motionid",
        "motionresid",
        "motiontype",
        "motionduration"
    )

    // Falls back to the application held by ActivityThread when the given context cannot provide its files dir.
    fun resolveFilesDir(context: Context): File? {
        // The cached directory is returned only when the useCache flag is on; otherwise the
        // directory is looked up again and the cache is overwritten on every call.
        val cached = FilesDirCache.filesDir
        if (cached != null && FilesDirCache.useCache) {
            return cached
        }
        // Stays null unless the reflective lookup below finds an Application, and that null
        // decides whether the method throws.
        var appContext: Context? = null
        try {
            // On the normal path the context's own files dir goes into the shared cache and
            // ContextRegistry is left untouched.
            FilesDirCache.filesDir = context.filesDir
        } catch (e: Throwable) {
            try {
                // currentActivityThread is static, so it is invoked with a null receiver; the
                // private mInitialApplication field needs isAccessible before it can be read.
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null)
                val initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication")
                initialApplicationField.isAccessible = true
                val initialApplication = initialApplicationField.get(activityThread)
                if (initialApplication is Application) {
                    appContext = initialApplication.applicationContext
                    println("Application context obtained through ActivityThread: $appContext")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (e1: Exception) {
                // Reflection failures are only printed here; the null check that follows turns
                // them into a thrown Throwable.
                println("Error: ${e1.message}")
            }
            if (appContext == null) {
                // The thrown message joins the original files-dir failure with the registry's
                // state so both causes show in one line.
                throw Throwable("${e.message}:${ContextRegistry.describeState()} applicationContext is null")
            }
            FilesDirCache.filesDir = appContext.filesDir
            // The recovered context is registered only on this fallback path, after its files dir
            // has been cached.
            ContextRegistry.register(appContext)
        }
        return FilesDirCache.filesDir
    }

    /**
     * Copies relevant keys from any of six possible nested extra objects first, then from the
     * object's own top level, keeping original key spelling. Later puts overwrite earlier ones, so
     * a top-level value beats a nested one with the same key:
     * {"extra":{"motionId":1},"motionId":2} gives {"motionId":2}. Container values that are not
     * JSON objects are ignored.
     */
    fun extractNleFields(obj: JSONObject): JSONObject {
        val out = JSONObject()
        val extraKeys = listOf("Extra", "extra", "ExtraMap", "extraMap", "_extra", "extras")
        for (key in extraKeys) {
            val v = obj.opt(key)
            if (v is JSONObject) {
                val keys = v.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    if (isRelevantKey(k)) out.put(k, v.opt(k))
                }
            }
        }
        // Scans the top-level keys too. The container keys themselves ("extra" and so on) are
        // never relevant, so only real fields are copied.
        val keys = obj.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            if (isRelevantKey(k)) out.put(k, obj.opt(k))
        }
        return out
    }

    /**
     * Strips every non-alphanumeric character, then lowercases with Locale.US so the result does
     * not depend on the device locale. Example: "NLE_Extra-Foo" becomes "nleextrafoo", which
     * matches through the prefix test even though it is not in the set.
     */
    fun isRelevantKey(key: String): Boolean {
        val normalized = key.replace(Regex("[^A-Za-z0-9]"), "").lowercase(Locale.US)
        return relevantKeys.contains(normalized) || normalized.startsWith("nleextra")
    }

    fun isDraftPath(value: String): Boolean {
        if (value.isBlank()) return false
        if (!(value.startsWith("/") || value.startsWith("file://"))) return false
        val lower = value.lowercase(Locale.US)
        return lower.contains("/draft") ||
            lower.contains("/creative/") ||
            lower.contains("/ai_chat/") ||
            lower.contains("/aigc")
    }

    /**
     * Returns a JSONObject, a JSONArray or null. Null, blank and non-JSON text such as "123" give
     * null, and runCatching turns malformed JSON into null, so callers only need type checks.
     */
    fun parseJsonOrNull(text: String?): Any? {
        val t = text?.trim().orEmpty()
        if (t.isBlank()) return null
        return runCatching {
            when {
                t.startsWith("{") -> JSONObject(t)
                t.startsWith("[") -> JSONArray(t)
                else -> null
            }
        }.getOrNull()
    }

    /**
     * JSONObject.toString() without indentation produces one line, so each call adds exactly one
     * JSON-lines record; parent directories are created first so the append has a place to go.
     */
    fun appendJsonLine(obj: JSONObject, file: LocalFile) {
        file.parentFile?.mkdirs()
        FileTextReader.appendText(file, obj.toString() + "\n")
    }

    /**
     * Creates missing parent directories before writing so a first write into a fresh folder does
     * not fail.
     */
    fun writeTextFile(file: LocalFile, text: String) {
        file.parentFile?.mkdirs()
        FileTextReader.writeText(file, text)
    }

    /**
     * Null, blank or unparsable text yields an empty list. The linked map keeps first-seen order
     * and collapses entries whose source, path and URI string all match.
     */
    fun collectResourceRefs(source: String, json: String?): List<ResourceRef4> {
        if (json.isNullOrBlank()) return emptyList()
        val root = parseJsonOrNull(json) ?: return emptyList()
        val out = linkedMapOf<String, ResourceRef4>()
        collectResourceUris(source, out, "$", root)
        return out.values.toList()
    }

    fun collectResourceUris(source: String, out: MutableMap<String, ResourceRef4>, path: String, value: Any?) {
        when (value) {
            is JSONObject -> {
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    collectResourceUris(source, out, "$path.$key", value.opt(key))
                }
            }
            is JSONArray -> {
                for (index in 0 until value.length()) {
                    collectResourceUris(source, out, "$path[$index]", value.opt(index))
                }
            }
            is String -> {
                val text = value.trim()
                if (text.startsWith("urs://")) {
                    val uri = runCatching { UriProtector.parse(text) }.getOrNull()
                    val panel = uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "panel")
                    }
                    // The snake_case parameter name is tried before the camelCase one; app name
                    // falls back further to access_key.
                    val resourceId = uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "resource_id")
                            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "resourceId")
                    }
                    val effectId = uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "effect_id")
                            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "effectId")
                    }
                    val appName = uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "app_name")
                            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "appName")
                            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "access_key")
                    }
                    // A ref is standard only when both panel and resource id are non-blank; an
                    // effect id alone never makes it standard.
                    val isStandard = panel?.isNotBlank() == true && resourceId?.isNotBlank() == true
                    // The type comes from the whole path, not just the last key, and the first
                    // matching branch wins. "$.stickers[0].filter" is "sticker" because sticker is
                    // tested before filter, and "$.textStyle.font" is "font" because font is
                    // tested first.
                    val resourceType = when {
                        path.lowercase(Locale.US).contains("font") -> "font"
                        path.lowercase(Locale.US).contains("effectstyle") || path.lowercase(Locale.US).contains("style") -> "text_style"
                        path.lowercase(Locale.US).contains("animation") || path.lowercase(Locale.US).contains("anim") -> "animation"
                        path.lowercase(Locale.US).contains("sticker") -> "sticker"
                        path.lowercase(Locale.US).contains("filter") -> "filter"
                        path.lowercase(Locale.US).contains("audio") || path.lowercase(Locale.US).contains("music") -> "audio"
                        path.lowercase(Locale.US).contains("video") -> "video"
                        else -> "unknown"
                    }
                    // Because the key includes the path, the same URS found at two paths yields
                    // two separate refs.
                    out["$source:$path:$text"] = ResourceRef4(
                        source = source,
                        fieldPath = path,
                        resourceType = resourceType,
                        urs = text,
                        panel = panel,
                        resourceId = resourceId,
                        effectId = effectId,
                        appName = appName,
                        isStandard = isStandard
                    )
                }
                parseJsonOrNull(text)?.let { nested ->
                    collectResourceUris(source, out, "$path<json>", nested)
                }
            }
        }
    }

    /**
     * Each object that has relevant fields yields one record, then every child is searched again.
     * An extra container such as "extra" is itself an object with relevant keys, so its fields
     * appear both on the parent's record and on a record of its own at "$.x.extra".
     */
    fun collectExtraEntries(value: Any?, source: String, path: String): MutableList<Any> {
        val out = mutableListOf<Any>()
        when (value) {
            is JSONObject -> {
                val extra = extractNleFields(value)
                if (extra.length() > 0) {
                    out.add(JSONObject().apply {
                        put("source", source)
                        put("fieldPath", path)
                        put("className", value.optString("_class"))
                        // optString returns an empty string for a missing key, so ifBlank lets
                        // "uuid" stand in when "UUID" is absent or empty.
                        put("uuid", value.optString("UUID").ifBlank { value.optString("uuid") })
                        // opt gives null when neither spelling exists, and putting null removes
                        // the key, so the record then has no layer field.
                        put("layer", value.opt("Layer") ?: value.opt("layer"))
                        put("extra", extra)
                    })
                }
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    out.addAll(collectExtraEntries(value.opt(key), source, "$path.$key"))
                }
            }
            is JSONArray -> {
                for (i in 0 until value.length()) {
                    out.addAll(collectExtraEntries(value.opt(i), source, "$path[$i]"))
                }
            }
        }
        return out
    }

    /**
     * Heuristic counters keyed on field names compared in lowercase; one object can raise several
     * counters, and every child value is visited recursively, so counts cover the whole tree.
     */
    fun countTimelineFeatures(value: Any?, stats: TimelineStats) {
        when (value) {
            is JSONObject -> {
                val keys = value.keys().asSequence().toList()
                val lowerKeys = keys.map { it.lowercase(Locale.US) }
                // An object counts as track-like when it has a slots or track-type key;
                // trackLayerFields counts only track-like objects that also carry a layer key.
                if (lowerKeys.any { it == "slots" || it == "tracktype" || it == "track_type" }) {
                    stats.trackLike += 1
                    if (lowerKeys.any { it == "layer" }) stats.trackLayerFields += 1
                }
                // Slot-like needs both a start key and an end key; an object with only StartTime
                // is not counted.
                if (lowerKeys.any { it == "starttime" || it == "start" } && lowerKeys.any { it == "endtime" || it == "end" }) {
                    stats.slotLike += 1
                    if (lowerKeys.any { it == "layer" || it == "transformz" || it == "zindex" }) {
                        stats.slotLayerFields += 1
                    }
                }
                // Counts per object, so a parent and its own extra container can both add one
                // here.
                if (extractNleFields(value).length() > 0) stats.extraObjects += 1
                // Every text-like object lands in exactly one of richText or nativeTextRisk. Rich
                // needs non-blank RichContent and a true IsRichtext flag, so {"Content":"hi"} adds
                // one to textLike and one to nativeTextRisk.
                if (lowerKeys.any { it == "richcontent" || it == "isrichtext" || it == "content" || it == "text" }) {
                    stats.textLike += 1
                    val hasRich = value.optString("RichContent").isNotBlank() || value.optString("richContent").isNotBlank()
                    val rich = value.optBoolean("IsRichtext", false) || value.optBoolean("isRichtext", false)
                    if (hasRich && rich) stats.richText += 1 else stats.nativeTextRisk += 1
                }
                keys.forEach { key ->
                    if (key.equals("slotUuid", true) || key.equals("slotUUID", true) || key.equals("slotId", true)) {
                        // Only a present slot-id key whose string value is empty raises
                        // blankSlotUuid; keys are matched ignoring case.
                        if (value.optString(key).isBlank()) stats.blankSlotUuid += 1
                    }
                    countTimelineFeatures(value.opt(key), stats)
                }
            }
            is JSONArray -> {
                for (i in 0 until value.length()) countTimelineFeatures(value.opt(i), stats)
            }
        }
    }

    /**
     * When the text is null, blank or not JSON, present is false and every count stays zero
     * because the walk is skipped.
     */
    fun summarizeDraft(source: String, text: String?): JSONObject {
        val root = parseJsonOrNull(text)
        val stats = TimelineStats(0)
        root?.let { countTimelineFeatures(it, stats) }
        return JSONObject().apply {
            put("source", source)
            put("present", root != null)
            put("trackLikeObjects", stats.trackLike)
            put("slotLikeObjects", stats.slotLike)
            put("textLikeObjects", stats.textLike)
            put("richTextObjects", stats.richText)
            put("nativeTextRiskObjects", stats.nativeTextRisk)
            put("blankSlotUuidFields", stats.blankSlotUuid)
            put("trackLayerFields", stats.trackLayerFields)
            put("slotLayerFields", stats.slotLayerFields)
            put("editorProUiExtraObjects", stats.extraObjects)
        }
    }

    /**
     * Flattens the task input into one JSON object; a null input gives empty strings and
     * templateType 0. The same chain value is written under both finishedVideoChain and
     * chainRoute.
     */
    fun buildTaskInfoJson(
        input: CommonParentTaskInput?,
        replacementEvents: List<Any?>?,
        finishedVideoChain: String?
    ): JSONObject {
        val compositionItems = input?.compositionMediaItems.orEmpty()
        val compositionJson = JSONObject()
        compositionJson.put("version", 1)
        compositionJson.put("generatedAt", System.currentTimeMillis())
        compositionJson.put("finishedVideoChain", finishedVideoChain)
        compositionJson.put("chainRoute", finishedVideoChain)
        compositionJson.put("conversationId", input?.aiChatEditorConversationId.orEmpty())
        compositionJson.put("messageId", input?.aiChatEditorMessageId.orEmpty())
        compositionJson.put("aiChatEditorTaskType", input?.jobType.orEmpty())
        compositionJson.put("jobType", input?.jobType.orEmpty())
        compositionJson.put("serverTaskId", input?.serverTaskId.orEmpty())
        compositionJson.put("templateId", input?.templateId.orEmpty())
        compositionJson.put("templateType", input?.templateType ?: 0)
        compositionJson.put("firstMaterialPath", input?.aiChatEditorFirstMaterialPath.orEmpty())
        // The branches are tried in order. With items present, a blank first-material path and one
        // video item the route is "manual_or_autopick_video"; with a non-blank path and no video
        // items it is "ai_chat_material_image".
        compositionJson.put(
            "sourceRoute",
            when {
                compositionItems.isEmpty() -> "unknown"
                input?.aiChatEditorFirstMaterialPath.isNullOrBlank() && compositionItems.any { it.isVideo } -> "manual_or_autopick_video"
                input?.aiChatEditorFirstMaterialPath.isNullOrBlank() -> "manual_or_autopick_image"
                compositionItems.any { it.isVideo } -> "ai_chat_material_video"
                else -> "ai_chat_material_image"
            }
        )
        compositionJson.put("compositionMediaItems", JSONArray().apply {
            compositionItems.forEach { item ->
                val uri = item.uri
                put(JSONObject().apply {
                    put("id", item.id)
                    put("uri", uri)
                    put("isVideo", item.isVideo)
                    put("width", item.width)
                    put("height", item.height)
                    put("fileExists", uri.startsWith("/") && LocalFile(uri).exists())
                    put("isStandardDraftPath", isDraftPath(uri))
                })
            }
        })
        compositionJson.put("replacementEvents", JSONArray().apply {
            replacementEvents!!.forEach { put(it) }
        })
        return compositionJson
    }

    /**
     * Directories go through the directory copy and files through the single-file copy; only the
     * file branch creates the parent folder first.
     */
    fun copyPath(source: File, target: LocalFile) {
        if (source.isDirectory) {
            FileNameHelper.copyDirectory(source, target, true, 4)
        } else {
            target.parentFile?.mkdirs()
            FileNameHelper.copyFile(source, target, true, 4)
        }
    }

    /**
     * Returns true only when a copy happened. A missing or non-regular source is recorded only if
     * recordMissing is set. A source already in seen returns false without any record, so one file
     * is copied to at most one target across every call that shares the set.
     */
    fun copyLogOnce(
        source: File,
        target: LocalFile,
        reason: String,
        seen: MutableSet<String>,
        copied: JSONArray,
        missing: JSONArray,
        recordMissing: Boolean
    ): Boolean {
        if (!source.exists() || !source.isFile) {
            if (recordMissing) {
                missing.put(JSONObject().apply {
                    put("path", source.absolutePath)
                    put("target", target.absolutePath)
                    put("reason", reason)
                })
            }
            return false
        }
        // The seen check comes after the existence check, so a missing file never enters the set
        // and can be recorded as missing more than once.
        if (!seen.add(source.absolutePath)) return false
        target.parentFile?.mkdirs()
        FileNameHelper.copyFile(source, target, true, 4)
        copied.put(JSONObject().apply {
            put("path", source.absolutePath)
            put("target", target.absolutePath)
            put("reason", reason)
            put("size", source.length())
            put("lastModified", source.lastModified())
        })
        return true
    }

    /**
     * Returns at once when the sink is null, before any file is written; otherwise it writes each
     * diagnostic view to its own named file.
     */
    fun exportDiagnostics(
        sink: ResourceEventSink2?,
        taskId: String,
        parentTaskId: String,
        status: String,
        errorCode: Int?,
        errorMsg: String?,
        modelJson: String?
    ) {
        if (sink == null) return

        // model.json is written only when model text is non-blank.
        modelJson?.takeIf { it.isNotBlank() }?.let { json ->
            writeTextFile(LocalFile(null as File?, "model.json"), json)
        }

        val allResourceRefs = mutableListOf<ResourceRef4>()
        allResourceRefs += collectResourceRefs("nle_draft", null)
        allResourceRefs += collectResourceRefs("model", modelJson)
        val resourceManifest = LocalFile(null as File?, "resource_manifest.json")
        val resourcesJson = JSONArray()
        // Each ref gets exactly one risk label: "ok" when standard, "effect_id_fallback" when
        // non-standard with an effect id, otherwise "invalid_effect_platform_urs".
        allResourceRefs.forEach { ref ->
            resourcesJson.put(
                JSONObject().apply {
                    put("source", ref.source)
                    put("fieldPath", ref.fieldPath)
                    put("resourceType", ref.resourceType)
                    put("urs", ref.urs)
                    put("panel", ref.panel ?: "")
                    put("resourceId", ref.resourceId ?: "")
                    put("effectId", ref.effectId ?: "")
                    put("appName", ref.appName ?: "")
                    put("isStandardPanelResourceId", ref.isStandard)
                    put(
                        "risk",
                        when {
                            ref.isStandard -> "ok"
                            !ref.effectId.isNullOrBlank() -> "effect_id_fallback"
                            else -> "invalid_effect_platform_urs"
                        }
                    )
                }
            )
        }
        val manifestJson = JSONObject()
        manifestJson.put("version", 1)
        manifestJson.put("generatedAt", System.currentTimeMillis())
        manifestJson.put("resources", resourcesJson)
        manifestJson.put(
            "counts",
            JSONObject().apply {
                // The three sub-counts match the three risk labels, so they always add up to
                // total; e.g. refs of one standard, one effect-id-only and one bare URS give 1, 1,
                // 1 out of 3.
                put("total", allResourceRefs.size)
                put("standardPanelResourceId", allResourceRefs.count { it.isStandard })
                put("effectIdOnly", allResourceRefs.count { !it.isStandard && !it.effectId.isNullOrBlank() })
                put("invalid", allResourceRefs.count { !it.isStandard && it.effectId.isNullOrBlank() })
            }
        )
        writeTextFile(resourceManifest, ViewUtils.prettyJson(2, manifestJson))

        val nleSummary = LocalFile(null as File?, "nle_summary.json")
        val nleSummaryJson = JSONObject()
        nleSummaryJson.put("version", 1)
        nleSummaryJson.put("generatedAt", System.currentTimeMillis())
        // Two summaries are written side by side, each with its own present flag, so a missing
        // source shows as present false with zero counts.
        nleSummaryJson.put("nleDraft", summarizeDraft("nle_draft", null))
        nleSummaryJson.put("model", summarizeDraft("model", modelJson))
        nleSummaryJson.put("notes", JSONArray().apply {
            put("Deep timing, slotUuid, text overlap and cloud/client field-diff checks are performed by the diagnosing-nle-bundles skill script.")
        })
        writeTextFile(nleSummary, ViewUtils.prettyJson(2, nleSummaryJson))

        val networkHints = LocalFile(null as File?, "network_hints.json")
        // Blank ids are dropped and distinct keeps the first-seen order, so the lists follow the
        // order of the resource manifest.
        val remoteResourceIds = allResourceRefs
            .mapNotNull { it.resourceId?.takeIf { value -> value.isNotBlank() } }
            .distinct()
        val remoteEffectIds = allResourceRefs
            .mapNotNull { it.effectId?.takeIf { value -> value.isNotBlank() } }
            .distinct()
        val networkHintsJson = JSONObject()
        networkHintsJson.put("version", 1)
        // Endpoints and commands are fixed strings; only the two id lists depend on the model.
        networkHintsJson.put("endpoints", JSONArray().apply {
            put("/effect/api/v3/effect/listByResourceId")
            put("/effect/api/v3/effect/list")
        })
        networkHintsJson.put("resourceIds", JSONArray(remoteResourceIds))
        networkHintsJson.put("effectIds", JSONArray(remoteEffectIds))
        networkHintsJson.put("raxCommands", JSONArray().apply {
            put("rax app info --json")
            put("rax network capture network")
            put("rax network search --url_pattern /effect/api/v3/effect/listByResourceId --fields request_body,response_body,request_headers --json")
            put("rax network search --url_pattern /effect/api/v3/effect/list --fields request_body,response_body,request_headers --json")
        })
        networkHintsJson.put("lokiHints", JSONArray().apply {
            put("loki-cli app info")
            put("loki-cli network start")
            put("loki-cli network search --url /effect/api/v3/effect/listByResourceId")
            put("loki-cli network search --url /effect/api/v3/effect/list")
        })
        writeTextFile(networkHints, ViewUtils.prettyJson(2, networkHintsJson))

        val extraManifest = LocalFile(null as File?, "editorpro_extra_manifest.json")
        val extraItems = mutableListOf<Any>()
        val draftRoot: Any? = parseJsonOrNull(null)
        val modelRoot = parseJsonOrNull(modelJson)
        extraItems += collectExtraEntries(draftRoot, "nle_draft", "$")
        extraItems += collectExtraEntries(modelRoot, "model", "$")
        val extraManifestJson = JSONObject()
        extraManifestJson.put("version", 1)
        extraManifestJson.put("generatedAt", System.currentTimeMillis())
        extraManifestJson.put("items", JSONArray().apply { extraItems.forEach { put(it) } })
        extraManifestJson.put(
            "counts",
            JSONObject().apply {
                // Counts records by their source field; every record from collectExtraEntries is a
                // JSONObject with a source set, so the two counts cover all items.
                put("nleDraft", extraItems.count { it is JSONObject && it.optString("source") == "nle_draft" })
                put("model", extraItems.count { it is JSONObject && it.optString("source") == "model" })
            }
        )
        extraManifestJson.put(
            "note",
            "These extras are high-signal EditorPro UI metadata; missing entries may affect panels/layers/tracks even when render output is unchanged."
        )
        writeTextFile(extraManifest, ViewUtils.prettyJson(2, extraManifestJson))

        val materialLineage = LocalFile(null as File?, "material_lineage.json")
        writeTextFile(materialLineage, ViewUtils.prettyJson(2, buildTaskInfoJson(null, null, null)))

        // The model is parsed again and each ref appends one parse-stage line. Its status follows
        // isStandard, so the events file mixes these lines with any written later by
        // logDownloadEvent, in append order.
        modelJson?.takeIf { it.isNotBlank() }?.let { json ->
            collectResourceRefs("model", json).forEach { ref ->
                val eventsFile = LocalFile(null as File?, "resource_download_events.jsonl")
                val downloadEvent = JSONObject()
                downloadEvent.put("ts", System.currentTimeMillis())
                downloadEvent.put("stage", "parse")
                downloadEvent.put("status", if (ref.isStandard) "ok" else "warning")
                downloadEvent.put("source", ref.source)
                downloadEvent.put("fieldPath", ref.fieldPath)
                downloadEvent.put("urs", ref.urs)
                downloadEvent.put("panel", ref.panel ?: "")
                downloadEvent.put("resourceId", ref.resourceId ?: "")
                downloadEvent.put("effectId", ref.effectId ?: "")
                downloadEvent.put(
                    "message",
                    if (ref.isStandard) {
                        "standard panel + resourceId URS"
                    } else {
                        "non-standard URS; effectId fallback may be used"
                    }
                )
                appendJsonLine(downloadEvent, eventsFile)
            }
        }

        val logsCopied = JSONArray()
        val logsMissing = JSONArray()
        // A single linked set is passed to every copyLogOnce call below, which makes the exact,
        // parent and recent task log steps skip files an earlier step already copied.
        val seenLogSources = linkedSetOf<String>()
        val includeDir = LocalFile(null as File?, "logs")
        includeDir.mkdirs()
        val appContext = AppContextProvider.getContext()
        // The directory from ViewUtils is preferred and the files-dir path is the fallback; takeIf
        // turns a non-existent root into null, which later marks the manifest's logRootExists as
        // false. resolveFilesDir can throw here.
        val aigcLogRoot = (ViewUtils.getDirectory(appContext, "aigc_logs")
            ?: LocalFile(resolveFilesDir(appContext), "aigc_logs"))
            .takeIf { it.exists() }
        // When the root is missing, its expected path is computed again only so the missing record
        // can name it.
        if (aigcLogRoot == null) {
            val missingRootContext = AppContextProvider.getContext()
            logsMissing.put(
                JSONObject().apply {
                    put("path", (ViewUtils.getDirectory(missingRootContext, "aigc_logs") ?: LocalFile(resolveFilesDir(missingRootContext), "aigc_logs")).absolutePath)
                    put("reason", "aigc_log_root_missing")
                }
            )
        } else {
            val generalLog = LocalFile(aigcLogRoot, "aigc_general_logs.txt")
            val copiedGeneralLog = LocalFile(includeDir, "aigc_general_logs.txt")
            copyLogOnce(
                generalLog,
                copiedGeneralLog,
                "aigc_general_log",
                seenLogSources,
                logsCopied,
                logsMissing,
                recordMissing = true
            )

            // Order matters here: the exact task log and the parent log are copied first, so if
            // either is among the five newest files the recent-log pass finds it in seen and does
            // not copy it again.
            val taskLogRoot = LocalFile(aigcLogRoot, "task_logs")
            if (taskLogRoot.exists()) {
                val copiedTaskLogRoot = LocalFile(includeDir, "task_logs").also { it.mkdirs() }
                copyLogOnce(
                    LocalFile(taskLogRoot, "$taskId.log"),
                    LocalFile(copiedTaskLogRoot, "$taskId.log"),
                    "current_task_log",
                    seenLogSources,
                    logsCopied,
                    logsMissing,
                    recordMissing = true
                )
                // A blank parent id skips the parent log entirely, so no missing record is made
                // for it.
                if (parentTaskId.isNotBlank()) {
                    copyLogOnce(
                        LocalFile(taskLogRoot, "$parentTaskId.log"),
                        LocalFile(copiedTaskLogRoot, "$parentTaskId.log"),
                        "parent_task_log",
                        seenLogSources,
                        logsCopied,
                        logsMissing,
                        recordMissing = true
                    )
                }

                // Takes at most five .log files, newest first by modification time; recordMissing
                // is false because these files came from a directory listing.
                val recentTaskLogDir = LocalFile(includeDir, "recent_task_logs").also { it.mkdirs() }
                (taskLogRoot.listFiles() ?: emptyArray<File>())
                    .filter { it.isFile && FileNameHelper.getExtension(it) == "log" }
                    .sortedByDescending { it.lastModified() }
                    .take(5)
                    .forEach { file ->
                        copyLogOnce(
                            file,
                            LocalFile(recentTaskLogDir, file.name),
                            "recent_task_log_context",
                            seenLogSources,
                            logsCopied,
                            logsMissing,
                            recordMissing = false
                        )
                    }
            } else {
                logsMissing.put(
                    JSONObject().apply {
                        put("path", taskLogRoot.absolutePath)
                        put("reason", "task_log_dir_missing")
                    }
                )
            }
        }

        val chatEditorContext = AppContextProvider.getContext()
        val chatEditorLogImportDir = LocalFile(includeDir, "ai_chateditor_logs").also { it.mkdirs() }
        // Null candidates are dropped and roots with the same absolute path are merged. The index
        // in the target name keeps two roots that share a folder name apart, e.g.
        // "ai_chateditor_logs_0/ai_chateditor.log" and "ai_chateditor_logs_1/ai_chateditor.log". A
        // missing log is recorded only for the first root.
        val chatEditorLogRoots = listOf(
            ViewUtils.getDirectory(chatEditorContext, "ai_chateditor_logs"),
            LocalFile(resolveFilesDir(chatEditorContext), "ai_chateditor_logs")
        ).filterNotNull().distinctBy { it.absolutePath }
        chatEditorLogRoots.forEachIndexed { index, chatEditorLogRoot ->
            val chatEditorLog = LocalFile(chatEditorLogRoot, "ai_chateditor.log")
            val copiedChatEditorLog = LocalFile(
                chatEditorLogImportDir,
                "${chatEditorLogRoot.name}_$index/ai_chateditor.log"
            )
            copyLogOnce(
                chatEditorLog,
                copiedChatEditorLog,
                "ai_chat_editor_local_log",
                seenLogSources,
                logsCopied,
                logsMissing,
                recordMissing = index == 0
            )
        }

        val dumpSource = LocalFile(
            ViewUtils.getRootDir(chatEditorContext),
            "aichateditor_features_dump"
        )
        // The dump is copied with copyPath, which does not touch the seen set, and it is logged
        // straight into the copied list.
        if (dumpSource.exists()) {
            copyPath(dumpSource, LocalFile(includeDir, "aichateditor_features_dump"))
            logsCopied.put(JSONObject().apply {
                put("path", dumpSource.absolutePath)
                put("target", LocalFile(includeDir, "aichateditor_features_dump").absolutePath)
                put("reason", "ai_chat_editor_feature_dump")
                put("size", dumpSource.length())
                put("lastModified", dumpSource.lastModified())
            })
        } else {
            logsMissing.put(JSONObject().apply {
                put("path", dumpSource.absolutePath)
                put("reason", "ai_chat_editor_feature_dump_missing")
            })
        }

        // The logs manifest lists every copied and missing entry collected above; logRoot is an
        // empty string when the root was not found.
        val logsManifest = LocalFile(null as File?, "logs_manifest.json")
        val logsManifestJson = JSONObject()
        logsManifestJson.put("generatedAt", System.currentTimeMillis())
        logsManifestJson.put("logRoot", aigcLogRoot?.absolutePath ?: "")
        logsManifestJson.put("logRootExists", aigcLogRoot != null)
        logsManifestJson.put("taskId", taskId)
        logsManifestJson.put("parentTaskId", parentTaskId)
        logsManifestJson.put("copied", logsCopied)
        logsManifestJson.put("missing", logsMissing)
        logsManifestJson.put("note", "General log, exact task logs, recent task logs, and AI Chat Editor local logs are included for crash/resource/editModel correlation.")
        writeTextFile(logsManifest, ViewUtils.prettyJson(2, logsManifestJson))

        val templateCacheDir = ServiceLocator.getInstance().getServices().pathService
            .getDirectory(PathScope.AUTOCUT_TEMPLATE, CacheDir2.TEMPLATE_CACHE.dirName, true)
        // Goes on only when the cache directory exists or can be created; an empty directory skips
        // making the template_cache folder.
        if (templateCacheDir.exists() || templateCacheDir.mkdirs()) {
            val templateFiles = templateCacheDir.listFiles() ?: emptyArray<File>()
            if (templateFiles.isNotEmpty()) {
                val templateDir = LocalFile(null as File?, "template_cache").also { it.mkdirs() }
                val templateCopies = ArrayList<File>()
                // Selecting template files always ends in a NullPointerException.
                if (templateFiles.isNotEmpty()) {
                    templateFiles[0].name
                    throw NullPointerException()
                }
                templateCopies.forEach { f ->
                    copyPath(f, LocalFile(templateDir, f.name))
                }
            }
        }

        // Null error fields become 0 and an empty string, and hasNleModelJson mirrors whether
        // model text was non-blank.
        val resultFile = LocalFile(null as File?, "result.json")
        val resultJson = JSONObject()
        resultJson.put("status", status)
        resultJson.put("errorCode", errorCode ?: 0)
        resultJson.put("errorMsg", errorMsg ?: "")
        resultJson.put("hasNleModelJson", !modelJson.isNullOrBlank())
        resultJson.put("finishedAt", System.currentTimeMillis())
        writeTextFile(resultFile, ViewUtils.prettyJson(2, resultJson))
        // This path always ends in a NullPointerException.
        throw NullPointerException()
    }

    fun logResourceUse(
        sink: ResourceEventSink2?,
        slotUuid: String?,
        segmentUuid: String?,
        slotIndex: Int,
        originalResourceId: String?,
        matchedMediaId: String?,
        localPath: String?,
        isVideo: Boolean?,
        status: String?
    ) {
        // A null sink skips all work, including the file-existence check.
        if (sink == null) return
        val resolved = localPath ?: ""
        // Only absolute paths are checked on disk; a null path becomes an empty string, which
        // reports false for both existence and draft-path tests.
        val exists = resolved.startsWith("/") && LocalFile(resolved).exists()
        val event = JSONObject()
        event.put("ts", System.currentTimeMillis())
        event.put("slotUuid", slotUuid ?: "")
        event.put("segmentUuid", segmentUuid ?: "")
        event.put("slotIndex", slotIndex)
        event.put("originalResourceId", originalResourceId ?: "")
        event.put("matchedMediaId", matchedMediaId ?: "")
        event.put("localPath", resolved)
        // isVideo is left out of the event when unknown, rather than written as false.
        if (isVideo != null) {
            event.put("isVideo", isVideo)
        }
        event.put("fileExists", exists)
        event.put("isStandardDraftPath", isDraftPath(resolved))
        // Putting a null status removes the key, so the event then carries no status field.
        event.put("status", status)
        // This path always ends in a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Appends one line to the same events file that exportDiagnostics writes parse events to;
     * message, error code and progress are added only when non-null, and a null sink writes
     * nothing.
     */
    fun logDownloadEvent(sink: ResourceEventSink2?, stage: String, status: String, message: String?, errorCode: Int?, progress: Int?) {
        if (sink == null) return
        val file = LocalFile(null as File?, "resource_download_events.jsonl")
        val event = JSONObject()
        event.put("ts", System.currentTimeMillis())
        event.put("stage", stage)
        event.put("status", status)
        message?.let { event.put("message", it) }
        errorCode?.let { event.put("errorCode", it) }
        progress?.let { event.put("progress", it) }
        appendJsonLine(event, file)
    }
}
