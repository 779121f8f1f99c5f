package com.ss.android.ugc.aweme.verify.otp

import Y.AObjectS97S0100000_32_I1
import Y.ARunnableS128S0100000_32_I1
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityVMScope
import app.ui.AppDispatchers
import app.ui.AssemSubscriber
import app.ui.AssemVMScopes
import app.ui.AttrResolver
import app.ui.BackNavHelper
import app.ui.ChatContentType
import app.ui.ClickHandlerSpan
import app.ui.ColorHelper
import app.ui.DefaultCloseAction
import app.ui.DefaultMessageIcon
import app.ui.DispatcherProvider
import app.ui.EmptyArgumentsProvider
import app.ui.ErrorLogger
import app.ui.ErrorPageState
import app.ui.HintPageState
import app.ui.HostVMLazyFactory
import app.ui.HostVMScope
import app.ui.IdVerifyTracker
import app.ui.InputPhase
import app.ui.JumpSourceParams
import app.ui.KeyboardDelayConfig
import app.ui.LazyInitFlag
import app.ui.LifecycleHolder
import app.ui.LifecycleOwnerProducer
import app.ui.LinkClickableSpan
import app.ui.LoadingView
import app.ui.MainScheduler
import app.ui.MessageView
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NoPageState
import app.ui.OtpCountdownTimer
import app.ui.OtpErrorSelector
import app.ui.OtpExceptionHandler
import app.ui.OtpInputCallback
import app.ui.OtpInputView
import app.ui.OtpResultSelector
import app.ui.OtpSmsReceiver
import app.ui.OtpStatusSelector
import app.ui.OtpVMInitializer
import app.ui.OwnerScope
import app.ui.PageAnnotation
import app.ui.Pair2
import app.ui.PanelStyle
import app.ui.ParentFactoryProducer
import app.ui.ParentStoreOwnerProducer
import app.ui.PhoneSwitchHelper
import app.ui.PrivacyCert
import app.ui.PrivacyHooks
import app.ui.Quad
import app.ui.Quint
import app.ui.ReceiverCompat
import app.ui.ReceiverHolder
import app.ui.ReceiverHolderProducer
import app.ui.ReceiverProducer
import app.ui.ResourceStrings
import app.ui.SheetHelper
import app.ui.SmsRetrieveFailureListener
import app.ui.SmsRetrieveSuccessListener
import app.ui.SmsRetrieverClientImpl
import app.ui.StringChecks
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.TextInputHelper
import app.ui.TextStyleSpan
import app.ui.ToastBuilder
import app.ui.Triple2
import app.ui.Tuple1
import app.ui.VerifyEventLogger
import app.ui.VerifyFlags
import app.ui.VerifyPageState
import app.ui.VerifyResults
import app.ui.VerifyScene
import app.ui.VerifySessions
import app.ui.VerifyStateFactory
import app.ui.VerifyTrackEvent
import app.ui.VerifyVisibility
import app.ui.ViewModelState
import app.ui.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.gms.common.GoogleApiAvailability
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import com.ss.android.ugc.aweme.verify.ab.PipoVerificationRetentionPopupSettings
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS158S1100000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

@PageAnnotation
class OtpFragment : BaseVerifyFragment(), OtpInputCallback, AssemSubscriber {

    var cachedTracker: IdVerifyTracker? = null
    var cachedPhoneSwitchHelper: PhoneSwitchHelper? = null
    var cachedInputView: OtpInputView? = null
    var cachedMessageView: MessageView? = null
    var cachedResendView: TuxTextView? = null
    var cachedTitleView: TuxTextView? = null
    var cachedNavBar: TuxNavBar? = null
    var cachedContentView: TuxTextView? = null
    var cachedFooterContainer: View? = null
    var cachedFooterView: TuxTextView? = null
    var loadingView: LoadingView? = null
    var isHalfPage = false
    var countdownTimer: OtpCountdownTimer? = null
    var isCountingDown = false
    var resendText: String? = null
    var countdownText: String? = null
    var submitting = false
    var lastSubmitTime = 0L
    var retryTimer: CountDownTimer? = null
    var smsReceiver: OtpSmsReceiver? = null
    var isAutoFilled = false
    var autoFilledCode: String? = null
    var retryCount = 0
    val lazyMode: Int = LazyInitFlag.value
    var createdAt = System.currentTimeMillis()
    var cardState: VerifyPageState = NoPageState
    val exceptionHandler = OtpExceptionHandler(CoroutineExceptionHandler.Key)

    // A negative mode creates the helpers through lazies instead of on first call.
    val lazyPhoneSwitchHelper: Lazy<Any?>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE, AwS535S0100000_32_I1(this, 867)) else null
    val lazyTracker: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AwS535S0100000_32_I1(this, 861)) else null
    val viewModelLazy: AssemVMLazy<OtpViewModel>

    init {
        val scope: Any = OwnerScope
        val viewModelClass = OtpViewModel::class
        val keyProducer = AObjectS97S0100000_32_I1(viewModelClass, 293)
        val stateInitializer = OtpVMInitializer
        viewModelLazy = if (scope == ActivityVMScope) {
            AssemVMLazy(
                AssemVMScopes.keyOf(this, viewModelClass),
                keyProducer,
                EmptyArgumentsProvider(),
                ParentStoreOwnerProducer(this, true),
                ParentFactoryProducer(this, true),
                AObjectS97S0100000_32_I1(this, 294),
                stateInitializer,
                LifecycleOwnerProducer(this, true),
                ReceiverProducer(this, true),
                ReceiverHolderProducer(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostProducer = AObjectS97S0100000_32_I1(this, 295)
            HostVMLazyFactory.create(
                this,
                scope,
                AssemVMScopes.keyOf(this, viewModelClass),
                keyProducer,
                hostProducer,
                stateInitializer,
                null,
                null,
                null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMScopes.keyOf(this, viewModelClass),
                keyProducer,
                EmptyArgumentsProvider(),
                AssemVMScopes.storeOwnerOf(this),
                AssemVMScopes.factoryOf(this),
                AObjectS97S0100000_32_I1(this, 296),
                stateInitializer,
                LifecycleOwnerProducer(this, false),
                ReceiverProducer(this, false),
                ReceiverHolderProducer(this, false)
            )
        }
    }

    val viewModel: OtpViewModel
        get() = viewModelLazy.value

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val actualReceiver: ChatContentType
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ChatContentType>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ChatContentType?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun pageName(): String = "bnpl_activate_otp"

    override fun getLayoutId(): Int = R.layout.ih6

    override fun onCancel(dialog: DialogInterface) {
        logInteraction("blank_outside", "blank", "dismissed")
        tracker().trackLeave("user_cancel")
        verifyFlow()?.resultCallback?.let { callback ->
            VerifyResults.dispatch(callback, this, "CANCEL", "bnpl_activate_otp", null, null, 48)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyPageStyles(AFwS205S0000000_32_I1.`get$arr$`(342))
        activity?.window?.setSoftInputMode(16)
        super.onCreate(savedInstanceState)
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b99078", btmPageExtras())
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        retryTimer?.cancel()
    }

    override fun onDestroyView() {
        tracker().trackLeave("unmount")
        super.onDestroyView()
        context?.let { context ->
            smsReceiver?.let {
                ViewUtils.unregisterReceiver(context, it)
            }
        }
        cachedInputView = null
        cachedMessageView = null
        cachedResendView = null
        cachedTitleView = null
        cachedNavBar = null
        cachedContentView = null
        cachedFooterContainer = null
        cachedFooterView = null
        loadingView = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val pageTracker = tracker()
        pageTracker.enterTime = System.currentTimeMillis()
        super.onViewCreated(view, bundle)
        isHalfPage = verifyFlow()?.displayMode() == PanelStyle.HALF_PAGE
        val navActions = NavActions()
        navActions.setStyle(0)
        navActions.showDivider = false
        val closeBtn = NavBarIconConfig()
        closeBtn.asIcon()
        closeBtn.iconRes = R.raw.icon_x_mark_small
        closeBtn.onClick(AwS158S1100000_32_I1(this, "close", 8))
        val backBtn = NavBarIconConfig()
        backBtn.asIcon()
        backBtn.iconRes = R.raw.icon_chevron_left_ltr
        backBtn.onClick(AwS158S1100000_32_I1(this, "back", 8))

        var titleText = verifyFlow()?.verifyInfo()?.verifyDetail?.title ?: ""
        if (titleText.isBlank()) {
            titleText = ResourceStrings.getString(2131841680)
        }

        val isTitleInNavBar = verifyFlow()?.let { VerifyVisibility.titleInNavBar(it, "OTP", false) } == true
        if (isTitleInNavBar) {
            ViewUtils.setVisibility(titleView(), 8)
        } else {
            ViewUtils.setVisibility(titleView(), 0)
            titleView()!!.text = titleText
        }

        var navBarView: View? = cachedNavBar
        if (navBarView == null) {
            navBarView = getView()?.findViewById(R.id.rc7)
            cachedNavBar = navBarView as TuxNavBar?
        }
        val navBar = navBarView as TuxNavBar?
        if (navBar != null) {
            if (isHalfPage) {
                if (verifyFlow()?.let { VerifyVisibility.closeOnStart(it, "OTP") } == true) {
                    navActions.addLeading(closeBtn)
                } else {
                    navActions.addTrailing(closeBtn)
                }
                if (verifyFlow()?.let { VerifyVisibility.titleInNavBar(it, "OTP", false) } == true) {
                    val titleItem = NavBarItemModel()
                    titleItem.text = titleText
                    navActions.title = titleItem
                }
            } else {
                navActions.addLeading(backBtn)
            }
            navBar.setNavActions(navActions)
        }

        var marker = verifyFlow()?.verifyDetail()?.content
        var position: CharSequence? = marker
        if (!StringChecks.notEmpty(marker)) {
            val mValue = verifyFlow()?.verifyInfo()?.verifyDetail?.mobile ?: ""
            marker = ViewUtils.format(ResourceStrings.getString(2131841683), *arrayOf<Any?>(mValue))
            position = marker
        }
        val detail = verifyFlow()?.verifyDetail()
        val helper = phoneSwitchHelper()
        var usePhone = false
        // Offers the "use another phone" link when allowed and a switch config exists, else the detail's button text.
        val nonEmptyButton: String? = if (detail != null && detail.allowUseAnotherPhone && helper.config != null) {
            usePhone = true
            ResourceStrings.getString(2131841715)
        } else {
            detail?.button
        }
        if (!nonEmptyButton.isNullOrEmpty()) {
            try {
                val colorValue = AttrResolver.resolveColor(
                    if (usePhone) R.attr.or else R.attr.a2a,
                    requireContext()
                ) ?: 0
                contentView()!!.movementMethod = LinkMovementMethod.getInstance()
                contentView()!!.highlightColor = 0
                val builder = StringBuilder().append(marker).append(' ').append(nonEmptyButton).toString()
                val spannable = SpannableString(builder)
                val buttonStyle = listOf(
                    LinkClickableSpan(colorValue, usePhone, this),
                    StyleSpan(1),
                    ForegroundColorSpan(colorValue)
                )
                for (item in buttonStyle) {
                    val start = marker!!.length + 1
                    val end = builder.length
                    try {
                        spannable.setSpan(item, start, end, 17)
                    } catch (ignored: Throwable) {
                    }
                }
                position = spannable
            } catch (e: Throwable) {
                ErrorLogger.report(e)
            }
        }
        contentView()!!.text = position

        val footer = verifyFlow()?.verifyDetail()?.footer
        if (StringChecks.notEmpty(footer)) {
            var footerContainer: View? = cachedFooterContainer
            if (footerContainer == null) {
                footerContainer = getView()?.findViewById(R.id.rbc)
                cachedFooterContainer = footerContainer
            }
            ViewUtils.applyVisibility(0, footerContainer)
            var footerView: View? = cachedFooterView
            if (footerView == null) {
                footerView = getView()?.findViewById(R.id.rbd)
                cachedFooterView = footerView as TuxTextView?
            }
            (footerView as TextView).text = footer
        }

        val codeType = verifyFlow()?.verifyInfo()?.verifyDetail?.codeType
        val inputLength = if (codeType == "1") 6 else 4
        inputView()?.let {
            it.setCallback(this)
            it.setInputLength(inputLength)
        }
        messageView()?.setMessageIcon(DefaultMessageIcon)
        messageView()?.setFadeInMessage(true)
        messageView()?.let { ViewUtils.setViewState(it, 0) }
        messageView()?.setMessage("")
        inputView()
        refreshPageState()
        sendCode("auto_initial")

        val model = viewModel
        val flow = verifyFlow()
        checkFlow()
        model.flow = flow
        SubscribeHelper.selectSubscribeDefault(this, viewModel, OtpStatusSelector, null, AwS597S0100000_32_I1(this, 49), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, OtpResultSelector, null, AwS597S0100000_32_I1(this, 50), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, OtpErrorSelector, null, AwS579S0100000_14_I1(this, 27), 6)

        val registerGroup = verifyFlow()?.config?.abConfig?.experiments?.get("user_register_optimize")
        val usePlayServicesSms =
            registerGroup == "flow_and_text_benefit_group" || registerGroup == "flow_benefit_group"
        if (usePlayServicesSms) {
            val context = context
            if (context != null) {
                val appContext = ViewUtils.applicationContext(context)
                val available = try {
                    ViewUtils.checkPlayServices(GoogleApiAvailability.getInstance(), appContext) == 0
                } catch (e: Exception) {
                    false
                }
                if (available) {
                    PrivacyHooks.startSmsRetriever(
                        SmsRetrieverClientImpl(context),
                        PrivacyCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPytcZbIxXySCG2lJOtmbceX697BEmhPq+3tGU6FiCsvZHXxEaREZwsvvm3Y0Xiy",
                            null
                        )
                    ).addOnFailureListener(SmsRetrieveFailureListener(this))
                        .addOnSuccessListener(SmsRetrieveSuccessListener(this))
                    val receiver = OtpSmsReceiver(this)
                    smsReceiver = receiver
                    ReceiverCompat.register(
                        context,
                        receiver,
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                        2
                    )
                } else {
                    verifyFlow()?.reportEvent(
                        "rd_pipo_sms_retrieve_request",
                        "bnpl_activate_otp",
                        VerifyScene.current(),
                        mapOf("result" to "not_available")
                    )
                }
            }
        }

        refreshResendText()
        inputView()!!.editText?.let { editText ->
            val delay = KeyboardDelayConfig.delay()
            TextInputHelper.showKeyboard(
                editText,
                delay,
                verifyFlow()?.displayMode() != PanelStyle.HALF_PAGE || delay > 0L,
                AwS535S0100000_32_I1(this, 864)
            )
        }

        val analytics = mutableMapOf("interface_return_cost" to "0")
        runCatching {
            verifyFlow()?.config?.tracking?.commonParams?.json?.entrySet()?.let { entries ->
                for (item in entries) {
                    if (!analytics.containsKey(item.key)) {
                        analytics[item.key] = item.value.asString
                    }
                }
            }
        }
        verifyFlow()?.let { reply ->
            val scene = VerifyScene.current()
            for ((key, value) in btmReportParams()) {
                analytics[key] = value?.toString() ?: ""
            }
            reply.reportEvent("fp_sdk_bnpl_otp_show", "bnpl_activate_otp", scene, analytics)
        }

        tracker().trackShow(null)
        createdAt = System.currentTimeMillis()
        HandlerHook.viewPost(view, ARunnableS128S0100000_32_I1(this, 48))
    }

    fun btmReportParams() =
        BtmSDK.createReportParams("a2270.b99078.c82052.d3206", PageFinder.via(getView()))

    fun sendCode(reason: String) {
        countdownTimer?.cancel()
        isCountingDown = true
        refreshResendText()
        lifecycleScope.launch(AppDispatchers.io.plus(exceptionHandler)) {
            viewModel.sendCode(reason)
        }
        countdownTimer = OtpCountdownTimer(this).apply {
            start()
        }
    }

    fun refreshPageState() {
        val verifyInfo = verifyFlow()?.verifyInfo()
        val type = verifyInfo?.verifyType
        val isSwitchCandidate = verifyInfo != null && verifyInfo.switchCandidate
        val isProgressive = verifyInfo != null && verifyInfo.isProgressive
        val retry = retryCount
        val previousTypes = verifyFlow()?.records?.previousTypes() ?: emptyList()
        val progressiveShown = verifyFlow()?.progressiveShown == true
        val riskBlocked = verifyFlow()?.riskState?.blocked == true
        val state = VerifyStateFactory.create(
            type,
            isSwitchCandidate,
            isProgressive,
            retry,
            previousTypes,
            progressiveShown,
            riskBlocked
        )
        if (verifyInfo != null && verifyInfo.isProgressive && state != NoPageState) {
            verifyFlow()?.progressiveShown = true
        }
        cardState = state
        refreshResendText()
    }

    fun onVerifyResult(step: String, subType: String?) {
        updateVerifyStatus(step)
        if (step == "PASS") {
            tracker().trackLeave("verify_success")
            sheet?.dismissSheet()
        } else if (step == "REJECT") {
            tracker().trackLeave("verify_failed")
        }
        val jumpParams = JumpSourceParams()
        jumpParams.btm = "a2270.b99078.c82052.d3206"
        jumpParams.pageFinder = PageFinder.via(getView())
        val btmToken = BtmSDK.createJumpSourceBtmToken(jumpParams)
        verifyFlow()?.resultCallback?.let { callback ->
            VerifyResults.dispatch(callback, this, step, "bnpl_activate_otp", subType, btmToken, 16)
        }
        if (isHalfPage) {
            if (PipoVerificationRetentionPopupSettings.config().isEnabled()) {
                sheet?.dismissSheet()
                return
            }
            SheetHelper.closeSheet(this, DefaultCloseAction)
            return
        }
        VerifyResults.finish(requireActivity(), verifyFlow(), step)
    }

    fun reportClick(from: String, source: String?) {
        var sourceStr = source
        val time = System.currentTimeMillis() - createdAt
        val params = mutableMapOf(
            "obj_id" to from,
            "click_use_time" to time.toString()
        )
        runCatching {
            verifyFlow()?.config?.tracking?.commonParams?.json?.entrySet()?.let { entries ->
                for (entry in entries) {
                    if (!params.containsKey(entry.key)) {
                        params[entry.key] = entry.value.asString
                    }
                }
            }
        }
        verifyFlow()?.let { reply ->
            val scene = VerifyScene.current()
            for ((key, value) in btmReportParams()) {
                params[key] = value?.toString() ?: ""
            }
            reply.reportEvent("fp_sdk_bnpl_otp_click", "bnpl_activate_otp", scene, params)
        }
        if (sourceStr == null) {
            sourceStr = when (from) {
                "back" -> "back"
                "resend" -> "resend_code"
                else -> null
            }
        }
        if (sourceStr == "close") {
            tracker().trackLeave("close")
        } else if (from == "back") {
            tracker().trackClick("back")
            tracker().trackLeave("user_cancel")
        } else if (from == "resend") {
            tracker().trackClick("resend_code")
        }
        when (sourceStr) {
            "resend_code" -> logInteraction("resend_code", "link", "handled")
            "back" -> logInteraction("back", "button", "dismissed")
            "close" -> logInteraction("close", "button", "dismissed")
        }
    }

    override fun onInputComplete(otpText: String) {
        verifyFlow()?.inputLogger()?.logStage(null, "input_completed")
        // Ignores a repeated completion within 500 ms of the last submit.
        if (submitting && System.currentTimeMillis() - lastSubmitTime < 500L) {
            verifyFlow()?.inputLogger()?.let { logger ->
                logger.duplicateSubmitCount++
            }
            return
        }
        submitting = true
        lastSubmitTime = System.currentTimeMillis()
        lifecycleScope.launch(DispatcherProvider.dispatcher().plus(exceptionHandler)) {
            viewModel.verifyCode(otpText)
        }
    }

    override fun onInputStart() {
        verifyFlow()?.inputLogger()?.logStage(null, "input_started")
        val codeType = verifyFlow()?.verifyInfo()?.verifyDetail?.codeType
        val codeLength = if (codeType == "1") "6" else "4"
        tracker().addExtraParams(mapOf("code_length" to codeLength))
        val editText = inputView()!!.editText
        val currentText = if (editText != null) {
            PrivacyHooks.getText(
                editText,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPytcZbIxXySCG2lJOtmbceX697BEmhPqOrXA1ueuhcpVkrWYOkZQw==",
                    null
                )
            )
        } else {
            null
        }
        if (currentText.toString() != autoFilledCode) {
            isAutoFilled = false
        }
        messageView()?.setMessage("")
        inputView()
    }

    override fun onInputFocus() {
        val verifyId = verifyFlow()?.verifyInfo()?.verifyId
        VerifySessions.find(verifyId)?.onInputFocused()
    }

    override fun onInputChanged(oldLength: Int, newLength: Int, maxLength: Int) {
        var before = oldLength
        var after = newLength
        val verifyId = verifyFlow()?.verifyInfo()?.verifyId
        val session = VerifySessions.find(verifyId)
        if (session != null && session.isActive()) {
            val now = SystemClock.elapsedRealtime()
            val grew = after > before
            session.inputLength = if (after < 0) 0 else after
            val stats = session.inputStats
            if (before < 0) {
                before = 0
            }
            if (after < 0) {
                after = 0
            }
            val delta = after - before
            // An emptying change right after a clear is not counted as deletion.
            val clearedBefore = stats.justCleared && after == 0
            stats.justCleared = false
            if (delta == 1) {
                stats.hasTyped = true
            } else if (delta > 1) {
                stats.hasPasted = true
            } else if (delta < 0 && !clearedBefore) {
                stats.deleteCount += -delta
            }
            if (delta > 0) {
                if (stats.firstInputTime == 0L) {
                    stats.firstInputTime = now
                }
                stats.lastInputTime = now
                stats.hasInput = true
            }
            if (after >= maxLength && maxLength > 0) {
                stats.reachedMaxLength = true
            }
            if (grew) {
                if (session.codeSentTime > 0L && session.firstInputAt == 0L) {
                    session.firstInputAt = now
                }
                session.markStage("input")
                synchronized(session.lock) {
                    val phase = session.phase
                    if (phase == InputPhase.FIRST_INPUT || phase == InputPhase.WAITING_CODE || phase == InputPhase.ERROR_STAY) {
                        session.endPhase(now)
                        session.phase = InputPhase.INPUTTING
                        session.phaseStartTime = now
                    }
                }
            }
        }
    }

    override fun onInputCleared() {
        val verifyId = verifyFlow()?.verifyInfo()?.verifyId
        val session = VerifySessions.find(verifyId)
        if (session != null && session.isActive()) {
            session.inputLength = 0
            val stats = session.inputStats
            stats.justCleared = true
            stats.firstInputTime = 0L
            stats.lastInputTime = 0L
            stats.hasTyped = false
            stats.hasPasted = false
            stats.deleteCount = 0
            stats.lastEvent = null
            stats.lastEventTime = 0L
            stats.lastEventSource = null
        }
    }

    override fun onBackClick() {
        reportClick("back", null)
        tracker().trackLeave("return")
        verifyFlow()?.resultCallback?.let { callback ->
            VerifyResults.dispatch(callback, this, "CANCEL", "bnpl_activate_otp", null, null, 48)
        }
        BackNavHelper.popBack(this)
    }

    override fun onCloseClick() {
        tracker().trackLeave("close")
        super.onCloseClick()
    }

    override fun focusInputDelayed() {
        inputView()?.let { input ->
            HandlerHook.viewPostDelay(input, ARunnableS128S0100000_32_I1(this, 47), 100L)
        }
    }

    fun onSendCodeFailed(errorMessage: String?) {
        retryCount++
        refreshPageState()
        verifyFlow()?.let { reply ->
            val scene = VerifyScene.current()
            reply.reportEvent(
                "rd_pipo_bnpl_veryfication", "", scene, mapOf(
                    "verify_type" to "otp",
                    "error_code" to "4",
                    "error_message" to "network error",
                    "verifyId" to (verifyFlow()?.verifyInfo()?.verifyId ?: "")
                )
            )
        }
        val msgText = if (errorMessage == null) {
            getString(2131833361)
        } else if (errorMessage.isEmpty()) {
            getString(2131833362)
        } else {
            errorMessage
        }
        val toastBuilder = ToastBuilder(this)
        toastBuilder.text(msgText)
        toastBuilder.show()
        inputView()?.setText("")
        inputView()!!.editText?.let { editText ->
            TextInputHelper.showKeyboard(editText, 200L, true, AwS535S0100000_32_I1(this, 863))
        }
        inputView()!!.tuxVerifyCenterOtpInputFromXml.setEnabled(true)
    }

    fun messageView(): MessageView? {
        var view: View? = cachedMessageView
        if (view == null) {
            view = getView()?.findViewById(R.id.rc3)
            cachedMessageView = view as MessageView?
        }
        return view as MessageView?
    }

    fun contentView(): TuxTextView? {
        var view: View? = cachedContentView
        if (view == null) {
            view = getView()?.findViewById(R.id.rc4)
            cachedContentView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun titleView(): TuxTextView? {
        var view: View? = cachedTitleView
        if (view == null) {
            view = getView()?.findViewById(R.id.rc8)
            cachedTitleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun inputView(): OtpInputView? {
        var view: View? = cachedInputView
        if (view == null) {
            view = getView()?.findViewById(R.id.rc5)
            cachedInputView = view as OtpInputView?
        }
        return view as OtpInputView?
    }

    fun tracker(): IdVerifyTracker {
        if (lazyMode < 0) {
            return lazyTracker!!.value as IdVerifyTracker
        }
        var tracker = cachedTracker
        if (tracker == null) {
            tracker = IdVerifyTracker(verifyFlow(), "otp_page")
            cachedTracker = tracker
        }
        return tracker
    }

    fun phoneSwitchHelper(): PhoneSwitchHelper {
        if (lazyMode < 0) {
            return lazyPhoneSwitchHelper!!.value as PhoneSwitchHelper
        }
        var helper = cachedPhoneSwitchHelper
        if (helper == null) {
            helper = PhoneSwitchHelper(verifyFlow()?.config?.phoneConfig)
            cachedPhoneSwitchHelper = helper
        }
        return helper
    }

    // Builds the resend line: base text, optional countdown, and an optional state hint with a link.
    fun refreshResendText() {
        var resendView: View? = cachedResendView
        if (resendView == null) {
            resendView = getView()?.findViewById(R.id.rc2)
            cachedResendView = resendView as TuxTextView?
        }
        val view = resendView as AppCompatTextView? ?: return
        var title = resendText
        if (title == null) {
            title = view.text.toString()
            resendText = title
        }
        val hint = countdownText ?: ""
        val suffix: String? = when (val state = cardState) {
            is HintPageState -> getString(state.textRes)
            is ErrorPageState -> getString(state.textRes)
            NoPageState -> null
            else -> throw NoWhenBranchMatchedException()
        }
        val builder = StringBuilder()
        builder.append(title)
        if (!hint.isBlank()) {
            builder.append(' ')
            builder.append(hint)
        }
        if (suffix != null && !suffix.isBlank()) {
            builder.append(' ')
            builder.append(getString(2131841699))
            builder.append(' ')
            builder.append(suffix)
        }
        val builderText = builder.toString()
        val spanned = SpannableString(builderText)
        val mainHighlight = AttrResolver.resolveColor(R.attr.a0r, requireContext()) ?: 0
        val fadedHighlight = ColorHelper.setAlpha(mainHighlight, 102)
        val linkHighlight = AttrResolver.resolveColor(R.attr.a2a, requireContext()) ?: 0
        val prefixHighlight = AttrResolver.resolveColor(R.attr.a2d, requireContext()) ?: 0
        val hintHighlight = AttrResolver.resolveColor(R.attr.a2i, requireContext()) ?: prefixHighlight
        val spanWidth = title.length
        val titleStyle = TextStyleSpan(42, false)
        try {
            spanned.setSpan(titleStyle, 0, spanWidth, 17)
        } catch (t: Throwable) {
        }
        if (isCountingDown) {
            val span = ForegroundColorSpan(fadedHighlight)
            try {
                spanned.setSpan(span, 0, spanWidth, 17)
            } catch (t: Throwable) {
            }
        } else {
            val linkHandler = AwS535S0100000_32_I1(this, 865)
            val clickSpan = ClickHandlerSpan(mainHighlight, linkHandler)
            try {
                spanned.setSpan(clickSpan, 0, spanWidth, 17)
            } catch (t: Throwable) {
            }
        }
        if (!hint.isBlank()) {
            val hintStart = builderText.indexOf(hint)
            val hintStyle = TextStyleSpan(41, false)
            try {
                spanned.setSpan(hintStyle, hintStart, hint.length + hintStart, 17)
            } catch (t: Throwable) {
            }
            val hintColor = ForegroundColorSpan(hintHighlight)
            try {
                spanned.setSpan(hintColor, hintStart, hint.length + hintStart, 17)
            } catch (t: Throwable) {
            }
        }
        if (suffix != null && !suffix.isBlank()) {
            val hintLinkStartText = getString(2131841699)
            val index = builderText.indexOf(hintLinkStartText, spanWidth)
            val prefixStyle = TextStyleSpan(51, false)
            try {
                spanned.setSpan(prefixStyle, index, hintLinkStartText.length + index, 17)
            } catch (t: Throwable) {
            }
            val prefixColor = ForegroundColorSpan(prefixHighlight)
            try {
                spanned.setSpan(prefixColor, index, hintLinkStartText.length + index, 17)
            } catch (t: Throwable) {
            }
            val suffixStart = builderText.indexOf(suffix)
            val suffixStyle = TextStyleSpan(52, false)
            try {
                spanned.setSpan(suffixStyle, suffixStart, suffix.length + suffixStart, 17)
            } catch (t: Throwable) {
            }
            val suffixHandler = AwS535S0100000_32_I1(this, 866)
            val suffixClick = ClickHandlerSpan(linkHighlight, suffixHandler)
            try {
                spanned.setSpan(suffixClick, suffixStart, suffix.length + suffixStart, 17)
            } catch (t: Throwable) {
            }
        }
        view.text = spanned
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = 0
    }

    fun logInteraction(step: String, from: String, source: String) {
        val data = verifyFlow()?.inputLogger() ?: return
        val editText = inputView()?.editText
        val inputText = if (editText != null) {
            PrivacyHooks.getText(
                editText,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPytcZbIxXySCG2lJOtmbceX697BEmhPs/b/DkCkujQNVl/HAK1ZdnPigivjzD8VO3e/JOu0lgGruZKa0Gp3jAf0GOevaHsH1gOiXbZKwcEHAoONlxcs6nktBoGHlq1XUN8R",
                    null
                )
            )
        } else {
            null
        }
        val textLength = inputText?.length ?: 0
        if (VerifyFlags.trackingEnabled()) {
            VerifyEventLogger.log(VerifyTrackEvent(data, "otp", step, from, source, textLength, null, null))
        }
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        schedule: MainScheduler<Quint<A, B, C, D, E>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, schedule, errorBlock, block)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        schedule: MainScheduler<Quad<A, B, C, D>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, schedule, errorBlock, block)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        schedule: MainScheduler<Triple2<A, B, C>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A, B, C) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, schedule, errorBlock, block)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        schedule: MainScheduler<Pair2<A, B>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A, B) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(model, this, schedule, errorBlock, block, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        schedule: MainScheduler<Tuple1<A>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, schedule, errorBlock, block)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        schedule: MainScheduler<Tuple1<A>>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, schedule, errorBlock, block)
    }

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        schedule: MainScheduler<S>,
        errorBlock: (Throwable) -> Unit,
        block: (ChatContentType, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, schedule, errorBlock, block)
    }

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZjMpOyY1MWsjPT99BzE8Dz0yLygpJzs="
    }
}
