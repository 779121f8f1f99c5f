/*
 * Shows the co-host history list in a draggable panel. Rows of several item types are rendered
 * through a TypedItemAdapter whose binders are registered in onViewCreated. The presenter loads
 * the data: refresh runs once when the view is created and again whenever the user scrolls down to
 * the end. Results come back through onItemsInserted, onLoadFinished and onLoadFailed, which
 * replace the adapter's list and toggle stateView and errorView. Row actions arrive through the
 * listener interfaces this fragment implements and are forwarded to the presenter, the channel
 * manager and onUserSelected. Most callbacks return early when mStatusViewValid is false, so
 * results that arrive without a valid view are dropped.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ChannelInfo
import app.ui.CoHostHistoryDateBinder
import app.ui.CoHostHistoryDetailBinder
import app.ui.CoHostHistoryNoMoreBinder
import app.ui.CoHostHistoryUserBinder
import app.ui.CohostHistoryListener
import app.ui.EndItem
import app.ui.ErrorReporter
import app.ui.GiftRecyclerView
import app.ui.GuestActionHelper
import app.ui.GuestSource
import app.ui.GuestViewType
import app.ui.HistoryActionListener
import app.ui.HistoryAuthListener
import app.ui.HistoryDividerItem
import app.ui.HistoryItemType
import app.ui.HistoryListHelper
import app.ui.HistoryPageConfig
import app.ui.HistoryTitleItem
import app.ui.HistoryViewListener
import app.ui.InteractItem
import app.ui.InviteViewHolder
import app.ui.ListItemAnimator
import app.ui.LoadingController
import app.ui.PanelConfig
import app.ui.PlaceholderViewHolder
import app.ui.ResourceUtils
import app.ui.RivalsListState
import app.ui.ServiceLocator
import app.ui.ToastUtils
import app.ui.TypedItemAdapter
import app.ui.ViewHelper
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.LivingNoticeManager
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class MultiCoHostHistoryFragment : MultiCoHostHistoryContract.AbsView(), HistoryAuthListener, HistoryViewListener,
    HistoryActionListener, CohostHistoryListener {

    /**
     * Receives the selected guest's room owner id, or 0 when the room has no owner.
     */
    @JvmField
    var onUserSelected: ((Long) -> Unit)? = null

    /**
     * Read in onCreateView for the viewer-limited subscription and in onViewCreated for
     * CoHostHistoryUserBinder, so it must be assigned before the view is created. When it is null,
     * the subscription is skipped and the binder receives null.
     */
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Kept for the fragment's lifetime and handed to CoHostHistoryDetailBinder, so the views that
     * binder recycles share one pool.
     */
    @JvmField
    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Its items list is replaced wholesale in onItemsInserted. An empty list is what makes
     * errorView appear after loading ends.
     */
    @JvmField
    val adapter = TypedItemAdapter()

    @JvmField
    var loadingView: View? = null

    /**
     * Shown when the first refresh starts and hidden when loading finishes or fails.
     */
    @JvmField
    var stateView: View? = null

    /**
     * Shown only when loading ends with no items at all.
     */
    @JvmField
    var errorView: View? = null

    @JvmField
    var historyList: GiftRecyclerView? = null

    /**
     * The panel can be dragged but is not closed by a tap outside it.
     */
    override fun buildPanelConfig(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(ResourceUtils.getString(R.string.livesdk_filter_criteria_text_3))
            showHeader = true
            height = (ResourceUtils.dpToPx(ResourceUtils.getScreenWidth()) * 0.7).toInt()
            iconRes = R.drawable.dzp
            dismissOnOutside = false
            draggable = true
        }
    }

    /**
     * Returns this fragment as the panel content.
     */
    override fun getFragment(): MultiCoHostHistoryFragment {
        return this
    }

    /**
     * MultiCoHostViolationException is not passed to ErrorReporter; every other error is.
     */
    override fun showError(e: Throwable) {
        if (!mStatusViewValid) {
            return
        }
        if (e !is MultiCoHostViolationException) {
            ErrorReporter.report(context, e)
        }
    }

    override fun hideLoading() {
        if (!mStatusViewValid) {
            return
        }
        LoadingController.hide()
    }

    /**
     * The payload is passed through unchanged, so the binder can do a partial rebind instead of a
     * full one.
     */
    override fun refreshItem(position: Int, payload: Any?) {
        if (!mStatusViewValid) {
            return
        }
        adapter.notifyItemChanged(position, payload)
    }

    override fun onDataError(it: Throwable) {
    }

    /**
     * Matches onLoadFinished. A failed later page keeps the rows already shown, and errorView
     * appears only when nothing has loaded.
     */
    override fun onLoadFailed() {
        if (!mStatusViewValid) {
            return
        }
        ViewHelper.hide(stateView)
        if (adapter.items.size == 0) {
            ViewHelper.show(errorView)
        }
    }

    override fun onItemClick(user: InteractItem) {
        if (!mStatusViewValid) {
            return
        }
        presenter?.onUserSelected(user)
    }

    override fun onGuestSelected(
        user: InteractItem,
        channelInfo: ChannelInfo?,
        targetEnterMethod: Boolean,
        guestLinkModeAndScene: Long,
        source: GuestSource
    ) {
        if (!mStatusViewValid) {
            return
        }
        // The callback runs before the channel is selected and before the presenter is told.
        onUserSelected?.invoke(user.room.owner?.id ?: 0L)
        ServiceLocator.getInstance().getChannelManager().selectChannel(channelInfo)
        presenter?.onGuestSelected(
            user,
            channelInfo,
            targetEnterMethod,
            guestLinkModeAndScene
        )
    }

    override fun onLoadFinished() {
        if (!mStatusViewValid) {
            return
        }
        ViewHelper.hide(stateView)
        if (adapter.items.size == 0) {
            ViewHelper.show(errorView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subscribes with this fragment as owner before the layout is inflated, so the
        // subscription exists before any rows bind. Every change to the viewer-limited status
        // rebinds all rows.
        dataChannel?.u53(this, IsViewerLimitedStatusChannel::class.java) {
            adapter.notifyDataSetChanged()
        }
        val contentView = ViewUtils.inflate(inflater, R.layout.gs4, container, false)
        // Any exception from the view-tree owner setup or ActivityBinder.bind is swallowed, and
        // the inflated view is still returned.
        runCatching {
            contentView?.also {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return contentView
    }

    /**
     * Clearing the presenter turns every later presenter?. call into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.uvj)
        ViewUtils.bindClickListener(HistoryPageConfig.clickConfig, view)
        historyList = view.findViewById(R.id.k98)
        // The layout manager is set only when a context is available.
        historyList?.layoutManager = context?.run {
            LivingNoticeManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        historyList?.itemAnimator = ListItemAnimator().apply {
            // With change animations off, the changed-range notifications from refreshItem and
            // onItemsInserted rebind rows in place without a crossfade.
            supportsChangeAnimations = false
        }
        historyList?.adapter = adapter
        historyList?.prepare()
        historyList?.let {
            HistoryListHelper(it, null)
        }

        stateView = view.findViewById(R.id.k8y)
        errorView = view.findViewById(R.id.k8p)

        // register binders.
        adapter.register(HistoryTitleItem::class.java, CoHostHistoryDateBinder())
        adapter.register(HistoryItemType::class.java, InviteViewHolder())
        adapter.register(EndItem::class.java, CoHostHistoryNoMoreBinder())
        adapter.register(GuestViewType::class.java, CoHostHistoryUserBinder(this, this, this, dataChannel))
        adapter.register(HistoryDividerItem::class.java, PlaceholderViewHolder())
        adapter.register(
            RivalsListState::class.java,
            CoHostHistoryDetailBinder(recycledViewPool)
        )

        // The binders are registered first, so the items delivered by the first refresh have a
        // binder for each type. stateView then stays visible until onLoadFinished or onLoadFailed
        // hides it.
        presenter?.onCreate()
        ViewHelper.show(stateView)
        presenter?.refresh()

        // Only downward scrolls (dy > 0) count, so upward scrolls and layout passes with dy 0
        // never request more.
        historyList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Requests more history once the list is scrolled to its end.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter?.refresh()
                }
            }
        })
    }

    override fun onRoomInfo(room: Room?) {
        if (!mStatusViewValid) {
            return
        }
        presenter?.onRoomSelected(room)
    }

    override fun onRoomSelected(user: InteractItem, room: Room) {
        if (!mStatusViewValid) {
            return
        }
        presenter?.onRoomDismissed(room)
    }

    override fun onApplyGuest(
        user: InteractItem,
        channelInfo: ChannelInfo?,
        targetEnterMethod: Boolean,
        guestLinkModeAndScene: Long
    ) {
        if (!mStatusViewValid) {
            return
        }
        GuestActionHelper.handle(user, context, dataChannel)
        ServiceLocator.getInstance().getChannelManager().selectChannel(channelInfo)
        presenter?.loadHistory(
                user,
                channelInfo,
                targetEnterMethod,
                guestLinkModeAndScene
            )
    }

    /**
     * Replaces the list, then notifies from startPos. The first min(oldCount, newCount) rows are
     * marked changed and the rest are inserted or removed. Example: startPos 4, old 3, new 5 marks
     * rows 4 to 6 changed and inserts 2 rows at 7. Old 5, new 3 marks rows 4 to 6 changed and
     * removes 2 rows at 7. Equal counts remove a range of 0.
     */
    override fun onItemsInserted(startPos: Int, oldCount: Int, newCount: Int, items: MutableList<Any>) {
        if (!mStatusViewValid) {
            return
        }
        adapter.items = items

        val minCount = oldCount.coerceAtMost(newCount)
        if (minCount > 0) {
            adapter.notifyItemRangeChanged(startPos, minCount)
        }
        if (newCount > oldCount) {
            adapter.notifyItemRangeInserted(startPos + minCount, newCount - minCount)
        } else {
            adapter.notifyItemRangeRemoved(startPos + minCount, oldCount - minCount)
        }
    }

    /**
     * Unlike most callbacks here, this does not check mStatusViewValid before showing the toast.
     */
    override fun showToast() {
        ToastUtils.show(R.string.pm_usr_pre_link_unable_to_invite)
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgHELIOSPGsuIDV9JCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPA0lOjs8OjwKOy40JSAiPQ=="
    }
}
