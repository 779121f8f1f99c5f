/*
 * Shows a settlement panel of co-host users with their scores, and keeps those scores updated from
 * the data channel while the view is alive. When the view is created, rows are built from
 * `ServiceLocator`'s co-host users and the latest `CompetitionScoreChangeEvent`. After that, each
 * new event rewrites the matching rows in place. `styleV3`, set before the view exists, chooses
 * the title, the rule text, the sort order, the binder's `rankMode` and whether a one-time tip is
 * shown. The presenter is attached in `onViewCreated` and detached in `onDestroy`.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.settlement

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
import app.ui.CoHostUser
import app.ui.DataChannelProvider
import app.ui.DisableChangeItemAnimator
import app.ui.EnterFrom
import app.ui.FlagStore
import app.ui.GiftRecyclerView
import app.ui.HostActivity
import app.ui.MultiTypeAdapter
import app.ui.PanelConfig
import app.ui.RankFormatter
import app.ui.ResourceUtils
import app.ui.ScoreEntry
import app.ui.ScoreFormatter
import app.ui.SeatItem
import app.ui.SeatItemBinder
import app.ui.ServiceLocator
import app.ui.SettlementItemDelegate
import app.ui.SpaceItemDecoration
import app.ui.TakeStageTracker
import app.ui.UserNameFormatter
import app.ui.ViewExtensions
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import online.lihon.tiktok.R

class TakeStageSettlementManageFragment : TakeStageSettlementManageContract.AbsView() {

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyA/PSHELIOS40LWsvJiE9LSY4ICA9ZjYpPTs/LSgpJzt9HCQnLBwnKSIpGionPCkpJCo9PAgtJy40LQM+KCg+LSs4"
    }

    var onItemClick: ((BaseSeatItem, Long) -> Unit)? = null
    var styleV3: Boolean = false
    var recyclerView: GiftRecyclerView? = null
    var confirmButton: ActionButton? = null
    var iconKey: String = EnterFrom.SWITCH_ICON.value

    val items = ArrayList<SeatItem>()
    val adapter = MultiTypeAdapter()

    override fun createPanelInfo(): PanelConfig {
        return PanelConfig().apply {
            // Chosen when this runs, so `styleV3` must already be set for the title and the rule
            // page to match the list.
            title = if (styleV3) {
                SpannableString.valueOf(ResourceUtils.getString(R.string.ens))
            } else {
                SpannableString.valueOf(ResourceUtils.getString(R.string.erf))
            }
            fullScreen = false
            cancelable = true
            showBack = false
            showClose = true
            rightView = ViewUtils.from(context)?.run {
                ViewUtils.inflate(this, R.layout.i1q, view as? ViewGroup, false)
            }?.also {
                ViewExtensions.singleClick(500L, it) {
                    // Ignores the tap when the host activity is null, destroyed, or has already
                    // saved its state.
                    if (activity == null || activity?.isDestroyed == true || isStateSaved) {
                        return@singleClick
                    }
                    if (styleV3) {
                        open(
                            TakeStageRuleFragment(
                                rulesText = arrayOf(
                                    ResourceUtils.getString(R.string.enb),
                                ),
                                title = ResourceUtils.getString(R.string.ena),
                            )
                        )
                    } else {
                        open(
                            TakeStageRuleFragment(
                                rulesText = arrayOf(
                                    ResourceUtils.getString(R.string.epk),
                                ),
                                title = ResourceUtils.getString(R.string.epj),
                            )
                        )
                    }
                }
            }
        }
    }

    fun findScoreInfo(userId: Long): ScoreEntry? {
        return DataChannelProvider.getDataChannel(this)
            ?.get(CompetitionScoreChangeEvent::class.java)
            ?.scoreMap
            ?.get(userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gkm, container, false)
        runCatching {
            if (view != null) {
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
        confirmButton = view.findViewById(R.id.cyk)
        val switchButton = view.findViewById<View>(R.id.n5e)

        // The tip is shown only with `styleV3` while the stored flag is still false. Tapping the
        // `mkf` view forwards a click to the switch button, so that button's own click listener
        // handles it. This code never sets the flag.
        if (styleV3 && !FlagStore.SETTLEMENT_TIP_SHOWN.value) {
            switchButton?.let(ViewExtensions::show)
            view.findViewById<View>(R.id.mkf)?.let {
                ViewExtensions.singleClick(500L, it) {
                    switchButton?.performClick()
                }
            }
        } else {
            // In every other case the switch button stays hidden, and the `mkf` view gets no click
            // handler.
            switchButton?.let(ViewExtensions::hide)
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        (recyclerView?.itemAnimator as? DisableChangeItemAnimator)?.let {
            it.supportsChangeAnimations = false
        }
        recyclerView?.addItemDecoration(SpaceItemDecoration(ResourceUtils.dp2px(8f).toInt()))
        recyclerView?.adapter = adapter

        val itemDelegate = SettlementItemDelegate()
        // `rankMode` follows `styleV3`, so the binder's display matches the raw-score text built
        // below.
        adapter.register(
            SeatItem::class.java,
            SeatItemBinder(
                itemDelegate,
                rankMode = styleV3,
            )
        )

        // The confirm button starts disabled, and nothing in this file enables it or gives it a
        // click handler.
        confirmButton?.isEnabled = false

        // Cleared first, so building the view again does not add duplicate rows.
        items.clear()
        val coHostUsers = ServiceLocator.getInstance().getCoHostUsers()
        if (styleV3) {
            // Sorts by score from high to low, with ties broken by lower position first. A user
            // with no score entry counts as 0 and goes last unless other scores are also 0.
            coHostUsers.sortedWith(
                compareByDescending<CoHostUser> { findScoreInfo(it.userId)?.score ?: 0L }
                    .thenBy { it.position }
            ).forEach { seat ->
                val scoreInfo = findScoreInfo(seat.userId)
                items.add(
                    SeatItem(
                        userId = seat.userId,
                        avatarImage = seat.user?.avatar,
                        userName = UserNameFormatter.getDisplayName(seat.user),
                        isAnchor = seat.isAnchor,
                        scoreLevel = (scoreInfo?.score ?: 0L).toString(),
                        scoreDesc = ScoreFormatter.format(scoreInfo?.points ?: 0L),
                        cropped = false
                    )
                )
            }
        } else {
            coHostUsers.forEachIndexed { _, seat ->
                val scoreInfo = findScoreInfo(seat.userId)
                val scoreLevel = RankFormatter.format(scoreInfo?.score ?: 0L)
                items.add(
                    SeatItem(
                        userId = seat.userId,
                        avatarImage = seat.user?.avatar,
                        userName = UserNameFormatter.getDisplayName(seat.user),
                        isAnchor = seat.isAnchor,
                        scoreLevel = scoreLevel,
                        scoreDesc = ScoreFormatter.format(scoreInfo?.points ?: 0L),
                        cropped = ViewExtensions.hasText(scoreLevel)
                    )
                )
            }
        }

        adapter.items = items
        adapter.notifyDataSetChanged()

        // The observer is tied to this fragment as its lifecycle owner. Each event updates only
        // rows whose user appears in the event's map; all other rows keep their old values. Rows
        // keep their first order and are not sorted again when scores change.
        DataChannelProvider.getDataChannel(this)?.observe(
            this,
            CompetitionScoreChangeEvent::class.java
        ) { event ->
            items.forEach { seat ->
                event.scoreMap[seat.userId]?.let { score ->
                    seat.cropped = false
                    // Every updated row is uncropped, in either mode, even though the initial
                    // non-`styleV3` rows may have been cropped.
                    seat.scoreLevel = if (styleV3) {
                        score.score.toString()
                    } else {
                        RankFormatter.format(score.score)
                    }
                    seat.scoreDesc = ScoreFormatter.format(score.points)
                }
            }
            // One full refresh runs after all rows of an event are updated.
            adapter.notifyDataSetChanged()
        }

        TakeStageTracker.logPanelShow(iconKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the `attach` call in `onViewCreated`.
        presenter?.detach()
    }
}
