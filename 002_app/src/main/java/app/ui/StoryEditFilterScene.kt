/*
 * Hosts the story editor's filter UI: it inflates a layout, builds a filter widget (FilterParams
 * when FilterFeatureFlags2 is enabled, otherwise FilterPanelBinding) and a FloatValueHandler
 * panel, and routes their Rx streams for selection, change, reset and panel visibility into
 * StoryEditFilterViewModel, EditPreviewApi2 and the toolbar. Both the widget and the panel are
 * built on first access, through Kotlin lazy delegates when cacheMode is negative and through
 * lateinit caches otherwise. onActivityCreated subscribes to view-model events and resizes the
 * gesture root view. Every Rx subscription made here goes into one DisposableBag, which
 * onDestroyView disposes. selectedFilter is shared state: the widgets' selection predicates read
 * it, and the select, clear and hide handlers write or pass it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import online.lihon.tiktok.R

/**
 * 故事剪辑页的滤镜场景
 */
class StoryEditFilterScene(
    override val diContainer: DiContainer,
    private val editorCallbacks: DownloadStateSource,
    private val editorContext: EffectService2,
    body: (PanelConfig6.() -> Unit)? = null,
) : Scene(), JediSceneView, DiContainerOwner {

    /**
     * Read once when the scene is constructed. A negative value selects the lazy delegates below,
     * and any other value selects the lateinit caches, so every getter must repeat the same test.
     */
    private val cacheMode: Int = FeatureFlags52.cacheMode

    /**
     * 配置
     * */
    private val panelConfig = PanelConfig6()

    init {
        // Runs during construction, after panelConfig exists. Options it sets, such as panelArgs
        // and onPanelCreated, are therefore in place before createFilterPanel reads them.
        body?.invoke(panelConfig)
    }

    private val gestureService by diContainer.inject(EditorHost::class.java, null)
    private val storyFilterViewModel by lazy {
        ViewModelLocator.obtain(this, StoryEditFilterViewModel::class)
    }
    private val eventViewModel by ViewModelLocator.lazyViewModel(this, EventViewModel::class.java)
    private val editPreviewViewModel by ViewModelLocator.lazyViewModel(
        this, EditPreviewApi2::class.java
    )

    private val toolbarState by lazy {
        EditorNavigator4.obtain(this)
    }

    /**
     * 滤镜面板
     * */
    private lateinit var filterPanelCache: FloatValueHandler
    /**
     * Null when cacheMode is zero or more. getFilterPanel relies on this pairing for its !!.
     */
    private val lazyFilterPanel = if (cacheMode < 0) lazy {
        createFilterPanel()
    } else null

    /**
     * 滤镜页管理
     * */
    private lateinit var filterViewCache: FilterWidgetType
    /**
     * The widget type is chosen on first access, not at construction, so the feature flag is read
     * at that moment.
     */
    private val lazyFilterView = if (cacheMode < 0) lazy {
        if (FilterFeatureFlags2.isEnabled()) {
            getFilterViewModel()
        } else {
            getFilterViewLegacy()
        }
    } else null

    private val disposables = DisposableBag()

    var isReady = true

    /**
     * 是否跳过滤镜介绍
     * */
    var skipIntro = false

    /**
     * 当前选中的滤镜
     * */
    var selectedFilter: FilterBean? = null

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiverHolder: ReceiverHolder2<ChildStateScope>
        get() = this

    override val receiver: Receiver
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false returns the inflated view without attaching it to viewGroup; the Scene
        // framework adds it.
        return ViewUtils.inflate(
            layoutInflater,
            R.layout.euy,
            viewGroup,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null filter state closes the widget through hideFilterView, which also resets the
        // applied state and the toolbar.
        getFilterViewModelOrNull().filterStateLiveData().observe(this,
            Observer { selected ->
                if (selected == null) {
                    hideFilterView()
                }
            })
        // Shows the widget through showScene, which builds it only when cacheMode is -1.
        subscribeEvent(
            getFilterViewModelOrNull(),
            StoryFilterEvent::ShowFilterEvent
        ) { showScene() }
        selectSubscribe(
            getFilterViewModelOrNull(),
            StoryFilterEvent::ErrorFilterEvent
        ) {
            hideFilterView()
        }
        selectSubscribe(
            getFilterViewModelOrNull(),
            StoryFilterEvent::ClearFilterEvent
        ) {
            onClearCurFilterForDiscard()
        }
        //是否展示introView逻辑
        if (!skipIntro && AbTestFlags2.instance.introConfig().isEnabled()) {
            // getFilterView() here forces the widget to be built, so mView and the preview
            // LiveData must already be available. In this branch ResetFilterEvent from the view
            // model is not subscribed.
            disposables.add(getFilterView().introShown().subscribe(
                {
                    showScene()
                },
                ErrorIgnorer.emptyConsumer
            ))
        } else {
            // Reset events from the view model are handled only when the intro is skipped or
            // disabled.
            selectSubscribe(
                getFilterViewModelOrNull(),
                StoryFilterEvent::ResetFilterEvent
            ) {
                handleOnClickFilterResetOrEmpty(it)
            }
        }
        val root = gestureService.rootView
        if (root is FilterRootView) {
            var params = root.layoutParams
            // Example: in portrait at density 2, CONTENT_DIMEN adds 50dp = 100px to the content
            // width. In landscape nothing is added to the width, while the height always gets the
            // extra 50dp.
            val width = LayoutDirectionUtils2.getContentWidth(requireNotNull(activity)) +
                (if (LayoutDirectionUtils2.isLandscape(requireNotNull(activity))) 0
                else UnitUtils.dp2px(CONTENT_DIMEN, requireNotNull(activity)).toInt())
            val height = LayoutDirectionUtils2.getContentHeight(requireNotNull(activity)) +
                UnitUtils.dp2px(CONTENT_DIMEN, requireNotNull(activity)).toInt()
            // A root with no params gets new ones. Otherwise they are changed in place and
            // reassigned below, because setting layoutParams makes the view request a new layout.
            if (params == null) {
                params = ViewGroup.LayoutParams(width, height)
            } else {
                params.width = width
                params.height = height
            }
            root.updateWidthHeightBottomPaddings()
            root.layoutParams = params
            root.sloppyExtra = UnitUtils.dp2px(SLOPPY_EXTRA_DP, requireSceneContext()).toInt()
        }
    }

    /**
     * 兼容AB
     */
    fun createFilterViewLegacy(editorCallbacks: DownloadStateSource, filterPanel: FilterPanelBinding) {
        // Change events mark the filter modified, reset events mark it unmodified, and selection
        // applies the chosen filter.
        disposables.add(
            filterPanel.filterState().changes().hide().subscribe(
                this::handleOnFilterChanged,
                BundleSerializer.errorConsumer
            )
        )
        disposables.add(
            filterPanel.resetSubject.hide().subscribe(
                this::handleOnClickFilterResetOrEmpty,
                BundleSerializer.errorConsumer
            )
        )
        disposables.add(
            filterPanel.filterSelected().subscribe(
                this::handleOnFilterSelected,
                BundleSerializer.errorConsumer
            )
        )
        disposables.add(editorCallbacks.panelVisibility().subscribe(
            this::onFilterPanelShow,
            this::onFilterPanelHide
        ))
    }

    /**
     * 使用[FilterParams]创建滤镜视图
     */
    fun getFilterViewModel(): FilterParams {
        // requireNotNull throws if the preview LiveData has no value yet. The legacy path instead
        // falls back to a provider that returns null.
        val filterProgressProvider = requireNotNull(editPreviewViewModel.filterProgressLiveData().value)
        val editorCallbacks: DownloadStateSource = editorCallbacks
        val filterListState = requireNotNull(editPreviewViewModel.filterListLiveData().value)
        // Looks up R.id.h39 in mView, so this must run after onCreateView has produced the view.
        val filterParams = FilterParams(
            mView.findViewById(R.id.h39),
            this,
            {
                editorCallbacks.dismiss()
            },
            { filterProgressProvider to filterListState },
            FilterBinder(
                editorContext,
                editorCallbacks
            ),
            {
                // Marks an item as selected when its id equals selectedFilter's. With no
                // selection, the left side is null.
                selectedFilter?.id == it.id
            },
        )
        val resetClicks = filterParams.resetClicks()
        // When present, a reset click hides the whole filter view, whereas the legacy binding only
        // marks the filter unmodified.
        if (resetClicks != null) {
            disposables.add(resetClicks.share().subscribe(
                {
                    hideFilterView()
                },
                BundleSerializer.errorConsumer
            ))
        }
        disposables.add(filterParams.filterChanged().subscribe(
            this::handleOnFilterChanged,
            BundleSerializer.errorConsumer
        ))
        disposables.add(filterParams.filterSelected().subscribe(
            this::handleOnFilterSelected,
            BundleSerializer.errorConsumer
        ))
        disposables.add(
            editorCallbacks.panelVisibility().subscribe(
                this::onFilterPanelShow,
                this::onFilterPanelHide
            )
        )
        return filterParams
    }

    /**
     * 使用[FilterPanelBinding]实现
     */
    fun getFilterViewLegacy(): FilterPanelBinding {
        val vm = editPreviewViewModel.filterProgressLiveData().value
        val editorCallbacks: DownloadStateSource = editorCallbacks
        val filterListState = editPreviewViewModel.filterListLiveData().value
        // Both branches build the same binding; only the data provider differs. It returns the
        // progress/list pair when both LiveData hold values, and null otherwise.
        return if (vm != null && filterListState != null) {
            FilterPanelBinding(
                mView.findViewById(R.id.h39),
                this,
                {
                    editorCallbacks.dismiss()
                },
                {
                    vm to filterListState
                },
                FilterBinder(
                    editorContext,
                    editorCallbacks
                ),
                { filterBean ->
                    selectedFilter?.id == filterBean.id
                }).also {
                createFilterViewLegacy(editorCallbacks, it)
            }
        } else {
            FilterPanelBinding(
                mView.findViewById(R.id.h39),
                this,
                {
                    editorCallbacks.dismiss()
                },
                {
                    null
                },
                FilterBinder(
                    editorContext,
                    editorCallbacks
                ),
                { filterBean ->
                    selectedFilter?.id == filterBean.id
                }).also {
                createFilterViewLegacy(editorCallbacks, it)
            }
        }
    }

    /**
     * Despite the name, this never returns null; it casts the lazily obtained view model to its
     * own type.
     */
    fun getFilterViewModelOrNull(): StoryEditFilterViewModel {
        return storyFilterViewModel as StoryEditFilterViewModel
    }


    /**
     * 获取PreviewVM
     */
    fun getEditPreviewApi(): EditPreviewApi2 {
        return editPreviewViewModel as EditPreviewApi2
    }


    /**
     * 获取Panel
     */
    fun getFilterPanel(): FloatValueHandler {
        // The !! relies on lazyFilterPanel being built only when cacheMode < 0, the same test used
        // here. Otherwise the first call builds the panel and later calls reuse it.
        return if (cacheMode < 0) lazyFilterPanel!!.value else {
            if (!this::filterPanelCache.isInitialized) {
                filterPanelCache = createFilterPanel()
            }
            filterPanelCache
        }
    }

    /**
     * 获取View
     */
    fun getFilterView(): FilterWidgetType {
        return if (cacheMode < 0) lazyFilterView!!.value else {
            if (!this::filterViewCache.isInitialized) {
                filterViewCache = if (FilterFeatureFlags2.isEnabled()) {
                    getFilterViewModel()
                } else {
                    getFilterViewLegacy()
                }
            }
            filterViewCache
        }
    }

    private fun showScene() {
        // Only -1 builds and shows the widget. Another negative value, e.g. -2, falls to the else
        // branch, where filterViewCache is never set in lazy mode, so nothing is shown.
        when (cacheMode) {
            -1 -> {
                getFilterView().show()
            }
            else -> {
                // With a non-negative cacheMode, only a widget that already exists is shown; none
                // is built here.
                if (this::filterViewCache.isInitialized) {
                    getFilterView().show()
                }
            }
        }
    }

    /**
     * 丢弃时清除当前滤镜
     */
    private fun onClearCurFilterForDiscard() {
        // With no selection, the selection predicates stop matching items, and the view model is
        // told that no filter is applied.
        selectedFilter = null
        getFilterViewModelOrNull().setFilterApplied(false, null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The guard keeps the bag from being disposed twice.
        if (!disposables.disposed) {
            disposables.dispose()
        }
        // getFilterPanel builds the panel if it was never used, and then clears its listener.
        getFilterPanel().panelListener = null
        editorCallbacks.dismiss()
    }

    //region PANEL

    /**
     * 处理filter被选中事件
     */
    private fun handleOnFilterSelected(pair: Pair<FilterBean, Long?>) {
        // The Long in pair.second is ignored. The toolbar is updated in its non-panel state
        // (false).
        getFilterViewModelOrNull().setFilterApplied(
            true,
            pair.first
        )
        selectedFilter = pair.first
        FilterSceneHelper.updateToolbar(
            this,
            toolbarState,
            false
        )
    }

    /**
     * 处理filter panel点击事件
     */
    private fun handleOnClickFilterResetOrEmpty(result: Any?) {
        // The emitted value is ignored; any reset or empty click marks the filter as unmodified.
        getFilterViewModelOrNull().setFilterModified(false)
    }

    /**
     * 处理filter有修改变更事件
     */
    private fun handleOnFilterChanged(pair: Pair<FilterBean?, Boolean?>) {
        getFilterViewModelOrNull().setFilterModified(true)
    }


    /**
     * Filter弹板显示
     */
    private fun onFilterPanelShow(state: DownloadableComponentState2) {
        // The toolbar goes into its panel-showing state, and getFilterView() may build the widget
        // at this point.
        FilterSceneHelper.updateToolbar(
            this,
            toolbarState,
            true
        )
        getFilterView().show()
        getEditPreviewApi().setPanelShowing(true)
    }

    /**
     * Filter弹板隐藏
     */
    private fun onFilterPanelHide(state: DownloadableComponentState2) {
        FilterSceneHelper.updateToolbar(
            this,
            toolbarState,
            false
        )
        getEditPreviewApi().setPanelShowing(false)
    }

    /**
     * 隐藏滤镜面板
     */
    fun hideFilterView() {
        getFilterView().hide()
        // Passes the current selectedFilter, unlike the discard path, which passes null, so the
        // last choice is still reported while applied is false.
        getFilterViewModelOrNull().setFilterApplied(false, selectedFilter)
        FilterSceneHelper.updateToolbar(
            this,
            toolbarState,
            false
        )
        getEditPreviewApi().setPanelShowing(false)
        editorCallbacks.dismiss()
    }

    /**
     * create [FloatValueHandler]
     */
    fun createFilterPanel(): FloatValueHandler {
        // gestureService is the injected EditorHost and is passed to the panel as its second
        // argument.
        val editFilterViewModel = gestureService
        val eventViewModel = eventViewModel
        val editorCallbacks = editorCallbacks
        val selectedFilterLiveData = editPreviewViewModel.selectedFilterLiveData()
        val panel = FloatValueHandler(
            this,
            editFilterViewModel,
            editPreviewViewModel,
            EventWrapper(
                eventViewModel
            ),
            editorCallbacks,
            selectedFilterLiveData,
            panelConfig.panelArgs
        ) {
            // Closing from inside the panel runs the same teardown as the other hide paths.
            hideFilterView()
        }
        // The configured hook runs right after construction, so it sees the panel before
        // getFilterPanel caches or returns it.
        val onPanelCreated: (FloatValueHandler) -> Unit = {
            panelConfig.onPanelCreated(it)
        }
        onPanelCreated(panel)

        return panel
    }
    //endregion

    companion object {
        //滤镜面板额外预留的尺寸(dp)
        private const val CONTENT_DIMEN = 50f

        //filter view sloppy大小，便于拖动
        private const val SLOPPY_EXTRA_DP = 150f
    }
}
