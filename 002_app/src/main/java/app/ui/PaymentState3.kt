/*
 * Holds one immutable snapshot of a checkout and payment page's UI state as a Kotlin data class
 * that implements ViewModelState. Every property has a default, so `PaymentState3()` is a complete
 * starting state, and a changed state comes from `copy` with only the altered fields named.
 * Payloads are nullable DTOs from the imported repository, payment, SKU and image packages, or the
 * wrapper types NoticeList and ValueHolder, and many signals are typed `Any?`. The compiler
 * generates equals, hashCode, copy and componentN from all of these properties, but toString is
 * written by hand and prints every property under the label `OrderSubmitState`.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusBottomStickyBannerInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomAbnormalBanner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomCashbackBanner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OspButtonBannerInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PageHeaderCarousel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformRight
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.sellingpoints.model.SeaPdpSellingPointsGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * The defaults are not uniform. pageLoadStatus and softIntercept start at -1, showDivider and
 * cardChooseMeetExpectation start true, checkLawfulCode starts at 0 even though it is nullable,
 * totalItems starts as `NoticeList(1)`, pageStatus starts as `OrderStatusEvent.ORDER_NO_CREATED`,
 * and ageConfirmState starts as `AgeConfirmState(false, false)`. userPaymentInfo is the only
 * `var`, so it can be reassigned on an existing instance without `copy`, and that changes the
 * instance's equals and hashCode results. A new constructor parameter is picked up by equals,
 * hashCode and copy automatically, but the hand-written toString must be extended by hand to show
 * it.
 */
data class PaymentState3(
    val pageLoadStatus: Int = -1,
    val adapterList: List<ListItem> = emptyList(),
    val summaryInfo: ModuleData? = null,
    val hasAddress: Boolean = false,
    val address: Address2? = null,
    val isSummaryPanelOpen: Boolean = false,
    var userPaymentInfo: PaymentInfo? = null,
    val reachableAny: Boolean? = null,
    val message: SkuChangeEvent? = null,
    val total: String = "",
    val totalDesc: String = "",
    val bottomCashbackBanner: BottomCashbackBanner? = null,
    val totalItems: NoticeList<Int> = NoticeList(1),
    val skuTotalQuantity: Int? = null,
    val abnormalStatus: Int = 0,
    val meetCreateOrderLimitState: NoticeList<Boolean>? = null,
    val meetCheckoutLimitState: NoticeList<Boolean>? = null,
    val keyBoardCounterDiff: Int = 0,
    val networkErrorState: Any? = null,
    val systemErrorState: Any? = null,
    val showDialogState: Boolean = false,
    val commitVersion: Long = 0L,
    val showPayState: Boolean = false,
    val showPopupState: Boolean = false,
    val privacyPopupState: PrivacyPopupState? = null,
    val showPopupTitle: String? = null,
    val loadSuccess: Boolean = false,
    val refreshElevatorBar: NoticeList<Boolean>? = null,
    val ospDataAssembleSuccess: NoticeList<Boolean>? = null,
    val donationChanged: ValueHolder<Boolean>? = null,
    val templateChange: ValueHolder<Boolean>? = null,
    val voucherInfo: List<VoucherInfoNew>? = null,
    val refreshCouponViewModel: Int = 0,
    val currentPage: Page? = null,
    val checkPayment: Boolean = false,
    val platformDiscounts: CouponInfo2? = null,
    val topNotice: String? = null,
    val resendOrderCreateAction: Any? = null,
    val showDivider: Boolean = true,
    val expandChange: Boolean = false,
    val expandTarget: ExpandState2? = null,
    val expandUSTarget: ExpandUSTarget? = null,
    val phoneNumberErr: String? = null,
    val checkLawfulCode: Int? = 0,
    val checkPhoneNumber: Boolean = false,
    val checkCpfElem: Boolean = false,
    val paymentInfoErrorState: Any? = null,
    val useVoucherState: Any? = null,
    val showShippingPriceToast: Any? = null,
    val toastMsg: NoticeList<String>? = null,
    val centerToast: PriceRange? = null,
    val passportToast: Any? = null,
    val addonOrderInfo: AddOnCartState? = null,
    val announcements: List<Announcement>? = null,
    val isShowToastForVoucher: Boolean? = null,
    val cashbackNotice: Announcement? = null,
    val isLoadingChunk: Boolean? = null,
    val moveToPos: NoticeList<Int>? = null,
    val moveToast: String? = null,
    val toastPosition: Int? = null,
    val moveCpfToTopPart: Any? = null,
    val cpfElem: CpfElem? = null,
    val hasCpfInfo: Boolean = false,
    val moveModuleTo: MoveModuleTo? = null,
    val scrollWithCustomConfig: Boolean? = null,
    val hasAvailableOrders: Boolean = false,
    val pageStatus: OrderStatusEvent = OrderStatusEvent.ORDER_NO_CREATED,
    val openAddressEditPage: Boolean = false,
    val placeOrderEnable: Boolean? = null,
    val softIntercept: Int = -1,
    val previewBottomWidget: Boolean = false,
    val editDeliveryInstruction: Any? = null,
    val slideAndShakeConfig: NoticeList<PaymentMethodsUpdate>? = null,
    val passportToastFinish: Boolean = false,
    val installmentPlanChanged: Any? = null,
    val ospButtonBannerInfo: OspButtonBannerInfo? = null,
    val satisfyPurchaseRule: Boolean? = null,
    val isClickPlaceOrder: Boolean = false,
    val trickPaymentAbnormalStatus: Int? = null,
    val inPreloadFullData: Boolean? = null,
    val exitPayPage: Boolean = false,
    val topBanners: List<Banner>? = null,
    val platformRight: PlatformRight? = null,
    val cardChooseMeetExpectation: Boolean? = true,
    val paymentMethodNotValidReason: PaymentMethodNotValidReason? = null,
    val fromOTPValueBeforeIntercept: Boolean? = null,
    val retryTimeAfterCreateOrderLimitBeforeIntercept: Int? = null,
    val editUserPaymentInfo: NoticeList<Boolean>? = null,

    val doBonusLottieAnimation: NoticeList<Int>? = null,
    val bonusBottomStickyBannerInfo: BonusBottomStickyBannerInfo? = null,

    val hasSparkViewLoaded: Boolean = false,
    val isChunkRendering: Boolean? = null,

    val skuRefreshType: Int = 0,
    val checkedSkuArray: List<String>? = null,
    val selectSkuId: String? = null,
    val selectSkuItem: SkuItem? = null,
    val currentImage: Image? = null,
    val carouselImages: List<Image>? = null,
    val uncheckedIndex: NoticeList<Int>? = null,

    val directCheckout: Any? = null,
    val couponReset: NoticeList<Boolean>? = null,
    val backupPaymentRefresh: Any? = null,
    val kycGuideBannerRefresh: Any? = null,
    val retryCashier: Any? = null,

    val appealChangePm: ValueHolder<String>? = null,
    val blikChangePaymentMethod: Boolean = false,
    val hasTopUserTrustInfo: Boolean? = null,
    val isUseSkeletonTopUserTrustInfo: Boolean? = null,

    val showPaymentCell: Boolean = false,
    val pageHeaderCarousel: PageHeaderCarousel? = null,

    val rightGuidanceInfo: RightGuidanceModule? = null,
    val checkBonusTips: Boolean = false,

    val ageConfirmState: AgeConfirmState = AgeConfirmState(false, false),
    val seaTopOutsideSellingPoints: SeaPdpSellingPointsGroup? = null,
    val seaOneStepProductInfo: SeaOneStepProductInfo? = null,

    val mainOrderInfo: AggregateShipmentGroup? = null,
    val bottomAbnormalBanner: BottomAbnormalBanner? = null,

    val loadSkuViewModel: Boolean? = null,
    val executeReloadListActions: ValueHolder<Unit>? = null,
) : ViewModelState {

    // Printed under the state's original name
    override fun toString(): String =
        "OrderSubmitState(pageLoadStatus=$pageLoadStatus, adapterList=$adapterList" +
            ", summaryInfo=$summaryInfo, hasAddress=$hasAddress, address=$address" +
            ", isSummaryPanelOpen=$isSummaryPanelOpen, userPaymentInfo=$userPaymentInfo" +
            ", reachableAny=$reachableAny, message=$message, total=$total, totalDesc=$totalDesc" +
            ", bottomCashbackBanner=$bottomCashbackBanner, totalItems=$totalItems" +
            ", skuTotalQuantity=$skuTotalQuantity, abnormalStatus=$abnormalStatus" +
            ", meetCreateOrderLimitState=$meetCreateOrderLimitState, meetCheckoutLimitState=$meetCheckoutLimitState" +
            ", keyBoardCounterDiff=$keyBoardCounterDiff, networkErrorState=$networkErrorState" +
            ", systemErrorState=$systemErrorState, showDialogState=$showDialogState" +
            ", commitVersion=$commitVersion, showPayState=$showPayState" +
            ", showPopupState=$showPopupState, privacyPopupState=$privacyPopupState" +
            ", showPopupTitle=$showPopupTitle, loadSuccess=$loadSuccess" +
            ", refreshElevatorBar=$refreshElevatorBar, ospDataAssembleSuccess=$ospDataAssembleSuccess" +
            ", donationChanged=$donationChanged, templateChange=$templateChange" +
            ", voucherInfo=$voucherInfo, refreshCouponViewModel=$refreshCouponViewModel" +
            ", currentPage=$currentPage, checkPayment=$checkPayment" +
            ", platformDiscounts=$platformDiscounts, topNotice=$topNotice" +
            ", resendOrderCreateAction=$resendOrderCreateAction, showDivider=$showDivider" +
            ", expandChange=$expandChange, expandTarget=$expandTarget" +
            ", expandUSTarget=$expandUSTarget, phoneNumberErr=$phoneNumberErr" +
            ", checkLawfulCode=$checkLawfulCode, checkPhoneNumber=$checkPhoneNumber" +
            ", checkCpfElem=$checkCpfElem, paymentInfoErrorState=$paymentInfoErrorState" +
            ", useVoucherState=$useVoucherState, showShippingPriceToast=$showShippingPriceToast" +
            ", toastMsg=$toastMsg, centerToast=$centerToast" +
            ", passportToast=$passportToast, addonOrderInfo=$addonOrderInfo" +
            ", announcements=$announcements, isShowToastForVoucher=$isShowToastForVoucher" +
            ", cashbackNotice=$cashbackNotice, isLoadingChunk=$isLoadingChunk" +
            ", moveToPos=$moveToPos, moveToast=$moveToast" +
            ", toastPosition=$toastPosition, moveCpfToTopPart=$moveCpfToTopPart" +
            ", cpfElem=$cpfElem, hasCpfInfo=$hasCpfInfo" +
            ", moveModuleTo=$moveModuleTo, scrollWithCustomConfig=$scrollWithCustomConfig" +
            ", hasAvailableOrders=$hasAvailableOrders, pageStatus=$pageStatus" +
            ", openAddressEditPage=$openAddressEditPage, placeOrderEnable=$placeOrderEnable" +
            ", softIntercept=$softIntercept, previewBottomWidget=$previewBottomWidget" +
            ", editDeliveryInstruction=$editDeliveryInstruction, slideAndShakeConfig=$slideAndShakeConfig" +
            ", passportToastFinish=$passportToastFinish, installmentPlanChanged=$installmentPlanChanged" +
            ", ospButtonBannerInfo=$ospButtonBannerInfo, satisfyPurchaseRule=$satisfyPurchaseRule" +
            ", isClickPlaceOrder=$isClickPlaceOrder, trickPaymentAbnormalStatus=$trickPaymentAbnormalStatus" +
            ", inPreloadFullData=$inPreloadFullData, exitPayPage=$exitPayPage" +
            ", topBanners=$topBanners, platformRight=$platformRight" +
            ", cardChooseMeetExpectation=$cardChooseMeetExpectation, paymentMethodNotValidReason=" +
            "$paymentMethodNotValidReason, fromOTPValueBeforeIntercept=$fromOTPValueBeforeIntercept" +
            ", retryTimeAfterCreateOrderLimitBeforeIntercept=$retryTimeAfterCreateOrderLimitBeforeIntercept" +
            ", editUserPaymentInfo=$editUserPaymentInfo, doBonusLottieAnimation=$doBonusLottieAnimation" +
            ", bonusBottomStickyBannerInfo=$bonusBottomStickyBannerInfo, hasSparkViewLoaded=$hasSparkViewLoaded" +
            ", isChunkRendering=$isChunkRendering, skuRefreshType=$skuRefreshType" +
            ", checkedSkuArray=$checkedSkuArray, selectSkuId=$selectSkuId" +
            ", selectSkuItem=$selectSkuItem, currentImage=$currentImage" +
            ", carouselImages=$carouselImages, uncheckedIndex=$uncheckedIndex" +
            ", directCheckout=$directCheckout, couponReset=$couponReset" +
            ", backupPaymentRefresh=$backupPaymentRefresh, kycGuideBannerRefresh=$kycGuideBannerRefresh" +
            ", retryCashier=$retryCashier, appealChangePm=$appealChangePm" +
            ", blikChangePaymentMethod=$blikChangePaymentMethod, hasTopUserTrustInfo=$hasTopUserTrustInfo" +
            ", isUseSkeletonTopUserTrustInfo=$isUseSkeletonTopUserTrustInfo, showPaymentCell=$showPaymentCell" +
            ", pageHeaderCarousel=$pageHeaderCarousel, rightGuidanceInfo=$rightGuidanceInfo" +
            ", checkBonusTips=$checkBonusTips, ageConfirmState=$ageConfirmState" +
            ", seaTopOutsideSellingPoints=$seaTopOutsideSellingPoints, seaOneStepProductInfo=$seaOneStepProductInfo" +
            ", mainOrderInfo=$mainOrderInfo, bottomAbnormalBanner=$bottomAbnormalBanner" +
            ", loadSkuViewModel=$loadSkuViewModel, executeReloadListActions=$executeReloadListActions)"
}
