package app.ui

import Y.ARunnableS118S0100000_22_I1

import android.content.Context
import android.content.MutableContextWrapper

import com.bytedance.hybrid.spark.SparkContext

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.Ref

object SparkPreViewManager {

    @JvmField
    val configs = ConcurrentHashMap<String, BizConfig>()

    @JvmField
    val cache: PrefetchCache<PreViewInput, PreViewResult> =
        PrefetchCache<PreViewInput, PreViewResult>(
            "spark_pre_view", true, Long.MAX_VALUE, Long.MAX_VALUE,
            CacheMode.REMOVE_ON_CONSUME, true, -1, 35, PreViewProducer
        ).apply {
            LoaderRegistry.register(this)
        }

    @JvmStatic
    fun createSpec(
        bizName: String,
        key: String,
        context: Context?,
        source: String,
        mode: PreViewMode,
        sparkContext: SparkContext?,
        loaderProvider: Function2<*, *, *>?
    ): PreViewInput {
        val normalizedBiz = normalizeBizName(bizName)
        val config = configs[normalizedBiz]
        val ctx = context
            ?: AppContextProvider.currentContext()
            ?: HybridEnvironments.instance().application()
        val loader = loaderProvider ?: config?.loaderProvider
        return PreViewInput(normalizedBiz, ctx, mode, sparkContext, key, loader).apply {
            if (source == "preload") {
                releaseWhenDetached = true
            }
        }
    }

    @JvmStatic
    fun preload(
        sparkContext: SparkContext,
        bizName: String,
        context: Context?,
        key: String,
        customWeightMetric: Boolean?,
        enableKeepAlive: Boolean,
        useCache: Long?,
        latencyMetric: Boolean?,
        lifecycleCallback: Int?,
        deferredFetchMetric: Boolean?,
        bizConfig: PreloadParams?,
        probeKeyGetter: ProbeKeyGetter?,
        loaderProvider: Function2<*, *, *>?,
        sdkUrlProvider: Function1<*, *>?
    ) {
        val normalizedBiz = normalizeBizName(bizName)
        val config = configs[normalizedBiz]
        val useLowMemoryMode = (enableKeepAlive && ThreadStrategyConfigHolder.current?.isEnabledForAll() == true)
                || (ThreadStrategyConfigHolder.current?.enabledBizSet()?.contains(bizName) == true)
        if (useLowMemoryMode) {
            sparkContext.addExtra(ThreadStrategy.MOST_ON_TASM.id(), "thread_strategy")
        }

        val ctx = context ?: MutableContextWrapper(HybridEnvironments.instance().application())

        val enableLatency = latencyMetric ?: config?.enableLatencyReport ?: false
        val enableDeferred = deferredFetchMetric ?: config?.deferredFetch ?: false
        val isPreload = "preload" == "preload"
        val input = PreViewInput(
            normalizedBiz,
            ctx,
            PreViewMode.PRE_LAYOUT,
            sparkContext,
            enableLatency,
            key,
            enableDeferred || isPreload,
            bizConfig,
            probeKeyGetter ?: config?.probeKeyGetter,
            loaderProvider ?: config?.loaderProvider
        ).apply {
            releaseWhenDetached = isPreload
            optionalFlag = useLowMemoryMode
        }

        val cacheConfig = cache.newConfig()
        cacheConfig.expireTime = useCache ?: config?.expireTime ?: Long.MAX_VALUE
        if ((customWeightMetric ?: config?.keepAlive) == true) {
            cacheConfig.cacheMode = CacheMode.KEEP_ALIVE
        }
        cacheConfig.maxCount = lifecycleCallback ?: config?.maxCount ?: 5
        cache.prefetch(
            input,
            "preload",
            cacheConfig,
            sdkUrlProvider?.let { callback -> AwS561S0100000_27_I1(callback, 339) }
        )
    }

    @JvmStatic
    fun preRender(
        sparkContext: SparkContext,
        bizName: String,
        context: Context?,
        key: String,
        enableAutoPlay: Boolean?,
        useCache: Long?,
        enablePerfMonitor: Boolean?,
        lifecycleCallback: Int?,
        bizConfig: PreloadParams?,
        probeKeyGetter: ProbeKeyGetter?,
        loaderProvider: Function2<*, *, *>?,
        sdkUrlProvider: Function1<*, *>?
    ) {
        val normalizedBiz = normalizeBizName(bizName)
        val config = configs[normalizedBiz]
        val ctx = context ?: MutableContextWrapper(HybridEnvironments.instance().application())
        val enableLatency = enablePerfMonitor ?: config?.enableLatencyReport ?: false
        val isPreload = "preload" == "preload"
        val input = PreViewInput(
            normalizedBiz,
            ctx,
            PreViewMode.PRE_RENDER,
            sparkContext,
            enableLatency,
            key,
            false,
            bizConfig,
            probeKeyGetter ?: config?.probeKeyGetter,
            loaderProvider ?: config?.loaderProvider
        ).apply {
            releaseWhenDetached = isPreload
        }

        val cacheConfig = cache.newConfig()
        cacheConfig.expireTime = useCache ?: config?.expireTime ?: Long.MAX_VALUE
        if ((enableAutoPlay ?: config?.keepAlive) == true) {
            cacheConfig.cacheMode = CacheMode.KEEP_ALIVE
        }
        cacheConfig.maxCount = lifecycleCallback ?: config?.maxCount ?: 5
        cache.prefetch(
            input,
            "preload",
            cacheConfig,
            sdkUrlProvider?.let { callback -> AwS561S0100000_27_I1(callback, 340) }
        )
    }

    @JvmStatic
    fun registerConfig(config: BizConfig) {
        val key = normalizeBizName(config.bizName)
        configs[key] = config
        HybridLogger.log("register config for biz=${key}", LogLevel.I, "SparkPreViewManager")
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addReleaseFilter(bizName: String) {
        val predicate = releaseFilter
        cache.pool.registerVetoChecker(
            ExplicitReleaseHandler(normalizeBizName(bizName), predicate as (RequestUrls) -> Boolean)
        )
    }

    @JvmField
    val releaseFilter: AFwS198S0000000_27_I1 = AFwS198S0000000_27_I1.`get$arr$`(248)

    @JvmStatic
    fun fetchAsync(key: String, bizName: String) {
        val normalizedBiz = normalizeBizName(bizName)
        val releaseKey = "release"
        val spec = createSpec(
            bizName = normalizedBiz,
            key = key,
            context = HybridEnvironments.instance().application(),
            source = releaseKey,
            mode = PreViewMode.FETCH_ASYNC,
            sparkContext = SparkContext().apply { setKey(key) },
            loaderProvider = null
        )
        val tasks = cache.pool.releaseAll(
            CacheProbe(false, "", null, spec, cache),
            ReleaseStrategy.EXPLICIT_RELEASE
        )
        if (tasks != null) {
            for (task in tasks) {
                when (task) {
                    is FetchTask -> {
                        val trait = task.operation
                        if (trait is PreViewOperation) {
                            trait.result?.view?.let { TaskExecutor.post(ARunnableS118S0100000_22_I1(it, 158)) }
                        }
                    }
                    is PrefetchResult<*> -> {
                        val group = task.result
                        if (group is PreViewResult) {
                            group.view?.let { TaskExecutor.post(ARunnableS118S0100000_22_I1(it, 159)) }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun fetchSync(
        sparkContext: SparkContext,
        source: String,
        bizName: String,
        context: Context?,
        key: String,
        loaderProvider: Function2<*, *, *>?
    ): PreRenderedView? {
        val spec = createSpec(
            bizName = bizName,
            key = key,
            context = context,
            source = source,
            mode = PreViewMode.FETCH_TRY,
            sparkContext = sparkContext,
            loaderProvider = loaderProvider
        )
        val futureRef = Ref.ObjectRef<PreViewResult?>()
        val task: FetchTask? = cache.fetch(spec, source, null, AwS561S0100000_27_I1(futureRef, 338))
        task?.execute()
        return futureRef.element?.view
    }

    @JvmStatic
    fun normalizeBizName(name: String): String {
        return if (name.isEmpty()) "default_biz" else name
    }
}
