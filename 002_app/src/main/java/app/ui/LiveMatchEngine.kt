/*
 * Holds one match session and routes every lifecycle and event call to the current state object,
 * matchState. Each call does nothing while matchState is null. transitState replaces the state
 * after checking the rematch, same-status and transition rules. It asks engineConfig for the next
 * state, then runs the leave and enter hooks in a fixed order around the swap and notifies the
 * delegate before and after. Type changes, whether from the model or from events, go through
 * updateMatchType, which always notifies engineConfig and the delegate.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleTerminatedEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.UUID

class LiveMatchEngine(
    override val isAnchor: Boolean,
    override val engineConfig: EngineConfig,
    override val dataChannel: DataChannel?,
    override val delegate: EngineDelegate?,
    override var isRematch: Boolean
) : LinkMicSession {
    override var roomInfo: Room? = null
    /**
     * Null until a transition succeeds; every forwarding method below is a no-op while it is null.
     */
    var matchState: EngineState<*>? = null
    override var matchModel: MatchData? = null
    /**
     * Random per instance, so two engines never share an id even with the same config.
     */
    override val uniqueId: String = UUID.randomUUID().toString()
    override var matchType: MatchType = MatchType.UNKNOWN
    override val modelList: MutableList<MatchData> = mutableListOf()
    /**
     * Mirrors nextState.status after each successful transition.
     */
    override var status: PkState = PkState.NONE

    /**
     * Requests NONE with no payloads and ignores the result, so construction does not fail if the
     * transition is refused.
     */
    init {
        transitState(PkState.NONE, InviterSource.INITIALIZE, null, null)
    }

    override fun stopMatch() {
        matchState?.stopMatch()
    }

    override fun reset() {
        matchState?.reset()
    }

    override fun isInMatch(): Boolean {
        // Reports false when there is no state.
        return matchState?.isInMatch() ?: false
    }

    override fun release() {
        matchState?.release()
    }

    /**
     * A null model sets the type to UNKNOWN, which still fires onTypeChanged and the delegate
     * callback. The model stored here is handed to the next MatchingState that transitState
     * enters.
     */
    override fun updateMatchModel(model: MatchData?) {
        matchModel = model
        updateMatchType(model?.type ?: MatchType.UNKNOWN)
    }

    override fun onRoomReady(room: Room) {
        Logger.i("LiveMatchEngine", "onMatchProcessStart room")
        this.roomInfo = room
    }

    override fun onMatchTypeChanged(matchType: MatchType) {
        updateMatchType(matchType)
    }

    override fun onAutoMatchEvent(event: AutoMatchEvent) {
        Logger.i("LiveMatchEngine", "LiveMatchEngine onAutoMatchEvent, isQuickBattle: ${event.isQuickBattle}")
        this.matchState?.onAutoMatchEvent(event)
    }

    override fun onCancelAutoMatchEvent(event: CancelAutoMatchEvent) {
        Logger.i("LiveMatchEngine", "LiveMatchEngine onCancelAutoMatchEvent, scene: ${event.scene}, matchState = ${matchState?.status}")
        this.matchState?.onCancelAutoMatchEvent(event)
    }

    /**
     * The delegate hears of the start before the state does.
     */
    fun onLinkMicStart(source: String?) {
        delegate?.onUpInteractPkStart()
        matchState?.onLinkMicStart(source)
    }

    override fun onBattleData(message: LiveChatMessage) {
        matchState?.onBattleData(message)
    }

    override fun onMatchEvent(event: MatchEvent) {
        matchState?.onMatchEvent(event)
    }

    override fun onPanelAction(extra: EventExtraBuilder) {
        matchState?.onPanelAction(extra)
    }

    override fun onLinkMicError(code: String) {
        matchState?.onLinkMicError(code)
    }

    override fun updateRematch(isRematch: Boolean) {
        this.isRematch = isRematch
    }

    /**
     * No check for an unchanged type: setting the same type again still calls onTypeChanged and
     * didChangeModelStatus.
     */
    fun updateMatchType(type: MatchType) {
        matchType = type
        engineConfig.onTypeChanged()
        delegate?.didChangeModelStatus(this, matchType)
    }

    override fun onSourceChanged(source: CompetitionType?, scene: String?) {
        delegate?.updateEngineSource(source, scene)
    }

    override fun onUserLeft(userId: Long, linkMicId: String?) {
        var leftLinkedId = 0L
        // Only when both flags are on, the leaving linkMicId is looked up in the model's play
        // users. The state is told only if a matching user has a nonzero linkedId, and the last
        // match wins. For example, an id not among playUsers leaves leftLinkedId at 0, and the
        // event is dropped. With either flag off, the event is always forwarded.
        if (LinkMicGate.getDisableRematchFix() && BattleFeatureHelper.isUseMultiMatchForTest()) {
            matchModel?.playUsers?.forEach {
                if (it.linkMicId == linkMicId) {
                    leftLinkedId = it.linkedId
                }
            }

            Logger.w("LiveMatchEngine", "onUserLeft: leftUid $leftLinkedId, linkMicId $linkMicId")
            if(leftLinkedId != 0L) {
                matchState?.onUserLeft(userId, linkMicId)
            }
        } else {
            matchState?.onUserLeft(userId, linkMicId)
        }
    }

    override fun transitState(
        toStatus: PkState,
        fromSource: InviterSource,
        response: LinkMicBattleMessage?,
        battleInfoResponse: BattleInfoResponse?
    ): Boolean {
        // A rematch engine refuses every transition once the current status ranks after
        // MATCH_START in PkState's ordering; a null state counts as NONE.
        if (isRematch && (matchState?.status ?: PkState.NONE) > PkState.MATCH_START) {
            Logger.d("LiveMatchEngine", "rematch status = ${matchState?.status} , Rematch Engine can't goes after START")
            return false
        }

        // Asking for the current status returns false, and no leave or enter hooks run.
        if (matchState?.status == toStatus) {
            Logger.d("LiveMatchEngine", "same status and toStatus = $toStatus currentIsRematch = $isRematch")
            return false
        }

        val entranceId = matchState?.status ?: PkState.NONE
        // A true result from checkTransit refuses the transition and leaves the state unchanged.
        if (PhaseTransitionRules.checkTransit(entranceId, toStatus)) {
            Logger.d("LiveMatchEngine", "can't transit from ${matchState?.status} to $toStatus")
            return false
        }
        // The next state is built before the old one is left, so the old state's onLeaved runs
        // before willEnterStatus and before the swap.
        val nextState = engineConfig.getBattleState(this, toStatus, response, battleInfoResponse, fromSource)
        ErrorReporter.setTag("LiveMatchEngine")
        ErrorReporter.activity = "updateState"
        ErrorReporter.setMessage("state = $nextState fromSource = $fromSource isRematch = $isRematch")
        Logger.d("LiveMatchEngine", "Engine Match state will Leave from $fromSource isRematch = $isRematch")
        matchState?.onLeaved(fromSource)
        Logger.d("LiveMatchEngine", "Engine Match state will Enter to ${nextState.status} isReamtch = $isRematch")
        delegate?.willEnterStatus(this, nextState.status)
        val beforeState = matchState?.status
        matchState = nextState
        // A MatchingState receives the current model, which may be null, before its onEnterFrom
        // runs.
        if (nextState is MatchingState) {
            Logger.d("LiveMatchEngine", "matchModel is null  = ${matchModel == null} state isRematch = ${isRematch} , model = $matchModel")
            nextState.updateMatchModel(matchModel)
        }
        // status is updated before onEnterFrom and DidEnterStatus, so both already see the new
        // value on the engine.
        status = nextState.status
        Logger.d("LiveMatchEngine", "Engine Match state before State = $beforeState, Did Enter state $fromSource After status = ${nextState.status} ,rematch = $isRematch")
        nextState.onEnterFrom(fromSource)
        delegate?.DidEnterStatus(this, nextState.status, fromSource)
        Logger.d("LiveMatchEngine", "DidEnterStatus = ${nextState.status}, sourceFrom = $fromSource ,isRematch = $isRematch ")
        // onBackEntrance fires only for an entry into NONE from MATCH_BACK_TO_OLD_ARCH_TEAM_MATCH,
        // and only after DidEnterStatus.
        if (nextState.status == PkState.NONE
            && fromSource == InviterSource.MATCH_BACK_TO_OLD_ARCH_TEAM_MATCH
        ) {
            delegate?.onBackEntrance()
        }
        return true
    }

    override fun checkBattleInfo(response: BattleInfoResponse, callback: BattleInfoScene): Boolean {
        // With no state, battle info is accepted (true); callback is not used here.
        return matchState?.checkBattleInfo(response) ?: true
    }

    override fun onMatchCountChanged(matchCount: Int, lastIsTimeOut: Boolean) {
        matchState?.onMatchCountChanged(matchCount, lastIsTimeOut)
    }

    override fun onLinkUsersChanged(
        users: List<CoHostUser>,
        updatedUsers: List<CoHostUser>,
        message: CustomLinkMessage?
    ) {
        matchState?.onLinkUsersChanged(users, updatedUsers)
    }

    override fun onAbnormalDisconnect(
        anchorFacedRes: Int,
        guestFacedRes: Int,
        reason: AbnormalDisconnectReason
    ) {
        matchState?.onAbnormalDisconnect(anchorFacedRes, guestFacedRes, reason)
    }

    override fun onBattleEnded(battleId: Long) {
        // The state is notified first. BattleTerminatedEvent is then posted for every battle id
        // except 201, and only when dataChannel is non-null.
        matchState?.onBattleEnded(battleId)
        if (battleId != 201L) {
            dataChannel?.wI0(BattleTerminatedEvent::class.java, battleId)
        }
    }

    override fun setOnStateReady(function: () -> Unit) {
        // The callback is set only on the current state object and is not stored on the engine, so
        // it is dropped when matchState is null.
        matchState?.onStateReady = function
    }
}
