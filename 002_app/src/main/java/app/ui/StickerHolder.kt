/*
 * Builds a bottom-sheet sticker picker inside a host ViewGroup and drives its content panels.
 * Construction inflates the root layout, styles the panel background and top margin, attaches the
 * root to the group and hides the sheet. The first show() then wires the pager, tabs, header,
 * sheet controller and repository observers, and every call reveals the sheet. The content panels
 * come from the create* factories, either through lazy holders when the preload setting is
 * negative or on demand. Each factory calls setup, binds effect and selection streams, tags its
 * view with itself under R.id.l_z, and subscribes its event streams either into this holder's
 * disposables or into the shared view model's bag.
 */
package app.ui

import app.callbacks.EventConsumer
import app.callbacks.PairEventConsumer
import app.callbacks.PanelClickListener
import app.callbacks.PanelObserver
import app.callbacks.QuadEventConsumer
import app.callbacks.SearchResultConsumer
import app.callbacks.TripleEventConsumer

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tools.infosticker.repository.internal.`InfoStickerView$2`

import online.lihon.tiktok.R

open class StickerHolder(
    group: ViewGroup,
    owner: PanelOwner,
    provider: EffectListProvider?,
    configure: (InfoStickerConfig) -> Unit,
    tracker: InfoStickerTracker,
    editModelFlag: Boolean,
    onDismiss: () -> Unit,
    getEditModel: () -> VideoPublishEditModel
) : StickerHost {

    var emojiPanel: EmojiPanel? = null
    var vibrator: Vibrator? = null
    var contentGroup: ViewGroup? = null
    var recommendPanel: RecommendPanel? = null
    var categoryAdapter: StickerCategoryAdapter? = null
    var socialAvatarPanel: SocialAvatarPanel? = null
    var savePanelHolder: SavePanel? = null
    var stickerPanelHolder: StickerPanel2? = null
    /**
     * Assigned only during the first show(); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerController: PagerController
    var headerBar: HeaderBar? = null
    var bottomSheetController: BottomSheetController? = null
    var destroyed: Boolean = false
    /**
     * Guards the one-time wiring in show(); once set, later show() calls only reveal the sheet
     * again.
     */
    var shownFlag: Boolean = false
    /**
     * Set by deliverEffects after the first non-empty list, so hostProvider.onEffectsLoaded runs
     * at most once per holder.
     */
    var effectsDeliveredFlag: Boolean = false

    /**
     * Read once at construction. A negative value makes the lazy holders below non-null. Otherwise
     * they are all null, and effectList creates and caches its panel in stickerPanelHolder
     * instead.
     */
    val pageVersion: Int = PanelPreloadSetting.value
    val hostGroup: ViewGroup = group
    val lifecycleOwner: LifecycleOwner = owner
    val hostProvider: EffectListProvider? = provider
    val tracker: StickerTracker = tracker
    val editModelFlag: Boolean = editModelFlag
    val onDismiss: () -> Unit = onDismiss
    val getEditModel: () -> VideoPublishEditModel = getEditModel
    val infoConfig: InfoStickerConfig = InfoStickerConfig()
    /**
     * The lambda reads rootContainer only when the value is first requested. It therefore works
     * only after the second init block has assigned rootContainer.
     */
    val backStackLazy = LazyValues.create { BackStack(rootContainer) }

    // Number of idle passes used to build panels ahead of time.
    val idleLoadCount = 24

    // Panels are built lazily only when the preload setting is negative.
    val stickersLazy = if (pageVersion < 0) LazyValues.create { createStickerListPanel() } else null
    val stickerCategoriesLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createCategoryAdapter() } else null
    val emojiLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createEmojiPanel() } else null
    val effectsPagingLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createStickerPanel() } else null
    val customStickersLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createRecommendPanel() } else null
    val favoritesLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createSavePanel() } else null
    val recentLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createSocialAvatarPanel() } else null
    val effectKeys: Map<String, EffectHolder4<Effect>> = LinkedHashMap()
    val selectedEffectLazy = LazyValues.create(LazyMode.NONE) { createSocialAvatarPanel() }
    val effectsLazy = if (pageVersion < 0) LazyValues.create(LazyMode.NONE) { createSavePanel() } else null
    /**
     * Shared subjects. The observe* methods below wrap them for each caller, so every wrapper sees
     * the same emissions.
     */
    val emojiEvents = EventSubject<Any>()
    val recommendEvents = EventSubject<Any>()
    val savedEvents = EventSubject<Any>()
    val stickerSetEvents = EventSubject<Any>()
    val stickerEvents = EventSubject<Any>()
    val socialAvatarEvents = EventSubject<Any>()

    init {
        EventSubject<Any>()
        EventSubject<Any>()
    }

    val favoriteEvents = EventSubject<Any>()
    val selectionSubject = StateSubject<Any>()
    val dismissEvents = EventSubject<Any>()
    val disposables = DisposableBag()
    /**
     * Builds one PanelContext2 from hostProvider on first access. The save, sticker set and social
     * avatar factories bind to its streams and register their subscriptions in its disposables
     * rather than in this holder's bag.
     */
    val viewModelLazy = LazyValues.create { PanelContext2(hostProvider) }
    lateinit var rootContainer: ViewGroup
    var dragHandle: View? = null
    lateinit var bottomSheet: BottomSheetView

    init {
        // Construction requires the runtime instance to be an InfoStickerPanel; otherwise this
        // cast throws ClassCastException before anything is inflated.
        val panel = this as InfoStickerPanel
        // Runs the caller's configuration first, because every later step in this block reads
        // infoConfig (style, showHeader, lazyLoad).
        configure(infoConfig)
        // Inflated with attachToRoot false so margins and backgrounds can be adjusted before the
        // root is added to the group further down.
        rootContainer = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(group.context), R.layout.g35, group, false) as ViewGroup
        val view = rootContainer.findViewById<View>(R.id.l_n)
        // The handle image is shown and given a HandleDrawable only for the restyled panel outside
        // edit mode, the same condition as the gradient branch below.
        if (!editModelFlag && PanelRestyleSetting.isEnabled()) {
            val handleImage = view.findViewById<ImageView>(R.id.w8c)
            if (handleImage != null) {
                LayoutInflaterHelper.setImageViewVisibility(0, handleImage)
                handleImage.setImageDrawable(HandleDrawable(handleImage))
            }
        }
        // Every click on the panel view goes to ConsumeClickListener.INSTANCE.
        LayoutInflaterHelper.setClickListener(ConsumeClickListener.INSTANCE, view)
        // A style resource of 0 yields null here, so the inflated background is kept; the restyle
        // branch below may still replace it.
        val drawable = loadDrawable(infoConfig.style.backgroundRes)
        if (drawable != null) {
            view.background = drawable
        }
        if (PanelRestyleSetting.isEnabled() && !editModelFlag) {
            // Fallback used when the theme attribute R.attr.a21 resolves to null.
            var color = -13816531
            if (Build.VERSION.SDK_INT >= 24) {
                val attrColor = PanelUtils.resolveColorAttr(R.attr.a21, view.context)
                if (attrColor != null) {
                    color = attrColor
                }
                // Top part of the gradient uses the same color at 95% opacity.
                val topColor = (0xffffff and color) or ((255 * 0.95).toInt() shl 24)
                // Worked: 255 * 0.95 = 242.25 truncates to 242 (0xF2), so 0xFF102030 becomes
                // 0xF2102030. With stops 0, 0.75, 0.85 and 1, the top color holds to 75%, blends
                // into the opaque color by 85%, and stays opaque to the bottom.
                val colors = intArrayOf(topColor, topColor, color, color)
                val gradient: GradientDrawable = PanelGradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors,
                    floatArrayOf(0.0f, 0.75f, 0.85f, 1.0f)
                )
                val radius = DpUtils.toPx(14)
                // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right
                // and bottom-left, so only the two top corners get the 14dp rounding.
                gradient.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
                view.background = gradient
            } else {
                val background = view.background
                if (background is GradientDrawable) {
                    val attrColor = PanelUtils.resolveColorAttr(R.attr.a21, view.context)
                    background.setColor(attrColor ?: color)
                }
            }
        } else if (editModelFlag) {
            val background = view.background
            if (background is GradientDrawable) {
                background.setColor(view.resources.getColor(R.color.a0i))
            }
        }
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val context = view.context
            val showHeader = infoConfig.showHeader
            val panelHeight = infoConfig.style.panelHeight
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT; for those no height is
            // reserved. Otherwise the reserved height is at least 500dp with a header or 300dp
            // without. Example: at density 2.75, 500dp = 1375px, and a panelHeight of 1000 gives
            // 1375.
            val minHeight: Int? = if (panelHeight != -2 && panelHeight != -1) {
                Math.max(ScreenUtils.dpToPx(if (showHeader) 500.0f else 300.0f, context).toInt(), panelHeight)
            } else {
                null
            }
            val marginContext = view.context
            val topMargin = ScreenUtils.dpToPx(infoConfig.style.topMarginDp, marginContext).toInt()
            // Takes the larger of the space left above the reserved height and the style's top
            // margin. Example: screen 2000px, reserved 1375px, topMarginDp 40 (110px) gives
            // max(625, 110) = 625.
            layoutParams.topMargin = if (minHeight != null) {
                Math.max(ScreenUtils.screenHeight(marginContext) - minHeight, topMargin)
            } else {
                topMargin
            }
        }
        group.addView(rootContainer)
        val dragView = rootContainer.findViewById<View>(R.id.c9k)
        dragHandle = dragView
        if (dragView != null) {
            // 8 is View.GONE. The touch listener makes the drag handle swallow touches.
            LayoutInflaterHelper.setViewVisibility(8, dragView)
            dragView.setOnTouchListener(BlockingTouchListener.INSTANCE)
        }
        val root = rootContainer
        // The sheet is built from the root, the drag handle (which may be null) and the R.id.x9x
        // child, with an empty callback.
        bottomSheet = BottomSheetView(root, dragHandle, root.findViewById<View>(R.id.x9x)) { }
        disposables.add(bottomSheet.slideEvents().listen(EventConsumer(panel, 229), ErrorHandlers.DEFAULT))
        // The sheet starts hidden; only show() reveals it.
        bottomSheet.hideImmediately()
        // When lazyLoad is set, loading is left to a later loadData call.
        if (!infoConfig.lazyLoad) {
            loadData()
        }
        // Registered last, after the view tree and sheet exist, so the observer never sees a
        // half-built panel.
        owner.lifecycle.addObserver(`InfoStickerView$2`(panel))
    }

    /**
     * Must run on a thread whose Looper owns a MessageQueue, because it registers a
     * PanelPreloadIdleHandler on Looper.myQueue(). The handler receives this holder, a start of 0
     * and idleLoadCount.
     */
    override fun preloadOnIdle() {
        val count = idleLoadCount
        if (count > 0) {
            val queue = Looper.myQueue()
            LayoutInflaterHelper.addIdleHandler(PanelPreloadIdleHandler(this, 0, count), queue)
        }
    }

    /**
     * Each call wraps the same emojiEvents subject in a new FilterLiveDataWrapper. The emoji,
     * recommend and sticker list panels all bind to it.
     */
    override fun observeEmojiEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(emojiEvents)

    override fun observeSavedEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(savedEvents)

    override fun onDismissEvents(): EventSubject<Any> = dismissEvents

    override fun observeRecommendEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(recommendEvents)

    override fun observeSelection(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(selectionSubject)

    override fun observeStickerSetEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(stickerSetEvents)

    override fun observeStickerEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(stickerEvents)

    override fun observeFavoriteEvents(): FilterLiveDataWrapper<Any> = FilterLiveDataWrapper(favoriteEvents)

    override fun markDestroyed() {
        destroyed = true
    }

    /**
     * Consumes the back press only when the back stack holds an entry and its view is visible (0
     * is View.VISIBLE). In that case one entry is popped and true is returned. Otherwise returns
     * false so the caller handles the press.
     */
    override fun handleBackPressed(): Boolean {
        val stack = getBackStack()
        if (!stack.stack.empty() && stack.view.visibility == 0) {
            stack.pop()
            return true
        }
        return false
    }

    /**
     * 0 is never a valid Android resource id, so it serves as "no drawable". Callers then keep the
     * current background.
     */
    fun loadDrawable(resId: Int): Drawable? {
        if (resId == 0) {
            return null
        }
        return hostGroup.context.resources.getDrawable(resId)
    }

    fun getViewModel(): PanelContext2 = viewModelLazy.value

    fun getBackStack(): BackStack = backStackLazy.value

    /**
     * With a negative pageVersion the lazy holder is used; the !! holds because that holder is
     * non-null exactly in that case. Otherwise the panel is created on first call and cached in
     * stickerPanelHolder, so repeated calls return the same instance.
     */
    fun effectList(): EffectListPanel<ProviderEffect> {
        if (pageVersion < 0) {
            return effectsPagingLazy!!.value
        }
        var panel = stickerPanelHolder
        if (panel == null) {
            panel = createStickerPanel()
            stickerPanelHolder = panel
        }
        return panel
    }

    /**
     * The order is setup, then binding of the shared emoji and selection streams, then loadData,
     * so the streams are attached before data arrives. All five subscriptions go into this
     * holder's disposables.
     */
    fun createEmojiPanel(): EmojiPanel {
        val parent = rootContainer
        val context = parent.context
        val lifecycle = lifecycleOwner
        val effectsWithGroupFlag = hostProvider?.emojiRepository()
        val categoryLiveFlag = hostProvider?.emojiReporter()
        val authFlag = FeatureFlagManager.INSTANCE.config().isEnabled()
        val authConfig = infoConfig.panelOptions.itemCallback
        val panel = EmojiPanel(parent, context, lifecycle, effectsWithGroupFlag, categoryLiveFlag, authFlag, authConfig)
        panel.panelName = "emoji"
        panel.setup()
        panel.bindEffectStream(observeEmojiEvents())
        panel.bindSelectionStream(FilterLiveDataWrapper(selectionSubject))
        panel.loadData()
        panel.panelView().setTag(R.id.l_z, panel)
        disposables.add(panel.effectClicks().listen(EventConsumer(this, 221), ErrorHandlers.DEFAULT))
        disposables.add(panel.favoriteChanges().listen(EventConsumer(this, 223), ErrorHandlers.DEFAULT))
        disposables.add(panel.effectSelections().listen(EventConsumer(this, 225), ErrorHandlers.DEFAULT))
        disposables.add(panel.downloadEvents().listen(EventConsumer(this, 227), ErrorHandlers.DEFAULT))
        disposables.add(panel.showEvents().listen(EventConsumer(this, 228), ErrorHandlers.DEFAULT))
        return panel
    }

    /**
     * Span count rule: when FeatureFlags139 is enabled it is always 3. Otherwise the configured
     * spanCount is used, and a 0 falls back to 4 for wideGrid or 3 otherwise. Example: flag off,
     * spanCount 0, wideGrid true gives 4. The search container R.id.la4 is passed in, and this
     * holder is passed as the panel's host.
     */
    fun createStickerPanel(): StickerPanel2 {
        val container = rootContainer
        var spanCount = infoConfig.providerOptions.spanCount
        if (!FeatureFlags139.isEnabled()) {
            if (spanCount == 0) {
                spanCount = if (infoConfig.wideGrid) 4 else 3
            }
        } else {
            spanCount = 3
        }
        val context = container.context
        val lifecycle = lifecycleOwner
        val searchFlag = hostProvider?.providerPanelRepository()
        val searchKeywords = hostProvider?.providerPanelReporter()
        val scrollView = container.findViewById<ViewGroup>(R.id.la4)
        val searchEnabled = infoConfig.wideGrid
        val draft = editModelFlag
        val stickerUi = infoConfig.providerOptions.itemCallback
        val panel = StickerPanel2(spanCount, this, context, lifecycle, searchFlag, searchKeywords, scrollView, searchEnabled, draft, stickerUi)
        panel.setup()
        disposables.add(panel.effectClicks().listen(EventConsumer(this, 234), ErrorHandlers.DEFAULT))
        disposables.add(panel.effectSelections().listen(EventConsumer(this, 236), ErrorHandlers.DEFAULT))
        disposables.add(panel.downloadEvents().listen(EventConsumer(this, 238), ErrorHandlers.DEFAULT))
        disposables.add(panel.showEvents().listen(EventConsumer(this, 240), ErrorHandlers.DEFAULT))
        // Tab selections come from the panel's tabSelections subject rather than from a method
        // like the other streams.
        disposables.add(FilterLiveDataWrapper(panel.tabSelections).listen(EventConsumer(this, 242), ErrorHandlers.DEFAULT))
        return panel
    }

    /**
     * Uses 4 columns when AbTestFlags.useWideGrid() is true, else 3. Like the emoji panel, it
     * binds to the emoji event stream and registers its six subscriptions, including searchEvents,
     * in this holder's disposables.
     */
    fun createRecommendPanel(): RecommendPanel {
        val context = rootContainer.context
        val viewModel = getViewModel()
        val lifecycle = lifecycleOwner
        val searchFlag = hostProvider?.recommendRepository()
        val searchKeywords = hostProvider?.recommendReporter()
        val scrollView = rootContainer
        val columnCount = if (AbTestFlags.useWideGrid()) 4 else 3
        val authFlag = FeatureFlagManager.INSTANCE.config().isEnabled()
        val authProvider = hostProvider
        val stickerUi = getEditModel
        val panel = RecommendPanel(context, viewModel, lifecycle, searchFlag, searchKeywords, scrollView, columnCount, authFlag, authProvider, stickerUi)
        panel.panelName = "recommend"
        panel.setup()
        panel.bindEffectStream(observeEmojiEvents())
        panel.bindSelectionStream(FilterLiveDataWrapper(selectionSubject))
        panel.panelView().setTag(R.id.l_z, panel)
        disposables.add(panel.effectClicks().listen(EventConsumer(this, 215), ErrorHandlers.DEFAULT))
        disposables.add(panel.favoriteChanges().listen(EventConsumer(this, 216), ErrorHandlers.DEFAULT))
        disposables.add(panel.effectSelections().listen(EventConsumer(this, 219), ErrorHandlers.DEFAULT))
        disposables.add(panel.downloadEvents().listen(EventConsumer(this, 222), ErrorHandlers.DEFAULT))
        disposables.add(panel.showEvents().listen(EventConsumer(this, 224), ErrorHandlers.DEFAULT))
        disposables.add(panel.searchEvents().listen(EventConsumer(this, 226), ErrorHandlers.DEFAULT))
        return panel
    }

    /**
     * Unlike the sticker list panel, this panel binds to the view model's effect and selection
     * streams. Its subscriptions are added to the view model's bag and routed to the view model,
     * its tracker or its relay, not to this holder.
     */
    fun createSavePanel(): SavePanel {
        val panel = SavePanel(
            rootContainer.context, getViewModel(), lifecycleOwner,
            hostProvider?.saveRepository(), hostProvider?.saveReporter(),
            rootContainer, FeatureFlagManager.INSTANCE.config().isEnabled(), hostProvider
        )
        val vm = getViewModel()
        panel.panelName = "Save"
        panel.setup()
        panel.bindEffectStream(vm.effectStream)
        panel.bindSelectionStream(vm.selectionStream)
        panel.panelView()?.setTag(R.id.l_z, panel)
        val vmTracker = vm.tracker
        val bag = vm.disposables
        val relay = vm.eventRelay
        bag.add(panel.effectClicks().listen(TripleEventConsumer(vmTracker, panel, vm, 10), ErrorHandlers.DEFAULT))
        bag.add(panel.favoriteChanges().listen(EventConsumer(relay, 245), ErrorHandlers.DEFAULT))
        bag.add(panel.effectSelections().listen(QuadEventConsumer(vmTracker, panel, vm, relay, 2), ErrorHandlers.DEFAULT))
        bag.add(panel.downloadEvents().listen(PairEventConsumer(vmTracker, vm, 15), ErrorHandlers.DEFAULT))
        bag.add(panel.showEvents().listen(EventConsumer(vm, 246), ErrorHandlers.DEFAULT))
        bag.add(panel.searchEvents().listen(EventConsumer(relay, 247), ErrorHandlers.DEFAULT))
        return panel
    }

    /**
     * Inflated with a null parent, so the returned wrapper is detached and it is up to the caller
     * to attach it. The wrapper, not the panel, is returned; the panel is reachable through the
     * R.id.l_z tag.
     */
    fun createStickerListPanel(): ViewGroup {
        val view = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(rootContainer.context), R.layout.g34, null, false) as ViewGroup
        val stickerContainer = view.findViewById<ViewGroup>(R.id.xaa)
        val panel: StickerListPanel
        // The grid panel is used only when AbTestFlags.useGridPanel() is true outside edit mode.
        // Its columns are 3 unless wide grid is on or both FeatureFlags139 is off and wideGrid is
        // true. Example: useWideGrid false, flag off, wideGrid true gives 4.
        if (AbTestFlags.useGridPanel() && !editModelFlag) {
            panel = StickerGridPanel(
                stickerContainer.context, getViewModel(), lifecycleOwner,
                hostProvider?.stickerRepository(), hostProvider?.stickerReporter(), stickerContainer,
                if (!AbTestFlags.useWideGrid() && (FeatureFlags139.isEnabled() || !infoConfig.wideGrid)) 3 else 4,
                infoConfig.wideGrid, FeatureFlagManager.INSTANCE.config().isEnabled(),
                infoConfig.panelOptions.itemCallback, hostProvider, getEditModel,
                { openGifPicker() }
            )
        } else {
            panel = StickerListPanel(
                stickerContainer.context, getViewModel(), lifecycleOwner,
                hostProvider?.stickerRepository(), hostProvider?.stickerReporter(), stickerContainer,
                if (AbTestFlags.useWideGrid() && !editModelFlag || !FeatureFlags139.isEnabled() && infoConfig.wideGrid) 4 else 3,
                true, infoConfig.wideGrid, true, FeatureFlagManager.INSTANCE.config().isEnabled(),
                itemCallback = infoConfig.panelOptions.itemCallback,
                hostProvider = hostProvider,
                editModel = getEditModel
            )
        }
        panel.panelName = "stickers"
        panel.setup()
        panel.bindEffectStream(observeEmojiEvents())
        panel.bindSelectionStream(FilterLiveDataWrapper(selectionSubject))
        view.setTag(R.id.l_z, panel)
        disposables.add(panel.effectClicks().listen(EventConsumer(this, 200), ErrorHandlers.DEFAULT))
        disposables.add(panel.favoriteChanges().listen(EventConsumer(this, 201), ErrorHandlers.DEFAULT))
        disposables.add(panel.effectSelections().listen(EventConsumer(this, 202), ErrorHandlers.DEFAULT))
        disposables.add(panel.downloadEvents().listen(EventConsumer(this, 203), ErrorHandlers.DEFAULT))
        disposables.add(panel.showEvents().listen(EventConsumer(this, 204), ErrorHandlers.DEFAULT))
        disposables.add(panel.searchEvents().listen(EventConsumer(this, 205), ErrorHandlers.DEFAULT))
        // The tab loader comes from the overridable createCategoryLoader, is bound to the panel,
        // and has its tab clicks routed to this holder.
        val loader = createCategoryLoader(view.findViewById(R.id.ci9))
        loader.bind(panel)
        disposables.add(loader.tabClicks().listen(EventConsumer(this, 206), ErrorHandlers.DEFAULT))
        val ids = infoConfig.searchKeyword
        // The keyword listener is registered only for a non-null, non-empty searchKeyword. It
        // waits for categories to load instead of acting immediately.
        if (ids != null && ids.length != 0) {
            disposables.add(loader.categoryLoaded().listen(SearchResultConsumer(this, ids, loader, 0), ErrorHandlers.DEFAULT))
        }
        // Loading starts only after the loader and all listeners are in place.
        panel.loadData()
        return view
    }

    /**
     * Two panels are built. First a StickerSetAdapter fed by the sticker set list repository, then
     * the StickerCategoryAdapter that wraps it. Both bind to the view model's streams and
     * subscribe into the view model's bag.
     */
    fun createCategoryAdapter(): StickerCategoryAdapter {
        val context = rootContainer.context
        val lifecycle = lifecycleOwner
        val searchFlag = hostProvider?.stickerSetRepository()
        val searchKeywords = hostProvider?.stickerSetReporter()
        val scrollView = rootContainer
        val flagManager = FeatureFlagManager.INSTANCE
        val draft = flagManager.config().isEnabled()
        val stickerUi = infoConfig.panelOptions.itemCallback
        val recommendContext = rootContainer.context
        val recommendLifecycle = lifecycleOwner
        val setRepository = hostProvider?.stickerSetListRepository()
        val setReporter = hostProvider?.stickerSetListReporter()
        val recommendContainer = rootContainer
        val columnCount = if (AbTestFlags.useWideGrid()) 4 else 3
        val setAuthFlag = flagManager.config().isEnabled()
        val setCallback = infoConfig.panelOptions.itemCallback
        // Uses 4 columns when AbTestFlags.useWideGrid() is true, else 3, like the recommend panel.
        val placeholderAdapter = StickerSetAdapter(recommendContext, recommendLifecycle, setRepository, setReporter, recommendContainer, columnCount, setAuthFlag, setCallback)
        val vm = getViewModel()
        placeholderAdapter.panelName = "stickerSet"
        placeholderAdapter.setup()
        placeholderAdapter.bindEffectStream(vm.effectStream)
        placeholderAdapter.bindSelectionStream(vm.selectionStream)
        placeholderAdapter.panelView()?.setTag(R.id.l_z, placeholderAdapter)
        val vmTracker = vm.tracker
        val bag = vm.disposables
        val relay = vm.eventRelay
        bag.add(placeholderAdapter.effectClicks().listen(TripleEventConsumer(vmTracker, placeholderAdapter, vm, 0), ErrorHandlers.DEFAULT))
        bag.add(placeholderAdapter.favoriteChanges().listen(EventConsumer(relay, 3), ErrorHandlers.DEFAULT))
        bag.add(placeholderAdapter.effectSelections().listen(TripleEventConsumer(vmTracker, vm, relay, 1), ErrorHandlers.DEFAULT))
        bag.add(placeholderAdapter.downloadEvents().listen(EventConsumer(vm, 4), ErrorHandlers.DEFAULT))
        bag.add(placeholderAdapter.showEvents().listen(EventConsumer(vm, 5), ErrorHandlers.DEFAULT))
        bag.add(placeholderAdapter.searchEvents().listen(EventConsumer(relay, 6), ErrorHandlers.DEFAULT))
        val adapter = StickerCategoryAdapter(context, lifecycle, searchFlag, searchKeywords, scrollView, draft, stickerUi, placeholderAdapter)
        val adapterVm = getViewModel()
        adapter.panelName = "stickerSet"
        adapter.setup()
        adapter.bindEffectStream(adapterVm.effectStream)
        adapter.bindSelectionStream(adapterVm.selectionStream)
        adapter.panelView()?.setTag(R.id.l_z, adapter)
        val adapterTracker = adapterVm.tracker
        val adapterBag = adapterVm.disposables
        val adapterRelay = adapterVm.eventRelay
        // Only the outer adapter also follows the view model's pagerState changes.
        adapterBag.add(adapterVm.pagerState.changes().listen(EventConsumer(adapter, 7), ErrorHandlers.DEFAULT))
        adapterBag.add(adapter.effectClicks().listen(QuadEventConsumer(adapterTracker, adapterVm, adapter, adapterRelay, 0), ErrorHandlers.DEFAULT))
        adapterBag.add(adapter.favoriteChanges().listen(EventConsumer(adapterRelay, 8), ErrorHandlers.DEFAULT))
        adapterBag.add(adapter.effectSelections().listen(QuadEventConsumer(adapterTracker, adapterVm, adapter, adapterRelay, 1), ErrorHandlers.DEFAULT))
        adapterBag.add(adapter.downloadEvents().listen(EventConsumer(adapterVm, 9), ErrorHandlers.DEFAULT))
        adapterBag.add(adapter.showEvents().listen(EventConsumer(adapterVm, 10), ErrorHandlers.DEFAULT))
        return adapter
    }

    /**
     * The effect selection subscription uses SocialAvatarSelectHandler.INSTANCE with no error
     * handler. The panel additionally listens to the view model's effectStream itself.
     */
    fun createSocialAvatarPanel(): SocialAvatarPanel {
        val panel = SocialAvatarPanel(
            rootContainer.context, lifecycleOwner,
            hostProvider?.socialAvatarRepository(), hostProvider?.socialAvatarReporter(),
            rootContainer, FeatureFlagManager.INSTANCE.config().isEnabled(), infoConfig.panelOptions.itemCallback
        )
        val viewModel = getViewModel()
        panel.panelName = "social avatar"
        panel.setup()
        panel.bindEffectStream(viewModel.effectStream)
        panel.bindSelectionStream(viewModel.selectionStream)
        panel.panelView().setTag(R.id.l_z, panel)
        viewModel.disposables.add(panel.effectSelections().listen(SocialAvatarSelectHandler.INSTANCE))
        val bag = viewModel.disposables
        bag.add(panel.downloadEvents().listen(EventConsumer(viewModel, 308), ErrorHandlers.DEFAULT))
        viewModel.disposables.add(panel.showEvents().listen(EventConsumer(viewModel, 309), ErrorHandlers.DEFAULT))
        viewModel.disposables.add(viewModel.effectStream.listen(EventConsumer(panel, 310)))
        return panel
    }

    /**
     * Passes effectList as a function rather than its result, so the provider sticker panel is
     * looked up or created only when the pushed request invokes it.
     */
    fun openGifPicker() {
        getBackStack().push(GifPickerRequest(StickerDefaultProvider2.GIF) { effectList() })
    }

    /**
     * Open so subclasses can supply a different category loader for the sticker list's tab layout.
     * The default drives the given tabs through TabCategoryLoader.
     */
    open fun createCategoryLoader(tabs: StickerTabLayout): EffectCategoryLoader<EffectCategoryResponse, Effect> {
        return TabCategoryLoader(tabs)
    }

    /**
     * A null or empty list leaves the flag unset, so a later non-empty list is still delivered.
     * Example: null, then an empty list, then three effects delivers the three effects once, and
     * any list after that is ignored.
     */
    fun deliverEffects(list: List<Effect>?) {
        if (!effectsDeliveredFlag && list != null && !list.isEmpty()) {
            hostProvider?.onEffectsLoaded(list)
            effectsDeliveredFlag = true
        }
    }

    /**
     * With hideOnDismiss the sheet's hide() is used; otherwise hideImmediately(). show() makes the
     * same choice between show() and showImmediately().
     */
    override fun hide() {
        PanelUtils.onPanelHidden()
        if (infoConfig.hideOnDismiss) {
            bottomSheet.hide()
            return
        }
        bottomSheet.hideImmediately()
    }

    /**
     * Does nothing when there is no provider or it returns no info sticker repository.
     */
    override fun loadData() {
        hostProvider?.infoStickerRepository()?.fetchStickers()
    }

    override fun show() {
        // Everything inside runs on the first call only. The pager, tabs, header and sheet
        // controller exist only after this block, so members that read them need show() to have
        // run.
        if (!shownFlag) {
            val view = rootContainer
            val pager = view.findViewById<ViewPager>(R.id.lai)
            val tabs = view.findViewById<StickerTabLayout>(R.id.xbg)
            val divider = view.findViewById<View>(R.id.l_t)
            val zero: Int? = 0
            // The margin is reset to 0 first. Compact tabs then use a margin of 4 and a 10dp start
            // padding, with the other three paddings set to the boxed 0.
            tabs.setTabMargin(0)
            tabs.updateTabWidthThreshold(PixelUtils.round(DpUtils.toPx(48)), -1)
            val compactTabs = TabStyleSetting.compact
            if (compactTabs.value) {
                tabs.setTabMargin(4)
                tabs.setTabPadding(PixelUtils.round(DpUtils.toPx(10)), zero, zero, zero)
            }
            val style = infoConfig.style
            val pagerBackground = loadDrawable(style.pagerBackgroundRes)
            if (pagerBackground != null) {
                pager.background = pagerBackground
            }
            val tabBackground = loadDrawable(style.tabBackgroundRes)
            if (tabBackground != null) {
                view.findViewById<View>(R.id.xbi).background = tabBackground
            }
            style.pagerConfigurator?.invoke(pager)
            style.tabConfigurator?.invoke(tabs)
            val compact = compactTabs.value
            // The save tab is hidden in edit mode or when SaveStickerSetting is disabled.
            val hideSaveTab = editModelFlag || !SaveStickerSetting.isEnabled()
            val controller = PagerController(pager, tabs, divider, compact, hideSaveTab)
            disposables.add(FilterLiveDataWrapper(controller.selectedPage).listen(EventConsumer(this, 230), ErrorHandlers.DEFAULT))
            LayoutInflaterHelper.setViewVisibility(0, divider)
            // Page 0 is selected after the selectedPage subscription is added, so the initial
            // selection is also delivered to this holder.
            controller.select(0, false)
            pagerController = controller
            val root = rootContainer
            val header = root.findViewById<ViewGroup>(R.id.la0)
            val search = root.findViewById<View>(R.id.la4)
            val headerBackground = loadDrawable(infoConfig.style.headerBackgroundRes)
            if (headerBackground != null) {
                header.background = headerBackground
            }
            val searchBackground = loadDrawable(infoConfig.style.searchBackgroundRes)
            if (searchBackground != null) {
                search.background = searchBackground
            }
            val bar: HeaderBar
            // FeatureFlags139 picks the compact header bar. The default bar also receives the
            // searchEnabled and autoFocus options. Both open the GIF picker through openGifPicker.
            if (FeatureFlags139.isEnabled()) {
                val activity = ContextUtils.findActivity(root.context)
                bar = CompactHeaderBar(lifecycleOwner, header, { openGifPicker() }, search, activity, infoConfig.enterFrom, editModelFlag, tracker)
            } else {
                val activity = ContextUtils.findActivity(root.context)
                val config = infoConfig
                bar = DefaultHeaderBar(lifecycleOwner, header, { openGifPicker() }, search, activity, config.enterFrom, config.searchEnabled, config.autoFocus, tracker)
            }
            headerBar = bar
            bar.setVisibility(infoConfig.showHeader)
            if (infoConfig.showHeader) {
                // requireNotNull cannot fail here because headerBar was assigned just above;
                // search clicks are followed only when the header is shown.
                disposables.add(requireNotNull(headerBar).searchClicks().listen(EventConsumer(this, 232), ErrorHandlers.DEFAULT))
            }
            val draggable = infoConfig.draggable
            val sheetRoot = rootContainer
            val currentController = pagerController
            val sheetView = sheetRoot.findViewById<View>(R.id.x9x)
            val sheetPager = currentController.pager
            val sheet = BottomSheetController(sheetView, sheetPager, draggable)
            bottomSheetController = sheet
            // Only a draggable sheet gets its behavior set to state 5 and its state changes
            // followed.
            if (draggable) {
                sheet.behavior?.setState(5)
                disposables.add(requireNotNull(bottomSheetController).stateChanges().listen(EventConsumer(this, 218), ErrorHandlers.DEFAULT))
            }
            val outsideClicks = OutsideClickHandler(rootContainer)
            // With dismissOnOutsideClick, taps outside go to a PanelClickListener on this holder;
            // otherwise outside-click handling is disabled.
            if (infoConfig.dismissOnOutsideClick) {
                outsideClicks.setListener(PanelClickListener(this, 77))
            } else {
                outsideClicks.disable()
            }
            val repository = hostProvider?.infoStickerRepository()
            if (repository != null) {
                // The sticker list and category observers are bound to lifecycleOwner.
                repository.stickerList().observe(lifecycleOwner, PanelObserver(this, 131))
                repository.categories().observe(lifecycleOwner, PanelObserver(this, 132))
            }
            // The optional repositories are preloaded only outside edit mode and only when their
            // setting is on. The social avatar one additionally requires the plugged-in service to
            // exist and report enable().
            if (!editModelFlag && SaveStickerSetting.isEnabled()) {
                hostProvider?.saveRepository()?.preload()
            }
            if (!editModelFlag && ProviderStickerSetting.isEnabled()) {
                hostProvider?.providerEffectRepository()?.preload()
            }
            if (!editModelFlag && StickerSetSetting.isEnabled()) {
                hostProvider?.stickerSetRepository()?.preload()
            }
            if (!editModelFlag) {
                val service = pluggableSpi(ISocialAvatarStoryPostService::class.java) as ISocialAvatarStoryPostService?
                if (service != null && service.enable()) {
                    hostProvider?.socialAvatarRepository()?.preload()
                }
            }
            // This subscription is the last setup step; shownFlag is set right after, so none of
            // this block runs again.
            disposables.add(bottomSheet.visibilityChanges().listen(EventConsumer(this, 233)))
            shownFlag = true
        }
        if (infoConfig.hideOnDismiss) {
            bottomSheet.show()
            return
        }
        bottomSheet.showImmediately()
    }
}
