/*
 * Abstract fragment that shows the list of hosts who can be invited to a multi-host link. It ties
 * a RecyclerView and a MultiTypeAdapter to the presenter held in diContainer. onCreateView
 * inflates the layout, sets up the list, reads invite limits and channel state from dataChannel,
 * then initializes and starts the presenter, and each onResume asks for the list for the current
 * tab. Presenter callbacks become adapter notifications, and most of them return at once while
 * mStatusViewValid is false. Subclasses provide getName and setupList, which runs after the
 * adapter is attached and before the list is prepared.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import app.ui.ActivityBinder
import app.ui.AppContext
import app.ui.AttachListener2
import app.ui.AudiencePeriodTracker
import app.ui.ChannelInfo
import app.ui.ChannelKey2
import app.ui.ChannelState3
import app.ui.CustomFrameView
import app.ui.DisableChangeItemAnimator
import app.ui.Disposable3
import app.ui.ErrorReporter16
import app.ui.EventTracker11
import app.ui.FeatureFlags120
import app.ui.GiftRecyclerView
import app.ui.GuestActionHelper
import app.ui.GuestSource
import app.ui.HistoryActionListener
import app.ui.HistoryItem
import app.ui.HistoryViewListener
import app.ui.HostActivity
import app.ui.InviteItemAnimator
import app.ui.InviteScrollContract
import app.ui.InviteStateContract
import app.ui.InviteStateHolder2
import app.ui.LinkMicPage
import app.ui.LinkPanelUtils
import app.ui.ListType
import app.ui.ListUtils
import app.ui.LoadingController2
import app.ui.LoadingView5
import app.ui.Logger13
import app.ui.MultiHostInviteListHeaderView
import app.ui.MultiHostListListener
import app.ui.MultiTypeAdapter
import app.ui.Observable2
import app.ui.PageTracker
import app.ui.RefreshHandler
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.RoomDataKey
import app.ui.ScrollListener3
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.TabType
import app.ui.TabTypeResolver
import app.ui.ToastUtils
import app.ui.ViewInflater3
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import Y.DispatchConsumer
import app.callback.ViewPostRunnable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.BackEventCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostInviteListContract.AbsView
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.LivingNoticeManager
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostInviteListSectionOptSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS82S1000000_28_I1

import online.lihon.tiktok.R

/**
 * One instance receives scroll, history, invite-state, list and back-stack callbacks. The view
 * fields stay null until onCreateView assigns them, and may stay null if the layout lacks an id.
 */
abstract class BaseMultiHostInviteListFragment : AbsView(), InviteScrollContract, HistoryViewListener, HistoryActionListener, InviteStateContract, MultiHostListListener, FragmentManager.OnBackStackChangedListener {
    var headerView: MultiHostInviteListHeaderView? = null
    var inviteRecyclerView: GiftRecyclerView? = null
    var emptyView: View? = null
    var loadingView: LoadingView5? = null
    var refreshLayout: CustomFrameView? = null
    var  hintGuideView : StyledTextView? = null
    var hintIconView : LiveIconView? = null
    /**
     * Reset to false on every onCreateView.
     */
    var pendingRefresh = false
    /**
     * Starts as Normal and is replaced in onCreateView by the value resolved from dataChannel. Its
     * value goes with every list request.
     */
    var tabType: TabType = TabType.Normal
    /**
     * Created once with the fragment and attached to the recycler view in each onCreateView, so it
     * can outlive one view.
     */
    val adapter = MultiTypeAdapter()

    var inviteStateHolder: InviteStateHolder2? = null
    var rootView: View? = null
    /**
     * Held weakly, so this fragment does not keep the page reachable. The page is told
     * onInviteListCreated at the end of onCreateView if it still exists.
     */
    var linkMicPageRef: WeakReference<LinkMicPage>? = null
    /**
     * Set by onInviteSent when a source is given, read by onInviteFailed to report a result, and
     * cleared in onDestroy.
     */
    var guestSource: GuestSource? = null

    /**
     * Passes the cached stub view, the stub id and the show flag to LinkPanelUtils.inflateStub. A
     * non-null result is cached for later calls. A null result leaves the cache unchanged and
     * returns null.
     */
    fun ensureHintStub(show: Boolean): View? {
        val hintStubView = LinkPanelUtils.inflateStub(this.hintStubView, null,
            AwS531S0100000_28_I1(this, 239), R.id.ph1, show)
        return if (hintStubView != null) {
            this@BaseMultiHostInviteListFragment.hintStubView = hintStubView
            hintStubView
        } else {
            null
        }
    }

    var hintStubView: View? = null

    /**
     * Same caching pattern as ensureHintStub, but for the empty-state stub.
     */
    fun ensureStubView(show: Boolean): View? {
        val emptyStubView: View? = LinkPanelUtils.inflateStub(this.emptyStubView, null,
            AwS531S0100000_28_I1(this, 238), R.id.mzn, show)
        return if (emptyStubView != null) {
            this.emptyStubView = emptyStubView
            emptyStubView
        } else {
            null
        }
    }

    var emptyStubView: View? = null

    /**
     * Any scroll state other than 0 counts as busy. A null recycler view also counts as busy,
     * because null == 0 is false.
     */
    final override fun isRecyclerBusy(): Boolean {
        return !(inviteRecyclerView?.scrollState == 0)
    }

    final override fun onInviteCreated(
        historyItem: HistoryItem?,
        callRequest: ChannelInfo,
        autoInvite: Boolean,
        inviteTime: Long
    ) {
        // Every guarded callback returns here while mStatusViewValid is false, so late callbacks
        // touch neither views nor the presenter.
        mStatusViewValid.let {
            if (!it) return
        }

        // The click is tracked before the invite is created, and it is tracked even when
        // diContainer is null.
        GuestActionHelper.trackInviteVideoButtonClicked(historyItem, this.context, dataChannel)
        this.diContainer?.createInvite(historyItem, callRequest, autoInvite, inviteTime)
    }

    /**
     * Full rebind followed by a new hint check. Unlike the other refresh callbacks, it has no
     * mStatusViewValid guard.
     */
    final override fun refreshList() {
        adapter.notifyDataSetChanged()
        updateHintVisibility()
    }

    final override fun onInviteSent(
        historyItem: HistoryItem,
        callRequest: ChannelInfo,
        autoInvite: Boolean,
        inviteTime: Long,
        source: GuestSource?
    ) {
        mStatusViewValid.let {
            if (!it) return
        }

        // The owner callback gets the room owner's id, or 0L when the room has no owner, before
        // the invite is handed to the presenter.
        ownerCallback?.invoke(historyItem.room.owner?.id ?: 0L)
        this.diContainer?.sendInvite(historyItem, callRequest, autoInvite, inviteTime)

        // Only invites with a source are recorded. The source replaces any earlier guestSource, so
        // failures are reported to the latest source. Room ids are not removed, so after invites
        // to rooms 11 and 12 a failure for either one still reports.
        if (source != null) {
            guestSource = source
            invitedUserIds.add(historyItem.room.id)
        }
    }

    final override fun onInviteFailed(error: Throwable?, room: Room) {
        mStatusViewValid.let {
            if (!it) return
        }

        // MultiCoHostViolationException is not sent to ErrorReporter16. Every other error is sent,
        // null included.
        if (error !is MultiCoHostViolationException) {
            ErrorReporter16.report(context, error)
        }

        // Only rooms recorded by onInviteSent lead to a result on guestSource, and nothing happens
        // if guestSource has already been cleared.
        if (invitedUserIds.contains(room.id)) {
            guestSource?.onResult(-1005, "invite blocked by server")
        }
    }

    final override fun onInviteError(error: Throwable?) {
    }

    /**
     * Not guarded by mStatusViewValid, so inserts are forwarded to the adapter in any state.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    final override fun refreshLastItem() {
        mStatusViewValid.let {
            if (!it) return
        }
        // refreshIndex comes from the presenter. The REFRESH_BUTTON_VIEW payload is the same one
        // refreshItem uses, which marks a partial rebind.
        this.diContainer?.let {
            val refreshIndex = it.refreshIndex
            adapter.notifyItemChanged(refreshIndex, ListUtils.asList(REFRESH_BUTTON_VIEW))
        }
    }

    final override fun refreshAllButtons() {
        mStatusViewValid.let {
            if (!it) return
        }
        this.diContainer?.let {
            val itemCount = it.itemList.size
            Logger13.i(
                "BaseMultiHostInviteListFragment",
                "updateAllBtnState, itemCount=$itemCount"
            )
            // An empty list sends nothing. With 5 items, positions 0 to 4 are notified as changed.
            if (itemCount > 0) {
                adapter.notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    final override fun refreshItem(position: Int) {
        mStatusViewValid.let {
            if (!it) return
        }

        adapter.notifyItemChanged(position, ListUtils.asList(REFRESH_BUTTON_VIEW))
    }

    final override fun showEmptyToast() {
        ToastUtils.show(2131844848)
    }

    /**
     * Invoked from onInviteSent with the invited room's owner id.
     */
    var ownerCallback: Function1<Long/*ownerId*/, kotlin.Unit>? = null
    final override fun onRoomUpdated(room: Room?) {
        mStatusViewValid.let {
            if (!it) return
        }

        this.diContainer?.updateRoom(room)
    }

    final override fun onInviteRoomBound(historyItem: HistoryItem?, room: Room?) {
        mStatusViewValid.let {
            if (!it) return
        }

        this.diContainer?.bindRoom(historyItem, room)
    }

    var dataChannel: DataChannel? = null
    var inviteDisposable: Disposable3? = null

    /**
     * Disposing the pending timer first restarts the one-second delay on each call. Calls at 0 ms
     * and 400 ms produce one dispatch at about 1400 ms.
     */
    final override fun scheduleDelayedRefresh() {
        inviteDisposable?.dispose()
        inviteDisposable =
            Observable2.timer(1L, TimeUnit.SECONDS).compose(
                ResponseMapper()
            ).subscribe(DispatchConsumer(this, 8)) as Disposable3
    }


    final override fun onInviteItemUpdated(item: HistoryItem?) {
        mStatusViewValid.let {
            if (!it) return
        }

        this.diContainer?.updateItem(item)
    }

    /**
     * For each list type, a ready list is appended and only the new range is announced. Otherwise
     * the presenter switches to that list and the adapter is refreshed.
     */
    final override fun onListTypeChanged(listType: ListType) {
        mStatusViewValid.let {
            if (!it) return
        }

        this.diContainer?.let {
            if (listType == ListType.FRIEND_LIST_TYPE) {
                if (it.friendReady) {
                    it.appendList(listType)
                    // The start value must already point past the appended block. For example,
                    // friendStart 30 and friendCount 10 announce 10 items inserted at position 20.
                    adapter.notifyItemRangeInserted(
                        it.friendStart - it.friendCount,
                        it.friendCount
                    )
                } else {
                    it.switchList(listType)
                    // Only the friend-list switch jumps back to the top and posts follow-up work
                    // on the recycler view. The other types just rebind the whole adapter.
                    inviteRecyclerView?.scrollToPosition(0)
                    inviteRecyclerView?.let { recyclerView ->
                        HandlerHook.viewPost(recyclerView, ViewPostRunnable(this, 71))
                    }
                }
            } else if (listType == ListType.MAY_KNOW_LIST_TYPE) {
                if (it.mayKnowReady) {
                    it.appendList(listType)
                    adapter.notifyItemRangeInserted(
                        it.mayKnowStart - it.mayKnowCount,
                        it.mayKnowCount
                    )
                } else {
                    it.switchList(listType)
                    adapter.notifyDataSetChanged()
                }
            } else {
                if (it.otherReady) {
                    it.appendList(listType)
                    adapter.notifyItemRangeInserted(
                        it.otherStart - it.otherCount,
                        it.otherCount
                    )
                } else {
                    it.switchList(listType)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        // Item change payload that refreshes the action button
        val REFRESH_BUTTON_VIEW = arrayOf(1)

        /**
         * Returns true only when the link is open, the cohost-in-mg setting is off, liveMode is
         * not 0 and multi-guest is off. Every other combination returns false.
         */
        @JvmStatic
        fun shouldShowMultiHint(): Boolean {
           return  if(!ServiceLocator7.getService(IInteractService::class.java).isLinkOpen) {
               false
           } else if (ServiceLocator18.linkSettings().isCohostInMgEnabled()) {
                // 正在cohost隔离实验中不做多嘉宾引导
                Logger13.d("BaseMultiHostInviteListFragment", "isShowMultiHint; enableCohostInMg=true")
                false
            } else {
                if (AppContext.get().liveMode != 0) {
                    if (!ServiceLocator18.linkSettings().isMultiGuestOn()) {
                        return true
                    }
                }
                false
            }

        }
    }

    /**
     * The loading controller is hidden only while the status flag is valid.
     */
    final override fun onPanelDismissed() {
        mStatusViewValid.let {
            if (!it) return
        }
        LoadingController2.hide()
    }

    final override fun onSheetShown() {
        this.sheetFragment?.sheetEvent?.setState(1)
    }

    /**
     * Holds room ids, taken from historyItem.room.id, and is never cleared by the code here.
     */
    val invitedUserIds = mutableListOf<Long>()
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resolved before anything else, so dataChannel must be assigned before the view is
        // created. Otherwise the resolver receives null.
        tabType = TabTypeResolver.resolve(dataChannel)
        rootView = ViewInflater3.inflate(
            inflater,
            if (container != null) {
                val context = container.getContext()
                context
            } else {
                null
            },
            R.layout.gr7,
            container
        )

        // With changeAvatarApi set and an activity present, the background is replaced and the top
        // padding becomes 8 dp converted to pixels.
        if (changeAvatarApi) {
            val activity = activity
            if (activity != null) {
                rootView?.background = activity.getDrawable(R.drawable.dzk)
                rootView?.setPadding(
                    rootView?.left ?: 0,
                    ResourceUtils.dp2px(8f).toInt(),
                    rootView?.right ?: 0,
                    rootView?.bottom ?: 0,
                )
            }
        }
        headerView = rootView?.findViewById(R.id.lme)
        inviteRecyclerView = rootView?.findViewById(R.id.lmf)
        emptyView = rootView?.findViewById(R.id.lmc)
        refreshLayout = rootView?.findViewById(R.id.lmd)
        hintGuideView = rootView?.findViewById(R.id.tv_multi_guest_hint_guide)
        hintIconView = rootView?.findViewById(R.id.mc8)
        loadingView = rootView?.findViewById(R.id.lmb)

        // This manager is replaced further down by LivingNoticeManager. When context is null, that
        // later assignment leaves the list with no layout manager.
        inviteRecyclerView?.layoutManager = LinearLayoutManager(getContext())
        // Change animations are turned off here and again after prepare. InviteItemAnimator
        // replaces the animator later, so these settings only affect the animator in place until
        // then.
        inviteRecyclerView?.itemAnimator.let {
            if (it is DisableChangeItemAnimator) {
                (inviteRecyclerView?.itemAnimator as? DisableChangeItemAnimator)?.changeAnimationsEnabled = false
            }
        }
        inviteRecyclerView?.adapter = adapter

        // Subclass hook, called after the adapter is attached and before prepare and the
        // presenter's list init.
        setupList()

        inviteRecyclerView?.prepare()
        if(this.inviteRecyclerView?.itemAnimator is DisableChangeItemAnimator) {
            (this.inviteRecyclerView?.itemAnimator as? DisableChangeItemAnimator)?.changeAnimationsEnabled = false
        }
        val currentWindow = this.sheetFragment?.activity?.window
        if(this.inviteRecyclerView != null) {
            // Scroll listener fed with a monitored period and the sheet's window. The window is
            // null when sheetFragment or its activity is absent.
            val currentPeriod = AudiencePeriodTracker.instance.monitor("panel_broadcast_link_slide")
            this.inviteRecyclerView?.addOnScrollListener(ScrollListener3(currentPeriod , currentWindow))
        }
        // Entries 0, 1 and 2 of the limits list are read as Number and stored as Long. A null or
        // non-Number entry makes the cast throw.
        val popList = LinkPanelUtils.getInviteLimits(dataChannel)
        editExitApi = (ListProtector.get(popList, 0) as Number).toLong()
        avatarView = (ListProtector.get(popList, 1) as Number).toLong()
        editPreviewApi = (ListProtector.get(popList, 2) as Number).toLong()

        // The previous state is read before it is overwritten. If it is missing or disabled, the
        // current link is reset, and aiLivePhotoApi records whether it was enabled.
        val state = dataChannel?.get(ChannelKey2::class.java) as ChannelState3?
        val stateEnabled = state != null && state.enabled
        if (!stateEnabled) {
            ServiceLocator18.linkManager().current().reset()
        }
        aiLivePhotoApi = stateEnabled

        // A fresh disabled state is stored, so the next view creation sees it as disabled unless
        // something enables it again.
        dataChannel?.put(ChannelKey2::class.java, ChannelState3(false, 0L, false))
        // The observer is tied to this fragment as lifecycle owner.
        dataChannel?.observe(this, IsViewerLimitedStatusChannel::class.java, AwS562S0100000_28_I1(this, 196))
        this.inviteRecyclerView?.itemAnimator = InviteItemAnimator()
        this.inviteRecyclerView?.layoutManager = context?.let { context -> LivingNoticeManager(context) }
        val recyclerView = inviteRecyclerView
        val name = getName()
        // The child-attach listener is added only when the flag is on, the recycler view exists
        // and the event key is present. It is tagged with the subclass's getName.
        if (FeatureFlags120.enabled && recyclerView != null &&
            FeatureFlags120.eventMap["event_cohost_show_invitation_list"] != null
        ) {
            recyclerView.addOnChildAttachStateChangeListener(
                AttachListener2(recyclerView, AwS82S1000000_28_I1(name, 5))
            )
        }
        // The show time is stamped just before the list is initialized.
        EventTracker11.showTime = System.currentTimeMillis()
        // The mic-room service decides which presenter list to build.
        when (ServiceLocator7.getService(IMicRoomService::class.java).isMicRoomEnabled) {
            true -> diContainer?.initMicRoomList()
            else -> this.diContainer?.initList()
        }
        emptyView?.let {
            ViewUtils.setVisibility(0, it)
        }
        pendingRefresh = false
        // Pull-to-refresh goes through RefreshHandler, which wraps this fragment.
        this.refreshLayout?.setOnRefreshListener(RefreshHandler(this))
        // The presenter's onCreate runs after its list is initialized and the refresh listener is
        // set.
        this@BaseMultiHostInviteListFragment.diContainer?.onCreate()
        linkMicPageRef?.get()?.onInviteListCreated()
        // With changeAvatarApi set, the loading view is forced to GONE, the animator receives both
        // the old and the new visibility, and the header is hidden.
        if (changeAvatarApi) {
            val ds = loadingView
            if (ds != null) {
                val visible = ds.visibility
                ds.visibility = 8
                VisibilityAnimator.onVisibilityChanged(visible, 8, ds)
            }
            LinkPanelUtils.setVisible(headerView, false)
        }
        // Any failure while setting the view-tree owners or binding the activity is swallowed, so
        // the root view is still returned.
        runCatching {
            rootView?.let {rootView ->
                rootView.setViewTreeLifecycleOwner(viewLifecycleOwner)
                rootView.setViewTreeViewModelStoreOwner(this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return rootView
    }


    final override fun onResume() {
        super.onResume()
        // Each resume re-requests the list for the tab, passing the section-optimization setting.
        this.diContainer?.requestList(tabType.value, LiveCoHostInviteListSectionOptSettings.isEnable)
        PageTracker.track(null)
        val data = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
        if (data != null && data.ageRestricted?.ageInterval == 4) {
            ToastUtils.show(2131845389)
        }
    }

    /**
     * When the hint should show, the stub is inflated and made visible, and its text and icon are
     * filled. Otherwise whatever ensureHintStub(false) returns is hidden.
     */
    fun updateHintVisibility() {
            if (shouldShowMultiHint()) {
                val hintView = ensureHintStub(true)

                hintView?.let {
                    ViewUtils.setVisibility(0, it)
                    val hintTextView = it.findViewById<StyledTextView?>(R.id.tv_multi_guest_hint_guide)
                    hintTextView?.let { hintTextView -> 
                        ViewUtils.setTextViewVisibility(hintTextView, 0)
                        hintTextView.setText(getString(2131845000))
                    }
                    // The view found in onCreateView is replaced by the one inside the stub, which
                    // may be null.
                    hintGuideView = hintTextView
                    val hintIconTextView = it.findViewById<LiveIconView?>(R.id.mc8)
                    hintIconView = if(hintIconTextView == null) {
                        null
                    } else {
                        ViewUtils.setIconVisibility(hintIconTextView, 0)
                        hintIconTextView
                    }
                } 
            } else {
                ensureHintStub(false)?.let {  ViewUtils.setVisibility(8, it) }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the source means later invite failures report to nothing.
        guestSource = null
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    /**
     * Re-requests the list only when items exist, this fragment is on top and the history-list
     * setting is off. Unlike onResume, it passes false for the section flag.
     */
    final override fun onBackStackChanged() {
        this.diContainer?.let {
            if (!it.itemList.isNullOrEmpty()) {
                if (TaskScheduler2.getTopFragment() == this) {
                    if (!CoHostShowHistoryListSetting.isEnable) {
                        this.diContainer?.requestList(tabType.value, false)
                    }
                }
            }
        }
    }

    /**
     * The predictive-back callbacks are empty, so only onBackStackChanged reacts to back-stack
     * changes.
     */
    final override fun onBackStackChangeStarted(
        fragment: Fragment,
        pop: Boolean
    ) {
    }
    final override fun onBackStackChangeProgressed(
        backEvent: BackEventCompat
    ) {
    }

    final override fun onBackStackChangeCancelled() {
    }

    final override fun onBackStackChangeCommitted(
        fragment: Fragment,
        pop: Boolean
    ) {
    }

    /**
     * Used as the tag given to the child-attach listener in onCreateView.
     */
    abstract fun getName(): String

    /**
     * Called once per onCreateView, after the adapter is set on the recycler view.
     */
    abstract fun setupList()
}
