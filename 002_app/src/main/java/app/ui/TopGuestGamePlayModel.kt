/*
 * Shared model for the top-guest game that turns fan-ticket notices and start and end messages
 * into rank state, the rank-one user id and timer updates. registerListeners attaches the message
 * channel's listener for the fan-ticket and top-guest message types. Start and end handlers record
 * tickets under the lock and pass meta content to updateMetaContent, which filters by version and
 * status before handleStatus drives the rank flow, the ability observer and the timer. Stage START
 * and END events reach updateLiveState through setStageState. Subclasses supply the timer and log
 * tag, and destroy reports a running game before clearing everything.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.UserFanTicket
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import webcast.data.multi_guest_play.TopGuestMetaContent
import webcast.im.MultiGuestTopGuestMessage

// 榜一大哥游戏玩法共同部分 Model
internal abstract class TopGuestGamePlayModel(dataChannel: DataChannel) : TopGuestGameState {

    // 决定 session 用 lazy 还是手动创建
    private val lazyMode = LazyConfig.mode

    protected val rankState = MutableStateFlow(0) // 榜一状态[0:未开始, 1:开始游戏, 2:结束游戏]
    val rankFlow = rankState.asStateFlow()
    /**
     * -1 means no user currently holds rank one.
     */
    protected val topGuestUserIdState = MutableStateFlow(-1L)
    val topGuestUserIdFlow = topGuestUserIdState.asStateFlow()

    protected val liveActiveState = MutableStateFlow(false)
    val liveActiveFlow = liveActiveState.asStateFlow()

    protected val eventChannel = MutableSharedFlow<TopGuestSessionState>()
    val eventFlow = eventChannel.asSharedFlow()

    // 用户榜单数据, key 为用户 ID
    private val ticketMap = ConcurrentHashMap<Long, Long>()
    private val topRankMap = ConcurrentHashMap<Long, Int>()

    @Volatile
    protected var topGuestMeta: TopGuestMetaContent? = null
    /**
     * Kept for the version check in onFanTicketNotice, and a null value here is what defers the
     * first start in onTopGuestStart.
     */
    private var fanTicketNotice: FanTicketRoomNoticeContent? = null // 粉丝榜单比赛数据

    // im 消息相关
    private var pendingStartGame: Boolean = false // 收到粉丝榜单消息之前收到了开始游戏的消息, 等收到粉丝榜单之后再开始游戏
    /**
     * Null until the first start message arrives during an active link session; after that it is
     * false, so later start messages take the locked path.
     */
    private var lastStartState: Boolean? = null // 连麦中只有第一条开始消息走这个分支
    protected val messageChannel: TopGuestGamePlayMessageChannel = TopGuestGamePlayMessageChannel(dataChannel, this)

    // lazyMode < 0 时使用 lazy, 否则在 destroy 时按需创建
    private val lazySession: Lazy<DisposableBag>? = if (lazyMode < 0) lazy { DisposableBag() } else null
    private var session: DisposableBag? = null

    // 榜一大哥结束消息下发的结束原因
    protected var endReason = "live_end"

    // 注册到连麦能力管理的 observer
    private val topGuestAbility by lazy { TopGuestAbilityObserver(this) }

    // 保护榜单数据和消息处理
    private val lock = Any()

    // 这里使用一个 scope
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    protected abstract val logTag: String

    protected abstract val guestTimer: GuestTimer

    /**
     * Notices older than the stored one are dropped; an equal version is accepted again. For
     * example, with stored version 5, version 4 returns early and version 5 replaces it. The last
     * rank-1 entry in the list wins the top id, and if none has rank 1 the id falls back to -1. A
     * start that was deferred for lack of ticket data starts the timer here, once.
     */
    override fun onFanTicketNotice(notice: FanTicketRoomNoticeContent) {
        if (notice.version < (fanTicketNotice?.version ?: 0L)) return
        fanTicketNotice = notice
        val userFanTicketList: List<UserFanTicket> = notice.userFanTicket
        synchronized(lock) {
            var notHasTopOne = false
            userFanTicketList.forEach {
                val userId = it.userId
                recordFanTicket(it.topGuestRank, userId, it.fanTicket)
                if (it.topGuestRank == 1) {
                    val topUserId = it.userId
                    topGuestUserIdState.setState { topUserId }
                    notHasTopOne = true
                }
            }

            if (!notHasTopOne) topGuestUserIdState.setState { -1L }
        }

        if (pendingStartGame) {
            guestTimer.start(topGuestMeta, "anchor start game")
            pendingStartGame = false
        }
    }

    /**
     * In an active link session, the first start message only stores meta content and skips ticket
     * recording. If no notice has arrived yet, pendingStartGame makes handleStatus(1) skip the
     * timer start and leaves it to onFanTicketNotice. Later start messages record tickets only for
     * the host or while the timer is active.
     */
    final override fun onTopGuestStart(message: MultiGuestTopGuestMessage) {
        if (LinkServiceProvider.get().currentLinkSession()?.isActive() == true &&
            lastStartState != false
        ) {
            if (fanTicketNotice == null) {
                pendingStartGame = true
            }
            updateMetaContent(message.metaContent, "onStartMessageReceived")
            lastStartState = false
            return
        }
        synchronized(lock) {
            if (CurrentUserProvider.isHostUser() || guestTimer.active) {
                message.topGuestStartContent?.topGuestUserInfo?.forEach {
                    recordFanTicket(it.rank.toInt(), it.userId, it.fanTicket)
                }
            }
            updateMetaContent(message.metaContent, "onStartMessageReceived")
        }
    }

    final override fun onTopGuestEnd(message: MultiGuestTopGuestMessage) {
        synchronized(lock) {
            message.topGuestEndContent?.topGuestUserInfo?.forEach {
                recordFanTicket(it.rank.toInt(), it.userId, it.fanTicket)
            }
            // A missing end content or any code other than 1 or 2 yields "other".
            endReason = when (message.topGuestEndContent?.endReason?.toInt()) {
                // 主播关闭
                1 -> "host_close"
                // 切 PK
                2 -> "switch_cohost"
                // 其他
                else -> "other"
            }
            updateMetaContent(message.metaContent, "onEndMessageReceived")
        }
    }

    /**
     * Does nothing when the data channel has no message manager.
     */
    open fun registerListeners() {
        val channel = messageChannel
        val manager: IMessageManager? = channel.dataChannel?.get(MessageManagerChannel::class.java)
        if (manager != null) {
            manager.addStickyMessageListener(MessageType.LINK_MIC_FAN_TICKET_METHOD.intType, channel.listener)
            manager.addStickyMessageListener(MessageType.MULTI_GUEST_TOP_GUEST_MESSAGE.intType, channel.listener)
        }
    }

    /**
     * A null event or any event other than START and END is ignored.
     */
    fun setStageState(event: AbilityEvent?, stage: String) {
        when (event) {
            AbilityEvent.START -> updateLiveState(stage, true)
            AbilityEvent.END -> updateLiveState(stage, false)
            else -> {

            }
        }
    }

    /**
     * Through handleStatus(0), this also removes the ability observer, sends END and zeroes the
     * timer fields.
     */
    fun reset() {
        Logger.i(logTag, "clear")
        ticketMap.clear()
        topRankMap.clear()
        topGuestMeta = null
        fanTicketNotice = null
        handleStatus(0)
        topGuestUserIdState.setState { -1L }
    }

    /**
     * The end report must come before reset, because reset clears topGuestMeta, which the report
     * reads. Listener removal errors are logged and not rethrown. In lazy mode the bag is created
     * on demand by reading it; otherwise a new one is created if none exists, so there is always a
     * bag to clear.
     */
    open fun destroy() {
        Logger.i(logTag, "destroy")
        if (topGuestMeta?.topGuestStatus == 1) {
            reportTopGuestEnd()
        }
        val channel = messageChannel
        try {
            val manager: IMessageManager? = channel.dataChannel?.get(MessageManagerChannel::class.java)
            manager?.removeMessageListener(channel.listener)
        } catch (e: Exception) {
            Logger.e("TopGuestGamePlayMessageChannel", e.message.toString())
        }
        val bag = if (lazyMode < 0) {
            lazySession!!.value
        } else {
            session ?: DisposableBag().also { session = it }
        }
        bag.clear()
        reset()
        scope.cancel()
    }

    /**
     * When enabling while already live, the elapsed time of the previous stage is banked first.
     * For example, startTime 1000 and now 4000 add 3000 to totalTime and restart at 4000. When
     * disabling, time is banked only if the running stage matches, and the live flag turns off
     * only for the current stage, so END for another stage is ignored.
     */
    private fun updateLiveState(stage: String, isLiveEnable: Boolean) {
        val now = System.currentTimeMillis()
        if (isLiveEnable) {
            val timer = guestTimer
            if (!liveActiveFlow.value) {
                timer.stage = stage
                if (timer.isRunning()) {
                    timer.startTime = now
                }
            } else {
                // 已经在计时, 切换阶段时先累计上一段时长
                timer.stage = stage
                if (timer.isRunning()) {
                    timer.totalTime += now - timer.startTime
                    timer.startTime = now
                }
            }
            liveActiveState.setState { isLiveEnable }
            return
        }
        if (liveActiveFlow.value) {
            val timer = guestTimer
            if (timer.isRunning() && stage == timer.stage) {
                timer.totalTime += now - timer.startTime
                timer.startTime = 0L
            }
        }
        if (stage == guestTimer.stage) {
            liveActiveState.setState { isLiveEnable }
        }
    }

    private fun reportTopGuestEnd() {
        val timer = guestTimer
        // When the holder is missing or has another type, an activation count of 0 is reported.
        val holder = DataHolderManager.get("MULTI_GUEST_DATA_HOLDER") as? MultiGuestDataHolder
        timer.report(topGuestMeta, holder?.guestEffectActivationCount ?: 0, endReason)
        reset()
    }

    /**
     * Status 2 ends with reportTopGuestEnd calling reset, which calls handleStatus(0), so rankFlow
     * passes through 2 and settles at 0. Other status values only update rankFlow.
     */
    private fun handleStatus(status: Int) {
        rankState.setState { status }
        when (status) {
            0 -> {
                // 注销功能
                LinkMicAbilityManager.instance?.removeAbilityObserver(topGuestAbility)
                LinkMicAbilityManager.instance?.sendEvent(AbilityEvent.END, "top_guests")
                // 重置状态
                val timer = guestTimer
                timer.startTime = 0L
                timer.totalTime = 0L
                timer.stage = ""
                timer.beginTime = 0L
                timer.status = 1
            }

            1 -> {
                if (!pendingStartGame) {
                    guestTimer.start(topGuestMeta, "anchor start game")
                }
                // 注册功能
                LinkMicAbilityManager.instance?.sendEvent(AbilityEvent.START, "top_guests")
                LinkMicAbilityManager.instance?.addAbilityObserver(topGuestAbility)
            }

            2 -> {
                reportTopGuestEnd()
            }
        }
    }

    /**
     * Content older than the stored content is ignored. A repeated status 1 is ignored, so the
     * three stages are synced from the ability manager only on the first start. Status 2 is
     * accepted only after a status 1, so an end without a start never reports. Any other status is
     * stored and passed on.
     */
    private fun updateMetaContent(content: TopGuestMetaContent?, from: String) {
        Logger.i(logTag, "updateTopGuestGamePlayContent, source: $from")
        content ?: return
        val currentContent = topGuestMeta
        if (content.version < (currentContent?.version ?: 0L)) return
        when (content.topGuestStatus) {
            1 -> {
                if (currentContent?.topGuestStatus == 1) return
                updateLiveState("count_down_for_all", LinkMicAbilityManager.instance?.enable("count_down_for_all") == true)
                updateLiveState("live_show", LinkMicAbilityManager.instance?.enable("live_show") == true)
                updateLiveState("guest_showdown", LinkMicAbilityManager.instance?.enable("guest_showdown") == true)
            }

            2 -> if (currentContent?.topGuestStatus != 1) return
        }
        topGuestMeta = content
        handleStatus(content.topGuestStatus)
    }

    /**
     * Later values for the same user overwrite earlier ones.
     */
    private fun recordFanTicket(rank: Int, userId: Long, fanTicket: Long) {
        topRankMap[userId] = rank
        ticketMap[userId] = fanTicket
    }

}
