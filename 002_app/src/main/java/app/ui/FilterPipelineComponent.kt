/*
 * Runs auto-pick assets through a primary (L1) and a secondary (L2) filter stage. Each stage
 * builds a fresh FilterContext from ScanListsProvider.filterConfig and SettingsManager2 values,
 * then assembles a list of FilterStage objects. The list runs through TracingFilterChain when
 * tracing is requested and through FilterChain otherwise; in the untraced case the FilterResult2
 * trace is null. The primary stage runs on Dispatchers2.default, uses the injected MediaStore2 for
 * its support and disabled-container checks, and ends with BlacklistFilter. The secondary stage
 * runs in the caller's context.
 */
package app.ui

import kotlinx.coroutines.withContext

class FilterPipelineComponent(override val diContainer: app.ui.DiContainer) : app.ui.BaseComponent(), app.ui.FilterPipeline, app.ui.DiContainerOwner {
    companion object

    /**
     * Obtained through DiProvider from the container passed to the constructor; only the
     * SelectableCheckerFilter and DisabledMediaFilter stages use it.
     */
    val albumDependency: MediaStore2 by DiProvider.provide(diContainer, MediaStore2::class.java, null)
    /**
     * 创建过滤上下文
     */
    fun createFilterContext(): FilterContext {
        // Called at the start of every pipeline run, so changed settings take effect on the next
        // run.
        val config = ScanListsProvider.filterConfig()

        // The entry source is always UNKNOWN in contexts built here.
        val entrySource = EntrySource2.UNKNOWN

        // Keys must match what the filters request through getConfigOrDefault.
        // customCameraPackages is stored under "cameraPackages". minClusterSize and
        // editingAppPackageKeywords are not put in the map.
        val configMap = mapOf(
            "timeWindowSeconds" to config.timeWindowSeconds,
            "enableGifFilter" to config.enableGifFilter,
            "cameraPackages" to config.customCameraPackages,
            "scanAlbumWhiteList" to config.scanAlbumWhiteList,
            "scanAlbumBlackList" to config.scanAlbumBlackList,
            "editingAppPackagesBlackList" to config.editingAppPackagesBlackList,
            // SharpnessFilter 低分阈值，非正值时回退到 0.3
            "sharpnessThreshold" to run {
                val v = SettingsManager2.instance().getFloat(31744, "auto_pick_filter_low_sharpness_score", true, 0.3f)
                // A stored 0 or -0.5 becomes 0.3, while 0.45 passes through unchanged.
                if (v > 0f) v else 0.3f
            },
            // C1500 规则集配置
            "c1500FilterRuleSet" to (SettingsManager2.instance().getValue(List::class.java, C1500FilterRuleSet.DEFAULT, "auto_pick_filter_c1500_rule_set", true) ?: C1500FilterRuleSet.DEFAULT)
        )
        
        return FilterContext(entrySource = entrySource, config = configMap)
    }

    /**
     * 应用 L2 次要过滤器
     */
    override suspend fun applyL2SecondaryFilter(
        assets: List<AutoPickAsset>,
        enableTracing: Boolean
    ): FilterResult2 {
        val filterContext = createFilterContext()
        
        val originalCount = assets.size
        val filters = listOf(
            app.ui.PornFilter(),
            C1500TagFilter(),
            SharpnessFilter(),
            app.ui.SimilarityBestPicker()
        )
        // In the traced pair, first holds the surviving assets and second holds the trace.
        val result = if (enableTracing) {
            val chain = TracingFilterChain(filters)
            val traced = chain.applyTraced(assets, filterContext)
            FilterResult2(traced.first, traced.second)
        } else {
            val filterChain = FilterChain(filters)
            FilterResult2(filterChain.applyFilters(assets, filterContext), null)
        }
        Logger.d("AutoPick-FilterPipeline", "[L2 Secondary] Total: $originalCount -> ${result.assets.size}")
        return result
    }

    /**
     * 应用 L1 初级过滤器 - 快速筛选
     */
    override suspend fun applyPrimaryFilter(
        assets: List<AutoPickAsset>,
        enableTracing: Boolean
    ): FilterResult2 = withContext(Dispatchers2.default) {
        // Paired with the TraceLogger.end call below, which must use the same label.
        TraceLogger.begin("FilterPipelineComponent@7672.applyL1Filter$2")
        val originalCount = assets.size
        val filterContext = createFilterContext()
        
        // 基础过滤器链
        // Load debug config for time filter control
        val debugParams = app.ui.AutoPickDebugConfig.loadParams()
        // The debug params are reloaded on every primary run, so this toggle applies per call.
        val enableTimeFilter = debugParams.enableTimeWindowFilter
        
        val mutableFilters = mutableListOf<app.ui.FilterStage>(
            // L1a: 系统支持校验
            SelectableCheckerFilter(albumDependency),
            // L1b: 禁用容器
            DisabledMediaFilter(albumDependency),
            // L1c: 相机拍摄
            CameraAssetFilter(),
            // L1d: 截图
            ScreenshotFilter(),
            // L1e: 录屏
            ScreenRecordingFilter()
        ).apply {
            // Conditionally add TimeWindowFilter based on debug config
            if (enableTimeFilter) {
                add(TimeWindowFilter())
            } else {
                Logger.d("AutoPick-FilterPipeline", "[L1] TimeWindowFilter disabled by debug config")
            }
        }
        // Keep BlacklistFilter last
        mutableFilters.add(BlacklistFilter())
        
        val result = if (enableTracing) {
            val chain = TracingFilterChain(mutableFilters)
            val traced = chain.applyTraced(assets, filterContext)
            FilterResult2(traced.first, traced.second)
        } else {
            val filterChain = FilterChain(mutableFilters)
            FilterResult2(filterChain.applyFilters(assets, filterContext), null)
        }
        Logger.d("AutoPick-FilterPipeline", "[L1] Total: $originalCount → Final: ${result.assets.size}")
        TraceLogger.end("FilterPipelineComponent@7672.applyL1Filter$2")
        result
    }
 
    fun asFilterPipeline(): app.ui.FilterPipeline = this
     /**
      * The getter discards the result of asFilterPipeline and returns this component itself.
      */
     override val apiComponent: app.ui.ApiComponent?
         get() {
             asFilterPipeline()
             return this
         }
   
}
