/*
 * Turns each conversation emission into a Boolean enabled state for the downstream collector.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EnableFromSpamStatusCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val item: SwitchActionBase,
    private val spamStatus: Boolean,
    private val isSubscribe: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value counts as not spam.
        val conversation = value as Conversation?
        val isSpam = if (conversation != null) SpamStatusHelper.isSpam(conversation, false) else false
        val enabled = item.enabledProvider.invoke()
        // The spam check only applies when spamStatus is set.
        val result = if (spamStatus) !isSubscribe && !isSpam && enabled else !isSubscribe && enabled
        // Example: with spamStatus true, not subscribed, and a spam conversation, the result is
        // false; with spamStatus false, the same input gives the provider's value.
        downstream.emit(result)
    }
}
