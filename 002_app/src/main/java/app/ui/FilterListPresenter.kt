/*
 * Drives a filter picker RecyclerView: it builds a flat item list from categorized filters, tracks
 * the selected filter, and scrolls or refreshes rows to match. Construction applies config-driven
 * border, item margin and top spacing, attaches the adapter, and registers lifecycle-bound
 * observers on the data source and state provider LiveData plus a scroll listener. A selection
 * goes through applySelection, which may scroll the target into view and then either hands it to
 * the state provider or records it locally in updateSelection, which emits on the selection event
 * subject. Lookups match list entries by name or key, restricted to the same category only when
 * multi-select options are on, and convert store indices to adapter positions before scrolling or
 * notifying rows.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.FilterObserver
import app.lambda.FilterScrollListener
import app.lambda.ScrollToPositionRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import online.lihon.tiktok.R

/**
 * 滤镜列表呈现者类
 * 负责管理滤镜列表的显示、选择和滚动行为
 */
class FilterListPresenter(
    lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val config: EditorConfigItem,
    val options: EditorConfigTarget?,
    parentView: FilterPanelView,
    val listener: FilterStateProvider?,
    val dataSource: FilterDataProvider?,
    val onChangeCallback: Callback3<FilterPanelContract, FilterBean?, FilterDownloadState?, Unit>
) : FilterPanelContract {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val listStore = FilterListStore(this)
    val adapter = FilterAdapter(this, listStore)
    /**
     * Download state per filter, read when setCategories pairs each filter with a state; filters
     * missing from the map get FILTER_STATE_UNKNOWN.
     */
    var statusMap: Map<FilterBean, FilterDownloadState> = emptyMap()
    val selectedSubject = _02up<FilterBean>()
    val selectionEventSubject = _02up<SentinelValue<FilterHolder>>()
    val pendingSubject = _02up<FilterBean>()

    /**
     * Locally tracked selection returned by getSelected; updateSelection compares against it by
     * name to ignore repeat selections.
     */
    var selectedFilter: FilterBean? = null
    /**
     * Written only on a silent selection while a state provider is present.
     */
    var _debugLastSelection: FilterBean? = null
    val retryCallback = AwS585S0100000_20_I1(this, 118)

    init {
        config.let { cfg ->
            // 设置边框
            if (recyclerView is GridLayoutView) {
                // The border setting applies only when the list is a GridLayoutView.
                recyclerView.setItemShowBorder(cfg.showBorder)
            }

            // 设置布局参数
            recyclerView.context?.let { ctx ->
                if (recyclerView is GridLayoutView) {
                    // itemMargin is in dp and is converted to whole pixels with the view's
                    // context.
                    val margin = DensityUtils2.dpToPx(cfg.itemMargin, ctx).toInt()
                    recyclerView.setItemMargin(margin)
                }
                if (cfg.topMarginEnabled) {
                    (recyclerView.parent as? View)?.layoutParams?.let { params ->
                        if (params is ViewGroup.MarginLayoutParams) {
                            // The parent gets a fixed 24dp top margin, and only when its layout
                            // params are MarginLayoutParams; otherwise nothing changes.
                            params.topMargin = DensityUtils2.dpToPx(24f, ctx).toInt()
                            ViewUtils.updateLayoutParams(
                                recyclerView.parent as? View ?: return@let,
                                params
                            )
                        }
                    }
                }
            }
        }

        recyclerView.adapter = adapter
        val owner = lifecycleOwner
        // Both observers are bound to lifecycleOwner, so LiveData stops delivering once that
        // lifecycle is destroyed.
        dataSource?.getItemsLiveData()?.observe(owner, FilterObserver(this, 166))
        listener?.getStateLiveData()?.observe(owner, FilterObserver(this, 167))
        recyclerView.addOnScrollListener(FilterScrollListener(this, 0))
    }

    override fun getSelected(): FilterBean? = selectedFilter

    override fun retryVisible() {
        // Without a configured retryAction there is nothing to refresh; otherwise the retry
        // sequence starts at attempt 0.
        if (config.retryAction != null) {
            retryNotifyVisible(0)
        }
    }

    override fun getPendingFilterFlow(): _02um<FilterBean> = _057y(pendingSubject)

    override fun getSelectedFilterFlow(): _02um<FilterBean> = _057y(selectedSubject)

    override fun getSelectionEvents(): _02um<SentinelValue<FilterHolder>> = _057y(selectionEventSubject)

    override fun selectWithScroll(filter: FilterBean?) {
        scrollToItemAndInvoke(filter, AwS548S0100000_14_I1(this, 634))
    }

    override fun notifyItemChangedFor(filter: FilterBean) {
        // Takes the first entry matching by name or key, ignoring category, and refreshes it only
        // if its adapter position lies inside the visible range; off-screen rows are left for
        // normal binding.
        listStore.data.indexOfFirst {
            FilterMatcher.isSameName(it.first, filter) || FilterMatcher.isSameKey(it.first, filter)
        }.takeIf { it >= 0 }?.let { index ->
            val adapterPosition = adapter.toAdapterPosition(index)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // Returns early when the layout manager is not a LinearLayoutManager.
            val first = layoutManager?.findFirstVisibleItemPosition() ?: return
            val last = layoutManager?.findLastVisibleItemPosition() ?: return
            if (first != -1 && last != -1 && first <= adapterPosition && adapterPosition <= last) {
                adapter.notifyItemChanged(adapterPosition, "payload_thumbnail_refresh")
            }
        }
    }

    fun isItemVisible(filter: FilterBean?): Boolean {
        if (filter == null) return false
        // Category is checked only in multi-select mode, so a same-named filter in another
        // category does not count as this one.
        val allowMultiSelect = hasMultiSelect()
        listStore.data.indexOfFirst {
            (FilterMatcher.isSameName(it.first, filter) || FilterMatcher.isSameKey(it.first, filter)) &&
                    isSameCategory(filter, it.first, allowMultiSelect)
        }.takeIf { it >= 0 }?.let { index ->
            val adapterPosition = adapter.toAdapterPosition(index)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            val first = layoutManager?.findFirstVisibleItemPosition() ?: return false
            val last = layoutManager?.findLastVisibleItemPosition() ?: return false
            // A -1 from either find call means no rows are laid out, which is reported as not
            // visible.
            return first != -1 && last != -1 && first <= adapterPosition && adapterPosition <= last
        }
        return false
    }

    override fun select(filter: FilterBean?, silent: Boolean) {
        applySelection(FilterHolder(bean = filter), silent)
    }

    /**
     * Non-silent: a null selection with nothing selected, or the same name already selected and on
     * screen, returns with no effect; otherwise the list scrolls to the target. Silent: it scrolls
     * only when the target is not visible.
     */
    override fun applySelection(selection: FilterHolder, silent: Boolean) {
        val filter = selection.bean
        if (silent) {
            if (!silent || !isItemVisible(filter)) selectWithScroll(filter)
        } else {
            if (filter == null) {
                if (selectedFilter == null) return
            } else {
                if (selectedFilter != null && FilterMatcher.isSameName(filter, selectedFilter)) {
                    if (isItemVisible(filter)) return
                }
            }
            selectWithScroll(filter)
        }

        // When a state provider exists it takes the selection and updateSelection is skipped, so
        // selectedFilter is not changed here.
        listener?.let { provider ->
            if (silent) {
                provider.onBeforeSelect()
                _debugLastSelection = filter
            }
            provider.onSelected(selection)
            return
        }
        updateSelection(selection, silent)
    }

    override fun scrollTo(filter: FilterBean?) {
        scrollToItemAndInvoke(filter, AwS548S0100000_14_I1(this, 635))
    }

    /**
     * Flattens categories in map order and records a separator after the last filter of each
     * non-empty category except the final one; e.g. sizes A=3, B=0, C=2 give filters 0..4 and one
     * separator at index 2.
     */
    override fun setCategories(categories: Map<EffectCategoryResponse, List<FilterBean>>) {
        val filters = mutableListOf<FilterBean>()
        val separators = mutableListOf<Pair<Int, Unit>>()

        categories.toList().forEachIndexed { index, entry ->
            filters.addAll(entry.second)
            if (index < categories.size - 1 && entry.second.isNotEmpty()) {
                separators.add(filters.size - 1 to Unit)
            }
        }

        if (config.hasNormalIcon) {
            // Only the first filter whose English name is "normal", ignoring case, is moved to the
            // front of the list.
            val normalFilter = filters.firstOrNull { it.enName.equals("normal", ignoreCase = true) }
            if (normalFilter != null) {
                filters.remove(normalFilter)
                ListProtector.add(filters, 0, normalFilter)
            }
        }

        listStore.setItems(
            filters.map { filter ->
                filter to (statusMap[filter] ?: FilterDownloadState.FILTER_STATE_UNKNOWN)
            }
        )
        adapter.setSeparators(separators)

        // The data source gets every filter in category order, without the "normal" reordering.
        dataSource?.let {
            val allItems = mutableListOf<FilterBean>()
            categories.forEach { entry ->
                allItems.addAll(entry.value)
            }
            it.submitItems(allItems)
        }
    }

    /**
     * For the "normal" filter, when hasNormalIcon is set, it replaces bean.name with a localized
     * string and returns a 20dp icon on a 52dp rounded background; for any other filter it returns
     * null.
     */
    fun getNormalFilterIcon(bean: FilterBean): Drawable? {
        if (config.hasNormalIcon && bean.enName.equals("normal", ignoreCase = true)) {
            bean.name = recyclerView.context.resources.getString(R.string.n2e)
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_block
            iconBuilder.tintColorAttr = R.attr.er
            iconBuilder.width = PixelUtils.round(UnitUtils.dp(20))
            iconBuilder.height = PixelUtils.round(UnitUtils.dp(20))
            val icon: TuxIconDrawable = iconBuilder.build(recyclerView.context)
            // 圆形背景
            val backgroundBuilder = ShapeDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.eh
            // A maximal corner radius makes the square background render as a full circle.
            backgroundBuilder.cornerRadius = Float.MAX_VALUE
            backgroundBuilder.width = PixelUtils.round(UnitUtils.dp(52))
            backgroundBuilder.height = PixelUtils.round(UnitUtils.dp(52))
            return IconDrawables.withBackground(icon, backgroundBuilder.build(recyclerView.context))
        }
        return null
    }

    /**
     * Without options, multi-select is treated as off.
     */
    fun hasMultiSelect(): Boolean = options?.let { it.multiSelect || it.allowMultiSelect } ?: false

    fun scrollToItemAndInvoke(
        filter: FilterBean?,
        callback: (Int) -> Unit
    ) {
        // A null filter or no match leaves the callback uncalled; name matches are tried before
        // key matches.
        if (filter != null) {
            val multiSelect = hasMultiSelect()
            val targetIndex = listStore.data.indexOfFirst {
                FilterMatcher.isSameName(filter, it.first) && isSameCategory(filter, it.first, multiSelect)
            }.takeIf { it != -1 } ?: listStore.data.indexOfFirst {
                FilterMatcher.isSameKey(filter, it.first) && isSameCategory(filter, it.first, multiSelect)
            }.takeIf { it != -1 } ?: -1

            if (targetIndex >= 0) {
                // With scrollCenter on, the callback is skipped when the target already sits near
                // either end, where centering cannot move the list further.
                val shouldScrollCenter = options?.let { it.scrollCenter } ?: false
                if (shouldScrollCenter) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // A non-linear layout manager falls back to 0 for both bounds.
                    val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val last = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                    // 目标已靠近列表两端时不再回调
                    val nearStart = first == 0 && targetIndex <= last / 2
                    // E.g. 20 items, first=13, last=19, target=17: 20-1-17=2 <= 3, so it counts as
                    // near the end.
                    val nearEnd = last + 1 == layoutManager?.itemCount &&
                            listStore.itemCount - 1 - targetIndex <= (last - first) / 2
                    if (!nearStart && !nearEnd) {
                        // The callback receives an adapter position, not a store index.
                        callback(adapter.toAdapterPosition(targetIndex))
                    }
                } else {
                    callback(adapter.toAdapterPosition(targetIndex))
                }
            }
        }
    }

    fun updateSelection(selection: FilterHolder, silent: Boolean) {
        val filter = selection.bean
        val previousFilter = selectedFilter
        if (filter == null) {
            // Same repeat checks as applySelection: clearing an empty selection or reselecting the
            // same name returns early.
            if (previousFilter == null) return
        } else {
            if (previousFilter != null && FilterMatcher.isSameName(filter, previousFilter)) return
        }

        if (!silent && !isItemVisible(filter)) {
            selectWithScroll(filter)
        }

        selectedFilter = filter
        val invalidatePrevious = AwS554S0100000_20_I1(this, 815)

        // The previous and new filters are each passed to invalidatePrevious only when their names
        // differ.
        if (!FilterMatcher.isSameName(filter, previousFilter)) {
            invalidatePrevious.invoke(previousFilter)
            invalidatePrevious.invoke(filter)
        }

        // Every accepted change emits one selection event wrapping the full holder.
        selectionEventSubject.onNext(EventFactory5.create(selection))
    }

    /**
     * If rows are laid out, it refreshes every visible row with the thumbnail payload when
     * retryAction is set, then stops; otherwise it waits for a layout pass.
     */
    fun retryNotifyVisible(attempt: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() != -1) {
            if (config.retryAction != null) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                val first = lm?.findFirstVisibleItemPosition() ?: return
                val last = lm?.findLastVisibleItemPosition() ?: return
                if (first != -1 && last != -1 && first <= last) {
                    var i = first
                    while (i <= last) {
                        adapter.notifyItemChanged(i, "payload_thumbnail_refresh")
                        i++
                    }
                }
            }
            return
        }

        // Gives up from attempt 4 onward.
        if (attempt >= 4) return

        // 列表尚无可见项时，等待下一次布局后重试
        val listener = RetryOnLayoutListener(attempt, this)
        // The listener carries the current attempt count into the next layout pass.
        ViewUtils.addGlobalLayoutListener(recyclerView.viewTreeObserver, listener)
    }

    companion object {
        // 列表尚未完成测量时延后滚动
        @JvmStatic
        fun scrollToPositionWhenLaidOut(presenter: FilterListPresenter, position: Int) {
            // A width of 0 means the list is not measured yet, so the scroll is posted to the view
            // instead of run now.
            if (presenter.recyclerView.width == 0) {
                HandlerHook.viewPost(presenter.recyclerView, ScrollToPositionRunnable(presenter, position, 0, 3))
                return
            }
            presenter.recyclerView.scrollToPosition(position)
        }

        @JvmStatic
        fun isSameCategory(current: FilterBean?, target: FilterBean?, silent: Boolean): Boolean {
            if (silent) {
                // Categories compare by categoryKey only when the flag is true, and two null keys
                // count as equal; with the flag false every pair counts as the same category.
                return if (current?.categoryKey == target?.categoryKey) true else false
            }
            return true
        }
    }
}
