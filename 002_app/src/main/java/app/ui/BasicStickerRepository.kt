/*
 * Holds the sticker panel's state in memory: added sticker sets, favourite stickers, per-set
 * sticker lists, recent stickers and typing recommendations, exposed as StateFlow or SharedFlow.
 * Writes change the local flows at once, then run service or network calls on repositoryScope. The
 * jobs that fetch data read currentUserId() before the call and compare it again afterwards, so
 * they drop or fail results that arrive after a user switch. Favourite paging shares
 * favouriteCursor and favouriteHasMore: refreshFavouriteStickers resets them and
 * loadMoreFavouriteStickers advances them. reset cancels running jobs, returns the state flows to
 * LoadingResult and empties the caches and recent list.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.IMStickerFavPageSizeConfig
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * [StickerRepository] のデフォルト実装。
 */
class BasicStickerRepository(
    private val stickerState: StickerStateHolder
) : UserChangeWatcher(), StickerRepository {

    /**
     * SupervisorJob keeps one failing job from cancelling its siblings, and reset cancels only the
     * children, so the scope stays usable for later launches.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Created with no replay, so an event emitted while nobody collects is lost, and emit suspends
     * until current collectors receive it.
     */
    private val useStickerSetEvents = MutableSharedFlow<StickerSetInfo>()
    /**
     * Both list states start as LoadingResult and stay there until the first refresh completes.
     */
    private val addedStickerSetsState = MutableStateFlow<SetStickersResult<List<StickerSetInfo>>>(LoadingResult())
    private val favouriteStickersState = MutableStateFlow<SetStickersResult<List<StickerItem>>>(LoadingResult())
    private val favouriteStickerUpdates = MutableSharedFlow<FavouriteStickerUpdate>()
    /**
     * Holds one flow per set id, created on first request by either getSetStickersFlow or
     * refreshSetStickers; reset keeps the entries so existing collectors stay attached.
     */
    private val setStickersStates = ConcurrentHashMap<Long, MutableStateFlow<SetStickersResult<List<SetSticker>>>>()
    private val setStickersCache = ConcurrentHashMap<Long, List<SetSticker>>()
    private val stickerSearchCache = ConcurrentHashMap<String, List<SetSticker>>()
    private val stickerCacheByKey = ConcurrentHashMap<String, List<SetSticker>>()
    private val typingRecommendationCache = ConcurrentHashMap<String, RankEntry2>()
    /**
     * Cursor passed to getStickerFavorites for the next page; 0 means start from the first page.
     */
    private var favouriteCursor: Long = 0
    @Volatile private var favouriteStickersRefreshing = false
    @Volatile private var addedSetsRefreshing = false
    @Volatile private var favouriteHasMore = false

    /**
     * Puts [item] at the front of the recent stickers, dropping older entries with the same key,
     * and keeps at most the configured refresh count (never fewer than 12).
     */
    fun addRecentSticker(item: StickerItem) {
        checkUserChange()
        val holder = stickerState
        val merged = buildList {
            add(item)
            // Removing entries with the same key moves a re-added sticker to the front, e.g.
            // recent [A, B, C] plus B gives [B, A, C].
            addAll(holder.recentStickers.value.filter { stickerUniqueKey(it) != stickerUniqueKey(item) })
        }
        // For example, refreshCount 30 keeps 30 entries, while refreshCount 5 still keeps 12.
        val limit = IMStickerFavPageSizeConfig.config.value.refreshCount.toInt().coerceAtLeast(12)
        holder.recentStickers.value = merged.take(limit)
    }

    override fun addStickerSet(info: StickerSetInfo) {
        val fetchedSetIds = mutableListOf<Long>()
        val current = addedStickerSetsState.value.content ?: emptyList()
        // A set that is already added is ignored entirely, with no state change and no fetch.
        if (current.any { it.setId == info.setId }) {
            return
        }
        // The new set goes first, ahead of the existing order.
        val updated = listOf(info) + current
        addedStickerSetsState.value = StickerFavouriteResult(updated, false)

        // Every added set is refetched, not only the new one, e.g. adding set 3 to [1, 2] fetches
        // [3, 1, 2]; sets without an id are skipped.
        updated.forEach { it.setId?.let(fetchedSetIds::add) }
        refreshSetStickers(fetchedSetIds, null)
    }

    override fun getSetStickersFlow(setId: Long): StateFlow<SetStickersResult<List<SetSticker>>> {
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so concurrent callers end up
        // sharing one flow per id.
        val flow = setStickersStates.getOrPut(setId) { MutableStateFlow(LoadingResult()) }
        return flow.asStateFlow()
    }

    override fun removeFavouriteSticker(stickerId: String) {
        val current = favouriteStickersState.value.content ?: emptyList()
        // A sticker matches when either its numeric id as text or its third-party id equals
        // stickerId.
        val updated = current.filterNot {
            it.stickerBase?.id?.toString() == stickerId || it.stickerBase?.thirdPartyStickerId == stickerId
        }
        // The removal is shown at once; the server call below runs afterwards, its errors are
        // swallowed and the local list is not restored.
        favouriteStickersState.value = StickerFavouriteResult(updated, favouriteHasMore)
        repositoryScope.launch {
            runCatching {
                obtainStickerService()?.cancelCollectEmoji(listOf(stickerId))
            }
        }
    }

    override fun useStickerSet(info: StickerSetInfo) {
        repositoryScope.launch {
            // The event is emitted before the service call, so the service call waits until
            // current collectors have received it.
            useStickerSetEvents.emit(info)
            runCatching {
                // A set without an id is reported as 0.
                obtainStickerService()?.onUseStickerSet(info.setId ?: 0)
            }
        }
    }

    override fun searchSetStickers(keyword: String): List<SetSticker> {
        return emptyList()
    }

    override suspend fun getFavouriteSticker(stickerId: String): StickerItem? {
        // Looks only at the favourites already loaded; it does no network request.
        return favouriteStickersState.value.content
            ?.firstOrNull { it.stickerBase?.id?.toString() == stickerId || it.stickerBase?.thirdPartyStickerId == stickerId }
    }

    override suspend fun loadMoreFavouriteStickers(scene: String?): SetStickersResult<List<StickerItem>> {
        checkUserChange()
        val requestUserId = currentUserId()
        val result = runCatching {
            StickerApiProvider2.get().getStickerFavorites(
                favouriteCursor,
                IMStickerFavPageSizeConfig.config.value.loadMoreCount,
                NetworkAvailability.isAvailable(),
                scene
            )
        }
        // A failed request returns Failed straight from this function, leaving the cursor and list
        // untouched.
        val response = result.getOrElse { error ->
            return Failed(error)
        }
        // When the user changed during the request, the page is returned without touching the
        // cursor, hasMore or the shared list.
        if (requestUserId != currentUserId()) {
            return StickerFavouriteResult(response.stickers ?: emptyList(), false)
        }
        // A missing cursor restarts at 0, and hasMore is true only when the response says exactly
        // true.
        favouriteCursor = response.cursor ?: 0L
        favouriteHasMore = response.hasMore == true

        // Merge by sticker key: existing order first, entries from the response replace or append.
        val current = favouriteStickersState.value.content ?: emptyList()
        // LinkedHashMap keeps the first insertion position when a key is replaced, e.g. current
        // [A, B] with response [B', C] gives [A, B', C]; items without a key are dropped from
        // both.
        val merged = LinkedHashMap<String, StickerItem>()
        current.forEach { item -> stickerUniqueKey(item)?.let { merged[it] = item } }
        (response.stickers ?: emptyList()).forEach { item -> stickerUniqueKey(item)?.let { merged[it] = item } }
        val updated = merged.values.toList()
        favouriteStickersState.value = StickerFavouriteResult(updated, favouriteHasMore)
        // The caller gets only this page, while collectors of the flow see the merged list.
        return StickerFavouriteResult(response.stickers ?: emptyList(), favouriteHasMore)
    }

    override fun refreshSetStickers(setIds: List<Long>, from: String?) {
        // An empty list creates no flows and starts no job.
        if (setIds.isEmpty()) return
        // Every requested set shows LoadingResult before the fetch starts, and its flow is created
        // if it did not exist yet.
        setIds.forEach { setStickersStates.getOrPut(it) { MutableStateFlow(LoadingResult()) }.value = LoadingResult<List<SetSticker>>() }
        val userId = currentUserId()
        repositoryScope.launch {
            try {
                val result = obtainStickerService()?.fetchStickerSets(
                    setIds,
                    from
                )
                // Results for a previous user are dropped, leaving those sets in LoadingResult.
                if (userId != currentUserId()) return@launch

                // Sets missing from the result, or all sets when no service is available, stay in
                // LoadingResult.
                result?.forEach { (setId, stickers) ->
                    setStickersCache[setId] = stickers
                    setStickersStates.getOrPut(setId) { MutableStateFlow(LoadingResult()) }.value = StickerFavouriteResult(stickers, false)
                }
            } catch (error: Exception) {
                if (userId != currentUserId()) return@launch
                // Every requested set gets the same error, since one request covers all of them.
                setIds.forEach { setStickersStates[it]?.value = Failed(error) }
            }
        }
    }

    override fun getAddedStickerSetsFlow(): StateFlow<SetStickersResult<List<StickerSetInfo>>> {
        checkUserChange()
        return addedStickerSetsState.asStateFlow()
    }

    override fun getRecentStickersFlow(): StateFlow<List<StickerItem>> {
        checkUserChange()
        return stickerState.recentStickersFlow
    }

    override fun updateFavStickerVariant(stickerId: Long, variantId: Int) {
        // Nothing happens until a favourites list has loaded.
        val current = favouriteStickersState.value.content ?: return
        val updated = current.map { stickerItem ->
            if (stickerItem.stickerBase?.id != stickerId) return@map stickerItem
            // Uses the image of the variant whose number equals variantId, falling back to the
            // base image when none matches; the thumbnail is chosen the same way.
            val selectedVariant = stickerItem.stickerVariantItems
                ?.firstOrNull { it.stickerVariant == variantId }
                ?.image
                ?: stickerItem.stickerBase?.image
            val selectedThumbnail = stickerItem.stickerVariantItems
                ?.firstOrNull { it.stickerVariant == variantId }
                ?.thumbnail
                ?: stickerItem.stickerBase?.thumbnail
            // Only the local list changes; no server call is made for the variant choice.
            stickerItem.copy(
                stickerBase = stickerItem.stickerBase?.copy(
                    image = selectedVariant,
                    thumbnail = selectedThumbnail
                ),
                selectedStickerVariant = variantId
            )
        }
        favouriteStickersState.value = StickerFavouriteResult(updated, favouriteHasMore)
    }

    override fun refreshAddedStickerSets(
        isManually: Boolean,
        fromServer: Boolean,
        from: String?
    ) {
        checkUserChange()
        // A refresh already in progress blocks further calls unless fromServer is set.
        if (addedSetsRefreshing && fromServer.not()) return
        val userId = currentUserId()
        repositoryScope.launch {
            if (userId != currentUserId()) return@launch
            addedSetsRefreshing = true
            val result = runCatching {
                getUserStickerSets(
                    GetUserStickerSets(
                        needExtra = NetworkAvailability.isAvailable(),
                        isManual = isManually,
                        isFromServer = fromServer
                    )
                ).stickerSets
            }
            // runCatching means the flag is cleared whether the request succeeded or failed.
            addedSetsRefreshing = false
            if (userId != currentUserId()) {
                // A result that arrives after a user switch is turned into a failure instead of
                // showing the previous user's sets.
                addedStickerSetsState.value = Failed(IllegalStateException("refresh error"))
                return@launch
            }
            result.onSuccess { sets ->
                addedStickerSetsState.value = StickerFavouriteResult(sets, false)
                // Once the set list loads, the stickers of each set that has an id are fetched.
                refreshSetStickers(sets.mapNotNull { it.setId }, from)
            }.onFailure { error ->
                addedStickerSetsState.value = Failed(error)
            }
        }
    }

    override fun refreshFavouriteStickers(
        isManually: Boolean,
        fromServer: Boolean,
        from: String?
    ) {
        checkUserChange()
        if (favouriteStickersRefreshing && fromServer.not()) return
        val finalFrom = from
        val userId = currentUserId()
        repositoryScope.launch {
            if (userId != currentUserId()) return@launch
            favouriteStickersRefreshing = true
            val result = runCatching {
                getFavoriteStickers(
                    GetFavoriteStickers(
                        isManual = isManually,
                        needExtra = NetworkAvailability.isAvailable(),
                        from = finalFrom
                    )
                )
            }
            favouriteStickersRefreshing = false
            if (userId != currentUserId()) {
                favouriteStickersState.value = Failed(IllegalStateException("refresh error"))
                return@launch
            }
            result.onSuccess { items ->
                favouriteCursor = 0
                favouriteHasMore = false
                favouriteStickersState.value = StickerFavouriteResult(items, false)
            }.onFailure { error ->
                favouriteStickersState.value = Failed(error)
            }
        }
    }

    override fun updateAddedStickerSets(
        sets: List<StickerSetInfo>,
        onFavouriteSuccess: () -> Unit,
        onFavouriteFailed: () -> Unit
    ) {
        val userId = currentUserId()
        repositoryScope.launch {
            // The user is checked only before the upload starts; callbacks are left to
            // uploadUserStickerSets and exceptions are swallowed.
            if (userId != currentUserId()) return@launch
            runCatching {
                uploadUserStickerSets(
                    sets,
                    onFavouriteSuccess,
                    onFavouriteFailed
                )
            }
        }
    }

    override fun reset() {
        repositoryScope.coroutineContext.cancelChildren()
        favouriteCursor = 0
        favouriteStickersRefreshing = false
        addedSetsRefreshing = false
        favouriteHasMore = false
        addedStickerSetsState.value = LoadingResult()
        favouriteStickersState.value = LoadingResult()
        // Set flows are reset in place rather than removed, so their collectors keep receiving
        // values.
        setStickersStates.forEach { (_, state) -> state.value = LoadingResult() }
        setStickersCache.clear()
        stickerSearchCache.clear()
        stickerCacheByKey.clear()
        typingRecommendationCache.clear()
        stickerState.recentStickers.value = emptyList()
    }

    override fun getUseStickerSetFlow(): SharedFlow<StickerSetInfo> {
        return useStickerSetEvents.asSharedFlow()
    }

    override fun getFavouriteStickerUpdateFlow(): SharedFlow<FavouriteStickerUpdate> {
        return favouriteStickerUpdates.asSharedFlow()
    }

    override fun getFavouriteStickersFlow(): StateFlow<SetStickersResult<List<StickerItem>>> {
        checkUserChange()
        return favouriteStickersState.asStateFlow()
    }

    override fun addFavouriteSticker(sticker: StickerItem) {
        checkUserChange()
        val updated = buildList {
            add(sticker)
            // Same move-to-front rule as recent stickers: an existing entry with the same key is
            // replaced by the new one at the head.
            addAll(favouriteStickersState.value.content.orEmpty().filter { stickerUniqueKey(it) != stickerUniqueKey(sticker) })
        }
        favouriteStickersState.value = StickerFavouriteResult(updated, favouriteHasMore)
        repositoryScope.launch {
            // The server add runs in the background; a failure is swallowed and the local list
            // keeps the sticker.
            runCatching { obtainStickerService()?.onAddStickers(listOf(sticker)) }
        }
    }

    override fun addTypingRecommendation(
        conversationId: String?,
        from: String?,
        to: String?,
        attachment: String?,
        aigcId: String
    ) {
        val key = buildKey(conversationId, from, to, attachment)
        // Storing again under the same key overwrites the entry and restarts its one-day lifetime.
        typingRecommendationCache[key] = RankEntry2(
            expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L),
            aigcId = aigcId
        )
    }

    override suspend fun getTypingRecommendation(
        conversationId: String?,
        from: String?,
        to: String?,
        attachment: String?
    ): Pair<Long, String>? {
        val key = buildKey(conversationId, from, to, attachment)
        val cached = typingRecommendationCache[key] ?: return null
        // For example, an entry stored at time T read at T plus 23 hours returns (T plus 24 hours,
        // aigcId); read at T plus 25 hours it is removed and null is returned.
        return if (cached.expiresAt > System.currentTimeMillis()) {
            cached.expiresAt to cached.aigcId
        } else {
            typingRecommendationCache.remove(key)
            null
        }
    }

    override fun cleanExpiredTypingRecommendationCache() {
        val now = System.currentTimeMillis()
        // Uses "expiresAt <= now", the exact opposite of the getter's check, so an entry is either
        // readable or removable, never both.
        typingRecommendationCache.entries.removeAll { it.value.expiresAt <= now }
    }

    companion object {
        /** Joins the parts with "#"; a missing attachment becomes an empty part. */
        @JvmStatic
        fun buildKey(conversationId: String?, from: String?, to: String?, attachment: String?): String {
            // For example, ("c1", "u1", "u2", null) gives "c1#u1#u2#", while a null conversationId
            // is written as the text "null".
            return listOf(conversationId, from, to, attachment ?: "").joinToString("#")
        }
    }
}
