/*
 * Shared retry-card behaviour: retryCard holds the card, and a tap hands that card to the message
 * ability through the task runner. If the card, the host activity or the ability is missing, the
 * click ends without doing anything.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry

import android.view.View
import app.ui.AbilityLocator
import app.ui.AgentTaskRunner
import app.ui.ClickDebouncer
import app.ui.FragmentUtils
import app.ui.RetryCard
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility

abstract class BaseCommerceAgentAnswerRetryAssem : CommerceAgentBaseAssem<RetryCard>() {
    @JvmField
    var retryCard: RetryCard? = null

    fun onRetryClick(view: View) {
        val card = retryCard ?: return
        // Ignore repeated taps within one second.
        if (ClickDebouncer.isDebounced(1000L, view)) return
        val activity = FragmentUtils.find(this) ?: return
        val messageAbility = AbilityLocator.locate(
            AbilityLocator.scopeOf(this),
            IMessageAbility::class.java,
            null,
        ) ?: return
        // The retry is not called directly: it goes to AgentTaskRunner.run as a block, with the
        // same activity and the tapped view.
        AgentTaskRunner.run(activity) {
            messageAbility.retry(card, activity, view)
        }
    }

}
