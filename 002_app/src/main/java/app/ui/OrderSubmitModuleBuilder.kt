/*
 * Turns the bill data held by the order-submit view model into the ordered list of cells that the
 * page shows, and clears stale shop orders on request. buildModuleItems walks
 * billInfo.pageModuleConfigs in their given order and dispatches on each config's name. Each
 * branch appends its own cells and often a divider after them. Later branches may remove a
 * trailing divider that an earlier branch left, and one final pass drops any divider left at the
 * end. Several branches also write back into the view model as they build: the selected address,
 * add-on products and quantities, hidden ineligible items, the email authorization and page state.
 * So building the list is not free of side effects, and it depends on the order in which the
 * configs arrive.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import online.lihon.tiktok.R

class OrderSubmitModuleBuilder : BaseAssemCell<OrderSubmitAssemViewModel>(), LogisticsServiceApi {

    /**
     * Config names that match no branch are skipped without output, so the server-sent order alone
     * decides the layout. The flag below and the final divider trim are applied only after every
     * config has been handled.
     */
    override fun buildModuleItems(input: ModuleBuildInput): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // Set only in the user_right branch when shop orders exist, even if userRightModuleInfo is
        // null. After the loop it turns on highlighting for PaymentMethodsItem entries.
        var hasUserRightOrBenefit = false
        // Resolves the color of theme attribute R.attr.nn against the given context; the other
        // arguments are fixed, so every call yields the same divider style.
        fun divider(context: Context): BillDividerSpan {
            val color = ThemeColorUtils.getColor(R.attr.nn, context)
            return BillDividerSpan(0f, color, 52, null, null, true)
        }
        // Looks up the application context through the dependency service
        fun currentApplication(): Context {
            // Both paths call ServiceRegistry.ensureInitialized before the lookup. Only the
            // monitored path records the start time and reports the interface name, the
            // implementation class name (null when not found) and whether the lookup succeeded.
            val service: Any?
            if (ServiceMonitorConfig.isEnabled()) {
                ServiceRegistry.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                val found = service != null
                ServiceLookupMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    found
                )
            } else {
                ServiceRegistry.ensureInitialized()
                service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
            }
            // The cast to a non-null type throws if neither lookup returned a service.
            return (service as IApplicationDependencyService).getApplicationContext()
        }

        for (moduleConfig in input.billInfo.pageModuleConfigs) {
            // The lookup runs again for every module config, even for branches that never draw a
            // divider.
            val applicationContext = currentApplication()
            when (moduleConfig.name) {
                "refundable_sample_module" -> {
                    // An optional cell: added only when the module is present, and no divider
                    // follows it.
                    val cellModel = input.billInfo.refundableSampleModule
                    if (cellModel != null) items.add(RefundableSampleCell(cellModel))
                }
                "age_confirm_module" -> {
                    val ageConfirmModule = input.billInfo.ageConfirmModule
                    if (ageConfirmModule != null) {
                        items.add(AgeConfirmItem(ageConfirmModule))
                        items.add(divider(applicationContext))
                    }
                }
                "order_summary" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        // The payment summary comes back as a triple and is destructured into pay,
                        // discount and order text. The bill extras are passed only when a
                        // BillExtrasModule extension is attached, and null otherwise.
                        val (pay, discount, orderText) = PayHelper.getPaymentSummary(viewModel.adData, input.billInfo.paymentMethods, true, true)
                        items.add(BillModelFactory.createBillModel(
                            input.billInfo,
                            discount,
                            pay,
                            orderText,
                            viewModel.getExtension(BillExtrasModule::class.java)?.billExtras,
                            viewModel.pageKey
                        ))
                        items.add(divider(applicationContext))
                    }
                }
                "shipping_address" -> {
                    // An extra divider goes above the address only when the bill has top banners
                    // but no announcement.
                    if (input.billInfo.announcement == null && CollectionUtils.isNotEmpty(input.billInfo.topBanners)) {
                        items.add(divider(applicationContext))
                    }
                    // When startTime is not enabled, the whole address section is skipped, its
                    // divider included.
                    if (viewModel.startTime.isEnabled()) {
                        val isTestEnabled = AutoOpenAddressEditConfig.isAutoOpenAddressEdit() || AutoOpenAddressEditUkConfig.isAutoOpenAddressEditUk()
                        // The address editor opens on its own at most once. centerPoint is set
                        // right after, so later rebuilds skip this step. It is also skipped on
                        // read-only pages or when the panel is already shown.
                        if (isTestEnabled && !input.isReadOnly && !viewModel.addressPanelShown && !viewModel.centerPoint) {
                            viewModel.setState { copy(addressPanelShown = true) }
                            viewModel.centerPoint = true
                        }

                        val addressModule = OrderItemFactory.createAddressItem(
                            billInfo = input.billInfo,
                            isReadOnly = input.isReadOnly,
                            singleAddressState = DisplayType.DOUBLE_LINE
                        )
                        // With no eligible shop orders but some ineligible items, the address cell
                        // starts expanded. The pudo cell below follows the same rule.
                        if (input.shopOrders.isEmpty() && !input.ineligibleItems.isEmpty()) {
                            addressModule.expand = true
                        }

                        // A second address item, flagged to show the pudo address, is built only
                        // when the bill has a pudoShippingAddress.
                        val pudoAddressModule = input.billInfo.pudoShippingAddress?.let {
                            OrderItemFactory.createAddressItem(
                                billInfo = input.billInfo,
                                isReadOnly = input.isReadOnly,
                                singleAddressState = DisplayType.DOUBLE_LINE,
                                showShowPudoAddress = true
                            ).also { pudo ->
                                if (input.shopOrders.isEmpty() && !input.ineligibleItems.isEmpty()) {
                                    pudo.expand = true
                                }
                            }
                        }

                        // With two addresses, the pudo one becomes the selected address only when
                        // isDefault is exactly true; false or null selects the regular address.
                        // With one address, the regular one is always selected.
                        if (pudoAddressModule != null) {
                            val multiAddressItem = USPudoAddressItem(addressModule, pudoAddressModule)
                            if (pudoAddressModule.isDefault == true) {
                                viewModel.setSelectedAddress(pudoAddressModule)
                            } else {
                                viewModel.setSelectedAddress(addressModule)
                            }
                            items.add(multiAddressItem)
                        } else {
                            val addressCellModel = AddressCellModel(addressDetailsModel = addressModule)
                            viewModel.setSelectedAddress(addressModule)
                            items.add(addressCellModel)
                        }
                        // The delivery instruction cell needs both the config flag and a regular
                        // address that OrderItemFactory reports as shippable.
                        if (DeliveryInstructionConfigHolder.DELIVERY_INSTRUCTION_CONFIG.orderSubmitEnable
                            && OrderItemFactory.isShippable(addressModule)
                        ) {
                            items.add(
                                DeliveryInstructionCell(
                                    deliveryInstructionInfo = input.billInfo.shippingAddress?.shippingAddress?.deliveryInstructionInfo
                                )
                            )
                        }

                        items.add(divider(applicationContext))
                    }
                }
                "email_authorization" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        input.billInfo.emailAuthorizationInfo?.let {
                            // The authorization state is pushed into the view model before the
                            // cell is added, so the model holds the same values the cell displays.
                            viewModel.applyEmailAuthorization(it.isAuthorized, it.authType, it.toAuthorizedSellerIds)
                            items.add(EmailAuthorizeVO(emailAuthorizationInfo = it))
                        }
                    }
                }
                "right_guidance_module" -> input.billInfo.rightGuidanceModule?.let { model -> items.add(RightGuidanceItem(rightGuidanceModule = model)) }
                "shop_orders_new" -> {
                    val orderGroup = input.billInfo.orderGroup
                    val fullfillmentGroupDisplayType = input.billInfo.fullfillmentGroupDisplayType
                    val setting = input.billInfo.settings?.mainOrderSetting
                    // The config's visibleType is passed to each item built in the fallback path
                    // below.
                    val supportPlaceOrderInfo = moduleConfig.visibleType

                    if (input.shopOrders.isEmpty()) {
                        // With no shop orders, an empty aggregation module is posted on the event
                        // bus, and no items or divider are added.
                        EventBusHelper.post(PostedEvent(AggregationOrderModule("", emptyList())))
                    } else {
                        // Either a list of order infos, a single aggregated item, or Unit when the orders were added directly
                        val result: Any? = if (orderGroup != null && fullfillmentGroupDisplayType != null) {
                            when (fullfillmentGroupDisplayType) {
                                1 -> {
                                    val appPayTriple = GiftGroupFactory.createOrderGroup(
                                        billInfo = input.billInfo,
                                        isReadOnly = input.isReadOnly,
                                        shopOrders = input.shopOrders,
                                        orderGroup = orderGroup,
                                        genType = FormGenType.GEN_TYPE_SUB_GIFT2
                                    )
                                    SingleAggregationOrderItem(appPayTriple.orderInfo.firstOrNull())
                                }
                                2 -> {
                                    val appPayTriple = GiftGroupFactory.createOrderGroup(
                                        billInfo = input.billInfo,
                                        isReadOnly = input.isReadOnly,
                                        shopOrders = input.shopOrders,
                                        orderGroup = orderGroup,
                                        genType = FormGenType.GEN_TYPE_SUB_GIFT2
                                    )
                                    EventBusHelper.post(PostedEvent(appPayTriple))
                                    appPayTriple.orderInfo
                                }
                                else -> {
                                    OrderSubmitMonitor.logError("fullfillmentGroupDisplayType is wrong")
                                    null
                                }
                            }
                        } else {
                            OrderSubmitMonitor.logError("order_group is null")

                            // Fallback path: one item per shop order is added straight to the
                            // list, in order.
                            input.shopOrders.forEach { shopOrderNew ->
                                val shopOrderItem = GiftGroupFactory.createItem(
                                    shopOrderNew = shopOrderNew,
                                    isReadOnly = input.isReadOnly,
                                    mainOrderSetting = setting,
                                    supportPlaceOrderInfo = supportPlaceOrderInfo
                                )

                                items.add(shopOrderItem)
                            }
                            Unit
                        }

                        // Each list element is cast to AggregationOrderInfo, and any other element
                        // type throws. Bill groups are tracked before each item is added.
                        if (result is List<*>) {
                            for (orderInfo in result) {
                                orderInfo as AggregationOrderInfo
                                ModuleStateTracker.track(orderInfo.billGroups)
                                items.add(orderInfo)
                            }
                        }
                        if (result is SingleAggregationOrderItem) {
                            ModuleStateTracker.track(result.aggregationOrderVO?.billGroups)
                            items.add(result)
                        }

                        // Added whenever shop orders exist, even when the result was null or Unit.
                        items.add(BillDividerSpan(0f, R.attr.nn, 52, null, null, true))
                    }
                }
                "addon_order" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        input.billInfo.addonOrder?.let { addonOrderInfo ->
                            // If no divider should be shown, remove the trailing BillDividerSpan
                            if (addonOrderInfo.addonUiConfig?.showSeparator != true) {
                                if (items.lastOrNull() is BillDividerSpan) {
                                    items.removeLastOrNull()
                                }
                            }

                            val shippingType = IPdpStarter.getShippingType(viewModel.trackParams)

                            val contentKey = viewModel.buildTrackingKey(viewModel.trackParams)

                            val addonModel = AddonOrderFactory.create(
                                addonOrderInfo,
                                shippingType,
                                contentKey,
                                input.billInfo.newShopOrders,
                                viewModel.trackParams?.get("author_id").toString(),
                                viewModel.diContainer,
                                viewModel.avatarView,
                                viewModel.debugMatcherView,
                                input.billInfo.requestId
                            )

                            items.add(AddonOrderVO(addonOrder = addonModel))
                            // Each SKU in the add-on model is recorded with its productId, or an
                            // empty string, and a list that holds its skuCode when present and is
                            // empty otherwise.
                            viewModel.addonProducts = addonModel.skus.mapTo(ArrayList()) { skuInfo ->
                                AddonProductInfo(
                                    skuInfo.productId.orEmpty(),
                                    ArrayList<String>().apply {
                                        skuInfo.skuCode?.let { add(it) }
                                    }
                                )
                            }
                            // A SKU held in skuState takes priority over selectedSkuId.
                            val currentSelectedSkuId = viewModel.skuState?.skuId ?: viewModel.selectedSkuId
                            // For each group marked as selected, every SKU with that code records
                            // its quantity under its productId. When several SKUs share a
                            // productId, the last one wins.
                            addonModel.selectedGroups?.forEach { (skuCode, selected) ->
                                if (selected) {
                                    addonModel.skus.filter { it.skuCode == skuCode }.forEach { skuInfo ->
                                        skuInfo.productId?.let { productId ->
                                            viewModel.skuQuantities[productId] = skuInfo.quantity
                                        }
                                        val skuId = skuInfo.skuCode

                                        // The limit flag is set only for the currently selected
                                        // SKU, when the selected quantity (default 1) is below
                                        // maxQuantity (default 1) and the SKU's quantity equals
                                        // maxQuantity. Example: selected 2, max 5, quantity 5 sets
                                        // the flag. A null max gives 1, and no quantity of at
                                        // least 1 is below it, so the flag stays unset. This code
                                        // never resets the flag to false.
                                        if (skuId == currentSelectedSkuId) {
                                            val currentQuantity = viewModel.selectedQuantity ?: 1
                                            val maxQuantity = skuInfo.maxQuantity ?: 1

                                            if (currentQuantity < maxQuantity) {
                                                if (skuInfo.quantity == skuInfo.maxQuantity) {
                                                    viewModel.skuLimitReached = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The selection state is cleared after use, so the next rebuild does
                            // not apply it again.
                            viewModel.skuState = null
                            viewModel.selectedSkuId = null
                            viewModel.selectedQuantity = null
                            items.add(divider(applicationContext))
                        }
                    }
                }
                "bonus_module" -> {
                    input.billInfo.bonusModule?.let { items.add(BonusCellItem(bonusModule = it)) }
                }
                "user_right" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        input.billInfo.userRightModuleInfo?.let { m ->
                            if (items.isNotEmpty() && items.last() is BillDividerSpan &&
                                m.style != 10) {
                                items.removeLast()
                            }
                            items.add(
                                UserRightItem(
                                    m,
                                    input.billInfo.userBenefitDrawSchema,
                                    input.billInfo.starlingTexts?.userBenefitViewAll)
                            )
                        }
                        hasUserRightOrBenefit = true
                    }
                }
                "ineligible_items" -> {
                    val newOrders = input.ineligibleItems
                    if (newOrders.isNotEmpty()) {
                        // Counts packed SKUs across all groups. Example: one group whose entries
                        // hold 2 and 1 SKUs, and another holding 3, gives 6. Every marker gets
                        // this same total.
                        val trueGroupCount = newOrders.values.sumOf { packedSkus -> packedSkus.sumOf { it.packedSkus?.size ?: 0 } }
                        var isFirstGroup = true
                        var isGlobalFirst = true

                        // Sorting by key gives a stable group order. Example: "1" sorts before
                        // "AB", which sorts before "CD".
                        newOrders.toSortedMap().forEach { (groupKey, packedSkus) ->
                            val statusText = packedSkus.firstOrNull()?.availableInfo?.tipsText ?: ""

                            // Find the shop order that holds the first main order of this group
                            val newShopOrder = viewModel.billInfo?.newShopOrders?.firstOrNull { shopOrder ->
                                val mainOrderInfos = shopOrder.mainOrderInfos
                                mainOrderInfos != null && mainOrderInfos.contains(packedSkus.firstOrNull())
                            }

                            // Trace for keys "1", "AB", "CD". The first marker shows the title and
                            // line. The second shows the line, with isFirstGroup true. Because
                            // "AB" is longer than one character, isGlobalFirst is then cleared, so
                            // the third marker shows neither.
                            val isUS = groupKey.length > 1

                            items.add(IneligibleMarker(
                                isShowTitle = isFirstGroup,
                                title = statusText,
                                itemCount = trueGroupCount,
                                isUS = isUS,
                                sellerIcon = newShopOrder?.seller?.avatar,
                                sellerName = newShopOrder?.seller?.name,
                                logisticName = viewModel.billInfo?.starlingTexts?.expiredItemsName?.text,
                                isShowLine = isGlobalFirst,
                                isFirstGroup = !isFirstGroup && isGlobalFirst
                            ))
                            if (groupKey.length > 1) {
                                isGlobalFirst = false
                            }
                            isFirstGroup = false
                            // The packed SKUs of every entry in the group are flattened in order
                            // and each is wrapped as a USPackedSku.
                            val usPackedSkus = packedSkus.flatMap { it.packedSkus ?: emptyList() }
                                .mapTo(mutableListOf(), ::USPackedSku)

                            when {
                                // Two or fewer SKUs are all shown, followed by a spacer. With
                                // more, the first two are shown, and the rest are stored per group
                                // key behind a collapsed expand item. Example: five SKUs show two
                                // and hide three. subList returns a view of usPackedSkus.
                                usPackedSkus.size <= 2 -> {
                                    items.addAll(usPackedSkus)
                                    items.add(BillDividerSpan(14f, 0, 60, null, null, false))
                                }
                                else -> {
                                    items.addAll(usPackedSkus.subList(0, 2))
                                    viewModel.hiddenItemsByGroup[groupKey] = usPackedSkus.subList(2, usPackedSkus.size)
                                    items.add(ExpandUSTarget(false, groupKey))
                                }
                            }
                        }
                        // One closing divider follows all the ineligible groups.
                        items.add(
                            BillDividerSpan(
                                8f,
                                R.attr.nn,
                                52,
                                null,
                                null,
                                false
                            )
                        )
                    }
                }
                "extra_fee_statement" -> {
                    // Shown only when PaymentExtraFeeCell reports it visible for the current
                    // adData.
                    if (input.shopOrders.isNotEmpty() && PaymentExtraFeeCell.isVisible(viewModel.adData)) {
                        items.add(ExtraFeeStatementCell(null))
                    }
                }
                "payment_methods" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        // Payment methods pass through GooglePayProcess's filter before mapping. A
                        // null mapping result becomes an empty list, which is then copied into a
                        // CopyOnWriteArrayList.
                        val pmItems = PaymentMethodItemMapper.toPmItems(GooglePayProcess.filterPaymentMethods(input.paymentMethodList))
                            ?: emptyList()
                        items.add(
                            PaymentInfoListVO(
                                footerItem = FooterItem(
                                    viewModel.oneClickEnabled,
                                    viewModel.adData,
                                    CopyOnWriteArrayList(pmItems),
                                    input.billInfo.paymentMethods?.paymentMethods,
                                    input.billInfo.paymentMethods?.storedMethods,
                                    input.billInfo.paymentMethods?.methodsPhotos?.lightPhotos,
                                    input.billInfo.paymentMethods?.methodPhotosWithPmId,
                                    input.billInfo.paymentMethods?.paymentMethodsText,
                                    BillingAddressMapper.map(viewModel.adData?.paymentMethodInfo?.paymentElements),
                                    recommendMethodShowCount = input.billInfo.paymentMethods?.recommendMethodShowCount,
                                    recommendedMethod = input.billInfo.paymentMethods?.recommendedMethod,
                                    isFoldRecommendPaymentMethods = input.billInfo.paymentMethods?.isFoldRecommendPaymentMethods,
                                    backupPaymentInfo = input.billInfo.paymentMethods?.backupPaymentInfo
                                ).also { footerItem ->
                                    if (input.forceRefreshAfterPayment == true &&
                                        SettingsManager.getInstance().getBooleanValue("tts_force_refresh_after_payment_pricing", false)) {
                                        // Set only when the input asks for a refresh after payment
                                        // and the settings flag is on. A fresh object is created
                                        // on each build, so no two builds share a marker.
                                        footerItem.refreshMarker = Any()
                                    }
                                },
                                isUserSelectedPayment = false
                            )
                        )
                        items.add(divider(applicationContext))
                    }
                }
                "privacy_policy_statement" -> {
                    if (input.shopOrders.isNotEmpty()) {
                        input.billInfo.userTrustModule?.let { userTrustModule ->
                            UserTrustPanelFactory.buildUserTrustPanel(
                                userTrustModule,
                                input.billInfo.userRightModuleInfo,
                                input.billInfo.userBenefitDrawSchema,
                                input.billInfo.starlingTexts?.userBenefitViewAll
                            )?.let {
                                // The panel replaces a trailing divider, but only when the factory
                                // returns a panel.
                                if (items.isNotEmpty() && items.last() is BillDividerSpan) {
                                    items.removeLast()
                                }
                                items.add(it)
                            }
                        }
                    }
                }
                "platform_promotion" -> {
                    if (input.shopOrders.isNotEmpty() && input.billInfo.platformPromotion != null) {
                        // The banner is both wrapped as a list item and stored in the view model
                        // state as agConfirmSbInfo.
                        BannerFactory.createBanner(input.billInfo, moduleConfig.visibleType).also { item ->
                            items.add(AggregationOrderItem(item))
                            viewModel.setState { copy(agConfirmSbInfo = item) }
                        }
                    }
                }
            }
        }

        // Remove trailing divider
        if (items.isNotEmpty() && items.last() is BillDividerSpan) {
            // Only one trailing divider is removed. Earlier branches make sure that no two
            // dividers end up in a row at the end.
            items.removeLast()
        }

        if (hasUserRightOrBenefit) {
            for (it in items) {
                // Highlights every PaymentMethodsItem in the finished list.
                if (it is PaymentMethodsItem) it.isHighlighted = true
            }
        }

        return items
    }

    /**
     * Replaces newShopOrders with the view model's emptyShopOrders only when there is no add-on
     * order, the shop order list is non-empty, and exceptionUXType is neither 8 nor 17. In every
     * other case billInfo is left untouched.
     */
    override fun clearStaleShopOrders() {
        val model = viewModel

        val billInfo = model.billInfo
        val safeNewOrders = billInfo?.newShopOrders
        val addonOrder = billInfo?.addonOrder
        val exUXType = model.exceptionUx?.exceptionUXType
        val shouldKeep = exUXType == 8 || exUXType == 17
        if (addonOrder == null && !safeNewOrders.isNullOrEmpty() && !shouldKeep) {
            model.billInfo = billInfo?.copy(newShopOrders = model.emptyShopOrders)
        }
    }

    /**
     * Detaching releases nothing and changes no state.
     */
    override fun onDetach() = Unit
}
