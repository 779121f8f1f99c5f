/*
 * Runs the phone-number step of sign-up: it reads the number from the input layout and either
 * sends an SMS code or starts GSMA verification, then opens the SMS verification page. The
 * fragment's arguments Bundle holds the shared flow state. sendSignUpSmsCode clears the GSMA flags
 * and startGsmaPhoneVerify sets them. onCodeVerifyError and showLoadingState read them to choose
 * between falling back to SMS and updating the buttons. Views are cached in nullable fields that
 * clearFromXmlViewCache resets when the view is destroyed. The login and hint helpers are either
 * built once on first use or taken from lazy delegates, depending on lazyMode.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import app.ui.AccountFlowConfig
import app.ui.AccountRequestBuilder
import app.ui.ActionButton2
import app.ui.AdEventReporter
import app.ui.ArgsStore
import app.ui.AttrResolver
import app.ui.BindPageSource
import app.ui.BottomMarginConfig
import app.ui.CodeInputHelper
import app.ui.ConsentDialogHelper
import app.ui.ConsentLabelHelper
import app.ui.DebugConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GsmaCallbacks
import app.ui.GsmaFlowHelper
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HookDescriptor
import app.ui.InputFocusHelper
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LogConfig
import app.ui.LoginModeChecker
import app.ui.LoginReporter
import app.ui.NextPageType
import app.ui.PageButtonConfig
import app.ui.PageLogSwitch
import app.ui.PageNavigator
import app.ui.PageTextFactory
import app.ui.PhoneHintHelper
import app.ui.PhoneInputBinder
import app.ui.PhoneLoginHelper
import app.ui.PhoneNumberEditTextLayout
import app.ui.PhoneSignUpPage
import app.ui.PhoneTextWatcher
import app.ui.ProfileTabReporter
import app.ui.ServiceHub
import app.ui.SettingsManager2
import app.ui.SignUpStepHost
import app.ui.StepListener
import app.ui.StringChecker
import app.ui.TouchDelegateFactory
import app.ui.VerificationSender
import app.ui.ViewUtils
import app.ui.ViewUtilsServiceChecke
import app.ui.ViewVisibility
import app.ui.setMargins

import Y.AccountStepConsumer
import app.callbacks.ButtonClickListener
import app.callbacks.GsmaResultConsumer
import app.callbacks.LinkClickListener
import app.callbacks.ViewPostRunnable

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.GSMAService
import com.ss.android.ugc.aweme.services.IMainService

import java.util.Collections

import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

import app.util.AppConfig

class PhoneSignUpFragment : BaseI18nLoginFragment(), GsmaCallbacks, PhoneSignUpPage, SignUpStepHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0ISHELIOStiP319PSxiLz0yLygpJzsgZhUkJiE2GywrJxojDjctLiI2JjE="
    }

    /**
     * Set by setStepListener and returned unchanged by getStepListener; null until a host sets it.
     */
    private var currentStepListener: StepListener? = null

    /**
     * Backing cache for phoneInputView; it is reset to null in clearFromXmlViewCache so a
     * recreated view hierarchy is looked up again.
     */
    var cachedPhoneInputView: PhoneNumberEditTextLayout? = null
    val phoneInputView: PhoneNumberEditTextLayout?
        get() {
            // While the fragment has no view, the lookup yields null, nothing is cached and the
            // next access tries again.
            if (cachedPhoneInputView == null) cachedPhoneInputView = view?.findViewById(R.id.r46)
            return cachedPhoneInputView
        }

    /**
     * Cached wrapper view passed to PhoneInputBinder in onViewCreated; cleared with the other
     * cached views.
     */
    var anchorView: View? = null

    /**
     * Reset to false in onStop.
     */
    var isShowing = false

    /**
     * Page type string passed to page-show reporting and to PhoneInputBinder.
     */
    val pageTypeName: String = "phone"

    /**
     * Stores the listener as given; passing null clears it.
     */
    override fun setStepListener(listener: StepListener?) {
        this.currentStepListener = listener
    }

    override fun getStepListener(): StepListener? = currentStepListener

    override val stepName: String
        get() = "PhoneEmailSignUpStep"

    /**
     * Recorded in arguments so later readers of the Bundle see GSMA availability; does nothing
     * when the fragment has no arguments.
     */
    override fun onGsmaAvailable() {
        arguments?.putBoolean("gsma_available", true)
    }

    /**
     * Same as onGsmaAvailable, but records false.
     */
    override fun onGsmaUnavailable() {
        arguments?.putBoolean("gsma_available", false)
    }

    /**
     * Failure path of GSMA verification. It records the reason, clears the loading UI and shows a
     * toast only in phase 2 when the reason is not "quit". It then falls back to a normal SMS code
     * send. onCodeVerifyError also lands here, with "auth_check_code_fail", when the code check
     * fails during the SMS-only flow.
     */
    override fun onGsmaFailed(reason: String) {
        val args = arguments
        if (args != null) {
            ViewUtils.putArgString("gsma_fail_reason", reason, args)
        }
        hideLoadingState()
        if (AccountGSMAPhase2Experiment.isPhase2Active() && reason != "quit") {
            val activity = activity
            if (activity != null) {
                GSMAService.showGSMAFailureToast(activity)
            }
        }
        sendSignUpSmsCode()
    }

    /**
     * Delegates to PageNavigator with the arguments and flow config unchanged.
     */
    override fun navigateToPage(nextPage: NextPageType, arguments: Bundle?, flowConfig: AccountFlowConfig) {
        PageNavigator.navigate(nextPage, arguments, flowConfig)
    }

    override val pageType: String
        get() = pageTypeName

    var loginHelperCache: PhoneLoginHelper? = null
    /**
     * When lazyMode is negative, lazyLoginHelper was created at construction, so the force-unwrap
     * holds. Otherwise one helper is built on first access with the current enterMethod and reused
     * afterwards.
     */
    val loginHelper: PhoneLoginHelper
        get() {
            if (lazyMode < 0) {
                return lazyLoginHelper!!.value as PhoneLoginHelper
            }
            if (loginHelperCache == null) {
                loginHelperCache = PhoneLoginHelper(this, this.enterMethod)
            }
            return loginHelperCache!!
        }

    var phoneHintHelperCache: PhoneHintHelper? = null
    private val phoneHintHelper: PhoneHintHelper
        get() {
            // Same selection as loginHelper: the lazy delegate when lazyMode is negative,
            // otherwise a single cached instance built on first use.
            if (lazyMode < 0) return lazyPhoneHintHelper!!.value as PhoneHintHelper
            var phoneHintHelper = this.phoneHintHelperCache
            if (phoneHintHelper == null) {
                phoneHintHelper = PhoneHintHelper(this, enterMethod)
                this.phoneHintHelperCache = phoneHintHelper
            }
            return phoneHintHelper
        }

    override val layoutId: Int
        get() = R.layout.a0h

    /**
     * Under the unification experiment, the title is a single space, the subtitle comes from a
     * string resource and alwaysShowNext is false. Without it, title and subtitle are null and
     * alwaysShowNext is true. The secondary button is only added when GSMA is enabled.
     */
    override fun buildPageConfig(): ViewUtilsServiceChecke {
        val registerEmailTitle = if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) " " else null
        val alwaysShowNext = !AccountLoginSignupUnificationExperiment.isUnificationEnabled()
        val subtitle = if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) getString(2131860309) else null
        val primaryButtonConfig = PageButtonConfig(null, PageTextFactory.primary(true), PageTextFactory.secondary(true), null)
        val result = ViewUtilsServiceChecke(registerEmailTitle, null, false, subtitle, null, false, null, alwaysShowNext, null, true, primaryButtonConfig, false, null, null, null, null)
        if (AccountGSMAPhase2Experiment.isGsmaEnabled()) {
            result.secondaryButton = PageButtonConfig(getString(2131824661), null, null, null)
        }
        return result
    }

    /**
     * Returns without navigating if the input has no phone number object. It falls back to a fresh
     * Bundle when the fragment has no arguments. isNewUser is stored negated as is_register, and
     * only when non-null. For example, sendSignUpSmsCode passes ("", false, null), so only
     * code_sent=false is added, with neither is_register nor has_sms_permission.
     */
    fun navigateToSmsVerify(smsPermission: String?, codeSent: Boolean, isNewUser: Boolean?) {
        val phoneNumberObject = phoneInputView?.getPhoneNumberObject() ?: return
        ArgsStore.savePhone(this, phoneNumberObject)
        val args = arguments ?: Bundle()
        args.putInt("next_page", NextPageType.PHONE_SMS_SIGN_UP.value)
        args.putInt("current_page", NextPageType.INPUT_PHONE_SIGN_UP.value)
        args.putInt("current_scene", BindPageSource.SIGN_UP.value)
        args.putBoolean("code_sent", codeSent)
        putSmsArgs(args)
        if (isNewUser != null) args.putBoolean("is_register", !isNewUser)
        if (!TextUtils.isEmpty(smsPermission)) ViewUtils.putArgString("has_sms_permission", smsPermission, args)
        openNextPage(args)
    }

    /**
     * Clears the three GSMA flags first, so that onCodeVerifyError and showLoadingState treat what
     * follows as the plain SMS flow. This happens even when the method then returns for lack of a
     * phone number.
     */
    fun sendSignUpSmsCode() {
        val args = arguments
        if (args != null) {
            args.putBoolean("from_sms_login_only", false)
            args.putBoolean("need_show_gsma_text", false)
            args.putBoolean("is_gsma", false)
        }
        val phoneInputView = phoneInputView ?: return
        val fullPhoneNumber = phoneInputView.getFullPhoneNumber() ?: return
        val phoneNumberObject = phoneInputView.getPhoneNumberObject()
        val hostActivity = activity
        // Looks up an earlier send for this number in the sign-up scene. If its state is still
        // valid, no new SMS is requested and the verify page opens with code_sent=false.
        val sendInfo = VerificationSender.findRecord(hostActivity, fullPhoneNumber, BindPageSource.SIGN_UP)
        if (sendInfo != null) {
            val state = sendInfo.state
            if (state != null && state.isValid()) {
                navigateToSmsVerify("", false, null)
                return
            }
        }
        val extra = LinkedHashMap<String, String>()
        // The SMS-permission query parameter is only added when the checkbox experiment shows it;
        // otherwise the extra map stays empty.
        if (SMSPermissionCheckboxExp.showCheckbox()) extra["query_sms_permission"] = "1"
        val phoneNumber = PhoneNumberUtil.format(phoneNumberObject)
        AccountRequestBuilder.sendSmsCode(this, this, phoneNumber, BindPageSource.SIGN_UP, NextPageType.PHONE_SMS_SIGN_UP, "", "user_click", extra)
            .onSuccess(AccountStepConsumer(this, 59))
            .start()
    }

    /**
     * A dispatched hook runs before anything else. If it reports the call as handled, super is
     * skipped entirely; the hook may also replace the visibility argument. The page-show event
     * fires only when visible and once isPaused is non-null, which is after onViewCreated has
     * stored PhoneInputBinder's result.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var needReport = isVisibleToUser
        val hooked = HookCallBuilder().dispatch(10502, "com/ss/android/ugc/aweme/account/login/v2/ui/fragments/PhoneSignUpFragment", "setUserVisibleHint", this, arrayOf<Any?>(isVisibleToUser), "void", HookConfig(false, "(Z)V", HookDescriptor("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAAj+xHbfIjuyQkDtsZMCHCGuLufW5b7V4CdorYjAx3utUDUGmbiPbWsAJQ0=", null)))
        if (hooked.isHandled) return
        val args = hooked.args
        if (args != null) {
            val replaced = args[0]
            if (replaced != null) needReport = replaced as Boolean
        }
        super.setUserVisibleHint(needReport)
        if (needReport && isPaused != null) {
            AdEventReporter.reportPageShow(pageEnterFrom, pageTypeName)
        }
        if (!DebugConfig.isDisabled() && DebugConfig.pageTraceEnabled && needReport) {
            ProfileTabReporter.report(PhoneSignUpFragment::class.java)
        }
    }

    /**
     * Page entry is logged only when the log switch is on and the host activity is not the main
     * page; the input check runs only under the unification experiment.
     */
    override fun onResume() {
        if (PageLogSwitch.isEnabled()
            && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.logPageEntry(PhoneSignUpFragment::class.java.name)
        }
        super.onResume()
        if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            val phoneInputView = phoneInputView ?: return
            phoneInputView.getEditText()?.let { StringChecker.checkInput(it) }
        }
    }

    /**
     * Under unification nothing is done here. Otherwise the edit text is bound through
     * StringChecker when InputFocusHelper says the keyboard should show, or else it only takes
     * focus.
     */
    override fun onStart() {
        super.onStart()
        if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            return
        }
        val inputView = phoneInputView
        if (InputFocusHelper.shouldShowKeyboard()) {
            val editText = inputView?.getEditText()
            if (editText != null) StringChecker.bind(editText)
        } else if (inputView != null) {
            inputView.getEditText()?.requestFocus()
        }
    }

    /**
     * The helper is touched only outside legacy mode; in non-lazy mode that first access may
     * create it just to stop it.
     */
    override fun onStop() {
        super.onStop()
        if (!LoginModeChecker.isLegacy()) {
            loginHelper.onPageStop()
        }
        isShowing = false
    }

    /**
     * The number is read before super runs so the value typed before the change is kept. Its
     * national number is parsed as a long, and a parse failure counts as 0; zero discards it. For
     * example, "0" or "abc" gives null, while "5551234" is kept. A kept number is handed to a
     * runnable posted to the root view, which runs later on the main thread.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        var phoneNumberObj = phoneInputView?.getPhoneNumberObject()
        if (phoneNumberObj != null) {
            val phoneNumber = phoneNumberObj!!.getNationalNumber()
            phoneNumberObj =
                if (try {
                        CastLongProtector.parseLong(phoneNumber)
                    } catch (e: Exception) {
                        0L
                    } == 0L) null else phoneNumberObj
        }
        super.onConfigurationChanged(newConfig)
        if (phoneNumberObj == null) {
            return
        }
        val rootView: View? = view
        if (rootView != null) {
            HandlerHook.viewPost(rootView, ViewPostRunnable(phoneNumberObj, this, 13))
        }
    }

    /**
     * Outside legacy mode the login helper is notified of creation, which may also build it; the
     * enter event is reported only under unification.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!LoginModeChecker.isLegacy()) {
            loginHelper.onPageCreate()
        }
        if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            LoginReporter.onPageEnter(arguments, "tt_account_login_phone_sign_page_enter", AwS564S0100000_30_I1(this, 111))
        }
    }

    /**
     * Results go to the login helper outside legacy mode. In legacy mode they reach the hint
     * helper only when the setting "upgrade_phone_hint_helper_android" reads 1, with 0 as the
     * default.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!LoginModeChecker.isLegacy()) {
            loginHelper.onActivityResult(requestCode, resultCode, data)
        } else if (SettingsManager2.getInstance().getIntValue(31744, 0, 1, "upgrade_phone_hint_helper_android", true) == 1) {
            phoneHintHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Wires up the whole page: styling that depends on experiments, the text watcher, button
     * states, input binding, the consent label, click listeners, the prefilled number and the
     * content-layout binding. Both action buttons are looked up from this view; later
     * loading-state methods find the GSMA button through the activity instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mActionButton = view.findViewById<ActionButton2>(R.id.fmf)
        val mGsmaLoadingButton = view.findViewById<ActionButton2>(R.id.fmg)
        val enterMethod = enterMethod
        val enterFrom = enterFrom
        val localEnterFrom = pageEnterFrom
        CodeInputHelper.report(enterMethod, enterFrom, localEnterFrom, null, null, null, null)

        // Unification styling marks the page as "signup" in arguments and applies margins of 8,
        // 12, 16 and 8 dp, each converted to pixels and rounded.
        if (AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            val args = arguments
            if (args != null) {
                ViewUtils.putArgString("page", "signup", args)
            }
            phoneInputView?.applyUnifiedStyle()
            view.findViewById<View>(R.id.r3y)?.let { rtlView ->
                rtlView.setMargins(
                    marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    marginTop = DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                    marginBottom = DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                    marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                )
            }
            if (!BottomMarginConfig.enabled) titleView?.maxLines = 2
        }

        phoneInputView?.setOnCountryCodeChanged(AwS533S0100000_30_I1(this, 320))

        // NUJ revamp margin
        if (if (lazyMode < 0) lazyNujRevampFlag!!.value as Boolean else (nujRevampEnabled
                ?: ((arguments?.getBoolean("enable_nuj_revamp_phone_email_page", false)
                    ?: false).also { nujRevampEnabled = it }))
        ) {
            // Reached only when the revamp flag is true. The flag comes from the lazy delegate
            // when lazyMode is negative. Otherwise nujRevampEnabled is used, filled on first read
            // from the "enable_nuj_revamp_phone_email_page" argument (false when missing) and
            // remembered.
            phoneInputView?.setMargins(
                marginTop = ViewVisibility.dpToPx(12f, context).toInt()
            )
        }

        // Phone text change listener (buttons enable state)
        phoneInputView?.getEditText()?.addTextChangedListener(
            PhoneTextWatcher(
                this,
                mActionButton,
                mGsmaLoadingButton
            )
        )
        // Listener initialisation runs after the text watcher that receives both buttons has been
        // attached.
        phoneInputView?.initListeners()

        val phoneInput = phoneInputView
        if (phoneInput != null) {
            // Result unused; the getter is still invoked.
            this.enterFrom
            val signupFrom = signupEnterFrom
            // The input layout is told it is on the sign-up page and gets signupEnterFrom as its
            // source.
            phoneInput.pageType = "signup"
            phoneInput.enterFrom = signupFrom
        }

        // Bind button states
        if (mActionButton != null) {
            // The next button starts disabled; in phase 2, hideLoadingState later enables it only
            // when the edit text is non-empty.
            mActionButton.setEnabled(false)
            if (!AccountLoginSignupUnificationExperiment.isUnificationEnabled() && AccountGSMAPhase2Experiment.isPhase2Active()) {
                mActionButton.setText(getString(2131824665))
            }
        }
        if (AccountGSMAPhase2Experiment.isGsmaEnabled()) {
            mGsmaLoadingButton.setEnabled(false)
            // The background colour comes from a theme attribute, with 0 used when the attribute
            // does not resolve.
            mGsmaLoadingButton.setBackgroundColor(
                AttrResolver.resolveColor(R.attr.bx, mGsmaLoadingButton.context) ?: 0
            )
        }

        // Input binding + touch delegate
        val inputWrapper = anchorView ?: this.view?.findViewById<View>(R.id.q97).also { anchorView = it }
        // True only when unification is off and the one-click login service exists and reports
        // itself available; a missing service counts as false.
        val needAutoFocus =
            !AccountLoginSignupUnificationExperiment.isUnificationEnabled() && pluggableSpi(IOneClickLoginService::class.java)?.isAvailable() == true
        // isPaused holds the binder's result, which setUserVisibleHint checks for non-null before
        // reporting page show.
        isPaused = PhoneInputBinder.bind(
            inputWrapper, needAutoFocus, isNujStyle, pageEnterFrom, pageTypeName, null, true
        )
        AppConfig.setTouchDelegate(mActionButton, TouchDelegateFactory())

        // Consent label
        view.findViewById<TuxTextView>(R.id.r3x)?.apply {
            // The GSMA learn-more link is bound only when unification is off, phase 2 is active
            // and the config URL is non-empty, and it is skipped when there is no activity.
            // Otherwise the standard consent label is configured with a mode chosen in order:
            // unification first, so with both experiments on, 14 is used.
            if (!AccountLoginSignupUnificationExperiment.isUnificationEnabled() && AccountGSMAPhase2Experiment.isPhase2Active() && AccountGSMAPhase2Experiment.config().learnMoreURL.length > 0) {
                val activity = activity
                if (activity != null) {
                    GSMAService.bindSignupLearnMoreForGSMA(
                        activity, this, AccountGSMAPhase2Experiment.config().learnMoreURL
                    )
                }
            } else {
                ConsentLabelHelper.configureConsentLabel(
                    context,
                    this,
                    when {
                        AccountLoginSignupUnificationExperiment.isUnificationEnabled() -> 14
                        AccountGSMAPhase2Experiment.isPhase2Active() -> 10
                        else -> 1
                    },
                    null
                )
            }
            AppConfig.applyAccessibility(this)
            if (!AccountLoginSignupUnificationExperiment.isUnificationEnabled()) this.setTuxFont(81)
        }

        // The login link is made visible (0 is View.VISIBLE) and clickable only under unification;
        // otherwise it keeps its layout state.
        val loginLink = view.findViewById<TuxTextView>(R.id.r3z)
        if (loginLink != null && AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            ViewUtils.setVisibility(loginLink, 0)
            bindClick(LinkClickListener(this, 102), loginLink)
        }

        // Click listeners
        val clickInputView = phoneInputView
        // Both buttons use the same listener type with the current input view, told apart by the
        // trailing argument; the GSMA button gets one only when GSMA is enabled.
        bindClick(ButtonClickListener(this, clickInputView, 13), mActionButton)
        if (AccountGSMAPhase2Experiment.isGsmaEnabled()) {
            bindClick(ButtonClickListener(this, clickInputView, 14), mGsmaLoadingButton)
        }

        // Prefill phone number
        val prefilledPhoneNumber = ArgsStore.getPhoneNumber(arguments)
        // A stored number prefills the field with its national number and moves the cursor to the
        // end. If the edit text is missing, the selection step is skipped.
        prefilledPhoneNumber?.let {
            phoneInputView?.setPhoneNumber(
                it.nationalNumber
            )
            val editText = phoneInputView?.getEditText() ?: return@let
            editText.setSelection(it.nationalNumber.length)
        }

        // Text layout helper
        (ServiceHub.instance.appContext().textLayoutHelper())
            .bind(contentLayout ?: (this.view?.findViewById<ConstraintLayout>(R.id.r40))
                .also { contentLayout = it })

        // If opened from signup consent label
        if (arguments?.getBoolean("show_from_hl_signup_consent", false) == true) {
            // Opens the consent dialog straight away when the page was opened from the sign-up
            // consent label.
            ConsentDialogHelper.show(view, this)
        }
    }

    /**
     * Cached root content layout, shared by contentViews and the text-layout binding in
     * onViewCreated; cleared in clearFromXmlViewCache.
     */
    var contentLayout: ConstraintLayout? = null
    /**
     * Read once when the fragment is constructed; a negative value switches all three helper
     * getters and the revamp flag to the lazy delegates below.
     */
    val lazyMode: Int = LazyInitConfig.mode
    val createTime: Long = System.currentTimeMillis()
    /**
     * Always a one-element list; the element is null when the view has not been created or has
     * been destroyed.
     */
    override val contentViews: List<View?>
        get() {
            val layout = contentLayout ?: (this.view?.findViewById<ConstraintLayout>(R.id.r40))
                .also { contentLayout = it }
            return Collections.singletonList(layout)
        }

    /**
     * Dropping these caches makes the next access look up views in the current hierarchy rather
     * than keep destroyed ones; onDestroyView calls this last.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        cachedPhoneInputView = null
        anchorView = null
        contentLayout = null
    }

    /**
     * Null means the argument has not been read yet; onViewCreated fills it on first use when
     * lazyMode is not negative.
     */
    var nujRevampEnabled: Boolean? = null

    // Lazy delegates, only created when lazyMode < 0
    val lazyLoginHelper: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 321)) else null
    /**
     * These initializers run after lazyMode is set because they are declared after it, and the
     * getters force-unwrap them under the same lazyMode check.
     */
    val lazyPhoneHintHelper: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 322)) else null
    val lazyNujRevampFlag: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 319)) else null

    /**
     * Counterpart to sendSignUpSmsCode: it sets from_sms_login_only and is_gsma, clears any
     * earlier gsma_fail_reason and stores need_show_gsma_text negated. isLogin is true only when
     * isGsma is exactly false, so null gives false. Returns before writing anything if the input
     * has no phone number object.
     */
    override fun startGsmaPhoneVerify(gsmaLoginToken: String, needShowGsmaText: Boolean, isGsma: Boolean?) {
        val phoneNumberObject = phoneInputView?.getPhoneNumberObject() ?: return
        val formattedPhone = PhoneNumberUtil.format(phoneNumberObject)
        val args = arguments
        if (args != null) {
            putSmsArgs(args)
            args.putBoolean("from_sms_login_only", true)
            ViewUtils.putArgParcelable(args, "args_phone_number", phoneNumberObject)
            args.putInt("previous_page", NextPageType.INPUT_PHONE_SIGN_UP.value)
            args.putInt("current_page", NextPageType.PHONE_SMS_SIGN_UP.value)
            args.putBoolean("need_show_gsma_text", !needShowGsmaText)
            args.putBoolean("is_gsma", true)
            args.remove("gsma_fail_reason")
        }
        val isLogin = isGsma == false
        AccountRequestBuilder.sendGsmaPhone(
            this,
            this,
            formattedPhone,
            gsmaLoginToken,
            isLogin,
            BindPageSource.SIGN_UP,
            NextPageType.PHONE_SMS_SIGN_UP,
            GSMAService.gsmaExtraMap,
            null
        ).onSuccess(GsmaResultConsumer(this, needShowGsmaText, phoneNumberObject, 1))
            .start()
    }

    /**
     * Starts the GSMA flow helper for this fragment and changes no buttons.
     */
    override fun onSmsOnlyLoginStarted() {
        GsmaFlowHelper.start(this)
    }

    /**
     * In the SMS-only GSMA flow, a failed code check becomes a GSMA failure, which sends a normal
     * SMS code. Otherwise the message is shown on the input and the loading state is cleared. A
     * missing flag counts as false.
     */
    override fun onCodeVerifyError(errorCode: Int, errorMsg: String?) {
        val isSmsOnlyLogin = arguments?.getBoolean("from_sms_login_only") ?: false
        if (isSmsOnlyLogin) {
            onGsmaFailed("auth_check_code_fail")
            return
        }
        phoneInputView?.showError(errorMsg)
        hideLoadingState()
    }

    /**
     * In the SMS-only flow without phase 2, only the GSMA flow helper starts and no button
     * changes. Otherwise the next button shows loading and, in phase 2, is also disabled. The GSMA
     * button is updated only when GSMA is enabled and unification is off.
     */
    override fun showLoadingState() {
        val args = arguments
        if (args != null && args.getBoolean("from_sms_login_only") && !AccountGSMAPhase2Experiment.isPhase2Active()) {
            GsmaFlowHelper.start(this)
            return
        }

        val button = nextButton
        if (button != null) {
            button.setLoading(true)
            if (AccountGSMAPhase2Experiment.isPhase2Active()) {
                button.setEnabled(false)
            }
        }

        if (AccountGSMAPhase2Experiment.isGsmaEnabled() && !AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            activity?.findViewById<ActionButton2>(R.id.fmg)?.let { view ->
                view.setLoading(true)
                view.setEnabled(false)
            }
        }
    }

    /**
     * Always resets the GSMA flow helper first. In phase 2 the next button is re-enabled only if
     * the phone input and its edit text exist and the text is not empty. The GSMA button, found
     * through the activity, follows the same rule whenever GSMA is enabled, whatever the
     * unification setting.
     */
    override fun hideLoadingState() {
        GsmaFlowHelper.reset(this)
        val button = nextButton
        if (button != null) {
            button.setLoading(false)
            if (AccountGSMAPhase2Experiment.isPhase2Active()) {
                val phoneInput = phoneInputView
                val editText = phoneInput?.getEditText()
                val hasError = phoneInput == null ||
                        editText == null ||
                        StringChecker.isEmpty(editText)
                button.setEnabled(!hasError)
            }
        }
        if (AccountGSMAPhase2Experiment.isGsmaEnabled()) {
            activity?.findViewById<ActionButton2>(R.id.fmg)?.let { view ->
                view.setLoading(false)
                val phoneInput = phoneInputView
                val editText = phoneInput?.getEditText()
                val hasError = phoneInput == null ||
                        editText == null ||
                        StringChecker.isEmpty(editText)
                view.setEnabled(!hasError)
            }
        }
    }

    /**
     * Only resets the GSMA flow helper; button loading and enabled states are left as they are.
     */
    override fun resetLoadingState() {
        GsmaFlowHelper.reset(this)
    }

    /**
     * The GSMA job is cancelled only when unification is off and either GSMA experiment is on. The
     * view caches are cleared afterwards, so later getters look up fresh views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!AccountLoginSignupUnificationExperiment.isUnificationEnabled()) {
            if (AccountGSMAExperiment.isGsmaEnabled() || AccountGSMAPhase2Experiment.isPhase2Active()) {
                GSMAService.cancelJob()
            }
        }
        clearFromXmlViewCache()
    }
}
