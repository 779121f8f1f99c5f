package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.exp.IMStickerPanelRedesignConfig
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerListResponse
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerListResponseV2
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerStruct
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopularStickerRepository {
    var stickers: List<StickerItem>? = null
    var failCount = 0

    private var keva: Keva? = null

    @Volatile
    var cacheLoader: StickerCacheLoader? = null
    val featureFlag = FeatureFlags52.value
    val kevaLazy: Lazy<Keva>? = if (featureFlag < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(518)) else null

    val refreshStarted = AtomicBoolean(false)
    val scope = CoroutineScopeFactory.create(Dispatchers2.IO)

    var popularStickerList: List<PopularStickerStruct>? = null
    var pagesByCursor: LinkedHashMap<Int, SearchResult3>? = null

    fun getKeva(): Keva {
        if (featureFlag < 0) return kevaLazy!!.value
        var current = keva
        if (current != null) return current
        return Keva.getRepo("popular_sticker").also { keva = it }
    }

    fun getFetchTime(): Long {
        return getKeva().getLong("key_pop_sticker_fetch_time${currentUserId()}", 0L)
    }

    fun storeFetchTime() {
        val now = System.currentTimeMillis()
        getKeva().storeLong("key_pop_sticker_fetch_time${currentUserId()}", now)
    }

    suspend fun getPopularStickers(): List<StickerItem>? {
        val cacheExpMs = IMStickerPanelRedesignConfig.configLazy.value.popularStickerCacheExpHours * 60 * 60 * 1000L
        if (System.currentTimeMillis() - getFetchTime() >= cacheExpMs) {
            failCount = 0
            fetchPopularStickers()
            return stickers
        }

        val cached = stickers
        if (cached != null) return cached

        stickers = withContext(Dispatchers2.IO) {
            getKeva().getListAsIs("key_pop_stickers_list_${currentUserId()}", StickerItem::class.java)
        }
        if (stickers == null) {
            fetchPopularStickers()
        }
        return stickers
    }

    suspend fun fetchPopularStickers() {
        if (failCount > 3) return
        val response: PopularStickerListResponseV2? = try {
            StickerApiProvider2.getV2Api().getPopularStickers(
                50,
                0,
                false,
                StickerPanelSource.DM_STICKER_PANEL.value,
                NonZeroFlagDelta2.setting.value.toInt(),
                null
            )
        } catch (e: Exception) {
            if (e is CancellationException) return
            failCount++
            null
        }
        if (response != null) storeFetchTime()
        stickers = response?.getStickerList()?.let { ArrayList(ListUtils.normalize(it)) }
        stickers?.let { saveStickers(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun filterStickers(
        items: List<*>?,
        excludeIds: Set<String>?
    ): List<PopularStickerStruct>? {
        if (excludeIds.isNullOrEmpty()) {
            return items?.let { ArrayList(it as List<PopularStickerStruct>) }
        }
        return items?.filter { (it as PopularStickerStruct).getStringId() !in excludeIds }
            ?.let { ArrayList(it as List<PopularStickerStruct>) }
    }

    suspend fun fetchBySource(source: StickerSourceType2, excludeIds: Set<String>?) {
        if (failCount > 3) return
        val response: PopularStickerListResponse? = try {
            StickerApiProvider2.getApi().getPopularStickers(source.value)
        } catch (e: Exception) {
            if (e is CancellationException) return
            failCount++
            null
        }
        if (response != null) {
            storeFetchTime()
            getKeva().storeInt("key_pop_sticker_source${currentUserId()}", source.value)
        }
        popularStickerList = filterStickers(response?.getPopularStickers()?.let { ArrayList(ListUtils.normalize(it)) }, excludeIds)
        popularStickerList?.let { saveStickers(it) }
    }

    suspend fun getStickersBySource(source: StickerSourceType2, excludeIds: Set<String>?): List<PopularStickerStruct>? {
        if (refreshStarted.compareAndSet(false, true)) {
            scope.launch { clearPopStickerTabCache() }
        }

        val fetchTime = getFetchTime()
        val storedValue = getKeva().getInt("key_pop_sticker_source${currentUserId()}", 0)
        val storedSource = StickerSourceType2.valueMap[storedValue]
            ?: throw IllegalArgumentException("Unknown int $storedValue")
        val sourceChanged = source != storedSource

        val cacheExpMs = when (source) {
            StickerSourceType2.VIDEO_STICKER -> 86_400_000L
            StickerSourceType2.THIRD_PARTY_TENOR -> IMStickerPanelRedesignConfig.configLazy.value.popularStickerCacheExpHours * 60 * 60 * 1000L
        }

        // Refetch when the cache expired or was filled from another source
        if (System.currentTimeMillis() - fetchTime >= cacheExpMs || sourceChanged) {
            failCount = 0
            fetchBySource(source, excludeIds)
            return popularStickerList
        }

        val cached = popularStickerList
        if (cached != null) return cached

        val fromDisk = withContext(Dispatchers2.IO) {
            getKeva().getListAsIs("key_pop_stickers_list_${currentUserId()}", PopularStickerStruct::class.java)
        }
        val filteredDisk = filterStickers(fromDisk, excludeIds)
        popularStickerList = filteredDisk
        if (filteredDisk != null && (fromDisk == null || filteredDisk.size != fromDisk.size)) {
            saveStickers(filteredDisk)
        }

        if (popularStickerList == null) {
            fetchBySource(source, excludeIds)
        }
        return popularStickerList
    }

    suspend fun <T : Serializable> saveStickers(items: List<T>) {
        withContext(Dispatchers2.IO) {
            getKeva().storeListAsIs("key_pop_stickers_list_${currentUserId()}", items)
        }
    }

    suspend fun loadPages() {
        if (pagesByCursor != null) return
        val pages = withContext(Dispatchers2.IO) {
            getKeva().getListAsIs("key_pop_sticker_pages_${currentUserId()}", CachedPage::class.java)
        } ?: return
        pagesByCursor = LinkedHashMap<Int, SearchResult3>().apply {
            for (page in pages) {
                put(page.requestCursor, SearchResult3(page.stickers, page.nextCursor, page.hasMore))
            }
        }
    }

    suspend fun getPage(cursor: Int): SearchResult3? {
        val fetchTime = getKeva().getLong("key_pop_sticker_tab_fetch_time${currentUserId()}", 0L)
        val expMs = IMStickerPanelRedesignConfig.configLazy.value.popularStickerCacheExpHours * 60 * 60 * 1000L
        if (fetchTime > 0L && System.currentTimeMillis() - fetchTime >= expMs) {
            pagesByCursor = null
            launchClear()
            return null
        }
        loadPages()
        return pagesByCursor?.get(cursor)?.takeIf { it.stickers != null }
    }

    fun launchClear() {
        scope.launch {
            getKeva().erase("key_pop_sticker_pages_${currentUserId()}")
        }
    }

    suspend fun fetchPage(
        version: StickerPanelSource,
        mode: Int,
        cursor: Int,
        curTimeMs: Long?,
        current: Boolean
    ): SearchResult3 {
        if (current) {
            getPage(cursor)?.let { return it }
        }
        if (failCount > 3) return SearchResult3(null, cursor, false)
        val response: PopularStickerListResponseV2? = try {
            StickerApiProvider2.getV2Api().getPopularStickers(
                mode,
                cursor,
                true,
                version.value,
                NonZeroFlagDelta2.setting.value.toInt(),
                curTimeMs
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failCount++
            null
        }
        if (response == null) return SearchResult3(null, cursor, false)
        val stickers = response.getStickerList()

        val result = SearchResult3(stickers, response.getCursor(), response.getHasMore())

        if (!current || stickers == null) return result

        val map = if (cursor == 0) {
            getKeva().storeLong("key_pop_sticker_tab_fetch_time${currentUserId()}", System.currentTimeMillis())
            pagesByCursor = LinkedHashMap()
            pagesByCursor!!
        } else {
            pagesByCursor ?: return result
        }
        map[cursor] = result
        val cachedPages = map.map { (key, page) ->
            CachedPage(1, key, page.stickers?.let { ArrayList(it) }, page.nextCursor, page.hasMore)
        }
        scope.launch {
            getKeva().storeListAsIs("key_pop_sticker_pages_${currentUserId()}", cachedPages)
        }
        return result
    }

    fun getUserCacheDir(): String {
        val suffix = if (NetworkAvailability.isAvailable()) "_v2" else ""
        return "${AnalyticsParams.get().curUserId}$suffix" ?: ""
    }

    companion object {
        fun currentUserId(): String = AnalyticsParams.get().getCurUserId() ?: ""

        fun clearPopStickerTabCache() {
            try {
                val dir = CacheFile(FileUtils3.getCacheDir(AppContextHolder3.app.applicationContext) + "/sticker_store_resources/pop_sticker_tab/${currentUserId()}")
                if (dir.exists()) dir.delete()
            } catch (_: Exception) { }
        }
    }

}
