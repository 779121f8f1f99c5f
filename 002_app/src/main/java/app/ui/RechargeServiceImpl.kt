/*
 * Serves the recharge panel's product list and related wallet state from a product cache, choosing
 * the new or legacy cache type once, from a setting, when the service is built. loadProducts is
 * the central path: it first looks in the cache through fetchProduct, and on a miss it blocks on
 * one of two network requests. It then merges recommended diamonds into the response, records the
 * first currency and the coin-solution flag, and writes the result back through putProductCache.
 * getProductCache, fetchProduct and verifyPreloadProducts all build a ProductListener key from the
 * current user, a type mapped through LiveWalletCacheMappingSetting, and a currency taken from
 * OrderStore. That currency is the one loadProducts stores, so reads that go through lastCurrency
 * only match what an earlier load wrote. getOrCreateComponent lazily builds one RechargeComponent
 * with double-checked locking on this instance.
 */
package app.ui

import com.bytedance.WalletRechargeService
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.data.api.IRechargeApi
import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletCacheMappingSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletClearCacheFirstPaymentSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewCacheEnabledSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import alrelin.api.wallet.tiktok.GetABSStatusResponse
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

/**
 * 充值服务实现类
 * 负责商品缓存、数据同步与依赖管理
 */
class RechargeServiceImpl : RechargeService {
    // 协程作用域，用于异步任务调度
    private val scope = CoroutineScopeFactory.create(Dispatchers2.background)
    // 商品缓存接口，根据配置切换实现
    private val productCache: ProductCache<ProductListener, CustomUrlSource> =
        if (LiveWalletNewCacheEnabledSetting.getValue()) NewProductCache() else LegacyProductCache()
    // 充值组件实例，延迟加载
    @Volatile
    private var component: RechargeComponent? = null
    // 通知服务缓存实例
    @Volatile
    private var noticeCache: NoticeServiceCache? = null

    /**
     * 获取充值服务版本号
     * @return 版本号，未知时返回默认值
     */
    override fun getRechargeVersion(): Int {
        // The version comes from whatever product result is already cached for the resolved type,
        // looked up with null source and method. If nothing is cached yet, or the cached value is
        // not a DiamondListResult, the unknown-version constant is returned instead.
        val result = getProductCache(RechargeUtils.resolveType(0), null, null)
        return (result as? DiamondListResult)?.panelVersion() ?: PanelChannelCompanion.RECHARGE_V3_VERSION_UNKNOWN.version
    }

    /**
     * 存储商品缓存
     * @param policy 缓存策略
     * @param type 类型标识
     * @param packages 商品数据
     * @param orderId 订单ID
     * @param methodId 方法ID
     */
    override fun putProductCache(
        policy: CacheUsable?,
        type: Int,
        packages: CustomUrlSource?,
        orderId: String,
        methodId: Int
    ) {
        // 将配置索引转换为实际类型
        val index = LiveWalletCacheMappingSetting.getValue(type) ?: 2
        // 调用缓存接口存储数据
        productCache.put(
            policy,
            ProductListener(
                userId = UserService.getInstance().user().currentUserId,
                type = index,
                orderId = orderId,
                from = RechargeStrategy.STRATEGY_TASK,
                methodId = methodId.toString(),
            ),
            packages,
        )
    }

    /**
     * 获取商品缓存数据
     * @param type 类型标识
     * @param from 来源标识
     * @param methodId 方法ID
     * @return 商品结果
     */
    override fun getProductCache(type: Int, from: RechargeStrategy?, methodId: String?): CustomUrlSource? {
        // 将配置索引转换为实际类型
        val index = LiveWalletCacheMappingSetting.getValue(type) ?: 2
        // 从缓存中查询数据
        return productCache.get(
            CachePolicy.USE,
            ProductListener(
                userId = UserService.getInstance().user().currentUserId,
                type = index,
                orderId = OrderStore.store().lastCurrency(),
                from = from,
                methodId = methodId,
            ),
        )
    }

    /**
     * 是否启用金币方案实验
     * @return 实验开关
     */
    override fun isReady(): Boolean = CoinSolutionAbHolder.enabled

    /**
     * 请求商品数据
     * @param source 数据来源
     * @param roomId 房间ID
     * @param ownerId 拥有者ID
     * @param policy 缓存策略
     * @param debounce 是否防抖
     */
    override fun requestProducts(source: Int, roomId: Long, ownerId: Long, policy: CachePolicy?, debounce: Boolean) {
        // 异步请求商品数据
        Observable2.fromCallable(
            ProductCacheLoader(this, source, roomId, ownerId, policy, debounce),
        )
            .subscribeOn(SchedulerProvider.background())
            .subscribe(ProductCacheTraceOne.INSTANCE, ProductCacheTraceTwo.INSTANCE)
    }

    /**
     * 确认金币推送消息
     * @param messageId 消息ID
     */
    override fun ackCoinsSocket(messageId: String?) {
        // Fire-and-forget acknowledgement: the response passes through ResponseMapper and then the
        // subscription discards it, so nothing here waits for it or sees its outcome.
        ServiceLocator9.instance().getService(IRechargeApi::class.java)
            .ackCoinsSocket(messageId)
            .compose(ResponseMapper())
            .subscribe()
    }

    /**
     * 是否为 V3 2.2 V2 版本且功能已开启
     */
    override fun isRechargeV3Phase22V2(): Boolean {
        // Both conditions must hold. Because the version is read from the product cache, this
        // stays false until a product list has been cached, even when the cashier feature is on.
        return getRechargeVersion() == PanelChannelCompanion.RECHARGE_V3_VERSION_PHASE_2_2_V2.version &&
            CashierFeature.isEnabled()
    }

    /**
     * 上报充值结果
     */
    override fun reportRechargeResult(
        success: Boolean,
        message: String?,
        code: Int,
        detail: String?,
        type: Int,
        source: String?,
        orderId: String?,
        extra: String?,
    ) {
        // On success only orderId is forwarded to the reporter, and every other argument is
        // ignored. The failure call below receives all the remaining fields.
        if (success) {
            RechargeResultReporter.INSTANCE.reportSuccess(orderId)
            return
        }
        RechargeResultReporter.INSTANCE.reportFailure(code, message, type, detail, source, orderId, extra)
    }

    /**
     * 获取或创建充值组件
     * @return 充值组件实例
     */
    fun getOrCreateComponent(): RechargeComponent {
        // 双检锁确保线程安全
        var current = component
        // Fast path: component is volatile, so a fully built instance published by another thread
        // is seen here without taking the lock.
        if (current != null) return current
        // Re-reading inside the lock stops two threads that both missed the fast path from each
        // building a component; the second thread returns the first thread's instance.
        synchronized(this) {
            current = component
            if (current != null) return current!!
            // 创建充值数据适配器和订单仓库适配器
            val adapter = RechargeDataAdapter(
                WalletModule.provideRepository(
                    NoticeFactory(NoticeHolderBuilder()),
                    WalletModule.provideNetworkClient(),
                    WalletModule.provideSettings(),
                    WalletModule.provideWalletService(),
                    WalletModule.provideUserService(),
                    WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                ),
            )
            // Each adapter gets its own repository from a separate provideRepository call with
            // freshly built notice factory and error handlers, so no repository instance is shared
            // between adapters.
            val orderRepository = OrderRepositoryAdapter(
                WalletModule.provideRepository(
                    NoticeFactory(NoticeHolderBuilder()),
                    WalletModule.provideNetworkClient(),
                    WalletModule.provideSettings(),
                    WalletModule.provideWalletService(),
                    WalletModule.provideUserService(),
                    WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                ),
            )
            // noticeSource and cache are passed only to the panel interactor below. listRepository
            // is given its own new ListCache rather than this cache instance.
            val noticeSource = DefaultNoticeSource()
            val cache = ListCache()
            val listRepository = IapListRepository(
                ListCache(),
                WalletModule.provideRepository(
                    NoticeFactory(NoticeHolderBuilder()),
                    WalletModule.provideNetworkClient(),
                    WalletModule.provideSettings(),
                    WalletModule.provideWalletService(),
                    WalletModule.provideUserService(),
                    WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                ),
                WalletModule.provideWalletService(),
            )
            // The panel interactor and a separately built full-panel interactor are combined by
            // provideComponent. The result is assigned to component only after construction
            // finishes and while the lock is still held, so the volatile fast path never exposes a
            // half-built component.
            val interactor = WalletModule.providePanelInteractor(
                adapter,
                orderRepository,
                noticeSource,
                cache,
                listRepository,
                PayRepositoryAdapter(
                    WalletModule.provideRepository(
                        NoticeFactory(NoticeHolderBuilder()),
                        WalletModule.provideNetworkClient(),
                        WalletModule.provideSettings(),
                        WalletModule.provideWalletService(),
                        WalletModule.provideUserService(),
                        WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                    ),
                ),
                LoadLatencyTracker(),
                NoticeAnalytics(),
            )
            // 创建充值组件
            return WalletModule.provideComponent(
                interactor,
                WalletModule.provideFullPanelInteractor(
                    RechargeDataAdapter(
                        WalletModule.provideRepository(
                            NoticeFactory(NoticeHolderBuilder()),
                            WalletModule.provideNetworkClient(),
                            WalletModule.provideSettings(),
                            WalletModule.provideWalletService(),
                            WalletModule.provideUserService(),
                            WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                        ),
                    ),
                    RechargeStatusAdapter(
                        WalletModule.provideRepository(
                            NoticeFactory(NoticeHolderBuilder()),
                            WalletModule.provideNetworkClient(),
                            WalletModule.provideSettings(),
                            WalletModule.provideWalletService(),
                            WalletModule.provideUserService(),
                            WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                        ),
                    ),
                    ProductFetchPolicy(),
                    ListCache(),
                    IapListRepository(
                        ListCache(),
                        WalletModule.provideRepository(
                            NoticeFactory(NoticeHolderBuilder()),
                            WalletModule.provideNetworkClient(),
                            WalletModule.provideSettings(),
                            WalletModule.provideWalletService(),
                            WalletModule.provideUserService(),
                            WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                        ),
                        WalletModule.provideWalletService(),
                    ),
                    PayRepositoryAdapter(
                        WalletModule.provideRepository(
                            NoticeFactory(NoticeHolderBuilder()),
                            WalletModule.provideNetworkClient(),
                            WalletModule.provideSettings(),
                            WalletModule.provideWalletService(),
                            WalletModule.provideUserService(),
                            WalletModule.provideErrorHandlers(WalletErrorMapper(), WalletErrorReporter()),
                        ),
                    ),
                    LoadLatencyTracker(),
                    NoticeAnalytics(),
                ),
            ).also { component = it }
        }
    }

    /**
     * 设置 ABS 状态
     * @param absStatus ABS 状态数据
     */
    override fun setAbsStatus(absStatus: GetABSStatusResponse.ABSData?) {
        // Stores the status in a shared holder that outlives this call; passing null replaces any
        // earlier status with null.
        AbsStatusHolder.current = absStatus
    }

    /**
     * 根据商品列表查询 Google ABS 状态
     * @param diamonds 商品列表
     */
    override fun setDiamonds(diamonds: List<Diamond>?) {
        // The currency of the first diamond wins; with a null or empty list it falls back to the
        // last currency saved by loadProducts.
        val id = if (!diamonds.isNullOrEmpty()) {
            diamonds[0].currency
        } else {
            OrderStore.store().lastCurrency()
        }
        // The status request is sent only when PayMethodProvider does not ask to skip and a
        // non-empty currency was found. Its result is handled asynchronously by the two handler
        // singletons, not returned here.
        if (!PayMethodProvider.shouldSkip() && id.isNotEmpty()) {
            ServiceLocator9.instance().getService(IapApi::class.java)
                .getGoogleABSStatus(0, id)
                .compose(ResponseMapper())
                .subscribe(AbsSuccessHandler.INSTANCE, AbsErrorHandler.INSTANCE)
        }
    }

    /**
     * 设置金币方案实验标志
     * @param flag 实验标志
     */
    override fun setPreloadFlag(flag: Boolean?) {
        // A null flag leaves the previous value in place. loadProducts passes the response's
        // coinSolutionAbEnabled, so a response without that field keeps the last known setting
        // that isReady reports.
        if (flag != null) {
            CoinSolutionAbHolder.enabled = flag
        }
    }

    /**
     * 移除对应的商品缓存
     * @param type 类型标识
     * @param from 来源标识
     * @param methodId 方法ID
     */
    override fun verifyPreloadProducts(type: Int, from: RechargeStrategy?, methodId: String?) {
        // The key uses OrderStore's currency(), the same value loadProducts uses for its cache
        // lookup, whereas getProductCache keys by lastCurrency().
        val orderId = OrderStore.store().currency()
        // A type with no entry in the mapping setting falls back to index 2. For example, two
        // unmapped types both resolve to 2 and so address the same cache slot.
        val index = LiveWalletCacheMappingSetting.getValue(type) ?: 2
        productCache.remove(
            ProductListener(
                userId = UserService.getInstance().user().currentUserId,
                type = index,
                orderId = orderId,
                from = from,
                methodId = methodId,
            ),
        )
    }

    /**
     * 创建商品观察者
     * @param source 数据来源
     * @param roomId 房间ID
     * @param ownerId 拥有者ID
     * @param payInfo 充值信息
     * @param policy 缓存策略
     * @param methodId 方法ID
     * @param from 面板状态控制器
     * @param readCache 是否上报加载耗时
     * @return 商品数据观察者
     */
    override fun createProductSupplier(
        source: Int,
        roomId: Long,
        ownerId: Long,
        payInfo: RecommendStrategyParam?,
        policy: CacheUsable?,
        methodId: Int,
        from: PanelStateController?,
        readCache: Boolean,
    ): ImageRequest? =
        Observable2.fromCallable(
            RequestObservable(this, source, roomId, ownerId, policy, payInfo, readCache, methodId, from),
        )

    /**
     * 设置预加载状态
     * @param isLoading 是否加载中
     */
    override fun setPreloading(isLoading: Boolean) {
        // Preloading is skipped entirely unless the wallet service reports that preload reuse is
        // supported for these arguments.
        if (!ServiceLocator7.getService(IWalletService::class.java).isSupportPreloadReuseCashier(0, true)) return

        // The work runs as a PreloadCoroutine on this service's background scope, with this
        // instance passed as its page cache. Control returns to the caller immediately.
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            PreloadCoroutine(
                reportSource = 0,
                needCheckBuildConfig = true,
                isLoading = isLoading,
                pageCache = this,
                continuation = null,
            ),
            3,
        )
    }

    /**
     * 保存上次选中的充值面板标签
     * @param selector 标签
     */
    override fun setMethodSelector(selector: String?) {
        // Only delegates persistence of the selected tab to RechargeTabStorage; the shown code
        // adds nothing to the value.
        RechargeTabStorage.saveLastTab(selector)
    }

    /**
     * 清理商品缓存
     */
    override fun clearCache() {
        // Clearing requires every gate to pass in order: the clear-cache setting, then a cached
        // panel version that is one of the three phase constants, then the task check below.
        if (!LiveWalletClearCacheFirstPaymentSetting.getValue()) return
        val version = getRechargeVersion()
        if (version != PanelChannelCompanion.RECHARGE_V3_VERSION_PHASE_2_1.version &&
            version != PanelChannelCompanion.RECHARGE_V3_VERSION_PHASE_2_2_V1.version &&
            version != PanelChannelCompanion.RECHARGE_V3_VERSION_PHASE_2_2_V2.version
        ) return
        val service: IRevenueStrategyService = RevenueStrategyHolder.service
        // When the strategy service's task config is disabled, RevenueTaskFlags decides instead,
        // so clearing continues if either of the two is enabled.
        if (!service.getTaskConfig().isTaskEnabled()) {
            service.getTaskConfig()
            if (!RevenueTaskFlags.isEnabled()) return
        }
        // Only the new cache type exposes a map to clear; with LegacyProductCache this method
        // changes nothing.
        if (productCache is NewProductCache) {
            productCache.cacheMap.clear()
        }
    }

    /**
     * 获取商品数据
     * @param type 类型标识
     * @param policy 缓存策略
     * @param orderId 订单ID
     * @param from 来源标识
     * @param methodId 方法ID
     * @return 商品结果
     */
    override fun fetchProduct(type: Int, policy: CacheUsable?, orderId: String?, from: RechargeStrategy?, methodId: String?): CustomUrlSource? {
        // Unlike getProductCache, the caller supplies the cache policy and the orderId part of the
        // key, which lets loadProducts look up with the currency it has just read.
        val index = LiveWalletCacheMappingSetting.getValue(type) ?: 2
        return productCache.get(
            policy,
            ProductListener(
                userId = UserService.getInstance().user().currentUserId,
                type = index,
                orderId = orderId,
                from = from,
                methodId = methodId,
            ),
        )
    }

    /**
     * 获取上次充值面板选中的渠道标签
     * @return 标签字符串，可空
     */
    override fun getTag(): String? =
        ServiceLocator7.getService(IHostAppContext::class.java)?.context()?.let { context ->
            ServiceLocator7.getService(IHybridStorageService::class.java)
                ?.getItem(context, "live_recharge_v3_last_tab_panel_channel", null) as String?
        }

    /**
     * 加载商品数据
     * @param source 数据来源
     * @param roomId 房间ID
     * @param ownerId 拥有者ID
     * @param policy 缓存策略
     * @param debounce 是否防抖
     * @param payInfo 推荐策略参数
     * @param readCache 是否上报加载耗时
     * @param methodId 方法ID
     * @param from 面板状态控制器
     * @return 商品结果
     */
    fun loadProducts(source: Int, roomId: Long, ownerId: Long, policy: CacheUsable?, debounce: Boolean, payInfo: RecommendStrategyParam?, readCache: Boolean, methodId: Int, from: PanelStateController?): CustomUrlSource {
        // Runs synchronously and blocks on network calls, so it is meant for the background
        // callables created by requestProducts and createProductSupplier. The query start time is
        // recorded only for the USE policy.
        if (policy == CachePolicy.USE) {
            LiveSettings5.queryStartTime.setValue(System.currentTimeMillis())
        }
        // Start event, logged only when the sampling setting selects this event name.
        if (SlardarSampleSetting.isReport("ttlive_wallet_recharge_query_package_start_all", 0.0)) {
            EventTracker.log("ttlive_wallet_recharge_query_package_start", null)
        }
        // A load reporter exists only when readCache is true. The LIVE_ROOM preset is labelled
        // "live_room" and any other source by its number, so source 7 becomes "7".
        val reporter = if (readCache) {
            ParamsEnricher.start(if (source == Presets.LIVE_ROOM) "live_room" else source.toString())
        } else null
        // The panel controller callbacks fire in a fixed order through the load: detach, cache
        // checked, then either nothing on a hit, or fetch start, start, reset and show on a
        // network load.
        from?.onDetach()
        val orderId = OrderStore.store().currency()
        from?.onCacheChecked()
        reporter?.endTime = Clock2.now()
        // An empty currency marks the report as disabled.
        reporter?.enabled = if (orderId == "") false else true
        val productCache: CustomUrlSource?
        val cacheIndex: Int
        // The new cache keys by the raw source plus strategy and method id. The legacy cache folds
        // the method into the index instead: methodId 3 with source 5 gives 305, while methodId 0
        // leaves 5. The same cacheIndex is used later when the result is stored.
        if (LiveWalletNewCacheEnabledSetting.getValue()) {
            productCache = fetchProduct(source, policy, orderId, RechargeStrategy.STRATEGY_TASK, methodId.toString())
            cacheIndex = source
        } else {
            cacheIndex = if (methodId != 0) methodId * 100 + source else source
            productCache = fetchProduct(cacheIndex, policy, orderId, from = null, methodId = null)
        }
        // Cache hit: the result is flagged as coming from cache, the reporter records hit, load
        // and elapsed times, and the method returns with no network request.
        if (productCache != null) {
            EventTracker.log("ttlive_wallet_recharge_query_package_get_cache", null)
            productCache.fromCache = true
            reporter?.let {
                it.hit = true
                it.loadedAt = Clock2.now()
                it.hasData = true
                it.elapsed = Clock2.now()
                ParamsEnricher.report(it)
            }
            return productCache
        } else {
            from?.onFetchStart()
            // The wallet service chooses between the V3 list endpoint and the older package
            // endpoint. Both branches end by caching the built result and returning it.
            if (ServiceLocator7.getService(IWalletService::class.java).canRedirectRechargeV3()) {
                val isShowDiamond = CashierFeature.diamondDisplayMode()
                val walletService = ServiceLocator7.getService(IWalletService::class.java)
                // Blocks until the first emission and casts it to ListV3Result. An unavailable
                // host context sends an empty package name.
                val result = walletService.fetchDiamondV3(
                    orderId,
                    source,
                    roomId,
                    ownerId,
                    debounce,
                    payInfo?.strategyId(),
                    methodId,
                    (ServiceLocator7.getService(IapService::class.java) as IapBillingService).getBillingCountryCode(),
                    ServiceLocator7.getService(IHostAppContext::class.java)?.context()?.packageName ?: "",
                    isShowDiamond,
                    DiamondErrorMapper()
                ).blockingFirst() as ListV3Result
                from?.onStart()

                // The panel URL from the response is persisted only when V3 redirect is allowed,
                // as checked inside saveRechargeV3Cache.
                saveRechargeV3Cache(
                    result.extra?.iapCustomData?.rechargeV3PanelUrl
                )

                reporter?.loadedAt = Clock2.now()
                // In this branch a hit means the main list came back non-empty.
                reporter?.hit = result.data?.list?.isNotEmpty() == true

                // 提取所有列表中的商品ID
                val backupIapIdList = HashSet<String>().apply {
                    // 添加主列表的商品ID
                    addAll(result.data?.list?.map { it.iapId } ?: emptyList())
                    // 添加完整列表的商品ID
                    addAll(result.extra?.fullList?.map { it.iapId } ?: emptyList())
                }.let { CollectionUtils.toList(it) }
                from?.reset()

                // If loading recommendations throws, the error is logged, the recommendation list
                // stays empty and the response's main list is emptied. ResultBuilder then receives
                // no diamonds, and the failure does not propagate.
                var recommendList: List<Diamond> = emptyList()
                try {
                    recommendList = DiamondListMerger(backupIapIdList).load()
                    from?.onShow()
                    reporter?.elapsed = Clock2.now()
                    reporter?.hasData = recommendList.isNotEmpty()
                } catch (e: Exception) {
                    RxLog.error("RechargeService", e.message)
                    result.data?.list = arrayListOf()
                }

                val customUrlSource = ResultBuilder(
                    result.data?.list ?: emptyList(),
                    result.data?.listV3,
                    result.extra,
                    recommendList
                ).build()

                // The built source is cast to DiamondListResult to read its diamonds and extra;
                // getRechargeVersion relies on the same type when it reads the cache.
                val listResult = customUrlSource as DiamondListResult
                val firstDiamond = CollectionUtils.firstOrNull(listResult.diamonds)
                val currency = firstDiamond?.currency ?: ""
                // The first diamond's currency, or an empty string when there are none, becomes
                // the last currency that getProductCache, getRechargeVersion and setDiamonds read
                // later.
                OrderStore.store().setLastCurrency(currency)
                OrderStore.rechargeService().setPreloadFlag(
                    listResult.extra?.coinSolutionAbEnabled
                )

                // The entry is stored with the response's currency as its orderId, which can
                // differ from the currency used for the lookup above.
                putProductCache(policy, cacheIndex, customUrlSource, currency, methodId)
                reporter?.let { ParamsEnricher.report(it) }
                return customUrlSource
            } else {
                // The stored result extra is cleared before the request and replaced with the new
                // response's extra once it arrives.
                ServiceLocator7.getService(IWalletService::class.java).setIapResultExtra(null)
                val body = PackageRequest(orderId, source, roomId, ownerId, debounce, payInfo, methodId)
                // The highlight reason sent to the server is 8 when CoinFeatureGate is enabled and
                // 0 otherwise.
                val highlightReason = if (CoinFeatureGate.isEnabled()) 8L else 0L
                val country = (ServiceLocator7.getService(IapService::class.java) as IapBillingService).getBillingCountryCode()
                val packageName = ServiceLocator7.getService(IHostAppContext::class.java)?.context()?.packageName ?: ""
                val result = ServiceLocator9.instance().getService(IRechargeApi::class.java)
                    .fetchDiamondPackage(
                        orderId,
                        roomId,
                        ownerId,
                        highlightReason,
                        source,
                        debounce,
                        payInfo?.strategyId(),
                        methodId,
                        country,
                        packageName
                    ).doOnNext(RechargeSuccessHandler(body))
                    .doOnError(RechargeErrorHandler(body))
                    .blockingFirst() as IapListResult
                from?.onStart()

                saveRechargeV3Cache(
                    result.extra?.iapCustomData?.rechargeV3PanelUrl
                )

                ServiceLocator7.getService(IWalletService::class.java).setIapResultExtra(result.extra)
                reporter?.loadedAt = Clock2.now()
                // This branch always counts as a hit, whatever the response holds.
                reporter?.hit = true
                // 提取所有列表中的商品ID
                val backupIapIdList = HashSet<String>().apply {
                    // 添加主列表的商品ID
                    addAll(result.data?.map { it.iapId } ?: emptyList())
                    // 添加完整列表的商品ID
                    addAll(result.extra?.fullList?.map { it.iapId } ?: emptyList())
                }.let { CollectionUtils.toList(it) }
                from?.reset()
                // Unlike the V3 branch, an exception from DiamondListMerger is not caught here and
                // leaves loadProducts before anything is cached.
                val recommendList = DiamondListMerger(backupIapIdList).load()
                val coinSolutionList = HashSet<String>()
                // Backup ids from every returned diamond are pooled into a set, so duplicates
                // collapse. CoinSolutionHolder records only whether any backup id exists.
                result.data?.forEach { diamond ->
                    diamond.backupIapIdList?.let {
                        coinSolutionList.addAll(it)
                    }
                }
                val coinSolutionListLIst = CollectionUtils.toList(coinSolutionList)
                CoinSolutionHolder.hasBackupIds = coinSolutionListLIst.isNotEmpty()
                from?.onShow()
                reporter?.elapsed = Clock2.now()
                reporter?.hasData = recommendList.isNotEmpty()

                // The splitter wraps the response data, the recommendations and the extra, whose
                // lists are then edited in place below.
                val builder = DiamondSplitter(result.data, recommendList, result.extra)
                val list = ArrayList<Diamond>()
                val dynamicDiamondList = ArrayList<Diamond>()
                if (recommendList != null) {
                    // 用推荐结果替换对应商品
                    val recommendListSet = recommendList.associateBy { it.iapId }
                    // Diamonds whose iapId matches a recommended diamond are replaced by the
                    // recommended version, both in the main list and in the full list.
                    DiamondSplitter.replaceMatching(builder.diamonds, recommendListSet)
                    // A missing full list is replaced with an empty one so the replacement step
                    // and the later filter have a list to work on.
                    if (builder.extra?.fullList == null) {
                        builder.extra?.fullList = ArrayList()
                    }
                    DiamondSplitter.replaceMatching(builder.extra?.fullList ?: emptyList(), recommendListSet)

                    // A diamond with a blank currency goes to the dynamic list and all others go
                    // to the regular list. For example, currencies "USD", "" and "EUR" give two
                    // regular diamonds and one dynamic diamond.
                    builder.diamonds.forEach {
                        if (StringUtils5.isBlank(it.currency)) {
                            dynamicDiamondList.add(it)
                        } else {
                            list.add(it)
                        }
                    }
                }

                // The full list keeps only entries with a non-blank currency, so dynamic diamonds
                // are dropped from it.
                builder.extra?.let { response ->
                    response.fullList = ArrayList(response.fullList?.filter {
                        !StringUtils5.isBlank(it.currency)
                    } ?: emptyList())
                }

                val customUrlSource = CustomUrlSource(
                    list,
                    dynamicDiamondList,
                    builder.extra
                )
                // The last currency comes from the first regular diamond only. If every diamond is
                // dynamic it becomes an empty string.
                val firstDiamond = CollectionUtils.firstOrNull(list)
                val currency = firstDiamond?.currency ?: ""
                OrderStore.store().setLastCurrency(currency)
                OrderStore.rechargeService().setPreloadFlag(
                    builder.extra?.coinSolutionAbEnabled
                )
                putProductCache(policy, cacheIndex, customUrlSource, currency, methodId)
                reporter?.let { ParamsEnricher.report(it) }
                return customUrlSource
            }
        }
    }

    companion object {
        @JvmStatic
        fun saveRechargeV3Cache(panelUrl: String?) {
            // Does nothing unless the wallet service allows V3 redirect; otherwise the URL, which
            // may be null, is stored under the current user's id.
            if (ServiceLocator7.getService(IWalletService::class.java).canRedirectRechargeV3()) {
                ServiceLocator7.getService(IWalletService::class.java).setRechargeV3Cache(UserService.getInstance().user().currentUserId, panelUrl)
            }
        }
    }

    override fun getStoreDescription(): String? {
        // 结果不返回，始终为 null
        pluggableSpi(WalletRechargeService::class.java)?.storeDescription
        return null
    }
}
