package ecommerce.clicklisteners

import app.ui.BankItemView
import app.ui.BottomStickyBanner
import app.ui.ButtonClickEvent
import app.ui.ClickReporter
import app.ui.CloseClickEvent
import app.ui.ContactSourceType
import app.ui.ContextUtils
import app.ui.DebouncedClickListener3
import app.ui.EventCenter
import app.ui.EventTracker
import app.ui.FloatParser
import app.ui.JsonUtils
import app.ui.LoginRunner
import app.ui.MapUtils
import app.ui.MuteReporter
import app.ui.PaymentSheetLauncher
import app.ui.PdpTracker
import app.ui.PromotionHolder
import app.ui.ProtectionsHolder
import app.ui.SchemeRouter
import app.ui.SheetHeight
import app.ui.SummaryScene
import app.ui.ViewRef3
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import android.os.Bundle
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.address.SeaOneStepAddressAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.productinfo.SeaOneStepProductInfoAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.sellingpoint.SeaOneStepTopOutSideAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.summary.SeaOneStepSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS110S1200000_16_I1
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

/**
 * Shared click listener; [target] holds the object that each handler below acts on.
 */
class ViewClickDispatcher @JvmOverloads constructor() : DebouncedClickListener3() {
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onPromotionOtherClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PromotionHolder).clickListener.invoke("other")
            }
        }

        @JvmStatic
        fun onViewMoreProtectionsClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as ProtectionsHolder).clickListener.invoke("view_more_protections")
            }
        }

        @JvmStatic
        fun onProtectionsEntryClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as ProtectionsHolder).clickListener.invoke("view_more_protections")
            }
        }

        @JvmStatic
        fun onBannerCloseClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                ClickReporter.report(dispatcher.target as BottomStickyBanner, CloseClickEvent(),
                        AwS550S0100000_16_I1(dispatcher.target as BottomStickyBanner, 108))
                val banner: View = dispatcher.target as BottomStickyBanner
                val visibility = banner.visibility
                banner.visibility = 8
                VisibilityAnimator.onVisibilityChanged(visibility, 8, banner)
            }
        }

        @JvmStatic
        fun onInstallmentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val installmentView = (dispatcher.target as BankInstallmentAssem).installmentView()
                if (installmentView != null) {
                    installmentView.performClick()
                }
            }
        }

        @JvmStatic
        fun onShopIconClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val struct = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().productPack
                if (struct != null) {
                    val sellerInfo = struct.sellerInfo
                    if (sellerInfo != null) {
                        val shopLink = sellerInfo.shopLink
                        if (shopLink != null && !shopLink.isBlank()) {
                            val model = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel()
                            val context = view.context
                            val spmLink = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().spmHelper
                                    .appendSpm("c3256.d5700", sellerInfo.shopLink, null)
                            val sellerId = sellerInfo.sellerId
                            val rating = sellerInfo.rating
                            SeaPdpViewModel.openShop(model, context, spmLink, sellerId, if (rating != null) FloatParser.parseOrNull(rating) else null,
                                    "shop_icon", null, (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().trackSource(), null, null,
                                    null, null, null, null, null, null, null, "c3256.d5700", null, 982912)
                            if ((dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().shouldPostEvents()) {
                                EventCenter.getInstance().post("ec_seller_shop_icon_click", "{}")
                            }
                        } else {
                            val link = sellerInfo.link
                            if (link != null && !link.isBlank()) {
                                val shopWindowLink = sellerInfo.link
                                val pairs = arrayOfNulls<Pair<String, Any?>>(2)
                                val enterFrom = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().enterFrom()
                                pairs[0] = Pair("enter_from", enterFrom)
                                val map: HashMap<String, Any?> = LinkedHashMap()
                                val param = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().enterParam
                                if (param != null) {
                                    val trackParams = param.trackParams
                                    if (trackParams != null) {
                                        map.putAll(trackParams)
                                    }
                                }
                                map.remove("page_name")
                                map.put("previous_page", "product_detail")
                                val param1 = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().enterParam
                                val sourcePageType: Any = param1?.trackParams?.get("source_page_type") ?: "unknown"
                                map.put("show_window_source", sourcePageType)
                                val json = JsonUtils.toJson(map)
                                pairs[1] = Pair("trackParams", json)
                                val url = SchemeRouter.appendParams(shopWindowLink, MapUtils.mapOf(pairs)).build().toString()
                                SmartRouter.buildRoute(view.context, url).open()
                                val tracker = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().pdpTracker
                                if (tracker != null) {
                                    PdpTracker.logClick(tracker, "show_window", null, null, null, null, 30)
                                }
                                val tracker1 = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().pdpTracker
                                if (tracker1 != null) {
                                    tracker1.shopClicked = true
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onContactSellerClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val model = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel()
                val context = view.context
                val spmLink = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().spmHelper.spmParam("c3256.d5447", null)
                val activity = ContextUtils.findActivity(context)
                LoginRunner.runWithLogin(AwS110S1200000_16_I1(model, context, spmLink, 4), activity, null)
                val tracker = (dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().pdpTracker
                if (tracker != null) {
                    PdpTracker.logClick(tracker, "contact_seller", null, null,
                            (if ((dispatcher.target as SeaPdpBottomNavBarWidgetNew).unreadMessageCount > 0) ContactSourceType.NUMBER else ContactSourceType.NONE).value,
                            (dispatcher.target as SeaPdpBottomNavBarWidgetNew).unreadMessageCount, 6)
                }
                if ((dispatcher.target as SeaPdpBottomNavBarWidgetNew).pdpViewModel().shouldPostEvents()) {
                    EventCenter.getInstance().post("ec_im_icon_click", "{}")
                }
            }
        }

        @JvmStatic
        fun onBackFromReviewClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val model = (dispatcher.target as SeaPdpHeadNavBarWidget).pdpViewModel()
                model.setStateImmediate(AwS16S0001000_16_I1(0, 24))
                val context = model.pageStateContext()
                if (context != null) {
                    PageStateContext.putValue(context, "body_page_name", model.bodyPageName(0))
                }
                EventCenter.getInstance().post("ec_back_from_review", "{}")
            }
        }

        @JvmStatic
        fun onHeadBackClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val model = (dispatcher.target as SeaPdpHeadNavBarWidget).pdpViewModel()
                val controller = model.pageDependencies.popupController
                if (controller != null) {
                    // A pending popup is shown instead of leaving the page
                    val data = controller.pendingPopup
                    if (data != null) {
                        controller.pendingPopup = null
                        controller.showPopup(data)
                        return
                    }
                }
                model.setState(AFwS179S0000000_16_I1.`get$arr$`(572))
            }
        }

        @JvmStatic
        fun onNavButtonClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SeaPdpHeadNavBarWidget).onNavItemClick(view)
            }
        }

        @JvmStatic
        fun onNavIconClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SeaPdpHeadNavBarWidget).onNavItemClick(view)
            }
        }

        @JvmStatic
        fun onMiniOspBottomClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val widget = dispatcher.target as MiniOspBottomWidget
                val anchorView = widget.anchorView()
                if (anchorView != null) {
                    widget.withState(widget.ospViewModel(), AwS381S0200000_16_I1(widget, anchorView, 295))
                }
            }
        }

        @JvmStatic
        fun onAddNewPaymentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val cell = dispatcher.target as PaymentInfoCell2
                PaymentInfoCell2.openPaymentMethods(cell, cell.itemView.context, view, false, 12)
                EventTracker.logPaymentClick(EventTracker.INSTANCE, "add_new_payment", (dispatcher.target as PaymentInfoCell2).ospViewModel().trackParams(false), null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, 1047804)
            }
        }

        @JvmStatic
        fun onBankItemClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val onCheckedListener = (dispatcher.target as BankItemView).onCheckedListener
                if (onCheckedListener != null) {
                    onCheckedListener.invoke((dispatcher.target as BankItemView).bankInfo)
                }
            }
        }

        @JvmStatic
        fun onAddressClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null && !(dispatcher.target as SeaOneStepAddressAssem).isReadOnly()) {
                if (!(dispatcher.target as SeaOneStepAddressAssem).ospViewModel().isExpanded) {
                    val hostContext = (dispatcher.target as SeaOneStepAddressAssem).hostContext()
                    if (hostContext != null) {
                        val assem = dispatcher.target as SeaOneStepAddressAssem
                        assem.openAddressPage(hostContext, 1, assem.addressData, assem.addressExtra)
                    }
                    (dispatcher.target as SeaOneStepAddressAssem).onAddressEntryClicked()
                    return
                }
                (dispatcher.target as SeaOneStepAddressAssem).ospViewModel().updateExpanded(false)
            }
        }

        @JvmStatic
        fun onProductInfoClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null && (dispatcher.target as SeaOneStepProductInfoAssem).ospViewModel().isExpanded) {
                (dispatcher.target as SeaOneStepProductInfoAssem).ospViewModel().updateExpanded(false)
            }
        }

        @JvmStatic
        fun onTopOutsideClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SeaOneStepTopOutSideAssem).onTopOutsideClick()
            }
        }

        @JvmStatic
        fun onSummaryCloseClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SeaOneStepSummaryFragment).ospViewModel().dismissSummary()
                EventTracker.logOrderClick(EventTracker.INSTANCE, "close", null, (dispatcher.target as SeaOneStepSummaryFragment).ospViewModel().trackParams(false),
                        "order_summary", null, null, null, null, null, null, null, null, null, "order_submit", null, null,
                        null, null, null, null, null, null, (dispatcher.target as SeaOneStepSummaryFragment).ospViewModel().spmBuilder.build("c35430.d0"),
                        false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, -537001998, 8388607)
            }
        }

        @JvmStatic
        fun onViewAllPaymentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val cell = dispatcher.target as USPaymentInfoCell
                ClickReporter.report(cell.itemView, ButtonClickEvent(), AwS550S0100000_16_I1(cell, 1004))
                val cell1 = dispatcher.target as USPaymentInfoCell
                cell1.showAllPayments(cell1.itemView.context)
                EventTracker.logPaymentClick(EventTracker.INSTANCE, "view_all_payment", (dispatcher.target as USPaymentInfoCell).ospViewModel().trackParams(false), null, null, null,
                        null, null, null, null, null, null, null, null, null, (dispatcher.target as USPaymentInfoCell).ospViewModel().selectedPaymentMethod(),
                        (dispatcher.target as USPaymentInfoCell).ospViewModel().paymentTrackInfo, 262140)
                val list = (dispatcher.target as USPaymentInfoCell).ospViewModel().clickedComponents
                if (list != null) {
                    (list as ArrayList<String>).add("view_all_payments")
                }
            }
        }

        @JvmStatic
        fun invokeCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onCombinedSkuSummaryClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                ClickReporter.report(view, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(130))
                (dispatcher.target as USHalfPageOrderSummaryFragment).ospViewModel().clickSource = ""
                val controller = (dispatcher.target as USHalfPageOrderSummaryFragment).ospViewModel().placeOrderController
                if (controller != null && !(dispatcher.target as USHalfPageOrderSummaryFragment).ospViewModel().isSummaryOpened) {
                    controller.open(SummaryScene.COMBINED_SKU_SUMMARY)
                }
                (dispatcher.target as USHalfPageOrderSummaryFragment).onDismiss.invoke()
            }
        }

        @JvmStatic
        fun invokeOptionalCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val action = dispatcher.target as Function0<*>?
                if (action != null) {
                    action.invoke()
                }
            }
        }

        @JvmStatic
        fun onPaymentConfirmClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PaymentFragment).payButton().performClick()
            }
        }

        @JvmStatic
        fun onPaymentActionClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val model = (dispatcher.target as PaymentFragment).paymentViewModel()
                model.setState(AFwS179S0000000_16_I1.`get$arr$`(166))
            }
        }

        @JvmStatic
        fun onMuteToggleClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                ClickReporter.report((dispatcher.target as SeaPdpHeadViewHolder).itemView, ButtonClickEvent(),
                        AwS550S0100000_16_I1(dispatcher.target as SeaPdpHeadViewHolder, 11))
                if ((dispatcher.target as SeaPdpHeadViewHolder).videoController().hasVideo()) {
                    if (!(dispatcher.target as SeaPdpHeadViewHolder).videoController().isMute()) {
                        val holder = dispatcher.target as SeaPdpHeadViewHolder
                        holder.isSoundOn = false
                        holder.videoController().mute()
                        MuteReporter.onMuted()
                        return
                    }
                    val holder = dispatcher.target as SeaPdpHeadViewHolder
                    holder.isSoundOn = true
                    holder.videoController().unmute()
                    MuteReporter.onUnmuted()
                }
            }
        }

        @JvmStatic
        fun runOptionalAction(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val action = dispatcher.target as Function0<*>?
                if (action != null) {
                    action.invoke()
                }
            }
        }

        @JvmStatic
        fun onSecurePaymentClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val bundle = Bundle()
                val paymentData = (dispatcher.target as PaymentFragment).enterParams.paymentData
                if (paymentData != null) {
                    val securePayment = paymentData.securePayment
                    if (securePayment != null) {
                        val title = securePayment.title
                        if (title != null) {
                            ViewUtils.putArgument("title", title, bundle)
                        }
                    }
                }
                bundle.putInt("with_delivery_info", if ((dispatcher.target as PaymentFragment).paymentViewModel().deliveryInfo == null) 0 else 1)
                ViewRef3.attach(bundle, view, null)
                val activity = (dispatcher.target as PaymentFragment).activity
                if (activity != null) {
                    val fullHeight = (dispatcher.target as PaymentFragment).enterParams.fullHeight
                    val supportFragmentManager = activity.supportFragmentManager
                    val params = (dispatcher.target as PaymentFragment).enterParams
                    PaymentSheetLauncher.launch(supportFragmentManager, bundle, params.paymentData, params.trackParams,
                            if (params.fullHeight) SheetHeight.HEIGHT_73 else SheetHeight.HEIGHT_90, fullHeight, !fullHeight)
                }
            }
        }
    }
}
