/*
 * Implements a one-argument function that carries two captured references, and keeps its bodies as
 * static companion functions that take the instance and the argument. Each function casts
 * capturedFirst and capturedSecond to the types it expects. It then does one of three things:
 * fills a tracking parameter map, updates order-submit or payment views, or builds and pushes a
 * new payment state into a view model. Both fields must be set before a function runs. A function
 * used with references of the wrong type fails with ClassCastException at its first cast. Most
 * functions return kotlin.Unit, but invoke81 and invoke83 return what their call produces, and
 * invoke76 can return null.
 */
package kotlin.jvm.internal

import app.runnable.FragmentRunnable
import kotlin.jvm.internal.ActionLambdaB
import app.ui.AnchorPaymentItem
import app.ui.AnchorPaymentItemInfo
import app.ui.BillGroup
import app.ui.BillModel
import app.ui.BooleanRef
import app.ui.CardType5
import app.ui.CashierUpdateEvent
import app.ui.CheckoutCallback
import app.ui.CheckoutContext3
import app.ui.CheckoutInfo
import app.ui.CheckoutLogger2
import app.ui.CreditPaymentMarker
import app.ui.DialogAction2
import app.ui.EmptyList
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListUtils2
import app.ui.ListUtils3
import app.ui.ObjectRef
import app.ui.OrderSubmitState
import app.ui.PaymentItemWrapper
import app.ui.PaymentStateFactory
import app.ui.PricingResult
import app.ui.ReminderClickAction
import app.ui.ResultHolder
import app.ui.SkuGiftAdapter
import app.ui.SkuInfo2
import app.ui.SpacingItemDecoration4
import app.ui.SwitchView
import app.ui.ViewActionHelper
import app.ui.ViewUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift.USHalfShopCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Carries two untyped captured references. The meaning of the pair depends entirely on which
 * companion function reads it, so an instance must only be passed to the function matching what
 * was stored.
 */
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Read first by every function. Depending on the function, it holds a cell, a bill model, a
     * view, a fragment, a view model, a ref holder or a function.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured reference, cast independently of capturedFirst. It is often a fragment,
     * event, view or PaymentMethod that the first reference is combined with.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        /**
         * Fills the cell's gift list from a BillGroup and hides the list when nothing is left to
         * show.
         */
        @JvmStatic
        fun invoke76(lambda: CapturedLambda2, arg: Any?): Any? {
            val cell = lambda.capturedFirst as USHalfShopCell
            // The adapter is created only when the cell has none. Layout manager, spacing
            // decoration and adapter are attached once per cell, so repeated calls do not stack
            // extra decorations. Each findViewById result is null-checked, so a layout without the
            // list skips that step.
            if (cell.cellState == null) {
                val root = cell.itemView
                cell.cellState = SkuGiftAdapter(cell)
                root.findViewById<RecyclerView>(
                    R.id.us_half_order_submit_sku_with_gift_list,
                )?.layoutManager = LinearLayoutManager(root.context)
                root.findViewById<RecyclerView>(
                    R.id.us_half_order_submit_sku_with_gift_list,
                )?.addItemDecoration(SpacingItemDecoration4(16))
                root.findViewById<RecyclerView>(
                    R.id.us_half_order_submit_sku_with_gift_list,
                )?.adapter = cell.cellState
            }
            val giftList = ArrayList<SkuInfo2>()
            val effect = lambda.capturedSecond as BillGroup
            // With showAllSkus, every group's skuList is added minus hidden SKUs. Two groups of 3
            // and 2 SKUs with one hidden give 4 items. Otherwise only the first group's mainSku is
            // used, and nothing at all if there are no groups or it is null.
            if (effect.showAllSkus) {
                effect.skuGroups.forEach {
                    giftList.addAll(
                        it.skuList
                            .filterNot { it2 -> it2.isHidden() },
                    )
                }
            } else {
                ListUtils3.firstOrNull(
                    effect.skuGroups,
                )?.mainSku?.let {
                    giftList.add(it)
                }
            }
            // An empty list hides the list view through setViewVisibility with 8. If cellState is
            // null when items would be submitted, the function returns null instead of Unit.
            if (giftList.isEmpty()) {
                ViewUtils.setViewVisibility(
                    8,
                    (lambda.capturedFirst as USHalfShopCell).itemView
                        .findViewById<View>(
                            R.id.us_half_order_submit_sku_with_gift_list,
                        ),
                )
            } else {
                (lambda.capturedFirst as USHalfShopCell).cellState?.submitItems(
                    giftList,
                ) ?: return null
            }
            return kotlin.Unit
        }

        /**
         * Fills discount-module tracking params. Later writes overwrite earlier keys. So
         * buildTrackParams(2) and the trackInfo map can replace module_name and discount_amount,
         * the fixed keys written after them win over both, and the tracker params merged last
         * override everything.
         */
        @JvmStatic
        fun invoke77(lambda: CapturedLambda2, arg: Any?): Any? {
            val data2 = arg as HashMap<String, Any?>
            data2["module_name"] = "discounts"
            data2["discount_amount"] =
                (lambda.capturedFirst as BillModel).discountInfo?.discountAmount
            data2.putAll(
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getSummaryViewModel().buildTrackParams(2),
            )
            (lambda.capturedFirst as BillModel).discountInfo
                ?.trackInfo
                ?.let { JsonUtils3.jsonToMap(it) }
                ?.let { data2.putAll(it) }
            data2["coupon_cost_role"] = "platform"
            data2["is_new_user_tag"] =
                (lambda.capturedFirst as BillModel).orderInfo.extraParams?.get("is_new_user_tag")
            data2["coupon_applied_status"] =
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getCouponAppliedStatus()
            data2["page_name"] = "order_summary"
            data2["previous_page"] = "order_submit"
            data2.putAll(
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getSummaryViewModel()
                    .tracker.getParams(
                        "c1196.d5674",
                    ),
            )
            return kotlin.Unit
        }

        /**
         * Writes the same discount keys as invoke77 but without the tracker params. Here
         * is_new_user_tag is written first, so buildTrackParams(2) or trackInfo can overwrite it.
         * In invoke77 it is written after them and always wins.
         */
        @JvmStatic
        fun invoke78(lambda: CapturedLambda2, arg: Any?): Any? {
            val data = arg as HashMap<String, Any?>
            data["is_new_user_tag"] =
                (lambda.capturedFirst as BillModel).orderInfo.extraParams?.get("is_new_user_tag")
            data["module_name"] = "discounts"
            data["discount_amount"] =
                (lambda.capturedFirst as BillModel).discountInfo?.discountAmount
            data.putAll(
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getSummaryViewModel().buildTrackParams(2),
            )
            (lambda.capturedFirst as BillModel).discountInfo?.trackInfo?.let { JsonUtils3.jsonToMap(it) }
                ?.let { data.putAll(it) }
            data["coupon_cost_role"] = "platform"
            data["coupon_applied_status"] =
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getCouponAppliedStatus()
            data["page_name"] = "order_summary"
            data["previous_page"] = "order_submit"
            return kotlin.Unit
        }

        /**
         * Adds exit params to LaneParams. quit_type is read from the ObjectRef when this runs, so
         * it reflects whatever was last stored in the ref.
         */
        @JvmStatic
        fun invoke79(lambda: CapturedLambda2, arg: Any?): Any? {
            val data = arg as LaneParams
            data.plusAssign("quit_type", (lambda.capturedFirst as ObjectRef).element)
            data.plusAssign(
                "stay_time",
                (lambda.capturedSecond as USHalfPageOrderSummaryFragment).getStayTime(),
            )
            data.plusAssign("previous_page", "order_submit")
            data.plusAssign("page_name", "order_summary")
            return kotlin.Unit
        }

        /**
         * Fills redeem-bonus tracking params for the order submit page. If the view model's
         * enterFromParams is null, both entrance keys are stored with null values.
         */
        @JvmStatic
        fun invoke8(lambda: CapturedLambda2, arg: Any?): Any? {
            val data = arg as HashMap<String, Any?>
            data["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            data["enter_from_info"] =
                (lambda.capturedFirst as BonusInfoCell).getViewModel24().enterFromParams?.get(
                    "enter_from_info",
                )
            data["entrance_info"] =
                (lambda.capturedFirst as BonusInfoCell)
                    .getViewModel24()
                    .enterFromParams
                    ?.get(
                        "entrance_info",
                    )
            data["page_name"] = "order_submit"
            data["module_name"] = "redeem_bonus"
            // daInfo is merged last, so any matching keys in it replace the fixed page_name and
            // module_name values. A null daInfo or a null map adds nothing.
            val info = (lambda.capturedSecond as BonusInfo).daInfo
            if (info != null) {
                JsonUtils3.jsonToMap(info)?.let { data.putAll(it) }
            }
            return kotlin.Unit
        }

        /**
         * Decides whether the fragment's address reminder shows, based on the captured view and
         * the new OrderSubmitState.
         */
        @JvmStatic
        fun invoke80(lambda: CapturedLambda2, arg: Any?): Any? {
            val state = arg as OrderSubmitState
            // For the address item, the reminder is shown with an address only when the item's
            // bottom is above the reminder's height. Otherwise it gets applyVisibility(4). Bottom
            // 120 with height 150 shows it when hasAddress is true, and bottom 200 hides it.
            // Bottom 120 without an address leaves it unchanged.
            if ((lambda.capturedFirst as View).tag as? String == "address_item_view") {
                if ((lambda.capturedFirst as View)
                        .bottom < (
                        lambda.capturedSecond as OrderSubmitFragment
                    )
                        .getAddressReminderView()
                        .height
                ) {
                    if (state.hasAddress) {
                        ViewUtils.applyVisibility(
                            0,
                            (lambda.capturedSecond as OrderSubmitFragment).getAddressReminderView(),
                        )
                    }
                } else {
                    ViewUtils.applyVisibility(
                        4,
                        (lambda.capturedSecond as OrderSubmitFragment).getAddressReminderView(),
                    )
                }
            } else if ((lambda.capturedFirst as View).tag as? String != "address_item_view") {
                if (state.hasAddress) {
                    ViewUtils.applyVisibility(
                        0,
                        (lambda.capturedSecond as OrderSubmitFragment).getAddressReminderView(),
                    )
                }
            }
            // View.visibility 0 is View.VISIBLE. This function only shows the reminder when
            // hasAddress is true. So the click binding is reached only when the reminder was
            // already visible before this call and the state now has no address.
            if ((lambda.capturedSecond as OrderSubmitFragment).getAddressReminderView().visibility == 0 &&
                !state.hasAddress
            ) {
                ViewActionHelper.bind(
                    (lambda.capturedSecond as OrderSubmitFragment).getAddressReminderView(),
                    ReminderClickAction(),
                    PaymentStateReducers.lookupArray(142),
                )
            }
            return kotlin.Unit
        }

        /**
         * Calls the captured two-argument function with the argument and the fragment's arguments
         * bundle, which may be null, and returns its result unchanged.
         */
        @JvmStatic
        fun invoke81(lambda: CapturedLambda2, arg: Any?): Any? {
            return (lambda.capturedFirst as Function2<Any?, Any?, Any?>).invoke(
                arg,
                (lambda.capturedSecond as Fragment).arguments,
            )
        }

        /**
         * The dialog's closing flag is set true only for Close, and this happens before either
         * branch runs. Nothing changes when the fragment has no dialog.
         */
        @JvmStatic
        fun invoke82(lambda: CapturedLambda2, arg: Any?): Any? {
            val state = arg as DialogAction2
            (lambda.capturedFirst as PaymentHalfFragment).dialog?.closing =
                state == DialogAction2.Close
            when (state) {
                // Open hands a FragmentRunnable for the fragment to HandlerHook.viewPost with the
                // captured view, instead of running it inline.
                DialogAction2.Open -> HandlerHook.viewPost(
                    lambda.capturedSecond as View,
                    FragmentRunnable(
                        lambda.capturedFirst as PaymentHalfFragment,
                        19,
                    ),
                )
                // Close sets the bottom sheet behavior to STATE_EXPANDED. This only happens if the
                // dialog and its behavior value are both present.
                DialogAction2.Close -> {
                    ((lambda.capturedFirst as PaymentHalfFragment)
                        .dialog
                        ?.bottomSheetBehavior
                        ?.value as BottomSheetBehavior<*>?)
                        ?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            return kotlin.Unit
        }

        /**
         * Returns a new PaymentState built from the CashierUpdateEvent's methods data and payment
         * info. The current state is used only to compute one flag.
         */
        @JvmStatic
        fun invoke83(lambda: CapturedLambda2, arg: Any?): Any? {
            val data = arg as PaymentState
            return PaymentStateFactory.create(
                PaymentViewModel.paymentScene,
                (lambda.capturedSecond as CashierUpdateEvent).methodsData,
                (lambda.capturedSecond as CashierUpdateEvent).paymentInfo,
                null,
                (lambda.capturedFirst as PaymentViewModel).enterParams?.apply {
                    paymentData =
                        (
                            lambda.capturedSecond as CashierUpdateEvent
                        ).methodsData
                },
                null,
                false,
                data.paymentList.any { it is CreditPaymentMarker },
                false,
            )
        }

        /**
         * Handles a pricing result. It logs success plus the current and event element keys, then
         * rebuilds the view model state depending on the outcome.
         */
        @JvmStatic
        fun invoke84(lambda: CapturedLambda2, arg: Any?): Any? {
            val state = arg as PaymentState
            val uc = CheckoutLogger2
            val data3 =
                JSONObject().apply {
                    put("is_success", (lambda.capturedFirst as PricingResult).isSuccess)
                    put("current_element_key", state.checkedPaymentMethod?.getElementKey())
                    put("event_element_key", (lambda.capturedFirst as PricingResult).paymentMethod?.getElementKey())
                }
            uc.logEvent("payment_vm_onPaymentPricingResultEvent", data3)
            // A failure resets state only when the failed method is the checked one. Two null
            // element keys also compare equal, so a state with no checked method and a result
            // without a method also reset. The rebuilt state gets null payment info.
            if (!(lambda.capturedFirst as PricingResult).isSuccess) {
                if (state.checkedPaymentMethod?.getElementKey() ==
                    (lambda.capturedFirst as PricingResult)
                        .paymentMethod
                        ?.getElementKey()
                ) {
                    (lambda.capturedSecond as PaymentViewModel).setState(
                        ActionLambda8(
                            PaymentStateFactory.create(
                                PaymentViewModel.paymentScene,
                                (lambda.capturedSecond as PaymentViewModel).paymentMethodsData,
                                null,
                                null,
                                (lambda.capturedSecond as PaymentViewModel).enterParams,
                                (lambda.capturedSecond as PaymentViewModel).viewModelScope,
                                false,
                                true,
                                false,
                            ),
                            189,
                        ),
                    )
                }
            } else {
                // On success, the state's own payment info is used only if enterParams exists and
                // usePaymentInfo() returns true. Otherwise a fresh PaymentInfo is assembled from
                // the checked method, credit method and anchor method.
                val paymentData =
                    if (((lambda.capturedSecond as PaymentViewModel).enterParams != null &&
                            (lambda.capturedSecond as PaymentViewModel).enterParams?.usePaymentInfo() == true
                        )
                    ) {
                        state.getPaymentInfo()
                    } else {
                        PaymentInfo(
                            null,
                            state.checkedPaymentMethod,
                            null,
                            null,
                            null,
                            null,
                            state.checkedCreditMethod,
                            state.checkedAnchorPaymentMethod,
                            state.checkedAnchorPaymentMethod?.let {
                                (lambda.capturedSecond as PaymentViewModel).buildPaymentInfo(it).methodInfo
                            },
                            LinkedHashMap(),
                            null,
                        )
                    }
                (lambda.capturedSecond as PaymentViewModel).setState(
                    ActionLambda8(
                        PaymentStateFactory.create(
                            PaymentViewModel.paymentScene,
                            (lambda.capturedSecond as PaymentViewModel)
                                .paymentMethodsData,
                            paymentData,
                            null,
                            (lambda.capturedSecond as PaymentViewModel).enterParams,
                            (lambda.capturedSecond as PaymentViewModel).viewModelScope,
                            false,
                            true,
                            true,
                        ),
                        192,
                    ),
                )
            }
            return kotlin.Unit
        }

        /**
         * Stores the new boolean in the ref, then mirrors it on the switch. The check listener is
         * cleared before setChecked, so the change is applied with no listener attached. Click and
         * focus are then turned off, leaving the switch display-only. A null switch updates only
         * the ref.
         */
        @JvmStatic
        fun invoke85(lambda: CapturedLambda2, arg: Any?): Any? {
            (lambda.capturedFirst as BooleanRef).element = arg as Boolean
            (lambda.capturedSecond as SwitchView?)?.let { ViewUtils.setCheckListener(it, null) }
            (lambda.capturedSecond as SwitchView?)?.setChecked((lambda.capturedFirst as BooleanRef).element)
            (lambda.capturedSecond as SwitchView?)?.setClickable(false)
            (lambda.capturedSecond as SwitchView?)?.setFocusable(false)
            return kotlin.Unit
        }

        /**
         * Forwards the checked value and an AnchorMatchCallback wrapping the captured ObjectRef to
         * the captured function. When that function is null the call does nothing.
         */
        @JvmStatic
        fun invoke86(lambda: CapturedLambda2, arg: Any?): Any? {
            val checked = arg as Boolean
            (lambda.capturedFirst as Function2<Any?, Any?, Any?>?)?.invoke(
                checked,
                AnchorMatchCallback(
                    lambda.capturedSecond as ObjectRef,
                    129,
                ),
            )
            return kotlin.Unit
        }

        /**
         * Adds the given payment info as a CC card with the view model's current card params and
         * an empty list. The ActionLambdaB passed last captures the same info, view model and
         * captured function for the completion path.
         */
        @JvmStatic
        fun invoke87(lambda: CapturedLambda2, arg: Any?): Any? {
            val data2 = arg as PaymentInfo
            (lambda.capturedFirst as CCDCAddCardViewModel).addCard(
                data2,
                (lambda.capturedFirst as CCDCAddCardViewModel).getCardParams(),
                EmptyList,
                CardType5.CC,
                true,
                ActionLambdaB(data2, lambda.capturedFirst as CCDCAddCardViewModel, lambda.capturedSecond as Function2<*, *, *>, 17),
            )
            return kotlin.Unit
        }

        /**
         * Hidden PaymentItemWrapper entries are dropped first, so they never reach the new state.
         */
        @JvmStatic
        fun invoke88(lambda: CapturedLambda2, arg: Any?): Any? {
            val list = (arg as PaymentState).paymentList.filterNot {
                it is PaymentItemWrapper && it.item.hidden
            }
            val newList = ArrayList<Any?>()
            val paymentMethod = lambda.capturedSecond as PaymentMethod
            for (item in list) {
                newList.add(item)
                // The match compares element keys of the item and the captured PaymentMethod. With
                // [A, anchor(k1), B] and captured key k1, the result is [A, new anchor(k1), B],
                // with the position kept because the just-added item is the one removed.
                if (item is AnchorPaymentItem &&
                    (item as AnchorPaymentItemInfo).paymentMethod.getElementKey() == paymentMethod.getElementKey()
                ) {
                    // Replace the matching anchor item with a fresh copy
                    runCatching {
                        ListUtils2.removeLast(newList)
                        newList.add(AnchorPaymentItem(item.info, item.paymentMethod, item.extra))
                    }
                }
            }
            (lambda.capturedFirst as PaymentViewModel).setState(
                ActionLambda8(newList, 174),
            )
            return kotlin.Unit
        }

        /**
         * Replaces the holder's value with a CheckoutCallback built from the captured context and
         * the checkout data. Any earlier value is overwritten.
         */
        @JvmStatic
        fun invoke89(lambda: CapturedLambda2, arg: Any?): Any? {
            (arg as ResultHolder).value = CheckoutCallback(
                lambda.capturedFirst as CheckoutContext3,
                (lambda.capturedSecond as CheckoutInfo).checkoutData,
            )
            return kotlin.Unit
        }
    }
}
