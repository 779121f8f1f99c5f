package com.ss.android.ugc.aweme.account.changemail

import app.ui.AccountInputConfig
import app.ui.AccountLoginHelper2
import app.ui.AccountRequestBuilder
import app.ui.AccountService
import app.ui.ArgsStore
import app.ui.CheckableView2
import app.ui.CountDownTimer2
import app.ui.DebugFlags3
import app.ui.EmailParams
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogConfig
import app.ui.ObservableFactory
import app.ui.ResendParams
import app.ui.SettingsHolder4
import app.ui.StringFormatHelper
import app.ui.TextInputBinder
import app.ui.UserService2
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import Y.AccountStepConsumer
import lambdas.DelayedRunnable
import lambdas.ViewClickListener
import android.os.Bundle
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class ChangeEmailVerifyFragment : InputCodeFragmentV2() {

    @JvmField
    var cachedEmail: String? = null

    // A negative experiment value reads the email through the lazy holder instead of the argument cache.
    @JvmField
    val emailExperiment: Int = FeatureFlags52.value

    @JvmField
    val lazyEmail: LazyValue<*>? =
        if (emailExperiment < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 81)) else null

    @JvmField
    val pageTypeName: String = "email/username"

    override fun resendCode() {
        if (actions().isEnabled()) {
            actions().dispatch(
                InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction(EmailParams(getEmail()), this)
            )
            return
        }
        (ChangeEmailFragment.sendEmailCode.invoke(this, getEmail(), "resend", null, 7) as ObservableFactory)
            .onSuccess(AccountStepConsumer(this, 17))
            .execute()
    }

    override fun buildInputConfig(): AccountInputConfig {
        return AccountInputConfig().apply {
            phoneOrEmail = getEmail()
            ActionText = false
            hasSlideProtect = ArgsStore.isFromChangePwd(this@ChangeEmailVerifyFragment)
        }
    }

    override fun pageType(): String = pageTypeName

    override fun buildTitleConfig(): VerifyPageModel {
        return VerifyPageModel().apply {
            title = getString(2131823167)
            subtitle = StringFormatHelper.tintText(
                StringFormatHelper.styleWords(getString(2131834654, getEmail()), arrayOf(getEmail()), 52),
                context, R.attr.a2c, getEmail()
            )
            headerText = " "
            showTip = false
        }
    }

    fun getEmail(): String? {
        if (emailExperiment < 0) {
            return lazyEmail!!.value as String?
        }
        var email = cachedEmail
        if (email == null) {
            email = ArgsStore.readEmail(arguments)
            cachedEmail = email
        }
        return email
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onResume() {
        if (DebugFlags3.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.recordPageName(ChangeEmailVerifyFragment::class.java.name)
        }
        super.onResume()
        if (isSupported()) {
            val checkBox: CheckableView2? = protectCheckBox
            if (checkBox != null) {
                HandlerHook.viewPostDelay(checkBox, DelayedRunnable(this, 19), 100L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            ArgsStore.putVerifyScene(it, "email_verification")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!ArgsStore.isFromChangePwd(this@ChangeEmailVerifyFragment)) {
            val timer: CountDownTimer2? = countDownTimer
            if (timer == null || !timer.isRunning()) {
                resendCode()
            }
        }

        if (actions().isEnabled()) {
            val editText: TuxTextView = editIconView()
            val args = arguments
            if (args != null && args.getBoolean("show_edit_icon")) {
                ViewUtils.setOnClick(editText, ViewClickListener(this, 35))
            }
        }
        if (isSupported()) {
            AccountService.instance.initialize()

            if (!UserService2.isSupportHidden()) {
                val contactSupport = view.findViewById<TuxTextView>(R.id.dw2)
                if (contactSupport != null) {
                    ViewUtils.setVisibility(contactSupport, 0)
                    contactSupport.text = getString(2131821286)
                    bindAction(ViewClickListener(this, 36), contactSupport)
                }
            }
        }

        if (isSupported()) {
            val phoneView = view.findViewById<View>(R.id.hbx)
            if (phoneView != null) {
                protectCheckBox = TextInputBinder.bindProtectCheckBox(
                    phoneView, true, !SettingsHolder4.protectEnabled, "",
                    pageTypeName, AFwS203S0000000_30_I1.`get$arr$`(25), false
                )
            }
        }
    }

    override fun submitVerifyCode(verifyFrom: String?, showVerificationStyle: String?) {
        if (actions().isEnabled()) {
            val checkBox: CheckableView2? = protectCheckBox
            actions().dispatch(
                InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction(
                    ResendParams(
                        getEmail(),
                        verifyFrom,
                        showVerificationStyle,
                        requestToken(),
                        historyPage,
                        enterFrom,
                        checkBox?.isChecked ?: false
                    ), this@ChangeEmailVerifyFragment
                )
            )
            return
        }
        AccountRequestBuilder.verifyEmailCode(
            this,
            this@ChangeEmailVerifyFragment,
            getEmail(),
            verifyFrom,
            ArgsStore.readScene(this@ChangeEmailVerifyFragment),
            requireArguments().getBoolean("from_changePwd", false),
            AccountLoginHelper2.extraInfo(this@ChangeEmailVerifyFragment),
            showVerificationStyle,
            requestToken()
        )
            .onSuccess(AccountStepConsumer(this@ChangeEmailVerifyFragment, 16))
            .execute()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiKiHELIOScyJiIpJC46JGsPIS49LyAJJC46JBMpOyY1MQM+KCg+LSs4"
    }
}
