/*
 * Builds the create tab of the recording page's bottom bar and, in initialize, wires its view
 * models and queues preload tasks. LazyInitConfig.mode, fixed at construction, picks one scheme
 * for every dependency getter: a Kotlin lazy below zero, otherwise a nullable field filled on the
 * first call. Tab configs come either from the companion's shared preload state or from
 * CelebrationAssetManager. Configs the user has dismissed are filtered out before they reach the
 * tab item.
 */
package app.ui

import com.ss.android.ugc.aweme.editorpro.EditorProScene
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.editorpro.recordtab.PreFetchTabBannerObserver
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager
import com.ss.android.ugc.aweme.tools.mvtemplate.RecordMVViewModel
import com.ss.android.ugc.gamora.celebration.PreloadConfig
import host.HostContext
import java.util.concurrent.CountDownLatch

/**
 * 拍摄页底部的创作（editor）tab 模块。
 */
class EditorTabModule(
    private val serviceLocator: DiContainer,
    private val entryType: String,
    private val defaultLanding: Boolean,   // true = 未指定着陆 tab 时默认着陆到创作 tab
) : BottomTabModule() {

    // 小于 0 时依赖通过 lazy 创建，否则在首次访问时创建并缓存
    private val initMode: Int = LazyInitConfig.mode

    private var tabViewModel: EditorTabViewModel =
        serviceLocator.get(ViewModelRouteTarget::class.java, null).get(EditorTabViewModel::class.java)
    private var draftPreloadTask: RecordTabTask? = null
    private var createTabService: BottomTabApi? = null
    private var tabBannerPrefetcher: TabBannerPrefetcher? = null
    private var cachedTabConfigs: List<PreloadConfig>? = null
    private var cachedScene: EditorProScene? = null
    private var recordTaskService: SceneContext? = null

    private val shortVideoContext: ShortVideoContext? =
        serviceLocator.find(null, ShortVideoContext::class.java) as ShortVideoContext?
    private val lazyCreateTabService: Lazy<BottomTabApi?>? =
        if (initMode < 0) lazy { serviceLocator.find(null, BottomTabApi::class.java) as BottomTabApi? } else null
    private val lazyScene: Lazy<EditorScene>? =
        if (initMode < 0) lazy { EditorProScene(serviceLocator) } else null
    private val lazyBannerPrefetcher: Lazy<TabBannerPrefetcher>? =
        if (initMode < 0) lazy { TabBannerPrefetcher() } else null
    private val lazyDraftPreloadTask: Lazy<RecordTabTask>? =
        if (initMode < 0) lazy { RecordTabTask(tabViewModel) } else null
    private val lazyRecordTaskService: Lazy<SceneContext?>? =
        if (initMode < 0) lazy { serviceLocator.find(null, SceneContext::class.java) as SceneContext? } else null

    private var hasAiTools: Boolean =
        AiToolsFlag.cachedValue ?: SharedPrefsProvider.get().getBoolean("has_ai_tools", false)

    /**
     * Uses the preload loader only when the create-tab flag is on and the context uses scene
     * tasks. Otherwise it asks CelebrationAssetManager and treats a failed result as an empty
     * list.
     */
    private val lazyTabConfigs: Lazy<List<PreloadConfig>>? = if (initMode < 0) lazy {
        if (CreateTabAbHelper.isCreateTabEnabled() && ShortVideoUtils.useSceneTasks(shortVideoContext)) {
            CreateTabConfigLoader.loadPreloadedConfigs()
        } else {
            val result = CelebrationAssetManager.getPreloadConfigs("celebration", "create_tab")
            if (result.isFailure) emptyList<PreloadConfig>() else result.getOrThrow()
        }
    } else null
    /**
     * Evaluated during construction, so building the module may block on preloadLatch through
     * getTabConfigs. It must stay declared after lazyTabConfigs, because initializers run in order
     * and an earlier position would reach lazyTabConfigs!! while it is still null.
     */
    private val hasActiveTabStyle: Boolean =
        filterDismissedConfigs().any { it.tab_style != null }

    companion object {
        @JvmStatic
        fun isAiCreateTabAvailable(): Boolean {
            // Requires the CREATE_TAB_AI experiment, a positive display cap and a shown count
            // below that cap. For example, a cap of 3 shows the entry at counts 0, 1 and 2 and
            // hides it at 3.
            if (!AbTestHelper.isEnabled(TabFeature.CREATE_TAB_AI)) return false
            val flag = CreateTabFlagHolder.createTabFlag.value
            if (flag.toInt() <= 0) return false
            val currentCount = AiTabCounter.getShownCount()
            return currentCount < flag.toInt()
        }

        /** 创作 tab 的渐变背景 */
        @JvmField
        val tabGradient = TabGradient(
            floatArrayOf(0.0f, 0.36f, 0.75f, 1.0f),
            floatArrayOf(-1.0f, 1.0f),
            intArrayOf(-6357048, -16715320, -16716310, -16716310),
        )
        /**
         * These are shared with preloadActiveConfigs. The list holds its result, preloadStarted
         * marks that a load began, and the single-count latch is released once when that load
         * ends.
         */
        @Volatile @JvmField var preloadedConfigs: List<PreloadConfig>? = null
        @Volatile @JvmField var preloadStarted = false
        @JvmField val preloadLatch = CountDownLatch(1)
    }

    fun getCreateTabService(): BottomTabApi? {
        if (initMode < 0) {
            return lazyCreateTabService!!.value
        }
        // A null lookup is stored as null, so the container is queried again on the next call.
        return createTabService ?: (serviceLocator.find(null, BottomTabApi::class.java) as BottomTabApi?).also { createTabService = it }
    }

    fun getTabConfigs(): List<PreloadConfig> {
        if (initMode < 0) {
            return lazyTabConfigs!!.value
        }
        return cachedTabConfigs ?: run {
            // Same source choice as lazyTabConfigs. The result, even an empty list, is stored, so
            // later calls never reload.
            val result = if (CreateTabAbHelper.isCreateTabEnabled() && ShortVideoUtils.useSceneTasks(shortVideoContext)) {
                CreateTabConfigLoader.loadPreloadedConfigs()
            } else {
                CelebrationAssetManager.getPreloadConfigs("celebration", "create_tab")
                    .getOrNull() ?: emptyList()
            }
            result.also { cachedTabConfigs = it }
        }
    }

    /** 过滤掉已被用户关闭 tab 样式的活动配置 */
    fun filterDismissedConfigs(): List<PreloadConfig> {
        // Configs without an activityId are always kept. A config with id 42 is dropped when the
        // preference tab_style_dismissed_create_tab_42 is true.
        return getTabConfigs().filter { c ->
            c.activityId?.let {
                !CelebrationPrefs.get().getBoolean("tab_style_dismissed_create_tab_$it", false)
            } ?: true
        }
    }

    fun getScene(): EditorScene {
        if (initMode < 0) {
            return lazyScene!!.value
        }
        // Either mode creates one scene per module, so provideScene, tab selection and the queued
        // tasks share it.
        val x = cachedScene ?: EditorProScene(serviceLocator).also { cachedScene = it }
        return x
    }

    fun canUseAiTools(): Boolean {
        return hasAiTools && isAiCreateTabAvailable()
    }

    fun getBannerPrefetcher(): TabBannerPrefetcher {
        if (initMode < 0) {
            return lazyBannerPrefetcher!!.value
        }
        return tabBannerPrefetcher ?: TabBannerPrefetcher().also { tabBannerPrefetcher = it }
    }

    fun getRecordTaskService(): SceneContext? {
        if (initMode < 0) {
            return lazyRecordTaskService!!.value
        }
        return recordTaskService ?: (serviceLocator.find(null, SceneContext::class.java) as SceneContext?).also { recordTaskService = it }
    }

    /** 上报创作 tab 活动引导展示；未传活动 id 时取第一个带 id 的配置 */
    fun reportGuideShown(configId: String?, tooltipShown: Boolean) {
        if (configId == null && !tooltipShown) return
        // Falls back to the first config that carries an activityId, and logs nothing if none
        // does. For example, (null, true) with a first id of a logs activity_id a,
        // variation_status 0 and tooltip_status 1.
        val activityId = configId ?: (getTabConfigs().firstOrNull { it.activityId != null }?.activityId ?: return)
        val hasVariation = configId != null
        val params = EventParamsBuilder()
        params.appendParam("activity_id", activityId)
        params.appendIntParam(if (hasVariation) 1 else 0, "variation_status")
        params.appendIntParam(if (tooltipShown) 1 else 0, "tooltip_status")
        EventLogger.logEvent("createtab_activity_guide_show", params.paramMap)
    }

    override fun createBottomTabItem(holder: HostContext): TabTipConfig {
        // The configs are filtered again here, so dismissals stored after construction are
        // honoured.
        val text = ResourceStringLoader.getString(EditorTabType.EDITOR_TAB_TEXT_CREATE.nameResId)
        return TabTipConfig(
            text = text,
            tabKey = "record_mode_editor_tab",
            componentName = "editor",
            isDefaultSelected = defaultLanding,
            postCelebrationLoad = EditTabCelebrationListener(holder, this),
            onTabSelected = { getScene() },
            tabConfigs = filterDismissedConfigs(),
        )
    }

    override fun initialize(holder: HostContext) {
        // Without a ShortVideoContext the method stops after refreshing the view model, so no
        // landing flags or preload tasks are set up.
        tabViewModel = serviceLocator.get(ViewModelRouteTarget::class.java, null).get(EditorTabViewModel::class.java)
        if (shortVideoContext == null) return
        tabViewModel.shortVideoContext = shortVideoContext

        if (shortVideoContext.creativeModel?.landingModel?.landingTab == "editor_tab") {
            LandingFlag.landedOnEditorTab = true
        }

        // defaultLandingCreateTab is set only when a landing model exists and names no tab. An
        // explicit landing tab is left untouched.
        if (defaultLanding) {
            shortVideoContext.creativeModel?.let { model ->
                if (model.landingModel.let { it == null || (it.landingTab == null && model != null) }) {
                    model.landingModel?.defaultLandingCreateTab = true
                }
            }
        }

        val mvViewModel = serviceLocator.get(ViewModelRouteTarget::class.java, null).get(RecordMVViewModel::class.java)
        mvViewModel.shortVideoContext = shortVideoContext
        mvViewModel.mvThemeEffect = serviceLocator.get(ShortVideoContext::class.java, null).enterMvThemeEffect
        mvViewModel.cutsameId = serviceLocator.get(ShortVideoContext::class.java, null).enterCutsameId

        // Template preloading is skipped when the activity is finishing. An exception from the
        // enable check counts as disabled.
        if (!holder.requireActivity().isFinishing) {
            val isAnchorLarkNoComment: Boolean = try {
                CreatorTabAnchorLarkPageMobHelper.instance.isEnabled()
            } catch (e: Exception) {
                false
            }
            if (isAnchorLarkNoComment) {
                // Scene-task contexts queue the work on the SceneContext service, and nothing is
                // queued if that service is absent. Other contexts use the global
                // RecordTaskManager, and the banner and draft tasks below follow the same split.
                if (ShortVideoUtils.useSceneTasks(shortVideoContext)) {
                    getRecordTaskService()?.addTask(
                        TemplatePreloadTask(getScene(), serviceLocator, mvViewModel.requireShortVideoContext().creativeModel.templateSchemaData.landingSubTab)
                    )
                } else {
                    RecordTaskManager.addTask(
                        TemplatePreloadTask(getScene(), serviceLocator, mvViewModel.requireShortVideoContext().creativeModel.templateSchemaData.landingSubTab),
                        false
                    )
                }
            }
        }

        // Banner prefetch runs only while the AI entry is available. Its callback reports guide
        // exposure through reportGuideShown.
        if (isAiCreateTabAvailable()) {
            getBannerPrefetcher().prefetchCallback = { activityId: String?, tooltipShown: Boolean ->
                reportGuideShown(activityId, tooltipShown)
            }
            getScene().getLifecycle().addObserver(PreFetchTabBannerObserver(this))
            if (ShortVideoUtils.useSceneTasks(shortVideoContext)) {
                getRecordTaskService()?.addTask(getBannerPrefetcher())
            } else {
                RecordTaskManager.addTask(getBannerPrefetcher(), false)
            }
        }

        if (RemoveActivityConfigHolder.getRemoveActivityConfig().preloadDraftOpt) {
            if (ShortVideoUtils.useSceneTasks(shortVideoContext)) {
                // The draft preload task is created at most once per module and reused if
                // initialize runs again.
                getRecordTaskService()?.addTask(if (initMode < 0) lazyDraftPreloadTask!!.value else draftPreloadTask ?: RecordTabTask(tabViewModel).also { draftPreloadTask = it })
            } else {
                RecordTaskManager.addTask(if (initMode < 0) lazyDraftPreloadTask!!.value else draftPreloadTask ?: RecordTabTask(tabViewModel).also { draftPreloadTask = it }, false)
            }
        }
    }

    override fun provideScene(): EditorScene {
        return getScene()
    }
}
