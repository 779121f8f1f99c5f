/*
 * Inserts a local onboarding message into the current AI Remix conversation, skipping the insert
 * when a count query finds one already there. onCreate must run first: it sets
 * legalDisclaimerShown from a stored preference, and that flag is copied into the message content
 * at insert time. prepareOnboarding triggers the insert; conversation id and title are read from
 * the current value of the conversation-info LiveData on each access.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.impl.chatpage.conversation.api.AIRemixConversationIdApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class OnboardingFakeMsgComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : UIApiComponent<FakeMessageApi>(), FakeMessageApi, DiContainerAware {
    override val apiComponent: ApiComponent
        get() = asComponent()

    /**
     * True only for the first component instance that runs showLegalDisclaimerOnce while the
     * preference is unset; later instances keep false.
     */
    var legalDisclaimerShown: Boolean = false

    private val conversationIDApi: AIRemixConversationIdApi by DiLazy.inject(
        diContainer, AIRemixConversationIdApi::class.java, null
    )

    fun asComponent(): FakeMessageApi = this

    override fun onCreate() {
        super.onCreate()
        showLegalDisclaimerOnce()
    }

    override suspend fun prepareOnboarding() {
        insertOnboardingFakeMsg("")
    }

    /**
     * 向当前会话插入入门 fake 消息；会话中已有入门消息时跳过
     */
    suspend fun insertOnboardingFakeMsg(agreementText: String) {
        // A conversation not yet known to the LiveData makes the call log and return without
        // inserting.
        val conversationId = conversationId
        if (conversationId.isNullOrEmpty()) {
            AIRemixLogger.e("AIRemixFakeMessageComponent", "insertOnboardingFakeMsg: conversationId is null, return", null)
            return
        }

        // 检查该会话中是否已有入门消息
        val query = MessageQueryBuilder().apply {
            typeFilter = MessageTypeFilter(4080)
            conversationFilter = ConversationIdFilter(conversationId)
            indexFilter = IndexRangeFilter.create(0L, true)
        }.build()
        val orderedQuery = MessageQueries.create(query, MessageOrder.ORDER_INDEX_DESC, -1)
        // The count runs on the IO dispatcher; any existing matching message stops the insert.
        val existingCount = withContext(Dispatchers.IO) {
            MessageQueryExecutor.count(orderedQuery)
        }
        if (existingCount > 0) {
            ALog.i("AIRemixFakeMessageComponent", "insertOnboardingFakeMsg: already has onboardingMsg, return")
            return
        }

        val newUuid = UUID.randomUUID().toString()
        val contentBody = OnboardingMsgContent(legalDisclaimerShown)

        // agreementText is only logged; it does not enter the message content.
        ALog.d("AIRemixFakeMessageComponent", "insertOnboardingFakeMsg: text = $agreementText")
        // If no FakeMsgOperatorService is plugged in, nothing is inserted and the logged uuid is
        // null.
        val result = pluggableSpi(FakeMsgOperatorService::class.java)?.let { op: FakeMsgOperatorService ->
            val fakeMsgDto = LocalMessageDto().apply {
                messageType = 4099
                uuid = newUuid
                content = contentBody
            }
            op.insertFakeMsg(conversationId, fakeMsgDto, conversationTitle ?: "", null, null)
        }
        ALog.d("AIRemixFakeMessageComponent", "insertOnboardingFakeMsg: result uuid: ${result?.uuid}")
    }

    /**
     * 首次调用时标记需要展示法律免责声明，并记录到本地存储
     */
    private fun showLegalDisclaimerOnce() {
        if (AIRemixPrefs.getString("ai_remix_onboarding_show_legal_disclaimer") == "1") {
            return
        }
        legalDisclaimerShown = true
        // Writing the marker after the first run means later components see it and leave the flag
        // false.
        AIRemixPrefs.putString("ai_remix_onboarding_show_legal_disclaimer", "1")
    }

    private val conversationTitle: String?
        get() = conversationIDApi.conversationInfo().value?.title

    private val conversationId: String?
        get() = conversationIDApi.conversationInfo().value?.conversation?.conversationId

    companion object
}
