/*
 * Pre-downloads sticker gift effects one request at a time. `shouldHandle` filters requests.
 * `enqueue` either delivers a ready request at once or places it in `pendingQueue`. `downloadNext`
 * then takes the head and runs a chain: slot-capacity check, asset-model prefetch,
 * `downloadEffects`, then `onPrepareSuccess`, `onPrepareFail` or `dropMessage`. The `downloading`
 * flag keeps a single request in flight, and each of those three end points clears it and calls
 * `downloadOrWait` so the queue keeps moving. The request is dropped instead of finished at any
 * step where `shouldDownload(hash)` returns true.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

class StickerGiftPreDownloader : BasePreDownloader() {

    /**
     * Holds requests waiting for `downloadNext`, which always works on the head. `enqueue` decides
     * where each one goes.
     */
    val pendingQueue = LinkedList<FlowRequest>()

    override val tag: String get() = "StickerGiftEffectPreDownloader"

    override fun bind(channel: DataChannel, t: GiftEffectPreDownloadManager2, owner: LifecycleOwner) {
        super.bind(channel, t, owner)
        // Requests left over from an earlier binding are discarded so they are not processed
        // against the new channel.
        pendingQueue.clear()
    }

    /**
     * Removes every pending post on `mainHandler`, including a delayed `checkRunnable`, and clears
     * `downloading` so a later `downloadNext` can start again.
     */
    override fun reset() {
        pendingQueue.clear()
        mainHandler.removeCallbacksAndMessages(null)
        downloading = false
    }

    /**
     * Accepts only interactive gifts that have a sticker resource; a gift whose
     * `interactiveGiftInfo` has `crossScreenRole` 2 is rejected even then.
     */
    override fun shouldHandle(g: FlowRequest): Boolean {
        if (!GiftInteractiveHelper.isInteractive(GiftInteractiveHelper.getGiftId(g))) {
            return false
        }
        val info = g.interactiveGiftInfo
        if (info != null && info.crossScreenRole == 2L) return false
        if (!isStickerGift(g)) return false
        return true
    }

    override fun enqueue(g: FlowRequest) {
        val config = EffectConfigHolder.getConfig(g)
        val l = EffectMessageFactory.create(g, EffectRequestParams(config))
        // Ready resources bypass the queue: the result goes to the listener with status 1002 and
        // the source tag, and `downloading` is left untouched.
        if (l != null && isResourceReady(g, l)) {
            ErrorLogger2.log(
                "StickerGiftEffectPreDownloader",
                "sticker resource already downloaded, dispatch directly and skip hot room check"
            )
            l.extra?.put("gift_receive_download_source", "dequeue_skip_download")
            l.status = 1002
            l.failMsg = ""
            listener?.onResult(g, l, null)
        } else if (LiveGiftCrossScreenSetting.shouldInsertByPriority()) {
            // 按优先级查找插入位置，跨屏礼物排在非跨屏礼物之前
            var index = -1
            // Looks for the first queued request the new one should go in front of; both
            // priorities and cross-screen flags are computed again on each pass.
            for ((idx, queued) in pendingQueue.withIndex()) {
                val newPriority = GiftInteractiveHelper.getPriority(g)
                val queuedPriority = GiftInteractiveHelper.getPriority(queued)
                val queuedInfo = queued.interactiveGiftInfo
                val newInfo = g.interactiveGiftInfo
                val queuedCrossScreen = queuedInfo != null && queuedInfo.crossScreenRole != 0L
                val newCrossScreen = newInfo != null && newInfo.crossScreenRole != 0L
                // When both requests are cross-screen, the new one never goes ahead. When neither
                // is, equal priorities insert only on a matching order key, and otherwise a higher
                // priority goes ahead. In a mixed pair, only a cross-screen newcomer goes ahead.
                // Example: queue [B p3, A p1] and a non-cross C p2 gives false at B and true at A,
                // so the queue becomes [B, C, A].
                val insertHere = when {
                    queuedCrossScreen && newCrossScreen -> false
                    !queuedCrossScreen && !newCrossScreen ->
                        if (newPriority == queuedPriority) {
                            GiftOrderHelper.getOrderKey(g) == GiftOrderHelper.getOrderKey(queued)
                        } else {
                            newPriority > queuedPriority
                        }
                    else -> newCrossScreen
                }
                if (insertHere) {
                    index = idx
                    break
                }
            }
            // With no match found, the request is appended at the end.
            ListProtector.add(pendingQueue, if (index >= 0) index else pendingQueue.size, g)
        } else if (g.isPriority) {
            ListProtector.add(pendingQueue, 0, g)
        } else {
            pendingQueue.add(g)
        }
    }

    override fun downloadNext() {
        // Set when the head is removed below, and cleared only by `onPrepareFail`,
        // `onPrepareSuccess` or `dropMessage`.
        if (downloading) return
        if (pendingQueue.isEmpty()) return

        // The head is only read here, not removed, so a delayed retry finds the same request at
        // the front.
        var g: FlowRequest = pendingQueue[0]
        val config = EffectConfigHolder.getConfig(g)
        val l = EffectMessageFactory.create(
            g, EffectRequestParams(config)
        )
        if (l != null && isResourceReady(g, l)) {
            ErrorLogger2.log(
                "StickerGiftEffectPreDownloader",
                "resource already downloaded, dequeue directly and skip hot room check"
            )
            // Removed and passed straight to `onPrepareSuccess`, which clears `downloading` and
            // moves on to the next request.
            pendingQueue.removeAt(0)
            onPrepareSuccess(getListenerHash(), g, l, "dequeue_skip_download")
        } else {
            var downloadFlag = false
            val id = GiftInteractiveHelper.getGiftId(g)
            val giftType = GiftManager.get().getGiftType(id)
            val engine = GiftEngineRegistry.getEngine(giftType)
            val lastResult = engine?.lastResult
            // The slot check runs unless the engine for this gift type already has a last result
            // for the same gift id.
            if (engine == null || lastResult == null || lastResult.giftId != g.giftId) {
                val slot = GiftInteractiveHelper.getSlot(g)
                var refA = 0
                var refB = 0
                // `downloadFlag` is read just after this call, so only a callback that has run by
                // then can delay the download. Example: 3 pending against a maximum of 3 sets the
                // flag.
                listener?.resolveEffect(giftType) { effectEngine ->
                    // 引擎中该槽位的排队数量达到上限时延迟下载
                    refA = effectEngine.getPendingCount(slot)
                    refB = effectEngine.getMaxPendingCount(slot)
                    if (refA >= refB) {
                        downloadFlag = true
                    }
                }
            }

            if (downloadFlag) {
                logInfo("queue size reach max limit, delay download")
                // Removing the earlier `checkRunnable` first leaves at most one delayed check
                // pending; the request stays at the head until that check runs.
                mainHandler.removeCallbacks(checkRunnable)
                HandlerUtils.postDelayed(
                    GiftDownloadEffectBeforeMsgEnqueueSettings.getHotRoomDownloadLoopCheckDelay(),
                    mainHandler,
                    checkRunnable
                )
            } else {
                // From here the request belongs to this downloader until a success, failure or
                // drop callback clears `downloading`.
                g = pendingQueue.removeAt(0)
                downloading = true
                val hash = getListenerHash()
                // The same check is repeated before each asynchronous step and in every result
                // callback, so a request can be dropped at any stage.
                if (shouldDownload(hash)) {
                    dropMessage(hash, g)
                } else {
                    if (ServiceLocator7.get(IHostAppContext::class.java).isAppBackground
                        || !isStickerGift(g)
                    ) {
                        // This failure path goes through `runIfNotCancelled`, unlike the other
                        // direct `onPrepareFail` calls.
                        runIfNotCancelled({
                            onPrepareFail(
                                getListenerHash(),
                                g,
                                null,
                                "app is background or not sticker gift, creat effect message fail"
                            )
                        })
                    } else {
                        val mockFailSetting = GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
                        // The mock settings force a failure at a chosen stage: effect creation
                        // here, then asset model sync, then the algorithm download.
                        if (mockFailSetting.mockCreateEffectFail()) {
                            onPrepareFail(hash, g, null, "mock create effect fail")
                        } else if (l == null) {
                            onPrepareFail(
                                hash, g, null,
                                "create StickerEffectMessage fail ,messageId:" + g.messageId
                            )
                        } else {
                            // Status 1001 is set before any asset work; the success path later
                            // sets 1002 and the failure path 1003.
                            l.status = 1001
                            if (shouldDownload(hash)) {
                                dropMessage(hash, g)
                            } else {
                                l.tracker.startTracking()
                                val model = AssetCacheLookup.getAssetModel(l.effectId)
                                if (mockFailSetting.mockAssetModelFail()) {
                                    l.tracker.finish(
                                        false,
                                        null,
                                        false,
                                        true,
                                        false
                                    )
                                    onPrepareFail(hash, g, l, "mock sync asset model fail")
                                } else {
                                    val prepareAssets = Runnable { downloadEffects(hash, g, l) }
                                    val set = GiftEffectIdResolver.getDownloadableAssetIds(g, l)
                                    // An empty id set means every asset model is already present,
                                    // so the download starts at once. Otherwise the ids are
                                    // prefetched first and a prefetch failure ends the request.
                                    if (set.isEmpty()) {
                                        ErrorLogger2.log(
                                            "StickerGiftEffectPreDownloader",
                                            "prepareAssetsModel, all assets ready, syncEffectIds is empty"
                                        )
                                        prepareAssets.run()
                                        // `downloadNext` returns here; the request finishes only
                                        // through the callbacks started above.
                                        return
                                    }
                                    logInfo("prepareAssetsModel, all assets not ready, syncEffectIds = $set")
                                    GiftEffectIdResolver.prefetch(
                                        set,
                                        { prepareAssets.run() },
                                        { onPrepareFail(hash, g, l, "sync asset model fail") }
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 下载贴纸算法资源 */
    fun downloadEffects(i: Int, g: FlowRequest, l: EffectMessage) {
        if (shouldDownload(i)) {
            dropMessage(i, g)
            return
        }
        l.tracker.markSyncStarted()
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockDownloadAlgorithmFail()) {
            l.tracker.markFailed(false, false, false)
            onPrepareFail(i, g, l, "mock download algorithm fail")
        } else {
            val set = LinkedHashSet<Long>()
            set.add(l.effectId)
            val map = LinkedHashMap<Long, Int?>()
            if (LiveGiftEffectLayerEnabledSetting.isEnabled()) {
                val bundle = g.giftEffectBundle
                val sub = bundle?.effect?.specs
                if (sub != null) {
                    val prefab = sub.prefab
                    if (prefab != null) {
                        val prefabAssetIds = prefab.prefabAssetIds
                        if (prefabAssetIds != null) {
                            for (assetId in prefabAssetIds) {
                                map[assetId] = null
                            }
                        }
                    }
                }
            } else {
                val bundle = g.giftEffectBundle
                val sub = bundle?.prefabBundle
                val prefabEffectIds = sub?.prefabEffectIds
                if (prefabEffectIds != null) {
                    for (effectId in prefabEffectIds) {
                        map[effectId] = 2
                    }
                }
            }

            l.extra?.put("gift_receive_download_triggered", "true")
            g.holder.item?.notifyListener()
            val onDownloaded: (Boolean) -> Unit = { onPrepareSuccess(i, g, l, "download") }
            val onDownloadFailed: (Throwable) -> Unit = { e -> onPrepareFail(i, g, l, e.message) }
            if (set.isEmpty() && map.isEmpty()) {
                onDownloaded(false)
            } else {
                // The effect id is entered first and the prefab map is merged over it, so a
                // duplicate id keeps the prefab value and counts once. Example: effect 10 with
                // prefab ids [10, 11] at value 2 gives {10: 2, 11: 2}, which has size 2.
                val allIds = LinkedHashMap<Long, Int?>()
                for (effectId in set) {
                    allIds[effectId] = null
                }

                allIds.putAll(map)
                // Shared by all the per-asset callbacks; success fires once, when the count
                // reaches `allIds.size`. It passes the `downloaded` flag of the asset that
                // finished last.
                val finishedCount = AtomicInteger(0)
                for ((key, value) in allIds.entries) {
                    // 全部资源完成后回调成功
                    val onAssetSuccess: (Boolean) -> Unit = { downloaded ->
                        if (finishedCount.incrementAndGet() == allIds.size) {
                            onDownloaded(downloaded)
                        }
                    }
                    val onAssetFailure: (Throwable) -> Unit = { e -> onDownloadFailed(e) }

                    val error = runCatching {
                        // An asset already on disk records usage in the background and reports
                        // `false`; a fetched asset reports `true` through `FetchResultCallback`.
                        if (AssetDownloader.isDownloaded(key, value)) {
                            val recordTask = Runnable { AssetDownloader.recordUsage(key, value) }
                            TaskLauncher.launch(
                                TaskScopes.global,
                                TaskDispatchers.background,
                                null,
                                RunnableTask(0L, recordTask, null),
                                2
                            )
                            BooleanUtils3.post { onAssetSuccess(false) }
                        } else {
                            AssetDownloader.download(key, value, FetchResultCallback(key, value, onAssetSuccess, onAssetFailure))
                        }
                    }.exceptionOrNull()
                    // An exception thrown while checking or starting a download is logged and
                    // posted as that asset's failure.
                    if (error != null) {
                        ErrorLogger4.log(key, error)
                        BooleanUtils3.post { onAssetFailure(error) }
                    }
                }
            }
        }
    }

    /** 丢弃消息 */
    fun dropMessage(i: Int, g: FlowRequest) {
        val channel = dataChannel
        // The reasons are checked in order: no channel, then no `RoomChannel` value, then a hash
        // different from the current `getListenerHash()`, then `clearScreen`. Anything else is
        // `UNKNOWN`.
        val reason = when {
            channel == null -> GiftDropReason.WIDGET_UNLOAD
            channel.Rk0(RoomChannel::class.java) == null -> GiftDropReason.ROOM_INVALID
            i != getListenerHash() -> GiftDropReason.ROOM_INVALID
            clearScreen -> GiftDropReason.CLEAR_SCREEN
            else -> GiftDropReason.UNKNOWN
        }

        logInfo("drop msg, reason=${reason.value}")
        listener?.onDrop(g, reason)
        // A drop ends the in-flight request just like a failure does, so the queue continues.
        downloading = false
        downloadOrWait()
    }

    /** 预下载失败 */
    fun onPrepareFail(i: Int, g: FlowRequest, l: EffectMessage?, s: String?) {
        if (shouldDownload(i)) {
            dropMessage(i, g)
        } else {
            logWithTag("onPrepareFail, giftId:" + g.giftId + ", messageId:" + g.messageId + ", failMsg:" + s)
            l?.status = 1003
            l?.failMsg = s
            listener?.onResult(g, l, null)
            downloading = false
            downloadOrWait()
        }
    }

    /** 预下载成功 */
    fun onPrepareSuccess(i: Int, g: FlowRequest, l: EffectMessage, s: String) {
        if (shouldDownload(i)) {
            dropMessage(i, g)
        } else {
            "onPrepareSuccess, source=$s"
            l.extra?.put("gift_receive_download_source", s)
            l.status = 1002
            l.failMsg = ""
            listener?.onResult(g, l, null)
            downloading = false
            downloadOrWait()
        }
    }

    companion object {
        @JvmStatic
        fun isStickerGift(g: FlowRequest): Boolean {
            val giftType = GiftManager.get().getGiftType(GiftInteractiveHelper.getGiftId(g))
            return GiftRepository2.getResource(g, giftType) != null
        }

        @JvmStatic
        fun isResourceReady(g: FlowRequest, l: EffectMessage): Boolean {
            val downloadableAssetIds = GiftEffectIdResolver.getDownloadableAssetIds(g, l)
            if (downloadableAssetIds.isNotEmpty()) return false
            val map = LinkedHashMap<Long, Int?>()
            map[l.effectId] = null
            val childIds = l.getChildIds()
            for (childId in childIds) {
                map[childId] = 2
            }
            if (map.isNotEmpty()) {
                for ((assetId, value) in map) {
                    if (!AssetCacheLookup.isCached(value, assetId)) {
                        return false
                    }
                }
                return true
            }
            return true
        }
    }
}
