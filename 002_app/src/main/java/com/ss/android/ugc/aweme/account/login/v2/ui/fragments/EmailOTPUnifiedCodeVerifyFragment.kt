/*
 * Drives the email one-time-code screen that login and sign-up share: it requests a code for the
 * email found in the arguments, submits the code the user types, and offers switches to password,
 * phone or other login ways. The email, passport ticket and the flow flags are each read once from
 * the arguments, through lazy delegates or through nullable caches, depending on a feature flag
 * read at construction. Three flows branch throughout the class: a failed third-party login and a
 * history-ticket login both carry the passport ticket in requests and navigation bundles, while
 * the plain flow uses the email alone. The unification experiment and the page type decide which
 * event names are reported and whether the sign-up terms checkbox appears. onViewCreated records
 * that checkbox's visibility so submitVerifyCode reads its state only when it was shown, and
 * navigation works by writing next_page and current_scene into a bundle passed to
 * navigateWithBundle.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import app.ui.AccountFlowConfig
import app.ui.AccountFlowHandler3
import app.ui.AccountRequestBuilder
import app.ui.ArgsStore
import app.ui.BindPageSource
import app.ui.CheckableView2
import app.ui.DeviceSupport2
import app.ui.DrawableUtils2
import app.ui.EventParams4
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FragmentConfig4
import app.ui.LoginEntryState
import app.ui.LoginReporter
import app.ui.LoginResultHandler
import app.ui.MenuItem
import app.ui.NextPageType
import app.ui.OneClickBinder
import app.ui.PageRecordSwitch
import app.ui.PageRecorder
import app.ui.PasskeyHelper
import app.ui.PassportTicketHandler
import app.ui.SignUpCheckbox
import app.ui.StringFormatHelper
import app.ui.StringUtils4
import app.ui.VerificationPresenter
import app.ui.VerifyPageModel
import app.ui.VerifyParams
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.account.experiment.AccountIncreasePasskeyUsageExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

import online.lihon.tiktok.R

/**
 * Acts both as the verification presenter and as the account flow handler, so it passes itself
 * twice to the request builders.
 */
class EmailOTPUnifiedCodeVerifyFragment : InputCodeFragmentV2(), VerificationPresenter, AccountFlowHandler3 {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiP319PSxiHELIOSLz0yLygpJzsgZgAhKCY/BxEcHCE6LiwpLQw8LCAaLD06LjwKOy40JSAiPQ=="
    }

    // A negative mode reads the values through lazy delegates, otherwise through nullable caches
    val cacheMode: Int = FeatureFlags52.propertyCacheMode

    /**
     * These initializers test cacheMode, so cacheMode must stay declared above them, because
     * Kotlin runs property initializers top to bottom.
     */
    val emailLazy: Lazy<String>? = if (cacheMode < 0) lazy {
        ArgsStore.getEmail(arguments)
    } else null
    val failed3pLoginLazy: Lazy<Boolean>? = if (cacheMode < 0) lazy {
        getSourceTag() == "failed_3p_login"
    } else null
    val historyTicketLoginLazy: Lazy<Boolean>? = if (cacheMode < 0) lazy {
        getCurrentScene() == BindPageSource.HISTORY_LOGIN_WITH_PASSPORT_TICKET
    } else null

    /**
     * With cacheMode 0 or more, the first call reads the arguments and stores the result in
     * emailCache, and later calls return the stored string.
     */
    fun getEmail(): String {
        if (cacheMode < 0) return emailLazy!!.value
        return emailCache ?: run {
            val value = ArgsStore.getEmail(arguments)
            emailCache = value
            value
        }
    }
    /**
     * A computed false is also cached, because the cache is a nullable Boolean and only null means
     * "not read yet".
     */
    val isFailed3pLogin: Boolean
        get() {
            if (cacheMode < 0) return failed3pLoginLazy!!.value
            return failedForFalseFlag3pLogin ?: run {
                val value = getSourceTag() == "failed_3p_login"
                failedForFalseFlag3pLogin = value
                value
            }
        }
    /**
     * True only when the current scene is the history login with a passport ticket; the result is
     * cached on first read in the same way as isFailed3pLogin.
     */
    val isHistoryTicketLogin: Boolean
        get() {
            if (cacheMode < 0) return historyTicketLoginLazy!!.value
            return historyLoginForFalseFlag ?: run {
                val value = getCurrentScene() == BindPageSource.HISTORY_LOGIN_WITH_PASSPORT_TICKET
                historyLoginForFalseFlag = value
                value
            }
        }

    var historyLoginForFalseFlag: Boolean? = null
    var emailCache: String? = null
    var failedForFalseFlag3pLogin: Boolean? = null
    val loginTypeName: String = "email/username"
    /**
     * When the fragment has no arguments or no ticket key, the ticket becomes the empty string
     * rather than null.
     */
    val passportTicketLazy: Lazy<String>? = if (cacheMode < 0) lazy {
        arguments?.getString("passport_ticket") ?: ""
    } else null

    /**
     * Returns the empty string when no ticket was passed, so callers never receive null.
     */
    fun getPassportTicket(): String {
        if (cacheMode < 0) return passportTicketLazy!!.value
        return passportTicketCache ?: run {
            val value = arguments?.getString("passport_ticket") ?: ""
            passportTicketCache = value
            value
        }
    }

    var passportTicketCache: String? = null
    var resendTextView: TuxTextView? = null
    val newAccountFlowLazy: Lazy<Boolean>? = if (cacheMode < 0) lazy {
        ArgsStore.isNewAccountFlow(this)
    } else null

    var newAccountFlowCache: Boolean? = null

    /**
     * Read by buildVerifyParams and onViewCreated, where it suppresses the automatic code request
     * for a new-account flow.
     */
    val isNewAccountFlow: Boolean
        get() {
            if (cacheMode < 0) return newAccountFlowLazy!!.value
            return newAccountFlowCache ?: run {
                val value = ArgsStore.isNewAccountFlow(this)
                newAccountFlowCache = value
                value
            }
        }
    val deprecationBannerTextLazy: Lazy<String?>? = if (cacheMode < 0) lazy {
        arguments?.getString("deprecation_banner_text", "")
    } else null

    /**
     * In cache mode, a null result is not remembered, for example when arguments are null, so each
     * later call reads the arguments again until a non-null value is found.
     */
    fun getDeprecationBannerText(): String? {
        if (cacheMode < 0) return deprecationBannerTextLazy!!.value
        return deprecationBannerTextCache ?: run {
            val value = arguments?.getString("deprecation_banner_text", "")
            deprecationBannerTextCache = value
            value
        }
    }
    var deprecationBannerTextCache: String? = null
    val deprecationBannerTitleLazy: Lazy<String?>? = if (cacheMode < 0) lazy {
        arguments?.getString("deprecation_banner_title", "")
    } else null

    var deprecationBannerTitleCache: String? = null
    val deprecationBannerDescLazy: Lazy<String?>? = if (cacheMode < 0) lazy {
        arguments?.getString("deprecation_banner_description", "")
    } else null
    var deprecationBannerDescCache: String? = null

    /**
     * Looks the view up lazily and memoizes it; before the view exists the lookup yields null,
     * which is not kept, so the next call tries again.
     */
    fun findResendTextView(): TuxTextView? {
        if (resendTextView == null) {
            resendTextView = view?.findViewById(R.id.lcp)
        }
        return resendTextView
    }

    /**
     * Hides both the top link and the resend text; either one may be absent, in which case it is
     * skipped.
     */
    override fun hideBottomTexts() {
        setupTopLinkView()?.let { ViewUtils.setVisibility(it, View.GONE) }
        findResendTextView()?.let { ViewUtils.setVisibility(it, View.GONE) }
    }

    /**
     * With the experiment on, the event name depends on whether this is the sign-up page; with it
     * off, nothing is reported, but a new code is requested in every case.
     */
    override fun trackResendOtpClick() {
        // 点击重新请求验证码按钮
        if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_otp_page_resend_otp_click") { }
        } else if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_sign_otp_page_resend_otp_click") { }
        }

        requestVerifyCode()
    }

    /**
     * Turns the top link into an entry point to the other login ways sheet, using the clicked
     * view's context.
     */
    override fun setupTopLinkText() {
        setupTopLinkView()?.let { textView ->
            ViewUtils.setVisibility(textView, View.VISIBLE)
            textView.text = getString(R.string.bcg)
            ViewUtils.setClickListener(textView) {
                showOtherWays(it.context)
            }
        }
    }

    /**
     * Keeps the base class tracking and adds one event named after the login or sign-up variant,
     * only while the experiment is on.
     */
    override fun trackInputBoxClick() {
        super.trackInputBoxClick()
        // 点击输入区域
        if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_otp_page_input_box_click") { }
        } else if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_sign_otp_page_input_box_click") { }
        }
    }

    override val loginType: String
        get() = loginTypeName
    override fun getEventParams(): EventParams4 {
        return FragmentConfig4.buildEventParams(this)
    }

    /**
     * Copies the standard event parameters, tags the platform as email and reports the switch; the
     * header menu item calls this when tapped.
     */
    override fun switchToPasskey() {
        val eventParams = getEventParams()
        eventParams.set("platform", "email")
        EventTracker2.onEvent("switch_to_passkey", eventParams.params)
    }

    /**
     * needCountDown is false here, and the cross-activity timer flag defaults to false when
     * arguments are absent.
     */
    override fun buildVerifyParams(): VerifyParams {
        return VerifyParams().apply {
            email = getEmail()
            needCountDown = false
            isNewAccountFlow = this@EmailOTPUnifiedCodeVerifyFragment.isNewAccountFlow
            userCrossActivityTimer = arguments?.getBoolean("user_cross_activity_timer") ?: false
        }
    }

    /**
     * Ticket flows send the passport ticket with an email theme of "2" instead of the shared extra
     * params, while the plain flow adds use_passport_ticket "1" to getExtraParams(). The numeric
     * type is picked in order: 23 for a failed third-party login, otherwise 16 when the experiment
     * is on, otherwise 13. For example, a history-ticket login with the experiment on sends the
     * ticket map and type 16.
     */
    fun requestVerifyCode() {
        val extraParams = if (isFailed3pLogin || isHistoryTicketLogin) {
            mapOf(
                "passport_ticket" to getPassportTicket(),
                "email_theme" to 2.toString()
            )
        } else {
            getExtraParams().apply { put("use_passport_ticket", 1.toString()) }
        }
        AccountRequestBuilder.sendEmailCode(
            this,
            this,
            getEmail(),
            if (isFailed3pLogin) 23 else if (AccountLoginSignupUnificationExperiment.isEnabled()) 16 else 13,
            this.getClickSource(),
            extraParams
        )
            .onSuccess { }
            .onError { }
            .execute()
    }

    /**
     * Drops the cached resend view so a destroyed view is not held and findResendTextView looks it
     * up again in the next view.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        resendTextView = null
    }

    /**
     * The title formats the email into a string, highlights the email inside it and colours it
     * with a theme attribute; the banner appears only when its text is non-empty. The title and
     * description of the banner use the same lazy-or-cache rule as the getters above.
     */
    override fun buildPageInfo(): VerifyPageModel {
        val hintContent =
            getString(if (AccountLoginSignupUnificationExperiment.isEnabled()) R.string.fnz else R.string.d9c)
        val isLoginPage = pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED
        val title = StringFormatHelper.applyColorAttr(
            StringFormatHelper.highlightWords(
                getString(R.string.igk, getEmail()),
                arrayOf(getEmail())
            ),
            context, R.attr.a2c, getEmail()
        )

        val showDeprecationBanner = StringUtils4.isNotEmpty(getDeprecationBannerText())

        return VerifyPageModel(
            pageTitle = " ",
            hint = hintContent,
            title = title,
            enterFrom = "email_login_homepage",
            isLoginPage = isLoginPage,
            deeplinkUrl = if (AccountLoginSignupUnificationExperiment.isEnabled()) "aweme://roma_redirect/?spark_page=TT_CSP_Common_TopicList&entrance=login_email_otp&enter_from=login_email_otp" else null,
            showDeprecationBanner = showDeprecationBanner,
            deprecationBannerText = getDeprecationBannerText(),
            deprecationBannerTitle = if (cacheMode < 0) deprecationBannerTitleLazy!!.value else deprecationBannerTitleCache ?: arguments?.getString("deprecation_banner_title", "").also { deprecationBannerTitleCache = it },
            deprecationBannerDescription = if (cacheMode < 0) deprecationBannerDescLazy!!.value else deprecationBannerDescCache ?: arguments?.getString("deprecation_banner_description", "").also { deprecationBannerDescCache = it },
        )
    }

    /**
     * The header item switches to passkey login when tapped.
     */
    override fun buildHeaderConfig(): MenuItem =
        MenuItem().apply {
            this.setTitle(R.string.ivv)
            setOnMenuItemClickListener { switchToPasskey() }
        }

    /**
     * Copies the arguments into a new bundle so that this fragment's own arguments stay unchanged.
     * A failed third-party login goes to its password page and a history-ticket login goes to its
     * password switch, both carrying the ticket, while the plain flow passes null as the ticket
     * and goes to the email password switch.
     */
    override fun goToNextPage() {
        val bundle = Bundle(arguments ?: Bundle())
        FragmentConfig4.onSwitchToPassword(this)
        when {
            isFailed3pLogin -> {
                ViewUtils.putString("passport_ticket", getPassportTicket(), bundle)
                bundle.putInt("next_page", NextPageType.FAILED_3P_PASSWORD_LOGIN.value)
            }

            isHistoryTicketLogin -> {
                ViewUtils.putString("passport_ticket", getPassportTicket(), bundle)
                bundle.putInt(
                    "next_page",
                    NextPageType.EMAIL_HL_LOGIN_SWITCH_TO_PASSWORD.value
                )
            }

            else -> {
                ViewUtils.putString("passport_ticket", null, bundle)
                bundle.putInt(
                    "next_page",
                    NextPageType.EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD.value
                )
            }
        }
        // The current scene is written after the branch, so every target page receives it.
        bundle.putInt("current_scene", getCurrentScene().value)
        navigateWithBundle(bundle)
    }

    /**
     * Reports "resend" once the resend action has been used and "click_continue" before that; sent
     * with both the code request and the verify request.
     */
    override fun getClickSource(): String {
        if (isResendClicked) {
            return "resend"
        }
        return "click_continue"
    }

    /**
     * Clears the cached views after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * Page recording runs before super.onResume and only when the switch is on and the activity is
     * not the main page.
     */
    override fun onResume() {
        if (PageRecordSwitch.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageRecorder.recordPage(EmailOTPUnifiedCodeVerifyFragment::class.java.name)
        }
        super.onResume()
        // Only the failed third-party flow posts a delayed runnable on isPaused, the value
        // returned by OneClickBinder.bind in onViewCreated.
        if (isFailed3pLogin) {
            isPaused?.let {
                HandlerHook.viewPostDelay(it, Runnable { }, 100L)
            }
        }
        // The first resume is the initial display, only later ones count as switching back
        if (skipFirstResume) {
            skipFirstResume = false
            return
        }
        // Reached from the second resume onward, for example after returning from a page this
        // fragment opened.
        EventTracker2.onEvent("switch_to_verify_login", getEventParams().params)
    }

    override fun showOtherWays(context: Context) {
        FragmentConfig4.showOtherWays(this, context)
    }

    /**
     * The available-ways view model is scoped to the activity, so other fragments in it share the
     * fetched or loaded ways. A fresh fetch sends the email, ticket and entry details, while a
     * load only needs the email.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wayType = FragmentConfig4.getAvailableWayType(this)
        if (wayType.shouldGetAvailableWays) {
            if (wayType.shouldFetchAvailableWaysOnCreate) {
                activity?.let {
                    ViewModelProviders.of(it).get(AvailableWaysViewModel::class.java)
                        .fetchAvailableWays(getEmail(), getPassportTicket(), enterFrom, enterMethod, previousPage, getSourceTag())
                }
            } else {
                activity?.let {
                    ViewModelProviders.of(it).get(AvailableWaysViewModel::class.java).loadAvailableWays(getEmail())
                }
            }
        }
        // The page-enter event follows the same login versus sign-up naming rule as the other
        // tracking calls.
        if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_otp_page_enter") { }
        } else if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(arguments, "tt_account_login_sign_otp_page_enter") { }
        }
    }

    /**
     * The option opens the same other-ways sheet as the top link.
     */
    override fun buildOtherWayOption(context: Context): MenuItem {
        return MenuItem().apply {
            setTitle(R.string.bcg)
            setOnMenuItemClickListener {
                showOtherWays(context)
            }
        }
    }

    /**
     * Despite its title, tapping the option routes to onPhoneSwitch with the scene string passed
     * as the phone argument.
     */
    override fun buildPasswordOption(
        sceneForOneClickReauth: String,
        ways: AvailableWaysViewModel.AvailableWays?
    ): MenuItem {
        return MenuItem().apply {
            setTitle(R.string.ivu)
            setOnMenuItemClickListener {
                onPhoneSwitch(sceneForOneClickReauth, ways)
            }
        }
    }

    override fun buildFragmentOption(
        targetFragment: BaseI18nLoginFragment,
        type: String
    ): MenuItem {
        return MenuItem().apply {
            setTitle(R.string.ic0)
            setOnMenuItemClickListener { }
        }
    }

    /**
     * Shows the resend text with a fixed colour attribute and string for the switch option.
     */
    override fun setupSwitchView(
        targetFragment: BaseI18nLoginFragment,
        availableWays: AvailableWaysViewModel.AvailableWays?
    ) {
        findResendTextView()?.let { textView ->
            ViewUtils.setVisibility(textView, View.VISIBLE)
            textView.setTextColorRes(R.attr.a2g)
            textView.text = getString(R.string.cb8)
            ViewUtils.setClickListener(textView) { }
        }
    }

    /**
     * When the user arrived from phone SMS login and the passkey experiment is on, the page simply
     * goes back instead of opening a new one.
     */
    override fun onPhoneSwitch(
        phone: String,
        availableWays: AvailableWaysViewModel.AvailableWays?
    ) {
        val sourcePage = getSourcePage()
        val phoneSmsLogin = NextPageType.PHONE_SMS_LOGIN
        if (sourcePage == phoneSmsLogin && AccountIncreasePasskeyUsageExperiment.isEnabled()) {
            FragmentConfig4.onLeavePage(this)
            activity?.onBackPressed()
            return
        }
        // Stores the parsed number only when parsing succeeds, but the raw phone string is always
        // stored.
        PhoneNumberUtil.parse(phone)?.let {
            ArgsStore.setPhoneNumber(this, it)
        }
        ArgsStore.setPhone(arguments, phone)
        // Unlike goToNextPage, this edits the fragment's own arguments bundle in place when one
        // exists, so the changes stay on this fragment.
        val args = arguments ?: Bundle()
        args.apply {
            // A failed third-party login continues to verify-or-bind the phone under the email OTP
            // scene with the ticket; other flows open phone SMS login under the current scene.
            if (isFailed3pLogin) {
                ViewUtils.putString("passport_ticket", getPassportTicket(), this)
                putInt("next_page", NextPageType.VERIFY_OR_BIND_PHONE.value)
                putInt("current_scene", BindPageSource.EMAIL_OTP_LOGIN.value)
            } else {
                putInt("next_page", phoneSmsLogin.value)
                putInt("current_scene", getCurrentScene().value)
            }
            // Marks the phone code as not yet sent, so the next page starts without an active
            // code.
            putBoolean("code_sent", false)
        }
        if (AccountIncreasePasskeyUsageExperiment.isEnabled()) {
            // Caches the ways under the phone string so the phone page can reuse them under the
            // passkey experiment.
            AvailableWaysViewModel.cachedWays[phone] = availableWays
        }
        FragmentConfig4.onLeavePage(this)
        navigateWithBundle(args)
    }

    /**
     * The failed third-party flow fetches the ways and binds the one-click view without sending a
     * code here; other flows may send a code, bind one-click under the experiment and set up the
     * resend or ways area.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFailed3pLogin) {
            FragmentConfig4.fetchAvailableWays(this, this, getEmail())
            view.findViewById<View>(R.id.hbx)?.let {
                // The second argument is true here, while the plain flow below passes whether the
                // one-click service reports itself available.
                isPaused = OneClickBinder.bind(
                    it,
                    true,
                    !LoginEntryState.otherWayClicked,
                    "",
                    loginTypeName,
                    { },
                    true
                )
            }
        } else {
            // Skips the automatic request for a new-account flow or while a countdown is running,
            // so coming back to a live countdown does not send a second code; a null timer counts
            // as not running.
            if (!isNewAccountFlow && this.countDownTimer?.isRunning() != true) {
                requestVerifyCode()
            }

            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                view.findViewById<View>(R.id.hbx)?.let {
                    val isSupported = pluggableSpi(IOneClickLoginService::class.java)
                        ?.isAvailable() == true
                    isPaused = OneClickBinder.bind(
                        it,
                        isSupported,
                        isOneClickEnabled,
                        previousPage,
                        loginTypeName,
                        null,
                        true
                    )
                }
            }
            // On the login page with the experiment on, the resend text links to the password page
            // only when no available ways are needed; otherwise the ways are fetched. Without the
            // experiment the ways are always fetched.
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                if (pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
                    if (!FragmentConfig4.getAvailableWayType(this).shouldGetAvailableWays) {
                        findResendTextView()?.let {
                            ViewUtils.setVisibility(it, View.VISIBLE)
                            it.setTextColorRes(R.attr.a2g)
                            it.text = getString(R.string.caf)
                            ViewUtils.setClickListener(it) { goToNextPage() }
                        }
                    } else {
                        FragmentConfig4.fetchAvailableWays(this, this, getEmail())
                    }
                }
            } else {
                FragmentConfig4.fetchAvailableWays(this, this, getEmail())
            }
        }
        signUpCheckboxContainer = view.findViewById(R.id.dz4)
        // The checkbox is shown only on the sign-up page with the experiment on, no active
        // passkey, terms required by compliance, and either an unsupported device or sign-up terms
        // enabled by the login methods service.
        val shouldShowSignUpCheckbox =
            pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED && AccountLoginSignupUnificationExperiment.isEnabled() &&
                    !PasskeyHelper.isActive() && ComplianceServiceProvider.getService()
                .shouldShowTerms(
                    "sign_up"
                ) && (!DeviceSupport2.isSupported() || (pluggableSpi(IAccountLoginMethodsService::class.java)
                ?.isSignUpTermsEnabled() == true))
        // Saved for submitVerifyCode, which reads the checked state only when the checkbox was
        // shown.
        signUpCheckboxVisible = shouldShowSignUpCheckbox
        if (shouldShowSignUpCheckbox) {
            signUpCheckboxContainer?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
            (signUpCheckboxContainer as? LinearLayout)?.apply {
                gravity = Gravity.CENTER_VERTICAL
                isBaselineAligned = false
            }
            signUpCheckboxContainer?.findViewById<TuxTextView>(R.id.hci)?.apply {
                text = ComplianceServiceProvider.getService()
                    .getTermsText("sign_up")
                setTuxFont(61)
            }
            signUpCheckboxContainer?.findViewById<CheckableView2>(R.id.hc8)?.let { checkBox ->
                StringFormatHelper.applyCheckBoxStyle(checkBox, context)
                // The initial state comes from SignUpCheckbox, and the top padding is removed so
                // the box lines up with the terms text.
                checkBox.setChecked(SignUpCheckbox.isDefaultChecked())
                DrawableUtils2.setPadding(checkBox, top = 0)
            }
            signUpCheckboxContainer?.let { DrawableUtils2.setMargins(it, start = 0, end = 0) }
            SignUpCheckbox.onShown()
        } else {
            signUpCheckboxContainer?.let { ViewUtils.applyVisibility(View.GONE, it) }
        }
    }

    /**
     * Hands the login outcome, with the page type, user data and flow config, to the shared result
     * handler.
     */
    override fun handleLoginResult(
        pageType: NextPageType,
        userData: Bundle?,
        config: AccountFlowConfig?
    ) {
        LoginResultHandler.handle(
            this,
            pageType,
            userData,
            config
        )
    }

    /**
     * Forwards the login attempt details unchanged to FragmentConfig4.
     */
    override fun onLoginAttempt(
        phoneNumber: String,
        scene: String,
        isSnapchatLogin: Boolean,
        selectHighlight: Boolean,
    ) {
        FragmentConfig4.onLoginAttempt(
            this,
            phoneNumber,
            scene,
            isSnapchatLogin,
            selectHighlight
        )
    }

    override fun onStateReset() {}

    /**
     * Filled in onViewCreated and read again in submitVerifyCode to find the checkbox.
     */
    var signUpCheckboxContainer: View? = null
    var signUpCheckboxVisible = false
    /**
     * Starts true so the first onResume, the initial display, reports no switch event.
     */
    var skipFirstResume = true
    /**
     * Records how the code was entered, using resendAttempts when given and "code" otherwise, so a
     * null value stores "code" under verify_method. A failed third-party login verifies through
     * the passport ticket handler; other flows call the email code verify.
     */
    override fun submitVerifyCode(code: String, resendAttempts: String?) {
        var checked = false
        if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType != NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(
                arguments,
                "tt_account_login_otp_page_checkbox_check"
            ) { }
        } else if (AccountLoginSignupUnificationExperiment.isEnabled() && pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) {
            LoginReporter.trackEvent(
                arguments,
                "tt_account_login_sign_otp_page_checkbox_check"
            ) { }
        }
        val verifyMethod = resendAttempts ?: "code"
        arguments?.let {
            ViewUtils.putString("verify_method", verifyMethod, it)
        }
        if (isFailed3pLogin) {
            val enterFrom = getEnterFrom()
            getEnterMethod()
            getEmail()
            PassportTicketHandler.verifyWithTicket(
                enterFrom, this, this, code, getPassportTicket(), getCurrentScene(),
                resendAttempts
            ) { getExtraParams() }
        } else {
            val extraParams = getExtraParams()
            // A history-ticket login adds the ticket to the extra params and sends an empty email
            // below.
            if (isHistoryTicketLogin) {
                extraParams["passport_ticket"] = getPassportTicket()
            }
            // The checkbox state defaults to false and is read only when it was shown; it is
            // copied into SignUpCheckbox, and scene is "0" for sign-up and "1" for login.
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                arguments?.let { applyExtraArgs(it) }
                if (signUpCheckboxVisible) {
                    checked =
                        signUpCheckboxContainer?.findViewById<CompoundButton>(R.id.hc8)?.isChecked ?: false
                }
                SignUpCheckbox.isChecked = checked
                extraParams["scene"] =
                    if (pageType == NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED) "0" else "1"
            }
            // The type is 16 only under the experiment and null otherwise, unlike the code
            // request, which falls back to 13.
            AccountRequestBuilder.verifyEmailCode(
                this,
                this,
                if (isHistoryTicketLogin) "" else getEmail(),
                code,
                if (AccountLoginSignupUnificationExperiment.isEnabled()) 16 else null,
                verifyMethod,
                getClickSource(),
                extraParams
            ).execute()
        }
    }
}
