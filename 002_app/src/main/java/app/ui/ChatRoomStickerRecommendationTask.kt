/*
 * Shows a comment-sticker suggestion in a chat as a local fake message. executeTask reads the
 * stickers and aweme id from a PhotoCommentStickerRecommendationTask context and reports that
 * stickers were shown. It then inserts the fake message through the notice state's operator and
 * keeps it in pendingMessage. onTaskRemoved reports the removal and deletes that same message, and
 * resolveTask always answers IneligibleResult.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics

internal class ChatRoomStickerRecommendationTask(
    val sessionHost: CardHost
) :
    BaseCard(sessionHost) {
    private var pendingMessage: FakeMsgBuilder? = null
    val sceneType = FavouriteTabType.VIDEO_PLAYER_RETURN_TO_CHAT
    /**
     * The cast runs at construction, so a host whose noticeState is not a LoadedNoticeState fails
     * with ClassCastException.
     */
    val operatorHolder: LoadedNoticeState = sessionHost.noticeState as LoadedNoticeState
    private var cachedDeps: ProcessorDeps? = null
    private val serviceLazy: Lazy<ProcessorDeps>?
    override val stateSource: CardLayout4

    init {
        val level = FeatureFlags52.level
        serviceLazy = if (level < 0) lazy { ProcessorDeps() } else null
        // cachedDeps is still null here, so both branches build one ProcessorDeps for this
        // instance; they differ only in whether it sits behind serviceLazy.
        val deps = if (level < 0) {
            serviceLazy!!.value
        } else {
            cachedDeps ?: ProcessorDeps().also { cachedDeps = it }
        }
        stateSource = ProcessorImpl(deps)
    }

    override val supportedTypes =
        setOf(NoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE)
    private val supportedScenes = setOf(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)

    override fun isEnabled(): Boolean = CommentStickerRecommendationSetting.isEnabled()

    override fun getSupportedScenes(): Set<ChatMode> = supportedScenes

    override suspend fun resolveTask(cardContext: CardContext2): Any? {
        return IneligibleResult
    }

    override fun onTaskRemoved(cardContext: CardContext2) {
        IIMSuggestedStickersAnalytics.getInstance()?.onSuggestionRemoved(AccountService.appContext())
        // Clearing the reference makes a repeated removal a no-op for the message.
        pendingMessage?.let {
            operatorHolder.fakeMsgOperator.value?.removeFakeMsg(it, null)
            pendingMessage = null
        }
    }

    override suspend fun executeTask(cardContext: CardContext2) {
        // Any other context type throws ClassCastException here.
        val context = cardContext as PhotoCommentStickerRecommendationTask
        val sessionInfo = sessionHost.sessionInfo
        IIMSuggestedStickersAnalytics.getInstance()?.reportStickersShown(
            sessionInfo.conversationId,
            if (sessionInfo is B2CRequestBody) sessionInfo.singleChatFromUserId else null,
            if (sessionInfo is B2CRequestBody) ChatType4.SINGLE else ChatType4.GROUP,
            sceneType.value,
            context.stickers.size,
            setOf("comment_sticker")
        )
        val message = FakeMsgBuilder()
        message.bindSession(FakeMsgSource, sessionInfo)
        message.uuid = "comment_sticker_recommendation_message"
        message.setMsgType(47)
        message.attrs.put(StickerListKey, context.stickers)
        message.attrs.put(AwemeIdKey, context.awemeId)
        message.setAnchor(FakeMsgAnchor)
        operatorHolder.fakeMsgOperator.value?.insertFakeMsg(message, null)
        // This is stored even when no operator was present, so onTaskRemoved will still try to
        // remove it.
        pendingMessage = message
    }
}
