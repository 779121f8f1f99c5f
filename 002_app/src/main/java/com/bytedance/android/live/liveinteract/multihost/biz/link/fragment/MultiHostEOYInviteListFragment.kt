/*
 * Shows a panel listing users who can be invited, under an EOYBanner, on top of
 * BaseMultiHostInviteListFragment. createInitialPanelConfig supplies a first config with an empty
 * banner. When data arrives, showUserList builds a new PanelConfig from diContainer's banner and
 * list, passes it to featureEnabledCache.updatePanelConfig, and then fills or empties the adapter.
 * onViewCreated creates an InviteStateHolder and publishes it as EventTracker.stateHolder.
 * onDestroy clears the holder's maps and unpublishes it.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import app.ui.ErrorReporter
import app.ui.EventTracker
import app.ui.HeaderBinder
import app.ui.HeaderItem
import app.ui.InviteStateHolder
import app.ui.InviteUserItem
import app.ui.Logger
import app.ui.ObjectList
import app.ui.PanelConfig
import app.ui.ResourceUtils
import app.ui.UserBinder
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bytedance.android.livesdk.chatroom.model.interact.EOYBanner
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

class MultiHostEOYInviteListFragment : BaseMultiHostInviteListFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGHELIOSsuIDV9JCwiImE1OiQrJCo9PGsBPCMnIQ0jOjsWBxwFJzk6PCAAIDwnDjctLiI2JjE="
    }

    override fun getName(): String = "INVITE_MULTI_CO_HOST_EOY_RANK_LIST_FRAGMENT"

    @JvmField
    var isRefine = false

    override fun createInitialPanelConfig(): PanelConfig {
        return PanelConfig().apply {
            // The first panel is 55% of screen height; on a 2000 px screen that is 1100 px.
            // showUserList may later replace it with 65%.
            heightPx = (ResourceUtils.getScreenHeight(ResourceUtils.getContext()) * 0.55).toInt()
            draggable = false
            // The label is required here: inside apply, a bare isRefine resolves to PanelConfig's
            // own property, so the line would assign that property to itself.
            isRefine = this@MultiHostEOYInviteListFragment.isRefine
            // The handler is read from featureEnabledCache on each click, not when the config is
            // built, so a handler set later is still reached. A null handler makes the click do
            // nothing.
            onPrimaryClick = { operator, closeAfter ->
                featureEnabledCache.onPrimaryClick?.invoke(operator, closeAfter)
            }
            onSecondaryClick = { operator, closeAfter ->
                featureEnabledCache.onSecondaryClick?.invoke(operator, closeAfter)
            }
            // An empty placeholder banner; showUserList swaps in the real one from diContainer.
            banner = EOYBanner()
            showHeader = false
        }
    }

    override fun showUserList(
        isUpdate: Boolean,
        isPartialRefresh: Boolean,
        ignoreInvitedUidList: Set<Int>
    ) {
        // Logs before the validity check, so calls that are dropped below still leave a trace.
        Logger.i(
            "MultiHostEOYInviteListFragment",
            "onFetchUserListDataSuccess, listItems = ${diContainer?.listItems} " +
                    "eoyBanner = ${diContainer?.eoyBanner}, statusViewValid = $mStatusViewValid"
        )
        // With an invalid status view nothing is touched, not even the panel config.
        if (!mStatusViewValid) {
            return
        }
        emptyView?.isVisible = false
        rootView?.setBackgroundResource(R.drawable.ds9)
        refreshLayout?.setBackgroundResource(R.drawable.dsa)
        // A null diContainer, banner or streakInfo counts as having no milestones. On a 2000 px
        // screen, milestones give 0.55 × 2000 = 1100 px; no milestones give 0.65 × 2000 = 1300 px.
        val hasMileStoneTask = !diContainer?.eoyBanner?.streakInfo?.mileStones.isNullOrEmpty()
        val heightRatio = if (hasMileStoneTask) 0.55f else 0.65f
        val config = PanelConfig().apply {
            heightPx = (ResourceUtils.getScreenHeight(ResourceUtils.getContext()) * heightRatio).toInt()
            draggable = false
            isRefine = this@MultiHostEOYInviteListFragment.isRefine
            // This banner can be null when diContainer is null. showHeader is not set here, unlike
            // in the initial config.
            banner = diContainer?.eoyBanner
            onPrimaryClick = { operator, closeAfter ->
                featureEnabledCache.onPrimaryClick?.invoke(operator, closeAfter)
            }
            onSecondaryClick = { operator, closeAfter ->
                featureEnabledCache.onSecondaryClick?.invoke(operator, closeAfter)
            }
        }
        featureEnabledCache.updatePanelConfig(config)

        // When isUpdate is false, the adapter is emptied and the placeholder from
        // ensureStubView(true) is shown instead of the list.
        if (isUpdate) {
            refreshLayout?.isVisible = true
            inviteRecyclerView?.isVisible = true
            ensureStubView(false)?.isVisible = false
            adapter.items = diContainer?.listItems ?: ObjectList()
            // Per-item invited, invitee and report states are reset, so states recorded for the
            // old list do not carry over to the new items.
            stateHolder?.run {
                itemInvitedStates.clear()
                itemInviteeStates.clear()
                itemShowReported.clear()
            }
            if (isPartialRefresh) {
                // Passing the items as payload asks binders for a partial rebind of every row
                // instead of a full data-set reset.
                adapter.notifyItemRangeChanged(0, adapter.items.size, adapter.items)
            } else {
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.items = ObjectList()
            inviteRecyclerView?.isVisible = false
            ensureStubView(true)?.isVisible = true
        }
        // Runs in both branches and is queued through HandlerHook.viewPost rather than called
        // inline, so it comes after the adapter changes above.
        inviteRecyclerView?.let {
            HandlerHook.viewPost(it, Runnable { reportVisibleItems() })
        }
    }

    override fun onFetchError(error: Throwable?) {
        // emptyView is hidden even when the status view is invalid, whereas showUserList returns
        // before hiding it.
        emptyView?.isVisible = false
        if (!mStatusViewValid) {
            return
        }
        ensureStubView(true)?.isVisible = true
        adapter.items = ObjectList()
        inviteRecyclerView?.isVisible = false
        ErrorReporter.showErrorToast(context, error)
    }

    override fun setupList() {
        adapter.register(HeaderItem::class.java, HeaderBinder())
        adapter.register(InviteUserItem::class.java, UserBinder(this, this, dataChannel))
    }

    override fun onUserItemUpdated(
        ignoreItemsNumber: Boolean,
        item: InviteUserItem,
        pos: Int,
        opt: Int,
        refresh: Boolean
    ) {
        // EOY 的榜单没有列表位置变动的需求, 不能调父类
    }

    override fun onDestroy() {
        super.onDestroy()
        stateHolder?.run {
            invitedRequestMap.clear()
            inviteeRequestMap.clear()
            activeInviteMap.clear()
            inviteLoadingStateMap.clear()
            inviteSuccAllSet.clear()
        }
        disposable?.dispose()
        diContainer?.onDestroy()
        if (rootView?.isVisible == true) {
        }
        // Unpublishes only if no other holder has replaced this one since onViewCreated, so a
        // newer fragment's registration survives.
        if (EventTracker.stateHolder == this.stateHolder) {
            EventTracker.stateHolder = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the recycler view is missing, and that null is then also published to
        // EventTracker.
        stateHolder = inviteRecyclerView?.let { InviteStateHolder(it, diContainer) }
        EventTracker.stateHolder = stateHolder
    }
}
