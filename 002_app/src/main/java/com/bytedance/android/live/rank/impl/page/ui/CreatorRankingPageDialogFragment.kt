/*
 * Shows a ranking panel as a dialog: a full-width bottom sheet or a fixed-width side panel, chosen
 * by a data channel flag in createParams. onCreate reads the launch arguments, resets the page
 * view model's caches, state and polling, then either starts loading the initial ranking query or
 * puts the model into an error state. onViewCreated binds the views, attaches the pager adapter,
 * tab and page listeners and click handlers, and launches a coroutine on the view lifecycle;
 * onDestroyView detaches and nulls them, so view fields are set only between those two calls. The
 * resume, pause, start and stop callbacks pass visibility to the impression tracker, the view
 * model and the data channel. The view model, pager adapter and impression tracker come from lazy
 * delegates or from nullable fields filled on first use, depending on lazyInitMode.
 */
package com.bytedance.android.live.rank.impl.page.ui

import Y.ACListenerS165S0100000_38_I1
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.ChartTabLayout
import app.ui.CoroutineLauncher
import app.ui.DataChannelKey2
import app.ui.DialogParams2
import app.ui.ErrorInfo
import app.ui.ErrorState
import app.ui.ErrorType
import app.ui.FeatureFlags52
import app.ui.FragmentManagerKey
import app.ui.ImpressionTracker
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListPagingState
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.PageState
import app.ui.PageVisibilityEvent
import app.ui.PagerAdapterHolder
import app.ui.PagerTabListener
import app.ui.PanelHeightUtils
import app.ui.PanelType
import app.ui.PollingState
import app.ui.RankLoadSuccess
import app.ui.RankPageChangeCallback
import app.ui.RankPageHost
import app.ui.RankPagerAdapter
import app.ui.RankQuery
import app.ui.RankTabListener
import app.ui.RankTypeMapper
import app.ui.RecyclerAdapter
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.StatusView
import app.ui.StatusViewStyler
import app.ui.TabBarPageCallback
import app.ui.TypefaceFactory
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VisibilityEvent4
import app.ui._13kw
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.dynamicstrategy.PanelStateEvent
import com.bytedance.android.live.rank.impl.page.presentation.CreatorRankingPageViewModel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class CreatorRankingPageDialogFragment : LiveDialogFragment(), RankPageHost {
    // A negative mode makes the view model, adapter and tracker come from lazy delegates.
    @JvmField
    val lazyInitMode = FeatureFlags52.lazyInitMode

    /**
     * Used only when lazyInitMode is not negative; getViewModel fills it on the first call.
     */
    @JvmField
    var viewModel: CreatorRankingPageViewModel? = null

    /**
     * Filled in onViewCreated when lazyInitMode is not negative. onDestroyView does not clear it,
     * so a recreated view reuses the same adapter instance.
     */
    @JvmField
    var pagerAdapter: RankPagerAdapter? = null
    @JvmField
    var pagerAdapterHolder: PagerAdapterHolder? = null

    /**
     * Copied from "arg_room_id" in onCreate; 0 when the fragment has no arguments.
     */
    @JvmField
    var roomId = 0L
    @JvmField
    var creatorId = 0L
    @JvmField
    var pagerBound = false

    /**
     * This and the view fields below are bound in onViewCreated and set back to null in
     * onDestroyView, so every use must allow for null.
     */
    @JvmField
    var tabBar: ChartTabLayout? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var headerView: View? = null
    @JvmField
    var ruleTextView: TuxTextView? = null
    @JvmField
    var countTextView: TuxTextView? = null
    @JvmField
    var rankContainerView: View? = null
    @JvmField
    var backIconView: LiveIconView? = null
    @JvmField
    var shareIconView: LiveIconView? = null
    @JvmField
    var helpContainerView: View? = null
    @JvmField
    var helpIconView: LiveIconView? = null
    @JvmField
    var tipTextView: TuxTextView? = null
    @JvmField
    var viewPager: ViewPager2? = null
    @JvmField
    var footerView: View? = null
    @JvmField
    var toolbarView: StatusView? = null

    /**
     * Non-null exactly when lazyInitMode is negative; getViewModel dereferences it with !! under
     * the same test, so the two checks must stay in step.
     */
    @JvmField
    val viewModelLazy: LazyValue<CreatorRankingPageViewModel>? = if (lazyInitMode < 0) {
        LazyFactory.createWithMode(LazyMode.NONE) {
            ViewModelProvider(this).get(CreatorRankingPageViewModel::class.java)
        }
    } else {
        null
    }

    /**
     * Starts as true and is recomputed in createParams. sendPanelState, getPanelHeight and
     * isFullScreenPanel all read it.
     */
    @JvmField
    var isFullScreen = true

    /**
     * Declared as RecyclerAdapter but built as a RankPagerAdapter. onViewCreated reads it only
     * when lazyInitMode is negative.
     */
    @JvmField
    val pagerAdapterLazy: LazyValue<RecyclerAdapter>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            RankPagerAdapter(this)
        }
    } else {
        null
    }

    /**
     * Full screen gives style ahe, bottom gravity and full width. Otherwise the panel sits on the
     * left in RTL (style ahi) or on the right in LTR (style ahj), with width from the auu
     * dimension. Both cases use no dim and a height computed for the chosen mode.
     */
    override fun createParams(): DialogParams2 {
        Logger13.info("CreatorRankingPageDialogFragment", "createParams")
        isFullScreen = ViewUtils4.orFalse(dataChannel?.get(DataChannelKey2::class.java))

        return DialogParams2(R.layout.gcl).also {
            it.styleRes = if (isFullScreen) {
                R.style.ahe
            } else if (ResourceUtils.isRtl()) {
                R.style.ahi
            } else {
                R.style.ahj
            }
            it.gravity = if (isFullScreen) {
                Gravity.BOTTOM
            } else if (ResourceUtils.isRtl()) {
                Gravity.LEFT
            } else {
                Gravity.RIGHT
            }
            it.dimAmount = 0f
            it.width = if (isFullScreen) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ResourceUtils.getDimensionPixelSize(R.dimen.auu)
            }
            it.height = PanelHeightUtils.computePanelHeight(this, isFullScreen)
        }
    }

    /**
     * Backing field for getImpressionTracker when lazyInitMode is not negative.
     */
    @JvmField
    var impressionTracker: ImpressionTracker? = null

    /**
     * Returns false when there is no data channel. Otherwise it defers to ViewUtils4.
     */
    override fun canSwitchAudienceRankingDimension(): Boolean {
        val channel = dataChannel
        return channel != null && ViewUtils4.canSwitchAudienceRankingDimension(channel)
    }

    override fun getDataChannel(): DataChannel? = dataChannel

    /**
     * Uses the laid-out view height when a view exists. Before that, it falls back to the computed
     * panel height. The dp value is truncated by toInt, so 600.7 becomes 600.
     */
    override fun getPanelHeight(): Int =
        ResourceUtils.pxToDp(view?.height ?: PanelHeightUtils.computePanelHeight(this, isFullScreen)).toInt()

    /**
     * Always returns true and logs every call.
     */
    override fun isSheet() = true.also {
        Logger13.info("CreatorRankingPageDialogFragment", "isSheet")
    }

    /**
     * Falls back to "room_entrance_click" when the argument is missing or empty.
     */
    override fun getSource() = arguments?.getString("arg_source").orEmpty().ifEmpty {
        "room_entrance_click"
    }

    override fun isFullScreenPanel() = isFullScreen

    override fun currentRoomId() = roomId

    /**
     * True only when "arg_period" is exactly -1. A missing key reads as 0 from Bundle.getLong, so
     * it counts as not default.
     */
    override fun isDefaultPeriod(): Boolean {
        val args = arguments
        return args != null && args.getLong("arg_period") == -1L
    }

    // Finds the visible marker view in the first row of the currently shown sub ranking list.
    override fun getFirstRankItemView(): View? {
        val pager2 = viewPager ?: return null
        // Maps the main pager's current index to a tab and takes that tab's rank type. No tab
        // there means no view.
        val type = ListUtils3.getOrNull(pager2.currentItem, getPageViewModel().state.value.tabConfig.tabs)
            ?.rankType ?: return null
        // Picks the first-level page whose "arg_first_rank_type" matches and whose view exists.
        // Pages not yet created, or already torn down, give null.
        val firstPage = childFragmentManager.LJJLIIIJL().firstOrNull {
            it is CreatorRankingFirstTabPageFragment &&
                    it.arguments?.getInt("arg_first_rank_type") == type &&
                    it.view != null
        } as? CreatorRankingFirstTabPageFragment ?: return null
        val pager3 = firstPage.subViewPager ?: return null
        val targetPosition = pager3.currentItem
        val tabs = firstPage.subTabAdapter?.tabConfig?.tabs ?: return null
        val subRankType = ListUtils3.getOrNull(targetPosition, tabs)?.rankType ?: return null
        // Repeats the same matching one level down, inside the first-level page's child fragments,
        // using the sub pager's current tab.
        val subPage = firstPage.childFragmentManager.LJJLIIIJL().firstOrNull {
            it is CreatorRankingSubPageFragment &&
                    it.arguments?.getInt("arg_rank_type") == subRankType &&
                    it.view != null
        } as? CreatorRankingSubPageFragment ?: return null
        // The sub page's current rank must belong to that page's rank type (a missing argument
        // compares as 0). It must also not be for period -1 and must have loaded successfully. A
        // stale, default-period or unfinished list therefore never supplies a view.
        val lastItem = subPage.getSharedViewModel().state.value.currentRank ?: return null
        if (lastItem.query.rankType.type != (subPage.arguments?.getInt("arg_rank_type") ?: 0)) return null
        if (lastItem.query.period == -1L) return null
        if (lastItem.result !is RankLoadSuccess) {
            return null
        }

        val listView = subPage.listView ?: return null
        // The list must be visible, use a LinearLayoutManager and have position 0 laid out. A list
        // scrolled past its first row returns null.
        if (listView.visibility != View.VISIBLE) return null
        val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return null
        val itemView = layoutManager.findViewByPosition(0) ?: return null
        // The e5v child is returned only if it is itself visible.
        return itemView.findViewById<View>(R.id.e5v)?.takeIf {
            it.visibility == View.VISIBLE
        }
    }

    /**
     * Kept as a field so onDestroyView can remove the same instance it added.
     */
    @JvmField
    val tabListener = RankTabListener(this)

    /**
     * Kept as a field so onDestroyView can pass the same instance it registered in onViewCreated.
     */
    @JvmField
    val pagerCallback = RankPageChangeCallback(this)

    /**
     * Listeners and click handlers are cleared, and the adapter detached, while the views are
     * still referenced. Only then are the fields nulled, before super runs.
     */
    override fun onDestroyView() {
        tabBar?.removeTabListener(tabListener)
        viewPager?.LJIIJ(pagerCallback)
        backIconView?.let {
            ViewUtils.setClickListener(it, null)
        }
        shareIconView?.let {
            ViewUtils.setClickListener(it, null)
        }
        helpIconView?.let {
            ViewUtils.setClickListener(it, null)
        }
        viewPager?.adapter = null
        pagerBound = false
        tabBar = null
        contentView = null
        titleView = null
        headerView = null
        ruleTextView = null
        countTextView = null
        rankContainerView = null
        backIconView = null
        shareIconView = null
        helpContainerView = null
        helpIconView = null
        tipTextView = null
        viewPager = null
        footerView = null
        toolbarView = null
        super.onDestroyView()
    }

    override fun currentCreatorId() = creatorId

    override fun getHostFragment(): Fragment = this

    override fun getHostFragmentManager(): FragmentManager? = dataChannel?.get(FragmentManagerKey::class.java)

    override fun onCreate(bundle: Bundle?) {
        Logger13.info("CreatorRankingPageDialogFragment", "onCreate")
        super.onCreate(bundle)

        // Each value falls back to a default when arguments are absent. The first rank type and
        // target creator stay null unless their key is present, which keeps "not given" apart from
        // 0.
        val roomId = arguments?.getLong("arg_room_id") ?: 0L
        val creatorId = arguments?.getLong("arg_creator_id") ?: 0L
        val initialSubRankTypeV2 = arguments?.getInt("arg_initial_sub_rank_type_v2") ?: 0
        val initialFirstRankTypeV2 = arguments?.takeIf { it.containsKey("arg_initial_first_rank_type_v2") }
            ?.getInt("arg_initial_first_rank_type_v2")
        val period = arguments?.getLong("arg_period") ?: 0L
        val targetCreatorId = arguments?.takeIf { it.containsKey("arg_target_creator_id") }
            ?.getLong("arg_target_creator_id")

        this.roomId = roomId
        this.creatorId = creatorId

        Logger13.info(
            "CreatorRankingPageDialogFragment",
            "initViewModel roomId=$roomId creatorId=$creatorId " +
                "initialSubRankTypeV2=$initialSubRankTypeV2 " +
                "initialFirstRankTypeV2=$initialFirstRankTypeV2 period=$period " +
                "targetCreatorId=$targetCreatorId"
        )
        // A ViewModelProvider model can outlive this fragment instance. The steps below therefore
        // clear its caches, state and polling before configuring it again.
        val model = getViewModel()
        val canSwitch = canSwitchAudienceRankingDimension()
        val channel = dataChannel
        Logger13.info("CreatorRankingPageViewModel", "init enter")
        Logger13.info(
            "CreatorRankingPageViewModel",
            "init roomId=$roomId creatorId=$creatorId " +
                "initialSubRankTypeV2=$initialSubRankTypeV2 " +
                "initialFirstRankTypeV2=$initialFirstRankTypeV2 period=$period " +
                "targetCreatorId=$targetCreatorId"
        )
        model.roomId = roomId
        model.creatorId = creatorId
        model.initialSubRankTypeV2 = initialSubRankTypeV2
        model.initialFirstRankTypeV2 = initialFirstRankTypeV2
        model.targetCreatorId = targetCreatorId
        model.dataChannel = channel
        model.pageCache.clear()
        model.queryCache.clear()
        // The state is rebuilt from resetState(current, false), and the copy sets the paging state
        // to ListPagingState(0).
        val mutableState = model.mutableState
        mutableState.value = PageState.copy(
            model.resetState(mutableState.value, false),
            null,
            null,
            null,
            null,
            null,
            ListPagingState(0),
            31
        )
        // Cancels any polling job left from an earlier use and resets the polling state, so old
        // polling does not continue into the new query.
        val pollingController = model.pollingController
        pollingController.job?.cancel(null)
        pollingController.job = null
        pollingController.state.value = PollingState(0)
        model.canSwitchAudienceRankingDimension = canSwitch
        // True only when every link of the room auth chain is present and isEnableGift is true. A
        // missing channel or room gives false.
        model.giftEnabled = channel?.get(RoomChannel::class.java)?.roomAuthStatus?.isEnableGift == true

        // The sub rank type must be non-negative and map to a RankTypeV2 other than INVALID. For
        // example, -1 fails the first test, so no load starts and the state becomes a
        // SERVER_ERROR.
        if (initialSubRankTypeV2 >= 0 &&
            RankTypeMapper.fromValue(initialSubRankTypeV2, 0) != RankTypeV2.INVALID
        ) {
            val query = RankQuery(period, RankTypeMapper.fromValue(initialSubRankTypeV2, 0))
            // The first rank type is only logged here. The query is built from period and sub rank
            // type alone.
            if (initialFirstRankTypeV2 != null) {
                Logger13.info(
                    "CreatorRankingPageViewModel",
                    "init with initialFirstRankTypeV2=$initialFirstRankTypeV2"
                )
            }
            // Returns so the error state below is set only when the initial sub rank type is
            // rejected.
            model.loadRank(query)
            return
        }
        val reason = "invalid initialSubRankTypeV2=$initialSubRankTypeV2"
        Logger13.info("CreatorRankingPageViewModel", "init invalid: $reason")
        model.mutableState.value = PageState.copy(
            model.mutableState.value,
            ErrorState(ErrorInfo(ErrorType.SERVER_ERROR, null, null, 14)),
            null,
            null,
            null,
            null,
            null,
            62
        )
    }

    override fun getPageViewModel() = getViewModel()

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        Logger13.info("CreatorRankingPageDialogFragment", "onViewCreated")
        super.onViewCreated(view, bundle)
        view.fitsSystemWindows = true

        // On pads, the fje container gets the dto background instead of its layout default.
        if (ServiceLocator7.getService(IHostPad::class.java).isPad()) {
            view.findViewById<View>(R.id.fje)?.setBackgroundResource(R.drawable.dto)
        }

        tabBar = view.findViewById(R.id.fj8)
        contentView = view.findViewById(R.id.fjm)
        // The title gets an explicit text style and keeps its existing letter spacing.
        titleView = view.findViewById<TuxTextView>(R.id.fj9)?.also {
            TuxTextView.applyTextStyle(
                it,
                19f,
                25,
                TypefaceFactory.createTextStyle(0f, 800, 36f, 0f, 19f, 0f, 0, null, 233),
                it.letterSpacing
            )
        }
        headerView = view.findViewById(R.id.fjn)
        ruleTextView = view.findViewById(R.id.fjo)
        countTextView = view.findViewById(R.id.fjp)
        rankContainerView = view.findViewById(R.id.fj2)
        backIconView = view.findViewById(R.id.fj_)
        shareIconView = view.findViewById(R.id.fj5)
        helpContainerView = view.findViewById(R.id.fjc)
        helpIconView = view.findViewById(R.id.fja)
        tipTextView = view.findViewById(R.id.fjd)
        viewPager = view.findViewById(R.id.fj7)
        footerView = view.findViewById(R.id.fj4)
        toolbarView = view.findViewById<StatusView>(R.id.fjq)?.also {
            StatusViewStyler.setup(it, requireContext())
        }

        // The adapter comes from the lazy delegate or the cached field, following the same
        // lazyInitMode split as the view model.
        viewPager?.adapter = if (lazyInitMode < 0) {
            pagerAdapterLazy!!.value
        } else {
            pagerAdapter ?: RankPagerAdapter(this).also {
                pagerAdapter = it
            }
        }

        // If the tab bar exists but the pager does not, this return leaves onViewCreated itself.
        // The tab listener, page callback, click handlers and coroutine below are then never set
        // up.
        tabBar?.let { bar ->
            val pager = viewPager ?: return
            Logger13.info("TuxTabBarViewPager2Exts", "setupWithViewPager2 enter")
            // Links the tab bar and pager both ways: tab selections go to the pager, and page
            // changes go back to the tab bar.
            bar.addTabListener(PagerTabListener(pager))
            pager.LJFF(TabBarPageCallback(bar))
        }

        tabBar?.addTabListener(tabListener)

        viewPager?.LJFF(pagerCallback)

        // Each icon gets a listener built from this fragment and its own integer. onDestroyView
        // clears all three.
        backIconView?.let {
            ViewUtils.setClickListener(it, ACListenerS165S0100000_38_I1(this, 10))
        }

        shareIconView?.let {
            ViewUtils.setClickListener(it, ACListenerS165S0100000_38_I1(this, 11))
        }

        helpIconView?.let {
            ViewUtils.setClickListener(it, ACListenerS165S0100000_38_I1(this, 12))
        }

        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed rather than when the fragment is.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            _13kw(this, null),
            3
        )
    }

    /**
     * Visibility goes to the data channel first. The dialog window's decor view then gets this
     * fragment as its lifecycle, view model store and saved state registry owner, so views inside
     * that window can find these owners through the view tree.
     */
    override fun onStart() {
        super.onStart()
        sendPanelState(true)
        dialog?.window?.decorView?.let {
            ViewTreeLifecycleOwner.set(it, this)
            ViewTreeViewModelStoreOwner.set(it, this)
            it.setTag(
                R.id.view_tree_saved_state_registry_owner,
                this
            )
        }
    }

    /**
     * Activates the impression tracker if needed, then tells the view model the page is visible.
     * onPause reverses both steps.
     */
    override fun onResume() {
        Logger13.info("CreatorRankingPageDialogFragment", "onResume")
        super.onResume()
        val tracker = getImpressionTracker()
        if (!tracker.active) {
            tracker.active = true
        }
        getViewModel().onEvent(PageVisibilityEvent(true))
    }

    override fun onPause() {
        Logger13.info("CreatorRankingPageDialogFragment", "onPause")
        val tracker = getImpressionTracker()
        // Pending impressions are flushed before the tracker is deactivated.
        tracker.flush()
        tracker.active = false
        getViewModel().onEvent(PageVisibilityEvent(false))
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        sendPanelState(false)
    }

    /**
     * Does nothing for side panels or on pads. A visible event carries the computed full-screen
     * height, and a hidden one carries 0. Both carry this instance's hash code, so the show and
     * hide events of one dialog share the same id.
     */
    fun sendPanelState(visible: Boolean) {
        if (!isFullScreen) return
        if (ServiceLocator7.getService(IHostPad::class.java).isPad()) return

        val height = if (visible) PanelHeightUtils.computePanelHeight(this, true) else 0

        dataChannel?.put(
            PanelStateEvent::class.java,
            VisibilityEvent4(
                visible,
                PanelType.RANK,
                height,
                hashCode().toString(),
                8
            )
        )
    }

    /**
     * Dismisses even after the state has been saved, which a plain dismiss would not allow.
     */
    override fun dismissPanel() {
        dismissAllowingStateLoss()
    }

    /**
     * Returns an empty string when the argument is absent.
     */
    override fun getTipOrTagId() = arguments?.getString("arg_tip_or_tag_id").orEmpty()

    /**
     * Uses the lazy delegate or the cached field, whichever lazyInitMode selects, and creates the
     * tracker on first use.
     */
    override fun getImpressionTracker(): ImpressionTracker {
        if (lazyInitMode < 0) {
            return impressionTrackerLazy!!.value
        }
        return impressionTracker ?: ImpressionTracker(this).also {
            impressionTracker = it
        }
    }

    override fun getHostContext(): Context? = context

    @JvmField
    val impressionTrackerLazy: LazyValue<ImpressionTracker>? = if (lazyInitMode < 0) {
        LazyFactory.createWithMode(LazyMode.NONE) {
            ImpressionTracker(this)
        }
    } else {
        null
    }

    @JvmField
    val stateLazy: LazyValue<PagerAdapterHolder>? = if (lazyInitMode < 0) {
        LazyFactory.createWithMode(LazyMode.NONE) {
            PagerAdapterHolder(this)
        }
    } else {
        null
    }

    /**
     * With a non-negative mode, the provider result is cached in viewModel, so later calls skip
     * the lookup.
     */
    fun getViewModel(): CreatorRankingPageViewModel {
        if (lazyInitMode < 0) {
            return viewModelLazy!!.value
        } else {
            return viewModel ?: ViewModelProvider(this).get(CreatorRankingPageViewModel::class.java).also {
                viewModel = it
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/ZjUtHELIOSLip9PSxiCj02KTEjOx0yJi4lJygDKSIpDSYyJCorDz0yLygpJzs="
    }
}
