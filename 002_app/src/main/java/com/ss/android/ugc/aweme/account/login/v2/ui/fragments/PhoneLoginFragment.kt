/*
 * Runs a phone-number login page. It fills and checks the phone input, offers the device's phone
 * numbers through one of two hint helpers, and then either sends an SMS code or starts a GSMA
 * login before passing the collected arguments on to the next page. Lifecycle callbacks set the
 * order of work: onCreate connects the older hint helper, onViewCreated wires the input, buttons
 * and auto-fill, visibility triggers the hint request, and onStop disconnects. onRequestStart and
 * onRequestEnd turn loading on and off for the login button, and for a second button when GSMA is
 * active. The arguments bundle is shared state that carries flags such as from_sms_login_only,
 * is_gsma and gsma_fail_reason between the GSMA and SMS paths.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import shared.AccountFlowParams
import shared.AccountFlowState
import shared.AccountNavigator
import app.ui.AccountRequestBuilder
import app.ui.AdEventReporter
import shared.AppContext
import app.ui.ArgsStore
import shared.AttrResolver
import shared.AuthApis
import shared.AuthClient
import app.ui.BindPageSource
import shared.ButtonStateListener
import shared.ButtonView
import shared.Checks
import app.ui.CodeInputHelper
import shared.CountryResolver
import app.ui.DebugConfig
import shared.DrawableUtils
import shared.EncodedText
import shared.EventLogger2
import shared.EventParamsBuilder
import shared.ExceptionUtils
import shared.FeedbackPanelViewModel
import shared.GoogleHintHelper
import shared.GsmaLoginCallbacks
import shared.HintRequestParams
import shared.HintSupport
import app.ui.HookCallBuilder
import app.ui.HookConfig
import shared.InitStrategy
import shared.KeyboardGuard
import shared.LazyFactory
import shared.LazyValue
import app.ui.LifecycleAwareHost
import shared.LogConfig
import shared.LoginNavigator
import shared.LoginPageContract
import shared.NetworkPreconnectScene
import shared.OneClickHelper
import shared.PageDebugChecker
import shared.PendingIntentFlags
import shared.PhoneHintFailureListener
import shared.PhoneHintHelper
import shared.PhoneHintSuccessListener
import shared.PhoneLoginCallbacks
import shared.PhoneLoginEntry
import shared.PhoneTextWatcher
import shared.PickerConfigBuilder
import shared.PopupCallback
import app.ui.ProfileTabReporter
import shared.ScreenUtils2
import shared.SessionIds
import shared.SettingsManager2
import shared.SignInClients
import shared.StringBuilderUtils
import app.ui.StringChecker
import shared.StringUtils3
import shared.TaskContext
import app.ui.ToastHelper8
import app.ui.VerificationSender
import shared.VerifyAction
import shared.VerifyActionStyle
import app.ui.VerifyPageModel
import shared.ViewUtils

import Y.AccountStepConsumer
import callbacks.ClickAction
import callbacks.DelayedAction
import callbacks.PhoneLoginCallback

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.input.TuxTextView
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.experiment.DeprecationEnhancementExperiment
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.ui.AccountKeyBoardHelper
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.AlternativeNetworkService
import com.ss.android.ugc.aweme.services.GSMAService
import com.ss.android.ugc.aweme.services.IMainService

import java.util.Collections
import java.util.LinkedHashMap

import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

import util.ViewExtensions

class PhoneLoginFragment : BaseI18nLoginFragment(), PhoneLoginCallbacks,
    LoginPageContract, LifecycleAwareHost, GsmaLoginCallbacks,
    PhoneLoginEntry {
    /**
     * Cache for the revamp flag, used only when initStrategy is zero or positive. Null means the
     * argument has not been read yet.
     */
    @JvmField
    var nujRevampEnabled: Boolean? = null
    /**
     * Cached legacy hint helper for the non-lazy mode. obtainGoogleHintHelper creates it on first
     * use and keeps it.
     */
    @JvmField
    var googleHintHelper: GoogleHintHelper? = null
    /**
     * Cached upgraded hint helper for the non-lazy mode. obtainPhoneHintHelper fills it on first
     * use.
     */
    @JvmField
    var phoneHintHelper: PhoneHintHelper? = null
    /**
     * Cache for isThirdPartyFailed. It becomes true when the arguments carry a non-empty
     * "3p_failed_platform".
     */
    @JvmField
    var is3pFailed: Boolean? = null
    /**
     * Cache for isGsmaEnabled. It is computed once, so later changes to the experiment are not
     * picked up.
     */
    @JvmField
    var gsmaPhase2Cache: Boolean? = null
    /**
     * View lookup cache for the phone input. clearFromXmlViewCache resets it so a new view
     * hierarchy gets searched again.
     */
    @JvmField
    var cachedPhoneInput: ToastHelper8? = null
    @JvmField
    var cachedRootView: View? = null
    @JvmField
    var cachedSocialLayout: LinearLayout? = null
    /**
     * Set when the page becomes visible before its view is valid. onViewCreated then makes the
     * deferred hint request and clears this flag.
     */
    @JvmField
    var pendingHint = false
    /**
     * Set after the first requestPhoneHint call, so the picker is offered at most once. Nothing in
     * this class clears it.
     */
    @JvmField
    var hintRequested = false
    /**
     * Ensures the input-show event and network preconnect in updateLoginButtonState run once per
     * start. onStop resets it.
     */
    @JvmField
    var gsmaReported = false
    /**
     * Assigned in onViewCreated from findPhoneInput, so it is null before the view exists. Most
     * methods therefore reach it through safe calls.
     */
    @JvmField
    var phoneInput: ToastHelper8? = null
    /**
     * Set through attachFeedbackViewModel and returned unchanged by provideFeedbackViewModel.
     */
    @JvmField
    var feedbackViewModel: FeedbackPanelViewModel? = null

    // Negative values make the cached values below lazily initialized.
    @JvmField
    val initStrategy: Int = InitStrategy.mode

    /**
     * Returned by isRestoreEnabled and starts as true. Nothing in this class changes it.
     */
    @JvmField
    var delayedRestoreRunnable = true

    /**
     * Non-null only when initStrategy is negative. obtainGoogleHintHelper uses !! on it in exactly
     * that case.
     */
    @JvmField
    val lazyGoogleHint: LazyValue<GoogleHintHelper>? =
        if (initStrategy < 0) LazyFactory.create { GoogleHintHelper(this, enterMethod) } else null
    @JvmField
    val lazyPhoneHint: LazyValue<PhoneHintHelper>? =
        if (initStrategy < 0) LazyFactory.create { PhoneHintHelper(this, enterMethod) } else null
    /**
     * Lazy counterpart of nujRevampEnabled. A missing arguments bundle gives false.
     */
    @JvmField
    val lazyNujRevamp: LazyValue<Boolean>? =
        if (initStrategy < 0) LazyFactory.create { arguments?.getBoolean("enable_nuj_revamp_phone_email_page", false) == true } else null
    /**
     * Lazy counterpart of is3pFailed. It reads the same argument key as isThirdPartyFailed.
     */
    @JvmField
    val lazyIs3pFailed: LazyValue<Boolean>? =
        if (initStrategy < 0) LazyFactory.create { StringUtils3.isNotEmpty(arguments?.getString("3p_failed_platform")) } else null
    /**
     * Lazy counterpart of gsmaPhase2Cache. It depends on isThirdPartyFailed, so a third-party
     * failure always turns GSMA off.
     */
    @JvmField
    val lazyGsmaPhase2: LazyValue<Boolean>? =
        if (initStrategy < 0) LazyFactory.create { AccountGSMAPhase2Experiment.isEnabled() && !isThirdPartyFailed() } else null

    /**
     * -1 means no load-time measurement is pending. onCreate stamps it, and onViewCreated logs the
     * elapsed time once and resets it.
     */
    @JvmField
    var startTime = -1L

    /**
     * Returned as the login type and passed to the one-click binding and event calls.
     */
    @JvmField
    val pageId: String = "phone"

    /**
     * Returned by getSceneId.
     */
    @JvmField
    val audienceEndFragment: String = "phone_login"

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0ISHELIOStiP319PSxiLz0yLygpJzsgZhUkJiE2BCorICEVOiQrJCo9PA=="
    }

    /**
     * Chooses between full-page loading and button spinners. Full-page loading is used only for an
     * SMS-only flow that has neither GSMA nor a third-party failure.
     */
    override fun onRequestStart() {
        if (arguments?.getBoolean("from_sms_login_only") == true && !isGsmaEnabled() && !isThirdPartyFailed()) {
            LoginNavigator.showLoading(this)
        } else {
            getLoginButton()?.let {
                it.setLoading(true)
                // With GSMA the login button is also disabled, and it stays so until onRequestEnd
                // re-enables it from the input state.
                if (isGsmaEnabled()) {
                    it.setEnabled(false)
                }
            }
            // Second button R.id.fmg. It is only active when the phase 2 button experiment and
            // GSMA are both on, the same condition onRequestEnd and updateLoginButtonState check.
            if (AccountGSMAPhase2Experiment.isButtonEnabled() && isGsmaEnabled()) {
                activity?.findViewById<ButtonView>(R.id.fmg)?.let {
                    it.setLoading(true)
                    it.setEnabled(false)
                }
            }
        }
    }

    /**
     * Offers the device's phone numbers once, and only while the input holds no positive number.
     * When HintSupport is not upgraded it uses the legacy credential picker through a Google API
     * client. When it is upgraded, it uses the Identity phone number hint, but only if the setting
     * "upgrade_phone_hint_helper_android" returns 1. Every failure is reported through the helper
     * and does not throw. The keyboard is shown afterwards in all cases.
     */
    fun requestPhoneHint() {
        // A null number counts as 0, so an empty input (0) qualifies, while an input holding, for
        // example, 5551234 skips the picker.
        if ((phoneInput?.phoneNumber ?: 0L) <= 0L && !hintRequested) {
            if (!HintSupport.isUpgraded()) {
                val helper = obtainGoogleHintHelper()
                helper.targetEditText = phoneInput?.editText
                val apiClient = helper.apiClient
                // Each precondition failure reports a different message: the feature is
                // unavailable, the client is missing, or the fragment is not added.
                if (!helper.isAvailable) {
                    helper.reportError(helper.enterMethod, "Feature cannot be used", false, helper.silentMode)
                } else if (apiClient == null) {
                    val message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Failed to create GoogleApiClient, exception: ")
                            .append(ExceptionUtils.describe(helper.clientException))
                    )
                    helper.reportError(helper.enterMethod, message, false, helper.silentMode)
                } else {
                    val fragment = helper.fragment
                    if (fragment != null && fragment.isAdded) {
                        // Builds the credential picker intent that offers the device's phone numbers.
                        val hintParams = HintRequestParams()
                        val pickerConfigBuilder = PickerConfigBuilder()
                        pickerConfigBuilder.showCancelButton = true
                        hintParams.pickerConfig = pickerConfigBuilder.build()
                        hintParams.phoneNumberIdentifierSupported = true
                        // Account types must not be null when the request is built, so an empty
                        // array is used instead.
                        if (hintParams.accountTypes == null) {
                            hintParams.accountTypes = arrayOf()
                        }
                        // The request carries the picker config, the phone identifier flag and the
                        // account types. The other flags are false and the string fields are null.
                        val request = HintRequest(
                            2, hintParams.pickerConfig, false, hintParams.phoneNumberIdentifierSupported,
                            hintParams.accountTypes, false, null, null
                        )
                        Checks.checkNotNull(apiClient, "client must not be null")
                        val options = (apiClient.getClient(AuthApis.CLIENT_KEY) as AuthClient).options
                        val context = apiClient.context
                        // Reuses the client's log session id when one is set. Otherwise it
                        // generates a new one.
                        var logSessionId = options.logSessionId
                        Checks.checkNotNull(context, "context must not be null")
                        if (TextUtils.isEmpty(logSessionId)) {
                            logSessionId = SessionIds.generate()
                        } else {
                            Checks.checkNotEmpty(logSessionId)
                        }
                        val intent = Intent("com.google.android.gms.auth.api.credentials.PICKER")
                            .setPackage("com.google.android.gms").putExtra("claimedCallingPackage", null as String?)
                            .putExtra("logSessionId", logSessionId)
                        // The picker reads the request as a marshalled byte array. The parcel is
                        // recycled only after marshall has copied its contents into bytes.
                        val parcel = Parcel.obtain()
                        request.writeToParcel(parcel, 0)
                        val bytes = parcel.marshall()
                        parcel.recycle()
                        intent.putExtra("com.google.android.gms.credentials.HintRequest", bytes)
                        // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT, combined with the
                        // default flags from PendingIntentFlags.
                        val pendingIntent = PendingIntent.getActivity(context, 2000, intent, PendingIntentFlags.DEFAULT or 0x8000000)
                        try {
                            // The result comes back with request code 1000 through
                            // onActivityResult, which routes it to this same legacy helper.
                            fragment.startIntentSenderForResult(pendingIntent.intentSender, 1000, null, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            val message = StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("Error when calling startIntentSenderForResult: ").append(ExceptionUtils.describe(e))
                            )
                            helper.reportError(helper.enterMethod, message, false, helper.silentMode)
                        }
                    } else {
                        val message = StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("Unexpected error occurred, fragment: ")
                                .append(helper.fragment)
                        )
                        helper.reportError(helper.enterMethod, message, false, helper.silentMode)
                    }
                }
            } else if (SettingsManager2.getInstance().getIntValue(
                    31744,
                    0,
                    1,
                    "upgrade_phone_hint_helper_android",
                    true
                ) == 1
            ) {
                // The upgraded path needs a phone input to attach to. With none, it does nothing
                // apart from the steps after the branches.
                phoneInput?.let { input ->
                    val helper = obtainPhoneHintHelper()
                    helper.phoneInput = input
                    if (!helper.isAvailable) {
                        helper.reportError("Feature cannot be used", false)
                    } else if (!helper.fragment.isAdded) {
                        helper.reportError(
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("Unexpected error occurred, fragment: ").append(helper.fragment)
                            ),
                            false
                        )
                    } else {
                        val request = GetPhoneNumberHintIntentRequest(0)
                        val activity = helper.fragment.activity
                        if (activity != null) {
                            // The request is asynchronous. Its success and failure listeners both
                            // receive the helper, and a missing activity launches nothing.
                            val task = SignInClients.getClient(activity).getPhoneNumberHintIntent(request)
                            task.addOnSuccessListener(PhoneHintSuccessListener(helper))
                            task.addOnFailureListener(PhoneHintFailureListener(helper))
                        }
                    }
                }
            }
        }
        // Marked even when no picker was launched, so later visibility changes do not retry.
        hintRequested = true
        phoneInput?.editText?.let { StringChecker.showKeyboard(it) }
    }

    override fun onGsmaLoadingEnd() {
        // Pairs with onGsmaLoadingStart, which shows the same page-level loading.
        LoginNavigator.hideLoading(this)
    }

    override fun onGsmaAvailable() {
        // Records GSMA availability in the arguments so it travels with the bundle to later pages.
        // onGsmaUnavailable writes false.
        arguments?.putBoolean("gsma_available", true)
    }

    fun findPhoneInput(): ToastHelper8? {
        // Finds R.id.r46 once and caches it. A null result is not cached, so the next call
        // searches again.
        return cachedPhoneInput ?: view?.findViewById<ToastHelper8>(R.id.r46).also {
            cachedPhoneInput = it
        }
    }

    /**
     * "Valid" only means the edit text exists and StringChecker does not report it as empty. It
     * does not check that the number is complete.
     */
    fun isInputValid(): Boolean {
        val editText = phoneInput?.editText
        return editText != null && !StringChecker.isEmpty(editText)
    }

    override fun isPageResumed() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Falls back to, or starts, plain SMS login. It first clears the GSMA flags in the arguments
     * so the next page does not treat the flow as GSMA.
     */
    fun sendSmsCode() {
        arguments?.putBoolean("from_sms_login_only", false)
        arguments?.putBoolean("need_show_gsma_text", false)
        arguments?.putBoolean("is_gsma", false)

        // If a still-valid code record exists for this full number, no new SMS is requested. The
        // flow jumps straight to the code page with codeSent false.
        val code = phoneInput?.fullPhoneNumber?.let {
            VerificationSender.getRecord(activity, it, BindPageSource.LOGIN)?.codeState
        }
        if (code != null && code.isValid()) {
            navigateToSmsCode("", false, null)
            return
        }

        val extraParams = LinkedHashMap<String, String>()
        // The permission query flag is sent only when the checkbox experiment shows its checkbox.
        if (SMSPermissionCheckboxExp.INSTANCE.showCheckbox()) {
            extraParams["query_sms_permission"] = "1"
        }
        val phoneNumber = PhoneNumberUtil.format(phoneInput?.phoneNumberObject)

        // The request reports progress back to this fragment through its callbacks.
        // AccountStepConsumer handles the success result.
        AccountRequestBuilder.sendSmsCode(
            this,
            this,
            phoneNumber,
            BindPageSource.LOGIN,
            AccountFlowState.PHONE_SMS_LOGIN,
            "",
            "user_click",
            extraParams
        ).doOnSuccess(AccountStepConsumer(this, 57))
            .subscribe()
    }

    /**
     * Reverses onRequestStart. Full-page loading is hidden even when it was never shown. Buttons
     * are re-enabled only if the input is non-empty, so an empty input leaves them disabled under
     * GSMA.
     */
    override fun onRequestEnd() {
        LoginNavigator.hideLoading(this)
        getLoginButton()?.let {
            it.setLoading(false)
            if (isGsmaEnabled()) {
                it.setEnabled(isInputValid())
            }
        }
        if (AccountGSMAPhase2Experiment.isButtonEnabled() && isGsmaEnabled()) {
            activity?.findViewById<ButtonView>(R.id.fmg)?.let {
                it.setLoading(false)
                it.setEnabled(isInputValid())
            }
        }
    }

    override fun isRestoreEnabled(): Boolean { return delayedRestoreRunnable }

    override fun provideFeedbackViewModel() = feedbackViewModel

    override fun clearFromXmlViewCache() {
        // Drops the three cached view references after the base cache is cleared, so later lookups
        // use the current view.
        super.clearFromXmlViewCache()
        cachedPhoneInput = null
        cachedRootView = null
        cachedSocialLayout = null
    }

    override fun createTaskContext(): TaskContext = TaskContext(requireContext(), this, null)

    override fun getLoginType(): String {
        return pageId
    }

    /**
     * Builds the verify page model with a primary action. A bottom action is added for a
     * third-party failure or for the GSMA button case. A third-party failure is checked first, and
     * because isGsmaEnabled is false in that case, the two branches never both apply.
     */
    override fun buildVerifyPageModel(): VerifyPageModel {
        val defaultVerifyPageModel = VerifyPageModel(
            null, null, false, null, null, true, null, false, null, false,
            VerifyAction(
                textStyle = VerifyActionStyle.primaryText(true),
                backgroundStyle = VerifyActionStyle.primaryBackground(true)
            ),
            false, null, null, null, null
        )

        defaultVerifyPageModel.apply {
            when {
                isThirdPartyFailed() -> {
                    // This bottom action's click is handled by the AwS564S0100000_30_I1 instance
                    // created with this fragment and 110.
                    bottomAction = VerifyAction(
                        text = getString(2131831064),
                        onClick = AwS564S0100000_30_I1(this@PhoneLoginFragment, 110)
                    )
                }

                AccountGSMAPhase2Experiment.isButtonEnabled() && isGsmaEnabled() -> {
                    bottomAction = VerifyAction(
                        text = getString(2131824661))
                }
            }
        }

        return defaultVerifyPageModel
    }

    override fun getSceneId(): String = audienceEndFragment

    /**
     * Cancels the GSMA job when the cancel experiment or GSMA is on, but never after a third-party
     * failure. The keyboard is then hidden.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isThirdPartyFailed()) {
            if (AccountGSMAExperiment.isCancelJobEnabled() || isGsmaEnabled()) {
                GSMAService.INSTANCE.cancelJob()
            }
        }
        KeyboardUtils.hideKeyboard(phoneInput?.editText)
    }

    /**
     * Records this page name only when page debugging is enabled and the activity is not the main
     * page.
     */
    override fun onResume() {
        if (PageDebugChecker.isEnabled() && !ServiceManager.get().getService(IMainService::class.java)
                .isMainPage(activity)
        ) {
            LogConfig.recordPage(PhoneLoginFragment::class.java.name)
        }
        super.onResume()
        // Passing false refreshes the buttons without logging the input-show event or
        // preconnecting.
        updateLoginButtonState(false)
        getLoginButton()
    }

    /**
     * Runs only when the input exists. If auto popup is disabled, the field just takes focus.
     * Otherwise the keyboard is shown.
     */
    override fun onStart() {
        super.onStart()
        phoneInput?.let {
            val keyboardSetting = AccountKeyBoardHelper.autoShowKeyboard
            if (!KeyboardGuard.isAutoPopupEnabled()) {
                it.editText.requestFocus()
                return
            }
            StringChecker.showKeyboard(it.editText)
        }
    }

    /**
     * Disconnects the legacy helper that onCreate connected, under the same HintSupport check.
     * Clearing gsmaReported lets the next focus log again.
     */
    override fun onStop() {
        super.onStop()
        if (!HintSupport.isUpgraded()) obtainGoogleHintHelper().disconnect()
        gsmaReported = false
    }

    override fun onGsmaUnavailable() {
        arguments?.putBoolean("gsma_available", false)
    }

    /**
     * Returns the social layout R.id.r3v as a one-element list, looking it up and caching it on
     * first use.
     */
    override fun getSocialViews(): List<View> {
        return Collections.singletonList<View>(cachedSocialLayout ?: run {
            cachedSocialLayout = view?.findViewById(R.id.r3v)
            cachedSocialLayout
        })
    }

    override fun onGsmaLoadingStart() {
        LoginNavigator.showLoading(this)
    }

    /**
     * Refreshes the input, then sets both buttons' enabled state from isInputValid.
     */
    fun updateLoginButtonState(isFocused: Boolean) {
        findPhoneInput()?.refresh()
        getLoginButton()?.setEnabled(isInputValid())
        if (AccountGSMAPhase2Experiment.isButtonEnabled() && isGsmaEnabled()) {
            activity?.findViewById<ButtonView>(R.id.fmg)?.setEnabled(isInputValid())
        }
        // On the first focused call after each start, this logs the input-show event. Unless a
        // third-party failure occurred, it also preconnects the network when the preconnect
        // experiment or GSMA is on.
        if (!gsmaReported && isFocused) {
            CodeInputHelper.logInputShow(enterMethod, enterFrom, getEnterType(), getLoginPanelType(), true)
            gsmaReported = true
            if (!isThirdPartyFailed()) {
                if (AccountGSMAExperiment.isPreconnectEnabled() || isGsmaEnabled()) {
                    AlternativeNetworkService.INSTANCE.preconnect(NetworkPreconnectScene.LOGIN_PAGE)
                }
            }
        }
    }

    override fun attachFeedbackViewModel(viewModel: FeedbackPanelViewModel?) {
        this.feedbackViewModel = viewModel
    }

    /**
     * Reads the current number before calling super. If the national number parses to non-zero, it
     * posts a DelayedAction carrying it to the view. For example, "0" parses to 0 and an
     * unparsable value throws, so both post nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val phone = phoneInput?.phoneNumberObject?.takeUnless {
            try {
                CastLongProtector.parseLong(it.nationalNumber) == 0L
            } catch (e: Exception) {
                true
            }
        }
        super.onConfigurationChanged(newConfig)
        if (phone == null) return
        view?.let {
            HandlerHook.viewPost(it, DelayedAction(phone, this, 12))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stamped before super.onCreate, so the load time logged in onViewCreated includes base
        // creation.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        if (HintSupport.isUpgraded()) {
            return
        } else {
            // The legacy helper is connected only on the non-upgraded path, matching the
            // disconnect in onStop.
            obtainGoogleHintHelper().connect()
        }
    }

    /**
     * Routed through HookCallBuilder first. The dispatch can cancel the call entirely or replace
     * the visibility argument before the base class sees it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var isVisible = isVisibleToUser
        val hookResult = HookCallBuilder().dispatch(
            10502, "com/ss/android/ugc/aweme/account/login/v2/ui/fragments/PhoneLoginFragment",
            "setUserVisibleHint", this, arrayOf<Any?>(isVisibleToUser), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAAj+xHbfPT2yRTKfhomOWIDsNjnGWxwMSlu/8sVGPCxcVXs8LtMDsl5uwg==",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return
        }
        hookResult.args?.get(0)?.let {
            isVisible = it as Boolean
        }
        super.setUserVisibleHint(isVisible)
        if (isVisible) {
            // isPaused holds the result of OneClickHelper.bind from onViewCreated. When it is
            // non-null, becoming visible logs a one-click show event.
            if (this.isPaused != null) {
                AdEventReporter.logOneClickShow(getEnterType(), pageId)
            }
            // If the view is not valid yet, the hint request is deferred to the end of
            // onViewCreated through pendingHint.
            if (isViewValid) {
                requestPhoneHint()
            } else {
                pendingHint = true
            }
        }
        if (!DebugConfig.isDisabled() && DebugConfig.pageTrackingEnabled && isVisible) {
            ProfileTabReporter.report(PhoneLoginFragment::class.java)
        }
    }

    /**
     * Stores the failure reason in the arguments, ends loading, and shows a failure toast unless
     * GSMA is off or the reason is "quit". It then falls back to sendSmsCode, which clears the
     * GSMA flags it depends on.
     */
    override fun onGsmaFailed(reason: String) {
        arguments?.let {
            ViewUtils.putString("gsma_fail_reason", reason, it)
        }
        onRequestEnd()
        if (isGsmaEnabled() && reason != "quit") {
            activity?.let {
                GSMAService.INSTANCE.showGSMAFailureToast(it)
            }
        }
        sendSmsCode()
    }

    override fun onSmsSendError(errorCode: Int, errorMsg: String) {
        // Error code 1053 additionally tries to show a popup through PopupManager. Handling then
        // continues below.
        if (errorCode == 1053) {
            PopupManager.tryShow(PopupCallback(this, activity), true)
        }
        // In an SMS-only flow without a third-party failure, the error is turned into a GSMA
        // failure. That path calls sendSmsCode, which sets from_sms_login_only to false, so a
        // further error on that request takes the inline-error branch.
        if (arguments?.getBoolean("from_sms_login_only") == true && !isThirdPartyFailed()) {
            onGsmaFailed("auth_check_code_fail")
            return
        }
        // The !! assumes the view still exists when the error arrives.
        findPhoneInput()!!.showError(errorMsg)
        onRequestEnd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the revamp flag the same way as the other cached flags: lazily when initStrategy
        // is negative, otherwise through the nullable cache field.
        val nujRevampEnabled = if (initStrategy < 0) {
            lazyNujRevamp!!.getValue()
        } else this.nujRevampEnabled ?: (arguments?.getBoolean("enable_nuj_revamp_phone_email_page", false) == true)
            .also { this.nujRevampEnabled = it }

        if (nujRevampEnabled) {
            // The revamp layout adds a 12 dp top margin above the phone input.
            DrawableUtils.updateMargins(
                findPhoneInput(),
                top = ScreenUtils2.dpToPx(12.0f, context).toInt()
            )
        }

        // The login button starts disabled. It is enabled later by updateLoginButtonState from the
        // input state, and under GSMA its text changes.
        getLoginButton()?.let {
            it.setEnabled(false)
            if (isGsmaEnabled()) {
                it.setText(getString(2131824665))
            }
        }

        val gsmaButton = view.findViewById<ButtonView>(R.id.fmg)
        // The second button's background is resolved from a theme attribute, with 0 when the
        // button has no context. It starts disabled unless a third-party login failed.
        if (AccountGSMAPhase2Experiment.isButtonEnabled() || isThirdPartyFailed()) {
            gsmaButton.setBackgroundColor(
                gsmaButton.context?.let { AttrResolver.resolveColor(R.attr.bx, it) } ?: 0
            )
            if (!isThirdPartyFailed()) {
                gsmaButton.setEnabled(false)
            } else {
                val failedPlatform = arguments?.getString("3p_failed_platform") ?: ""
                // For a failed platform the deprecation experiment covers, an account-recovery
                // show event is logged. A missing platform becomes "".
                if (DeprecationEnhancementExperiment.isEnabledFor(failedPlatform)) {
                    val params = EventParamsBuilder()
                    params.put("enter_from", "facebook_offline")
                    EventLogger2.log("acctrecover_show", params.params)
                }
            }
        }

        // phoneInput is assigned here, and every later step in this method relies on it.
        val input = findPhoneInput()
        phoneInput = input
        input?.let {
            getEnterFrom()
            val panelType = getLoginPanelType()
            it.loginType = "login"
            it.panelType = panelType
        }
        // Country-code changes are handled by the AwS533S0100000_30_I1 instance created with this
        // fragment and 313.
        phoneInput?.setOnCountryCodeChanged(AwS533S0100000_30_I1(this, 313))

        // GSMA shows the info text R.id.r3w. It links a learn-more URL when the config has a
        // non-empty one, and otherwise shows a fixed string.
        if (isGsmaEnabled()) {
            view.findViewById<TuxTextView>(R.id.r3w)?.let { textView ->
                ViewUtils.setVisibility(textView, 0)
                if (AccountGSMAPhase2Experiment.getConfig().learnMoreURL.length > 0) {
                    activity?.let {
                        GSMAService.INSTANCE.bindLoginLearnMoreForGSMA(
                            it,
                            textView,
                            AccountGSMAPhase2Experiment.getConfig().learnMoreURL
                        )
                    }
                } else {
                    textView.text = getString(2131824667)
                }
            }
        }
        // Binds one-click login on the root view R.id.q97, which is looked up and cached on first
        // use. The result is kept in isPaused, which setUserVisibleHint checks.
        this.isPaused = OneClickHelper.bind(cachedRootView ?: run {
            cachedRootView = this.view?.findViewById(R.id.q97)
            cachedRootView
        }, ServiceManager.get().getService(IOneClickLoginService::class.java).getLoginInfo(), getCurrentScene(), getEnterType(), pageId, null, true)

        // Watches the login button's enabled state through ButtonStateListener.
        ViewExtensions.observeEnabledState(getLoginButton(), ButtonStateListener(this, 4))
        val loginButton = getLoginButton()
        // Both buttons use setSafeClickListener. The login button uses ClickAction variant 100,
        // and the GSMA button uses 101 only when it is active.
        setSafeClickListener(ClickAction(this, 100), loginButton)
        if (AccountGSMAPhase2Experiment.isButtonEnabled() && isGsmaEnabled()) {
            setSafeClickListener(ClickAction(this, 101), gsmaButton)
        }

        val phoneTextWatcher = PhoneTextWatcher(this)

        val source = getPageSource()
        // An auto-filled number from the arguments is applied unless the page source is account
        // recovery.
        val autoFilledPhoneNumber = if (source != BindPageSource.RECOVER_ACCOUNT) {
            requireArguments().getSerializable("auto_fill_phone_number") as? PhoneNumberUtil.PhoneNumber
        } else {
            null
        }
        // The national number is filled only if it parses to non-zero, while the country is always
        // set. For example, a number with national number 0 sets only its country.
        autoFilledPhoneNumber?.let { phone ->
            val hasNationalNumber = try {
                CastLongProtector.parseLong(phone.nationalNumber) != 0L
            } catch (e: Exception) {
                false
            }
            if (hasNationalNumber) {
                phoneInput?.setPhoneNumber(phone.nationalNumber.toString())
            }
            phoneInput?.setCountry(CountryResolver.fromPhoneNumber(phone))
        }

        // A default country is filled only when both the code and the name are still empty.
        if (phoneInput?.countryCodeString.isNullOrEmpty()
            && phoneInput?.countryName.isNullOrEmpty()
        ) {
            phoneInput?.fillDefaultCountry()
        }

        // Makes the hint request deferred by setUserVisibleHint, now that the input exists.
        if (pendingHint) {
            requestPhoneHint()
            pendingHint = false
        }

        val viewAdjuster = AppContext.INSTANCE.getServices().getViewAdjuster()
        viewAdjuster.apply(
            cachedSocialLayout ?: run {
                cachedSocialLayout = this.view?.findViewById(R.id.r3v)
                cachedSocialLayout
            }
        )
        // A number stored through ArgsStore is applied after the auto-fill, so it overrides it.
        // The caret is placed at its end.
        ArgsStore.getPhoneNumber(arguments)?.let { phoneNumber ->
            phoneInput?.setPhoneNumber(phoneNumber.nationalNumber)
            phoneInput?.editText?.setSelection(phoneNumber.nationalNumber.length)
        }
        // The watcher is attached after all the programmatic fills above, so those fills do not
        // trigger it.
        phoneInput?.editText?.addTextChangedListener(phoneTextWatcher)

        // Logs the load time once. For example, onCreate at 1000 ms and this point at 1350 ms give
        // 350.
        if (startTime > 0L) {
            val params = EventParamsBuilder()
            params.putLong(System.currentTimeMillis() - startTime, "load_time")
            params.put("enter_from", "phone_login_homepage")
            params.put("login_panel_type", "login")
            EventLogger2.log("account_page_load_time", params.params)
            startTime = -1L
        }
    }

    /**
     * Starts GSMA login. It writes the GSMA flow flags and page states into the arguments and
     * clears any earlier failure reason. need_show_gsma_text is the inverse of needVcode, and a
     * null isActivation is passed as false.
     */
    override fun promptVerificationCode(platform: String?, needVcode: Boolean, isActivation: Boolean?) {
        val phoneNumberObject = phoneInput?.phoneNumberObject
        val phoneNumber = PhoneNumberUtil.format(phoneNumberObject)
        arguments?.let {
            copyCommonArgs(it)
            ViewUtils.putSerializable(it, "args_phone_number", phoneNumberObject)
            it.putBoolean("from_sms_login_only", true)
            it.putInt("previous_page", AccountFlowState.INPUT_PHONE_LOGIN.value)
            it.putInt("current_page", AccountFlowState.PHONE_SMS_LOGIN.value)
            it.putBoolean("need_show_gsma_text", !needVcode)
            it.putBoolean("is_gsma", true)
            it.remove("gsma_fail_reason")
        }
        AccountRequestBuilder.loginWithGsma(
            this,
            this,
            phoneNumber,
            platform,
            isActivation == false,
            BindPageSource.LOGIN,
            AccountFlowState.PHONE_SMS_LOGIN,
            GSMAService.INSTANCE.getGSMAExtraMap(),
            null
        ).doOnSuccess(PhoneLoginCallback(phoneNumberObject, needVcode, this, 0))
            .subscribe()
    }

    /**
     * Collects the page, scene, phone and registration state into the arguments and moves to the
     * SMS code page. It does nothing if the input is missing or the activity is finishing.
     */
    fun navigateToSmsCode(
        verificationType: String, codeSent: Boolean,
        isActivation: Boolean?
    ) {
        if (phoneInput == null || activity?.isFinishing == true) return
        phoneInput?.phoneNumberObject?.let {
            ArgsStore.savePhoneNumber(this, it)
        }
        // Without an arguments bundle, a new Bundle is filled and passed to goToNextPage. It is
        // not attached to this fragment.
        val arguments = arguments ?: Bundle()
        arguments.putInt("current_page",
            AccountFlowState.INPUT_PHONE_LOGIN.value
        )
        arguments.putInt("next_page",
            AccountFlowState.PHONE_SMS_LOGIN.value
        )
        arguments.putInt("current_scene",
            BindPageSource.LOGIN.value
        )

        this.arguments?.getString("auto_fill_for_auto_test_sms", "")

        arguments.putBoolean(
            "recover_mobile_code",
            getPageSource() == BindPageSource.RECOVER_ACCOUNT
        )
        arguments.putBoolean("code_sent", codeSent)

        ViewUtils.putSerializable(arguments, "args_phone_number", phoneInput?.phoneNumberObject)
        copyCommonArgs(arguments)
        // is_register is written only when isActivation is known, as its negation.
        isActivation?.let {
            arguments.putBoolean("is_register", !it)
        }
        // has_sms_permission is written only for a non-empty type. The valid-code shortcut in
        // sendSmsCode passes "", so it writes nothing.
        if (!TextUtils.isEmpty(verificationType)) {
            ViewUtils.putString(
                "has_sms_permission",
                verificationType,
                arguments
            )
        }
        this.goToNextPage(arguments)
    }

    /**
     * Routes picker results the same way requestPhoneHint chose the helper. When HintSupport is
     * upgraded but the setting is not 1, the result is ignored.
     */
    override fun onActivityResult(r1: Int, r2: Int, data: Intent?) {
        super.onActivityResult(r1, r2, data)
        if (HintSupport.isUpgraded()) {
            if (SettingsManager2.getInstance().getIntValue(
                    31744,
                    0,
                    1,
                    "upgrade_phone_hint_helper_android",
                    true
                ) == 1)
            {
                obtainPhoneHintHelper().onActivityResult(r1, r2, data)
            }
        } else {
            obtainGoogleHintHelper().onActivityResult(r1, r2, data)
        }
    }

    override fun onNextStep(
        next: AccountFlowState,
        currentState: Bundle?,
        flowParams: AccountFlowParams
    ) {
        // Forwards the step unchanged to AccountNavigator.
        AccountNavigator.navigate(next, currentState, flowParams)
    }

    /**
     * Returns one legacy helper per fragment: the lazy holder's value in lazy mode, otherwise the
     * cached field created on first call.
     */
    fun obtainGoogleHintHelper(): GoogleHintHelper {
        if (initStrategy < 0) {
            return lazyGoogleHint!!.getValue()
        }
        return googleHintHelper ?: GoogleHintHelper(this, enterMethod).also {
            googleHintHelper = it
        }
    }

    /**
     * Same pattern as obtainGoogleHintHelper, for the upgraded hint helper.
     */
    fun obtainPhoneHintHelper(): PhoneHintHelper {
        if (initStrategy < 0) {
            return lazyPhoneHint!!.getValue()
        }
        return phoneHintHelper ?: PhoneHintHelper(this, enterMethod).also {
            phoneHintHelper = it
        }
    }

    /**
     * GSMA counts as enabled only when the phase 2 experiment is on and no third-party login
     * failed. The first answer is reused for the fragment's lifetime.
     */
    fun isGsmaEnabled(): Boolean {
        if (initStrategy < 0) {
            return lazyGsmaPhase2!!.getValue()
        }
        gsmaPhase2Cache?.let {
            return it
        }
        return (AccountGSMAPhase2Experiment.isEnabled() && !isThirdPartyFailed()).also {
            gsmaPhase2Cache = it
        }
    }

    /**
     * True when the arguments name a failed third-party platform. A missing bundle or key gives
     * false, and the first answer is cached.
     */
    fun isThirdPartyFailed(): Boolean {
        if (initStrategy < 0) {
            return lazyIs3pFailed!!.getValue()
        }
        is3pFailed?.let {
            return it
        }
        return StringUtils3.isNotEmpty(arguments?.getString("3p_failed_platform")).also {
            is3pFailed = it
        }
    }

    override fun isLoginStep(): Boolean { return true }

    override fun getStepName() = "PhoneEmailLoginStep"

    override fun getLayoutId(): Int {
        return R.layout.a0g
    }
}
