/*
 * Holds shared suggested-contact state and fetches it. A refresh gets candidates from the internal
 * share service when the remote flag is on, falling back to a recent-share loader. It keeps only
 * users and group chats that pass the camera status filters, then notifies weakly held listeners
 * before replacing the cached list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

object SuggestContactManager {
    /**
     * Last refreshed result; it is cleared and then refilled in two steps, so a reader in between
     * can see it empty.
     */
    val suggestedContacts = CopyOnWriteArrayList<IMContact>()
    /**
     * Read by loadSuggestData when a finished suggest job exists; nothing in this object adds to
     * it.
     */
    val pendingContacts = ConcurrentLinkedQueue<IMContact>()
    val logger = AgeGraduationStage("EditShare")
    val listeners = mutableListOf<WeakReference<SuggestContactListener>>()
    /**
     * Only its completion state is read by loadSuggestData; nothing here assigns it.
     */
    var suggestJob: Job? = null

    fun notifyListeners(contacts: List<IMContact>) {
        // Dead references are pruned first so the list does not keep entries for collected
        // listeners.
        listeners.removeAll { it.get() == null }
        listeners.mapNotNull { it.get() }
            .forEach { it.onContactsUpdated(contacts) }
    }

    /**
     * Fetches contacts.
     */
    suspend fun fetchContacts(): List<IMContact> =
        suspendCancellableCoroutine { cancellableContinuation ->
            val config = SharePanelConfig(
                rankingShareType = 4,
                isMultiSelect = false
            ).apply {
                // Private recent users are fetched in full only when the conversation guard is not
                // restricted.
                isFetchAllPrivateRecentImUser = !ConversationGuard.isRestricted()
                isLoadFans = true
                isLoadFollow = true
            }

            val shareRankingLoader = RecentShareLoader(config)
            // Success and failure-with-cache both resume with the filter list, so a cached result
            // is returned like a fresh one; the callbacks are set before load() starts.
            shareRankingLoader.startFirstLoad(
                onSuccess = {
                    cancellableContinuation.resume(it.getFilterList() as List<IMContact>)
                },
                onFailedWithCache = {
                    cancellableContinuation.resume(it.getFilterList() as List<IMContact>)
                }
            )
            shareRankingLoader.load()

            // The loader is cancelled with the coroutine only when the contact feature flag is on;
            // otherwise this code does not cancel it.
            if (ContactFeatureFlag.isEnabled()) {
                cancellableContinuation.invokeOnCancellation {
                    shareRankingLoader.cancel()
                }
            }
        }


    suspend fun getSuggestedContacts(): List<IMContact> {
        val suggestedContactList = fetchSuggestedContacts()
        val users: MutableList<IMUser> = suggestedContactList.filterIsInstance<IMUser>().toMutableList()
        val conversations: MutableList<IMConversation> = suggestedContactList.filterIsInstance<IMConversation>().filter {
            it.getConversationType() == ConversationType.GROUP_CHAT
        }.toMutableList()

        // Stops before the filtering calls if the caller was cancelled during the fetch.
        coroutineContext.ensureActive()

        val registerUsers = CameraStatusFilter.filterValidUsers(users, true, logger)
        val registerUserIds: Set<String> = registerUsers.map { it.getUid() }.toSet()

        val validConversations = CameraStatusFilter.filterValidConversations(conversations)
        val validConversationIds: Set<String> = validConversations.map { it.getConversationId() }.toSet()

        // Keeps the original order: a user stays only if its uid passed filterValidUsers, a
        // conversation only if it is a group chat whose id passed filterValidConversations, and
        // any other contact is dropped; e.g. [valid user A, single chat, valid group G] gives [A,
        // G].
        val filteredList = suggestedContactList.filterNot { imContact ->
            when (imContact) {
                is IMUser -> imContact.getUid() !in registerUserIds
                is IMConversation -> {
                    when (imContact.getConversationType()) {
                        ConversationType.GROUP_CHAT -> imContact.getConversationId() !in validConversationIds
                        else -> true
                    }
                }

                else -> true
            }
        }
        val message = "suggestedContactList size ${suggestedContactList.size}, filtered size ${filteredList.size}"
        logger.log()
        return filteredList
    }

    suspend fun fetchSuggestedContacts(): List<IMContact> {
        // With the flag off the service is never asked; with it on, an empty service result falls
        // back to the loader.
        if (!ShareFlags.isEnabled) {
            return fetchContacts()
        }
        val list = IInternalShareApi.get().getShareContactService().fetchSuggestedContacts().toMutableList()
        return if (list.isEmpty()) {
            fetchContacts()
        } else {
            list
        }
    }

    /**
     * Refresh suggested contacts list
     */
    suspend fun refresh() {
        // Listeners get the new list before the cached copy is replaced.
        val list = getSuggestedContacts()
        notifyListeners(list)
        suggestedContacts.clear()
        suggestedContacts.addAll(list)
    }
}
