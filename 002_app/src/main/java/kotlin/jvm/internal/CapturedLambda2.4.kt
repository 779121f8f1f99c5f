/*
 * Holds a family of one-argument lambda bodies that share one carrier object. Each static member
 * reads the two values captured on the carrier and casts them, along with the invocation argument,
 * to the types it expects. It then either changes the argument in place or returns a replacement.
 * Most bodies fill tracking parameter maps (LaneParams, EventParamsBuilder or a plain HashMap) for
 * the product detail, order summary and user right pages. Others update payment selection, address
 * list selection, SKU image and panel height state. Both captured fields must be set to the right
 * types before a body runs, or its casts throw ClassCastException.
 */
package kotlin.jvm.internal

import X.AdapterItem
import X.AddressCallback
import X.BillInfo
import X.BillModel
import X.BoolToInt
import X.DimenUtils
import X.DimensionUtils
import X.DpConverter
import X.EventParamsBuilder
import X.IconBinder
import X.JsonUtils3
import X.LambdaBase
import X.ListItem2
import X.LogisticAreaHolder
import X.LogisticParamsBuilder
import X.MapUtils4
import X.PairCallbackP
import X.PaymentMethodOptionView
import X.PdpTracker
import X.PriceData
import X.PropValueItem
import X.SelectableItem2
import X.SkuParamsFiller
import X.StringUtils8
import X.WaistBannerHolderCallback
import X.WaistBannerInfo
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.SeaPdpWaistBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.userright.UserRightFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropValueSelectionAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.payment.view.PaymentMethodView

/**
 * Group of lambdas: each static member is one lambda body that reads the two captured
 * values and the invocation argument.
 */
@Suppress("UNCHECKED_CAST")
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?>
{
    /**
     * First captured value. Each body casts it to its own type, so a carrier only works with the
     * body it was built for.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, cast per body like capturedFirst. Several bodies treat it as an
     * optional extra map; others treat it as a view, a view model or an info object.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Every body takes the carrier as i1 and the invocation argument as p1. All return Unit except
     * invoke$219, which returns the resulting AddressListState.
     */
    companion object
    {
        // Marks the payment method as checked the first time it is chosen.
        @JvmStatic
        fun `invoke$206`(i1: CapturedLambda2, p1: Any?): Any
        {
            // The argument must be the option view; it is flipped to pay-checked and
            // bind-unchecked below.
            p1 as PaymentMethodOptionView
            val id = (i1.capturedFirst as PaymentMethod).id
            // A payment method with a null id is ignored, so nothing is recorded, checked or
            // refreshed.
            if (id != null)
            {
                val paymentViewModel = (i1.capturedSecond as PaymentMethodView).paymentViewModel
                val map = paymentViewModel?.checkedPaymentIds
                // A missing view model or map gives null here, which counts as not yet checked.
                val o1 = if (map != null)
                {
                    (map as LinkedHashMap<String?, String?>)[(i1.capturedFirst as PaymentMethod).id]
                }
                else
                {
                    null
                }
                // Recorded entries map an id to itself, so a match means this method is already
                // checked and the update is skipped. For example, id "a" with map {"a"="a"} does
                // nothing, while an empty map records "a"="a" and continues.
                if (id != o1)
                {
                    (i1.capturedSecond as PaymentMethodView).paymentViewModel?.checkedPaymentIds?.let { map1 ->
                        val id1 = (i1.capturedFirst as PaymentMethod).id
                        (map1 as MutableMap<String?, String?>)[id1] = id1
                    }
                    // These view flags, the state replacement and the discount refresh all run
                    // only after the id has been recorded.
                    p1.`setPayItemChecked$ecommerce_transaction_release`(true)
                    p1.`setBindItemChecked$ecommerce_transaction_release`(false)
                    (i1.capturedSecond as PaymentMethodView).paymentViewModel?.setStateImmediate(
                        AwS550S0100000_16_I1(i1.capturedFirst as PaymentMethod, 205)
                    )
                    (i1.capturedSecond as PaymentMethodView).updatePayPromotionDiscount()
                }
            }
            return Unit
        }

        // Forwards the captured payment method to the view's promotion click listener; the
        // argument is not read.
        @JvmStatic
        fun `invoke$207`(i1: CapturedLambda2, p1: Any?): Any
        {
            (i1.capturedFirst as PaymentMethodView).onPromotionClickListener.invoke(i1.capturedSecond as PaymentMethod)
            return Unit
        }

        // Same forwarding as invoke$207; the argument is likewise not read.
        @JvmStatic
        fun `invoke$208`(i1: CapturedLambda2, p1: Any?): Any
        {
            (i1.capturedFirst as PaymentMethodView).onPromotionClickListener.invoke(i1.capturedSecond as PaymentMethod)
            return Unit
        }

        // Fills waist banner tracking parameters in this order: the promotion daInfo, the SKU
        // parameters, the fixed keys, the banner trackJson and, last, the raw-data flag and
        // monitor version.
        @JvmStatic
        fun `invoke$209`(i1: CapturedLambda2, p1: Any?): Any
        {
            // Unparseable or absent daInfo and trackJson are skipped through the null-safe chains
            // rather than failing.
            p1 as LaneParams
            (i1.capturedFirst as WaistBannerHolderCallback).promotionWaist?.daInfo?.let { daInfo ->
                JsonUtils3.parseToMap(daInfo)?.let { map ->
                    p1.putAll(map)
                }
            }
            (i1.capturedSecond as SeaPdpWaistBannerViewHolder).getViewModel().productPack?.skus?.let { skuList ->
                SkuParamsFiller.fill(skuList, p1)
            }
            // bannerInfo may be null; every later read of it is null-safe.
            val yl = (i1.capturedFirst as WaistBannerHolderCallback).bannerInfo
            // i2 stays 0 when bannerInfo or its promotionLabels is null, so
            // has_flex_discount_label is then "0". Two labels give "1".
            var i2 = 0
            // module_name is sku_price only when isGiftSendDisabled is exactly true; false or null
            // gives price.
            p1.plusAssign("module_name", if (yl != null && yl.isGiftSendDisabled == true) "sku_price" else "price")
            p1.plusAssign("page_name", "product_detail")
            (i1.capturedSecond as SeaPdpWaistBannerViewHolder).getViewModel().enterParam?.trackParams?.let { trackParams ->
                trackParams["anchor_show_type"]?.let { showType ->
                    p1.plusAssign("anchor_show_type", showType)
                }
            }
            p1.plusAssign("module_zone", "in_banner")
            (i1.capturedFirst as WaistBannerHolderCallback).bannerInfo?.promotionLabels?.let { labels ->
                i2 = labels.size
            }
            // s stays "0" unless rawData is non-null, in which case it becomes the flag BoolToInt
            // builds from StringUtils8.hasValue.
            var s = "0"
            p1.plusAssign("has_flex_discount_label", if (i2 > 0) "1" else "0")
            (i1.capturedFirst as WaistBannerHolderCallback).bannerInfo?.trackJson?.let { json ->
                JsonUtils3.parseToMap(json)?.let { map ->
                    p1.putAll(map)
                }
            }
            (i1.capturedFirst as WaistBannerHolderCallback).bannerInfo?.rawData?.let { data ->
                s = BoolToInt.toFlag(StringUtils8.hasValue(data))
            }
            p1.plusAssign("rd_has_valid_data", s)
            p1.plusAssign("rd_pdp_monitor_version", "v4190")
            return Unit
        }

        // Builds the same parameter set as invoke$209, but from a holder and an explicit
        // WaistBannerInfo. It merges no promotion daInfo and writes no rd_has_valid_data key.
        @JvmStatic
        fun `invoke$210`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as LaneParams
            (i1.capturedFirst as SeaPdpWaistBannerViewHolder).getViewModel().productPack?.skus?.let { skuList ->
                SkuParamsFiller.fill(skuList, p1)
            }
            p1.plusAssign(
                "module_name",
                if ((i1.capturedSecond as WaistBannerInfo).isGiftSendDisabled == true) "sku_price" else "price"
            )
            p1.plusAssign("page_name", "product_detail")
            (i1.capturedFirst as SeaPdpWaistBannerViewHolder).getViewModel().enterParam?.trackParams?.let { trackParams ->
                trackParams["anchor_show_type"]?.let { showType ->
                    p1.plusAssign("anchor_show_type", showType)
                }
            }
            p1.plusAssign("module_zone", "in_banner")
            // A null label list and an empty one both give "0".
            val labels = (i1.capturedSecond as WaistBannerInfo).promotionLabels
            p1.plusAssign("has_flex_discount_label", if (labels != null && labels.size > 0) "1" else "0")
            (i1.capturedSecond as WaistBannerInfo).trackJson?.let { json ->
                JsonUtils3.parseToMap(json)?.let { map ->
                    p1.putAll(map)
                }
            }
            p1.plusAssign("rd_pdp_monitor_version", "v4190")
            return Unit
        }

        // Binds the horizontal ellipsis raw icon to the captured view through the static
        // IconBinder helper.
        @JvmStatic
        fun `invoke$211`(i1: CapturedLambda2, p1: Any?): Any
        {
            i1.capturedFirst as IconBinder
            val view = i1.capturedSecond as View
            IconBinder.bindIcon(online.lihon.tiktok.R.raw.icon_ellipsis_horizontal, view)
            return Unit
        }

        // Reports a chosen property value's image to the assem's action ability, keyed by the
        // captured Prop's id and the value's id. It does nothing when getActionAbility returns
        // null.
        @JvmStatic
        fun `invoke$21`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as PropValueItem
            (i1.capturedFirst as SkuPropValueSelectionAssem).getActionAbility()
                ?.onImageUpdated((i1.capturedSecond as Prop).propId, p1.valueId, p1.imageUrl)
            return Unit
        }

        // Writes the captured price data, which may be null, into the SKC header view model
        // together with the current state's hidePriceTip value.
        @JvmStatic
        fun `invoke$212`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as SeaPdpSkcPanelHeaderState
            val viewModel = i1.capturedFirst as SeaPdpSkcPanelHeaderViewModel
            val priceData = i1.capturedSecond as PriceData?
            val hidePriceTip = p1.hidePriceTip
            viewModel.setState(AwS112S1100000_16_I1(priceData, hidePriceTip, 44))
            return Unit
        }

        // Builds add-to-cart toast click parameters. It copies the first map, copies that map's
        // previous_page into page_name, blanks previous_page, sets fixed keys and appends the
        // second map. Example: {previous_page=product_detail} gives page_name=product_detail and
        // an empty previous_page.
        @JvmStatic
        fun `invoke$213`(i1: CapturedLambda2, p1: Any?): Any
        {
            // A null first map skips both the copy and the page_name step.
            p1 as EventParamsBuilder
            (i1.capturedFirst as Map<String, Any?>?)?.let { map ->
                (p1.params as HashMap<String, Any?>).putAll(map)
            }
            (i1.capturedFirst as Map<String, Any?>?)?.get("previous_page")?.let { previousPage ->
                p1.put("page_name", previousPage)
            }
            p1.put("previous_page", "")
            p1.put("cart_entrance", "add_to_cart_toast")
            p1.put("click_area", "button")
            p1.appendAll(MapUtils4.toParams(i1.capturedSecond as Map<String, Any?>?))
            return Unit
        }

        // Same as invoke$213, except that click_area is not set.
        @JvmStatic
        fun `invoke$214`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as EventParamsBuilder
            (i1.capturedFirst as Map<String, Any?>?)?.let { map ->
                (p1.params as HashMap<String, Any?>).putAll(map)
            }
            (i1.capturedFirst as Map<String, Any?>?)?.get("previous_page")?.let { previousPage ->
                p1.put("page_name", previousPage)
            }
            p1.put("previous_page", "")
            p1.put("cart_entrance", "add_to_cart_toast")
            p1.appendAll(MapUtils4.toParams(i1.capturedSecond as Map<String, Any?>?))
            return Unit
        }

        // Adds the tracker's current quit process value and the quit type held by the second
        // capture.
        @JvmStatic
        fun `invoke$22`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as LaneParams
            p1.plusAssign("page_quit_process", (i1.capturedFirst as PdpTracker).quitProcess.value)
            p1.plusAssign("quit_type", (i1.capturedSecond as PairCallbackP).value)
            return Unit
        }

        // Builds order summary module parameters from the captured bill and the cell's order view
        // model. The bill must have a non-null summary, because summary is read with !! twice.
        @JvmStatic
        fun `invoke$215`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as HashMap<String, Any?>
            p1["module_name"] = "order_summary"
            p1["discount_amount"] = (i1.capturedFirst as BillModel).discountInfo?.discountAmount
            // HashMap.putAll replaces keys already present, so the view model's parameters
            // override module_name and discount_amount when they share a name. Keys written later
            // override the view model's parameters.
            p1.putAll((i1.capturedSecond as USHalfPageOrderSummaryCell).getOrderViewModel().buildTrackParams(2))
            p1["coupon_cost_role"] = "platform"
            p1["is_new_user_tag"] = (i1.capturedFirst as BillModel).summary!!.trackInfo?.get("is_new_user_tag")
            p1["page_name"] = "order_submit"
            (i1.capturedFirst as BillModel).summary?.let { summary ->
                BillInfo.toSummaryInfo(summary)?.let { summaryInfo ->
                    p1["summary_info"] = summaryInfo
                }
            }
            (i1.capturedFirst as BillModel).discountInfo?.trackJson?.let { json ->
                JsonUtils3.parseToMap(json)?.let { map ->
                    p1.putAll(map)
                }
            }
            p1["is_clickable"] = "1"
            // is_plus_effective is the integer 1 or 0 depending on summary.plusInfo, while
            // is_clickable is the string "1".
            p1["is_plus_effective"] = if ((i1.capturedFirst as BillModel).summary!!.plusInfo != null)
            {
                1
            }
            else
            {
                0
            }
            return Unit
        }

        // Redeem bonus parameters for the order submit page. enter_from_info and entrance_info
        // become null when the submit view model has no enter params. The optional extra map is
        // merged last and replaces any same-named key.
        @JvmStatic
        fun `invoke$216`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as HashMap<String, Any?>
            p1["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            p1["enter_from_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("enter_from_info")
            p1["entrance_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("entrance_info")
            p1["page_name"] = "order_submit"
            p1["module_name"] = "redeem_bonus"
            (i1.capturedSecond as HashMap<String, Any?>?)?.let { extra ->
                p1.putAll(extra)
            }
            return Unit
        }

        // Same as invoke$216, then click_area is set to info after the extra map, so the map
        // cannot override it.
        @JvmStatic
        fun `invoke$217`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as HashMap<String, Any?>
            p1["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            p1["enter_from_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("enter_from_info")
            p1["entrance_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("entrance_info")
            p1["page_name"] = "order_submit"
            p1["module_name"] = "redeem_bonus"
            (i1.capturedSecond as HashMap<String, Any?>?)?.let { extra ->
                p1.putAll(extra)
            }
            p1["click_area"] = "info"
            return Unit
        }

        // Same as invoke$217, with click_area set to button.
        @JvmStatic
        fun `invoke$218`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as HashMap<String, Any?>
            p1["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            p1["enter_from_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("enter_from_info")
            p1["entrance_info"] =
                (i1.capturedFirst as USHalfPageOrderSummaryFragment).getSubmitViewModel().enterParams?.get("entrance_info")
            p1["page_name"] = "order_submit"
            p1["module_name"] = "redeem_bonus"
            (i1.capturedSecond as HashMap<String, Any?>?)?.let { extra ->
                p1.putAll(extra)
            }
            p1["click_area"] = "button"
            return Unit
        }

        // Rebuilds the address items with the captured address selected.
        @JvmStatic
        fun `invoke$219`(i1: CapturedLambda2, p1: Any?): Any
        {
            var state = p1 as AddressListState
            // When the captured address is already selected, the incoming state is returned as is
            // and no list is rebuilt.
            if (state.selectAddressId != (i1.capturedFirst as Address).id)
            {
                val resultList = ArrayList<AdapterItem>()
                // ListItem2(0) goes first or last depending on addItemAtBottom, which is read
                // before and after the loop; exactly one of the two branches adds it.
                if (!((i1.capturedSecond as AddressCallback) as AddressListAssemViewModel).addItemAtBottom)
                {
                    resultList.add(ListItem2(0))
                }
                state.addressItems?.let { items ->
                    val selected = i1.capturedFirst as Address
                    // Only SelectableItem2 entries are copied; any other adapter item in the old
                    // list is dropped.
                    for (item in items)
                    {
                        if (item is SelectableItem2)
                        {
                            val gf = item
                            // Each item is rebuilt with selected true only when its address id
                            // equals the captured id, and an item whose address is null is never
                            // selected. For example, ids 1, 2 and 3 with captured id 2 give false,
                            // true, false.
                            resultList.add(SelectableItem2(
                                gf.address,
                                gf.address?.id == selected.id,
                                gf.editable,
                                gf.showDivider,
                                gf.tagText,
                                gf.isValid,
                                gf.hintText,
                                gf.hintColor,
                                gf.hintViewInfo,
                                gf.trackParams,
                                gf.index,
                                gf.scene,
                                gf.source
                            ))
                        }
                    }
                }
                if (((i1.capturedSecond as AddressCallback) as AddressListAssemViewModel).addItemAtBottom)
                {
                    resultList.add(ListItem2(0))
                }
                // A null addressItems still yields a list holding only the ListItem2 entry.
                state = state.copy(
                    selectAddressId = (i1.capturedFirst as Address).id,
                    addressItems = resultList
                )
            }
            return state
        }

        // Reports each selected address in the current state to the view model, then runs the
        // optional captured callback. The callback runs even when addressItems is null.
        @JvmStatic
        fun `invoke$220`(i1: CapturedLambda2, p1: Any?): Any
        {
            (p1 as AddressListState).addressItems?.let { items ->
                val callback = i1.capturedSecond as AddressCallback
                for (item in items)
                {
                    if (item is SelectableItem2)
                    {
                        // Several selected items trigger onAddressSelected once each, in list
                        // order.
                        if (item.selected)
                        {
                            item.address?.let { address ->
                                (callback as AddressListAssemViewModel).onAddressSelected(address)
                            }
                        }
                    }
                }
            }
            (i1.capturedFirst as Function0<*>?)?.invoke()
            return Unit
        }

        // The fragment fills the builder with false as its flag first. The captured map is copied
        // afterwards, so its entries replace same-named keys already in params.
        @JvmStatic
        fun `invoke$221`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as EventParamsBuilder
            (i1.capturedFirst as UserRightFragment).fillTrackParams(p1, false)
            val map = i1.capturedSecond as Map<String, Any?>
            (p1.params as HashMap<String, Any?>).putAll(map)
            return Unit
        }

        // Runs in the reverse order of invoke$221: tracker parameters and previous_page come
        // first, and the fragment fills with true last.
        @JvmStatic
        fun `invoke$222`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as EventParamsBuilder
            val map = (i1.capturedFirst as PdpTracker).trackParams
            (p1.params as HashMap<String, Any?>).putAll(map)
            p1.put("previous_page", "product_detail")
            (i1.capturedSecond as UserRightFragment).fillTrackParams(p1, true)
            return Unit
        }

        // Appends one DimenUtils entry to the captured list. It is DimenUtils(0) when
        // keyBoardVisibility is false or null; otherwise it holds DpConverter.toPx of
        // DimensionUtils.dp(300).
        @JvmStatic
        fun `invoke$223`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
            if (p1.keyBoardVisibility != true)
            {
                (i1.capturedFirst as MutableList<Any>).add(DimenUtils(0))
            }
            else
            {
                val list = i1.capturedFirst as MutableList<Any>
                (i1.capturedSecond as SkuPanelAssemVM).getCartParams()
                val height = DpConverter.toPx(DimensionUtils.dp(300))
                list.add(DimenUtils(height))
            }
            return Unit
        }

        // Adds logistic area parameters. The area's daInfo, when present and parseable, goes in as
        // a parameter group, and the LogisticParamsBuilder parameters for the same holder are then
        // merged in.
        @JvmStatic
        fun `invoke$224`(i1: CapturedLambda2, p1: Any?): Any
        {
            p1 as LaneParams
            (i1.capturedFirst as LogisticAreaHolder).area?.extraInfo?.daInfo?.let { daInfo ->
                JsonUtils3.parseToMap(daInfo)?.let { map ->
                    p1.withParamsGroup(map)
                }
            }
            p1.putAll(LogisticParamsBuilder.buildParams(i1.capturedFirst as LogisticAreaHolder))
            return Unit
        }
    }
}
