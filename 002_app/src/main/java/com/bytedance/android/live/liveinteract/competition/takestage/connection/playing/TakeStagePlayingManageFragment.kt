/*
 * Shows a panel listing the co-host seats in a take-the-stage competition. Each seat carries rank,
 * score and countdown text taken from the data channel, and the current user's seat is pinned
 * above the others. onViewCreated does the setup: it binds the views, shows the top tip only for
 * the first three displays and registers binders on the shared adapter. It then fills both the
 * display list and playerItems, from initialUsers in multi-player mode or from the co-host service
 * otherwise. Callers must set the mode flags, initialUsers and onItemAction before the view is
 * built. onDestroy dismisses and releases both dialogs.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.playing

import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.CoHostUser
import app.ui.CurrentUserProvider2
import app.ui.DataChannelProvider
import app.ui.DialogUtils
import app.ui.DisableChangeItemAnimator
import app.DividerBinder
import app.DividerItem
import app.ui.FlagStore
import app.ui.GiftRecyclerView
import app.HeaderBinder
import app.HeaderItem
import app.HostActivity
import app.IconKey
import app.ItemAction
import app.ui.MultiTypeAdapter
import app.ui.ObjectList
import app.ui.PanelConfig12
import app.ui.RankFormatter
import app.ResourceUtils
import app.ui.ScoreEntry2
import app.ui.ScoreFormatter
import app.SeatActionHandler
import app.ui.SeatItem
import app.SeatItemBinder
import app.ui.ServiceLocator18
import app.StatsTracker
import app.ui.StringUtils6
import app.StyledTextView
import app.TimeFormatter2
import app.ui.UserNameFormatter3
import app.ViewUtils
import app.ui.ViewUtils4

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageAtmosphereSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

import online.lihon.tiktok.R

class TakeStagePlayingManageFragment : TakeStagePlayingManageContract.AbsView() {
    /**
     * Holds the current user's seat from the last list build. Its userId is sent with the INVITE
     * action, so the action carries null until a self seat has been found.
     */
    @JvmField
    var selfItem: SeatItem? = null

    @JvmField
    var recyclerView: GiftRecyclerView? = null
    @JvmField
    var topTipsView: StyledTextView? = null
    @JvmField
    var tipsContainer: View? = null
    @JvmField
    var actionButton: ActionButton3? = null

    /**
     * While this is non-null, taps on the header view and on the tips container leave the panel
     * open.
     */
    @JvmField
    var dialog: LiveDialog? = null
    @JvmField
    var secondDialog: LiveDialog? = null

    /**
     * Read when the tips state and the view are built. It picks the data source, the list layout,
     * the title, the back icon and whether scores and dividers are shown.
     */
    @JvmField
    var isMultiPlayerMode = false

    /**
     * Only used in multi-player mode, where it marks the seat at index 1 of initialUsers as
     * off-site.
     */
    @JvmField
    var isSecondSlotFeatured = false

    /**
     * Receives seat actions. The default does nothing, so the invite button has no effect until
     * this is replaced.
     */
    @JvmField
    var onItemAction: ((ItemAction, Long?) -> Unit) = { _, _ -> }

    @JvmField
    val adapter = MultiTypeAdapter()

    /**
     * Builds the panel header state. The back icon appears only outside multi-player mode. A tap
     * on the inflated header, throttled to 500 ms, dismisses the panel unless a dialog is open.
     */
    override fun buildTipsState(): PanelConfig12 {
        val config = PanelConfig12()
        config.title = if (isMultiPlayerMode) {
            SpannableString.valueOf(ResourceUtils.getString(2131858936))
        } else {
            SpannableString.valueOf(ResourceUtils.getString(2131853605))
        }
        config.showDivider = false
        config.showTitle = true
        config.showBackIcon = !isMultiPlayerMode
        config.showCloseIcon = true
        // If no layout inflater can be obtained, headerView stays null and no click listener is
        // attached.
        config.headerView = ViewUtils.getLayoutInflater(context)?.let { inflater ->
            ViewUtils.inflate(inflater, R.layout.i1q, view as? ViewGroup, false)
        }?.also { headerView ->
            ViewUtils4.setThrottledClickListener(500L, headerView) {
                if (dialog == null) {
                    dismiss()
                }
            }
        }
        return config
    }

    /**
     * Captured when the fragment is constructed. Outside multi-player mode it decides which seat
     * counts as self.
     */
    @JvmField
    var currentUserId = CurrentUserProvider2.getCurrentUserId()

    /**
     * Formats the remaining time only when the latest count event belongs to the given user. A
     * missing channel, a missing event or another user gives "00:00". For example, with an event
     * for user 7, a request for 7 is formatted and a request for 8 returns "00:00".
     */
    fun getCountdownText(userId: Long): String {
        val event = DataChannelProvider.getDataChannel(this)?.get(
            CompetitionCountTimeEvent::class.java,
        )

        return if (event != null && event.userId == userId) {
            TimeFormatter2.format(event.remainingTime)
        } else {
            "00:00"
        }
    }

    /**
     * Returns null when there is no channel, no score event, or no entry for the user. Callers
     * then format a rank and score of 0.
     */
    fun getScoreInfo(userId: Long): ScoreEntry2? {
        val event = DataChannelProvider.getDataChannel(this)?.get(
            CompetitionScoreChangeEvent::class.java,
        )

        return event?.scores?.get(userId)
    }

    /**
     * Snapshot of the co-host id order taken at construction. Outside multi-player mode it keeps
     * the seat order stable while the member count is unchanged.
     */
    @JvmField
    var sortedUserIds: List<Long> = ServiceLocator18.getInstance().getCoHostUsers().map { it.userId }
    @JvmField
    var initialUsers: List<CoHostUser> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        val root: View? = ViewUtils.inflate(inflater, R.layout.gkj, group, false)
        // runCatching swallows any failure in the view-tree setup, so root is still returned,
        // possibly with only some of the owners set.
        runCatching {
            root?.let { view ->
                // ViewTree
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                // The root view gets lifecycle, ViewModel store and saved-state owners so that
                // views inside it can resolve them through view-tree lookup.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityBinder.bind(activity as? HostActivity)
            }
        }

        return root
    }

    /**
     * Both dialogs are dismissed before they are released. diContainer is stopped here to pair
     * with its start in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()

        dialog?.let {
            it.dismiss()
            DialogUtils.release(it)
        }
        secondDialog?.let {
            it.dismiss()
            DialogUtils.release(it)
        }

        featureEnabledCache?.dismiss()
        diContainer?.stop()
    }

    /**
     * Key passed to the show log each time the view is created.
     */
    @JvmField
    var statsKey = IconKey.SWITCH_ICON.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        diContainer?.start()

        topTipsView = view.findViewById(R.id.tv_take_stage_playing_top_tips)
        tipsContainer = view.findViewById(R.id.mke)
        recyclerView = view.findViewById(R.id.ohu)
        actionButton = view.findViewById(R.id.cyk)

        // 仅前 3 次展示顶部提示
        val showCount = FlagStore.takeStageTipsShowCount
        // The counter is incremented before the tip is shown. A stored value of 2 shows the tip
        // and saves 3, so the next build hides it.
        if (showCount.get() < 3) {
            showCount.set(showCount.get() + 1)
            tipsContainer?.let { ViewUtils4.show(it) }
            topTipsView?.let {
                it.text = Html.fromHtml(if (LiveCoHostTakeTheStageAtmosphereSetting.isEnable()) { ResourceUtils.getString(2131858948) } else { ResourceUtils.getString(2131853607) })
                ViewUtils4.show(it)
            }
        } else {
            ViewUtils4.hide(topTipsView)
            tipsContainer?.let { ViewUtils4.hide(it) }
        }

        // setup membersList
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Change animations are turned off so that the frequent full refreshes from timer events
        // do not animate rows. This only applies when the animator is of that type.
        recyclerView?.itemAnimator?.let {
            if (it is DisableChangeItemAnimator) {
                it.animateChanges = false
            }
        }
        recyclerView?.adapter = adapter
        // The score column appears only in multi-player mode. Only that mode registers the divider
        // binder, because only that branch adds DividerItem entries.
        adapter.register(
            SeatItem::class.java,
            SeatItemBinder(
                handler = SeatActionHandler(this),
                showScore = isMultiPlayerMode,
            ),
        )
        adapter.register(HeaderItem::class.java, HeaderBinder())
        if (isMultiPlayerMode) {
            adapter.register(DividerItem::class.java, DividerBinder())
        }

        tipsContainer?.let {
            ViewUtils4.setThrottledClickListener(500L, it) {
                if (dialog == null) {
                    this.dismiss()
                }
            }
        }
        actionButton?.let { button ->
            ViewUtils4.setThrottledClickListener(500L, button) {
                // Sends selfItem's id, which is null if the list build found no self seat.
                onItemAction(ItemAction.INVITE, selfItem?.userId)
            }
        }

        if (LiveCoHostTakeTheStageAtmosphereSetting.isEnable()) {
            actionButton?.text = ResourceUtils.getString(2131858947)
        }

        // 设置数据
        val list = ObjectList()
        // Clearing first keeps a rebuilt view from duplicating seats. Afterwards playerItems holds
        // the self seat at index 0, followed by the other seats in list order.
        playerItems.clear()

        if (isMultiPlayerMode) {
            initialUsers.forEachIndexed { index, coHostUser ->
                // 第一个默认为自己
                val isSelf = index == 0
                val isOffsite = index == 1 && isSecondSlotFeatured
                val scoreInfo = getScoreInfo(coHostUser.userId)
                val seatItem = SeatItem(
                    userId = coHostUser.userId,
                    avatar = coHostUser.user?.avatar,
                    name = UserNameFormatter3.getDisplayName(coHostUser.user),
                    isAnchor = coHostUser.isAnchor,
                    isSelf = isSelf,
                    countdownTimeText = getCountdownText(currentUserId),
                    isEditMode = !isSelf,
                    /* 排名 */ rankIndicator = RankFormatter.format(scoreInfo?.rank ?: 0L),
                    /* 贡献值 */ score = ScoreFormatter.format(scoreInfo?.score ?: 0L),
                    offSite = isOffsite,
                )

                if (isSelf) {
                    selfItem = seatItem

                    // Self is always index 0 here, so the list is empty at this point. With users
                    // A, B, C the list becomes A, divider, header, B, C.
                    list.add(0, seatItem)
                    list.add(1, DividerItem())
                    list.add(2, HeaderItem(ResourceUtils.getString(2131853549)))

                    ListProtector.add(playerItems, 0, seatItem)
                } else {
                    list.add(seatItem)

                    playerItems.add(seatItem)
                }
            }
        } else {
            val coHostUsers = ServiceLocator18.getInstance().getCoHostUsers().toMutableList()
            val sortedUsers = mutableListOf<CoHostUser>()
            // 成员数量未变时沿用初始顺序
            if (sortedUserIds.size == coHostUsers.size) {
                for (item in sortedUserIds) {
                    ServiceLocator18.getInstance().getCoHostUser(item)?.let {
                        sortedUsers.add(it)
                    }
                }
            }
            // Falls back to service order when fewer than two stored ids resolve. Example: ids [5,
            // 9] with two members where only 5 resolves gives one user, so coHostUsers is used.
            val finalList = if (sortedUsers.size >= 2) sortedUsers else coHostUsers
            finalList.forEachIndexed { _, coHostUser ->
                val isSelf = coHostUser.userId == currentUserId

                val scoreInfo = getScoreInfo(coHostUser.userId)
                // A non-empty formatted rank also sets isRepeatSelected on the seat.
                val rankText = RankFormatter.format(scoreInfo?.rank ?: 0L)
                val seatItem = SeatItem(
                    userId = coHostUser.userId,
                    avatar = coHostUser.user?.avatar,
                    name = UserNameFormatter3.getDisplayName(coHostUser.user),
                    isAnchor = coHostUser.isAnchor,
                    isSelf = isSelf,
                    countdownTimeText = getCountdownText(currentUserId),
                    isEditMode = !isSelf,
                    isRepeatSelected = StringUtils6.isNotEmpty(rankText),
                    /* 排名 */
                    rankIndicator = rankText,
                    /* 贡献值 */
                    score = ScoreFormatter.format(scoreInfo?.score ?: 0L),
                )

                if (isSelf) {
                    selfItem = seatItem

                    // Self can appear anywhere in finalList, so these inserts push seats added
                    // earlier down. With B, A (self), C the list becomes header, A, header, B, C.
                    // If no user matches currentUserId, no headers are added and selfItem keeps
                    // its previous value.
                    list.add(0, HeaderItem(ResourceUtils.getString(2131853537)))
                    list.add(1, seatItem)
                    list.add(2, HeaderItem(ResourceUtils.getString(2131853549)))

                    ListProtector.add(playerItems, 0, seatItem)
                } else {
                    list.add(seatItem)

                    playerItems.add(seatItem)
                }
            }
        }

        // Replaces the adapter content as a whole, so a full notify is used rather than item-level
        // updates.
        adapter.items = list
        adapter.notifyDataSetChanged()

        // Timer and score events only redraw the existing items. The rank and score texts stored
        // in each SeatItem above are not recomputed here. Both observers are tied to this fragment
        // as lifecycle owner.
        DataChannelProvider.getDataChannel(this)?.observe(
            this,
            CompetitionCountTimeEvent::class.java,
        ) {
            adapter.notifyDataSetChanged()
        }

        DataChannelProvider.getDataChannel(this)?.observe(
            this,
            CompetitionScoreChangeEvent::class.java,
        ) {
            adapter.notifyDataSetChanged()
        }

        StatsTracker.logShow(statsKey)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyHELIOSA/PS40LWsvJiE9LSY4ICA9ZjUgKDY6JiJiHS44LRY4KCg2GCktMCY9LwgtJy40LQM+KCg+LSs4"
    }

    /**
     * Seat items filled during onViewCreated, with self first whenever a self seat was found.
     */
    @JvmField
    val playerItems = arrayListOf<SeatItem>()
}
