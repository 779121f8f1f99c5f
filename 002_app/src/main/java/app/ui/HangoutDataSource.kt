/*
 * Builds the hangout page's UI state from a JSON page config that a registered handler supplies.
 * refresh() fetches and parses that config, falling back to a default HangoutConfig when the
 * handler is missing or the text is blank or unparseable. It then turns each PLAY item into a
 * slot-assigned PlayEntry cached in itemCache, and the first BANNER item into a BannerEntry backed
 * by bannerStateHolder. Finally it prunes the cache, publishes it, re-syncs the banner job and
 * emits a new HangoutState. The banner job runs only while both visibleFlag and resumeFlag are
 * true, and this is checked only when updateBannerJob is called.
 */
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.jsonObject
import lists.ListConstants

internal class HangoutDataSource {
    /**
     * Writable source of the page state; uiState below is its read-only view.
     */
    val stateHolder = MutableStateFlow(HangoutState())
    val uiState: StateFlow<HangoutState> = stateHolder.asStateFlow()
    /**
     * Kept across refreshes and keyed by play item id; refresh rewrites and prunes its states on
     * every call.
     */
    val itemCache = HangoutPlayModuleLayout()
    val bannerStateHolder = BannerStateHolder()
    /**
     * The public flags take effect on the banner only when updateBannerJob next runs.
     */
    var visibleFlag = false
    var resumeFlag = false

    init {
        refresh()
    }

    /**
     * Notifies listeners only when the combined active value changes. When active, it marks the
     * holder running and refreshes it. Otherwise it stops the holder, cancels any job and drops
     * the reference to it.
     */
    fun updateBannerJob() {
        val active = visibleFlag && resumeFlag
        if (bannerStateHolder.active != active) {
            bannerStateHolder.active = active
            bannerStateHolder.notifyChanged()
        }
        if (active) {
            bannerStateHolder.running = true
            bannerStateHolder.refreshState()
        } else {
            bannerStateHolder.running = false
            bannerStateHolder.job?.cancel(null)
            bannerStateHolder.job = null
        }
    }

    /**
     * Reads the config synchronously from the handler, so the first call happens from init during
     * construction.
     */
    fun refresh() {
        val handler = HangoutActionRegistry.handlerRef?.get()
        val pageConfigJson = if (handler == null) {
            AppLog.w("HangoutDataSource", "getHangoutPageConfig: HangoutActionHandler is not registered")
            null
        } else {
            val configJson = handler.getPageConfigJson()
            if (!configJson.isNullOrBlank()) {
                AppLog.d("HangoutDataSource", "getHangoutPageConfig: jsonLen=${configJson.length}")
                // runCatching turns malformed JSON into a logged error and a null element, which
                // leads to the default config below.
                val parsed = runCatching { HangoutJsonParser.json.parseToJsonElement(configJson) }
                parsed.exceptionOrNull()?.let {
                    AppLog.e("HangoutDataSource", "getHangoutPageConfig: parse failed", it)
                }
                parsed.getOrNull()
            } else {
                AppLog.w("HangoutDataSource", "getHangoutPageConfig: host returned blank config")
                null
            }
        }
        // A decode failure, such as a non-object root, also yields the default HangoutConfig
        // instead of throwing.
        val hangoutConfig: HangoutConfig = pageConfigJson?.let { dgy ->
            runCatching {
                // The config may be wrapped in a "hangout_config" object
                val pageConfigObj = dgy.jsonObject["hangout_config"] ?: dgy
                HangoutJsonParser.json.decodeFromJsonElement(HangoutConfig.serializer(), pageConfigObj)
            }.getOrNull()
        } ?: HangoutConfig()
        // Ids of play items that produced states this pass; used after the loop to prune
        // itemCache.
        val playEntries = mutableListOf<String>()
        val entities = mutableListOf<HangoutItemEntity>()
        // Only the first banner item of the config is used
        var bannerHandled = false
        for (item in hangoutConfig.items) {
            val entity: HangoutItemEntity? = when (item.itemType) {
                HangoutItemType.PLAY -> {
                    val layoutCache = itemCache
                    val slotItems: List<PlaySlotItem> =
                        if (item.sectionItems.isNotEmpty() && item.layout.slots.isNotEmpty()) {
                            // Section items are sorted by highest priority first, with ties broken
                            // by id. The i-th sorted item goes to slot i+1, and items without a
                            // slot are dropped. Rects must have positive size and lie inside 0..1,
                            // with a 0.0001 tolerance for float rounding. Survivors are renumbered
                            // from 1. Example: a(9), c(9), b(5) go to slots 1, 2, 3. If slot 2 has
                            // width 0, c drops, so a gets index 1 and b gets index 2.
                            item.sectionItems
                                .sortedWith(compareByDescending<HangoutSectionItem> { it.priority }.thenBy { it.id })
                                .mapIndexedNotNull { index, sectionItem ->
                                    // Layout slots are numbered from 1
                                    val slot = item.layout.slots[index + 1] ?: return@mapIndexedNotNull null
                                    val rect = slot.rect
                                    // Keep only slots with a positive size that lie inside the unit square
                                    if (!(rect.width <= 0f) &&
                                        !(rect.height <= 0f) &&
                                        !(rect.x < 0f) &&
                                        !(rect.y < 0f) &&
                                        !(rect.x + rect.width > 1.0001f) &&
                                        !(rect.y + rect.height > 1.0001f)
                                    ) {
                                        // The index 0 here is a placeholder that the following
                                        // mapIndexed replaces.
                                        PlaySlotItem(sectionItem, slot, 0)
                                    } else {
                                        null
                                    }
                                }
                                .mapIndexed { index, slotItem -> PlaySlotItem(slotItem.item, slotItem.slot, index + 1) }
                                .sortedWith(compareBy { it.index })
                        } else {
                            emptyList()
                        }
                    // With no usable slots the state gets a default style and an empty list, so
                    // the item is removed from the cache and skipped below.
                    val playState = if (slotItems.isEmpty()) {
                        PlayModuleState(SectionStyle(), ListConstants.EMPTY, layoutCache)
                    } else {
                        PlayModuleState(
                            item.layout.style,
                            entityListListOf(
                                slotItems.map { slotItem ->
                                    val sectionItem = slotItem.item
                                    PlayItemState(
                                        sectionItem.id,
                                        slotItem.index,
                                        TextResolver.resolve(sectionItem.title),
                                        sectionItem.validTimeRange,
                                        sectionItem.titleColor,
                                        TextResolver.resolve(sectionItem.btnTitle),
                                        sectionItem.btnTitleColor,
                                        sectionItem.btnBgColor,
                                        sectionItem.btnImg.urls,
                                        sectionItem.icon.urls,
                                        sectionItem.bgImg.urls,
                                        sectionItem.bgColor,
                                        slotItem.slot.style,
                                        slotItem.slot,
                                        sectionItem.action,
                                    )
                                }
                            ),
                            layoutCache,
                        )
                    }
                    // Removing empty states keeps stale layouts from lingering in itemCache.
                    if (playState.items.isEmpty()) {
                        layoutCache.states.remove(item.id)
                    } else {
                        layoutCache.states[item.id] = playState
                    }
                    // Only play items with at least one placed slot become entities.
                    if (!playState.items.isEmpty()) {
                        playEntries.add(item.id)
                        PlayEntry(item.id, playState)
                    } else {
                        null
                    }
                }
                HangoutItemType.BANNER -> {
                    // Only the first BANNER item is processed. A first banner item with no banner
                    // config still counts as handled, so later banner items are ignored.
                    if (!bannerHandled) {
                        val bannerConfig = item.banner
                        if (bannerConfig == null) {
                            bannerHandled = true
                            null
                        } else {
                            // Entry start and end times are compared in epoch seconds.
                            val nowSec = WallClock.now().epochSeconds
                            val carousel = bannerConfig.carousel
                            val interval = carousel?.interval
                            val startDelay = carousel?.startDelay
                            val maxCount = carousel?.maxCount
                            val loop = carousel?.loop
                            // A carousel needs interval > 0, startDelay >= 0, maxCount > 0 and a
                            // non-null loop. Otherwise no banner content is built.
                            val bannerState: BannerContent? =
                                if (interval != null && interval > 0 &&
                                    startDelay != null && startDelay >= 0 &&
                                    maxCount != null && maxCount > 0 &&
                                    loop != null
                                ) {
                                    val bannerItems = ArrayList<BannerItem>()
                                    for (entry in bannerConfig.entries) {
                                        val id = entry.id.trim()
                                        val title = entry.title.trim()
                                        // Ids and titles are trimmed first, and entries whose id
                                        // or title is blank are skipped.
                                        if (id.isBlank() || title.isBlank()) continue
                                        // A zero time means that side has no bound, and the window
                                        // is [start, end). With start 100 and end 200, now = 99
                                        // and now = 200 are skipped, while now = 100 is shown.
                                        val notStarted = entry.startTime > 0L && nowSec < entry.startTime
                                        val ended = entry.endTime > 0L && nowSec >= entry.endTime
                                        if (notStarted || ended) continue
                                        // Missing title and subtitle colours fall back to
                                        // themeColor; if that is also blank they become null.
                                        val titleColor = entry.titleColor.ifBlank { entry.themeColor }
                                        val subtitleColor = entry.subtitleColor.ifBlank { entry.themeColor }
                                        bannerItems.add(
                                            BannerItem(
                                                id,
                                                TextResolver.resolve(title),
                                                entry.subtitle.takeIf { it.isNotBlank() }?.let { TextResolver.resolve(it) },
                                                entry.imageUrl.takeIf { it.isNotBlank() },
                                                titleColor.takeIf { it.isNotBlank() },
                                                subtitleColor.takeIf { it.isNotBlank() },
                                                entry.priority,
                                                HangoutJsonParser.toImageStyle(entry.icon),
                                                HangoutJsonParser.toImageStyle(entry.background),
                                                entry.schema.takeIf { it.isNotBlank() },
                                                entry.trackParams.takeIf { it.isNotBlank() },
                                                entry.startTime,
                                                entry.endTime,
                                                entry.updateTime,
                                            )
                                        )
                                    }
                                    // Keeps the maxCount highest priorities, and the stable sort
                                    // keeps config order among ties. With maxCount 2 and
                                    // priorities 1, 5, 3, the result is 5 then 3.
                                    val visibleItems = bannerItems
                                        .sortedWith(compareByDescending { it.priority })
                                        .take(maxCount)
                                    if (!visibleItems.isEmpty()) {
                                        BannerContent(visibleItems, BannerRotation(interval, startDelay, loop))
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            // Identical content keeps the current BannerValue and its position.
                            // Otherwise the holder resets to position 0, or to BannerEmpty, and
                            // clears pending work, refreshes and notifies.
                            val currentState = bannerStateHolder.state.value
                            val changeState =
                                if (currentState is BannerValue && currentState.state == bannerState) {
                                    currentState
                                } else {
                                    bannerStateHolder.state.value =
                                        if (bannerState != null) BannerValue(bannerState, 0) else BannerEmpty
                                    bannerStateHolder.pending.clear()
                                    bannerStateHolder.refreshState()
                                    bannerStateHolder.notifyChanged()
                                    bannerStateHolder.state.value
                                }
                            // An empty banner adds no entity to the page.
                            val bannerEntry = if (changeState is BannerEmpty) {
                                null
                            } else {
                                val clickAction = BannerClickAction(item.layout.style, bannerStateHolder)
                                BannerEntry(item.id, clickAction)
                            }
                            bannerHandled = true
                            bannerEntry
                        }
                    } else {
                        null
                    }
                }
                HangoutItemType.UNKNOWN -> null
            }
            if (entity != null) {
                entities.add(entity)
            }
        }
        // Rebuilds the cache with only this pass's play ids, in config order, so removed items are
        // dropped.
        val layoutCache = itemCache
        val filteredStates = LinkedHashMap<String, PlayModuleState>()
        for (playId in playEntries) {
            val state = layoutCache.states[playId]
            if (state != null) {
                filteredStates[playId] = state
            }
        }
        layoutCache.states.clear()
        layoutCache.states.putAll(filteredStates)
        val layoutItems = layoutCache.items()
        // Keys are built from each layout item with its 1-based position and the total count.
        // Tracked keys that no longer match are discarded.
        val validKeys = LinkedHashSet<Any?>()
        layoutItems.forEachIndexed { index, value ->
            validKeys.add(HangoutPlayModuleLayout.keyFor(value, index + 1, layoutItems.size))
        }
        layoutCache.trackedKeys.retainAll(validKeys)
        layoutCache.publish()
        // With no banner item at all, the holder is stopped and emptied so no old content remains.
        if (!bannerHandled) {
            val changeDest = bannerStateHolder
            changeDest.running = false
            changeDest.job?.cancel(null)
            changeDest.job = null
            changeDest.state.value = BannerEmpty
            changeDest.pending.clear()
        }
        // Re-applies the visibility and resume flags so the job matches the state just built.
        updateBannerJob()
        val newUiState = HangoutState(entityListListOf(entities))
        // An unchanged entity list emits nothing.
        if (newUiState == stateHolder.value) return
        stateHolder.value = newUiState
    }
}
