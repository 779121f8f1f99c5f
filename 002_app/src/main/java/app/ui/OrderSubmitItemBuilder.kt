/*
 * Builds the ordered list of cells for an order-submit page from one ModuleBuildInput and the
 * shared OrderSubmitAssemViewModel. buildItems first groups the bill's shipments through
 * GiftGroupFactory, merges product images, and records one group and one shipment for the modules
 * that follow. It also writes the SKU item to the view model and, when present, publishes the
 * logistic item. It then walks the bill's module configs in moduleSort order, turns each known
 * config name into its cells and tags each cell with that config. Finally it inserts dividers
 * where the group id changes and stamps each non-divider BaseItem with its group position and
 * display mode.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The show and hide callbacks are empty, so all of this cell's output comes from buildItems.
 */
class OrderSubmitItemBuilder : BaseAssemCell<OrderSubmitAssemViewModel>(), LogisticsServiceApi {

    override fun onShow() {}
    override fun onHide() {}

    /**
     * Cells are appended in module-config order, then the divider pass rewrites the same list in
     * place. The view model is changed along the way (skuItem, logisticItem,
     * platformPromotionItem), so a call has effects beyond the returned list.
     */
    override fun buildItems(input: ModuleBuildInput): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val vm = viewModel<OrderSubmitAssemViewModel>()
        // Sub-gift grouping: sections are BillGroups, and each holds shipments whose product and
        // products feed the loops below.
        val giftResult =
            GiftGroupFactory.createGroups(
                input.billInfo,
                input.sku,
                vm.orderContext,
                FormGenType.GEN_TYPE_SUB_GIFT,
            )
        // The loop overwrites these for every shipment that has a product, so afterwards they hold
        // the last such shipment and its group, or null when no shipment has one. Later modules
        // read them as lastSku and lastBillGroup.
        var firstBillGroup: BillGroup? = null
        var firstBillItem: LogisticSelection? = null
        for (billGroup in giftResult.sections) {
            for (billItem in billGroup.shipments) {
                billItem.product?.let { prod ->
                    // update all products' images
                    val images = arrayListOf<SkuTag>()
                    // The gather is repeated for each shipment that has a product, each time into
                    // a fresh list, so no two products share one list instance.
                    giftResult.sections.forEach { bg ->
                        bg.shipments.forEach { item ->
                            item.products.forEach { pro ->
                                pro.images?.let { images += it }
                            }
                        }
                    }
                    prod.images = images
                    firstBillGroup = billGroup
                    firstBillItem = billItem
                }
            }
        }
        // True when there is more than one section or any extra item; for example, one section
        // plus one extra item gives true. When no shipment has a product, nothing is set.
        firstBillGroup?.hasMultipleGroups = giftResult.sections.size > 1 || input.extraItems.isNotEmpty()
        // Assigned on every build whatever the configs are, using the single-line display type.
        vm.skuItem = OrderItemFactory.createSkuItem(input.billInfo, input.sku, DisplayType.SINGLE_LINE)
        // Publish the selected logistic item to the view state
        firstBillItem?.let { logistic -> vm.setState { copy(logisticItem = logistic) } }

        val sortConfigs = input.billInfo.moduleConfigs()
        // Sorted in place by ascending moduleSort; a null key counts as Int.MAX_VALUE, so those
        // configs go last. Arrays.sort on objects is stable, so ties keep the order moduleConfigs
        // returned. For example, keys 3, null, 1 become 1, 3, null.
        if (sortConfigs.size > 1) Arrays.sort(sortConfigs, compareBy { it.moduleSort ?: Int.MAX_VALUE })
        for (config in sortConfigs) {
            // Names not listed here add nothing, and a name that appears twice adds its cells
            // twice. Several branches also need non-empty paymentMethodIds and are skipped
            // entirely without them.
            when (config.name) {
                "order_summary" -> if (input.paymentMethodIds.isNotEmpty()) {
                    // Destructures three results (whether a payment method is ready, the fee and
                    // the fee lines), computed from the view model's payment info with both flags
                    // passed as true.
                    val (isPaymentMethodReady, ospFee, ospFeeItems) = PayHelper
                        .calculatePaymentSummary(
                            paymentInfo = vm.paymentInfo,
                            paymentMethods = input.billInfo.paymentMethods,
                            isFeatureEnabled = true,
                            isFoldRecommendPaymentMethod = true,
                        )
                    BillBuilder.createOrderSummaryModule(
                        billInfo = input.billInfo,
                        ospFee = ospFee,
                        isPaymentMethodReady = isPaymentMethodReady,
                        visibleType = config.visibleType,
                        ospFeeItems = ospFeeItems,
                        paymentTitle = vm.paymentTitle(),
                    ).also { summary ->
                        summary.moduleConfig = config
                        // An empty summary is dropped, so this config can yield no cell even when
                        // payment methods exist.
                        if (summary.summaryItems.isNotEmpty()) items += summary
                    }
                }

                "payment_methods" -> {
                    val pInfo = vm.paymentInfo
                    val pmd = input.billInfo.paymentMethods
                    // Source lists for the footer come from recommendedMethod.group when the
                    // payment info enables recommended methods, and otherwise from the flat
                    // paymentMethods and storedMethods. A null paymentInfo takes the flat path.
                    val vmRecommended: List<PaymentMethod>?
                    val vmStored: List<PaymentMethod>?
                    if (pInfo?.isRecommendedMethodEnabled() == true) {
                        vmRecommended = pmd?.recommendedMethod?.group?.recommended
                        vmStored = pmd?.recommendedMethod?.group?.stored
                    } else {
                        vmRecommended = pmd?.paymentMethods
                        vmStored = pmd?.storedMethods
                    }
                    if (input.paymentMethodIds.isNotEmpty()) {
                        // GooglePayProcess reshapes the input list and excluded methods are
                        // filtered out. If normalize returns null, an empty list is used instead.
                        // The result is wrapped in a CopyOnWriteArrayList for the footer.
                        val list = GooglePayProcess.processMethodList(input.paymentMethodList)
                            .filter { !PaymentMethodFilter.shouldExclude(it) }
                        val modifiableList = CopyOnWriteArrayList(list.normalize() ?: emptyList())
                        val payMethodPhotos = pmd?.methodsPhotos?.lightPhotos
                        val methodsPhotos = pmd?.methodPhotosWithPmId
                        val paymentMethodsText = pmd?.paymentMethodsText
                        val billingAddress = vm.paymentInfo?.paymentMethodInfo?.paymentElements.toBillingAddressData()
                        val recommendMethodShowCount = pmd?.recommendMethodShowCount
                        val recommendedHits = pmd?.recommendedMethod
                        // True unless more chunks are pending. A false or null hasMore gives true;
                        // a true hasMore gives true only when lastChunk is true, so hasMore true
                        // with lastChunk null gives false.
                        val showAllMore = input.billInfo.hasMore != true || (input.billInfo.hasMore == true && input.billInfo.lastChunk == true)
                        // visibleType 1 selects continue-pay and 2 selects detainment mode. Any
                        // other value leaves both false, and the two can never both be true.
                        val isContinuePaySelected = config.visibleType == 1
                        val inDetainmentMode = config.visibleType == 2
                        val isShowDebtInstallmentGuide = pmd?.isFoldRecommendPaymentMethods == true
                        FooterItem(
                            paymentFlag = vm.paymentFlag,
                            paymentInfo = vm.paymentInfo,
                            paymentMethods = modifiableList,
                            recommendedPaymentMethods = vmRecommended,
                            storedPaymentMethods = vmStored,
                            methodsPhotos = payMethodPhotos,
                            methodPhotosWithPmId = methodsPhotos,
                            paymentMethodsText = paymentMethodsText,
                            billingAddressData = billingAddress,
                            recommendMethodShowCount = recommendMethodShowCount,
                            inDetainmentMode = inDetainmentMode,
                            isContinuePaySelected = isContinuePaySelected,
                            recommendedHits = recommendedHits,
                            showAllMore = showAllMore,
                            isShowDebtInstallmentGuide = isShowDebtInstallmentGuide,
                            shopId = null,
                            extraFlag = input.extraFlag,
                        ).also { footer ->
                            footer.moduleConfig = config
                            // Only a foldable input sets extra, to a fresh Any; otherwise extra
                            // keeps whatever FooterItem starts with.
                            if (input.foldable == true) {
                                footer.extra = Any()
                            }
                            items += footer
                        }
                    }
                }

                "sku_selector" -> {
                    val skuSelectionLocal = input.billInfo.skuSelection
                    val saleProps = skuSelectionLocal?.saleProps ?: emptyList()
                    val sizeGuide = skuSelectionLocal?.baseInfo?.sizeGuide
                    val availableValueIds = sizeGuide?.showSalePropId
                    // Adds one cell per sale prop, in list order, with index as its position. The
                    // size guide goes only to a prop whose non-null propId equals showSalePropId,
                    // and only when the guide is outstanding; every other prop gets null.
                    saleProps.forEachIndexed { index, prop ->
                        val finalSizeGuide = sizeGuide.takeIf {
                            prop.propId != null && prop.propId == availableValueIds && it?.isOutstanding == true
                        }

                        // Work on a copy of the prop with copied values
                        val copiedProp = prop.copy(salePropValueList = prop.salePropValueList?.map { it.copy() })
                        // A prop with hasImage true becomes a SkuPropTextItem carrying a measured
                        // layout strategy. A false or null hasImage gives a SkuPropImageItem with
                        // no strategy.
                        val layout = if (copiedProp.hasImage == true) {
                            val copiedValues = copiedProp.salePropValueList ?: emptyList()
                            // shouldShowAll is true only above six values; for example, 7 values
                            // gives true and 6 gives false.
                            val strategy = SpecLayoutMeasurer.evaluate(
                                propList = copiedValues,
                                shouldShowAll = copiedValues.size > 6,
                            )
                            SkuPropTextItem(index, copiedProp, strategy, finalSizeGuide).apply {
                                moduleConfig = config
                            }
                        } else {
                            SkuPropImageItem(index, copiedProp, finalSizeGuide).apply {
                                moduleConfig = config
                            }
                        }
                        items += layout
                    }

                    // Holds the last product-bearing shipment recorded before the module loop.
                    // With none, lastSku is null and the promotion cell falls back to quantity 1
                    // with no limits.
                    val lastBillItem = firstBillItem
                    val lastSku = lastBillItem?.product
                    val skuCommonTexts = input.billInfo.skuCommonConfig?.skuCommonTexts ?: emptyList()
                    // Common-text types 3 and 1 pick the discount-limit text and the
                    // minimum-quantity text. When they are missing, the English templates below
                    // are used, and their dollar sign is escaped so the placeholder stays literal.
                    val discountLimitCommonText = skuCommonTexts.find { it.skuCommonTextType == 3 }
                    val minQuantityCommonText = skuCommonTexts.find { it.skuCommonTextType == 1 }
                    val defaultMinQuantityText = minQuantityCommonText?.desc
                            ?: "Min {\$quantity} per order"
                    val defaultMinQuantityToast = minQuantityCommonText?.toast
                            ?: "You should buy {\$quantity} products or more, or you couldn't place the order."

                    val defaultFixedPriceText = discountLimitCommonText?.desc
                            ?: "Discount limited to {\$quantity} items"
                    val defaultFixedPriceToast = discountLimitCommonText?.toast ?: "Up to {\$quantity} items can be discounted. You will pay original price for all items if you buy more items."

                    // Notice text is worked out only for a SKU whose promotionText is not blank;
                    // otherwise bannerText stays empty.
                    val hasPromotion =
                        lastSku != null && !lastSku.promotionText.isNullOrBlank()
                    var bannerText: String? = ""
                    var shouldShowPromotion: Boolean
                    var activityStyle: Boolean

                    // Both flags are assigned on every path before they are read, and the branch's
                    // value is the SKU's raw quantity limit.
                    val quantityLimit = if (lastSku == null) {
                        shouldShowPromotion = false
                        activityStyle = false
                        null
                    } else {
                        if (hasPromotion) {
                            val mainOrderSetting =
                                input.billInfo.settings?.mainOrderSetting
                            // Later checks override earlier ones: purchase notice, then low-stock
                            // text when lowStockWarningStyle is 1, then the max-quantity text,
                            // then the min-quantity text. For example, quantity 5 with maxQuantity
                            // 3 and minQuantity 5 sets the max text and then replaces it with the
                            // min text.
                            bannerText = lastSku.purchaseNotice?.desc ?: ""
                            if (mainOrderSetting?.lowStockWarningStyle == 1) {
                                lastSku.lowStockText?.let { bannerText = it }
                            }
                            val maxQuantity = lastSku.maxQuantity
                            // Applies only to a positive maximum that the current quantity
                            // exceeds, such as max 3 with quantity 4.
                            if (maxQuantity != null && maxQuantity > 0 && lastSku.quantity > maxQuantity) {
                                bannerText =
                                    QuantityTextFormatter.format(maxQuantity, defaultFixedPriceText)
                            }
                            val minQuantity = lastSku.minQuantity
                            // Applies to a minimum above 1 while quantity is at or below it: min 2
                            // with quantity 2 matches, but quantity 3 does not.
                            if (minQuantity != null && minQuantity > 1 && lastSku.quantity <= minQuantity) {
                                bannerText =
                                    QuantityTextFormatter.format(minQuantity, defaultMinQuantityText)
                            }
                        }
                        val quantityLimit = lastSku.quantityLimit

                        activityStyle =
                            lastSku.shopActivity?.positionType == 1
                        // The shop-activity banner replaces the notice only when there is a
                        // promotion, no notice text survived the checks above and the activity's
                        // positionType is 1.
                        shouldShowPromotion =
                            hasPromotion && bannerText.isNullOrBlank() && activityStyle
                        quantityLimit
                    }
                    val ql = quantityLimit?.let { limit ->
                        val fixed = if (limit.min > limit.max) limit.min else limit.max
                        limit.coerceTo(fixed)
                    }
                    var promotionLeftIcon: Image? = null
                    var promotionDarkIcon: Image? = null
                    val promotionColor: Int?
                    val promotionLogExtra: String?
                    if (shouldShowPromotion) {
                        // When shown, the activity's desc replaces bannerText and may set it to
                        // null. Its text color string is parsed by SafeColorParser.getColor.
                        val sa = lastSku?.shopActivity
                        bannerText = sa?.desc
                        promotionLeftIcon = sa?.leftIcon
                        promotionDarkIcon = sa?.darkIcon
                        promotionColor =
                            SafeColorParser.getColor(sa?.textColor, null)
                        promotionLogExtra = sa?.logExtra
                    } else {
                        promotionColor = null
                        promotionLogExtra = null
                    }
                    // Added for every sku_selector config, even when there is no SKU.
                    SkuPromotionItem(
                        quantity = lastSku?.quantity ?: 1,
                        quantityLimit = ql,
                        bannerText = bannerText,
                        promotionLeftIcon = promotionLeftIcon,
                        promotionDarkIcon = promotionDarkIcon,
                        promotionTextColorInt = promotionColor,
                        promotionLogExtra = promotionLogExtra,
                        minQuantityToast = defaultMinQuantityToast,
                        discountLimitToast = defaultFixedPriceToast,
                        maxQuantity = lastSku?.maxQuantity,
                    ).also { it.moduleConfig = config }.let { items += it }
                }

                "privacy_policy_statement" -> if (input.paymentMethodIds.isNotEmpty()) {
                    // Built only when payment methods exist, and always with the one-step checkout
                    // step value.
                    PrivacyPolicyCell(
                        privacyPolicyStatement = input.billInfo.privacyPolicyStatement,
                        checkoutStep = CheckoutStep.SEA_ONE_STEP.value,
                    ).also {
                        it.moduleConfig = config
                        items += it
                    }
                }

                "free_gift" -> {
                    val lastBillItem = firstBillItem
                    val lastSku = lastBillItem?.product
                    val currentItem = firstBillGroup
                    // The group itself becomes the cell. It is added only when the recorded SKU
                    // has images, which after the merge above are images gathered across the
                    // sections. firstBillGroup is set in the same step as firstBillItem.
                    if (lastSku != null && TagListUtils.isNotEmpty(lastSku.images) && currentItem != null) {
                        currentItem.moduleConfig = config
                        items += currentItem
                    }
                }

                "platform_promotion" -> if (input.paymentMethodIds.isNotEmpty() &&
                    input.billInfo.platformPromotion != null
                ) {
                    // Needs both payment methods and a platform promotion. The same banner object
                    // is added to the list and published to the view state.
                    val payment = BannerFactory.createBanners(
                        billInfo = input.billInfo,
                        visibleType = config.visibleType,
                        isChunkList = false,
                        showPlatformPromotion = true,
                    )
                    payment.moduleConfig = config
                    val paymentItem = payment
                    items += paymentItem
                    vm.setState { copy(platformPromotionItem = paymentItem) }
                }

                "extra_fee_statement" -> if (input.paymentMethodIds.isNotEmpty()) {
                    // Created with a null argument, and only when payment methods exist.
                    ExtraFeeStatementCell(null).also {
                        it.moduleConfig = config
                        items += it
                    }
                }

                "add_note_statement" -> {
                    // All note texts come from the recorded group's starling block. With no group,
                    // every field is null, but the note cell is still added.
                    val lastBillGroup = firstBillGroup
                    val orderNoteTitle = lastBillGroup?.groupTitle
                    val noteHint = lastBillGroup?.starling?.orderNotesText?.text
                    val noteEdit = lastBillGroup?.starling?.orderNotesEdit?.text
                    val notesText = lastBillGroup?.starling?.orderNotesText?.text
                    val orderNotesHint = lastBillGroup?.starling?.orderNotesHint?.text
                    val hintTitle = lastBillGroup?.starling?.oderNotesTitle?.text
                    // normalizedTxt carries the group's noteLimit, or null when there is no group.
                    val normalizedTxt = lastBillGroup?.let {
                        it.noteLimit
                    }

                    AddNoteState(
                        noteHint = noteHint,
                        noteEdit = noteEdit,
                        notesText = notesText,
                        orderNotesHint = orderNotesHint,
                        hintTitle = hintTitle,
                        normalizedTxt = normalizedTxt,
                        orderNoteTitle = orderNoteTitle,
                    ).also {
                        it.moduleConfig = config
                        items += it
                    }
                }

                "waist_banner" -> {
                    val skuPanelWaistBanner =
                        input.billInfo.skuSelection?.skuPanelWaistBanner
                    if (skuPanelWaistBanner != null && skuPanelWaistBanner.positionType == BannerPosition.INSERT_BANNER.value) {
                        SeaSkuWaistBannerVO(skuPanelWaistBanner).also {
                            it.moduleConfig = config
                            items += it
                        }
                    }
                }

                "bonus_module" -> {
                    // The cashback banner is read from the view model's billInfo, not from
                    // input.billInfo, while the bonus itself comes from
                    // input.billInfo.platformPromotion.
                    val scu = vm.billInfo
                    // The plain description text is used only when descType is 1.
                    val rawDescText =
                        scu?.bottomCashbackBanner?.takeIf { it.descType == 1 }
                            ?.desc
                    // Falls back to input.defaultText when the banner has no rich text.
                    val richDescText = scu?.bottomCashbackBanner?.descRichText
                        ?: input.defaultText
                    val platformPromotion = input.billInfo.platformPromotion
                    // The cell needs either bonus info or some rich text; with neither, this
                    // module adds nothing.
                    if (platformPromotion?.bonusInfo != null || richDescText != null) {
                        BonusModuleCell(
                            bonusModule = BonusModule(
                                bonusRichText = null,
                                bonus = platformPromotion?.bonusInfo,
                                processType = null,
                            ),
                            rawDescText = rawDescText,
                            richDescText = richDescText,
                        ).also {
                            it.moduleConfig = config
                            items += it
                        }
                    }
                }
            }
        }

        // Insert a divider wherever the group changes between consecutive items
        val prevGrouped = items
        if (prevGrouped.isNotEmpty()) {
            val newSeq = mutableListOf<ListItem>()
            val firstItem = prevGrouped[0]
            // A first item that is not a BaseItem gets group id -1, so the first BaseItem after it
            // gets a divider unless its own id is also -1.
            var lastGroupId = (firstItem as? BaseItem)?.groupId() ?: -1
            newSeq.add(prevGrouped[0])
            for (k in 1 until prevGrouped.size) {
                val currentItem = prevGrouped[k]
                // Only BaseItem entries after the first are copied, so any other ListItem past
                // index 0 is left out of the rebuilt list.
                if (currentItem is BaseItem) {
                    if (currentItem.groupId() != lastGroupId) {
                        // A divider goes before each item whose group differs from the previous
                        // one. For example, groups A, A, B, A become A, A, divider, B, divider, A,
                        // so a group that comes back later gets another divider.
                        newSeq.add(
                            BillDividerSpan(
                                topGap = 8f,
                                bottomGap = 60,
                            )
                        )
                        lastGroupId = currentItem.groupId()
                    }
                    newSeq.add(currentItem)
                }
            }
            // Clearing and refilling items keeps the same list instance that is returned.
            items.clear()
            items.addAll(newSeq)
        }
        // Mark each item's position in its group: 4 single, 1 first, 3 last, 2 middle
        val positionMap = items.filterIsInstance<BaseItem>().filter { it !is BillDividerSpan }.groupBy { it.groupId() }
        items.forEachIndexed { index, item ->
            if (item is BaseItem && item !is BillDividerSpan) {
                val groupId = item.groupId()
                val groupItems = positionMap[groupId]
                // For A, A, divider, B, divider, A, the three A items get 1, 2 and 3 by their
                // indices, and B, being alone, gets 4.
                if (groupItems == null || groupItems.size == 1) {
                    item.position = 4
                } else {
                    // First and last are found by scanning the whole list again for each item,
                    // skipping dividers.
                    val firstIndex = items.indexOfFirst { (it as? BaseItem)?.groupId() == groupId && it !is BillDividerSpan }
                    val lastIndex = items.indexOfLast { (it as? BaseItem)?.groupId() == groupId && it !is BillDividerSpan }
                    item.position = when (index) {
                        firstIndex -> 1
                        lastIndex -> 3
                        else -> 2
                    }
                }
                // Every non-divider BaseItem gets display mode 2, whatever its position.
                item.displayMode = 2
            }
        }

        return items
    }
}
