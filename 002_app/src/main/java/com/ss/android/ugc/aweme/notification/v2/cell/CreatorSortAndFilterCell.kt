/*
 * Renders a header row for creator notifications with a sort selector and a filter selector, and
 * opens a sort popup or a multi-selection filter sheet when either is tapped. onItemViewCreated
 * wires both layouts to onClick. onBindItemView copies the item's sort and filter models and its
 * selections into fields that onClick reads later. The filter sheet writes the chosen ids back
 * into selectedFilterIdList through its selection callback, and its confirm action repaints the
 * filter label from that list via updateFilterView. Both paths post a click metrics event before
 * any UI is shown.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.sheet.selectsheet.TuxMultiSelectionSheet
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeFilterModel
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeSortModel
import com.ss.android.ugc.aweme.notification.creator.widget.SortPopupWindow
import com.ss.android.ugc.aweme.notification.v2.viewmodel.BaseNotificationResultViewModel
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel
import common.ActivityVMScope
import common.BaseMetricsEvent
import app.ui.CountBadgeView
import common.CreatorSortAndFilterItem
import common.CustomVMScope
import common.DefaultArgumentsProvider
import app.ui.DefaultVMScope
import common.DpUtils
import common.FilterClickEvent
import app.ui.FragmentFinder
import common.LifecycleOwnerUtils
import common.ListCheckUtils
import common.MultiSelectionSheetBuilder
import common.NavBarConfig
import common.NavTextAction
import common.NavTextStyle
import app.ui.NavTitle
import common.NoticeSortType
import common.NoticeSortUtils
import common.NotificationVmSettings
import common.ParentVMScope
import common.PopupShowReporter
import common.RoundRectDrawableBuilder
import common.RtlUtils
import common.SelectionItem
import common.SortClickEvent
import common.ThemeUtils
import common.ViewUtils
import online.lihon.tiktok.R

class CreatorSortAndFilterCell : PowerCell<CreatorSortAndFilterItem>(), View.OnClickListener {
    /**
     * Filled on the first call of getCreatorResultViewModel when viewModelMode is not negative. It
     * stays null if the resolved model is not a NotificationCreatorResultViewModel, so the cast is
     * tried again on later calls.
     */
    var cachedResultViewModel: NotificationCreatorResultViewModel? = null
    /**
     * Kept so that a second tap while the sheet is visible does not build another one, and so the
     * nav actions can dismiss it.
     */
    var filterSheet: TuxMultiSelectionSheet? = null
    var sortModels: List<NoticeSortModel>? = null
    var filterModels: List<NoticeFilterModel>? = null
    /**
     * Set from the bound item only when the sort row is shown, and overwritten by the popup
     * callback. onClick uses it to look up the name sent in SortClickEvent.
     */
    var selectedSortId: Int = 0
    var sortPopupWindow: SortPopupWindow? = null
    /**
     * Read once at construction; a negative value makes getCreatorResultViewModel use the non-null
     * fallback lazy.
     */
    val viewModelMode: Int = NotificationVmSettings.mode

    private val sortNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.wuc) }
    private val sortLayout: View by lazy { itemView.findViewById<View>(R.id.wu8) }
    private val filterLayout: View by lazy { itemView.findViewById<View>(R.id.idw) }
    val filterTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.idg) }
    private val filterCountBadge: CountBadgeView by lazy { itemView.findViewById<CountBadgeView>(R.id.az8) }
    private val filterArrowView: View by lazy { itemView.findViewById<View>(R.id.id1) }
    private val sortAnchorView: View by lazy { itemView.findViewById<View>(R.id.wu6) }

    /**
     * Seeded from the bound item and replaced on every sheet selection change. It is used to
     * pre-check sheet items and to size the badge on confirm.
     */
    var selectedFilterIdList: List<Int> = emptyList()

    // Resolves the result view model according to the scope the cell lives in
    private val resultViewModel: BaseNotificationResultViewModel by run {
        // The scope is fixed to DefaultVMScope, so the when below takes the DefaultVMScope branch,
        // where the cell itself supplies the owner and lifecycle and the item view's context comes
        // last.
        val scope: Any = DefaultVMScope
        val viewModelClass = BaseNotificationResultViewModel::class
        val classProvider = { viewModelClass.java }
        val stateMapper = { state: Any? -> state }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                { viewModelClass.java.name }, classProvider, { null },
                { FragmentFinder.findFragment(itemView)?.activity }, { itemView.context },
                { this }, stateMapper, { FragmentFinder.findFragment(itemView)?.activity }, null,
                { itemView.context }
            )
            // For a custom scope, the owner is found once through scope.findOwner on this cell,
            // memoized by the inner lazy, and reused for every owner slot.
            scope is CustomVMScope -> {
                val ownerProducer = { this }
                val lifecycleOwnerProducer = { this }
                val keyFactory = { viewModelClass.java.name }
                val scopeOwner = lazy { scope.findOwner(ownerProducer()) }
                AssemVMLazy(
                    keyFactory, classProvider, DefaultArgumentsProvider(),
                    { scopeOwner.value }, { scopeOwner.value }, lifecycleOwnerProducer, stateMapper,
                    { scopeOwner.value }, { scopeOwner.value }, { scopeOwner.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java.name }, classProvider, { null },
                { this }, { this }, { this }, stateMapper, { this }, null,
                { itemView.context }
            )
            scope == ParentVMScope -> AssemVMLazy(
                { viewModelClass.java.name }, classProvider, { null },
                { this }, { this }, { this }, stateMapper, null, null,
                { itemView.context }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Created only when viewModelMode is negative. It hard-casts, so a view model of another type
     * throws ClassCastException on first access instead of yielding null.
     */
    private val fallbackResultViewModel: Lazy<NotificationCreatorResultViewModel>? =
        if (viewModelMode < 0) lazy { resultViewModel as NotificationCreatorResultViewModel } else null

    /**
     * Returns the view model by one of two paths: the negative-mode fallback, which is non-null or
     * throws, or a safe cast cached in cachedResultViewModel, which can return null.
     */
    fun getCreatorResultViewModel(): NotificationCreatorResultViewModel? {
        if (viewModelMode < 0) {
            return fallbackResultViewModel!!.value
        }
        var model = cachedResultViewModel
        if (model == null) {
            model = resultViewModel as? NotificationCreatorResultViewModel
            cachedResultViewModel = model
        }
        return model
    }

    /**
     * Paints the filter label for a set of selected ids. A non-empty list gets one theme color, a
     * count badge equal to the list size (three ids show 3) and a hidden arrow. An empty list gets
     * another theme color, hides the badge and shows the arrow. The early return keeps the two
     * branches apart.
     */
    fun updateFilterView(list: List<Int>) {
        filterTextView.text = filterTextView.resources.getString(2131830750)
        ViewUtils.setTextViewVisibility(0, filterTextView)
        if (list.isNotEmpty()) {
            // A theme attribute that does not resolve yields color 0.
            val color = ThemeUtils.resolveColor(R.attr.a11, itemView.context) ?: 0
            filterTextView.setTextColor(color)
            filterCountBadge.setCount(list.size)
            ViewUtils.setBadgeVisibility(filterCountBadge, 0)
            ViewUtils.setViewVisibility(8, filterArrowView)
            return
        }
        val color = ThemeUtils.resolveColor(R.attr.a2d, itemView.context) ?: 0
        filterTextView.setTextColor(color)
        ViewUtils.setBadgeVisibility(filterCountBadge, 8)
        ViewUtils.setViewVisibility(0, filterArrowView)
    }

    override val layoutId: Int
        get() = R.layout.aa9

    override fun onBindItemView(t: CreatorSortAndFilterItem) {
        super.onBindItemView(t)
        val list = t.sortModels
        sortModels = list
        filterModels = t.filterModels
        val sortId = t.sortId
        // The sort row is hidden when the item marks sorting as unsupported or carries no sort
        // models. In that case selectedSortId keeps the value from an earlier bind.
        if (sortId == NoticeSortType.UN_SUPPORT.id || list == null || list.isEmpty()) {
            ViewUtils.setViewVisibility(8, sortLayout)
        } else {
            ViewUtils.setViewVisibility(0, sortLayout)
            sortModels?.let { models ->
                val textView = sortNameView
                // Shows the name of the model whose id matches; an id missing from the list gives
                // an empty label.
                textView.text = models.firstOrNull { it.sortId == sortId }?.sortName ?: ""
            }
            selectedSortId = sortId
        }
        val selectedFilterIds = t.selectedFilterIds
        // With no filter models, only the filter text is hidden, and selectedFilterIdList keeps
        // its previous value.
        if (ListCheckUtils.isNullOrEmpty("filter_vh", filterModels)) {
            ViewUtils.setTextViewVisibility(8, filterTextView)
        } else {
            updateFilterView(selectedFilterIds)
            selectedFilterIdList = selectedFilterIds
        }
        // Any sort popup opened before this bind is closed when the cell is rebound.
        sortPopupWindow?.dismiss()
    }

    /**
     * Dispatches on the clicked view's id. The sort layout, anchor and name ids open the sort
     * popup, and the four filter ids open the filter sheet.
     */
    override fun onClick(view: View?) {
        val id = view?.id ?: return
        if (id == R.id.wu8 || id == R.id.wu6 || id == R.id.wuc) {
            // The metrics event is posted before the null checks below, so a tap is reported even
            // when no popup can be shown.
            val sortName = NoticeSortUtils.findSortName(selectedSortId, sortModels)
            val event = SortClickEvent()
            event.enterFrom = "notification_page"
            event.tabName = item?.tabName
            event.sortName = sortName
            event.post()
            val context = sortAnchorView.context ?: return
            val list = sortModels ?: return
            // Picking a sort records only its id and closes the popup.
            val window = SortPopupWindow(context, list) { sortModel: NoticeSortModel ->
                selectedSortId = sortModel.sortId
                sortPopupWindow?.dismiss()
            }
            window.isOutsideTouchable = true
            window.isTouchable = true
            window.isFocusable = true
            window.elevation = 32.0f
            val backgroundBuilder = RoundRectDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.a2c
            backgroundBuilder.cornerRadius = DpUtils.dpToPx(10)
            val drawable = backgroundBuilder.build(context)
            // Registers the window as an observer of the host's lifecycle when a lifecycle owner
            // is found for the context.
            LifecycleOwnerUtils.findLifecycleOwner(context)?.lifecycle?.addObserver(window)
            window.setBackgroundDrawable(drawable)
            val anchor: View? = sortAnchorView
            if (anchor != null) {
                // Places the popup just below the anchor. x is the anchor's window x plus its
                // start padding, and y is its window top plus its height. An anchor at (40, 200)
                // with padding 12 and height 48 opens at (52, 248).
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val x = location[0] + anchor.paddingStart
                val y = location[1] + anchor.height
                // Gravity TOP|END for right-to-left layouts, TOP|START otherwise
                if (RtlUtils.isRtl(anchor.context)) {
                    window.showAtLocation(anchor, 8388661, x, y)
                    PopupMonitorServiceImpl.onPopupShow(window)
                    PopupShowReporter.report()
                } else {
                    window.showAtLocation(anchor, 8388659, x, y)
                    PopupMonitorServiceImpl.onPopupShow(window)
                    PopupShowReporter.report()
                }
            }
            // Kept so that the item callback and the next bind can dismiss it.
            sortPopupWindow = window
        } else if (id == R.id.idw || id == R.id.idg || id == R.id.az8 || id == R.id.id1) {
            val event: BaseMetricsEvent = FilterClickEvent()
            event.enterFrom = "notification_page"
            event.tabName = item?.tabName
            event.post()
            val currentSheet = filterSheet
            // A sheet is built only when none exists or the last one is not visible. Repeated taps
            // while it is open do nothing beyond posting the event.
            if (currentSheet == null || !currentSheet.isVisible) {
                val items = ArrayList<SelectionItem>()
                val defaultItems = ArrayList<SelectionItem>()
                filterModels?.let { models ->
                    for (model in models) {
                        // Items whose id is in selectedFilterIdList start checked; a null filter
                        // name shows as an empty string.
                        val selectionItem = if (selectedFilterIdList.contains(model.filterId)) {
                            SelectionItem(model.filterName ?: "", checked = true, data = model)
                        } else {
                            SelectionItem(model.filterName ?: "", data = model)
                        }
                        items.add(selectionItem)
                        defaultItems.add(SelectionItem(model.filterName ?: "", data = model))
                    }
                }
                val builder = MultiSelectionSheetBuilder()
                val navBarConfig = NavBarConfig()
                navBarConfig.setBackgroundColor(ThemeUtils.resolveColor(R.attr.c3, itemView.context) ?: 0)
                val resetAction = NavTextAction()
                resetAction.text = itemView.resources.getString(2131830751)
                resetAction.style = NavTextStyle.SECONDARY
                resetAction.enabled = true
                // Dismisses the sheet without repainting the label.
                resetAction.setOnClick { filterSheet?.dismiss() }
                navBarConfig.setStartActions(resetAction)
                val title = NavTitle()
                title.text = itemView.resources.getString(2131830750)
                navBarConfig.title = title
                val confirmAction = NavTextAction()
                confirmAction.text = itemView.resources.getString(2131830752)
                confirmAction.style = NavTextStyle.PRIMARY
                confirmAction.enabled = true
                // Repaints the label from the ids gathered by onSelectionChanged, then closes the
                // sheet.
                confirmAction.setOnClick {
                    updateFilterView(selectedFilterIdList)
                    filterSheet?.dismiss()
                }
                navBarConfig.setEndActions(confirmAction)
                navBarConfig.showDivider = true
                val sheet = builder.sheet
                sheet.navBarConfig = navBarConfig
                sheet.selectionLimit = 0
                sheet.items = items
                val description = itemView.resources.getString(2131830715)
                builder.sheet.description = description
                // Rebuilds the id list from the checked items' data, dropping any item whose data
                // is not a NoticeFilterModel.
                builder.sheet.onSelectionChanged = { selectedItems: List<SelectionItem> ->
                    selectedFilterIdList = selectedItems.mapNotNull { (it.data as? NoticeFilterModel)?.filterId }
                }
                val builtSheet = builder.sheet
                builtSheet.onItemClick = { _, _ -> }
                filterSheet = builtSheet
                // The sheet is shown only when a host fragment with a fragment manager is found.
                // Otherwise it is stored but not displayed, and the next tap builds a new one
                // because it is not visible.
                val hostFragment = FragmentFinder.findFragment(itemView)
                if (hostFragment != null) {
                    val fragmentManager = hostFragment.fragmentManager
                    if (fragmentManager != null) {
                        filterSheet?.show(fragmentManager, "filter")
                    }
                }
            }
        }
    }

    /**
     * Routes clicks on both layouts to onClick.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewUtils.setClickListener(this, sortLayout)
        ViewUtils.setClickListener(this, filterLayout)
    }
}
