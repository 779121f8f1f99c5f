package app.ui

import lambdas.ClickListener
import lambdas.IconTouchListener
import lambdas.RecyclerBindingObserver
import lambdas.RecyclerObserver
import lambdas.TouchListener
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewSelectionViewModel
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewStateViewModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class FilterPanelView(
    val container: ViewGroup,
    val owner: LifecycleOwner,
    val downloadStateProvider: () -> DownloadStateSource,
    val intensityProvider: () -> FilterIntensity = AFwS141S0000000_20_I1.`get$arr$`(868) as () -> FilterIntensity,
    dataSource: FilterDataSource? = null,
    val filterRepository: FilterOptions? = null,
    configure: (EditorConfigTarget.() -> Unit)? = null
) : FilterViewApi {
    var rootView: ViewGroup? = null
    var panelController: PanelController? = null
    var presenter: FilterListController? = null
    var seekBarLabel: TuxTextView? = null
    var seekBarWrapper: FilterSeekBarWrapper? = null
    var closeIcon: TuxIconView? = null
    var filterButton: FilterActionButton? = null
    var bottomBarView: BottomBarView? = null
    var topBarView: TopBarView? = null
    var actionButton: ActionButtonView? = null
    val selectionSubject = EventSubject<FilterSelection>()
    val categorySubject = EventSubject<Map<EffectCategoryResponse, List<FilterBean>>>()
    val showSubject = EventSubject<FilterEvent>()
    val visibilitySubject = EventSubject<Boolean>()
    val config = EditorConfigTarget(0)
    val effectAnimator = lazy(LazyThreadSafetyMode.NONE, AwS523S0100000_20_I1(this, 840))
    val selectionViewModel = FilterListViewSelectionViewModel(
        owner,
        downloadStateProvider,
        dataSource,
        filterRepository
    )
    val dismissDeferred = lazy(LazyThreadSafetyMode.NONE, AwS523S0100000_20_I1(this, 839))
    var seekBarTouched = false
    var selectedFilter: FilterBean? = null
    var itemCount = 0
    var panelShown = false
    var singleCategory = false
    var dismissSeekBarLabel: AwS416S0200000_20_I1? = null
    var pressed = false

    init {
        val disposables = DisposableBag()
        val seekBarListener = SeekBarTouchListener(this)
        configure?.invoke(config)
        selectionViewModel.selectionListeners.let { callbacks ->
            val callback = AwS554S0100000_20_I1(this, 814)
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
        rootView = ViewUtils.inflate(
            ViewUtils.layoutInflater(container.context),
            R.layout.up,
            container,
            false
        ) as ViewGroup

        val panelHeader = rootView!!.findViewById<PanelHeaderView>(R.id.icw)
        val updateHeader: ((HeaderModel) -> Any?)? =
            if (config.largeLayout) AwS554S0100000_20_I1(this, 816) else config.viewHooks.headerInit
        updateHeader?.let { header ->
            panelHeader?.let { view ->
                view.headerModel?.let { model ->
                    header(model)
                    view.background = model.toDrawable()
                    view.invalidate()
                }
            }
        }

        if (config.largeLayout) {
            fun noClip(id: Int) {
                rootView?.findViewById<View>(id)?.let { (it as? ViewGroup)?.clipChildren = false }
            }
            panelHeader?.let {
                it.minimumHeight = NumberUtils.roundToInt(DimenUtils.dpToPx(203))
                val params = it.layoutParams
                params.height = -2
                LayoutHelper.prepare(it)
                it.layoutParams = params
            }
            noClip(R.id.x9x)
            noClip(R.id.id4)
            rootView?.findViewById<View>(R.id.hog)?.let {
                (it as? ViewGroup)?.clipChildren = false;
                val parent = it.parent;
                (parent as? ViewGroup)?.clipChildren = false
            }
        }

        val frameRight = rootView!!.findViewById<ViewGroup>(R.id.n4y)
        if (config.useTuxIcon) {
            val themed = ThemedContext(rootView!!.context, R.style.y1)
            val tuxIcon = TuxIconView(themed)
            tuxIcon.id = R.id.l42
            tuxIcon.setIconRes(R.raw.icon_block)
            tuxIcon.setTintColorRes(R.attr.a2d)
            val params = RelativeLayout.LayoutParams(
                NumberUtils.roundToInt(DimenUtils.dpToPx(20)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(20))
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            ViewUtils.applyParams(tuxIcon, params)
            MarginUtils.updateMargins(
                tuxIcon,
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(16)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                false,
                16
            )
            ViewUtils.setViewVisibility(tuxIcon, View.GONE)
            frameRight.addView(tuxIcon, 0)
        } else {
            val appCompatImageView = TintImageView(rootView!!.context, null, 6, 0)
            appCompatImageView.id = R.id.l42
            appCompatImageView.setEnableTint(false)
            appCompatImageView.setImageDrawable(
                DrawableUtils.tint(
                    appCompatImageView.context.getDrawable(R.drawable.c62),
                    appCompatImageView.context.getColor(R.color.a0m)
                )
            )
            val params = RelativeLayout.LayoutParams(
                NumberUtils.roundToInt(DimenUtils.dpToPx(20)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(20))
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            LayoutHelper.prepare(appCompatImageView)
            appCompatImageView.layoutParams = params
            MarginUtils.updateMargins(
                appCompatImageView,
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(16)),
                NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
                false,
                16
            )
            val visibility = appCompatImageView.visibility
            appCompatImageView.visibility = View.GONE
            VisibilityAnimator.animateVisibility(visibility, View.GONE, appCompatImageView)
            frameRight.addView(appCompatImageView, 0)
        }

        val staticTab = rootView!!.findViewById<FilterTabContainer>(R.id.idu)
        val params = RelativeLayout.LayoutParams(staticTab.layoutParams.width, staticTab.layoutParams.height)
        params.addRule(RelativeLayout.RIGHT_OF, R.id.l42)
        params.addRule(RelativeLayout.END_OF, R.id.l42)
        ViewUtils.setLayoutParamsCompat(staticTab, params)
        container.addView(rootView)

        panelController = config.factories.panelControllerFactory.invoke(rootView!!, rootView!!.findViewById<View>(R.id.x9x)).also {
            disposables.add(it.stateStream().subscribe(RecyclerObserver(this, 287), ErrorIgnorer.DEFAULT))
        }

        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.ido)
        val layoutManager = ScrollCenterLayoutManager(rootView!!.context)
        layoutManager.initialPrefetchItemCount = 6
        recyclerView.layoutManager = layoutManager

        val tabLayout = rootView!!.findViewById<FilterTabLayout>(R.id.idu).also {
            it.setTabMode(1)
            if (config.compactTabs) it.setTabMargin(4) else it.setTabMargin(12)
            config.viewHooks.tabsInit?.invoke(it)
        }

        if (ExperimentUtils.settings.isFilterTableEnabled()) {
            (recyclerView.itemAnimator as? DisableChangeItemAnimator)?.let {
                it.animateChanges = false;
            }
        }

        if (!config.viewHooks.observeTabs) {
            panelController?.panelEffects()?.subscribe(RecyclerBindingObserver(recyclerView, this, 18), BundleSerializer.ignoreErrors)?.let {
                disposables.add(it)
            }
        }

        val selectionPresenter = FilterPresenter(
            this,
            FilterBinder(
                this,
                recyclerView,
                owner,
                selectionViewModel,
                FilterListViewStateViewModel(owner, downloadStateProvider),
                config.viewHooks.stateFactory,
                config
            ),
            tabLayout,
            dataSource
        )
        presenter = selectionPresenter

        disposables.add(currentPresenter()!!.selectionEvents().subscribe(RecyclerObserver(this, 298), ErrorIgnorer.DEFAULT))
        disposables.add(currentPresenter()!!.categoryEvents().subscribe(RecyclerObserver(this, 299), ErrorIgnorer.DEFAULT))
        disposables.add(currentPresenter()!!.itemEvents().subscribe(RecyclerObserver(this, 300), ErrorIgnorer.DEFAULT))
        disposables.add(currentPresenter()!!.stateEvents().subscribe(RecyclerObserver(this, 286), ErrorIgnorer.DEFAULT))

        val wrapper: FilterSeekBarWrapper = if (config.largeLayout) {
            rootView!!.findViewById<View>(R.id.v3q).let {
                val visibility = it.visibility
                it.visibility = View.GONE
                VisibilityAnimator.animateVisibility(visibility, View.GONE, it)
            }
            val seekBarContainer = rootView!!.findViewById<View>(R.id.hog)
            val labeledSeekBar = rootView!!.findViewById<LabeledSeekBar>(R.id.hq3)
            rootView!!.findViewById<TuxTextView>(R.id.hoi).also {
                val drawable = BackgroundBuilder().apply {
                    strokeColorAttr = R.attr.a23
                    strokeWidth = DimenUtils.dpToPx(200)
                }
                it.background = drawable.build(it.context)
                seekBarLabel = it
            }
            labeledSeekBar.setShowText(false)
            val offsetLeft = DimenUtils.dpToPx(20)
            val offsetRight = DimenUtils.dpToPx(24)
            labeledSeekBar.thumbOffsetStart = offsetLeft
            labeledSeekBar.thumbOffsetEnd = offsetRight
            labeledSeekBar.setEnableThumbAlign(true)
            labeledSeekBar.setOnTouchListener(TouchListener(this, labeledSeekBar, 2))
            (labeledSeekBar.thumb as? ThumbDrawable)?.let {
                it.color = ThemeUtils.resolveColor(R.attr.a00, labeledSeekBar.context) ?: -1
            }
            (labeledSeekBar.progressDrawable as? ProgressDrawable)?.let {
                it.color = ThemeUtils.resolveColor(R.attr.a00, labeledSeekBar.context) ?: -1
                it.strokeColor = ThemeUtils.resolveColor(R.attr.a0o, ThemedContext(labeledSeekBar.context, R.style.y1)) ?: -16777216
                val attrColor = ThemeUtils.resolveColor(R.attr.a00, labeledSeekBar.context) ?: -1
                val alpha = (Color.alpha(attrColor) * 0.72f).toInt()
                it.strokeAlpha = Color.argb(
                    alpha.coerceIn(0, 255),
                    Color.red(attrColor),
                    Color.green(attrColor),
                    Color.blue(attrColor)
                )
            }
            config.viewHooks.seekBarInit?.invoke(labeledSeekBar);
            TuxSeekBarWrapper(labeledSeekBar, seekBarContainer)
        } else {
            val action = rootView!!.findViewById<View>(R.id.v3q)
            rootView!!.findViewById<View>(R.id.hog)?.let { ViewUtils.setVisibilityIn(View.GONE, it) }
            config.viewHooks.seekBarInit?.invoke(action)
            config.factories.seekBarWrapperFactory.invoke(action) as FilterSeekBarWrapper
        }

        seekBarWrapper = wrapper
        wrapper.setVisibility(config.seekBarEnabled && currentPresenter() != null && currentPresenter()?.getSelectedLevel() != null && selectedFilter != null)

        config.seekBarEnabled.let {
            if (it) {
                ViewUtils.setSeekBarListener(seekBarWrapper!!.getSeekBar(), seekBarListener);
            }
        }
        config.closeIconEnabled.let { enabled ->
            if (enabled) {
                closeIcon = rootView!!.findViewById(R.id.cx3)
                closeIcon?.setOnTouchListener(IconTouchListener(this, 7))
                closeIcon?.let { TouchFeedback.attach(it) }
            }
        }
        filterButton = config.factories.filterButtonFactory.invoke(
            rootView!!.findViewById<View>(R.id.l42),
            rootView!!.findViewById<View>(R.id.y4s)
        ).also {
            it.setEnable(config.actionEnabled)
        }
        config.actionEnabled.let { enabled ->
            if (enabled) {
                filterButton?.setOnClickListener(ClickListener(this, 96))
                TouchFeedback.attach(rootView!!.findViewById<View>(R.id.l42))
                rootView!!.findViewById<View>(R.id.y4s)?.let {
                    config.viewHooks.actionAlphaInit?.invoke(it)
                    if (config.largeLayout) it.setBackgroundColor(ThemeUtils.resolveColor(R.attr.a01, rootView!!.context) ?: 0);
                }
            }
        }
        bottomBarView = config.factories.bottomBarFactory.invoke(container.context, currentPresenter())
        config.bottomBarEnabled.let {
            if (it) {
                bottomBarView?.prepare();
                bottomBarView?.setOnBarClickListener(ClickListener(this, 97))
            }
        }
        topBarView = config.factories.topBarFactory.invoke(rootView!!.findViewById<View>(R.id.xbt))
        config.topBarEnabled.let {
            if (it) {
                topBarView?.setOnTopBarClickListener(ClickListener(this, 90));
            }
        }
        panelController?.hideQuietly()
        actionButton = config.factories.actionButtonFactory.invoke(rootView!!.findViewById<View>(R.id.ici))
        config.actionButtonEnabled.let { enabled ->
            if (enabled) {
                actionButton?.setOnActionClickListener(ClickListener(this, 95));
            }
            actionButton?.setEnable(enabled)
        }
    }

    override fun getEffectStream(): EventStream<PanelEffect> {
        return panelController!!.panelEffects()
    }

    override fun reset() {
        presenter ?: return;
        currentPresenter()?.reset()
    }

    override fun selectFilter(selection: FilterSelection) {
        val sameSelection = FilterBeanUtils.isSame(selection.bean, selectedFilter)
        currentPresenter()?.updateSelection(selection, fromUser = false)
        if (sameSelection) {
            applyBeanProgress(selection.bean)
        }
    }

    override fun onShown() {
        setPanelShown(false)
    }

    override fun onFilterSelected(bean: FilterBean?) {
        selectFilter(FilterSelection(bean, fromUser = false, fromSave = false))
    }

    override fun setActionAlpha(alpha: Float) {
        if (config.useTuxIcon) {
            ViewUtils.setAlphaCompat(rootView!!.findViewById<AppCompatImageView>(R.id.l42), alpha)
        }
    }

    override fun showPanel() {
        setPanelShown(true)
    }

    override fun setCategoryFilterList(list: Map<EffectCategoryResponse, List<FilterBean>>) {
        var totalFilterSize = 0
        val logger = ContextUtil.getLogger()
        val loggerBuilder = StringBuilder()
        loggerBuilder.append("lumo filter, FilterView.setCategoryFilterList -> ret")
            .append(" -> filterTable=" + list.keys.map { it.name } + ", filter.size=")
        list.values.map { it.size }.let {
            for (it in it) {
                totalFilterSize += it
            }
        }
        loggerBuilder.append(totalFilterSize)
        logger.d(loggerBuilder.toString())
        val map = list.values.map { it.size }.let {
            var sum = 0
            for (element in it) {
                sum += element
            }
            sum
        }

        var totalFilterSize2 = 0
        if (map == 0) {
            ReportUtils.reporter.logEmpty("filter", true)
        }
        singleCategory = (list.size <= 1)
        if (singleCategory) {
            (effectAnimator.value as DeferredTask).schedule()
        }
        // Preloads the first five filters of the first category.
        if (PreloadSettings.instance.shouldPreloadFilters()) {
            val filterBeanList = list.entries.firstOrNull()?.value;
            var isFirst = true
            filterBeanList?.forEach {
                if (isFirst && totalFilterSize2 < 5) {
                    downloadStateProvider().preload(it)
                }
                if (totalFilterSize2 >= 5) {
                    isFirst = false
                }
                totalFilterSize2 = totalFilterSize2 + 1
            }
        }
        currentPresenter()?.setCategoryFilterList(list)
    }

    override fun scrollToLast() {
        if (!config.bottomBarEnabled || presenter == null || bottomBarView == null) {
            return
        }
        (currentPresenter()?.tabs() as? FilterTabLayout)?.also {
            it.setScrollPosition(it.tabCount - 1, 0f, false, false)
        }
        bottomBarView?.onScrolledToLast()
    }

    fun currentPresenter(): FilterListController? {
        return presenter ?: null
    }

    override fun setSingleCategory(single: Boolean) {
        actionButton?.setEnable(single)
        if (config.expanded) {
            panelController?.let {
                it.show()
            }
        } else {
            panelController?.let {
                it.showQuietly()
            }
        }
        if (singleCategory) {
            (effectAnimator.value as DeferredTask).run()
        }
    }

    fun applyBeanProgress(bean: FilterBean?) {
        if (config.closeIconEnabled) {
            if (bean == null) {
                closeIcon?.let { applyPressScale(it, false) }
            }
            closeIcon?.let { ViewUtils.setViewVisibility(it, if (bean == null) View.GONE else View.VISIBLE) }
        }
        if (config.seekBarEnabled) {
            if (bean == null) {
                seekBarWrapper?.setVisibility(false)
                return
            }
            seekBarWrapper?.setVisibility(intensityProvider().defaultIntensity(bean) != 0.0f)
            if (seekBarWrapper?.getVisibility() == true) {
                seekBarWrapper?.getSeekBar()?.let { seekBar ->
                    val intensity = intensityProvider()
                    seekBar.progress = FilterProgressUtils.toProgress(
                        bean,
                        intensity.currentIntensity(bean),
                        intensity.maxIntensity()
                    )
                    (seekBar as? DotSeekBar)?.let {
                        val defaults = intensityProvider()
                        val level =
                            FilterProgressUtils.toProgress(
                                bean,
                                defaults.defaultIntensity(bean),
                                defaults.maxIntensity()
                            )
                        if (level == 0 || level == 100) {
                            it.setDefaultDotProgress(-1)
                        } else {
                            it.setDefaultDotProgress(level)
                        }
                    }
                }
            }
        }
    }

    fun onSeekBarRelease(seekBar: SeekBar?) {
        if (!seekBarTouched) return
        seekBarTouched = false
        seekBarLabel?.let {
            AnimationHelper.animateOut(it, null, 15);
        }
        (seekBar as? LabeledSeekBar)?.setDragging(false);
    }

    fun getSelectionSource(): ObservableWrapper<Map<EffectCategoryResponse, List<FilterBean>>> {
        return ObservableWrapper(categorySubject)
    }

    fun getStateStream(): EventStream<BeautyState<FilterSelection>>? {
        return currentPresenter()?.selectionEvents()
    }

    fun onSeekBarTouch(seekBar: SeekBar?, level: Int) {
        (seekBar as? LabeledSeekBar)?.also {
            updateSeekBarLabel(it);
            if (seekBarTouched) return
            seekBarTouched = true
            seekBarLabel?.let {
                AnimationHelper.animateIn(it, 0L, 7);
            }
            (seekBar as? LabeledSeekBar)?.setDragging(true);
        }
    }

    fun setPanelShown(shown: Boolean) {
        if (!config.actionEnabled || panelShown == shown) return
        panelShown = shown
        filterButton?.setShown(panelShown)
        if (!panelShown) {
            onFilterSelected(null)
        }
        currentPresenter()?.setShown(panelShown)
        visibilitySubject.onNext(!panelShown)
    }

    // Centers the value label over the thumb, kept inside the container edges.
    fun updateSeekBarLabel(seekBar: SeekBar?) {
        val labeledSeekBar = seekBar as? LabeledSeekBar ?: return
        seekBarLabel?.let {
            val actualProgress = labeledSeekBar.actualProgress
            val text = actualProgress.toString();
            it.text = text;
            val textWidth = if (actualProgress >= 100) {
                NumberUtils.roundToInt(DimenUtils.dpToPx(32))
            } else {
                NumberUtils.roundToInt(DimenUtils.dpToPx(28))
            }
            val textHeight = NumberUtils.roundToInt(DimenUtils.dpToPx(20))
            val layoutParams = it.layoutParams
            if (layoutParams.width != textWidth || layoutParams.height != textHeight) {
                layoutParams.width = textWidth
                layoutParams.height = textHeight
                ViewUtils.updateLayoutParams(it, layoutParams);
            }
            val paddingStart = labeledSeekBar.paddingStart
            val paddingEnd = labeledSeekBar.paddingEnd
            val alignedWidth = labeledSeekBar.measuredWidth - paddingStart - paddingEnd
            if (alignedWidth <= 0) return
            val container = it.parent as? View
            val root = if (container != null) container.width else rootView!!.width
            var left = (labeledSeekBar.x + paddingStart + labeledSeekBar.scale * alignedWidth - textWidth / 2.0).toInt()
            val maxLeft = root - textWidth - NumberUtils.roundToInt(DimenUtils.dpToPx(5.5))
            if (left > maxLeft) {
                left = maxLeft
            }
            val minLeft = NumberUtils.roundToInt(DimenUtils.dpToPx(5.5))
            MarginUtils.updateMargins(
                it,
                if (left < minLeft) minLeft else left,
                NumberUtils.roundToInt(DimenUtils.dpToPx(10)),
                null,
                null,
                false,
                28
            )
        }
    }

    override fun getSelectionSubject(): ObservableWrapper<FilterEvent> {
        return ObservableWrapper(showSubject)
    }

    override fun hide() {
        if (pressed) {
            pressed = false
            closeIcon?.let {
                ViewUtils.setViewAlpha(it, 1.0f);
                applyPressScale(it, scaled = false);
            }
            showSubject.onNext(FilterEvent(FilterEventType.COMPARE_PRESS_END, null, 6))
        }
        if (config.expanded) {
            panelController?.hide()
        } else {
            panelController?.hideQuietly()
        }
        dismissSeekBarLabel = null
        (dismissDeferred.value as DeferredTask).deschedule()
        (effectAnimator.value as DeferredTask).deschedule()
    }

    companion object {
        @JvmStatic
        fun applyPressScale(view: View, scaled: Boolean) {
            val scale = if (scaled) 0.8f else 1.0f
            ViewUtils.setViewScaleX(view, scale)
            ViewUtils.setViewScaleY(view, scale)
        }
    }
}
