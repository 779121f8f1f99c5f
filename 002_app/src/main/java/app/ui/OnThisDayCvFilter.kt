/*
 * Runs a list of media models through a vision scan service and returns the survivors, along with
 * per-stage records, per-asset analysis results, scene label sets and effect scores. filterMedia
 * gets the service and initializes and prepares it if needed. It reads cached scan results, scans
 * only the assets whose tags are incomplete, and then queries all results again. The tag lists
 * then pass through a porn stage, a rule-based label stage, an optional after-effect stage and an
 * optional similarity stage, and each stage's output is the next stage's input. similarityFilter
 * groups candidates by capture time and calls filterSimilarity per burst and then globally, while
 * logSimilarityPass only logs. Any early failure returns the input unchanged with a status string.
 */
package app.ui

import com.bytedance.ilasdk.api.MaterialScanService
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tools.AVApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 往年今日存量素材的 CV 过滤器，按顺序剔除：
 *  1. porn（TT_PORN_CLASSIFIER 命中）
 *  2. c1500（ExcludeRules 中任一规则命中）
 *  3. after_effect（特效 tag 的清晰度 / vida 不达标，受开关控制）
 *  4. similarity（相似组只保留幸存者，受开关控制）
 *
 * SPI 不可用 / SDK 未就绪 / 扫描失败 / 无扫描结果时不剔除任何素材，原样返回输入并带上对应状态。
 */
object OnThisDayCvFilter {

    /**
     * 时间戳优先级：拍摄时间(dateTaken) > 修改时间(modify) > 入库时间(date)。
     */
    fun MediaModel.captureTime(): Long = when {
        // A value of 0 or less falls through to the next field; e.g. dateTaken=0 and modify=1500
        // give 1500, and when both are 0 the date field is returned as it is.
        dateTaken > 0L -> dateTaken
        modify > 0L -> modify
        else -> date
    }

    /**
     * 特效分 per-asset = 该 asset 打了 [FilterTag.TT_AFTER_EFFECT] 的 tag 中 score 的最大值（截断到 [0,1]）。
     * id 为空、重复或没有特效 tag 的 asset 不入 map。
     */
    fun List<MediaModel>.afterEffectScores(tagsOf: (MediaModel) -> List<MediaTags>): Map<String, Float> {
        if (isEmpty()) return emptyMap()
        val result = HashMap<String, Float>(size)
        for (m in this) {
            val id = m.id.orEmpty()
            // The first model with a given id wins, and later duplicates are skipped even when
            // they carry different tags.
            if (id.isEmpty() || result.containsKey(id)) continue
            val ae = tagsOf(m).filter { FilterTag.TT_AFTER_EFFECT in it.filterTags }
            if (ae.isEmpty()) continue
            // Each score is clamped before taking the max, so AE scores 1.3 and 0.4 give 1.0.
            result[id] = ae.maxOf { it.score.coerceIn(0f, 1f) }
        }
        return result
    }

    /**
     * 相似度剔除：
     * 只处理带 [FilterTag.TT_SIM] 的候选，按拍摄时间排序后，相邻间隔在 [0, 300ms) 内的归为同一段：
     * 段内 ≥2 张 → burst 簇，<2 张 → nonBurst。
     * burst 簇逐簇调 [filterSimilarity]（阈值 0.6），其幸存者与 nonBurst 合并后再整体调一次（阈值 0.8）。
     * 候选中未出现在最终幸存者里的素材被剔除。
     */
    fun similarityFilter(
        ms: MaterialScanService,
        order: List<MediaModel>,
        mainTagOf: (MediaModel) -> MediaTags?
    ): List<MediaModel> {
        // Only the main (first) tag of each model is checked for TT_SIM, so the flag on a later
        // tag does not make the model a candidate.
        val simCandidates = order.filter { mainTagOf(it)?.filterTags.orEmpty().contains(FilterTag.TT_SIM) }
        // With zero or one candidate nothing can be paired, so the untouched order list is
        // returned.
        if (simCandidates.size < 2) return simCandidates.let { order }

        // 按拍摄时间排序后按相邻间隔切段
        val (burstGroups, nonBurst) = if (simCandidates.size < 2) {
            Pair(emptyList<List<MediaModel>>(), simCandidates)
        } else {
            // Sorting ascending lets each gap measure closeness in time; e.g. times 1000, 1100,
            // 1250, 2000 give gaps 100, 150, 750, so the first three form one burst and 2000
            // becomes a single.
            val candidates = simCandidates.sortedBy { it.captureTime() }
            val groups = ArrayList<List<MediaModel>>()
            val singles = ArrayList<MediaModel>()
            var current = mutableListOf(candidates.first())
            for (i in 1 until candidates.size) {
                val prev = (ListProtector.get(candidates, i - 1) as MediaModel).captureTime()
                val gap = (ListProtector.get(candidates, i) as MediaModel).captureTime() - prev
                if (0L <= gap && gap < 300L) {
                    current.add(ListProtector.get(candidates, i) as MediaModel)
                } else {
                    // A run ends when the gap is not in [0, 300). A run of one goes to singles, so
                    // the per-burst pass only sees real clusters.
                    if (current.size >= 2) groups.add(current) else singles.addAll(current)
                    current = mutableListOf(ListProtector.get(candidates, i) as MediaModel)
                }
            }
            // The loop never closes the last run, so it is flushed here with the same size rule.
            if (current.size >= 2) groups.add(current) else singles.addAll(current)
            Pair(groups, singles)
        }

        // 日志里按 id 描述素材；找不到时只输出 id
        val describe: (String) -> String = { id ->
            val m = simCandidates.firstOrNull { it.id == id }
            if (m == null) id
            else "$id ${MediaTagWriter.describeMedia(m)} tags=${MediaTagWriter.describeTags(mainTagOf(m))}"
        }

        OnThisDayLog.i(
            LogModule.ON_THIS_DAY,
            "OnThisDayCvFilter similarity start candidates=${simCandidates.size} " +
                "burstGroups=${burstGroups.size} nonBurst=${nonBurst.size} " +
                "burstTh=0.6 globalTh=0.8"
        )

        // Insertion order is kept, and an id that is both a burst survivor and a non-burst entry
        // appears once.
        val keepIds = LinkedHashSet<String>()
        burstGroups.forEachIndexed { idx, group ->
            val ids = group.mapNotNull { it.id }
            // Each burst is deduplicated on its own at 0.6 before the global pass at 0.8, so a
            // frame removed here never reaches the global pass.
            val kept = filterSimilarity(ms, ids, 0.6f)
            logSimilarityPass("burst#$idx", ids, kept, 0.6f, describe)
            keepIds += kept
        }
        val nonBurstIds = nonBurst.mapNotNull { it.id }
        keepIds += nonBurstIds
        val gKept = filterSimilarity(ms, keepIds.toList(), 0.8f)
        logSimilarityPass("global", keepIds.toList(), gKept, 0.8f, describe)
        // A model is dropped only when it was a candidate and missed the global survivors;
        // non-candidates keep their place in order.
        val candIds = simCandidates.mapNotNull { it.id }.toSet()
        return order.filter { m ->
            val id = m.id.orEmpty()
            if (id in candIds && id !in gKept) {
                MediaTagWriter.recordDrop(m, "similarity", mainTagOf(m))
                false
            } else true
        }
    }

    /**
     * 调 SDK 做相似度去重，返回保留的 id；SDK 抛异常时记录错误并保留全部 id。
     */
    fun filterSimilarity(ms: MaterialScanService, ids: List<String>, threshold: Float): Set<String> {
        // Any exception thrown by the service call or the conversion becomes a failed result.
        val result = runCatching { ms.filterSimilarAssets(ids, threshold).toSet() }
        result.exceptionOrNull()?.let { e ->
            OnThisDayLog.e(LogModule.ON_THIS_DAY, "OnThisDayCvFilter filterSimilarity error", e)
        }
        val fallback = ids.toSet()
        // On failure every input id counts as kept, so the caller drops nothing from that pass.
        return result.getOrDefault(fallback)
    }

    /**
     * 逐组记录"保留 id / 删除 id"。SDK 输出只有幸存者、无逐对 score，
     * 所以 kept=保留 id、dropped=该组里不在 kept 的 id。组内少于 2 张时不打。
     */
    fun logSimilarityPass(
        stage: String,
        groupIds: List<String>,
        kept: Set<String>,
        th: Float,
        describe: (String) -> String
    ) {
        // A group of zero or one id cannot contain duplicates, so it is not logged.
        if (groupIds.size < 2) return
        // Dropped ids are taken from the group's own ids; e.g. group [a, b, c] with kept {a} logs
        // dropped [b, c].
        val dropped = groupIds.filterNot { it in kept }
        val keptStr = kept.joinToString { describe(it) }
        val dropStr = dropped.joinToString { describe(it) }
        OnThisDayLog.i(
            LogModule.ON_THIS_DAY,
            "OnThisDayCvFilter similarity pass=$stage th=$th in=${groupIds.size} " +
                "keep=${kept.size} drop=${dropped.size}" +
                " | kept=[$keptStr] dropped=[$dropStr] " +
                "(pairSimScore unavailable from SDK; survivor = max vida/ae in cluster)"
        )
    }

    /**
     * 过滤入口：取 MaterialScanService → 未初始化则 initialize + prepare → 查已有扫描结果，
     * 缺 tag 的素材再 scanAssets → queryScanResult → 依次走 porn / c1500 / after_effect / similarity。
     */
    suspend fun filterMedia(
        input: List<MediaModel>,
        isDislikeActive: Boolean
    ): FilterResult {
        // Without the service no stage can run, so the input goes back unchanged with spi_missing.
        val ms = pluggableSpi(MaterialScanService::class.java)
        if (ms == null) {
            OnThisDayLog.i(LogModule.ON_THIS_DAY, "OnThisDayCvFilter MaterialScanService SPI unavailable")
            return FilterResult(input, "spi_missing", null)
        }
        // inner is true at once for an initialized service; otherwise initialize followed by
        // prepare decides it.
        val inner = if (ms.isInitialized()) true
        else {
            val ctx = AppContextProvider.getContext()
            runCatching {
                val cfg = SdkInitConfig(
                    AppContextProvider.appId.toString(),
                    AppContextProvider.appName,
                    AppContextProvider.getDeviceId(),
                    AppContextProvider.secDeviceId,
                    "phone",
                    "Android",
                    ctx.modelResourceDir().absolutePath,
                    0,
                    true,
                    true,
                    pluggableSpi(AVApi::class.java)?.getToolConfig()
                )
                // The returned int code becomes the onSuccess input, and a thrown exception goes
                // to onFailure and yields false.
                ms.initialize(ctx, cfg)
            }.fold(
                onSuccess = { code ->
                    if (code != 0) {
                        OnThisDayLog.i(LogModule.ON_THIS_DAY, "OnThisDayCvFilter sdk init failed, code=$code")
                        false
                    } else {
                        // prepare takes a success callback and then a failure callback, and the
                        // isActive check keeps a late second callback from resuming the
                        // continuation twice.
                        suspendCancellableCoroutine<Boolean> { cont ->
                            ms.prepare(
                                { if (cont.isActive) cont.resume(true) },
                                { if (cont.isActive) cont.resume(false) }
                            )
                        }
                    }
                },
                onFailure = { e ->
                    OnThisDayLog.e(LogModule.ON_THIS_DAY, "OnThisDayCvFilter sdk initialize threw", e)
                    false
                }
            )
        }
        // A failed initialize or prepare returns the input unchanged with sdk_not_ready.
        if (!inner) return FilterResult(input, "sdk_not_ready", null)

        // Each ScanAsset uses the model id, or an empty string for null, so later lookups by
        // model.id.orEmpty() hit the same key.
        val assets = input.map { model ->
            val raw = model.getFilePath().orEmpty()
            // 1) 去掉 file:// 前缀
            val localPath = raw.removePrefix("file://")
            // 2) content:// 不是本地路径，尝试解析成真实文件路径；解析失败则保留原值
            val path = if (localPath.startsWith("content://")) {
                runCatching {
                    ContentUriResolver.getFilePath(
                        AppContextProvider.getContext(), UriProtector.parse(localPath)
                    )
                }.getOrNull() ?: localPath
            } else localPath
            // A model is scanned as video when either the MIME type or isVideo says so, and as an
            // image otherwise.
            val kind = if (model.mimeType?.startsWith("video/") == true || model.isVideo())
                MediaKind.VIDEO else MediaKind.IMAGE
            // duration 限制为非负
            val dur = if (model.duration < 0L) 0L else model.duration
            ScanAsset(
                id = model.id.orEmpty(),
                filePath = path,
                kind = kind,
                width = model.width,
                height = model.height,
                durationMs = dur
            )
        }
        val assetIds = assets.map { it.id }

        // NODE_HUB_C1500 and TT_PORN_CLASSIFIER are always required, so the set is never empty and
        // an asset with no cached tags always needs a scan.
        val requiredTags: Set<FilterTag> = buildSet {
            add(FilterTag.NODE_HUB_C1500)          // c1500 场景标签，供排除规则使用
            add(FilterTag.TT_PORN_CLASSIFIER)
            // 调用方要求时强制启用特效检测，否则读开关
            if (isDislikeActive || SettingsManager2.getInstance().getBoolean(31744, "on_this_day_support_after_effect_filter", true, true)) add(FilterTag.TT_AFTER_EFFECT)
            // TT_SIM is requested only when the similarity setting is on, and similarityFilter
            // considers only models whose main tag carries it.
            if (SettingsManager2.getInstance().getBoolean(31744, "on_this_day_support_similarity_filter", true, true)) add(FilterTag.TT_SIM)
        }
        // A failed pre-query yields an empty map, which sends every asset to scanning.
        val preHit = runCatching { ms.queryScanResult(assetIds) }
            .onFailure { e -> OnThisDayLog.e(LogModule.ON_THIS_DAY, "OnThisDayCvFilter preQuery error", e) }
            .getOrNull() ?: emptyMap()
        // 缺少所需 tag，或视频的特效 tag 覆盖的采样时间点过少 → 仍要扫
        val aeEnabled = FilterTag.TT_AFTER_EFFECT in requiredTags
        val missed = assets.filter { asset ->
            val existTags = preHit[asset.id].orEmpty().flatMap { it.filterTags }.toSet()
            // An asset is rescanned when the union of its cached tags' filterTags lacks any
            // required tag.
            val needScan = existTags.containsAll(requiredTags).not() || run {
                // The extra coverage check applies only to videos and only when AE is requested.
                if (!aeEnabled || asset.kind != MediaKind.VIDEO) return@run false
                val pts = TimestampRepository.sampleTimestamps(asset.durationMs)
                if (pts.isEmpty()) return@run false
                val fxCount = preHit[asset.id].orEmpty()
                    .filter { FilterTag.TT_AFTER_EFFECT in it.filterTags }
                    .map { it.timestampMs }.toSet().size
                // At least min(2, sample count) distinct AE timestamps are needed; e.g. 5 sample
                // points with AE tags at one timestamp gives 1 < 2 and triggers a rescan, while a
                // single sample point needs only one.
                fxCount < minOf(2, pts.size)
            }
            needScan
        }
        OnThisDayLog.i(
            LogModule.ON_THIS_DAY,
            "OnThisDayCvFilter partition: total=${assets.size}, cached=${assets.size - missed.size}, needsScan=${missed.size}"
        )
        // When everything is cached the scan is skipped and counts as success.
        val scanOk = if (missed.isEmpty()) true
        else suspendCancellableCoroutine<Boolean> { cont ->
            val ready = ms.isScanReady()
            // When scanning is not ready the coroutine resumes with false, which leads to
            // scan_failed.
            if (!ready) {
                OnThisDayLog.i(LogModule.ON_THIS_DAY, "OnThisDayCvFilter scan not ready, skip scanAssets")
                if (cont.isActive) cont.resume(false)
                return@suspendCancellableCoroutine
            }
            // The full requiredTags list is requested even for assets that lack only some tags,
            // and TimestampRepository is the same object used for the coverage check above.
            val cfg = ScanConfig(requiredTags.toList(), ScanPriority2.HIGH, true, true, false, true, TimestampRepository)
            // The completion callback resumes with the service's success flag. A synchronous throw
            // resumes with false and returns before the cancellation handler is set.
            val handle = try {
                ms.scanAssets(missed, cfg, null) { success ->
                    if (cont.isActive) cont.resume(success)
                }
            } catch (e: Throwable) {
                OnThisDayLog.e(LogModule.ON_THIS_DAY, "OnThisDayCvFilter scanAssets threw", e)
                if (cont.isActive) cont.resume(false)
                return@suspendCancellableCoroutine
            }

            // Cancelling the waiting coroutine cancels the running scan through its handle.
            cont.invokeOnCancellation {
                ms.cancelScan(handle)
            }
        }
        // A failed or skipped scan returns the input unchanged with scan_failed.
        if (!scanOk) return FilterResult(input, "scan_failed", null)

        // The query covers every asset id, not only the scanned ones, so cached and fresh results
        // are read together.
        val scanResults = runCatching { ms.queryScanResult(assetIds) }
            .onFailure { e -> OnThisDayLog.e(LogModule.ON_THIS_DAY, "OnThisDayCvFilter queryScanResult error", e) }
            .getOrNull() ?: emptyMap()

        // An empty map means no asset has tags, so the input is returned unchanged.
        if (scanResults.isEmpty()) {
            return FilterResult(input, "no_scan_result", null)
        }

        // A model with a null or unknown id gets an empty list, and every stage below keeps such
        // models.
        val tagOf: (MediaModel) -> List<MediaTags> = { model ->
            scanResults[model.id.orEmpty()].orEmpty()
        }
        // The first tag in the service's list serves as the main tag for similarity, logging and
        // drop records.
        val mainTagOf: (MediaModel) -> MediaTags? = { model -> tagOf(model).firstOrNull() }

        // ========= assetId -> AssetAnalysisResult 缓存 =========
        val assetAnalysisMap: Map<String, AssetAnalysisResult> = if (input.isEmpty()) {
            emptyMap()
        } else {
            val map = HashMap<String, AssetAnalysisResult>(input.size)

            input.forEach { assetModel ->
                val assetId = assetModel.id.orEmpty()
                if (assetId.isEmpty()) return@forEach
                // The first model per id wins.
                if (map.containsKey(assetId)) return@forEach

                val tags = tagOf(assetModel)
                // Assets without tags get no entry.
                if (tags.isEmpty()) return@forEach

                // ---- 取 Vida/AE，没有特效 tag 时退回全部 tag ----
                val vidaAeItemsSorted = tags
                    .sortedByDescending { it.timestampMs }

                // When no tag carries TT_AFTER_EFFECT, all tags stand in, so the per-frame series
                // below is never empty for an asset that reaches this point.
                val vidaAeItems = vidaAeItemsSorted
                    .filter { item -> FilterTag.TT_AFTER_EFFECT in item.filterTags }
                    .ifEmpty { vidaAeItemsSorted }

                // ---- vida/ae scores ----
                val vidaAeScores = vidaAeItems
                    .map { it.sharpness.coerceIn(0f, 1f) }

                // These timestamps follow the same newest-first order as vidaAeScores, so index i
                // in both lists refers to the same item.
                val orderedTimestamps = vidaAeItems
                    .map { it.timestampMs }

                // ---- 构造 SceneTag ----
                // 1. 时序清晰度 tag
                val sharpnessTags = vidaAeItems.mapIndexed { index, item ->
                    SceneTag(
                        category = TagCategory.SCENE,
                        name = "sharpness_f${index}_${item.timestampMs}ms",
                        labelId = 0,
                        confidence = item.sharpness.coerceIn(0f, 1f)
                    )
                }

                // 2. 静态 tags：同一 key（labelId，为空时用 name）只保留置信度最高的
                val staticLabels = if (vidaAeItemsSorted.isEmpty()) {
                    emptyList()
                } else {
                    val byKey = LinkedHashMap<String, SceneLabel>()
                    for (item in vidaAeItemsSorted) {
                        for (label in item.labels) {
                            // A label with an empty labelId is keyed by its name.
                            val key = label.labelId.ifEmpty { label.name }
                            val existing = byKey[key]
                            // Only a strictly higher confidence replaces an entry, so on a tie the
                            // label seen first, from the newest item, stays.
                            if (existing != null && !(label.confidence > existing.confidence)) continue
                            byKey[key] = label
                        }
                    }
                    byKey.values.toList()
                }
                val staticTags = staticLabels.map { score ->
                    val name = score.name.lowercase()

                    // Matching is by substring and the first matching branch wins, so
                    // "indoor_dancing" becomes SCENE rather than ACTION, and unmatched names also
                    // fall to SCENE.
                    val category = when {
                        name.contains("outdoor") ||
                                name.contains("indoor") ||
                                name.contains("beach") -> TagCategory.SCENE

                        name.contains("person") ||
                                name.contains("car") ||
                                name.contains("animal") -> TagCategory.OBJECT

                        name.contains("running") ||
                                name.contains("dancing") ||
                                name.contains("eating") -> TagCategory.ACTION

                        name.contains("happy") ||
                                name.contains("sad") ||
                                name.contains("excited") -> TagCategory.EMOTION

                        name.contains("sunny") ||
                                name.contains("rainy") ||
                                name.contains("cloudy") -> TagCategory.WEATHER

                        name.contains("morning") ||
                                name.contains("noon") ||
                                name.contains("evening") ||
                                name.contains("night") -> TagCategory.TIME_OF_DAY

                        else -> TagCategory.SCENE
                    }

                    SceneTag(
                        category = category,
                        name = score.name,
                        labelId = score.labelId.toIntOrNull() ?: 0,
                        confidence = score.confidence
                    )
                }

                val sceneTags = staticTags + sharpnessTags

                // Each asset gets its own timestamp, taken while the map is built.
                val analyzedAt = System.currentTimeMillis()

                // ---- totalScore ----
                val totalScore = vidaAeItems
                    .maxOfOrNull { it.score.coerceIn(0f, 1f) }
                    ?: 0f

                // ---- sharpnessScore ----
                val sharpnessScore = vidaAeScores.maxOrNull() ?: 0f

                // hasPorn looks at every tag of the asset, not only the AE ones.
                val hasPorn = vidaAeItemsSorted.any { it.isPorn }

                // ---- 写入 ----
                map[assetId] = AssetAnalysisResult(
                    assetId,
                    analyzedAt,
                    sceneTags,
                    totalScore,
                    0.5f,
                    sharpnessScore,
                    hasPorn,
                    vidaAeScores,
                    orderedTimestamps
                )
            }

            map
        }

        // ── 分级剔除：每级 out 即下一级 in：porn → c1500 → after_effect → similarity ──

        val stages = ArrayList<FilterStage>()

        // ── porn ──────────────────────────────────────
        // 删任一 tag 命中 porn 的素材；无 tag 的素材保留
        val postPorn = input.filter { m ->
            val tags = tagOf(m)
            if (tags.isEmpty()) true
            else {
                val hit = tags.any { it.isPorn }
                if (hit) { MediaTagWriter.recordDrop(m, "porn", tags.firstOrNull()); false } else true
            }
        }
        // Each record gets the stage's input list, its output list and the analysis map.
        stages += FilterStageRecord.create("porn", input, postPorn, assetAnalysisMap)

        // ── c1500 ─────────────────────────────────────
        // 删在 ExcludeRules 任一规则命中的素材（规则为空 = 不剔除）：
        // include 全部出现在该 tag 的正整数 labelId 中，且 exclude 一个都没出现
        val rules = ExcludeRules.rules
        // A tag hits when some rule's include ids are all among the tag's positive numeric label
        // ids and none of its exclude ids are; e.g. include [3, 7] and exclude [9] against labels
        // 3, 7, 12 hits and drops the model.
        val postC1500 = postPorn.filter { m ->
            val tags = tagOf(m)
            if (tags.isEmpty()) true
            else {
                val hitTag = tags.find { tag ->
                    if (rules.isEmpty()) return@find false
                    val sceneIds = tag.labels.mapNotNull { it.labelId.toIntOrNull() }.filter { it > 0 }.toSet()
                    // A tag with no positive numeric label id cannot match any rule.
                    if (sceneIds.isEmpty()) return@find false
                    rules.any { rule ->
                        val include = rule["include"]
                        // A rule without include ids never hits, even when it has exclude ids.
                        if (include.isNullOrEmpty()) false
                        else if (!include.all { it in sceneIds }) false
                        else (rule["exclude"] ?: emptyList()).any { it in sceneIds }.not()
                    }
                }
                // The drop record names the first matching tag.
                if (hitTag != null) { MediaTagWriter.recordDrop(m, "c1500", hitTag); false } else true
            }
        }
        stages += FilterStageRecord.create("c1500", postPorn, postC1500, assetAnalysisMap)

        // ── after_effect ──────────────────────────────
        // 视频：所有特效 tag 都 sharpness<0.3 或 vida<0 → 删；图片只看第一个特效 tag。
        // 没有特效 tag 的素材保留。
        val afterEffectEnabled = SettingsManager2.getInstance()
            .getBoolean(31744, "on_this_day_support_after_effect_filter", true, true)
        // This stage reads only the setting: isDislikeActive changes which tags are scanned but
        // not whether this stage runs.
        var postAE = postC1500
        if (afterEffectEnabled) {
            postAE = postC1500.filter { m ->
                val tags = tagOf(m).filter { FilterTag.TT_AFTER_EFFECT in it.filterTags }
                if (tags.isEmpty()) true
                else {
                    // E.g. a video with AE tags at sharpness 0.25 and 0.4, both with vida 0.1, is
                    // kept because the second tag passes.
                    val hasSharp = if (m.mimeType?.startsWith("video/") == true || m.isVideo()) {
                        tags.any { it.sharpness >= 0.3f && it.vidaScore >= 0f }
                    } else tags.first().let { it.sharpness >= 0.3f && it.vidaScore >= 0f }
                    // The drop reason lists every AE tag's sharpness to two decimals.
                    if (!hasSharp) { MediaTagWriter.recordDrop(m, "after_effect all_below sharpness=[${tags.joinToString(",") { "%.2f".format(it.sharpness) }}] min=0.3", tags.firstOrNull()); false } else true
                }
            }
            // This record is added only when the stage runs, so stages holds two to four entries.
            stages += FilterStageRecord.create("after_effect", postC1500, postAE, assetAnalysisMap)
        }

        // ── similarity ────────────────────────────────
        val withinSimularity: List<MediaModel>
        if (SettingsManager2.getInstance().getBoolean(31744, "on_this_day_support_similarity_filter", true, true)) {
            // Similarity receives the AE stage's output, or the c1500 output when AE is off.
            withinSimularity = similarityFilter(ms, postAE, mainTagOf)
            stages += FilterStageRecord.create("similarity", postAE, withinSimularity, assetAnalysisMap)
        } else {
            withinSimularity = postAE
        }

        // 逐张记录留存 id + 标签
        withinSimularity.forEach { m ->
            val tags = mainTagOf(m)
            // One log line is written per surviving model.
            OnThisDayLog.i(
                LogModule.ON_THIS_DAY,
                "OnThisDayCvFilter keep id=${m.id} ${MediaTagWriter.describeMedia(m)} tags=${MediaTagWriter.describeTags(tags)}"
            )
        }

        // 每个留存素材的场景标签集：所有 tag 的 labelId 中能解析成正整数的部分。
        // id 为空、重复或没有此类标签的素材不入 map。
        val sceneTagsByAssetId = if (withinSimularity.isEmpty()) emptyMap()
        else HashMap<String, Set<Int>>(withinSimularity.size).also { map ->
            withinSimularity.forEach { m ->
                val id = m.id.orEmpty()
                if (id.isEmpty() || map.containsKey(id)) return@forEach
                val sceneIds = tagOf(m)
                    .flatMap { it.labels }
                    .mapNotNull { it.labelId.toIntOrNull() }
                    .filter { it > 0 }
                    .toSet()
                // A model without any positive numeric label id is left out.
                if (sceneIds.isNotEmpty()) map[id] = sceneIds
            }
        }

        // 特效分：只对最终留存的素材计算（per-asset，取 AE tag score 最大值）。
        val aeScores = withinSimularity.afterEffectScores(tagOf)
        // elapsedMs is set to 0 here, and escapes holds the stage records' string forms joined by
        // commas.
        return FilterResult(
            afterCleanup = withinSimularity, status = "success",
            elapsedMs = 0L,
            escapes = stages.joinToString(",") { it.toString() },
            stages = stages,
            assetAnalysisMap = assetAnalysisMap,
            sceneTagsByAssetId = sceneTagsByAssetId,
            afterEffectScores = aeScores
        )
    }
}
