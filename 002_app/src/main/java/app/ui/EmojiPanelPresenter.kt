/*
 * Shows one emoji or sticker panel page. It picks a grid adapter from the panel source's type,
 * binds it to the base class's RecyclerView, and switches the loading, error and empty status
 * views as results arrive. bindPanel is the entry point: it installs the adapter, shows the icon
 * and starts a padding coroutine for source types 5 and 14, then starts a second coroutine on the
 * host fragment. setItems puts new data into the adapter; for favourite stickers it also attaches
 * or clears load-more, then rebinds the pop helper. panelSource is mutable shared state read
 * throughout, and setPanelSource replaces it and refreshes visibility.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.optimizeemojirebinding.SystemSmallEmojiGridAdapterWithoutViewPager
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature
import com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridAdapter
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import online.lihon.tiktok.R
import app.lambda.FragmentArgProvider
import app.lambda.IconClickListener
import app.lambda.PopRefreshRunnable
import app.lambda.VmClassProvider

internal class EmojiPanelPresenter(
    private val lifecycleOwner: LifecycleOwner,
    container: ViewGroup,
    private val host: PanelHost,
    panelSource: InitialPanelSource,
    private val clickListener: PanelClickListener,
    private val adapterCallback: PanelCallback4,
    private val coroutineScope: LifecycleCoroutineScope,
    private val extraTypeA: Int?,
    private val extraTypeB: Int?
) : EmojiPanelBase(lifecycleOwner, container, host, panelSource, clickListener, adapterCallback) {

    /**
     * The container and panelSource constructor values go to the base constructor and are also
     * copied into these fields in init. panelSource is a var so setPanelSource can swap the source
     * without rebuilding the presenter.
     */
    private val container: ViewGroup
    private var panelSource: EmojiPanelSource
    private val excludedTypes: List<Int>? = null
    /**
     * Looked up while the presenter is being constructed, so the root view must already hold this
     * id. Assigning the platform-typed result to a non-null Space makes Kotlin throw at
     * construction if the lookup returns null.
     */
    private val bottomSpace: Space =
        getRootView().findViewById<Space>(R.id.fwl)

    /**
     * Built once and rebound by updatePopHelper on each data change, only for sticker-type
     * sources.
     */
    private val popHelper = PopHelper(PanelItemResolver(this), null, 6)

    private val loadMoreListener = AwS524S0100000_21_I1(this, 1342)

    /**
     * Holds only the padding coroutine that bindPanel starts for types 5 and 14, so a later bind
     * with another type can cancel it. The host coroutine bindPanel also starts is never stored
     * here.
     */
    private var loadJob: CoroutineJob? = null
    /**
     * Ensures scroll monitoring is registered at most once per presenter, even when
     * bindPanel(true) runs repeatedly.
     */
    private var scrollTracked: Boolean = false

    /**
     * Volatile so the unlocked first read in getStickerRepo sees a repository published by another
     * thread inside the lock.
     */
    @Volatile
    private var stickerRepository: StickerRepository? = null

    init {
        this.container = container
        this.panelSource = panelSource
    }

    override fun getContainer(): ViewGroup {
        return this.container
    }

    /**
     * Types 7 and 9 show the loading spinner until a result reaches setViewState. Every other type
     * hides both the status view and the loading view straight away.
     */
    private fun updateVisibility() {
        val t = this.panelSource.sourceType
        if (t != 7 && t != 9) {
            ViewUtils.setStatusVisibility(getStatusView(), 8)
            ViewUtils.setLoadingVisibility(getLoadingView(), 8)
        } else {
            setViewState(PanelState11.LOADING)
        }
    }

    /**
     * Shows the empty placeholder only when the adapter data is made up entirely of entrance
     * items. For example, [ENTRANCE] gives 1 == 1 and shows it, an empty list gives 0 == 0 and
     * shows it, and [ENTRANCE, sticker] gives 1 != 2 and leaves the list alone.
     */
    fun updateEmptyState() {
        val adapter = getListAdapter() as? EmojiDataAdapter

        if (adapter != null) {
            val data = adapter.getData()
            if (data != null && data.size == countEntrances()) {
                val recyclerView = getRecyclerView()
                // The old visibility is read before hiding so the animator can run from that state
                // to GONE.
                val visibility = recyclerView.getVisibility()
                recyclerView.setVisibility(8)
                VisibilityAnimator.animate(visibility, 8, recyclerView)
                val statusView = getStatusView()
                statusView.setTopMargin(DimensionUtils.dpToPx(46))
                val messageView = statusView.findViewById<TuxTextView>(R.id.message_tv)
                ViewUtils.setTextTopMargin(messageView, DimensionUtils.dpToPx(-12))

                val emptyStatus: StatusModel
                // When StickerGate is off, StickerAbGate is on, and neither video sticker type is
                // in excludedTypes, the empty status uses a drawable plus an action listener.
                // Every other combination uses the sticker icon with a different message and no
                // action.
                if (!StickerGate.isEnabled() && StickerAbGate.isEnabled()) {
                    var excluded2 = this.excludedTypes
                    if (excluded2 == null || !excluded2.contains(StickerType2.VIDEO_STICKER_STATIC.getType())) {
                        excluded2 = this.excludedTypes
                        if (excluded2 == null || !excluded2.contains(StickerType2.VIDEO_STICKER_ANIMATED.getType())) {
                            emptyStatus = StatusModel()
                            val empty = getRootView().getContext().getDrawable(R.drawable.bry)
                            emptyStatus.setLayoutMode(0)
                            emptyStatus.setDrawable(empty)
                            emptyStatus.setMessage(getRootView().getContext().getString(2131850466))
                            emptyStatus.setActionListener(AwS555S0100000_21_I1(this, 619))
                        } else {
                            emptyStatus = StatusModel()
                            val iconParams = TuxIconParams()
                            iconParams.setRawRes(R.raw.icon_2pt_sticker)
                            iconParams.setTintColorAttr(R.attr.a2i)
                            emptyStatus.setLayoutMode(0)
                            emptyStatus.setIconParams(iconParams)
                            emptyStatus.setMessage(getRootView().getContext().getString(2131850455))
                        }
                    } else {
                        emptyStatus = StatusModel()
                        val iconParams2 = TuxIconParams()
                        iconParams2.setRawRes(R.raw.icon_2pt_sticker)
                        iconParams2.setTintColorAttr(R.attr.a2i)
                        emptyStatus.setLayoutMode(0)
                        emptyStatus.setIconParams(iconParams2)
                        emptyStatus.setMessage(getRootView().getContext().getString(2131850455))
                    }
                } else {
                    emptyStatus = StatusModel()
                    val iconParams3 = TuxIconParams()
                    iconParams3.setRawRes(R.raw.icon_2pt_sticker)
                    iconParams3.setTintColorAttr(R.attr.a2i)
                    emptyStatus.setLayoutMode(0)
                    emptyStatus.setIconParams(iconParams3)
                    emptyStatus.setMessage(getRootView().getContext().getString(2131850455))
                }

                statusView.setStatus(emptyStatus)
                ViewUtils.setStatusVisibility(statusView, 0)
                ViewUtils.setLoadingVisibility(getLoadingView(), 8)
            }
        }
    }

    fun onStickerLoaded(state: RecyclerState) {
        // Runs only for a non-empty list with the dynamic feature enabled. The source type is
        // mapped to a label for the perf callback, e.g. type 9 gives "sticker_set", and unmapped
        // types give "". The callback is attached only if tracker.begin accepts the token.
        if (DynamicFeatureGate.isEnabled(true) && state.getItemCount() > 0) {
            val panelType: String = when (this.panelSource.sourceType) {
                2 -> "navi"
                5 -> "system_emoji"
                7 -> "fav_sticker"
                9 -> "sticker_set"
                10 -> "aimoji_setsticker"
                14 -> "new_emoji"
                else -> ""
            }

            val performanceService = IMServiceProvider.get().getPerformanceService()
            val tracker = performanceService?.getPerfTracker()
            val token = PerfToken()
            if (tracker != null && tracker.begin(token)) {
                tracker.attach(token, PerfCallback(panelType))
            }

            val saas = PerfFeature.Companion.getFeature()
            // Stops the FPS monitor under the key used for opening the emoji panel.
            saas?.stopFpsMonitor("aweme_im_open_emoji_panel")
        }
    }

    // Counts the leading entrance items; when every item is an entrance, the whole list size is returned.
    fun countEntrances(): Int {
        val adapter = getListAdapter() as? EmojiDataAdapter
        if (adapter != null) {
            val it = adapter.getData()
            if (it != null) {
                val iterator = it.listIterator()
                var count = 0
                while (iterator.hasNext()) {
                    if (iterator.next().getType() == StickerType2.ENTRANCE.getType()) {
                        count++
                        continue
                    }
                    if (count >= 0) {
                        return count
                    }
                    break
                }
                // An empty list also reaches this point, and returns 0 because the size is re-read
                // from the adapter.
                val adapter2 = getListAdapter() as? EmojiDataAdapter
                return if (adapter2 != null) {
                    adapter2.getData()?.size ?: 0
                } else 0
            }
        }
        return 0
    }

    /**
     * Uses double-checked locking: the fast path returns without locking, and the re-check inside
     * synchronized makes concurrent first callers share one repository. The cast throws
     * ClassCastException if ArgsFactory.obtain() returns another type.
     */
    fun getStickerRepo(): StickerRepository {
        val current = this.stickerRepository
        if (current != null) {
            return current
        }
        synchronized(this) {
            val innerCurrent = this.stickerRepository
            if (innerCurrent != null) {
                return innerCurrent
            }
            val repository = ArgsFactory.obtain() as StickerRepository
            this.stickerRepository = repository
            return repository
        }
    }

    /**
     * Types 2, 7, 9 and 10 get the sticker grid, type 5 gets the system emoji grid, and anything
     * else, including 14, gets null. For type 14, bindPanel therefore sets a null list adapter but
     * still shows the icon.
     */
    fun createAdapter(): StickerGridAdapter2<ActionItem2>? {
        return when (this.panelSource.sourceType) {
            2, 7, 9, 10 -> StickerGridAdapter(
                this.lifecycleOwner,
                getRootView().getContext(),
                this.panelSource.sourceType,
                this.extraTypeA,
                this.extraTypeB,
                AwS555S0100000_21_I1(this, 617)
            )

            5 -> SystemSmallEmojiGridAdapterWithoutViewPager(
                this.lifecycleOwner,
                getRecyclerView(),
                this.host,
                this.clickListener,
                AwS555S0100000_21_I1(this, 616)
            )

            else -> null
        }
    }

    /**
     * Returns the root view in every path. When setupScroll is false, visibility is refreshed at
     * the end instead of wiring scroll handling.
     */
    fun bindPanel(setupScroll: Boolean): View? {
        var adapter: StickerGridAdapter2<ActionItem2>? = createAdapter()
        if (adapter != null) {
            adapter.setCallback(this.adapterCallback)
            val panelSource = this.panelSource
            // The footer is shown only for a favourite-sticker source while StickerAbGate is
            // enabled.
            if (panelSource is FavStickerItem && StickerAbGate.isEnabled()) {
                adapter.setShowFooter(true)
            }
            getRecyclerView().setAdapter(adapter)
            if (setupScroll) {
                adapter.setupRecyclerView(getRecyclerView())
                if (!this.scrollTracked) {
                    this.scrollTracked = true
                    val saas = PerfFeature.Companion.getFeature()
                    saas?.monitorScroll(getRecyclerView(), "aweme_im_sticker_panel_scroll")
                }
            }
        }
        // Called even when the adapter is null, so an adapter left from a previous bind is
        // replaced by null.
        setListAdapter(adapter)

        if (ListUtils.listOf(5, 14).contains(this.panelSource.sourceType)) {
            ViewUtils.applyVisibility(0, getIconView())
            ViewUtils.setOnClickListener(
                getIconView(),
                IconClickListener(this, 110)
            )
            val d = getIconView().getDrawable()
            // setAutoMirrored lets the drawable flip in right-to-left layouts.
            d?.setAutoMirrored(true)
            val fragment = FragmentFinder.find(this.container)
            if (fragment != null) {
                val fragmentOwner = FragmentLifecycleOwner(fragment)
                // Picks the owner of the bottom padding view model from the requested scope.
                val scope: Any = FragmentVmScope
                val vmClass = EmojiPanelBottomPaddingVM::class
                val keyProvider = VmClassProvider(vmClass, 191)
                val argumentsHandler = VmScopeFactory
                val paddingVmLazy: AssemVMLazy<EmojiPanelBottomPaddingVM>
                if (scope == ActivityVmScope) {
                    paddingVmLazy = AssemVMLazy(
                        AssemVmOwners.keyOf(fragment, vmClass),
                        keyProvider,
                        VmStateFactory(),
                        StoreOwnerProducer(fragment, true),
                        LifecycleOwnerProducer(fragment, true),
                        FragmentArgProvider(fragment, 615),
                        argumentsHandler,
                        HostProducer(fragment, true),
                        ParentHostProducer(fragment, true),
                        ContextHostProducer(fragment, true)
                    )
                } else if (scope is CustomVmScope) {
                    paddingVmLazy = AssemVmLazyFactory.create(
                        fragment,
                        scope,
                        AssemVmOwners.keyOf(fragment, vmClass),
                        keyProvider,
                        FragmentArgProvider(fragment, 616),
                        argumentsHandler,
                        null,
                        null,
                        null
                    )
                } else {
                    // Any scope other than the activity, custom or fragment scope fails fast here.
                    if (scope != FragmentVmScope) {
                        throw IllegalArgumentException("Do not support this scope here.")
                    }
                    paddingVmLazy = AssemVMLazy(
                        AssemVmOwners.keyOf(fragment, vmClass),
                        keyProvider,
                        VmStateFactory(),
                        AssemVmOwners.storeOwnerOf(fragment),
                        AssemVmOwners.lifecycleOwnerOf(fragment),
                        FragmentArgProvider(fragment, 617),
                        argumentsHandler,
                        HostProducer(fragment, false),
                        ParentHostProducer(fragment, false),
                        ContextHostProducer(fragment, false)
                    )
                }
                // Launched in the fragment's lifecycleScope, so it also ends with that lifecycle.
                // The job is kept so a rebind to a type other than 5 or 14 can cancel it.
                this.loadJob = PostUtils.launch(
                    fragmentOwner.lifecycleScope,
                    null,
                    null,
                    EmojiPanelLoadCoroutine(paddingVmLazy, this, null),
                    3
                )
            }
        } else {
            ViewUtils.applyVisibility(8, getIconView())
            // The safe call makes this a no-op when no padding coroutine was ever started.
            this.loadJob?.cancel(null)
        }

        if (!setupScroll) {
            updateVisibility()
        }

        // Without a host fragment, the populate coroutine below is skipped and the root view is
        // returned at once.
        val hostFragment = FragmentFinder.find(this.container) ?: return getRootView()
        val hostOwner = FragmentScopeLifecycleOwner(hostFragment)
        val hostScope: Any = FragmentVmScope
        val hostVmClass = EmojiPanelBottomPaddingVM::class
        val argProvider = FragmentArgProvider(hostVmClass, 611)
        // The host view model uses ExpiredVmScopeFactory as its arguments handler, not the
        // VmScopeFactory used for the padding view model above.
        val hostArgumentsHandler = ExpiredVmScopeFactory
        val hostVmLazy: AssemVMLazy<EmojiPanelBottomPaddingVM>
        if (hostScope == ActivityVmScope) {
            hostVmLazy = AssemVMLazy(
                AssemVmOwners.keyOf(hostFragment, hostVmClass),
                argProvider,
                VmStateFactory(),
                StoreOwnerProducer(hostFragment, true),
                LifecycleOwnerProducer(hostFragment, true),
                FragmentArgProvider(hostFragment, 612),
                hostArgumentsHandler,
                HostProducer(hostFragment, true),
                ParentHostProducer(hostFragment, true),
                ContextHostProducer(hostFragment, true)
            )
        } else if (hostScope is CustomVmScope) {
            hostVmLazy = AssemVmLazyFactory.create(
                hostFragment,
                hostScope,
                AssemVmOwners.keyOf(hostFragment, hostVmClass),
                argProvider,
                FragmentArgProvider(hostFragment, 613),
                hostArgumentsHandler,
                null,
                null,
                null
            )
        } else {
            if (hostScope != FragmentVmScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            hostVmLazy = AssemVMLazy(
                AssemVmOwners.keyOf(hostFragment, hostVmClass),
                argProvider,
                VmStateFactory(),
                AssemVmOwners.storeOwnerOf(hostFragment),
                AssemVmOwners.lifecycleOwnerOf(hostFragment),
                FragmentArgProvider(hostFragment, 614),
                hostArgumentsHandler,
                HostProducer(hostFragment, false),
                ParentHostProducer(hostFragment, false),
                ContextHostProducer(hostFragment, false)
            )
        }

        // The job is not kept, so this coroutine is bounded only by the host fragment's lifecycle
        // scope.
        PostUtils.launch(
            hostOwner.lifecycleScope,
            null,
            null,
            EmojiPanelPopulateCoroutine(hostVmLazy, this, null),
            3
        )
        return getRootView()
    }

    /**
     * The backing list is changed before notifyItemRemoved so the adapter's count already matches
     * when the RecyclerView reacts. The pop refresh is posted to run after the view has handled
     * the removal.
     */
    fun removeItemAt(position: Int) {
        val adapter = getListAdapter() as? EmojiDataAdapter
        if (adapter != null) {
            val data = adapter.getData()
            if (data != null) {
                ListProtector.remove(data, position)
            }
        }
        val adapter2 = getListAdapter() as? RecyclerAdapter
        adapter2?.notifyItemRemoved(position)
        HandlerHook.viewPost(getRecyclerView(), PopRefreshRunnable(this, 56))
    }

    fun setItems(str: List<ActionItem2>?) {
        // Copies into a fresh mutable list so the adapter never shares the caller's list, and a
        // null argument becomes an empty list.
        val m: MutableList<ActionItem2> = str?.toMutableList() ?: mutableListOf<ActionItem2>()
        val adapter = getListAdapter() as? EmojiDataAdapter
        adapter?.setData(m)

        if (this.panelSource is FavStickerItem) {
            val favFlow = getStickerRepo().getFavouriteStickersFlow()
            var result = favFlow?.getValue()

            // Load-more stays attached only while the favourites flow reports more pages.
            // Otherwise the listener is cleared and any footer is hidden, so paging stops at the
            // last result.
            if (result is StickerFavouriteResult && result.getHasMore()) {
                (getListAdapter() as? LoadMoreView)?.setLoadMoreListener(this.loadMoreListener)
            } else {
                (getListAdapter() as? LoadMoreView)?.setLoadMoreListener(null as LoadMoreCallback?)
                if (getListAdapter() is FooterAdapter) {
                    (getListAdapter() as? FooterAdapter)?.setShowFooter(false)
                }
            }

            val adapter2 = getListAdapter() as? EmojiDataAdapter
            val it = adapter2?.getData()
            if (it != null) {
                updatePopHelper(it)
            }
        } else {
            val adapter3 = getListAdapter() as? EmojiDataAdapter
            val it2 = adapter3?.getData()
            if (it2 != null) {
                updatePopHelper(it2)
            }
        }
    }

    /**
     * Any result that is neither loading nor failed maps to NETWORK, which setViewState handles in
     * its default branch.
     */
    fun updateStateFromResult(result: SetStatsFlow<*>) {
        when (result) {
            is LoadingResult -> {
                setViewState(PanelState11.LOADING)
            }

            is Failed -> {
                setViewState(PanelState11.ERROR)
            }

            else -> {
                setViewState(PanelState11.NETWORK)
            }
        }
    }

    fun setViewState(state: PanelState11?) {
        when (state) {
            // A null state is treated the same as LOADING: the status is hidden and the spinner is
            // started and shown.
            PanelState11.LOADING, null -> {
                ViewUtils.setStatusVisibility(getStatusView(), 8)
                val loadingView = getLoadingView()
                loadingView.startAnimation()
                ViewUtils.setLoadingVisibility(loadingView, 0)
            }

            PanelState11.ERROR -> {
                val statusView = getStatusView()
                statusView.setTopMargin(DimensionUtils.dpToPx(64))
                val messageView = statusView.findViewById<TuxTextView>(R.id.message_tv)
                ViewUtils.setTextTopMargin(messageView, DimensionUtils.dpToPx(-8))

                val refreshStatus = StatusModel()
                val iconParams = TuxIconParams()
                iconParams.setRawRes(R.raw.icon_large_refresh)
                iconParams.setTintColorAttr(R.attr.a2d)
                refreshStatus.setLayoutMode(0)
                refreshStatus.setIconParams(iconParams)

                // Converts 48 dp to pixels and back, so the icon size is 48 dp apart from
                // rounding. For example, at density 2.0 the value goes 48 → 96 px → 48.
                val widthDp = DisplayUtils.pxToDp(
                    DimensionUtils.dpToPx(48)
                )
                val heightDp = DisplayUtils.pxToDp(
                    DimensionUtils.dpToPx(48)
                )
                refreshStatus.setIconWidth(widthDp)
                refreshStatus.setIconHeight(heightDp)

                refreshStatus.setMessage(getRootView().getContext().getString(2131850465))
                refreshStatus.setActionListener(AwS555S0100000_21_I1(this, 618))
                statusView.setStatus(refreshStatus)

                ViewUtils.setStatusVisibility(statusView, 0)
                ViewUtils.setLoadingVisibility(getLoadingView(), 8)
            }

            else -> {
                ViewUtils.setLoadingVisibility(getLoadingView(), 8)
                val panelSource = this.panelSource
                // For favourite stickers, the status view is left untouched when the source list
                // is empty or holds a single entrance item. This keeps a placeholder from
                // updateEmptyState visible.
                if (panelSource.sourceType == 7) {
                    if (panelSource.items.size == 1) {
                        // A null item type never counts as an entrance, so the status is hidden in
                        // that case.
                        val itemType = ListProtector.get(this.panelSource.items, 0).getType()
                        val entranceType = StickerType2.ENTRANCE.getType()
                        if (itemType != null && itemType == entranceType) {
                            return
                        }
                    }

                    if (this.panelSource.items.isEmpty()) {
                        return
                    }
                }

                ViewUtils.setStatusVisibility(getStatusView(), 8)
            }
        }
    }

    fun setPanelSource(source: EmojiPanelSource) {
        this.panelSource = source
        updateVisibility()
    }

    /**
     * Binds the pop helper only for sticker types 2, 7, 9 and 10, the same set that gets the
     * sticker grid in createAdapter. Types 5 and 14 never get one.
     */
    fun updatePopHelper(list: List<ActionItem2>) {
        if (this.panelSource.sourceType == 2 || this.panelSource.sourceType == 7 || this.panelSource.sourceType == 10 || this.panelSource.sourceType == 9) {
            this.popHelper.bind(getRecyclerView(), this.host, list, this.panelSource.sourceType, null)
            getRecyclerView().setPopHelper(this.popHelper)
        }
    }
}
