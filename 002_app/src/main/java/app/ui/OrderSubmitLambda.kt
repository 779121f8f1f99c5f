/*
 * Builds the next OrderSubmitState from a BillInfoData as a reducer: it is called with the current
 * state and returns a copy. It first resolves the payment state into a prepay flag, a token and a
 * set of disabled methods. The title, button-text and summary builders all receive those three
 * values plus the view model's request id, so they describe the same payment choice. Invoking it
 * also has side effects: it replaces the submit callback, stamps billInfoState's load time and may
 * rebind the payment result callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS58S0210000_16_I1

/**
 * All inputs are captured at construction, so invoke reads only these fields, the view model and
 * the incoming state.
 */
class OrderSubmitLambda(
    val viewModel: OrderSubmitAssemViewModel,
    val billInfoData: BillInfoData,
    val billInfoState: BillInfoState?,
    val forceRefresh: Boolean,
    val isPaymentDisabled: Boolean,
    val paymentMethodHolder: ObjectRef<PaymentMethod?>,
    val isSubmitEnabled: Boolean,
    val previousBillInfo: BillInfoData,
    val billInfoRequest: BillInfoRequest,
    val exceptionInfo: AddOnCartState,
    val isRetryEnabled: Boolean,
    val auxiliaryModule: AgeConfirmState,
    val isMiniMode: Boolean
) : Function1<OrderSubmitState, OrderSubmitState> {
    override fun invoke(state: OrderSubmitState): OrderSubmitState {
        val payState = PaymentEventBus.resolvePaymentState(
            viewModel.paymentInfo,
            viewModel.billInfo?.paymentMethods,
            true,
            true
        )
        val isPrepay = payState.first
        val payToken = payState.second
        val disabledMethods = payState.third

        val submitCallbackHolder = viewModel.getSubmitCallbackHolder()
        // The submit callback is replaced on every invocation and captures billInfoData, the view
        // model and isMiniMode.
        submitCallbackHolder.setCallback(AwS58S0210000_16_I1(billInfoData, viewModel, isMiniMode, 5))

        val requestId = viewModel.getRequestId()
        // The first half of this pair goes both to buildModules as buttonTitle and into the state
        // as bottomDesc. The second half reaches only buildModules.
        val (buttonLoadingTimeout, buttonBubbleInfo) = billInfoData.buildPaymentTitle(
            token = payToken,
            extraInfo = requestId,
            disableMethods = disabledMethods,
            isPrepay = isPrepay
        )

        // When billInfoState is null, both this stamp and the callback binding below are skipped.
        billInfoState?.setLoadedAt(System.currentTimeMillis())

        // The result callback is only bound while the holder still tracks this state
        val paymentCallbackHolder = viewModel.paymentCallbackHolder
        if (billInfoState != null) {
            // This is a reference check (===), not equals, so an equal but different state
            // instance leaves the existing onPaymentResult unchanged.
            if (paymentCallbackHolder.trackedState === billInfoState) {
                paymentCallbackHolder.onPaymentResult = billInfoState::onPaymentResultReturned
            }
        }

        // It takes the same token, request id, disabled methods and prepay flag as
        // buildPaymentTitle, so the button text matches the title, and it is stored as buttonTitle
        // in the state.
        val paymentButtonTitle = billInfoData.buildPaymentMethodText(
            token = payToken,
            extraInfo = requestId,
            disableMethods = disabledMethods,
            isPrepay = isPrepay
        )

        val isBottomCashbackBannerVisible = billInfoData.bottomCashbackBanner
        val noticeModuleInfo = ValueWrapper(billInfoData.getNoticeTexts())
        val skuTotalQuantity = billInfoData.summary?.skuTotalQuantity
        val isEAppMiniExtClientEnable = viewModel.isEAppMiniExtClientEnable
        // When payment is disabled, buildModules gets no payment method even if paymentInfo holds
        // one.
        val auxInfo = if (isPaymentDisabled) null else viewModel.paymentInfo?.paymentMethod
        // forceRefresh is passed here as deferToPostRender and is also stored on the state. The
        // warning tip is shown only while paymentMethodHolder holds a non-null method.
        val modules = viewModel.buildModules(
            billInfoData = billInfoData,
            deferToPostRender = forceRefresh,
            paymentMethod = auxInfo,
            auxInfoList = viewModel.auxInfo,
            isShowWarningTip = paymentMethodHolder.element != null,
            isSubmitAvailable = isSubmitEnabled,
            buttonTitle = buttonLoadingTimeout,
            buttonBubbleInfo = buttonBubbleInfo
        )

        // This is null whenever paymentInfo or its extraInfo is null.
        val bizExtra = viewModel.paymentInfo?.extraInfo?.copyOf()
        val orderSummaryList = SummaryUtils.createOrderSummaryModule(
            billInfoData = billInfoData,
            payToken = payToken,
            isPrepay = isPrepay,
            extraInfo = bizExtra,
            disabledMethods = disabledMethods,
            requestId = requestId
        )

        val popInfo = billInfoData.announcement
        // This is true for any non-null toast and false otherwise; nothing else about the toast is
        // used.
        val currencySymbol = billInfoData.toast != null

        // The value is true only when settings exist and bonusCellStyle is exactly 1; null
        // settings give false.
        val isTopBansId = billInfoData.settings?.bonusCellStyle == 1
        val longPopInfo = BannerFactory.createBanner(billInfoData, useBonusCellStyle = isTopBansId)
        val ospButtonBannerInfo = billInfoData.ospButtonBannerInfo
        val button = viewModel.isSubmitAvailable()
        // The announcement suppresses top banners: when an announcement is present, ecoBanner is
        // null and popInfo carries the announcement instead.
        val ecoBanner2 = if (billInfoData.announcement == null) billInfoData.topBanners else null
        val signLanguageInfo = billInfoData.platformRight
        // A new Any() instance is created only when the previous bill had no exceptionUX and the
        // change type is RETRY_CASHIER. Because Any compares by identity, each such invocation
        // yields a value unequal to every earlier one.
        val cacheHit = if (previousBillInfo.exceptionUX == null && billInfoRequest.getChangeInfo()?.changeType == ChangeType.RETRY_CASHIER.value) Any() else null
        val ex = billInfoRequest.getChangeInfo()?.changeType == ChangeType.APPEAL_TRIGGER_REFRESH.value
        // Only an APPEAL_TRIGGER_REFRESH change wraps US_MODE's value. Any other change type, or
        // no change info at all, leaves ecoBizParams null.
        val bizParams = if (ex) app.ui.ValueHolder5(ModeType2.US_MODE.value) else null
        val pageHeaderCarousel = billInfoData.pageHeaderCarousel
        val rightGuidanceModule = billInfoData.rightGuidanceModule
        val outsideSellingPointsBubble = billInfoData.outsideSellingPointsBubble
        val priceInfoModule = PriceInfoMapper.build(billInfoData, true)
        val bottomAbnormalBanner = billInfoData.bottomAbnormalBanner
        val bonusAdModule = billInfoData.bonusModule
        val bonusBottomBanner = bonusAdModule?.bonusBottomStickyBannerInfo
        // Fields not named here keep their values from the incoming state. isPlatformUs is always
        // set to false, and showBtnLoading takes the result of isSubmitAvailable().
        return state.copy(
            moduleList = modules,
            summaryList = orderSummaryList,
            forceRefresh = forceRefresh,
            isStickyListening = isEAppMiniExtClientEnable,
            buttonTitle = paymentButtonTitle,
            bottomDesc = buttonLoadingTimeout,
            isBottomCashbackBannerVisible = isBottomCashbackBannerVisible,
            noticeModuleInfo = noticeModuleInfo,
            skuTotalQuantity = skuTotalQuantity,
            exceptionState = exceptionInfo,
            popInfo = popInfo,
            currencySymbol = currencySymbol,
            checkIsPrime = isRetryEnabled,
            longPopInfo = longPopInfo,
            ospButtonBannerInfo = ospButtonBannerInfo,
            showBtnLoading = button,
            retryCashierEvent = cacheHit,
            ecoBizParams = bizParams,
            ecoBanner = ecoBanner2,
            signLanguageInfo = signLanguageInfo,
            pageHeaderCarousel = pageHeaderCarousel,
            priceInfoModule = priceInfoModule,
            rightGuidanceModule = rightGuidanceModule,
            outsideSellingPointsBubble = outsideSellingPointsBubble,
            isPlatformUs = false,
            bottomPriceBarInfo = bonusBottomBanner,
            auxiliaryModule = auxiliaryModule,
            bottomAbnormalBanner = bottomAbnormalBanner
        )
    }
}
