package com.ss.android.ugc.aweme.account.pii

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AccountLoginHelper2
import app.ui.AccountRequestBuilder
import app.AddPhoneClickListener
import app.ui.ArgsStore
import app.ui.CountDownTimer2
import app.ui.DebugFlags3
import app.FullScreenVerificationSender
import app.InputBinder
import app.LogConfig
import app.OtpParams
import app.OtpParamsFactory
import app.OtpRequest
import app.ui.PhoneOperationType
import app.ui.SettingsHolder4
import app.ui.StringFormatHelper
import app.TicketHelper
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import app.ViewUtils
import Y.AccountStepConsumer
import lambdas.ResumeRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.bind.BindEmailFragment
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.verify.ConfirmEmailFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import online.lihon.tiktok.R

class PiiEmailOtpFragment : InputCodeFragmentV2() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiHELIOSAmJjFiOSY6ZhUlIAo+KSwgBjsjDjctLiI2JjE="
    }

    val pageName: String = "email/username"
    private val emailAddress: String by lazy { ArgsStore.getEmail(arguments) }
    val isFullScreenOtp: Boolean by lazy { arguments?.getBoolean("is_full_screen_otp", false) ?: false }

    val otpParam: OtpParams by lazy { requireNotNull(OtpParamsFactory.create(arguments)) }

    override fun getPageType(): String = pageName

    override fun buildRequest(): OtpRequest {
        return OtpRequest().apply {
            account = getEmail()
            isPhone = false
            fromLogin = ArgsStore.isLoginFlow(this@PiiEmailOtpFragment)
            fullScreen = isFullScreenOtp
        }
    }

    override fun buildUiModel(): VerifyPageModel {
        val addr = getEmail()
        val obfuscated = StringFormatHelper.breakPointRegex.replace(addr, "$1\u2060")
        return VerifyPageModel().apply {
            titleText = getString(2131823167)
            subtitleText = StringFormatHelper.highlight(getString(2131834654, obfuscated), arrayOf(obfuscated), 52)
            placeholder = " "
            showBack = false
        }
    }

    fun getEmail(): String = emailAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromLogin = ArgsStore.isLoginFlow(this)
        val timer: CountDownTimer2? = if (isFullScreenOtp) {
            FullScreenVerificationSender.create(getEmail(), getCodeScene())?.countDown
        } else {
            VerificationSender.create(activity, getEmail(), getCodeScene())?.countDown
        }
        val isCountingDown = timer?.isValid() ?: false
        // Send a code on entry unless a previous one is still counting down
        if (!fromLogin && !isCountingDown) {
            sendCode("user_click")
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
        pausedHandler?.let { h -> HandlerHook.viewPost(h, ResumeRunnable(this, 38)) }
    }

    override fun resendCode() {
        sendCode("resend")
    }

    fun sendCode(type: String) {
        when (otpParam.operation) {
            PhoneOperationType.ADD_EMAIL -> {
                BindEmailFragment.bindEmailAction.invoke(this, getEmail(), type)
                    .onSuccess(AccountStepConsumer(this, 63))
                    .start()
            }
            PhoneOperationType.VERIFY_EMAIL -> {
                ConfirmEmailFragment.confirmEmailAction.invoke(this, this, getEmail(), type)
                    .onSuccess(AccountStepConsumer(this, 63))
                    .start()
            }
            PhoneOperationType.CHANGE_EMAIL -> {
                ChangeEmailFragment.changeEmailAction.invoke(this, getEmail(), type, null, 7)
                    .onSuccess(AccountStepConsumer(this, 63))
                    .start()
            }
            else -> {
                BindEmailFragment.bindEmailAction.invoke(this, getEmail(), type)
                    .onSuccess(AccountStepConsumer(this, 63))
                    .start()
            }
        }
    }

    override fun submitCode(code: String, isBackupCode: String) {
        val opType = otpParam.operation
        when (opType) {
            PhoneOperationType.ADD_EMAIL -> submitBindEmail(code, isBackupCode)
            PhoneOperationType.VERIFY_EMAIL -> {
                AccountRequestBuilder.verifyEmailRequest(this, this, code, TicketHelper.getTicket(this), null, isBackupCode, getSourceKey())
                    .onSuccess(AccountStepConsumer(this, 158))
                    .start()
            }
            PhoneOperationType.CHANGE_EMAIL -> {
                val email = getEmail()
                val ticket = ArgsStore.getTicket(this)
                val fromChangePwd = arguments?.getBoolean("from_changePwd", false) ?: false
                val extras = AccountLoginHelper2.buildParamsChange(this)
                AccountRequestBuilder.changeEmailRequest(this, this, email, code, ticket, fromChangePwd, extras, isBackupCode, getSourceKey())
                    .onSuccess(AccountStepConsumer(this, 157))
                    .start()
            }
            else -> submitBindEmail(code, isBackupCode)
        }
    }

    fun submitBindEmail(code: String, isBackupCode: String) {
        val addr = getEmail()
        val fromChangePwd = arguments?.getBoolean("from_changePwd", false) ?: false
        val enterFrom = enterFrom
        val enterMethod = enterMethod
        val method = getVerifyMethod()
        val sk = getSourceKey()
        val extras = AccountLoginHelper2.buildParams(this)
        AccountRequestBuilder.buildAccountRequest(this, this, addr, code, fromChangePwd, isBackupCode, sk, extras)
            .onSuccess(AccountStepConsumer(this, 62))
            .start()
    }

    override fun onCodeInputCleared() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val addPhone = view.findViewById<TuxTextView>(R.id.dw2)
        if (otpParam.showAddPhone) {
            ViewUtils.setVisibility(addPhone as View, View.VISIBLE)
            addPhone.setText(getString(2131837845))
            addPhone.setTextColorRes(R.attr.a2g)
            attachClickAction(AddPhoneClickListener(this), addPhone)
        } else {
            ViewUtils.setVisibility(addPhone as View, View.GONE)
        }

        val inputView = view.findViewById<android.view.View>(R.id.hbx)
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
                AFwS203S0000000_30_I1.`get$arr$`(71),
                false
            )
            val sendBtn = inputView.findViewById<TextView>(R.id.q99)
            sendBtn.setText(2131860293)
        }
    }
}
