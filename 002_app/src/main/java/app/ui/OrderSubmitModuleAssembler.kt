/*
 * Builds the ordered list of cells for an order-submit screen from a module build input and the
 * shared view model. buildCells walks the page configs in their given order, and each recognized
 * page name appends zero or more cells, so the page order decides the screen order; unrecognized
 * names add nothing. Several branches write back into the view model: the promotion cell in state,
 * the address prompt flags, the bound address cell, and the hidden SKUs of collapsed shop groups.
 * normalizeShopOrders is a separate step that rewrites the bill's shop orders from the view
 * model's own list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MethodPhotoWithId
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import online.lihon.tiktok.R

class OrderSubmitModuleAssembler : BaseAssemCell<OrderSubmitAssemViewModel>(), OrderSubmitCellBuilder {
    /**
     * Holds the sections created by the per-order path of "shop_orders_new" during the latest
     * buildCells call. It is cleared at the start of every build, so it reflects only the last
     * run, and it stays empty when the grouped path is taken instead.
     */
    val aggregateSections = ArrayList<BillGroup>()

    /**
     * Returns with no change when billInfo is null. It swaps newShopOrders for
     * viewModel.shopOrderList only when the bill has no addon order and already has a non-empty
     * newShopOrders list; copy keeps every other bill field.
     */
    override fun normalizeShopOrders() {
        val currentBill = viewModel.billInfo ?: return
        val backupOrders = currentBill.newShopOrders
        if (currentBill.addonOrder == null && !backupOrders.isNullOrEmpty()) {
            viewModel.billInfo =
                viewModel.billInfo?.copy(newShopOrders = viewModel.shopOrderList)
        }
    }

    /**
     * Rebuilds the whole cell list on each call and returns it. Cells are appended strictly in the
     * order of info.pages, and a page name that appears twice is handled twice.
     */
    override fun buildCells(input: ModuleBuildInput): List<ListItem<*>> {
        val cells = ArrayList<ListItem<*>>()
        aggregateSections.clear()

        val currentBill = viewModel.billInfo
        // True only when bonusCellStyle equals 1; a null bill, settings or style gives false. This
        // flag gates the bonus module and is also passed to the promotion banner.
        val showPosScanner =
            currentBill?.settings?.bonusCellStyle?.let { it == 1 } ?: false

        val info = input.info

        info.pages.forEach { pageConfig ->
            when (pageConfig.name) {
                "platform_promotion" -> {
                    // The banner needs at least one sorted shop order and a non-null promotion.
                    // The created cell is also stored in view state, so it can be reached outside
                    // this list.
                    if (input.sortedShopOrders.isNotEmpty() && info.platformPromotion != null) {
                        val couponCell = BannerFactory.create(
                            info,
                            pageConfig.visibleType,
                            showBonusCashBack = showPosScanner
                        )
                        cells.add(couponCell)
                        viewModel.setState { copy(platformPromotionCell = couponCell) }
                    }
                }

                "user_right" -> {
                    val rightInfo = info.userRightModuleInfo
                    if (rightInfo != null) {
                        // A style of 11 selects the banner variant; every other style value uses
                        // the plain cell.
                        val cell = if (rightInfo.style == 11) {
                            UserRightBannerCell(rightInfo)
                        } else {
                            UserRightCell(rightInfo)
                        }
                        cells.add(cell)
                    }
                }

                "bonus_module" -> {
                    if (showPosScanner) {
                        // The setting text is taken only when descType is 1 and is null otherwise.
                        // The rich text falls back to input.fallbackRichText when the banner has
                        // none.
                        val settingText = currentBill?.bottomCashbackBanner?.let {
                            if (it.descType == 1) it.desc else null
                        }
                        val richText = currentBill?.bottomCashbackBanner?.descRichText
                            ?: input.fallbackRichText
                        val hasBonusData = info.platformPromotion?.bonusInfo != null
                        // The cell is built when either bonus data or some rich text exists. With
                        // rich text alone, the BonusModule carries a null bonus.
                        if (hasBonusData || richText != null) {
                            val promotion = info.platformPromotion
                            val bonus = promotion?.bonusInfo
                            val bonusModule = BonusModule(null, bonus, null)
                            val cell = BonusModuleCell(
                                info = bonusModule,
                                settingText = settingText,
                                richText = richText
                            )
                            cell.pageConfig = pageConfig
                            cells.add(cell)
                        }
                    }
                }

                "privacy_policy_statement" -> {
                    // The privacy cell is added whenever sorted orders exist, even if the
                    // statement itself is null.
                    if (input.sortedShopOrders.isNotEmpty()) {
                        val policy = info.privacyPolicyStatement
                        cells.add(PrivacyPolicyCell(policy))
                    }
                }

                "refundable_sample_module" -> {
                    val sample = info.refundableSampleModule
                    if (sample != null) {
                        cells.add(RefundableSampleCell(sample))
                    }
                }

                "shipping_address" -> {
                    // The address block, including the optional delivery instruction cell, is
                    // skipped entirely when hasNewShopOrders reports true for the bill's new shop
                    // orders.
                    if (!BillInfoBuilder.hasNewShopOrders(info.newShopOrders)) {
                        if (ECLatamOspFlowOpt.isEnabled() && ECLatamOspFlowOpt.isAddressPromptEnabled() && !input.isMultiOrder) {
                            val loaded = viewModel.addressLoaded == true
                            val alreadyToasted = viewModel.addressPromptShown == true
                            // The toast is requested at most once per view model:
                            // addressPromptShown is set right after the first request, so later
                            // rebuilds skip it even while the address is still not loaded. This
                            // applies only to single-order flows with both flags enabled.
                            if (!loaded && !alreadyToasted) {
                                viewModel.setState { copy(prefillFailureToastPending = true) }
                                viewModel.addressPromptShown = true
                            }
                        }
                        val addressCell = OrderItemFactory.createAddress(
                            info = info,
                            isMultiOrder = input.isMultiOrder,
                            cellType = pageConfig.visibleType
                        )
                        // The address is marked default-selected when the sorted list is empty but
                        // the shop order map still has entries, which means the page is being fed
                        // by the map.
                        if (input.sortedShopOrders.isEmpty() && input.shopOrdersMap.isNotEmpty()) {
                            addressCell.isDefaultSelected = true
                        }
                        // The view model is given the address cell before it is added to the list.
                        viewModel.bindAddress(addressCell)
                        cells.add(addressCell)
                        // The delivery instruction cell follows the address only when the config
                        // enables it and the factory supports this address cell; its info may be
                        // null.
                        if (DeliveryInstructionConfigHolder.DELIVERY_INSTRUCTION_CONFIG.orderSubmitEnable
                            && OrderItemFactory.isSupported(addressCell)
                        ) {
                            cells.add(
                                DeliveryInstructionCell(
                                    info.shippingAddress?.shippingAddress?.deliveryInstructionInfo
                                )
                            )
                        }
                    }
                }

                "shop_orders_new" -> {
                    val map = input.shopOrdersMap
                    if (map.isNotEmpty()) {
                        // Counts packed SKUs across every shop, and the same total is passed to
                        // each header rather than a per-shop count. For example, shop A with 2
                        // SKUs and shop B with 3 gives 5 on both headers; null SKU lists count as
                        // 0.
                        val totalPieces = map.values.sumOf { list ->
                            list.sumOf { it.packedSkus?.size ?: 0 }
                        }
                        var first = true
                        // The TreeMap copy visits shops in ascending key order, so the header
                        // order does not depend on the input map's ordering. first is true only
                        // for the first header emitted.
                        TreeMap(map).forEach { (shopId, section) ->
                            val header = section.firstOrNull()
                            // The tip falls back to an empty string when the section is empty or
                            // its first entry has no tips.
                            val tip = header?.availableInfo?.tipsText ?: ""
                            // The shop order whose main orders contain this section's first entry
                            val matchedOrder = viewModel.billInfo?.newShopOrders?.firstOrNull { order ->
                                order.mainOrderInfos?.contains(section.firstOrNull()) == true
                            }
                            // When no shop order matches, both the avatar and the seller name are
                            // null.
                            val avatar = matchedOrder?.seller?.avatar
                            val sellerName = matchedOrder?.seller?.name
                            cells.add(
                                ShopOrderHeaderCell(
                                    first = first,
                                    shopInfo = tip,
                                    piecesCount = totalPieces,
                                    isMultipleShops = shopId.length > 1,
                                    sellerAvatar = avatar,
                                    sellerName = sellerName
                                )
                            )

                            val skus = ArrayList<ListItem<*>>()
                            section.forEach { info ->
                                skus.addAll(info.packedSkus.orEmpty())
                            }

                            // Only the first two SKUs are shown; the rest are kept for expansion
                            if (skus.size > 2) {
                                cells.addAll(skus.subList(0, 2))
                                viewModel.expandedGroups.put(
                                    shopId,
                                    skus.subList(2, skus.size)
                                )
                                cells.add(ExpandState(expand = false, groupId = shopId))
                            } else {
                                cells.addAll(skus)
                                cells.add(BillDividerSpan(14f, 0, 60, null, null, false))
                            }
                            first = false
                        }
                        // One closing divider is added after all shops, and only when the map is
                        // not empty.
                        cells.add(
                            BillDividerSpan(8f, R.attr.nn, 52, null, null, false)
                        )
                    }

                    val orders = input.sortedShopOrders
                    val multi = input.isMultiOrder
                    val cfg = info.settings?.mainOrderSetting
                    val visibleType = pageConfig.visibleType
                    val displayType = info.fullfillmentGroupDisplayType
                    // The grouped path runs only when orderGroup is present and the display type
                    // is 2. Otherwise each sorted order becomes its own section. Both paths run
                    // after the map-based headers above, so the same page can emit both.
                    if (info.orderGroup != null && displayType == 2) {
                        val list = ArrayList<ShopOrderCell>()
                        val groups = GiftGroupFactory.createGroups(
                            input.info,
                            multi,
                            orders,
                            info.orderGroup,
                            FormGenType.GEN_TYPE_DEFAULT
                        )
                        groups.sections?.forEach { section ->
                            section.shopGroups.track()
                            list.add(GiftGroupFactory.toShopOrderCell(section))
                        }
                        if (list.isNotEmpty()) {
                            // Walk backwards: a cell gets a divider unless it is last or follows an expanded preview
                            val lastIndex = list.size - 1
                            // The flag is set after each cell is handled, so at index i it
                            // describes the cell at i+1. For example, with three cells where the
                            // middle one is expanded: i=2 is last and gets no divider; i=1 gets a
                            // divider because cell 2 is not expanded; i=0 gets no divider because
                            // cell 1 is expanded.
                            var previewExpanded = false
                            for (i in lastIndex downTo 0) {
                                if (i == lastIndex || previewExpanded) {
                                    list[i].isFirstInRow = true
                                    list[i].hasDivider = false
                                } else {
                                    list[i].isFirstInRow = false
                                    list[i].hasDivider = true
                                }
                                previewExpanded = CellStateUtils.isExpanded(list[i].previewState)
                            }
                            cells.addAll(list)
                        }
                    } else {
                        // Each sorted order yields one section, added to both aggregateSections
                        // and cells in the same order, so the two lists stay index-aligned.
                        for (i in orders.indices) {
                            val section =
                                GiftGroupFactory.createSection(
                                    order = orders[i],
                                    isMultiOrder = multi,
                                    config = cfg,
                                    cellType = visibleType
                                )
                            aggregateSections.add(section)
                            aggregateSections.track()
                            cells.add(section)
                        }
                    }
                }

                "extra_fee_statement" -> {
                    if (input.sortedShopOrders.isNotEmpty()) {
                        // The extra fee statement is always built with null content, and only when
                        // sorted orders exist.
                        cells.add(ExtraFeeStatementCell(null))
                    }
                }

                "order_summary" -> {
                    if (input.sortedShopOrders.isNotEmpty()) {
                        // The triple is read as voucher flag, effective tax and tax flag, in that
                        // order; the two trailing true arguments are passed as fixed values.
                        val triple = BillCalculator.summarizePayment(
                            viewModel.paymentInfo,
                            input.info.paymentMethods,
                            true,
                            true
                        )
                        val hasVoucher = triple.first
                        val tax = triple.second
                        val hasTax = triple.third
                        val summaryText = viewModel.summaryText
                        cells.add(
                            BillBuilder.createOrderSummary(
                                info = input.info,
                                effectiveTax = tax,
                                hasVoucher = hasVoucher,
                                cellType = pageConfig.visibleType,
                                hasTax = hasTax,
                                summaryText = summaryText
                            )
                        )
                    }
                }

                "payment_methods" -> {
                    val payInfo = viewModel.paymentInfo
                    // With one-click enabled, primary and stored methods come from the recommended
                    // method's extra; otherwise they come from the top-level payment methods. If
                    // one-click is on but there is no recommended method, both are null.
                    val isOneClick = payInfo != null && payInfo.isOneClickEnabled()
                    val recommended = if (isOneClick) input.info.paymentMethods?.recommendedMethod() else null
                    val primaryMethods = if (isOneClick) {
                        recommended?.extra?.primaryMethods
                    } else {
                        input.info.paymentMethods?.paymentMethods
                    }
                    val storedMethods = if (isOneClick) {
                        recommended?.extra?.storedMethods
                    } else {
                        input.info.paymentMethods?.storedMethods
                    }
                    if (input.sortedShopOrders.isNotEmpty()) {
                        // Methods are filtered twice, first by availability and then by exclusion.
                        // A null result from wrap becomes an empty list.
                        val available = GooglePayProcess.filterAvailable(input.paymentMethodList)
                        val filtered = ArrayList<PaymentMethod>()
                        for (method in available) {
                            if (!PaymentMethodFilter.isExcluded(method)) {
                                filtered.add(method)
                            }
                        }
                        val methods = CollectionUtils5.wrap(filtered) ?: emptyList()
                        val oneClick = viewModel.oneClickFlag
                        val currentPayment = viewModel.paymentInfo
                        // The CopyOnWriteArrayList constructor copies the elements, so the footer
                        // holds its own list, separate from methods.
                        val copied = CopyOnWriteArrayList(methods)
                        val paymentMethods = input.info.paymentMethods
                        val methodsPhotos = paymentMethods?.methodsPhotos
                        val lightPhotos: List<String>?
                        val photosWithId: List<MethodPhotoWithId>?
                        val displayText: String?
                        if (paymentMethods == null || methodsPhotos == null) {
                            lightPhotos = null
                            photosWithId =
                                paymentMethods?.methodPhotosWithPmId
                            displayText =
                                paymentMethods?.paymentMethodsText
                        } else {
                            lightPhotos = methodsPhotos.lightPhotos
                            photosWithId =
                                paymentMethods.methodPhotosWithPmId
                            displayText =
                                paymentMethods.paymentMethodsText
                        }
                        val billingList =
                            viewModel.paymentInfo?.paymentMethodInfo?.paymentElements
                        val billingModel = BillingAddressMapper.map(billingList)
                        val recommendCount =
                            input.info.paymentMethods?.recommendMethodShowCount
                        val recommendMethod = input.info.paymentMethods?.recommendedMethod()
                        // True unless the data is chunked and this is not the last chunk; an
                        // isChunked of null counts as not chunked.
                        val multiGroupData =
                            (input.info.isChunked != true || (input.info.lastChunk == true))
                        // A visibleType of 2 sets showAlternativeView and 1 sets
                        // isAlternativeVisible; any other value sets neither.
                        val acceptsAlt =
                            pageConfig.visibleType == 2
                        val isAlt = pageConfig.visibleType == 1
                        val isFold =
                            input.info.paymentMethods?.isFoldRecommendPaymentMethods == true
                        val footer = FooterItem(
                            oneClickFlag = oneClick,
                            paymentInfo = currentPayment,
                            paymentMethodList = copied,
                            primaryMethods = primaryMethods,
                            storedMethods = storedMethods,
                            lightPhotos = lightPhotos,
                            showPaymentMethodPics = photosWithId,
                            paymentPicText = displayText,
                            billingAddressModel = billingModel,
                            recommendCount = recommendCount,
                            showAlternativeView = acceptsAlt,
                            isAlternativeVisible = isAlt,
                            recommendPaymentMethod = recommendMethod,
                            isMultiGroupData = multiGroupData,
                            isFold = isFold,
                            addr = null,
                            showFoldView = input.showFooter
                        )
                        // isNewFlow must be exactly true; null is treated like false.
                        if (input.isNewFlow == true) {
                            footer.tag = Any()
                        }
                        cells.add(footer)
                    }
                }

                "cpf" -> {
                    // The cpf cell is added whenever sorted orders exist, even if cpfInfo is null.
                    if (input.sortedShopOrders.isNotEmpty()) {
                        cells.add(CpfVO(input.info.cpfInfo))
                    }
                }
            }
        }
        return cells
    }

    /**
     * Resetting does nothing here; aggregateSections is only cleared by the next buildCells call.
     */
    override fun onReset() {
    }
}
