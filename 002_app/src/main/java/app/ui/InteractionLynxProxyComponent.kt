/*
 * Forwards match and co-host events to the match widget's data channel through k00, each under a
 * Lynx channel or data class as key. onStart, onPunish, onSettle, onDraw and onFinish each send
 * one BattleEvent under LynxInteractiveStatusChannel, and transitTo routes a BattleState to those
 * same callbacks once PhaseTransitionRules allows it. onLoad keeps the widget, hooks four
 * data-channel event classes with this component as owner, adds two link-service observers and
 * subscribes to follow events. onDestroy undoes these and then drops the widget, after which every
 * send here does nothing.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.android.live.liveinteract.match.business.event.BattleResultAnimationEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.LynxCommonData
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxAudioStatusChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxBattleInfoUpdatedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxFollowStatusChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxInteractiveStatusChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxLinkedListChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchStartAnimationEnd
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchStartAnimationShow
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxOpenContributorListChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxVideoStatusChangedChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.hybrid.spark.SparkContext
import java.util.EnumSet

class InteractionLynxProxyComponent: LayoutComponent2 {
    private var sparkContext: SparkContext? = null
    private var matchWidget: MatchBaseWidget? = null
    private var disposable: Disposable? = null
    /**
     * Built on first use of value only, so onDestroy checks isInitialized to avoid creating a
     * Handler just to clear it.
     */
    private val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val allowTransit = true
    /**
     * Changed only through setMatchState.
     */
    private var matchState = MatchType.UNKNOWN
    /**
     * Starts at NONE and is changed only by transitTo, after the rules check passes.
     */
    private var interactState = BattleState.NONE
    private val firstEventListener: (LinkEvent) -> Unit = {}
    private val secondEventListener: (LinkUpdateEvent) -> Unit = {}
    override var priority: MatchPriority = MatchPriority.P1

    init {
        EnumSet.noneOf(InteractFlag::class.java)
    }

    override fun onLoad(matchWidget: MatchBaseWidget) {
        this.matchWidget = matchWidget
        val dataChannel = matchWidget.provideDataChannel()
        if(!allowTransit && matchState.isMatch()){
            val currentState = dataChannel?.Rk0(BattleStateChannel::class.java)
            Logger.i(TAG, "can't transit from $interactState to $currentState")
            transitTo(currentState?: BattleState.NONE)
            dataChannel?.v53(BattleStateChannel::class.java, this@InteractionLynxProxyComponent) {
                transitTo(it)
            }
        }
        dataChannel?.apply {
            // Each of the four handlers sends the received value through k00 unchanged, under a
            // Lynx data class as the key.
            v53(LynxMatchStartAnimationShow::class.java, this@InteractionLynxProxyComponent){
                k00(LynxMatchStartAnimationShowData::class.java, it)
            }
            v53(LynxMatchStartAnimationEnd::class.java, this@InteractionLynxProxyComponent){
                k00(LynxMatchStartAnimationEndData::class.java, it)
            }
            v53(BattleResultAnimationEndEvent::class.java, this@InteractionLynxProxyComponent){
                k00(LynxResultAnimationEndData::class.java, it)
            }
            v53(LynxOpenContributorListChannel::class.java, this@InteractionLynxProxyComponent){
                k00(LynxOpenContributorListData::class.java, it)
            }
        }
        ServiceLocator.linkService().addObserver(LinkEvent::class.java, firstEventListener)
        ServiceLocator.linkService().addObserver(LinkUpdateEvent::class.java, secondEventListener)
        // Kept so that onDestroy can dispose the subscription; errors go to
        // RxErrorHandlers.DEFAULT rather than ending the app.
        disposable = EventBus.get().observe(FollowEvent::class.java).subscribe({ event: FollowEvent ->
            dispatchUserStatus(LynxCommonData.LinkedUser(event.id, event.userId, false), "follow")
        }, RxErrorHandlers.DEFAULT)
    }
    override fun onStart(match: MatchUiState?) {
        // The match argument is not read, which lets transitTo call these handlers with null.
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java,
            BattleEvent.START
        )
    }
    override fun onPunish(match: MatchUiState?) {
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java,
            BattleEvent.PUNISH
        )
    }
    override fun onSettle(match: MatchUiState?) {
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java,
            BattleEvent.SETTLE
        )
    }
    override fun onEvent(baseEvent: BaseEvent?) {}
    override fun onDraw(match: MatchUiState?) {
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java,
            BattleEvent.DRAW
        )
    }
    override fun onFinish(match: MatchUiState?) {
        // Closing before nulling, and using safe calls, means a later onDestroy finds null and
        // does not close a second time.
        sparkContext?.LJJIJLIJ()?.close()
        sparkContext = null
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java,
            BattleEvent.FINISH
        )
    }
    override fun setMatchState(matchState: MatchType) {
        this.matchState=matchState
    }
    override fun onUpdate(event: MatchEvent?, scene: BattleInfoScene?) {}

    fun transitTo(newState: BattleState) {
        // A blocked move leaves interactState as it was and sends nothing.
        if(PhaseTransitionRules.isTransitionBlocked(interactState, newState)){
            Logger.i(TAG, "can't transit from $interactState to $newState")
            return
        }
        interactState = newState
        // Only five states send a status; any other accepted state is just recorded. MATCH_END
        // goes through onFinish, so it also closes the Spark context.
        when(newState){
            BattleState.MATCH_START-> onStart(null)
            BattleState.PUNISH_START -> onPunish(null)
            BattleState.SETTLE_START -> onSettle(null)
            BattleState.DRAW -> onDraw(null)
            BattleState.MATCH_END -> onFinish(null)
            else -> {}
        }
    }
    fun dispatchUserStatus(user: LynxCommonData.LinkedUser, type: String){
        // An unknown type maps to null, so nothing is sent. For example, "follow" selects
        // LynxFollowStatusChangedChannel, and the payload keeps "follow" as its source.
        when(type){
            "video_mute" -> LynxVideoStatusChangedChannel::class.java
            "audio_mute" -> LynxAudioStatusChangedChannel::class.java
            "follow"->LynxFollowStatusChangedChannel::class.java
            else-> null
        }?.let {
            matchWidget?.provideDataChannel()?.k00(it, LynxUserDeltaPayload(user, type))
        }
    }

    override fun onMessage(message: BaseMessage) {}
    override fun onScoreUpdated(
        leftScore: Int,
        rightScore: Int,
        left: List<CoHostUser>,
        right: List<CoHostUser>,
        leftRanking: List<MatchRanking>,
        rightRanking: List<MatchRanking>
    ) { }
    override fun onBattleInfoUpdated(
        battleInfo: BattleInfoResponse,
        scene: BattleInfoScene
    ) {
        matchWidget?.provideDataChannel()?.k00(LynxBattleInfoUpdatedChannel::class.java, battleInfo)
    }

    override fun onLinkedListChanged(
        hosts: List<CoHostUser>,
        audiences: List<CoHostUser>?
    ) {
        // Ids are compared as strings. A null audience list counts as empty.
        val hostsIdList = hosts.map { it.userId.toString() }
        val audiencesIdList = audiences?.map { it.userId.toString() } ?: emptyList()

        val hostsIdSet = hostsIdList.toHashSet()
        val audiencesIdSet = audiencesIdList.toHashSet()

        // Ids present in only one of the two lists
        val removedHosts = hostsIdList.filter { it !in audiencesIdSet }
        val removedAudiences = audiencesIdList.filter { it !in hostsIdSet }

        val isHostRemoved = removedHosts.isNotEmpty()
        val isAudienceRemoved = removedAudiences.isNotEmpty()

        // When both lists hold the same ids, nothing is sent.
        if(isHostRemoved || isAudienceRemoved){
            matchWidget?.provideDataChannel()?.k00(
                LynxLinkedListChangedChannel::class.java,
                LinkedListDelta(removedHosts, removedAudiences)
            )
        }
    }

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy")
        // This runs first, while matchWidget is still set, so the NONE status can still reach the
        // channel.
        matchWidget?.provideDataChannel()?.k00(LynxInteractiveStatusChannel::class.java, BattleEvent.NONE)
        // Passes the same owner object that onLoad gave to each v53 call.
        matchWidget?.provideDataChannel()?.s53(this)
        ServiceLocator.linkService().removeObserver(LinkEvent::class.java, firstEventListener)
        ServiceLocator.linkService().removeObserver(LinkUpdateEvent::class.java, secondEventListener)
        disposable?.dispose()
        disposable=null
        if (handler.isInitialized()){
            handler.value.removeCallbacksAndMessages(null)
        }
        sparkContext?.LJJIJLIJ()?.close()
        sparkContext = null
        // Cleared last, because every earlier step reads matchWidget.
        matchWidget = null
    }

    companion object {
        private const val TAG = "InteractionLynxProxyComponent"
    }
}
