/*
 * Sends an onboarding query through a bot handler and logs it. It first tags the caller's log map
 * and the session logger with the handler's ids, then sends the query and resets the input state.
 * Finally it reports an event that combines the log map with message fields.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl

internal suspend fun handleOnboardingSuggestion(
    botHandler: BotOnBoardingHandler,
    logParams: MutableMap<String, String>,
    messageAbility: MessageAbilityImpl,
    onboardingInfo: OnboardingInfo,
    messageId: String
) {
    // These writes change the caller's map, so the ids remain in it after the call.
    logParams["process_id"] = botHandler.processId
    logParams["tako_session_id"] = botHandler.takoSessionId
    logParams["tako_chat_id"] = botHandler.takoChatId
    logParams["send_mode"] = "220"

    // Session logger params are keyed by the handler's processId, the same id put into logParams
    // above.
    TakoSessionLogger.putParam(
        botHandler.processId,
        "session_source" to "initiate_new_session",
        null
    )
    TakoSessionLogger.putParam(
        botHandler.processId,
        "screen_type" to (messageAbility.enterParams?.screenType ?: "full_screen"),
        null
    )

    botHandler.sendOnboardingQuery(
        messageId = messageId,
        query = onboardingInfo.query,
        displayQuery = onboardingInfo.displayQuery,
        extraJson = onboardingInfo.extraInfo?.values?.firstOrNull(),
        mediaItems = onboardingInfo.mediaItems,
        slashCommandShortcutInfo = onboardingInfo.slashCommandShortcutInfo
    )
    messageAbility.resetInputState()

    EventReporter39.report(
        logParams,
        DisclaimerHolder.languageStyleSetting?.selectedLanguageStyle?.toString().let { languageStyle ->
            mutableMapOf<String, String>().apply {
                put("message_id", messageId)
                put("message_content", onboardingInfo.query ?: "")
                put("message_type", "text_video")
                put("is_resend", "0")
                put("interaction_type", "quick_reaction")
                put("ratio", "0")
                put("is_memory", "0")
                put("language_style", languageStyle ?: "0")
                put("session_source", "initiate_new_session")
                put("mode_source", "user_onboarding")
                put("word_page_source", "user_onboarding")
                put("guide_type", onboardingInfo.guideType)
                put("is_default_query", if (onboardingInfo.isDefaultQuery) "true" else "false")
                val wordId = onboardingInfo.wordId
                // word_id and impr_id are left out entirely when they are null or blank.
                if (!wordId.isNullOrBlank()) {
                    put("word_id", wordId)
                }
                val imprId = onboardingInfo.imprId
                if (!imprId.isNullOrBlank()) {
                    put("impr_id", imprId)
                }
            }
        },
        null
    )
}
