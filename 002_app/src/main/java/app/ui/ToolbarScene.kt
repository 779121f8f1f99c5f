/*
 * Scene hosting the toolbar view: it builds the view in full or compact layout, then in
 * onActivityCreated sets a content presenter as adapter, registers a change listener on the item
 * store and subscribes to the events and holders passed in. The presenter and slot layout are
 * created once, by lazy delegates when the lazy-init mode is negative or on the first getter call
 * otherwise. Sheet and bottom offsets bound the view's maximum height, and back presses collapse
 * an expanded toolbar first.
 */
package app.ui

import Y.AObjectS241S0100000_36_I1
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import dmcamera.DmConfig
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlinx.coroutines.JobSupport
import toolbar.ToolbarView

class ToolbarScene(
    @JvmField val itemStore: ItemStore3,
    @JvmField val visibleEvent: LiveEvent<Boolean>,
    @JvmField val shortVideoContext: ShortVideoContext,
    @JvmField val flagLiveData: ValueHolder3<Boolean>,
    listener: ToolbarListener2,
    @JvmField val pairEvent: LiveEvent<kotlin.Pair<Boolean, Boolean>>,
    @JvmField val lifecycleEvent: LiveEvent<Boolean>,
    @JvmField val views: List<View>? = null,
    @JvmField val stateEvent: LiveEvent<ToolbarState>? = null,
    @JvmField val selectionEvent: LiveEvent<kotlin.Pair<PanelState20, Boolean>>? = null,
    @JvmField val compactMode: Boolean = false,
    @JvmField val onDismiss: () -> Unit,
) : Scene(), ToolbarSceneHost {

    /**
     * Replaced by setListener, but the presenter captures the listener when it is built, so a
     * later change does not reach an existing presenter.
     */
    @JvmField
    var listener: ToolbarListener2 = listener
    /**
     * Assigned in onCreateView; any method touching it must run after that or the lateinit read
     * throws.
     */
    lateinit var toolbarView: ToolbarView
    @JvmField
    var contentPresenter: ContentPresenter? = null
    @JvmField
    var slotLayout: SlotLayout? = null
    @JvmField
    var stateJob: LaunchedJob? = null
    @JvmField
    var isPendingEnter = false
    @JvmField
    var isPendingExit = false

    @JvmField
    val mode = FeatureFlags52.lazyInitMode
    @JvmField
    val dataLiveData: ValueHolder3<Boolean>? = null
    @JvmField
    val boolEvent: LiveEvent<Boolean>? = null
    @JvmField
    val tripleEvent: LiveEvent<ValueTriple<Boolean, Boolean, Boolean>>? = null

    /**
     * The guide is shown only when FeatureFlagGate2 is off and the session did not enter from DM.
     */
    @JvmField
    var showGuide = !FeatureFlagGate2.isEnabled() && !shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
    @JvmField
    var lastSize: kotlin.Pair<Int, Int> = 0 to 0
    @JvmField
    var sheetOffset = ToolbarSizes.iconSize
    @JvmField
    var bottomOffset = ToolbarSizes.toolbarHeight

    // A negative mode creates the presenter and layout through lazy delegates
    @JvmField
    val contentPresenterLazy = if (mode < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 716))
    } else null

    @JvmField
    val slotLayoutLazy = if (mode < 0) {
        LazyFactory.create<SlotLayout>({ SlotLayout(null) })
    } else null

    /**
     * Registered on the item store in onActivityCreated, where its value is cast to
     * ItemChangeListener.
     */
    @JvmField
    val changeListenerLazy = LazyFactory.create(AwS539S0100000_36_I1(this, 719))

    public override fun onBackPressed(): Boolean {
        // Returns true to consume the back press only when it collapses an expanded toolbar.
        return if (toolbarView.isExpanded) {
            toolbarView.collapse()
            true
        } else {
            false
        }
    }

    public override fun notifyDataSetChanged() {
        // Delegates to the presenter's onUpdateFinished; the presenter is created here if it does
        // not exist yet.
        getContentPresenter().onUpdateFinished()
    }

    public override fun onPause() {
        super.onPause()
        // Any pending enter or exit is dropped when the scene pauses.
        isPendingEnter = false
        isPendingExit = false
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Full mode: wrap-content width, match-parent height, pinned to the end edge (8388613 is
        // Gravity.END), with padding built from computeTopMargin and 210dp.
        if (!compactMode) {
            val view = ToolbarView(requireSceneContext())
            this.toolbarView = view
            view.minimumWidth = DimenUtils.toPixels(DpConverter.toDimension(150))
            ViewUtils.setPadding(view, null, computeTopMargin(), null, DimenUtils.toPixels(DpConverter.toDimension(210)), 21)
            view.orientation = 1
            val params = FrameLayout.LayoutParams(-2, -1).apply {
                gravity = 8388613
            }
            ViewCompatUtils.setLayoutParams(view, params)
            return view
        }

        // Compact mode sets no padding; the top margin comes from the window insets and the height
        // is set to the screen width.
        val view = ToolbarView(requireSceneContext())
        this.toolbarView = view
        view.minimumWidth = DimenUtils.toPixels(DpConverter.toDimension(150))
        view.orientation = 1

        val windowInsets = ViewCompatUtils.getWindowInsets(view.context)
        val topMargin = ColorUtils6.toMarginPx(windowInsets)
        val screenWidth = ScreenUtils.getScreenWidth(view.context)

        val params = FrameLayout.LayoutParams(-2, screenWidth).apply {
            gravity = 8388613
            this.topMargin = topMargin
        }
        ViewCompatUtils.setLayoutParams(view, params)
        view.gravity = 16
        return view
    }

    fun computeTopMargin(): Int {
        val layoutConfig = DmConfig.layoutConfig
        val context = requireSceneContext()
        // With support and a DM layout config, the margin is the config's top margin plus 12dp
        // plus the status bar if the config has an inset, e.g. 100 + 36 + 72 = 208 px; otherwise
        // icon size plus status bar height.
        return if (FeatureFlags61.isSupported() && layoutConfig != null && getSceneContext() != null) {
            layoutConfig.getLayoutParams(context).topMargin +
                DimenUtils.toPixels(DpConverter.toDimension(12)) +
                (if (layoutConfig.hasStatusBarInset()) ScreenUtils.getStatusBarHeight(context) else 0)
        } else {
            ToolbarSizes.iconSize + ScreenUtils.getStatusBarHeight(context)
        }
    }

    override fun addTouchHandler(callback: () -> Unit, predicate: () -> Boolean) {
        // Each call adds one more touch handler, pairing a new gesture detector with the given
        // predicate and callback.
        val detector = GestureDetector(getSceneContext(), GestureListener2(this))
        toolbarView.touchHandlers.add(TouchListener6(this, predicate, detector, callback))
    }

    public override fun onReset() {
    }

    override fun isFloating(): Boolean {
        return false
    }

    fun resetState(force: Boolean) {
        // The stored state job, if any, gets LIZ(null) before the toolbar state is reset.
        val previousJob: JobSupport? = stateJob
        previousJob?.LIZ(null)

        toolbarView.setShowingTextGuideFlag(FlagPair5(false, false))
        // Only a collapsed toolbar loses its background and slide banners; an expanded one keeps
        // both.
        if (!toolbarView.isExpanded) {
            toolbarView.background = null

            val items = getContentPresenter().items
            if (items != null) {
                // Slide items are copied with the banner cleared, other items pass through
                // unchanged, and the new list goes to applyUpdate with false and null.
                val converted = items.map { item ->
                    if (item.type == PanelType10.SLIDE) {
                        item.copy(banner = null)
                    } else item
                }

                getContentPresenter().applyUpdate(converted, false, null)
            }
        }
    }

    override fun setSheetOffset(offset: Int) {
        // Compact mode ignores sheet offsets; otherwise the offset is applied as padding in the
        // slot computeTopMargin fills at creation, and the max height is recomputed from it.
        if (compactMode) return
        sheetOffset = offset
        ViewUtils.setPadding(mView, null, offset, null, null, 29)
        toolbarView.setMaxHeight(computeMaxHeight())
    }

    fun computeMaxHeight(): Int {
        // Screen height minus navigation bar, sheet offset and bottom offset, e.g. 2400 - 120 - 60
        // - 160 = 2060 px.
        return ScreenUtils.getFullScreenHeight(requireSceneContext()) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(requireSceneContext()) -
            sheetOffset - bottomOffset
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // -1 means no record fix count is configured, so the view is not given one.
        if (ToolbarFixConfigs.recordFixCount != -1) {
            toolbarView.setMaxCollapseSlideFixTotalCnt(ToolbarFixConfigs.recordFixCount)
        }
        toolbarView.addListener(ViewListener(this))
        toolbarView.setAdapter(getContentPresenter(), null)
        itemStore.addChangeListener(changeListenerLazy.value as ItemChangeListener)
        DebugToolbar.init()

        // Observers are bound to this scene as lifecycle owner; each receives this scene and a
        // distinct integer selector.
        dataLiveData?.observe(this, AObjectS241S0100000_36_I1(this, 172))
        visibleEvent.LIZ(this, AObjectS241S0100000_36_I1(this, 173))
        flagLiveData.observe(this, AObjectS241S0100000_36_I1(this, 174))
        stateEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 175))
        tripleEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 176))
        boolEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 177))
        selectionEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 178))
        lifecycleEvent.LJII(this, Lifecycle.State.CREATED, AObjectS241S0100000_36_I1(this, 179))
        pairEvent.LIZ(this, AObjectS241S0100000_36_I1(this, 171))
    }

    override fun getScene(): Scene = this

    override fun setListener(listener: ToolbarListener2) {
        this.listener = listener
    }

    override fun getViewByKey(key: ItemKey2<*>): View? {
        return toolbarView.findView(key.getKey())
    }

    override fun findItemById(id: Int): ToolbarItem3? {
        return itemStore.findItemById(id)
    }

    override fun getSlotByKey(key: ItemKey2<*>): ClickEvent8? {
        return toolbarView.findBanner(key.getKey())
    }

    fun getContentPresenter(): ContentPresenter {
        // In negative mode the lazy delegate is the only source; otherwise the presenter is
        // created on first call and cached in the field.
        if (mode < 0) {
            return contentPresenterLazy!!.value as ContentPresenter
        }
        var presenter = contentPresenter
        if (presenter == null) {
            presenter = ContentPresenter(this, shortVideoContext, itemStore, listener, onDismiss, views)
            contentPresenter = presenter
        }
        return presenter
    }

    fun getSlotLayout(): SlotLayout {
        // Same two-way creation as getContentPresenter, for a SlotLayout built with a null
        // argument.
        if (mode < 0) {
            return slotLayoutLazy!!.value as SlotLayout
        }
        var layout = slotLayout
        if (layout == null) {
            layout = SlotLayout(null)
            slotLayout = layout
        }
        return layout
    }

    override fun launchStateCollection() {
        // Launches a CollectorCoroutine on the scene's lifecycleScope, so it is cancelled when
        // that lifecycle is destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, null, CollectorCoroutine(this, null), 3)
    }
}
