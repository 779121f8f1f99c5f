/*
 * Keeps a per-user cache of preloaded mini drama tab feed responses in numbered slots, plus one
 * three-column list response, both held in memory and persisted through cacheWriter. Storage uses
 * JSON strings or protobuf bytes, chosen by SeriesFeatureFlags. When proto is on and only JSON
 * exists, the load methods parse the JSON and rewrite it as proto. A set of aids marked as fully
 * cached is kept in memory, mirrored to a comma-joined stored string, and copied onto slot
 * wrappers as keySet. insertTrendingItem is a standalone helper that reorders a skylight history
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview
import com.ss.android.ugc.aweme.minidrama.common.component.service.MiniDramaLimitedFreePopUpConfig
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterBannerConfig
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaThreeColumnCacheWrapper
import com.ss.android.ugc.tiktok.ConvertHelper
import kotlin.Pair

object MiniDramaTabPreloadCache {
    @JvmField
    var enabled = false
    @JvmField
    var tabSlots: Array<MiniDramaTabCacheWrapper?> = arrayOfNulls(SlotConfig.slotCount())
    @JvmField
    var threeColumnCache: MiniDramaThreeColumnCacheWrapper? = null
    @JvmField
    @Volatile
    var fullyCachedAids: MutableSet<String>? = null
    @JvmField
    val cacheWriter = CacheWriter("MiniDramaTabPreload")
    @JvmField
    var cacheScope = ""

    @JvmStatic
    fun getCacheScopeName(): String = cacheScope

    @JvmStatic
    fun tabPreloadCacheKey(): String = "mini_drama_tab_preload_cache_${ServiceLocator.userService().curUserId}"
    @JvmStatic
    fun threeColumnCacheKey(): String = "mini_drama_tab_three_column_preload_cache_${ServiceLocator.userService().curUserId}"
    @JvmStatic
    fun threeColumnProtoKey(): String = "${threeColumnCacheKey()}_proto_v2"

    @JvmStatic
    fun slotProtoKey(slot: Int): String = "${tabPreloadCacheKey()}_proto_v2_slot_$slot"

    @JvmStatic
    fun loadFullyCachedAids(): Set<String> {
        // A missing value is treated the same as an empty string.
        val raw = cacheWriter.readString("${tabPreloadCacheKey()}_fully_cached_aids") ?: ""
        if (raw.isEmpty()) return emptySet()
        // Empty pieces are dropped and duplicates collapse, so "a,,b,a" yields {a, b}.
        return raw.split(',').filter { it.isNotEmpty() }.toSet()
    }

    @JvmStatic
    fun saveFullyCachedAids(aids: Set<String>) {
        // An empty set is written as an empty string, which loadFullyCachedAids maps back to an
        // empty set.
        val joined = if (aids.isEmpty()) "" else aids.joinToString(",")
        cacheWriter.writeString("${tabPreloadCacheKey()}_fully_cached_aids", joined)
    }

    /**
     * Double-checked lazy load: a set that is already present is returned without locking;
     * otherwise the field is rechecked under the lock, so the disk read runs once. The returned
     * set is the shared mutable instance, and markAidFullyCached changes it only inside
     * synchronized(this).
     */
    fun getFullyCachedAids(): MutableSet<String> {
        fullyCachedAids?.let { return it }
        return synchronized(this) {
            fullyCachedAids ?: loadFullyCachedAids().toMutableSet().also { fullyCachedAids = it }
        }
    }

    /**
     * Copied under the same lock, so a concurrent markAidFullyCached cannot change the set
     * mid-copy.
     */
    fun copyFullyCachedAids(): Set<String> = synchronized(this) { getFullyCachedAids().toSet() }

    @JvmStatic
    fun enableOfflinePlay() {
        enabled = true
    }

    @JvmStatic
    fun loadTabCache(isTop: Boolean): MiniDramaTabCacheWrapper? {
        val slotCount = SlotConfig.slotCount()
        val slot0 = tabSlots.getOrNull(0)
        // slot 0 already holds the aweme that is currently playing
        val firstAid = slot0?.resp?.feedItemList?.firstOrNull()?.getAid()
        // Lets a cached slot 0 through even when OfflinePlayGate refuses, provided its first aid
        // equals the aid of the aweme the series feed controller is playing; a null anywhere in
        // either chain makes this false.
        val hasPreloadedEntry = firstAid != null &&
            firstAid == SeriesFeedServiceHolder.getService()?.getSeriesFeedController()?.getPlayingAweme()?.getAid()
        if (!OfflinePlayGate.isAllowed() && !hasPreloadedEntry) return null

        return (0 until slotCount)
            .mapNotNull { slotIdx ->
                val wrapper = tabSlots.getOrNull(slotIdx) ?: run {
                    val useProto = SeriesFeatureFlags.isEnabled()
                    StringBuilder().append("[P2] readCache branch=").append(if (useProto) "proto" else "json")
                        .append(" slot=").append(slotIdx).toString()
                    val loaded = if (useProto) {
                        val t = System.currentTimeMillis()
                        val key = slotProtoKey(slotIdx)
                        val rawBytes = cacheWriter.memoryBytes[key] ?: cacheWriter.storage().getBytes(key, null)?.also { cacheWriter.memoryBytes[key] = it }
                        // An empty array, as written by clearSlotCache, and bytes that fail to
                        // decode both count as a miss.
                        val proto = rawBytes?.takeIf { it.isNotEmpty() }?.let { bytes ->
                            try { TabCacheProto.ADAPTER.decode(bytes) } catch (_: Exception) { null }
                        }?.let { tabCacheFromProto(it) }
                        StringBuilder().append("[P2] proto slot=").append(slotIdx).append(' ')
                            .append(if (proto != null) "hit" else "miss").append(" bytes=")
                            .append(rawBytes?.size ?: 0).append(" decode=")
                            .append(System.currentTimeMillis() - t).append("ms").toString()
                        // On a proto miss, the slot falls back to its JSON entry and rewrites it
                        // as proto so the next read hits. If both are missing, the slot is
                        // skipped.
                        proto ?: loadSlotFromDisk(slotIdx)?.also { saveTabProto(it, slotIdx) } ?: return@run null
                    } else {
                        loadSlotFromDisk(slotIdx) ?: return@run null
                    }
                    // slotIndex is set here because tabCacheFromProto always produces 0, and a
                    // parsed JSON value may differ from the slot actually read.
                    loaded.copy(slotIndex = slotIdx).also {
                        if (slotIdx >= tabSlots.size) tabSlots = tabSlots.copyOf(slotIdx + 1)
                        tabSlots[slotIdx] = it
                    }
                } ?: return@mapNotNull null
                val resp = wrapper.resp ?: return@mapNotNull null
                if (resp.feedItemList.isNullOrEmpty()) return@mapNotNull null
                val skylight = resp.skylightBlocks
                // A slot with feed items but no skylight blocks is excluded, and each such slot
                // calls enable on DramaRevisitFeature's service.
                if (skylight == null || skylight.blocks.isNullOrEmpty()) {
                    DramaRevisitFeature.service.value.enable()
                    return@mapNotNull null
                }
                wrapper
            }
            .minByOrNull { it.timeStamp ?: Long.MAX_VALUE }
            ?.let { wrapper ->
                val resp = wrapper.resp
                val targetAwemes = ArrayList<Aweme>()
                val targetAweme = if (isTop) resp?.feedItemList?.firstOrNull() else resp?.feedItemList?.lastOrNull()
                if (targetAweme != null) targetAwemes.add(targetAweme)
                // The log_pb is handed to the impression tracker under its impression id before
                // the trimmed copy is built.
                ImpressionTrackerHolder.tracker.putLogPb(resp?.logPb?.getImprId(), resp?.logPb)
                // Copies are returned, so the wrapper in tabSlots keeps its full feed list; keySet
                // is filled only on this copy, and only when offline play is enabled.
                wrapper.copy(resp = resp?.copy(feedItemList = targetAwemes)).also { result ->
                    if (MiniDramaTabPreloadConfig.isOfflinePlayEnabled()) result.keySet = copyFullyCachedAids()
                }
            }
    }

    @JvmStatic
    fun saveTabCache(feedResponse: SeriesFeedResp, slotIndex: Int) {
        // loadTabCache picks the oldest slot by this value, so it is the local clock when
        // LocalTimeConfig is on and the network's server time otherwise.
        val timestamp = if (LocalTimeConfig.isEnabled()) System.currentTimeMillis() else ServiceManager.get().getService(INetwork::class.java).serverTimeMills
        val wrapper = MiniDramaTabCacheWrapper(timestamp, feedResponse, slotIndex)
        if (slotIndex >= tabSlots.size) tabSlots = tabSlots.copyOf(slotIndex + 1)
        tabSlots[slotIndex] = wrapper
        // With proto on, only proto bytes are written, and the slot's JSON entry is left as it
        // was.
        if (SeriesFeatureFlags.isEnabled()) { saveTabProto(wrapper, slotIndex); return }
        // A null serialization is stored as an empty string, which loadSlotFromDisk treats as
        // missing.
        val json = GsonUtils.toJson(wrapper) ?: ""
        cacheWriter.writeString("${tabPreloadCacheKey()}_slot_$slotIndex", json)
    }

    @JvmStatic
    fun saveTabProto(wrapper: MiniDramaTabCacheWrapper, slotIndex: Int) {
        val bytes = TabCacheProto.ADAPTER.encode(tabCacheToProto(wrapper))
        cacheWriter.writeBytes(slotProtoKey(slotIndex), bytes)
    }

    @JvmStatic
    fun loadSlotFromDisk(slotIndex: Int): MiniDramaTabCacheWrapper? {
        val json = cacheWriter.readString("${tabPreloadCacheKey()}_slot_$slotIndex") ?: return null
        if (json.isEmpty()) return null
        // A missing, empty or unparsable entry all give null.
        return try { GsonUtils.fromJson(json, MiniDramaTabCacheWrapper::class.java) } catch (_: Exception) { null }
    }

    @JvmStatic
    fun clearSlotCache(wrapper: MiniDramaTabCacheWrapper?) {
        if (!OfflinePlayGate.isAllowed()) return
        // The aids are collected before the slot is nulled just below.
        val removedAids = tabSlots.getOrNull(wrapper?.slotIndex ?: 0)?.resp?.feedItemList?.mapNotNull { it.getAid() }?.toSet() ?: emptySet()
        val slotIndex = wrapper?.slotIndex ?: 0
        if (slotIndex < tabSlots.size) tabSlots[slotIndex] = null
        cacheWriter.writeString("${tabPreloadCacheKey()}_slot_$slotIndex", "")
        if (SeriesFeatureFlags.isEnabled()) cacheWriter.writeBytes(slotProtoKey(slotIndex), ByteArray(0))
        if (removedAids.isNotEmpty() && MiniDramaTabPreloadConfig.isOfflinePlayEnabled()) {
            val currentFullyCached = loadFullyCachedAids().toMutableSet()
            currentFullyCached.removeAll(removedAids)
            saveFullyCachedAids(currentFullyCached)
            StringBuilder().append("[OfflinePlay] removeSlotCache slot=").append(slotIndex)
                .append(" removed ").append(removedAids.size).append(" aids from disk, remaining=").append(currentFullyCached.size).toString()
        }
    }

    /**
     * An empty aid is ignored. Under the lock, the aid is added to the session set; if it was
     * already there, the method returns without writing. Otherwise every slot's keySet is
     * refreshed. The stored set is then reloaded and extended, not replaced by the session set, so
     * aids that clearSlotCache removed from disk stay off disk.
     */
    fun markAidFullyCached(aid: String) {
        if (aid.isEmpty()) return
        synchronized(this) {
            val sessionFullyCached = getFullyCachedAids()
            if (!sessionFullyCached.add(aid)) return
            // Each non-null slot gets its own immutable snapshot of the session set.
            tabSlots.toList().forEach { slot -> slot?.keySet = sessionFullyCached.toSet() }
            val currentFullyCached = loadFullyCachedAids().toMutableSet()
            currentFullyCached.add(aid)
            saveFullyCachedAids(currentFullyCached)
            StringBuilder().append("[OfflinePlay] markAidFullyCached aid=").append(aid).append(" sessionMem=")
                .append(sessionFullyCached.size).append(" disk=").append(currentFullyCached.size).toString()
        }
    }

    @JvmStatic
    fun findAvailableSlot(videoId: Long): Int? =
        (0 until SlotConfig.slotCount()).firstOrNull { idx -> tabSlots.getOrNull(idx)?.isValidFor(videoId) != true }

    @JvmStatic
    fun loadThreeColumnCache(): MiniDramaThreeColumnCacheWrapper? {
        if (!OfflinePlayGate.isAllowed()) return null
        val cached = threeColumnCache
        if (cached?.resp?.scenes?.isNotEmpty() == true && cached.resp?.skylightBlocks?.blocks?.isNotEmpty() == true) return cached

        val wrapper = if (SeriesFeatureFlags.isEnabled()) {
            val key = threeColumnProtoKey()
            // This uses the same memoryBytes-then-storage lookup as the tab slots; empty arrays
            // and bytes that fail to decode give a miss.
            val bytes = cacheWriter.memoryBytes[key] ?: cacheWriter.storage().getBytes(key, null)?.also { cacheWriter.memoryBytes[key] = it }
            val proto = bytes?.takeIf { it.isNotEmpty() }?.let { b ->
                try { ThreeColumnCacheProto.ADAPTER.decode(b) } catch (_: Exception) { null }
            }
            if (proto != null) {
                val respProto = proto.resp
                // Fields the proto does not store are filled with fixed values: null, 0L and
                // BadgeType.NUM_WATCHED. A missing cover width or height becomes 0. A category
                // ordinal that is missing or out of range becomes SeriesCategory.DEFAULT.
                MiniDramaThreeColumnCacheWrapper(
                    timeStamp = proto.time_stamp,
                    resp = respProto?.let { r ->
                        SeriesCenterListResponse(
                            cursor = r.cursor, hasMore = r.has_more,
                            scenes = r.scenes.map { SeriesCacheProtoConverter.sceneFromProto(it) },
                            currentScene = r.current_scene?.let { SeriesCacheProtoConverter.sceneFromProto(it) },
                            collections = r.collections.map { c ->
                                ShortDramaOverview(
                                    c.collection_id, null, c.title,
                                    c.cover?.let { co -> UrlModel().apply { setUri(co.uri); setUrlList(co.url_list); setWidth(co.width?.toInt() ?: 0); setHeight(co.height?.toInt() ?: 0); setUrlKey(co.url_key) } },
                                    c.label_hot, c.label_new, c.categories,
                                    c.num_videos?.toLong(), c.num_watched?.toLong(), c.last_watched,
                                    c.is_limited_free,
                                    c.category?.let { SeriesCategory.values().getOrNull(it) } ?: SeriesCategory.DEFAULT,
                                    c.show_rank_badge, 0L, BadgeType.NUM_WATCHED, null, null, null, null,
                                )
                            },
                            reload = r.reload,
                            bannerConfig = r.banner_config?.let { b -> SeriesCenterBannerConfig(b.banner_url, b.landing_url, null, null, null) },
                            skylightBlocks = r.skylight_model?.let { SeriesCacheProtoConverter.skylightFromProto(it) },
                            dramaTabBlockReason = r.drama_tab_block_reason, dramaTabBlockText = r.drama_tab_block_text,
                            feedbackLink = r.feedback_link,
                        )
                    },
                )
            } else {
                // fall back to JSON when no readable proto bytes exist, and rewrite them as proto
                val json = cacheWriter.readString(threeColumnCacheKey())
                // A parse failure yields null, and then nothing is rewritten.
                json?.let { try { GsonUtils.fromJson(it, MiniDramaThreeColumnCacheWrapper::class.java) } catch (_: Exception) { null } }
                    ?.also { saveThreeColumnCache(it) }
            }
        } else {
            // proto disabled: read JSON
            val json = cacheWriter.readString(threeColumnCacheKey())
            // With proto off, the JSON is only read, never converted.
            json?.let { try { GsonUtils.fromJson(it, MiniDramaThreeColumnCacheWrapper::class.java) } catch (_: Exception) { null } }
        }

        // The result is not stored into threeColumnCache, so each call repeats the decode; with
        // proto on, only the raw bytes stay in memoryBytes.
        return wrapper?.takeIf { it.resp?.scenes?.isNotEmpty() == true && it.resp?.skylightBlocks?.blocks?.isNotEmpty() == true }
    }

    @JvmStatic
    fun saveThreeColumnCache(cache: MiniDramaThreeColumnCacheWrapper) {
        // Always writes proto bytes, whatever SeriesFeatureFlags says, and leaves threeColumnCache
        // and the JSON key untouched. numVideos and numWatched are narrowed with toInt, and null
        // lists are stored as empty lists.
        val proto = ThreeColumnCacheProto.ADAPTER.encode(
            ThreeColumnCacheProto(
                time_stamp = cache.timeStamp,
                resp = cache.resp?.let { r ->
                    ThreeColumnResponseProto(
                        cursor = r.cursor, has_more = r.hasMore,
                        scenes = r.scenes?.map { SeriesCacheProtoConverter.sceneToProto(it) } ?: emptyList(),
                        current_scene = r.currentScene?.let { SeriesCacheProtoConverter.sceneToProto(it) },
                        collections = r.collections?.map { c ->
                            CollectionProto(
                                collection_id = c.collectionId, title = c.title,
                                cover = c.cover?.let { co -> PlayAddr(uri = co.getUri(), url_list = co.getUrlList() ?: emptyList(), width = co.getWidth(), height = co.getHeight(), url_key = co.getUrlKey()) },
                                num_videos = c.numVideos?.toInt(), num_watched = c.numWatched?.toInt(),
                                last_watched = c.lastWatched, categories = c.categories,
                                label_hot = c.labelHot, label_new = c.labelNew,
                                category = c.category?.ordinal, is_limited_free = c.isLimitedFree,
                                show_rank_badge = c.showRankBadge,
                            )
                        } ?: emptyList(),
                        reload = r.reload,
                        banner_config = r.bannerConfig?.let { b -> BannerConfigProto(b.imageUrl, b.title) },
                        skylight_model = r.skylightBlocks?.let { SeriesCacheProtoConverter.skylightToProto(it) },
                        drama_tab_block_reason = r.dramaTabBlockReason, drama_tab_block_text = r.dramaTabBlockText,
                        feedback_link = r.feedbackLink,
                    )
                },
            )
        )
        cacheWriter.writeBytes(threeColumnProtoKey(), proto)
    }

    /**
     * hasMore is stored as 1 only when true, so null and false both become 0. Awemes that
     * AwemeProtoConverter maps to null are dropped. log_pb keeps only the impression id, and
     * slotIndex is not stored.
     */
    private fun tabCacheToProto(wrapper: MiniDramaTabCacheWrapper) = TabCacheProto(
        time_stamp = wrapper.timeStamp,
        resp = wrapper.resp?.let { r ->
            FeedResponseProto(
                status_code = r.statusCode, status_msg = r.statusMsg,
                has_more = if (r.hasMore == true) 1 else 0,
                awemes = r.feedItemList.orEmpty().mapNotNull { a -> AwemeProtoConverter.toProto(a, "g_cache_pb") },
                log_pb = r.logPb?.let { LogPbProto(it.getImprId()) },
                skylight_model = r.skylightBlocks?.let { SeriesCacheProtoConverter.skylightToProto(it) },
                should_show_limited_free_pop = r.showLimitedFreePop,
                limited_free_pop_up_config = r.limitedFreePopConfig?.let { c ->
                    LimitedFreePopProto(
                        title = c.title, sub_title = c.subTitle, button_text = c.buttonText,
                        highlight_text = c.highlightText, highlight_color = c.highlightColor,
                        pop_up_image_url = c.popUpImageUrl,
                    )
                },
                landing_tab = r.landingTab?.value,
                drama_tab_block_reason = r.dramaTabBlockReason, drama_tab_block_text = r.dramaTabBlockText,
                feedback_link = r.feedbackLink,
                skylight_model_v2 = r.skylightBlocksV2?.let { SeriesCacheProtoConverter.skylightToProto(it) },
            ).also {
                StringBuilder().append("[P2] toFeedResponseProto awemes.size=").append(r.feedItemList?.size)
                    .append(" blockReason=").append(r.dramaTabBlockReason)
                    .append(" landingTab=").append(r.landingTab).toString()
            }
        },
    )

    /**
     * has_more is true for any non-zero value, and awemes that fail conversion are dropped. logPb
     * is rebuilt only when an impression id exists, and an unmatched landing_tab value becomes
     * LandingTab.UNKNOWN. slotIndex is always 0, and loadTabCache sets the real one.
     */
    private fun tabCacheFromProto(proto: TabCacheProto): MiniDramaTabCacheWrapper = MiniDramaTabCacheWrapper(
        timeStamp = proto.time_stamp,
        resp = proto.resp?.let { r ->
            SeriesFeedResp(
                feedItemList = r.awemes.mapNotNull { ConvertHelper.`com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme`(it, null) },
                hasMore = (r.has_more ?: 0) != 0,
                skylightBlocks = r.skylight_model?.let { SeriesCacheProtoConverter.skylightFromProto(it) },
                showLimitedFreePop = r.should_show_limited_free_pop,
                limitedFreePopConfig = r.limited_free_pop_up_config?.let { c ->
                    MiniDramaLimitedFreePopUpConfig(
                        title = c.title, subTitle = c.sub_title, buttonText = c.button_text,
                        highlightText = c.highlight_text, highlightColor = c.highlight_color,
                        popUpImageUrl = c.pop_up_image_url,
                    )
                },
                logPb = r.log_pb?.let { it.impr_id?.let { id -> LogPbBean(id) } },
                statusCode = r.status_code, statusMsg = r.status_msg,
                dramaTabBlockReason = r.drama_tab_block_reason, dramaTabBlockText = r.drama_tab_block_text,
                feedbackLink = r.feedback_link,
                skylightBlocksV2 = r.skylight_model_v2?.let { SeriesCacheProtoConverter.skylightFromProto(it) },
                landingTab = r.landing_tab?.let { LandingTab.entries.find { t -> t.value == it } ?: LandingTab.UNKNOWN },
            ).also { it.feedItemList?.size }
        },
        slotIndex = 0,
    )

    @JvmStatic
    fun insertTrendingItem(
        blocks: SkylightBlocks?,
        item: SkylightCommonItem,
    ): Pair<Boolean, SkylightBlocks?> {
        val history = blocks
            ?.blocks
            ?.find { it.cardStyle == 9 }
            ?.historyList
            ?.toMutableList()
            ?.takeIf { it.isNotEmpty() }
            ?: return Pair(false, blocks)

        // A new collection is prepended, and the oldest entry is dropped when five or more are
        // present: [A,B,C,D,E] plus F gives [F,A,B,C,D]. An existing one moves to the front:
        // [A,B,C,D,E] plus C gives [C,A,B,D,E].
        if (history.none { it.collectionId == item.collectionId }) {
            if (history.size >= 5) {
                history.removeLast()
            }
        } else {
            history.removeAll { it.collectionId == item.collectionId }
        }
        history.add(0, item)

        return Pair(
            first = true,
            second = blocks.copy(
                blocks = blocks.blocks?.map { block ->
                    if (block.cardStyle == 9) {
                        // Only cardStyle and the four lists are passed into the rebuilt block, and
                        // every cardStyle 9 block shares the same history instance.
                        SkylightBlockInfo(
                            cardStyle = block.cardStyle,
                            historyList = history,
                            trendingList = block.trendingList,
                            sceneList = block.sceneList,
                            navList = block.navList,
                        )
                    } else block
                },
            ),
        )
    }
}
