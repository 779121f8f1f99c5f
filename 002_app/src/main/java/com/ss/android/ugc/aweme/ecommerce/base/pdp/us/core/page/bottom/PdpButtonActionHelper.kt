/*
 * Handles clicks on the bottom buttons of a product detail page by comparing the button's
 * buttonAction with ButtonAction values and sending each one to a matching branch or handler. Each
 * path first checks state held on the view model, such as the locked flag, whether the product is
 * purchasable, the selected SKU and bundle stock. It then opens a purchase sheet, a routed page,
 * the cart, the address list or a Lynx page. Most paths also report the click through
 * viewModel.tracker when one exists, or through EventCenterProvider when addCartMode is 1 or 2.
 * The helper keeps no decision state of its own, so the view model must be filled in before
 * handleClick runs.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom

import android.view.View
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseLimit
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sns.ISnsAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PageSaleProp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import app.ui.BoolBoxer
import common.ButtonAction
import common.ButtonStatus
import common.CartClickEvent
import common.CoroutineLauncher
import common.DefaultCoroutineContext
import common.EventCenterProvider
import common.EventLogger
import common.FindSimilarNavigator
import common.JsonConverter
import common.JsonUtils
import common.LimitPopupConfig
import common.LynxLauncher
import common.ModuleClickEvent
import common.PageContexts
import common.PdpActionContext
import common.PopupShower
import app.ui.ProductPackHelper
import app.ui.PropItem
import common.RouteTracking
import app.ui.SchemeRouter
import common.ScrollAlign
import app.ui.ShopEntranceClickEvent
import common.SkuPropKey
import common.StringChecks
import common.SubscriptionChecker
import common.ToastBuilder
import common.TrackEvent
import common.TrackNodes
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Registered as a GenericLifecycleObserver, but onStateChanged is empty, so lifecycle events do
 * not change how clicks are handled.
 */
class PdpButtonActionHelper(val viewModel: PdpViewModel) : GenericLifecycleObserver {

    val handledKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Entry point for every bottom button. A buttonAction that matches no ButtonAction value does
     * nothing beyond setting the clicked flag.
     */
    fun handleClick(
        button: PdpButton, view: View,
        fragment: PdpFragment?, pdpActionContext: PdpActionContext?
    ) {
        // Set before dispatch, so it becomes true even when the action is unknown or a handler
        // returns early on a lock or disabled check.
        viewModel.clicked = true
        when (button.buttonAction) {
            ButtonAction.ADD_TO_CART.value -> handleAddToCart(button, view, pdpActionContext)
            // Shares the add-to-cart handler; inside it this action is turned into click code 15
            // instead of 2.
            ButtonAction.SUBSCRIPTION_ADD_TO_CART.value -> handleAddToCart(button, view, pdpActionContext)
            ButtonAction.BUY.value -> handleBuyButtonClick(button, view)
            ButtonAction.SCHEMA.value -> {
                // Without a link nothing opens and no tracking is sent.
                button.link?.let {
                    SchemeRouter.buildRoute(view.context, it, emptyMap(), false).open()
                }
            }

            ButtonAction.CUSTOMIZE.value -> {
                viewModel.tracker?.trackButtonClick(
                    "customize",
                    skuId = viewModel.selectedSkuId(),
                    daInfo = button.daInfo
                )
                // Tracking has already been sent at this point. Without a selected SKU, the
                // attribute selector opens with code 0 and the customize route is not opened.
                if (viewModel.selectedSku == null) {
                    viewModel.showSelectAttr(view, 0)
                    return
                }
                button.link?.let {
                    // pod_info is forwarded only when the enter request params hold a PodInfo; any
                    // other value, or none, is sent as an empty string.
                    SchemeRouter.buildRoute(
                        view.context, it, mapOf(
                            "pod_info" to (viewModel.enterParam?.requestParams?.get("pod_info") as? PodInfo
                                ?: ""),
                            "sku_id" to viewModel.selectedSkuId()
                        ), false
                    ).open()
                }
            }

            ButtonAction.UPDATE_ADDRESS.value -> {
                // The module click event copies the tracker's base params and is posted before the
                // address list opens.
                viewModel.tracker?.let { tracker ->
                    val event: TrackEvent = ModuleClickEvent("tiktokec_module_click")
                    event.params.putAll(tracker.baseParams)
                    event.post()
                }
                val addressController = viewModel.addressController
                // openAddressList runs in a coroutine tied to the address controller's view model,
                // so handleClick returns before the list is shown.
                CoroutineLauncher.launch(addressController.viewModel, DefaultCoroutineContext) {
                    addressController.openAddressList(view)
                }
            }

            ButtonAction.CART.value -> {
                // The cart click event is sent only when both a tracker and a track node exist,
                // but the cart page opens in every case.
                val tracker = viewModel.tracker
                if (tracker != null) {
                    val hasCart = viewModel.hasCart
                    val pageParams = viewModel.trackParamBuilder.build("c47336.d16982")
                    tracker.trackNode()?.let { node ->
                        CartClickEvent().send(node) {
                            tracker.fillCartClickParams(it, pageParams, null, 0, hasCart, "go_to_cart")
                        }
                    }
                }
                viewModel.openCartPage(view.context)
            }

            ButtonAction.FIND_SIMILAR.value -> {
                viewModel.tracker?.trackButtonClick("find_similar", skuId = viewModel.selectedSkuId())
                val tracker = viewModel.tracker
                if (tracker != null) {
                    // A LinkedHashMap keeps the params in the order they are put in below.
                    val params: HashMap<String, Any> = LinkedHashMap()
                    val trackParams = viewModel.enterParam?.trackParams
                    // Falls back to the entrance info when no search entrance was passed in
                    val searchEntrance = if (trackParams != null) {
                        (trackParams["search_entrance"] ?: trackParams["enter_from_info"]).toString()
                    } else {
                        ""
                    }
                    // Worked case: trackParams holding only enter_from_info = "feed" gives "feed".
                    // If neither key is present, toString on the null result gives the text
                    // "null". If trackParams itself is null, the value is an empty string.
                    params["search_entrance"] = searchEntrance
                    params["enter_from"] = "product_detail"
                    params["enter_from_second"] = "product_detail"
                    params["photo_search_module"] = "product_oos_find_similar"
                    params["page_name"] = "product_detail"
                    params["photo_search_previous_page"] = "product_detail"
                    params["raw_photo_source"] = "pdp_main_pic"
                    viewModel.enterParam?.trackParams?.get("product_id")?.let {
                        params["enter_product_id"] = it
                    }
                    // track_id is copied only when the tracker's base params contain it.
                    tracker.baseParams["track_id"]?.let {
                        params["track_id"] = it
                    }
                    EventLogger.log("find_similar_tab_click", params)
                }
                // Navigation happens whether or not a tracker exists, so a click without a tracker
                // still opens find-similar.
                FindSimilarNavigator.navigate(viewModel.similarLane, view, "product_detail")
            }

            ButtonAction.BACK_TO_LIVE.value -> {
                val pdpFragment = fragment as? PdpFragment
                // The tracker source is set even when no fragment is passed; the back handling and
                // its tracking below run only with a fragment.
                viewModel.tracker?.source = "return"
                pdpFragment?.let {
                    viewModel.handleBack(PageContexts.of(pdpFragment), pdpFragment)
                    val enabled = view.isEnabled
                    viewModel.tracker?.let { tracker ->
                        val params = HashMap<String, Any>()
                        // is_clickable comes from the view's enabled state, while button_type
                        // comes from its separate clickable state.
                        params["is_clickable"] = BoolBoxer.toTrackValue(enabled)
                        params["button_type"] =
                            if (view.isClickable) "able_to_return" else "unable_to_return"
                        // daInfo entries are merged last, so any key they share with the params
                        // above replaces that value.
                        button.daInfo?.let { daInfo ->
                            JsonUtils.toMap(daInfo)?.let { params.putAll(it) }
                        }
                        tracker.trackButtonClick("back_to_live", params)
                    }
                }
            }

            ButtonAction.SET_UP_SUBSCRIBE.value -> handleSetUpSubscribeButtonClick(button, view)
            // The checks run in a fixed order: locked shows a toast; not purchasable sends an
            // unclickable event; a disabled view shows the click hint. Only after these does the
            // click get tracked and the Lynx page open.
            ButtonAction.LYNX_SCHEMA.value -> {
                val pdpFragment = fragment as? PdpFragment
                if (viewModel.isLocked) {
                    ToastBuilder(view).setText(view.context.getString(2131833365)).show(); return
                }
                if (!viewModel.isPurchasable()) {
                    viewModel.tracker?.let { tracker ->
                        val params = HashMap<String, Any>()
                        params["is_clickable"] = "0"
                        params["button_type"] = "unable_to_set_up_subscription"
                        tracker.trackButtonClick("set_up_subscription", params, daInfo = button.daInfo)
                    }
                    return
                }
                if (!view.isEnabled) {
                    button.clickHint?.let { ToastBuilder(view).setText(it).show() }; return
                }
                viewModel.tracker?.trackCtaClick("set_up_subscription", view.isEnabled)
                viewModel.tracker?.let { tracker ->
                    val params = HashMap<String, Any>()
                    params["is_clickable"] = BoolBoxer.toTrackValue(view.isEnabled)
                    params["button_type"] = "set_up_subscription"
                    params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
                    tracker.trackButtonClick("set_up_subscription", params, daInfo = button.daInfo)
                }
                // A missing or blank link stops the flow after the click has already been tracked.
                val link = button.link ?: return
                if (link.isBlank()) return

                // A null requireSku counts as requiring a SKU; only an explicit false skips this
                // step. With no selected SKU, or when SubscriptionChecker rejects it, the SKU
                // purchase sheet opens with code 14 instead of the Lynx page.
                if (button.requireSku != false && (viewModel.selectedSku == null || !SubscriptionChecker.check(
                        viewModel
                    ))
                ) {
                    viewModel.openSkuPurchase(
                        view, 14, trackParams = viewModel.trackParamBuilder.build("c3256.d2546")
                    ); return
                }
                val pid = viewModel.selectedSkuId()
                // A frequency_option stored in the view model extras takes precedence over the
                // ability's period status. It must be an Int or absent.
                val frequencyOption = viewModel.extrasHolder.current().get("frequency_option") as Int?
                val status = if (frequencyOption != null) {
                    frequencyOption
                } else if (pdpFragment != null) {
                    // The ability is looked up once and then cached on the fragment
                    var ability = pdpFragment.snsAbility
                    // The second read inside synchronized(pdpFragment) stops two callers that both
                    // saw null from each fetching and storing the ability.
                    if (ability == null) {
                        synchronized(pdpFragment) {
                            ability = pdpFragment.snsAbility
                            if (ability == null) {
                                ability = pdpFragment.abilityHost()
                                    ?.getAbility(ISnsAbility::class.java) as ISnsAbility?
                                pdpFragment.snsAbility = ability
                            }
                        }
                    }
                    // With no fragment or no ability, the status passed to the Lynx launcher is 0.
                    ability?.getPeriodStatus(pid) ?: 0
                } else {
                    0
                }
                LynxLauncher.launch(view.context, status, link, button.lynxData, pid)
            }
        }
    }

    /**
     * Unlike the LYNX_SCHEMA branch, this handler opens the SKU purchase sheet (code 14) first and
     * tracks afterwards, and it sends no daInfo.
     */
    private fun handleSetUpSubscribeButtonClick(button: PdpButton, view: View) {
        val context = view.context
        if (viewModel.isLocked) {
            ToastBuilder(view).setText(context.getString(2131833365)).show()
            return
        }
        // When not purchasable, only an unclickable tracking event is sent and no sheet opens.
        if (viewModel.isPurchasable()) {
            if (!view.isEnabled) {
                button.clickHint?.let { ToastBuilder(view).setText(it).show() }
                return
            }
            viewModel.openSkuPurchase(
                view, 14, trackParams = viewModel.trackParamBuilder.build("c3256.d2546")
            )
            viewModel.tracker?.trackCtaClick("set_up_subscription", view.isEnabled)
            viewModel.tracker?.let { tracker ->
                val params = HashMap<String, Any>()
                params["is_clickable"] = BoolBoxer.toTrackValue(view.isEnabled)
                params["button_type"] = if (view.isEnabled) "set_up_subscription" else "unable_to_buy"
                params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
                tracker.trackButtonClick("set_up_subscription", params)
            }
        } else {
            viewModel.tracker?.let { tracker ->
                val params = HashMap<String, Any>()
                params["is_clickable"] = "0"
                params["button_type"] = "unable_to_set_up_subscription"
                tracker.trackButtonClick("set_up_subscription", params)
            }
        }
    }

    /**
     * The buy-blocked check comes before the lock check. A blocked, enabled button opens the
     * attribute selector with code 11; a blocked, disabled one does nothing.
     */
    private fun handleBuyButtonClick(button: PdpButton, view: View) {
        if (viewModel.isBuyBlocked) {
            if (view.isEnabled) viewModel.showSelectAttr(view, 11, null, true)
            return
        }

        val context = view.context
        if (viewModel.isLocked) {
            ToastBuilder(view).setText(context.getString(2131833365)).show()
            return
        }

        // needIcon being null or false both count as not buying with a coupon.
        val isBuyWithCoupon = viewModel.productPack?.baseInfo?.priceInfo?.needIcon == true
        // Pre-order products report their click under pre_order instead of buy_now.
        val buttonName = if (viewModel.isPreOrder()) "pre_order" else "buy_now"

        if (viewModel.isPurchasable()) {
            // A disabled button shows its hint only; execution still falls through to the tracking
            // and onBuyNowClicked below.
            if (!view.isEnabled) {
                button.clickHint?.let { ToastBuilder(view).setText(it).show() }
            } else {
                // Bundle products without stock for the selected sku go to the bundle selection page
                if (viewModel.productPack?.baseInfo?.isBundleProduct == true) {
                    // A SKU that is not found, or has null stock, is treated the same as stock 0.
                    // So a bundle whose selected SKU has stockNum 0 goes to bundle_selection with
                    // click_from 1.
                    val stockNum = viewModel.productPack
                        ?.let { ProductPackHelper.findSku(it, viewModel.selectedSkuId()) }
                        ?.stockNum
                    if (stockNum == null || stockNum == 0) {
                        val params: HashMap<String, Any> = LinkedHashMap()
                        params["click_from"] = 1
                        params.putAll(viewModel.routeParamsBuilder().buildBundleParams(1))
                        val route = SchemeRouter.buildRoute(
                            view.context, "aweme://ec/bundle_selection", params, false
                        )
                        // The view's tracking node is attached to the route only when the view has
                        // one.
                        TrackNodes.from(view)?.let { RouteTracking.attach(route, it) }
                        route.open()
                        // Returning here skips both the buy tracking and onBuyNowClicked for the
                        // bundle redirect.
                        return
                    }
                }
                viewModel.openSkuPurchase(
                    view, 1, trackParams = viewModel.trackParamBuilder.build("c3256.d2546")
                )
            }
            val addCartMode = viewModel.addCartMode()
            // For add-cart modes 1 and 2, the click is reported as an ec_buy_now_click
            // event-center event carrying only the coupon flag. All other modes use the tracker
            // with full params.
            if (addCartMode != 1 && addCartMode != 2) {
                viewModel.tracker?.trackCtaClick("buy_now", view.isEnabled, isBuyWithCoupon)
                viewModel.tracker?.let { tracker ->
                    val params = HashMap<String, Any>()
                    params["is_clickable"] = BoolBoxer.toTrackValue(view.isEnabled)
                    params["is_buy_with_coupon"] = BoolBoxer.toTrackValue(isBuyWithCoupon)
                    params["button_type"] = if (view.isEnabled) "able_to_buy" else "unable_to_buy"
                    params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
                    JsonUtils.toMap(button.daInfo)?.let { params.putAll(it) }
                    tracker.trackButtonClick(buttonName, params)
                }
            } else {
                val eventCenter = EventCenterProvider.get()
                val json = JSONObject()
                json.put(
                    "is_buy_with_coupon",
                    viewModel.productPack?.baseInfo?.priceInfo?.needIcon == true
                )
                eventCenter.sendEvent("ec_buy_now_click", JsonConverter.toParams(json))
            }
            // onBuyNowClicked runs in a coroutine on the view model after the sheet has been
            // requested, so it does not delay the click handler.
            CoroutineLauncher.launch(viewModel, DefaultCoroutineContext) {
                viewModel.onBuyNowClicked()
            }
            return
        }

        // Not purchasable: no sheet opens and the click is tracked as unclickable, with the coupon
        // flag written as "1" or "0".
        viewModel.tracker?.let { tracker ->
            val params = HashMap<String, Any>()
            params["is_clickable"] = "0"
            params["is_buy_with_coupon"] = if (isBuyWithCoupon) "1" else "0"
            params["button_type"] = "unable_to_buy"
            params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
            JsonUtils.toMap(button.daInfo)?.let { params.putAll(it) }
            tracker.trackButtonClick(buttonName, params)
        }
    }

    /**
     * Public so the add-to-cart and subscription-add-to-cart branches of handleClick can both use
     * it; the pdpActionContext is needed only for the unselected-property prompt.
     */
    fun handleAddToCart(
        button: PdpButton, view: View,
        pdpActionContext: PdpActionContext?
    ) {
        val context = view.context
        if (viewModel.isLocked) {
            ToastBuilder(view).setText(context.getString(2131833365)).show()
            return
        }

        // Only a status equal to DISABLE counts as disabled, so a null buttonStatus is treated as
        // enabled.
        val isButtonDisabled =
            button.buttonStatus != null && button.buttonStatus == ButtonStatus.DISABLE.value
        val isPurchasable = viewModel.isPurchasable()
        if (isPurchasable) {
            if (!isButtonDisabled) {
                var propToastShown = false
                // The unselected-property prompt applies only when the bottom area enables it and
                // the action context supplies a PropItem for UNSELECTED_SKU_PROP.
                val unselectedSkuProp =
                    if (viewModel.productPack?.bottomArea?.enableSelectSpecToast == true) {
                        pdpActionContext?.findProp(SkuPropKey.UNSELECTED_SKU_PROP) as? PropItem
                    } else {
                        null
                    }
                if (unselectedSkuProp != null) {
                    // The first prop id of the unselected item is matched against the page sale
                    // props. Only when a name is found does the page scroll to the prop and show
                    // the toast; otherwise add-to-cart goes ahead.
                    val promptPropId = unselectedSkuProp.props?.firstOrNull()?.propId
                    val prop = viewModel.skuManager?.saleProps()
                        ?.filterIsInstance<PageSaleProp>()
                        ?.find { it.propId == promptPropId }
                    val propName = prop?.propName
                    if (propName != null) {
                        viewModel.bodyVm?.scrollToProp(unselectedSkuProp.propPosition, ScrollAlign.CENTER)
                        ToastBuilder(view).setText(
                            view.context.getString(
                                2131833375,
                                propName
                            )
                        ).show()
                        propToastShown = true
                    }
                }

                if (!propToastShown) {
                    // The code is 15 for subscription add-to-cart and 2 otherwise. It is used both
                    // as click_from for the bundle route and as the action passed to
                    // openAddToCart.
                    val buttonAction =
                        if (button.buttonAction == ButtonAction.SUBSCRIPTION_ADD_TO_CART.value) 15 else 2
                    // Bundle products without stock for the selected sku go to the bundle selection page
                    if (viewModel.productPack?.baseInfo?.isBundleProduct == true) {
                        val stockNum = viewModel.productPack
                            ?.let { ProductPackHelper.findSku(it, viewModel.selectedSkuId()) }
                            ?.stockNum
                        if (stockNum == null || stockNum == 0) {
                            val params: HashMap<String, Any> = LinkedHashMap()
                            params["click_from"] = buttonAction
                            params.putAll(viewModel.routeParamsBuilder().buildBundleParams(buttonAction))
                            val route = SchemeRouter.buildRoute(
                                view.context, "aweme://ec/bundle_selection", params, false
                            )
                            TrackNodes.from(view)?.let { RouteTracking.attach(route, it) }
                            route.open()
                            return
                        }
                    }
                    // The add-to-cart sheet is requested first, then onAddToCartClicked runs in a
                    // coroutine on the view model.
                    viewModel.openAddToCart(view, view, buttonAction)
                    CoroutineLauncher.launch(viewModel, DefaultCoroutineContext) {
                        viewModel.onAddToCartClicked()
                    }
                }
            } else {
                // For a disabled button, the click hint toast appears only when the hint has text.
                // The purchase-limit popup appears only when the selected SKU has limit text, and
                // that text is read again inside the popup callback.
                val clickHint = button.clickHint
                if (StringChecks.hasText(clickHint) && clickHint != null) {
                    ToastBuilder(view).setText(clickHint).show()
                }
                val limitText = viewModel.productPack?.purchaseLimit?.limitText(viewModel.selectedSkuId())
                if (StringChecks.hasText(limitText)) {
                    PopupShower.show(view, LimitPopupConfig()) {
                        it.setText(viewModel.productPack?.purchaseLimit?.limitText(viewModel.selectedSkuId()))
                    }
                }
            }

            // This reporting runs after both the enabled and disabled branches, including when the
            // property toast was shown; only the bundle redirect returns before it.
            val addCartMode = viewModel.addCartMode()
            if (addCartMode == 1 || addCartMode == 2) {
                // Here a null buttonStatus reports unable_to_cart, whereas isButtonDisabled above
                // treats null as enabled.
                val buttonType = if (button.buttonStatus == ButtonStatus.ENABLE.value) {
                    "able_to_cart"
                } else {
                    "unable_to_cart"
                }
                val eventCenter = EventCenterProvider.get()
                val json = JSONObject()
                json.put("button_type", buttonType)
                eventCenter.sendEvent("ec_add_cart_click", JsonConverter.toParams(json))
                // Returning here skips the tracker events and the shop entrance report for
                // add-cart modes 1 and 2.
                return
            }

            viewModel.tracker?.let { tracker ->
                val params = HashMap<String, Any>()
                params["is_clickable"] = BoolBoxer.toTrackValue(view.isEnabled)
                params["button_type"] = if (!isButtonDisabled) "able_to_cart" else "unable_to_cart"
                // Reports whether the selected SKU falls under the new-user discount limit in the
                // product's purchase limit.
                params["is_new_user_discount_limit1"] = PurchaseLimit.isNewUserDiscountLimit(
                    viewModel.productPack?.purchaseLimit, viewModel.selectedSkuId()
                )
                params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
                JsonUtils.toMap(button.daInfo)?.let { params.putAll(it) }
                tracker.trackButtonClick(
                    "add_to_cart", params,
                    pageParams = viewModel.trackParamBuilder.build("c3256.d6034")
                )
            }

            // Sent after the button click event, on every purchasable path that reaches this
            // point.
            viewModel.tracker?.trackCtaClick("add_to_cart")

            // The shop entrance click is reported only when the button area's extra info asks for
            // it and the tracker has a track node.
            if (viewModel.productPack?.bottomArea?.pdpButtonAreaExtraInfo?.shouldReportEntrance() == true) {
                val pageParams = viewModel.trackParamBuilder.build("c3256.d6034")
                val tracker = viewModel.tracker
                if (tracker != null) {
                    tracker.trackNode()?.let { node ->
                        ShopEntranceClickEvent().send(node) {
                            tracker.fillEntranceParams(it, pageParams)
                        }
                    }
                }
            }
        } else {
            // Not purchasable: only the add-to-cart click is tracked; no toast, popup or sheet is
            // shown.
            viewModel.tracker?.let { tracker ->
                val params = HashMap<String, Any>()
                params["is_clickable"] = BoolBoxer.toTrackValue(view.isEnabled)
                params["button_type"] = if (!isButtonDisabled) "able_to_cart" else "unable_to_cart"
                params["is_new_user_discount_limit1"] = PurchaseLimit.isNewUserDiscountLimit(
                    viewModel.productPack?.purchaseLimit, viewModel.selectedSkuId()
                )
                params["discount_percentage"] = viewModel.selectedSku?.price?.discount ?: 0
                JsonUtils.toMap(button.daInfo)?.let { params.putAll(it) }
                tracker.trackButtonClick(
                    "add_to_cart", params,
                    pageParams = viewModel.trackParamBuilder.build("c3256.d6034")
                )
            }
        }
    }

    /**
     * Empty, so no lifecycle event changes this helper's state.
     */
    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
    }
}
