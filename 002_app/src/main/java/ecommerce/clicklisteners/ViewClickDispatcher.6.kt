/*
 * Routes clicks from checkout, auction, payment-method and product-page views to the object held
 * in target, and each handler does its work only when the clicked view is non-null. Each handler
 * casts target to the single type it expects. It then toggles state, fires analytics through the
 * EventTracker objects, invokes a stored callback, or opens a fragment or bottom sheet. A handler
 * relies on target being set to an instance of its type before the click arrives, since a
 * mismatched or null target makes the Kotlin cast throw. Handlers share no state beyond target.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.CellHost
import app.ui.ButtonClickEvent
import app.ui.BundleCallback2
import app.ui.ContextUtils
import app.ui.DebouncedClickListener3
import app.ui.EventTracker18
import app.ui.EventTracker19
import app.ui.EventTracker4
import app.ui.FragmentLauncher
import app.ui.FragmentNavigator
import app.ui.NavigationTarget
import app.ui.PaymentMethodView
import app.ui.PaymentSelection
import app.ui.ScreenUtils3
import app.ui.SheetBuilder
import app.ui.SourceTag
import app.ui.StringUtils
import app.ui.ViewBinder6

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionTaxRouteCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentEnableVnBalanceSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.balance.BalanceDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.USSameShippingAddressElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.summary.PaymentSummaryPanelDialog
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion.SeaPdpPromotionForUSHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SizeGuideFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS550S0100000_16_I1

// Static click handlers that forward clicks on a bound view to the object held in the target field.
open class ViewClickDispatcher: DebouncedClickListener3() {
    /**
     * The handlers below only read this field, so whoever wires this listener to a view must
     * assign it first. Its runtime type must match the cast in the handler that view uses.
     */
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onSameShippingAddressClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as USSameShippingAddressElementViewHolder
                // The checkbox is flipped first, and every later step reads the new state. The
                // view model and analytics therefore receive the post-click value, not the old
                // one.
                target.sameAddressCheckBox.isChecked =
                    !(target.sameAddressCheckBox.isChecked)

                val viewModel = target.viewModel
                viewModel.updateSameAddress(target.sameAddressCheckBox.isChecked)

                // For a box that is now checked, button_type is select and button_status is 0. For
                // one now unchecked, they are cancel and 1.
                val action = if (target.sameAddressCheckBox.isChecked) "select" else "cancel"
                EventTracker19.trackEvent(
                    "use_shipping_address", mapOf(
                        "button_type" to action,
                        "button_status" to if (target.sameAddressCheckBox.isChecked) "0" else "1"
                    )
                )
            }
        }

        /**
         * This handler and the dismiss handler below do the same thing: close the panel without
         * running confirmCallback.
         */
        @JvmStatic
        fun onSummaryCloseClick2(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PaymentSummaryPanelDialog).closePanel()
            }
        }

        @JvmStatic
        fun onSummaryDismissClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PaymentSummaryPanelDialog).closePanel()
            }
        }

        @JvmStatic
        fun onSummaryConfirmClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as PaymentSummaryPanelDialog
                // The confirm callback runs before the panel closes and is skipped when it is
                // null, but closePanel runs either way.
                target.confirmCallback?.invoke()
                target.closePanel()
            }
        }

        @JvmStatic
        fun onPaymentMethodSelected(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as CellHost
                // The id is forwarded only when bind info carries non-empty button text. A null
                // paymentMethod or bindInfo passes a null string to the emptiness check, and the
                // id itself may be null when handed to the listener.
                if (!StringUtils.isEmpty(target.paymentMethod?.bindInfo?.buttonText)) {
                    target.onCheckedListener.invoke(target.paymentMethod?.id)
                }
            }
        }

        @JvmStatic
        fun onSizeGuideClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val pageId = TuxSheet._pnsPageId
                // Navigation uses the size-guide fragment held in target together with
                // BundleCallback2.
                FragmentNavigator.navigate(dispatcher.target as SizeGuideFragment, BundleCallback2)
            }
        }

        @JvmStatic
        fun onAuctionAddAddressClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as AuctionAddressCell
                // The fixed keys are written first and extraParams is merged after them with
                // putAll. Any extra entry with a key such as page_name therefore replaces the
                // fixed value. A null extraParams leaves the four fixed entries alone.
                val params = hashMapOf<String, Any>()
                params["page_name"] = "live_auction_info_needed"
                params["button_name"] = "add"
                params["button_type"] = "shipping_address"
                target.viewModel.extraParams?.let(params::putAll)
                EventTracker18.trackEvent("livesdk_tiktokec_button_click", params)
                // The edit page opens after the event is sent, with null passed as its argument.
                target.viewModel.openEditPage(null)
            }
        }

        @JvmStatic
        fun onAuctionTaxInfoClick(dispatcher: ViewClickDispatcher, view: View?) {
            val clickedView = view
            if (clickedView != null) {
                // The spark page is shown only when the clicked view's context resolves to a host
                // activity that has a fragment manager. Otherwise the click does nothing.
                val activity = ContextUtils.findHostActivity(clickedView.context)
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val target = dispatcher.target as AuctionPaymentCell
                        val fragment = SparkNavigationFragment()
                        // orEmpty supplies a value when item, titleTips or explanationUrl is null,
                        // so the fragment's property is always assigned a non-null string.
                        fragment.explanationUrl = target.item?.titleTips?.explanationUrl.orEmpty()
                        fragment.showHeader = true
                        // The title comes from a string resource looked up through the clicked
                        // view's context.
                        fragment.title = clickedView.context.getString(2131821603)
                        fragment.showDivider = false
                        // Adding the fragment to the back stack lets the back action return to the
                        // auction cell's screen.
                        FragmentLauncher.launch(fragmentManager, fragment, addToBackStack = true)
                    }
                }
            }
        }

        @JvmStatic
        fun onAuctionAddPaymentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as AuctionPaymentCell
                val params = hashMapOf<String, Any>()
                params["page_name"] = "live_auction_info_needed"
                params["button_name"] = "add"
                params["button_type"] = "payment_method"
                // This follows the same pattern as the address handler, with button_type
                // payment_method. extraParams is again merged last, so it can override the fixed
                // keys.
                target.viewModel.extraParams?.let(params::putAll)
                EventTracker18.trackEvent("livesdk_tiktokec_button_click", params)
                target.viewModel.openEditPage(null)
            }
        }

        @JvmStatic
        fun onTaxRouteArrowClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as AuctionTaxRouteCell
                val params = hashMapOf<String, Any>()
                params["page_name"] = "live_auction_info_needed"
                params["button_name"] = "arrow"
                params["button_type"] = "rfc_curp_info"
                // Params come from auctionAddressPayVM rather than a viewModel field, and the
                // arrow button_name and rfc_curp_info type identify this click.
                target.auctionAddressPayVM.extraParams?.let(params::putAll)
                EventTracker18.trackEvent("livesdk_tiktokec_button_click", params)
                // The host activity lookup may return null, and it is passed to openTaxInfo as is,
                // without the null check the other handlers use.
                target.auctionAddressPayVM.openTaxInfo(ContextUtils.findHostActivity(view.context))
            }
        }

        @JvmStatic
        fun onViewMoreInstallmentsClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PaymentMethodView).onViewMoreInstallmentPlansClickListener.invoke()
            }
        }

        @JvmStatic
        fun onViewMoreSubPaymentsClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PaymentMethodView).onViewMoreSubPaymentsClickListener.invoke()
            }
        }

        @JvmStatic
        fun onBalanceToolTipClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as PaymentMethodView
                val paymentMethod = target.paymentMethod
                if (paymentMethod != null) {
                    // Tracking takes one of two paths. Without ospMiniVM, EventTracker18 records
                    // the payment method. With it, an event is built from the checkout context
                    // instead, and nothing is tracked when checkoutContext is null.
                    if (target.ospMiniVM == null) {
                        EventTracker18.trackPaymentMethod(paymentMethod)
                    } else {
                        target.ospMiniVM?.checkoutContext?.let { checkoutContext ->
                            val params = linkedMapOf<String, Any>()
                            // Common params are copied first, so the three fixed keys set next
                            // overwrite any same-named entries.
                            params.putAll(checkoutContext.commonParams)
                            params["button_name"] = "balance_tool_tips"
                            params["option_name"] = paymentMethod.optionName()
                            params["option_type"] = "payment_type"
                            EventTracker4.track("tiktokec_button_click", params)
                        }
                    }
                }

                // Bill info comes from the same view model branch as tracking: ospAssemViewModel
                // when ospMiniVM is absent, ospMiniVM otherwise.
                val billInfoData = if (target.ospMiniVM == null) {
                    target.ospAssemViewModel?.billInfo
                } else {
                    target.ospMiniVM?.billInfo
                }

                // The sheet opens only when the view's context yields an activity and fragment
                // manager. Tracking above has already happened either way.
                val activity = ContextUtils.findHostActivity(target.context)
                if (activity != null) {
                    activity.supportFragmentManager?.let {
                        val sheetBuilder = SheetBuilder(false)
                        val fragment = BalanceDetailFragment()
                        // The fragment prefers the general creditInfo and falls back to a lookup
                        // by the current payment method's id when that is null.
                        fragment.creditInfo = billInfoData?.paymentMethods?.creditInfo
                            ?: billInfoData?.paymentMethods?.findCreditInfo(target.paymentMethod?.id)
                        fragment.showBalance = true
                        fragment.popupInfo = target.paymentMethod?.popupInfo
                        sheetBuilder.sheet.contentFragment = fragment
                        sheetBuilder.sheet.dismissOnTouchOutside = true
                        sheetBuilder.sheet.fullScreen = false
                        sheetBuilder.setStyle(1)
                        val screenHeight = ScreenUtils3.screenHeight(target.context)
                        // Height is the screen height times the fraction from the settings, or 0.6
                        // when that is null. For example, 2000 × 0.6 = 1200, and 2345 × 0.6 =
                        // 1407.0, which toInt truncates to 1407.
                        sheetBuilder.sheet.sheetHeight =
                            (screenHeight * (PipoPaymentEnableVnBalanceSettings.get().sheetHeight ?: 0.6)).toInt()
                        sheetBuilder.sheet.show(it, "BalanceDetailFragment")
                    }
                }
            }
        }

        @JvmStatic
        fun onSaveButtonClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as PaymentMethodView
                // The save checkbox's current checked state is read at click time and sent as the
                // second argument, with true as the first.
                val forStatic = target.btnSaveFromXml.isChecked
                target.requestSave(true, forStatic)
            }
        }

        @JvmStatic
        fun onPaymentSwitchCloseClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as PaymentMethodView
                // Analytics and state saving happen only when the switch is checked and either
                // switch button is visible. The listener call at the end of this handler runs in
                // every case.
                if (target.switchChecked) {
                    if (target.switchButtonFromXml.visibility == View.VISIBLE || target.switchButtonTokoFromXml.visibility == View.VISIBLE) {
                        if (target.ospMiniVM == null) {
                            val selectedMethod = target.selectedMethod
                            val optionName = selectedMethod?.optionName()
                            EventTracker18.trackSelectOption(selectedMethod, optionName)
                        } else {
                            target.ospMiniVM?.checkoutContext?.let { checkoutContext ->
                                val selectedMethod = target.selectedMethod
                                val optionNameV1 = selectedMethod?.optionName()
                                val selected = target.selectedMethod
                                val params = linkedMapOf<String, Any>()
                                params.putAll(checkoutContext.commonParams)
                                params["page_name"] = "mini_order_submit"
                                // option_name falls back to an empty string when no method is
                                // selected, and payment_method_id is left out entirely when the id
                                // is null.
                                params["option_name"] = optionNameV1 ?: ""
                                selected?.id?.let {
                                    params["payment_method_id"] = it
                                }
                                params["select_type"] = "close"
                                // The selection is stored in the state store before the
                                // select_option event is sent. A null isChooseRecommend counts as
                                // false through the == true comparison.
                                checkoutContext.stateStore.save(params, PaymentSelection(
                                    selected?.id, selected,
                                    null, selected?.isChooseRecommend == true
                                ),
                                    false,
                                    false,
                                    null,
                                    true
                                )
                                EventTracker4.track("tiktokec_select_option", params)
                            }
                        }
                    }
                }
                // This runs even when the switch is unchecked or hidden, so the host is always
                // told about the click.
                target.onCheckedListener.invoke()
            }
        }

        @JvmStatic
        fun onCreditDetailClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as CellHost
                // The method is logged only when it is non-null, and the safe call skips logging
                // when paymentLogger is null.
                target.paymentMethod?.let {
                    target.paymentLogger?.logPaymentMethod(it)
                }
                val activity = ContextUtils.findHostActivity(target.context)
                if (activity != null) {
                    activity.supportFragmentManager?.let {
                        val sheetBuilder = SheetBuilder(false)
                        val fragment = BalanceDetailFragment()
                        // The same preference as the balance tooltip applies: general creditInfo
                        // first, then a lookup by payment method id. Here both come from
                        // paymentViewModel's data.
                        fragment.creditInfo =
                            target.paymentViewModel?.paymentMethodsData?.creditInfo
                                ?: target.paymentViewModel?.paymentMethodsData?.findCreditInfo(target.paymentMethod?.id)
                        sheetBuilder.sheet.contentFragment = fragment
                        sheetBuilder.sheet.dismissOnTouchOutside = true
                        sheetBuilder.sheet.fullScreen = false
                        sheetBuilder.setStyle(1)
                        val screenHeight = ScreenUtils3.screenHeight(target.context)
                        // Unlike the balance tooltip, this sheet uses a fixed 0.73 fraction, so a
                        // 2000-pixel screen gives a sheet height of 1460.
                        sheetBuilder.sheet.sheetHeight = (screenHeight * 0.73).toInt()
                        sheetBuilder.sheet.show(it, "BalanceDetailFragment")
                    }
                }
            }
        }

        @JvmStatic
        fun onViewAllPaymentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as PaymentInfoCell2
                // The ButtonClickEvent is bound to the item view before the payment page opens.
                ViewBinder6.bind(target.itemView, ButtonClickEvent(), AwS550S0100000_16_I1(target, 543))

                val context = target.itemView.context
                // The flag is true only when all four conditions hold: the source tag is enabled,
                // ad data is not disabled (null adData counts as not disabled), the order is
                // eligible, and the pipo_tts_osp_viewall_direct_pay setting is on. That setting
                // defaults to false and is read last, because && short-circuits.
                val showPipo = SourceTag.isSourceTagEnabled() && ((target.getOrderSubmitViewModel().adData?.isDisabled() != true) && target.getOrderSubmitViewModel().isPipoEligible()) && SettingsManager.getInstance().getBooleanValue("pipo_tts_osp_viewall_direct_pay", false)

                // The flag decides whether the payment page opens in view-more mode.
                target.openPaymentPage(context, view, enterFromViewMore = showPipo)

                // The view-all event is sent after the page opens, using params built with false
                // plus the payment source and scroll state read from the same view model.
                EventTracker18.trackViewAll(
                    "view_all_payment",
                    target.getOrderSubmitViewModel().buildTrackParams(false),
                    paymentSource = target.getOrderSubmitViewModel().paymentSource(),
                    canScroll = target.getOrderSubmitViewModel().canScroll
                )
            }
        }

        @JvmStatic
        fun onInvokeCallbackClick3(dispatcher: ViewClickDispatcher, view: View?) {
            // Target must be a zero-argument function, and whatever it returns is discarded.
            if (view != null) {
                (dispatcher.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onPromotionClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as SeaPdpPromotionForUSHolder
                // The router opens the schema from the avatar view's cached feature data, passes a
                // NavigationTarget wrapping that same cache, and tags the call with product.
                target.viewModel.router.open(
                    target.itemView.context, target.avatarView.featureEnabledCache.schema,
                    NavigationTarget(target.avatarView.featureEnabledCache),
                    "product"
                )
            }
        }
    }
}
