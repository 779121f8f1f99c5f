/*
 * Shows a full-screen game-style container over the bulletin edit page, built from a
 * BulletinItemEditPageConfig: a background bitmap, styled input text, cursor colour and guide
 * text, plus matching status bar and sibling-ability themes. Screen-mode transitions arrive
 * through onStateChanged, and view-model subscriptions set up in onViewCreated re-run
 * applyActivityUI and applyActivityTheme. Each of these paths sets container visibility
 * (applyScreenMode), then input state (applyConfig or resetInputAbilities), then theme
 * (applyActivityTheme, which ends in applyStatusBar). Other parts of the page are reached only
 * through AbilityLocator lookups in this assem's scope, and a null lookup simply skips that step.
 * The state shared across calls is pageConfig, backgroundBitmap and fullScreenAllowed, together
 * with editViewModel.canPublish and inputStateVm's screenMode, which select every branch.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditPreviewAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinBottomContainerThemeAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinFullScreenGamePlayAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinGamePlayThemeAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInputTopicAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPollButtonThemeAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import online.lihon.tiktok.R
import shared.Ability
import shared.AbilityLocator
import app.ui.AbilityProvider
import shared.ActionPhase
import app.ui.AssemArgsProvider
import shared.AssemHosts
import app.ui.AssemLifecycleHooks
import app.ui.AssemVMFactory
import shared.AttrResolver
import app.ui.BackgroundImageView
import app.ui.BackgroundScene
import shared.BoardParamKey
import shared.Cancellable
import shared.DarkModeChecker
import shared.DefaultVMScope
import shared.FeatureFlags
import app.ui.FrontStyle
import app.ui.ImmersionBarHelper
import app.ui.InputStateKey
import shared.Logger
import app.ui.PageStateKey
import app.ui.ScopeChecker
import shared.ScopeParamLazy
import shared.ScopeParamSource
import app.ui.ScopeProvider
import app.ui.ScreenMode
import app.ui.StateCallbacks
import shared.StateEvent
import app.ui.SubscribeHelper
import app.ui.TransitionArgs
import shared.VMKeyStrategies
import shared.ViewHelper
import app.ui.ViewModelFactory
import shared.ViewModelLazy
import app.ui.ViewModelOwnerKey
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility

// / 全屏游戏风格 Assem：展示背景、输入框文案、引导语，以及游戏插件主题。
class BulletinFullScreenGamePlayAssem :
    UIContentAssem(),
    BulletinFullScreenGamePlayAbility,
    AssemLifecycleHooks,
    AbilityProvider,
    ScopeProvider {

    /** 背景场景：游戏化主题 */
    override val backgroundScene = BackgroundScene.GAMEPLAY_BACKGROUND

    /**
     * Lazily reads the board parameter stored in the supervising scope under the key
     * "bulletin_board_param" with type BoardParamKey, after checkSupervisorPrepared() has run.
     */
    @JvmField
    val bulletinBoardParam = ScopeParamLazy(
        checkSupervisorPrepared(),
        ScopeParamSource(this, BoardParamKey::class.java, "bulletin_board_param")
    )

    /**
     * Source of every styled value used here: text struct, cursor colour, guide text, front style,
     * status bar colour and icons. When null, applyActivityUI, the config step of onStateChanged
     * and the edit-mode full-screen theme branch do nothing.
     */
    @JvmField
    var pageConfig: BulletinItemEditPageConfig? = null
    /**
     * Drawn into bgImageView by applyActivityUI. When null, the background image is left
     * unchanged.
     */
    @JvmField
    var backgroundBitmap: Bitmap? = null
    /**
     * Third condition of applyScreenMode. While this stays false, the container is hidden whatever
     * the edit state or screen mode.
     */
    @JvmField
    var fullScreenAllowed: Boolean = false
    /**
     * Cancelled in onDestroy if present.
     */
    @JvmField
    var animator: Cancellable? = null
    /**
     * Kept together with anchorView so onDestroy can detach the listener from the same view it was
     * added to.
     */
    @JvmField
    var layoutChangeListener: View.OnLayoutChangeListener? = null
    @JvmField
    var anchorView: View? = null

    /**
     * Subscribed to in onViewCreated; a change to its featureEnabledCache re-runs applyActivityUI.
     */
    private val profileViewModel: BulletinProfileViewModel by ViewModelLazy(
        BulletinProfileViewModel::class,
        { this@BulletinFullScreenGamePlayAssem },
        ViewModelFactory(),
        AssemVMFactory.ownerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this@BulletinFullScreenGamePlayAssem },
        ViewModelOwnerKey(this, true, true),
        AssemArgsProvider(this)
    )
    /**
     * Its canPublish value backs isEditing, which decides every edit-versus-view branch below.
     */
    val editViewModel: BulletinEditViewModel by ViewModelLazy(
        BulletinEditViewModel::class,
        { this@BulletinFullScreenGamePlayAssem },
        ViewModelFactory(),
        AssemVMFactory.ownerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this@BulletinFullScreenGamePlayAssem },
        ViewModelOwnerKey(this, true, true),
        AssemArgsProvider(this)
    )
    /**
     * Shared input state keyed by the view-model class name, starting from InputStateKey(). Its
     * screenMode is the fallback whenever a caller passes a null screen mode.
     */
    val inputStateVm: BulletinInputStateViewModel by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.storeKeyOf(this, BulletinInputStateViewModel::class),
        DefaultVMScope,
        VMKeyStrategies.DEFAULT,
        { BulletinInputStateViewModel::class.java.name },
        { InputStateKey() },
        null,
        true
    )

    /**
     * Resolved on first access, so contentView must already be inflated; the first use is in
     * applyActivityUI or in the COMPLETE log.
     */
    val bgImageView: BackgroundImageView by lazy {
        contentView.findViewById<BackgroundImageView>(R.id.full_screen_bg_image)
    }

    /**
     * Edit mode here means exactly that the edit view model reports it can publish, so the value
     * can change whenever canPublish changes.
     */
    val isEditing: Boolean
        get() = editViewModel.canPublish

    // 更新输入框焦点状态
    override fun setInputState(focus: Boolean) {
        // Copies the current input state with only focus replaced, leaving screenMode and the
        // other fields as they were.
        inputStateVm.setState { copy(focus = focus) }
    }

    override fun isInEditMode(): Boolean {
        return isEditing
    }

    /**
     * Used when the page is not in edit mode: it shows the topic picker, then clears the input,
     * hides the keyboard and collapses the input box. Any ability that is not found is skipped.
     */
    fun resetInputAbilities() {
        val inputAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputAbility::class.java, null)
        val topicAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinInputTopicAbility::class.java, null)
        topicAbility?.showTopicPicker()
        inputAbility?.apply {
            resetInputState()
            dismissKeyboard()
            collapseInput()
        }
    }

    /**
     * 根据屏幕模式决定是否显示全屏游戏风格容器。
     */
    fun applyScreenMode(screenMode: ScreenMode?) {
        // All three must hold. For example, editing in FULL_SCREEN with fullScreenAllowed false
        // still hides the container, and a null screenMode always hides it.
        val shouldShow = isEditing &&
            (screenMode == ScreenMode.FULL_SCREEN) &&
            fullScreenAllowed
        if (shouldShow) {
            ViewVisibility.setVisibility(View.VISIBLE, contentView)
        } else {
            ViewHelper.hide(contentView)
        }
    }

    /**
     * 根据屏幕模式和编辑状态切换 Activity 状态栏主题。
     * - 编辑态 + 全屏 → 跟随 frontStyle
     * - 非编辑态 + 全屏 → DayNight 跟随
     * - 非全屏 → DayNight 跟随（resetTheme）
     */
    fun applyActivityTheme(screenMode: ScreenMode?) {
        // 优先使用传入的 screenMode（来自 onStateChanged），否则回退到 inputStateVm（来自 applyActivityUI）
        val mode = screenMode ?: inputStateVm.state.screenMode
        // The mode decides among three outcomes: editing and full screen uses the config's front
        // style; not editing and full screen follows system dark mode; any other case, including
        // editing outside full screen, falls through to the non-full-screen reset at the end.
        val isFullScreen = mode == ScreenMode.FULL_SCREEN

        if (isEditing) {
            if (isFullScreen) {
                // With no config, the edit-mode full-screen branch returns without touching any
                // theme or the status bar.
                val config = pageConfig ?: return
                val style = config.frontStyle
                // Dark is chosen only when frontStyle equals the dark front-style value. A null or
                // any other style gives the light theme.
                val themeId = if (style != null && style == FrontStyle.BULLETIN_FRONT_STYLE_DARK.value) {
                    R.style.BulletinThemeDark
                } else {
                    R.style.BulletinThemeLight
                }
                // Kept as the raw string from the config. It is passed as-is to the game-play
                // theme ability and parsed separately by applyStatusBar.
                val barColor = config.statusBarColor

                // === COLOR DIAGNOSTIC ===
                val parsedStatusBarColor = barColor?.let {
                    // Parsed here only for the log line. An unparseable string logs "null" instead
                    // of throwing; for example, a colour of 0x80FFFFFF logs parsedAlpha=128.
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val window = AssemHosts.activityOf(this)?.window
                val originalStatusBarColor = window?.statusBarColor
                // Records the chosen theme, the raw and parsed colours and the window's current
                // status bar colour before any change, so it can be compared with the post-commit
                // log in applyStatusBar.
                Logger.log(
                    "[ColorDiag] applyActivityTheme: themeResId=$themeId" +
                        ", rawStatusBarColor=$barColor" +
                        ", parsed=" + (parsedStatusBarColor?.let { "#%08X".format(it) } ?: "null") +
                        ", parsedAlpha=" + (parsedStatusBarColor?.ushr(24)?.toString() ?: "null") +
                        ", windowStatusBarColor=" + (originalStatusBarColor?.let { "#%08X".format(it) } ?: "null")
                )

                // 回调通知各 ability 应用主题
                AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinGamePlayThemeAbility::class.java, null)
                    ?.applyTheme(themeId, barColor)
                // Emoji, poll and preview abilities get only the theme id. The status bar colour
                // goes only to the game-play theme ability.
                AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputEmojiAbility::class.java, null)
                    ?.applyEmojiTheme(themeId)
                AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinPollButtonThemeAbility::class.java, null)
                    ?.applyPollTheme(themeId)
                AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditPreviewAbility::class.java, null)
                    ?.applyPreviewTheme(themeId)
                // 状态栏标准化
                applyStatusBar(themeId, useTransparent = true)
                // 输入框底部区域跟随主题变化
                AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinBottomContainerThemeAbility::class.java, null)
                    ?.applyBottomTheme()
                // Returning here keeps the edit-mode full-screen theme from being overwritten by
                // the non-full-screen reset below.
                return
            }
        } else if (isFullScreen) {
            // 非编辑态全屏：跟随系统 DayNight
            val context = hostContext
            // A missing host context counts as light mode.
            val themeId = if (context == null || !DarkModeChecker.isDarkMode(context)) {
                R.style.BulletinThemeLight
            } else {
                R.style.BulletinThemeDark
            }
            val colorContext = hostContext
            // The theme attribute is resolved to an int and formatted as an 8-digit ARGB string,
            // so the theme ability gets the same string form as a config colour. For example,
            // 0xFF112233 becomes "#FF112233". It stays null without a context or when the
            // attribute does not resolve.
            val statusBarColor = if (colorContext != null) {
                AttrResolver.resolveColor(R.attr.bulletinFullScreenStatusBarColor, colorContext)
                    ?.let { "#%08X".format(it) }
            } else {
                null
            }
            AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinGamePlayThemeAbility::class.java, null)
                ?.applyTheme(themeId, statusBarColor)
            AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputEmojiAbility::class.java, null)
                ?.applyEmojiTheme(themeId)
            AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinPollButtonThemeAbility::class.java, null)
                ?.applyPollTheme(themeId)
            AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditPreviewAbility::class.java, null)
                ?.applyPreviewTheme(themeId)
            // Transparent mode with isEditing false takes the DayNight full-screen branch of
            // applyStatusBar.
            applyStatusBar(themeId, useTransparent = true)
            AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinBottomContainerThemeAbility::class.java, null)
                ?.applyBottomTheme()
            // Skips the non-full-screen reset below.
            return
        }

        // 非全屏：回到 DayNight 跟随渲染
        val context = hostContext
        // Same dark-mode rule as the branch above, with light as the default when there is no
        // context.
        val themeId = if (context == null || !DarkModeChecker.isDarkMode(context)) {
            R.style.BulletinThemeLight
        } else {
            R.style.BulletinThemeDark
        }
        // 清除编辑态容器背景色
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinGamePlayThemeAbility::class.java, null)
            ?.resetTheme()
        // Unlike the full-screen paths, the game-play ability above is reset rather than themed;
        // the other abilities still get the DayNight theme id.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputEmojiAbility::class.java, null)
            ?.applyEmojiTheme(themeId)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinPollButtonThemeAbility::class.java, null)
            ?.applyPollTheme(themeId)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditPreviewAbility::class.java, null)
            ?.applyPreviewTheme(themeId)
        // Non-transparent mode selects the default bulletin status bar colour in applyStatusBar.
        applyStatusBar(themeId, useTransparent = false)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinBottomContainerThemeAbility::class.java, null)
            ?.applyBottomTheme()
    }

    /**
     * No enter animations are supplied for this container in any screen mode.
     */
    override fun getEnterAnimations(screenMode: ScreenMode, args: TransitionArgs): List<Any> {
        return emptyList()
    }

    override fun getExitAnimations(screenMode: ScreenMode, args: TransitionArgs): List<Any> {
        return emptyList()
    }

    /**
     * Declares the single scope this assem must sit under; checkParentScope verifies the same
     * class.
     */
    override fun getParentScopes(): List<Class<out Any>> {
        val list = ArrayList<Class<out Any>>()
        list.add(BulletinEditFragmentScope::class.java)
        return list
    }

    override fun checkParentScope() {
        ScopeChecker.verify(this, arrayOf<Class<*>>(BulletinEditFragmentScope::class.java))
    }

    // / 应用全屏背景图片及配置
    fun applyActivityUI() {
        // Nothing is applied, including the screen mode, until a page config exists.
        val config = pageConfig ?: return

        backgroundBitmap?.let { bitmap ->
            // === COLOR DIAGNOSTIC ===
            val resources = bgImageView.context.resources
            // The same drawable instance is given both as the fixed drawable and as the current
            // image.
            val drawable = BitmapDrawable(resources, bitmap)
            bgImageView.setFixedDrawable(drawable)
            bgImageView.setImageDrawable(drawable)
            // Samples three pixels for the log. For a 1080x1920 bitmap these are (0,0), (540,0)
            // and (540,1919). The bitmap must have a non-zero width and height for these reads.
            Logger.log(
                "[ColorDiag] GamePlay.applyActivityUI: bitmap=${bitmap.width}x${bitmap.height}" +
                    ", hasAlpha=${bitmap.hasAlpha()}" +
                    ", config=${bitmap.config}" +
                    ", topLeftPixel=" + "#%08X".format(bitmap.getPixel(0, 0)) +
                    ", topCenterPixel=" + "#%08X".format(bitmap.getPixel(bitmap.width / 2, 0)) +
                    ", bottomCenterPixel=" + "#%08X".format(bitmap.getPixel(bitmap.width / 2, bitmap.height - 1)) +
                    ", imageViewAlpha=${bgImageView.alpha}" +
                    ", imageAlpha=${bgImageView.imageAlpha}"
            )
        }

        // 从 inputStateVm 获取 screenMode
        applyScreenMode(inputStateVm.state.screenMode)
        // A null screen mode makes applyConfig read the mode from inputStateVm, which matches what
        // applyScreenMode was just given.
        applyConfig(config, null)
        // A null screen mode makes the theme fall back to inputStateVm as well.
        applyActivityTheme(screenMode = null)

        // The bottom container theme is applied once more after the theme pass; applyActivityTheme
        // also calls it at the end of each of its branches.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinBottomContainerThemeAbility::class.java, null)
            ?.applyBottomTheme()

        // === COLOR DIAGNOSTIC ===
        Logger.log(
            "[ColorDiag] GamePlay.applyActivityUI done: statusBarColor=${config.statusBarColor}" +
                ", containerAlpha=${contentView.alpha}" +
                ", containerVisibility=${contentView.visibility}" +
                ", bgImageViewAlpha=${bgImageView.alpha}" +
                ", bgImageAlpha=${bgImageView.imageAlpha}"
        )
    }

    // / 应用游戏风格化配置
    fun applyConfig(
        config: BulletinItemEditPageConfig,
        screenMode: ScreenMode?
    ) {
        // Either ability may be missing. Each call below is skipped when its ability is null.
        val inputAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputAbility::class.java, null)
        val topicAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinInputTopicAbility::class.java, null)

        // 根据 screenMode 参数或 inputStateVm 决定是否展示议题提名
        val currentScreenMode = screenMode ?: inputStateVm.state.screenMode
        // The topic picker is hidden only in NORMAL mode. FULL_SCREEN, any other mode and a null
        // mode all show it.
        if (currentScreenMode == ScreenMode.NORMAL) {
            topicAbility?.hideTopicPicker()
        } else {
            topicAbility?.showTopicPicker()
        }
        // Outside full screen, the input is torn down and none of the config's text styling is
        // applied.
        if (currentScreenMode != ScreenMode.FULL_SCREEN) {
            inputAbility?.apply {
                dismissKeyboard()
                collapseInput()
                resetInputState()
            }
            return
        }

        // Each styled value is set only when the config provides it, so a null field leaves the
        // input's previous value in place.
        config.textStruct?.let { inputAbility?.setTextStruct(it) }
        config.cursorColor?.let { inputAbility?.setCursorColor(it) }
        config.guideTextStruct?.let { inputAbility?.setGuideText(it) }
    }

    override fun getActiveIconUrl(): TuxImageModel? {
        return pageConfig?.activeIconUrl
    }

    override fun getInactiveIconUrl(): TuxImageModel? {
        return pageConfig?.inactiveIconUrl
    }

    override fun getGuideText(): String? {
        return pageConfig?.guideTextStruct?.text
    }

    /**
     * Exposes the config that drives this assem, or null when none is set.
     */
    override fun getPageConfig(): BulletinItemEditPageConfig? = pageConfig

    /**
     * The whole content view is the view that gets animated.
     */
    override fun getAnimatedView(): View = contentView

    /**
     * 标准化状态栏：设置 ImmersionBar 背景色与图标颜色。
     * @param themeResId 当前主题，浅色主题时使用暗色图标。
     * @param useTransparent 为 false 时使用非全屏的默认状态栏颜色。
     */
    fun applyStatusBar(themeResId: Int, useTransparent: Boolean) {
        // Without a host fragment, no status bar change is made at all.
        val fragment = AssemHosts.fragmentOf(this) ?: return
        val window = AssemHosts.activityOf(this)?.window

        if (useTransparent) {
            if (isEditing) {
                // === 编辑态：使用配置中的 statusBarColor ===
                val color = pageConfig?.statusBarColor ?: ""
                // Edit mode: uses the config colour when it parses, and falls back to the
                // bulletinStatusBarColor theme attribute when it is empty or invalid.
                val immersionBar = ImmersionBarHelper.barFor(fragment)
                // Remains null on the fallback paths, so the post-commit override below happens
                // only for a parsed config colour.
                var resolvedColorInt: Int? = null  // 记录解析后的颜色值
                if (color.isNotEmpty()) {
                    // Color.parseColor throws on malformed input, which lands in the catch and
                    // uses the theme fallback.
                    try {
                        // 先解析颜色值，再通过 ImmersionBar 设置
                        val parsed = Color.parseColor(color)
                        resolvedColorInt = parsed
                        immersionBar.setBarColor(parsed)
                    } catch (e: Exception) {
                        Logger.logError(
                            "changeImmersiveBar: invalid statusBarColor=$color, ${e.message}"
                        )
                        // 解析失败时 fallback 到主题默认值
                        immersionBar.setBarColorRes(R.attr.bulletinStatusBarColor)
                    }
                } else {
                    // 未配置时 fallback 到主题默认值
                    immersionBar.setBarColorRes(R.attr.bulletinStatusBarColor)
                }
                // In edit mode the bar is solid, not transparent.
                immersionBar.setTransparent(false)
                // Dark status bar icons go with the light theme; the dark theme gets light icons.
                val isDarkIcon = themeResId == R.style.BulletinThemeLight
                immersionBar.styleHelper.setDarkStatusIcon(isDarkIcon)
                // All ImmersionBar settings take effect only at commit, so they must be set before
                // this call.
                immersionBar.commit()
                // 在 commit 之后再覆盖一次 statusBarColor
                if (resolvedColorInt != null) {
                    // Writes the parsed colour directly to the window after commit, so the window
                    // ends with the config colour.
                    window?.statusBarColor = resolvedColorInt
                }
                // === DIAG: post-commit barColor verification ===
                Logger.log(
                    "[ColorDiag] changeImmersiveBar: barColor=$color" +
                        ", resolved=" + (resolvedColorInt?.let { "#%08X".format(it) } ?: "null") +
                        ", windowStatusBarColor=" + (window?.statusBarColor?.let { "#%08X".format(it) } ?: "null")
                )
            } else {
                // === 非编辑态：恢复 DayNight 跟随 ===
                val immersionBar = ImmersionBarHelper.barFor(fragment)
                // Not in edit mode: the bar is transparent and uses the full-screen theme colour;
                // that colour is then written to the window after commit when a context and the
                // attribute resolve.
                immersionBar.setBarColorRes(R.attr.bulletinFullScreenStatusBarColor)
                immersionBar.setTransparent(true)
                immersionBar.commit()
                // 在 commit 之后再覆盖一次 statusBarColor
                hostContext?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.bulletinFullScreenStatusBarColor, ctx)?.let { color ->
                        window?.statusBarColor = color
                    }
                }
            }
        } else {
            // Non-transparent request: the bar uses the default bulletin theme colour, with the
            // same post-commit write to the window.
            val immersionBar = ImmersionBarHelper.barFor(fragment)
            immersionBar.setBarColorRes(R.attr.bulletinStatusBarColor)
            immersionBar.setTransparent(true)
            immersionBar.commit()
            // 同样在 commit 之后覆盖 statusBarColor
            hostContext?.let { ctx ->
                AttrResolver.resolveColor(R.attr.bulletinStatusBarColor, ctx)?.let { color ->
                    window?.statusBarColor = color
                }
            }
        }
    }

    // / 激活/取消激活状态切换时应用状态栏颜色主题。
    // / - 激活状态：实色状态栏，跟随 frontStyle 主题，配合 statusBarColor 上色
    // / - 非激活状态：透明状态栏，跟随 DayNight 主题（isDarkIcon）
    override fun onStateChanged(
        stateEvent: StateEvent,
        phase: ActionPhase,
        callbacks: StateCallbacks
    ) {
        // Entering and leaving in PREPARE run the same sequence with the event's own screen mode:
        // visibility, then input configuration or reset, then theme.
        val screenMode = stateEvent.screenMode
        when (phase) {
            ActionPhase.PREPARE -> {
                if (stateEvent.isEntering()) {
                    applyScreenMode(screenMode)

                    // With no config, the input step is skipped, but the theme is still applied
                    // below.
                    val config = pageConfig
                    if (config != null) {
                        if (isEditing) {
                            applyConfig(config, screenMode)
                        } else {
                            resetInputAbilities()
                        }
                    }
                    // Runs after applyConfig, so the input is configured before the abilities are
                    // re-themed.
                    applyActivityTheme(screenMode)
                } else if (stateEvent.isLeaving()) {
                    applyScreenMode(screenMode)

                    val config = pageConfig
                    if (config != null) {
                        if (isEditing) {
                            applyConfig(config, screenMode)
                        } else {
                            resetInputAbilities()
                        }
                    }
                    applyActivityTheme(screenMode)
                }
            }
            // COMPLETE only logs the final view state on entering. Leaving and all other phases do
            // nothing.
            ActionPhase.COMPLETE -> {
                if (stateEvent.isEntering()) {
                    // === DIAG: view state at ENTER COMPLETE ===
                    Logger.log(
                        "[ColorDiag] GamePlay.COMPLETE: containerAlpha=${contentView.alpha}" +
                            ", containerVis=${contentView.visibility}" +
                            ", bgImageViewAlpha=${bgImageView.alpha}" +
                            ", bgImageAlpha=${bgImageView.imageAlpha}" +
                            ", bgDrawableAlpha=${bgImageView.drawable?.alpha}"
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registers this assem after the parent is attached, so scope lookups by other assems can
        // find this one as BulletinFullScreenGamePlayAbility.
        AbilityLocator.register(this)
    }

    /**
     * Attaches to the animation coordinator, makes the content's bottom margin track the bottom
     * container, and subscribes to the view models only when the feature flag is on.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 通知动画协调器订阅当前场景
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.attachAssem(this)

        // 内容区的 bottomMargin 跟随父布局中底部容器的高度
        val root = contentView.parent
        if (root is View) {
            // Looked up in this view's parent. If the parent is not a View or has no
            // bottom_container, margin tracking is not set up.
            val bottomContainer = root.findViewById<View>(R.id.bottom_container)
            if (bottomContainer != null) {
                anchorView = bottomContainer
                // Re-applies the bottom margin after each layout of the bottom container. For
                // example, a container 120 px tall sets bottomMargin to 120; layout params are
                // reassigned only when the value actually changes and the params are FrameLayout
                // ones.
                val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    val params = contentView.layoutParams
                    if (params is FrameLayout.LayoutParams && params.bottomMargin != v.height) {
                        params.bottomMargin = v.height
                        contentView.layoutParams = params
                    }
                }
                layoutChangeListener = listener
                bottomContainer.addOnLayoutChangeListener(listener)
                // The listener fires only on later layouts, so a container that is already
                // measured is applied once here. A height of 0 waits for the first layout.
                if (bottomContainer.height > 0) {
                    val lp = contentView.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        if (lp.bottomMargin != bottomContainer.height) {
                            lp.bottomMargin = bottomContainer.height
                            contentView.layoutParams = lp
                        }
                    }
                }
            }
        }

        // When the flag is off, the two subscriptions below are never made, so view-model changes
        // do not trigger the UI or theme methods.
        if (!FeatureFlags.isEnabled()) {
            return
        }

        // A change to the profile view model's featureEnabledCache re-runs the whole
        // applyActivityUI pass.
        SubscribeHelper.subscribe(
            this,
            profileViewModel,
            PageStateKey::featureEnabledCache,
            null,
            { applyActivityUI() },
            6
        )
        // A change to the input state's featureEnabledCache re-applies only the theme, using the
        // view model's screen mode.
        SubscribeHelper.subscribe(
            this,
            inputStateVm,
            InputStateKey::featureEnabledCache,
            null,
            { applyActivityTheme(null) },
            6
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed from the same anchor view it was added to, and both references
        // are cleared.
        animator?.cancel()
        // 移除 LayoutChangeListener
        val listener = layoutChangeListener
        if (listener != null) {
            anchorView?.removeOnLayoutChangeListener(listener)
        }
        layoutChangeListener = null
        anchorView = null
        // 通知动画协调器取消订阅
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.releaseScene(backgroundScene)
    }

    /**
     * Returns this assem only when the capability string's hash equals the fixed constant; every
     * other capability gets null.
     */
    override fun provideAbility(capability: String): Ability? {
        // 按能力名的哈希匹配
        if (capability.hashCode() != 1891042189) {
            return null
        }
        return this
    }
}
