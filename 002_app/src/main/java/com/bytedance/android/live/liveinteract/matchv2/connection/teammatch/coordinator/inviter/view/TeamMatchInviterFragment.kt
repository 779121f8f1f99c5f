/*
 * Shows a team-battle invite panel where the host chooses which co-hosts join their own side and
 * then sends the invite. onViewCreated binds the views, fills a horizontal invitee list with every
 * co-host except the current user, scrolls back to a remembered teammate, lays out the button and
 * hint banner for the current battle state, and subscribes to view-model LiveData. Team state is a
 * map keyed true for the self side and false for the rival side. onItemClicked edits that map and
 * republishes it, and the observers redraw from it. The useLiveViewModel flag picks which view
 * model feeds rendering, but clicks, invites, selectedMates and reporting always read viewModel.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view

import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedTextView
import app.ui.AppConfig3
import app.ui.BattleGuideFlags
import app.ui.BattleState
import app.ui.BattleStateHolderStore
import app.ui.CollectionUtils
import app.ui.CoHostUser
import app.ui.CoHostViewModel
import app.ui.CountdownView2
import app.ui.DataChannelProvider
import app.ui.DialogHelper7
import app.ui.DisableChangeItemAnimator
import app.ui.EventTracker31
import app.ui.GiftMessageView
import app.ui.InviteeAdapter
import app.ui.InviterContract
import app.ui.InviterViewModel
import app.ui.ItemSpacingDecoration
import app.ui.Logger13
import app.ui.MatchGuideConfig
import app.ui.MatchInviteDispatcher
import app.ui.MatchType
import app.ui.PanelConfig12
import app.ui.RematchPlaybookUtils
import app.ui.ResourceUtils
import app.ui.RoomUtils
import app.ui.SelectionObserver
import app.ui.ServiceLocator18
import app.ui.StyledTextView
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VisibilityAnimator

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishFinishedMsgEvent
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import online.lihon.tiktok.R

class TeamMatchInviterFragment : TeamMatchInviterContract.View(), InviterContract {

    var viewModel: InviterViewModel? = null
    var liveViewModel: CoHostViewModel? = null
    /**
     * Selects liveViewModel over viewModel as the source for team, status and badge rendering and
     * for the LiveData subscriptions in onViewCreated.
     */
    var useLiveViewModel = false
    /**
     * Passed to inviteButton.bindGiftOrText whenever the inviting state is shown.
     */
    var giftMode: GiftMode? = null

    /**
     * Its userInfoViews slots are filled self side first, then rival side, by updateUserInfoViews.
     */
    var teamListView: CountdownView2? = null

    var inviteButton: GiftMessageView? = null

    var actionButton: ActionButton3? = null

    var modeInfoGuideView: AnimatedTextView? = null

    var modeTextView: StyledTextView? = null

    var isTeamMatch = false

    var isSecondaryEnabled = false
    var groupContainer: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var adapter: InviteeAdapter? = null
    /**
     * Null until onViewCreated reads the signed-in user; every self-exclusion filter here compares
     * against it.
     */
    var currentUserId: Long? = null
    /**
     * Counts restore scrolls scheduled in onViewCreated, so reportInviteEvent can tell a restored
     * selection from manual clicks.
     */
    var pendingScrolls = 0
    /**
     * Incremented once per accepted item click; clicks ignored while the match is locked are not
     * counted.
     */
    var clickCount = 0
    var dataChannel: DataChannel? = null
    /**
     * Receives the match type and both team lists from startInvite; the default does nothing.
     */
    var inviteCallback: (MatchType, List<CoHostUser>, List<CoHostUser>) -> Unit =
        { _, _, _ ->

        }

    // Read once: the mode guide is still shown while it has been displayed fewer than 3 times.
    val isLegacyLayout: Boolean = AppConfig3.modeInfoGuideShowCount.value < 3

    /**
     * Builds the panel content from dataChannel, isTeamMatch and featureEnabledCache for both
     * banner variants.
     */
    val helper = DialogHelper7(this)

    /**
     * The height is 395, plus 36 while isLegacyLayout holds, so either 431 or 395. This is the
     * non-refuse banner used by updateHintBanner(false).
     */
    override fun buildPanelConfig(): PanelConfig12 = PanelConfig12().apply {
        title = SpannableString.valueOf(ResourceUtils.getString(2131855111))
        flagA = false
        hasHint = true
        height = (if (isLegacyLayout) 36 else 0) + 395
        content = helper.buildContent(dataChannel, isTeamMatch, featureEnabledCache)
        dim = true
        gravity = 0
        seal()
        finish()
    }

    /**
     * Does nothing when enable is false. When true, the button is reset and the inviting layout is
     * shown. Two posts follow: after 500 ms it starts loading and is disabled, and after 600 ms it
     * is re-enabled, reset and restyled. Each post re-reads the actionButton field when it runs.
     */
    fun updateInviteButtonState(enable: Boolean) {
        if (enable) {
            actionButton?.resetState()
            showInvitingState()

            actionButton?.let { button ->
                ViewUtils4.postDelayed(500L, button) {
                    actionButton?.apply {
                        startLoading()
                        isEnabled = false
                    }
                }
            }
            actionButton?.let { button ->
                HandlerHook.viewPostDelay(button, Runnable {
                    actionButton?.apply {
                        isEnabled = true
                        resetState()
                        setTextStyle(R.style.a7n)
                    }
                }, 600L)
            }
        }
    }

    /**
     * Team lists come only from viewModel, and the invite type falls back to "2v2". isSwitch is
     * true when clicks exceed restored scrolls, e.g. one restored scroll plus two clicks gives 2 >
     * 1.
     */
    fun reportInviteEvent(eventName: String) {
        EventTracker31.report(
            eventName,
            viewModel?.teamsLiveData?.value?.get(true),
            viewModel?.teamsLiveData?.value?.get(false),
            isTeamMatch,
            inviteType = viewModel?.getInviteType(false) ?: "2v2",
            roomId = RoomUtils.getRoomId(dataChannel),
            isSwitch = clickCount > pendingScrolls
        )
    }

    /**
     * Returns the first self-side member whose id differs from currentUserId, or 0 when there is
     * none. For example, self side [current user, B] returns B's id.
     */
    fun findFirstOtherUserId(): Long {
        val selfTeam = viewModel?.teamsLiveData?.value?.get(true) ?: emptyList()
        return selfTeam.firstOrNull { it.userId != currentUserId }?.userId ?: 0L
    }

    /**
     * A true flag puts the button into loading and disables it; false resets and enables it. It is
     * driven by invitingLiveData, the punish-finished event and the dispatch callbacks in
     * startInvite.
     */
    fun setInviteButtonEnabled(isRefuse: Boolean) {
        if (isRefuse) {
            actionButton?.startLoading()
            actionButton?.isEnabled = false
        } else {
            actionButton?.resetState()
            actionButton?.isEnabled = true
        }
    }

    /**
     * Switches the panel to its inviting look. It hides the group container, shows the shorter
     * refuse banner and rebinds the invite button with the current gift mode.
     */
    fun showInvitingState() {
        actionButton?.setTextStyle(R.style.a8a)
        actionButton?.text = ResourceUtils.getString(2131842549)
        actionButton?.isEnabled = true
        groupContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
        updateHintBanner(true)
        inviteButton?.bindGiftOrText(
            mode = giftMode,
            isEnable = LiveCoHostIcyClashMatchSetting.isEnable()
        )
    }

    /**
     * Returns silently when either side is null or empty.
     */
    fun startInvite() {
        Logger13.d(TAG, "start Invite")
        val teamA = viewModel?.teamsLiveData?.value?.get(true)
        val teamB = viewModel?.teamsLiveData?.value?.get(false)
        if (teamA.isNullOrEmpty() || teamB.isNullOrEmpty()) return
        // 2v2 only when both sides have exactly two members. Any other shape, such as 1 vs 3 or 3
        // vs 3, is sent as 1VN.
        val type =
            if (teamA.size == 2 && teamB.size == 2) MatchType.MATCH_TYPE_2V2 else
                MatchType.MATCH_TYPE_1VN
        val inviteType = viewModel?.getInviteType(false) ?: "2v2"
        // The session flag is "0" when the last recorded type equals this invite type, else "1";
        // it is skipped when there is no session info.
        ServiceLocator18.appServices().sessionInfo()?.apply {
            flag = if (lastId == inviteType) "0" else "1"
        }
        // Three lambdas are handed over: one fires inviteCallback with the computed type and
        // teams, one re-enables the button, and one sets it loading.
        MatchInviteDispatcher.dispatch({
            inviteCallback.invoke(type, teamA, teamB)
        }, {
            setInviteButtonEnabled(false)
        }, {
            setInviteButtonEnabled(true)
        })
    }

    /**
     * A false flag shows the default config from buildPanelConfig. A true flag shows a variant
     * with another title and 75 less height, e.g. 36 + 395 - 75 = 356 in the legacy layout or 320
     * otherwise.
     */
    fun updateHintBanner(isRefuse: Boolean) {
        if (!isRefuse) {
            featureEnabledCache.show(buildPanelConfig())
            return
        }
        featureEnabledCache.show(PanelConfig12().apply {
            title = SpannableString.valueOf(ResourceUtils.getString(2131855131))
            height = (if (isLegacyLayout) 36 else 0) + 395 - 75
            hasHint = true
            content = helper.buildContent(dataChannel, isTeamMatch, featureEnabledCache)
            flagA = false
            dim = true
            gravity = 0
            seal()
            finish()
        })
    }

    /**
     * Badges go to self-side users at their own slot index. Rival users then take the slots after
     * the last bound self slot.
     */
    fun updateUserInfoViews(giftGalleryBadgeInfo: Map<Long, GiftGalleryBadgeInfo>?) {
        val teamsLiveData = if (useLiveViewModel) {
            liveViewModel?.teamsLiveData
        } else {
            viewModel?.teamsLiveData
        }
        teamListView?.let { coTalkTeamRelationView ->
            val teams = teamsLiveData?.value
            val currentTeam = teams?.get(true) ?: ArrayList()
            val classOption = teams?.get(false) ?: ArrayList()
            // Tracks the last slot that received a badge; rival placement starts one past it.
            var index = 0

            currentTeam.forEachIndexed { i, teamUser ->
                val userHolder = ListProtector.get(coTalkTeamRelationView.userInfoViews, i)
                if (userHolder == null) {
                    Logger13.w("CurrentSelfSideTeamList No UserInfoView defined for host $i")
                } else {
                    val item = giftGalleryBadgeInfo?.get(teamUser.userId)
                    // Users without league score info are treated as not opted out.
                    userHolder.setBadge(item, teamUser.leagueScoreInfo?.classOptOut ?: false)
                    index = i
                }
            }

            // Rival views follow the last bound self-side view.
            for (teamUser in classOption) {
                // A rival whose next slot is beyond the view list is skipped. A missing holder
                // leaves index unchanged, so the next rival tries the same slot. Example: two self
                // users and four slots put rivals at slots 2 and 3.
                val next = index + 1
                if (next < coTalkTeamRelationView.userInfoViews.size) {
                    val userHolder = ListProtector.get(coTalkTeamRelationView.userInfoViews, next)
                    if (userHolder == null) {
                        Logger13.w("CurrentRivalSideTeamList No UserInfoView defined for host $next")
                        continue
                    }
                    val item = giftGalleryBadgeInfo?.get(teamUser.userId)
                    userHolder.setBadge(item, teamUser.leagueScoreInfo?.classOptOut ?: false)
                    index = next
                }
            }
        }
    }

    /**
     * The ready flag defaults to false when the chosen view model has no value yet. Both teams and
     * the status map go to bindTeams in one call.
     */
    fun updateTeamStatus(teamStatus: Map<Long, Boolean>?) {
        val isReady = if (useLiveViewModel) {
            liveViewModel?.selfStatusLiveData?.value ?: false
        } else {
            viewModel?.selfStatusLiveData?.value ?: false
        }
        val teamsLiveData = if (useLiveViewModel) {
            liveViewModel?.teamsLiveData
        } else {
            viewModel?.teamsLiveData
        }
        teamListView?.let { coTalkTeamRelationView ->

            coTalkTeamRelationView.bindTeams(
                isReady,
                teamsLiveData?.value?.get(true),
                teamsLiveData?.value?.get(false),
                teamStatus
            )
        }
    }

    /**
     * Self-side members other than the current user; everyone is kept while currentUserId is null.
     * An empty list is returned instead of null.
     */
    override val selectedMates: List<CoHostUser>
        get() {
            val mates = viewModel?.teamsLiveData?.value?.get(true)?.filter { teamMate ->
                currentUserId == null || teamMate.userId != currentUserId
            }
            val selected: List<CoHostUser> =
                if (!CollectionUtils.isNotEmpty(mates) || mates == null) ArrayList() else mates
            Logger13.d(TAG, "getSelectedMates = ${selected.size}")
            return selected
        }

    /**
     * Ignored entirely while the match service reports a lock.
     */
    override fun onItemClicked(user: CoHostUser) {
        if (ServiceLocator18.appServices().isMatchLocked()) {
            return
        }
        clickCount++
        Logger13.d(TAG, "onItemClicked, cohostUser = ${user.userInfo?.name}")
        viewModel?.apply {
            // These lists are taken from the current LiveData value and edited in place before
            // being republished.
            val self = teamsLiveData.value?.get(true) ?: ArrayList()
            val opponent = teamsLiveData.value?.get(false) ?: ArrayList()
            val selfId = UserService.getInstance().user()?.currentUser?.id
            Logger13.d(
                TAG_VM,
                "onItemClicked, clicked = ${user.userInfo?.name} and is selfTeam = ${self.size} ,rival = ${opponent.size}"
            )
            // When either side is empty, both are refilled from the match service's co-hosts: the
            // signed-in user goes to self and all others go to the rival side.
            if (self.isEmpty() || opponent.isEmpty()) {
                val coHostUsers = ServiceLocator18.matchService().getCoHostUsers(true)
                for (cohostUser in coHostUsers) {
                    if (selfId != null && cohostUser.userId == selfId) {
                        self.add(cohostUser)
                    } else {
                        opponent.add(cohostUser)
                    }
                }
            }
            val cohostUsers = ServiceLocator18.matchService().getCoHostUsers(true)
            // Clicking the signed-in user changes no membership, but the map is still republished
            // below.
            if (selfId == null || user.userId != selfId) {
                when {
                    self.contains(user) -> {
                        self.remove(user)
                        opponent.add(user)
                        Logger13.d(TAG_VM, "already in teamMate, remove from self")
                    }

                    // Blocks a join that would leave no rival. Example: with 4 co-hosts and 3
                    // already on self, 3 + 1 >= 4 shows a toast and returns without publishing.
                    self.size + 1 >= cohostUsers.size -> {
                        ToastUtils.showToast(ResourceUtils.getString(2131855114))
                        return
                    }

                    else -> {
                        self.add(user)
                        opponent.remove(user)
                        Logger13.d(TAG_VM, "already in rival, add to self")
                    }
                }
            }
            // A new map instance is set so observers receive a fresh value carrying the edited
            // lists.
            val teams = LinkedHashMap<Boolean, MutableList<CoHostUser>>()
            teams[true] = self
            teams[false] = opponent
            teamsLiveData.value = teams
        }
    }

    /**
     * Returns null when inflation does not yield a View.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gbl, container, false) as? View
        // Registers the fragment as lifecycle, view-model-store and saved-state owner on the root
        // view so child views can look them up. Any failure here is swallowed and the view is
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

    /**
     * Detaches this fragment from its data channel before the base teardown runs.
     */
    override fun onDestroy() {
        DataChannelProvider.get(this)?.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        RematchPlaybookUtils.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        teamListView = view.findViewById(R.id.os2)

        actionButton = view.findViewById(R.id.cxz)

        groupContainer = view.findViewById(R.id.o_u)

        recyclerView = view.findViewById(R.id.ngk)

        modeInfoGuideView = view.findViewById(R.id.tv_match_mode_info_guide)

        modeTextView = view.findViewById(R.id.vpi)

        inviteButton = view.findViewById(R.id.ory)

        // Must be set before the filters below, which exclude this id.
        currentUserId = UserService.getInstance().user().currentUser.id

        // Turns off change animations so item rebinds on selection do not animate.
        if (recyclerView?.itemAnimator is DisableChangeItemAnimator) {
            (recyclerView?.itemAnimator as? DisableChangeItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }

        DataChannelProvider.get(this)?.get(RoomChannel::class.java)

        adapter = InviteeAdapter(this)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.addItemDecoration(ItemSpacingDecoration())
        recyclerView?.adapter = adapter

        // members keeps the current user for team binding. filterCoHostUsers drops them and
        // defines the list order used for scroll indices.
        val members = ServiceLocator18.matchService().getCoHostUsers(true)
        val coHostUsers = ServiceLocator18.matchService().getCoHostUsers(true)
        val filterCoHostUsers = coHostUsers.filterNot { it.userId == currentUserId }

        val groupUserMap = if (useLiveViewModel) {
            liveViewModel?.userInfoLiveData?.value
        } else {
            viewModel?.userInfoLiveData?.value
        }
        val teamsLiveData = if (useLiveViewModel) {
            liveViewModel?.teamsLiveData
        } else {
            viewModel?.teamsLiveData
        }

        // The item list is rebuilt from scratch; a change is only notified when there is something
        // to show.
        adapter?.apply {
            (items as ArrayList<CoHostUser>).clear()
            if (filterCoHostUsers.isNotEmpty()) {
                (items as ArrayList<CoHostUser>).addAll(filterCoHostUsers)
                notifyItemRangeChanged(0, itemCount)
            }
        }

        // The observer receives the group user map and member list as they are at this moment.
        teamsLiveData?.observe(
            this,
            SelectionObserver(this@TeamMatchInviterFragment, groupUserMap, members)
        )
        val s = members.filter {
            it.userId == currentUserId
        }
        val r = members.filterNot {
            it.userId == currentUserId
        }

        // Initial layout before any LiveData arrives: not ready, the current user alone on the
        // left and all others on the right.
        teamListView?.bindTeams(
            false,
            s,
            r,
            groupUserMap
        )

        val battleMatchInfo = ServiceLocator18.appServices().currentMatchInfo(false)
        // The saved value is comma-separated. Each trimmed part that parses to null or throws is
        // skipped, so only parsed ids are kept.
        val savedIds = MatchGuideConfig.lastTeamMateIds.value ?: ""
        val recordChannelId = ArrayList<Long>()
        if (!savedIds.isBlank()) {
            for (part in savedIds.split(",")) {
                val id = try {
                    CastLongProtector.parseLong(part.trim()) ?: continue
                } catch (e: Exception) {
                    Logger13.e(TAG, "over Long, $e")
                    continue
                }
                recordChannelId.add(id)
            }
        }
        val currentChannelId = ServiceLocator18.matchService().channelId
        val lastChannelId = MatchGuideConfig.lastChannelId.value
        Logger13.e(TAG, "lastChannelId = $lastChannelId and members = $recordChannelId")
        // Restoring only applies in the same channel as last time. Every saved id found in the
        // filtered list adds one pending scroll and posts a scroll to its index after 100 ms, so
        // with several matches the last posted scroll decides the final position.
        if (lastChannelId != null && currentChannelId == lastChannelId && recordChannelId.isNotEmpty()) {
            recordChannelId.forEachIndexed { _, id ->
                val userIds = filterCoHostUsers.map { it.userId }
                val teamMate = userIds.indexOf(id)
                Logger13.d(TAG, "teamMate index = $teamMate")
                if (teamMate >= 0) {
                    pendingScrolls++
                    recyclerView?.let { list ->
                        HandlerHook.viewPostDelay(list, Runnable {
                            (recyclerView?.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(teamMate, 0)
                        }, 100L)
                    }
                }
            }
        } else if (battleMatchInfo != null && battleMatchInfo.currentId() != null) {
            val userIds = filterCoHostUsers.map { it.userId }
            val currentTeamMate = userIds.indexOf(battleMatchInfo.currentId())
            if (currentTeamMate >= 0) {
                pendingScrolls++
                recyclerView?.let { list ->
                    HandlerHook.viewPostDelay(list, Runnable {
                        (recyclerView?.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(currentTeamMate, 0)
                    }, 100L)
                }
            }
        }

        val battleState = ServiceLocator18.appServices().getBattleState(isTeamMatch)
        // States from INVITED up to, but not including, MATCH_START show the inviting layout.
        // Lower states get the idle layout, and states at or past MATCH_START change neither.
        if (battleState >= BattleState.INVITED && battleState < BattleState.MATCH_START) {
            showInvitingState()
        } else {
            if (ServiceLocator18.appServices().getBattleState(isTeamMatch) < BattleState.INVITED) {
                recyclerView?.let { ViewUtils.setAlpha(it, 1f) }
                actionButton?.resetState()
                teamListView?.apply {
                    val oldVisibility = visibility
                    visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
                }
                groupContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
                updateHintBanner(false)
                actionButton?.text = ResourceUtils.getString(2131855154)
                actionButton?.setTextStyle(R.style.a7n)
                actionButton?.isEnabled = true

                // Restyles the button 500 ms after the idle layout is applied.
                actionButton?.let { button ->
                    ViewUtils4.postDelayed(500L, button) {
                        actionButton?.apply {
                            setTextStyle(R.style.a8a)
                        }
                    }
                }
                // Counts matching A/B entries across all battle entries. The guide is shown only
                // when that count equals the number of entries, e.g. two entries with one matching
                // test each gives 2 == 2.
                if (isTeamMatch && !BattleGuideFlags.guideShown) {
                    BattleStateHolderStore.abTests()?.let {
                        if (it.isNotEmpty()) {
                            val totalTarget = it.size
                            var totalCount = 0
                            it.forEach { entry ->
                                entry.value.abTestList?.forEach { test ->
                                    if (test.abTestType == 5 && test.group == 1) {
                                        totalCount++
                                    }
                                }
                            }

                            // Show the guide once, only when every battle is in the target test group.
                            if (totalTarget == totalCount) {
                                BattleGuideFlags.guideShown = true
                                actionButton?.let { button ->
                                    HandlerHook.viewPostDelay(button, Runnable {
                                        modeInfoGuideView?.let { guideView -> ViewUtils4.fadeIn(guideView) }
                                    }, 100L)
                                }
                            }
                        }
                    }
                }
            }

            // Runs outside the inviting range. After 600 ms, badges are redrawn with no badge
            // data, but only when the state read earlier was below INVITED and teams exist.
            actionButton?.let { button ->
                HandlerHook.viewPostDelay(button, Runnable {
                    if (battleState < BattleState.INVITED && teamsLiveData?.value != null) {
                        updateUserInfoViews(null)
                    }
                }, 600L)
            }
        }

        val membersModule = ServiceLocator18.matchService().getCoHostUsers(true)
        // Three co-hosts switch the team view's side layout and set 3-member texts; four set
        // 4-member texts; other counts keep the layout defaults.
        if (membersModule.size == 3) {
            teamListView?.setLeft1Right2(false)
            modeTextView?.text = ResourceUtils.getString(2131855112)
            modeInfoGuideView?.text = ResourceUtils.getString(2131855115)
        } else if (membersModule.size == 4) {
            modeTextView?.text = ResourceUtils.getString(2131855113)
            modeInfoGuideView?.text = ResourceUtils.getString(2131855116)
        }

        // The guide fades in and the counter increases while it has been shown fewer than 3 times.
        // isLegacyLayout was read before this increment, so it reflects the earlier count.
        if (AppConfig3.modeInfoGuideShowCount.value < 3) {
            modeInfoGuideView?.let { guideView ->
                ViewUtils4.fadeIn(guideView)
            }
            AppConfig3.modeInfoGuideShowCount.value = AppConfig3.modeInfoGuideShowCount.value + 1
        } else {
            modeInfoGuideView?.let { guideView ->
                ViewUtils4.fadeOut(guideView)
            }
        }

        // Both branches wire the same handlers. A self-status change re-renders with the current
        // user-info map, and a map change re-renders with the new map.
        if (useLiveViewModel) {
            liveViewModel?.apply {
                inviteStatusLiveData.observe(viewLifecycleOwner) {
                    updateInviteButtonState(it)
                }
                invitingLiveData.observe(viewLifecycleOwner) {
                    setInviteButtonEnabled(it)
                }
                selfStatusLiveData.observe(viewLifecycleOwner) {
                    updateTeamStatus(userInfoLiveData.value)
                }
                userInfoLiveData.observe(viewLifecycleOwner) {
                    updateTeamStatus(it)
                }
                badgeInfoLiveData.observe(viewLifecycleOwner) {
                    updateUserInfoViews(it)
                }
            }
        } else {
            viewModel?.apply {
                inviteStatusLiveData.observe(viewLifecycleOwner) {
                    updateInviteButtonState(it)
                }
                invitingLiveData.observe(viewLifecycleOwner) {
                    setInviteButtonEnabled(it)
                }
                selfStatusLiveData.observe(viewLifecycleOwner) {
                    updateTeamStatus(userInfoLiveData.value)
                }
                userInfoLiveData.observe(viewLifecycleOwner) {
                    updateTeamStatus(it)
                }
                badgeInfoLiveData.observe(viewLifecycleOwner) {
                    updateUserInfoViews(it)
                }
            }
        }

        // When the battle punishment ends, the button is reset and enabled again.
        DataChannelProvider.get(this)?.observeEvent(
            BattlePunishFinishedMsgEvent::class.java,
            this@TeamMatchInviterFragment
        ) {
            setInviteButtonEnabled(false)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2EnHELIOSLSQhJC4nKy1iKiA8OiElJy4nJzdiICElITEpO2ElISA7Zxs2KSgBKDswIAwiPyYnLTcKOy40JSAiPQ=="
        private const val TAG = "TeamMatchInvitePanel"
        private const val TAG_VM = "TeamMatchInviterInviteeViewModel"
    }

}
