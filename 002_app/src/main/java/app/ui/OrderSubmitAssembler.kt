/*
 * Turns a bill response into the list of checkout modules for the order submit page. Both entry
 * points first copy the bill with its promotion banner also copied. They then set bizExtra, reset
 * the count on the view model, fill a thread-safe payment panel from the bill's payment methods
 * and ask the view model for the raw module list. buildItems flags the module types it recognises
 * as auto, keeps their moduleExtra, makes sure a payment module exists and publishes everything in
 * one state update. buildAndRefreshItems flags only modules with empty item lists and hands the
 * list to a renderer resolved from the service locator.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.concurrent.CopyOnWriteArrayList

object OrderSubmitAssembler {

    /**
     * Returns at once for a null bill, so no event is tracked and no state changes. Otherwise the
     * start and end events bracket all list building, and stage becomes 1 just before the final
     * state update.
     */
    fun buildItems(data: BillInfoData?, vm: OrderSubmitAssemViewModel) {
        if (data == null) return

        // 标记数据预加载开始
        vm.moduleManager?.trackEvent("t_preload_module_data_start")

        // Gives the copy its own banner object, so later changes to the banner do not reach the
        // caller's bill; everything below reads trimmedData.
        val trimmedData = data.copy(
            platformPromotion = data.platformPromotion?.let { promotion ->
                promotion.copy(promotionBanner = promotion.promotionBanner?.copy())
            }
        )

        vm.setState { copy(bizExtra = 29) }
        vm.updateCount(-1)

        val hasSecondPay = trimmedData.hasSecondPay()
        // Starts as a copy of the bill's method list, or empty when paymentMethods or its list is
        // null; as a CopyOnWriteArrayList it never throws ConcurrentModificationException while
        // being iterated if it is changed at the same time.
        val paymentPanel = CopyOnWriteArrayList<Any>()
        paymentPanel.addAll(
            trimmedData.paymentMethods?.methodList()?.toList().orEmpty()
        )

        val rawItems = vm.buildRaw(trimmedData, hasSecondPay, null, paymentPanel)

        val converted = ArrayList<ListItem>(rawItems.size)
        // Set when any PaymentMethodsItem is seen, so the fallback payment module below is added
        // only when buildRaw produced none.
        var hasPayment = false
        // Keeps the data of the last DiscountState in the list; it stays null when there is none,
        // which clears discountState in the final update.
        var discountModuleData: ModuleData? = null

        // 重建各模块并带上原模块的附加信息
        for (item in rawItems) {
            when (item) {
                is SkuInfo -> {
                    val updated = item.copy(auto = true)
                    // copy() carries only primary-constructor properties, so moduleExtra is set
                    // again from the original to keep it on the rebuilt module; the same step
                    // follows each rebuilt type except Address.
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is AggregateOrderSection -> {
                    val updated = item.copy(auto = true)
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is PromotionItem -> {
                    val updated = item.copy(auto = true)
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is DiscountState -> {
                    // The inner module data is flagged auto, and a separate copy of it goes to
                    // discountState, so the state holds an object distinct from the one inside the
                    // list item.
                    val updatedData = item.moduleData.copy(auto = true)
                    discountModuleData = updatedData.copy()
                    val updated = item.copy(moduleData = updatedData, auto = true)
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is FooterItem -> {
                    val updated = item.copy(auto = true)
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is PaymentMethodsItem -> {
                    val updated = item.copy(auto = true)
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                    hasPayment = true
                }
                is Address -> {
                    converted.add(item.copy(auto = true))
                }
                is CombinedSkuItem -> {
                    // Built through the constructor instead of copy(), with auto forced to true
                    // and the other listed fields taken from the original.
                    val updated = CombinedSkuItem(
                        image = item.image,
                        auto = true,
                        checked = item.checked,
                        editable = item.editable,
                        skuInfo = item.skuInfo,
                        sellingPoints = item.sellingPoints,
                        logos = item.logos,
                        count = item.count,
                        quantityControl = item.quantityControl,
                        cardExtend = item.cardExtend,
                    )
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                is USHalfLogisticsVO -> {
                    // No auto flag is set here: the nested main-order info gets available = true,
                    // the outer available keeps its value, and a null main-order info stays null.
                    val updated = USHalfLogisticsVO(
                        halfMainOrderInfoVO = item.halfMainOrderInfoVO?.copy(available = true),
                        aggregationOrderVO = item.aggregationOrderVO,
                        logisticsTitle = item.logisticsTitle,
                        available = item.available,
                    )
                    updated.moduleExtra = item.moduleExtra
                    converted.add(updated)
                }
                else -> converted.add(item)
            }
        }

        // Example: if buildRaw returns [Address, SkuInfo], converted ends as [Address, SkuInfo,
        // PaymentMethodsItem with an empty method list], so the list always holds a payment
        // module.
        if (!hasPayment) {
            converted.add(
                PaymentMethodsItem(
                    paymentMethods = emptyList(),
                    auto = true,
                )
            )
        }

        // Null when the bill has no SKU selection; otherwise the selection becomes image URLs
        // using the view model's skuParams.
        val imageList = data.skuSelection?.let {
            ImageUrlUtils.buildList(ImageUrlUtils.toSkuInfo(it), vm.skuParams, null)
        }
        val hasLogistics = trimmedData.hasLogisticsInfo()

        vm.moduleManager?.trackEvent("t_preload_module_data_end")
        vm.moduleManager?.stage = 1

        // A single update after the stage change delivers items, discount data, images and the
        // logistics flag together.
        vm.setState {
            copy(
                discountState = discountModuleData,
                items = converted,
                imageList = imageList,
                extra = hasLogistics,
            )
        }
    }

    /**
     * Repeats the preparation steps of buildItems, but it writes no result to state and tracks no
     * end event; the list goes straight to the renderer.
     */
    fun buildAndRefreshItems(data: BillInfoData?, vm: OrderSubmitAssemViewModel, recyclerView: BulletinRecyclerView) {
        if (data == null) return

        vm.moduleManager?.trackEvent("t_preload_module_data_start")

        val trimmedData = data.copy(
            platformPromotion = data.platformPromotion?.let { promotion ->
                promotion.copy(promotionBanner = promotion.promotionBanner?.copy())
            }
        )

        vm.setState { copy(bizExtra = 29) }
        vm.updateCount(-1)

        val hasSecondPay = trimmedData.hasSecondPay()
        val paymentPanel = CopyOnWriteArrayList<Any>()
        paymentPanel.addAll(
            trimmedData.paymentMethods?.methodList()?.toList().orEmpty()
        )

        val rawItems = vm.buildRaw(trimmedData, hasSecondPay, null, paymentPanel)

        // Only modules whose items list is empty are flagged auto; all others pass through as the
        // same objects, with their moduleExtra untouched. The DiscountState branch is tested
        // first, so an item matching both conditions takes that branch.
        val converted = rawItems.mapTo(ArrayList<ListItem>(rawItems.size)) { item ->
            when {
                item is DiscountState && item.moduleData.items.isEmpty() -> {
                    item.copy(moduleData = item.moduleData.copy(auto = true))
                }
                item is ModuleData && item.items.isEmpty() -> {
                    item.copy(auto = true)
                }
                else -> item
            }
        }

        // If no renderer resolves for this context, the list is built but nothing is drawn.
        val renderer: SubmitRenderer? = ServiceLocator.resolve(SubmitRenderer::class.java, vm.assemContext, vm)
        renderer?.render(converted, trimmedData, recyclerView)
    }
}
