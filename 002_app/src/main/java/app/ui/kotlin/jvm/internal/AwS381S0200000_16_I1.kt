/*
 * Groups many small one-argument callbacks for product detail, SKU panel and order submit screens
 * in one class. Each static body in the companion casts the two captured values l0 and l1 to the
 * types it needs and acts on the single argument. Most bodies do one of three things: fill a
 * tracking parameter map they are handed, update views such as price rows, compound-drawable icons
 * and toasts, or build a fresh payment state. Several bodies bind button events or observers to
 * further callback objects, so the values captured here reach handlers that run later. The bodies
 * share no state except the instance's two captured fields.
 */
package kotlin.jvm.internal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.MXAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.ShopInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import app.ui.ActionSheetNames
import helpers.AddressStateWrapperRef
import helpers.AggregateOrderSection
import app.ui.BillGroup
import app.ui.BillRow
import app.ui.BundleInfoCallbackD
import helpers.BundleItem
import app.ui.ButtonClickEvent
import app.ui.CounterStep
import helpers.CouponItem
import helpers.DimenUtils
import helpers.DrawableUtils
import helpers.GsonProvider3
import app.ui.IconCallback
import helpers.IntRef
import helpers.LambdaBase
import kotlin.jvm.internal.ListUtils
import helpers.ObjectRef
import helpers.OrderPriceInfo
import helpers.OrderPriceInfoHolder
import app.ui.OrderSubmitSkuAdapter
import app.ui.OrderTrackingHelper
import helpers.PaymentExtraInfo
import app.ui.PaymentFlowUtils
import helpers.PaymentMethodResult
import helpers.PaymentState3
import helpers.QuantityButtonEvent
import app.ui.SkuInfo2
import app.ui.SkuPanelBase
import helpers.SkuUpdateState
import app.ui.StringUtils4
import app.ui.ToastBuilder4
import helpers.ViewBinder3
import app.ui.ViewBinder6
import app.ui.ViewHider
import helpers.ViewModelAssembler
import helpers.ViewVisibility
import java.util.concurrent.CancellationException
import online.lihon.tiktok.R

/**
 * Merged lambda holding two captured values; each static body below does one lambda's work.
 */
open class AwS381S0200000_16_I1 : LambdaBase, (Any?) -> Any? {

    /**
     * First captured value. Every body casts it to the type it expects, so capturing the wrong
     * type fails with ClassCastException only when the callback runs, not when it is built.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, with the same cast rule as l0; in most bodies it is the model or cell
     * that supplies the data.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Each body takes the instance explicitly as lambda instead of using this, so it reads l0 and
     * l1 through that parameter.
     */
    companion object {
        /**
         * Handles a product detail state when the add-to-cart button has status 2. If the button's
         * clickHint is non-blank, it is toasted on the view in l0. A null bottom bar or button
         * makes the status check false, so nothing happens. The click handler is bound only when
         * the purchase limit text, built from the view model's limit argument, is non-empty. That
         * handler is another instance of this class capturing the view model and button.
         */
        @JvmStatic
        fun `invoke$376`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val bottomBar = (arg as SeaPdpMainState).bottomBarVO
            val button = bottomBar?.addToCartButton
            if (button?.status?.toInt() == 2) {
                if (button.clickHint?.isBlank() == false) {
                    val tb = ToastBuilder4(lambda.l0 as View)
                    tb.setMessage(button.clickHint)
                    tb.show()
                }
                val vm = lambda.l1 as SeaPdpViewModel
                val pdpModel = vm.productPackStruct
                // A null productPackStruct or purchaseLimit yields null here, which the emptiness
                // check below treats as "no limit text", so no event is bound.
                val pdpModelState = pdpModel?.purchaseLimit?.limitText(vm.limitArgument())

                if (StringUtils4.isNotEmpty(pdpModelState)) {
                    ViewBinder6.bindEvent(lambda.l0 as View, ButtonClickEvent(), AwS381S0200000_16_I1(lambda.l1 as SeaPdpViewModel, button, 375))
                }
            }
            return Unit
        }

        /**
         * Adds bundle data to the lane params twice, first through the callback instance in l0 and
         * then through the static putBundleInfo, both with the same BundleInfo from l1.
         */
        @JvmStatic
        fun `invoke$377`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            (lambda.l0 as BundleInfoCallbackD).putBundleParams(laneParams, lambda.l1 as BundleInfo)
            BundleInfoCallbackD.putBundleInfo(laneParams, lambda.l1 as BundleInfo)
            return Unit
        }

        /**
         * Reacts to a SKU state after a quantity change, with the SKU panel in l0 and the root
         * view in l1. If the current quantity is above the limit, it steps the quantity down by
         * one and marks add-to-cart as clickable. For example, limit 5 and quantity 6 give
         * updateQuantity(5, ...), previousQuantity 6 and status "able_click". Otherwise it shows
         * the limit notice or a plural toast built from the limit. Either way it then binds the
         * quantity button event.
         */
        @JvmStatic
        fun `invoke$378`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val skuState = arg as SkuState
            val panel = lambda.l0 as SkuPanelBase
            val rootView = lambda.l1 as View
            val oldQty = (skuState.currentQuantity.first as Number).toInt()
            // ObjectRef and IntRef are mutable holders, so the handler bound below sees the values
            // as set in the branch above, not copies.
            val addToCartStatus = ObjectRef<String?>().apply { element = "unable_click" }
            val quantity = IntRef().apply { element = oldQty }
            // The comparison is strictly greater than, so a quantity equal to the limit takes the
            // notice branch and the status stays "unable_click".
            val isExceeding = (skuState.currentQuantity.first as Number).toInt() > skuState.currentQuantityLimit.limit

            // Above the limit: step the quantity back down; otherwise tell the user about the limit.
            if (isExceeding) {
                quantity.element = oldQty - 1
                (panel as SkuPanelBaseReusedAssem).viewModel.previousQuantity = (skuState.currentQuantity.first as Number).toInt()
                // SkuUpdateState is built with false and 2 exactly as given here; previousQuantity
                // is saved first so the view model holds the pre-step value when the update
                // arrives.
                panel.viewModel.updateQuantity((skuState.currentQuantity.first as Number).toInt() - 1, SkuUpdateState(false, 2))
                addToCartStatus.element = "able_click"
            } else {
                if ((panel as SkuPanelBaseReusedAssem).viewModel.shouldShowLimitNotice()) {
                    panel.viewModel.limitNoticeHelper().show(panel.contentView, panel.viewModel.limitNoticeHelper().noticeInfo)
                } else {
                    // Rethrowing CancellationException lets coroutine cancellation propagate; any
                    // other failure while building or showing the toast ends with no toast shown.
                    try {
                        val toast = panel.requireContext().resources
                            .getQuantityString(2131755317, skuState.currentQuantityLimit.limit, skuState.currentQuantityLimit.limit)
                        val tb = ToastBuilder4(rootView)
                        tb.setMessage(toast)
                        tb.show()
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Throwable) {
                    }
                }
            }

            // Looks at every quantity notice the view model reports; a notice with type 2 marks
            // the SKU as discounted, and a null type never matches.
            val skuBadge = (panel as SkuPanelBaseReusedAssem).viewModel.quantityNotices(null)
            val isDiscountSku = skuBadge.values.any {
                (it as QuantityNoticeInfo).type?.toInt() == 2
            }

            // The handler receives the status holder, panel, original quantity, stepped quantity
            // holder and discount flag, in that order.
            ViewBinder6.bindEvent(rootView, QuantityButtonEvent(), AwS1S0311000_16_I1(addToCartStatus, panel, oldQty, quantity, isDiscountSku, 1))
            return Unit
        }

        /**
         * Fills lane params for the SKU panel. is_default_pre_select is 1 only when the binder in
         * l0 is non-null and its flag is true, and 0 otherwise, including when l0 is null. The
         * binder's extraParams JSON is parsed and merged last, so its keys overwrite the two set
         * here. A null string or a null parse result adds nothing.
         */
        @JvmStatic
        fun `invoke$379`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            laneParams.plusAssign("is_default_pre_select", if ((lambda.l0 as ViewBinder3?)?.isDefaultPreSelect == true) 1 else 0)
            laneParams.plusAssign("sub_page_name", (lambda.l1 as SkuPanelBaseReusedAssem).viewModel.subPageName())
            (lambda.l0 as ViewBinder3?)?.extraParams?.let { json ->
                GsonProvider3.parseToMap(json)?.let {
                    laneParams.putAll(it)
                }
            }
            return Unit
        }

        /**
         * Forwards the argument and the Fragment's arguments Bundle, which may be null, to the
         * two-argument function in l0, and returns that function's result.
         */
        @JvmStatic
        fun `invoke$38`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            return (lambda.l0 as (Any?, Any?) -> Any?).invoke(arg, (lambda.l1 as Fragment).arguments)
        }

        /**
         * Copies the captured map from l0 into the tracking map, then adds summary_info only when
         * the section has one. When it is null, any summary_info copied from l0 stays.
         */
        @JvmStatic
        fun `invoke$380`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map.putAll(lambda.l0 as Map<String, Any?>)
            val summaryInfo = (lambda.l1 as AggregateOrderSection).summaryInfo
            if (summaryInfo != null) {
                map["summary_info"] = summaryInfo
            }
            return Unit
        }

        /**
         * Sets actionsheet_name from the bill row's action sheet type and adds summary_info under
         * the same null rule as the body above.
         */
        @JvmStatic
        fun `invoke$381`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["actionsheet_name"] = ActionSheetNames.nameOf((lambda.l0 as BillRow).actionSheetType)
            val summaryInfo = (lambda.l1 as AggregateOrderSection).summaryInfo
            if (summaryInfo != null) {
                map["summary_info"] = summaryInfo
            }
            return Unit
        }

        /**
         * Registers a state observer on the assembler in l0. The observer captures the incoming
         * nullable Boolean, the SKU panel and the assembler itself.
         */
        @JvmStatic
        fun `invoke$382`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val boolean = arg as Boolean?
            val assembler = lambda.l0 as ViewModelAssembler
            assembler.observeState(
                AwS207S0300000_16_I1(boolean, lambda.l1 as SkuPanelBase, assembler, 143)
            )
            return Unit
        }

        /**
         * Stores the loaded drawable as the end icon, keyed with its Icon, and redraws both sides.
         * In right-to-left layouts the end icon goes in the left slot and the stored start
         * drawable in the right. The start drawable is reused so that loading one icon does not
         * clear the other; a null start pair leaves that side empty.
         */
        @JvmStatic
        fun `invoke$383`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val result = arg as Drawable
            (lambda.l0 as IconCallback).endIcon = Pair(lambda.l1 as Icon, result)
            if (DrawableUtils.isRtl((lambda.l0 as IconCallback).context)) {
                (lambda.l0 as IconCallback).setCompoundDrawablesWithIntrinsicBounds(result, null, (lambda.l0 as IconCallback).startIcon?.second, null)
            } else {
                (lambda.l0 as IconCallback).setCompoundDrawablesWithIntrinsicBounds((lambda.l0 as IconCallback).startIcon?.second, null, result, null)
            }
            return Unit
        }

        /**
         * Mirror of the end icon body. It stores the start icon, which goes in the left slot in
         * left-to-right layouts and the right slot in right-to-left, and keeps the stored end
         * drawable on the opposite side.
         */
        @JvmStatic
        fun `invoke$384`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val result = arg as Drawable
            (lambda.l0 as IconCallback).startIcon = Pair(lambda.l1 as Icon, result)
            if (DrawableUtils.isRtl((lambda.l0 as IconCallback).context)) {
                (lambda.l0 as IconCallback).setCompoundDrawablesWithIntrinsicBounds((lambda.l0 as IconCallback).endIcon?.second, null, result, null)
            } else {
                (lambda.l0 as IconCallback).setCompoundDrawablesWithIntrinsicBounds(result, null, (lambda.l0 as IconCallback).endIcon?.second, null)
            }
            return Unit
        }

        /**
         * Builds tracking params for the add-quantity button. Base order params come first, then
         * button fields, then sku_id, which is empty text when the SKU has no id. The promotion's
         * logExtra JSON is merged last, so its keys can replace any of the earlier ones.
         */
        @JvmStatic
        fun `invoke$385`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val paramsMap = arg as HashMap<String, Any?>
            paramsMap.putAll((lambda.l0 as OrderSubmitSkuAdapter).orderViewModel.baseTrackParams(false))
            paramsMap["button_name"] = "add_num"
            paramsMap["button_type"] = "click"
            val skuId = (lambda.l1 as SkuInfo2).skuId
            paramsMap["sku_id"] = skuId ?: ""
            (lambda.l1 as SkuInfo2).promotionActivity?.logExtra?.let { json ->
                GsonProvider3.parseToMap(json)?.let { paramsMap.putAll(it) }
            }
            return Unit
        }

        /**
         * Shows the aggregated order price row only when the cell's price mode is non-zero and the
         * shop bill has a non-empty product total. It binds the total and item count with null for
         * the third value. Price mode 0, a null shop bill or an empty total hides the row.
         */
        @JvmStatic
        fun `invoke$386`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val mXAggregationOrderPriceCell = lambda.l0 as MXAggregationOrderCell
            if (mXAggregationOrderPriceCell.cellState().priceMode != 0) {
                val productTotal = (lambda.l1 as OrderPriceInfo).shopBill
                if (StringUtils4.isNotEmpty(productTotal?.productTotal)) {
                    ViewVisibility.show(mXAggregationOrderPriceCell.priceView.value as View)
                    (mXAggregationOrderPriceCell.priceView.value as OrderPriceInfoHolder).bind(
                        (lambda.l1 as OrderPriceInfo).shopBill?.productTotal,
                        (lambda.l1 as OrderPriceInfo).itemCount,
                        null,
                    )
                } else {
                    ViewHider.hide(mXAggregationOrderPriceCell.priceView.value as View)
                }
            } else {
                ViewHider.hide(mXAggregationOrderPriceCell.priceView.value as View)
            }
            return Unit
        }

        /**
         * Merges the order tracking params built from the price info's log params, position and
         * logistic panel with the cell's checked flag and page source.
         */
        @JvmStatic
        fun `invoke$387`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val paramsMap = arg as HashMap<String, Any?>
            paramsMap.putAll(
                OrderTrackingHelper.buildParams(
                    (lambda.l0 as OrderPriceInfo).logParams,
                    (lambda.l0 as OrderPriceInfo).position,
                    (lambda.l0 as OrderPriceInfo).logisticPanel,
                    (lambda.l1 as MXAggregationOrderCell).cellState().isChecked,
                    (lambda.l1 as MXAggregationOrderCell).cellState().pageSource,
                )
            )
            return Unit
        }

        /**
         * Same show or hide rule as the aggregated price row, but for a shop cell. The view is
         * looked up by id each time, and the sales tax is passed as the third value.
         */
        @JvmStatic
        fun `invoke$388`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val p = lambda.l0 as ShopInfoCell
            if (p.cellState().priceMode != 0) {
                val end = (lambda.l1 as BillGroup).shopBill
                if (StringUtils4.isNotEmpty(end?.productTotal)) {
                    ViewVisibility.show(p.itemView.findViewById<View>(R.id.w_9))
                    // Item count is the sum of item list sizes across all item groups, for example
                    // groups of 2 and 3 items give 5; no groups give 0.
                    var n = 0
                    for (group in (lambda.l1 as BillGroup).itemGroups) {
                        n += group.items.size
                    }
                    (p.itemView.findViewById<View>(R.id.w_9) as OrderPriceInfoHolder).bind(
                        (lambda.l1 as BillGroup).shopBill?.productTotal,
                        n,
                        (lambda.l1 as BillGroup).shopBill?.salesTax,
                    )
                } else {
                    ViewHider.hide(p.itemView.findViewById<View>(R.id.w_9))
                }
            } else {
                ViewHider.hide(p.itemView.findViewById<View>(R.id.w_9))
            }
            return Unit
        }

        /**
         * Same tracking params as the body two above, taken from the same captured price info and
         * cell types.
         */
        @JvmStatic
        fun `invoke$389`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val paramsMap = arg as HashMap<String, Any?>
            paramsMap.putAll(
                OrderTrackingHelper.buildParams(
                    (lambda.l0 as OrderPriceInfo).logParams,
                    (lambda.l0 as OrderPriceInfo).position,
                    (lambda.l0 as OrderPriceInfo).logisticPanel,
                    (lambda.l1 as MXAggregationOrderCell).cellState().isChecked,
                    (lambda.l1 as MXAggregationOrderCell).cellState().pageSource,
                )
            )
            return Unit
        }

        /**
         * Same forwarding as the other Fragment arguments body: arg plus the possibly null Bundle,
         * returning the function's result.
         */
        @JvmStatic
        fun `invoke$39`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            return (lambda.l0 as (Any?, Any?) -> Any?).invoke(arg, (lambda.l1 as Fragment).arguments)
        }

        /**
         * Same tracking params as the two bodies above.
         */
        @JvmStatic
        fun `invoke$390`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val paramsMap = arg as HashMap<String, Any?>
            paramsMap.putAll(
                OrderTrackingHelper.buildParams(
                    (lambda.l0 as OrderPriceInfo).logParams,
                    (lambda.l0 as OrderPriceInfo).position,
                    (lambda.l0 as OrderPriceInfo).logisticPanel,
                    (lambda.l1 as MXAggregationOrderCell).cellState().isChecked,
                    (lambda.l1 as MXAggregationOrderCell).cellState().pageSource,
                )
            )
            return Unit
        }

        /**
         * Styles a right-detail tag: the text comes from l0 and the color from the step in l1.
         * Start and end padding of 3 dp are applied, so the spacing follows layout direction.
         */
        @JvmStatic
        fun `invoke$391`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val textView = arg as TextView
            textView.text = (lambda.l0 as UserRightDetail).name
            textView.setTextColor((lambda.l1 as CounterStep).textColor)
            DimenUtils.setStartPadding(DimenUtils.dp(3), textView)
            DimenUtils.setEndPadding(DimenUtils.dp(3), textView)
            return Unit
        }

        /**
         * Same as the add-quantity tracking body but with button_name minus_num, including the
         * empty sku_id fallback and the logExtra merge that runs last.
         */
        @JvmStatic
        fun `invoke$392`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val paramsMap = arg as HashMap<String, Any?>
            paramsMap.putAll((lambda.l0 as OrderSubmitSkuAdapter).orderViewModel.baseTrackParams(false))
            paramsMap["button_name"] = "minus_num"
            paramsMap["button_type"] = "click"
            val skuId = (lambda.l1 as SkuInfo2).skuId
            paramsMap["sku_id"] = skuId ?: ""
            (lambda.l1 as SkuInfo2).promotionActivity?.logExtra?.let { json ->
                GsonProvider3.parseToMap(json)?.let { paramsMap.putAll(it) }
            }
            return Unit
        }

        /**
         * Merges the captured extra info into the payment method result and passes the merged
         * value to the one-argument callback in l1. The callback's return value is dropped and
         * Unit returned.
         */
        @JvmStatic
        fun `invoke$393`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val merged = PaymentFlowUtils.applyExtraInfo(arg as PaymentMethodResult, lambda.l0 as PaymentExtraInfo)
            (lambda.l1 as (Any?) -> Any?).invoke(merged)
            return Unit
        }

        /**
         * Same merge-and-forward as the body above.
         */
        @JvmStatic
        fun `invoke$394`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val merged = PaymentFlowUtils.applyExtraInfo(arg as PaymentMethodResult, lambda.l0 as PaymentExtraInfo)
            (lambda.l1 as (Any?) -> Any?).invoke(merged)
            return Unit
        }

        /**
         * Takes the payment state's bundle and coupon modules, each narrowed by type and reduced
         * to one element or null by ListUtils. It pushes a state update only when at least one is
         * present, so a state with neither leaves the view model untouched. The shared holder in
         * l1 goes to the update so it can be read or written there.
         */
        @JvmStatic
        fun `invoke$395`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val state = arg as PaymentState3
            val bundleItem = ListUtils.elementOrNull(state.modules.filterIsInstance<BundleItem>()) as BundleItem?
            val couponItem = ListUtils.elementOrNull(state.modules.filterIsInstance<CouponItem>()) as CouponItem?
            if (bundleItem != null || couponItem != null) {
                val viewModel = lambda.l0 as OrderSubmitAssemViewModel
                viewModel.setState(
                    AwS96S0400000_16_I1(
                        bundleItem,
                        viewModel,
                        lambda.l1 as ObjectRef<*>,
                        couponItem,
                        33,
                    )
                )
            }
            return Unit
        }

        /**
         * Returns a copy of the payment state that carries the prepaid-card marker together with
         * the Boolean from l0 and the Int from l1, both possibly null. The other arguments are
         * passed as given.
         */
        @JvmStatic
        fun `invoke$396`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            return PaymentState3.copyOf(arg as PaymentState3, 0, null, null, false, null, false, null, null, null, null, null, null, null, null,
                0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, false,
                AddressStateWrapperRef.SNS_CARD_IS_PREPAID, lambda.l0 as Boolean?, lambda.l1 as Int?, null, null, null, false, null, 0, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, null, false,
                null, null, null, null, null, null, null, -1, -1, -7864321, 8388607)
        }

        /**
         * Same copy as the body above, but with the marker for a card not chosen to be saved in
         * place of the prepaid marker.
         */
        @JvmStatic
        fun `invoke$397`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            return PaymentState3.copyOf(arg as PaymentState3, 0, null, null, false, null, false, null, null, null, null, null, null, null, null,
                0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, false,
                AddressStateWrapperRef.SNS_CARD_NOT_CHOOSE_SAVE, lambda.l0 as Boolean?, lambda.l1 as Int?, null, null, null, false, null, 0,
                null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, null,
                false, null, null, null, null, null, null, null, -1, -1, -7864321, 8388607)
        }
    }
}
