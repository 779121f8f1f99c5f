package app.ui

import Y.ACListenerS150S0100000_23_I1
import Y.ARunnableS24S0101000_23_I1

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS449S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS588S0100000_23_I1

import online.lihon.tiktok.R

class EditProTransitionFragment(container: DiContainer, val activity: Activity) : BaseSceneFragment<EditProState, EditProViewModel>(container) {

    internal var categoryProvider: CategoryProvider3? = null
    internal var topLayout: ConstraintLayout? = null
    internal var closeIcon: TuxIconView? = null
    internal var closeText: TuxTextView? = null
    internal var tipView: TuxTextView? = null
    internal var footerLayout: ConstraintLayout? = null
    internal var actionLayout: LinearLayout? = null
    internal var bottomLayout: ConstraintLayout? = null
    internal var bottomContainer: LinearLayout? = null
    internal var contentContainer: LinearLayout? = null
    internal var titleLabel: TuxTextView? = null
    internal var tabContainer: LinearLayout? = null
    internal var titleView: TuxTextView? = null
    internal var rotatingIcon: TuxIconView? = null
    internal var seekBar: ThumbSlider? = null
    internal var pageHolder: ResourceDownloader? = null
    internal var editModelCache: VideoPublishEditModel? = null
    internal var newLayoutCache: Boolean? = null
    internal var tabPresenter: TabPresenter? = null
    internal var categoryPresenter: CategoryPresenter2? = null
    internal var categoryHolder: LazyHolder6? = null

    val categoryPresenterLazy: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AwS526S0100000_23_I1(this, 886))
        } else {
            null
        }
    val compactTop: Boolean = true
    val diContainer: DiContainer = container
    val editModelLazy: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AwS526S0100000_23_I1(this, 909))
        } else {
            null
        }
    // A negative flag resolves dependencies through the lazies; otherwise they are looked up once and cached.
    val featureFlag: Int = FeatureFlags52.value
    val isNewLayoutLazy: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 913))
    val lazyFlag: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AwS526S0100000_23_I1(this, 907))
        } else {
            null
        }
    val modelHolderLazy: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AwS526S0100000_23_I1(this, 883))
        } else {
            null
        }
    val newLayoutLazy: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(453))
        } else {
            null
        }
    val seekBarLazy: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 891))
    val tabPresenterLazy: LazyValue? =
        if (FeatureFlags52.value < 0) {
            LazyFactory.create(AwS526S0100000_23_I1(this, 885))
        } else {
            null
        }

    fun resolveThemeAttr(i: Int): Int {
        val context: Context? = sceneContext
        if (context != null) {
            val resolved = AttrResolver.resolveAttr(i, context)
            if (resolved != null) {
                return resolved
            }
        }
        return -1
    }

    fun getBottomLayout(): ConstraintLayout? {
        val root = requireView()
        return bottomLayout ?: root.findViewById<ConstraintLayout>(R.id.zq2).also { bottomLayout = it }
    }

    fun getTabContainer(): LinearLayout? {
        val root = requireView()
        return tabContainer ?: root.findViewById<LinearLayout>(R.id.zq0).also { tabContainer = it }
    }

    fun getActionLayout(): LinearLayout? {
        val root = requireView()
        return actionLayout ?: root.findViewById<LinearLayout>(R.id.zqi).also { actionLayout = it }
    }

    fun getFooterLayout(): ConstraintLayout? {
        val root = requireView()
        return footerLayout ?: root.findViewById<ConstraintLayout>(R.id.zqp).also { footerLayout = it }
    }

    fun getTopContainer(): ConstraintLayout? {
        val root = requireView()
        return topLayout ?: root.findViewById<ConstraintLayout>(R.id.zpz).also { topLayout = it }
    }

    fun getTitleLabel(): TuxTextView? {
        val root = requireView()
        return titleLabel ?: root.findViewById<TuxTextView>(R.id.zq1).also { titleLabel = it }
    }

    fun getTitleView(): TuxTextView? {
        val root = requireView()
        return titleView ?: root.findViewById<TuxTextView>(R.id.hq7).also { titleView = it }
    }

    fun getSeekBar(): ThumbSlider? {
        return seekBarLazy.value as ThumbSlider?
    }

    fun isNewLayoutEnabled(): Boolean {
        return isNewLayoutLazy.value as Boolean
    }

    fun getCategoryPresenter(): CategoryPresenter2? {
        if (featureFlag < 0) {
            return categoryPresenterLazy!!.value as CategoryPresenter2?
        }
        var presenter = categoryPresenter
        if (presenter == null) {
            presenter = diContainer.resolve(null, CategoryPresenter2::class.java) as CategoryPresenter2?
            categoryPresenter = presenter
        }
        return presenter
    }

    fun getTabPresenter(): TabPresenter? {
        if (featureFlag < 0) {
            return tabPresenterLazy!!.value as TabPresenter?
        }
        var presenter = tabPresenter
        if (presenter == null) {
            presenter = diContainer.resolve(null, TabPresenter::class.java) as TabPresenter?
            tabPresenter = presenter
        }
        return presenter
    }

    fun hasNewLayout(): Boolean {
        if (featureFlag < 0) {
            return newLayoutLazy!!.value as Boolean
        }
        var enabled = newLayoutCache
        if (enabled == null) {
            enabled = FeatureChecker.isEnabled()
            newLayoutCache = enabled
        }
        return enabled
    }

    fun getEditModel(): VideoPublishEditModel? {
        if (featureFlag < 0) {
            return editModelLazy!!.value as VideoPublishEditModel?
        }
        var model = editModelCache
        if (model == null) {
            val provider = diContainer.resolve(null, EditModelProvider::class.java) as EditModelProvider?
            model = provider?.getEditModel()
            editModelCache = model
        }
        return model
    }

    fun setCurrentPage(i: Int) {
        categoryProvider?.let {
            it.resourceViewPagerFromXml?.setCurrentItem(i, false)
            it.selectedTab = i
        }
        categoryProvider?.resourceMultiTab?.refreshTabs()
        categoryProvider?.let {
            HandlerHook.viewPost(it, ARunnableS24S0101000_23_I1(i, this, 6))
        }
    }

    fun setTopVisible(z: Boolean) {
        if (mView == null) {
            return
        }
        if (z) {
            getTopContainer()?.let { ViewUtils.setVisibility(0, it) }
        } else {
            getTopContainer()?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    fun setFooterVisible(z: Boolean) {
        if (mView == null) {
            return
        }
        if (z) {
            getFooterLayout()?.let { ViewUtils.setVisibility(0, it) }
        } else {
            getFooterLayout()?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val root =
            if (FeatureChecker.isEnabled()) {
                ViewUtils.inflate(inflater, R.layout.c52, container, false) as ViewGroup
            } else {
                ViewUtils.inflate(inflater, R.layout.c51, container, false) as ViewGroup
            }
        categoryProvider = CategoryProvider3(root.context, this)
        categoryProvider?.let { provider ->
            val bottomMargin =
                if (FeatureChecker.isEnabled()) {
                    0
                } else if (isNewLayoutEnabled()) {
                    DimenUtils.toPx(DpConverter.dpValue(42))
                } else {
                    val dp = if (DeviceUtils4.isLargeScreen()) 57 else 28
                    DimenUtils.toPx(DpConverter.dpValue(dp))
                }
            provider.id = View.generateViewId()
            val lp = ConstraintLayoutParams(-1, 0)
            lp.bottomMargin = bottomMargin
            ViewUtils2.refresh(provider)
            provider.layoutParams = lp
        }
        val layout = root.findViewById<ConstraintLayout>(R.id.h7b)
        categoryProvider?.let {
            layout.addView(it)
            ConstraintSetBuilder().run {
                cloneFrom(layout)
                if (FeatureChecker.isEnabled()) {
                    connect(it.id, 4, R.id.zqp, 3)
                } else {
                    connect(it.id, 4, R.id.zqp, 4)
                }
                connect(it.id, 3, R.id.zq2, 4)
                applyTo(layout)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!FeatureChecker.isEnabled()) {
            if (isNewLayoutEnabled()) {
                getCategoryPresenter()?.setPanelHeight(DimenUtils.toPx(DpConverter.dpValue(329)))
            } else {
                getCategoryPresenter()?.setPanelHeight(DimenUtils.toPx(DpConverter.dpValue(276)))
            }
        }
        val iconRoot = requireView()
        val icon = rotatingIcon ?: iconRoot.findViewById<TuxIconView>(R.id.zqg).also { rotatingIcon = it }
        if (icon != null) {
            val animatorRoot = requireView()
            val target = rotatingIcon ?: animatorRoot.findViewById<TuxIconView>(R.id.zqg).also { rotatingIcon = it }
            val animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f)
            animator.duration = 1000L
            animator.repeatCount = -1
            animator.interpolator = LinearInterpolator()
            ViewUtils.startAnimator(animator)
        }
        categoryProvider?.let { catProvider ->
            val layoutParams = catProvider.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                val lp = layoutParams as? ConstraintLayoutParams
                if (lp != null && this.compactTop) {
                    lp.topToBottom = -1
                    lp.topToTop = 0
                    ViewUtils2.refresh(catProvider)
                    catProvider.layoutParams = lp
                }
            }

            catProvider.multiTab?.let { ViewUtils.setChildVisibility(it, 8) }
            catProvider.setOnStartFetchCategory(AwS526S0100000_23_I1(catProvider, 876))
            catProvider.setOnPreprocessingCategoryData(AwS557S0100000_23_I1(this, 706))
            catProvider.setOnInitFinishListener(AwS449S0200000_23_I1(this, catProvider, 3))
            catProvider.setMultiPageViewProvider(MultiPageViewProvider(this, catProvider))

            catProvider.config = if (FeatureFlags103.isEnabled()) {
                val z = this.compactTop
                val resId = if (FeatureChecker.isEnabled()) 40 else 52
                val accentColor = resolveThemeAttr(R.attr.a2d)
                val secondaryColor = resolveThemeAttr(R.attr.a00)
                val selectedColor = resolveThemeAttr(R.attr.a2d)
                val supplier = AwS526S0100000_23_I1(this, 887)
                val topPadding = if (this.compactTop) 52 else 0
                val leftPadding = if (FeatureChecker.isEnabled()) 20 else 4
                val rightMargin = if (this.compactTop) 52 else 40
                val bottomMargin = if (FeatureChecker.isEnabled()) 42 else null
                TransitionTabConfig(
                    "editor_pro_transition",
                    z,
                    resId,
                    supplier,
                    topPadding,
                    leftPadding,
                    rightMargin,
                    selectedColor,
                    accentColor,
                    bottomMargin,
                    secondaryColor,
                    true,
                    false,
                    true,
                    R.attr.bn,
                    false,
                    false,
                    true,
                    false,
                    AwS588S0100000_23_I1(this, 41),
                    335110400
                )
            } else {
                TransitionTabConfig(
                    "editor_pro_transition",
                    false,
                    0,
                    null,
                    0,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
                    false,
                    false,
                    false,
                    null,
                    false,
                    true,
                    true,
                    false,
                    null,
                    973078526
                )
            }

            catProvider.resourceMultiTab?.setOnTabSelected(AwS388S0200000_23_I1(this, catProvider, 193))
        }

        if (hasNewLayout()) {
            getSeekBar()?.let { slider ->
                slider.thumbWidth = DpConverter.dpValue(20)
                slider.thumbHeight = DpConverter.dpValue(24)
            }
            getSeekBar()?.setEnableThumbAlign(true)
        }

        getSeekBar()?.let { slider ->
            ViewUtils.bindListener(slider, ThumbChangeListener(this))
        }

        val layoutParams = getBottomLayout()?.layoutParams
        if (layoutParams is ConstraintLayoutParams) {
            val lp = layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null && this.compactTop) {
                lp.height = DimenUtils.toPx(DpConverter.dpValue(52))
                getBottomLayout()?.let { layout ->
                    ViewUtils.updateLayoutParams(layout, lp)
                }
            }
        }
        getBottomLayout()?.let { ViewUtils.setVisibility(0, it) }
        getBottomLayout()?.let { layout ->
            ViewUtils.setOnAttachListener(layout, ACListenerS150S0100000_23_I1(this, 59))
        }

        if (compactTop) {
            val layoutParams = getTopContainer()?.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                val lp = layoutParams as? ConstraintLayoutParams
                if (lp != null) {
                    lp.topToTop = -1
                    lp.bottomToBottom = 0
                    getTopContainer()?.let { container ->
                        ViewUtils.updateLayoutParams(container, lp)
                    }
                }
            }
        }

        getTitleLabel()?.setTuxFont(62)
        if (DeviceUtils4.isLargeScreen()) {
            getTabContainer()?.let { layout ->
                val lp = layout.layoutParams
                lp.height = -2
                ViewUtils.setLayoutParamsSafe(layout, lp)
            }
            getTabContainer()?.let { layout ->
                RtlUtils.setPadding(layout, DimenUtils.toPx(DpConverter.dpValue(16)), null, null, null, 30)
            }
            getTabContainer()?.let { layout ->
                RtlUtils.setMarginRelative(layout, DimenUtils.toPx(DpConverter.dpValue(0)), null, null, null, false, 30)
            }
            if (!FeatureChecker.isEnabled()) {
                getTitleLabel()?.let { label ->
                    RtlUtils.setPadding(label, DimenUtils.toPx(DpConverter.dpValue(4)), DimenUtils.toPx(DpConverter.dpValue(12)), DimenUtils.toPx(DpConverter.dpValue(11)), DimenUtils.toPx(DpConverter.dpValue(12)), 16)
                }
            } else {
                getTitleLabel()?.let { label ->
                    RtlUtils.setPadding(label, DimenUtils.toPx(DpConverter.dpValue(4)), DimenUtils.toPx(DpConverter.dpValue(7.5)), DimenUtils.toPx(DpConverter.dpValue(11)), DimenUtils.toPx(DpConverter.dpValue(7.5)), 16)
                }
            }
        }

        getTabContainer()?.let { layout ->
            ViewUtils.setOnClick(layout, ACListenerS150S0100000_23_I1(this, 58))
        }
        getActionLayout()?.let { layout ->
            ViewUtils.setOnClick(layout, ACListenerS150S0100000_23_I1(this, 54))
        }

        observeState(stateHolder(), EditProState::progressState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 720))
        observeState(stateHolder(), EditProState::thumbState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 722))
        observeState(stateHolder(), EditProState::clipState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 723))
        observeState(stateHolder(), EditProState::filterState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 707))
        observeState(stateHolder(), EditProState::tabState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 710))
        observeState(stateHolder(), EditProState::categoryState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 712))
        observeState(stateHolder(), EditProState::effectState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 713))
        observeState(stateHolder(), EditProState::resultState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 714))
        observeState(stateHolder(), EditProState::errorState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 716))
        observeState(stateHolder(), EditProState::readyState, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 719))
    }
}
