/*
 * Bundles the contacts, panel link channels and recent-conversation snapshot that the contact
 * strategies read.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class QuickShareStrategyInput(
    val contacts: List<IMContact>,
    val panelLinkChannels: List<ShareChannel>,
    val lruSnapshot: List<ConversationKey>
)
