/*
 * Shows a page for picking an AI generation template. It reads every launch value from a parsed
 * entry request when one is present, and otherwise from separate route arguments. onCreate parses
 * the template list JSON and splits it into image-task and text-task templates. It hands the
 * chosen list and its report context to TemplateListViewModel, then sets up the header, the
 * background image and the album decoration, and reports a page-show event. The parsed request and
 * the theme id are read through either a Lazy or a nullable cache field, depending on
 * lazyInitMode. onResume pushes the current media permission state into TakoPhotoChooseViewModel,
 * and permission results go through a hook before reaching the superclass.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate

import app.ui.ActivityOwnerProvider
import app.ui.ActivityResultDispatcher2
import app.ui.ActualReceiver
import app.ui.AlbumDecorationLoadCallback
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ChatManagerHolder
import app.ui.ColorJsonParser
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterTransitionHelper
import app.ui.EventReporter39
import app.ui.FeatureFlags
import app.ui.FeatureSwitch20
import app.ui.FittableTanghulu
import app.ui.FrameworkDownloader
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.JsonListUtils
import app.ui.JsonParser2
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.ListSizeUtils
import app.ui.PermissionState5
import app.ui.PhotoPermissionSelector
import app.ui.PnsAgent
import app.ui.PnsInfo
import app.ui.ReceiverHolder
import app.ui.RtlUtils
import app.ui.ScaleTypes
import app.ui.SelectedTemplateSelector
import app.ui.SkillModeMapper
import app.ui.StatusBarInsetPolicy
import app.ui.StatusBarUtils2
import app.ui.StringUtils6
import app.ui.SubscriptionConfigs
import app.ui.TakoIconSwitch
import app.ui.TakoInfoHolder
import app.ui.TakoTemplateTimeline
import app.ui.TemplateEnterTransitionCallback
import app.ui.TemplateFragmentLifecycleCallbacks
import app.ui.TemplateGenerateStateSelector
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.Tuple52
import app.ui.TuxIconParams
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibilityHelper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAITemplates
import com.ss.android.ugc.aweme.tako.model.TakoPageContext
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateListViewModel
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskEntryRequest
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskRoute
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel

import online.lihon.tiktok.R

import org.json.JSONArray

/**
 * Serves as its own ViewModelHost: the receiver and lifecycle-owner getters return this activity,
 * and the host-side getters return null.
 */
class TakoTemplateActivity : BaseActivity(), ViewModelHost {

    /**
     * Read once when the activity is constructed. A negative value selects the Lazy-based paths
     * for the entry request and the theme id, and leaves the cache fields unused. Any other value
     * leaves both Lazy fields null and uses the nullable caches instead.
     */
    private val lazyInitMode = FeatureFlags.lazyInitMode

    // 缓存的 Request，避免重复解析
    private var cachedRequest: TakoTaskEntryRequest? = null

    /**
     * Non-null exactly when lazyInitMode is negative, so getEntryRequest can dereference it under
     * that same check.
     */
    private val lazyEntryRequest: Lazy<TakoTaskEntryRequest?>? = if (lazyInitMode < 0) {
        lazy { ColorJsonParser.parseEntryRequest(intent) }
    } else null

    // ======================== Route Args ========================
    // 有 request 时从结构化模型取，fallback 到原始 RouteArg

    private val templateListArg by RouteArgExtension.optionalArg(this, { null }, "template_list", String::class.java)

    /**
     * Each optionalArg delegate is given a default producer that returns null. These values are
     * only consulted when the entry request lacks the matching structured field.
     */
    private val backgroundDarkArg by RouteArgExtension.optionalArg(this, { null }, "background_dark", String::class.java)

    /**
     * Light-mode counterpart of backgroundDarkArg, chosen in onCreate when DarkModeChecker reports
     * light mode and no template params exist.
     */
    private val backgroundLightArg by RouteArgExtension.optionalArg(this, { null }, "background_light", String::class.java)

    /**
     * Declared with the raw List type, so element types are not checked at this point.
     */
    private val titleColorsArg by RouteArgExtension.optionalArg(this, { null }, "template_title_colors", List::class.java)

    private val indicatorColorsArg by RouteArgExtension.optionalArg(this, { null }, "template_indicator_colors", List::class.java)

    // 平台上下文参数
    private val pageContextArg by RouteArgExtension.optionalArg(this, { null }, "tako_page_context", TakoPageContext::class.java)

    /**
     * Read through RouteArgExtension like the other args; its value is independent of
     * imageOnAlbumArg.
     */
    private val imageOnTemplateArg by RouteArgExtension.optionalArg(this, { null }, "image_on_template", String::class.java)

    /**
     * Fallback album decoration URL. When no template params exist and this is null, the album
     * view is hidden instead of loaded.
     */
    private val imageOnAlbumArg by RouteArgExtension.optionalArg(this, { null }, "image_on_album", String::class.java)

    /** 独立参数：dark mode */
    private val forceDarkModeArg by RouteArgExtension.optionalArg(
        this, { null }, "force_dark_mode", Boolean::class.javaObjectType
    )

    /** 独立参数：use_white_tako_icon */
    private val useWhiteIconArg by RouteArgExtension.optionalArg(
        this, { null }, "use_white_tako_icon", Boolean::class.javaObjectType
    )

    /**
     * Expected to hold a JSON array text. onCreate only parses it after StringUtils6.isJsonArray
     * accepts it.
     */
    private val hashtagsArg by RouteArgExtension.optionalArg(this, { null }, "hashtags", String::class.java)

    /**
     * aidArg, enterFromArg, modeSourceArg and enterMethodArg are used only when the entry request
     * has no common block.
     */
    private val aidArg by RouteArgExtension.optionalArg(this, { null }, "aid", String::class.java)
    private val enterFromArg by RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    private val modeSourceArg by RouteArgExtension.optionalArg(this, { null }, "mode_source", String::class.java)
    private val enterMethodArg by RouteArgExtension.optionalArg(this, { null }, "enter_method", String::class.java)
    /**
     * Declared as a raw Map. getCommonMobParams casts it to Map<String, String> without checking
     * the value types.
     */
    private val commonMobParamsArg by RouteArgExtension.optionalArg(
        this, { null }, "common_mob_params", Map::class.java
    )

    /**
     * Boxed Long so that absence shows up as null. onCreate turns a null into 0L before building
     * the enter transition config.
     */
    private val enterStartTimeArg by RouteArgExtension.optionalArg(
        this, { null }, "enter_start_time", Long::class.javaObjectType
    )

    /**
     * Same lazy-or-null pattern as lazyEntryRequest. getThemeResId reads it with !! only on the
     * negative lazyInitMode path.
     */
    private val themeResIdArg: Lazy<Int>? = if (lazyInitMode < 0) {
        lazy { StatusBarUtils2.resolveThemeResId(this) }
    } else null

    /**
     * Memoizes getPageContext on first access. onCreate calls getPageContext directly, which
     * parses the JSON again on each call.
     */
    private val cachedPageContext by lazy { getPageContext() }

    /**
     * Stays empty unless onCreate finds a valid hashtags JSON array. The same list instance is
     * then assigned to templateListViewModel.hashtags.
     */
    private var hashtagList: List<String> = emptyList()

    // ======================== ViewModel ========================

    private val templateListViewModel: TemplateListViewModel by AssemVMLazy(
        ViewModelOwnerProvider.viewModelClass(this, TemplateListViewModel::class),
        { TemplateListViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerProducer(this),
        ViewModelOwnerProvider.lifecycleOwnerProducer(this),
        { intent?.extras },
        { it },
    )

    /**
     * Activity-scoped view model whose creation args come from the intent extras. onResume reads
     * and updates its permissionState.
     */
    private val takoChoosePhotoVM: TakoPhotoChooseViewModel by AssemVMLazy(
        ViewModelOwnerProvider.viewModelClass(this, TakoPhotoChooseViewModel::class),
        { TakoPhotoChooseViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerProducer(this),
        ViewModelOwnerProvider.lifecycleOwnerProducer(this),
        { intent?.extras },
        { it },
    )

    /** 与 Plugin 侧共享的 ViewModel */
    private val chatBotVm = ViewModelLazy2(
        TakoChatBotSharedViewModel::class,
        { this },
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerProducer(this),
        ActivityOwnerProvider.of(this),
        { null },
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    // ======================== View 缓存 ========================

    private var backgroundImage: SmartImageView? = null
    /**
     * These view references are filled by findViewById in onCreate and are null until then, or
     * when the layout lacks the id.
     */
    private var iconImage: SmartImageView? = null
    private var headerView: View? = null
    private var titleText: TuxTextView? = null
    private var chatContainer: FrameLayout? = null
    private var iconView: TuxIconView? = null
    private var rootContainer: ViewGroup? = null
    private var contentContainer: ViewGroup? = null
    private var albumImage: SmartImageView? = null
    /**
     * Cache for the non-lazy path of getThemeResId; null means not yet resolved.
     */
    private var themeResId: Int? = null

    // ======================== 从 Request 提取的字段（优先）/ fallback 到原始 Arg ========================

    /** 获取 pageContext（优先从 Template Params 取，fallback 到原始 Arg） */
    fun getPageContext(): TakoPageContext? {
        // Once template params exist, pageContextArg is ignored entirely. An empty string or the
        // literal text "null" gives null, and so does a Gson parse failure, which runCatching
        // turns into null instead of throwing. Example: takoPageContextJson = "null" returns null
        // even when a tako_page_context route arg was supplied.
        val template = getTemplateRoute()
        val tParams = template?.params
        if (tParams != null) {
            val json = tParams.takoPageContextJson
            if (json.isNullOrEmpty() || json == "null") return null
            return runCatching {
                JsonParser2.getParser().fromJson(json, TakoPageContext::class.java)
            }.getOrNull()
        }
        return pageContextArg
    }

    /** 通用 mob 参数（优先从 Template Params 取，fallback 到原始 Arg） */
    fun getCommonMobParams(): Map<String, String>? {
        // With template params this never returns null. Missing, "null" or unparseable JSON all
        // become an empty map, so callers' get lookups yield null and fall back to "". Without
        // params, the raw route arg is returned as-is and may be null.
        val template = getTemplateRoute()
        val tParams = template?.params
        if (tParams != null) {
            val json = tParams.commonMobParamsJson
            var result: Map<String, String>? = null
            if (!json.isNullOrEmpty() && json != "null") {
                result = runCatching {
                    // An anonymous TypeToken subclass keeps the Map<String, String> generic type
                    // at runtime so Gson can build the right map.
                    val type = object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
                    JsonParser2.getParser().fromJsonType<Map<String, String>>(json, type)
                }.getOrNull()
            }
            return result ?: emptyMap()
        }
        // Unchecked: a non-String value in the route map would only fail later, at the point where
        // a caller uses it as a String.
        @Suppress("UNCHECKED_CAST")
        return commonMobParamsArg as Map<String, String>?
    }

    /**
     * 从 Intent 解析 Request 并缓存
     */
    fun getEntryRequest(): TakoTaskEntryRequest? {
        // lazyEntryRequest is non-null here because it is assigned under the same lazyInitMode < 0
        // check.
        if (lazyInitMode < 0) return lazyEntryRequest!!.value
        // If parseEntryRequest returns null, cachedRequest stays null, so every later call parses
        // the intent again.
        var request = cachedRequest
        if (request == null) {
            request = ColorJsonParser.parseEntryRequest(intent)
            cachedRequest = request
        }
        return request
    }

    /** 当前请求中的模板路由 */
    fun getTemplateRoute(): TakoTaskRoute.Template? {
        // A route that is not a Template yields null. Every getter then falls back to the
        // individual route args.
        return getEntryRequest()?.route as? TakoTaskRoute.Template
    }

    /**
     * The params path returns false when the extraQuery value is missing or cannot be parsed, so
     * null can only come from the route-arg path.
     */
    fun getForceDarkMode(): Boolean? {
        val template = getTemplateRoute()
        val tParams = template?.params
        if (tParams != null) {
            // 从 extraQuery 中取 force_dark_mode
            return ColorJsonParser.parseBoolean(tParams.extraQuery["force_dark_mode"]) ?: false
        }
        return forceDarkModeArg
    }

    fun getModeSource(): String? {
        val common = getEntryRequest()?.common
        if (common != null) {
            // When a common block exists, a missing modeSource is reported as an empty string
            // rather than null.
            return common.modeSource ?: ""
        }
        return modeSourceArg
    }

    override val uniqueOnlyDefault: Boolean get() = true

    /**
     * Resolves the theme resource id once per path: through themeResIdArg when lazyInitMode is
     * negative, otherwise through the themeResId cache field.
     */
    fun getThemeResId(): Int {
        if (lazyInitMode < 0) {
            return themeResIdArg!!.value
        }
        var resId = themeResId
        if (resId == null) {
            resId = StatusBarUtils2.resolveThemeResId(this)
            themeResId = resId
        }
        return resId
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JTAgPSHELIOSYjJCA4LCIjJCQ4LGEHKS4jHSo+OCktPSoSKzElPyYnMQ=="

        /**
         * Only the two image-input task types qualify, and only while FeatureSwitch20 is enabled.
         * Example: "image_2_video" with the switch off gives false, and "text_2_image" is always
         * false.
         */
        @JvmStatic
        fun isImageTask(task: String?) =
            FeatureSwitch20.isEnabled()
                && (task == "image_2_image" || task == "image_2_video")
    }

    /**
     * Resources are refreshed after the base context is attached. Any Throwable is swallowed so
     * that activity creation continues.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * Styles are applied with force = true, so each later applyStyle overrides attributes set by
     * earlier ones.
     */
    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // The overlay only runs when the theme mode is non-zero and the requested style is not one
        // of the four overlay styles themselves.
        if (ThemeConfig.getThemeMode() != 0) {
            val allowedResIds = listOf(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z,
            )
            if (resId !in allowedResIds) {
                // The attribute g5f decides between a_1 and a_0: only an exact value of -1 counts
                // as isPure. The attribute g5g decides between a_2 and a9z: a missing value or any
                // value other than 0 selects a_2. Example: g5f = -1 and g5g = 0 apply a_1, then
                // a9z.
                val pureValue = AttrResolver.resolveInt(R.attr.g5f, this)
                val isPure = pureValue != null && pureValue == -1
                val dayValue = AttrResolver.resolveInt(R.attr.g5g, this)
                val isDay = dayValue == null || dayValue != 0
                if (isPure) {
                    this.theme.applyStyle(R.style.a_1, true)
                } else {
                    this.theme.applyStyle(R.style.a_0, true)
                }
                if (isDay) {
                    this.theme.applyStyle(R.style.a_2, true)
                } else {
                    this.theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // The version overlay is applied regardless of theme mode. Versions other than V1 and V2
        // add no style.
        val version = ThemeManager.currentVersion()
        if (version == ThemeVersion.V1) {
            this.theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            this.theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // 停止前主动触发一次 preDraw
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Both preDraw dispatches are wrapped in runCatching, so a failing listener cannot
            // break onStop.
            runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
        }
        runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onCreate", true)
        // The layout must be set before any findViewById call below. The timeline start is
        // therefore taken after setContentView.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fz5)

        // 记录页面创建开始时间
        TakoTemplateTimeline.current.createStartTime = System.currentTimeMillis()

        // 给固定顶部栏添加状态栏 inset
        findViewById<View>(R.id.uvj)?.let {
            // Pads the fixed header for the status bar.
            ViewInsetsHelper.applyInsets(it, StatusBarInsetPolicy)
        }

        // 父容器：fitsSystemWindows=false + 手动设置状态栏高度的 top padding
        findViewById<View>(R.id.zfp)?.let { safeRoot ->
            safeRoot.fitsSystemWindows = false
            app.ui.RtlUtils(top = ScreenUtils.getStatusBarHeight(this))
        }

        // 解析模板 JSON
        val listParams = getTemplateRoute()?.params
        // With template params, a missing list becomes an empty string. Without params, the route
        // arg is passed as-is and may be null. The task type of the first template then drives the
        // image-versus-text choices for the whole page.
        val templateListJson = if (listParams != null) listParams.templateListJson ?: "" else templateListArg
        val templates: List<TakoAITemplates> =
            JsonListUtils.parseArray(Array<TakoAITemplates>::class.java, templateListJson, false)
        val taskType = templates.firstOrNull()?.taskType

        // 预取其余模板的素材
        if (isImageTask(taskType) && ListSizeUtils.normalizeSize(templates.size) > 1) {
            templates.drop(1).forEach { template ->
                val assets = template.assets ?: return@forEach
                assets.forEach { asset ->
                    FrameworkDownloader.prefetch(asset.url, null, null, this, 0, 0, false)
                }
            }
        }

        // Resizes the window when the soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // 统一管理 statusBar
        TuxImmersionBar(this, ImmersionBar.LJIIZILJ(this)).apply {
            LJIIIIZZ(R.attr.v1)
            LJ(R.attr.a1b)
            LIZLLL()
        }

        backgroundImage = findViewById(R.id.zg6)
        rootContainer = findViewById(R.id.zfp)
        contentContainer = findViewById(R.id.yog)

        albumImage = findViewById(R.id.ayc)

        activityConfiguration { }
        // Registers TemplateFragmentLifecycleCallbacks on the fragment manager; the second
        // argument is passed as true.
        supportFragmentManager.LJZL(TemplateFragmentLifecycleCallbacks(this), true)

        // 按任务类型拆分模板
        val isImageTaskList = templates.filter { item ->
            item.taskType == "image_2_image" || item.taskType == "image_2_video"
        }

        // Templates whose taskType is in neither pair end up in neither list.
        val isTextTaskList = templates.filter { item ->
            item.taskType == "text_2_image" || item.taskType == "text_2_video"
        }

        var templateTypeLight = ""
        // Image-output types take precedence. Example: a mix of text_2_video and image_2_image
        // reports "create_image".
        var reportModeLoad = if (templates.any { it.taskType == "image_2_image" || it.taskType == "text_2_image" }) "create_image"
        else if (templates.any { it.taskType == "image_2_video" || it.taskType == "text_2_video" }) "image_to_video"
        else "others"
        // Checked in a fixed priority order. Example: [image_2_image, image_2_video] gives
        // "template_generate_video" here, while reportModeLoad is "create_image".
        val reportEventTypeTemplateGenerateLoad = when {
            templates.any { it.taskType == "image_2_video" } -> "template_generate_video"
            templates.any { it.taskType == "image_2_image" } -> "template_generate_image"
            templates.any { it.taskType == "text_2_image" } -> "text_generate_image"
            templates.any { it.taskType == "text_2_video" } -> "text_generate_video"
            else -> "others"
        }

        val enterParams = getTemplateRoute()?.params
        // Falls back to 0L when no start time is given on either path.
        val initialEnterStartTime = if (enterParams != null) {
            enterParams.enterStartTime ?: 0L
        } else {
            enterStartTimeArg ?: 0L
        }
        val transitionConfig = EnterTransitionHelper.createConfig(initialEnterStartTime)
        // The transition callback receives the event type and the first template's task type, both
        // computed above.
        EnterTransitionHelper.start(
            findViewById<View>(android.R.id.content),
            transitionConfig,
            TemplateEnterTransitionCallback(this, reportEventTypeTemplateGenerateLoad, taskType)
        )

        // One entry per template. Any taskType that is not an image output, including unknown
        // ones, is labelled "image_to_video".
        val reportLoadElementShow = JsonListUtils.toJson(templates.map { template ->
            mapOf(
                "template_id" to template.templateId,
                "mode" to if (template.taskType == "image_2_image" || template.taskType == "text_2_image") {
                    "create_image"
                } else {
                    "image_to_video"
                },
                "template_type" to template.taskType,
            )
        }, false)

        // 读取 hashtags（优先从 extraQuery，fallback 到独立参数）
        val hashtagParams = getTemplateRoute()?.params
        // The params path turns a missing value into an empty string, while the arg path may yield
        // null. The null check and the isJsonArray check both guard the JSONArray constructor
        // below.
        val hashtagsRaw = if (hashtagParams != null) {
            hashtagParams.extraQuery["hashtags"] ?: ""
        } else {
            hashtagsArg
        }
        if (hashtagsRaw != null && StringUtils6.isJsonArray(hashtagsRaw)) {
            val array = JSONArray(hashtagsRaw)
            // Elements are read by index through JSONArrayProtectorUtils.getString, and the list
            // keeps the array's order.
            hashtagList = List(array.length()) { JSONArrayProtectorUtils.getString(array, it) }
            templateListViewModel.hashtags = hashtagList
        }

        iconImage = findViewById(R.id.yjt)
        iconView = findViewById(R.id.yju)

        chatContainer = findViewById(R.id.r7b)
        // Tapping the icon goes through onBackPressed, so it also fires the page event sent there.
        iconView?.setOnClickListener {
            onBackPressed()
        }

        titleText = findViewById(R.id.yjs)
        headerView = findViewById(R.id.uvj)

        titleText?.apply {
            // An image task picks string jgq when SkillModeMapper returns model type 2, and jgo
            // otherwise. Other tasks show the bot name from TakoInfoHolder. Each branch sets its
            // own Tux font id.
            if (isImageTask(taskType)) {
                val modelType = SkillModeMapper.getModelType(taskType)
                if (modelType == 2) {
                    text = context.getString(R.string.jgq)
                } else {
                    text = context.getString(R.string.jgo)
                }
                setTuxFont(103)
            } else {
                text = TakoInfoHolder.instance.botName
                setTuxFont(33)
            }
        }

        val darkModeFromRequest = getForceDarkMode()
        // Only an explicit true applies the tint. The colour a2a is resolved from a wrapper themed
        // with y1. If that colour cannot be resolved, the title and icon keep their existing
        // colours.
        if (darkModeFromRequest == true) {
            val dayModeContext = ContextThemeWrapper(this, R.style.y1)
            AttrResolver.resolveColor(R.attr.a2a, dayModeContext)?.let { color ->
                titleText?.setTextColor(color)
                iconView?.setTintColor(color)
            }
        }

        // 设置 icon 尺寸（图片任务 20dp，否则 26dp）
        iconImage?.apply {
            // The size is 20dp for image tasks and 26dp otherwise, converted to pixels once and
            // reused for both the layout size and the icon drawable.
            val iconSizeDp = if (isImageTask(taskType)) 20 else 26
            val iconSizePx = DimenUtils.toPx(DpConverter.dp(iconSizeDp))
            val params = layoutParams
            params.width = iconSizePx
            params.height = iconSizePx
            // Assigning layoutParams again makes the view pick up the new width and height.
            layoutParams = params

            // 读取 use_white_tako_icon 标志（优先从 extraQuery，fallback 到独立参数）
            val iconParams = getTemplateRoute()?.params
            // Like getForceDarkMode, the params path defaults to false, and only the arg path can
            // give null.
            val useWhiteIcon = if (iconParams != null) {
                ColorJsonParser.parseBoolean(
                    iconParams.extraQuery["use_white_tako_icon"]
                ) ?: false
            } else {
                useWhiteIconArg
            }
            if (useWhiteIcon == true) {
                val dayContext = ContextThemeWrapper(this@TakoTemplateActivity, R.style.y1)
                // Both branches tint with the same resolved a2a colour. The switch only chooses
                // between the icon provider and the raw icon_tako_new resource.
                if (TakoIconSwitch.isEnabled()) {
                    val colorFilterColor = AttrResolver.resolveColor(R.attr.a2a, dayContext)
                    val iconRef =
                        ChatManagerHolder.instance.iconProvider()
                            .createIcon(null, colorFilterColor, iconSizePx, iconSizePx, false)
                    setImageDrawable(iconRef.toDrawable(context))
                } else {
                    val colorFilterColor = AttrResolver.resolveColor(R.attr.a2a, dayContext)
                    TuxIconParams().apply {
                        iconRes = R.raw.icon_tako_new
                        tintColor = colorFilterColor
                        width = iconSizePx
                        height = iconSizePx
                    }.let {
                        setImageDrawable(it.toDrawable(context))
                    }
                }
            } else {
                // Without a white icon, the dark-mode flag is passed to loadTakoIcon.
                // getForceDarkMode is evaluated again for this.
                FittableTanghulu.loadTakoIcon(this, iconSizePx, iconSizePx, getForceDarkMode() == true)
            }
        }

        // 背景图默认高度 424dp
        val backgroundHeightDp = 424
        // Kept at 424dp for image tasks. The text branch replaces it with 505dp.
        var backgroundHeightPx = DimenUtils.toPx(DpConverter.dp(backgroundHeightDp))

        // Any image template wins: text templates are then not submitted. Example: two
        // image_2_image templates and one text_2_video template submit only the two image ones,
        // with type "multi".
        if (isImageTaskList.isNotEmpty()) {
            // "single" covers a size of 0 or 1, and "multi" anything larger.
            templateTypeLight = if (isImageTaskList.size <= 1) "single" else "multi"

            // The submissions are deferred until the lifecycle reaches CREATED, and they carry the
            // same report context that the page-show event uses.
            LifecycleBinder.runWhenCreated(this) {
                templateListViewModel.setAndSubmitTemplatesBase(isImageTaskList)
                templateListViewModel.setAndSubmitReportCtx(
                    templateTypeLight, reportEventTypeTemplateGenerateLoad, reportModeLoad, reportLoadElementShow
                )
            }
        } else {
            // Text-only pages use a taller background and stretch both containers to full height.
            backgroundHeightPx = DimenUtils.toPx(DpConverter.dp(505))

            // Text pages get the same "single"/"multi" rule applied to the text list. When
            // templates is empty, this branch still runs with an empty list and "single".
            templateTypeLight = if (isTextTaskList.size <= 1) "single" else "multi"
            // 父容器撑满屏幕
            rootContainer?.apply {
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            contentContainer?.apply {
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            LifecycleBinder.runWhenCreated(this) {
                templateListViewModel.setAndSubmitTemplatesBase(isTextTaskList)
                templateListViewModel.setAndSubmitReportCtx(
                    templateTypeLight, reportEventTypeTemplateGenerateLoad, reportModeLoad, reportLoadElementShow
                )
            }
        }
        // FOCUS_CROP with focus point (0.5, 1.0) keeps the bottom centre of the image in view when
        // it is cropped to the fixed height.
        backgroundImage?.apply {
            val params = layoutParams
            layoutParams.height = backgroundHeightPx
            layoutParams = params
            // 设置图片缩放类型
            hierarchy.setScaleType(ScaleTypes.FOCUS_CROP)
            // 设置图片从底部对齐
            hierarchy.getScaleDrawable(2).setFocusPoint(PointF(0.5f, 1.0f))
        }

        // 根据深色/浅色模式选择背景图 URL
        val isDarkMode = DarkModeChecker.isDarkMode(this)
        // The params path yields an empty string for a missing URL. The arg path may yield null,
        // which bgUrl turns into an empty string for the loader. The listener still receives the
        // original backgroundUrl, which may be null.
        val backgroundUrl = if (isDarkMode) {
            // 深色模式：从 template params 取 backgroundDark，fallback 到独立参数
            val bgParams = getTemplateRoute()?.params
            if (bgParams != null) bgParams.backgroundDark ?: "" else backgroundDarkArg
        } else {
            // 浅色模式：从 template params 取 backgroundLight，fallback 到独立参数
            val bgParams = getTemplateRoute()?.params
            if (bgParams != null) bgParams.backgroundLight ?: "" else backgroundLightArg
        }
        val bgUrl = backgroundUrl ?: ""

        // 加载背景图
        ImageLoader.load(bgUrl).apply {
            autoPlay = true
            into(backgroundImage)
            callerId("tako_template_background")
            bitmapConfig = Bitmap.Config.ARGB_8888
            imageListener = ImageLoadCallback14(
                "tako_template_background",
                emptyMap(),
                backgroundImage,
                backgroundUrl,
            )
        }.display()

        // 加载相册装饰贴纸（优先从 extraQuery image_on_album）
        val albumParams = getTemplateRoute()?.params
        // With template params, a missing value becomes an empty string, so a load is still
        // attempted. Hiding only happens on the arg path when the arg is null.
        val albumUrl = if (albumParams != null) {
            albumParams.extraQuery["image_on_album"] ?: ""
        } else {
            imageOnAlbumArg
        }
        if (albumUrl == null) {
            ViewVisibilityHelper.hide(albumImage)
        } else {
            ImageLoader.load(albumUrl).apply {
                into(albumImage)
                imageListener = ImageLoadCallback14(
                    "tako_template_album_decoration",
                    emptyMap(),
                    albumImage,
                    albumUrl,
                )
            }.displayWith(AlbumDecorationLoadCallback(this))
        }

        // Every field defaults to an empty string. Each getCommonMobParams call parses the params
        // JSON again.
        val reportEnterFrom = getEnterFrom() ?: ""
        val reportEnterMethod = getEnterMethod() ?: ""
        val processId = getCommonMobParams()?.get("process_id") ?: ""
        val sessionId = getCommonMobParams()?.get("tako_session_id") ?: ""
        val chatId = getCommonMobParams()?.get("tako_chat_id") ?: ""
        EventReporter39.reportTemplatePageShow(
            reportEnterFrom,
            reportEnterMethod,
            processId,
            sessionId,
            chatId,
            reportEventTypeTemplateGenerateLoad,
            null,
            reportModeLoad,
            getModeSource(),
            mapOf(
                "template_type" to templateTypeLight,
                "group_id" to getAid(),
                "push_id" to (getCommonMobParams()?.get("push_id") ?: ""),
                "is_cover" to (getCommonMobParams()?.get("is_cover") ?: ""),
            ),
        )

        // Runs only for image tasks. The posted requestLayout runs after the current frame's work.
        // The selector subscriptions have empty handlers.
        if (isImageTask(taskType)) {
            rootContainer?.let { group ->
                group.post { group.requestLayout() }
            }
            selectSubscribe(takoChoosePhotoVM, PhotoPermissionSelector, SubscriptionConfigs.defaultConfig()) { }
            val pageContext = getPageContext()
            val chatFragmentId = pageContext?.chatFragmentId
            // hasChatFragment is true only for a non-null, non-empty chatFragmentId.
            templateListViewModel.hasChatFragment = chatFragmentId != null && chatFragmentId.length > 0
            selectSubscribe(templateListViewModel, SelectedTemplateSelector, SubscriptionConfigs.defaultConfig()) { }
            selectSubscribe(templateListViewModel, TemplateGenerateStateSelector, SubscriptionConfigs.defaultConfig()) { }
        }

        // 记录页面创建结束时间
        TakoTemplateTimeline.current.createEndTime = System.currentTimeMillis()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onCreate", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onStart", false)
    }

    /**
     * The original arguments go to the hook first. An intercepted call returns without calling
     * super. Otherwise each returned slot replaces its argument only when that slot is non-null.
     * Example: returned args of [null, newPermissions, null] keep the request code and the grant
     * results but swap in the new permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        var code = requestCode
        var permissionList = permissions
        var results = grantResults
        // 权限回调先交给 hook 处理，可被拦截或改写参数
        val hookResult = HookCallBuilder().call(
            11051,
            "com/ss/android/ugc/aweme/tako/multipletemplate/TakoTemplateActivity",
            "onRequestPermissionsResult",
            this,
            arrayOf<Any?>(requestCode, permissions, grantResults),
            "void",
            HookConfig(
                false,
                "(I[Ljava/lang/String;[I)V",
                PnsInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CUfRSNWhLA3XSYnl/U6Vm6W/GXuAY4ybyx1pKTqKXSXWabL9IfFzWZpGjsuCIPM8aSdSaJDNkDWIc6bVxoxUbncsYYgtj0wMx+im8GwUt8Icp0QPfY",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return
        }
        val args = hookResult.args
        if (args != null) {
            val newCode = args[0]
            if (newCode != null) {
                code = newCode as Int
            }
            val newPermissions = args[1]
            if (newPermissions != null) {
                @Suppress("UNCHECKED_CAST")
                permissionList = newPermissions as Array<String>
            }
            val newResults = args[2]
            if (newResults != null) {
                results = newResults as IntArray
            }
        }
        super.onRequestPermissionsResult(code, permissionList, results)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onResume", true)
        super.onResume()
        val bar = ImmersionBar.LJIIZILJ(this)
        TuxImmersionBar(this, bar).apply {
            LJIIIIZZ(R.attr.v1)
            LJ(R.attr.a1b)
            LIZLLL()
        }
        // 权限检查
        val hasFull = Tuple52.hasFullMediaAccess()
        val hasPartial = Tuple52.hasPartialMediaAccess()
        // Full access takes precedence over partial access, and anything else counts as DENIED.
        val permissionState = if (hasFull)
            PermissionState5.FULL_GRANTED
        else if (hasPartial)
            PermissionState5.PARTIAL_GRANTED
        else PermissionState5.DENIED

        val previousState = takoChoosePhotoVM.getState_2().permissionState
        // Example: going from DENIED to PARTIAL_GRANTED updates the state and reloads the album.
        // Going from FULL_GRANTED to PARTIAL_GRANTED only updates the state. An unchanged state
        // does neither.
        val grantedFromDenied = previousState == PermissionState5.DENIED && permissionState != PermissionState5.DENIED

        if (permissionState != previousState) {
            takoChoosePhotoVM.updatePermissionState(permissionState)
        }
        if (grantedFromDenied) {
            takoChoosePhotoVM.reloadAlbum(this)
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity", "onResume", false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The superclass runs first; afterwards ActivityResultDispatcher2 receives the same
        // request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data)

        ActivityResultDispatcher2.dispatch(requestCode, resultCode, this, data)
    }

    fun getAid(): String? {
        // 有 Request 时优先从 Common Params 取
        val common = getEntryRequest()?.common
        if (common != null) {
            // With a common block, a missing aid becomes an empty string. getEnterFrom and
            // getEnterMethod return the common value unchanged, so they may still return null.
            return common.aid ?: ""
        }
        return aidArg
    }

    fun getEnterFrom(): String? {
        val common = getEntryRequest()?.common
        if (common != null) {
            return common.enterFrom
        }
        return enterFromArg
    }

    fun getEnterMethod(): String? {
        val common = getEntryRequest()?.common
        if (common != null) {
            return common.enterMethod
        }
        return enterMethodArg
    }

    public override fun getActualReceiver(): ActualReceiver {
        return this
    }

    public override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    public override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    public override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    /**
     * The activity is its own lifecycle owner. It reports no host, so the host lifecycle owner and
     * the host receiver are null.
     */
    public override fun getOwnLifecycleOwner(): LifecycleOwner? {
        return this
    }

    public override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    public override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun onBackPressed() {
        // The superclass handles the back press before the page event is sent.
        super.onBackPressed()
        PnsAgent.onPageEvent(
            this,
            PnsInfo(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CUfRSNWhLA3XSYnl/U6Vm6W/GXuAY4ybyx1pKTqKXSXWabL8IbBSuspXnPrjV3tkva+w==",
                null
            )
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
