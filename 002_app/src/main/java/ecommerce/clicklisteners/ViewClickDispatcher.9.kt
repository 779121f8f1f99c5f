/*
 * Routes debounced clicks on Android views to one of many handlers, picked by an integer index
 * fixed when the listener is built. Every branch passes the listener itself and the clicked view,
 * so a handler reads `target` and casts it to the type it expects. The index and the target
 * therefore have to be paired correctly at construction, or the cast fails when the user clicks.
 * The agreement handler reads payment state from its target, logs tracking, navigates, and then
 * either submits the agreement or starts an initialization coroutine. Any index without a branch
 * falls through to the superclass's `onDebouncedClick`.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.BackupPaymentTracker
import common.CoroutineLauncher
import app.ui.DebouncedClickListener3
import app.ui.EcJsonConverter
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.NavigationTarget
import common.AgreementInitCoroutine
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InitializeAgreementRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.bytedance.tux.sheet.sheet.TuxSheet
import kotlin.jvm.internal.AwS125S0400000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

/**
 * `index` is a `val`, so the handler choice is fixed for the listener's lifetime. `target` is a
 * `var`, so a handler acts on whatever object `target` holds at click time, not necessarily the
 * one passed to the constructor. The class is open, but its dispatch method is final, so
 * subclasses cannot change the routing.
 */
open class ViewClickDispatcher(val index: Int, var target: Any?) : DebouncedClickListener3() {

    /**
     * These handlers take the listener as an explicit parameter instead of using `this`, so they
     * read `target` through that argument.
     */
    companion object {
        /**
         * Runs for index 97. Each missing piece ends the click silently, with no error: a null
         * view, a null payment state, or a null guide model. The tracking step for non-VISA
         * signals runs before the guide model is checked. So the diContainer write and the
         * "turn_on" event still happen when no guide model exists.
         */
        fun onAgreeClick(listener: ViewClickDispatcher, view: View?) {
            if (view != null) {

                // This is an unchecked cast of a nullable `Any?`. A null target, or a target that
                // is not a GeneralPostPaymentAssem, makes this line throw instead of returning.
                val target = listener.target as GeneralPostPaymentAssem

                // The state is read once and reused below, so both signal-type checks and every
                // token read see the same snapshot.
                val state = target.paymentState()

                if (state != null) {
                    // This is an exact string comparison, so only the literal
                    // "VISA_PAYMENT_SIGNAL" skips the two steps below. Any other value takes the
                    // tracking branch.
                    if (state.signalType != "VISA_PAYMENT_SIGNAL") {
                        // The diContainer field on the view model is set to "next" before the
                        // event is logged. Later code that reads the field sees "next" whether or
                        // not the agreement succeeds.
                        target.assemViewModel().diContainer = "next"
                        // Logs the "turn_on" event together with the view model's
                        // featureEnabledCache map and the tracking parameters built from the fixed
                        // key passed to trackingParams.
                        BackupPaymentTracker.trackEvent("turn_on", target.assemViewModel().featureEnabledCache, target.trackingParams("c69763.d95680"))
                    }

                    // With no guide model, nothing below runs: no navigation, no report, no
                    // submission and no initialization.
                    val guideModel = state.guideModel
                    if (guideModel != null) {
                        // A null fragment only skips navigation. The agreement flow after this
                        // block still runs.
                        val fragment = FragmentUtils3.getFragment(target)
                        if (fragment != null) {
                            // Reads the sheet's page id; the value itself is not used.
                            TuxSheet._pnsPageId
                            // Navigation is started before the agreement is submitted or
                            // initialized. Both therefore happen in the same click, and this
                            // navigation does not wait for the agreement result.
                            FragmentNavigator.navigate(fragment, NavigationTarget.INSTANCE)

                        }

                        // This repeats the comparison from the tracking branch. A VISA click
                        // therefore skips "turn_on" and goes to direct submission, while every
                        // other signal type goes to the token-based initialization path.
                        if (state.signalType == "VISA_PAYMENT_SIGNAL") {

                            // VISA path
                            val pageMap = target.assemViewModel().featureEnabledCache
                            // `as? String` turns both a missing key and a non-String value into
                            // the default. For example, a map holding page_id = 5 yields
                            // "authorize_payment_signal".
                            val pageId = pageMap["page_id"] as? String ?: "authorize_payment_signal"

                            val pageMap2 = target.assemViewModel().featureEnabledCache
                            // Tries "previous_page_id" first, then "previous_page", and uses the
                            // empty string if neither holds a String. For example, a map with only
                            // previous_page = "cart" gives "cart". A map with both keys gives the
                            // previous_page_id value.
                            val previousPageId = pageMap2["previous_page_id"] as? String
                                ?: (pageMap2["previous_page"] as? String)
                                ?: ""

                            // The result must be a mutable map, because the next line adds a key
                            // to it by indexed assignment.
                            val pageMap3 = target.assemViewModel().buildPageParams(pageId, previousPageId)
                            // The button id is added after the page params are built, so it
                            // overrides any "button_id" that buildPageParams may have put in.
                            pageMap3["button_id"] = "Continue"

                            // The click is reported before the submission starts, so the report is
                            // sent even if submitAgreement later fails.
                            EcJsonConverter.report("pipo_button_click", pageMap3, true)
                            // Submits with the fixed action "agree" and the state's own signal
                            // type, which on this path is always "VISA_PAYMENT_SIGNAL". The
                            // completion object wraps the target together with a fixed integer. On
                            // this path the token checks below are skipped.
                            target.assemViewModel().submitAgreement(guideModel, "agree", state.signalType, AwS519S0100000_16_I1(target, 1978))

                        } else {

                            // Non-VISA path
                            val viewModel = target.assemViewModel()

                            // Only the challenge token gets a default: null becomes "". The guide
                            // token, the friendly token and the agreement configuration are passed
                            // on unchanged, even when null.
                            val challengeToken = state.challengeToken ?: ""
                            val challengeGuideToken = state.challengeGuideToken
                            val friendlyToken = state.friendlyToken
                            val paymentCode = state.agreementConfiguration

                            // Both callback objects are built before the host and token checks. If
                            // a check fails, they are created but never handed to the coroutine.
                            val onInitialized = AwS125S0400000_16_I1(guideModel, target, state, view, 20)
                            // The failure callback captures the guide model, the target and the
                            // view, but not the state, unlike the success callback above.
                            val onInitFailed = AwS238S0300000_16_I1(guideModel, target, view, 133)

                            // The agreement is only initialized when both host and token are present.
                            val host = guideModel.host
                            // The host and token checks together act like `isNullOrEmpty`. If
                            // either value is null or "", no request is built, no coroutine
                            // starts, and neither callback runs.
                            if (host != null && host.length != 0) {
                                val token = guideModel.token
                                if (token != null && token.length != 0) {
                                    val merchantId = guideModel.merchantId
                                    val merchantUserId = guideModel.merchantUserId
                                    // The arguments are positional. The friendly token comes
                                    // first, the merchant id third, the challenge token fourth,
                                    // the merchant user id fifth, a fixed empty string sixth, the
                                    // challenge guide token seventh, and the agreement
                                    // configuration twelfth. Moving any value to another slot
                                    // silently changes which request field it fills.
                                    val request = InitializeAgreementRequest(
                                        friendlyToken, null,
                                        merchantId, challengeToken, merchantUserId, "", challengeGuideToken, null, null, null, null, paymentCode,
                                        null, null
                                    )
                                    // The coroutine runs in the view model's assemVMScope, so its
                                    // lifetime follows that scope rather than the view. This
                                    // launch is where the success and failure callbacks are handed
                                    // over.
                                    CoroutineLauncher.launch(
                                        viewModel.assemVMScope, null, null,
                                        AgreementInitCoroutine(guideModel, request, onInitialized, onInitFailed, null), 3
                                    )
                                    // The click handler returns right after launching. The outcome
                                    // arrives later through the callbacks passed to
                                    // AgreementInitCoroutine, not through this method.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs for index 98. It casts the target to PdpHeadNavBarWidget, so pairing this index
         * with any other target type throws at click time. A null view does nothing.
         */
        fun onHeadNavBarClick2(listener: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val pdp = listener.target as PdpHeadNavBarWidget
                // Passes the clicked view on, so onMoreClicked can use it, for example as an
                // anchor.
                pdp.onMoreClicked(view)
            }
        }

        /**
         * Runs for index 99 and has the same body as the handler for index 98. Both indices lead
         * to onMoreClicked on a PdpHeadNavBarWidget target.
         */
        fun onHeadNavBarTap(listener: ViewClickDispatcher, view: View?)  {
            if (view != null) {
                val pdp = listener.target as PdpHeadNavBarWidget
                pdp.onMoreClicked(view)
            }
        }

    }

    /**
     * The class makes this method final, so the index mapping below cannot be overridden. Each
     * branch calls exactly one handler with this listener and the view, including a null view, and
     * does nothing else.
     */
    final override fun onDebouncedClick(view: View?) {
        // Indices 0 through 176 each have their own branch. Some pairs reach the same behaviour,
        // such as 98 and 99, so changing one handler may also require changing its twin.
        when (this.index) {
            0 -> {
                onAddressEditClick(this, view)
            }

            1 -> {
                onAddAddressClick(this, view)
            }

            2 -> {
                onBankItemClick(this, view)
            }

            3 -> {
                onMuteToggleClick(this, view)
            }

            4 -> {
                onShipToBarClick2(this, view)
            }

            5 -> {
                onPaymentMethodSelected(this, view)
            }

            6 -> {
                onCreditDetailClick(this, view)
            }

            7 -> {
                onPaymentMethodClick(this, view)
            }

            8 -> {
                onPaymentMethodClick2(this, view)
            }

            9 -> {
                forwardClick(this, view)
            }

            10 -> {
                onProductInfoClick(this, view)
            }

            11 -> {
                onSubPaymentClearClick(this, view)
            }

            12 -> {
                onClickClearSubPaymentInput(this, view)
            }

            13 -> {
                onClickSaveElementChecked(this, view)
            }

            14 -> {
                onClickSeaUserRightQuery(this, view)
            }

            15 -> {
                onAction15(this, view)
            }

            16 -> {
                onAction16(this, view)
            }

            17 -> {
                hideViewOnClick(this, view)
            }

            18 -> {
                onMiniOspClick(this, view)
            }

            19 -> {
                onAddNewPaymentClick(this, view)
            }

            20 -> {
                onAddressClick(this, view)
            }

            21 -> {
                onProductInfoClick2(this, view)
            }

            22 -> {
                onTopSellingPointClick(this, view)
            }

            23 -> {
                onSummaryCloseClick(this, view)
            }

            24 -> {
                onViewAllPaymentsClick(this, view)
            }

            25 -> {
                onInvokeCallbackClick2(this, view)
            }

            26 -> {
                onCombinedSkuSummaryClick(this, view)
            }

            27 -> {
                onCallbackClick(this, view)
            }

            28 -> {
                onPaymentSubmitClick(this, view)
            }

            29 -> {
                onPaymentRetryClick(this, view)
            }

            30 -> {
                onDismissCallbackClick(this, view)
            }

            31 -> {
                onPaymentDetailsClick(this, view)
            }

            32 -> {
                onPriceBffClick(this, view)
            }

            33 -> {
                onSeeLessClick(this, view)
            }

            34 -> {
                onPromotionEntranceClick(this, view)
            }

            35 -> {
                onSkcClick(this, view)
            }

            36 -> {
                onShopFloatWindowClick(this, view)
            }

            37 -> {
                onSkuPropDropdownClick(this, view)
            }

            38 -> {
                onSkuBodyReusedClick(this, view)
            }

            39 -> {
                onLinearLayoutClick(this, view)
            }

            40 -> {
                onSkuFragmentDismissClick(this, view)
            }

            41 -> {
                onSkuPanelBottomClick(this, view)
            }

            42 -> {
                onSkuPanelTopOutsideClick(this, view)
            }

            43 -> {
                onEditBundleToastClickA(this, view)
            }

            44 -> {
                onEditBundleToastClickB(this, view)
            }

            45 -> {
                onCallbackClick2(this, view)
            }

            46 -> {
                onSameShippingAddressClick(this, view)
            }

            47 -> {
                onSummaryCloseClick2(this, view)
            }

            48 -> {
                onSummaryDismissClick(this, view)
            }

            49 -> {
                onSummaryConfirmClick(this, view)
            }

            50 -> {
                onSizeGuideClick(this, view)
            }

            51 -> {
                onAuctionAddAddressClick(this, view)
            }

            52 -> {
                onAuctionTaxInfoClick(this, view)
            }

            53 -> {
                onAuctionAddPaymentClick(this, view)
            }

            54 -> {
                onTaxRouteArrowClick(this, view)
            }

            55 -> {
                onViewMoreInstallmentsClick(this, view)
            }

            56 -> {
                onViewMoreSubPaymentsClick(this, view)
            }

            57 -> {
                onBalanceToolTipClick(this, view)
            }

            58 -> {
                onSaveButtonClick(this, view)
            }

            59 -> {
                onPaymentSwitchCloseClick(this, view)
            }

            60 -> {
                onViewAllPaymentClick(this, view)
            }

            61 -> {
                onInvokeCallbackClick3(this, view)
            }

            62 -> {
                onPromotionClick(this, view)
            }

            63 -> {
                onProductCardClick(this, view)
            }

            64 -> {
                onFunctionClick(this, view)
            }

            65 -> {
                onViewCallbackClick(this, view)
            }

            66 -> {
                onSkuPanelTopClick(this, view)
            }

            67 -> {
                onSummaryToggleClick(this, view)
            }

            68 -> {
                onBalanceDetailClick(this, view)
            }

            69 -> {
                onSwitchClick(this, view)
            }

            70 -> {
                onPaymentActionClick(this, view)
            }

            71 -> {
                onWidgetActionClick(this, view)
            }

            72 -> {
                onFirstCallbackClick(this, view)
            }

            73 -> {
                onSecondCallbackClick(this, view)
            }

            74 -> {
                onThirdCallbackClick(this, view)
            }

            75 -> {
                onPaymentInfoClick(this, view)
            }

            76 -> {
                onReviewEntranceClick(this, view)
            }

            77 -> {
                onSizeFitnessClick(this, view)
            }

            78 -> {
                onReviewImpressionClick(this, view)
            }

            79 -> {
                onSeaReviewEntranceClick(this, view)
            }

            80 -> {
                onCombinedSubmitBackClick(this, view)
            }

            81 -> {
                onOneStepSubmitBackClick(this, view)
            }

            82 -> {
                onOneStepDismissClick(this, view)
            }

            83 -> {
                onAddAddressClick2(this, view)
            }

            84 -> {
                onEmptyAddressClick(this, view)
            }

            85 -> {
                onTrueActionClick(this, view)
            }

            86 -> {
                onFlowOptClickA(this, view)
            }

            87 -> {
                onFlowOptClickB(this, view)
            }

            88 -> {
                onCallbackClick3(this, view)
            }

            89 -> {
                onShopReviewEntranceClick(this, view)
            }

            90 -> {
                onShopReviewOtherClick(this, view)
            }

            91 -> {
                onShopReviewOtherTrack(this, view)
            }

            92 -> {
                onDistrictSelectClick(this, view)
            }

            93 -> {
                onSheetCloseClick(this, view)
            }

            94 -> {
                onAddressListClick2(this, view)
            }

            95 -> {
                onSizeGuideClick2(this, view)
            }

            96 -> {
                onScrollToTopClick(this, view)
            }

            97 -> {
                // Index 97 is the agreement flow above, and it requires a GeneralPostPaymentAssem
                // target.
                onAgreeClick(this, view)
            }

            98 -> {
                // Index 98 requires a PdpHeadNavBarWidget target.
                onHeadNavBarClick2(this, view)
            }

            99 -> {
                // Index 99 also requires a PdpHeadNavBarWidget target and behaves the same as
                // index 98.
                onHeadNavBarTap(this, view)
            }

            100 -> {
                onNavBarCloseClick(this, view)
            }

            101 -> {
                onReviewBackClick(this, view)
            }

            102 -> {
                onShareClick(this, view)
            }

            103 -> {
                onInvokeCallbackClick(this, view)
            }

            104 -> {
                onBenefitMallClick(this, view)
            }

            105 -> {
                onBenefitStarClick(this, view)
            }

            106 -> {
                onShopHeadClick(this, view)
            }

            107 -> {
                onShopVisitClick(this, view)
            }

            108 -> {
                onHeaderFindSimilarClick(this, view)
            }

            109 -> {
                onSellingPointClick(this, view)
            }

            110 -> {
                onNavBarShareClick(this, view)
            }

            111 -> {
                onNavBarMoreClick(this, view)
            }

            112 -> {
                onAddressListClick(this, view)
            }

            113 -> {
                onHeadTabClick(this, view)
            }

            114 -> {
                onVisitTabClick(this, view)
            }

            115 -> {
                onShipToBarClick(this, view)
            }

            116 -> {
                onClickInvokeDefaultCallback(this, view)
            }

            117 -> {
                onClickInvokeRetryCallback(this, view)
            }

            118 -> {
                onClickInvokeDismissCallback(this, view)
            }

            119 -> {
                onClickOpenSkuPanelState(this, view)
            }

            120 -> {
                onClickSkuPanelSubmit(this, view)
            }

            121 -> {
                onClickFindSimilarTab(this, view)
            }

            122 -> {
                onClickOpenPaymentInfo(this, view)
            }

            123 -> {
                onClickSwitchCheckedToggle(this, view)
            }

            124 -> {
                onClickAddNewPayment(this, view)
            }

            125 -> {
                onClickAddNewPaymentConfirm(this, view)
            }

            126 -> {
                onClickOpenBalanceDetail(this, view)
            }

            127 -> {
                onClickSaveChecked(this, view)
            }

            128 -> {
                onClickToggleMute(this, view)
            }

            129 -> {
                onClickOpenPage(this, view)
            }

            130 -> {
                onClickUserRights(this, view)
            }

            131 -> {
                onClickFocusAtmCard(this, view)
            }

            132 -> {
                onClickPaymentModule(this, view)
            }

            133 -> {
                onClickInvokeCloseCallback(this, view)
            }

            134 -> {
                onClickOpenSpotlightRoute(this, view)
            }

            135 -> {
                onClickCheckClass(this, view)
            }

            136 -> {
                onClickSlideAnimation(this, view)
            }

            137 -> {
                onClickInvokeCardAction(this, view)
            }

            138 -> {
                onClickInvokeCardActionRetry(this, view)
            }

            139 -> {
                onClickToggleProductInfo(this, view)
            }

            140 -> {
                onClickInvokeCardDismiss(this, view)
            }

            141 -> {
                onClickInvokeProductAction(this, view)
            }

            142 -> {
                onAction142(this, view)
            }

            143 -> {
                onAction143(this, view)
            }

            144 -> {
                onAction144(this, view)
            }

            145 -> {
                onAction145(this, view)
            }

            146 -> {
                onAction146(this, view)
            }

            147 -> {
                onAction147(this, view)
            }

            148 -> {
                onAction148(this, view)
            }

            149 -> {
                onAction149(this, view)
            }

            150 -> {
                onAction150(this, view)
            }

            151 -> {
                onAction151(this, view)
            }

            152 -> {
                onAction152(this, view)
            }

            153 -> {
                onAction153(this, view)
            }

            154 -> {
                onAction154(this, view)
            }

            155 -> {
                onAction155(this, view)
            }

            156 -> {
                onAction156(this, view)
            }

            157 -> {
                onAction157(this, view)
            }

            158 -> {
                onAction158(this, view)
            }

            159 -> {
                onAction159(this, view)
            }

            160 -> {
                onAction160(this, view)
            }

            161 -> {
                onAction161(this, view)
            }

            162 -> {
                onAction162(this, view)
            }

            163 -> {
                onAction163(this, view)
            }

            164 -> {
                onAction164(this, view)
            }

            165 -> {
                onAction165(this, view)
            }

            166 -> {
                onAction166(this, view)
            }

            167 -> {
                onOtherClick(this, view)
            }

            168 -> {
                onViewMoreProtectionsClick(this, view)
            }

            169 -> {
                onViewMoreProtectionsIconClick(this, view)
            }

            170 -> {
                onInstallmentsClick(this, view)
            }

            171 -> {
                onShopIconClick(this, view)
            }

            172 -> {
                onContactSellerClick(this, view)
            }

            173 -> {
                onBackFromReviewClick(this, view)
            }

            174 -> {
                onReviewPopupCloseClick(this, view)
            }

            175 -> {
                onHeadNavBarClick(this, view)
            }

            176 -> {
                onHeadNavBarBackClick(this, view)
            }

            else -> {
                // A negative index or one above 176 reaches the superclass implementation, so what
                // such a click does depends entirely on DebouncedClickListener3.
                super.onDebouncedClick(view)
            }
        }
    }
}
