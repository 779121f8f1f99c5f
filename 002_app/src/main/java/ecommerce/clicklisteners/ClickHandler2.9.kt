/*
 * A click listener whose integer kind, fixed at construction, picks one of 140 handlers (kinds 0
 * to 139) in onClick4; any other kind falls through to the DebouncedClickListener3 implementation.
 * Each handler receives this listener and the clicked view, then casts target and payload to the
 * types that kind expects. So the caller must pair each kind with matching objects, or the cast
 * fails at click time. target and payload are mutable, so reassigning them changes what the next
 * click acts on. The companion holds the handlers for kinds 93 to 99, and each of them does
 * nothing when the view is null.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.BannerExposureReporter
import app.BannerItem
import app.ui.BannerView3
import app.ui.BottomWidgetListener
import app.ui.DebouncedClickListener3
import app.FloatParser
import app.ui.PromotionFlashSaleHolder
import app.ui.RefundableSampleCell
import app.ui.RefundableSampleStatus
import app.SkuSpecProvider
import app.ui.ViewBinder6
import app.VoucherCallback
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.refundable.USRefundableSampleCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide

// Click listener that runs the handler chosen by [kind]; [target] and [payload] are the objects that handler works on.
open class ClickHandler2(
    val kind: Int,
    var target: Any?,
    var payload: Any?,
) : DebouncedClickListener3() {

    companion object {
        @JvmStatic
        fun onShopViewMoreCouponClick(handler: ClickHandler2, v: View?) {
            // A null view skips the whole handler, including the view-more step further down.
            if (v != null) {
                val holder = handler.target as PromotionFlashSaleHolder
                val pdpViewModel = holder.pdpViewModel
                // openShopPromotion runs only when productPack, sellerInfo and the payload's
                // shopPromotionSchema are all non-null. The viewMoreInfo check after this block is
                // separate, so onViewMore can still fire when no seller info exists, and both can
                // fire on one click.
                holder.pdpViewModel.productPack?.sellerInfo?.let { sellerInfo ->
                    (handler.payload as PDPShopPromotionData).shopPromotionSchema?.let {
                        val context = holder.itemView.context
                        val sellerId = sellerInfo.sellerId
                        val rating = sellerInfo.rating
                        // The rating is parsed only when present, so ratingValue stays null rather
                        // than failing on a missing rating.
                        val ratingValue = rating?.let { FloatParser.parseFloat(rating) }
                        val seaOfficialLabelType = sellerInfo.storeLabel?.officialLabel?.labelTypeStr
                        val sellerIndex = (handler.target as PromotionFlashSaleHolder).pdpViewModel.sellerIndex()
                        val sellingPoints = sellerInfo.sellerSellingPoint?.sellingPoints
                        // This reads the same productPack.sellerInfo path again through
                        // handler.target, so it sees the same seller info as the outer let unless
                        // target or the view model changed in between.
                        val sellerDetailInfoList = (handler.target as PromotionFlashSaleHolder).pdpViewModel.productPack?.sellerInfo?.sellerDetailInfos
                        // The arguments are positional, so their order must match
                        // openShopPromotion's parameter list. The shop promotion schema goes
                        // second, and the literal strings and nulls are fixed for this entry
                        // point.
                        pdpViewModel.openShopPromotion(context, it, sellerId, ratingValue, "pdp_shop_view_more_coupon", seaOfficialLabelType, sellerIndex, null, null, "pdp_shop_view_more_coupon", sellerDetailInfoList, "view_more_coupon", sellingPoints, null, null, "c2857.d0", null)
                    }
                }
                (handler.target as PromotionFlashSaleHolder).pdpViewModel.viewMoreInfo?.let {
                    (handler.target as PromotionFlashSaleHolder).onViewMore()
                }
            }
        }

        @JvmStatic
        fun onItemActionClick(handler: ClickHandler2, v: View?) {
            if (v != null) {
                // target must be the BannerView3 and payload the BannerItem it shows. When the
                // view has no callback, the click is silently dropped.
                val bannerView = handler.target as BannerView3
                bannerView.callback?.onBannerClick(bannerView, handler.payload as BannerItem)
            }
        }

        @JvmStatic
        fun onBottomButtonClick(handler: ClickHandler2, v: View?) {
            if (v != null) {
                val bottomViewModel = handler.target as OspBottomViewModel
                // While isPendingShow is true the click is ignored entirely: no tracking parameter
                // is stored and no place-order check runs.
                if (!bottomViewModel.isPendingShow) {
                    // The button's text is written into trackParams before triggerPlaceOrderCheck
                    // is called, so the parameter is already set when the check starts. payload
                    // must be the BottomWidgetListener that owns singleButton.
                    bottomViewModel.trackParams.put("button_view_name", (handler.payload as BottomWidgetListener).singleButton.text)
                    (handler.target as OspBottomViewModel).triggerPlaceOrderCheck()
                }
            }
        }

        @JvmStatic
        fun onRefundableSampleToggle(handler: ClickHandler2, v: View?) {
            if (v != null) {
                (handler.target as USRefundableSampleCell).checkBox.toggle()
                // Exposure binding is repeated on every toggle, each time with a new
                // BannerExposureReporter and a lambda that calls sendRefundableSampleShow on the
                // same cell.
                ViewBinder6.bindExposure((handler.target as USRefundableSampleCell).itemView, BannerExposureReporter(), {
                    (handler.target as USRefundableSampleCell).sendRefundableSampleShow()
                })
                val isChecked = (handler.target as USRefundableSampleCell).checkBox.isChecked
                // isChecked is matched as a nullable Boolean. For example, an unchecked box
                // toggled on gives true, so SELECTED's value is stored; null maps to NONE. The
                // same value is then written to both the order submit view model and the payload's
                // sampleState so the two stay in step.
                val value = when (isChecked) {
                    true -> RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED.value
                    false -> RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_UNSELECTED.value
                    null -> RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE.value
                }
                (handler.target as USRefundableSampleCell).orderSubmitViewModel.refundableSampleStatus = value
                (handler.payload as RefundableSampleCell).sampleState.selectStatus = value
            }
        }

        @JvmStatic
        fun onOpenSchemaClick(handler: ClickHandler2, v: View?) {
            if (v != null) {
                // Here target is the RefundableSampleModule and payload is the
                // USRefundableSampleCell, the reverse of the ordering used by the toggle handler
                // above.
                val refundableSampleModule: RefundableSampleModule = handler.target as RefundableSampleModule
                val rawSchema = refundableSampleModule.schema
                if (rawSchema != null) {
                    val schema = rawSchema.trim()
                    // Blank schemas are skipped as well as null ones. For example, "  " trims to
                    // "", its length is 0, and no route opens.
                    if (schema.length != 0) {
                        val cell = handler.payload as USRefundableSampleCell
                        // The trimmed schema is parsed through UriProtector, then
                        // previous_page=order_submit and amount set to the cell's amountText are
                        // added as query parameters.
                        val builder = UriProtector.parse(schema).buildUpon()
                            .appendQueryParameter("previous_page", "order_submit")
                            .appendQueryParameter("amount", cell.amountText)
                        // The route opens from the cell's own context, using the built URI string,
                        // which includes both added parameters.
                        SmartRouter.buildRoute((handler.payload as USRefundableSampleCell).itemView.context, builder.toString()).open()
                    }
                }
            }
        }

        @JvmStatic
        fun onVoucherClick2(handler: ClickHandler2, v: View?) {
            if (v != null) {
                (handler.target as VoucherCallback).onVoucherSelected(handler.payload as Voucher)
            }
        }

        @JvmStatic
        fun onSizeGuideClick2(handler: ClickHandler2, v: View?) {
            if (v != null) {
                (handler.target as SkuSpecProvider).skuSpecListener?.onSizeGuideSelected(handler.payload as SizeGuide)
            }
        }
    }

    /**
     * The when over kind is the only dispatch point, and onClick4 is final so subclasses cannot
     * reroute it. For example, kind 96 runs onRefundableSampleToggle with this listener and the
     * view. A negative kind or one above 139 reaches super.onClick4 instead.
     */
    final override fun onClick4(view: View) {
        when (kind) {
            0 -> onAddressClick(this, view)
            1 -> onPdpCouponClick(this, view)
            2 -> handleClick2(this, view)
            3 -> handleClick3(this, view)
            4 -> onPmExplanationClick(this, view)
            5 -> onPaymentMethodClick(this, view)
            6 -> onRichLinkClick(this, view)
            7 -> onReachableAddressClick(this, view)
            8 -> selectPaymentMethod(this, view)
            9 -> submitPaymentState(this, view)
            10 -> onShippingInfoClick(this, view)
            11 -> onUserRightClick(this, view)
            12 -> onButtonComponentClick(this, view)
            13 -> onHideAndInvokeClick(this, view)
            14 -> onDiscountReminderCloseClick(this, view)
            15 -> onMinSpendInfoClick(this, view)
            16 -> onImagesLoaded(this, view)
            17 -> handleClick17(this, view)
            18 -> handleClick18(this, view)
            19 -> handleClick19(this, view)
            20 -> handleClick20(this, view)
            21 -> handleClick21(this, view)
            22 -> handleClick22(this, view)
            23 -> handleClick23(this, view)
            24 -> handleClick24(this, view)
            25 -> handleClick25(this, view)
            26 -> handleClick26(this, view)
            27 -> handleClick27(this, view)
            28 -> handleClick28(this, view)
            29 -> handleClick29(this, view)
            30 -> handleClick30(this, view)
            31 -> handleClick31(this, view)
            32 -> onAddressClick2(this, view)
            33 -> onPaymentArrowClick(this, view)
            34 -> onPaymentAddClick(this, view)
            35 -> onActivatePaymentClick(this, view)
            36 -> onLinkClick(this, view)
            37 -> onExplanationPopupClick(this, view)
            38 -> onRankClick(this, view)
            39 -> onPrimaryActionClick(this, view)
            40 -> onSecondaryActionClick(this, view)
            41 -> onEditTextClick(this, view)
            42 -> collectSelectedLogistics(this, view)
            43 -> openReviewRoute(this, view)
            44 -> openSeaReviewRoute(this, view)
            45 -> trackReviewFilterClick(this, view)
            46 -> openAddressFromFragment(this, view)
            47 -> selectUsLogisticService(this, view)
            48 -> trackEditDeliveryInstruction(this, view)
            49 -> onIdentityModuleClick(this, view)
            50 -> invokeClickCallback(this, view)
            51 -> onIdentityModuleSecondaryClick(this, view)
            52 -> invokeItemClickCallback(this, view)
            53 -> onReviewTextClick(this, view)
            54 -> onReviewOtherClick(this, view)
            55 -> openSizeGuide(this, view)
            56 -> onDistrictAddressClick(this, view)
            57 -> openSkuPanelFragment(this, view)
            58 -> trackMainPicClick(this, view)
            59 -> onShippingInfoClick2(this, view)
            60 -> invokeCallbackClick(this, view)
            61 -> reportMainPicClick(this, view)
            62 -> trackMainPicTap(this, view)
            63 -> onReturnPolicyClick(this, view)
            64 -> onPaymentFormClick(this, view)
            65 -> onBubbleClick(this, view)
            66 -> onZipcodeSelectClick(this, view)
            67 -> onUsZipcodeSelectClick(this, view)
            68 -> onBonusPopupClick(this, view)
            69 -> onLiveInfoCloseClick(this, view)
            70 -> onLearnMoreClick(this, view)
            71 -> onBadgeViewClick(this, view)
            72 -> onBannerClick(this, view)
            73 -> onCategoryItemClick(this, view)
            74 -> onCategoryTagClick(this, view)
            75 -> onVideoMuteClick(this, view)
            76 -> onTailComponentClick(this, view)
            77 -> onRightButtonClick(this, view)
            78 -> launchAsyncAction(this, view)
            79 -> launchAsyncActionSecond(this, view)
            80 -> toggleSelection(this, view)
            81 -> toggleSelectionTracked(this, view)
            82 -> openGalleryViewer(this, view)
            83 -> openRoute(this, view)
            84 -> toggleFavoriteState(this, view)
            85 -> openFavoriteGallery(this, view)
            86 -> invokeSaleTypeCallback(this, view)
            87 -> trackAndOpenRichTitle(this, view)
            88 -> invokeCallbackWithValue(this, view)
            89 -> invokeExplainCallback(this, view)
            90 -> openShopRecommendMore(this, view)
            91 -> openPreOrderTips(this, view)
            92 -> activatePaymentMethod(this, view)
            93 -> onShopViewMoreCouponClick(this, view)
            94 -> onItemActionClick(this, view)
            95 -> onBottomButtonClick(this, view)
            96 -> onRefundableSampleToggle(this, view)
            // Kinds 93 to 99 map to the companion handlers defined above, in the same order they
            // are declared.
            97 -> onOpenSchemaClick(this, view)
            98 -> onVoucherClick2(this, view)
            99 -> onSizeGuideClick2(this, view)
            100 -> onSingleSkuOrderClick(this, view)
            101 -> onInstallmentClick(this, view)
            102 -> onProductInfoClick(this, view)
            103 -> onPromotionLabelClick(this, view)
            104 -> onPopUpMessageClick(this, view)
            105 -> onFirstViewClick(this, view)
            106 -> onSecondViewClick(this, view)
            107 -> onActivityClick(this, view)
            108 -> onSellerMessageClick(this, view)
            109 -> onActivityDismissClick(this, view)
            110 -> onMxOrderClick(this, view)
            111 -> onSellerMessageViewClick(this, view)
            112 -> onActivityCloseClick(this, view)
            113 -> onDelegateClick(this, view)
            114 -> onCreatorVideoClick(this, view)
            115 -> onCreatorVideoTabClick0(this, view)
            116 -> onCreatorVideoTabClick1(this, view)
            117 -> onCreatorVideoTabClick2(this, view)
            118 -> onCreatorVideoClick2(this, view)
            119 -> onShopPhaseTwoViewMoreClick(this, view)
            120 -> onShopViewMoreClick(this, view)
            121 -> onShopRecommendViewMoreClick(this, view)
            122 -> onLearnMoreSaveCardClick(this, view)
            123 -> onCouponRowClick1(this, view)
            124 -> onCouponRowClick2(this, view)
            125 -> onCouponRowClick3(this, view)
            126 -> onVoucherClick(this, view)
            127 -> onDealsDiscountsClick(this, view)
            128 -> onSlideEntranceClick(this, view)
            129 -> onSizeGuideClick(this, view)
            130 -> onLogisticViewHolderClick(this, view)
            131 -> onLogisticSubViewHolderClick(this, view)
            132 -> onSummaryCellClick(this, view)
            133 -> onAddCardClick(this, view)
            134 -> onUsSkuClick(this, view)
            135 -> onUsSkuSelectClick(this, view)
            136 -> onAddNoteClick(this, view)
            137 -> onSkuClick(this, view)
            138 -> onBuyNowClick(this, view)
            // Kind 139 is the last explicit case, so any larger value goes to the else branch and
            // the superclass handling.
            139 -> onAddToCartClick(this, view)
            else -> super.onClick4(view)
        }
    }
}
