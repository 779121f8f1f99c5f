/*
 * Holds nine static function bodies. Each one casts two captured values and a single argument to
 * its own types, then writes tracking parameters, builds a new SKU state, styles a tag view or
 * runs payment-list actions. An instance carries capturedFirst and capturedSecond, which a method
 * reads at the moment it is called. What each slot must hold depends on the method, such as a
 * SkuPanelContract plus a PriceDisplayModel for price tracking. Two methods return a copied
 * SkuState and the rest return Unit. onNextClicked builds another instance of this class to read
 * state through withState and collects its result in an ObjectBox.
 */
package kotlin.jvm.internal

import app.ui.BillModel
import app.ui.BooleanBox
import app.ui.EcSubPaymentBottomButtonClickedEvent
import app.ui.EcSubPaymentBottomButtonEvent
import app.ui.EntranceTrackBuilder
import app.ui.EventBus4
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LoadResult
import app.ui.MapUtils2
import app.ui.ObjectBox
import app.ui.PageNameFormatter
import app.ui.PriceDisplayModel
import app.ui.PromotionCallback
import app.ui.QuantityLimit
import app.ui.Sets
import app.ui.SkuPanelContract
import app.ui.SubPaymentListState
import kotlin.jvm.internal.TagLayoutParams
import kotlin.jvm.internal.TagTextView
import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

// Lambda bodies that fill tracking parameters, update SKU and payment state, and style tag layouts.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
  /**
   * First captured value. Its type depends on the method that reads it, such as a SkuPanelContract
   * for price tracking or a QuantityLimit for the stepper, and a cast to the wrong type throws
   * ClassCastException on that call.
   */
  @JvmField
  var capturedFirst: Any? = null

  /**
   * Second captured value, read each time a method runs rather than at construction. It may be
   * null only where the reading method casts to a nullable type.
   */
  @JvmField
  var capturedSecond: Any? = null

  companion object {
    /**
     * Fills the LaneParams argument for the price-after-coupon module. capturedFirst must be a
     * SkuPanelContract and capturedSecond a PriceDisplayModel or null. A null model or price item
     * just leaves out the price and currency keys, while the page, source, module and sku keys are
     * always written.
     */
    @JvmStatic
    fun trackPriceAfterCoupon(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val params = arg as LaneParams
      val pageIndex = (lambda.capturedFirst as SkuPanelContract).getSkuPanelStyle().getPageIndex()
      params.plusAssign("page_name", PageNameFormatter.format(pageIndex))
      // clickFrom and trackParams are both null when getEnterParams returns null, and that pair
      // still goes to EntranceTrackBuilder, so source_button is written in every case.
      val clickFrom: Int? = (lambda.capturedFirst as SkuPanelContract).getEnterParams()?.clickFrom
      val trackParams = (lambda.capturedFirst as SkuPanelContract).getEnterParams()?.trackParams
      params.plusAssign("source_button", EntranceTrackBuilder.build(clickFrom, trackParams))
      params.plusAssign("module_name", "price_after_coupon")
      val originPriceDecimal: String? =
          (lambda.capturedSecond as PriceDisplayModel?)?.priceItem?.originPriceDecimal
      if (originPriceDecimal != null) params.plusAssign("original_price", originPriceDecimal)

      val salePriceDecimal: String? =
          (lambda.capturedSecond as PriceDisplayModel?)?.priceItem?.salePriceDecimal
      if (salePriceDecimal != null) params.plusAssign("sale_price", salePriceDecimal)

      val afterCouponPriceDecimal: String? =
          (lambda.capturedSecond as PriceDisplayModel?)?.priceItem?.afterCouponPriceDecimal
      if (afterCouponPriceDecimal != null) params.plusAssign("sale_price_after_coupon", afterCouponPriceDecimal)

      // Joins the three element names with commas, giving "price_after_coupon,currency,icon".
      params.plusAssign("module_elements",
          ListUtils3.joinToString(ListUtils.listOf(arrayOf("price_after_coupon", "currency", "icon")), ",",
          null, null, 0, null, null, 62))
      val packStruct = (lambda.capturedFirst as SkuPanelContract).getPackStruct()
      // The pack struct or its daInfo may be null. Only a non-null parsed map adds coupon values,
      // and each value is copied with whatever type the parsed map holds.
      val map = JsonUtils3.parseToMap(packStruct?.daInfo)
      if (map != null) {
        val sellerCouponValue: Any? = map["seller_coupon_value"]
        if (sellerCouponValue != null) params.put("seller_coupon_value", sellerCouponValue)
        val platformCouponValue: Any? = map["platform_coupon_value"]
        if (platformCouponValue != null) params.put("platform_coupon_value", platformCouponValue)
      }

      val currencyName: String? = (lambda.capturedSecond as PriceDisplayModel?)?.priceItem?.currencyName
      if (currencyName != null) params.plusAssign("currency", currencyName)

      params.plusAssign("sku_id", (lambda.capturedFirst as SkuPanelContract).getSkuId())
      // The source_page_type entry from trackParams is stored under a different key,
      // source_previous_page, and only when it is present.
      val sourcePageType: Any? =
          (lambda.capturedFirst as SkuPanelContract).getEnterParams()?.trackParams?.get("source_page_type")
      if (sourcePageType != null) params.put("source_previous_page", sourcePageType)
      // Returns Unit because the parameters are filled in place on the argument.
      return Unit
    }

    /**
     * Writes bill summary tracking. capturedFirst is an optional BillInfoData and capturedSecond a
     * SkuPanelContract. With a null bill, only the params group from the panel config is attached;
     * otherwise the price values come from the summary and its items.
     */
    @JvmStatic
    fun trackBillSummary(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val params = arg as LaneParams
      val billInfo = lambda.capturedFirst as BillInfoData?
      if (billInfo != null) {
        // Bill item types: 3 shipping fee, 18 discounted shipping fee, 2 tax
        val shippingItem = billInfo.summary?.billItems?.firstOrNull { it.itemType == 3 }
        // firstOrNull takes the first matching item, so when several items share a type the later
        // ones are ignored here, although they still reach the summary_info map below.
        val discountedShippingItem = billInfo.summary?.billItems?.firstOrNull { it.itemType == 18 }
        val taxItem = billInfo.summary?.billItems?.firstOrNull { it.itemType == 2 }
        // Maps each item type, as text, to its display string priceStr. A repeated type overwrites
        // the earlier price but keeps its first insertion position, and items missing a type or a
        // price are skipped. Example: items (3, "$2.00") and (2, "$0.50") give {"3": "$2.00", "2":
        // "$0.50"}.
        val billItemPrices = LinkedHashMap<String, String>()
        val billItems = billInfo.summary?.billItems
        if (billItems != null) {
          for (item in billItems) {
            val key: String? = item.itemType?.toString()
            val value: String? = item.itemPrice?.priceStr
            if (key != null && value != null) {
              billItemPrices[key] = value
            }
          }
        }

        val summaryInfo = LinkedHashMap<String, Any>()
        // Unlike summary_info, these fields use priceVal rather than priceStr, and each key is
        // added only when its value is non-null.
        val shippingPrice: String? = shippingItem?.itemPrice?.priceVal
        if (shippingPrice != null) summaryInfo["shipping_price"] = shippingPrice

        val discountedShippingPrice: String? = discountedShippingItem?.itemPrice?.priceVal
        if (discountedShippingPrice != null) summaryInfo["discounted_shipping_price"] = discountedShippingPrice

        val totalPayment: String? = billInfo.summary?.total?.priceVal
        if (totalPayment != null) summaryInfo["total_payment"] = totalPayment

        val discountAmount: String? = billInfo.summary?.totalDiscount?.priceVal
        if (discountAmount != null) summaryInfo["discount_amount"] = discountAmount

        val totalTax: String? = taxItem?.itemPrice?.priceVal
        if (totalTax != null) summaryInfo["total_tax"] = totalTax

        // summary_info is always set, even to an empty map when there are no bill items, so the
        // converted map always has this key.
        summaryInfo["summary_info"] = billItemPrices
        // The nested map goes through MapUtils2.toStringMap, and the result is merged into params
        // only when it is non-null.
        val stringMap = MapUtils2.toStringMap(summaryInfo)
        if (stringMap != null) params.putAll(stringMap)
      }

      // Runs whether or not billInfo was null, so the group "c1771.d3261" is always attached.
      params.withParamsGroup((lambda.capturedSecond as SkuPanelContract).getPanelConfig().getGroup("c1771.d3261"))
      return Unit
    }

    /**
     * Compares the current quantity with the captured QuantityLimit and pushes one of two state
     * updates, built with 403 or 405, to the SkuPanelContract in capturedSecond.
     */
    @JvmStatic
    fun updateQuantityStepper(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      // The first element of the quantity pair is cast to Number and truncated with toInt, so a
      // non-numeric value throws here.
      val skuQuantity: Int = ((arg as SkuState).currentQuantity.first as Number).toInt()
      val limit = lambda.capturedFirst as QuantityLimit
      // The comparison is strictly greater: with maxValue 5, a quantity of 6 takes the first
      // branch while 5 takes the second.
      if (skuQuantity > limit.maxValue) {
        (lambda.capturedSecond as SkuPanelContract).updateSkuState(AwS550S0100000_16_I1(limit, 403))
      } else {
        (lambda.capturedSecond as SkuPanelContract).updateSkuState(AwS550S0100000_16_I1(limit, 405))
      }
      return Unit
    }

    /**
     * While the loading view is shown, the captured BooleanBox is set to false and the map is left
     * alone. Only when not loading and skuDataState is FAIL does the captured map get blank_type
     * set to "error_status". Any other state changes nothing.
     */
    @JvmStatic
    fun markBlankType(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val state = arg as SkuState
      if (state.showLoadingView) {
        (lambda.capturedFirst as BooleanBox).element = false
      } else if (state.skuDataState == LoadResult.FAIL) {
        @Suppress("UNCHECKED_CAST")
        (lambda.capturedSecond as MutableMap<Any?, Any?>)["blank_type"] = "error_status"
      }
      return Unit
    }

    /**
     * Returns a copy of the SkuState in which only paymentInfo and summaryInfo are replaced by the
     * captured values, either of which may be null. Every other field passes through unchanged.
     */
    @JvmStatic
    fun copyWithPaymentInfo(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val state = arg as SkuState
      // The arguments to copy are positional, so their order must match the parameter order of
      // SkuState.copy; moving one shifts every later field.
      val paymentInfo = lambda.capturedFirst as PaymentInfo?
      val summaryInfo = lambda.capturedSecond as BillModel?
      return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
          state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos, state.promotionView,
          state.originalPrice, state.priceAfterCoupon, state.discountText, state.taxDescription,
          state.depositFeeDesc, state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
          state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent, state.skuDataState,
          state.addToCartButton, state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo,
          state.forceRefresh, state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
          state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
          state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
          state.bizEnvChange, state.focusSpecAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
          state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
          state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix, state.extraInfoData,
          paymentInfo, summaryInfo, state.refreshFlag, state.hidePaymentMethodView, state.promotionWaist)
    }

    /**
     * Returns a copy of the SkuState with carouselImages and carouselNeedToScrollToFirst replaced.
     * The list may be null, and the flag is read from the BooleanBox when this runs, not when the
     * instance was built.
     */
    @JvmStatic
    fun copyWithCarouselImages(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val state = arg as SkuState
      // The element type is erased at this point.
      @Suppress("UNCHECKED_CAST")
      val carouselImages = lambda.capturedFirst as ArrayList<Nothing>?
      val needToScrollToFirst: Boolean = (lambda.capturedSecond as BooleanBox).element
      // Apart from the two carousel fields, each argument is taken from state in the same position
      // as in copyWithPaymentInfo.
      return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
          state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos, state.promotionView,
          state.originalPrice, state.priceAfterCoupon, state.discountText, state.taxDescription,
          state.depositFeeDesc, state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
          state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent, state.skuDataState,
          state.addToCartButton, state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo,
          state.forceRefresh, state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
          state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
          state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
          state.bizEnvChange, state.focusSpecAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
          carouselImages, needToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
          state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix, state.extraInfoData,
          state.paymentInfo, state.summaryInfo, state.refreshFlag, state.hidePaymentMethodView,
          state.promotionWaist)
    }

    /**
     * Styles a promotion tag. capturedFirst is an optional PromotionCallback that is compared with
     * POP_CARD, and capturedSecond is a PromotionItem whose style can override the font.
     */
    @JvmStatic
    fun applyLivePromotionTagStyle(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val tagView = arg as TagTextView
      val popCard = PromotionCallback.POP_CARD
      // Font 92 for POP_CARD, 72 otherwise.
      tagView.setTextFont(if ((lambda.capturedFirst as PromotionCallback?) == popCard) 92 else 72)
      val range = IntRange(7, 12)
      val style: Int? = (lambda.capturedSecond as PromotionItem).style
      // IntRange is inclusive, so styles 7 through 12 force font 92 whatever the callback. For
      // example, style 9 with a non-pop callback first gets 72 and then 92, while style 13 keeps
      // 72.
      if (style != null && range.contains(style)) {
        tagView.setTextFont(92)
      }

      // Each TagLayoutParams starts with a distinct key, followed by values converted with toPx
      // from 4.0, 3.0 or 1.0 and truncated to Int. The last entry's key is 3 for POP_CARD and 4
      // otherwise, so the set holds seven entries in either case.
      tagView.setTagLayoutParams(Sets.create(arrayOf(
          TagLayoutParams(2, tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(1, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(7, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(9, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(10, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(11, tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(if ((lambda.capturedFirst as PromotionCallback?) == popCard) 3 else 4,
              tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0, tagView.toPx(4.0F).toInt(), 0, 16,
              1374))))
      return Unit
    }

    /**
     * capturedFirst is the SubPaymentListAssem and capturedSecond the EnterParams. If the state
     * needs editing and has a payment method, the edit page opens with parameters built from that
     * method and editData. Otherwise an event is posted on EventBus4 and the exit callback of the
     * edit flow runs.
     */
    @JvmStatic
    fun onNextClicked(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val state = arg as SubPaymentListState
      val method = state.paymentMethod
      if (state.needEdit && method != null) {
        (lambda.capturedFirst as SubPaymentListAssem).getSubViewModel()
            .openEditPage((lambda.capturedFirst as SubPaymentListAssem).getHostView().context,
            (lambda.capturedFirst as SubPaymentListAssem).getSubViewModel().buildEditParams(method, state.editData))
      } else {
        // Bottom-sheet entry posts EcSubPaymentBottomButtonEvent and other entries post
        // EcSubPaymentBottomButtonClickedEvent, each with the same four values. method is null on
        // this path when the state had no payment method, and editExitApi runs after either post.
        if ((lambda.capturedSecond as EnterParams).isBottomSheet) {
          val assem = lambda.capturedFirst as SubPaymentListAssem
          val firstPayment = assem.isFirstPayment
          val couponInput = assem.getPaymentState().couponInput
          val selectedMethod = (lambda.capturedFirst as SubPaymentListAssem).getPaymentState().selectedMethod
          EventBus4.post(EcSubPaymentBottomButtonEvent(method, selectedMethod, firstPayment, couponInput))
        } else {
          val assem = lambda.capturedFirst as SubPaymentListAssem
          val firstPayment = assem.isFirstPayment
          val couponInput = assem.getPaymentState().couponInput
          val selectedMethod = (lambda.capturedFirst as SubPaymentListAssem).getPaymentState().selectedMethod
          EventBus4.post(EcSubPaymentBottomButtonClickedEvent(method, selectedMethod, firstPayment, couponInput))
        }
        (lambda.capturedFirst as SubPaymentListAssem).getPaymentState().editExitApi.invoke()
      }

      (lambda.capturedFirst as SubPaymentListAssem).getPaymentState().editPreviewApi.trackEvent("next",
          MapUtils2.empty())
      // The "next" event above is tracked on every path; this extra click tracking needs a
      // non-null paymentMethod for its method id.
      if (state.paymentMethod != null) {
        val previewApi = (lambda.capturedFirst as SubPaymentListAssem).getPaymentState().editPreviewApi
        val methodId = state.paymentMethod!!.getMethodId()
        val assem = lambda.capturedFirst as SubPaymentListAssem
        // A new instance of this class, capturing assem and eventName, is handed to withState
        // along with the sub view model. eventName.element is read right after withState returns,
        // so the tracked name is whatever that callback stored by then.
        val eventName = ObjectBox()
        assem.withState(assem.getSubViewModel(), AwS381S0200000_16_I1(assem, eventName, 15))
        previewApi.trackButtonClick(eventName.element, "continue", methodId)
      }
      return Unit
    }

    /**
     * Applies the same font and layout rules as applyLivePromotionTagStyle, with the same captured
     * types, so a change to one leaves the other as it was.
     */
    @JvmStatic
    fun applyPromotionTagStyle(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
      val tagView = arg as TagTextView
      val popCard = PromotionCallback.POP_CARD
      tagView.setTextFont(if ((lambda.capturedFirst as PromotionCallback?) == popCard) 92 else 72)
      val range = IntRange(7, 12)
      val style: Int? = (lambda.capturedSecond as PromotionItem).style
      if (style != null && range.contains(style)) {
        tagView.setTextFont(92)
      }

      tagView.setTagLayoutParams(Sets.create(arrayOf(
          TagLayoutParams(2, tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(1, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(7, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(9, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(10, tagView.toPx(4.0F).toInt(), tagView.toPx(3.0F).toInt(), tagView.toPx(1.0F).toInt(),
              tagView.toPx(4.0F).toInt(), tagView.toPx(1.0F).toInt(), 16, 94),
          TagLayoutParams(11, tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0,
              tagView.toPx(4.0F).toInt(), 0, 16, 1374),
          TagLayoutParams(if ((lambda.capturedFirst as PromotionCallback?) == popCard) 3 else 4,
              tagView.toPx(4.0F).toInt(), tagView.toPx(4.0F).toInt(), 0, tagView.toPx(4.0F).toInt(), 0, 16,
              1374))))
      // Returns Unit since the tag view is changed in place.
      return Unit
    }
  }
}
