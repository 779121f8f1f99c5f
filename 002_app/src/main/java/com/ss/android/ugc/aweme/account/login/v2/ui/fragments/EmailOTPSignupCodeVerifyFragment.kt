/*
 * Drives the code-entry step of e-mail sign-up. The page title shows the address, and resendCode
 * and submitCode hand it to EmailCodeSender and EmailOtpHelper, while handleNextPage passes
 * routing to NextPageHandler. getEmail supplies the address from one of two sources, chosen by the
 * sign of injectFlag: a lazy holder, or the email field filled once from the fragment arguments.
 * onViewCreated binds the one-click login view and hides the bottom view. onDestroyView drops the
 * cached input view, so a recreated view looks it up again.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.View
import app.ui.AccountFlowConfig
import app.ui.AccountFlowHandler2
import app.ui.AccountGate
import app.ui.ArgsStore
import app.ui.EmailCodeSender
import app.ui.EmailOtpHelper
import app.ui.FeatureFlags52
import app.ui.FeatureToggle
import app.ui.InputCodeParams
import app.ui.InputViewBinder
import app.ui.LazyFactory
import app.ui.NextPageHandler
import app.ui.NextPageType
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

public class EmailOTPSignupCodeVerifyFragment : InputCodeFragmentV2(), AccountFlowHandler2 {
    /**
     * Read once at construction. Its sign fixes which e-mail source getEmail uses for the whole
     * life of the fragment.
     */
    @JvmField
    public val injectFlag: Int = FeatureFlags52.flag

    @JvmField
    public var email: String? = null

    // A negative flag reads the e-mail through the lazy holder instead of the cached field
    @JvmField
    public val emailLazy = if (injectFlag < 0) LazyFactory.create {
        // Runs on the first read of value, so the arguments are read when getEmail first needs
        // them, not at construction.
        ArgsStore.getEmailFromArgs(arguments)
    } else null

    @JvmField
    public val loginType: String = "email/username"

    @JvmField
    public var inputView: View? = null

    override fun getLoginType(): String {
        return loginType
    }

    override fun resendCode() {
        EmailCodeSender.send(this, this, getEmail(), "resend") {
        }
    }

    override fun buildParams(): InputCodeParams? = InputCodeParams().apply {
        email = getEmail()
        enabled = false
        extra = ArgsStore.getExtraFromFragment(this@EmailOTPSignupCodeVerifyFragment)
    }

    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        inputView = null
    }

    override fun createTitleConfig(): VerifyPageModel = VerifyPageModel(
        navTitle = " ",
        title = getString(2131860593),
        bindTitle = getString(2131860594, getEmail()),
        enterPage = "email_sign_up_homepage",
        nestVersionV1 = true
    )

    override fun submitCode(code: String?, verifyWay: String?) {
        arguments?.apply {
            // Stores how the code was verified, using "code" when verifyWay is null. The bundle is
            // then pushed back so later pages can read it.
            ViewUtils.putStringArg("verify_method", verifyWay ?: "code", this)
            updateArguments(this)
        }

        // Under this toggle the verify button is enabled again before the request starts.
        if (FeatureToggle.isEnabled()) {
            getVerifyButton().isEnabled = true
        }
        EmailOtpHelper.submit(this, getEmail(), code, verifyWay, getTicket())
    }

    override fun handleNextPage(type: NextPageType, bundle: Bundle?, config: AccountFlowConfig) {
        NextPageHandler.handle(this, type, bundle, config)
    }

    public fun getEmail(): String? {
        return if (injectFlag < 0) {
            // Not null here, because emailLazy is created exactly when injectFlag is negative.
            emailLazy!!.value
        } else {
            // Caches the argument value on the first call. A null result is not cached, so later
            // calls read the arguments again.
            email ?: ArgsStore.getEmailFromArgs(arguments).also { email = it }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the cached view or looks it up once and caches it. clearFromXmlViewCache clears
        // it again when the view is destroyed.
        val inputViewV = inputView ?: getView()?.findViewById<View>(R.id.hbx).also { inputView = it }
        // One-click login is offered only when the service enables it, sign-up consent must be
        // shown, and AccountGate.check() is false.
        val isOneClickEnabled =
            ServiceManager.get().getService(IOneClickLoginService::class.java).isOneClickLoginEnabled() &&
                    ComplianceServiceProvider.getConsentService().shouldShowConsent("sign_up") &&
                    !AccountGate.check()
        // The binder's return value becomes isPaused.
        isPaused = InputViewBinder.bind(inputViewV, isOneClickEnabled, getTrackPage(), getTrackScene(), loginType, null, true)
        ViewUtils.setVisibility(getBottomView(), 8)
    }

    public companion object {
        public const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiP319PSHELIOSxiLz0yLygpJzsgZgAhKCY/BxEcGiY0JjA8CiA3LRMpOyY1MQM+KCg+LSs4"
    }
}
