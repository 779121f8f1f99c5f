/*
 * Holds two captured values and provides static callbacks. Each callback casts those values and
 * its single argument to the types one call site expects, then acts on them. The callbacks cover
 * refreshing the order-submit page after fetch info arrives, submitting an address, building
 * discount tracking params, and tracking focus on the card number and date inputs. They also cover
 * logging a delivery add-on click, sending the partial-authorization pay-remaining request, and
 * filling lane tracking params from product or recommendation data. Every callback reads
 * capturedFirst and capturedSecond at call time, so wrong types in those fields surface as
 * ClassCastException inside the callback.
 */
package kotlin.jvm.internal

import app.AddressFormatter
import app.AddressSection
import app.CardInputTracker
import app.CoroutineLauncher
import app.DaInfoMapper
import app.DiscountItem
import app.ui.EditTextUtils
import app.EncodedText
import app.EventBus4
import app.ui.JsonUtils3
import app.LambdaBase
import app.ui.ListUtils3
import app.ui.PartialAuthPaymentController
import app.ui.PayHelper
import app.PayRemainingBlock
import app.PayRemainingFailureBlock
import app.PaymentInfoDecorator
import app.PaymentLogger
import app.ui.PaymentMethodInfoFactory
import app.PaymentMethodRegistry
import app.ui.PaymentRequestResult
import app.ui.ProductIdEvent
import app.ProductTrackState
import android.content.Context
import android.text.Editable
import android.widget.EditText
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMCardViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMDateViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.partialauth.OrderAmountInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.partialauth.PayRemainingRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayRiskControlParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpModuleHeader
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedData
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.HashMap
import java.util.UUID

/**
 * Each companion helper takes an instance as its first parameter and interprets the two fields
 * through its own casts. The fields are mutable JVM fields, so a helper always sees the values
 * assigned at the moment it is called, not at construction.
 */
class CapturedLambda2(@JvmField var capturedFirst: Any?, @JvmField var capturedSecond: Any?) : LambdaBase(), Function1<Any, Any> {
    companion object {
        // The trailing int passed to the static helpers below is the default-argument mask.
        @JvmStatic
        fun onFetchInfo(lambda: CapturedLambda2, arg: Any?): Any {
            // A null FetchInfo is accepted. serverIssuedParams is still overwritten with null on
            // the next line, and control falls through to the plain page-state update at the end.
            val info = arg as FetchInfo?
            (lambda.capturedFirst as AddressSection).orderSubmitViewModel.serverIssuedParams = info?.serverIssuedParams
            if (info != null) {
                // fetchAPI picks the follow-up. A value of 1 refetches the order, and 2 updates
                // the page state and announces the first product. Null or any other value takes
                // the default page-state update at the bottom.
                val fetchAPI = info.fetchAPI
                if (fetchAPI != null) {
                    if (fetchAPI == 1) {
                        // The refetch uses the captured Context. It returns right after starting
                        // the refetch, so the bottom page-state update is skipped for this case.
                        OrderSubmitAssemViewModel.fetchOrder((lambda.capturedFirst as AddressSection).orderSubmitViewModel,
                                lambda.capturedSecond as Context, null, null, null, 30)
                        return Unit
                    }
                    if (fetchAPI == 2) {
                        // This is the same page-state update as the default path, followed by a
                        // lookup of the product in the current order.
                        OrderSubmitAssemViewModel.updatePageState((lambda.capturedFirst as AddressSection).orderSubmitViewModel,
                                false, false, null, false, false, false, null, null, false, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, 33554431)
                        // Walks the first shop digest, then its first SKU, then that SKU's product
                        // id. A null at any step silently skips the event, so nothing is posted
                        // when the order has no digests or SKUs.
                        val list: List<OrderShopDigest>? = (lambda.capturedFirst as AddressSection).orderSubmitViewModel.orderShopDigests
                        if (list != null) {
                            val digest: OrderShopDigest? = ListUtils3.elementOrNull(list)
                            if (digest != null) {
                                val orderSKUs: List<OrderSKUDTO>? = digest.orderSKUs
                                if (orderSKUs != null) {
                                    val skudto: OrderSKUDTO? = ListUtils3.elementOrNull(orderSKUs)
                                    if (skudto != null) {
                                        val productId = skudto.productId
                                        if (productId != null) {
                                            // Only one id, taken from the first SKU of the first
                                            // digest, is posted, even when the order holds several
                                            // shops or SKUs.
                                            EventBus4.post(ProductIdEvent(productId))
                                        }
                                    }
                                }
                            }
                        }
                        return Unit
                    }
                }
            }
            // Reached when info is null, fetchAPI is null, or fetchAPI is neither 1 nor 2.
            OrderSubmitAssemViewModel.updatePageState((lambda.capturedFirst as AddressSection).orderSubmitViewModel,
                    false, false, null, false, false, false, null, null, false, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, 33554431)
            return Unit
        }

        @JvmStatic
        fun onAddressInput(lambda: CapturedLambda2, arg: Any?): Any {
            // arg is a nullable String, passed through unchanged as the entered text. The address
            // sent with it is the section's current address after AddressFormatter.format.
            val text = arg as String?
            val section = lambda.capturedFirst as AddressSection
            // Both view models come from the same captured section, so the address submission is
            // tied to that section's order-submit view model.
            OspAddressViewModel.submitAddress(section.addressViewModel, lambda.capturedSecond as Context,
                    AddressFormatter.format(section.address), text, null,
                    (lambda.capturedFirst as AddressSection).orderSubmitViewModel, null, null, 104)
            return Unit
        }

        @JvmStatic
        fun buildDiscountParams(lambda: CapturedLambda2, arg: Any?): Any {
            // The cast only checks for HashMap, because generic types are erased at runtime. The
            // map is filled in place and Unit is returned, so the caller reads the result from the
            // map it passed in.
            val map = arg as HashMap<String, Any?>
            val extraParams = (lambda.capturedFirst as DiscountItem).trackInfo.extraParams
            // When extraParams is null or lacks the key, is_new_user_tag is still put, with a null
            // value. The same holds for discount_amount when couponInfo is null.
            map.put("is_new_user_tag", extraParams?.get("is_new_user_tag"))
            map.put("module_name", "discounts")
            val couponInfo = (lambda.capturedFirst as DiscountItem).couponInfo
            map.put("discount_amount", couponInfo?.discountAmount)
            // Order-submit track params, built with argument 2, are merged after the first three
            // keys and override them on a shared key. The coupon JSON params and the fixed keys
            // put later override them in turn.
            map.putAll((lambda.capturedSecond as USOrderSummaryCell).getOrderSubmitViewModel().getTrackParams(2))
            val couponInfoForJson = (lambda.capturedFirst as DiscountItem).couponInfo
            if (couponInfoForJson != null) {
                val json = couponInfoForJson.trackParamsJson
                if (json != null) {
                    // The coupon's trackParamsJson is parsed into a map. A null couponInfo, null
                    // JSON or null parse result skips this merge.
                    val jsonParams: HashMap<String, Any>? = JsonUtils3.toHashMap(json)
                    if (jsonParams != null) {
                        map.putAll(jsonParams)
                    }
                }
            }
            // Put after the JSON merge, so coupon_cost_role ends as platform even if the JSON
            // carries that key. page_name is fixed the same way at the end.
            map.put("coupon_cost_role", "platform")
            // Touches the lazily created view model so it is initialized.
            val lazy = (lambda.capturedSecond as USOrderSummaryCell).viewModelLazy
            lazy.value
            val item = lambda.capturedFirst as DiscountItem
            val allAppliedText = item.couponInfo?.allAppliedText
            val status: String
            // Status precedence works as follows. A non-empty allAppliedText gives all_applied.
            // Otherwise a positive appliedCount gives the count as text, for example 3 gives "3".
            // Zero, negative or missing counts give no_coupon.
            if (allAppliedText != null && allAppliedText.length > 0) {
                status = "all_applied"
            } else {
                val appliedCount = item.couponInfo?.appliedCount
                if (appliedCount != null && appliedCount > 0) {
                    status = (item.couponInfo?.appliedCount ?: 0).toString()
                } else {
                    status = "no_coupon"
                }
            }
            map.put("coupon_applied_status", status)
            map.put("page_name", "order_submit")
            return Unit
        }

        @JvmStatic
        fun onCardNumberFocusChanged(lambda: CapturedLambda2, arg: Any?): Any {
            // arg is the focus flag; a null or non-Boolean arg throws here. Gaining focus records
            // the input length on the holder and tracks the field. Losing focus only clears the
            // active field key.
            if (arg as Boolean) {
                val holder = lambda.capturedFirst as ATMCardViewHolderV2
                val editText: EditText? = holder.getInputView()
                val editable: Editable? = if (editText != null) {
                    // The text read through EditTextUtils.getText is used only for its length.
                    EditTextUtils.getText(editText,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl5N7id7IIde9k7qEy4CNx5ct90hhgotC5eKh7z+eFDm5M1iYzDeesK3KW36+ix",
                                    null))
                } else {
                    null
                }
                // inputLength is 0 when the holder has no input view or the text is null. For
                // example, 16 typed characters give 16.
                holder.inputLength = editable?.length ?: 0
                val paramName = (lambda.capturedSecond as ElementDTO).paramName
                // currentFieldKey is derived from the element's paramName and set before
                // trackFocus and trackParam run.
                CardInputTracker.currentFieldKey = CardInputTracker.fieldKey(paramName)
                // The focus event here uses the fixed name card_number rather than the key derived
                // from paramName.
                CardInputTracker.trackFocus("card_number")
                CardInputTracker.trackParam((lambda.capturedSecond as ElementDTO).paramName)
            } else {
                // On blur the active key becomes the empty string.
                CardInputTracker.currentFieldKey = ""
            }
            return Unit
        }

        @JvmStatic
        fun onDateFocusChanged(lambda: CapturedLambda2, arg: Any?): Any {
            // This is the date input's counterpart to the card-number callback. Here the focus
            // event is tracked with the key derived from paramName, and currentFieldKey is
            // assigned after tracking, outside the focus branch.
            val focused = arg as Boolean
            if (focused) {
                val holder = lambda.capturedFirst as ATMDateViewHolderV2
                val editText: EditText? = holder.getInputView()
                val editable: Editable? = if (editText != null) {
                    EditTextUtils.getText(editText,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl5N7id7IIde9k7qEy4CNx5ct9zhh4ptC5eKh4YtFtTWuM9Hz3p3tnTQvotF6Pj",
                                    null))
                } else {
                    null
                }
                holder.inputLength = editable?.length ?: 0
                val paramName = (lambda.capturedSecond as ElementDTO).paramName
                CardInputTracker.trackFocus(CardInputTracker.fieldKey(paramName))
                CardInputTracker.trackParam((lambda.capturedSecond as ElementDTO).paramName)
            }
            // The key is derived again for the assignment. On blur it is the empty string,
            // matching the card-number callback.
            val fieldKey: String = if (!focused) {
                ""
            } else {
                CardInputTracker.fieldKey((lambda.capturedSecond as ElementDTO).paramName)
            }
            CardInputTracker.currentFieldKey = fieldKey
            return Unit
        }

        @JvmStatic
        fun onAddOnEntranceClick(lambda: CapturedLambda2, arg: Any?): Any {
            // arg must be a DeliveryPanelState. The event is logged through the captured view
            // holder under the shipping_module location.
            val state = arg as DeliveryPanelState
            // isDefault is a nullable Boolean. Only true maps to 1; false and null both map to 0.
            LogisticAdapter.LogisticViewHolder.logEvent(lambda.capturedFirst as LogisticAdapter.LogisticViewHolder,
                    "tiktokec_add_on_entrance_click", state, "shipping_module",
                    if ((lambda.capturedSecond as LogisticDTO).isDefault == true) 1 else 0, 16)
            return Unit
        }

        @JvmStatic
        fun payRemaining(lambda: CapturedLambda2, arg: Any?): Any {
            // Builds a pay-remaining request for a partial-authorization payment and launches it
            // on the controller's scope. It returns Unit at once, while PayRemainingBlock carries
            // out the request.
            val info = arg as PaymentInfo
            val controller = lambda.capturedFirst as PartialAuthPaymentController
            // methodsData may be null. Every later read uses ?., so missing data falls back to the
            // controller's order amount and currency, a null consultation id, and no
            // orderAmountInfo.
            val methodsData = lambda.capturedSecond as PaymentMethodsData?
            if (!controller.isReleased.get() && controller.isPaying.compareAndSet(false, true)) {
                // Reached only when the controller is not released and this call won the
                // compareAndSet from false to true, so a call made while isPaying is true does
                // nothing. This method resets isPaying only on the missing-charge path below; the
                // launch path leaves it true.
                controller.currentPaymentInfo = info
                val chargeId = controller.session.cashier?.paymentParams?.chargeId
                // A null or blank chargeId aborts the payment. The flag is released so a later
                // attempt can run, and the failure block is launched instead of a request.
                // currentPaymentInfo keeps the info set above.
                if (chargeId == null || chargeId.isBlank()) {
                    PaymentLogger.log(4, "pay_remaining rejected: combine pay order id is missing", "PartialAuthPayment")
                    controller.isPaying.set(false)
                    CoroutineLauncher.launch(controller.scope, null, null,
                            PayRemainingFailureBlock(controller, null, null, null), 3)
                    return Unit
                }
                // A new request id is made per call. The same value goes into the request and to
                // PayRemainingBlock.
                val requestId = UUID.randomUUID().toString()
                var sessionId = controller.session.sessionId
                // Falls back to a random id when the session has none. One value serves the
                // request params and the block, so both see the same session id.
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString()
                }
                val oneClickPayContext: OneClickPayContext? = controller.session.oneClickPayContext
                // Retry-cashier mode needs three things: a one-click pay context,
                // payMethodSelectEnable equal to 1, and an ocp_retry_cashier_type entry in
                // extraParams. In that mode a fixed in-app pay-result URL replaces the session
                // callback URL.
                val retryCashier: Boolean
                val returnUrl: String?
                if (oneClickPayContext != null && oneClickPayContext.payMethodSelectEnable == 1
                        && controller.session.extraParams.get("ocp_retry_cashier_type") != null) {
                    retryCashier = true
                    returnUrl = "aweme://ec/pay_result"
                } else {
                    retryCashier = false
                    returnUrl = controller.session.callbackUrl
                }
                val session = controller.session
                val sourceId = session.sourceId
                val itemIds = session.itemIds
                // The value is whatever ListUtils3.elementOrNull returns for the item ids, or null
                // when itemIds is null. Only this single id goes into the request params.
                val firstItemId: String? = if (itemIds != null) ListUtils3.elementOrNull(itemIds) else null
                val scene = controller.session.scene
                val extraParams = controller.session.extraParams
                val requestParams: PaymentRequestResult = PayHelper.buildRequestParams(sourceId, firstItemId, scene, info,
                        sessionId, extraParams, returnUrl, retryCashier)
                // Amount precedence is the non-blank remaining amount from methodsData first, else
                // the controller's full order amount. For example, a remainAmount of 12.50 gives
                // 12.50, while a null or blank remainAmount gives the order amount.
                val orderAmountInfo: OrderAmountInfo? = methodsData?.orderAmountInfo
                val remainAmount: Amount?
                var amount: String?
                if (orderAmountInfo != null) {
                    remainAmount = orderAmountInfo.remainAmount
                    if (remainAmount != null) {
                        amount = remainAmount.amount
                        if (amount == null || amount.isBlank()) {
                            amount = controller.orderAmount.amount
                        }
                    } else {
                        amount = controller.orderAmount.amount
                    }
                } else {
                    remainAmount = null
                    amount = controller.orderAmount.amount
                }
                // Currency has its own fallback, independent of the amount. The remainAmount
                // currency is used if non-blank, else the order currency. A remaining amount can
                // therefore be paired with the order currency when the remainder lacks one.
                var currency = remainAmount?.currency
                if (currency == null || currency.isBlank()) {
                    currency = controller.orderAmount.currency
                }
                val paymentMethodInfo: PaymentMethodInfo
                // Placeholder or empty payment infos get an empty method info that carries only
                // the consultation id. Real methods get a full info, a price param only when the
                // registry reports support for the method, and then decoration from methodsData.
                if (!info.isPlaceholder() && !info.isEmptyMethod()) {
                    paymentMethodInfo = PaymentMethodInfoFactory.create(info, false, 6)
                    paymentMethodInfo.consultationId = methodsData?.consultationId
                    if (PaymentMethodRegistry.supportsPriceParam(PaymentMethodRegistry.INSTANCE, info.paymentMethod)) {
                        paymentMethodInfo.paymentPriceParam = PaymentMethodInfoFactory.buildPriceParam(info, methodsData,
                                "PartialAuthPayment_payRemaining")
                    }
                    PaymentInfoDecorator.decorate(paymentMethodInfo, info, methodsData)
                } else {
                    paymentMethodInfo = PaymentMethodInfoFactory.createEmpty(methodsData?.consultationId)
                }
                // Risk-control params and commute type derive from the same payment method. The
                // commute type is null when the method or its commute info is null.
                val riskControlParam: PayRiskControlParam = PayHelper.buildRiskControlParam(info.paymentMethod)
                val paymentMethod: PaymentMethod? = info.paymentMethod
                val commuteInfo: CommuteInfo? = paymentMethod?.getCommuteInfo(false)
                val commuteType: CommuteType? = commuteInfo?.commuteType
                val payload = requestParams.payload
                val extra = requestParams.extra
                val channel = controller.session.extraInfo.channel
                // chargeId is non-null and non-blank here because of the early return above.
                val request = PayRemainingRequest(chargeId, requestId, amount, currency, paymentMethodInfo,
                        riskControlParam, commuteType, payload, extra, channel)
                // The block receives the same requestId, sessionId and returnUrl that went into
                // the request, along with the original info and methodsData.
                CoroutineLauncher.launch(controller.scope, null, null,
                        PayRemainingBlock(controller, info, request, methodsData, requestId, sessionId, returnUrl, null), 3)
            }
            return Unit
        }

        @JvmStatic
        fun putProductLaneParams(lambda: CapturedLambda2, arg: Any?): Any {
            // Fills the given LaneParams in place. The order is the parsed trackParams JSON, then
            // the product's parsed daInfo, each skipped when parsing yields null, then
            // withParamsGroup when a group is captured.
            val params = arg as LaneParams
            val trackParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).trackParams)
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            val daInfoParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).product.daInfo)
            if (daInfoParams != null) {
                params.putAll(daInfoParams)
            }
            // capturedSecond may be null, which skips the params group.
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putProductLaneParamsSecond(lambda: CapturedLambda2, arg: Any?): Any {
            // Same steps and order as putProductLaneParams, over the same captured types.
            val params = arg as LaneParams
            val trackParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).trackParams)
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            val daInfoParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).product.daInfo)
            if (daInfoParams != null) {
                params.putAll(daInfoParams)
            }
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putRecommendLaneParams(lambda: CapturedLambda2, arg: Any?): Any {
            // Recommendation variant: the feed data's daInfo map goes in first, then the header's.
            // A null header passes null to DaInfoMapper.toMap.
            val params = arg as LaneParams
            params.putAll(DaInfoMapper.toMap((lambda.capturedFirst as RecommendFeedData).daInfo))
            val header: PdpModuleHeader? = (lambda.capturedFirst as RecommendFeedData).header
            params.putAll(DaInfoMapper.toMap(header?.daInfo))
            // The params group is applied last and only when captured as non-null.
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putPreviousPageProductLaneParams(lambda: CapturedLambda2, arg: Any?): Any {
            val params = arg as LaneParams
            // source_previous_page is added before any product data, so the merged track and
            // daInfo maps are applied after it.
            params.plusAssign("source_previous_page", "product_detail")
            val trackParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).trackParams)
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            val daInfoParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).product.daInfo)
            if (daInfoParams != null) {
                params.putAll(daInfoParams)
            }
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putRecommendLaneParamsSecond(lambda: CapturedLambda2, arg: Any?): Any {
            // Same steps and order as putRecommendLaneParams.
            val params = arg as LaneParams
            params.putAll(DaInfoMapper.toMap((lambda.capturedFirst as RecommendFeedData).daInfo))
            val header: PdpModuleHeader? = (lambda.capturedFirst as RecommendFeedData).header
            params.putAll(DaInfoMapper.toMap(header?.daInfo))
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putProductLaneParamsThird(lambda: CapturedLambda2, arg: Any?): Any {
            // Same steps and order as putProductLaneParams.
            val params = arg as LaneParams
            val trackParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).trackParams)
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            val daInfoParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).product.daInfo)
            if (daInfoParams != null) {
                params.putAll(daInfoParams)
            }
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putPreviousPageRecommendLaneParams(lambda: CapturedLambda2, arg: Any?): Any {
            val params = arg as LaneParams
            // Adds the previous-page marker first, then follows putRecommendLaneParams: feed
            // daInfo, header daInfo, and the optional params group.
            params.plusAssign("source_previous_page", "product_detail")
            params.putAll(DaInfoMapper.toMap((lambda.capturedFirst as RecommendFeedData).daInfo))
            val header: PdpModuleHeader? = (lambda.capturedFirst as RecommendFeedData).header
            params.putAll(DaInfoMapper.toMap(header?.daInfo))
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putPreviousPageProductLaneParamsSecond(lambda: CapturedLambda2, arg: Any?): Any {
            val params = arg as LaneParams
            // Same steps as putPreviousPageProductLaneParams: previous-page marker, track params,
            // product daInfo, then the optional group.
            params.plusAssign("source_previous_page", "product_detail")
            val trackParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).trackParams)
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            val daInfoParams: HashMap<String, Any>? = JsonUtils3.toHashMap((lambda.capturedFirst as ProductTrackState).product.daInfo)
            if (daInfoParams != null) {
                params.putAll(daInfoParams)
            }
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }

        @JvmStatic
        fun putRecommendLaneParamsThird(lambda: CapturedLambda2, arg: Any?): Any {
            // Same steps and order as putRecommendLaneParams, ending with the optional params
            // group.
            val params = arg as LaneParams
            params.putAll(DaInfoMapper.toMap((lambda.capturedFirst as RecommendFeedData).daInfo))
            val header: PdpModuleHeader? = (lambda.capturedFirst as RecommendFeedData).header
            params.putAll(DaInfoMapper.toMap(header?.daInfo))
            val paramsGroup = lambda.capturedSecond as Map<String, Any?>?
            if (paramsGroup != null) {
                params.withParamsGroup(paramsGroup)
            }
            return Unit
        }
    }
}
