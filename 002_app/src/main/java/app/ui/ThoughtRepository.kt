/*
 * Process-wide cache of the signed-in account's first page of thoughts, plus a loader for later
 * pages. fetchFirstPage stores the page under the lock, publishes its users through a state flow
 * and pushes each thought to the data center service, while fetchPage only returns pages. Both
 * read the account uid before and after the network call and return an idle event if it changed.
 * The first fetchFirstPage call registers an account listener, which calls reset when the new uid
 * differs from cachedUid.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

object ThoughtRepository {
    /**
     * Guards cachedItems, nextPageToken, hasMore and cachedUid; the account listener also takes it
     * to read cachedUid.
     */
    val lock = Any()

    private var cachedItems: List<ThoughtAggregatedModel> = emptyList()
    private var nextPageToken: String = ""

    var hasMore: Boolean = false
        private set

    var cachedUid: String = ""
    /**
     * Set by ensureFirstPageLoaded so that a second background first-page load is not launched
     * while the flag is held; reset clears it.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Makes sure the account listener is added only once.
     */
    private val listenerRegistered = AtomicBoolean(false)
    private val stateFlow = MutableStateFlow(emptyList<User>())
    val sharedStateFlow: kotlinx.coroutines.flow.StateFlow<List<User>> = stateFlow.asStateFlow()

    /**
     * Cache fields are cleared together under the lock; the loading flag and the published users
     * are reset afterwards, outside it.
     */
    fun reset() {
        synchronized(lock) {
            cachedItems = emptyList()
            nextPageToken = ""
            hasMore = false
            cachedUid = ""
        }
        loading.set(false)
        stateFlow.value = emptyList()
    }

    /**
     * A null user id becomes an empty string, so two reads with no user compare equal.
     */
    fun currentUid(): String =
        ((AccountServiceHolder.userService() as UserInfoProvider).curUserId) ?: ""

    fun readHasMore(): Boolean = synchronized(lock) { hasMore }

    fun readCachedItems(): List<ThoughtAggregatedModel> = synchronized(lock) { cachedItems }

    fun hasCachedItems(): Boolean = synchronized(lock) { cachedItems.isNotEmpty() }

    fun ensureFirstPageLoaded() {
        if (!ThoughtExperiment.isEnabled()) return
        // Skips the load when a page is already cached or the loading flag is already taken.
        if (hasCachedItems()) return
        if (!loading.compareAndSet(false, true)) return
        // Runs on the process lifecycle scope, so the load is not tied to any screen.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchFirstPage()
        }
    }

    fun uploadThoughtInfos(list: List<ThoughtAggregatedModel>) {
        if (list.isEmpty()) return
        val dataCenter = pluggableSpi(ISocialThoughtDataCenterService::class.java) ?: return
        for (item in list) {
            // Items without a non-empty owner uid or without thought info are skipped.
            val uid = item.userInfo?.uid?.takeIf { it.isNotEmpty() } ?: continue
            var thoughtInfo = item.thoughtInfo ?: continue
            // Items fetched from the feed may lack the author; fall back to the owning user.
            if (thoughtInfo.authorUid.isNullOrEmpty()) {
                thoughtInfo = thoughtInfo.copy(authorUid = uid)
            }
            dataCenter.putThought(uid, thoughtInfo)
        }
    }

    suspend fun fetchFirstPage(): ThoughtFeedUiEvent {
        if (!ThoughtExperiment.isEnabled()) return ThoughtFeedUiEventIdle

        if (listenerRegistered.compareAndSet(false, true)) {
            (AccountServiceHolder.userService() as UserInfoProvider).addUserChangeListener(AccountChangeListener4())
        }

        // Captured before the request; if the account changes while it is in flight, the result is
        // returned as idle instead of being cached under the wrong user.
        val requestUid = currentUid()
        return try {
            val result = ThoughtFetcher.fetch("")
            if (currentUid() != requestUid) return ThoughtFeedUiEventIdle
            synchronized(lock) {
                cachedItems = result.items
                nextPageToken = result.nextPageToken
                hasMore = result.hasMore
                cachedUid = requestUid
            }
            stateFlow.value = result.users
            uploadThoughtInfos(result.items)
            Success(result.items, result.nextPageToken, result.hasMore)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ThoughtPageFailure(t)
        }
    }

    /**
     * Later pages go only to the caller; the cached first page, token and hasMore stay unchanged.
     */
    suspend fun fetchPage(pageToken: String): ThoughtFeedUiEvent {
        if (!ThoughtExperiment.isEnabled()) return ThoughtFeedUiEventIdle
        val requestUid = currentUid()
        return try {
            val result = ThoughtFetcher.fetch(pageToken)
            if (currentUid() != requestUid) return ThoughtFeedUiEventIdle
            uploadThoughtInfos(result.items)
            Success(result.items, result.nextPageToken, result.hasMore)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ThoughtPageFailure(t)
        }
    }
}
