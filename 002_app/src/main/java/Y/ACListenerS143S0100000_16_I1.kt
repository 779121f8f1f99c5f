package Y

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCNfcScanTipsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.StoredMethodVerificationRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.bizum.BizumPhoneInputBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.bizum.ConfirmBizumPaymentBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.BlikCodeInputBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.ConfirmBlikPaymentBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBARegionInputElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter.SeaSkuCounterCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.EULogisticSelectByZipcodeVH
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS25S2100000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import shared.AuctionPaymentSubmitTask
import shared.BoolStrings
import app.ui.ButtonClickEvent
import shared.CcdcTrackParams
import shared.ClickHandler
import app.ui.ClickLogType
import shared.ClosablePanel
import shared.ConfirmationPanel
import shared.CoroutineLauncher
import app.ui.CvvSubmitAction
import shared.DefaultDispatcher
import shared.EcEventLogger
import shared.EcLogger
import shared.EcTrackUtils
import app.ui.FragmentNavigator
import shared.IndicatorInputView
import app.ui.IoScheduler
import shared.ItemClickLogger
import shared.JsonSerializer
import shared.MapFactory
import shared.MapUtils
import shared.MonsterPluginSwitch
import app.ui.NavigationTarget
import app.ui.NfcScanState
import app.ui.PaymentEventTracker
import app.ui.PaymentInfoConverter
import app.ui.PaymentRepository
import shared.PdpListView
import app.ui.PhoneInputResult
import shared.PhoneNumberFormatter
import shared.PreAuthApi
import shared.RangeUtils
import shared.RxStream
import shared.SchedulerProvider
import shared.SchemaValidator
import app.ui.SchemeRouter
import shared.ScrollAnchor
import app.ui.ServiceLoadReporter
import shared.ServiceProvider
import app.ui.SkuPanelBase
import app.ui.SkuPanelHelper
import shared.StringBuilderPool
import shared.SubPaymentMethodView
import app.ui.SubscribeHelper
import shared.SystemServiceCompat
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

class ACListenerS143S0100000_16_I1(@JvmField var target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    // Dispatches to the handler selected by [kind].
    override fun onClick(view: View) {
        when (kind) {
            0 -> onChangePaymentMethodClick(this, view)
            1 -> onAuthorizeClick(this, view)
            2 -> invokeCallbackCase2(this, view)
            3 -> invokeCallbackCase3(this, view)
            4 -> invokeCallbackCase4(this, view)
            5 -> invokeCallbackCase5(this, view)
            6 -> invokeCallbackCase6(this, view)
            7 -> onCloseSheetClick(this, view)
            8 -> onCvvSubmitClick(this, view)
            9 -> onPaymentFormContinueClick(this, view)
            10 -> onBizumPhoneInputCloseClick(this, view)
            11 -> onConfirmBizumClick(this, view)
            12 -> onBizumPhoneContinueClick(this, view)
            13 -> onBlikCodeInputCloseClick(this, view)
            14 -> onConfirmBlikClick(this, view)
            15 -> runClickHandler(this, view)
            16 -> onSkuFragmentCloseClick(this, view)
            17 -> onSkuHeaderClick(this, view)
            18 -> onSkuPanelHeaderPrimaryClick(this, view)
            19 -> onSkuPanelHeaderSecondaryClick(this, view)
            20 -> onCounterIncreaseClick(this, view)
            21 -> onCounterDecreaseClick(this, view)
            22 -> closePanelCase22(this, view)
            23 -> invokeCallbackCase23(this, view)
            24 -> onNfcTipsClick(this, view)
            25 -> onRegionSelectClick(this, view)
            26 -> onAuctionAddressPayConfirmClick(this, view)
            27 -> onSubPromotionClick(this, view)
            28 -> closePanelCase28(this, view)
            29 -> onClearInputClick(this, view)
            30 -> onOrderGoBackClick(this, view)
            31 -> onOrderRetryClick(this, view)
            32 -> onConfirmResultClick(this, view)
            33 -> onLogisticZipcodeClick(this, view)
            34 -> onSkuPanelCloseClick(this, view)
            35 -> invokeCallbackCase35(this, view)
            36 -> onBizumHideKeyboardClick(this, view)
            37 -> invokeOptionalCallbackCase37(this, view)
            38 -> invokeOptionalCallbackCase38(this, view)
            39 -> onSkuPanelActionClick(this, view)
            40 -> onSkuPanelViewActionClick(this, view)
            41 -> invokeCallbackCase41(this, view)
            42 -> onScrollToTopClick(this, view)
            else -> return
        }
    }

    companion object {

        @JvmStatic
        fun onChangePaymentMethodClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as AuctionPreAuthFragment
            val params = fragment.getRouteParams() ?: return
            EcLogger.log(4, "change payment method clicked", "AuctionPreAuthFragment")
            val tracker = fragment.getEventTracker()
            if (tracker != null) {
                val info = fragment.getPreAuthViewModel().uiState.value?.paymentInfo
                val map = tracker.buildEventParams(
                    "change", info,
                    fragment.getPreAuthViewModel().uiState.value?.isAgreementChecked == true
                )
                tracker.eventSender.invoke("tiktokec_button_click", map)
            }
            val loader = fragment.paymentMethodListLoader ?: return
            val preAuthPaymentMethod = fragment.getPreAuthViewModel().uiState.value?.paymentInfo
            val selectedByMethodId = fragment.selectedByMethodId.value
            val isAgreementChecked = fragment.getPreAuthViewModel().uiState.value?.isAgreementChecked == true
            val callback = AwS412S0200000_16_I1(fragment, params, 0)
            val model = loader.viewModel
            val request = ListPaymentMethodRequest(
                params.merchantUserId,
                model.getUserId(),
                params.currency,
                params.amount.toString(),
                params.agreementId,
                "bidding_pre_authen",
                params.addressId,
                null,
                null,
                null,
                null
            )
            EcLogger.log(
                4,
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("payment list request entrance=").append(request.entrance)
                ),
                "AuctionPreAuth"
            )
            val paymentApi = PaymentRepository.listPaymentMethods(request)
            val disposable = paymentApi.observeOn(SchedulerProvider.get())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(AfS173S0100000_16_I1(loader, 0))
                .subscribe(
                    AfS0S0610000_16_I1(
                        loader, params, request, preAuthPaymentMethod,
                        selectedByMethodId, isAgreementChecked, callback, 0
                    ),
                    AfS173S0100000_16_I1(loader, 1)
                )
            loader.disposables.add(disposable)
        }

        @JvmStatic
        fun onAuthorizeClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as AuctionPreAuthFragment
            EcLogger.log(4, "authorize button clicked", "AuctionPreAuthFragment")
            val tracker = fragment.getEventTracker()
            if (tracker != null) {
                val info = fragment.getPreAuthViewModel().uiState.value?.paymentInfo
                val map = tracker.buildEventParams(
                    "authorize", info,
                    fragment.getPreAuthViewModel().uiState.value?.isAgreementChecked == true
                )
                tracker.eventSender.invoke("tiktokec_button_click", map)
            }
            val model = fragment.getPreAuthViewModel()
            if (model.uiState.value?.isAuthorizing == true) return
            val request = model.routeParams ?: return
            val paymentInfo = model.uiState.value?.paymentInfo ?: return
            val mapped = PaymentInfoConverter.toPaymentMethodInfo(paymentInfo) ?: return
            EcLogger.log(4, "authorize request", "AuctionPreAuth")
            model.updateState(AFwS179S0000000_16_I1.`get$arr$`(0))
            val authToken = model.getUserId()
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceProvider.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime,
                    1,
                    IAppSettingDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceProvider.ensureInit()
                service = ServiceProvider.registry.getService(IAppSettingDependencyService::class.java)
            }
            val language = (service as IAppSettingDependencyService).getAppLanguage()
            val gateway = model.disposables
            val merchantUserId = request.merchantUserId
            val currency = request.currency
            val amount = Amount(currency, request.amount.toString(), null)
            val merchantExtMap = MapUtils.mapOf(Pair("payment_biz_id", request.paymentBizId))
            val body = StoredMethodVerificationRequest(
                merchantUserId,
                authToken,
                mapped,
                amount,
                language,
                null,
                merchantExtMap,
                "mit_verification",
                request.requestId,
                request.bizMerchantId
            )
            val factory = PreAuthApi.retrofitFactory
            val apiCall = factory?.create(PreAuthApi::class.java)?.verifyStoredMethod(body)
                ?: RxStream.error(IllegalStateException("IECRetrofitFactory is unavailable"))
            val disposable = apiCall.observeOn(SchedulerProvider.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(
                    AfS173S0100000_16_I1(model, 2),
                    AfS173S0100000_16_I1(model, 3)
                )
            gateway.add(disposable)
        }

        @JvmStatic
        fun invokeCallbackCase2(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun invokeCallbackCase3(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun invokeCallbackCase4(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun invokeCallbackCase5(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun invokeCallbackCase6(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun onCloseSheetClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            CommerceBottomSheetDialogFragment.closeSheet(listener.target as CommerceBottomSheetDialogFragment)
        }

        @JvmStatic
        fun onCvvSubmitClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val assem = listener.target as CCDCFillCVVAssem
            val element = assem.getCvvElement() ?: return
            val code = assem.getCvvInput().text?.toString()?.trim() ?: ""
            val element2 = element.toPaymentElement()
            element2.setParamValue(code)
            val model = assem.getCvvViewModel()
            model.setState(AFwS179S0000000_16_I1.`get$arr$`(941))
            CoroutineLauncher.launch(model.viewModelScope, null, null, CvvSubmitAction(model, element2, null), 3)
        }

        @JvmStatic
        fun onPaymentFormContinueClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val assem = listener.target as PaymentMethodFormAssem
            PaymentEventTracker.logButtonClick(
                assem.getRouteArgs().formParams.paymentMethodId, "continue",
                assem.getRouteArgs().formParams.paymentMethodType
            )
            val model = assem.getFormViewModel()
            val methodId = assem.getRouteArgs().formParams.paymentMethodId
            val methodType = assem.getRouteArgs().formParams.paymentMethodType
            if (model.submitting.compareAndSet(false, true)) {
                model.withState(AwS25S2100000_16_I1(model, methodId, methodType, 23))
            }
        }

        @JvmStatic
        fun onBizumPhoneInputCloseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as BizumPhoneInputBottomSheetFragment
            fragment.onCloseListener?.invoke()
            fragment.dismissSheet()
        }

        @JvmStatic
        fun onConfirmBizumClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as ConfirmBizumPaymentBottomSheetFragment
            fragment.logEvent("tiktokec_button_click")
            fragment.onConfirmListener?.invoke()
            fragment.dismissSheet()
        }

        @JvmStatic
        fun onBizumPhoneContinueClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as BizumPhoneInputBottomSheetFragment
            val rawNumber = fragment.getPhoneNumberText()
            val bindCheckBox = fragment.bindCheckBox
            val checked = if (bindCheckBox != null) {
                if (bindCheckBox.isChecked) 1 else 0
            } else {
                if (fragment.bindChecked) 1 else 0
            }
            val phoneDigits = PhoneNumberFormatter.digitsOnly(rawNumber)
            val mobileCode = fragment.getMobileCodeText().replace(" ", "", false)
            val prefixedCode = if (!mobileCode.startsWith("+", false)) {
                StringBuilderPool.release(StringBuilderPool.acquire().append('+').append(mobileCode))
            } else {
                mobileCode
            }
            val phone = StringBuilderPool.release(
                StringBuilderPool.acquire().append(prefixedCode).append(PhoneNumberFormatter.digitsOnly(phoneDigits))
            )
            if (!PhoneNumberFormatter.isValid(fragment.getMobileCodeText(), phoneDigits)) {
                BizumPhoneInputBottomSheetFragment.showInvalidPhoneError(fragment)
                return
            }
            if (!fragment.submitted.compareAndSet(false, true)) return
            fragment.logClick(
                "tiktokec_button_click",
                "continue_button",
                "c44296.d26149"
            )
            fragment.continueButton?.setEnabled(false)
            val result = PhoneInputResult(phone, fragment.getMobileCodeText(), phoneDigits, checked != 0)
            val trackParams: HashMap<String, Any?> = LinkedHashMap()
            trackParams["page_name"] = "bizum_phone_input"
            trackParams["need_bind_pi"] = checked
            trackParams["region_alpha2"] = fragment.regionAlpha2
            trackParams["mobile_code"] = fragment.mobileCode
            EcEventLogger.log("tiktokec_bizum_phone_input", trackParams)
            fragment.onPhoneSubmit?.invoke(result)
        }

        @JvmStatic
        fun onBlikCodeInputCloseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as BlikCodeInputBottomSheetFragment
            fragment.logEvent("tiktokec_button_click")
            fragment.onCloseListener?.invoke()
            fragment.dismissSheet()
        }

        @JvmStatic
        fun onConfirmBlikClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as ConfirmBlikPaymentBottomSheetFragment
            fragment.logEvent("tiktokec_button_click")
            fragment.onConfirmListener?.invoke()
            fragment.dismissSheet()
        }

        @JvmStatic
        fun runClickHandler(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as ClickHandler?)?.handle()
        }

        @JvmStatic
        fun onSkuFragmentCloseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as BaseSkuFragment
            val util = fragment.keyboardVisibilityUtil ?: return
            if (util.isKeyboardVisible) {
                val context = fragment.context
                val imm = (if (context != null) SystemServiceCompat.getSystemService(context, "input_method") else null)
                    as InputMethodManager?
                val view1 = fragment.view
                imm!!.hideSoftInputFromWindow(view1?.windowToken, 0)
                val params = JsonSerializer.toJson(SkuPanelStarter.SkuKeyboardVisibilityParams(false, 0))
                ServiceManager.get().getService(IEventCenter::class.java)
                    .sendEvent("ec_sku_panel_keyboard_show", params)
            } else {
                fragment.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onSkuHeaderClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val assem = listener.target as SkuHeaderReusedAssem
            SubscribeHelper.withState(assem.getViewModel(), AwS550S0100000_16_I1(assem, 340))
        }

        @JvmStatic
        fun onSkuPanelHeaderPrimaryClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val widget = listener.target as SeaSkuPanelHeaderWidget
            widget.withState(widget.getSpecViewModel(), AwS550S0100000_16_I1(widget, 369))
        }

        @JvmStatic
        fun onSkuPanelHeaderSecondaryClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val widget = listener.target as SeaSkuPanelHeaderWidget
            widget.withState(widget.getSpecViewModel(), AwS550S0100000_16_I1(widget, 370))
        }

        @JvmStatic
        fun onCounterIncreaseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val counter = listener.target as SeaSkuCounterCell
            val clickLogger = counter.getSpecViewModel().clickLogger
            if (clickLogger != null && clickLogger.host.isPreviewMode()) return
            if (!counter.isCounterEnabled) return
            val range = counter.getQuantityRange() ?: return
            if (counter.quantity < range.max) {
                counter.quantity++
                counter.setQuantityText(counter.quantity.takeIf { it != 0 }?.toString() ?: "")
                counter.getSpecViewModel().updateQuantity(counter.quantity)
                counter.updateButtonState(RangeUtils.clamp(counter.quantity, range.min, range.max), range)
            } else {
                counter.onReachMax(range)
            }
            counter.getSpecViewModel().clickLogger?.let { logger ->
                logger.logClick(
                    "tiktokec_button_click",
                    ButtonClickEvent(),
                    AwS519S0100000_16_I1(counter, 1683),
                    ClickLogType.LOG_VIEW,
                    counter.plusButton,
                    null
                )
            }
        }

        @JvmStatic
        fun onCounterDecreaseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val counter = listener.target as SeaSkuCounterCell
            val clickLogger = counter.getSpecViewModel().clickLogger
            if (clickLogger != null && clickLogger.host.isPreviewMode()) return
            if (!counter.isCounterEnabled) return
            val range = counter.getQuantityRange() ?: return
            if (counter.quantity > range.min) {
                counter.quantity--
                counter.setQuantityText(counter.quantity.takeIf { it != 0 }?.toString() ?: "")
                counter.getSpecViewModel().updateQuantity(counter.quantity)
                counter.updateButtonState(RangeUtils.clamp(counter.quantity, range.min, range.max), range)
            } else {
                counter.onReachMin(range)
            }
            counter.getSpecViewModel().clickLogger?.let { logger ->
                logger.logClick(
                    "tiktokec_button_click",
                    ButtonClickEvent(),
                    AwS519S0100000_16_I1(counter, 1686),
                    ClickLogType.LOG_VIEW,
                    counter.minusButton,
                    null
                )
            }
        }

        @JvmStatic
        fun closePanelCase22(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as ClosablePanel).close()
        }

        @JvmStatic
        fun invokeCallbackCase23(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun onNfcTipsClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val holder = listener.target as CCDCNfcScanTipsViewHolder
            when (holder.nfcState) {
                NfcScanState.NOT_ENABLED -> holder.openNfcSettings()
                NfcScanState.ENABLED -> holder.startNfcScan()
                else -> {}
            }
        }

        @JvmStatic
        fun onRegionSelectClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val holder = listener.target as USBARegionInputElementViewHolderV2
            val context = holder.itemView.context
            val selectedIds = Collections.singletonList(holder.getRegionViewModel().getSelectedRegion().geoNameId)
            val isShowSearchbar = BoolStrings.toFlagString(!holder.isWithoutNextLevel())
            val selectionOnly = holder.isWithoutNextLevel().toString()
            val tracking = HashMap<String, Any?>()
            tracking.putAll(CcdcTrackParams.commonParams)
            tracking["page_name"] = "ccdc_card_info"
            tracking["location"] = holder.getRegionViewModel().getSelectedRegion().code?.lowercase()
                ?: PaymentCacheHelper.getCachedRegion().code?.lowercase() ?: ""
            SchemeRouter.buildRoute(
                context,
                "aweme://ec/geo_select_v2",
                MapFactory.create(
                    "geoname_ids" to selectedIds,
                    "is_full_screen" to "0",
                    "is_show_searchbar" to isShowSearchbar,
                    "without_next_level" to selectionOnly,
                    "trackParams" to tracking
                ),
                false
            ).open()
        }

        @JvmStatic
        fun onAuctionAddressPayConfirmClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as AuctionAddressPayFragment
            fragment.getAddressPayViewModel().savedAddress = fragment.getAddressPayViewModel().editingAddress
            fragment.getAddressPayViewModel().savedPayment = fragment.getAddressPayViewModel().editingPayment
            val vm = fragment.getAddressPayViewModel()
            val buttonName = if (vm.needsPreAuth()) {
                "continue"
            } else if (!vm.needsAddressSubmit && !vm.needsPaymentSubmit) {
                "done"
            } else {
                "confirm"
            }
            val params = HashMap<String, Any?>()
            params["page_name"] = "live_auction_info_needed"
            params["button_name"] = buttonName
            fragment.trackParams?.let { params.putAll(it) }
            EcTrackUtils.logEvent("livesdk_tiktokec_button_click", params)
            if (fragment.getAddressPayViewModel().needsPaymentSubmit) {
                val payVm = fragment.getAddressPayViewModel()
                val activity = fragment.activity
                val onFinished = AwS519S0100000_16_I1(fragment, 1743)
                payVm.paymentSubmitted = false
                payVm.setState(AFwS179S0000000_16_I1.`get$arr$`(413))
                val task = AuctionPaymentSubmitTask(payVm, activity, null, onFinished, null)
                ViewModelCoroutines.launch(payVm, DefaultDispatcher, task)
            } else if (fragment.getAddressPayViewModel().needsAddressSubmit) {
                fragment.getAddressPayViewModel().needsAddressSubmit = false
                fragment.getAddressPayViewModel().submitAddress(AwS519S0100000_16_I1(fragment, 1744))
            } else if (fragment.getAddressPayViewModel().needsPreAuth()) {
                val payVm = fragment.getAddressPayViewModel()
                val activity = fragment.activity
                val schema = payVm.auctionInfo?.preAuthInfo?.preAuthSchema
                if (schema != null && SchemaValidator.isValid(schema) && activity != null) {
                    SmartRouter.buildRoute(activity, schema).open()
                    fragment.closeAction = "continue"
                    val pageId = TuxSheet._pnsPageId
                    FragmentNavigator.close(fragment, NavigationTarget.DEFAULT)
                } else {
                    fragment.closeAction = "done"
                    val pageId = TuxSheet._pnsPageId
                    FragmentNavigator.close(fragment, NavigationTarget.DEFAULT)
                }
            } else {
                fragment.closeAction = "done"
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.close(fragment, NavigationTarget.DEFAULT)
            }
        }

        @JvmStatic
        fun onSubPromotionClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val target = listener.target as SubPaymentMethodView
            target.subPromotionViewClickListener.invoke(target.subPaymentMethod)
        }

        @JvmStatic
        fun closePanelCase28(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as ClosablePanel).close()
        }

        @JvmStatic
        fun onClearInputClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val target = listener.target as IndicatorInputView
            target.setInputType("")
            target.getInputWithIndicatorEditTextFromXml().setText("")
            target.getInputWithIndicatorEditTextFromXml()
                .also { editor ->
                    editor.setFocusableInTouchMode(true)
                    editor.requestFocus()
                }
        }

        @JvmStatic
        fun onOrderGoBackClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as OrderSubmitFragment
            EcTrackUtils.logOrderSubmitClick(
                "go_back",
                logId = fragment.getOrderViewModel().logId,
            )
            fragment.activity?.finish()
        }

        @JvmStatic
        fun onOrderRetryClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as OrderSubmitFragment
            EcTrackUtils.logOrderSubmitClick(
                "retry",
                logId = fragment.getOrderViewModel().logId,
            )
            EcTrackUtils.retryCount++
            fragment.getOrderViewModel().loadOrder()
        }

        @JvmStatic
        fun onConfirmResultClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as ConfirmationPanel).onResult?.invoke(true)
        }

        @JvmStatic
        fun onLogisticZipcodeClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val holder = listener.target as EULogisticSelectByZipcodeVH
            val model = holder.getLogisticViewModel()
            model.setState(AFwS179S0000000_16_I1.`get$arr$`(899))
            ItemClickLogger.logClick(
                holder.itemView,
                ButtonClickEvent(),
                AFwS179S0000000_16_I1.`get$arr$`(648)
            )
        }

        @JvmStatic
        fun onSkuPanelCloseClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as SkuPanelAssem).getPanelFragment().dismissAllowingStateLoss()
        }

        @JvmStatic
        fun invokeCallbackCase35(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun onBizumHideKeyboardClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val fragment = listener.target as BizumPhoneInputBottomSheetFragment
            val context = fragment.context
            val imm = (if (context != null) SystemServiceCompat.getSystemService(context, "input_method") else null)
                as? InputMethodManager
            fragment.phoneInputController?.hideKeyboard(imm, 0)
            fragment.phoneInputController?.clearFocus()
        }

        @JvmStatic
        fun invokeOptionalCallbackCase37(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as (() -> Unit)?)?.invoke()
        }

        @JvmStatic
        fun invokeOptionalCallbackCase38(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as (() -> Unit)?)?.invoke()
        }

        @JvmStatic
        fun onSkuPanelActionClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val sku = listener.target as SkuPanelBase
            val action = AwS550S0100000_16_I1(sku, 1119)
            SubscribeHelper.withState((sku as SkuPanelBaseReusedAssem).getViewModel(), action)
            SkuPanelHelper.onPanelClick(listener.target as SkuPanelBase)
        }

        @JvmStatic
        fun onSkuPanelViewActionClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val sku = listener.target as SkuPanelBase
            val action = AwS381S0200000_16_I1(sku, view, 378)
            SubscribeHelper.withState((sku as SkuPanelBaseReusedAssem).getViewModel(), action)
            SkuPanelHelper.onPanelClick(listener.target as SkuPanelBase)
        }

        @JvmStatic
        fun invokeCallbackCase41(listener: ACListenerS143S0100000_16_I1, view: View) {
            (listener.target as () -> Unit).invoke()
        }

        @JvmStatic
        fun onScrollToTopClick(listener: ACListenerS143S0100000_16_I1, view: View) {
            val assem = listener.target as PdpBodyAssem
            assem.getPdpViewModel()?.pdpTracker?.let {
                it.logClick("to_top")
            }
            val listView = assem.getListView()
            val defaultOffset = PdpListView.DEFAULT_OFFSET
            listView.scrollToPosition(0, ScrollAnchor.TOP, 0)
        }
    }
}
