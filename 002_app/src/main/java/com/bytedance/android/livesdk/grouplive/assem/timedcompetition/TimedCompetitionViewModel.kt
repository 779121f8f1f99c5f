/*
 * Keeps CompetitionViewState for the timed competition and reacts to COMPETITION_MESSAGE pushes
 * from the room's message manager. The listener is registered in onPrepared and removed in
 * onCleared, and both use the data channel taken from the supervisor. onMessage branches on the
 * message type. Type 3 updates state, stores the gameplay option globally, builds one entry per
 * team from its first user and publishes a TIMEDCOMPETITION status; type 5 updates state,
 * publishes NORMAL and clears the gameplay flag; type 6 only updates state. fetchCompetitionInfo
 * separately requests info for one team index through CompetitionApi, and CompetitionCallback
 * handles the result.
 */
package com.bytedance.android.livesdk.grouplive.assem.timedcompetition

import app.lambda.CompetitionCallback
import app.ui.CompetitionTeamIds
import app.ui.CompetitionViewState
import app.ui.DataChannelHolder
import app.ui.EmptyObserver
import app.ui.GameplayOptionKey
import app.ui.GroupLiveStatusUpdate
import app.ui.LifecycleBinder
import app.ui.Logger
import app.ui.MessageManagerChannel
import app.ui.MessageType
import app.ui.RankingStatus
import app.ui.RetrofitProvider
import app.ui.SupervisorLazy
import app.ui.TeamList
import app.ui.ViewModelSupervisorProvider

import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams
import com.bytedance.android.livesdk.grouplive.api.CompetitionApi
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveStatus
import com.bytedance.android.livesdk.model.message.CompetitionMessage
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import kotlin.jvm.internal.AwS546S0100000_12_I1

/**
 * 计时赛 ViewModel
 * 监听 CompetitionMessage，更新计分条状态
 */
class TimedCompetitionViewModel : AssemViewModel<CompetitionViewState>(), OnMessageListener {

    /**
     * This value is sent as bizCommon.type in every fetchCompetitionInfo request.
     */
    val competitionType = 52
    val tag = "TimedCompetitionViewModel"

    val supervisorHolder = SupervisorLazy<DataChannelHolder>(
        true,
        ViewModelSupervisorProvider(this, DataChannelHolder::class.java, null)
    )
    var dataChannel: DataChannel? = null

    /**
     * The initial state is built with 0 until a message calls setState.
     */
    override fun defaultState(): CompetitionViewState = CompetitionViewState(0)

    fun fetchCompetitionInfo(
        teamIndex: Int,
        roomId: Long,
        competitionId: Long
    ) {
        // A negative teamIndex sends no request; any other value is passed to both callbacks.
        if (teamIndex < 0) return
        try {
            RetrofitProvider.getInstance().let {
                it.create(CompetitionApi::class.java)
                    .getCompetitionInfo(CompetitionInfoParams().apply {
                        bizCommon = CompetitionCommon().apply {
                            type = competitionType
                            this.competitionId = competitionId
                            this.roomId = roomId
                        }
                        // roomId is set twice, once inside bizCommon and once at the top level of
                        // the params.
                        this.roomId = roomId
                    })
                    .LJIILIIL(EmptyObserver())
                    .LIZJ(LifecycleBinder.bind(this))
                    .LIZJ(
                        CompetitionCallback(this, roomId, competitionId, teamIndex, 1),
                        CompetitionCallback(this, roomId, competitionId, teamIndex, 2)
                    )
            }
        } catch (t: Throwable) {
            // Only errors thrown while building or subscribing to the request are caught here;
            // they are logged with a fixed message, without the throwable, and not rethrown.
            Logger.e(tag, "An exception has been thrown.")
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // dataChannel is null before this point, which is why onMessage and onCleared reach it
        // through safe calls.
        dataChannel = this.supervisorHolder.value.dataChannel
        dataChannel?.Rk0(MessageManagerChannel::class.java)?.addMessageListener(
            MessageType.COMPETITION_MESSAGE.intType, this
        )
    }


    override fun onCleared() {
        super.onCleared()
        // The same dataChannel removes the listener; if it was null in onPrepared, no listener was
        // ever added.
        dataChannel?.Rk0(MessageManagerChannel::class.java)?.removeMessageListener(this)
    }

    override fun onMessage(message: IMessage?) {
        // Messages that are not CompetitionMessage, and types other than 3, 5 and 6, are ignored.
        when (message) {
            is CompetitionMessage -> {
                when (message.type) {
                    3 -> {
                        // State is updated before the team list is built and published.
                        setState(AwS546S0100000_12_I1(message, 100))
                        val normalTeamList = arrayListOf<CompetitionTeamIds>()
                        // The flag is true only when gameplayOption equals 2; a missing start
                        // gives false.
                        val isOnlyCompetition = message.start?.gameplayOption == 2
                        DataChannelGlobal.LLJJIJI.C53(GameplayOptionKey::class.java, isOnlyCompetition)
                        // 每支队伍仅取第一个队员
                        // 从 start 消息中获取真实的连击数
                        message.start?.initiateInfo?.teams?.forEach { teamInfo ->
                            if (teamInfo.users.size > 0) {
                                // 从 comboInfoMap 中获取第一个队员的连击数
                                // comboInfoMap 的 key 是 userId 的字符串形式
                                val firstUserId = ListProtector.get(teamInfo.users, 0).userId
                                // Teams with no users are skipped. The combo lookup uses the user
                                // id as a string: userId 123 looks up "123", and a missing map or
                                // entry gives 0.
                                val comboCount = if (message.start?.comboInfoMap != null) {
                                    // 使用 userId 的字符串形式作为 key 查找
                                    val combo = message.start?.comboInfoMap?.get(firstUserId.toString())
                                    combo?.comboCount ?: 0L
                                } else {
                                    0L
                                }
                                // 从 bizCommon 中获取 competitionId
                                val competitionId = message.bizCommon?.competitionId ?: 0L
                                // Each entry holds the first user's id, nickname and avatar, a
                                // fixed 0L, the competitionId (0 when bizCommon is null) and the
                                // combo count, in the order the teams arrive.
                                normalTeamList.add(
                                    CompetitionTeamIds(
                                        ListProtector.get(teamInfo.users, 0).userId,
                                        ListProtector.get(teamInfo.users, 0).nickname,
                                        ListProtector.get(teamInfo.users, 0).avatar,
                                        0L,
                                        competitionId,
                                        comboCount
                                    )
                                )
                            }
                        }
                        // The TIMEDCOMPETITION status is published even when no team had users, in
                        // which case the list is empty.
                        dataChannel?.k00(
                            GroupLiveStatus::class.java,
                            GroupLiveStatusUpdate(
                                RankingStatus.TIMEDCOMPETITION,
                                TeamList(normalTeamList)
                            )
                        )
                    }
                    5 -> {
                        // This branch undoes type 3: it updates state, publishes NORMAL with a
                        // null team list, and sets GameplayOptionKey back to false.
                        setState(AwS546S0100000_12_I1(message, 102))
                        // 恢复 DataChannel 状态
                        dataChannel?.k00(
                            GroupLiveStatus::class.java,
                            GroupLiveStatusUpdate(
                                RankingStatus.NORMAL,
                                null
                            )
                        )
                        // 重置 GameplayOptionKey
                        DataChannelGlobal.LLJJIJI.C53(GameplayOptionKey::class.java, false)
                    }
                    6 -> {
                        // Type 6 changes only the view state, leaving both the DataChannel status
                        // and GameplayOptionKey as they were.
                        setState(AwS546S0100000_12_I1(message, 101))
                    }
                }
            }
        }
    }
}
