/*
 * Seeds and clears an enter-room update entry for the previewed room as the widget's lifecycle
 * changes. Showing, hiding and resuming call tryStartUpdate, which checks the room's boost flag,
 * cache version and originStr. It then writes an entry keyed by the room id string into either
 * EnterRoomUpdateManager.roomUpdateCache or roomUpdateItems, depending on cacheUpdateMethod.
 * Stopping, pausing, unloading and view destruction call stopUpdate, which removes those entries
 * again. The shared isUpdating flag keeps a started entry from being rewritten and turns a stop
 * without a start into a no-op.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.enterroom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AwemeContext2
import app.ui.CacheEntry4
import app.ui.CacheMap
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveRoomStateKey
import app.ui.StringBuilderUtils
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.LiveEnterRoomUpdateSetting
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS531S0100000_28_I1

/**
 * 进房播前缓存
 */
class LivePreviewEnterRoomBoostWidgetV2 : LiveWatchPreviewWidget() {

    /**
     * Read once at construction; the same value decides whether roomStateLazy exists and which
     * branch getRoomState takes, so the two stay consistent.
     */
    val mode = FeatureFlags52.mode

    /**
     * Set by tryStartUpdate once a room id and anchor id were found; cleared by stopUpdate and
     * onHidden.
     */
    var isUpdating = false

    /**
     * Only used when mode is not negative, as a cache of the value found in dataChannel.
     */
    var roomState: AwemeContext2? = null

    // Only created when the room state is resolved lazily (mode < 0)
    val roomStateLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create(AwS531S0100000_28_I1(this, 488))
    } else null

    /**
     * Only a non-null dataChannel result is cached, so a missing room state is looked up again on
     * the next call instead of being pinned as null.
     */
    fun getRoomState(): AwemeContext2? {
        if (mode < 0) {
            return roomStateLazy!!.getValue() as AwemeContext2?
        }

        return roomState ?: (dataChannel?.get(LiveRoomStateKey::class.java) as AwemeContext2?)?.apply {
            roomState = this
        }
    }

    /**
     * editExitApi is set before the attempt so other widgets reading it see the preview as shown.
     */
    override fun onShown() {
        editExitApi = true
        tryStartUpdate()
    }

    override fun onHidden() {
        // Clearing the flag first lets the following tryStartUpdate pass its guard and rewrite the
        // entry with the current originStr and version.
        isUpdating = false
        tryStartUpdate()
    }

    override fun onStopped() {
        stopUpdate()
    }

    override fun onResumed() {
        tryStartUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopUpdate()
    }

    fun tryStartUpdate() {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("tryStartUpdate: start, isUpdating = ").append(isUpdating)
                .append(" roomId = ").append(getRoomState()?.room?.id)
        )

        // An update already started is not seeded twice.
        if (isUpdating) {
            return
        }

        getRoomState()?.room?.let {
            // Both conditions must hold: with useEnterBoostCache 1 but enterBoostCacheVersion 0,
            // nothing is written and isUpdating stays false.
            it.enterRoomExtra?.let { boost ->
                if (boost.useEnterBoostCache == 1L &&
                    boost.enterBoostCacheVersion != 0L
                ) {
                    val originStr = getRoomState()?.room?.originStr
                    // Returning here leaves isUpdating false, so a later lifecycle callback can
                    // try again once originStr is filled.
                    if (originStr.isNullOrEmpty()) {
                        return
                    }
                    // If either the room id or the live context's anchorId is null, nothing is
                    // written and isUpdating is not set.
                    getRoomState()?.room?.id?.let { roomId ->
                        getLiveContext()?.room?.anchorId?.let { anchorId ->
                            val version = boost.enterBoostCacheVersion
                            val immutableSettings = LiveEnterRoomUpdateSetting
                            if (immutableSettings.isEnable()) {
                                val method = immutableSettings.cacheUpdateMethod
                                // Method 0 goes to the else branch, which writes the item map and
                                // triggers a check. Method 1 writes only the cache. Any other
                                // value writes nothing, yet isUpdating is still set below.
                                if (method != 0) {
                                    if (method == 1) {
                                        val cacheKey = roomId.toString()

                                        val cache: CacheMap = EnterRoomUpdateManager.roomUpdateCache
                                        // An existing entry keeps its source; only a new entry
                                        // gets source 2. Both paths reset status to 0 with the new
                                        // originStr and version.
                                        var entry = cache.get(cacheKey) as CacheEntry4?
                                        if (entry == null) {
                                            entry = CacheEntry4(null)
                                            entry.originStr = originStr
                                            entry.source = 2
                                            entry.baseVersion = version
                                            entry.status = 0
                                        } else {
                                            entry.originStr = originStr
                                            entry.baseVersion = version
                                            entry.status = 0
                                        }
                                        // The map is written directly under the cache's lock
                                        // rather than through a cache method.
                                        synchronized(cache.lock) {
                                            cache.map.put(cacheKey, entry)
                                        }
                                    }
                                } else {
                                    val items: ConcurrentHashMap<String, EnterRoomUpdateManager.RoomUpdateItem> =
                                        EnterRoomUpdateManager.roomUpdateItems
                                    val item: EnterRoomUpdateManager.RoomUpdateItem? = items.get(roomId.toString())
                                    if (item == null) {
                                        items.put(roomId.toString(), EnterRoomUpdateManager.RoomUpdateItem(
                                            roomId.toString(),
                                            null,
                                            originStr,
                                            version,
                                            true,
                                            anchorId,
                                            2,
                                            null,
                                            -1,
                                        ))
                                    } else {
                                        // Clearing updatedStr and raising shouldRefresh marks the
                                        // stored item for a fresh update from the new originStr
                                        // and baseVersion.
                                        item.updatedStr = null
                                        item.originStr = originStr
                                        item.baseVersion = version
                                        item.shouldRefresh = true
                                        item.anchorId = anchorId
                                        item.source = 2
                                    }

                                    // Priorities are recomputed and a check is started only in the
                                    // method-0 path; method 1 only stores the entry.
                                    EnterRoomUpdateManager.updatePriorityOfEnterRoom(null)
                                    EnterRoomUpdateManager.checkUpdate()
                                }
                            }

                            // Reached even when the setting is disabled, so stopUpdate can later
                            // clear the flag.
                            isUpdating = true
                        }
                    }
                }
            }
        }
    }

    fun stopUpdate() {
        if (!isUpdating) {
            return
        }
        // While the live context reports entering the room, the entries are kept for that entry
        // and isUpdating stays true.
        getLiveContext()?.let { data ->
            if (data.isEnteringRoom) {
                return
            }
        }
        // Without a room id nothing is removed and isUpdating stays true.
        getRoomState()?.room?.id?.let { roomId ->
            val immutableSettings = LiveEnterRoomUpdateSetting
            if (immutableSettings.isEnable()) {
                // Method 0 removes from both structures and rechecks; method 1 only drops the
                // cache entry; other values remove nothing.
                when (immutableSettings.cacheUpdateMethod) {
                    0 -> {
                        EnterRoomUpdateManager.roomUpdateItems.remove(roomId.toString())
                        EnterRoomUpdateManager.roomUpdateCache.remove(roomId.toString())
                        EnterRoomUpdateManager.checkUpdate()
                    }

                    1 -> {
                        val cacheKey = roomId.toString()

                        EnterRoomUpdateManager.roomUpdateCache.remove(cacheKey)
                    }
                }
            }
            // Cleared whenever a room id was found, whether or not the setting is enabled.
            isUpdating = false
        }
    }

    /**
     * Only logs its arguments; no state is set here.
     */
    override fun onInit(os: Array<Any?>) {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("onInit: args = ").append(os?.contentToString())
        )
    }

    override fun onLoad(os: Array<Any?>) {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("onLoad: args = ").append(os?.contentToString())
        )
        super.onLoad(os)
    }

    /**
     * Leaving the page removes the seeded entry unless a room entry is in progress.
     */
    override fun onPause() {
        super.onPause()
        stopUpdate()
    }

    override fun onUnload() {
        stopUpdate()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
