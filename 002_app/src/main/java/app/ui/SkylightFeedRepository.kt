/*
 * Loads skylight contacts for the inbox, marks each with an active status and a rank score, and
 * keeps those that pass the active, privacy and follow checks, up to a settings limit. Refresh
 * loads reuse cachedItems when the request holds a StickyItem flagged isSticky; load-more returns
 * the items stored by the last refresh. An ActiveStatusPanel, created lazily or on first use
 * depending on featureFlag, supplies the statuses and receives the loaded uids.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import java.util.concurrent.atomic.AtomicBoolean

class SkylightFeedRepository : FetchStrategy<ListItem2>, SkylightSource, SkylightListener3 {
    @Volatile
    var items: List<ListItem2> = emptyList()
    @Volatile
    var cachedItems: List<InboxFriendItem>? = null
    var cache: ActiveStatusPanel? = null
    /**
     * Guards setCache so the callback is registered on the panel only on the first load, even
     * across concurrent calls.
     */
    val loadStarted = AtomicBoolean(false)
    @Volatile
    var dataHolder: FeedDataHolder? = null

    val callback = SkylightCallback(this)

    val featureFlag: Int = BoltFlags.activityStatusFlag

    /**
     * Built only when featureFlag is negative; otherwise getActivePanel creates the panel and
     * stores it in cache.
     */
    val lazyCache: Lazy<ActiveStatusPanel?>? = if (featureFlag < 0) lazy {
        ActiveStatusManager.get().create(ActiveStatusScene.INBOX_SKYLIGHT, false) as ActiveStatusPanel?
    } else null

    override fun setDataHolder(holder: FeedDataHolder) {
        dataHolder = holder
    }

    fun getActivePanel(): ActiveStatusPanel? {
        if (featureFlag < 0) {
            return lazyCache?.value
        }
        // The panel is created on first use and then reused; a null result is not kept, so
        // creation is tried again on the next call.
        return cache ?: run {
            val panel = ActiveStatusManager.get().create(ActiveStatusScene.INBOX_SKYLIGHT, false) as ActiveStatusPanel?
            cache = panel
            panel
        }
    }

    override fun observeActivityStatus(vm: SkylightListViewModel) {
        getActivePanel()?.let {
            ActivityStatusObserver.observeActivityStatus(it, vm)
        }
    }

    override suspend fun loadItems(request: FetchRequest): FeedPage2<ListItem2> {
        if (request.type == LoadType5.LOAD_MORE) {
            // Load-more fetches nothing new: it returns the items from the last refresh and always
            // reports that more exist.
            return FeedPage2(items = items, fromCache = false, hasMore = true)
        }

        // A sticky item marked isSticky keeps the cached contacts instead of reloading them.
        val hasParkedSticky = request.items.filterIsInstance<StickyItem>()
            .firstOrNull()?.isSticky == true

        // Without a flagged sticky item, or before any load has filled cachedItems, contacts are
        // reloaded and the result replaces the cache.
        val activeList = if (hasParkedSticky && cachedItems != null) {
            cachedItems!!
        } else {
            loadActiveContacts(getActivePanel()).also {
                cachedItems = it
            }
        }

        val panel = getActivePanel()
        val activeStatuses = panel?.activeStatuses() ?: emptyMap()

        // Social affinity: try full score map
        val affinityScores: Map<String, SocialAffinityItem>? = if (SocialAffinityFlag.isEnabled() && SocialAffinityServiceDelegate.service.isReady()) {
            SocialAffinityServiceDelegate.service.scoresFor("skylight_activity_status")
        } else null

        // Items without a uid keep their previous status, priority and score.
        activeList.forEachIndexed { index, item ->
            val uid = item.user.uid ?: return@forEachIndexed
            val status = activeStatuses[uid]
            item.activeStatus = ActiveStatusExtractor.extract(status)

            item.priority = 6000
            // With affinity on, the score is negated, e.g. 0.8 becomes -0.8; a missing score, or a
            // service that is not ready, gives 0. Otherwise the list index is the score.
            item.rankScore = if (SocialAffinityFlag.isEnabled()) {
                -(affinityScores?.get(uid)?.score ?: 0.0)
            } else {
                index.toDouble()
            }
        }

        val maxActiveStatusCount = InboxSettingsHolder.getSettings().numOfInboxSkyLightStatusLimitCount

        var count = 0
        val uidsToKeep = mutableListOf<String>()
        // Stops once maxActiveStatusCount uids are kept, so a limit of 0 keeps none; only active,
        // non-private users with followStatus 2 count.
        for (item in activeList) {
            if (count >= maxActiveStatusCount) break
            val uid = item.user.uid ?: continue
            if (!item.activeStatus) continue
            val accountService: IAccountUserService = ServiceLocator.accountService()
            if ((accountService as AccountUserServiceImpl).isPrivate(item.user.uid)) continue
            if (item.user.followStatus != 2) continue
            uidsToKeep.add(uid)
            count++
        }
        val uidSet = uidsToKeep.toSet()
        // Filtering activeList rather than building from uidsToKeep keeps the contacts in their
        // original order.
        val visibleNearbyItems = activeList.filter { it.user.uid in uidSet }

        // Stored so later load-more requests return this same list.
        items = visibleNearbyItems
        return FeedPage2(items = visibleNearbyItems, fromCache = false)
    }

    suspend fun loadActiveContacts(cache: ActiveStatusPanel?): List<InboxFriendItem> {
        // Only the first caller registers the callback; later loads skip setCache.
        if (loadStarted.compareAndSet(false, true)) {
            cache?.run { setCache(false, callback) }
        }

        val sharePanelApi: IMSharePanelApi? = SocialApiProvider.get()
        val contacts: List<InboxFriendItem> = if (sharePanelApi == null) {
            emptyList()
        } else {
            sharePanelApi.loadFullRuntime()

            val actives = ActiveContactsSource.getActiveContacts()
            // Duplicates by uid are dropped, keeping the first; a null source yields an empty
            // list.
            actives?.distinctBy { it.user.uid } ?: emptyList()
        }

        // The panel receives uids mapped from the loaded contacts; with no share API the contact
        // list is empty.
        cache?.updateUids(ItemMapper.mapItems(contacts) { it.user.uid })
        return contacts
    }
}
