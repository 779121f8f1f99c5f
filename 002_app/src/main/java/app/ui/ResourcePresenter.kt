package app.ui

import Y.ACListenerS150S0100000_23_I1

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager
import com.ss.ugc.android.editor.base.resource.ResourceItem

import icon.SlotLogic

import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1

import online.lihon.tiktok.R

public class ResourcePresenter(
    diContainer: DiContainer,
    val hostActivity: Activity,
    val isSimpleMode: Boolean,
    val isPreviewMode: Boolean,
    val canvasPanel: CanvasPanel?
) : BaseSceneFragment<RetouchPanelState, RetouchPanelViewModel>(diContainer) {

    val sliderLazy: LazyValue = LazyProvider.create(AwS526S0100000_23_I1(this, 932))

    var rootLayout: ConstraintLayout? = null

    var topBar: LinearLayout? = null

    var closeIcon: TuxIconView? = null

    var resourceListView: EditorPanelView2? = null

    var secondResourceList: EditorPanelView2? = null

    var bottomPanel: LinearLayout? = null

    var footerLayout: LinearLayout? = null

    var arrowIcon: TuxIconView? = null

    var spareIcon: TuxIconView? = null

    var contentFrame: FrameLayout? = null

    var contentContainer: FrameLayout? = null

    var contentContainerTop: FrameLayout? = null

    var progressView: ProgressCircleView? = null

    var leftPanel: LinearLayout? = null

    var titleText: TuxTextView? = null

    var backIcon: TuxIconView? = null

    var previewIcon: TuxIconView? = null

    var backPanel: LinearLayout? = null

    var thumbSlider: ThumbSlider? = null

    var resourceListConfig: ResourceListConfig? = null

    var lottieView: AnimationView? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ActivityResolver.observePanel(this, "EditorProRetouchPanel", false, AwS557S0100000_23_I1(this, 745), 2)
        if (!isSimpleMode && !isPreviewMode) {
            ActivityHelper.registerPanel(this, "EditorProRetouchPanel", AwS557S0100000_23_I1(this, 747))
        }
        if (!isSimpleMode && !isPreviewMode) {
            val rootView = requireView()
            val root = rootLayout ?: rootView.findViewById<ConstraintLayout>(R.id.omm)
                ?.also { rootLayout = it }
            root?.let { layout ->
                layout.layoutParams?.let { lp ->
                    val top = mActivity?.findViewById<View>(R.id.zov)
                    val topH = top?.measuredHeight ?: PanelTopOffset.getDefaultHeight()
                    lp.height = topH + PanelBottomOffset.offset
                    mView.requestLayout()
                }
            }
        }
        if (!isSimpleMode && !isPreviewMode) {
            val rootView = requireView()
            (contentContainerTop ?: rootView.findViewById<FrameLayout>(R.id.ze3)
                ?.also { contentContainerTop = it })?.let { fc ->
                ViewVisibility3.hide(fc)
            }
        } else {
            val rootView = requireView()
            (contentContainerTop ?: rootView.findViewById<FrameLayout>(R.id.ze3)
                ?.also { contentContainerTop = it })?.let { fc ->
                ViewVisibility3.show(fc)
            }
            findTopBar()?.let { ViewUtils.setVisibility(4, it) }
            findCloseIcon()?.let { ViewVisibility3.show(it) }
        }
        setTransparentBars(true)
        if (ProRetouchChecker.isEnabled(this.requireSceneContext())) {
            val rootView = requireView()
            (arrowIcon ?: rootView.findViewById<TuxIconView>(R.id.ueh)
                ?.also { arrowIcon = it })?.let { icon ->
                val drawable = SlotLogic.loadDrawable(R.raw.icon_arrow_clockwise_fill, this.hostActivity)
                icon.setImageDrawable(drawable)
            }
        }
        val rlc = createResourceConfig("editor_pro_retouch")
        findResourceList()?.let { rl ->
            rl.setResourceListInitListener(ResourceListCallback(this, rl))
            rl.setResourceListMobListener(MobReportListener2())
            EditorPanelView2.bind(rl, ResourceListRequest(rlc), null, null, 6)
            rl.setOnItemClickListener(ItemClickListener2(this))
        }
        val ts = getSlider()
        val leftPadding = DpConverter.toPx(20)
        val rightPadding = DpConverter.toPx(24)
        ts.leftPadding = leftPadding
        ts.rightPadding = rightPadding
        getSlider().setEnableThumbAlign(true)
        ViewUtils.setSliderListener(getSlider(), ThumbChangeListener(this))
        findContentFrame()?.let { fc ->
            val cpv = ProgressCircleView(this.requireActivity(), null)
            cpv.setBgCircleColor(this.resolveColorAttr(R.attr.ef))
            cpv.setViewBorderRadius(DimenUtils5.dpToPx(8.0f))
            cpv.setCircleRadius(DimenUtils5.dpToPx(18.0f))
            cpv.setMaxProgress(100)
            progressView = cpv
            fc.addView(cpv)
        }
        findContentFrame()?.let { fc ->
            ViewUtils.onFrameClick(fc, ACListenerS150S0100000_23_I1(this, 62))
        }
        findBackIcon()?.let { icon ->
            ViewUtils.onIconClick(icon, ACListenerS150S0100000_23_I1(this, 63))
        }
        findPreviewIcon()?.let { icon ->
            ViewUtils.onIconClick(icon, ACListenerS150S0100000_23_I1(this, 64))
        }
        findLeftPanel()?.let { panel ->
            ViewUtils.onLayoutClick(panel, ACListenerS150S0100000_23_I1(this, 65))
        }
        findTopBar()?.let { panel ->
            ViewUtils.onLayoutClick(panel, ACListenerS150S0100000_23_I1(this, 66))
        }
        findCloseIcon()?.let { icon ->
            ViewUtils.onIconClick(icon, ACListenerS150S0100000_23_I1(this, 67))
        }
        BaseFragment2.subscribe(this, getStore(), ResourceSelector.INSTANCE, AwS557S0100000_23_I1(this, 738))
        BaseFragment2.subscribe(this, getStore(), SelectedResourceSelector.INSTANCE, AwS557S0100000_23_I1(this, 743))
        observeState(getStore(), PanelVisibilitySelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 744))
        BaseFragment2.subscribe(this, getStore(), ApplySelector.INSTANCE, AwS557S0100000_23_I1(this, 746))
        BaseFragment2.subscribe(this, getStore(), CancelSelector.INSTANCE, AwS557S0100000_23_I1(this, 748))
        observeState(getStore(), TitleSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 749))
        observeState(getStore(), LoadingSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 750))
        observeState(getStore(), ErrorSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 751))
        observeState(getStore(), ProgressSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 755))
        BaseFragment2.subscribe(this, getStore(), ClipSelector.INSTANCE, AwS557S0100000_23_I1(this, 756))
        BaseFragment2.subscribe(this, getStore(), ScrollSelector.INSTANCE, AwS557S0100000_23_I1(this, 736))
        BaseFragment2.subscribe(this, getStore(), DismissSelector.INSTANCE, AwS557S0100000_23_I1(this, 737))
        view.setOnTouchListener(TouchBlocker.INSTANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        if (!FeatureChecker.isEnabled() || (!isSimpleMode && !isPreviewMode)) {
            ViewUtils.inflate(inflater, R.layout.c47, container, false) as ViewGroup
        } else {
            ViewUtils.inflate(inflater, R.layout.c48, container, false) as ViewGroup
        }

    override fun onDestroyView() {
        findResourceList()?.apply {
            initListener = null
            clickListener = null
            mobListener = null
        }
        findSecondResourceList()?.apply {
            initListener = null
            clickListener = null
            mobListener = null
        }
        super.onDestroyView()
    }

    fun getSlider() = sliderLazy.getValue() as ThumbSlider

    fun updateBottomVisibility() {
        val showVM = this.getViewModel()
        if (!(showVM as RetouchPanelViewModel).showBottomPanel.invoke()) {
            ViewVisibility3.show(findTopBar())
        }
        ViewVisibility3.show(findCloseIcon())
    }

    fun resetPanels() {
        updateBottomVisibility()
        findLeftPanel()?.let { ViewVisibility3.show(it) }
        ViewVisibility3.hide(findBackIcon())
        ViewVisibility3.hide(findPreviewIcon())
        findBottomPanel()?.let { ViewVisibility3.show(it) }
        val root = requireView()
        val fl = footerLayout ?: root.findViewById<LinearLayout>(R.id.vlu)
            ?.also { footerLayout = it }
        fl?.let { ViewVisibility3.hide(it) }
    }

    fun applyRetouchLayout() {
        ViewVisibility3.hide(findTopBar())
        ViewVisibility3.hide(findCloseIcon())
        findLeftPanel()?.let { ViewUtils.setVisibility(4, it) }
        if (!isSimpleMode && !isPreviewMode) {
            ViewVisibility3.show(findBackIcon())
            ViewVisibility3.hide(findPreviewIcon())
        } else {
            ViewVisibility3.hide(findBackIcon())
            ViewVisibility3.show(findPreviewIcon())
        }
        findBottomPanel()?.let { ViewUtils.setVisibility(4, it) }
        val root = requireView()
        val fl = footerLayout ?: root.findViewById<LinearLayout>(R.id.vlu)
            ?.also { footerLayout = it }
        fl?.let { ViewVisibility3.show(it) }
    }

    fun showResourceList(item: ResourceItem?) {
        if (resourceListConfig == null) {
            resourceListConfig = createResourceConfig(null)
            findSecondResourceList()?.let { rl ->
                rl.setResourceListInitListener(SecondResourceListCallback(this, rl, item))
                rl.setOnItemClickListener(ItemClickListener(this))
                rl.setResourceListMobListener(MobReportListener())
            }
        }
        findSecondResourceList()?.let { rl ->
            resourceListConfig?.let { rlc ->
                EditorPanelView2.bind(rl, ResourceListRequest(rlc), null, null, 6)
            }
        }
    }

    fun setTransparentBars(isTransparent: Boolean) {
        val statusBar = mActivity?.findViewById<View>(R.id.gpn)
        val navBar = mActivity?.findViewById<View>(R.id.zov)
        val rootContainer = mActivity?.findViewById<ConstraintLayout>(R.id.gpr)
        if (isTransparent) {
            statusBar?.setBackgroundColor(Color.BLACK)
            navBar?.setBackgroundColor(Color.BLACK)
            if (!isSimpleMode && !isPreviewMode) {
                // Solid view placed at the top of the container, sized to the bar height
                val blockView = View(this.mActivity)
                blockView.setBackgroundColor(Color.BLACK)
                blockView.id = R.id.ugy
                val navHeight = canvasPanel?.getNavBarHeight() ?: DimenUtils5.dpToPx(40.0f)
                val diContainer = requireNotNull(
                    (ActivityHelper.getLogicContainer(this) as FeatureAlsLogicContainer).diContainer
                )
                val epLoader = diContainer.resolve(
                    null,
                    EpLoaderApi::class.java
                )
                val epParams = epLoader?.getEditState()?.getValue()?.editParams
                val navBarHeight = DialogHelper9.resolveBarHeight(
                    navHeight,
                    this.hostActivity,
                    epParams?.isCreatedFromEditNow() == true,
                    epParams?.isPhoto9To16() == true
                )
                val ck = ConstraintLayoutParams(
                    -1,
                    if (navBarHeight <= 0) DimenUtils5.dpToPx(40.0f) else navBarHeight
                )
                ck.topToTop = 0
                ck.topMargin = 0
                rootContainer?.addView(blockView, ck)
            }
        } else {
            statusBar?.setBackgroundColor(0)
            navBar?.setBackgroundColor(0)
            rootContainer?.let { container ->
                val childView = container.findViewById<View>(R.id.ugy)
                if (childView != null && childView.parent == container) {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, childView)
                    container.removeView(childView)
                    return
                }
            }
        }
    }

    fun createResourceConfig(resId: String?): ResourceListConfig =
        ResourceListConfig().apply {
            panelKey = resId
            layoutManager = ScrollCenterLayoutManager(requireView().context)
            gridConfig = GridConfig(3, false)
            iconConfig = IconConfig(
                true,
                if (HintFeatureUtils.isBgmLyricHintEnabled(null)) {
                    R.drawable.bqx
                } else {
                    R.drawable.az_
                }
            )
            thumbnailConfig = ThumbnailConfig(
                60,
                60,
                R.drawable.bq_,
                0,
                0,
                240,
                true
            )
            animationConfig = AnimationConfig(false, 0, false, null, null, 0, 126)
            itemStyleConfig = ItemStyleConfig(
                true,
                this@ResourcePresenter.resolveColorAttr(R.attr.er),
                0,
                Direction.DOWN,
                4,
                0,
                12,
                0.0f,
                AwS526S0100000_23_I1(this@ResourcePresenter, 930),
                AFwS191S0000000_23_I1.`get$arr$`(304),
                AFwS191S0000000_23_I1.`get$arr$`(305),
                1385
            )
            selectable = false
            multiSelect = false
            autoScroll = false
            dividerConfig = DividerConfig(126)
            emptyConfig = EmptyConfig(
                54,
                54,
                8,
                null,
                R.drawable.bqi,
                R.drawable.bqi,
                0.0f,
                null,
                3985
            )
            loadMoreConfig = LoadMoreConfig(
                AwS526S0100000_23_I1(this@ResourcePresenter, 931),
                PlaceholderFactory(),
                4
            )
            Logger11.debug(
                "ResourceListAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.acquire().append("bindResource bg ").append(R.drawable.bqi)
                )
            )
        }

    fun findCloseIcon(): TuxIconView? =
        requireView().let { root ->
            closeIcon ?: root.findViewById<TuxIconView>(R.id.eyw)
                ?.also { closeIcon = it }
        }

    fun findResourceList(): EditorPanelView2? =
        requireView().let { root ->
            resourceListView ?: root.findViewById<EditorPanelView2>(R.id.sv2)
                ?.also { resourceListView = it }
        }

    fun findBottomPanel(): LinearLayout? =
        requireView().let { root ->
            bottomPanel ?: root.findViewById<LinearLayout>(R.id.sv3)
                ?.also { bottomPanel = it }
        }

    fun findFrameContainer(): FrameLayout? =
        requireView().let { root ->
            contentFrame ?: root.findViewById<FrameLayout>(R.id.zp0)
                ?.also { contentFrame = it }
        }

    fun findTopBar(): LinearLayout? =
        requireView().let { root ->
            topBar ?: root.findViewById<LinearLayout>(R.id.zq0)
                ?.also { topBar = it }
        }

    fun findBackIcon(): TuxIconView? =
        requireView().let { root ->
            backIcon ?: root.findViewById<TuxIconView>(R.id.bsg)
                ?.also { backIcon = it }
        }

    fun findPreviewIcon(): TuxIconView? =
        requireView().let { root ->
            previewIcon ?: root.findViewById<TuxIconView>(R.id.zd7)
                ?.also { previewIcon = it }
        }

    fun findTitleText(): TuxTextView? =
        requireView().let { root ->
            titleText ?: root.findViewById<TuxTextView>(R.id.wou)
                ?.also { titleText = it }
        }

    fun findLeftPanel(): LinearLayout? =
        requireView().let { root ->
            leftPanel ?: root.findViewById<LinearLayout>(R.id.uej)
                ?.also { leftPanel = it }
        }

    fun resolveColorAttr(attrRes: Int): Int =
        getSceneContext()
            ?.let { AttrResolver.resolveColor(attrRes, it) }
            ?: -1

    fun findLottieView(): AnimationView? =
        requireView().let { root ->
            lottieView ?: root.findViewById<AnimationView>(R.id.duk)
                ?.also { lottieView = it }
        }

    fun findResourceById(resId: String?) =
        findResourceList()?.getResourceList()?.firstOrNull { it.getResourceId() == resId }
            ?: findSecondResourceList()?.getResourceList()?.firstOrNull { it.getResourceId() == resId }

    fun findBackPanel(): LinearLayout? {
        val root = requireView()
        val panel = backPanel ?: root.findViewById<LinearLayout>(R.id.hrw)
            ?.also { backPanel = it }
        findViewById<View>(R.id.d1d)?.let {
            it.setBackgroundResource(R.drawable.amn)
            ViewUtils.onViewClick(ACListenerS150S0100000_23_I1(this@ResourcePresenter, 61), it)
        }
        return panel
    }

    fun findContentFrame(): FrameLayout? =
        requireView().let { root ->
            contentContainer ?: root.findViewById<FrameLayout>(R.id.bic)
                ?.also { contentContainer = it }
        }

    fun findSecondResourceList(): EditorPanelView2? =
        requireView().let { root ->
            secondResourceList ?: root.findViewById<EditorPanelView2>(R.id.vlv)
                ?.also { secondResourceList = it }
        }
}
