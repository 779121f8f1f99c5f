/*
 * Shows a searchable list of regions to pick for geofencing, with the regions passed in the
 * arguments already marked as selected. onViewCreated wires everything in order: it shows the
 * status view, builds a RegionFilter from the preselected regions, and subscribes to the filter's
 * source. It then attaches the search, clear, next and confirm listeners, styles the chip bar and
 * loads history entries, and finally calls loadHistory to supply the region list. The getters look
 * views up lazily and onDestroyView drops them. Subscriptions live in two DisposableBags that are
 * released in onDestroy.
 */
package com.ss.android.ugc.aweme.geofencing.ui

import app.ui.ActivityHostBinder
import app.ui.ArrayUtils2
import app.ui.AttrResolver
import app.ui.ChipSelectionStyle
import app.ui.ChipTabLayout
import app.ui.ComputationScheduler
import app.ui.DisposableBag
import app.ui.EditTextHolder
import app.ui.ErrorHandler
import app.ui.GeoFencingCache
import app.ui.GeoFencingCallback
import app.ui.GeofenceTracker
import app.ui.HistoryApiHolder
import app.ui.HistoryCache
import app.ui.HistoryErrorHandler
import app.ui.HistoryMapper
import app.ui.HostActivity
import app.ui.LazyInitConfig
import app.ui.ReactiveSingle
import app.ui.RegionFilter
import app.ui.RegionListCopier
import app.ui.SchedulerProvider
import app.ui.SelectVariant
import app.ui.SelectionChangeListener
import app.ui.StatusView
import app.ui.TextWatcherAdapter
import app.ui.ViewUtils
import app.ui.WidthRule
import app.callbacks.ClickActionListener
import app.callbacks.EnterFromClickListener
import app.callbacks.HistoryListConsumer
import Y.IndexedConsumer
import app.callbacks.RegionMapper
import app.callbacks.ScrollListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.geofencing.data.HistoryEntry
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.net.NetRequest
import java.io.Serializable
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

class GeoFencingSelectionFragment : Fragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiIpJik2JiYlHELIOSJyh9PSxiDio8DiAiKiY9LxYpJSowPCwjJwkhKSIhLCEn"
    }

    /**
     * Holds subscriptions for the fragment's lifetime when lazyInitMode is zero or positive; it is
     * created on first use by onViewCreated or onDestroy.
     */
    @JvmField
    var disposables: DisposableBag? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var searchBox: EditTextHolder? = null
    @JvmField
    var confirmButton: TuxTextView? = null
    @JvmField
    var clearButton: TuxTextView? = null
    @JvmField
    var nextButton: TuxTextView? = null
    @JvmField
    var bottomLayout: LinearLayout? = null
    @JvmField
    var selectionBar: ChipTabLayout? = null
    @JvmField
    var adapter: RegionFilter? = null
    /**
     * Regions taken from the "extra.region.list" argument; onViewCreated flags each one as
     * selected and hands the list to the adapter.
     */
    @JvmField
    var selectedRegions: List<TranslatedRegion>? = null
    @JvmField
    var regionListener: GeoFencingCallback? = null
    @JvmField
    var statusView: StatusView? = null
    @JvmField
    var emptyView: View? = null
    @JvmField
    var dirty = false
    @JvmField
    var request: NetRequest? = null

    /**
     * Read once at construction; its sign decides which holder both onViewCreated and onDestroy
     * use, so they always work on the same bag.
     */
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode

    // A negative mode keeps the bag in a lazy holder instead of the nullable field.
    @JvmField
    val lazyDisposables: Lazy<DisposableBag>? = if (lazyInitMode < 0) lazy { DisposableBag() } else null
    /**
     * Holds the history subscription made in onViewCreated; onDestroy calls clear on it, while the
     * other bag gets dispose.
     */
    @JvmField
    val viewDisposables = DisposableBag()
    @JvmField
    var historyEntries: List<HistoryEntry> = emptyList()

    /**
     * Set from the "active_history_index" argument; it falls back to -1 when the bundle or the key
     * is missing.
     */
    @JvmField
    var activeHistoryIndex = -1

    /**
     * Each getter caches its view on the first call. Before the view exists or after
     * onDestroyView, getView() is null, so the getter returns null and tries again on the next
     * call.
     */
    fun getBottomLayout(): LinearLayout? {
        if (this.bottomLayout == null) {
            this.bottomLayout = getView()?.findViewById(R.id.jad)
        }
        return this.bottomLayout
    }

    fun getRecyclerView(): RecyclerView? {
        if (this.recyclerView == null) {
            this.recyclerView = getView()?.findViewById(R.id.jai)
        }
        return this.recyclerView
    }

    fun getConfirmButton(): TuxTextView? {
        if (this.confirmButton == null) {
            this.confirmButton = getView()?.findViewById(R.id.jak)
        }
        return this.confirmButton
    }

    fun getClearButton(): TuxTextView? {
        if (this.clearButton == null) {
            this.clearButton = getView()?.findViewById(R.id.jal)
        }
        return this.clearButton
    }

    fun getSearchBox(): EditTextHolder? {
        if (this.searchBox == null) {
            this.searchBox = getView()?.findViewById(R.id.jan)
        }
        return this.searchBox
    }

    /**
     * Passes 8 to the visibility helpers for the empty view, the list and the bottom layout and 0
     * for the status view, then calls showEmpty on it. The null checks let this run as soon as
     * onViewCreated has looked those views up.
     */
    fun showEmptyState() {
        val empty = emptyView
        if (empty != null) {
            ViewUtils.setVisibility(8, empty)
        }
        ViewUtils.setViewVisibility(getRecyclerView(), 8)
        val layout = getBottomLayout()
        if (layout != null) {
            ViewUtils.updateVisibility(8, layout)
        }
        val status = this.statusView
        if (status != null) {
            ViewUtils.changeVisibility(status, 0)
        }
        this.statusView?.showEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container. The view-tree owner
        // registration runs inside runCatching, so a failure there is dropped and the view is
        // still returned.
        val inflate = ViewUtils.inflate(inflater, R.layout.jx, container, false) as? View
        runCatching {
            if (inflate != null) {
                ViewTreeLifecycleOwner.set(inflate, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(inflate, this)
                inflate.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()
        // Picks the same holder that onViewCreated filled; in non-lazy mode it creates a bag if
        // none exists, so dispose always has a target.
        val disposables = if (lazyInitMode < 0) {
            lazyDisposables!!.value
        } else {
            this.disposables ?: DisposableBag().also { this.disposables = it }
        }
        disposables.dispose()
        this.viewDisposables.clear()
        this.historyEntries = emptyList()
        // Resets the shared flag, which onViewCreated also clears, and cancels any pending request
        // before dropping it.
        GeofenceTracker.geofencingActive = false
        request?.cancel()
        request = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the getter-backed views are cleared, so a new view hierarchy gets fresh lookups;
        // statusView and emptyView are reassigned in onViewCreated instead.
        recyclerView = null
        searchBox = null
        confirmButton = null
        clearButton = null
        nextButton = null
        bottomLayout = null
        selectionBar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views must be found before showEmptyState runs, because it skips any view that is
        // still null.
        statusView = view.findViewById(R.id.x73)
        emptyView = view.findViewById(R.id.jam)
        showEmptyState()

        // Only an array whose element type is TranslatedRegion is accepted; any other value, or a
        // missing argument, gives an empty list. For example, a two-element TranslatedRegion array
        // yields two preselected regions.
        val extraRegionList: Serializable? = getArguments()?.getSerializable("extra.region.list")
        val list: List<TranslatedRegion>
        if (extraRegionList is Array<*> && extraRegionList.isArrayOf<TranslatedRegion>()) {
            @Suppress("UNCHECKED_CAST")
            list = ArrayUtils2.toList(extraRegionList as Array<TranslatedRegion>) ?: emptyList()
        } else {
            list = emptyList()
        }

        this.selectedRegions = list

        for (region in list) {
            region.selected = true
        }

        val fragArgs = getArguments()
        activeHistoryIndex = fragArgs?.getInt("active_history_index", -1) ?: -1

        // The first list starts empty and the preselected regions go in as the second argument.
        adapter = RegionFilter(emptyList(), list)

        // The !! relies on the view existing, which holds during onViewCreated.
        getRecyclerView()!!.apply {
            setAdapter(this@GeoFencingSelectionFragment.adapter)
            setLayoutManager(LinearLayoutManager(context))
            addOnScrollListener(ScrollListener(this@GeoFencingSelectionFragment, 7))
        }

        val disposablesTarget = if (lazyInitMode < 0) {
            lazyDisposables!!.value
        } else {
            this.disposables ?: DisposableBag().also { this.disposables = it }
        }

        // Each emission of the adapter's source is flat-mapped through RegionMapper and handed to
        // an IndexedConsumer bound to this fragment; the subscription lasts until onDestroy.
        disposablesTarget.add(
            adapter!!.source
                .flatMap(RegionMapper(adapter!!, 4))
                .subscribe(IndexedConsumer(this, 10))
        )

        getSearchBox()!!.addTextChangedListener(TextWatcherAdapter(this))
        ViewUtils.attachClickListener(getClearButton(), ClickActionListener(this, 60))

        if (this.nextButton == null) {
            this.nextButton = getView()?.findViewById(R.id.jaa)
        }
        ViewUtils.attachClickListener(this.nextButton, ClickActionListener(this, 61))

        // Defaults to "video_post_page" when the argument is absent. The same value goes to the
        // confirm listener, the chip bar listener and the history consumer.
        val enterFromArg = getArguments()?.getString("enter_from") ?: "video_post_page"
        ViewUtils.attachClickListener(getConfirmButton(), EnterFromClickListener(this, enterFromArg, 0))

        GeofenceTracker.geofencingActive = false

        // Chip styling and the history load run only when the layout contains the selection bar.
        val bar = getSelectionBar()
        if (bar != null) {
            val context = requireContext()

            // The chip colours come from theme attributes of the current context, and the third
            // style slot is left null.
            val normalBg = AttrResolver.resolve(R.attr.a0b, context)
            val normalText = AttrResolver.resolve(R.attr.a0n, context)
            val selectedText = AttrResolver.resolve(R.attr.a2c, context)
            val style = ChipSelectionStyle(normalBg, normalText, null, selectedText)
            bar.selectionStyle = style

            bar.variant = SelectVariant.CAPSULE
            bar.widthRule = WidthRule(0, 0, 6)
            bar.horizontalMargin = 16
            bar.recyclerView.setNestedScrollingEnabled(false)

            val listener = SelectionChangeListener(this, enterFromArg)
            bar.onSelectedChangeListener = listener

            val layout = getBottomLayout()
            if (layout != null) {
                ViewUtils.updateVisibility(8, layout)
            }

            // Cached history is used when present, otherwise it is requested from the API.
            val cachedEntries = HistoryCache.entries
            val history = if (cachedEntries != null) {
                ReactiveSingle.just(cachedEntries)
            } else {
                // The network path runs on the computation scheduler, maps the response with
                // HistoryMapper and uses onErrorReturn, so a failed request still emits the
                // fallback value from HistoryErrorHandler to the consumer.
                HistoryApiHolder.api.value.listHistory()
                    .subscribeOn(ComputationScheduler.get())
                    .map(HistoryMapper.INSTANCE)
                    .onErrorReturn(HistoryErrorHandler.INSTANCE)
            }
            // Delivery happens on the scheduler from SchedulerProvider, and the subscription is
            // kept in viewDisposables, which onDestroy clears.
            viewDisposables.add(
                history
                    .observeOn(SchedulerProvider.get())
                    .subscribe(HistoryListConsumer(this, enterFromArg, 1), ErrorHandler.INSTANCE)
            )
        }

        loadHistory()
    }

    /**
     * Supplies region data rather than history entries. When GeoFencingCache holds no regions, it
     * asks the cache to fetch them with two callbacks bound to this fragment and returns.
     * Otherwise it passes a copy of the cached list straight to the success callback.
     */
    fun loadHistory() {
        val onSuccess = AwS566S0100000_32_I1(this, 178)
        val onFailure = AwS566S0100000_32_I1(this, 179)
        if (GeoFencingCache.regions.isEmpty()) {
            GeoFencingCache.fetchRegions(onSuccess, onFailure)
            return
        }
        onSuccess.invoke(RegionListCopier.copy(GeoFencingCache.regions))
    }

    fun getSelectionBar(): ChipTabLayout? {
        if (this.selectionBar == null) {
            this.selectionBar = getView()?.findViewById(R.id.jac)
        }
        return this.selectionBar
    }
}
