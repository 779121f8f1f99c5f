/*
 * Describes one preview-view request and acts as its cache identity. It wraps the business tag,
 * mode, Spark context and optional hooks, and parses the schema once, at construction, into a
 * fuzzy matcher. Caching code compares a probe with cached entries through match, which tries
 * these in order: the same instance, equal cache keys, either side's matchFn, and the lazily built
 * URL part. Each attempt can be recorded into debugInfo, and hashCode and toString are derived
 * from biz, cacheKey and the URL part.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import org.json.JSONObject

/**
 * Spark 预览视图操作的输入数据类
 *
 * 该类作为 [CacheIdentifier] 用于预览视图缓存的标识，支持预渲染、预加载等多种模式。
 * 主要用于 [PreloadTask] 的创建和管理，控制 Lynx 视图的预加载行为和生命周期。
 */
class PreViewInput(
    /** 业务标识 */
    val biz: String,

    /** Android 上下文，用于 Lynx 视图创建 */
    var context: Context,

    /** 预览模式：控制视图的创建和预加载策略 */
    val mode: PreViewMode,

    /** Spark 上下文，包含 schema 等请求信息 */
    val sparkContext: SparkContext,

    /** 是否挂起加载 */
    val pendingLoad: Boolean,

    /** 缓存键，用于标识和复用预览视图 */
    val cacheKey: String?,

    /** 是否立即处理 UI 渲染事件 */
    val processUiImmediately: Boolean,

    /** 上报器，视图创建失败时上报错误 */
    val reporter: PreloadParams?,

    /** 视图工厂函数，允许自定义视图创建逻辑 */
    val viewFactory: ((Context, String, @ParameterName("hybridContext") ContainerContext) -> PreloadTask?)?,

    /** 自定义 URL 匹配函数，用于判断两个请求是否匹配 */
    val matchFn: ((@ParameterName("cache") RequestUrls, @ParameterName("probe") RequestUrls) -> Boolean)?

) : CacheIdentifier {

    /** 预加载优化状态，记录为 opt_pre_layout_status */
    var optimizationScore: Int = 0

    /** 为 true 时，复用检查中若视图未挂载到父容器则释放视图 */
    var releaseWhenDetached: Boolean = false

    /** 调试信息中的 is_tasm 标志 */
    var optionalFlag: Boolean = false

    /**
     * 由 schema 构建的探测器，用于解析和匹配请求 URL，使用模糊匹配模式
     */
    val probeKey = DslMatcherFactory.create(sparkContext.schema(), null, null, MatchMode.FUZZY, false)

    /**
     * 从探测键中提取的标识符串
     * 由 channel/bundle 或从 surl/url 中提取的部分组成，供延迟解析
     */
    var cachedIdentifier: String? = null

    /**
     * Set once urlPart has run, so a null result is remembered too and the probe is not parsed
     * again.
     */
    var identifierResolved = false

    /** 延迟计算的哈希值，基于业务标识 */
    var cachedHash: Int? = null

    /**
     * Holds the record of the latest logged match call and is replaced on each one. It is left
     * unchanged while LoaderRegistry is disabled, and becomes null if building the JSON throws.
     */
    @Volatile var debugInfo: JSONObject? = null

    /**
     * Returns whatever the last logged match left in debugInfo, which may be null.
     */
    override fun debugJson(): JSONObject? = debugInfo

    /**
     * 简化构造函数，使用默认值填充大部分参数
     */
    constructor(
        biz: String,
        context: Context,
        mode: PreViewMode,
        sparkContext: SparkContext,
        cacheKey: String?,
        matchFn: ((@ParameterName("cache") RequestUrls, @ParameterName("probe") RequestUrls) -> Boolean)?
    ) : this(
        biz = biz,
        context = context,
        mode = mode,
        sparkContext = sparkContext,
        pendingLoad = false,
        cacheKey = cacheKey,
        processUiImmediately = false,
        reporter = null,
        viewFactory = null,
        matchFn = matchFn
    )

    /**
     * 获取 URL 标识部分，延迟解析并缓存
     * 构建优先级：1) channel/bundle 组合；2) surl 参数；3) url 参数
     */
    fun urlPart(): String? {
        // Example: biz "news", channel "feed" and bundle "main" give "news-feed/main". A channel
        // without a bundle falls through to surl, then to url, and with none of them the result is
        // null.
        if (identifierResolved) return cachedIdentifier
        val computed = probeKey.param("channel")?.let { channel ->
            probeKey.param("bundle")?.let { bundle ->
                "$channel/$bundle"
            }
        } ?: probeKey.param("surl") ?: probeKey.param("url")
        cachedIdentifier = computed?.let { "$biz-$it" }
        identifierResolved = true
        return cachedIdentifier
    }

    /**
     * 判断两个预览输入是否匹配
     *
     * 匹配优先级：
     * 1. 同一实例
     * 2. 携带相同的 cacheKey
     * 3. 本方或缓存方的 matchFn 自定义匹配
     * 4. 相同的 url 部分
     */
    override fun match(
        other: CacheIdentifier,
        matched: DslCallbackResult?
    ): DslCallbackResult? {
        // On success the caller's matched value is returned unchanged, and every rejection returns
        // null. Each outcome is recorded through logMatch.
        if (other === this) {
            logMatch(null, "same_instance", null)
            return matched
        }
        if (other !is PreViewInput) {
            logMatch(null, null, "other_is_not_spark_pre_view_input")
            return null
        }

        val aCacheKey = cacheKey
        val bCacheKey = other.cacheKey
        // Two null keys never count as a match; only keys that are present and equal do.
        if (aCacheKey != null && bCacheKey != null && aCacheKey == bCacheKey) {
            logMatch(other, "cache_key", null)
            return matched
        }

        // Both functions receive the cached input's matcher first and this probe's matcher second.
        // The probe's own function is tried before the cached one's.
        if (matchFn?.invoke(other.probeKey, probeKey) == true) {
            logMatch(other, "probe_match_fn", null)
            return matched
        }

        if (other.matchFn?.invoke(other.probeKey, probeKey) == true) {
            logMatch(other, "cached_match_fn", null)
            return matched
        }

        val a1 = urlPart()
        val b1 = other.urlPart()
        // Both sides must resolve a URL part. Calling urlPart here fills each side's memoized
        // value.
        if (a1 != null && b1 != null && a1 == b1) {
            logMatch(other, "url_part", null)
            return matched
        }

        logMatch(other, null, "no_signal_matched")
        return null
    }

    /**
     * 计算哈希值
     * 基于业务标识的哈希，延迟计算并缓存
     */
    override fun hashCode(): Int {
        // Uses only biz, so inputs for different URLs of one business share a hash. equals is not
        // overridden, so equality stays by identity.
        return cachedHash
            ?: biz.hashCode().also { cachedHash = it }
    }

    override fun toString(): String {
        // Falls back from cacheKey to the URL part, then to "<biz>-no_identifier".
        return cacheKey
            ?: urlPart()
            ?: "$biz-no_identifier"
    }

    fun logMatch(other: PreViewInput?, matchedBy: String?, rejectedBy: String?) {
        // Does nothing while LoaderRegistry is disabled. runCatching turns any failure while
        // building the record into a null debugInfo.
        if (!LoaderRegistry.enabled) return
        debugInfo = runCatching {
            JSONObject().apply {
                // matched is true exactly when no rejection reason is given.
                put("matched", rejectedBy == null)
                putOpt("matched_by", matchedBy)
                putOpt("rejected_by", rejectedBy)
                put("probe_biz", biz)
                // Cached-side details appear only when a distinct PreViewInput was compared.
                if (other != null) {
                    put("cached_biz", other.biz)
                    put("cache_key", JSONObject().put("probe", cacheKey).put("cached", other.cacheKey))
                    put("url_part", JSONObject().put("probe", urlPart()).put("cached", other.urlPart()))
                    put("match_fn", JSONObject().put("probe_present", matchFn != null).put("cached_present", other.matchFn != null))
                }
            }
        }.getOrNull()
    }

}
