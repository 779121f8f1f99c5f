package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS449S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import listeners.MergedClickListener
import online.lihon.tiktok.R

class FilterFragment(
    @JvmField val sceneParams: FilterSceneParams,
    @JvmField val activity: Activity,
    @JvmField val diContainer: DiContainer,
) : BaseSceneFragment<FilterSceneState, FilterSceneActions>(diContainer) {

    @JvmField var contentView: View? = null
    @JvmField var iconView: TuxIconView? = null
    @JvmField var componentSubscriber: ComponentSubscriber? = null
    @JvmField var enabled: Boolean? = null
    @JvmField var componentImpl: FilterComponent? = null
    @JvmField var statusView: StatusView? = null
    @JvmField var categoryStore: CategoryStore? = null
    @JvmField var categoryProvider: CategoryProvider? = null
    @JvmField var thumbSlider: ThumbSlider? = null
    @JvmField var extraIconView: TuxIconView? = null
    @JvmField var boundStatusView: StatusView? = null
    @JvmField var boundIconView: TuxIconView? = null
    @JvmField var contentLayout: ConstraintLayout? = null
    @JvmField var contentIcon: TuxIconView? = null
    @JvmField var titleText: TuxTextView? = null

    // A negative mode resolves views and components through the lazy holders instead of the cached fields
    @JvmField val initMode: Int = LazyInitConfig.mode

    @JvmField val thumbSliderLazy: LazyValue = LazyValues.of(AwS526S0100000_23_I1(this, 860))
    @JvmField val statusViewLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 857)) else null
    @JvmField val iconViewLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 854)) else null
    @JvmField val contentViewLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 855)) else null
    @JvmField val categoryStoreLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 856)) else null
    @JvmField val componentLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 859)) else null
    @JvmField val auxiliaryLazy: LazyValue? = if (initMode < 0) LazyValues.of(AwS526S0100000_23_I1(this, 858)) else null
    @JvmField val sharedLazy: LazyValue? = if (initMode < 0) LazyValues.of(AFwS144S0000000_23_I1.`get$arr$`(450)) else null

    fun getRootView(): View? {
        if (initMode < 0) {
            return contentViewLazy!!.value as View?
        }
        var view = contentView
        if (view == null) {
            view = if (!FeatureChecker.clipOps()) contentLayout else contentIcon
            contentView = view
        }
        return view
    }

    fun resolveColor(attr: Int): Int {
        val sceneContext = getSceneContext()
        if (sceneContext != null) {
            val color = AttrResolver.resolveColor(attr, sceneContext)
            if (color != null) {
                return color
            }
        }
        return -1
    }

    fun getThumbSlider(): ThumbSlider? {
        val view = requireView()
        var slider = thumbSlider
        if (slider == null) {
            slider = view.findViewById(R.id.hoj)
            thumbSlider = slider
        }
        return slider
    }

    fun getCategoryStore(): CategoryStore? {
        if (initMode < 0) {
            return categoryStoreLazy!!.value as CategoryStore?
        }
        var store = categoryStore
        if (store == null) {
            store = diContainer.getComponent(null, CategoryStore::class.java) as CategoryStore?
            categoryStore = store
        }
        return store
    }

    fun getStatusView(): StatusView? {
        if (initMode < 0) {
            return statusViewLazy!!.value as StatusView?
        }
        var view = statusView
        if (view == null) {
            view = boundStatusView
            statusView = view
        }
        return view
    }

    fun getTitleText(): TuxTextView? {
        val view = requireView()
        var text = titleText
        if (text == null) {
            text = view.findViewById(R.id.wou)
            titleText = text
        }
        return text
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        val provider = categoryProvider
        if (provider != null) {
            provider.setOnStartFetchCategory(AwS526S0100000_23_I1(this, 862))

            provider.setOnInitFinishListener(AwS449S0200000_23_I1(this, provider, 2))

            provider.setOnFilterCategoryData(AwS526S0100000_23_I1(provider, 865))

            provider.setMultiPageViewProvider(
                FilterPageFactory(this, provider)
            )

            // Resolve colors
            val textColor = resolveColor(R.attr.a2d)
            val selectedTextColor = resolveColor(R.attr.a2a)
            val bgColor = resolveColor(R.attr.a2a)

            val topMargin = if (FeatureChecker.clipOps()) 52 else 54
            val rippleColor = if (FeatureChecker.clipOps()) 42 else null

            val transitionTabConfig = TransitionTabConfig(
                "filtercomposer",
                false,
                0,
                AwS526S0100000_23_I1(this, 869),
                0,
                0,
                topMargin,
                bgColor,
                textColor,
                rippleColor,
                selectedTextColor,
                true,
                false,
                false,
                null,
                false,
                false,
                true,
                true,
                null,
                738156982
            )

            provider.applyTabConfig(transitionTabConfig)

            val multiTab = provider.getResourceMultiTab()
            if (multiTab != null) {
                multiTab.setOnTabSelected(AwS388S0200000_23_I1(this, provider, 191))
            }
        }

        if (!FeatureChecker.clipOps()) {
            val component: FilterComponent?
            if (initMode < 0) {
                component = componentLazy!!.value as FilterComponent?
            } else {
                var cached = componentImpl
                if (cached == null) {
                    cached = diContainer.getComponent(null, FilterComponent::class.java) as FilterComponent?
                    componentImpl = cached
                }
                component = cached
            }
            component?.load()
        }

        getStatusView()!!.setLoadingTip(activity.getString(2131834150))

        getStatusView()!!.setErrorTip(activity.getString(2131834145))

        getStatusView()!!.setOnRetryClick(AwS557S0100000_23_I1(this, 703))

        ViewUtils.setVisibility(0, getRootView())

        val hiddenView: View?
        if (initMode < 0) {
            hiddenView = iconViewLazy!!.value as View?
        } else {
            var cached = iconView
            if (cached == null) {
                cached = boundIconView
                iconView = cached
            }
            hiddenView = cached
        }
        ViewUtils.setVisibility(8, hiddenView)

        val rootView = getRootView()
        ViewUtils.bindClickListener(MergedClickListener(this, 52), rootView)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Set slider margins
        val slider = getThumbSlider()
        if (slider != null) {
            val leftMargin = DpConverter.dpToPx(20)
            val rightMargin = DpConverter.dpToPx(24)
            slider.startOffset = leftMargin
            slider.endOffset = rightMargin
        }

        val slider2 = getThumbSlider()
        if (slider2 != null) {
            slider2.setEnableThumbAlign(true)
        }

        ViewUtils.attach(thumbSliderLazy.value as ThumbSlider?, ThumbSliderSetup(this, view))

        launchAdaptedIfNeeded(getStore(), ShowSeekBarProperty.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 698))
        launchAdaptedIfNeeded(getStore(), SeekParProgressProperty.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 699))
        launchAdaptedIfNeeded(getStore(), ProgressDotProperty.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 700))
        launchAdaptedIfNeeded(getStore(), ResetColorResProperty.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 701))
        launchAdaptedIfNeeded(getStore(), CurrentCategoryProperty.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 697))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): ViewGroup {
        val layoutRes = if (FeatureChecker.clipOps()) R.layout.c32 else R.layout.c31
        val rootView = ViewUtils.inflate(layoutRes, inflater, null) as ViewGroup

        categoryProvider = CategoryProvider(rootView.context, this)

        val provider = categoryProvider
        if (provider != null) {
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            ViewUtils2.prepare(provider)
            provider.layoutParams = layoutParams
        }

        val provider2 = categoryProvider
        if (provider2 != null) {
            rootView.addView(provider2, 0)
        }

        return rootView
    }

}
