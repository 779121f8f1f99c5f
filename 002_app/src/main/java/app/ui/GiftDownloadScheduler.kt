/*
 * Schedules gift asset downloads and works out which asset ids a gift message needs. preloadAssets
 * starts one download per id and combines them with AssetObservable.observeAll, delivering results
 * to an AssetSubscriber on the main thread. downloadAsset either queues an already-downloaded
 * asset into the cache or starts a download, and downloadAssetsSequentially calls it for each id
 * and fires a single final callback. collectAssetIds picks its id sources by the effect-layer
 * setting; collectDownloadableAssetIds keeps the positive, uncached ids, and ensureAssetsReady
 * loads ids through GiftManager2 only when one is missing from the cache.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import java.util.concurrent.atomic.AtomicInteger

object GiftDownloadScheduler {
    @JvmStatic
    fun preloadAssets(
        assetIds: Collection<Long>,
        listener: ProgressListener2,
        panelId: Int,
        owner: LifecycleOwner?,
    ) {
        // only evaluated here, the loader itself is not used
        assetLoader2
        val assetMap = getAssetMap()
        val assetsManager = AssetsManagerProvider
        // One counter is passed to every per-id task as preloadCount and also to the
        // AssetSubscriber, so the tasks and the subscriber share it.
        val counter = AtomicInteger()
        val tasks = ArrayList(assetIds.map { assetId ->
            assetsManager.downloadAssetsForId(id = assetId, panelId = panelId, assetMap = assetMap, preload = false, preloadCount = counter, owner = owner)
        })
        // Work is subscribed on the computation scheduler, but observeOn moves delivery to the
        // main thread, so the subscriber reaches the listener there.
        AssetObservable.observeAll(tasks, IoScheduler.DEFAULT)
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(AssetSubscriber(counter = counter, listener = listener))
    }

    @JvmStatic
    fun downloadAsset(effectId: Long, effectType: Int?, onSuccess: (Boolean) -> Unit, onFailure: (Throwable) -> Unit, applyImmediately: Boolean,) {
        // Any exception thrown while checking, queuing or starting the download is logged and
        // passed to onFailure on the main thread; an exception inside the queued background task
        // happens later and is not caught here.
        runCatching {
            if (AssetDownloader.isDownloaded(effectId = effectId, effectType = effectType)) {
                if (applyImmediately) {
                    val applyTask = Runnable {
                        AssetDownloader.applyDownloadedAssetIntoCache(effectId = effectId, effectType = effectType)
                    }
                    // only evaluated here, the map itself is not used
                    effectTypeNames
                    GiftTaskScope.launchTask(TaskDispatchers.background) {
                        applyTask.run()
                    }
                }
                // The already-downloaded path always reports false, and it does so without waiting
                // for the background cache apply queued above.
                runOnMainThread { onSuccess(false) }
            } else {
                // On this path the callbacks and applyImmediately go to DownloadTask3, so when and
                // how they are reported is up to that task.
                AssetDownloader.startDownload(
                    effectId = effectId,
                    effectType = effectType,
                    DownloadTask3(
                        effectId = effectId,
                        effectType = effectType,
                        onSuccess = onSuccess,
                        onFailure = onFailure,
                        applyImmediately = applyImmediately
                    )
                )
            }
        }.onFailure { error ->
            GiftFlowDiagnostics.logError(effectId = effectId, error = error)
            runOnMainThread { onFailure(error) }
        }
    }

    @JvmStatic
    fun downloadAssetsSequentially(
        staticAssetIds: Collection<Long>,
        extraIds: Map<Long, Int?>,
        onComplete: (Boolean) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // With nothing to download no per-asset callback would ever fire, so completion is
        // reported at once with false.
        if (staticAssetIds.isEmpty() && extraIds.isEmpty()) {
            onComplete(false)
            return
        }
        // Static ids are inserted first with a null effect type, and putAll then overwrites any id
        // that also appears in extraIds; for example static [5, 7] with extra {7: 2} gives {5:
        // null, 7: 2}, size 2.
        val orderedAssets = LinkedHashMap<Long, Int?>()
        staticAssetIds.forEach { assetId -> orderedAssets[assetId] = null }
        orderedAssets.putAll(extraIds)
        val completedCount = AtomicInteger(0)
        // Every download is started in this one pass without waiting for the previous one. Success
        // and failure both increment the counter, and only the callback that brings it to the map
        // size reports, so the last asset to finish decides the outcome: with 3 ids where the
        // third to finish fails, onFailure fires once and onComplete never does.
        orderedAssets.forEach { (assetId, effectType) ->
            downloadAsset(
                effectId = assetId,
                effectType = effectType,
                onSuccess = { downloaded ->
                    if (completedCount.incrementAndGet() == orderedAssets.size) {
                        onComplete(downloaded)
                    }
                },
                onFailure = { error ->
                    if (completedCount.incrementAndGet() == orderedAssets.size) {
                        onFailure(error)
                    }
                },
                applyImmediately = true
            )
        }
    }

    @JvmStatic
    fun collectAssetIds(message: GiftMessage, giftResult: DownloadResult2?,): Set<Long> {
        // With the effect-layer setting off, ids come from the gift's cross-screen, color and
        // random-effect info plus the asset bundle; with it on, they come only from giftEffect.
        if (!LiveGiftEffectLayerEnabledSetting.isEnabled()) {
            val assetIds = linkedSetOf<Long>()

            giftResult?.let { research ->
                if (research.assetId > 0L) {
                    assetIds.add(research.assetId)
                }
            }

            // Cross-screen map keys are added without a positive check, unlike the ids on the
            // effect-layer path.
            message.mGift?.crossScreenEffectInfo?.let { crossScreenEffectInfo ->
                assetIds.addAll(crossScreenEffectInfo.singleActionEffectIds.keys)
                assetIds.addAll(crossScreenEffectInfo.actionEffectIds.keys)
                assetIds.addAll(crossScreenEffectInfo.reactionEffectIds.keys)
            }

            val giftColorInfo = message.mGift?.colorInfos.takeIf { colorInfo ->
                colorInfo != null && colorInfo.isNotEmpty()
            }

            if (giftColorInfo != null) {
                // The primary effect id is added only when color infos exist, the message id does
                // not resolve to a positive value, and giftResult has no non-null asset id.
                val hasResolvedOrDownloadedAsset = GiftIdResolver.resolveMessageId(message = message) > 0L || (giftResult?.assetId != null)
                if (!hasResolvedOrDownloadedAsset) {
                    message.mGift?.let { gift ->
                        assetIds.add(gift.primaryEffectId)
                    }
                }
            } else {
                // Random-gift effect ids are used only when there are no color infos.
                message.mGift?.takeIf { gift -> gift.isRandomGift }?.randomEffectInfo?.effectIds?.takeIf(List<Long>::isNotEmpty)?.forEach { effectId ->
                    assetIds.add(effectId.toLong())
                }
            }

            GiftAssetExtractor.collectMessageEffectIds(message).forEach(assetIds::add)

            message.assetBundle?.assets?.forEach { model ->
                assetIds.add(model.id)
            }

            message.assetBundle?.prefabBundle?.prefabEffectIds
                ?.let(assetIds::addAll)

            message.assetBundle?.streamEffectSpec?.let {
                assetIds.add(it.basicAssetId)
                assetIds.addAll(it.extraAssetIds)
            }
            // The linked set drops duplicates and keeps the order in which each id was first
            // added.
            return assetIds
        }
        // On this path every source is filtered to positive ids except the cross-screen sticker
        // keys.
        val assetIds = linkedSetOf<Long>()
        giftResult?.let {
            if (it.assetId > 0L) {
                assetIds.add(it.assetId)
            }
        }
        message.giftEffect?.let { giftEffect ->
            giftEffect.assets.forEach { asset ->
                if (asset.id > 0L) {
                    assetIds.add(asset.id)
                }
            }
            giftEffect.specs?.crossScreenSticker?.let { crossScreenSticker ->
                assetIds.addAll(crossScreenSticker.singleActionAssetIds.keys)
                assetIds.addAll(crossScreenSticker.actionAssetIds.keys)
                assetIds.addAll(crossScreenSticker.reactionAssetIds.keys)
            }
            giftEffect.specs?.lynx?.assetIds?.forEach { assetId ->
                if (assetId > 0L) {
                    assetIds.add(assetId)
                }
            }
            giftEffect.specs?.prefab?.let { prefab ->
                if (prefab.templateAssetId > 0L) {
                    assetIds.add(prefab.templateAssetId)
                }
                prefab.prefabAssetIds.forEach { assetId ->
                    if (assetId > 0L) {
                        assetIds.add(assetId)
                    }
                }
            }
            giftEffect.specs?.streamEffectSpec?.let { streamEffectSpec ->
                if (streamEffectSpec.basicAssetId > 0L) {
                    assetIds.add(streamEffectSpec.basicAssetId)
                }
                streamEffectSpec.extraAssetIds.forEach { assetId ->
                    if (assetId > 0L) {
                        assetIds.add(assetId)
                    }
                }
            }
            giftEffect.specs?.serialSpec?.let { serialSpec ->
                serialSpec.serialAssetIds?.forEach { assetId ->
                    if (assetId > 0L) {
                        assetIds.add(assetId)
                    }
                }
            }
        }
        return assetIds
    }

    @JvmStatic
    fun collectDownloadableAssetIds(message: GiftMessage, giftResult: DownloadResult2?,): Set<Long> {
        val assetIds = collectAssetIds(message, giftResult)
        if (assetIds.isEmpty()) {
            return emptySet()
        }
        // Only positive ids with no cache entry are kept; for example {0, 12, 34} with 34 cached
        // becomes {12}.
        return assetIds.filterTo(linkedSetOf()) { assetId -> assetId > 0L && AssetCacheLookup.findCached(assetId) == null }
    }

    @JvmStatic
    fun ensureAssetsReady(assetIds: Collection<Long>, onReady: () -> Unit, onFailure: () -> Unit,) {
        val hasMissingAsset = assetIds.any { assetId -> AssetCacheLookup.findCached(assetId) == null }
        // An empty collection or one whose ids are all cached calls onReady synchronously, without
        // loading anything.
        if (assetIds.isEmpty() || hasMissingAsset.not()) {
            onReady()
            return
        }
        // The full collection is passed, cached ids included, and GiftManager2's result is mapped
        // to the two no-argument callbacks.
        GiftManager2.loadAssetIds(assetIds = ArrayList(assetIds), onSuccess = { onReady() }, onFailure = { onFailure() })
    }
}
