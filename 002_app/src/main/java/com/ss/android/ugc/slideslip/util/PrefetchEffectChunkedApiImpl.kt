package com.ss.android.ugc.slideslip.util

import app.ui.CacheKeyBuilder
import app.ui.ChunkedEffectIds
import app.ui.EffectCacheGate
import app.ui.EffectCallbackPair
import app.ui.EffectCommonParams
import app.ui.EffectConfigModel
import app.ui.EffectFetcher
import app.ui.EffectStreamServiceHolder
import app.ui.FeatureFlags
import app.ui.HorizontalRequestFactory
import app.ui.ParamDefaults
import app.ui.ParamsEncoder
import app.ui.PrefetchCacheSettings
import app.ui.PrefetchRequest
import app.ui.PrefetchRequestA
import app.ui.PrefetchRequestB
import app.ui.PrefetchSwitchA
import app.ui.PrefetchSwitchB
import app.ui.ServiceLocator
import app.ui.ShootFlags
import app.ui.ViewUtils

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder
import com.ss.android.ugc.aweme.services.effectplatform.IEffectPlatformFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.repository.StreamServiceCreator
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import com.ss.android.ugc.tiktok.PrefetchEffectChunkedApi

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1

import shoottab.ShootTabState

class PrefetchEffectChunkedApiImpl : PrefetchEffectChunkedApi {
    @JvmField
    var switchBEnabled: Boolean? = null

    @JvmField
    var switchAEnabled: Boolean? = null

    // A negative mode reads the switches through lazy holders; otherwise they are cached on first use.
    @JvmField
    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    @JvmField
    val switchBLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(419)) else null

    @JvmField
    val switchALazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(418)) else null

    override fun prefetch(key: String?, request: PrefetchRequest, effectIds: List<String>?) {
        val checkCache = (PrefetchCacheSettings.cacheCheckMode.value as Number).toInt() != 0
        if (checkCache && (effectIds == null || effectIds.isEmpty())) {
            val cacheKey = CacheKeyBuilder.build(0, null)
            if ((EffectCacheGate.keva.value as Keva).getLong(cacheKey, 0L) > 0L && !EffectCacheGate.isStale()) {
                return
            }
        }
        val config = loadEffectConfig() ?: return

        val streamService = (pluggableSpi(StreamServiceCreator::class.java) as StreamServiceCreator?)?.create() ?: return

        val streamServiceHolder = EffectStreamServiceHolder(streamService, config)

        if (request is PrefetchRequestA) {
            val appEffectSwitch: Boolean = if (lazyInitMode < 0) {
                switchALazy!!.value as Boolean
            } else {
                switchAEnabled ?: run {
                    val value = PrefetchSwitchA.enabled.value as Boolean
                    switchAEnabled = value
                    value
                }
            }
            if (!appEffectSwitch) return
        }

        if (request is PrefetchRequestB) {
            val appEffectSwitch: Boolean = if (lazyInitMode < 0) {
                switchBLazy!!.value as Boolean
            } else {
                switchBEnabled ?: run {
                    val value = PrefetchSwitchB.enabled.value as Boolean
                    switchBEnabled = value
                    value
                }
            }
            if (!appEffectSwitch) return
        }

        val effectConfig = loadEffectConfig() ?: return

        val ids = effectIds ?: emptyList()
        val idsString = ids.joinToString(",")
        val chunk = ChunkedEffectIds(ids, 0, idsString)

        val listenerRegistry = effectConfig.listenerRegistry
        val callbacks = EffectCallbackPair(
            AwS554S0100000_20_I1(listenerRegistry, 811),
            AwS585S0100000_20_I1(listenerRegistry, 115)
        )

        val source = request.shootWay
        val recentFavHorizontalRequest: HorizontalEffectsFetcherRequest = HorizontalRequestFactory.create(null, ids)
        val queryParams = buildMap {
            putAll(EffectCommonParams.build(effectConfig, true))
            val insertEffectIds = recentFavHorizontalRequest.insertEffectIds?.map { "\"$it\"" }
            put("insert_effect_ids", insertEffectIds.toString())
            put("trending", recentFavHorizontalRequest.trending.toString())
            put("favorite", recentFavHorizontalRequest.favorite.toString())
            put("recent", recentFavHorizontalRequest.recent.toString())
            recentFavHorizontalRequest.favoriteType?.let { put("favorite_type", it) }
            recentFavHorizontalRequest.recentType?.let { put("recent_type", it) }
            put("recent_effects_limit", recentFavHorizontalRequest.recentEffectsLimit.toString())
            put("source_category", source)
            put("show_filtered_effects", "true")

            if (ShootFlags.isEnabled()) {
                val tabIndex = ShootTabState.currentTabIndex()
                put("shoot_tab_name", ShortVideoContext.shootTabNameOf(if (tabIndex > -1) tabIndex else request.shootTabIndex()))
            }
        }

        val encodedParams: Map<String, String> = ParamsEncoder(ParamDefaults.create()).encode(queryParams)

        EffectFetcher.fetch(chunk, streamServiceHolder, callbacks, key, AwS516S0100000_13_I1(encodedParams, 297))
    }

    companion object {
        @JvmStatic
        fun loadEffectConfig(): EffectConfigModel? {
            val appContextManagerService = pluggableSpi(IAppContextManagerService::class.java) as IAppContextManagerService?
            val context = appContextManagerService?.applicationContext ?: ServiceLocator.appContext ?: return null

            val applicationContext = ViewUtils.toApplicationContext(context) ?: return null

            val builder = EffectPlatformBuilder()
            builder.setContext(applicationContext)

            val platformFactory = pluggableSpi(IEffectPlatformFactory::class.java) as IEffectPlatformFactory?
            val effectPlatform = platformFactory?.create(builder)
            return effectPlatform?.getEffectConfiguration()?.effectConfig
        }
    }
}
