/*
 * Keeps the signed-in user's story highlight state in memory and keeps it in step with the
 * StoryApi endpoints. Each mutation (create, update, delete, add, remove, reorder) runs its
 * request inside runCatching with checkValid. On success it rewrites the collection list held in a
 * StateFlow and patches the highlight info of the affected Aweme objects through AwemeRepository.
 * An aweme map, a blocked-id set and a miss counter record which preview awemes the collection
 * cache service returned, and a detail cache keyed by collection and aweme id holds detail
 * responses. Refresh, exit, aweme and removal signals go out through replay-one shared flows, and
 * per-user flags live in the Keva repo "story_highlights".
 */
package com.ss.android.ugc.aweme.story.highlights.service

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightInfo
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightGetDetailResponse
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightListForAwemeResponse
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import helpers.AppComponents
import helpers.AwemeRepository
import helpers.CollectionPrefetcher
import helpers.DetailCacheMode
import helpers.DetailFlags
import helpers.ExitEvent
import helpers.FeatureFlags
import helpers.LoadState
import helpers.OnboardingBannerThreshold
import helpers.RefreshEvent
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages local data for story highlights including collections state,
 * fetched highlight collections, its awemes preview and awemes with highlights
 */
class StoryHighlightsMyDataManager : IStoryHighlightsMyDataManager {

    companion object {
        /**
         * Both prefixes get the current uid appended at each call, so every account reads and
         * writes its own entry in the Keva repo.
         */
        private const val FIRST_TIME_PANEL_SHOWN_PREF_KEY = "first_time_panel_shown_"
        private const val ONBOARDING_BANNER_EXPOSURE_COUNT_PREF_KEY = "onboarding_banner_exposure_count_"
        /**
         * isCollectionsFull compares against this, so 20 collections already counts as full and 19
         * does not.
         */
        private const val MAX_COLLECTIONS_LIMIT = 20
        /**
         * Detail cache keys built as "inbox_" plus an aweme id are the only ones getAwemeDetail
         * reads and clearInboxCache removes.
         */
        private const val INBOX_COLLECTION_ID = "inbox"

        /**
         * Merge incoming collectionId into aweme's collectionIds (distinct)
         * and make the collection the aweme's primary collection
         */
        @JvmStatic
        fun addCollectionToAweme(
            awemeId: String,
            collection: StoryHighlightCollection?,
        ) {
            // A null collection or an aweme missing from the repository leaves everything
            // untouched.
            if (collection == null) return
            val aweme = AwemeRepository.getAweme(awemeId) ?: return
            // Example: existing ids [a, b] plus b gives [a, b, b], which becomes [a, b]; plus c
            // gives [a, b, c], so order is kept and a new id goes last.
            val collectionIds = (aweme.storyHighlightInfo?.collectionIds.orEmpty() + collection.collectionId).distinct()
            // With no existing highlight info, a new one is built positionally from the
            // collection, null, the merged ids and two false flags.
            aweme.storyHighlightInfo = aweme.storyHighlightInfo?.copy(
                primaryCollectionInfo = collection,
                collectionIds = collectionIds,
            ) ?: StoryHighlightInfo(collection, null, collectionIds, false, false)
            // The changed aweme is written back so later repository reads see the new membership.
            AwemeRepository.updateAweme(aweme)
        }

        /**
         * Remove the collection from one aweme's highlight info.
         * Primary collection gets updated from cache response when it was the removed one.
         */
        @JvmStatic
        fun updateAwemeInfo(
            awemeId: String,
            collection: StoryHighlightCollection?,
            primaryCollectionCache: StoryHighlightCreateOrUpdateResponse.PrimaryCollectionCache?,
        ): Aweme? {
            // Returns null without touching the repository when the collection is null or the
            // aweme is unknown.
            if (collection == null) return null
            val aweme = AwemeRepository.getAweme(awemeId) ?: return null
            // List minus an element drops only its first occurrence; ids merged by
            // addCollectionToAweme are distinct, so this removes the id fully.
            val collectionIds =
                aweme.storyHighlightInfo?.collectionIds.orEmpty() - collection.collectionId
            // When the aweme has no highlight info the safe-call copy yields null, so the info
            // stays null.
            aweme.storyHighlightInfo = aweme.storyHighlightInfo?.copy(
                primaryCollectionInfo = if (aweme.storyHighlightInfo?.primaryCollectionInfo?.collectionId == collection.collectionId) {
                    primaryCollectionCache?.primaryCollectionInfo
                } else {
                    aweme.storyHighlightInfo?.primaryCollectionInfo
                },
                containerCollectionInfo = if (aweme.storyHighlightInfo?.containerCollectionInfo?.collectionId != collection.collectionId) {
                    aweme.storyHighlightInfo?.containerCollectionInfo
                } else {
                    null
                },
                collectionIds = collectionIds,
            )
            // Returns whatever the repository returns for the update, rather than the local aweme.
            return AwemeRepository.updateAweme(aweme)
        }
    }

    /**
     * Read once at construction; its sign decides whether detailCache is backed by the lazy
     * delegate or by detailCacheMap.
     */
    private val detailCacheMode: Int = DetailCacheMode.value

    /**
     * Used to launch acknowledgeOnboarding from incrementOnboardingExposure; the SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Writes from create, delete, reorder and syncCollectionDetail switch to Main, while
     * setCollections and fetchCollectionsForAweme write from the caller's context.
     */
    private val _collectionsFlow = MutableStateFlow<List<StoryHighlightCollection>>(emptyList())
    /** Observable collection list for profile UI */
    override val collectionsFlow: MutableStateFlow<List<StoryHighlightCollection>>
        get() = _collectionsFlow
    /**
     * Set to LOADED by setCollections, fetchCollectionsForAweme and the init collector; no code
     * here sets it back.
     */
    override var loadState: LoadState = LoadState.NOT_LOADED
    /**
     * Replaced as a whole by setAwemePreviews; hasAwemePreviews only checks that it is non-empty.
     */
    private var awemePreviews: List<StoryHighlightAwemePreview> = emptyList()
    /**
     * Filled from loadCollectionCache responses keyed by aid, and cleared per key by
     * removeAwemeCache.
     */
    private val awemeMap = mutableMapOf<String, Aweme>()
    /**
     * Ids missed by three consecutive cache loads; containsAweme and areAllKnown treat them as
     * known even though no aweme is stored.
     */
    private val blockedAwemeIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Consecutive misses per id; a hit or a block removes the entry, so only ids with one or two
     * misses appear here.
     */
    private val failureCounts = ConcurrentHashMap<String, Int>()

    /**
     * Non-null exactly when the mode is negative, which is what makes the non-null assertion in
     * detailCache hold.
     */
    private val lazyDetailCache: Lazy<ConcurrentHashMap<String, StoryHighlightsAwemeDetailResponse>>? =
        if (detailCacheMode < 0) lazy { ConcurrentHashMap<String, StoryHighlightsAwemeDetailResponse>() } else null
    /**
     * Used only when the mode is zero or positive; stays null until detailCache is first read.
     */
    private var detailCacheMap: ConcurrentHashMap<String, StoryHighlightsAwemeDetailResponse>? = null

    /**
     * Replay 1, one extra slot and DROP_OLDEST mean tryEmit never suspends or fails, and a late
     * collector still gets the latest event.
     */
    private val _refreshEvents = MutableSharedFlow<RefreshEvent>(1, 1, BufferOverflow.DROP_OLDEST)
    override val refreshEvents: SharedFlow<RefreshEvent>
        get() = _refreshEvents.asSharedFlow()

    private val _awemeEvents = MutableSharedFlow<Aweme>(1, 1, BufferOverflow.DROP_OLDEST)
    override val awemeEvents: SharedFlow<Aweme>
        get() = _awemeEvents.asSharedFlow()

    private val _exitEvents = MutableSharedFlow<ExitEvent>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Exposed as the mutable flow itself, so collectors can emit too, unlike the read-only views
     * of the other event flows.
     */
    override val exitEvents: MutableSharedFlow<ExitEvent>
        get() = _exitEvents

    /**
     * Carries (awemeId, collectionId) from removeAwemeFromCollection after a successful removal.
     */
    private val _pairEvents = MutableSharedFlow<Pair<String, String>>(1, 1, BufferOverflow.DROP_OLDEST)
    override val pairEvents: SharedFlow<Pair<String, String>>
        get() = _pairEvents.asSharedFlow()

    // A negative mode keeps the cache behind a lazy delegate, otherwise it is created on first access
    val detailCache: ConcurrentHashMap<String, StoryHighlightsAwemeDetailResponse>
        get() {
            // Both checks read the same final field, so the lazy delegate exists whenever this
            // branch runs.
            if (detailCacheMode < 0) {
                return lazyDetailCache!!.value
            }
            // Creates and keeps the map on the first read; later reads return the same instance.
            return detailCacheMap ?: ConcurrentHashMap<String, StoryHighlightsAwemeDetailResponse>().also {
                detailCacheMap = it
            }
        }

    // Start async observation of the collections in a scope of its own
    init {
        // Collecting a StateFlow never completes, so this coroutine runs for the object's lifetime
        // in its own Default scope.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch { trackCollectionsLoadState() }
    }

    override fun hasAwemePreviews(): Boolean = awemePreviews.isNotEmpty()

    override fun getAwemeById(id: String): Aweme? = awemeMap[id]

    /**
     * Ids with one or two misses are in neither set and still return false.
     */
    override fun containsAweme(id: String): Boolean {
        return id in awemeMap || id in blockedAwemeIds
    }

    override suspend fun loadCollectionCache(previewAwemeIds: List<String>) {
        // Serialization errors, a thrown service call or a missing service all become null, which
        // the rest of the method treats as no awemes returned.
        val cacheResponse = runCatching {
            val awemesDetailStr = AppComponents.get().gson.toJson(previewAwemeIds)
            pluggableSpi(IStoryHighlightsService::class.java)?.fetchCollectionCache(awemesDetailStr)
        }.getOrNull()

        // A later load overwrites an earlier entry with the same aid.
        cacheResponse?.awemes?.forEach { item ->
            awemeMap[item.aid] = item
        }
        // Passes the possibly null aweme list straight to the prefetcher.
        if (FeatureFlags.PREFETCH_ENABLED.value) CollectionPrefetcher.prefetch(cacheResponse?.awemes)
        // Track missing awemes for dedup
        if (DetailFlags.dedupEnabled.value) {
            // With a null response the returned set is empty, so every requested id counts as a
            // miss.
            val returned = cacheResponse?.awemes?.map { it.aid }?.toSet() ?: emptySet()
            previewAwemeIds.forEach { id ->
                if (returned.contains(id)) {
                    failureCounts.remove(id)
                } else {
                    // Example: an id missing from three loads in a row counts 1, 2, then reaches
                    // 3, is blocked and loses its counter; one hit in between resets it.
                    val c = (failureCounts[id] ?: 0) + 1
                    if (c >= 3) {
                        blockedAwemeIds.add(id)
                        failureCounts.remove(id)
                    } else {
                        failureCounts[id] = c
                    }
                }
            }
        }
    }

    /**
     * Reads false for any user whose key was never stored.
     */
    override fun hasShownFirstTimePanel(): Boolean {
        val user = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.getUid()
        return Keva.getRepo("story_highlights")
            .getBoolean("$FIRST_TIME_PANEL_SHOWN_PREF_KEY$user", false)
    }

    /**
     * Stores true for the current user; nothing in this class sets it back.
     */
    override fun markFirstTimePanelShown() {
        val user = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.getUid()
        Keva.getRepo("story_highlights")
            .storeBoolean("$FIRST_TIME_PANEL_SHOWN_PREF_KEY$user", true)
    }

    override fun notifyAlreadyRefreshed() {
        // The drop-oldest buffer means this replaces any unread refresh event instead of failing.
        _refreshEvents.tryEmit(RefreshEvent.ALREADY_REFRESHED)
    }

    override fun notifyExitHandled() {
        _exitEvents.tryEmit(ExitEvent.EXIT_HANDLED)
    }

    override fun notifyExitImmersiveFeed() {
        _exitEvents.tryEmit(ExitEvent.NEED_EXIT_IMMERSIVE_FEED)
    }

    override fun getAwemePreviews(): List<StoryHighlightAwemePreview> = awemePreviews

    override fun setAwemePreviews(awemePreviews: List<StoryHighlightAwemePreview>) {
        this.awemePreviews = awemePreviews
    }

    /**
     * A null list changes neither the list nor loadState; an empty list is accepted and still
     * marks LOADED.
     */
    override fun setCollections(collections: List<StoryHighlightCollection>?) {
        collections?.let {
            _collectionsFlow.value = it
            loadState = LoadState.LOADED
        }
    }

    override fun isCollectionsEmpty(): Boolean = _collectionsFlow.value.isEmpty()

    override fun isCollectionsFull(): Boolean =
        _collectionsFlow.value.size >= MAX_COLLECTIONS_LIMIT

    override fun incrementOnboardingExposure() {
        // Without a current user nothing is counted.
        val uid = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.getUid() ?: return
        val repo = Keva.getRepo("story_highlights")
        val key = "$ONBOARDING_BANNER_EXPOSURE_COUNT_PREF_KEY$uid"
        val newCount = repo.getInt(key, 0) + 1
        repo.storeInt(key, newCount)

        // A threshold of zero or less disables the acknowledgement; with 3, the third exposure
        // launches it, which erases the counter so counting starts again at 1.
        val threshold = OnboardingBannerThreshold.vidValue
        if (threshold > 0 && newCount >= threshold) {
            // Fire-and-forget on the IO scope; the acknowledgement result is discarded.
            scope.launch { acknowledgeOnboarding() }
        }
    }

    override fun emitAwemeChanged(aweme: Aweme) {
        _awemeEvents.tryEmit(aweme)
    }

    override fun clearInboxCache() {
        // Entries stored under any other collection id stay in the cache.
        val inboxPrefix = "${INBOX_COLLECTION_ID}_"
        detailCache.keys.removeAll { it.startsWith(inboxPrefix) }
    }

    override fun putAwemeDetail(
        awemeId: String,
        collectionId: String,
        detail: StoryHighlightsAwemeDetailResponse,
    ) {
        // Example: collection "c1" and aweme "a9" give key "c1_a9"; getAwemeDetail finds it only
        // when the collection id is "inbox".
        val key = "${collectionId}_${awemeId}"
        detailCache[key] = detail
    }

    override suspend fun fetchCollectionsForAweme(awemeId: String): StoryHighlightListForAwemeResponse? {
        // Any exception or failed checkValid yields null, which is returned and leaves the list
        // and loadState as they were.
        val response = runCatching {
            StoryApi.highlightListForAweme(awemeId).also { it.checkValid() }
        }.getOrNull()

        // Replace cached collections with the fresh list (may be empty)
        response?.collections?.let {
            _collectionsFlow.value = it
            loadState = LoadState.LOADED
        }

        return response
    }

    /**
     * Only a non-empty list sets LOADED; an empty value does not reset the state.
     */
    private suspend fun trackCollectionsLoadState() {
        _collectionsFlow.collect { collections ->
            if (collections.isNotEmpty()) loadState = LoadState.LOADED
        }
    }

    /**
     * An empty id list returns true, since all holds vacuously.
     */
    override fun areAllKnown(previewAwemeIds: List<String>): Boolean =
        previewAwemeIds.all { id -> id in awemeMap || id in blockedAwemeIds }

    override fun resolveCollectionName(context: Context, name: String?): String {
        // The default is looked up even when the given name ends up being used.
        val defaultName = context.getString(2131850606)
        // Null or whitespace-only names end up empty and fall back to the default; other names are
        // returned trimmed.
        val trimmedName = name?.trim()?.toString() ?: ""
        if (trimmedName.isNotEmpty()) {
            return trimmedName
        }
        return defaultName
    }

    override suspend fun fetchCollectionDetail(collectionId: String): StoryHighlightGetDetailResponse? {
        // On failure returns null before syncing, so the list is untouched.
        val response = runCatching {
            StoryApi.highlightGetDetail(collectionId).also { it.checkValid() }
        }.getOrNull() ?: return null

        // Replaces only an existing entry with the same id; a collection not already listed is not
        // added.
        syncCollectionDetail(response.collectionDetail)

        return response
    }

    override suspend fun createCollection(
        context: Context,
        name: String,
        coverStoryGroupId: String,
        coverStoryId: String,
    ): StoryHighlightCreateOrUpdateResponse? {
        // Uses the cover story as the collection's only aweme, with the story cover type.
        return createCollectionWithType(
            context,
            name,
            coverStoryGroupId,
            coverStoryId,
            StoryHighlightCollection.CoverType.STORY_COVER,
            listOf(coverStoryId)
        )
    }

    override suspend fun createCollectionWithType(
        context: Context,
        name: String,
        coverStoryGroupId: String,
        coverStoryId: String,
        coverType: StoryHighlightCollection.CoverType,
        awemeIds: List<String>,
    ): StoryHighlightCreateOrUpdateResponse? {
        val ctx = context
        val response = runCatching {
            StoryApi.highlightCreate(
                resolveCollectionName(ctx, name),
                coverStoryGroupId,
                coverStoryId,
                coverType.value,
                AppComponents.get().gson.toJson(awemeIds)
            ).also { it.checkValid() }
        }.getOrNull()
        // apply hands back the response itself; the list changes only on success with a non-null
        // detail.
        return response?.apply {
            val createdCollection = collectionDetail
            withContext(Dispatchers.Main) {
                // Show the new collection first in the list
                if (createdCollection != null) {
                    // The new collection goes to the front, ahead of every existing entry.
                    _collectionsFlow.value = listOf(createdCollection) + _collectionsFlow.value
                }
            }
        }
    }

    override suspend fun updateCollection(
        context: Context,
        collection: StoryHighlightCollection,
        name: String,
        coverStoryGroupId: String,
        coverStoryId: String,
        coverType: StoryHighlightCollection.CoverType?,
        awemeIds: List<String>,
        addStoryId: String?,
    ): StoryHighlightCreateOrUpdateResponse? {
        val ctx = context
        val response = runCatching {
            StoryApi.highlightUpdate(
                collection.collectionId,
                resolveCollectionName(ctx, name),
                coverStoryGroupId,
                coverStoryId,
                coverType?.value,
                AppComponents.get().gson.toJson(awemeIds),
                addStoryId,
            ).also { it.checkValid() }
        }.getOrNull() ?: return null

        // Clears the map, blocked-set and miss-count entries stored under this collection id
        // before syncing.
        removeAwemeCache(collection.collectionId)

        // Sync the updated collection into the collection list
        syncCollectionDetail(response.collectionDetail)

        // Update aweme info for changed items only
        val detail = response.collectionDetail ?: return response
        val detailAwemeIds = detail.awemeIds ?: return response
        val previousAwemeIds = collection.awemeIds ?: emptyList()
        // Example: previous [a, b] and detail [b, c] give added [c] and removed [a]; a null
        // previous list makes every detail id count as added.
        val addedAwemeIds = detailAwemeIds - previousAwemeIds
        val removedAwemeIds = previousAwemeIds - detailAwemeIds

        addedAwemeIds.forEach { awemeId ->
            addCollectionToAweme(awemeId, detail)
        }

        // Handle removed items - drop the collection from their membership
        removedAwemeIds.forEach { awemeId ->
            updateAwemeInfo(awemeId, detail, null)
        }

        return response
    }

    override suspend fun deleteCollection(collectionId: String): StoryHighlightDeleteResponse? {
        val response = runCatching {
            StoryApi.highlightDelete(collectionId).also { it.checkValid() }
        }.getOrNull()

        return response?.apply {
            removeAwemeCache(collectionId)

            // Read before switching to Main so the filter runs against a fixed id.
            val deletedCollectionId = deletedCollectionDetail?.collectionId
            withContext(Dispatchers.Main) {
                if (deletedCollectionId != null) {
                    // A null id from the server leaves the list unchanged.
                    _collectionsFlow.value = _collectionsFlow.value.filterNot { it.collectionId == deletedCollectionId }
                }
            }

            // Remove the deleted collection from the affected awemes
            deletedCollectionDetail?.awemeIds?.forEach { awemeId ->
                updateAwemeInfo(awemeId, deletedCollectionDetail, null)
            }
        }
    }

    override suspend fun addAwemeToCollection(
        collectionId: String,
        awemeId: String,
    ): StoryHighlightCreateOrUpdateResponse? {
        val response = runCatching {
            StoryApi.highlightAddAweme(collectionId, awemeId).also { it.checkValid() }
        }.getOrNull()

        return response?.apply {
            // Runs only after the request succeeds, then syncs the list before the aweme's
            // membership is updated.
            removeAwemeCache(collectionId)

            syncCollectionDetail(collectionDetail)
            // Update awemes with new collection data from the response
            addCollectionToAweme(awemeId, collectionDetail)
        }
    }

    override suspend fun reportCover(coverType: String, coverStoryId: String): String? {
        // Not wrapped in runCatching, so request errors reach the caller instead of becoming null.
        val response = StoryApi.highlightCoverReport(coverType, coverStoryId)
        return response.reportTaskId
    }

    override suspend fun reorderAwemes(newOrder: String, collectionId: String): BaseResponse? {
        // Update local cache to reflect new order before the remote call settles
        withContext(Dispatchers.Main) {
            // newOrder is parsed as a JSON array of collection ids; a null result leaves the list
            // as it was.
            val reorderedIds = AppComponents.get().gson.fromJson(
                newOrder,
                Array<String>::class.java
            )?.toList() ?: return@withContext

            // Ids missing from the order get index -1 and sort first; the stable sort keeps their
            // relative order. Example: order [c2, c1] and list [c1, c3, c2] give [c3, c2, c1].
            _collectionsFlow.value = _collectionsFlow.value.sortedBy { reorderedIds.indexOf(it.collectionId) }
        }

        val response = runCatching {
            StoryApi.highlightReorder(newOrder, collectionId).also { it.checkValid() }
        }.getOrNull()

        // Let UI refresh from server source of truth
        _refreshEvents.tryEmit(RefreshEvent.NEED_REFRESH)
        return response
    }

    override suspend fun removeAwemeFromCollection(
        collectionId: String,
        awemeId: String,
    ): StoryHighlightCreateOrUpdateResponse? {
        val response = runCatching {
            StoryApi.highlightRemoveAweme(collectionId, awemeId).also { it.checkValid() }
        }.getOrNull()

        return response?.apply {
            // Runs only after a valid response, clearing the entries under this collection id
            // first.
            removeAwemeCache(collectionId)
            syncCollectionDetail(collectionDetail)
            // Update aweme with received collection data
            updateAwemeInfo(awemeId, collectionDetail, primaryCollectionCache)
            // Notify about the removal for UI updates
            _pairEvents.tryEmit(Pair(awemeId, collectionId))
        }
    }

    override suspend fun acknowledgeOnboarding(): BaseResponse? {
        // The counter is erased before the request, whatever its outcome.
        val uid = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.getUid()
        if (uid != null) {
            Keva.getRepo("story_highlights")
                .erase("$ONBOARDING_BANNER_EXPOSURE_COUNT_PREF_KEY$uid")
        }
        // Failures and invalid responses yield null rather than throwing.
        return runCatching {
            StoryApi.highlightOnboardingAck().also { it.checkValid() }
        }.getOrNull()
    }

    override fun getAwemeDetail(awemeId: String): StoryHighlightsAwemeDetailResponse? {
        // Reads only inbox entries; details stored under other collection ids are not reachable
        // here.
        val key = "${INBOX_COLLECTION_ID}_${awemeId}"
        return detailCache[key]
    }

    // Replaces the matching collection in the list with the fresh detail on the main thread
    suspend fun syncCollectionDetail(collection: StoryHighlightCollection?) {
        // The list is read and replaced on Main, matching the other writes that switch there.
        withContext(Dispatchers.Main) {
            if (collection == null) return@withContext
            // Keeps the list's size and order, swapping only entries with a matching id.
            _collectionsFlow.value = _collectionsFlow.value.map { existing ->
                if (existing.collectionId == collection.collectionId) collection else existing
            }
        }
    }

    // Method to remove aweme from cache for highlight removal
    fun removeAwemeCache(awemeId: String) {
        // Removing the id from all three stores lets it enter the miss counting from zero on the
        // next cache load.
        awemeMap.remove(awemeId)
        // Also remove from blocked awemes if present
        blockedAwemeIds.remove(awemeId)
        // Reset failure count
        failureCounts.remove(awemeId)
    }
}
