/*
 * Hosts the edit filter panel as a Scene and connects EditFilterViewModel state to a panel widget
 * and a FilterPresenter, both built on first access. onActivityCreated subscribes to view-model
 * events and fields and forwards them: selection, enablement, intensity and defaults go to the
 * presenter, while lists and panel enablement go to the widget. The widget's own streams flow back
 * into the scene: a selection is stored in selectedFilter, and apply or host panel events call
 * hideFilter. Building the widget reads mView, so filterWidget must not be touched before
 * onCreateView has inflated the layout. onDestroyView disposes every subscription and clears the
 * cross references.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import online.lihon.tiktok.R

class EditFilterScene(
    override val diContainer: DiContainer,
    private val host: SceneContext,
    private val sceneEnv: PanelHostContext,
    private val config: FilterProductConfig3
) : Scene(), JediView, DiContainerOwner {

    // A negative mode builds the presenter and the panel through lazy delegates instead of on first access
    private val mode = FilterPanelSettings.mode

    private val gestureService: IGestureService by DiInjector.inject(diContainer, IGestureService::class.java, null)
    val editFilterViewModel: EditFilterViewModel by lazy { SceneJediViewModels.get(this, EditFilterViewModel::class) }
    private val contextViewModel: ContextViewModel by SceneViewModels.lazyOf(this, ContextViewModel::class.java)
    val styleViewModel: EditPreviewApi2 by SceneViewModels.lazyOf(this, EditPreviewApi2::class.java)
    private val stateEntity: BackPressListener2 by lazy { BackPressListener2(this) }

    private val lazyFilterPresenter: Lazy<FilterPresenter>? = if (mode < 0) lazy { createFilterPresenter() } else null
    private var _filterPresenter: FilterPresenter? = null
    /**
     * In either mode only one presenter is built per scene; the non-negative path caches the first
     * result in _filterPresenter.
     */
    val filterPresenter: FilterPresenter get() = if (mode < 0) lazyFilterPresenter!!.value else _filterPresenter ?: createFilterPresenter().also { _filterPresenter = it }

    private val lazyFilterWidget: Lazy<FilterWidgetType>? = if (mode < 0) lazy<FilterWidgetType> { createFilterWidget() } else null
    private var _filterWidget: FilterPanelView? = null
    /**
     * The first access calls createFilterWidget, which looks up R.id.h39 in mView, so this getter
     * is only usable after the view exists.
     */
    val filterWidget: FilterWidgetType get() = if (mode < 0) lazyFilterWidget!!.value else _filterWidget ?: createFilterWidget().also { _filterWidget = it }

    var lifecycleHook: LifecycleHook? = null

    private val disposables = DisposableBag()
    var selectedFilter: FilterSelection2? = null
    var skipIntro = false
    var firstShow = true
    var firstSelect = true

    /**
     * panelStyle and panelTheme are read once here, so valueResolver always returns the pair
     * captured at creation.
     */
    fun createFilterWidget(): FilterPanelView {
        val panelStyle = styleViewModel.panelStyle().value
        val panelHost = host
        val panelTheme = styleViewModel.panelTheme().value
        val widget = FilterPanelView(
            root = mView.findViewById<ViewGroup>(R.id.h39),
            lifecycleOwner = this,
            onCloseClick = { panelHost.switchPanel(-1, false) },
            valueResolver = { panelStyle to panelTheme },
            panelFactory = FilterBinder(sceneEnv, panelHost),
            sheetDelegate = editFilterViewModel.filterOptions,
            onSelectionChange = { filter -> filterPresenter.selectFilter(filter) }
        )
        // The hook is only adopted when hookEnabled is set; with a null hook, lifecycleHook ends
        // up null and no callbacks are bound.
        if (config.hookEnabled) {
            val hook = config.hook
            lifecycleHook = hook
            if (hook != null) {
                hook.onShown = { widget.show() }
                hook.onSelected = { filter -> widget.selectFilter(filter) }
            }
        }
        // The selection-state stream is optional; distinctUntilChanged passes only real changes to
        // the view model.
        widget.selectionStateStream()?.let { stream ->
            disposables.add(stream.distinctUntilChanged().subscribe({ state -> editFilterViewModel.updateSelectionState(state) }, ErrorLoggers.DEFAULT))
        }
        disposables.add(widget.selectionStream().subscribe({ selection -> selectedFilter = selection }, ErrorLoggers.DEFAULT))
        disposables.add(widget.applyStream().subscribe({ _ -> hideFilter(true) }, ErrorLoggers.DEFAULT))
        // Any host panel event hides this panel; errors on this stream are printed rather than
        // sent to ErrorLoggers.
        disposables.add(panelHost.panelEvents().subscribe({ _ -> hideFilter(false) }, { throwable -> throwable.printStackTrace() }))
        return widget
    }

    fun createFilterPresenter(): FilterPresenter {
        return FilterPresenter(
            fragment = this,
            previewHost = gestureService,
            styleViewModel = styleViewModel,
            contextViewModel = contextViewModel,
            videoHost = host,
            markupHost = styleViewModel.editSession(),
            defaultScene = config.defaultScene,
            applyConfig = FilterApplyConfig(),
            onVisibilityChanged = { visible: Boolean -> if (!visible) hideFilter(false) }
        ).apply {
            // The adapter lets the presenter call back into this scene; onDestroyView clears it
            // again.
            sceneAdapter = FilterSceneAdapter(this@EditFilterScene)
            filterSource = config.filterSource
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        editFilterViewModel.onDismiss = { hideFilter(true) }
        // A null LiveData value is treated as hidden.
        editFilterViewModel.panelVisible().observe(
            this, Observer { visible -> styleViewModel.setFilterPanelShowing(visible == true) }
        )
        // A show event is what usually forces the widget into existence.
        subscribeEvent(editFilterViewModel, EditFilterState::showFilterEvent, SubscriptionConfig()) { _ -> filterWidget.show() }
        subscribeEvent(editFilterViewModel, EditFilterState::hideFilterEvent, SubscriptionConfig()) { _ -> hideFilter(false) }
        selectSubscribe(editFilterViewModel, EditFilterState::filterEnabled) { enabled -> filterPresenter.setFilterEnabled(enabled) }
        selectSubscribe(editFilterViewModel, EditFilterState::selectedFilter) { filter -> filterPresenter.selectFilter(filter) }
        // Intensity has one source: the widget's stream when the intro is not skipped and the
        // feature flag is on, otherwise the view model's filterIntensity field.
        if (!skipIntro && FeatureFlagManager.instance.filterSettings().isEnabled()) {
            disposables.add(filterWidget.intensityStream().subscribe({ intensity -> filterPresenter.updateIntensity(intensity) }, DefaultConsumers.ERROR))
        } else {
            selectSubscribe(editFilterViewModel, EditFilterState::filterIntensity) { intensity -> filterPresenter.updateIntensity(intensity) }
        }
        selectSubscribe(editFilterViewModel, EditFilterState::filterList) { filters -> filterWidget.setFilters(filters) }
        selectSubscribe(editFilterViewModel, EditFilterState::panelEnabled) { enabled -> filterWidget.setPanelEnabled(enabled) }
        selectSubscribe(editFilterViewModel, EditFilterState::defaultFilter) { filter -> filterPresenter.setDefaultFilter(filter) }
        (gestureService.rootView as? FilterRootView)?.apply {
            val lp: ViewGroup.LayoutParams? = layoutParams
            val ctx = ContextProvider3.requireContext(this@EditFilterScene)
            // The gesture area reaches 50dp beyond the screen on each axis
            val w: Int = ScreenUtils.getScreenWidth(ctx) + if (ScreenUtils.isWideScreen(ctx)) 0 else PanelTokens.dpToPx(50.0f, ctx).toInt()
            val h: Int = ScreenUtils.getScreenHeight(ctx) + PanelTokens.dpToPx(50.0f, ctx).toInt()
            (lp?.apply { width = w; height = h } ?: ViewGroup.LayoutParams(w, h)).also { ViewUtils2.removeFromParent(this) }.also { layoutParams = it }
            // Adds a 150dp sloppy touch margin to the gesture root.
            this.setSloppyExtra(PanelTokens.dpToPx(150.0f, requireSceneContext()).toInt())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the widget later finds its root by R.id.h39 inside this
        // view.
        return ViewUtils.inflate(inflater, R.layout.euy, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips dispose when the bag is already disposed, so a repeated call does not dispose
        // twice.
        disposables.takeIf { !it.disposed }?.dispose()
        // Reading filterPresenter here builds a presenter if none exists yet.
        filterPresenter.sceneAdapter = null
        editFilterViewModel.onDismiss = null
        lifecycleHook?.bindShownCallback(null)
        lifecycleHook?.bindSelectedCallback(null)
        lifecycleHook = null
        host.onPanelClosed()
    }

    fun hideFilter(force: Boolean) {
        filterWidget.hide()
        config.takeIf { it.hookEnabled }?.hook?.hidePanel()
        // Reports the last selected filter id, or null when nothing was selected.
        editFilterViewModel.onPanelVisibilityChanged(false, selectedFilter?.filterId)
        FilterSceneHelper.setBackPressEnabled(this, stateEntity, false)
        styleViewModel.setFilterPanelShowing(false)
        host.onPanelClosed()
    }
}
