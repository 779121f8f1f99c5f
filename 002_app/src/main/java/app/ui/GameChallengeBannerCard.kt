/*
 * Shows a game challenge in a chat as an inserted fake banner message. isEnabled requires the
 * creative tools plugin to be available and the loaded effect state to be supported, and
 * checkVisibility asks the sticker AI service about the conversation. loadAndShowBanner reads one
 * page of challenges and picks one whose resource id is not yet in the send-entry config's shown
 * list. It then records the show, inserts the message and logs the show event. sendBannerMessage
 * submits a card with no banner. Both paths go through buildCardMessage, so they share the user
 * info, the fixed UUID and message type 34.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.game.GameChallengeBannerContent
import com.ss.android.ugc.aweme.game.GameEffectExtras
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

/**
 * Card that offers a game challenge the user has not been shown yet as a fake banner message.
 */
class GameChallengeBannerCard(
    private val host: CardHost,
) : BaseCard<CardContext>(host) {

    override val triggerTypes: Set<RecommendationType> =
        setOf(RecommendationType.GAME_CHALLENGE_GET_STARTED_CREATION)

    override val chatModes: Set<ChatMode> = setOf(ChatMode.SINGLE, ChatMode.GROUP, ChatMode.BUSINESS)

    /**
     * The host's state holder must be a LoadedNoticeState, or building the card throws a
     * ClassCastException.
     */
    private val stateHolder = host.stateHolder as LoadedNoticeState

    private val layoutSpec = LayoutSpec(R.layout.chp)

    /**
     * Yields false when the plugin service is absent, is unavailable for the host context, or when
     * effectState has no value yet, because each null falls through to the elvis.
     */
    override fun isEnabled(): Boolean = pluggableSpi(CreativeToolsPluginService::class.java)
        ?.takeIf { it.isAvailable(host.context) }
        ?.let { stateHolder.effectState.value?.isSupported() }
        ?: false

    override fun getLayoutSpec(): CardViewSpec = layoutSpec

    /**
     * 执行实际的可用性检查：
     */
    override suspend fun checkVisibility(ctx: CardContext): EligibilityResult {
        // 检查 AI表情包 Feature 是否可用，如果可用则返回 Eligible，否则返回 Ineligible
        return if (StickerAiServiceProvider.get().checkAiMojiFeatureAvailable(host.info.conversationId)) EligibleResult("Can show AiMoji card") else IneligibleResult
    }

    override fun sendBannerMessage(ctx: CardContext) {
        val fakeMsgOperatorService =
            AbilityLocator.find(host.lifecycleOwner, ChatRoomFakeMsgOperatorAbility::class.java, null)

        fakeMsgOperatorService?.submitFakeMessage(
            buildCardMessage(null),
            null
        )
    }

    override suspend fun loadAndShowBanner(ctx: CardContext) {
        val context: Context = host.context ?: return
        val effectRepository = ChatRuntime.imEffectRepository()

        // Only the single page returned for 0 and 30 is searched, and an empty page ends without
        // showing anything.
        val challenges = effectRepository.queryPage(context, 0, 30)
        if (challenges.isEmpty()) return

        val shownIds = ChatRuntime.sendEntryService()
            .sendEntryConfig()
            .gameChallengeShownResourceIds

        val challengeResourceIds = challenges.map { it.effect.resourceId }
        // List minus a collection drops every occurrence of a shown id. For example, challenges
        // [a, b, c] with shown [b] leave [a, c]. Duplicates of an unshown id stay, so that id is
        // more likely to be picked.
        val unshownIds = challengeResourceIds - shownIds
        if (unshownIds.isEmpty()) return

        val selectedId = unshownIds.random()
        // When several challenges share the picked id, the first one in page order is used.
        val challenge = challenges.firstOrNull {
            it.effect.resourceId == selectedId
        } ?: return

        // The show is recorded before the fake message operator is looked up, so it counts even if
        // no message is inserted.
        ChatRuntime.sendEntryService().sendEntryConfig().onShowBanner()
        val effect: Effect = challenge.effect
        val eventParams =
            GameMainFlowEventParameters(
                host.info.conversationId,
                host.info.chatType,
                effect.resourceId,
                effect.effectId,
                ChatEventName.CHAT_GAME_NOTICE.value,
                ChatEventCategory.CHAT_GAME_NOTICE.value,
                true,
                null,
                if (host.info.chatType == 3) {
                    // The member count is looked up only when chatType is 3, and it stays null if
                    // the store or the message is missing.
                    ServiceLocator.locateOptional(ImMessageStore)?.findMessage(host.info.conversationId)?.memberCount
                } else {
                    null
                },
                null,
                null,
                null,
                null
            )

        val fakeMsgOperatorService =
            AbilityLocator.find(host.lifecycleOwner, ChatRoomFakeMsgOperatorAbility::class.java, null)

        if (fakeMsgOperatorService != null) {
            val extras = JsonHelper.fromJson(GameEffectExtras::class.java, challenge.effect.extra) as GameEffectExtras?
            // Each cover URL prefix is completed with the cover image path from the effect extras
            val coverUrls = challenge.coverUrls.map { prefix -> prefix + (extras?.coverImg ?: "") }
            // With no operator found nothing is inserted, yet the show event below is still
            // logged.
            fakeMsgOperatorService.insertFakeMessage(
                buildCardMessage(
                    GameChallengeBannerContent(
                        4049,
                        effect.name,
                        effect.effectId,
                        effect.resourceId,
                        coverUrls,
                        eventParams
                    )
                ),
                null
            )
        }

        ChatRuntime.sendEntryService().eventLogger()
            .logBannerShow(eventParams)
    }

    /**
     * banner is assigned only when non-null, so the sendBannerMessage path keeps whatever default
     * the builder holds.
     */
    fun buildCardMessage(banner: Any?) = FakeMsgBuilder().apply {
        val info: SessionInfo = host.info
        setUserInfo(ChatRoomEntrySource, info)
        uuid = UUID
        setMessageType(34)
        setContext(host.context)
        if (banner != null) {
            this.banner = banner
        }
    }

    companion object {
        /**
         * A fixed id shared by every message this card builds.
         */
        private const val UUID = "game_challenge_get_started_uuid"
    }
}
