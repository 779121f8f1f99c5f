/*
 * Preloads chat panel resources once per cycle, when the inbox refreshes. onRefresh checks the
 * loaded flag, starts the strategy platform if enabled, then takes one of two paths chosen by
 * UserPortraitPreloadConfig. preloadActionBarResources builds a fixed type list from switches.
 * preloadAllResources starts from candidate groups and removes the types that shouldPreload
 * accepts, judging by portrait cache data and server time. Both paths pass the list to
 * fetchResources with the "enter_inbox" label and, if that returns true, load each type's key
 * through the resource loader. clear, reset and init clear the flag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService
import com.ss.android.ugc.aweme.network.INetwork

/**
 * 预加载任务
 */
public class InboxPreloadTask : InboxHook {
    /**
     * This flag is per instance, unlike the shared flag in DeferredInitTask, so each
     * InboxPreloadTask runs its preload once until it is cleared.
     */
    private var loaded = false

    override fun clear() {
        loaded = false
    }

    override fun onActivate() {}

    override fun onDeactivate() {}

    override fun reset() {
        loaded = false
    }

    override fun init() {
        loaded = false
    }

    override fun onFilterChanged(fetchList: InboxFilterParams) {}

    override suspend fun onRefresh() {
        // The flag is set before any suspending work. A second onRefresh during a slow preload
        // therefore returns at once and does not start a second preload.
        if (loaded) return
        loaded = true

        getStrategyPlatformService()?.getInitializer()?.initPlatformIfEnabled()

        if (UserPortraitPreloadConfig.isEnabled()) {
            preloadAllResources()
        } else {
            preloadActionBarResources()
        }
    }

    override fun onConfigUpdated(snapshot: ConfigSnapshot) {}

    private fun getStrategyPlatformService(): IStrategyPlatformService? {
        return pluggableSpi(IStrategyPlatformService::class.java)
    }

    private fun getPortraitCache(): UserPortraitRepository {
        return UserPortraitApiHolder.getPortraitApi().getPortraitRepository()
    }

    // 优先使用服务端时间，拿不到网络服务时退回本地时间
    private fun getServerTimeMills(): Long {
        return pluggableSpi(INetwork::class.java)?.getServerTimeMills() ?: System.currentTimeMillis()
    }

    /**
     * Returns false when the switch is on and there is no portrait for this type and user.
     * Otherwise it returns the freshness check, using the extended TTL when isPrecreate is true
     * and the standard TTL when it is false.
     */
    private fun shouldPreload(
        type: PlusPanelBusinessType,
        isPrecreate: Boolean
    ): Boolean {
        // 开关打开时，需先有该类型的画像数据
        if (PreloadSwitch.flag.value != 0) {
            val hasPortrait = getPortraitCache().hasPortraitFor(
                getServerTimeMills(),
                type.key,
                AnalyticsParams.instance().getCurUserId().orEmpty()
            )
            if (!hasPortrait) return false
        }

        val shouldUpdate = getPortraitCache().isPortraitFresh(
            getServerTimeMills(),
            if (isPrecreate) PortraitTtl.extended(type.key)
            else PortraitTtl.standard(type.key),
            type.key,
            AnalyticsParams.instance().getCurUserId().orEmpty()
        )
        // In a regression test the result is always false, whatever the cache says.
        return if (AppContextHolder.appContext.isRegressionTest) false else shouldUpdate
    }

    private suspend fun preloadActionBarResources() {
        val strategyPlatformService = getStrategyPlatformService() ?: return

        val needPreloadTypes = mutableListOf<PlusPanelBusinessType>()
        // With the action bar config on, the two state types replace ACTION_BAR. With it off, only
        // ACTION_BAR is requested.
        if (ActionBarConfig.isEnabled()) {
            needPreloadTypes.add(PlusPanelBusinessType.ACTION_BAR_BASE_STATE)
            needPreloadTypes.add(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
        } else {
            needPreloadTypes.add(PlusPanelBusinessType.ACTION_BAR)
        }
        // COMMON_LIGHT_INTERACTION is added only when the service reports that business type as
        // not enabled.
        if (!strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION)) {
            needPreloadTypes.add(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION)
        }
        needPreloadTypes.add(PlusPanelBusinessType.PRESHOWN_STICKER)
        needPreloadTypes.add(PlusPanelBusinessType.PRESHOWN_STICKER_SCORE)
        needPreloadTypes.add(PlusPanelBusinessType.CHAT_ROOM_TITLE_BAR_LABEL)
        needPreloadTypes.add(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE)
        needPreloadTypes.add(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL)
        needPreloadTypes.add(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE)
        if (AlbumSendSwitch.isEnabled()) {
            needPreloadTypes.add(PlusPanelBusinessType.PLUS_PANEL_ITEMS)
            needPreloadTypes.add(PlusPanelBusinessType.PLUS_PANEL_GUIDANCES)
        }

        val result = strategyPlatformService.fetchResources(
            needPreloadTypes,
            AnalyticsParams.instance().getCurUserId().orEmpty(),
            "enter_inbox",
        )
        // On a false result nothing is loaded. Each load is skipped quietly if the loader service
        // or the UID handle is null.
        if (result) {
            needPreloadTypes.forEach {
                DMResourceLoaderHolder.service?.run {
                    getHandle(ReportDimension.DIMENSION_UID, true)?.load(it.key, it.key)
                }
            }
        }
    }


    /**
     * Each group keeps a type unless its business type is enabled and shouldPreload returns true
     * for it. Example: if ACTION_BAR_BASE_STATE is disabled, it stays in the list and is fetched.
     */
    private suspend fun preloadAllResources() {
        val strategyPlatformService = getStrategyPlatformService() ?: return

        // 预加载插件面板
        val needPreloadActionBarTypes = mutableListOf(
            PlusPanelBusinessType.ACTION_BAR_BASE_STATE,
            PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER,
            PlusPanelBusinessType.ACTION_BAR,
        )

        // The window passed here is 7*24*60*60*1000 = 604,800,000 ms. forceRefresh is then ORed
        // with isLoaded, and the result picks the TTL inside shouldPreload.
        getStrategyPlatformService()?.let { strategyPlatformService ->
            var forceRefresh = getPortraitCache().canUpdate(
                getServerTimeMills(),
                7 * 24 * 60 * 60 * 1000L,
                AnalyticsParams.instance().getCurUserId().orEmpty()
            )
            forceRefresh = forceRefresh || getPortraitCache().isLoaded()
            // ACTION_BAR and the two state types exclude each other. Whichever side the config
            // turns off is removed unconditionally before its own checks run.
            if (ActionBarConfig.isEnabled()) {
                needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR)
                if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.ACTION_BAR_BASE_STATE) &&
                    shouldPreload(PlusPanelBusinessType.ACTION_BAR_BASE_STATE, forceRefresh)
                ) needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR_BASE_STATE)

                if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER) &&
                    shouldPreload(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER, forceRefresh)
                ) needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
            } else {
                needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR_BASE_STATE)
                needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
                if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.ACTION_BAR) &&
                    shouldPreload(PlusPanelBusinessType.ACTION_BAR, forceRefresh)
                ) needPreloadActionBarTypes.remove(PlusPanelBusinessType.ACTION_BAR)
            }
        }

        // 预加载默认贴纸
        val needPreloadStickerTypes = mutableListOf(
            PlusPanelBusinessType.PRESHOWN_STICKER,
            PlusPanelBusinessType.PRESHOWN_STICKER_SCORE
        )
        getStrategyPlatformService()?.let { strategyPlatformService ->
            var forceRefresh = getPortraitCache().needsFullRefresh(
                getServerTimeMills(),
                7 * 24 * 60 * 60 * 1000L,
                AnalyticsParams.instance().getCurUserId().orEmpty()
            )
            // For stickers, the OR uses the cache's isEnabled rather than isLoaded.
            forceRefresh = forceRefresh || getPortraitCache().isEnabled()
            if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.PRESHOWN_STICKER) &&
                shouldPreload(PlusPanelBusinessType.PRESHOWN_STICKER, forceRefresh)
            ) needPreloadStickerTypes.remove(PlusPanelBusinessType.PRESHOWN_STICKER)

            if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.PRESHOWN_STICKER_SCORE) &&
                shouldPreload(PlusPanelBusinessType.PRESHOWN_STICKER_SCORE, forceRefresh)
            ) needPreloadStickerTypes.remove(PlusPanelBusinessType.PRESHOWN_STICKER_SCORE)
        }

        // 预加载轻量互动
        val needPreloadLightInteractionTypes = mutableListOf(
            PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY,
            PlusPanelBusinessType.COMMON_LIGHT_INTERACTION,
        )
        // The light interaction group uses isPortraitExpired alone, with no OR step.
        getStrategyPlatformService()?.let { strategyPlatformService ->
            val forceRefresh = getPortraitCache().isPortraitExpired(
                getServerTimeMills(),
                7 * 24 * 60 * 60 * 1000L,
                AnalyticsParams.instance().getCurUserId().orEmpty()
            )
            if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY) &&
                shouldPreload(PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY, forceRefresh)
            ) needPreloadLightInteractionTypes.remove(PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY)
            if (strategyPlatformService.isBusinessTypeEnabled(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION) &&
                shouldPreload(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION, forceRefresh)
            ) needPreloadLightInteractionTypes.remove(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION)
        }

        // Prepending builds this order: CUSTOM_MESSAGE_BUBBLE_NEW_LABEL,
        // CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE, GREETING_CARD_COMMON_RESOURCE,
        // CHAT_ROOM_TITLE_BAR_LABEL, then the remaining group types. The album types come last
        // when AlbumSendSwitch is on.
        val needPreloadTypes = (needPreloadActionBarTypes +
                needPreloadStickerTypes +
                needPreloadLightInteractionTypes
                ).let {
                var types = listOf(PlusPanelBusinessType.CHAT_ROOM_TITLE_BAR_LABEL) + it
                types = listOf(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE) + types
                types = listOf(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE) + types
                types = listOf(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL) + types
                types + (
                    if (AlbumSendSwitch.isEnabled()) listOf(
                        PlusPanelBusinessType.PLUS_PANEL_ITEMS,
                        PlusPanelBusinessType.PLUS_PANEL_GUIDANCES
                    ) else listOf()
                )
            }
        // distinct keeps only the first occurrence of each type, in its original order, before the
        // list is sent to fetchResources.
        val distinctPreloadTypes = needPreloadTypes.distinct().toList()
        if (distinctPreloadTypes.isEmpty()) {
            return
        }

        val result = strategyPlatformService.fetchResources(
            distinctPreloadTypes,
            AnalyticsParams.instance().getCurUserId().orEmpty(),
            "enter_inbox",
        )
        if (result) {
            // This iterates the list before distinct, so a repeated type would be loaded once per
            // occurrence.
            needPreloadTypes.forEach {
                DMResourceLoaderHolder.service?.run {
                    getHandle(ReportDimension.DIMENSION_UID, true)?.load(it.key, it.key)
                }
            }
        }
    }
}
