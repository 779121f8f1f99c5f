/*
 * Resolves the bottom-tab, top-tab and entrance protocols for a tab key from one of two stores,
 * chosen on every call by ProtocolSwitch. When the switch is on, keys go through protocolMap,
 * whose ProtocolRef entries come from ProtocolMapFactory. When it is off, a fixed set of protocols
 * gathered from feature services is indexed by key into a ConcurrentHashMap. Each getter first
 * runs ensureInitialized, which does a one-time pass under a lock and a SceneTrace section.
 * cacheMode decides whether the fixed set and the cache live in lazy holders (negative) or in
 * plain fields filled on first use.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol
import com.ss.android.ugc.aweme.ITopicFeedService
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.main.spi.HomeTabWrapperServiceImpl
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.service.INearbyFeedService
import com.ss.android.ugc.aweme.services.ProfileDependentComponentImpl
import com.ss.android.ugc.aweme.spi.HomeTabWrapperService
import com.ss.android.ugc.aweme.stemfeed.service.IStemFeedService
import com.ss.android.ugc.aweme.tako.ITakoFeedIconService
import java.util.concurrent.ConcurrentHashMap

class TabProtocolRegistry {

    // region 公开方法

    /** 获取指定tab key的底部tab协议 */
    fun getBottomProtocol(tabKey: String): BottomTabProtocol? {
        // Initialization must come first: in the switch-off path the cache stays empty until
        // ensureInitialized fills it, so skipping this would return null for every key.
        ensureInitialized()
        // The switch is read on every call, not fixed at init. If it was on during
        // ensureInitialized and later turns off, the cache was never filled and every key yields
        // null.
        return if (ProtocolSwitch.isEnabled()) {
            // A missing key and a ProtocolRef whose value is null both yield null through the safe
            // calls.
            getProtocolMap()[tabKey]?.value?.bottomProtocol()
        } else {
            // Cache keys are the tabProtocol.key.key strings written during ensureInitialized.
            getProtocolCache()[tabKey]?.bottomProtocol()
        }
    }

    /** 获取指定tab key的入口协议 */
    fun getSideProtocol(tabKey: String): HomeTabPage? {
        // This is the same two-store lookup as getBottomProtocol, but it returns the entry's home
        // page.
        ensureInitialized()
        return if (ProtocolSwitch.isEnabled()) {
            getProtocolMap()[tabKey]?.value?.homePage()
        } else {
            getProtocolCache()[tabKey]?.homePage()
        }
    }

    /** 获取指定tab key的顶部tab协议 */
    fun getTopTabProtocol(tabKey: String): TopTabProtocol? {
        // This is the same two-store lookup, but it returns the entry's top-tab protocol.
        ensureInitialized()
        return if (ProtocolSwitch.isEnabled()) {
            getProtocolMap()[tabKey]?.value?.topProtocol()
        } else {
            getProtocolCache()[tabKey]?.topProtocol()
        }
    }

    // endregion

    // region 协议缓存内部实现

    @JvmField
    val cacheMode: Int = ProtocolCacheConfig.MODE

    // 优先使用已注册的服务，否则懒创建默认实现
    @JvmField
    val homeTabWrapper: HomeTabWrapperService =
        ServiceRegistry.findService(HomeTabWrapperService::class.java, false) as HomeTabWrapperService? ?: run {
            // This is reached only when findService finds no registered HomeTabWrapperService. The
            // check-lock-check on the class object makes all registries read the single
            // HomeTabWrapperServiceImpl stored in ServiceRegistry.
            if (ServiceRegistry.homeTabWrapperService == null) {
                synchronized(HomeTabWrapperService::class.java) {
                    if (ServiceRegistry.homeTabWrapperService == null) {
                        ServiceRegistry.homeTabWrapperService = HomeTabWrapperServiceImpl()
                    }
                }
            }
            ServiceRegistry.homeTabWrapperService
        }

    /**
     * The map is built from ProtocolMapFactory with this registry passed in, and only when
     * something reads its value.
     */
    @JvmField
    val protocolMap: LazyValue<Map<String, ProtocolRef<TabProtocol>>> = LazyFactory.create(ProtocolMapFactory(this))

    /**
     * A negative cacheMode routes the fixed set and the cache through lazy holders. Any other
     * value leaves both holders null and uses protocolSet and protocolCache instead, so the !!
     * reads below run only when cacheMode is negative.
     */
    @JvmField
    val lazyProtocolSet: LazyValue<Set<TabProtocol?>>? = if (cacheMode < 0) {
        LazyFactory.create { createProtocolSet() }
    } else null

    @JvmField
    val lazyProtocolCache: LazyValue<ConcurrentHashMap<String, TabProtocol>>? = if (cacheMode < 0) {
        LazyFactory.create { ConcurrentHashMap() }
    } else null

    /**
     * This field and protocolCache are used only when cacheMode is zero or more. They are filled
     * by ensureInitialized and getProtocolCache respectively.
     */
    @JvmField
    var protocolSet: Set<TabProtocol?>? = null
    @JvmField
    var protocolCache: ConcurrentHashMap<String, TabProtocol>? = null
    @JvmField
    var initialized = false

    fun getProtocolMap(): Map<String, ProtocolRef<TabProtocol>> = protocolMap.value

    fun getProtocolCache(): ConcurrentHashMap<String, TabProtocol> {
        return if (cacheMode < 0) {
            lazyProtocolCache!!.value
        } else {
            // Reading the field into a local returns an existing cache without creating a new map;
            // the first call creates one and stores it.
            val c = protocolCache
            if (c != null) return c
            ConcurrentHashMap<String, TabProtocol>().also { protocolCache = it }
        }
    }

    fun ensureInitialized() {
        // The flag is checked outside the lock for the fast path and again inside it, so a thread
        // that waited on the lock returns without repeating the pass.
        if (initialized) return
        synchronized(this) {
            if (initialized) return

            SceneTrace.begin("scene_init_protocol")
            System.currentTimeMillis()

            // With the switch on, this walks the tab config and asks each named key's ProtocolRef
            // for its value and matching sub-protocol, discarding the results, so this work runs
            // here inside the lock and trace section.
            if (ProtocolSwitch.isEnabled()) {
                // 顶部Tab内的protocol
                TabConfigProvider.config().topTab?.topTabList?.forEach { topTab ->
                    getProtocolMap()[topTab.topTabKey]?.value?.topProtocol()
                    // Entrance candidates nested in each top tab are resolved through homePage, as
                    // are the global left and right entrances below. Keys absent from the map are
                    // skipped.
                    topTab.leftEntrance?.candidates?.forEach { entrance ->
                        getProtocolMap()[entrance.entranceKey]?.value?.homePage()
                    }
                    topTab.rightEntrance?.candidates?.forEach { entrance ->
                        getProtocolMap()[entrance.entranceKey]?.value?.homePage()
                    }
                }

                // 顶部入口上的protocol
                TabConfigProvider.config().leftEntrance?.candidates?.forEach { entrance ->
                    getProtocolMap()[entrance.entranceKey]?.value?.homePage()
                }
                TabConfigProvider.config().rightEntrance?.candidates?.forEach { entrance ->
                    getProtocolMap()[entrance.entranceKey]?.value?.homePage()
                }

                // 底部tab的protocol
                TabConfigProvider.config().bottomTab?.forEach { (_, source) ->
                    ListUtils.first(source)?.let { tab ->
                        getProtocolMap()[tab.bottomTabKey]?.value?.bottomProtocol()
                    }
                }
            } else {
                // 轮询固定type硬编码方案
                val set = if (cacheMode < 0) lazyProtocolSet!!.value else protocolSet ?: run {
                    // When cacheMode is zero or more, the set is built on the first pass and kept
                    // in protocolSet; a negative mode reads it from lazyProtocolSet instead.
                    createProtocolSet().also { protocolSet = it }
                }
                // Null entries, such as those from services that return no protocol, are skipped
                // by the safe calls. Each non-null protocol has its bottom and top protocols
                // called and is then indexed by its key. If two protocols share a key, the one
                // visited last replaces the earlier one.
                set.forEach {
                    it?.bottomProtocol()
                    it?.topProtocol()
                    it?.let { tabProtocol -> getProtocolCache()[tabProtocol.key.key] = tabProtocol }
                }
            }

            SceneTrace.end("scene_init_protocol")
            // The flag is set only after the whole pass and SceneTrace.end have finished. If
            // anything before it throws, the flag stays false and the next getter retries the
            // pass.
            initialized = true
        }
    }

    /**
     * Each accessor pulls one protocol from a feature service. The as? casts and nullable plugin
     * lookups turn an absent plugin, or a result of another type, into null, which
     * createProtocolSet keeps as a null entry.
     */
    companion object {
        @JvmStatic
        fun feedProtocol(): TabProtocol? {
            return ServiceManager.get().getService(IExploreFeedService::class.java).feedTabConfig
        }

        @JvmStatic
        fun noticeProtocol(): TabProtocol? {
            return ServiceManager.get().getService(INoticeService::class.java)
                .getNoticeTabProtocol()
        }

        @JvmStatic
        fun nearbyProtocol(): TabProtocol? {
            return ServiceManager.get().getService(INearbyFeedService::class.java).nearbyDataSource
        }

        @JvmStatic
        fun seriesProtocol(): TabProtocol? {
            // Returns null when no series feed service is available or it has no component.
            val service = SeriesFeedServiceProvider.getSeriesFeedService() ?: return null
            return service.getSeriesFeedComponent()?.getTabProtocol()
        }

        /** 商城服务 */
        @JvmStatic
        fun mallProtocol(): TabProtocol? {
            return ServiceManager.get().getService(IECommerceMallService::class.java)
                .getMallTabProtocol() as? TabProtocol
        }

        @JvmStatic
        fun mallProtocolFallback(): TabProtocol? {
            return ServiceManager.get().getService(IECommerceMallService::class.java)
                .getMallFallbackProtocol() as? TabProtocol
        }

        @JvmStatic
        fun stemProtocol(): TabProtocol? {
            return (pluggableSpi(IStemFeedService::class.java) as IStemFeedService?)?.getStemTabProtocol()
        }

        @JvmStatic
        fun takoProtocol(): TabProtocol? {
            return (pluggableSpi(ITakoFeedIconService::class.java) as ITakoFeedIconService?)?.feedIconModel
        }

        /**
         * One accessor serves every topic tab; the SearchTabType passed in selects which topic
         * protocol the service returns.
         */
        @JvmStatic
        fun topicProtocol(type: SearchTabType): TabProtocol? {
            return ServiceManager.get().getService(ITopicFeedService::class.java)
                .getTopicTabProtocol(type) as? TabProtocol
        }
    }

    /**
     * Gathers every hardcoded protocol into the set used by the switch-off path. Each entry is
     * fetched eagerly while the set is built, so an exception from any service here propagates out
     * of ensureInitialized.
     */
    private fun createProtocolSet(): Set<TabProtocol?> {
        // The profile component is created twice, once for the discover protocol and once for the
        // profile protocol.
        return SetUtils.of(
            // 临近
            nearbyProtocol(),
            feedProtocol(),
            // 电商-商城
            mallProtocolFallback(),
            mallProtocol(),
            FeedSettings.INSTANCE.getTabProtocol(),
            HomeFeedTabProtocol(),
            // 发现页，我的页
            ProfileDependentComponentImpl.createIProfileDependentComponentServicebyMonsterPlugin(false).discoverTabProtocol,
            ProfileDependentComponentImpl.createIProfileDependentComponentServicebyMonsterPlugin(false).profileTabProtocol,
            // 消息tab
            noticeProtocol(),
            ExtraTopTabProtocol(),
            ExtraEntranceProtocol(),
            ExtraBottomTabProtocol(),
            // 短剧
            seriesProtocol(),
            run {
                SeriesDiscoverAppDiff.instance.value.getDiscoverProtocol()
                null
            },
            // 直播tab
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().getLiveTabProtocol(),
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().getLiveEventTabProtocol(),
            stemProtocol(),
            // 话题
            topicProtocol(SearchTabType.TOPIC0),
            topicProtocol(SearchTabType.TOPIC1),
            topicProtocol(SearchTabType.TOPIC2),
            topicProtocol(SearchTabType.TOPIC3),
            topicProtocol(SearchTabType.TOPIC_GAMING),
            topicProtocol(SearchTabType.TOPIC_FASHION),
            topicProtocol(SearchTabType.TOPIC_FOOD),
            topicProtocol(SearchTabType.TOPIC_SPORTS),
            // 个性化话题
            topicProtocol(SearchTabType.PERSONALIZED_TOPIC_0),
            topicProtocol(SearchTabType.PERSONALIZED_TOPIC_1),
            homeTabWrapper.getPrimaryTabProtocol(),
            homeTabWrapper.getSecondaryTabProtocol(),
            TabProtocolProvider.INSTANCE.getTabProtocol(),
            AppServices.INSTANCE.getStoryHomepageService()?.getStoryTabProtocol(),
            AppServices.INSTANCE.getStoryHomepageService()?.getStoryEntranceProtocol(),
            DiscoverPageTabProtocol(),
            // Tako
            takoProtocol(),
            LazyNodeTabProtocol()
        )
    }

    // endregion

}
