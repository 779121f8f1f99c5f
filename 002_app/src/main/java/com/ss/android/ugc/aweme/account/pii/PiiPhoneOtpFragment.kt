package com.ss.android.ugc.aweme.account.pii

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AccountLoginHelper2
import app.ui.AccountRequestBuilder
import app.ui.AccountService
import app.ui.ArgsStore
import app.ui.BindPageSource
import app.ui.CountDownTimer2
import app.CountdownRegistry
import app.ui.DebugFlags3
import app.FullScreenVerificationSender
import app.InputBinder
import app.LogConfig
import app.ui.NextPageType
import app.OtpParams
import app.OtpParamsFactory
import app.OtpRequest
import app.ui.PhoneBindData
import app.ui.PhoneBindEvent
import app.PhoneClickListener
import app.PhoneLinkHelper
import app.PhoneLoginCache
import app.ui.PhoneOperationType
import app.PhoneStatusCallback
import app.ui.ProfileField
import app.ui.SettingsHolder4
import app.ui.StringFormatHelper
import app.ui.UserService2
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import app.ViewUtils
import Y.AccountStepConsumer
import lambdas.ResumeRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import java.util.HashMap
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import online.lihon.tiktok.R

class PiiPhoneOtpFragment : InputCodeFragmentV2() {
    private val phoneNumber: String by lazy {
        val number = ArgsStore.getMobile(arguments)
        var normalized = PhoneNumberUtil.normalize(number)
        if (normalized.isEmpty()) {
            normalized = ArgsStore.getFallbackPhone(this)
        }
        normalized
    }

    val pageName: String = "phone"

    val isFullScreenOtp: Boolean by lazy { arguments?.getBoolean("is_full_screen_otp", false) ?: false }

    val otpParam: OtpParams by lazy { requireNotNull(OtpParamsFactory.create(arguments)) }

    override fun buildUiModel(): VerifyPageModel {
        return VerifyPageModel().apply {
            titleText = getString(2131860298)
            subtitleText = StringFormatHelper.highlight(getString(2131861040, getPhone()), arrayOf(getPhone()), 52)
            placeholder = " "
            showBack = false
        }
    }

    override fun getPageType(): String = pageName

    override fun resendCode() {
        if (otpParam.operation == PhoneOperationType.VERIFY_PHONE) {
            verifyPhone("resend")
        } else {
            val phone = getPhone()
            val method = getVerifyMethod()
            AccountRequestBuilder.requestPhoneOtp(
                this, this, phone, BindPageSource.BIND_PHONE, NextPageType.PHONE_SMS_BIND, null, null, "resend", "phone", method, null, AccountLoginHelper2.buildParamsChange(this), 2400
            ).onSuccess(AccountStepConsumer(this, 65)).start()
        }
    }

    fun getPhone(): String = phoneNumber

    override fun buildRequest(): OtpRequest {
        return OtpRequest().apply {
            account = getPhone()
            isPhone = true
            fromLogin = ArgsStore.isLoginFlow(this@PiiPhoneOtpFragment)
            fullScreen = isFullScreenOtp
        }
    }

    override fun onResume() {
        if (DebugFlags3.isEnabled()) {
            val service = ServiceManager.get().getService(IMainService::class.java)
            if (!service.isMainPage(activity)) {
                LogConfig.recordPage(javaClass.name)
            }
        }
        super.onResume()
        pausedHandler?.let { h -> HandlerHook.viewPost(h, ResumeRunnable(this, 39)) }
    }

    fun submitBindPhone(code: String) {
        val phone = getPhone()
        val method = getVerifyMethod()
        AccountRequestBuilder.bindPhoneRequest(
            this, this, phone, BindPageSource.BIND_PHONE, NextPageType.PHONE_SMS_BIND, code, false, "mobile", method, null
        ).onSuccess(AccountStepConsumer(this, 64)).start()
    }

    fun onPhoneBound(bindData: PhoneBindData?) {
        val user = AccountService.getUser()
        if (bindData == null) return
        val errorInfo = bindData.errorInfo
        val field = (errorInfo.fields as HashMap<*, *>)["mobile"] as ProfileField?
        val text = field?.text.orEmpty()
        user.setPhoneBinded(true)
        user.setBindPhone(text)
        if (errorInfo.code > 0L) {
            (AccountService.getService() as UserService2).updateUser(errorInfo, null, false)
        }
        AccountService.postEvent(7, 1, PhoneBindEvent(text, ViewUtils.formatTime(errorInfo.timestamp)))
    }

    fun verifyPhone(type: String) {
        val phone = getPhone()
        val method = getVerifyMethod()
        val extras = AccountLoginHelper2.buildParams(this)
        AccountRequestBuilder.requestPhoneOtp(
            this, this, phone, BindPageSource.VERIFY_3P, NextPageType.NON1P_PHONE_BIND, null, null, type, null, method, null, extras, 2912
        ).onSuccess(AccountStepConsumer(this, 66)).start()
    }

    override fun onCountdownTick(remainingSeconds: Long, expired: Boolean) {
    }

    override fun onCodeInputCleared() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!ArgsStore.isLoginFlow(this)) {
            val isCountingDown = run {
                val timer: CountDownTimer2? = if (isFullScreenOtp) {
                    FullScreenVerificationSender.create(getPhone(), getCodeScene())?.countDown
                } else {
                    VerificationSender.create(activity, getPhone(), getCodeScene())?.countDown
                }
                timer?.isValid() ?: false
            }
            // Send a code on entry unless a previous one is still counting down
            if (!isCountingDown) {
                if (otpParam.operation == PhoneOperationType.VERIFY_PHONE) {
                    verifyPhone("user_click")
                } else {
                    resendCode()
                }
            }
        }

        val addPhone = view.findViewById<TuxTextView>(R.id.dw2)
        val phone = getPhone()
        val params = AccountLoginHelper2.getEnterSource(this)
        if (!otpParam.supportPhoneCall) {
            val showAddEmail = otpParam.showAddEmail
            val callback = PhoneClickListener(this)
            PhoneLinkHelper.bind(addPhone, this, phone, params, callback, false, showAddEmail)
        } else {
            val cached = PhoneLoginCache.get().get(phone) as Boolean?
            val canHandle = cached
            if (canHandle != null) {
                val showAddEmail = otpParam.showAddEmail
                val callback = PhoneClickListener(this)
                PhoneLinkHelper.bind(addPhone, this, phone, params, callback, canHandle, showAddEmail)
            } else {
                val showAddEmail = otpParam.showAddEmail
                val callback = PhoneClickListener(this)
                if (showAddEmail) {
                    PhoneLinkHelper.bind(addPhone, this, phone, params, callback, false, true)
                }
                CountdownRegistry.register(
                    phone,
                    PhoneStatusCallback(phone, this, addPhone, showAddEmail, params, callback)
                )
            }
        }

        val inputView = view.findViewById<View>(R.id.hbx)
        if (inputView != null) {
            val lp = inputView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.iy)
            ViewUtils.setLayoutParams(inputView, lp)
            pausedHandler = InputBinder.bind(
                inputView,
                true,
                !SettingsHolder4.disable,
                "",
                pageName,
                AFwS203S0000000_30_I1.`get$arr$`(72),
                false
            )
            val sendBtn = inputView.findViewById<TextView>(R.id.q99)
            sendBtn.setText(2131860293)
        }
    }

    override fun submitCode(code: String, extra: String) {
        val opType = otpParam.operation
        when (opType) {
            PhoneOperationType.VERIFY_PHONE -> {
                val phone = getPhone()
                val method = getVerifyMethod()
                val extras = AccountLoginHelper2.buildParams(this)
                AccountRequestBuilder.bindPhoneRequest(this, this, phone, BindPageSource.VERIFY_3P, NextPageType.NON1P_PHONE_BIND, code, false, "mobile", method, extras)
                    .onSuccess(AccountStepConsumer(this, 160))
                    .start()
            }
            PhoneOperationType.CHANGE_PHONE -> {
                if (otpParam.useBindPhoneApi) {
                    submitBindPhone(code)
                } else {
                    val phone = getPhone()
                    val ticket = arguments?.getString("ticket") ?: ""
                    val mUnusableMobileTicket = arguments?.getString("mUnusableMobileTicket") ?: ""
                    val extras = AccountLoginHelper2.buildParamsChange(this)
                    AccountRequestBuilder.changePhoneRequest(this, this, phone, BindPageSource.BIND_PHONE, NextPageType.PHONE_SMS_BIND, code, ticket, mUnusableMobileTicket, extras)
                        .onSuccess(AccountStepConsumer(this, 159))
                        .start()
                }
            }
            else -> submitBindPhone(code)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiHELIOSAmJjFiOSY6ZhUlIB87JyspBjsjDjctLiI2JjE="
    }
}
