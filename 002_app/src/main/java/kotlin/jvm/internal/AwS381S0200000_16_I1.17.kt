/*
 * Holds two untyped captures, l0 and l1, and a set of static routines that each cast those
 * captures to the types they expect and then act on one incoming value. Most routines fill a
 * LaneParams or HashMap with tracking fields read from widgets, cells and view models. Others
 * scroll a RecyclerView, build a view background, show a toast, launch coroutines or forward a
 * payment-method choice. Every routine reads the captures at call time, so the caller must have
 * stored objects of exactly the cast types, or a ClassCastException follows. Nearly all routines
 * return Unit. invoke$463 instead returns whatever its Function2 yields, and invoke$459 can return
 * null.
 */
package kotlin.jvm.internal

import shared.AttrResolver
import app.ui.BannerHolder2
import app.ui.BannerKind
import app.ui.BannerState2
import app.ui.BillGroup
import app.ui.ButtonSizeInfo
import app.ui.CellHost
import shared.CoroutineLauncher
import app.ui.DarkModeChecker
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EventCenter3
import app.ui.EventTracker18
import app.ui.IndexHolder2
import app.ui.JsonUtils3
import shared.LambdaBase
import app.ui.LogisticAreaHolder
import app.ui.LogisticMxParamsBuilder
import app.ui.LogisticParamsBuilder
import app.ui.MapCallbackG
import shared.ObjectRef
import app.ui.OrderSubmitState
import app.ui.PdpTracker2
import app.ui.ProductPackHelper
import app.ui.PromotionType
import app.ui.ResumedLaunchBlock
import shared.StyledView
import app.ui.TitleVO
import app.ui.ToastBuilder4
import app.ui.TrackingJobBlock
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.sea.view.SeaOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view.UsOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticMXCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/**
 * A Function1 whose state is just the two captures; the companion routines take the instance
 * explicitly as capture and read l0 and l1 on each call, so reassigning them changes what the next
 * call acts on.
 */
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First capture, usually the owning widget, cell, holder or callback; each routine casts it to
     * its own expected type.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second capture, usually the view, data object, fragment or view model that the routine pairs
     * with l0.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$458`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val pdpState = value as SeaPdpMainState
            // Index comes from the captured holder, not the state, and must satisfy 0 <= index <
            // contentList.size; with 5 items, index 5 or -1 returns without scrolling.
            if ((capture.l0 as IndexHolder2).index < 0 || (capture.l0 as IndexHolder2).index >= pdpState.contentList.size) {
                return Unit
            }
            // Returns quietly when editExitApi is null or the RecyclerView is not found under it.
            val recyclerView = (capture.l1 as SeaPdpBodyWidget).editExitApi?.findViewById<RecyclerView>(R.id.u28)
                ?: return Unit
            recyclerView.smoothScrollToPosition((capture.l0 as IndexHolder2).index)
            return Unit
        }

        @JvmStatic
        fun `invoke$459`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val state = value as SeaPdpMainState
            // bodyContent values 1 and 2 only send the share click event with an empty JSON object
            // and skip all tracking below.
            when (state.bodyContent) {
                (1) -> {
                    EventCenter3.getInstance().sendEvent("ec_share_icon_click", "{}")
                    return Unit
                }
                (2) -> {
                    EventCenter3.getInstance().sendEvent("ec_share_icon_click", "{}")
                    return Unit
                }
                else -> {
                    val benefitState = (capture.l0 as SeaPdpHeadNavBarWidget).viewModel.benefitState
                    // pair is null when there is no benefit state; otherwise it holds the chosen
                    // btm and that btm's track params.
                    val pair = if (benefitState != null) {
                        val pdpTrackParams = LinkedHashMap<String, Any>()
                        val benefitConfig = benefitState.benefitConfig
                        // Dynamic config takes the dynamic item's content; otherwise the static
                        // item is used only when showStaticBenefit is set, and a null key falls
                        // through to the default btm.
                        val key = if (benefitConfig != null && benefitConfig.isDynamic()) {
                            benefitState.benefitInfo?.dynamicItem?.contentInfo
                        } else {
                            if (benefitState.showStaticBenefit) {
                                benefitState.benefitInfo?.staticItem?.contentInfo
                            } else {
                                null
                            }
                        }
                        // Falls back to the default btm when no benefit content supplies one.
                        val btm = key?.btm ?: "c35259.d9324"
                        val map = benefitState.trackHelper.getTrackParams(btm)
                        // Each value is stored as its toString form; a null params map leaves
                        // pdpTrackParams empty, which later triggers the page-level fallback.
                        map?.forEach { (k, v) ->
                            pdpTrackParams[k] = v.toString()
                        }
                        Pair(btm, pdpTrackParams)
                    } else {
                        null
                    }
                    // With no viewPager tracker nothing is tracked and the routine returns null
                    // rather than Unit.
                    val tracker = (capture.l0 as SeaPdpHeadNavBarWidget).viewModel.viewPager
                    if (tracker != null) {
                        val map = hashMapOf<String, Any?>()
                        // l1 may be null here, in which case no button_type is added.
                        val benefitInfo = capture.l1 as PDPBenefitInfo?
                        if (benefitInfo != null) {
                            val bizType = benefitInfo.bizType
                            val cutPrice = PromotionType.CUT_PRICE.getValue()
                            // button_type is added only when bizType equals the cut-price
                            // promotion value.
                            if (bizType != null && bizType == cutPrice) {
                                map["button_type"] = "cut_price"
                            }
                        }
                        PdpTracker2.trackEvent(
                            tracker, "product_share",
                            map,
                            if (pair == null || pair.second.isEmpty()) {
                                (capture.l0 as SeaPdpHeadNavBarWidget).viewModel.pageTrackHelper.getTrackParams("c35259.d9324")
                            } else {
                                pair.second
                            }, null, 44)
                        return Unit
                    }
                    return null
                }
            }
        }

        @JvmStatic
        fun `invoke$46`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            // The same BONUS check picks both the banner name here and the amount source below, so
            // the two fields always describe the same banner.
            params.plusAssign("banner_name", if ((capture.l0 as BannerHolder2).isGiftSendDisabled == BannerKind.BONUS) {
                "earn_bonus_remind"
            } else {
                "save_remind"
            })
            params.plusAssign("banner_position", "bottom")
            // The bonus path walks bill info, then platform promotion, then bonus info to
            // redeemAmountValue. The other path reads the summary save price. Any null link yields
            // a null amount.
            val str = if ((capture.l0 as BannerHolder2).isGiftSendDisabled == BannerKind.BONUS) {
                (capture.l1 as OrderSubmitAssemViewModel).darkCardColors?.let { billInfo ->
                    billInfo.platformPromotion
                }?.let { platformPromotion ->
                    platformPromotion.bonusInfo
                }?.let { bonusInfo ->
                    bonusInfo.redeemAmountValue
                }
            } else {
                ((capture.l1 as OrderSubmitAssemViewModel).getState_2() as OrderSubmitState).summaryInfo?.let { summaryInfo ->
                    summaryInfo.savePrice
                }?.let { price ->
                    price.getPriceVal()
                }
            }
            params.plusAssign("banner_amount", str)
            return Unit
        }

        @JvmStatic
        fun `invoke$460`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            // The cast enforces a Boolean argument; its value is otherwise unused.
            value as Boolean
            (capture.l0 as SeaPdpHeadNavBarWidget).updateIcon(R.raw.icon_bookmark_fill, capture.l1 as View)
            // Toast is anchored to the captured view and shows a tick icon tinted from a theme
            // attribute for 1000 ms.
            val toast = ToastBuilder4(capture.l1 as View)
            toast.setMessage((capture.l1 as View).context.getString(R.string.pdp_save_product_succeed))
            toast.setIcon(R.raw.icon_tick)
            toast.setIconColor(DarkModeChecker.getAttrColor(R.attr.er, (capture.l1 as View).context))
            toast.setDuration(1000L)
            // The toast callback is a new handler built from the same widget and view.
            toast.setCallback(AwS412S0200000_16_I1(capture.l0 as SeaPdpHeadNavBarWidget, capture.l1 as View, 159))
            toast.show()
            (capture.l0 as SeaPdpHeadNavBarWidget).lifecycleScope.launchWhenResumed(ResumedLaunchBlock(1000L, capture.l0 as SeaPdpHeadNavBarWidget, capture.l1 as View, null))
            return Unit
        }

        @JvmStatic
        fun `invoke$461`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            val productPack: ProductPackStruct? = (capture.l0 as SeaPdpBottomNavBarWidgetNew).viewModel.productPack
            // Prefers the selected SKU's add-to-cart hint. If that SKU is found but has no button,
            // the name is null and does not fall back. Only a missing pack or a missing SKU falls
            // back to l1's button.
            val toastName = if (productPack != null) {
                val skuItem: SkuItem? = ProductPackHelper.findSkuItem(productPack, (capture.l0 as SeaPdpBottomNavBarWidgetNew).viewModel.getSelectedSkuId() ?: "")
                if (skuItem != null) {
                    skuItem.addToCartButton?.clickHintToastName
                } else {
                    (capture.l1 as AddToCartButton).clickHintToastName
                }
            } else {
                (capture.l1 as AddToCartButton).clickHintToastName
            }
            params.plusAssign("toast_name", toastName)
            // quantity_limit is always reported as 1.
            params.plusAssign("quantity_limit", Integer.valueOf(1))
            // sku_id may be null when nothing is selected, unlike the lookup above, which
            // substitutes a default id.
            params.plusAssign("sku_id", (capture.l0 as SeaPdpBottomNavBarWidgetNew).viewModel.getSelectedSkuId())
            return Unit
        }

        @JvmStatic
        fun `invoke$462`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val owner = (capture.l0 as MapCallbackG).viewModel
            val scope = owner.viewModelScope
            val dispatcher = Dispatchers2.background
            // Runs TrackingJobBlock on the view model's scope with the background dispatcher, so
            // the job is cancelled when that view model is cleared; l1 is cast unchecked to a
            // string map.
            CoroutineLauncher.launch(scope, dispatcher, null, TrackingJobBlock(capture.l0 as MapCallbackG, capture.l1 as HashMap<String, String>, null), 2)
            return Unit
        }

        @JvmStatic
        fun `invoke$463`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            // Returns the Function2's own result, passing the incoming value and the fragment's
            // arguments bundle, which may be null.
            return (capture.l0 as Function2<Any?, Any?, Any?>).invoke(value, (capture.l1 as Fragment).getArguments())
        }

        @JvmStatic
        fun `invoke$47`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            params.plusAssign("module_name", "total")
            // Label track params are merged after the submit view model's params, so they
            // overwrite keys with the same name before everything goes into params.
            val map = (capture.l0 as SeaOspBottomWidget).getSubmitViewModel().getTrackParams(false)
            val label = (capture.l1 as TitleVO).label
            if (label != null) {
                val trackParams = label.trackParams
                if (trackParams != null) {
                    map.putAll(trackParams)
                }
            }
            params.putAll(map)
            return Unit
        }

        @JvmStatic
        fun `invoke$48`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            // styledView and view are the same object; the View-typed reference supplies the
            // context for theme lookups.
            val styledView = capture.l0 as StyledView
            val drawable = GradientDrawable()
            val buttonSizeInfo = capture.l1 as ButtonSizeInfo
            val view: View = capture.l0 as StyledView
            // Colour precedence: explicit backgroundColor, then backgroundColorAttr, then the
            // fallback theme attribute; an attribute that resolves to null leaves the drawable
            // uncoloured.
            val color = buttonSizeInfo.backgroundColor
            if (color != null) {
                drawable.setColor(color.toInt())
            } else if (buttonSizeInfo.backgroundColorAttr != null) {
                val context = view.context
                val attrColor = AttrResolver.resolveColor(buttonSizeInfo.backgroundColorAttr, context)
                if (attrColor != null) {
                    drawable.setColor(attrColor.toInt())
                }
            } else {
                val secondaryColor = AttrResolver.resolveColor(R.attr.or, view.context)
                if (secondaryColor != null) {
                    drawable.setColor(secondaryColor.toInt())
                }
            }
            val radius = buttonSizeInfo.cornerRadius
            // Without a configured radius the corners default to 8 dp converted to pixels.
            drawable.setCornerRadius(if (radius != null) radius.toFloat() else DpConverter.dp2px(Integer.valueOf(8)).toFloat())
            val alpha = buttonSizeInfo.alpha
            // Without a configured alpha the drawable is fully opaque at 255.
            drawable.alpha = if (alpha != null) alpha.toInt() else 255
            styledView.background = drawable
            return Unit
        }

        @JvmStatic
        fun `invoke$49`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            params.plusAssign("module_name", "total")
            // Same merge as invoke$47, for the US bottom widget: label params override submit
            // params with the same key.
            val map = (capture.l0 as UsOspBottomWidget).getSubmitViewModel().getTrackParams(false)
            val label = (capture.l1 as TitleVO).label
            if (label != null) {
                val trackParams = label.trackParams
                if (trackParams != null) {
                    map.putAll(trackParams)
                }
            }
            params.putAll(map)
            return Unit
        }

        @JvmStatic
        fun `invoke$5`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            // Fixed keys go in first, so common track params and daInfo fields added later can
            // overwrite them. click_area is written last, so it is always info.
            map["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            // A null enterParams stores null for both enter keys rather than omitting them.
            map["enter_from_info"] = (capture.l0 as BonusInfoCell).viewModel24.enterParams?.get("enter_from_info")
            map["entrance_info"] = (capture.l0 as BonusInfoCell).viewModel24.enterParams?.get("entrance_info")
            map["page_name"] = "order_submit"
            map["module_name"] = "redeem_bonus"
            BannerState2.commonTrackParams?.also { trackParams ->
                map.putAll(trackParams)
            }
            (capture.l1 as BonusInfo).daInfo?.let { daInfo ->
                JsonUtils3.toMap(daInfo)
            }?.also { daInfoParams ->
                map.putAll(daInfoParams)
            }
            map["click_area"] = "info"
            return Unit
        }

        @JvmStatic
        fun `invoke$50`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            // The daInfo map is attached as a params group only when area, extraInfo and daInfo
            // are all non-null.
            val params2 = value as LaneParams
            (capture.l0 as LogisticAreaHolder).area?.let { area ->
                area.extraInfo
            }?.let { extraInfo ->
                extraInfo.daInfo
            }?.let { daInfo ->
                JsonUtils3.toMap(daInfo)
            }?.also { map ->
                params2.withParamsGroup(map)
            }
            // Logistic params are added only once the cell's adapter exists.
            if ((capture.l1 as AggregateLogisticCell).logisticAdapter != null) {
                params2.putAll(LogisticParamsBuilder.buildParams(capture.l0 as LogisticAreaHolder))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$51`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params3 = value as LaneParams
            (capture.l0 as LogisticAreaHolder).area?.let { area ->
                area.extraInfo
            }?.let { extraInfo ->
                extraInfo.daInfo
            }?.let { daInfo ->
                JsonUtils3.toMap(daInfo)
            }?.also { map ->
                params3.withParamsGroup(map)
            }
            // Same as invoke$50, but gated on the MX cell's list adapter and built with the MX
            // params builder.
            if ((capture.l1 as AggregateLogisticMXCell).listAdapter != null) {
                params3.putAll(LogisticMxParamsBuilder.buildParams(capture.l0 as LogisticAreaHolder))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$52`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            // Reads the ref's element when the event fires, so any update made to it before this
            // call is reported.
            params.plusAssign("quit_type", (capture.l0 as ObjectRef<*>).element)
            params.plusAssign("fill_type", (capture.l1 as AddressIdentityEditFragment).avatarView)
            // stay_time is in milliseconds on the elapsedRealtime clock, which does not move with
            // wall-clock changes.
            params.plusAssign("stay_time", SystemClock.elapsedRealtime() - (capture.l1 as AddressIdentityEditFragment).enterTime)
            params.plusAssign("page_name", "add_certification")
            params.plusAssign("trigger_event", (capture.l1 as AddressIdentityEditFragment).editPreviewApi)
            return Unit
        }

        @JvmStatic
        fun `invoke$53`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val params = value as LaneParams
            // Order matters: module track params can overwrite discount_amount, and
            // coupon_cost_role is set after them, so it stays seller.
            params.put("module_name", "discounts")
            params.put("discount_amount", (capture.l0 as BillGroup).creationVmLazy?.totalDiscount)
            params.putAll((capture.l1 as OrderSubmitAssemViewModel).getModuleTrackParams(1))
            params.put("coupon_cost_role", "seller")
            // Promotion track params and the bill's promotion daInfo go in together with params;
            // daInfo is null when bill info is absent.
            EventTracker18.appendPromotionParams(
                null,
                (capture.l1 as OrderSubmitAssemViewModel).promotionTrackParams,
                (capture.l1 as OrderSubmitAssemViewModel).darkCardColors?.let { billInfo ->
                    billInfo.promotionDaInfo
                },
                params)

            // coupon_amount is written last, taken from the shop bill's discount price, and is
            // null when the bill or discount is missing.
            params.put("coupon_amount",
                (capture.l0 as BillGroup).creationVmLazy?.let { shopBill ->
                shopBill.discount
            }?.let { price ->
                price.getPriceVal()
            })
            return Unit
        }

        @JvmStatic
        fun `invoke$54`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val paymentMethod = value as PaymentMethod
            val paymentInfoViewModel = (capture.l0 as MiniOspPaymentInfoCell2).getPaymentInfoViewModel()
            val billInfoData = (capture.l0 as MiniOspPaymentInfoCell2).getOspViewModel().total
            // Selects the method against the OSP view model's total and passes a new instance of
            // this class, capturing the cell and host, as the follow-up callback.
            PaymentInfoViewModel.selectPaymentMethod(paymentInfoViewModel, paymentMethod, billInfoData, null, null, false,
                AwS381S0200000_16_I1(capture.l0 as MiniOspPaymentInfoCell2, capture.l1 as CellHost, 59), 28)
            return Unit
        }

        @JvmStatic
        fun `invoke$55`(capture: AwS381S0200000_16_I1, value: Any?): Any? {
            val paymentMethod = value as PaymentMethod
            // Log info pairs the previous method from l1, possibly null, with the newly chosen one
            // under the sub payment click tag, then is applied to the same OSP view model.
            val logInfo = MiniOspViewModel.buildPaymentInfo((capture.l0 as MiniOspPaymentInfoCell2).getOspViewModel(), capture.l1 as PaymentMethod?, null, paymentMethod, "sub payment click", null, 18)
            MiniOspViewModel.updatePaymentInfo((capture.l0 as MiniOspPaymentInfoCell2).getOspViewModel(), logInfo, true, null, null, 12)
            return Unit
        }

    }
}
