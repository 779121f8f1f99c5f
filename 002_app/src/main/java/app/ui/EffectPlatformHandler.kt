/*
 * Resolves "effect_platform" resource requests into local effect paths, either from cache or by
 * fetching through an EffectManager. A single request goes through downloadResource, which tries
 * getCacheFile first and then launches a coroutine on the IO scope for either an effect_id lookup
 * or a panel plus resource_id lookup. A batch goes through downloadResources, which groups URS
 * strings by app_name (and panel) and makes one fetchEffectList call per group. Results and error
 * codes reach the GateTarget callback keyed by the original URS, and
 * isWuzhuiResourceCacheOptEnabled turns on caching and request sharing.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class EffectPlatformHandler : BaseResourceHandler() {
    override val name: String = "WuZhuiDownloader LokiHandler"

    private val effectRepository: EditorConfig = EditorConfig.getInstance()

    /**
     * SupervisorJob keeps one failing download coroutine from cancelling the scope and the other
     * downloads launched on it.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )
    /**
     * Keyed by effectId, it holds the Deferred that concurrent fetchEffectAsync calls for the same
     * effect all await.
     */
    private val pendingFetches = ConcurrentHashMap<String, Deferred<Effect?>>()

    /**
     * 查询特效的本地缓存路径，ModelCache 先查，EPModel 缓存降级。
     */
    override fun getCacheFile(urs: String): String {
        // 没有开flag也先走缓存sdk吧
        if (!isWuzhuiResourceCacheOptEnabled()) {
            // With the flag off, the lookup is left entirely to the base handler.
            return super.getCacheFile(urs)
        }

        val resourceUri = ResourceUri(urs)
        // Any other type gives "", which callers treat as a cache miss.
        if (resourceUri.type != "effect_platform") return ""

        // A remembered path counts only while its file still exists on disk. Otherwise the lookup
        // falls through to the repository.
        downloadedCache[urs]?.let {
            if (LocalFile(it).exists()) return it
        }

        val (resourceId, panel, effectId) = parseRequest(resourceUri)
        // The lookup order is effect_id, then panel plus resource_id, then resource_id alone. For
        // example, resource_id=r1 with no panel and no effect_id uses getEffectByResourceId("r1"),
        // and a URS with none of the three returns "".
        val effect = when {
            effectId.isNotEmpty() -> effectRepository.getEffectById(effectId)
            resourceId.isNotEmpty() && panel.isNotEmpty() -> effectRepository.getEffectByPanelAndResource(
                panel,
                resourceId
            )
            resourceId.isNotEmpty() -> effectRepository.getEffectByResourceId(resourceId)
            else -> return ""
        } ?: return ""

        // Without a manager the downloaded state cannot be checked, so this counts as a miss.
        val em = getEffectManager() ?: return ""
        // EPModel 缓存：已下载且解压路径非空才算命中
        if (em.isEffectDownloaded(effect) && !effect.unzipPath.isNullOrEmpty()) {
            logDebug("getCacheFile EPModelCache hit: $urs -> ${effect.unzipPath}")
            return effect.unzipPath!!
        }

        return ""
    }

    /**
     * 把特效写入 EPModel 缓存，effectId 为空白时跳过。
     */
    fun invalidateEffect(effect: Effect?) {
        // The save needs a non-null effect, the flag on and a non-blank effectId, which becomes
        // the cache key. Any other case leaves the cache untouched.
        if (effect == null) return
        if (!isWuzhuiResourceCacheOptEnabled()) return
        val effectId = effect.effectId ?: return
        if (effectId.isBlank()) return
        effectRepository.cache.save(effect, effectId)
    }

    /**
     * 下载特效资源。
     * 解析 URS 中的 resource_id / panel / effect_id，通过 EPModel 下载并回调 unzipPath。
     * 支持的 URS 键：
     * - resource_id: 资源 ID
     * - panel: 面板
     * - effect_id: 特效 ID（resource_id 与 panel 都为空时使用）
     */
    override fun downloadResource(urs: String, callback: GateTarget) {
        logDebug("downloadResource: $urs")
        val resourceUri = ResourceUri(urs)

        // A wrong type stops here with -2001, and checkPlatform has already sent the callback.
        if (!checkPlatform(resourceUri, "effect_platform", callback, urs, -2001)) {
            return
        }

        val (resourceId, panel, effectId) = parseRequest(resourceUri)
        val em = getEffectManager()
        // -2003 is sent before any cache check, so a missing manager fails even when a cached file
        // exists.
        if (em == null) {
            callback.onError(urs, -2003, "effectManager not available")
            return
        }

        // 缓存命中
        var cachePath = ""
        // The cache is looked up only with the flag on, so the base handler's lookup that
        // getCacheFile would otherwise delegate to is skipped here.
        if (isWuzhuiResourceCacheOptEnabled()) {
            cachePath = getCacheFile(urs)
        }
        if (cachePath.isNotEmpty()) {
            logDebug("cache hit: $urs -> $cachePath")
            callback.onComplete(urs, cachePath)
            return
        }

        /* 解析参数。要么有 effect_id，要么有 panel（和resource_id）。
        *   - resource_id: 资源 ID
        *   - panel: 面板
        *   - effect_id: 特效 ID
        *   - app_name 决定下载策略:
            * - "TT": 先 TT 域名，失败回退 CC
            * - "CC": 先 CC 域名，失败回退 TT
        */
        // resource_id 与 panel 都为空时走 effect_id 路径，否则走 panel + resource_id 路径
        if (resourceId.isEmpty() && panel.isEmpty()) {
            // A URS with both effect_id and a panel therefore takes the panel path. With all three
            // keys empty, the request fails with -2002.
            if (effectId.isEmpty()) {
                logWarn("effectId is empty: $urs")
                callback.onError(urs, -2002, "effect_id is empty")
                return
            }
            // effect_id 路径
            scope.launch {
                fetchEffectIdDownload(urs, effectId, callback, em)
            }
            return
        }

        // Reached when panel or resource_id is non-empty. A URS with only resource_id=r1 fails
        // here with -2001.
        if (!checkParam(panel, "panel", callback, urs, -2001)) {
            return
        }

        val resourceIds = arrayListOf(resourceId)
        // panel + resource_id 路径（协程）
        scope.launch {
            fetchPanelDownload(urs, resourceId, panel, callback, em, resourceIds)
        }
    }

    /**
     * 批量下载（dataList）：用 fetchEffectList 批量预取 Effect 元数据。
     * 支持的 URS 键（同 downloadResource）：
     *   - effect_id    特效 ID
     *   - resource_id  资源 ID（无 effect_id 时与 panel 一起必填）
     *   - panel        面板名（无 effect_id 时与 resource_id 一起必填）
     * 按 app_name（及 panel）分组后，分别走对应的 fetchEffectList。
     */
    override fun downloadResources(ursList: List<String>, callback: GateTarget) {
        // With no manager, each URS gets -2003 only while the flag is on. With the flag off, the
        // batch returns without any callback.
        val em = getEffectManager() ?: run {
            if (isWuzhuiResourceCacheOptEnabled()) {
                ursList.forEach { urs ->
                    callback.onError(urs, -2003, "effectManager not available")
                }
            }
            return
        }

        val groupedEffectId = linkedMapOf<String, MutableList<String>>()  // app_name -> [urs]
        val groupedResourceId = linkedMapOf<String, MutableList<String>>()  // app_name****panel -> [urs]
        // 解析并按 app_name 分组
        ursList.forEach { urs ->
            val resourceUri = ResourceUri(urs)
            if (!checkPlatform(resourceUri, "effect_platform", callback, urs, -2001)) {
                if (isWuzhuiResourceCacheOptEnabled()) {
                    return@forEach
                }else{
                    // With the flag off, the first entry that fails the platform check ends the
                    // whole batch, so no group is fetched. With the flag on, only that entry is
                    // skipped.
                    return
                }

            }

            val (resourceId, panel, effectId, appName) = parseRequest(resourceUri)

            // effect_id takes precedence: such an entry is grouped by app_name alone even if it
            // also has panel and resource_id.
            if(effectId.isNotEmpty()){
                groupedEffectId.getOrPut(appName) { mutableListOf() }.add(urs)
                return@forEach
            }

            if (resourceId.isNotEmpty() && panel.isNotEmpty()) {
                // For example, app_name=CC with panel=p1 gives the key "CC****p1", which is later
                // split back into "CC" and "p1".
                val key = "$appName****$panel"
                groupedResourceId.getOrPut(key) { mutableListOf() }.add(urs)
            } else {
                // Entries of neither form get -2001 at once and join no group.
                callback.onError(urs, -2001, "urs needs effect_id or (panel + resource_id)")
            }
        }

        /*分组后按渠道调用：
        * - app_name 为空：按 TT 的参数查询，并包一层重试 listener；
        * - 其他 app_name：只按该 app_name 查询。
        */
        if (groupedEffectId.isNotEmpty()) {
            groupedEffectId.forEach { (appName, ursGroup) ->
                // effectId -> urs 映射，用于回调
                val idToUrs = linkedMapOf<Any, String>()
                // If two URS strings share an effect id, the later one overwrites the earlier
                // mapping, so callbacks for that id go to the later URS.
                val effectIds = ursGroup
                    .map { urs ->
                        val effectId = ResourceUri(urs).params["effect_id"] ?: ""
                        idToUrs[effectId] = urs
                        effectId
                    }

                val extraParams = linkedMapOf<String, String>()
                // A blank app_name is reported as "TT" and its listener is wrapped in a retry
                // listener. Any other app_name uses the base listener only.
                if (appName.isBlank()) {
                    ReportUtils.report("TT", extraParams)
                }else{
                    ReportUtils.report(appName, extraParams)
                }
                val baseListener = EffectListByIdsListener(ursGroup, idToUrs, callback, this)
                val listener: IFetchEffectListListener = if (appName.isBlank()) {
                    EffectListWithRetryListener(baseListener, this, em, effectIds)
                }else{
                    baseListener
                }
                // One query is made per app_name group and carries all of that group's effect ids.
                em.fetchEffectList(effectIds, true,extraParams, listener)
            }
        }

        if (groupedResourceId.isNotEmpty()) {
            groupedResourceId.forEach { (groupKey, ursGroup) ->
                // resourceId -> urs 映射，用于回调
                val idToUrs = linkedMapOf<Any, String>()
                val resourceIds = ursGroup
                    .map { urs ->
                        val resourceId = ResourceUri(urs).params["resource_id"] ?: ""
                        idToUrs[resourceId] = urs
                        resourceId
                    }

                // limit = 2 splits at the first separator only, so a panel that itself contains
                // "****" stays whole.
                val params = groupKey.split("****", limit = 2)
                val appName = if(params.isNotEmpty()) params.get(0) else ""
                val panel = if(params.size > 1) params.get(1) else ""

                val extraParams = linkedMapOf<String, String>()
                extraParams["panel"] = panel
                if (appName.isBlank()) {
                    ReportUtils.report("TT", extraParams)
                }else{
                    ReportUtils.report(appName, extraParams)
                }
                val baseListener = EffectListByResourceIdsListener(this, resourceIds, callback, em, idToUrs, panel)
                val listener = if (appName.isBlank()) {
                    // For a blank app_name, the retry wrapper also gets the panel, the manager and
                    // the id list so it can repeat the query.
                    EffectListWithRetryListener2(baseListener, this, panel, em, resourceIds)
                }else{
                    baseListener
                }
                em.fetchEffectList(resourceIds, extraParams, listener)
            }
        }
    }

    /**
     * Returns a Flow that emits a single effect once it has been found on disk or fetched.
     */
    fun fetchEffectAsync(em: EffectManager, effect: Effect): Flow<Effect?> {
        val effectId = effect.effectId
        // With a blank id or the flag off, each call fetches on its own and nothing is shared.
        if (effectId.isBlank() || !isWuzhuiResourceCacheOptEnabled()) {
            return flow { emit(effect.fetchEffect(em, this@EffectPlatformHandler)) }
        }

        // 同一 effectId 的并发请求共用一个 Deferred
        val deferred = pendingFetches.getOrPut(effectId) {
            // LAZY start means the block runs only once a collector awaits it.
            scope.async(start = CoroutineStart.LAZY) {
                // If the files are already present, the fetch ends with no domain requests.
                if (effect.checkFileExistAndSet(em)) {
                    return@async effect
                }

                // Domains are tried in the order queryDomainsFallback returns. The first result
                // with a non-null effectId is saved under the requested id and ends the loop.
                val domains = queryDomainsFallback(effect)
                for (domain in domains) {
                    val result = fetchEffectViaDomain(
                        em,
                        effect,
                        domain
                    )
                    if (result.effectId != null) {
                        effectRepository.cache.save(result, effectId)
                        break
                    }
                }

                // The Deferred yields the effect that was passed in, whichever domain succeeded,
                // and also when none did.
                effect
            }
        }

        // Because await runs inside flow, nothing starts until the flow is collected.
        return flow { emit(deferred.await()) }
    }

    companion object {
        /**
         * These are the two domain orders: TT then CC, and CC then TT.
         */
        @JvmField
        val TT_FIRST_ORDER: List<String> = listOf("TT", "CC")

        @JvmField
        val CC_FIRST_ORDER: List<String> = listOf("CC", "TT")

        /**
         * 从 URS 参数中取出 resource_id / panel / effect_id / app_name，缺省为空串。
         */
        @JvmStatic
        fun parseRequest(resourceUri: ResourceUri): EffectRequest {
            // Missing keys become "", so callers test with isEmpty rather than for null.
            val params = resourceUri.params
            return EffectRequest(
                params["resource_id"] ?: "",
                params["panel"] ?: "",
                params["effect_id"] ?: "",
                params["app_name"] ?: ""
            )
        }

        /**
         * 一个特效都没拿到时，对映射中的每个 urs 回调 -2004。
         */
        @JvmStatic
        fun reportMissingEffects(idToUrs: Map<*, String>, fetchedCount: Long, callback: GateTarget) {
            // Errors are sent only when nothing at all was fetched. With fetchedCount 0 and two
            // mapped URS strings, both get -2004. With fetchedCount 1, nothing is reported here,
            // even for ids that were not returned.
            if (fetchedCount <= 0L && idToUrs.isNotEmpty()) {
                idToUrs.forEach { (_, urs) ->
                    callback.onError(urs, -2004, "effect is null urs=$urs")
                }
            }
        }
    }

}
