/*
 * Runs a login sheet where the user moves through an ordered list of login methods ("the_one",
 * "login", "signup"), with selectedIndex choosing the current entry. onCreate and setupPanel
 * rebuild that list, bind it into a ComposeView and log a page-enter event. handleBack,
 * onMethodChanged and navigateToMethod move between methods, passing each target through
 * resolveMethod first. The unification experiment flag is read on most paths and picks between a
 * single unified login page and the older login/signup split with credential-manager prompts.
 * setupComposeContent reads the list at bind time, so both setup paths call it after
 * rebuildMethodList.
 */
package app.ui

import Y.ACListenerS157S0100000_30_I1
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.ui.platform.ComposeView
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import online.lihon.tiktok.R

/**
 * A login panel whose visible page is whichever entry of loginMethods selectedIndex points at; the
 * host supplies the activity and the dismiss behaviour to BaseLoginPanel.
 */
class LoginMethodPanel(
    activity: BaseActivity,
    dismissible: Dismissible
) : BaseLoginPanel(activity, dismissible) {

    /**
     * Built once per panel and exposed to the host through getContent.
     */
    val composeView = ComposeView(activity)
    /**
     * Order matters: index 0 is where the back button stops. rebuildMethodList clears and refills
     * it with only "the_one", "login" or "signup".
     */
    val loginMethods = ArrayList<String>()
    /**
     * May drift past the list's end; getCurrentMethod clamps it instead of failing.
     */
    val selectedIndex: IndexState = IndexStates.create(0)
    /**
     * Holds the method that was current before the last navigateToMethod call; resolveMethod reads
     * it, and setupPanel resets it to "".
     */
    var lastMethod: String = ""
    /**
     * Picks the email or phone page name and is returned as-is by isSkippable.
     */
    var emailLoginMode: Boolean = false
    /**
     * Once true, requestCredentialLogin ignores non-login requests; set by markCredentialPrompted
     * or by the first signup request.
     */
    var credentialPrompted: Boolean = false
    /**
     * Receives the resolved method from navigateToMethod; while null, navigation only updates
     * lastMethod and logging.
     */
    var onMethodSelected: ((String) -> Unit)? = null

    /**
     * Created lazily; the accountState getter casts the value to LoginSheetHost on every access.
     */
    val accountStateLazy: LazyValue = LazyFactory.create(AwS426S0200000_30_I1(activity, this, 92))

    /**
     * Returns null whenever the experiment is off or the current method is empty. Example:
     * experiment on, current "the_one", historical login on and two saved accounts gives
     * "historical_multi_login"; with one account it gives "historical_single_login".
     */
    override fun getPageName(): String? {
        if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            return null
        }
        return when (getCurrentMethod()) {
            "the_one" -> {
                if (AccountLoginSignupUnificationExperiment.isHistoricalLoginEnabled()) {
                    if (accountState.accounts.size > 1) {
                        "historical_multi_login"
                    } else {
                        "historical_single_login"
                    }
                } else {
                    "the_one"
                }
            }
            "signup", "login" -> {
                // Both "signup" and "login" map to the same page names; only the email flag tells
                // them apart.
                if (emailLoginMode) {
                    "regular_email_login"
                } else {
                    "regular_phone_login"
                }
            }
            else -> null
        }
    }

    /**
     * Resets lastMethod so resolveMethod cannot redirect to "the_one" based on an earlier session.
     */
    override fun setupPanel() {
        lastMethod = ""
        // With goToOneKey false, "the_one" is never added here, so the list is ["login"],
        // ["login","signup"] or ["signup","login"].
        rebuildMethodList(goToOneKey = false)
        setupComposeContent()
        if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            // Treats the panel as a login request when login is preferred, otherwise as a signup
            // request, which is prompted at most once.
            requestCredentialLogin(viewModel.isLoginPreferred())
            viewModel.onPanelSetup()
        } else {
            if (!AccountLoginSignupUnificationExperiment.isLoginPageSkipped()) {
                showLoginPage()
            }
            // Under the experiment the list is just ["login"], so index 0 selects "login".
            selectedIndex.setIndex(0)
            setupTopIcons()
        }
        // Runs after the index is set, so the event reflects the method being shown.
        logLoginEvent(getCurrentMethod())
    }

    /**
     * Needs both an available one-key login and "the_one" as the current method.
     */
    override fun canUseOneKeyLogin(): Boolean = viewModel.isTheOneAvailable() && getCurrentMethod() == "the_one"

    override fun isSignupMode(): Boolean = getCurrentMethod() == "signup"

    override fun markCredentialPrompted() {
        credentialPrompted = true
    }

    override fun refreshCurrentMethod() = logLoginEvent(getCurrentMethod())

    override fun getLoginBundle(): Bundle =
        if (isSignupMode()) viewModel.getSignupPageBundle() else viewModel.getLoginPageBundle()

    override fun isSkippable(): Boolean = emailLoginMode

    /**
     * Has three outcomes: the base close icon alone, a remove-account text action instead of the
     * close icon, or the base icon followed by a "more" icon.
     */
    override fun setupCloseIcon() {
        if (!AccountLoginSignupUnificationExperiment.isHistoricalLoginEnabled()) {
            super.setupCloseIcon()
            return
        }
        val topBar = viewModel.getTopBar()
        // connected must already hold a Boolean here, because the cast is non-nullable.
        if ((accountState.connected as MutableLiveData2).value as Boolean) {
            // The subtitle becomes the remove-account action, and the early return keeps the base
            // close icon from being set up.
            val view: TuxTextView = topBar.subtitleText
            view.setText(activity.getString(R.string.Profile_RemoveAccount))
            view.setTuxFont(101)
            view.setTextColorRes(R.attr.a2a)
            ViewUtils.setTextClickListener(view, ACListenerS157S0100000_30_I1(this, 389))
            ViewUtils.setTextVisibility(view, 0)
            return
        }
        super.setupCloseIcon()
        // isHistoricalLoginEnabled is already known to be true here, so the second clause depends
        // only on the single-page config flag.
        if (accountState.accounts.size > 1 ||
            (AccountLoginSignupUnificationExperiment.isHistoricalLoginEnabled() &&
                    AccountLoginSignupUnificationExperiment.getConfig().enableRemoveAccountInSinglePage)
        ) {
            val moreView: TuxIconView = topBar.closeIcon
            moreView.setIconRes(R.raw.icon_ellipsis_horizontal)
            moreView.setTintColorRes(R.attr.a2a)
            ViewUtils.setIconClickListener(moreView, ACListenerS157S0100000_30_I1(this, 390))
            ViewUtils.setIconVisibility(moreView, 0)
        }
    }

    /**
     * Returns "" for an empty list. Example: index 5 with two methods clamps to 1 and returns the
     * second entry.
     */
    fun getCurrentMethod(): String {
        if (loginMethods.isEmpty()) return ""
        val max = MathUtils.clamp(selectedIndex.getIndex(), 0, loginMethods.lastIndex)
        return ListProtector.get(loginMethods, max)
    }

    /**
     * Fills the one-key bundle with panel-type and entry strings, nests a copy of it, then
     * attaches tracking params as a HashMap.
     */
    fun buildOneKeyLoginArgs(): Bundle {
        val oneKeyLoginArgs: Bundle = viewModel.getOneKeyBundle()
        saveLoginArguments(oneKeyLoginArgs)
        ViewUtils.putString("login_panel_type", "the_one", oneKeyLoginArgs)
        ViewUtils.putString("enter_type", "oneclick_login", oneKeyLoginArgs)
        ViewUtils.putString("view_type_string", "the_one", oneKeyLoginArgs)
        // The copy is taken after the three putString calls, so it has them but not the mob-params
        // entry added below.
        ViewUtils.putBundle(oneKeyLoginArgs, Bundle(oneKeyLoginArgs), "origin_bundle")
        val hashMap = HashMap<String, Any?>()
        val mobParams = TrackingService.getMobParams(oneKeyLoginArgs)
        if (mobParams != null) {
            hashMap.putAll(mobParams)
        }
        // When no mob params exist an empty map is still stored, so readers always find the key.
        ViewUtils.putSerializable(oneKeyLoginArgs, "ONE_KEY_LOGIN_MOB_PARAMS", hashMap)
        return oneKeyLoginArgs
    }

    val accountState: LoginSheetHost
        get() = accountStateLazy.getValue() as LoginSheetHost

    /**
     * Does nothing under the experiment. "signup" and "login" get their own titles; any other
     * method, such as "the_one", clears the title.
     */
    fun updateTitle() {
        if (AccountLoginSignupUnificationExperiment.isEnabled()) return
        val currentMethod = getCurrentMethod()
        viewModel.getTopBar().titleText.setText(
            when {
                currentMethod == "signup" -> activity.getString(R.string.Onboarding_Login_Boarding2Button_SignUp)
                currentMethod == "login" -> activity.getString(R.string.FYPPrompt_LoginPage_Text3)
                else -> ""
            }
        )
    }

    fun setupComposeContent() {
        composeView.bindType(
            type = ComposeBindMode.Auto,
            content = ComposeContentLambda(
                true, -1291274187, AwS445S0200000_18_I1(
                    MessageListUtils.toImmutableList(loginMethods),
                    this, 68
                )
            )
        )
    }

    /**
     * When not on the first method, moves to the previous entry and always consumes back, even if
     * that index is out of range and no navigation happens. On the first method, back is consumed
     * only for cross-platform flows that forbid dismiss-on-back or intercept back, and only while
     * BooleanSettingHolderD is off.
     */
    override fun handleBack(): Boolean {
        if (selectedIndex.getIndex() != 0) {
            val id = selectedIndex.getIndex() - 1
            // navigateToMethod does not move selectedIndex itself; only onMethodSelected can
            // change it.
            if (id < loginMethods.size) navigateToMethod(ListProtector.get(loginMethods, id))
            return true
        } else if (!BooleanSettingHolderD.isEnabled()) {
            if (viewModel.isCrossPlatform() && !viewModel.canDismissOnBack()) {
                return true
            } else if (viewModel.isCrossPlatform() && viewModel.isBackIntercepted()) {
                return true
            }
        }
        // false lets the caller apply its default back handling.
        return false
    }

    override fun getContent(): ComposeHolder = ComposeHolder(composeView)

    /**
     * The SPI flag and an unlimited signup count both mean no limit. Otherwise compact signup caps
     * at 4; non-compact uses showNum plus 2, for example showNum 3 gives 5, and a missing showNum
     * gives 4 + 1 = 5.
     */
    override fun getMaxVisibleCount(checkSignup: Boolean): Int {
        val spi = pluggableSpi(IAccountLoginMethodsService::class.java)
        return when {
            spi != null && spi.showsAllLoginMethods() -> Int.MAX_VALUE
            checkSignup && !SignupFlagHelper.isSignupCountUnlimited() -> {
                if (viewModel.isCompactSignup()) 4
                else (SignupConfigProvider.getSettings().signupConfig?.showNum?.let { it + 1 } ?: 4) + 1
            }
            else -> Int.MAX_VALUE
        }
    }

    override fun onMethodChanged(method: String) {
        // Resolved before navigateToMethod overwrites lastMethod, so this result and the one
        // inside navigateToMethod use the same previous method.
        val resolveMethod = resolveMethod(method)
        navigateToMethod(method)
        // Credential prompts exist only in the non-experiment flow, and only for login or signup
        // targets.
        if (!AccountLoginSignupUnificationExperiment.isEnabled() && (resolveMethod == "login" || resolveMethod == "signup")) {
            requestCredentialLogin(resolveMethod == "login")
        }
        if (AccountLoginSignupUnificationExperiment.isEnabled() && !AccountLoginSignupUnificationExperiment.isLoginPageSkipped() && resolveMethod == "login") {
            showLoginPage()
        }
    }

    /**
     * Includes "the_one" unless the view model skips it, and rebuilds before super.onCreate and
     * the compose binding.
     */
    override fun onCreate(bundle: Bundle?) {
        rebuildMethodList(goToOneKey = !viewModel.isTheOneSkipped())
        super.onCreate(bundle)
        setupComposeContent()
        // Runs only on a fresh create, not when saved state is restored.
        if (bundle == null) {
            val isDefaultLoginMethod = LoginMethodManager.getLastLoginInfo().loginMethodName == LoginMethodName.DEFAULT
            val isFullscreenDialog =
                viewModel.getSignupPageBundle().getBoolean("force_use_default_login_method", false) ||
                        viewModel.getSignupPageBundle().getBoolean("is_fullscreen_dialog")
            // 1 only when a non-default login method was used last time and no default is forced
            val i = (isDefaultLoginMethod || isFullscreenDialog).let { if (!it) 1 else 0 }
            // Written into the signup page bundle only; the login page bundle never gets this
            // flag.
            viewModel.getSignupPageBundle().putInt("login_last_time", i)
        }
        updateTitle()
    }

    override fun onPanelPause() = Unit

    override fun onVisibilityChanged(visible: Boolean) = Unit

    /**
     * Under the experiment, "the_one" takes the custom path only with historical login on.
     * "signup" passes the gate but matches neither branch, so it logs only the page-enter event.
     * Both branches report the last methodList index as the default.
     */
    override fun logLoginEvent(method: String) {
        if (AccountLoginSignupUnificationExperiment.isEnabled() && (method != "the_one" || AccountLoginSignupUnificationExperiment.isHistoricalLoginEnabled())) {
            when {
                method == "login" -> {
                    val extras: MutableMap<String, Any?> =
                        TrackingService.getMobParams(viewModel.getLoginPageBundle()) ?: LinkedHashMap()
                    // The trigger is added only when non-empty, so an absent trigger leaves no key
                    // in extras.
                    if (!TextUtils.isEmpty(viewModel.getForceLoginTrigger())) {
                        extras["force_login_trigger"] = viewModel.getForceLoginTrigger()
                    }
                    reportLoginNotify(
                        enterFrom = viewModel.enterFrom,
                        enterMethod = viewModel.enterMethod,
                        isFirstLogin = "",
                        channel = viewModel.getLoginPageBundle().getString("channel") ?: "",
                        extras = extras,
                        methodList = viewModel.methodList,
                        default = viewModel.methodList.size - 1,
                        callerName = viewModel.getCallerName(),
                        enterPageType = viewModel.getEnterPageType(),
                        actionSecType = viewModel.getActionSecType(),
                        loginBundle = viewModel.getLoginPageBundle(),
                        isCrossPlatform = viewModel.isCrossPlatform(),
                        forceLoginTrigger = viewModel.getLastLoginTrigger() ?: ""
                    )
                    // The login page reports 0 to the perf monitor; "the_one" reports the number
                    // of saved accounts.
                    LoginPerfMonitor.recordPanelEnter(0, viewModel.getOneKeyBundle())
                }
                method == "the_one" -> {
                    val extras: MutableMap<String, Any?> =
                        TrackingService.getMobParams(viewModel.getTheOneBundle()) ?: LinkedHashMap()
                    extras["acct_shown"] = viewModel.getShownAccounts()
                    reportLoginNotify(
                        enterFrom = viewModel.enterFrom,
                        enterMethod = viewModel.enterMethod,
                        isFirstLogin = "",
                        channel = viewModel.getTheOneBundle().getString("channel") ?: "",
                        extras = extras,
                        methodList = viewModel.methodList,
                        default = viewModel.methodList.size - 1,
                        callerName = viewModel.getCallerName(),
                        enterPageType = viewModel.getEnterPageType(),
                        actionSecType = viewModel.getActionSecType(),
                        loginBundle = viewModel.getTheOneBundle(),
                        isCrossPlatform = viewModel.isCrossPlatform(),
                        forceLoginTrigger = viewModel.getLastLoginTrigger() ?: ""
                    )
                    LoginPerfMonitor.recordPanelEnter(viewModel.getSavedAccounts().size, viewModel.getOneKeyBundle())
                }
            }
            // Logged for every method that passes the experiment gate, including those with no
            // matching branch.
            TrackingService.logEvent(viewModel, "tt_account_login_notify_page_enter", null)
        } else super.logLoginEvent(method)
    }

    /**
     * Under the experiment, hides the keyboard and clears focus before switching pages. lastMethod
     * is saved before the callback runs, so handlers that change the index leave the old method
     * recorded.
     */
    fun navigateToMethod(method: String) {
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            activity.getCurrentFocus()?.let {
                KeyboardUtils.hideKeyboard(it)
                it.clearFocus()
            }
        }
        val resolveMethod = resolveMethod(method)
        lastMethod = getCurrentMethod()
        onMethodSelected?.invoke(resolveMethod)
        // Fires whenever the resolved target is "the_one", including redirects made by
        // resolveMethod.
        if (resolveMethod == "the_one") {
            EventLogger2.logEvent(
                "return_to_theone",
                EventParamsBuilder().apply {
                    appendParam("click_actions", "click_back")
                }.params
            )
        }
    }

    /**
     * Example: experiment on and one-key available gives ["the_one","login"]; experiment off with
     * login preferred and no one-key gives ["login","signup"].
     */
    fun rebuildMethodList(goToOneKey: Boolean) {
        loginMethods.clear()
        if (goToOneKey && viewModel.isTheOneAvailable()) {
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                loginMethods.add("the_one")
                loginMethods.add("login")
            } else {
                loginMethods.add("the_one")
                loginMethods.add("login")
                loginMethods.add("signup")
            }
        } else if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            loginMethods.add("login")
        } else if (viewModel.isLoginPreferred()) {
            loginMethods.add("login")
            loginMethods.add("signup")
        } else {
            loginMethods.add("signup")
            loginMethods.add("login")
        }
    }

    /**
     * Under the experiment "signup" always becomes "login". Otherwise, with lastMethod "the_one"
     * and current "signup", a "login" request resolves to "the_one".
     */
    fun resolveMethod(method: String): String {
        return if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            if (method == "signup") {
                "login"
            } else {
                method
            }
        } else {
            // Leaving a page that was opened from "the_one" leads back to "the_one"
            if (method == "login" && lastMethod == "the_one" && getCurrentMethod() != "the_one") {
                "the_one"
            } else {
                method
            }
        }
    }

    /**
     * Login requests go through each time, while signup requests go through only once, after which
     * credentialPrompted blocks them.
     */
    fun requestCredentialLogin(isLogin: Boolean) {
        if (viewModel.isCredentialLoginDisabled()) {
            return
        }
        if (!isLogin && credentialPrompted) {
            return
        }
        if (!isLogin) {
            credentialPrompted = true
        }
        val iCredentialManagerService =
            ServiceManager.get().getService(ICredentialManagerService::class.java)
        // Only a login request with saved credentials uses one-click credential login; every other
        // request starts the general credential flow.
        if (isLogin && iCredentialManagerService.hasSavedCredentials()) {
            loginWithCredential(isLogin = true, oneClick = true)
        } else {
            startCredentialLogin()
        }
    }
}
