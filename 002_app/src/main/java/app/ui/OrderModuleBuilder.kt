/*
 * Turns the checkout page's bill data into an ordered list of display items, one per configured
 * page module, and marks where each item sits within its run of same-typed items. buildModules
 * first picks one of two modes. In grouped mode the fulfillment groups are combined through
 * GiftGroupFactory. Otherwise pickSubGiftPair chooses a single group and logistics selection. It
 * then walks the sorted module configs, and each case reads from the mode's shared state, the
 * input and the view model. Some cases also write back to the view model while building.
 * refreshSkuSelection works out the selected property values and the matching sku, then pushes
 * them into the view model state.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.UserTrustModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BillingAddressData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MethodPhotoWithId
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AggregationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DefaultSelection
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DigitalDelivery
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPPageModuleConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PodInfoModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VirtualInfoModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRightPanel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import comparators.ConfigOrderComparator
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1

/**
 * Works as a cell whose getViewModel() gives the OrderSubmitAssemViewModel that several builders
 * read payment, address and selection state from. The companion helpers are pure apart from the
 * pickGift flag they set on copies, while the instance methods both read and mutate view model
 * state.
 */
class OrderModuleBuilder : BaseAssemCell<OrderSubmitAssemViewModel>(), LogisticsServiceApi {
    companion object {

        /**
         * Prefers the sns display info on the sku of the single selection in the pair. If the
         * pair, its selection, its sku or that info is missing, it falls back to scanning shop
         * orders, then main orders, then packed skus in list order and returns the first packed
         * sku that has display info. It returns null when nothing carries it. In grouped mode the
         * pair is null, so only the scan runs.
         */
        @JvmStatic
        fun buildSnsData(input: ModuleBuildInput, pair: Pair<OrderGroupItem?, LogisticSelection?>?): SnsData? {
            if (pair != null) {
                val second: LogisticSelection? = pair.second
                if (second != null) {
                    val info2: SkuInfo2? = second.skuInfo
                    if (info2 != null) {
                        val snsDisplayInfo: SnsDisplayInfo? = info2.snsDisplayInfo
                        if (snsDisplayInfo != null) {
                            return SnsData(snsDisplayInfo, info2.snsInfo, info2.productId, info2.skuId)
                        }
                    }
                }
            }
            // The search is depth-first in document order, so the earliest shop order with a
            // qualifying packed sku wins even if later ones also have display info.
            val newShopOrders: List<ShopOrderNew>? = input.billInfo.newShopOrders
            if (newShopOrders != null) {
                for (shopOrderNew in newShopOrders) {
                    val mainOrderInfos: List<MainOrderInfo>? = shopOrderNew.mainOrderInfos
                    if (mainOrderInfos != null) {
                        for (next in mainOrderInfos) {
                            val packedSkus: List<PackedSku>? = next.packedSkus
                            if (packedSkus != null) {
                                for (packedSku in packedSkus) {
                                    val snsDisplayInfo2: SnsDisplayInfo? = packedSku.snsDisplayInfo
                                    if (snsDisplayInfo2 != null) {
                                        return SnsData(snsDisplayInfo2, packedSku.snsInfo, packedSku.productId, packedSku.skuId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Builds the free gift group from the groups of a combined module. It starts from a copy
         * of the first group, which must be non-null or the result is null, and gathers the
         * logistics selections of every non-null group. The gift is kept only when some available
         * sku has promotion tags. For example, with two groups and one available tagged sku in the
         * second group, the result holds both groups' selections and has pickGift set.
         */
        @JvmStatic
        fun buildFreeGift(groupList: List<OrderGroupItem?>?): OrderGroupItem? {
            if (groupList != null) {
                val group: OrderGroupItem? = groupList.firstOrNull()
                if (group != null) {
                    // Works on a copy, so the pickGift flag set below never touches the caller's
                    // group.
                    val result: OrderGroupItem =
                        OrderGroupItem.copyWith(group, null, null, null, null, null, null, null, null, null, 1048575)
                    val arrayList = ArrayList<LogisticSelection>()
                    // Null groups are skipped, but the first group still supplies the base copy
                    // even when later groups hold all the selections.
                    for (item in groupList) {
                        if (item != null) {
                            val list: List<LogisticSelection>? = item.logisticSelections
                            if (list != null) {
                                for (selection in list) {
                                    arrayList.add(selection)
                                    for (skuInfo2 in selection.skuInfos) {
                                        // Unavailable skus never trigger the gift, even when they
                                        // carry promotion tags.
                                        if (!skuInfo2.isUnavailable() && ListUtils4.isNotEmpty(skuInfo2.promotionTags)) {
                                            result.pickGift = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The second copy carries the gathered selections, and pickGift is set again
                    // on it, so the returned item is flagged whatever copyWith does with the flag.
                    if (result.pickGift) {
                        val gift: OrderGroupItem =
                            OrderGroupItem.copyWith(result, null, null, null, null, null, arrayList, null, null, null, 1048543)
                        gift.pickGift = true
                        return gift
                    }
                }
            }
            return null
        }

        /**
         * Used in single mode and returns the group only when its selection's sku has promotion
         * tags. Because pickSubGiftPair replaces that sku's tags with the tags gathered from every
         * sub-gift sku, a tag on any sku in those groups is enough to return the group.
         */
        @JvmStatic
        fun pickGiftPair(pair: Pair<OrderGroupItem?, LogisticSelection?>): OrderGroupItem? {
            val first: OrderGroupItem? = pair.first
            val second: LogisticSelection? = pair.second
            if (second != null) {
                val skuInfo2: SkuInfo2? = second.skuInfo
                if (skuInfo2 != null && ListUtils4.isNotEmpty(skuInfo2.promotionTags)) {
                    return first
                }
            }
            return null
        }

        /**
         * Inserts dividers between modules of different types and assigns each item a position
         * code relative to the other items of its type. For example, types A, A, B, A become A, A,
         * divider, B, divider, A. The counts are then A=3 and B=1, which gives positions 1, 2, 4
         * and 3 to the four modules.
         */
        @JvmStatic
        fun markItemPositions(inputList: List<ListItem>): List<ListItem> {
            var list: List<ListItem> = inputList
            val arrayList = inputList as ArrayList<ListItem>
            if (!arrayList.isEmpty()) {
                val newList = ArrayList<ListItem>()
                // The first item is always copied and sets the starting type, with -1 when it is
                // not a BaseItem. Later items that are not BaseItem are not copied into the new
                // list.
                var type: Int = (ListProtector.get(inputList, 0) as? BaseItem)?.type() ?: -1
                newList.add(ListProtector.get(inputList, 0))
                val size: Int = arrayList.size
                for (index in 1 until size) {
                    val next: ListItem = ListProtector.get(inputList, index)
                    // Only a change of type adds a divider, so consecutive items of the same type
                    // stay adjacent with no divider between them.
                    if (next is BaseItem) {
                        if (next.type() != type) {
                            // A divider separates modules of different types, except before the user right module
                            if (next !is UserRightItem) {
                                newList.add(BillDividerSpan(8.0f, 0, 60, null, null, true))
                            }
                            type = next.type()
                        }
                        newList.add(next)
                    }
                }
                list = newList
            }
            // Counts items per type with dividers excluded, so a type seen once gets position 4 no
            // matter where dividers fall.
            val map = LinkedHashMap<Int, Int>()
            for (item in list) {
                if (item is BaseItem && item !is BillDividerSpan) {
                    map[item.type()] = (map[item.type()] ?: 0) + 1
                }
            }
            // Position: 1 first of its type, 2 in between, 3 last of its type, 4 only one of its type
            list.forEachIndexed { i, item ->
                if (item is BaseItem && item !is BillDividerSpan) {
                    val type2: Int = item.type()
                    val count: Int? = map[type2]
                    // The first and last indexes are searched across the whole list. A type that
                    // appears in two separate runs is therefore treated as one span, and its
                    // middle items get 2.
                    if (count != null && count != 1) {
                        val firstIndex: Int = list.indexOfFirst {
                            (it as? BaseItem)?.type() == type2 && it !is BillDividerSpan
                        }
                        val lastIndex: Int = list.indexOfLast {
                            (it as? BaseItem)?.type() == type2 && it !is BillDividerSpan
                        }
                        if (i == firstIndex) {
                            item.position = 1
                        } else if (i == lastIndex) {
                            item.position = 3
                        } else {
                            item.position = 2
                        }
                    } else {
                        item.position = 4
                    }
                }
            }
            return list
        }
    }

    /**
     * The result order follows the sorted module configs, not the switch order. Each case adds at
     * most one item and tags it with its config. markItemPositions then adds dividers and position
     * codes. Module names not listed here add nothing.
     */
    override fun buildModules(input: ModuleBuildInput): List<ListItem> {
        val result = ArrayList<ListItem>()
        val billInfo: BillInfoData = input.billInfo
        val orderGroup: List<AggregationInfo>? = billInfo.orderGroup
        // Grouped mode needs both the order group list and a display type. If either is missing,
        // the single sub-gift path below is used instead.
        val isGrouped: Boolean = orderGroup != null && billInfo.fullfillmentGroupDisplayType != null
        var groupList: List<OrderGroupItem> = emptyList()
        val combinedGiftModule: AggregationOrderInfo?
        val combinedGroup: OrderGroupItem?
        val singleGiftPair: Pair<OrderGroupItem?, LogisticSelection?>?
        val isCombined: Boolean?
        if (isGrouped) {
            val displayType: Int? = billInfo.fullfillmentGroupDisplayType
            // Display types 1 and 2 both build combined groups from the shop orders, or from the
            // fallback shop orders when there are none, and keep only the first aggregation. Any
            // other type leaves grouped mode with no module, so most grouped cases add nothing.
            combinedGiftModule = if (orderGroup == null || displayType == null) {
                null
            } else if (displayType == 1) {
                GiftGroupFactory.buildCombinedGroups(
                    input.billInfo,
                    input.preHandle,
                    if (input.shopOrders.isEmpty()) input.fallbackShopOrders else input.shopOrders,
                    input.billInfo.orderGroup,
                    FormGenType.GEN_TYPE_COMBINE_GIFT
                ).groups.firstOrNull()
            } else if (displayType == 2) {
                val combinedGroups: CombinedGiftGroups = GiftGroupFactory.buildCombinedGroups(
                    input.billInfo,
                    input.preHandle,
                    if (input.shopOrders.isEmpty()) input.fallbackShopOrders else input.shopOrders,
                    input.billInfo.orderGroup,
                    FormGenType.GEN_TYPE_COMBINE_GIFT
                )
                // Only display type 2 posts the built groups on the event bus, and it does so
                // before any module is built.
                OrderEventBus.post(PostedEvent(combinedGroups))
                combinedGroups.groups.firstOrNull()
            } else {
                null
            }
            // The first order group of the aggregation acts as the grouped counterpart of the
            // single mode's pair, and the note module and the unavailable flag below read it.
            combinedGroup = combinedGiftModule?.orderGroups?.firstOrNull()
            if (combinedGiftModule != null) {
                val groups: List<OrderGroupItem>? = combinedGiftModule.orderGroups
                if (groups != null) {
                    groupList = groups
                }
            }
            if (combinedGroup != null) {
                // The combined module is never null here, because combinedGroup comes from it, so
                // the flag is true exactly when there are no shop orders.
                combinedGroup.allUnavailable = combinedGiftModule == null || input.shopOrders.isEmpty()
            }
            singleGiftPair = null
            // isCombined holds the group's allUnavailable flag and is null when there is no group.
            // Cases that test == false skip on null, while payment_methods tests != true and still
            // runs on null.
            isCombined = combinedGroup?.allUnavailable
        } else {
            // In single mode the pair's group is flagged unavailable when any ineligible items
            // exist. That flag drives the address default and hides summary, email and fee
            // modules.
            singleGiftPair = pickSubGiftPair(input)
            combinedGiftModule = null
            combinedGroup = null
            isCombined = singleGiftPair?.first?.allUnavailable
        }
        // Sorting happens in place on the array returned by getPages, and only when there are at
        // least two configs to order.
        val configs: Array<OSPPageModuleConfig> = input.billInfo.getPages()
        if (configs.size > 1) {
            configs.sortWith(ConfigOrderComparator(1))
        }
        for (config in configs) {
            when (config.name) {
                "logistics_module" -> {
                    // A hidden shipping section suppresses both the logistics and the address
                    // modules.
                    if (!getViewModel().addressController.isShippingHidden()) {
                        if (isGrouped) {
                            if (combinedGiftModule != null) {
                                val logistics: BaseItem = LogisticsModuleFactory.create(
                                    input.billInfo, null, combinedGiftModule, isCombined == false, 1
                                )
                                logistics.moduleConfig = config
                                result.add(logistics)
                            }
                        } else if (singleGiftPair != null) {
                            val selection: LogisticSelection? = singleGiftPair.second
                            if (selection != null) {
                                // The single-mode logistics item is enabled only when there are no
                                // ineligible items and the group is not flagged unavailable. The
                                // express placeholder text comes from the first new shop order.
                                val logistics: BaseItem = LogisticsModuleFactory.create(
                                    input.billInfo,
                                    HalfMainOrderInfo(
                                        selection.skuInfo?.productImage,
                                        selection.logisticDtos,
                                        selection.logisticDto,
                                        selection.multiLogisticsPanelInfo,
                                        selection.logisticPanelModule,
                                        selection.logisticPanelModule1,
                                        selection.logisticText,
                                        selection.logisticFlag,
                                        selection.logisticTip,
                                        selection.logisticSelected,
                                        input.ineligible.isEmpty() && isCombined == false,
                                        input.billInfo.newShopOrders
                                            ?.firstOrNull()
                                            ?.shopOrderStarling?.expressEdtPlaceholder?.text
                                    ),
                                    null,
                                    false,
                                    6
                                )
                                logistics.moduleConfig = config
                                result.add(logistics)
                            }
                        }
                    }
                }
                "sns_module" -> {
                    // In grouped mode singleGiftPair is null, so sns data can only come from the
                    // packed sku scan.
                    val snsData: SnsData? = buildSnsData(input, singleGiftPair)
                    if (snsData != null) {
                        snsData.moduleConfig = config
                        result.add(snsData)
                    }
                }
                "shipping_address" -> {
                    if (!getViewModel().addressController.isShippingHidden()) {
                        val orderItem: OrderItem = OrderItemFactory.createAddressItem(
                            input.billInfo, input.preHandle,
                            DisplayType.DOUBLE_LINE, 0, false, 12
                        )
                        // The address item is marked default either when every item is ineligible
                        // with no shop orders left, or when the group is flagged all unavailable.
                        if ((input.shopOrders.isEmpty() && !input.ineligible.isEmpty()) || isCombined == true) {
                            orderItem.isDefault = true
                        }
                        // Pushes the address item into the view model before it is added, so the
                        // view model holds it even though the page list is still being built.
                        getViewModel().updateAddressItem(orderItem)
                        orderItem.moduleConfig = config
                        result.add(orderItem)
                    }
                }
                "ineligible_items" -> {
                    // Ineligible items are listed only in grouped mode, and only when some orders
                    // remain eligible. When every order is ineligible the module is omitted.
                    if (isGrouped && !input.shopOrders.isEmpty() && !input.ineligible.isEmpty()) {
                        val ineligible: Map<String, List<MainOrderInfo>> = input.ineligible
                        val data1: BillInfoData? = input.billInfo
                        val title: String? = data1?.starlingTexts?.unavailableModuleTitle?.text
                        val quantityText: String? = data1?.starlingTexts?.unavailableQuantity?.text
                        val ineligibleItems: BaseItem = IneligibleItemsItem(ineligible, title, quantityText)
                        ineligibleItems.moduleConfig = config
                        result.add(ineligibleItems)
                    }
                }
                "payment_methods" -> {
                    // Payment methods are filtered through GooglePayProcess.filterMethods and
                    // copied into a new copy-on-write list, so the input list itself is not
                    // replaced.
                    if (!input.shopOrders.isEmpty() && isCombined != true) {
                        val methodList: CopyOnWriteArrayList<PaymentMethod> = input.paymentMethodList
                        val filtered = GooglePayProcess.filterMethods(methodList)
                        val paymentToggle: Boolean? = getViewModel().paymentToggle
                        val info: PaymentInfo? = getViewModel().paymentInfo
                        val methods = CopyOnWriteArrayList(filtered)
                        val paymentMethods: PaymentMethodsData? = input.billInfo.paymentMethods
                        val paymentMethods1: List<PaymentMethod>? = paymentMethods?.paymentMethods
                        val storedMethods: List<PaymentMethod>? = paymentMethods?.storedMethods
                        val lightPhotos: List<String>? = paymentMethods?.methodsPhotos?.lightPhotos
                        val methodPhotosWithPmId: List<MethodPhotoWithId>? = paymentMethods?.methodPhotosWithPmId
                        val paymentMethodsText: String? = paymentMethods?.paymentMethodsText
                        val paymentElements: List<PaymentElement>? =
                            getViewModel().paymentInfo?.paymentMethodInfo?.paymentElements
                        val billingAddress: BillingAddressData? = BillingAddressParser.parse(paymentElements)
                        val paymentMethods2: PaymentMethodsData? = input.billInfo.paymentMethods
                        val showCount: Int? = paymentMethods2?.recommendMethodShowCount
                        val recommendedMethod: PaymentMethod? = paymentMethods2?.recommendedMethod()
                        val foldRecommended: Boolean =
                            input.billInfo.paymentMethods?.isFoldRecommendPaymentMethods == true
                        val paymentItem = PaymentMethodsItem(
                            paymentToggle, info, methods, paymentMethods1, storedMethods, lightPhotos,
                            methodPhotosWithPmId, paymentMethodsText, billingAddress, showCount, null, null,
                            recommendedMethod, null, foldRecommended, null, false, null, 502784
                        )
                        var payment: BaseItem = paymentItem
                        val itemMethods: CopyOnWriteArrayList<PaymentMethod>? = paymentItem.methods
                        val recommendShowCount: Int? = input.billInfo.paymentMethods?.recommendMethodShowCount
                        // Folding needs no fold state yet, more than one method and a recommended
                        // show count above one. For example, three methods with a show count of 2
                        // are wrapped as folded, while a show count of 1 leaves the plain item.
                        if (paymentItem.foldState == null && itemMethods != null && itemMethods.size > 1 &&
                            recommendShowCount != null && recommendShowCount > 1
                        ) {
                            payment = FoldedPaymentMethodsItem(paymentItem, true)
                            payment.moduleConfig = config
                        } else {
                            payment.moduleConfig = config
                        }
                        result.add(payment)
                    }
                }
                "bonus_module" -> {
                    val bonusModule: BonusModule? = input.billInfo.bonusModule
                    if (bonusModule != null) {
                        val bonus: BaseItem = BonusCellItem(bonusModule)
                        bonus.moduleConfig = config
                        result.add(bonus)
                    }
                }
                "free_gift" -> {
                    // Grouped mode offers the free gift only when the combined group is explicitly
                    // not unavailable. A null flag, meaning no group, skips it.
                    if (isGrouped) {
                        if (isCombined == false) {
                            val freeGift: OrderGroupItem? = buildFreeGift(groupList)
                            if (freeGift != null) {
                                freeGift.moduleConfig = config
                                result.add(freeGift)
                            }
                        }
                    } else if (singleGiftPair != null) {
                        val gift: OrderGroupItem? = pickGiftPair(singleGiftPair)
                        if (gift != null) {
                            gift.moduleConfig = config
                            result.add(gift)
                        }
                    }
                }
                "order_summary" -> {
                    // The summary comes from the view model's payment info and the payment methods
                    // of its darkCardColors bill data, not from the input bill.
                    if (!input.shopOrders.isEmpty() && isCombined == false) {
                        val info: PaymentInfo? = getViewModel().paymentInfo
                        val data2: PaymentMethodsData? = getViewModel().darkCardColors?.paymentMethods
                        val summary = PaymentSummaryCell.resolveSummary(info, data2, true, true)
                        val showSummary = summary.first
                        val summaryText = summary.second
                        val summaryLines = summary.third
                        val summaryItem: OrderSummaryItem = OrderSummaryBuilder.build(
                            input.billInfo, summaryText, showSummary, summaryLines, null, null, true, 24
                        )
                        summaryItem.moduleConfig = config
                        // The config is attached before this check, but the item is dropped when
                        // it has no price lines.
                        if (ListUtils4.isNotEmpty(summaryItem.priceDetail?.priceLines)) {
                            result.add(summaryItem)
                        }
                    }
                }
                "pod_info" -> {
                    if (isGrouped) {
                        // Grouped pod info is shown only for display type 1. It reads the first
                        // group's first available selection, and within that the last available
                        // sku.
                        if (input.billInfo.fullfillmentGroupDisplayType == 1 && combinedGiftModule != null) {
                            val selection: LogisticSelection? = combinedGiftModule.orderGroups
                                ?.firstOrNull()
                                ?.logisticSelections
                                ?.firstOrNull { !it.isUnavailable() }
                            if (selection != null) {
                                val skuInfos: List<SkuInfo2>? = selection.skuInfos
                                if (skuInfos != null) {
                                    val skuInfo: SkuInfo2? = skuInfos.lastOrNull { !it.isUnavailable() }
                                    if (skuInfo != null) {
                                        val podInfoModule: PodInfoModule? = skuInfo.extendInfo?.podInfoModule
                                        if (podInfoModule != null) {
                                            val podItem: BaseItem = PodInfoItem(podInfoModule, skuInfo.skuId)
                                            podItem.moduleConfig = config
                                            result.add(podItem)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (singleGiftPair != null) {
                        val podInfoModule: PodInfoModule? = singleGiftPair.second?.skuInfo?.extendInfo?.podInfoModule
                        if (podInfoModule != null) {
                            val skuId: String? = singleGiftPair.second?.skuInfo?.skuId
                            val podItem: BaseItem = PodInfoItem(podInfoModule, skuId)
                            podItem.moduleConfig = config
                            result.add(podItem)
                        }
                    }
                }
                "user_right" -> {
                    val rightInfo: ExposeUserRightPanel? = input.billInfo.userRightModuleInfo
                    if (rightInfo != null) {
                        // The divider stays only in front of the style 10 panel
                        if (!result.isEmpty() && result.last() is BillDividerSpan) {
                            if (rightInfo.style != 10) {
                                result.removeLast()
                            }
                        }
                        val data1: BillInfoData = input.billInfo
                        val userRight = UserRightItem(
                            rightInfo,
                            data1.userBenefitDrawSchema,
                            data1.starlingTexts?.userBenefitViewAll
                        )
                        userRight.moduleConfig = config
                        result.add(userRight)
                    }
                }
                "product_safety_module" -> {
                    // Product safety uses the last sku in the selection that carries a module, so
                    // later skus override earlier ones.
                    if (singleGiftPair != null) {
                        val skuInfos: List<SkuInfo2>? = singleGiftPair.second?.skuInfos
                        if (skuInfos != null) {
                            var module: ProductSafetyModule? = null
                            for (skuInfo in skuInfos) {
                                val module1: ProductSafetyModule? = skuInfo.productSafetyModule
                                if (module1 != null) {
                                    module = module1
                                }
                            }
                            if (module != null) {
                                val safety: BaseItem = ProductSafetyItem(module)
                                safety.moduleConfig = config
                                result.add(safety)
                            }
                        }
                    }
                }
                "user_virtual_info" -> {
                    if (singleGiftPair != null) {
                        val virtualInfo: VirtualInfoModule? = singleGiftPair.second?.skuInfo?.extendInfo?.virtualInfo
                        if (virtualInfo != null) {
                            val skuId: String? = singleGiftPair.second?.skuInfo?.skuId
                            val virtualItem: BaseItem = UserVirtualInfoItem(virtualInfo, skuId)
                            virtualItem.moduleConfig = config
                            result.add(virtualItem)
                        }
                    }
                }
                "add_note_statement" -> {
                    // The note module is always added, even when the group is null in either mode.
                    val note: BaseItem = if (isGrouped) {
                        AddNoteItem(combinedGroup)
                    } else {
                        AddNoteItem(singleGiftPair?.first)
                    }
                    note.moduleConfig = config
                    result.add(note)
                }
                "quantity" -> {
                    if (singleGiftPair != null) {
                        val skuInfo: SkuInfo2? = singleGiftPair.second?.skuInfo
                        // The sku itself becomes the quantity item unless it uses the quantity
                        // controller style. A null sku passes this test but then adds nothing
                        // below.
                        if (skuInfo == null ||
                            skuInfo.displayStyle != QuantityStyle.WITH_QUANTITY_CONTROLLER.value
                        ) {
                            val second1: LogisticSelection? = singleGiftPair.second
                            if (second1 != null) {
                                val quantityItem: SkuInfo2? = second1.skuInfo
                                if (quantityItem != null) {
                                    // Copies the selection's availability status onto the shared
                                    // sku object, which mutates the same instance other modules
                                    // read.
                                    quantityItem.availableStatus = second1.availableInfo?.availableStatus
                                    quantityItem.moduleConfig = config
                                    result.add(quantityItem)
                                }
                            }
                        }
                    }
                }
                "privacy_policy_statement" -> {
                    val data1: BillInfoData = input.billInfo
                    val userTrustModule: UserTrustModule? = data1.userTrustModule
                    if (userTrustModule != null) {
                        // The mapper may return null, in which case no privacy item is added. The
                        // policy link flag is taken from the view model's bill settings.
                        val policy: PrivacyPolicyItem? = UserTrustMapper.map(
                            userTrustModule,
                            data1.userRightModuleInfo,
                            data1.userBenefitDrawSchema,
                            data1.starlingTexts?.userBenefitViewAll
                        )
                        if (policy != null) {
                            val shouldModifyPolicyLink: Boolean? =
                                getViewModel().darkCardColors?.settings?.shouldModifyPolicyLink
                            val privacy: BaseItem = PrivacyPolicyItem.copyWith(policy, null, shouldModifyPolicyLink, 479)
                            privacy.moduleConfig = config
                            result.add(privacy)
                        }
                    }
                }
                "email_authorization" -> {
                    if (!input.shopOrders.isEmpty() && isCombined == false) {
                        val emailAuthorizationInfo: EmailAuthorizationInfo? = input.billInfo.emailAuthorizationInfo
                        if (emailAuthorizationInfo != null) {
                            // Records the authorization state in the view model as a side effect
                            // of building, before the item is added.
                            getViewModel().updateEmailAuthorization(
                                emailAuthorizationInfo.isAuthorized,
                                emailAuthorizationInfo.authType,
                                emailAuthorizationInfo.toAuthorizedSellerIds
                            )
                            val email: BaseItem = EmailAuthorizationItem(emailAuthorizationInfo)
                            email.moduleConfig = config
                            result.add(email)
                        }
                    }
                }
                "digital_delivery" -> {
                    val digitalDelivery: DigitalDelivery? = input.billInfo.digitalDelivery
                    if (digitalDelivery != null) {
                        val delivery: BaseItem = DigitalDeliveryItem(digitalDelivery)
                        delivery.moduleConfig = config
                        result.add(delivery)
                    }
                }
                "sku_selector" -> {
                    val skuSelection: SkuSelection? = input.billInfo.skuSelection
                    val selectedIds = getViewModel().selectedPropValueIds
                    val selectedList = selectedIds?.toList()
                    // The selector is always added, even with no sku selection. It receives the
                    // view model's currently selected value ids as a list.
                    val selector: BaseItem = SkuSelectorItem(skuSelection, selectedList, 8)
                    selector.moduleConfig = config
                    result.add(selector)
                }
                "extra_fee_statement" -> {
                    if (!input.shopOrders.isEmpty() && isCombined == false) {
                        val id: String? = getViewModel().paymentInfo?.paymentMethod?.id
                        // Only payment methods whose id passes ExtraFeeHelper.supportsExtraFee and
                        // that carry a statement produce the extra fee item.
                        if (ExtraFeeHelper.supportsExtraFee(id)) {
                            val extraFeeStatement: ExtraFeeStatement? =
                                getViewModel().paymentInfo?.paymentMethod?.extraFeeStatement
                            if (extraFeeStatement != null) {
                                val extraFee: BaseItem = ExtraFeeItem(extraFeeStatement)
                                extraFee.moduleConfig = config
                                result.add(extraFee)
                            }
                        }
                    }
                }
                "shop_orders_new" -> {
                    if (isGrouped) {
                        // For display type 2 the whole aggregation is decorated and added as one
                        // item. For type 1 only the first available selection of the first group
                        // becomes a shop order item.
                        if (input.billInfo.fullfillmentGroupDisplayType == 2) {
                            if (combinedGiftModule != null) {
                                OrderGroupDecorator.decorate(combinedGiftModule.orderGroups)
                                combinedGiftModule.moduleConfig = config
                                result.add(combinedGiftModule)
                            }
                        } else if (combinedGiftModule != null) {
                            val selection: LogisticSelection? = combinedGiftModule.orderGroups
                                ?.firstOrNull()
                                ?.logisticSelections
                                ?.firstOrNull { !it.isUnavailable() }
                            if (selection != null) {
                                val skuInfo: SkuInfo2? = selection.skuInfo
                                val shopOrder: BaseItem = ShopOrderItem(
                                    skuInfo?.productImage,
                                    selection.logisticFlag,
                                    selection.logisticSelected,
                                    isCombined == false,
                                    skuInfo,
                                    skuInfo?.sellingPoints,
                                    skuInfo?.promotionLogos,
                                    skuInfo?.displayStyle,
                                    skuInfo?.quantityControlInfo,
                                    skuInfo?.extendInfo
                                )
                                shopOrder.moduleConfig = config
                                result.add(shopOrder)
                            }
                        }
                    } else if (singleGiftPair != null) {
                        val selection: LogisticSelection? = singleGiftPair.second
                        if (selection != null) {
                            val skuInfo: SkuInfo2? = selection.skuInfo
                            val shopOrder: BaseItem = ShopOrderItem(
                                skuInfo?.productImage,
                                selection.logisticFlag,
                                selection.logisticSelected,
                                input.ineligible.isEmpty() && isCombined == false,
                                skuInfo,
                                skuInfo?.sellingPoints,
                                skuInfo?.promotionLogos,
                                skuInfo?.displayStyle,
                                skuInfo?.quantityControlInfo,
                                skuInfo?.extendInfo
                            )
                            shopOrder.moduleConfig = config
                            result.add(shopOrder)
                        }
                    }
                }
                "refundable_sample_module" -> {
                    val refundableSampleModule: RefundableSampleModule? = input.billInfo.refundableSampleModule
                    if (refundableSampleModule != null) {
                        val refundable: BaseItem = RefundableSampleItem(refundableSampleModule)
                        refundable.moduleConfig = config
                        result.add(refundable)
                    }
                }
                "platform_promotion" -> {
                    if (!input.shopOrders.isEmpty()) {
                        val data1: BillInfoData = input.billInfo
                        if (data1.platformPromotion != null) {
                            // The promotion is mapped only when the bill carries one and shop
                            // orders exist. The mapped value is then also pushed into the view
                            // model state through AwS550S0100000_16_I1.
                            val platformPromotion = PlatformPromotionMapper.map(
                                data1, config.visibleType, true, false, null, 12
                            )
                            val promotion: BaseItem = PlatformPromotionItem(platformPromotion)
                            promotion.moduleConfig = config
                            result.add(promotion)
                            getViewModel().setState(AwS550S0100000_16_I1(platformPromotion, 1165))
                        }
                    }
                }
                else -> {
                    // default case: do nothing
                }
            }
        }
        // Dividers and positions are applied last, so nothing inside the switch sees the dividers.
        return markItemPositions(result)
    }

    /**
     * Builds sub-gift groups from the view model's shop orders rather than the input's. Each
     * selection that has a sku gets the promotion tags of every sku in every group, so those tags
     * repeat across skus. The last such selection and its group win. It always returns a Pair,
     * which holds two nulls when no selection has a sku.
     */
    fun pickSubGiftPair(input: ModuleBuildInput): Pair<OrderGroupItem?, LogisticSelection?> {
        val subGiftGroups: SubGiftGroups = GiftGroupFactory.buildSubGiftGroups(
            input.billInfo, input.preHandle, getViewModel().shopOrders,
            FormGenType.GEN_TYPE_SUB_GIFT
        )
        var group: OrderGroupItem? = null
        var selection: LogisticSelection? = null
        // The combined tag list is rebuilt for each qualifying selection, so every sku gets its
        // own list with the same contents.
        for (group1 in subGiftGroups.groups) {
            for (selection1 in group1.logisticSelections) {
                val skuInfo: SkuInfo2? = selection1.skuInfo
                if (skuInfo != null) {
                    // The card carries the promotion tags of every sku in every group
                    val groups: List<OrderGroupItem>? = subGiftGroups.groups
                    val allTags = ArrayList<CardTag>()
                    if (groups != null) {
                        for (group2 in groups) {
                            for (selection2 in group2.logisticSelections) {
                                for (skuInfo2 in selection2.skuInfos) {
                                    val tags: List<CardTag>? = skuInfo2.promotionTags
                                    if (tags != null) {
                                        allTags.addAll(tags)
                                    }
                                }
                            }
                        }
                    }
                    skuInfo.promotionTags = allTags
                    group = group1
                    selection = selection1
                }
            }
        }
        // The chosen group is marked all unavailable whenever any ineligible items exist, however
        // many eligible items there are.
        if (group != null) {
            group.allUnavailable = !input.ineligible.isEmpty()
        }
        return Pair(group, selection)
    }

    override fun onAttached() {
    }

    /**
     * Recomputes the selected value id for each sale property and stores it in the view model. It
     * then writes a copy of the bill data carrying the selection and publishes the matching sku
     * items and sku id. It does nothing when the bill data or its sku selection is missing.
     */
    override fun refreshSkuSelection() {
        val data: BillInfoData? = getViewModel().darkCardColors
        if (data != null) {
            val skuSelection: SkuSelection? = data.skuSelection
            if (skuSelection != null) {
                val currentIds = getViewModel().selectedPropValueIds
                val defaultSelection: DefaultSelection? = skuSelection.defaultSelection
                var skuId: String? = null
                val selectedProps: Map<String, String>? = defaultSelection?.selectedProps
                var selectedValues: List<String?>?
                if (selectedProps == null || selectedProps.isEmpty()) {
                    selectedValues = null
                } else {
                    val arrayList = ArrayList<String?>()
                    selectedValues = arrayList
                    val saleProps: List<SaleProp>? = skuSelection.saleProps
                    if (saleProps != null) {
                        for (prop in saleProps) {
                            val salePropValueList: List<SalePropValue>? = prop.salePropValueList
                            val propValueId: String? = if (salePropValueList != null) {
                                salePropValueList.firstOrNull {
                                    // Each property takes the value whose id matches the default
                                    // selection for that property, or an empty string when none
                                    // matches. For props color and size with only color preset,
                                    // the result is the color id followed by an empty string.
                                    UserVirtualInfoLookup.selectedValueId(prop.propId, selectedProps) == it.propValueId
                                }?.propValueId
                            } else {
                                null
                            }
                            if (StringUtils2.hasText(propValueId)) {
                                arrayList.add(propValueId)
                            } else {
                                arrayList.add("")
                            }
                        }
                    }
                }
                // When the default pass produced no values, entries are rebuilt from
                // ImageUrlUtils.saleValueNames and the current ids, padded with an empty string
                // per property.
                if (!ListUtils4.isNotEmpty(selectedValues)) {
                    val names = ImageUrlUtils.saleValueNames(skuSelection.saleProps, currentIds)
                    val saleValues = ArrayList<String?>()
                    selectedValues = saleValues
                    skuSelection.saleProps?.forEachIndexed { index, _ ->
                        var value: String? = if (index < names.size) SafeListAccess.get(index, names) as String? else ""
                        if (!StringUtils2.hasText(value)) {
                            value = ""
                        }
                        saleValues.add(value)
                    }
                    val propList: List<SaleProp>? = skuSelection.saleProps
                    if (propList != null) {
                        val propCount: Int = propList.size
                        if (propCount != 0) {
                            val results = Array<String?>(propCount) { "" }
                            // Every entry is checked against each property's valid ids. The last
                            // entry that matches fills that property's slot, and slots with no
                            // match stay empty.
                            for (idx in 0 until propCount) {
                                for (v in saleValues) {
                                    val p3: SaleProp? = skuSelection.saleProps?.getOrNull(idx)
                                    val valueList: List<SalePropValue>? = p3?.salePropValueList
                                    if (valueList != null) {
                                        val validIds: List<String> = valueList.mapNotNull { it.propValueId }
                                        if (validIds.contains(v)) {
                                            results[idx] = v
                                        }
                                    }
                                }
                                // A property with a single value is always selected
                                val p4: SaleProp? = skuSelection.saleProps?.getOrNull(idx)
                                val list2: List<SalePropValue>? = p4?.salePropValueList
                                // This override runs after the matching loop, so a single-valued
                                // property ends up selected even when some other entry matched
                                // first.
                                if (p4 != null && list2 != null && list2.size == 1) {
                                    results[idx] = p4.salePropValueList?.getOrNull(0)?.propValueId ?: ""
                                }
                            }
                            selectedValues = results.toList()
                        }
                    }
                }
                // The selected ids must be stored before the copy and the sku lookup below,
                // because both read them back from the view model.
                getViewModel().selectedPropValueIds = selectedValues?.toTypedArray()
                val model: OrderSubmitAssemViewModel = getViewModel()
                val data1: BillInfoData? = getViewModel().darkCardColors
                // Replaces the view model's bill data with a copy that carries
                // ImageUrlUtils.withSelection of the sku selection, and the lookup below reads the
                // updated copy.
                model.darkCardColors = if (data1 != null) {
                    BillInfoData.copyWith(
                        data1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ImageUrlUtils.withSelection(skuSelection),
                        null,
                        null,
                        null,
                        -1,
                        Int.MAX_VALUE,
                        524287
                    )
                } else {
                    null
                }
                val model1: OrderSubmitAssemViewModel = getViewModel()
                val skuSelection1: SkuSelection? = getViewModel().darkCardColors?.skuSelection
                val item: SkuItem? = ImageUrlUtils.findSku(
                    skuSelection1?.skus,
                    skuSelection1?.saleProps,
                    model1.selectedPropValueIds
                )
                // Pod info is looked up by the matched sku id, or by null when no sku matched.
                val podInfo: PodInfo? = model1.podHelper.findPodInfo(model1.darkCardColors, item?.skuId)
                val skuItems = ImageUrlUtils.buildSkuItems(skuSelection1, model1.selectedPropValueIds, podInfo)
                val itemSkuId: String? = item?.skuId
                // The sku id is the matched sku's id. If nothing matched but every property is
                // selected, it is the marker "sku_non_exist". Otherwise it stays null.
                if (item != null && itemSkuId != null) {
                    skuId = itemSkuId
                } else if (ImageUrlUtils.hasCompleteSelection(model1.selectedPropValueIds)) {
                    skuId = "sku_non_exist"
                }
                model1.setState(AwS81S1200000_16_I1(skuItems, skuId, item, 61))
            }
        }
    }
}
