/*
 * Post-processes a list of agent cards, deciding for each one whether to keep it, add a retry card
 * after it, or replace it with a retry card. Each input card yields one or two output cards in
 * input order. The feature flag is read once per call, so every card sees the same value.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry

import app.ui.AgentCard
import app.ui.AgentFeature
import app.ui.CardMessageExtractor
import app.ui.FeatureFlagReader
import app.ui.ImageCardItem
import app.ui.MessageSnapshot
import app.ui.RetryEligibilityChecker
import app.ui.StringUtils
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardPostProcessProtocol

class CommerceAgentAnswerRetryInsertProtocol : ICommerceAgentCardPostProcessProtocol {
    override fun postProcess(
        cards: List<AgentCard>,
        snapshot: MessageSnapshot,
    ): List<AgentCard> {
        val newCards = mutableListOf<AgentCard>()
        val retryInsertEnabled = FeatureFlagReader.read(AgentFeature.retryInsert)
        cards.forEach { originCard ->
            val cardMessage = CardMessageExtractor.extract(originCard)
            val shouldAddRetryCard: Boolean
            val shouldAddOriginCard: Boolean
            // A card passes through unchanged if no message can be extracted, its type is 15, the
            // eligibility check fails, or its reply id is empty or "0"; for example, replyMsgId
            // "0" keeps only the original card.
            if (cardMessage == null
                || cardMessage.msgType == 15
                || !RetryEligibilityChecker.check(cardMessage)
                || !StringUtils.isNotEmpty(cardMessage.replyMsgId)
                || cardMessage.replyMsgId == "0"
            ) {
                shouldAddRetryCard = false
                shouldAddOriginCard = true
            } else if (!retryInsertEnabled) {
                // Keep the original card and append the retry card after it.
                shouldAddRetryCard = true
                shouldAddOriginCard = true
            } else {
                // With the flag on, the retry card takes the original's place, so that card's slot
                // keeps the same count in the output.
                shouldAddRetryCard = true
                shouldAddOriginCard = false
            }
            if (shouldAddOriginCard) {
                newCards.add(originCard)
            }
            if (shouldAddRetryCard) {
                newCards.add(ImageCardItem(cardMessage))
            }
        }
        return newCards
    }
}
