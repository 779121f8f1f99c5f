/*
 * Builds the e-mail entry page of sign-up. onViewCreated chooses between a consent layout and a
 * plain one, pre-fills the address from the arguments, wires the next button, agreement text and
 * focus, then reports two policy placements. An InputWatcher is given the next button, which
 * starts disabled. submitSignUp sends the entered address through an observable SignUpRequest, and
 * goToCodeVerify packs the result into the arguments before navigating on. Many views are found by
 * id on first use and cached in fields; clearFromXmlViewCache, run from onDestroyView, nulls most
 * of them so the next view is looked up fresh.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AccountGate
import app.ui.AccountRequestRunner
import app.ui.AgreementSpan
import app.ui.ArgsStore
import app.ui.BindPageSource
import app.ui.ButtonFactory
import app.ui.CheckableView2
import app.ui.CompliancePage
import app.ui.ConsentDialogHelper
import app.ui.DarkModeChecker
import app.ui.DebugFlags3
import app.ui.DimenUtils
import app.ui.DrawableUtils
import app.ui.EditTextState
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EncodedText
import app.ui.EventParamsBuilder
import app.ui.FeatureFlags52
import app.ui.FocusHelper
import app.ui.FooterOptions
import app.ui.InputView
import app.ui.InputViewBinder
import app.ui.InputWatcher
import app.ui.LazyFactory
import app.ui.LinkMovementHelper
import app.ui.LogConfig
import app.ui.LoginMethodsGate
import app.ui.MapUtils2
import app.ui.MonitorReporter2
import app.ui.NextPageType
import app.ui.ObservableFactory
import app.ui.PrivacyCheckState
import app.ui.ServiceHub
import app.ui.SignUpRequest
import app.ui.StringBuilderUtils
import app.ui.StringFormatHelper
import app.ui.StringUtils4
import app.ui.UnifiedInputView
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.policy.ICompliancePolicyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import Y.AccountStepConsumer
import adapters.ClickListenerAdapter
import adapters.ConfigRunnable
import adapters.SignUpErrorHandler
import java.util.Collections
import java.util.Locale
import online.lihon.tiktok.R
import u4.AppConfig

public open class EmailSignUpFragment : BaseI18nLoginFragment() {
    /**
     * Read once at construction. Its sign picks the lazy holder or nujRevampCache as the source
     * for isNujRevampEnabled.
     */
    @JvmField
    public val injectFlag: Int = FeatureFlags52.flag

    @JvmField
    public val createTime: Long = System.currentTimeMillis()

    /**
     * Null until isNujRevampEnabled first reads the arguments. After that it holds the result for
     * later calls.
     */
    @JvmField
    public var nujRevampCache: Boolean? = null

    // A negative flag reads the revamp switch through the lazy holder instead of the cached field
    @JvmField
    public val nujLazy = if (injectFlag < 0) LazyFactory.create {
        // Missing arguments or a missing key both read as false.
        val pageId = "enable_nuj_revamp_phone_email_page"
        arguments?.getBoolean(pageId, false) ?: false
    } else null

    @JvmField
    public val loginType: String = "email/username"

    final override fun getLoginType(): String {
        return loginType
    }

    @JvmField
    public var inputField: EditTextView? = null

    @JvmField
    public var signUpOptionsView: View? = null

    @JvmField
    public var inputBoxView: UnifiedInputView? = null

    @JvmField
    public var agreementText: TuxTextView? = null

    @JvmField
    public var mainList: RecyclerView? = null

    @JvmField
    public var fallbackList: RecyclerView? = null

    @JvmField
    public var optionsList: RecyclerView? = null

    @JvmField
    public var revampContainer: View? = null

    @JvmField
    public var footerLayout: ConstraintLayout? = null

    @JvmField
    public var oneClickContainer: View? = null

    @JvmField
    public var isStopped: Boolean = false

    /**
     * Set in onViewCreated. onResume passes it to refreshOneClickLogin, so one-click login stays
     * off while the consent layout is shown.
     */
    @JvmField
    public var useRevampLayout: Boolean = false

    override fun createTitleConfig(): VerifyPageModel = VerifyPageModel(
        showOauthPlatforms = true,
        showCloseAndHelp = true,
        footerOptions = FooterOptions(
            createButton = ButtonFactory.createButton(true),
            findAccountButton = ButtonFactory.findAccountButton(true)
        ),
    )

    final override fun showLoading() {
        getNextButton().setLoading(true)
    }

    final override fun hideLoading() {
        getNextButton().setLoading(false)
    }

    /**
     * Looks the view up once per view lifecycle. It returns null before the view exists, and after
     * clearFromXmlViewCache until the next successful lookup.
     */
    public fun getInputBoxView(): UnifiedInputView? {
        if (inputBoxView == null) {
            inputBoxView = getView()?.findViewById(R.id.hco)
        }
        return inputBoxView
    }

    public fun getAgreementText(): TuxTextView? {
        if (agreementText == null) {
            agreementText = getView()?.findViewById(R.id.hbz)
        }
        return agreementText
    }

    /**
     * optionsList, revampContainer and inputField are not cleared here. The next onViewCreated
     * assigns them again.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        signUpOptionsView = null
        inputBoxView = null
        agreementText = null
        mainList = null
        fallbackList = null
        footerLayout = null
        oneClickContainer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * The page is recorded only when DebugFlags3 is on and the activity is not the main page. This
     * happens before super.onResume.
     */
    final override fun onResume() {
        if (DebugFlags3.isEnabled() && !ServiceManager.get()
                .getService(IMainService::class.java)
                .isMainPage(activity)
        ) {
            LogConfig.recordPage(javaClass.name)
        }
        super.onResume()
        refreshOneClickLogin(useRevampLayout)
    }

    final override fun onStop() {
        super.onStop()
        isStopped = false
    }

    /**
     * Always returns a list of one element. That element is null when there is no view or no
     * footer with that id.
     */
    final override fun getFooterViews(): List<View?> {
        val footer = footerLayout ?: getView()?.findViewById<ConstraintLayout>(R.id.hby).also { footerLayout = it }
        return Collections.singletonList<View?>(footer)
    }

    public open fun refreshOneClickLogin(fromEmailPhoneCombineView: Boolean) {
        val container = oneClickContainer ?: getView()?.findViewById<View>(R.id.hc2).also { oneClickContainer = it }
        // A true argument turns one-click login off whatever the service reports.
        val isOneClickEnabled =
            ServiceManager.get().getService(IOneClickLoginService::class.java).isOneClickLoginEnabled() &&
                    !fromEmailPhoneCombineView
        // The binder's return value becomes isPaused.
        isPaused = InputViewBinder.bind(container, isOneClickEnabled, getTrackPage(), getTrackScene(), loginType, null, true)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // The input state is captured before super handles the change. With no snapshot nothing is
        // restored; otherwise the restore is posted to the view's message queue, so it runs after
        // the current work finishes.
        val snapshot = EditTextState.snapshot(inputField)
        super.onConfigurationChanged(newConfig)
        snapshot ?: return
        getView()?.let { HandlerHook.viewPost(it, ConfigRunnable(this, snapshot, 2)) }
    }

    override fun showOptions() {
        optionsList?.let {
            ViewUtils.changeVisibility(it, 0)
        }
    }

    final override fun hideOptions() {
        optionsList?.let {
            ViewUtils.changeVisibility(it, 8)
        }
    }

    final override fun onInputChanged(code: Int, message: String?) {
        // Needs the view to exist. The message, which may be null, becomes the input box's error
        // text.
        getInputBoxView()!!.setErrorText(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val signUpOptions = signUpOptionsView
            ?: getView()?.findViewById<View>(R.id.dz4).also { signUpOptionsView = it }
        // revampContainer keeps this view in both layouts, so the checkbox lookup for the click
        // listener below works even when the container is hidden.
        revampContainer = signUpOptions

        // The consent layout is used only when the unification experiment is off, sign-up consent
        // must be shown and AccountGate.check() is false. In addition, either LoginMethodsGate is
        // off or the login-methods service reports consent enabled; a missing service counts as
        // not enabled.
        useRevampLayout = !AccountLoginSignupUnificationExperiment.isEnabled() &&
                ComplianceServiceProvider.getConsentService().shouldShowConsent("sign_up") &&
                !AccountGate.check() &&
                (!LoginMethodsGate.isEnabled() ||
                        pluggableSpi(IAccountLoginMethodsService::class.java)?.isConsentEnabled() == true)

        if (useRevampLayout) {
            revampContainer?.let { ViewUtils.setVisibilityFirst(0, it) }
            // The consent text may shrink to a size of 1 so it fits in at most two lines.
            revampContainer?.findViewById<TuxTextView>(R.id.hci)?.apply {
                text = ComplianceServiceProvider.getConsentService().getConsentText("sign_up")
                setMinTextSize(1f)
                maxLines = 2
            }
            revampContainer?.findViewById<CheckableView2>(R.id.hc8)?.apply {
                StringFormatHelper.bind(this, this@EmailSignUpFragment.context)
                // The checkbox starts from the stored PrivacyCheckState rather than unchecked.
                setChecked(PrivacyCheckState.isChecked())
            }
            PrivacyCheckState.onShown()

        } else {
            (signUpOptionsView ?: getView()?.findViewById<View>(R.id.dz4).also { signUpOptionsView = it })
                ?.let { ViewUtils.setVisibilityFirst(8, it) }
        }

        val btnConfirm = getNextButton()
        // Starts disabled. The InputWatcher built below is handed this button.
        btnConfirm.isEnabled = false

        // Each view gets its own ClickListenerAdapter, and a distinct code tells the handlers
        // apart: 87 for the next button, 88 for the consent checkbox, and 89 for the agreement
        // link below.
        setClickListener(ClickListenerAdapter(this, 87), btnConfirm)
        setClickListener(ClickListenerAdapter(this, 88), revampContainer?.findViewById<View>(R.id.hc8))

        val inputWatcher = InputWatcher(this, btnConfirm)
        // Kept for the configuration snapshot and the focus setup later in this method.
        inputField = getInputBoxView()!!.getInputBox().editText

        // Extra spacing on the revamped page
        if (isNujRevampEnabled()) {
            // The top margin is converted from 12 dp to pixels for the current context.
            DrawableUtils.updateMargins(getInputBoxView()!!, top = DimenUtils.dp2px(12f, context).toInt())
        }

        getInputBoxView()!!.getInputBox().apply {
            setHint(getString(2131829668))
            addWatcher(inputWatcher)
        }
        // Pre-fills the address stored in the arguments and puts the cursor at its end.
        ArgsStore.getEmailFromArgs(arguments).also { email ->
            if (StringUtils4.isNotEmpty(email)) {
                getInputBoxView()!!.getInputBox().let {
                    InputView.setInputText(it, email)
                    it.setSelection(email!!.length)
                }
            }
        }
        // Runs after the block above, so a non-empty "args_email" wins when both are set.
        // goToCodeVerify writes this key, so returning to this page shows the address that was
        // submitted.
        arguments?.getString("args_email", "")?.also { email ->
            if (StringUtils4.isNotEmpty(email)) {
                getInputBoxView()!!.getInputBox().let {
                    InputView.setInputText(it, email)
                    it.setSelection(email.length)
                }
            }
        }

        // The result of isNujRevampEnabled below is discarded; the call fills the cache when the
        // field path is used.
        if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            val ctx = context
            val agreementView = getAgreementText()
            val agreementClick = ClickListenerAdapter(this, 89)
            isNujRevampEnabled()
            // Any exception here, such as a null context or a missing agreement view, leaves the
            // agreement text as the layout set it.
            try {
                // The agreement phrase is padded with one space on each side before being appended
                // to the prefix text.
                val agreement1 = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(" ").append(ctx!!.getString(2131834667)).append(" ")
                )
                val spannable = SpannableStringBuilder(ctx.getString(2131849329)).append(agreement1)

                val color = DarkModeChecker.getColor(R.attr.a2g, ctx)
                val span = AgreementSpan(color, color, agreementClick)
                // Both sides are lowercased with the default locale. Because the phrase was
                // appended, indexOf normally finds it, but the match is the first one and may lie
                // inside the prefix.
                val index =
                    spannable.toString().lowercase(Locale.getDefault()).indexOf(agreement1.lowercase(Locale.getDefault()))

                // With no match, a "text_highlight_not_match" event is reported and the span
                // attempt still runs.
                if (index < 0) {
                    val params = EventParamsBuilder()
                    params.map.put("enter_from", "login")
                    MonitorReporter2.report(
                        "text_highlight_not_match",
                        "",
                        params.build()
                    )
                }
                try {
                    // The span skips the leading space and keeps the trailing one. For a match at
                    // index 10 and the padded phrase " Terms " of length 7, it covers characters
                    // 11 to 16, the word and its trailing space. Errors from setSpan are ignored,
                    // so the text still appears without the highlight.
                    spannable.setSpan(span,
                        index + 1,
                        index + agreement1.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                } catch (ignored: Throwable) {
                }

                // A transparent highlight keeps tapped link text from showing a selection tint.
                agreementView!!.highlightColor = Color.TRANSPARENT
                agreementView.setTextColor(DarkModeChecker.getColor(R.attr.a2d, ctx))
                agreementView.text = spannable
                // A link movement method is needed for the clickable span to receive taps.
                agreementView.movementMethod = LinkMovementHelper.getInstance()
            } catch (ignored: Exception) {
            }
        }

        AppConfig.adjustTextView(getAgreementText())

        val agreementView = getAgreementText()
        if (agreementView != null) {
            // The experiment picks the font. Both branches then set the same text color attribute.
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                ConsentDialogHelper.applyTextStyle(
                    agreementView.context,
                    agreementView,
                    15, null
                )
                agreementView.setTuxFont(51)
            } else {
                agreementView.setTuxFont(81)
            }
            agreementView.setTextColorRes(R.attr.a2d)
        }

        // Cached lookup. optionsList points to the same list, so showOptions and hideOptions
        // toggle it.
        mainList = mainList ?: getView()?.findViewById<RecyclerView>(R.id.mr3).also {
            mainList = it
        }

        optionsList = mainList

        val input = inputField
        if (input != null) {
            // optionsList was just assigned, so the fallback lookup runs only when mainList is
            // null.
            val otherViewList = optionsList ?: fallbackList ?: getView()?.findViewById<RecyclerView>(R.id.hc1).also {
                fallbackList = it
            }
            FocusHelper.setup(otherViewList, input, enterFrom, enterMethod)
            // Pointing next-focus-down at the field itself keeps focus in the field when moving
            // down.
            input.nextFocusDownId = input.id
        }

        reportComplianceEvent("privacy-policy")
        reportComplianceEvent("terms-of-service")

        val layoutHelper = ServiceHub.instance.getAccountService().getLoginUiHelper()
        // Reuses the cached footer or looks it up once and caches it before binding.
        layoutHelper.bindFooter(footerLayout ?: getView()?.findViewById<ConstraintLayout>(R.id.hby).also { footerLayout = it })
    }

    private fun isNujRevampEnabled(): Boolean {
        return if (injectFlag < 0) {
            // Not null here, because nujLazy is created exactly when injectFlag is negative.
            nujLazy!!.value
        } else {
            if (nujRevampCache == null) {
                val key = "enable_nuj_revamp_phone_email_page"
                nujRevampCache = arguments?.getBoolean(key, false) ?: false
            }
            nujRevampCache!!
        }
    }

    /**
     * A bundle passed in is changed in place; otherwise a new one is made. It records the next
     * page type, the address and the flags for a sent code, a needed e-mail check and a
     * registration. It then becomes the new arguments and is handed to navigateNext.
     */
    public fun goToCodeVerify(extras: Bundle?, nextPage: NextPageType, email: String?) {
        val resultBundle = extras ?: Bundle()
        resultBundle.putInt("next_page", nextPage.value)
        ViewUtils.putStringArg("args_email", email, resultBundle)
        resultBundle.putBoolean("code_sent", true)
        resultBundle.putBoolean("is_need_verify_email", true)
        resultBundle.putBoolean("is_register", true)
        updateArguments(resultBundle)
        navigateNext(resultBundle)
    }

    public open fun submitSignUp() {
        // Empty when no input field is bound or the text is null.
        val email = inputField?.let {
            EditTextUtils.getText(it, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWIjuyQuGOdqJEX/IM2lJdv9yuTBTAgZM1j7sATOHK/ng4JSMs", null))?.toString()
        } ?: ""
        val source = BindPageSource.SIGN_UP
        val nextPage = getNextPageType()
        val extras = MapUtils2.emptyMap()
        // fromCallable runs the request only on subscription and passes its result to
        // AccountStepConsumer. AccountRequestRunner wraps the stream, errors go to
        // SignUpErrorHandler with the same address, and subscribe starts it.
        val signup = ObservableFactory.fromCallable(SignUpRequest(this, email, extras, source, nextPage))
            .doOnNext(AccountStepConsumer(this, 27))
        AccountRequestRunner.bind(this, this, signup).doOnError(SignUpErrorHandler(this, email, 2)).subscribe()
    }

    override fun getLayoutId(): Int {
        return R.layout.a08
    }

    public companion object {
        public const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0ISHELIOStiP319PSxiLz0yLygpJzsgZgAhKCY/GywrJxojDjctLiI2JjE="

        @JvmStatic
        public fun reportComplianceEvent(placement: String) {
            // Does nothing when no policy service is available. Otherwise it makes one
            // reportPolicy call.
            val service: ICompliancePolicyService? = ComplianceServiceProvider.getPolicyService()
            if (service != null) {
                CompliancePage.ACCOUNT_EMAIL_SIGNUP.value
                service.reportPolicy()
            }
        }
    }
}
