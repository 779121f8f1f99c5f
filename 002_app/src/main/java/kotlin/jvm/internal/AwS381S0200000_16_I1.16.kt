package kotlin.jvm.internal

import app.ui.AbTestOne
import app.ui.BillInfoRequester
import app.ui.CollectionUtils6
import app.ui.EditMessageHandler
import app.ui.InstallmentPlanResolver
import app.ui.JediReceiver
import app.ui.LambdaBase
import app.ui.ObjectRef
import app.ui.OrderSubmitState
import app.ui.OspAmazonPayNotValidError
import app.ui.PaymentScene
import app.ui.PlaceOrderController
import app.ui.ShopProductViewHolder
import app.ui.SourceTag
import app.ui.StringBuilderUtils
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ShipToBarHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopPhaseTwoRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspUnifiedDualButtonSettings
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

open class AwS381S0200000_16_I1 : LambdaBase(), Function1<Any?, Any?> {
  @JvmField
  var l0: Any? = null

  @JvmField
  var l1: Any? = null

  companion object {
    @JvmStatic
    fun `invoke$398`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      if (orderSubmitState.submitWithSnsBind) (lambda.l0 as MiniOspViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(797)) else  {
        if (lambda.l1 as Int? == null) (lambda.l0 as MiniOspViewModel).updateSelection(0) }
      return Unit}

    @JvmStatic
    fun `invoke$399`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      return orderSubmitState.copy(isPaymentValid = false, notValidReason = OspAmazonPayNotValidError.SNS_CARD_IS_PREPAID, notValidBlocking = lambda.l0 as Boolean?, notValidPaymentIndex = lambda.l1 as Int?) }

    @JvmStatic
    fun `invoke$4`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val addressResult = arg as ReachableAddress
      val res=  
      if (addressResult.reachable == true) addressResult.address?.let { Address.formatAddress(it, true, 1) } ?: "" else if ((lambda.l1 as ShipToBarHolder).showUnreachableTip) (lambda.l1 as ShipToBarHolder).itemView.context.getString(2131833358) else ""
      (lambda.l0 as ObjectRef<String>).element = res
      return Unit}

    @JvmStatic
    fun `invoke$40`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? = (lambda.l0 as Function2<Any?, Any?, Any?>).invoke(arg, (lambda.l1 as Fragment).arguments)

    @JvmStatic
    fun `invoke$400`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      return orderSubmitState.copy(isPaymentValid = false, notValidReason = OspAmazonPayNotValidError.SNS_CARD_IS_PREPAID, notValidBlocking = lambda.l0 as Boolean?, notValidPaymentIndex = lambda.l1 as Int?) }

    @JvmStatic
    fun `invoke$401`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      return orderSubmitState.copy(isPaymentValid = false, notValidReason = OspAmazonPayNotValidError.SNS_CARD_NOT_CHOOSE_SAVE, notValidBlocking = lambda.l0 as Boolean?, notValidPaymentIndex = lambda.l1 as Int?)}

    @JvmStatic
    fun `invoke$402`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      return orderSubmitState.copy(isPaymentValid = false, notValidReason = OspAmazonPayNotValidError.SNS_PAYPAL_NOT_CHOOSE_SAVE, notValidBlocking = lambda.l0 as Boolean?, notValidPaymentIndex = lambda.l1 as Int?) }

    @JvmStatic
    fun `invoke$403`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      (arg as BillInfoRequester).requestBillInfo(lambda.l0 as ChangeInfo?, (lambda.l1 as ObjectRef<*>).element as BillInfoRequest?)
      return Unit}

    @JvmStatic
    fun `invoke$404`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      (arg as EditMessageHandler).updatePayment((lambda.l0 as OrderSubmitAssemViewModel).currentPaymentMethods, lambda.l1 as PaymentInfo?)
      return Unit}

    @JvmStatic
    fun `invoke$405`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      (arg as EditMessageHandler).updatePayment((lambda.l0 as OrderSubmitAssemViewModel).currentPaymentMethods, lambda.l1 as PaymentInfo?)
      return Unit}

    @JvmStatic
    fun `invoke$406`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val orderSubmitState = arg as OrderSubmitState
      return orderSubmitState.copy(showCashBackBadge = CollectionUtils6.isNotEmpty(lambda.l0 as List<*>?),
          showShopGoodsDict = (lambda.l1 as OrderSubmitAssemViewModel).currentPaymentMethods?.topUserTrustInfos != null,
          trustInfoExpanded = false) }

    @JvmStatic
    fun `invoke$407`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val invoke = arg as FetchInfo?
      if (invoke != null && invoke.fetchAPI == 3) {
        val viewModel = lambda.l0 as OrderSubmitAssemViewModel
        val context = lambda.l1 as Context?
        val serverIssuedParams = invoke.serverIssuedParams
        viewModel.withState(AwS42S1300000_16_I1(false, serverIssuedParams, viewModel, context, 22)) }
      return Unit}

    @JvmStatic
    fun `invoke$408`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val handler = arg as EditMessageHandler
      val billInfo = lambda.l0 as BillInfoData?
      billInfo?.valid
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("invalide_bill_info_").append((lambda.l1 as OrderSubmitAssemViewModel).requestKey))
      handler.handleInvalidBillInfo()
      return Unit}

    @JvmStatic
    fun `invoke$409`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
        if (AbTestOne.shouldForceNativePayment() || SourceTag.test1TransitionToAuth() || SettingsManager.getInstance().getBooleanValue("pipo_tts_osp_ccdc_direct_pay", (false)) || SettingsManager.getInstance().getBooleanValue("pipo_tts_osp_cci_direct_pay", (false)) || (PipoTtsRecommendTargetPaymentMethodSettings.getValue().targetPaymentMethods?.isEmpty() == false || EcomOspUnifiedDualButtonSettings.getValue().enableRecommendBindDirectPayStyle)) (lambda.l1 as PlaceOrderController).placeOrder(PaymentScene.CASHIER) else if (InstallmentPlanResolver.shouldUseCashier((lambda.l0 as OrderSubmitAssemViewModel).paymentGuideContext?.paymentInfo?.paymentMethod?.id)) (lambda.l1 as PlaceOrderController).placeOrder(PaymentScene.CASHIER)
      return Unit
    }

    @JvmStatic
    fun `invoke$41`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val addOnAdapter = arg as DeliveryPanelState
      if (!(addOnAdapter.exposedAddOnItems.contains((lambda.l0 as LogisticDTO).logisticsServiceId))) {
        (lambda.l1 as LogisticAdapter.LogisticViewHolder).bindWithState("tiktokec_add_on_entrance_show", addOnAdapter, "shipping_module", if ((lambda.l0 as LogisticDTO).isDefault == true) 1 else 0)
        addOnAdapter.exposedAddOnItems.add((lambda.l0 as LogisticDTO).logisticsServiceId) }
      return Unit
    }

    @JvmStatic
    fun `invoke$410`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val laneParams = arg as LaneParams
      laneParams.plusAssign("entrance_type", "pdp_shop_view_more")
      laneParams.plusAssign("source_previous_page", "product_detail")
      laneParams.plusAssign("logo_type", (lambda.l0 as PdpShopPhaseTwoRecommendVH).pdpViewModel().productPack?.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr)
      laneParams.withParamsGroup((lambda.l0 as PdpShopPhaseTwoRecommendVH).pdpViewModel().trackHelper.getParams("c2791.d9360"))
      (lambda.l1 as ShopRecommendVO).shopRecommendData.shopPromotion?.daInfo?.let { daInfo -> laneParams.withParamsGroup(daInfo) }
      return Unit
    }

    @JvmStatic
    fun `invoke$411`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val laneParams = arg as LaneParams
      laneParams.plusAssign("entrance_type", "pdp_shop_view_more")
      laneParams.plusAssign("logo_type", (lambda.l0 as com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopRecommendVH).pdpViewModel().productPack?.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr)
      (lambda.l0 as com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopRecommendVH).pdpViewModel().trackHelper.getParams("c2791.d9360")?.let { map -> laneParams.withParamsGroup(map) }
      (lambda.l1 as ShopRecommendVO).shopRecommendData.shopPromotion?.daInfo?.let { daInfo -> laneParams.withParamsGroup(daInfo) }
      return Unit
    }

    @JvmStatic
    fun `invoke$412`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val laneParams = arg as LaneParams
      laneParams.plusAssign("entrance_form", "horizontal_goods_card")
      laneParams.plusAssign("source_page_type", "pdp_shop_recommend")
      laneParams.plusAssign("entrance_type", "pdp_shop_view_more")
      laneParams.plusAssign("product_id", (lambda.l0 as Feed).shopProduct.id)
      laneParams.plusAssign("enter_from", (lambda.l1 as ShopProductViewHolder).viewModel.enterParam?.trackParams?.get("enter_from") ?: "homepage_mall")
      laneParams.plusAssign("logo_type", (lambda.l1 as ShopProductViewHolder).viewModel.productPack?.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr)
      laneParams.withParamsGroup((lambda.l1 as ShopProductViewHolder).viewModel.trackHelper.getParams("c2791.d9360"))
      return Unit}

    @JvmStatic
    fun `invoke$413`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val invoke = arg as DeliveryInstructionInfo?
      (lambda.l0 as JediReceiver).withState((lambda.l1 as AddressEditFragment).getViewModel(), AwS564S0100000_30_I1((lambda.l1 as AddressEditFragment), 687)); if (invoke != null) (lambda.l1 as AddressEditFragment).getViewModel().setState(AwS564S0100000_30_I1(invoke, 683))
      return Unit}

    @JvmStatic
    fun `invoke$414`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
      val addOnAdapter = arg as DeliveryPanelState
      val sortedAddresses = (lambda.l0 as AddressSelectFragment).getPanelViewModel().sortAddresses(lambda.l1 as List<ReachableAddress>,
          addOnAdapter.selectedShipToInfo)
      (lambda.l0 as AddressSelectFragment).getPanelViewModel().deliveryData?.let { data -> (lambda.l0 as AddressSelectFragment).getPanelViewModel().deliveryData = data.copy(addressList = lambda.l1 as List<ReachableAddress>) }
      (lambda.l0 as AddressSelectFragment).getAddressAdapter().setItems(sortedAddresses)
      return Unit}
  }
}
