/*
 * Shows the go-live notification guide card in group chats by adding a fake message of type 54,
 * with a fixed uuid and create time 0, to the session's conversation. It is always enabled, and
 * resolveTask always answers IneligibleResult. The message is added only when the
 * FakeMsgOperatorService plugin is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

internal class TurnOnGoLiveGuideCardBannerTask(
    val sessionHost: CardHost
) :
    BaseCard(sessionHost) {
    private var cachedState: ProcessorImpl? = null
    private val level = FeatureFlags52.level
    private val serviceLazy: Lazy<CardLayout4>? =
        if (level < 0) lazy { ProcessorImpl(ProcessorDeps()) } else null
    private val supportedScenes = setOf(ChatMode.GROUP)
    override val supportedTypes = setOf(NoticeType.TURN_ON_GO_LIVE_NOTIFICATION_GUIDE_CARD_BANNER)

    override fun isEnabled(): Boolean = true

    override val stateSource: CardLayout4
        get() = if (level < 0) serviceLazy!!.value else cachedState ?: ProcessorImpl(ProcessorDeps()).also { cachedState = it }

    override fun getSupportedScenes(): Set<ChatMode> = supportedScenes

    override suspend fun resolveTask(cardContext: CardContext2): Any? {
        return IneligibleResult
    }

    override suspend fun executeTask(cardContext: CardContext2) {
        val msg = FakeMsgBuilder().apply {
            setMsgType(54)
            createTime = 0L
            uuid = "turn_on_go_live_notification_guide_card_fake_msg_uuid"
        }
        pluggableSpi(FakeMsgOperatorService::class.java)?.addFakeMsg(sessionHost.sessionInfo.conversationId, msg, sessionHost.sessionInfo.uuid, null, null)
    }
}
