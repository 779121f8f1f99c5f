package com.bytedance.android.livesdk.grouplive.inroomranking.panel

import X.ChannelStateLazy
import X.LazyInitSettings
import X.MessageManagerChannel
import X.MessageType
import X.RankingPanelChannelState
import X.RankingPanelState
import X.ViewModelChannelStateFactory
import X._02pJ
import X._02pL
import X._02up
import X._03Q5
import com.bytedance.android.livesdk.livesetting.grouplive.GroupLiveConfig
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AwS377S0200000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1

class GroupLiveRankingPanelViewModel : AssemViewModel<RankingPanelState>(),

    OnMessageListener {

    var disposables: _03Q5? = null

    val lazyInitMode = LazyInitSettings.mode

    val dataChannelStateLazy = ChannelStateLazy<RankingPanelChannelState>(
        true,
        ViewModelChannelStateFactory(this, RankingPanelChannelState::class.java, null),
    )

    // A negative mode takes the disposables from a lazy holder instead of the field
    val disposablesLazy: _02pL<*>? =
        if (lazyInitMode < 0) _02pJ.LIZIZ(AFwS132S0000000_12_I1.`get$arr$`(21)) else null

    val messageSubjectLazy: _02pL<*> = _02pJ.LIZIZ(AwS515S0100000_12_I1(this, 58))

    override fun onPrepared() {
        super.onPrepared()
        (getDataChannelState().dataChannel?.get(MessageManagerChannel::class.java) as IMessageManager?)?.addStickyMessageListener(
            MessageType.COMPETITION_RANK_LIST_MESSAGE.intType, this
        )
    }

    override fun onCleared() {
        super.onCleared()
        (getDataChannelState().dataChannel?.get(MessageManagerChannel::class.java) as IMessageManager?)?.removeMessageListener(
            MessageType.COMPETITION_RANK_LIST_MESSAGE.intType,
            this,
        )
        val value: _03Q5
        if (lazyInitMode < 0) {
            value = disposablesLazy!!.value as _03Q5
        } else {
            var current = disposables
            if (current == null) {
                current = _03Q5()
                disposables = current
            }
            value = current
        }
        value.dispose()
    }

    override fun onMessage(message: IMessage?) {
        if (message != null && message is CompetitionRankListMessage) {
            if (GroupLiveConfig.getValue.rankingPanelConfig.throttleIntervalDuration <= 0L) {
                withState(AwS377S0200000_12_I1(message, this, 45))
            } else {
                (messageSubjectLazy.value as _02up<IMessage>).onNext(message)
            }
        }
    }

    override fun defaultState() = RankingPanelState(0)

    fun getDataChannelState(): RankingPanelChannelState = dataChannelStateLazy.value
}
