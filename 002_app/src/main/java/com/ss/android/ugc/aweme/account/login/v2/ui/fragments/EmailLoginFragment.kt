/*
 * Drives an email-or-username login screen: it reads what the user typed, tells an email from a
 * username, and either requests a one-time code or submits a login request for that value.
 * Lifecycle callbacks set the stage. onCreate picks the mode and any prefilled address,
 * onViewCreated wires the input and next button, and onResume and the text watcher keep the button
 * and error tip in step with the text. Navigation writes the target page and the email into the
 * fragment's arguments Bundle before calling navigateTo. setUserVisibleHint can arrive before the
 * view exists, so it leaves a needsFocus flag for onViewCreated to act on.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.callbacks.ClickListenerAdapter
import Y.ObserverDispatcher
import app.callbacks.PasswordFlowCallback
import app.callbacks.PostRunnable
import app.ui.AccountRequestBuilder
import app.ui.AccountService
import app.ui.ActionItem
import app.ui.ArgsStore
import app.ui.AttrResolver
import app.ui.BindPageSource
import app.ui.ButtonDesign
import app.ui.DebugFlags3
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EmailRequest
import app.ui.EmailTextWatcher
import app.ui.EmailValidator
import app.ui.EncodedText
import app.ui.EventParams4
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.HeaderViewsProvider
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.InputStyles
import app.ui.KeyboardState
import app.ui.LogConfig
import app.ui.LoginPageCallbacks
import app.ui.LoginPanelType
import app.ui.LoginStepListener
import app.ui.MapUtils
import app.ui.NextPageType
import app.ui.ObservableFactory
import app.ui.OtpCodeHelper
import app.ui.PageDebugChecker
import app.ui.PaneBinder
import app.ui.RecoverAccountData
import app.ui.RequestLauncher
import app.ui.RtlUtils
import app.ui.ServiceHub
import app.ui.SettingsConfig
import app.ui.StringChecker
import app.ui.StringUtils4
import app.ui.TextExtractor
import app.ui.UnifiedInputView
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.AccountKeyBoardHelper
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import java.util.Collections
import kotlin.jvm.internal.AwS156S1100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

class EmailLoginFragment : BaseI18nLoginFragment(), View.OnClickListener, LoginStepListener,
    HeaderViewsProvider, LoginPageCallbacks {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0ISHELIOStiP319PSxiLz0yLygpJzsgZgAhKCY/BCorICEVOiQrJCo9PA=="
    }

    // A negative mode resolves the argument flags lazily; otherwise they are read once and cached.
    @JvmField val revampMode: Int = FeatureFlags52.lazyInitMode
    /**
     * Caches the revamp-page argument when revampMode is not negative, so the Bundle is read only
     * on first use. In negative mode, nujRevampLazy is used instead.
     */
    @JvmField var enableNujRevampCache: Boolean? = null
    /**
     * Taken at construction and subtracted on each next click to report "stay_time" in
     * milliseconds.
     */
    @JvmField val creationTime = System.currentTimeMillis()

    @JvmField var inputBoxView: UnifiedInputView? = null
    @JvmField var inputView: EditTextView? = null
    @JvmField var headerLayout: ConstraintLayout? = null
    @JvmField var tipView: View? = null
    @JvmField var nujRevampView: View? = null

    /**
     * Set in onCreate from the current page. When true, the page shows the password-login model
     * and the email field is locked.
     */
    @JvmField var isEmailPasswordLogin = false
    @JvmField var recoverAccountData: RecoverAccountData? = null
    @JvmField var prefillEmail = ""
    /**
     * Holds the text of the visible error tip. Because no view teardown clears it, onViewCreated
     * can show the tip again on a recreated view. onEmailTextChanged resets it to null.
     */
    @JvmField var pendingErrorTip: String? = null
    /**
     * Set when the page becomes visible before its view is valid. onViewCreated then focuses the
     * input once the view is ready.
     */
    @JvmField var needsFocus = false
    @JvmField var isPageActive = false
    /**
     * Set to false on the first next click. isNextEnabled reports this value, and no shown code
     * sets it back to true.
     */
    @JvmField var nextEnabledFlag = true

    @JvmField var thirdPartyLoginCache: Boolean? = null
    @JvmField val thirdPartyLoginLazy: Lazy<Boolean>? =
        if (revampMode < 0) lazy { !arguments?.getString("3p_failed_platform").isNullOrEmpty() } else null

    /**
     * True when a non-empty "3p_failed_platform" argument exists. For example, "" or a missing key
     * gives false. The result comes from the Lazy in negative mode and from thirdPartyLoginCache
     * otherwise.
     */
    fun isThirdPartyLoginAllowed(): Boolean =
        if (revampMode < 0) thirdPartyLoginLazy!!.value
        else thirdPartyLoginCache
            ?: (!arguments?.getString("3p_failed_platform").isNullOrEmpty()).also { thirdPartyLoginCache = it }

    private val availableWaysViewModel: AvailableWaysViewModel by activityViewModels()

    override fun getLoginPageName(): String = "email/username"

    @JvmField var loadStartTime: Long = -1L

    override fun getLayoutRes(): Int = R.layout.a0q

    override fun getStepName(): String = "PhoneEmailLoginStep"

    /**
     * Looks up the header layout only once and stores it in headerLayout. The lookup is null while
     * no view exists, and the list then holds a single null.
     */
    override fun getHeaderViews(): List<View?> =
        Collections.singletonList<View?>(
            headerLayout ?: view?.findViewById<ConstraintLayout>(R.id.hbw).also { headerLayout = it }
        )

    override fun isNextEnabled(): Boolean = nextEnabledFlag

    /**
     * Builds one of two models. The password variant has a title, texts and an HTML body whose
     * formatted argument is wrapped in bold tags. The homepage variant leaves the text fields
     * null. Both variants get the same primary button, and a secondary action is added only when
     * isThirdPartyLoginAllowed is true.
     */
    override fun buildPageModel(): VerifyPageModel {
        val model = if (isEmailPasswordLogin) {
            val signupText = "<b>${getString(2131834652)}</b>"
            VerifyPageModel(
                getString(2131829656), null, false, getString(2131829687),
                Html.fromHtml(getString(2131834653, signupText)), false,
                "email_sign_up_to_login_enter_password_page", false, null, true, null, false, null, null, null,
                null, 67071230
            )
        } else {
            VerifyPageModel(
                null, null, false, null, null, false, "email_login_homepage", false, null, true, null, false,
                null, null, null, null, 67071999
            )
        }

        model.primaryAction = ActionItem(null, InputStyles.buttonStyle(true), InputStyles.buttonTextStyle(true), null, 9)

        if (isThirdPartyLoginAllowed()) {
            model.secondaryAction = ActionItem(getString(2131831064), null, null, AwS564S0100000_30_I1(this, 96), 6)
        }

        return model
    }

    /**
     * Turning nextEnabledFlag off first means isNextEnabled reports false for the rest of the
     * request. The input is read twice: once for tracking and ArgsStore, and once to choose the
     * request path.
     */
    override fun onClick(v: View) {
        nextEnabledFlag = false

        // CookieManager.getInstance can throw when the platform WebView is unavailable. That case
        // is caught and cookie clearing is skipped instead of crashing the click.
        if (context != null && !AccountService.shouldKeepCookies()) {
            val cm = try {
                CookieManager.getInstance()
            } catch (ignored: Exception) {
                null
            }
            if (cm != null) {
                cm.removeAllCookie()
                cm.flush()
            }
        }

        val text = TextExtractor.readText(
            inputView,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefAyBb5B/NUyxjbEDuUhctQ6krR77/Ae3MLU0uvKXM=", null)
        ).toString()
        val isEmail = EmailValidator.isEmail(text)

        val params = buildEventParams()
        params.appendParam("platform", if (isEmail) "email" else "handle")
        params.appendLong(System.currentTimeMillis() - creationTime, "stay_time")
        EventTracker2.logEvent("phone_email_click_next", params.map)

        ArgsStore.setEmail(this, text)

        val emailInput = TextExtractor.readText(
            inputView,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefBxyP8CfF239kQqm9xp8zeKggDJnsomm6jY0fImNPOZ7exOA==", null)
        ).toString()
        // A valid address goes to the one-time-code flow. Anything else, such as a username, is
        // sent as a login request with scene "3".
        if (EmailValidator.isEmail(emailInput)) {
            sendEmailCode(emailInput)
        } else {
            submitEmailLogin(emailInput)
        }
    }

    private fun submitEmailLogin(email: String) {
        // The handler captures the submitted value so the response callback can use the same
        // string that was sent.
        val handler = AwS156S1100000_30_I1(this, email, 14)
        RequestLauncher.launch(
            this, this,
            ObservableFactory.create(EmailRequest(this, this, email, MapUtils.toMap("scene" to "3")))
        ).addCallback(ObserverDispatcher(handler, 281)).execute()
    }

    /**
     * Reuses an earlier send when its countdown is still running. In that case no new request is
     * made and the page moves straight on with code_sent false. Otherwise it requests a code with
     * passport-ticket use and scene "3" added to the common request parameters.
     */
    private fun sendEmailCode(email: String) {
        val record = VerificationSender.findRecord(this.activity, email, BindPageSource.EMAIL_OTP_LOGIN)
        val timer = record?.timer
        val sent = timer != null && timer.isRunning()

        if (sent) {
            navigateTo(buildNextArguments(email, false))
        } else {
            AccountRequestBuilder.sendEmailCode(
                this, this, email, 13, "click_continue",
                getRequestParams().also {
                    it["use_passport_ticket"] = "1"
                    it["scene"] = "3"
                },
            ).addCallback(PasswordFlowCallback(this, email, 14)).execute()
        }
    }

    /**
     * Writes into the fragment's own arguments Bundle when one exists, so the values stay on this
     * fragment as well. The next page is the email-link page when OtpCodeHelper.shouldUseEmailLink
     * accepts the address, and the email OTP page otherwise. The second parameter is stored under
     * "code_sent", whatever its name.
     */
    fun buildNextArguments(email: String, isEmail: Boolean): Bundle {
        return (arguments ?: Bundle()).apply {
            if (OtpCodeHelper.shouldUseEmailLink(email)) {
                putInt("next_page", NextPageType.EMAIL_LINK_LOGIN_OR_SIGNUP.value)
            } else {
                putInt("next_page", NextPageType.EMAIL_OTP_LOGIN.value)
            }
            ViewUtils.putStringArg("args_email", email, this)
            putInt("current_scene", BindPageSource.EMAIL_OTP_LOGIN.value)
            putBoolean("code_sent", isEmail)
            ViewUtils.putSerializableArg(this, "get_available_ways_approach", AvailableWaysViewModel.GetAvailableWayType(true, false))
            putBoolean("is_register", false)
            appendCommonArgs(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The snapshot is taken before super runs. The text as it stood before the change is then
        // handed to a runnable posted on the view, so it is handled on a later pass of the main
        // loop. When there is no input view, nothing is posted.
        val pendingText = inputView?.let { EditTextUtils.textSnapshot(it) }
        super.onConfigurationChanged(newConfig)
        if (pendingText == null) return
        view?.let { v ->
            HandlerHook.viewPost(v, PostRunnable(this, pendingText, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the load time logged in onViewCreated includes it.
        loadStartTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        if (getCurrentScene() == BindPageSource.RECOVER_ACCOUNT) {
            recoverAccountData = arguments?.getSerializable("recover_account_data") as RecoverAccountData?
        }
        isEmailPasswordLogin = getCurrentPage() == NextPageType.EMAIL_PASSWORD_LOGIN
        if (isEmailPasswordLogin) {
            prefillEmail = ArgsStore.getEmail(arguments)
        } else {
            val shouldPrefill = arguments?.getBoolean("email_should_add_email", false) ?: false
            val isSafeAccount = recoverAccountData?.safe ?: false
            // Picks the prefill. Outside account recovery, or when "email_should_add_email" is
            // false, it uses "auto_fill_account_name". In recovery with the flag set, it uses the
            // recovery email only for a safe account. For example, recovery with the flag set and
            // an unsafe account leaves prefillEmail as "".
            if (getCurrentScene() != BindPageSource.RECOVER_ACCOUNT || !shouldPrefill) {
                prefillEmail = arguments?.getString("auto_fill_account_name", "") ?: ""
            } else if (isSafeAccount) {
                recoverAccountData?.email?.let { prefillEmail = it }
            }
        }
    }

    /**
     * Caches the lookup. Calling this before the view exists, or after the cache is cleared with
     * no view, throws on the non-null assertion.
     */
    fun getInputView(): UnifiedInputView {
        var box = inputBoxView
        if (box == null) {
            box = view?.findViewById(R.id.hco)
            inputBoxView = box
        }
        return box!!
    }

    /**
     * Acts only when the field is empty, so a prefilled address is left alone. The field either
     * just takes focus or also raises the soft keyboard, depending on KeyboardState.
     */
    fun focusInputIfNeeded() {
        if (StringChecker.isTextEmpty(inputView)) {
            val keyboardSetting = AccountKeyBoardHelper.keyboardSettingLazy
            if (!KeyboardState.shouldShowKeyboard()) {
                inputView!!.requestFocus()
            } else {
                StringChecker.showKeyboard(inputView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the revamp-page flag despite the variable name. It is read lazily or through the
        // cache, following the same revampMode rule as the third-party flag.
        val isGuest = if (revampMode < 0) nujRevampLazy!!.value else {
            enableNujRevampCache ?: (arguments?.getBoolean("enable_nuj_revamp_phone_email_page", false) ?: false).also { enableNujRevampCache = it }
        }
        if (isGuest) {
            RtlUtils.applyMargins(getInputView(), null, ViewVisibility.dpToPx(12f, context).toInt(), null, null, false, 29)
        }

        inputView = getInputView().getInputBox().editText

        val na = getNextButton()
        // Starts disabled. onEmailTextChanged and the text watcher enable it once the field holds
        // text.
        na.setEnabled(false)

        if (isThirdPartyLoginAllowed()) {
            val recyclerView = view.findViewById<View>(R.id.fmg)
            if (recyclerView != null) {
                val ctx = recyclerView.context
                // Falls back to colour 0 when there is no context or the theme attribute does not
                // resolve.
                val color = if (ctx != null) {
                    AttrResolver.resolveColor(R.attr.c3, ctx) ?: 0
                } else {
                    0
                }
                recyclerView.setBackgroundColor(color)
            }
        }

        val email = ArgsStore.getEmail(arguments)
        if (StringUtils4.isNotEmpty(email)) {
            // An email stored in the arguments is shown first. A non-empty prefillEmail set in
            // onCreate replaces it below.
            inputView!!.setText(email)
            inputView!!.setSelection(email.length)
        }

        val watcher = EmailTextWatcher(this)
        val shouldPrefill = arguments?.getBoolean("email_should_add_email", false) ?: false
        val isSafeAccount = recoverAccountData?.safe ?: false

        inputView!!.apply {
            // 0x20 matches the platform's email-address text variation flag.
            inputType = 0x20
            hint = getString(2131829655)
            addTextChangedListener(watcher)
            if (!TextUtils.isEmpty(prefillEmail)) {
                setText(prefillEmail)
                setSelection(prefillEmail.length)
            }
            // Locks the field when an address must not be edited: on the password page, or in
            // recovery with the add-email flag and a safe account.
            if (isEmailPasswordLogin || (getCurrentScene() == BindPageSource.RECOVER_ACCOUNT && shouldPrefill && isSafeAccount)) {
                isEnabled = false
                getInputView().getInputBox().setInputEnabled(false)
            }
            // For the locked recovery case, the field also stops taking focus and uses a themed
            // text colour to show it is read-only.
            if (getCurrentScene() == BindPageSource.RECOVER_ACCOUNT && shouldPrefill && isSafeAccount) {
                if (Build.VERSION.SDK_INT >= 26) setFocusedByDefault(false)
                isFocusableInTouchMode = false
                this@EmailLoginFragment.context?.let { ctx ->
                    setTextColor(AttrResolver.resolveColor(R.attr.uy, ctx) ?: 0)
                }
            }
        }

        setupNextButton(this, na)

        // Handles a visibility change that happened before the view existed, as set up by
        // setUserVisibleHint.
        if (needsFocus) focusInputIfNeeded()

        ServiceHub.instance.accountUi().headerHelper()
            .bind(headerLayout ?: this.view?.findViewById<ConstraintLayout>(R.id.hbw).also { headerLayout = it })

        // Shows the tip and the field error again after the view is recreated, using the message
        // kept from before.
        pendingErrorTip?.let {
            showPendingError(it, "email")
            getInputView().showError(it)
        }

        // Logs once per fragment instance. Resetting the start time to -1 stops a recreated view
        // from logging again.
        if (loadStartTime > 0) {
            val loadTime = System.currentTimeMillis() - loadStartTime
            val p = EventParams4()
            p.appendLong(loadTime, "load_time")
            p.appendParam("enter_from", "email_login_homepage")
            p.appendParam("login_panel_type", "login")
            EventTracker2.logEvent("account_page_load_time", p.map)
            loadStartTime = -1L
        }
    }

    override fun onResume() {
        // In debug builds, records this page name unless the main page is showing.
        if (DebugFlags3.isEnabled()) {
            val main = ServiceManager.get().getService(IMainService::class.java)
            if (!main.isMainPage(activity)) {
                LogConfig.logPageName(EmailLoginFragment::class.java.name)
            }
        }
        super.onResume()
        if (isEmailPasswordLogin) {
            focusInputIfNeeded()
        }
        // Syncs the next button, the field error and the tip with the current text every time the
        // page resumes.
        onEmailTextChanged()
    }

    /**
     * Declared after revampMode in the class body, so revampMode is already set when this
     * initializer runs.
     */
    @JvmField val nujRevampLazy: Lazy<Boolean>? =
        if (revampMode < 0) lazy { arguments?.getBoolean("enable_nuj_revamp_phone_email_page", false) ?: false } else null

    override fun hideLoading() { getNextButton().setLoading(false) }
    override fun showLoading() { getNextButton().setLoading(true) }
    override fun onError(i: Int, s: String?) {
        // Only code 1011 logs the create-account message event and shows the tappable tip. Any
        // code, including 1011, puts the message on the input box.
        if (i == 1011) {
            val email = TextExtractor.readText(
                inputView,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefczjriK+KBzw6uWp9kwdW+zknybNsTcDazhru2zipTWiC1XTE=", null)
            ).toString()
            val method = if (EmailValidator.isEmail(email)) "email" else "username"
            val params = EventParams4()
            params.appendParam("enter_from", getEnterFrom())
            params.appendParam("enter_method", getEnterMethod())
            params.appendParam("login_panel_type", LoginPanelType.LOGIN.panelType)
            params.appendParam("platform", method)
            params.appendParam("button_design", ButtonDesign.STYLE_V1.value)
            EventTracker2.logEvent("create_account_message_show", params.map)
            showPendingError(s, method)
        }
        getInputView().showError(s)
    }

    override fun onPageAction(pageAction: Int) {
        super.onPageAction(pageAction)
        // Action 2 opens password login and action 3 opens organisation OTP login, both with the
        // typed text. Other values only reach super.
        when (pageAction) {
            2 -> gotoPasswordLogin(
                TextExtractor.readText(
                    inputView,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefLyRT2GvnAHsHTQRN3", null)
                ).toString()
            )
            3 -> switchToOTPLogin(
                TextExtractor.readText(
                    inputView,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefLyRT2GvnAHsHTQRN3", null)
                ).toString()
            )
        }
    }

    fun gotoPasswordLogin(email: String) {
        val args = arguments ?: Bundle()
        ViewUtils.putStringArg("args_email", email, args)
        args.putBoolean("is_from_username_login", true)
        args.putInt("next_page", NextPageType.EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD.value)
        args.putInt("current_scene", getCurrentScene().value)
        args.putInt("current_scene", getCurrentScene().value)
        appendCommonArgs(args)
        navigateTo(args)
    }

    private fun switchToOTPLogin(email: String) {
        val args = arguments ?: Bundle()
        ViewUtils.putStringArg("args_email", email, args)
        args.putInt("next_page", NextPageType.ORG_OTP_LOGIN.value)
        args.putInt("current_scene", getCurrentScene().value)
        appendCommonArgs(args)
        navigateTo(args)
    }

    /**
     * Disables next while the tip is shown. 0 is View.VISIBLE. The click listener receives the
     * method string, "email" or "username".
     */
    fun showPendingError(message: String?, method: String) {
        pendingErrorTip = message
        getNextButton().setEnabled(false)
        val tip = getTipView()
        ViewUtils.setClickListener(ClickListenerAdapter(this, method, 7), tip)
        ViewUtils.setVisibility(0, getTipView())
    }

    fun getTipView(): View? {
        if (tipView == null) {
            tipView = view?.findViewById(R.id.wfe)
        }
        return tipView
    }

    fun buildEventParams(): EventParams4 {
        val p = EventParams4()
        p.appendParam("enter_method", getEnterMethod())
        p.appendParam("enter_from", getEnterFrom())
        p.appendParam("login_panel_type", getLoginPanelType())
        return p
    }

    /**
     * Returns early when there is no valid view, because the lookups below need it. Any edit
     * clears the field error and hides a shown tip; 8 is View.GONE. For example, typing one
     * character enables next.
     */
    fun onEmailTextChanged() {
        if (!isViewValid) return

        val hasEmail = !StringChecker.isTextEmpty(inputView)
        getNextButton().setEnabled(hasEmail)
        getInputView().clearError()

        if (pendingErrorTip != null) {
            ViewUtils.setVisibility(8, getTipView())
            pendingErrorTip = null
        }
    }

    override fun onStop() { super.onStop(); isPageActive = false }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the keyboard before the cached views are dropped, while the input view is
        // still referenced.
        KeyboardUtils.dismissKeyboard(inputView)
        clearFromXmlViewCache()
    }

    /**
     * Drops views from the destroyed hierarchy so later lookups search the new view. inputView is
     * not cleared here and is reassigned in onViewCreated.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        inputBoxView = null
        headerLayout = null
        tipView = null
        nujRevampView = null
    }

    override fun getEmail(): String = TextExtractor.readText(
        inputView,
        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefIwyHQA/F6tIg/uo32+MRLqauB7C5FZMAdr7rRHg==", null)
    ).toString()

    override fun setUserVisibleHint(visible: Boolean) {
        // The hook may swallow the call or replace its argument.
        val result = HookCallBuilder().intercept(
            10502, "com/ss/android/ugc/aweme/account/login/v2/ui/fragments/EmailLoginFragment", "setUserVisibleHint", this,
            arrayOf<Any>(visible), "void",
            HookConfig(false, "(Z)V", EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefcwyHAHfVYi5MmuFv2y2XgLArHoqsJNQ==", null))
        )
        // When the hook takes over the call, super is skipped entirely. Otherwise a replaced first
        // argument is used if it is a Boolean, and the original value is used if it is not.
        if (result.intercepted) return
        val isVisibleHint = result.args?.get(0) as Boolean? ?: visible
        super.setUserVisibleHint(isVisibleHint)
        if (isVisibleHint) {
            if (isViewValid) {
                nujRevampView = nujRevampView ?: view?.findViewById<View>(R.id.q97).also { nujRevampView = it }
                // The pane is bound only while the view is valid. The boolean passed in requires
                // one-click login to be available, and on the password page it also requires
                // sign-up to be allowed. The returned value is stored in isPaused.
                isPaused = PaneBinder.bind(
                    nujRevampView,
                    ServiceManager.get().getService(IOneClickLoginService::class.java).isOneClickLoginAvailable() && (!isEmailPasswordLogin || ComplianceServiceProvider.settingsService().isFeatureAllowed("sign_up")),
                    getPageSource(), getLoginPanelType(), getLoginPageName(), null, true
                )
                focusInputIfNeeded()
            } else {
                needsFocus = true
            }
        }
        // Runs the debug page check only for a visible hint, and only when checks are enabled and
        // not skipped.
        if (!SettingsConfig.isCheckSkipped() && SettingsConfig.pageCheckEnabled && isVisibleHint) {
            PageDebugChecker.check(EmailLoginFragment::class.java)
        }
    }
}
