/*
 * Chooses quick-share targets for the loaded contacts and hands them to the manager. A flag-picked
 * strategy is used when the public strategy flag is non-zero, the user is logged in and the shared
 * item resolves to a non-private, shareable aweme. That strategy works on the contacts, the recent
 * channels and the current user's cached recent list. Otherwise, or for a flag outside 1 to 4, the
 * config mode decides. An empty result clears the manager while its activity is alive; anything
 * else is published on IoDispatcher.dispatcher. The trace section ends on both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlinx.coroutines.withContext

suspend fun QuickShareManager.`loadQuickShareCandidates`(contacts: List<IMContact>) {
    TraceLogger.begin("QuickShareManager@5ebc.onLoadComplete\$2\$1")
        val candidates = QuickShareConfig.candidates
    val recentProvider = QuickShareConfig.recentProvider
    val linkProvider = QuickShareConfig.linkProvider
    val sharePackage = QuickShareConfig.sharePackage
    val strategyFlag = publicStrategyFlag()
    val isPublicComplete = strategyFlag != 0 && CurrentUserProvider.isLoggedIn() && AwemeResolver.helper.resolveAweme(sharePackage).let { aweme -> aweme != null && !AwemeResolver.helper.isPrivate(aweme) && AwemeResolver.policy.isShareable(aweme) }
    val selectedTargets = if (isPublicComplete) {
        val input = QuickShareStrategyInput(
            contacts = contacts,
            panelLinkChannels = recentProvider?.invoke() ?: emptyList(),
            lruSnapshot = if (!RecentContactsCache.enabled || RecentContactsCache.currentUserId != CurrentUserProvider.currentUserId()) {
                emptyList()
            } else {
                // The list is copied under the cache lock, so later cache changes do not reach the
                // strategy.
                synchronized(RecentContactsCache.lock) { RecentContactsCache.recentItems.toList() }
            },
        )
        // The flag is read again here, and any value other than 1 to 4 yields null, which falls
        // through to the config modes.
        when (publicStrategyFlag()) {
            1 -> SequenceContactStrategy(pinnedFirst = true)
            2 -> SequenceContactStrategy(pinnedFirst = false)
            3 -> PanelContactStrategy(fillRemaining = true)
            4 -> PanelContactStrategy(fillRemaining = false)
            else -> null
        }?.selectShareTargets(input)
    } else {
        null
    }
    val targets = selectedTargets ?: when (quickShareConfigMode()) {
        1 -> candidates.pick(contacts, skip = 0, size = 6)
        2 -> candidates.pick(contacts, skip = 0, size = 4)
        3 -> {
            val primary = candidates.pick(contacts, skip = 0, size = 6)
            // Modes 3 and 5 put the extra targets in front only when fewer than four contacts were
            // picked.
            if (primary.size < 4) {
                candidates.panelTargets(recentProvider) + primary
            } else {
                primary
            }
        }
        // Panel targets come first, and the contact pick skips 4 minus their count. For example,
        // two panel targets give skip 2 with size 2.
        4 -> {
            val panelTargets = candidates.panelTargets(recentProvider)
            panelTargets + candidates.pick(contacts, skip = 4 - panelTargets.size, size = 2)
        }
        5 -> {
            val primary = candidates.pick(contacts, skip = 0, size = 6)
            if (primary.size < 4) {
                candidates.linkTargets(isPublicComplete, linkProvider) + primary
            } else {
                primary
            }
        }
        6 -> {
            val linkTargets = candidates.linkTargets(isPublicComplete, linkProvider)
            linkTargets + candidates.pick(contacts, skip = 4 - linkTargets.size, size = 2)
        }
        else -> emptyList()
    }
    if (targets.isEmpty()) {
        if (activity?.get() != null) {
            this@`loadQuickShareCandidates`.clear()
        }
        TraceLogger.end("QuickShareManager@5ebc.onLoadComplete\$2\$1")
        return
    }
    withContext(IoDispatcher.dispatcher) {
        this@`loadQuickShareCandidates`.publishCandidates(targets)
    }
    TraceLogger.end("QuickShareManager@5ebc.onLoadComplete\$2\$1")
}
