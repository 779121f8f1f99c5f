package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import adapters.ChoiceClickListener
import adapters.ClickListener
import adapters.DelayedRunnable
import adapters.ResultCallback
import app.ui.AccountFlowConfig
import app.AccountFlowHandler2
import app.AccountFlowHandler3
import app.AccountFlowRouter
import app.ui.AccountRequestBuilder
import app.ui.ActionButton2
import app.ui.ArgsStore
import app.ui.BindPageSource
import app.ui.CountDownTimer2
import app.CountdownListener
import app.CrossActivityVerificationSender
import app.ui.DebugFlags3
import app.ui.DrawableBuilder
import app.EmailSourceResolver
import app.ui.EventParams4
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FragmentConfig4
import app.LazyFactory
import app.LazyValue
import app.LegacyAccountFlowRouter
import app.LinkExpirationType
import app.LogConfig
import app.MapUtils2
import app.ui.MenuItem
import app.ui.NextPageType
import app.ui.SettingsHolder4
import app.ui.StringFormatHelper
import app.TimerHolder
import app.ToastBuilder
import app.ui.VerificationPresenter
import app.ui.VerificationSender
import app.ui.VerifyPageModel
import app.VerifyPopupListener
import app.ViewBinder
import app.ViewUtils
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS95S1200000_30_I1
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.bindings.BaseAccountBindingsFlowFragment
import com.ss.android.ugc.aweme.account.experiment.AccountIncreasePasskeyUsageExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class EmailLinkVerifyFragment : BaseAccountBindingsFlowFragment(), VerificationPresenter, AccountFlowHandler2, AccountFlowHandler3 {

    @JvmField
    val pageName: String = "email/username"

    // A negative value switches the cached getters below to their lazy delegates.
    @JvmField
    val featureFlagValue: Int = FeatureFlags52.flagValue

    @JvmField
    val emailLazy: LazyValue<String>? = if (featureFlagValue < 0) LazyFactory.create { ArgsStore.getEmail(arguments) } else null

    @JvmField
    val failed3pLazy: LazyValue<Boolean>? = if (featureFlagValue < 0) LazyFactory.create { getFlowType() == "failed_3p_login" } else null

    @JvmField
    val historyLazy: LazyValue<Boolean>? = if (featureFlagValue < 0) LazyFactory.create { getBindPageSource() == BindPageSource.HISTORY_LOGIN_WITH_PASSPORT_TICKET } else null

    @JvmField
    val passportTicketLazy: LazyValue<String>? = if (featureFlagValue < 0) LazyFactory.create { arguments?.getString("passport_ticket") ?: "" } else null

    @JvmField
    val changingSameLazy: LazyValue<Boolean>? = if (featureFlagValue < 0) LazyFactory.create { arguments?.getBoolean("is_changing_same_email") ?: false } else null

    @JvmField
    val crossActivityLazy: LazyValue<Boolean>? = if (featureFlagValue < 0) LazyFactory.create { arguments?.getBoolean("user_cross_activity_timer") ?: false } else null

    @JvmField
    var verifyButton: ActionButton2? = null

    @JvmField
    var delayedRestoreRunnable: TuxTextView? = null

    @JvmField
    var subtitleText: TuxTextView? = null

    @JvmField
    var iconView: ImageView? = null

    @JvmField
    var resendButton: ActionButton2? = null

    @JvmField
    var audienceEndFragment: Boolean = true

    @JvmField
    val countdownCallback: CountdownListener = CountdownListener(this)

    @JvmField
    var countDownTimer: CountDownTimer2? = null

    @JvmField
    var isResend: Boolean = false

    @JvmField
    var sendOnCreate: Boolean = false

    @JvmField
    var emailCache: String? = null

    @JvmField
    var failed3pCache: Boolean? = null

    @JvmField
    var historyLoginCache: Boolean? = null

    @JvmField
    var passportTicketCache: String? = null

    @JvmField
    var changingSameEmailCache: Boolean? = null

    @JvmField
    var crossActivityCache: Boolean? = null

    fun isFailed3pLogin(): Boolean {
        if (featureFlagValue < 0) {
            return failed3pLazy!!.value
        }
        var result = failed3pCache
        if (result == null) {
            result = getFlowType() == "failed_3p_login"
            failed3pCache = result
        }
        return result!!
    }

    fun isHistoryLoginWithTicket(): Boolean {
        if (featureFlagValue < 0) {
            return historyLazy!!.value
        }
        var result = historyLoginCache
        if (result == null) {
            result = getBindPageSource() == BindPageSource.HISTORY_LOGIN_WITH_PASSPORT_TICKET
            historyLoginCache = result
        }
        return result!!
    }

    fun getPassportTicket(): String {
        if (featureFlagValue < 0) {
            return passportTicketLazy!!.value
        }
        var result = passportTicketCache
        if (result == null) {
            result = arguments?.getString("passport_ticket") ?: ""
            passportTicketCache = result
        }
        return result!!
    }

    fun isChangingSameEmail(): Boolean {
        if (featureFlagValue < 0) {
            return changingSameLazy!!.value
        }
        var result = changingSameEmailCache
        if (result == null) {
            result = arguments?.getBoolean("is_changing_same_email") ?: false
            changingSameEmailCache = result
        }
        return result!!
    }

    fun isCrossActivityTimer(): Boolean {
        if (featureFlagValue < 0) {
            return crossActivityLazy!!.value
        }
        var result = crossActivityCache
        if (result == null) {
            result = arguments?.getBoolean("user_cross_activity_timer") ?: false
            crossActivityCache = result
        }
        return result!!
    }

    fun getEmail(): String {
        if (featureFlagValue < 0) {
            return emailLazy!!.value
        }
        var result = emailCache
        if (result == null) {
            result = ArgsStore.getEmail(arguments)
            emailCache = result
        }
        return result!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.xq
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun getPageModel(): VerifyPageModel {
        return VerifyPageModel(title = " ", pageType = "email_login_homepage", hasRightMenuItem = !isEmailChangeFlow() && (!AccountLoginSignupUnificationExperiment.isUnifiedFlow() || getFlowType() != "signup"))
    }

    override fun getEventParams(): EventParams4 {
        return FragmentConfig4.eventParams(this)
    }

    override fun getNavigationMenuItem(): MenuItem {
        val menuItem = MenuItem()
        menuItem.setTitleRes(2131840922)
        menuItem.setAction(AwS564S0100000_30_I1(this, 118))
        return menuItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            ArgsStore.putPageType(args, "email_verification")
        }
        val wayType = FragmentConfig4.availableWayType(this)
        if (wayType.shouldGetAvailableWays) {
            if (wayType.shouldFetchAvailableWaysOnCreate) {
                val activity = getActivity()
                if (activity != null) {
                    ViewModelProviders.of(activity).get(AvailableWaysViewModel::class.java)
                        .fetchAvailableWays(getEmail(), getPassportTicket(), getEnterFrom(), getEnterMethod(), getEnterType(), getFlowType())
                }
            } else {
                val activity = getActivity()
                if (activity != null) {
                    ViewModelProviders.of(activity).get(AvailableWaysViewModel::class.java).fetchAvailableWaysForEmail(getEmail())
                }
            }
        }
        EventTracker2.track("magic_link_page_show", FragmentConfig4.eventParams(this).params)
        sendOnCreate = ArgsStore.isAutoSend(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val activity = getActivity()
        if (activity != null) {
            val currentFocus = activity.getCurrentFocus()
            if (currentFocus != null) {
                val windowToken = currentFocus.getWindowToken()
                val hostActivity = getActivity()
                val inputMethodManager = (if (hostActivity != null) ViewUtils.getSystemService(hostActivity, "input_method") else null) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        
        val timerHolder = if (isCrossActivityTimer()) CrossActivityVerificationSender.getTimer(getEmail(), getBindPageSource()) else VerificationSender.getTimer(getActivity(), getEmail(), getBindPageSource())
        countDownTimer = timerHolder?.timer
        
        if (AccountLoginSignupUnificationExperiment.isUnifiedFlow()) {
            if (sendOnCreate) {
                sendOnCreate = false
                startCountdown()
            } else {
                val timer = countDownTimer
                if (timer == null || !timer.isRunning()) {
                    if (!ArgsStore.isAutoSend(this)) {
                        requestVerificationLink()
                    }
                } else {
                    val timer2 = countDownTimer
                    if (timer2 != null) {
                        timer2.callback = countdownCallback
                        if (timer2.isStarted && countdownCallback != null) {
                            countdownCallback.resume()
                        }
                    }
                }
            }
        } else {
            if (ArgsStore.isAutoSend(this)) {
                startCountdown()
            } else {
                val timer = countDownTimer
                if (timer == null || !timer.isRunning()) {
                    requestVerificationLink()
                } else {
                    val timer2 = countDownTimer
                    if (timer2 != null) {
                        timer2.callback = countdownCallback
                        if (timer2.isStarted && countdownCallback != null) {
                            countdownCallback.resume()
                        }
                    }
                }
            }
        }
        
        val currentTimer = countDownTimer
        if (currentTimer != null && !currentTimer.isRunning()) {
            getVerifyButton()?.setEnabled(true)
            getVerifyButton()?.setText(getString(2131829737))
        }
        
        if (isEmailChangeFlow()) {
            if (delayedRestoreRunnable == null) {
                delayedRestoreRunnable = getView()?.findViewById(R.id.dya)
            }
            delayedRestoreRunnable!!.setText(getString(2131834656))
        }
        
        if (subtitleText == null) {
            subtitleText = getView()?.findViewById(R.id.dy9)
        }
        
        val subtitleTextView = subtitleText
        val subtitleString = when {
            isEmailChangeFlow() -> StringFormatHelper.format(getString(2131860591, getEmail()), arrayOf(getEmail()), 102)
            getFlowType() == "signup" -> StringFormatHelper.format(getString(2131834657, getEmail()), arrayOf(getEmail()), 102)
            else -> StringFormatHelper.format(getString(2131860592, getEmail()), arrayOf(getEmail()), 102)
        }
        subtitleTextView!!.setText(subtitleString)
        
        val context = getContext()
        if (context != null) {
            if (iconView == null) {
                iconView = getView()?.findViewById(R.id.l3o)
            }
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.iconRes = R.drawable.pj
            iconView!!.setImageDrawable(drawableBuilder.build(context))
        }
        
        val listener = ClickListener(this, 84)
        getVerifyButton()?.let { button ->
            ViewUtils.bindClick(button, listener)
        }
        
        when (getFlowType()) {
            "login" -> {
                if (!AccountLoginSignupUnificationExperiment.isUnifiedFlow() || FragmentConfig4.availableWayType(this).shouldGetAvailableWays) {
                    FragmentConfig4.bindEmail(this, this, getEmail())
                } else {
                    getResendButton()?.let { button ->
                        ViewUtils.setVisibility(button, 0)
                        button.setText(getString(2131860288))
                        val nextListener = ClickListener(this, 466)
                        ViewUtils.bindClick(button, nextListener)
                    }
                }
                getResendButton()?.setTrailingAction(AwS564S0100000_30_I1(this, 95))
            }
            "popup_verify_1p_email" -> {
                getResendButton()!!.let { button ->
                    ViewUtils.setVisibility(button, 0)
                    button.setText(getString(2131851911))
                    val popupListener = VerifyPopupListener(this)
                    ViewUtils.bindClick(button, popupListener)
                }
            }
        }
        
        if (isFailed3pLogin()) {
            view.findViewById<View>(R.id.q97)?.let { v ->
                val fullMask = SettingsHolder4.enableSpark
                isPaused = ViewBinder.bind(v, true, !fullMask, "", pageName, AFwS203S0000000_30_I1.`get$arr$`(38), true)
            }
        }
        
        if (AccountLoginSignupUnificationExperiment.isAccentStyleEnabled() && 
            (getFlowType() == "login" || getFlowType() == "signup" || isFailed3pLogin() || isHistoryLoginWithTicket())) {
            getVerifyButton()?.let { button ->
                StringFormatHelper.applyStyle(button, getContext(), R.attr.a0n, R.attr.a1b)
            }
        }
    }

    override fun onResume() {
        if (DebugFlags3.isEnabled()) {
            val mainService = ServiceManager.get().getService(IMainService::class.java)
            if (!mainService.isMainPage(getActivity())) {
                LogConfig.logPage(EmailLinkVerifyFragment::class.java.getName())
            }
        }
        super.onResume()
        
        if (isFailed3pLogin()) {
            isPaused?.let { paused ->
                val restorationRunnable = DelayedRunnable(this, 26)
                HandlerHook.viewPostDelay(paused, restorationRunnable, 100L)
            }
        }
        
        if (audienceEndFragment) {
            audienceEndFragment = false
        } else {
            EventTracker2.track("switch_to_verify_login", getEventParams().params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onFlowContextAttached(context: Context) {
        FragmentConfig4.attachContext(this, context)
    }

    fun getVerifyButton(): ActionButton2? {
        if (verifyButton == null) {
            verifyButton = getView()?.findViewById(R.id.ue2)
        }
        return verifyButton
    }

    fun getResendButton(): ActionButton2? {
        if (resendButton == null) {
            resendButton = getView()?.findViewById(R.id.vlr)
        }
        return resendButton
    }

    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        verifyButton = null
        delayedRestoreRunnable = null
        subtitleText = null
        iconView = null
        resendButton = null
    }

    override fun onSwitchToPassword() {
        val args = arguments
        val bundle = Bundle(args ?: Bundle())
        FragmentConfig4.prepareNavigation(this)
        
        if (isHistoryLoginWithTicket()) {
            ViewUtils.putStringArg("passport_ticket", getPassportTicket(), bundle)
            bundle.putInt("next_page", NextPageType.EMAIL_HL_LOGIN_SWITCH_TO_PASSWORD.getValue())
        } else {
            ViewUtils.putStringArg("passport_ticket", null, bundle)
            bundle.putInt("next_page", NextPageType.EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD.getValue())
            bundle.putInt("current_scene", getBindPageSource().getValue())
        }
        
        openNextPage(bundle)
    }

    fun startCountdown() {
        val timer = CountDownTimer2(60000L, 1000L, countdownCallback)
        if (isCrossActivityTimer()) {
            CrossActivityVerificationSender.send(getEmail(), TimerHolder(timer), getBindPageSource())
        } else {
            VerificationSender.send(getActivity(), getEmail(), TimerHolder(timer), getBindPageSource())
        }
        timer.start()
        
        val timerHolder = if (isCrossActivityTimer()) {
            CrossActivityVerificationSender.getTimer(getEmail(), getBindPageSource())
        } else {
            VerificationSender.getTimer(getActivity(), getEmail(), getBindPageSource())
        }
        countDownTimer = timerHolder?.timer
    }

    fun requestVerificationLink() {
        val baseParams = when {
            isFailed3pLogin() || isHistoryLoginWithTicket() -> MapUtils2.toMap(arrayOf(
                Pair("passport_ticket", getPassportTicket()),
                Pair("email_theme", "2")
            ))
            getFlowType() == "popup_change_1p_email" -> {
                val emailSource = EmailSourceResolver.resolve(this)
                MapUtils2.toMap(arrayOf(
                    Pair("passport_ticket", getPassportTicket()),
                    Pair("email_source", emailSource.toString())
                ))
            }
            else -> getBaseParams().let { params ->
                params.put("use_passport_ticket", "1")
                params
            }
        }
        
        val requestType = when {
            getFlowType() == "popup_verify_1p_email" || (getFlowType() == "popup_change_1p_email" && isChangingSameEmail()) -> 6
            getFlowType() == "popup_change_1p_email" && !isChangingSameEmail() -> 7
            isFailed3pLogin() -> 23
            AccountLoginSignupUnificationExperiment.isUnifiedFlow() -> 16
            else -> 13
        }
        
        val action = if (isResend) "resend" else "click_continue"
        val expirationType = when (getFlowType()) {
            "popup_verify_1p_email", "popup_change_1p_email" -> LinkExpirationType.LINK_LONG_EXPIRATION
            else -> null
        }
        
        AccountRequestBuilder.sendRequest(this, this, getEmail(), requestType, action, baseParams, linkExpiration = expirationType)
            .callback(ResultCallback(requestType, this, 1))
            .execute()
    }

    override fun buildRightMenuItem(context: Context): MenuItem {
        val menuItem = MenuItem()
        menuItem.setTitleRes(2131836843)
        menuItem.setAction(AwS395S0200000_30_I1(this, context, 36))
        return menuItem
    }

    override fun buildAvailableWaysMenu(email: String?, ways: AvailableWaysViewModel.AvailableWays?): MenuItem {
        val menuItem = MenuItem()
        menuItem.setTitleRes(2131840921)
        menuItem.setAction(AwS95S1200000_30_I1(this, email, ways, 3))
        return menuItem
    }

    override fun buildOtherMenu(fragment: BaseI18nLoginFragment, email: String?): MenuItem {
        val menuItem = MenuItem()
        menuItem.setTitleRes(2131840258)
        menuItem.setAction(AwS95S1200000_30_I1(fragment, this, email, 2))
        return menuItem
    }

    override fun showResendButton() {
        getResendButton()?.let { button ->
            ViewUtils.setVisibility(button, 0)
            button.setText(getString(2131836843))
            val listener = ClickListener(this, 85)
            ViewUtils.bindClick(button, listener)
        }
    }

    override fun hideResendButton() {
        getResendButton()?.let { button ->
            ViewUtils.setVisibility(button, 8)
        }
    }

    override fun showAlternateWay(fragment: BaseI18nLoginFragment, ways: AvailableWaysViewModel.AvailableWays?) {
        getResendButton()?.let { button ->
            ViewUtils.setVisibility(button, 0)
            button.setText(getString(2131824655))
            
            val listener = ChoiceClickListener(this, fragment, ways, 1)
            ViewUtils.bindClick(button, listener)
        }
    }

    override fun showLoading() {
        getVerifyButton()?.setLoading(true)
    }

    override fun showErrorToast(errorCode: Int, message: String?) {
        val builder = ToastBuilder(this)
        builder.setMessage(2131850206)
        builder.show()
    }

    override fun switchToPhoneSmsLogin(email: String?, ways: AvailableWaysViewModel.AvailableWays?) {
        if (getCurrentPageType() == NextPageType.PHONE_SMS_LOGIN && AccountIncreasePasskeyUsageExperiment.isEnabled()) {
            FragmentConfig4.clearNext(this)
            val activity = getActivity()
            activity?.onBackPressed()
        } else {
            val phoneNumber = PhoneNumberUtil.parse(email)
            if (phoneNumber != null) {
                ArgsStore.putPhoneNumber(this, phoneNumber)
            }
            ArgsStore.putPhone(arguments, email)
            
            val bundle = arguments ?: Bundle()
            bundle.putInt("next_page", NextPageType.PHONE_SMS_LOGIN.getValue())
            bundle.putInt("current_scene", getBindPageSource().getValue())
            bundle.putBoolean("code_sent", false)
            
            if (AccountIncreasePasskeyUsageExperiment.isEnabled()) {
                AvailableWaysViewModel.waysByPhone.put(email, ways)
            }
            
            FragmentConfig4.clearNext(this)
            openNextPage(bundle)
        }
    }

    override fun onSwitchToPasskey() {
        val params = getEventParams()
        params.put("platform", "email")
        EventTracker2.track("switch_to_passkey", params.params)
    }

    override fun hideLoading() {
        getVerifyButton()?.setLoading(false)
    }

    override fun navigateToNextPage(nextPage: NextPageType, args: Bundle?, flowConfig: AccountFlowConfig?) {
        if (AccountLoginSignupUnificationExperiment.isUnifiedFlow()) {
            AccountFlowRouter.route(this, nextPage, args, flowConfig)
        } else {
            LegacyAccountFlowRouter.route(this, nextPage, args, flowConfig)
        }
    }

    override fun onAccountFlowResult(effectType: String?, from: String?, fromMethod: Boolean, errorCode: Boolean) {
        FragmentConfig4.onResult(this, effectType, from, fromMethod, errorCode)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiHELIOSP319PSxiLz0yLygpJzsgZgAhKCY/BCwiIhk2OiwqMAkhKSIhLCEn"
    }
}
