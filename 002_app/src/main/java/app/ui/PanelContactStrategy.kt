/*
 * Picks at most four quick-share targets in the order of the recent-conversation snapshot.
 * Snapshot entries are resolved against the input contacts, loaded conversations and panel link
 * channels; unresolvable ones are dropped and internal types are corrected. The cleaned list is
 * written back to RecentContactsCache when it differs. With fillRemaining, a panel link and more
 * contacts top the result up to four. With no cached and no input snapshot, the choice goes to
 * SequenceContactStrategy with the link pinned first.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation

class PanelContactStrategy(
    val fillRemaining: Boolean,
) : ContactStrategy {
    val sequenceStrategy = SequenceContactStrategy(pinnedFirst = true)

    override fun selectShareTargets(input: QuickShareStrategyInput): List<ShareTarget> {
        val cacheHasSnapshot = RecentContactsCache.enabled &&
            RecentContactsCache.currentUserId == CurrentUserProvider.currentUserId() &&
            synchronized(RecentContactsCache.lock) { RecentContactsCache.recentItems.isNotEmpty() }
        // The fallback needs both the cache and input.lruSnapshot to be empty. A filled cache
        // alone still continues, even with an empty input snapshot.
        if (!cacheHasSnapshot && input.lruSnapshot.isEmpty()) {
            return sequenceStrategy.selectShareTargets(input)
        }
        val targets = LinkedHashMap(input.contacts.mapNotNull { (it.conversationId ?: "").takeIf { key -> key.isNotEmpty() }?.let { key -> key to it } }.toMap())
        val channelLinksByKey = LinkedHashMap(input.panelLinkChannels.mapNotNull { (it.key() ?: "").takeIf { key -> key.isNotEmpty() }?.let { key -> key to it } }.toMap())
        // Holds each successfully loaded conversation, so a repeated id hits ConversationLoader
        // once; these entries are later offered alongside the input contacts.
        val context = mutableMapOf<String, IMContact>()
        val context2 = input.lruSnapshot.mapNotNull { item ->
            when {
                item.type == ConversationType4.EXTERNAL -> {
                    if (channelLinksByKey.containsKey(item.id)) item else null
                }
                item.type.isInternal() -> {
                    val candidate = targets[item.id]
                        ?: context[item.id]
                        ?: when (item.type) {
                            ConversationType4.INTERNAL_GROUP,
                            ConversationType4.INTERNAL_USER -> ConversationLoader.load(item.id)?.also { context[item.id] = it }
                            else -> null
                        }
                        ?: return@mapNotNull null
                    // The resolved object, not the stored type, decides the key. An INTERNAL_USER
                    // entry that resolves to an IMConversation becomes an INTERNAL_GROUP key with
                    // the same id and time.
                    val candidateKey = if (candidate is IMConversation) ConversationType4.INTERNAL_GROUP else ConversationType4.INTERNAL_USER
                    if (item.type == candidateKey) item else ConversationKey(item.id, candidateKey, item.lruTime)
                }
                else -> null
            }
        }
        // Store the resolved snapshot when entries were dropped or their types changed
        if ((context2.size != input.lruSnapshot.size || context2.zip(input.lruSnapshot).any { (resolved, original) -> resolved.type != original.type }) && input.contacts.isNotEmpty()) {
            RecentContactsCache.updateRecent(context2)
        }

        val mergedIdMap = targets + context
        val result = ArrayList<ShareTarget>(4)
        val usedKeys = HashSet<String>()
        // Entries whose channel or contact is missing are skipped, and the loop stops at four.
        for (item in WrappedIterable(context2)) {
            if (result.size >= 4) break
            if (item.type == ConversationType4.EXTERNAL) {
                val hhh = channelLinksByKey[item.id] ?: continue
                result.add(PanelLinkShareTarget(hhh))
                usedKeys.add(item.toKey())
            } else if (item.type.isInternal()) {
                val contact = mergedIdMap[item.id] ?: continue
                result.add(ContactItem2(contact))
                usedKeys.add(item.toKey())
            }
        }
        if (result.size >= 4 || !fillRemaining) return result
        val hasPanel = result.isNotEmpty() && result.any { it is PanelLinkShareTarget }
        if (!hasPanel) {
            var inserted = false
            // Only the first unused channel with a non-empty key is inserted, at the front, so the
            // contacts added next land right after it.
            for (channel in input.panelLinkChannels) {
                if (result.size >= 4) break
                val key = channel.key() ?: ""
                if (key.isEmpty()) continue
                val conversationKey = ConversationKey(key, ConversationType4.EXTERNAL, 0).toKey()
                if (usedKeys.contains(conversationKey)) continue
                ListProtector.add(result, 0, PanelLinkShareTarget(channel))
                usedKeys.add(conversationKey)
                inserted = true
                break
            }
            addContacts(if (inserted) 1 else 0, result, input.contacts, usedKeys)
        } else {
            addContacts(0, result, input.contacts, usedKeys)
        }
        return result
    }

    companion object {
        /**
         * Every contact is inserted at the same clamped index, so added contacts come out
         * reversed: list [L] with index 1 and contacts A then B gives [L, B, A]. Contacts with no
         * conversation id or an already used key are skipped, and adding stops at four entries.
         */
        fun addContacts(insertIndex: Int, list: MutableList<ShareTarget>, contacts: List<IMContact>, usedKeys: MutableSet<String>) {
            val index: Int = insertIndex.coerceIn(0, list.size)
            for (contact in contacts) {
                if (list.size >= 4) break
                val contactKey = if ((contact.conversationId ?: "").isEmpty()) null else ConversationKey(contact.conversationId ?: "", if (contact is IMConversation) ConversationType4.INTERNAL_GROUP else ConversationType4.INTERNAL_USER, 0).toKey()
                if (contactKey == null || usedKeys.contains(contactKey)) continue
                ListProtector.add(list, index, ContactItem2(contact))
                usedKeys.add(contactKey)
            }
        }
    }
}
