package app.ui

import adapters.ModelObserver
import adapters.StatusObserver
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvitationOptDefaultSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS136S0400000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class TwoMatchInviterBinder(
    val fragment: Fragment,
    val params: MatchParams,
    val owner: LifecycleOwner,
    countdown: InviteCountdownState?,
    val onResult: Function1<Boolean, Unit>
) : AddDelegateBase() {

    val selfModel: MatchInviterViewModelHandler?
    val rivalModel: CoHostViewModel?
    val isCreator: Boolean
    val sessionInfo: DialogHost6
    val isRivalOnlyInvite: Boolean
    val dataChannel: DataChannel
    val inviteCallback: TriFunction<MatchType, List<CoHostUser>, List<CoHostUser>, Unit>

    var countdownState: InviteCountdownState?
    var disconnectDialog: InteractDisconnectDialog? = null
    var fragmentHelper: DialogHelper7?
    var inviterHolder: InviterViewHolder? = null
    var initialized = false

    init {
        val svc = ServiceLocator18.matchService()
        svc.prepare()

        selfModel = params.selfModel
        rivalModel = params.rivalModel
        isRivalOnlyInvite = rivalModel != null && selfModel == null && countdown != null

        isCreator = params.isCreator
        sessionInfo = params.sessionInfo
        val inviterSource = params.inviterSource
        inviteCallback = params.inviteCallback
        dataChannel = params.dataChannel

        val cachedUsers = if (inviterSource == InviterSource.INVITER_FROM_FRIEND_RANK) {
            val cache = MatchRankCache.getRankUsers()
            if (cache.isEmpty()) null else cache
        } else null

        if (isRivalOnlyInvite) {
            if (cachedUsers != null && cachedUsers.isNotEmpty()) {
                rivalModel?.setRankUsers(cachedUsers)
                val friends = MatchRankCache.getFriends()
                val br = MatchRankCache.getBattleRanks()
                if (friends.isNotEmpty() && br.isNotEmpty()) {
                    rivalModel?.setRankLists(ArrayList(friends), ArrayList(br))
                }
                val badges = MatchRankCache.getBadges()
                if (badges.isNotEmpty()) {
                    rivalModel?.setBadges(badges)
                }
            }
        } else {
            if (cachedUsers != null && cachedUsers.isNotEmpty() && params.inviterSource == InviterSource.INVITER_FROM_FRIEND_RANK) {
                selfModel?.setRankUsers(cachedUsers)
                val friends = MatchRankCache.getFriends()
                val br = MatchRankCache.getBattleRanks()
                if (friends.isNotEmpty() && br.isNotEmpty()) {
                    selfModel?.setRankLists(ArrayList(friends), ArrayList(br))
                }
                val badges = MatchRankCache.getBadges()
                if (badges.isNotEmpty()) {
                    selfModel?.setBadges(badges)
                }
            } else {
                selfModel?.loadUsers()
            }
        }

        if (isRivalOnlyInvite) {
            countdownState = countdown
            val recentRank = ServiceLocator18.rankService().getRecentRankUsers(true)
            rivalModel?.let { rival ->
                val existing = rival.rankUsers?.value
                if ((existing == null || existing.isEmpty()) && recentRank.isNotEmpty()) {
                    rival.setRankUsers(recentRank)
                }
                val icon = params.iconKey
                if (icon != "pk_icon_1v1_not_available") {
                    rival.inviteResult.observe(owner, StatusObserver(this, 95))
                    rival.inviteStatus.observe(owner, StatusObserver(this, 96))
                }
                rival.loadingState.observe(owner, StatusObserver(this, 97))
                rival.errorState.observe(owner, StatusObserver(this, 98))
                rival.emptyState.observe(owner, StatusObserver(this, 99))
                rival.rivalSelection.observe(owner, ModelObserver(this, rival, 5))
            }
        } else {
            countdownState = selfModel?.countdownState
            selfModel?.let { self ->
                val icon = params.iconKey
                if (icon != "pk_icon_1v1_not_available") {
                    self.inviteStatus.observe(owner, StatusObserver(this, 100))
                    self.inviteProgress.observe(owner, StatusObserver(this, 101))
                }
                self.loadingState.observe(owner, StatusObserver(this, 102))
                self.errorState.observe(owner, StatusObserver(this, 103))
                self.emptyState.observe(owner, StatusObserver(this, 104))
                self.selfSelection.observe(owner, ModelObserver(this, self, 6))
            }
        }

        if (params.inviteEntry == InviteEntry2.INVITE) {
            val icon = params.iconKey
            if (icon != "pk_icon_1v1_not_available") {
                if (params.inviterSource == InviterSource.GUIDE_CAPSULE_CLICK) {
                    startInvite(AFwS152S0000000_28_I1.`get$arr$`(267))
                } else if (isCreator) {
                    // The A/B value for key 13 wins; the default setting is the fallback.
                    val config = BattleStateHolderStore.getAbTestList()
                    val enabled = if (config != null) BattleABTestHelper.getValue(config, 13) else null
                    val autoInvite = enabled ?: LiveMatchInvitationOptDefaultSetting.getValue()["13"] as Int?
                    if (autoInvite == 1) {
                        startInvite(AFwS152S0000000_28_I1.`get$arr$`(267))
                    }
                }
            }
        }

        val matchState = ServiceLocator18.battleService().getBattleState(isCreator)
        if (params.iconKey == "pk_icon_1v1_not_available") {
            countdownState?.apply { state = 0 }
        } else if (matchState >= BattleState.INVITED && matchState < BattleState.MATCH_START) {
            countdownState?.apply { state = 1 }
        } else if (matchState < BattleState.INVITED) {
            countdownState?.apply { state = 2 }
        }

        inviterHolder?.refreshState()
        initialized = true

        fragmentHelper = DialogHelper7(fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as InviterViewHolder).bind()
    }

    override fun onBindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>?) {
        (holder as InviterViewHolder).bind()
    }

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(inflater, R.layout.gl4, parent, false)
        return InviterViewHolder(this, view).apply {
            inviterHolder = this
        }
    }

    fun updateCountdown(time: Long) {
        countdownState?.countdownTime = time
        inviterHolder?.let {
            val lastUser = it.binder.countdownState
            val userTime = lastUser?.countdownTime
            if (userTime != null) {
                it.countdownView?.setCountdown(userTime)
            }
        }
    }

    fun startInvite(callback: Function0<Unit>) {
        Logger13.info("TwoMatchInviterViewBinder", "start Invite")
        val currentMatchType = ValueHolder<MatchType>().apply { element = MatchType.MATCH_TYPE_1V1 }

        var leftTeam: List<CoHostUser>? = null
        var rightTeam: List<CoHostUser>? = null

        val model = if (isRivalOnlyInvite) {
            rivalModel ?: run {
                Logger13.error("TwoMatchInviterViewBinder", "self or rival is empty")
                return
            }
        } else {
            selfModel ?: run {
                Logger13.error("TwoMatchInviterViewBinder", "self or rival is empty")
                return
            }
        }

        val userMap = model.userGroups?.value ?: run {
            Logger13.error("TwoMatchInviterViewBinder", "self or rival is empty")
            return
        }

        leftTeam = userMap[true]
        rightTeam = userMap[false]

        if (leftTeam.isNullOrEmpty() || rightTeam.isNullOrEmpty()) {
            Logger13.error("TwoMatchInviterViewBinder", "self or rival is empty")
            return
        }

        MatchInviteDispatcher.invite(
            AwS136S0400000_28_I1(this, currentMatchType, leftTeam, rightTeam, 9),
            callback,
            AwS531S0100000_28_I1(this, 1323)
        )
    }

    fun showDisconnectDialog() {
        val isCreator = isCreator
        val listener = AwS531S0100000_28_I1(this, 1322)

        val dialog = InteractDisconnectDialog()
        disconnectDialog = dialog

        dialog.LLJJIJIL = ResourceUtils.getString(2131843973)
        dialog.LLJJJ = ResourceUtils.getString(2131843974)
        dialog.LLJJJIL = 3
        dialog.LLJJJJJIL = ResourceUtils.getString(2131844035)
        dialog.LLJL = AwS531S0100000_28_I1(this, 1326)

        dialog.LLJJJJ = ResourceUtils.getString(2131843975)
        dialog.LLJJLIIIJLLLLLLLZ = AwS531S0100000_28_I1(listener, 1328)
        dialog.LLJJJJLIIL = isCreator

        val channel = DataChannelHolder.getDataChannel(DataChannelHolder.INSTANCE)
        if (channel != null) {
            val fragmentManager = channel.Rk0(FragmentKey::class.java) as FragmentManager?
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "InteractDisconnectDialog")
            }
        }

        reportInviteAction(this, "withdraw")
        MatchReporter.INSTANCE.logAction(0L, "withdraw", isCreator)
    }

    fun onInviteStatusChanged(statusMap: Map<Long, Boolean>?) {
        if (statusMap != null) {
            // The dialog goes away once no entry is false.
            var allInvited = true
            for ((_, invited) in statusMap) {
                if (!invited) {
                    allInvited = false
                    break
                }
            }
            if (allInvited) {
                disconnectDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportInviteAction(binder: TwoMatchInviterBinder, action: String) {
            ServiceLocator18.rankService().getRecentRankUsers(true)
            val model = binder.selfModel
            val userMap = model?.userGroups?.value

            val leftTeam = userMap?.get(true)
            val rightTeam = userMap?.get(false)

            EventTracker31.logInviteEvent(
                action,
                leftTeam,
                rightTeam,
                binder.isCreator,
                matchMode = "1v1",
                isRandomMatch = false,
                teamPairEnabled = LiveMatchTeamPairSetting.isEnable(),
                isAutoInvite = false,
                scoreInfo = ScoreFormatter3.format(binder.dataChannel)
            )
        }
    }
}
