/*
 * Reports AI canvas and mention-list analytics events for one canvas context, each through
 * trackEvent, which merges the sanitized track context with the event params, sends the result and
 * logs it. Every handler first builds a ChatEventContext through buildEventContext or
 * buildContextWithDefaults, and both end in createContext. The AiChatContext that supplies
 * conversation_id and chat_type is resolved once, either lazily through lazyContext or on first
 * use into cachedContext, depending on contextMode. Prompt hint shows are deduplicated per feature
 * for the life of the instance.
 */
package app.ui

import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Suppress("FunctionName")
internal class CanvasEventReporter(private val canvasContext: AiCanvasContext) : CanvasEventSink {

  private val contextMode = FeatureFlags.CONTEXT_MODE
  /**
   * Built only when contextMode is negative. aiCanvasContext checks the same condition before
   * using !!, so the two checks must stay in step.
   */
  private val lazyContext: LazyValue<AiChatContext>? =
    if (contextMode < 0) {
      LazyFactory.create { AiContextFactory.create(canvasContext.parentConversationId) }
    } else {
      null
    }

  private var cachedContext: AiChatContext? = null

  /**
   * Fixed per instance: the typing session id when it is non-blank, otherwise the current user id
   * (empty if null) plus a random UUID, e.g. ":<uuid>" with no user. It is also the ai_session_id
   * sent with events.
   */
  override val reporterId: String =
    canvasContext.typingSessionId?.takeIf { it.isNotBlank() }
      ?: "${AccountService.instance().curUserId.orEmpty()}:${UUID.randomUUID()}"

  /**
   * Thread-safe set of the hint keys this instance has already reported.
   */
  private val reportedHints = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

  override fun onPromptHintShow(
    rankNum: Int,
    feature: String?,
    prompt: String?,
  ) {
    // A null feature yields the key "hint:null", so all hints with a null feature share one
    // report.
    val key = "hint:${feature}"
    if (!reportedHints.add(key)) return
    val context = buildContextWithDefaults(includeAiSessionId = true)
    trackEvent(
      "ttsocial_dm_ai_canvas_prompt_hint_show",
      buildMap {
        putAiSessionParams(context)
        put("rank_num", rankNum.toString())
        put("prompt", prompt.orEmpty())
      },
    )
  }

  override fun onPromptHintClick(
    rankNum: Int,
    feature: String?,
    hasPrompt: Boolean,
  ) {
    val context = buildContextWithDefaults(includeAiSessionId = true)
    trackEvent(
      "ttsocial_dm_ai_canvas_prompt_hint_click",
      buildMap {
        putAiSessionParams(context)
        put("has_prompt", if (hasPrompt) "1" else "0")
        put("rank_num", rankNum.toString())
        // Here the prompt param carries the feature label, and clicks are not deduplicated.
        put("prompt", feature.orEmpty())
      },
    )
  }

  override fun setMuted(
    availableIdCount: Int,
    isMuted: Boolean,
  ) {
    // Sends the mention-list show event, reporting isMuted as is_has_social_avatar.
    val eventContext = buildEventContext()
    trackEvent(
      "ttsocial_dm_mention_list_show",
      buildMap {
        putAiChatParams(eventContext)
        put("is_has_social_avatar", if (isMuted) "1" else "0")
        put("available_id_cnt", availableIdCount.toString())
      },
    )
  }

  override fun onTaskFailed(
    photoCount: Int,
    availableSaCount: Int,
    messageId: String?,
    saIdType: String?,
  ) {
    // Emits the prompt send click event with the photo and sa params.
    val context = buildEventContext()
    trackEvent(
      "ttsocial_dm_ai_prompt_send_click",
      buildMap {
        putAiChatParams(context)
        putPhotoAndSaParams(
          photoCount = photoCount,
          messageId = messageId,
          availableSaCount = availableSaCount,
          saIdType = saIdType,
        )
      },
    )
  }

  override fun onTaskFinished(
    photoCount: Int,
    availableSaCount: Int,
    messageId: String?,
    saIdType: String?,
    aiChatId: String?,
    isSuccess: Boolean,
  ) {
    // Picks the chat id in this order: the explicit aiChatId, then the canvas conversation id on
    // LUI_CREATION surfaces, then null. createContext stores it as aiChatId.
    val sessionConversationId =
      aiChatId ?: canvasContext.conversationId.takeIf {
        canvasContext.surface == ComposerSurface.LUI_CREATION
      }
    val context =
      buildContextWithDefaults(
        conversationId = sessionConversationId,
        includeAiSessionId = true,
      )

    trackEvent(
      "ttsocial_dm_ai_prompt_send_response",
      buildMap {
        val result = if (isSuccess) "success" else "fail"
        putAiSessionParams(context)
        // putAiSessionParams never writes ai_chat_id, so it is added here, and only when
        // non-blank.
        val resolvedAiChatId = context.aiChatId
        if (!resolvedAiChatId.isNullOrBlank()) {
          put("ai_chat_id", resolvedAiChatId)
        }
        putPhotoAndSaParams(
          photoCount = photoCount,
          messageId = messageId,
          availableSaCount = availableSaCount,
          saIdType = saIdType,
        )
        put("result", result)
      },
    )
  }

  override fun onTaskProgress(
    availableIdCount: Int,
    rankNum: Int,
    giphyId: String?,
    pageSource: String,
    currentType: String,
    isMutualFollow: Boolean,
  ) {
    val eventContext = buildEventContext()
    trackEvent(
      "ttsocial_dm_mention_list_click",
      buildMap {
        putAiChatParams(eventContext)
        // choose_user_id is sent only when giphyId is non-blank.
        if (!giphyId.isNullOrBlank()) {
          put("choose_user_id", giphyId)
        }

        put("is_has_social_avatar", if (isMutualFollow) "1" else "0")
        put("available_id_cnt", availableIdCount.toString())
        put("rank_num", rankNum.toString())
        put("button_name", pageSource)
        put("button_status", currentType)
      },
    )
  }

  /**
   * Supplies conversation_id and chat_type. It is built from parentConversationId, not from
   * canvasContext.conversationId.
   */
  private val aiCanvasContext: AiChatContext
    get() =
      if (contextMode < 0) {
        lazyContext!!.value
      } else {
        cachedContext ?: AiContextFactory.create(canvasContext.parentConversationId).also {
          cachedContext = it
        }
      }

  /**
   * On LUI_CREATION with a non-blank conversation id, the context gets aiChatId set and no session
   * id, so putAiChatParams writes ai_chat_id. Otherwise aiSessionId is reporterId and aiChatId is
   * null, so putAiChatParams falls back to ai_session_id.
   */
  private fun buildEventContext(): ChatEventContext {
    val conversationId =
      (canvasContext.conversationId)
        .takeIf { canvasContext.surface == ComposerSurface.LUI_CREATION && !it.isNullOrBlank() }
    return if (conversationId == null) {
      buildContextWithDefaults(includeAiSessionId = true)
    } else {
      createContext(aiSessionId = null, conversationId = conversationId, includeCurrentPage = true)
    }
  }

  private fun buildContextWithDefaults(
    conversationId: String? = null,
    includeAiSessionId: Boolean,
  ) =
    createContext(
      aiSessionId = if (includeAiSessionId) reporterId else null,
      conversationId = conversationId,
      includeCurrentPage = true,
    )

  /**
   * The conversationId argument becomes aiChatId, while the context's own conversationId always
   * comes from aiCanvasContext. A non-String entrance value in trackContext becomes null.
   */
  private fun createContext(
    aiSessionId: String?,
    conversationId: String?,
    includeCurrentPage: Boolean,
  ): ChatEventContext =
    ChatEventContext(
      currentPage = if (includeCurrentPage) CurrentPageResolver.resolve(canvasContext.surface) else null,
      entrance = canvasContext.trackContext["entrance"] as? String,
      entrancePage =
        canvasContext.trackContext["entrance_page"] as? String,
      conversationId = aiCanvasContext.conversationId,
      chatType = aiCanvasContext.chatType,
      aiSessionId = aiSessionId,
      aiChatId = conversationId,
    )

  /**
   * Event params are put after the sanitized track context, so they override any key the two
   * share.
   */
  private fun trackEvent(event: String, params: Map<String, String>) {
    val finalParams = buildMap {
      putAll(canvasContext.trackContext.sanitize())
      putAll(params)
    }
    AccountService.analytics().sendEvent(event, finalParams)
    CanvasLogger.log("CanvasFlowTracker", "$event $finalParams")
  }
}
