/*
 * Shows a panel of co-host users as selectable rows with their competition scores, for picking one
 * user. When the view is created, it reads the co-host users from `ServiceLocator`, looks up each
 * user's score in the latest `CompetitionScoreChangeEvent` on the data channel, and fills `items`,
 * the list the adapter draws. The confirm button hands the first selected row to `onItemClick`,
 * and the reset button clears every selection. `styleV3` must be set before the view is created,
 * because it controls the row sort, the score text and the binder style. The presenter is attached
 * in `onViewCreated` and detached in `onDestroy`.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.punish

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.BaseSeatItem
import app.ui.BattleTracker
import app.ui.CoHostUser
import app.ui.CollectionUtils
import app.ui.DataChannelProvider
import app.ui.DisableChangeItemAnimator
import app.ui.EnterFrom
import app.ui.GiftRecyclerView
import app.ui.HostActivity
import app.ui.Logger
import app.ui.MultiTypeAdapter
import app.ui.PanelConfig
import app.ui.PunishItemDelegate
import app.ui.RankFormatter
import app.ui.ResourceUtils
import app.ui.ScoreEntry
import app.ui.SeatItem
import app.ui.SeatItemBinder
import app.ui.ServiceLocator
import app.ui.SpaceItemDecoration
import app.ui.TakeStageTracker
import app.ui.UserNameFormatter
import app.ui.ViewExtensions
import app.ui.ViewUtils
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import online.lihon.tiktok.R

class TakeStagePunishManageFragment : TakeStagePunishManageContract.AbsView() {

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyHELIOSA/PS40LWsvJiE9LSY4ICA9ZjU5JyYgIGsYKCQ2GzEtLioDPSslOiceKSstLioVOiQrJCo9PA=="
    }

    /**
     * Read only in `onViewCreated`, so changing it after the view exists changes neither the sort
     * nor the binder.
     */
    var styleV3: Boolean = false
    var recyclerView: GiftRecyclerView? = null
    var confirmButton: ActionButton? = null
    var resetButton: ActionButton? = null
    var dialog: LiveDialog? = null
    var iconKey: String = EnterFrom.SWITCH_ICON.value
    /**
     * The default does nothing, so tapping confirm before a caller sets this has no effect.
     */
    var onItemClick: (BaseSeatItem, Long) -> Unit = { _, _ -> }
    /**
     * The same list object is given to the adapter, so selection flags changed here show up after
     * a notify call.
     */
    val items = ArrayList<SeatItem>()
    val adapter = MultiTypeAdapter()

    /**
     * The header's right view is inflated from a layout, and tapping it opens a rule page with two
     * rule strings.
     */
    override fun createPanelInfo(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(ResourceUtils.getString(R.string.eq1))
            fullScreen = false
            cancelable = true
            showBack = false
            showClose = true
            rightView = ViewUtils.from(context)?.run {
                ViewUtils.inflate(this, R.layout.i1q, view as? ViewGroup, false)
            }?.also {
                ViewExtensions.singleClick(500L, it) {
                    // Ignores the tap when the host activity is null, destroyed, or has already
                    // saved its state, so no rule fragment is opened on such a host.
                    if (activity == null || activity?.isDestroyed == true || isStateSaved) {
                        return@singleClick
                    }
                    open(
                        TakeStageRuleFragment(
                            rulesText = arrayOf(
                                ResourceUtils.getString(R.string.epc),
                                ResourceUtils.getString(R.string.epd)
                            ),
                            title = ResourceUtils.getString(R.string.epb),
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no data channel, no score event has been posted yet, or the user
     * has no entry; callers treat null as a score of 0.
     */
    fun findScoreInfo(userId: Long): ScoreEntry? {
        return DataChannelProvider.getDataChannel(this)
            ?.get(CompetitionScoreChangeEvent::class.java)
            ?.scoreMap
            ?.get(userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gkl, container, false)
        // Any exception thrown while wiring the owners is swallowed, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                // Registers this fragment as the lifecycle, ViewModel-store and saved-state owner
                // of the view tree, so lifecycle-aware children inside this view can find them.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attach()
        recyclerView = view.findViewById(R.id.ohu)
        confirmButton = view.findViewById(R.id.d0k)
        resetButton = view.findViewById(R.id.d1a)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        (recyclerView?.itemAnimator as? DisableChangeItemAnimator)?.let {
            it.supportsChangeAnimations = false
        }
        recyclerView?.addItemDecoration(SpaceItemDecoration(ResourceUtils.dp2px(8f).toInt()))
        recyclerView?.adapter = adapter
        adapter.register(
            SeatItem::class.java,
            SeatItemBinder(
                PunishItemDelegate(),
                styleV3 = styleV3,
            )
        )
        confirmButton?.let { button ->
            ViewExtensions.singleClick(500L, button) {
                // Reports only the first selected row in list order; if nothing is selected, the
                // tap does nothing.
                items.find { it.selected }?.let { item ->
                    onItemClick.invoke(item, item.userId)
                }
            }
        }
        resetButton?.let { button ->
            ViewExtensions.singleClick(500L, button) {
                // Every flag is cleared in place, and the full notify then redraws all rows.
                items.forEach { it.selected = false }
                adapter.notifyDataSetChanged()
            }
        }
        BattleTracker.instance.onPanelShow()
        // Cleared first, so building the view again does not add duplicate rows.
        items.clear()
        val coHostUsers = ServiceLocator.getInstance().getCoHostUsers()
        val displayUsers = if (styleV3) {
            // Sorts by score from high to low, then by position. Example: A has score 5 at
            // position 2, B has score 5 at position 1, and C has no entry, so the order is B, A,
            // C.
            coHostUsers.sortedWith(
                compareByDescending<CoHostUser> { findScoreInfo(it.userId)?.score ?: 0L }
                    .thenBy { it.position }
            )
        } else {
            coHostUsers
        }
        val userIds = displayUsers.map { it.userId }
        val displaySummary = displayUsers.joinToString(" -> ") { user ->
            "${user.position}:${user.userId}"
        }
        Logger.info("TakeStagePunishManageFragment", "initData performer order: sortMode=${if (styleV3) "micPos_then_rank" else "micPos_only"}, isStyleV3=$styleV3, uids=$userIds, display=$displaySummary")
        displayUsers.forEachIndexed { _, seat ->
            val scoreInfo = findScoreInfo(seat.userId)
            // With `styleV3` the raw number is shown, for example "5"; otherwise the score goes
            // through `RankFormatter`.
            val scoreLevel = if (styleV3) (scoreInfo?.score ?: 0L).toString() else RankFormatter.format(scoreInfo?.score ?: 0L)
            items.add(
                SeatItem(
                    userId = seat.userId,
                    avatarImage = seat.user?.avatar,
                    userName = UserNameFormatter.getDisplayName(seat.user),
                    isAnchor = seat.isAnchor,
                    scoreLevel = scoreLevel,
                    scoreDesc = (scoreInfo?.points ?: 0L).toString(),
                    cropped = if (styleV3) false else ViewExtensions.hasText(scoreLevel)
                )
            )
        }
        adapter.items = items
        CollectionUtils.checkIndex(0, items)
        adapter.notifyDataSetChanged()
        TakeStageTracker.logPanelShow(iconKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }
}
