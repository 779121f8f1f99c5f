package com.ss.android.ugc.aweme.account.verify

import X.AccountRequestBuilder
import X.AccountService
import X.ArgsStore
import X.BindMobileCallback
import X.BindPageSource
import X.ButtonStyle
import X.CheckViewFactory
import X.CountDownStore
import X.DebugFlags
import X.EnvCheckObserver
import X.EventParams
import X.EventTracker
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.LogConfig
import X.RequestObservable
import X.SafeEnvCheck
import X.SceneResolver
import X.SettingsHolder
import X.StringFormatHelper
import X.VerifyPageModel
import X.VerifyRequest
import X.VerifyScene
import X.ViewTasks
import Y.AccountStepConsumer
import Y.RunnableLambda
import android.os.Bundle
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IBindService
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import online.lihon.tiktok.R

class VerifyEmailCodeFragment : InputCodeFragmentV2() {
    // A negative mode resolves the email and the same-email flag through lazy holders.
    @JvmField
    val lazyFlag: Int = LazyInitConfig.mode
    @JvmField
    val emailLazy: LazyValue<String>? =
        if (lazyFlag < 0) LazyFactory.create {
            if (getBindPageSource() == BindPageSource.MODIFY_PHONE) {
                AccountService.getCurrentUser().email
            } else {
                ArgsStore.getEmail(arguments)
            }
        } else null
    override fun pageId(): String = pageName
    @JvmField
    val pageName: String = "email/username"
    @JvmField
    val sameEmailLazy: LazyValue<Boolean>? =
        if (lazyFlag < 0) LazyFactory.create { arguments?.getBoolean("is_changing_same_email") ?: false } else null

    override fun createRequest(): VerifyRequest {
        return VerifyRequest().apply {
            account = getEmail()
            isPhone = false
            requestParams = ArgsStore.getRequestParams(this@VerifyEmailCodeFragment)
        }
    }

    override fun createPageModel(): VerifyPageModel {
        val email = getEmail()
        return VerifyPageModel().apply {
            title = getString(2131834656)
            description = StringFormatHelper.applyColor(
                StringFormatHelper.highlight(
                    getString(2131834654, email),
                    arrayOf(email)
                ),
                context, R.attr.a2c, email
            )
            displayText = " "
            showBottomButton = isChangeFlow()
            arguments?.let {
                if (it.getBoolean("show_skip")) {
                    skipText = getString(2131849883)
                    skipStyle = ButtonStyle.PRIMARY
                    showBottomButton = true
                    skipEnterFrom = enterFrom
                }
            }
        }
    }

    override fun resendCode() {
        (ConfirmEmailFragment.sendEmailCode.invoke(this, this, getEmail(), "resend") as RequestObservable)
            .onSuccess(AccountStepConsumer(this, 78))
            .execute()
    }

    override fun submitCode(code: String, enterCode: String) {
        AccountRequestBuilder.verifyEmailCode(
            this, this, code, SceneResolver.resolve(this), null, enterCode, getVerifyExtra()
        ).onSuccess(AccountStepConsumer(this, 77)).execute()
    }

    @JvmField
    var cachedEmail: String? = null

    fun getEmail(): String =
        if (lazyFlag < 0) emailLazy!!.value
        else cachedEmail ?: (
            if (getBindPageSource() == BindPageSource.MODIFY_PHONE) {
                AccountService.getCurrentUser().email
            } else {
                ArgsStore.getEmail(arguments)
            }
        ).also { cachedEmail = it }

    @JvmField
    var cachedChangingSameEmail: Boolean? = null

    fun isChangingSameEmail(): Boolean =
        if (lazyFlag < 0) sameEmailLazy!!.value
        else cachedChangingSameEmail ?: (
            arguments?.getBoolean("is_changing_same_email") ?: false
        ).also { cachedChangingSameEmail = it }

    /**
     * Switches to phone binding, passing on a copy of the flow arguments
     * without the skip flag.
     */
    fun tryPhoneBinding() {
        val bindService: IBindService = ServiceManager.get().getService(IAccountService::class.java).getBindService()
        val activity = getActivity()
        val bundle = (if (activity is CommonFlowActivity) activity.getFlowArguments() else null) ?: Bundle()
        val bindBundle = Bundle(bundle).apply {
            remove("show_skip")
            ArgsStore.putVerifyScene(this, "email_verification")
        }
        bindService.bindMobile(
            getActivity(), enterFrom,
            "click_try_phone",
            bindBundle, false, BindMobileCallback(this, 6)
        )
    }

    fun runOnUi() {
        activity?.runOnUiThread(RunnableLambda(this, 42))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { ArgsStore.putVerifyScene(it, "email_verification") }
        // MODIFY_PHONE sends the code without the countdown check.
        if (getBindPageSource() == BindPageSource.MODIFY_PHONE) {
            (ConfirmEmailFragment.sendEmailCode.invoke(this, this, getEmail(), "user_click") as RequestObservable)
                .onSuccess(AccountStepConsumer(this, 76))
                .execute()
            return
        }
        if (!isChangeFlow() || isChangingSameEmail()) return
        val countDownInfo = CountDownStore.get(activity, getEmail(), getBindPageSource())
        val countDown = countDownInfo?.timer
        // A running countdown means a code was already sent.
        if (countDown != null && countDown.isRunning()) return
        (ConfirmEmailFragment.sendEmailCode.invoke(this, this, getEmail(), "user_click") as RequestObservable)
            .onSuccess(AccountStepConsumer(this, 76))
            .execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isChangeFlow()) {
            view.findViewById<View>(R.id.hbx)?.let { ref ->
                checkView = CheckViewFactory.create(
                    ref, true,
                    !SettingsHolder.defaultUnchecked,
                    "", pageName,
                    AFwS203S0000000_30_I1.`get$arr$`(74), false
                )
            }
            if (isChangingSameEmail()) return
            val bundle = arguments
            if (bundle != null && bundle.getBoolean("do_safe_env_check")) {
                val startTime = System.currentTimeMillis()
                SafeEnvCheck.check(VerifyScene.CHANGE_EMAIL).observe(EnvCheckObserver(this, startTime))
            } else {
                runOnUi()
            }
        }
    }

    override fun onResume() {
        if (DebugFlags.isEnabled() && !ServiceManager.get().getService(IMainService::class.java)
                .isMainPage(activity)
        ) {
            LogConfig.trackPage(javaClass.name)
        }
        super.onResume()
        if (isChangeFlow()) {
            checkView?.let { HandlerHook.viewPostDelay(it, ViewTasks.refreshTask, 100L) }
        }
    }

    fun trackEvent(name: String) {
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("3p_platform", ArgsStore.getPlatform(this))
        params.put("config_key", ArgsStore.getConfigKey(this))
        EventTracker.onEvent(name, params.map)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjHELIOSFiPyohISM1Zxk2OiwqMAo+KSwgCiA3LQM+KCg+LSs4"
    }
}
