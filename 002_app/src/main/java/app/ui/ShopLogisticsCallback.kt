/*
 * Handles the outcome of SeaAddressChecker's pickup-point scan and is called as a four-argument
 * function. With false, it may open the logistics panel for the default pickup selection, marks
 * the order's logistics module in view model state, launches PickupPanelCoroutine and sets the
 * shared flag so the checker returns a PUDO interception. A true argument changes nothing.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.internal.Ref

class ShopLogisticsCallback(
    val checker: SeaAddressChecker,
    val booleanRef: Ref.BooleanRef
) : Function4<Boolean, Int, Int, LogisticSelection?, Unit> {

    override fun invoke(
        isPudoLogicValid: Boolean,
        shopIndex: Int,
        orderIndex: Int,
        defaultSelectedLogistic: LogisticSelection?
    ) {
        // only handle pudo logic
        if (!isPudoLogicValid) {
            // The panel opens only when selfCollectionOpt equals 1 and a default selection was
            // built.
            if (
                checker.orderSubmitViewModel.billInfo?.settings?.mainOrderSetting?.selfCollectionOpt == 1 &&
                defaultSelectedLogistic != null
            ) {
                // A missing selfPickupLogisticDTO returns from invoke, skipping the state update,
                // coroutine and flag, so the checker does not intercept.
                val sdkLogisticList = defaultSelectedLogistic.selfPickupLogisticDTO ?: return
                // Without a view context or a shopViewModel, no panel is shown.
                checker.view?.context?.let { context ->
                    checker.shopViewModel?.showLogisticPanel(
                        selectedLogistic = defaultSelectedLogistic,
                        logisticList = sdkLogisticList,
                        context = context,
                        lifecycleOwner = LifecycleOwnerUtils.findLifecycleOwner(checker.view),
                        clickTrackBuilder = EventParams.Builder(
                            enterFrom = "c3646.d29091",
                            selfPickupPopTitle = defaultSelectedLogistic.showPopupTitle
                        ),
                        orderSubmitViewModel = checker.orderSubmitViewModel,
                        deliveryType = DeliveryType.PICKUP,
                        extra = "self_collection_place_order_no_pickup_point"
                    )
                }
            }

            // Indices travel as strings; for example, shop 0 and order 2 give "0" and "2".
            val map = mapOf(
                "shop_index" to shopIndex.toString(),
                "order_index" to orderIndex.toString(),
                "selection_type" to DeliveryType.PICKUP.value.toString()
            )
            checker.orderSubmitViewModel.setState {
                logisticsModuleState("shop_orders_new_logistics_module", false, map)
            }
            // Without a view no coroutine starts, but the flag is still set below.
            checker.view?.let {
                checker.orderSubmitViewModel.launchOn(CoroutineDispatchers.io()) {
                    PickupPanelCoroutine(
                        view = it
                    ).invoke()
                }
            }
            booleanRef.element = true
        }
    }
}
