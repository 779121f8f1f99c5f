/*
 * Builds and drives a two-team timed-competition score bar inside a UI content assem. When the
 * view is created, it takes the data channel from a supervisor, builds a
 * TimedCompetitionScoreBarManager over the z45 container, wires a shared click callback onto both
 * teams' avatar and name views, and subscribes the view to the view model. If the room's group
 * show already has status 1, time left before endTimestamp, and exactly two teams whose first
 * member has a user, it works out the remaining seconds, the extension seconds and each leader's
 * combo count, and posts an InitScoreBarRunnable to seed the bar. onDestroy stops the manager's
 * timers and drops the manager.
 */
package com.bytedance.android.livesdk.grouplive.assem.timedcompetition

import app.lambda.CapturingLambda
import app.lambda.ClickListener
import app.ui.AssemSupervisorProvider
import app.ui.AssemVMFactory
import app.ui.ContributorContainer
import app.ui.DataChannelHolder
import app.ui.DefaultArgsLambda
import app.ui.InitScoreBarRunnable
import app.ui.SubscribeConfigs
import app.ui.SupervisorLazy
import app.ui.TimeFormatter
import app.ui.TimedCompetitionScoreBarManager
import app.ui.VMScopeDefault
import app.ui.VMStoreProviders
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamMemberInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS439S0200000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

import online.lihon.tiktok.R

/**
 * 计时赛计分条 ContentAssem
 */
class TimedCompetitionAssem : UIContentAssem() {

    /**
     * The view model comes from AssemVMFactory.assemViewModel with this assem resolved as owner;
     * onViewCreated reads it once and uses it for the subscription.
     */
    val vm: TimedCompetitionViewModel
            by TimedCompetitionViewModel::class.let { kClass ->
                AssemVMFactory.assemViewModel(
                    this,
                    AssemVMFactory.resolveOwner(this, kClass),
                    VMScopeDefault.INSTANCE,
                    VMStoreProviders.DEFAULT,
                    CapturingLambda(kClass, 20),
                    DefaultArgsLambda.INSTANCE,
                    null,
                    true
                )
            }
    /**
     * The DataChannelHolder supervisor is read only in onViewCreated, where it supplies
     * dataChannel.
     */
    val supervisorHolder = SupervisorLazy<DataChannelHolder>(
        checkSupervisorPrepared(),
        AssemSupervisorProvider(this, DataChannelHolder::class.java, null)
    )
    /**
     * dataChannel and competitionController stay null until onViewCreated runs, so later code
     * reaches them through safe calls.
     */
    var dataChannel: DataChannel? = null
    var competitionController: TimedCompetitionScoreBarManager? = null
    var contributorContainer: ContributorContainer? = null
    // 队伍一ID和队伍二ID
    var teamOneId: Long = 0L
    /**
     * Both team ids stay 0 unless the status-1 restore path in onViewCreated reaches its
     * initialisation step.
     */
    var teamTwoId: Long = 0L

    override fun onDestroy() {
        super.onDestroy()
        // The timers must be disposed before the reference is cleared, because after clearing
        // nothing is left that could stop them.
        competitionController?.disposeTimers()
        competitionController = null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        dataChannel = supervisorHolder.value.dataChannel
        val container = view.findViewById<ViewGroup>(R.id.z45)
        val controller = TimedCompetitionScoreBarManager(
            context,
            container,
            dataChannel
        )
        competitionController = controller

        // 头像与昵称共用的点击回调
        val clickCallback = AwS546S0100000_12_I1(this, 98)
        // All four listeners share one callback and the same controller, and differ only in their
        // third argument.
        ViewUtils.setAvatarClickListener(controller.teamOneAvatarView.value, ClickListener(clickCallback, controller, 7))
        ViewUtils.setNameClickListener(controller.teamOneNameView.value, ClickListener(clickCallback, controller, 8))
        ViewUtils.setAvatarClickListener(controller.teamTwoAvatarView.value, ClickListener(clickCallback, controller, 5))
        ViewUtils.setNameClickListener(controller.teamTwoNameView.value, ClickListener(clickCallback, controller, 6))
        // The countdown tick handler is attached after the click wiring and before the
        // subscription, on the controller just stored.
        competitionController?.onCountdownTick = AwS546S0100000_12_I1(this, 99)

        val value = vm
        // The subscribe config is derived from vm.usedInReusedScene, and the handler captures both
        // the view and this assem.
        subscribe(value, SubscribeConfigs.of(value.usedInReusedScene), null, AwS439S0200000_12_I1(view, this, 0))

        // Seeding happens only when RoomChannel exposes a group show whose info has status 1; in
        // every other case no runnable is posted here.
        dataChannel?.Rk0(RoomChannel::class.java)?.groupLiveInfo?.groupShow?.let { groupShow ->
            if (groupShow.groupShowInfo?.status == 1) {
                groupShow.groupShowInfo?.let { groupShowInfo ->
                    // 使用后端返回的 actualEndTimestamp 和 endTimestamp 计算延长时间
                    // endTimestamp: 设置的初始倒计时结束时间戳（秒）
                    // actualEndTimestamp: 实际倒计时结束时间戳（秒）
                    // 延长时间 = actualEndTimestamp - endTimestamp（秒，正数延长）
                    val nowVideoTime = TimeFormatter.currentTimeMillis() / 1000
                    // Times are in seconds, and the current time is converted from milliseconds.
                    // For example, endTimestamp 1000 and now 940 give waitTimestamp 60;
                    // actualEndTimestamp 1030 then gives an extension of 30.
                    val waitTimestamp = groupShowInfo.endTimestamp - nowVideoTime
                    // 计算延长时间（秒）
                    val extendomainSeconds = groupShowInfo.actualEndTimestamp - groupShowInfo.endTimestamp
                    // isNotEmpty is already implied by size > 1, and a non-positive waitTimestamp
                    // skips seeding.
                    if (groupShow.teamInfos.isNotEmpty() && groupShow.teamInfos.size > 1 && waitTimestamp > 0) {
                        val teamInitInfos = arrayListOf<CompetitionTeamMemberInfo>()
                        groupShow.teamInfos.forEach { item ->
                            if (item.members.isNotEmpty() && ListProtector.get(item.members, 0).user != null) {
                                teamInitInfos.add(ListProtector.get(item.members, 0))
                            } else {
                                // This return leaves onViewCreated itself, not just the lambda, so
                                // a single team without a first member or user aborts all seeding.
                                return
                            }
                        }
                        // The list reaches size 2 only when teamInfos held exactly two teams and
                        // both contributed a leader.
                        if (teamInitInfos.size != 2) {
                            return
                        } else {
                            // 初始化队伍 ID
                            teamOneId = ListProtector.get(groupShow.teamInfos, 0).teamId
                            // Team ids are taken by position, so index 0 and 1 line up with the
                            // leaders at the same indexes in teamInitInfos.
                            teamTwoId = ListProtector.get(groupShow.teamInfos, 1).teamId
                            // 从 comboInfoMap 中获取连击数
                            val comboInfoMap = groupShow.comboInfoMap
                            val teamOneUserId = ListProtector.get(teamInitInfos, 0).user?.userId
                            val teamTwoUserId = ListProtector.get(teamInitInfos, 1).user?.userId

                            // comboInfoMap 的 key 是 userId 的字符串形式
                            val teamOneCombo = comboInfoMap[teamOneUserId?.toString()]
                            // A null user id or a missing map entry both give a combo count of 0.
                            val teamOneComboCount = teamOneCombo?.comboCount ?: 0L

                            val teamTwoCombo = comboInfoMap[teamTwoUserId?.toString()]
                            val teamTwoComboCount = teamTwoCombo?.comboCount ?: 0L

                            // The runnable receives the group show, this assem, the remaining
                            // seconds, both leaders, both combo counts and the extension seconds.
                            HandlerHook.viewPost(
                                view,
                                InitScoreBarRunnable(
                                    groupShow,
                                    this@TimedCompetitionAssem,
                                    waitTimestamp,
                                    teamInitInfos,
                                    teamOneComboCount,
                                    teamTwoComboCount,
                                    extendomainSeconds
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
