/*
 * Drives the recovery flow after a third-party login fails. The constructor connects the live data
 * of a Failed3PServiceViewModel to observers bound to the activity and registers an
 * activity-result launcher. requestAccountMapping checks a popup frequency limit, logs the request
 * and starts an account lookup coroutine in the ViewModel's scope. When a found account is not
 * logged into directly, onAccountFound queues a popup task whose result sends the user to
 * settings. Fields such as loginTicket, accountStatus and sourceFrom hold state that other classes
 * read, for instance the sheet dismiss listener.
 */
package app.ui

import Y.FailedLoginObserver
import Y.PresenterObserver
import android.text.SpannableString
import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IBindService
import com.ss.android.ugc.aweme.IPopSuiteManagerService
import com.ss.android.ugc.aweme.account.api.AccountLookupPopupConfig
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin
import com.ss.android.ugc.aweme.account.experiment.DeprecationEnhancementExperiment
import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.settings.AltLoginForFailed3pFreqSettings.AltLoginForFailed3pFreqModel

class Failed3PLoginPresenter(
    val activity: BaseActivity,
    resultCaller: ActivityResultCaller,
    val request: CredentialRequest,
    val callback: ((email: String, platform: String, loginTicket: String) -> Unit)
) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Constructed directly in init, and every observer and the lookup coroutine use this one
     * instance.
     */
    val viewModel: Failed3PServiceViewModel

    val bindService: IBindService
    lateinit var platform: String
    var pendingLoginType: BindPageSource
    var loginType: BindPageSource
    var loginTicket: String
    var accountStatus: String
    var isLoginInProgress: Boolean = false
    var learnMoreView: View? = null
    var lookupToken: String
    var requestDuration: Long = 0L
    /**
     * Set from renewToken in requestAccountMapping; true marks the failure as a cancellation in
     * the logged matching reason.
     */
    var isCancelled: Boolean = false
    var lastErrorCode: String
    var sourceFrom: String

    init {
        viewModel = Failed3PServiceViewModel()
        loginType = BindPageSource.NONE
        pendingLoginType = loginType
        platform = ""
        loginTicket = ""
        lookupToken = ""
        accountStatus = ""
        lastErrorCode = ""
        sourceFrom = ""
        bindService = ServiceManager.get().getService(IAccountService::class.java).getBindService()
        val loginLiveData = viewModel.loginLiveData
        // AndroidX requires registerForActivityResult to run before the caller is started, which
        // is why registration happens in the constructor. Results go to Failed3PResultCallback.
        val launcher = resultCaller.registerForActivityResult(LoginResultContract(), Failed3PResultCallback(this))
        // Each observer is tied to the activity's lifecycle, so updates stop once the activity is
        // destroyed.
        loginLiveData.observe(activity, FailedLoginObserver(this, launcher, 15))
        viewModel.dialogLiveData.observe(activity, PresenterObserver(this, 87))
        viewModel.toastLiveData.observe(activity, PresenterObserver(this, 88))
        viewModel.errorLiveData.observe(activity, PresenterObserver(this, 91))
        viewModel.recoverLiveData.observe(activity, PresenterObserver(this, 92))
        viewModel.finishLiveData.observe(activity, PresenterObserver(this, 89))
    }

    fun onLearnMoreClicked(type: String) {
        val builder = EventMapBuilder()
        builder.appendParam("enter_from", request.enterFrom)
        builder.appendParam("enter_method", request.enterMethod)
        builder.appendParam("page", "failed_3p_login")
        builder.appendParam("type", type)
        EventTracker2.logEvent("click_learn_more", builder.params)
    }

    /**
     * The link type is fixed when the span is built: hasEmail true logs "email" on click, false
     * logs "phone". Setting the movement method on the text view is what lets the span receive
     * clicks.
     */
    fun createClickableSpannable(hasEmail: Boolean, container: TuxTextView, source: String): SpannableString {
        val type = if (hasEmail) "email" else "phone"
        container.setMovementMethod(LinkMovementHelper.instance)
        return LinkSpanBuilder.build(
            activity,
            source,
            41,
            { onLearnMoreClicked(type) },
            8
        )
    }

    /**
     * Shows a long error toast and logs it with the current platform, which stays "" until
     * requestAccountMapping has run.
     */
    fun showLoginErrorToast() {
        val toast = ToastBuilder(activity)
        toast.setTextRes(2131848257)
        toast.setLongDuration(true)
        toast.show()
        val platformValue = platform
        val panelTypeValue = request.panelType
        val builder = EventMapBuilder()
        builder.appendParam("login_panel_type", panelTypeValue)
        builder.appendParam("platform", platformValue)
        EventTracker2.logEvent("login_error_toast_shown", builder.params)
    }

    fun requestAccountMapping(duration: Long, platform: String, renewToken: Boolean) {
        // The platform is stored before any check, so even a blocked request changes what later
        // toasts and logs report.
        this.platform = platform
        // The frequency limit applies only to platforms that ThirdPartyDeprecationExperiment5 does
        // not mark unsupported. Unsupported platforms skip straight to logging and the lookup.
        if (!ThirdPartyDeprecationExperiment5.isUnsupported(platform)) {
            val model = viewModel
            val freqSettings = AltLoginFreqSettings.values
            // Picks the interval for the frequency check: 15 when the setting values are contained
            // in the initial config, otherwise 7. maxCount is Int.MAX_VALUE either way.
            val freqModel = if (ListUtils3.contains(AltLoginFreqSettings.initConfig, freqSettings)) {
                AltLoginForFailed3pFreqModel(15, Int.MAX_VALUE)
            } else {
                AltLoginForFailed3pFreqModel(7, Int.MAX_VALUE)
            }
            val freqControlSatisfied = ServiceManager.get()
                .getService(IPopSuiteManagerService::class.java)
                .isFreqControlSatisfied(
                    "",
                    IPopSuiteManagerService.PopupFreqControlObject(
                        freqModel.interval, 23, 1, Int.MAX_VALUE, Int.MAX_VALUE, freqModel.maxCount
                    ),
                    "alt_login_scene_cache_key",
                    AltLoginFreqCallback()
                )
            val isAllowed = freqControlSatisfied.first
            val result = freqControlSatisfied.second
            val freqKey = freqControlSatisfied.third

            // The result and key are saved on the ViewModel before the allowed check, so they are
            // kept even for a blocked request. SheetDismissListener5 later reads
            // freqResult.showCount.
            model.freqResult = result
            model.freqKey = freqKey

            // A blocked request only shows the error toast: the duration, the cancel flag and the
            // request event are not recorded.
            if (!isAllowed) {
                showLoginErrorToast()
                return
            }
        }
        requestDuration = duration
        isCancelled = renewToken
        // For example, renewToken true logs reason CANCEL and sets isCancelled; false logs FAIL.
        val reason = if (renewToken) LoginFailReason.CANCEL else LoginFailReason.FAIL
        val builder = EventMapBuilder()
        builder.appendParam("enter_from", request.enterFrom)
        builder.appendParam("enter_method", request.enterMethod)
        builder.appendParam("platform", this.platform)
        builder.appendParam("matching_reason", reason.reason)
        builder.appendLongParam(duration, "duration")
        EventTracker2.logEvent("account_mapping_request", builder.params)

        // This local sourceFrom goes only to the lookup, and the sourceFrom field is not changed
        // here.
        val sourceFrom = if (ThirdPartyDeprecationExperiment5.isGuidanceEnabled(ThirdPartyDeprecationExperiment5.GuidanceActions.FAILED_3P_TO_1P, this.platform)) {
            "3p_outage"
        } else {
            "failed_3p"
        }
        val effectiveKey = if (DeprecationEnhancementExperiment.isEnhanced(platform)) 9 else 8
        val model = viewModel
        // Launching in viewModelScope ties the lookup to the ViewModel, so it is cancelled
        // together with that scope.
        CoroutineLauncher.launch(
            model.viewModelScope,
            null,
            null,
            AccountLookupCoroutine(effectiveKey, sourceFrom, platform, model, null),
            3
        )
    }

    fun onAccountFound(login: FoundAccountForLogin, data: String, config: AccountLookupPopupConfig) {
        // The error toast is shown on every call, before either branch.
        showLoginErrorToast()
        // Only a "verified_1p" status with the enhancement experiment off logs in directly, using
        // the found email and loginTicket. Every other case falls through to the popup.
        if (accountStatus == "verified_1p") {
            if (!DeprecationEnhancementExperiment.isEnhanced(platform)) {
                viewModel.loginWithVerifiedAccount(
                    request.enterFrom,
                    request.enterMethod,
                    login.email,
                    loginTicket,
                    loginType.value,
                    false,
                    data,
                    request.panelType
                )
                return
            }
        }
        // The queued popup's result calls navigateToSettings with the same account, data and
        // config.
        PopupManager.addPopupTask(Failed3PLoginTask(activity, { it: Dismissable ->
            this@Failed3PLoginPresenter.viewModel.navigateToSettings(login, data, config)
        }), true)
    }
}
