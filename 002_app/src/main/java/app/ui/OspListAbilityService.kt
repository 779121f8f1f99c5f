/*
 * Builds the grouped item list for a checkout page from its bill info data. collectVoList walks
 * the page module configs, keeps only known module names, pairs each with an optional context
 * builder and a scenario-specific component factory, and collects the items each component
 * creates. applyGroupLayout then inserts or trims span items and marks in-group positions
 * according to the resolved SKU mode, and stamps the render mode on every item. A
 * BizStrategyRegistry is kept per business identity, and a change of identity destroys all cached
 * presenters. Pending tasks live in a queue guarded by this instance's lock; runPendingTasks
 * drains it and createVoList discards it.
 */
package app.ui

import Y.ModuleOrderComparator
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPPageModuleConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRightPanel
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity

class OspListAbilityService(val cellHost: CellHost2) : BaseOspDelegate(), OspListService,
    CheckoutMarker {

    val moduleBuilders: BillModuleRegistry = BillModuleRegistry()
    /**
     * Every access shown here takes the lock on this instance, so producers and runPendingTasks
     * never see a half-cleared list.
     */
    val pendingTasks = ArrayList<Executable>()
    /**
     * Presenter caches; getCache only consults cacheByPair, and clearCaches empties both and
     * destroys their entries.
     */
    val cacheByKey = mutableMapOf<CacheKey2, BillingPresenter>()
    val cacheByPair = mutableMapOf<CachePairKey, BillingPresenter>()
    /**
     * Created lazily on the first collectVoList call and replaced whenever the incoming
     * BizIdentity differs from the one it holds.
     */
    var identityState: BizStrategyRegistry? = null

    /**
     * Used both to resolve services in getService and as the componentScope handed to every module
     * environment.
     */
    var strategy: OspStrategyProvider = DefaultStrategy
    override fun setStrategy(strategy: OspStrategy) {
        this.strategy = strategy
    }

    @MainThread
    override fun onPaymentInfo(
        paymentInfo: PaymentInfo,
        billInfoData: BillInfoData,
        b: Boolean
    ) {

    }

    override fun getService(c: Class<out CheckoutComponent>): CheckoutComponent {
        return strategy.resolve(cls = c)
    }

    override fun onReset() {

    }

    override fun onConfiguration(): ChunkSource {
        // A new scope with argument 0 is returned on every call; nothing is reused between calls.
        return ScopeImpl(0)
    }

    override fun runPendingTasks() {

        // 使用局部变量保护数据，避免在执行期间修改原集合
        val tasks: List<Executable>
        // Snapshot and clear happen in one locked block, so a task queued concurrently is either
        // in this batch or left for the next call, never lost or run twice.
        synchronized(this) {
            tasks = ArrayList(pendingTasks)
            pendingTasks.clear()
        }

        // Tasks run outside the lock, so a task that enqueues more work or calls getCache cannot
        // deadlock; anything it enqueues waits for the next drain.
        tasks.forEach { task ->
            task.execute()
        }
    }

    override fun createVoList(ctx: OspListCreationContext): List<GroupItem> {
        // A full rebuild makes queued tasks from the previous list stale, so they are dropped;
        // both reload predicates are null, which marks the build as full creation.
        synchronized(this) { pendingTasks.clear() }
        return applyGroupLayout(
            collectVoList(ctx, fullReload = null, moduleTypeReload = null),
            ctx,
        )
    }

    override fun getCache(bizName: String, moduleName: String): BillingPresenter? {
        // Lookup uses the (bizName, moduleName) pair only, so presenters stored under a CacheKey2
        // alone are not reachable here.
        synchronized(this) {
            return cacheByPair[CachePairKey(bizName, moduleName)]
        }
    }

    /**
     * 核心组列装逻辑
     */
    fun collectVoList(
        ctx: OspListCreationContext,
        fullReload: ((String) -> Boolean)?,
        moduleTypeReload: ((String) -> Boolean)?,
    ): List<GroupItem> {
        val billInfoData: BillInfoData = ctx.billInfoData
        val bizIdentity: BizIdentity = ctx.bizIdentity
        val checkoutType: String = ctx.checkoutType
        val list: ArrayList<GroupItem> = ArrayList()
        // Identity is compared with equals; on a mismatch the old registry's presenters are
        // destroyed before the new one is stored, so no presenter outlives its identity.
        var stateHolder: BizStrategyRegistry =
            identityState ?: BizStrategyRegistry(bizIdentity).also { identityState = it }
        if (stateHolder.identity != bizIdentity) {
            stateHolder = BizStrategyRegistry(bizIdentity)
            clearCaches()
            identityState = stateHolder
        }
        // Only the two combined-SKU modes reorder modules with ModuleOrderComparator(6); all other
        // modes keep the server order in a copy.
        val sortedModules = when (SkuModeResolver.resolveSkuMode(bizIdentity, checkoutType)) {
            ListKind.US_COMBINED_SKU, ListKind.SEA_COMBINED_SKU -> {
                billInfoData.pageModuleConfigs().sortedWith(ModuleOrderComparator(6))
            }

            else -> {
                billInfoData.pageModuleConfigs().toList()
            }
        }
        sortedModules.forEach { moduleConfig: OSPPageModuleConfig ->
            val rawId: String = moduleConfig.name
            // 只接受已知的模块名
            val moduleId: String? = when (rawId) {
                "age_confirm_module",
                "order_summary",
                "payment_methods",
                "user_virtual_info",
                "sku_selector",
                "product_safety_module",
                "privacy_policy_statement",
                "quantity",
                "refundable_sample_module",
                "right_guidance_module",
                "digital_delivery",
                "free_gift",
                "platform_promotion",
                "cpf",
                "pod_info",
                "insurance_module",
                "extra_fee_statement",
                "shipping_address",
                "waist_banner",
                "addon_order",
                "ineligible_items",
                "bonus_module",
                "add_note_statement",
                "email_authorization",
                "logistics_module",
                "shop_orders_new",
                "user_right",
                "sns_module" -> rawId

                else -> null
            }
            // The context builder is optional; a module without one still gets built, only with a
            // null context.
            val context: UIContext? = moduleBuilders.factories[moduleId]?.invoke(billInfoData, ctx)
            // The SKU mode is resolved again from the registry's identity, which equals
            // ctx.bizIdentity after the check above; an unknown name yields a null moduleId and so
            // no factory, which skips that module entirely.
            val factory: Function1<String, ComponentSource>? =
                if (moduleId.isNullOrEmpty()) null else stateHolder.scenarioFactories[SkuModeResolver.resolveSkuMode(
                    stateHolder.identity,
                    checkoutType
                )]?.get(moduleId)
            // The factory is non-null only when moduleId is non-empty, so the !! cannot throw
            // here.
            val module: ComponentSource? = factory?.invoke(moduleId!!)
            // True only when both predicates are null, as in createVoList; any partial reload
            // passes at least one predicate.
            val fullCreation: Boolean = fullReload == null && moduleTypeReload == null
            val moduleEnv: CheckoutComponents = CheckoutComponents(
                moduleContext = OspVoCreationContext(
                    moduleConfig,
                    ctx.pageContext,
                ),
                componentScope = strategy,
                services = cellHost.getCellHost(),
                selector = RefreshCallback3(this),
                observer = ReloadCallback(this),
                fullReload = fullCreation
            )
            if (module != null) {
                val uIComponents: List<GroupItem>? =
                    module.createItems(moduleEnv, context, fullReload, moduleTypeReload)
                // Modules returning null or an empty list add nothing, and the output keeps the
                // order of sortedModules.
                if (uIComponents != null && ListUtils4.hasItems(uIComponents)) {
                    list.addAll(uIComponents)
                }
            }
        }

        // Debug
        if (DebugEnv.isDebug()) {
            // Only in debug builds, the result is copied and logged item by item; the returned
            // list is unaffected.
            val cachedList = ArrayList(list)
            val isFullReload = fullReload != null && moduleTypeReload != null
            PaymentLogger.log("OspListAbilityService: voList Generated, fullReload=$isFullReload, start print...")
            cachedList.forEach {
                PaymentLogger.log("  {groupId: ${it.groupId}, itemId: ${it.itemId}}, vo: $it")
            }
            PaymentLogger.log("OspListAbilityService: voList Generated, print end")
            PaymentLogger.log("---")
        }

        return list
    }


    fun clearCaches() {
        val cacheItems: Map<CacheKey2, BillingPresenter>
        val pairItems: Map<CachePairKey, BillingPresenter>
        // Maps are copied and cleared under the lock, and onDestroy runs after the lock is
        // released so teardown code never holds it.
        synchronized(this) {
            cacheItems = cacheByKey.toMap()
            pairItems = cacheByPair.toMap()
            cacheByKey.clear()
            cacheByPair.clear()
        }
        cacheItems.values.forEach { module ->
            module.onDestroy()
        }
        pairItems.values.forEach { module ->
            module.onDestroy()
        }
    }


    override fun onDestroy() {
        clearCaches()
    }

    companion object {

        /**
         * 按结算场景插入/移除分组间隔，并标记组内位置（1 首个，2 中间，3 末尾，4 单独成组）
         */
        @JvmStatic
        fun applyGroupLayout(list: List<GroupItem>, ctx: OspListCreationContext): List<GroupItem> {
            // For modes without a branch below, the input list is returned unchanged apart from
            // the render mode.
            var result: List<GroupItem> = list
            val billInfoData: BillInfoData = ctx.billInfoData
            when (SkuModeResolver.resolveSkuMode(ctx.bizIdentity, ctx.checkoutType)) {
                ListKind.US_COMBINED_SKU -> {
                    if (list.isNotEmpty()) {
                        val grouped = ArrayList<GroupItem>()
                        result = grouped
                        var lastGroup: Any? = null
                        list.forEachIndexed { index, item ->
                            val group: Any? =
                                if (item is CombinedSkuItem) item.groupIndex() else item.groupId.ifEmpty { null }
                            val isUserRight = item is UserRightItem
                            if (isUserRight) {
                                val panel: ExposeUserRightPanel? = (item as UserRightItem).userRightPanel
                                // A user-right item removes the span just before it unless its
                                // panel style is 10; a null panel counts as not 10.
                                if (panel?.style != 10 && grouped.lastOrNull() is GroupSpanItem) {
                                    grouped.removeLast()
                                }
                            }
                            // 相邻两组之间插入间隔
                            if (lastGroup != null && group != null && group != lastGroup && !isUserRight) {
                                grouped.add(
                                    GroupSpanItem(
                                        8.0f,
                                        0,
                                        12,
                                        "combined_sku_group_span",
                                        "combined_sku_group_span_$index",
                                        true
                                    )
                                )
                            }
                            grouped.add(item)
                            if (group != null) {
                                lastGroup = group
                            }
                        }
                        // Positions are computed per groupIndex over the whole list, not per
                        // contiguous run; a group of three gets 1, 2, 3 and a lone item gets 4.
                        val skuGroups = grouped.filterIsInstance<CombinedSkuItem>()
                            .filter { it !is GroupSpanItem }
                            .groupBy { it.groupIndex() }
                        for (items in skuGroups.values) {
                            items.forEachIndexed { index, item ->
                                item.groupPosition = when {
                                    items.size == 1 -> 4
                                    index == 0 -> 1
                                    index == items.size - 1 -> 3
                                    else -> 2
                                }
                            }
                        }
                    }
                }

                ListKind.SEA_COMBINED_SKU -> {
                    if (list.isNotEmpty()) {
                        val spaced = ArrayList<GroupItem>()
                        // A first item that is not a combined-SKU item gives -1, so the first
                        // combined-SKU item after it is preceded by a span.
                        var currentGroup: Int = (list.first() as? CombinedSkuItem)?.groupIndex() ?: -1
                        // The first item is always kept; after it, only combined-SKU items are
                        // copied, and any other item is dropped.
                        spaced.add(list.first())
                        for (i in 1 until list.size) {
                            val item = ListProtector.get(list, i) as GroupItem
                            if (item is CombinedSkuItem) {
                                if (item.groupIndex() != currentGroup) {
                                    spaced.add(
                                        GroupSpanItem(
                                            8.0f,
                                            0,
                                            12,
                                            "sea_combined_sku_group_span",
                                            "sea_combined_sku_group_span_$i",
                                            false
                                        )
                                    )
                                    // A span is added at each change of group index, so groups 0,
                                    // 0, 1 become [a, a, span, b].
                                    currentGroup = item.groupIndex()
                                }
                                spaced.add(item)
                            }
                        }
                        // 统计每组的条目数
                        val groupCounts = LinkedHashMap<Int, Int>()
                        for (item in spaced) {
                            if (item is CombinedSkuItem && item !is GroupSpanItem) {
                                groupCounts[item.groupIndex()] = (groupCounts[item.groupIndex()] ?: 0) + 1
                            }
                        }
                        spaced.forEachIndexed { index, item ->
                            if (item is CombinedSkuItem && item !is GroupSpanItem) {
                                val group = item.groupIndex()
                                val count = groupCounts[group]
                                // A missing or single count gives 4; otherwise the first and last
                                // matching indices in spaced give 1 and 3, and items between them
                                // give 2.
                                val position = if (count != null && count != 1) {
                                    val firstIndex = spaced.indexOfFirst {
                                        val other = it as? CombinedSkuItem
                                        other != null && other.groupIndex() == group && it !is GroupSpanItem
                                    }
                                    val lastIndex = spaced.indexOfLast {
                                        val other = it as? CombinedSkuItem
                                        other != null && other.groupIndex() == group && it !is GroupSpanItem
                                    }
                                    if (index == firstIndex) 1 else if (index == lastIndex) 3 else 2
                                } else {
                                    4
                                }
                                item.groupPosition = position
                                // Every counted item in this mode gets layout type 2, which the US
                                // branch never sets.
                                item.groupLayoutType = 2
                            }
                        }
                        result = spaced
                    }
                }

                ListKind.US_FULL_SCREEN -> {
                    val trimmed = ArrayList<GroupItem>()
                    for (item in list) {
                        // 这些模块前不保留间隔
                        val dropSpan = when (item.groupId) {
                            "user_right" -> billInfoData.userRightModuleInfo?.style != 10
                            "addon_order" -> billInfoData.addonOrder?.addonUiConfig?.showSeparator != true
                            "privacy_policy_statement" -> true
                            else -> false
                        }
                        // Only the single span directly before the module is removed, so two
                        // consecutive spans would leave one.
                        if (dropSpan && trimmed.lastOrNull() is GroupSpanItem) {
                            trimmed.removeLast()
                        }
                        trimmed.add(item)
                    }
                    // A trailing span is removed so the list never ends in spacing.
                    if (trimmed.lastOrNull() is GroupSpanItem) {
                        trimmed.removeLast()
                    }
                    result = trimmed
                }

                else -> {}
            }
            // Runs for every mode, so spans inserted above also receive the context's render mode.
            result.forEach { it.renderMode = ctx.renderMode }
            return result
        }
    }
}
