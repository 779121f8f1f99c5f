/*
 * Shows the waiting panel after invites go out: the co-hosts in performance order, each with a
 * ready or waiting state and an invite timeout, plus a button that asks the view model to start
 * the stage. onCreateView inflates the layout and attaches lifecycle owners. onViewCreated sets up
 * the list and button, shows the performance duration, observes the view model's loading, expiry
 * and ready data, builds the rows, and reports an invite-waiting event. Updates to readyMap
 * replace each row with a copy marked ready or waiting. canRematch reads and clears a one-shot
 * new-match flag, so its result can change between calls.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageInviteTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedTimeout
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import app.ui.ActivityBinder
import shared.ActivityHost
import shared.CoHostEventTracker
import app.ui.DialogVisibilityEvent
import app.ui.GiftRecyclerView
import shared.GuideType
import shared.InviteEntry
import app.ui.InviteStatus
import shared.LayoutInflaterHelper
import shared.LoadingButton
import shared.Logger
import shared.MatchType
import shared.MultiTypeListAdapter
import shared.PanelConfig
import app.ui.PerfTimer
import shared.RematchChecker
import app.ui.RematchPlaybookUtils
import shared.ResourceUtils
import shared.ScoreFormatter
import app.ui.SeatItem
import shared.SeatItemFactory
import shared.ServiceLocator
import shared.SpaceItemDecoration
import app.ui.TakeStageViewModel
import shared.UserNameFormatter
import shared.ViewUtils

class TakeStageInviterWaitingFragment : TakeStageInviterWaitingContract.AbsView() {
    @JvmField
    var viewModel: TakeStageViewModel? = null
    @JvmField
    var customTitle: CharSequence? = null
    @JvmField
    var recyclerView: GiftRecyclerView? = null
    @JvmField
    var actionButton: LoadingButton? = null
    @JvmField
    var durationBlock: View? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var rematchEnabled = false

    @JvmField
    val items = ArrayList<SeatItem>()
    @JvmField
    val adapter = MultiTypeListAdapter()

    override fun createPanelConfig(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(
                if (!customTitle.isNullOrEmpty()) {
                    customTitle
                } else {
                    ResourceUtils.getString(R.string.fnp)
                }
            )
            isHasCloseButton = true
            isHasTitleBack = rematchEnabled
            isHasTitleFront = true
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            actionButton?.showLoading()
            actionButton?.isEnabled = false
        } else {
            actionButton?.hideLoading()
            actionButton?.isEnabled = true
        }
    }

    /**
     * Returns false only when the session is a rematch and the match info's new-match flag was not
     * set. For example, with no rematch it returns true; on a rematch with the flag set it returns
     * true once and clears the flag, so the next call returns false. linkState and matchTime are
     * read only for the log line.
     */
    fun canRematch(): Boolean {
        ServiceLocator.matchService()
            .checkInit()
        val currentRematch = RematchChecker.isRematch()
        val matchInfo = ServiceLocator.matchService()
            .getMatchInfo(currentRematch)
        // the flag is read once and cleared
        val isNewMatch = matchInfo?.let {
            val before = it.isNewMatch
            it.isNewMatch = false
            before
        } ?: false

        val linkState = ServiceLocator.matchService()
            .getLinkState(false)
        val matchInfo2 = ServiceLocator.matchService()
            .getMatchInfo(false)
        val matchTime = matchInfo2?.matchTime?.timestamp ?: 0L

        Logger.i(
            "TakeStageInviterWaitingFragment",
            "isRematch:$currentRematch, time:$matchTime, state:$linkState"
        )
        return if (currentRematch && !isNewMatch) {
            false
        } else {
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflaterHelper.inflate(
            inflater,
            R.layout.gki,
            container,
            false
        )
        // Exceptions thrown while attaching the owners are swallowed, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs every time the fragment resumes, not only when it is first shown.
        RematchPlaybookUtils.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.ohu)
        actionButton = view.findViewById(R.id.d41)
        durationBlock = view.findViewById(R.id.r0p)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView?.addItemDecoration(SpaceItemDecoration(ResourceUtils.dp2px(8f).toInt()))
        recyclerView?.adapter = adapter
        adapter.register(
            SeatItem::class.java,
            SeatItemFactory(rematchEnabled)
        )
        setLoading(false)

        actionButton?.let {
            ViewUtils.setDebounceClick(500L, it) {
                // Loading is turned off again by the loadingState observer below.
                setLoading(true)
                viewModel?.startTakeStage()
            }
        }
        durationBlock?.let {
            // This is the first canRematch call in onViewCreated, so it uses up the new-match flag
            // before the tracking call at the end.
            val start =
                PerfTimer.getDuration(canRematch())
            val tvPerformanceDuration =
                it.findViewById<TextView>(R.id.tv_performance_duration)
            tvPerformanceDuration?.setText(
                ResourceUtils.formatString(R.string.fof, PerfTimer.format(start))
            )
        }

        viewModel?.let { vm ->
            vm.loadingState.observe(viewLifecycleOwner) { loading ->
                setLoading(loading == true)
            }

            // The set's contents are ignored; any change just rebinds every row, which presumably
            // read expiry themselves.
            vm.expiredGuestSet.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }

            vm.expiredInviteSet.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }

            // For each row, a uid missing from the map, or a null map, means not ready and
            // therefore waiting. Rows are swapped for copies in items rather than changed in
            // place.
            vm.readyMap.observe(viewLifecycleOwner) { readyMap ->
                items.forEachIndexed { index, item ->
                    val isReady = readyMap?.get(item.uid) ?: false
                    items[index] = item.copy(isReady = isReady, isInWaiting = !isReady)
                }
                adapter.notifyDataSetChanged()
            }
        }

        items.clear()
        // The view model's order is preferred, which may differ from mic-position order.
        val cohostList = viewModel?.defaultPerformCoHostList
            ?: ServiceLocator.linkUserCenter().getCoHostLinkedUserListByMicPos()
        Logger.i(
            "TakeStageInviterWaitingFragment",
            "initData performer order: source=${if (viewModel?.defaultPerformCoHostList != null) "ViewModel.defaultPerformCoHostList" else "fallback getCoHostLinkedUserListByMicPos"}, firstTurnUid=${viewModel?.defaultFirstTurnUid}, uids=${cohostList.map { it.uid }}, display=${
                cohostList.joinToString(
                    separator = " -> "
                ) {
                    "${it.uid}:${UserNameFormatter.getDisplayName(it.linkUser)}"
                }
            }"
        )
        // Rows read readyMap's current value directly, so they start with the right state even
        // before the observer above fires.
        cohostList.forEachIndexed { index, item ->
            items.add(
                SeatItem(
                    uid = item.uid,
                    avatar = item.linkUser?.avatarMedium,
                    userName = UserNameFormatter.getDisplayName(item.linkUser),
                    role = item.mPosRole,
                    showTagFirst = item.uid == viewModel?.defaultFirstTurnUid,
                    isReady = viewModel?.readyMap?.value?.get(item.uid) ?: false,
                    isInWaiting = !(viewModel?.readyMap?.value?.get(item.uid) ?: false),
                    timeoutText = "${
                        if (LivePlazaPanelSimplifiedInfo.isEnable()) {
                            LivePlazaPanelSimplifiedTimeout.timeout()
                        } else {
                            LiveCoHostTakeTheStageInviteTimeoutSetting.getValue()
                        }
                    }s",
                    index = index
                )
            )
        }

        adapter.items = items
        adapter.notifyDataSetChanged()

        // report event
        val dialogVisible = dataChannel?.get(DialogVisibilityEvent::class.java) ?: true
        ServiceLocator.matchService()
            .checkInit()
        val isRematch = RematchChecker.isRematch()
        CoHostEventTracker.logInvite(
            false,
            null,
            null,
            InviteEntry.INVITE,
            if (!dialogVisible) GuideType.PLAZA_ICON else null,
            isRematch,
            inviteStatus = InviteStatus.INVITE_WAITING,
            matchType = MatchType.getReportType(
                MatchType.MATCH_TYPE_TAKE_THE_STAGE,
                ServiceLocator.linkUserCenter()
                    .getLinkedUserList(true)
                    .size
            ),
            hasBattled = canRematch(),
            ppr = ScoreFormatter.format(dataChannel)
        )
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyA/HELIOSPS40LWsvJiE9LSY4ICA9ZiwiPyYnLTdiHS44LRY4KCg2ASs6IDs2OhItIDs6JiIKOy40JSAiPQ=="
    }
}
