package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSearchContract
import com.bytedance.android.live.liveinteract.multihost.event.CoHostSearchCloseKeyBoard
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveFriendRankingSetting
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlertDialogBuilder
import app.ui.AnimatedImageView
import app.ui.BaseDialog
import app.ui.ChannelInfo
import app.ui.ContentBinder
import app.ui.ContentItem
import app.ui.CoroutineJob
import app.ui.CurrentUserProvider2
import app.ui.DialogUtils
import app.ui.DisableChangeItemAnimator
import app.ui.EmptyBinder
import app.ui.EmptyItem
import app.ui.EmptySearchException
import app.ui.EncodedText
import app.ui.ErrorReporter16
import app.ui.EventFactory
import app.ui.FlagStore
import app.ui.FriendRankingDelegate
import app.ui.GiftRecyclerView
import app.ui.GuestActionHelper
import app.ui.GuestSource
import app.ui.HistoryActionListener
import app.ui.HistoryAuthListener
import app.ui.HistoryController
import app.ui.HistoryHeaderBinder
import app.ui.HistoryHeaderItem
import app.ui.HistoryItem
import app.ui.HistoryViewListener
import app.ui.ICoHostCallback
import app.ui.ImageLoader2
import app.ui.InviteStateHolder2
import app.ui.KeyboardCallback
import app.ui.LoadingBinder
import app.ui.LoadingController2
import app.ui.LoadingItem
import app.ui.LoadingView3
import app.ui.Logger13
import app.ui.MultiCoHostSearchPresenter
import app.ui.MultiTextWatcher
import app.ui.MultiTypeAdapter
import app.ui.ObjectList
import app.ui.PanelConfig12
import app.ui.RankDataListener
import app.ui.RankUserItem
import app.ui.RankingType
import app.ui.ResourceUtils
import app.ui.SearchController
import app.ui.SearchDataListener
import app.ui.SearchEditorActionListener
import app.ui.SearchFocusListener
import app.ui.SearchHeaderItem
import app.ui.SearchItem
import app.ui.SectionTitleBinder
import app.ui.SectionTitleItem
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.StatusBarUtils
import app.ui.TabType5
import app.ui.TextResourceUtils
import app.ui.ToastUtils
import app.ui.UserItemBinder
import app.ui.ViewTextReader
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.lambda.ClickListener
import Y.DialogClickListener2
import Y.HistoryScrollListener
import app.lambda.PostRunnable
import app.lambda.TouchListener
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

open class MultiCoHostSearchFragment : MultiCoHostSearchContract.AbsView(), SearchDataListener, RankDataListener,
    HistoryAuthListener, HistoryViewListener, HistoryActionListener, ICoHostCallback {

    val rankDismissCallback = AwS531S0100000_28_I1(this, 269)
    final override fun getPanelConfig(): PanelConfig12 = PanelConfig12().apply {
        height = (ResourceUtils.pxToDp(ResourceUtils.getScreenHeight()) * 0.7).toInt() + 52
        expandable = false
        dimBackground = false
        onDismiss = rankDismissCallback
        showHistory = CoHostShowHistoryListSetting.isEnable()
    }
    var dataChannel: DataChannel? = null
    var searchEditText: LiveEditText? = null
    var searchContainer: FrameLayout? = null
    var overlayView: ViewGroup? = null
    var searchIcon: LiveIconView? = null
    var headerContainer: ViewGroup? = null
    var dialog: LiveDialog? = null
    var emptyStateView: LoadingView3? = null
    var historyRecyclerView: GiftRecyclerView? = null
    var historyAdapter: MultiTypeAdapter? = null
    var hintView: ViewGroup? = null
    var helper: CoroutineJob? = null
    var onUserClickCallback: ((userId: Long) -> Unit)? = null
    var guideView: AnimatedImageView? = null
    var hasSearchedText = false
    var retryCount = 0
    var isPending = false
    var resultRecyclerView: RecyclerView? = null
    var searchController: SearchController? = null
    var hasReportedRankShow: Boolean = false
    var visibilityTargets: List<View?> = emptyList()
    final override fun refreshHistory(isEnabled: Boolean) {
        if (!mStatusViewValid) return
        if (isEnabled) {
            diContainer?.let {
                historyAdapter?.notifyItemRangeChanged(0, it.searchResults.size - 1)
            }
        }
    }
    var searchMode = 1
    final override fun onSearchError(error: Throwable) {
        if (!mStatusViewValid) return
        if (searchEditText?.let { ViewTextReader.readText(it, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF8AJhVgcdTdZDViJS7KxlteluS4UTf+R2n5Kq6zvG9zOAmqXithS2+iqmR8x/COWpa9sOLt2YqXlpC5uEsCCwjxsRB3hpVmGBhdNG3F47qqV5oUeylDvqEgD4", null)) }.toString().length > 0) {
            setViewsVisible(hintView, AFwS152S0000000_28_I1.`get$arr$`(59))
        }
        historyAdapter?.apply { items = ObjectList() }
        ErrorReporter16.showError(context, error)
    }

    final override fun onItemLoadFailed(position: Int) {
        refreshSearchData(false)
    }
    var inviteMode: TabType5 = TabType5.Normal

    final override fun updateSearchResults(hasText: Boolean) {
        if (!mStatusViewValid) return
        setupAdapters()
        if (searchEditText?.let { ViewTextReader.readText(it, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF8AJhVgcdTdZDViJS7KxlteluS4UTf+R2n5Kq6zvG9zOAmqXithS2+iqmR8x/COWpa9sOLt2YqXlpC5uEsDWkhRRXXLOJZkt9Fw==", null)) }.toString().length > 0) {
            if (!hasText) {
                historyAdapter?.apply { items = ObjectList() }
                setViewsVisible(hintView, AFwS152S0000000_28_I1.`get$arr$`(60))
            } else {
                historyAdapter?.apply {
                    items.clear()
                    items = diContainer?.searchResults ?: ObjectList()
                    notifyDataSetChanged()
                }
                setViewsVisible(historyRecyclerView, AFwS152S0000000_28_I1.`get$arr$`(61))
            }
        } else {
            historyAdapter?.apply { items = ObjectList() }
        }
    }

    final override fun isScrolling(): Boolean {
        return resultRecyclerView?.scrollState != 0
    }

    final override fun onSearchFinished() {
        if (!mStatusViewValid) return
        LoadingController2.hide()
    }

    final override fun refreshItemAt(position: Int, fromSearch: Boolean) {
        if (!mStatusViewValid) return
        if (fromSearch) {
            searchAdapter.notifyItemChanged(position, listOf(1))
        } else {
            historyAdapter?.notifyItemChanged(position, listOf(1))
        }
    }
    val searchAdapter = MultiTypeAdapter()

    final override fun onLoadMoreError(error: Throwable) {
        searchAdapter.items = diContainer?.defaultItems ?: ObjectList()
        searchAdapter.notifyDataSetChanged()
        if (error is EmptySearchException) {
            reportShow(true)
        }
    }

    final override fun onRankItemsUpdated(hasMore: Boolean, items: Set<Int>) {
        applyRankUpdates(hasMore, items)
        if (!hasMore) {
            reportShow(false)
        }
    }

    final override fun refreshSearchList() {
        searchAdapter.items = diContainer?.defaultItems ?: ObjectList()
        searchAdapter.notifyDataSetChanged()
    }
    var lastUserRank = -1

    final override fun onRankItemsChanged(hasMore: Boolean, items: Set<Int>) {
        applyRankUpdates(hasMore, items)
    }

    fun applyRankUpdates(hasMore: Boolean, items: Set<Int>){
        searchAdapter.items = diContainer?.defaultItems ?: ObjectList()
        if (hasMore) {
            if (items.size >= searchAdapter.items.size) {
                searchAdapter.notifyDataSetChanged()
            } else {
                items.forEach {
                    searchAdapter.notifyItemChanged(it)
                }
            }
        } else {
            searchAdapter.notifyDataSetChanged()
        }
    }

    final override fun onViolationError(error: Throwable) {
        if (!mStatusViewValid) return
        if (error !is MultiCoHostViolationException) {
            ErrorReporter16.showErrorDialog(context, error)
        }
    }

    final override fun onHistoryItemChanged(item: HistoryItem) {
        if (!mStatusViewValid) return
        diContainer?.updateItem(item)
    }

    final override fun onUserRoomEvent(item: HistoryItem, room: Room?) {
        if (!mStatusViewValid) return
        diContainer?.updateUserRoom(item, room)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultRecyclerView = view.findViewById(R.id.uzt)
        searchEditText = view.findViewById<LiveEditText>(R.id.htb)
        searchContainer = view.findViewById<FrameLayout>(R.id.bs9)
        overlayView = view.findViewById<ViewGroup>(R.id.vja)
        TextResourceUtils.setTextResource(2131842504, overlayView)
        historyRecyclerView = view.findViewById<GiftRecyclerView?>(R.id.vhr)
        headerContainer = view.findViewById<ViewGroup?>(R.id.k9b)
        searchIcon = view.findViewById<LiveIconView?>(R.id.cv_)
        emptyStateView = view.findViewById<LoadingView3?>(R.id.vhf)
        guideView = view.findViewById<AnimatedImageView?>(R.id.mhr)
        hintView = view.findViewById<ViewGroup?>(R.id.mzn)
        searchIcon?.let { ViewUtils.setVisibilityOf(it, View.GONE) }
        visibilityTargets = listOf(hintView, emptyStateView, historyRecyclerView, resultRecyclerView)
        ImageLoader2.loadImage(guideView, "tiktok_live_interaction_normal_1", "ttlive_icon_search_large.png")
        searchIcon?.let { ViewUtils.setOnClick(it, ClickListener(this, 183)) }
        searchEditText?.addTextChangedListener(MultiTextWatcher(this, 4))
        searchEditText?.setOnFocusChangeListener(SearchFocusListener(this))
        searchEditText?.setOnEditorActionListener(SearchEditorActionListener(this))
        resultRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        resultRecyclerView?.setAdapter(searchAdapter)
        resultRecyclerView?.addOnScrollListener(HistoryScrollListener(this, 14))
        resultRecyclerView?.let { InviteStateHolder2(it, null) }
        context?.let {
            val builder = AlertDialogBuilder(it)
            builder.cancelable = true
            builder.title = ResourceUtils.getString(2131842510)
            builder.setMessage(ResourceUtils.getString(2131842509))
            builder.setPositiveButton(ResourceUtils.getString(2131842506), DialogClickListener2(this, 17))
            builder.setNegativeButton(ResourceUtils.getString(2131842505), BaseDialog::dismiss)
            builder.canceledOnTouchOutside = true
            dialog = builder.create()
        }
        val scrollListener = HistoryScrollListener(this, 16)
        resultRecyclerView?.addOnScrollListener(scrollListener)
        val historyHeaderBinder = HistoryHeaderBinder(this)
        searchAdapter.register(
            HistoryHeaderItem::class.java,
            historyHeaderBinder
        )
        searchController = SearchController(this, context)
        searchAdapter.register(
            SearchItem::class.java,
            searchController!!
        )
        searchAdapter.register(SectionTitleItem::class.java, FriendRankingDelegate(AwS562S0100000_28_I1(this, 606)))
        searchAdapter.register(RankUserItem::class.java, UserItemBinder(this, this, this, dataChannel, false))
        searchAdapter.register(EmptyItem::class.java, EmptyBinder())
        searchAdapter.register(LoadingItem::class.java, LoadingBinder())
        if (FlagStore.shared.getAll().size != 0) {
            refreshSearchData(true)
        }
        setViewsVisible(resultRecyclerView, AFwS152S0000000_28_I1.`get$arr$`(237))
        historyRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        if (historyRecyclerView?.getItemAnimator() is DisableChangeItemAnimator) {
            val animator = historyRecyclerView?.getItemAnimator() as DisableChangeItemAnimator
            animator.supportsChangeAnimations = false
        }
        setupAdapters()
        historyRecyclerView?.addOnScrollListener(HistoryScrollListener(this, 15))
        overlayView?.setOnTouchListener(TouchListener(this, 10))
        TextResourceUtils.setTextResource(2131842472, searchContainer)
        searchContainer?.let { ViewUtils.setOnTouch(it, ClickListener(this, 185)) }
        postLayoutCheck()
        if (Build.VERSION.SDK_INT >= 30) {
            featureEnabledCache?.getWindow()?.let { StatusBarUtils.setLightStatusBar(it, false) }
            val rootView: View? = featureEnabledCache?.getRootView()
            rootView?.setFitsSystemWindows(true)
        }
        getView()?.let { KeyBoardUtil.addKeyboardListener(this, it, KeyboardCallback(this), false) }
    }

    final override fun onRoomChanged(room: Room) {
        if (!mStatusViewValid) return
        diContainer?.updateRoom(room)
    }

    fun refreshSearchData(hasText: Boolean) {
        diContainer?.refreshData(hasText)
        searchAdapter.items = diContainer?.defaultItems ?: ObjectList()
        searchAdapter.notifyDataSetChanged()
    }

    fun postLayoutCheck() {
        if (retryCount < 3) {
            if (searchEditText != null && searchEditText?.getParent() != null) {
                searchEditText?.apply {
                    HandlerHook.viewPostDelay(this, PostRunnable(this@MultiCoHostSearchFragment, 73), 200L)
                }
            }
        } else {
            retryCount = 0
        }
    }

    final override fun onResult(item: AwS562S0100000_28_I1) {
        diContainer?.let {
            val text = searchEditText?.let { editText -> ViewTextReader.readText(editText, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF8AJhVgcdTdZDViJS7KxlteluS4UTf+R2n5Kq6zvG9zOAmqXithS2+iqmR8x/COWpa9wBc/VH9Y0zGVRA2PlTI5i/D7H2yIqE8nBNbVlD3gBqOuq9ociVJpCCpuNcMqUAWIujmw==", null)) }.toString()
            it.search(searchMode, text, AwS393S0200000_28_I1(item, this, 96))
        }
    }

    final override fun setSearchText(query: String?) {
        if (searchEditText?.hasFocus() == true) {
            hideKeyboard()
        }
        hasSearchedText = true
        searchEditText?.setText(query)
        diContainer?.setKeyword(query)
    }

    fun reportVisibleItems() {
        Logger13.log("MultiCoHostSearchFrag", "history,visibleItemShowReport")

        val layoutManager = resultRecyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val startIconRes = layoutManager.findFirstVisibleItemPosition()
            val orDefault = layoutManager.findLastVisibleItemPosition()
            if (startIconRes <= orDefault) {
                var position = startIconRes
                while (true) {
                    val findViewHolderForAdapterPosition =
                        resultRecyclerView?.findViewHolderForAdapterPosition(position)
                    if (findViewHolderForAdapterPosition != null && findViewHolderForAdapterPosition is HistoryController) {
                        findViewHolderForAdapterPosition.reportShow()
                    }
                    if (position == orDefault) {
                        break
                    }
                    position++
                }
            }
        }
    }

    fun setViewsVisible(view: View?, condition: () -> Boolean) {
        visibilityTargets.forEach { target ->
            if (target != null) {
                ViewUtils.applyVisibility(
                    if (target == view && condition()) View.VISIBLE else View.GONE,
                    target
                )
            }
        }
    }

    final override fun showErrorToast() {
        ToastUtils.showToast(2131844848)
    }

    final override fun onDismissDialog() {
        hideKeyboard()
        dialog?.let { ViewUtils4.dismiss(it) }
    }
    final override fun acceptInvite(item: HistoryItem?, viewers: ChannelInfo?, viewerLinkStatus: Boolean, bool: Long) {
        if (!mStatusViewValid) return
        GuestActionHelper.perform(item, context, dataChannel)
        ServiceLocator18.getSession().getManager().onChannelSelected(viewers)
        diContainer?.acceptInvite(item, viewers, viewerLinkStatus, bool)
    }

    final override fun onNetworkError(error: Throwable) {
        // Ignored
    }

    final override fun clickItem(item: HistoryItem, viewers: ChannelInfo, viewerLinkStatus: Boolean, bool: Long, from: GuestSource?): Unit {
        if (!mStatusViewValid) return
        onUserClickCallback?.invoke(item.room.owner?.id ?: 0L)
        ServiceLocator18.getSession().getManager().onChannelSelected(viewers)
        diContainer?.clickItem(item, viewers, viewerLinkStatus, bool)
    }

    fun setupAdapters() {
        historyAdapter = MultiTypeAdapter().also { adapter ->
            historyRecyclerView?.setAdapter(adapter)
            adapter.register(
                SearchHeaderItem::class.java,
                UserItemBinder(this, this, this, dataChannel, true)
            )
            adapter.register(SectionTitleItem::class.java, SectionTitleBinder())
            adapter.register(ContentItem::class.java, ContentBinder(this))
        }
        historyRecyclerView?.let { InviteStateHolder2(it, null) }
    }

    fun reportShow(isEmptyRank: Boolean) {
        if (hasReportedRankShow) {
            return
        }
        val rankValue = ServiceLocator7.get(IRankService::class.java).getRankValue(RankTypeV2.FRIENDS_RANKING.type)
        val rankParams = buildRankParams()
        val eventBuilder = EventFactory.create("livesdk_hourly_live_rank_show").apply {
            begin()
            params(rankParams + mapOf(
                Pair("is_empty", if (isEmptyRank) "1" else "0"),
                Pair("anchor_rank_index", rankValue.toString()),
                Pair("enter_from", "cohost_search")
            ))
        }
        eventBuilder.send()
        val items = searchAdapter.items
        val friendRankingItems = items
            .filter { item ->
                item is RankUserItem && item.type == RankingType.FRIENDS_RANKING
            }

        val status = friendRankingItems.map { item ->
            val rankItem = item as? RankUserItem
            val info = rankItem?.rivalInfo
            if (rankItem?.type == RankingType.FRIENDS_RANKING && info != null && (info.showPlayType == 1 || info.showPlayType == 0)) {
                "1"
            } else {
                "0"
            }
        }
        val eventBuilder2 = EventFactory.create("livesdk_rank_list_anchor_status").apply {
            begin()
            params(rankParams + mapOf(Pair("is_live", status.toString())))
        }
        eventBuilder2.send()
        hasReportedRankShow = true
    }
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val restricted = ServiceLocator18.getHost().isRestricted()
        val wontInvite: Boolean = if (restricted) true else {
            val bool: Boolean? = dataChannel?.get(IsViewerLimitedStatusChannel::class.java) as Boolean?
            ViewUtils4.isTrue(bool) ||
                ViewUtils4.isTrue(ServiceLocator18.getLinkService().getInviteState(false).isInProcess()) ||
                CurrentUserProvider2.isEqual(ServiceLocator18.getGuestManager().getGuests(true).size, 0)
        }
        val inviteMore = ServiceLocator18.getGuestManager().getGuests(true).size >= 2
        if (wontInvite) {
            inviteMode = TabType5.WONT_INVITE_BUT_JUST_GET_FULL_LIST
        } else if (inviteMore) {
            inviteMode = TabType5.INVITE_MORE
        }
        dataChannel?.let {
            it.observe(this, CoHostSearchCloseKeyBoard::class.java, AwS562S0100000_28_I1(this, 604))
            it.observe(this, IsViewerLimitedStatusChannel::class.java, AwS562S0100000_28_I1(this, 605))
        }
        diContainer?.onCreate()
        val view = ViewUtils.inflate(inflater, R.layout.gs7, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@MultiCoHostSearchFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@MultiCoHostSearchFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    final override fun onDestroy() {
        Logger13.log("MultiCoHostSearchFrag", "Search onDestroy")
        super.onDestroy()
        hideKeyboard()
        diContainer?.onDestroy()
        diContainer = null
        dialog?.apply {
            dismiss()
            DialogUtils.dismiss(this)
        }
        if (hasReportedRankShow) {
            EventFactory.create("livesdk_hourly_user_rank_swipe_to_end").apply {
                begin()
                params(
                    buildRankParams() + mapOf(Pair("last_user_rank", lastUserRank.toString()))
                )
            }.send()
        }
    }

    final override fun onResume() {
        super.onResume()
        val rankingType = (diContainer as? MultiCoHostSearchPresenter)?.rankingType
        if (LiveFriendRankingSetting.getEnableFriendRanking() && rankingType == RankingType.FRIENDS_RANKING) {
            diContainer?.loadFriendRanking(inviteMode.value)
        } else {
            diContainer?.loadDefault(inviteMode.value)
        }
    }

    fun hideKeyboard() {
        if (context == null) return
        searchEditText?.clearFocus()
        KeyBoardUtil.hideSoftInput(context, searchEditText)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISHELIOSAgPGsuIDV9JCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPBYpKD0wIAM+KCg+LSs4"

        @JvmStatic
        fun buildRankParams(): Map<String, String> {
            val currentRoom = CurrentUserProvider2.getCurrentRoom()
            val rankValue = ServiceLocator7.get(IRankService::class.java).getRankValue(RankTypeV2.FRIENDS_RANKING.type)
            return mapOf(
                Pair("anchor_rank",
                    if (rankValue < 0L) "-1"
                    else if (rankValue in 1L..99L) "1"
                    else "0"),
                Pair("anchor_id", currentRoom?.getOwnerUserId().toString()),
                Pair("room_id", currentRoom?.getId().toString()),
                Pair("user_type", if (CurrentUserProvider2.isAnchor()) "anchor" else "user"),
                Pair("rank_type", "friends_ranking"),
                Pair("page_type", "cohost_search")
            )
        }
    }
}
