/*
 * Builds and drives one content cell in a profile page menu. createComponentView assembles an
 * AccessoryHost row with an icon, a two-line title and a prompt accessory with a chevron.
 * bindComponents parses the cell's JSON into ContentCellBizBaseData, and refreshContent writes the
 * title, text and icon into that row. The cell finds its ContentCellProtocol by matching assemTag
 * against the protocol list from IMenuAbility. That protocol, the menu ability, the platform VM,
 * the live player and the ComponentState are read through lazy values when initMode is negative,
 * and otherwise through nullable fields filled on first use. A click sets clicked, may open a semi
 * pop and queues a report, and the next onResume consumes that flag and may switch back to the
 * USER tab.
 */
package com.ss.android.ugc.profile.business.profile.menu.business.content.business.base

import app.ui.AbilityLocator
import app.ui.AccessoryHost
import app.ui.ActionType
import app.ui.AppServices
import app.ui.AssemEventBinder
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelLazy
import app.ui.AttrResolver
import app.ui.AwemeListJsonUtil
import app.ui.BackgroundBuilder
import app.ui.BoardParamKey
import app.ui.ClickHandler
import app.ui.ComponentBinder
import app.ui.ComponentState
import app.ui.ConstraintLayoutParams
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventAspectUtils
import app.ui.FragmentFinder
import app.ui.IconDrawableBuilder
import app.ui.ItemLayoutParams
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LivePlayer
import app.ui.LivePlayerFactory
import app.ui.Logger
import app.ui.MenuClickReportTask
import app.ui.PageKeys
import app.ui.PageKeys2
import app.ui.PromptCellAccessory
import app.ui.RecordType
import app.ui.SemiPopCallback
import app.ui.SemiPopHelper
import app.ui.StringBuilderUtils
import app.ui.StringEmptyChecker
import app.ui.TextIconSpan
import app.ui.ThreadPoolHelper
import app.ui.TouchUtil
import app.ui.ViewPaddingUtils
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.hox.Hox
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.n_2
import com.ss.android.ugc.aweme.standard.vm.IProfilePlatformVM
import com.ss.android.ugc.profile.business.cd.IMenuAbility
import com.ss.android.ugc.profile.business.profile.menu.ability.IPageMenuAbility
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.advanced.AdvancedFeatureBaseData
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol
import com.ss.android.ugc.profile.platform.standard.protocol.component.ContentCellProtocol

import online.lihon.tiktok.R

open class ContentCellNewBaseUIComponent<T : CellBizBaseData> :
    BaseUIComponent<BizBaseData, ProfilePlatformProtocol<BizBaseData>>() {
    /**
     * Used only when initMode is not negative; attachToSectionList fills it the first time it
     * needs the section key.
     */
    var componentState: ComponentState? = null
    /**
     * Eager-mode cache filled by bindPlatformVM; a null result is stored as null, so the lookup
     * repeats on the next bind.
     */
    var platformVM: IProfilePlatformVM? = null
    /**
     * Eager-mode cache for the protocol getter; a failed match stores null and the list is
     * searched again on the next read.
     */
    var cachedProtocol: ContentCellProtocol? = null
    /**
     * Eager-mode cache for cardStateList; a null list from the menu ability is stored as null and
     * fetched again later.
     */
    var cardState: List<ContentCellProtocol>? = null
    /**
     * Eager-mode cache for menuAbility(); a null lookup result is retried on each call.
     */
    var menuAbility: IMenuAbility? = null
    /**
     * Eager-mode cache for livePlayerOrDefault(); it is created once, then reused for every icon
     * attribute.
     */
    var livePlayer: LivePlayer? = null
    /**
     * Menu context from IPageMenuAbility, set in onCreate; createComponentView uses it as the
     * row's context and builds no view while it is null.
     */
    var currentTag: Context? = null
    /**
     * Set at the end of onCellClick, and read and cleared by the next onResume.
     */
    var clicked = false

    // initMode < 0 时使用懒加载
    val initMode: Int = LazyInitConfig.mode
    /**
     * Resolves the ComponentState view model keyed by this component and assemTag;
     * attachToSectionList reads its sectionKey. It is null when initMode is not negative.
     */
    val isFirstShow: AssemLazyValue<*>? = if (initMode < 0) LazyFactory.create {
        AssemViewModelLazy<ComponentState>(
            checkSupervisorPrepared(),
            BoardParamKey(this, ComponentState::class.java, assemTag)
        ).value
    } else null
    /**
     * Lazy live player used for icon width, height and tint; null in eager mode.
     */
    val livePlayerLazy: AssemLazyValue<*>? =
        if (initMode < 0) LazyFactory.create { LivePlayerFactory.create() } else null
    /**
     * Lazy lookup of IMenuAbility on this component's host with no key.
     */
    val menuAbilityLazy: AssemLazyValue<*>? = if (initMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getHost(this), IMenuAbility::class.java, null)
    } else null
    /**
     * Goes through menuAbility(), which in lazy mode resolves menuAbilityLazy first.
     */
    val cardStateLazy: AssemLazyValue<*>? =
        if (initMode < 0) LazyFactory.create { menuAbility()?.getProtocols() } else null
    /**
     * First protocol whose name equals assemTag; null when the list is null or nothing matches.
     */
    val protocolLazy: AssemLazyValue<*>? =
        if (initMode < 0) LazyFactory.create { cardStateList()?.firstOrNull { it.name == assemTag } } else null
    /**
     * Created in both modes; it captures lifecycleHelper at first read, and updateBackground casts
     * that value to View.
     */
    val titleViewLazy: AssemLazyValue<*> = LazyFactory.create { lifecycleHelper }
    /**
     * Lazy platform VM from the menu ability; bindPlatformVM reads it when initMode is negative.
     */
    val platformVMLazy: AssemLazyValue<*>? =
        if (initMode < 0) LazyFactory.create { menuAbility()?.getPlatformVM() } else null

    /**
     * Default returned by isRotationEnabled; subclasses override the method rather than this
     * value.
     */
    val rotationEnabled: Boolean = true

    /**
     * Returned by getClickListener and installed on the accessory when the row is built.
     */
    val clickHandler: ClickHandler = ClickHandler(this)

    /**
     * Lazily built TextIconSpan that bindProtocol hands to the protocol.
     */
    val actionBarView: AssemLazyValue<*> = LazyFactory.create { TextIconSpan(this) }

    /**
     * Read once in createComponentView, so overriding it affects only rows built afterwards.
     */
    open fun getClickListener(): View.OnClickListener {
        return clickHandler
    }

    /**
     * Order matters: the optional semi pop runs first, then a report is queued, and clicked is set
     * last so that onResume reacts only to a resume that follows a click.
     */
    final override fun onCellClick() {
        // Record semi record
        val biz: AdvancedFeatureBaseData? = aimeRepository as? AdvancedFeatureBaseData

        // Only the ONLY_RECORD and RECORD_REQUEST_SELF record types open a semi pop; other types,
        // or data that is not AdvancedFeatureBaseData, go straight to the report.
        if (biz != null && (biz.recordType == RecordType.ONLY_RECORD.type ||
                biz.recordType == RecordType.RECORD_REQUEST_SELF.type)
        ) {
            // Any exception from the semi pop is logged and swallowed, so the report and the
            // clicked flag still happen.
            try {
                // Skipped when assemTagInternal is null.
                assemTagInternal?.let { tag ->
                    SemiPopHelper.handleAction(ActionType.ACTION_TYPE_SEMI_POP.type, tag, SemiPopCallback(biz, this))
                }
            } catch (e: Exception) {
                Logger.e("ContentCellNewBaseUIComponent", "record semi click error:$e")
            }
        }

        // All report arguments are evaluated on the calling thread before the task is queued: the
        // highlight flag, whether prompt text is non-empty, the notification style and type, and
        // two anchor flags that default to false when no ability is found.
        ThreadPoolHelper.getBackgroundExecutor().execute(
            MenuClickReportTask(
                emptyCallbacks?.components,
                protocol?.highlight == true,
                StringEmptyChecker.isNotEmpty(protocol?.promptText),
                menuAbility()?.getNotificationStyle(),
                menuAbility()?.getNotificationType(),
                menuAbility()?.isAnchor() == true,
                menuAbility()?.isAnchorRunOrExpire() == true
            )
        )

        clicked = true
    }

    /**
     * Opens the URL of the first action whose type is "router"; it does nothing when components,
     * actions or a router action are absent.
     */
    final override fun openRouterAction() {
        emptyCallbacks?.components?.actions
            ?.find { action -> action.type == "router" }
            ?.let {
                SmartRouter.buildRoute(context, it.router?.url).open()
            }
    }

    /**
     * 重置 Accessory 的提示信息
     */
    fun resetAccessory() {
        // Subclasses that disable rotation keep their highlight and prompt untouched.
        if (!isRotationEnabled()) {
            return
        }
        // Clearing highlight means a later updateBackground on the no-highlight-tags path gives
        // this cell no background unless some protocol is selected.
        protocol?.highlight = false
        val view = lifecycleHelper
        // Only an AccessoryHost view holding a PromptCellAccessory is updated; other views keep
        // their accessory as is.
        if (view is AccessoryHost) {
            val accessory = view.accessory
            if (accessory is PromptCellAccessory) {
                // Null or empty prompt text clears the accessory text; otherwise
                // protocol.showPrompt shows the stored prompt again.
                if (protocol?.promptText.isNullOrEmpty()) {
                    accessory.setPromptText("")
                } else {
                    val originTitle = protocol?.promptText
                    if (originTitle != null) {
                        protocol?.showPrompt(originTitle)
                    }
                }
            }
        }
    }

    open fun isRotationEnabled(): Boolean = rotationEnabled

    /**
     * 替换背景样式
     */
    open fun updateBackground() {
        // Three cases. With non-empty highlight tags, the cell is highlighted only if its
        // assemTagInternal is in them, e.g. tags ["a","b"] highlight "b" and clear "c". With no
        // tags, if any protocol is selected only the selected one is highlighted; otherwise the
        // protocol's highlight flag decides.
        val context: Context = context ?: return
        val containers = menuAbility()?.getHighlightTags()
        val targetItem = containers?.firstOrNull { it == assemTagInternal }
        // Null and empty tag lists both take this fallback path.
        if (containers.isNullOrEmpty()) {
            (titleViewLazy.value as View?)?.apply {
                val holder = cardStateList()
                // One selected protocol in the list takes precedence over every highlight flag.
                background = if (holder?.firstOrNull { it.selected } != null) {
                    if (protocol?.selected == true) {
                        protocol?.backgroundHighlighted = true
                        BackgroundBuilder().apply {
                            // Each highlight branch uses attribute a10 with 10dp corners and marks
                            // backgroundHighlighted true; no branch sets it back to false.
                            colorRes = R.attr.a10
                            cornerRadius = DimensionUtils.dp2px(10)
                        }.build(context)
                    } else {
                        null
                    }
                } else {
                    if (protocol?.highlight == true) {
                        protocol?.backgroundHighlighted = true
                        BackgroundBuilder().apply {
                            colorRes = R.attr.a10
                            cornerRadius = DimensionUtils.dp2px(10)
                        }.build(context)
                    } else {
                        null
                    }
                }
            }
        } else if (targetItem == assemTagInternal) {
            (titleViewLazy.value as View?)?.apply {
                // This branch also runs when no tag matches and assemTagInternal is null, because
                // both sides of the test are then null.
                background = BackgroundBuilder().apply {
                    colorRes = R.attr.a10
                    cornerRadius = DimensionUtils.dp2px(10)
                }.build(context)
            }
            protocol?.backgroundHighlighted = true
        } else {
            (titleViewLazy.value as View?)?.apply {
                // Cells not named in a non-empty tag list lose any earlier background.
                background = null
            }
        }
    }

    /**
     * Runs after super.bindProtocol and gives the protocol its fragment, the TextIconSpan and the
     * component state; all three are skipped when no protocol is found.
     */
    final override fun bindProtocol() {
        super.bindProtocol()
        protocol?.fragment = FragmentFinder.findFragment(this)
        protocol?.textIconSpan = actionBarView.value as TextIconSpan?
        protocol?.componentState = emptyCallbacks
    }

    final override fun onCreate() {
        AttrResolver.resolve(R.attr.a2a, ContextThemeWrapper(context, R.style.y1))
        // Read before super.onCreate; createComponentView returns no row while this is null.
        currentTag = AbilityLocator.findAbility(AbilityLocator.getHost(this), IPageMenuAbility::class.java, null)
            ?.getMenuContext()
        super.onCreate()
    }

    /**
     * After super.onDestroy, the view is detached from a ViewGroup parent, and only then is the
     * protocol told to destroy.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val parent = lifecycleHelper?.parent
        if (parent is ViewGroup) {
            ViewUtils.removeView(lifecycleHelper, parent)
        }
        protocol?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Builds the message with a pooled StringBuilder and returns the builder to the pool.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onResume. clicked:").append(clicked))
        // The flag is cleared before the early returns below, so at most one resume after each
        // click is handled.
        if (clicked) {
            clicked = false

            // 判断是否从 Notify 跳转来
            val intent = FragmentFinder.findFragment(this)?.activity?.intent
            // When the activity intent carries the push-tab extra, the extra is removed and the
            // menu is left open; removing it makes this happen only once for that extra.
            if (intent != null && intent.hasExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB")) {
                Logger.i("ContentCellNewBaseUIComponent", "onResume. push tab intent")
                intent.removeExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB")
                return
            }
            // 返回时收起菜单
            if (aimeRepository is ContentCellBizBaseData && (aimeRepository as ContentCellBizBaseData).hideMenuOnBack == true) {
                // Without a fragment or activity, the tab switch is skipped.
                val activity = FragmentFinder.findFragment(this)?.activity
                activity ?: return
                // Switches to the "USER" tab with smooth scrolling.
                Hox.of(activity)
                    .selectTab(Bundle().apply {
                        putBoolean("isSmoothScroll", true)
                    }, "USER", false)
            }
        }
    }

    /**
     * 数据监听
     */
    final override fun subscribeData() {
        // Each subscription looks up the menu view model on its own and is skipped when the
        // ability or model is missing. PageKeys events re-register the section, and PageKeys2
        // events, observed on the UI scope, pass their on-top state.
        AbilityLocator.findAbility(AbilityLocator.getHost(this), IPageMenuAbility::class.java, null)
            ?.getMenuViewModel()?.also { model ->
                AssemEventBinder.subscribe(this, model, PageKeys.INSTANCE) {
                    attachToSectionList()
                }
            }
        AbilityLocator.findAbility(AbilityLocator.getHost(this), IPageMenuAbility::class.java, null)
            ?.getMenuViewModel()?.also { model ->
                AssemEventBinder.subscribe(this, model, PageKeys2.INSTANCE, AssemScopes.uiScope()) {
                    // A payload that is not a Boolean is treated as true.
                    updateState(it as? Boolean ?: true)
                }
            }
    }

    /**
     * In lazy mode the VM comes from platformVMLazy; otherwise the cached field is used, or the VM
     * is fetched from the menu ability and cached.
     */
    final override fun bindPlatformVM() {
        protocol?.let { p ->
            p.platformVM = if (initMode < 0) {
                platformVMLazy?.value as IProfilePlatformVM?
            } else {
                platformVM ?: menuAbility()?.getPlatformVM().also { platformVM = it }
            }
        }
        // inMenu and enterFrom are set again on every bind, overwriting earlier values.
        protocol?.let { p ->
            p.inMenu = true
            p.enterFrom = "personal_homepage"
        }
    }

    /**
     * Hidden protocols leave the row unchanged. Data comes from aimeRepository, or from
     * protocol.bizData when that is null, and subTag comes from the component id or
     * defaultComponentId.
     */
    override fun refreshContent() {
        // 判断是否被隐藏
        protocol?.let {
            if (it.isHidden()) {
                return
            }
        }
        (lifecycleHelper as? AccessoryHost)?.also { accessoryHost ->
            val subTag = emptyCallbacks?.components?.componentId ?: defaultComponentId

            val title = (aimeRepository ?: protocol?.bizData)?.describe?.text
            // 标题
            accessoryHost.setTitle(title)
            // Text view za1 and icon view kjp are bound with the same data and subTag as the
            // title.
            accessoryHost.findViewById<TuxTextView>(R.id.za1)?.also {
                ComponentBinder.bindText(it, aimeRepository ?: protocol?.bizData, subTag)
            }
            // Icon
            accessoryHost.findViewById<TuxIconView>(R.id.kjp)?.also {
                ComponentBinder.bindIcon(it, aimeRepository ?: protocol?.bizData, subTag, null, null, null)
            }
        }
    }

    /**
     * Called from the PageKeys2 subscription; the protocol receives null as its first argument.
     */
    open fun updateState(isOnTop: Boolean) {
        protocol?.notifyOnTop(null, isOnTop)
    }

    /**
     * Needs a view. The section key comes from ComponentState, and the view is registered at
     * componentIndex under assemTagInternal, or "" when that is null. Nothing happens if no
     * ISectionListAbility exists for that key.
     */
    final override fun attachToSectionList() {
        val view = lifecycleHelper
        if (view != null) {
            val host = AbilityLocator.getHost(this)
            val sectionKey = if (initMode < 0) {
                (isFirstShow?.value as ComponentState?)?.sectionKey
            } else {
                (componentState ?: AssemViewModelLazy<ComponentState>(
                    checkSupervisorPrepared(),
                    BoardParamKey(this, ComponentState::class.java, assemTag)
                ).value.also { componentState = it })?.sectionKey
            }
            AbilityLocator.findAbility(host, ISectionListAbility::class.java, sectionKey)
                ?.registerSection(componentIndex, view, assemTagInternal ?: "", true)
        }
    }

    /**
     * When commentInputHelper is true, the method stops after super without parsing or refreshing.
     * A null bizData keeps the previous aimeRepository but still refreshes.
     */
    override fun bindComponents(components: ProfileComponents) {
        super.bindComponents(components)
        if (commentInputHelper) {
            return
        }
        val bizData = components.bizData
        if (bizData != null) {
            parseBizData(bizData)
        }
        refreshContent()
    }

    /**
     * The JSON element is turned into a string and parsed as ContentCellBizBaseData; any failure
     * sets aimeRepository to null, so refreshContent falls back to protocol.bizData.
     */
    override fun parseBizData(data: n_2?) {
        try {
            aimeRepository = AwemeListJsonUtil.fromJson(data.toString(), ContentCellBizBaseData::class.java)
        } catch (e: Exception) {
            Logger.e("ContentCellNewBaseUIComponent", "parseComponentBizData error", e)
            aimeRepository = null
        }
    }

    /**
     * Returns null when context or currentTag is null. Config binding, view processing and the
     * protocol's cellView assignment still run, with null.
     */
    override fun createComponentView(config: ProfileComponentUIConfig): View? {
        var res: AccessoryHost? = null
        val themedContext = currentTag
        if (context != null && themedContext != null) {
            res = AccessoryHost(themedContext).apply {
                setTitle((aimeRepository ?: protocol?.bizData)?.describe?.text)
                setIcon(
                    IconDrawableBuilder().apply {
                        // Icon size and tint come from livePlayerOrDefault(); a missing icon gives
                        // resource 0.
                        iconWidth = livePlayerOrDefault().iconWidth
                        iconHeight = livePlayerOrDefault().iconHeight
                        iconRes = (aimeRepository ?: protocol?.bizData)?.icon?.getIconInt() ?: 0
                        iconTint = livePlayerOrDefault().iconTint
                    }
                )
                accessory = PromptCellAccessory(themedContext, null).apply {
                    setOnAccessoryClickListener(getClickListener())
                }
                val iconView = findViewById<TuxIconView>(R.id.kjp)
                // The icon is constrained to target 0 on start, top and bottom with a 10dp start
                // margin and all other margins zeroed.
                if (iconView != null) {
                    (iconView.layoutParams as? ConstraintLayoutParams)?.let { params ->
                        params.startToStart = 0
                        params.topToTop = 0
                        params.bottomToBottom = 0
                        params.topMargin = 0
                        params.bottomMargin = 0
                        params.marginStart = DensityUtils.round(DimensionUtils.dp2px(10))
                        params.marginEnd = 0
                        ViewUtils.setLayoutParams(iconView, params)
                    }
                }
                findViewById<TextView>(R.id.za1)
                    ?.apply {
                        // Title padding is 12dp at the start and 8dp at the end, with at most two
                        // lines, ellipsized at the end.
                        ViewPaddingUtils.applyPadding(
                            this,
                            DensityUtils.round(DimensionUtils.dp2px(12)),
                            0,
                            DensityUtils.round(DimensionUtils.dp2px(8)),
                            0
                        )
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    }
                accessory?.getView()
                    ?.also { accessoryView ->
                        (accessoryView.layoutParams as? ConstraintLayoutParams)?.let { params ->
                            params.topToTop = 0
                            params.bottomToBottom = 0
                            params.topMargin = 0
                            params.bottomMargin = 0
                            params.marginStart = 0
                            // The accessory is vertically constrained to target 0 with a 10dp end
                            // margin.
                            params.marginEnd = DensityUtils.round(DimensionUtils.dp2px(10))
                            ViewUtils.applyLayoutParams(accessoryView, params)
                        }
                        setGravity(Gravity.END or Gravity.CENTER)
                        // The arrow is an 8x16dp chevron tinted with a2d. Its width, height and
                        // 6dp start margin are set only when its params are ItemLayoutParams;
                        // otherwise null params are passed on.
                        accessoryView.findViewById<TuxIconView>(R.id.kjp)
                            ?.also { arrowView ->
                                arrowView.setIconRes(R.raw.icon_chevron_right_slim_thin_ltr)
                                arrowView.setIconWidth(DensityUtils.round(DimensionUtils.dp2px(8)))
                                arrowView.setIconHeight(DensityUtils.round(DimensionUtils.dp2px(16)))
                                arrowView.setTintColorRes(R.attr.a2d)
                                var itemParams: LinearLayout.LayoutParams? = null
                                val layoutParams = arrowView.layoutParams
                                if (layoutParams is ItemLayoutParams) {
                                    itemParams = (layoutParams as LinearLayout.LayoutParams).apply {
                                        width = DensityUtils.round(DimensionUtils.dp2px(8))
                                        height = DensityUtils.round(DimensionUtils.dp2px(16))
                                        marginStart = DensityUtils.round(DimensionUtils.dp2px(6))
                                    }
                                }
                                ViewUtils.setLayoutParams(arrowView, itemParams)
                            }
                    }
                findViewById<View>(R.id.dtl)
                    ?.also {
                        // View dtl gets 14dp top and bottom margins and 14dp horizontal padding,
                        // and its touch area grows by 8dp.
                        ViewPaddingUtils.applyMargins(
                            it,
                            0,
                            DensityUtils.round(DimensionUtils.dp2px(14)),
                            0,
                            DensityUtils.round(DimensionUtils.dp2px(14))
                        )
                        ViewPaddingUtils.applyPadding(
                            it,
                            DensityUtils.round(DimensionUtils.dp2px(14)),
                            0,
                            DensityUtils.round(DimensionUtils.dp2px(14)),
                            0
                        )
                        TouchUtil.expandTouchArea(it, DimensionUtils.dp2px(8))
                    }
                // Tagging the row with assemTagInternal links the view to this cell.
                tag = assemTagInternal
            }
        }
        EventAspectUtils.bindConfig(res, config)
        AppServices.INSTANCE.getUiService().getViewProcessor().process(res, null, null, false)
        // The protocol keeps the built row, or null when none was built.
        protocol?.cellView = res
        return res
    }

    /**
     * Calls block at once with the protocol cast to the platform protocol type, or null when there
     * is none.
     */
    final override fun withProtocol(
        abErrorBlock: () -> Unit,
        block: (ProfilePlatformProtocol<BizBaseData>?) -> Unit
    ) {
        block(protocol as? ProfilePlatformProtocol<BizBaseData>)
    }

    /**
     * Lazy mode reads protocolLazy; eager mode searches cardStateList() by assemTag and caches the
     * match.
     */
    val protocol: ContentCellProtocol?
        get() {
            if (initMode < 0) {
                return protocolLazy?.value as ContentCellProtocol?
            }
            return cachedProtocol ?: cardStateList()?.firstOrNull { it.name == assemTag }.also { cachedProtocol = it }
        }

    /**
     * Lazy mode reads cardStateLazy; eager mode returns the cached list or fetches it from
     * menuAbility().
     */
    fun cardStateList(): List<ContentCellProtocol>? {
        if (initMode < 0) {
            return cardStateLazy?.value as List<ContentCellProtocol>?
        }
        return cardState ?: menuAbility()?.getProtocols().also { cardState = it }
    }

    /**
     * Lazy mode casts livePlayerLazy's value; eager mode creates a player once and reuses it.
     */
    fun livePlayerOrDefault(): LivePlayer {
        if (initMode < 0) {
            return livePlayerLazy?.value as LivePlayer
        }
        return livePlayer ?: LivePlayerFactory.create().also { livePlayer = it }
    }

    /**
     * Lazy mode reads menuAbilityLazy; eager mode looks up IMenuAbility on the host and caches the
     * result.
     */
    fun menuAbility(): IMenuAbility? {
        if (initMode < 0) {
            return menuAbilityLazy?.value as IMenuAbility?
        }
        return menuAbility ?: AbilityLocator.findAbility(AbilityLocator.getHost(this), IMenuAbility::class.java, null)
            .also { menuAbility = it }
    }

    /**
     * Always returns false for this resume check.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
