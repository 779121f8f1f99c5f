/*
 * Holds static lambda bodies that share two untyped capture slots and cast them to whatever each
 * body expects. They cover delivery-panel views refreshed from a DeliveryPanelState, add-card
 * view-model state that is set or reduced, and tracking parameters (LaneParams or HashMap) filled
 * with button, page and bonus fields. Each body gets the lambda and the single invoke argument,
 * reads capturedFirst and capturedSecond, and returns Unit, a new AddCardState copy, or a Boolean.
 * Both slots must hold the types a body casts to before that body runs, or the cast throws.
 */
package kotlin.jvm.internal

import X._02y2
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPipoEcomRiskAppealV3ConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import app.ui.AddCardState
import common.AggregateOrderProduct
import app.ui.BindCardStatus
import common.BoolToInt
import app.ui.CardFactory2
import common.CheckableView
import common.ChildStateScope
import common.EcTrackUtils
import common.GsonProvider3
import common.LambdaBase
import common.ListContext
import app.ui.LogisticsPanelBinder
import common.NoticeList
import common.PaymentState3
import common.SkuData2
import common.SkuItem2
import common.SkuUtils
import common.ViewAnimator2
import common.ViewUtils
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Lambda bodies that refresh logistics and add-card state, report tracking events,
// and build parameter maps. Each receives the lambda instance and its argument.
class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {

    /**
     * First capture slot. Its type depends on the body that reads it, for example CheckableView,
     * LogisticSelectFragment, CCDCAddCardViewModel or PlatformDiscountsCell.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second capture slot, cast separately in each body. Several bodies cast it to a non-null
     * type, so a null here throws in those bodies.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Bodies are JvmStatic and take the lambda as an explicit parameter instead of using this. A
     * body ignores any slot it does not read.
     */
    companion object {

        /**
         * Checks the captured view when the state's selected logistic has the same
         * logisticsServiceId as the captured LogisticDTO. A null view is skipped. With no
         * selection the left side is null, so the view is checked only if the DTO's id is also
         * null.
         */
        @JvmStatic
        fun updateLogisticChecked(lambda: CapturedLambda2, p1: Any?): Any? {
            val state = p1 as DeliveryPanelState
            val logisticView = lambda.capturedFirst as CheckableView?
            logisticView?.isChecked =
                state.selectedLogistic?.logisticsServiceId == (lambda.capturedSecond as LogisticDTO).logisticsServiceId
            return Unit
        }

        /**
         * Shows the panel only when the view model's shouldShow accepts the state and FLAG_BITS is
         * false. Otherwise it hides the panel and binds the shipping-policy and privacy texts.
         */
        @JvmStatic
        fun updateLogisticPanel(lambda: CapturedLambda2, p1: Any?): Any? {
            val state = p1 as DeliveryPanelState
            val fragment = lambda.capturedFirst as LogisticSelectFragment

            if (
                fragment.logisticViewModel().shouldShow(state) &&
                !fragment.logisticViewModel().FLAG_BITS
            ) {
                val panelView = fragment.panelView()
                // The old visibility is read before the new one is set, so ViewAnimator2 gets a
                // real from/to pair. Reading it afterwards would pass VISIBLE twice.
                val oldVisibility = panelView.visibility
                panelView.visibility = View.VISIBLE
                ViewAnimator2.animateVisibility(oldVisibility, View.VISIBLE, panelView)
                ViewUtils.setVisibility(fragment.optionsView(), View.GONE)
                // The separator line is looked up once and cached on the fragment
                var separatorLine = fragment.separatorLine
                // If the fragment has no view yet, the lookup yields null and null is cached, so
                // the lookup runs again on the next call.
                if (separatorLine == null) {
                    separatorLine = fragment.view?.findViewById<View>(R.id.v_sep_line)
                    fragment.separatorLine = separatorLine
                }
                ViewUtils.applyVisibility(View.GONE, separatorLine)
            } else {
                val panelView = fragment.panelView()
                val oldVisibility = panelView.visibility
                panelView.visibility = View.GONE
                ViewAnimator2.animateVisibility(oldVisibility, View.GONE, panelView)

                // Each text is bound only when its module is present in the state. An absent
                // module means no bindText call for it.
                state.shippingPolicyModule?.let { policyModule ->
                    val scope = lambda.capturedSecond as ChildStateScope
                    // The text callback captures the policy module, the ChildStateScope and the
                    // fragment. capturedSecond is cast only on this branch, so its type does not
                    // matter while the panel is shown.
                    fragment.bindText(policyModule.entryText, TripleCaptureLambda(policyModule, scope, fragment, 6))
                }

                state.privacyPolicyStatement?.let { privacyStatement ->
                    fragment.bindText(privacyStatement, StatelessCallbacks.get(14))
                }
            }
            return Unit
        }

        /**
         * Pushes the captured list into the fragment's logistic list, passing null as the second
         * argument. The invoke argument p1 is ignored, and the unchecked cast does not verify
         * element types.
         */
        @JvmStatic
        fun submitLogisticList(lambda: CapturedLambda2, p1: Any?): Any? {
            (lambda.capturedFirst as LogisticSelectFragment).logisticList().updateList(
                lambda.capturedSecond as List<Any?>,
                null,
            )
            return Unit
        }

        /**
         * Stores the captured payment state's payment-method id, which may be null, as the order
         * controller's approval id. It then reports guardian_approval as "yes". The event is sent
         * even when orderController is null and nothing is stored.
         */
        @JvmStatic
        fun onGuardianApproved(lambda: CapturedLambda2, p1: Any?): Any? {
            val binder = lambda.capturedFirst as LogisticsPanelBinder
            binder.panel.orderController?.setApprovalId(
                (lambda.capturedSecond as PaymentState3).userPaymentInfo?.paymentMethod?.id,
            )
            EcTrackUtils.trackEvent(
                "guardian_approval",
                "yes",
                needSlardar = true,
            )
            return Unit
        }

        /**
         * button_type is unable_click once the quantity reaches the SKU maximum. For example,
         * quantity 5 with maxQuantity 5 gives unable_click, and quantity 4 gives able_click. The
         * captured map is added after these fixed keys.
         */
        @JvmStatic
        fun fillAddNumButtonParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val lane = p1 as LaneParams
            lane.plusAssign("button_name", "add_num")
            val product = lambda.capturedFirst as AggregateOrderProduct
            lane.plusAssign(
                "button_type",
                if (product.quantity >= product.skuInfo.maxQuantity) "unable_click" else "able_click",
            )
            lane.putAll(lambda.capturedSecond as HashMap<String, Any?>)
            return Unit
        }

        /**
         * Builds CPF-page quit tracking from the captured _02y2 element and the captured
         * CpfEditFragment's entry params. enterParams is asserted non-null, so a fragment without
         * entry params throws here.
         */
        @JvmStatic
        fun fillCpfQuitParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val lane = p1 as LaneParams
            lane.plusAssign("quit_type", (lambda.capturedFirst as _02y2<*>).element)
            lane.plusAssign("fill_type", (lambda.capturedSecond as CpfEditFragment).enterParams!!.fillType)
            // Uses SystemClock.elapsedRealtime() minus the fragment's resumeTime. For example,
            // resumeTime 10000 with a current reading of 13500 gives 3500.
            lane.plusAssign("stay_time", SystemClock.elapsedRealtime() - (lambda.capturedSecond as CpfEditFragment).resumeTime)
            lane.plusAssign("page_name", "add_your_cpf")
            lane.plusAssign("trigger_event", (lambda.capturedSecond as CpfEditFragment).enterParams!!.triggerEvent)
            val eParam = (lambda.capturedSecond as CpfEditFragment).enterParams!!.trackParamsJson
            // Extra tracking JSON is added only when it is present and GsonProvider3 parses it to
            // a non-null map. Otherwise nothing is added.
            if (eParam != null) {
                val map = GsonProvider3.parseMap(eParam)
                if (map != null) {
                    lane.withNotCheckParams(map)
                }
            }
            return Unit
        }

        /**
         * Mirror of fillAddNumButtonParams for the lower bound. For example, quantity 1 with
         * minQuantity 1 gives unable_click, and quantity 2 gives able_click.
         */
        @JvmStatic
        fun fillMinusNumButtonParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val lane = p1 as LaneParams
            lane.plusAssign("button_name", "minus_num")
            val product = lambda.capturedFirst as AggregateOrderProduct
            lane.plusAssign(
                "button_type",
                if (product.quantity <= product.skuInfo.minQuantity) "unable_click" else "able_click",
            )
            lane.putAll(lambda.capturedSecond as HashMap<String, Any?>)
            return Unit
        }

        /**
         * Builds a PaymentInfo for the captured PaymentMethod and stores it as the view model's
         * paymentInfo. Tenure, plan id, issuer code and issuer name are filled only in the
         * ADD_NEW_CCI_SEA scene, and each is null when installmentSelection or its plan is null.
         * Every other optional field is null.
         */
        @JvmStatic
        fun selectAddedCard(lambda: CapturedLambda2, p1: Any?): Any? {
            val paymentMethodId = (lambda.capturedFirst as PaymentMethod).id
            val viewModel = lambda.capturedSecond as CCDCAddCardViewModel
            // Installment details only apply to the SEA add-card scene
            val methodInfo = PaymentMethodInfo(
                paymentMethodId,
                null,
                null,
                false,
                if (viewModel.addCardScene == "ADD_NEW_CCI_SEA") viewModel.installmentSelection?.plan?.tenure else null,
                if (viewModel.addCardScene == "ADD_NEW_CCI_SEA") viewModel.installmentSelection?.plan?.id else null,
                null,
                null,
                null,
                null,
                if (viewModel.addCardScene == "ADD_NEW_CCI_SEA") viewModel.installmentSelection?.cardIssuerCode else null,
                if (viewModel.addCardScene == "ADD_NEW_CCI_SEA") viewModel.installmentSelection?.cardIssuerName else null,
                null,
                null,
                null,
                null,
                null,
            )
            // The previous method comes from the entry params the page was opened with, not from
            // the current state. It becomes the PaymentInfo's prior-selection argument.
            val previousMethod = viewModel.enterParams?.paymentInfo?.selectedPaymentMethod
            val newPaymentInfo = PaymentInfo(
                methodInfo,
                lambda.capturedFirst as PaymentMethod,
                null,
                null,
                null,
                null,
                previousMethod,
                null,
                null,
                LinkedHashMap<String, String>(),
                null,
            )
            // The reducer copies the state and replaces only paymentInfo, leaving all other fields
            // as they were.
            viewModel.setState {
                copy(
                    paymentInfo = newPaymentInfo,
                )
            }
            return Unit
        }

        /**
         * Chooses the follow-up from pay source and scene. The ADD_NEW_CCI_US scene always
         * produces a notice wrapping the captured PaymentInfo, whatever the pay source. Otherwise
         * "ordersubmit" sets backToOrderEvent and any other source sets dismissEvent. A fresh
         * Any() makes each event unequal to any earlier one.
         */
        @JvmStatic
        fun reduceAfterCardAdded(lambda: CapturedLambda2, p1: Any?): Any? {
            val state = p1 as AddCardState
            val viewModel = lambda.capturedFirst as CCDCAddCardViewModel
            if (viewModel.enterParams?.paySource == "ordersubmit") {
                if (viewModel.addCardScene == "ADD_NEW_CCI_US") {
                    return state.copy(
                        notice = NoticeList(lambda.capturedSecond as PaymentInfo),
                    )
                }
                return state.copy(
                    backToOrderEvent = Any(),
                )
            } else {
                if (viewModel.addCardScene == "ADD_NEW_CCI_US") {
                    return state.copy(
                        notice = NoticeList(lambda.capturedSecond as PaymentInfo),
                    )
                }
                return state.copy(
                    dismissEvent = Any(),
                )
            }
        }

        /**
         * Sends a pre-bind appeal only when the appeal setting is enabled and the state still
         * holds a ccdcPaymentMethod. Otherwise it does nothing.
         */
        @JvmStatic
        fun startPreBindAppeal(lambda: CapturedLambda2, p1: Any?): Any? {
            val addCardFragment = lambda.capturedFirst as CCDCAddCardHalfFragment
            val viewModel = addCardFragment.cardViewModel()
            val ctx = lambda.capturedSecond as Context
            if (EcPipoEcomRiskAppealV3ConfigSettings.isEnabled()) {
                val paymentMethod = viewModel.state.ccdcPaymentMethod
                if (paymentMethod != null) {
                    // The merchant order id is passed only when this config flag is set, and
                    // "Pre_Bind" is passed only when pre-binding is enabled. Otherwise both
                    // arguments are null.
                    val changeOrderId =
                        EcPipoEcomRiskAppealV3ConfigSettings.config().isChangeMerchantOrderIdInGetAppealAuthorizationContent
                    val preBindEnabled = EcPipoEcomRiskAppealV3ConfigSettings.isPreBindEnabled()
                    PaymentAppealHelper.sendAppeal(
                        paymentMethod,
                        if (changeOrderId) viewModel.merchantOrderId else null,
                        "add_ccdc",
                        "ccdc_pre_bind_verify",
                        ctx,
                        viewModel.viewModelScope,
                        null,
                        null,
                        if (preBindEnabled) "Pre_Bind" else null,
                    )
                    // Clearing ccdcPaymentMethod means a later run that sees the updated state
                    // finds null and sends no second appeal.
                    viewModel.setState { copy(ccdcPaymentMethod = null) }
                }
            }
            return Unit
        }

        /**
         * Ends loading and records the verify outcome. With null verifyData, the error message is
         * null and the token is an empty string wrapped in NoticeList. The bind status always
         * comes from the captured BindCardStatus.
         */
        @JvmStatic
        fun reducePreBindVerifyResult(lambda: CapturedLambda2, p1: Any?): Any? {
            val state = p1 as AddCardState
            val verifyData = lambda.capturedFirst as PipoPreBindVerifyData?
            return state.copy(
                isLoading = false,
                verifyErrorMsg = verifyData?.errorMsg,
                bindCardToken = NoticeList(verifyData?.verifyToken ?: ""),
                bindCardStatus = lambda.capturedSecond as BindCardStatus,
            )
        }

        /**
         * Takes a numeric position from p1, for example 3, and looks up item 3 in the captured
         * ListContext with false as the second flag. It returns true only when the factory's
         * itemClass is set and the item is an instance of it. A null itemClass, or a null item,
         * yields false.
         */
        @JvmStatic
        fun isItemOfFactoryClass(lambda: CapturedLambda2, p1: Any?): Any? {
            val position = (p1 as Number).toInt()
            val cardFactory = lambda.capturedFirst as CardFactory2
            return cardFactory.itemClass?.isInstance(
                (lambda.capturedSecond as ListContext).findItem(position, false),
            ) ?: false
        }

        /**
         * sub_module_name is "skc" only when the captured item is non-null and isSkc is true.
         * has_sku_recommend_tag is the boolean converted by BoolToInt. sku_recommend_tag_type is
         * added only when recommendTagType returns non-null.
         */
        @JvmStatic
        fun fillSkuModuleParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val lane = p1 as LaneParams
            lane.plusAssign("module_name", "sku")
            lane.plusAssign("sub_module_name", if ((lambda.capturedFirst as SkuItem2?)?.isSkc == true) "skc" else "sku")
            lane.plusAssign(
                "has_sku_recommend_tag",
                BoolToInt.toInt(SkuUtils.hasRecommendTag(((lambda.capturedSecond as UsSkuVH).skuData() as SkuData2).saleProps)),
            )
            UsSkuVH.recommendTagType(((lambda.capturedSecond as UsSkuVH).skuData() as SkuData2).saleProps)?.let { t ->
                lane.plusAssign("sku_recommend_tag_type", t)
            }
            lane.plusAssign("module_area", "below_rates")
            return Unit
        }

        /**
         * Each redeem-bonus filler writes in the same order: module name, parsed bonusParams JSON
         * (skipped if parsing yields null), bonusParamsOf(2), then fixed keys. Because HashMap.put
         * replaces existing entries, each later key overrides a same-named key from earlier
         * sources.
         */
        @JvmStatic
        fun fillRedeemBonusShowParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val map = p1 as HashMap<String, Any?>
            map["module_name"] = "redeem_bonus"
            val discountsCell = lambda.capturedFirst as PlatformDiscountsCell
            GsonProvider3.parseMap(discountsCell.discountInfo().bonusParams())?.let { bonusParams ->
                map.putAll(bonusParams)
            }
            map.putAll(discountsCell.discountInfo().bonusParamsOf(2))
            // A null captured map still stores bonus_guide, with a null value, since HashMap
            // accepts null values.
            map.put("bonus_guide", (lambda.capturedSecond as HashMap<String, Any?>?)?.get("bonus_guide"))
            // redeem_bonus and my_bonus_amount both take the bonus info's redeemAmountValue.
            map.put("redeem_bonus", discountsCell.item?.bonusInfo?.redeemAmountValue)
            map.put("sku_num", discountsCell.discountInfo().skuNum)
            // shop_cnt is null when billInfo or its newShopOrders list is absent.
            map.put("shop_cnt", discountsCell.discountInfo().billInfo?.newShopOrders?.size)
            map.put("my_bonus_amount", discountsCell.item?.bonusInfo?.redeemAmountValue)
            return Unit
        }

        /**
         * Info-area click: same base fields as the show params, plus earn_bonus, click_area "info"
         * and the track helper's params. The track helper's params are added last, so they
         * override matching keys.
         */
        @JvmStatic
        fun fillRedeemBonusInfoClickParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val map = p1 as HashMap<String, Any?>
            map["module_name"] = "redeem_bonus"
            val discountsCell = lambda.capturedFirst as PlatformDiscountsCell
            GsonProvider3.parseMap(discountsCell.discountInfo().bonusParams())?.let { bonusParams ->
                map.putAll(bonusParams)
            }
            map.putAll(discountsCell.discountInfo().bonusParamsOf(2))
            map.put("bonus_guide", (lambda.capturedSecond as HashMap<String, Any?>?)?.get("bonus_guide"))
            // If the captured map lacks earn_bonus or maps it to null, the value of
            // bonus_to_be_earned_amount is used instead.
            map.put(
                "earn_bonus",
                (lambda.capturedSecond as HashMap<String, Any?>?)?.get("earn_bonus") ?: (lambda.capturedSecond as HashMap<String, Any?>?)?.get("bonus_to_be_earned_amount"),
            )
            map.put("redeem_bonus", discountsCell.item?.bonusInfo?.redeemAmountValue)
            map.put("click_area", "info")
            map.put("sku_num", discountsCell.discountInfo().skuNum)
            map.put("shop_cnt", discountsCell.discountInfo().billInfo?.newShopOrders?.size)
            map.put("my_bonus_amount", discountsCell.item?.bonusInfo?.redeemAmountValue)
            map.putAll(discountsCell.discountInfo().trackHelper.buildParams("c1196.d93533"))
            return Unit
        }

        /**
         * Button-area click: same base fields as the show params, plus click_area "button" and the
         * track helper's params, with no earn_bonus. As in the info click, the helper's params are
         * added last and override matching keys.
         */
        @JvmStatic
        fun fillRedeemBonusButtonClickParams(lambda: CapturedLambda2, p1: Any?): Any? {
            val map = p1 as HashMap<String, Any?>
            map["module_name"] = "redeem_bonus"
            val discountsCell = lambda.capturedFirst as PlatformDiscountsCell
            GsonProvider3.parseMap(discountsCell.discountInfo().bonusParams())?.let { bonusParams ->
                map.putAll(bonusParams)
            }
            map.putAll(discountsCell.discountInfo().bonusParamsOf(2))
            map.put("bonus_guide", (lambda.capturedSecond as HashMap<String, Any?>?)?.get("bonus_guide"))
            map.put("redeem_bonus", discountsCell.item?.bonusInfo?.redeemAmountValue)
            map.put("click_area", "button")
            map.put("sku_num", discountsCell.discountInfo().skuNum)
            map.put("shop_cnt", discountsCell.discountInfo().billInfo?.newShopOrders?.size)
            map.put("my_bonus_amount", discountsCell.item?.bonusInfo?.redeemAmountValue)
            map.putAll(discountsCell.discountInfo().trackHelper.buildParams("c1196.d93533_w10028"))
            return Unit
        }
    }
}
