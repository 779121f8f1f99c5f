/*
 * Collects the asset ids a GiftMessageWrapper needs, reading giftInfo and effectBundle in the same
 * way the scheduler reads a message's gift and asset bundle. collectAssetIds chooses its sources
 * by the effect-layer setting, and the two filtering methods narrow its result in different ways.
 * getDownloadableAssetIds keeps ids the asset resolver cannot resolve from the cache lookup, while
 * getUncachedAssetIds keeps positive ids that have no cache entry. ensureAssetsReady loads ids
 * through GiftManager2 only when at least one is uncached.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting

object GiftEffectIdResolver {
    @JvmStatic
    fun getDownloadableAssetIds(message: GiftMessageWrapper, research: DownloadResult2,): Set<Long> {
        val assetIds = collectAssetIds(message, research)
        if (assetIds.isEmpty()) {
            return emptySet()
        }
        return assetIds.filterTo(linkedSetOf()) { assetId ->
            // only evaluated here, the loader itself is not used
            assetLoader2
            // The resolver gets the cache lookup, which may be null, and a null second argument.
            // Ids whose result is not present are kept, and because there is no positive check
            // here, a zero id is kept whenever it does not resolve.
            val resolvedAsset = AssetsManagerProvider.getAssetResolver().resolve(
                AssetCacheLookup.findCached(assetId),
                null
            )
            !resolvedAsset.isPresent()
        }
    }

    @JvmStatic
    fun collectAssetIds(message: GiftMessageWrapper, research: DownloadResult2,): Set<Long> {
        if (!LiveGiftEffectLayerEnabledSetting.isEnabled()) {
            val assetIds = linkedSetOf<Long>()
            // research is non-null, so let only scopes the check, and its asset id is added only
            // when it is positive.
            research.let {
                if (it.assetId > 0L) {
                    assetIds.add(it.assetId)
                }
            }
            message.giftInfo?.crossScreenEffectInfo?.let {
                assetIds.addAll(it.singleActionEffectIds.keys)
                assetIds.addAll(it.actionEffectIds.keys)
                assetIds.addAll(it.reactionEffectIds.keys)
            }
            val shouldCollectGiftInfoAssets = message.giftInfo?.colorInfos.let { colorInfos -> colorInfos != null && colorInfos.isNotEmpty() }
            if (shouldCollectGiftInfoAssets) {
                // The primary effect id is added only when color infos exist, the wrapper id
                // resolves to zero or less, and research carries no asset id.
                if (GiftIdResolver.resolveWrapperId(message = message) <= 0L && research.assetId == null) {
                    val primaryEffectId = getPrimaryEffectId(message)
                    assetIds.add(primaryEffectId)
                }
            } else {
                // Random-gift effect ids are collected only when color infos are absent or empty.
                message.giftInfo
                    ?.takeIf { giftInfo -> giftInfo.isRandomGift }
                    ?.randomEffectInfo
                    ?.effectIds
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach { effectId ->
                        assetIds.add(effectId.toLong())
                    }
            }
            GiftAssetExtractor.extractWrapperEffectIds(message).forEach(assetIds::add)
            // Bundle, prefab and stream ids on this path are added without a positive check.
            message.effectBundle?.assets?.forEach { model ->
                assetIds.add(model.id)
            }
            message.effectBundle?.prefabBundle?.prefabEffectIds?.let(assetIds::addAll)
            message.effectBundle?.streamEffectSpec?.let { streamEffectSpec ->
                assetIds.add(streamEffectSpec.basicAssetId)
                assetIds.addAll(streamEffectSpec.extraAssetIds)
            }
            return assetIds
        }
        // With the effect-layer setting on, ids come only from effectBundle.giftEffect, and every
        // source except the cross-screen sticker keys is filtered to positive values.
        val effectBundle = message.effectBundle
        val assetIds = linkedSetOf<Long>()
        research.let {
            if (it.assetId > 0L) {
                assetIds.add(it.assetId)
            }
        }
        effectBundle?.giftEffect?.let { giftEffect ->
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
            giftEffect.specs?.lynx?.assetIds?.forEach { lynxAssetId ->
                if (lynxAssetId > 0L) {
                    assetIds.add(lynxAssetId)
                }
            }
            giftEffect.specs?.prefab?.let { prefab ->
                if (prefab.templateAssetId > 0L) {
                    assetIds.add(prefab.templateAssetId)
                }
                prefab.prefabAssetIds.forEach { prefabAssetId ->
                    if (prefabAssetId > 0L) {
                        assetIds.add(prefabAssetId)
                    }
                }
            }
            giftEffect.specs?.streamEffectSpec?.let { streamSpec ->
                if (streamSpec.basicAssetId > 0L) {
                    assetIds.add(streamSpec.basicAssetId)
                }
                streamSpec.extraAssetIds.forEach { extraAssetId ->
                    if (extraAssetId > 0L) {
                        assetIds.add(extraAssetId)
                    }
                }
            }
            giftEffect.specs?.serialSpec?.let { serialSpec ->
                serialSpec.serialAssetIds?.forEach { serialAssetId ->
                    if (serialAssetId > 0L) {
                        assetIds.add(serialAssetId)
                    }
                }
            }
        }
        return assetIds
    }

    @JvmStatic
    fun getUncachedAssetIds(message: GiftMessageWrapper, research: DownloadResult2,): Set<Long> {
        val assetIds = collectAssetIds(message, research)
        if (assetIds.isEmpty()) {
            return emptySet()
        }
        // Only positive ids with no cache entry are kept; for example {0, 8, 9} with 9 cached
        // gives {8}.
        return assetIds.filterTo(linkedSetOf()) { assetId ->
            assetId > 0L && AssetCacheLookup.findCached(assetId) == null
        }
    }

    @JvmStatic
    fun ensureAssetsReady(assetIds: Collection<Long>, onReady: () -> Unit, onFailure: () -> Unit,) {
        val missingAsset = assetIds.any { assetId -> AssetCacheLookup.findCached(assetId) == null }
        // An empty collection or one whose ids are all cached calls onReady synchronously, without
        // loading anything.
        if (assetIds.isEmpty() || !missingAsset) {
            onReady()
            return
        }
        // A copy of the whole collection, cached ids included, goes to GiftManager2, whose outcome
        // is mapped onto the no-argument callbacks.
        GiftManager2.loadAssetIds(
            assetIds = ArrayList(assetIds),
            onSuccess = { onReady() },
            onFailure = { onFailure() }
        )
    }
}
