/*
 * Provides the shared behaviour of a login or signup panel hosted in a BaseActivity. It resolves a
 * SignupViewModel and uses its state and experiment flags to decide how the top bar's back, help
 * and close icons and the skip text look and what they do. Every close control ends in closePanel,
 * which logs close events and dismisses through Dismissible unless told not to. logLoginEvent
 * sends one of three modes to the login_notify reporters, which fill an EventParams and log it.
 * The credential methods ask the credential manager service for Google One Tap or passkey pickers,
 * and subclasses supply the extras bundle they send.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import java.lang.ref.WeakReference
import java.util.Locale
import online.lihon.tiktok.R
import org.json.JSONException

/**
 * Base for concrete panels: subclasses provide getLoginBundle and the LoginPanel members this
 * class does not implement, such as isShownAsPanel.
 */
abstract class BaseLoginPanel(
    @JvmField val activity: BaseActivity,
    @JvmField val dismissible: Dismissible,
) : LoginPanel {

    /**
     * Read once at construction. Its sign picks how getViewModel keeps the view model, and it can
     * never change afterwards.
     */
    @JvmField
    val viewModelMode: Int = FeatureFlags.SIGNUP_VIEW_MODEL_MODE

    // A negative mode keeps the view model behind a lazy holder instead of the cached field.
    @JvmField
    val viewModelLazy: Lazy<SignupViewModel>? = if (viewModelMode < 0) {
        // Built on first access only, so creating the panel does not create the view model.
        lazy { SignupViewModelFactory.obtain(activity) }
    } else {
        null
    }

    /**
     * A negative mode reads the lazy holder, whose !! cannot fail because the holder is made under
     * the same condition. A mode of zero or more builds the view model on the first call and
     * caches it in viewModel. For example, mode -1 uses the lazy path and mode 0 uses the field
     * path.
     */
    fun getViewModel(): SignupViewModel {
        return if (viewModelMode < 0) {
            viewModelLazy!!.value
        } else {
            viewModel ?: SignupViewModelFactory.obtain(activity).also { viewModel = it }
        }
    }

    /**
     * The account service is initialised before setupTopIcons, which reads the view model's top
     * bar views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ServiceManager.get().getService(IAccountService::class.java).tryInit()
        activity.activityConfiguration { }
        setupTopIcons()
    }

    /**
     * Used only when viewModelMode is zero or more. It stays null until the first getViewModel
     * call.
     */
    @JvmField
    var viewModel: SignupViewModel? = null

    /**
     * Counts as false when the activity is not a HostActivity or the fragment manager call gives
     * null, because both cases become 0.
     */
    fun hasBackStack(): Boolean {
        return ((activity as? HostActivity)?.supportFragmentManager?.LJJLIIIIJ() ?: 0) > 0
    }

    /**
     * The help icon is always set up. The back slot gets the X close icon only when skip is
     * enabled, and closePanel skips dismissal only for a new-user-journey entry whose skip is not
     * hidden.
     */
    open fun setupCloseIcon() {
        val topBarViews = getViewModel().getTopBarViews()
        setupHelpIcon(topBarViews.helpIcon)
        if (getViewModel().isSkipEnabled())
            setupBackIcon(topBarViews.backIcon,
                getViewModel().isFromNewUserJourney() && !getViewModel().isSkipHidden())
    }

    /**
     * The unified experiment branch first hides all four top bar views, so only what the later
     * steps re-enable stays visible.
     */
    fun setupTopIcons() {
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            ViewUtils.setVisibility(getViewModel().getTopBarViews().backIcon, View.GONE)
            ViewUtils.setVisibility(getViewModel().getTopBarViews().helpIcon, View.GONE)
            ViewUtils.setVisibility(getViewModel().getTopBarViews().closeIcon, View.GONE)
            ViewUtils.setTextVisibility(getViewModel().getTopBarViews().subtitleText, View.GONE)
            if (isShownAsPanel()) setupCloseIcon()
            else {
                setupHelpIcon(getViewModel().getTopBarViews().helpIcon)
                // The chevron closes with jumpToMain true, so closePanel logs the close but does
                // not dismiss the panel.
                if (!isShownAsPanel() && !getViewModel().isBackHidden() && getViewModel().showBackButton()) {
                    val backIcon = getViewModel().getTopBarViews().backIcon
                    ViewUtils.setOnDebounceClickListener(backIcon) { _ ->
                        closePanel("auto", true)
                    }
                    backIcon.setTuxIcon(TuxIconParams().apply {
                        iconRes = R.raw.icon_chevron_left_offset_ltr
                        tintColorRes = R.attr.a2a
                    })
                    ViewUtils.setVisibility(backIcon, View.VISIBLE)
                } else {
                    if (getViewModel().isSkipEnabled())
                        setupBackIcon(getViewModel().getTopBarViews().backIcon,
                            getViewModel().isFromNewUserJourney() && !getViewModel().isSkipHidden())
                }
            }
        } else {
            // The legacy branch always hides the close icon and then splits on whether skip is
            // enabled.
            ViewUtils.setVisibility(getViewModel().getTopBarViews().closeIcon, View.GONE)
            if (!getViewModel().isSkipEnabled()) {
                getViewModel().getTopBarViews()?.helpIcon?.let { setupHelpIcon(it) }
                // With device support and at least one back stack entry, the chevron dismisses the
                // panel through closePanel with jumpToMain false.
                if (DeviceSupport.isEnabled() && hasBackStack()) {
                    getViewModel().getTopBarViews()?.backIcon?.let { backIcon ->
                        ViewUtils.setOnDebounceClickListener(backIcon) {
                            closePanel(
                                "back", false)
                        }
                        backIcon.setTuxIcon(TuxIconParams().apply {
                            iconRes = R.raw.icon_chevron_left_offset_ltr
                            tintColorRes = R.attr.a2a
                        })
                        ViewUtils.setVisibility(backIcon, View.VISIBLE)
                    }
                } else {
                    // Otherwise a chevron appears only on a non-panel screen whose view model asks
                    // for a back button. In every other case the back icon is hidden.
                    if (!isShownAsPanel() && getViewModel().showBackButton()) {
                        getViewModel().getTopBarViews()?.backIcon?.let { backIcon ->
                            ViewUtils.setOnDebounceClickListener(backIcon) { _ ->
                                closePanel(
                                    "auto", true)
                            }
                            backIcon.setTuxIcon(TuxIconParams().apply {
                                iconRes = R.raw.icon_chevron_left_offset_ltr
                                tintColorRes = R.attr.a2a
                            })
                            ViewUtils.setVisibility(backIcon, View.VISIBLE)
                        }
                    } else {
                        getViewModel().getTopBarViews()?.backIcon?.let {
                            ViewUtils.setVisibility(it, View.GONE)
                        }
                    }
                }
            } else {
                // When skip is enabled and not hidden in a new-user journey, the subtitle text
                // works as the skip control.
                if (getViewModel().isFromNewUserJourney() && !getViewModel().isSkipHidden()) {
                    setupHelpIcon(getViewModel().getTopBarViews().backIcon)
                    // Only skip text modes 0 and 1 make the subtitle visible. Any other mode
                    // leaves its visibility unchanged.
                    if (getViewModel().getSkipTextMode() == 1
                        || getViewModel().getSkipTextMode() == 0
                    ) {
                        ViewUtils.setTextVisibility(getViewModel().getTopBarViews().subtitleText, View.VISIBLE)
                    }
                    if (getViewModel().isSkipTextHighlighted()) {
                        getViewModel().getTopBarViews().subtitleText.setTextColorRes(R.attr.a2a)
                    }
                    // A tap on the skip text closes with jumpToMain true, so the panel is logged
                    // as closed but not dismissed here.
                    ViewUtils.setOnTextClickListener(getViewModel().getTopBarViews().subtitleText) { _ ->
                        closePanel("auto", true)
                    }
                } else {
                    if (DeviceSupport.isEnabled() && hasBackStack()) {
                        val backIcon = getViewModel().getTopBarViews().backIcon
                        ViewUtils.setOnDebounceClickListener(backIcon) {
                            closePanel(
                                "back", false)
                        }
                        backIcon.setTuxIcon(TuxIconParams().apply {
                            iconRes = R.raw.icon_chevron_left_offset_ltr
                            tintColorRes = R.attr.a2a
                        })
                        ViewUtils.setVisibility(backIcon, View.VISIBLE)
                        setupHelpIcon(getViewModel().getTopBarViews().helpIcon)
                    } else {
                        // Here the X close icon goes in the help icon's view and the help setup
                        // goes in the back icon's view.
                        setupBackIcon(getViewModel().getTopBarViews().helpIcon, false)
                        setupHelpIcon(getViewModel().getTopBarViews().backIcon)
                    }
                }
            }
        }
    }

    /**
     * Copies four boolean flags and four strings from the view model under fixed keys. Any code
     * that reads this bundle must use the same key names.
     */
    fun putPanelArguments(bundle: Bundle) {
        bundle.putBoolean("is_from_new_user_journey", getViewModel().isFromNewUserJourney())
        bundle.putBoolean("age_gate_block", getViewModel().isAgeGateBlock())
        bundle.putBoolean("is_fullscreen", getViewModel().isFullscreen())
        bundle.putBoolean("is_expandable_dialog", getViewModel().isExpandableDialog())
        ViewUtils.putStringSafe("enter_from", getViewModel().enterFrom, bundle)
        ViewUtils.putStringSafe("channel", getViewModel().channel, bundle)
        ViewUtils.putStringSafe("enter_method", getViewModel().enterMethod, bundle)
        ViewUtils.putStringSafe("enter_type", getViewModel().getEnterType(), bundle)
    }

    /**
     * Under the unified experiment the help icon acts as a close button that dismisses the panel.
     */
    fun setupHelpIcon(helpIcon: TuxIconView) {
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            ViewUtils.setOnDebounceClickListener(helpIcon) {
                closePanel(
                    "click_close", false)
            }
        } else {
            if (DeviceSupport.isEnabled()) {
                // If the service, config or URL is missing, the URL becomes an empty string and
                // the icon is hidden.
                val url = IUnifiedAccountSdkConfigService::class.java.pluggableSpi()
                    ?.getUnifiedLoginPanelConfig(activity)
                    ?.helpConfig
                    ?.url ?: ""
                if (url.isEmpty()) {
                    ViewUtils.setVisibility(helpIcon, View.GONE)
                    // Returning here skips the styling below, so a help icon without a URL stays
                    // hidden.
                    return
                }
                ViewUtils.setOnDebounceClickListener(helpIcon) { jumpToUrl(activity, it, url, "help_url") }
            } else ViewUtils.setOnDebounceClickListener(helpIcon) { jumpToUrl(activity, it, "ACCOUNT_SUPPORT_SL") }
        }
        // The styling and VISIBLE state apply on every path that did not return early, the unified
        // close path included.
        helpIcon.setIconRes(R.raw.icon_question_mark_circle_ltr)
        helpIcon.setTintColorRes(R.attr.a2a)
        ViewUtils.setVisibility(helpIcon, View.VISIBLE)
        helpIcon.setContentDescription(helpIcon.context.getString(2131823493))
    }

    /**
     * Shows the X mark icon. The flag goes straight to closePanel's jumpToMain, so true means the
     * tap logs the close without dismissing.
     */
    fun setupBackIcon(backIcon: TuxIconView, loginUserFlag: Boolean) {
        ViewUtils.setOnDebounceClickListener(backIcon) {
            closePanel(
                "back",
                loginUserFlag
            )
        }
        backIcon.setTuxIcon(
            TuxIconParams().apply {
                iconRes = R.raw.icon_x_mark
                tintColorRes = R.attr.a2a
            }
        )
        ViewUtils.setVisibility(backIcon, View.VISIBLE)
        backIcon.setContentDescription(backIcon.context.getString(2131824599))
    }

    open fun isSkippable(): Boolean {
        return false
    }

    /**
     * Each call logs close_login_notify and the panel close event. A fullscreen panel also logs an
     * exit event with exit_method "skip".
     */
    fun closePanel(enterType: String, jumpToMain: Boolean) {
        TrackingService.onPanelClosed(getViewModel())
        val closeParams = EventParams()
        TrackingService.fillCloseParams(closeParams, getViewModel(), enterType)
        EventTracker.logEvent("close_login_notify", closeParams.params)
        handleReportPanelEvent("click_close")
        if (getViewModel().isFullscreen()) {
            val exitParams = EventParams()
            exitParams.appendString("enter_method", getViewModel().enterMethod)
            exitParams.appendString("enter_from", getViewModel().enterFrom)
            exitParams.appendString("exit_method", "skip")
            EventTracker.logEvent("exit_cold_launch_login_notify", exitParams.params)
        }
        // With jumpToMain true the method returns before onDismiss, so the panel is not dismissed
        // here.
        if (jumpToMain) {
            return
        }
        dismissible.onDismiss()
    }

    /**
     * The view model's enter type wins. When it is empty, the mode decides: "signup" gives
     * click_sign_up, "login" gives click_login, and anything else gives oneclick_login. A mode
     * outside the three branches below logs nothing.
     */
    open fun logLoginEvent(reluctantSwitch: String) {
        val enterType =
            getViewModel().getEnterType().ifEmpty {
                if (reluctantSwitch == "signup") {
                    "click_sign_up"
                } else if (reluctantSwitch == "login") {
                    "click_login"
                } else {
                    "oneclick_login"
                }
            }
        when (reluctantSwitch) {
            "signup" -> {
                // Params start from the signup arguments. force_login_trigger is added only when
                // it is non-empty, and is_skippable is recorded as 1 or 0.
                val params = reportDefaultMethod(getViewModel().getSignupArguments())
                if (!TextUtils.isEmpty(getViewModel().getForceLoginTrigger())) {
                    params["force_login_trigger"] = getViewModel().getForceLoginTrigger()
                }
                params["is_skippable"] = if (getViewModel().isSkipEnabled()) 1 else 0
                ViewUtils.putStringSafe("enter_type", enterType, getViewModel().getSignupArguments())
                // getShownIndex(true) sets the last method index that reportLoginNotify marks as
                // shown.
                reportLoginNotify(
                    getViewModel().enterFrom,
                    getViewModel().enterMethod,
                    enterType,
                    getViewModel().getSignupArguments().getString("channel")
                        ?: "",
                    params,
                    getViewModel().signupMethods,
                    getShownIndex(true),
                    getViewModel().getGroupId(),
                    getViewModel().getAuthorId(),
                    getViewModel().getLoginPanelType(),
                    getViewModel().getSignupArguments(),
                    getViewModel().isFullscreen(),
                    getViewModel().getProactiveDesignType()
                        ?: "",
                )
            }
            "login" -> {
                val params = reportDefaultMethod(getViewModel().getLoginArguments())
                if (!TextUtils.isEmpty(getViewModel().getForceLoginTrigger())) {
                    params["force_login_trigger"] = getViewModel().getForceLoginTrigger()
                }
                params["is_skippable"] = if (getViewModel().isSkipEnabled()) 1 else 0
                ViewUtils.putStringSafe("enter_type", enterType, getViewModel().getSignupArguments())
                // Passing loginMethods.size - 1 marks every login method as shown. For example, 4
                // methods give start index 3, so all four keys become 1. An empty list gives -1,
                // and no method keys are written.
                reportLoginNotify(getViewModel().enterFrom, getViewModel().enterMethod, enterType,
                    getViewModel().getLoginArguments().getString("channel") ?: "",
                    params,
                    getViewModel().loginMethods,
                    getViewModel().loginMethods.size - 1,
                    getViewModel().getGroupId(),
                    getViewModel().getAuthorId(),
                    getViewModel().getLoginPanelType(),
                    getViewModel().getLoginArguments(),
                    getViewModel().isFullscreen(),
                    getViewModel().getProactiveDesignType()
                        ?: "")
                // This path reports a shown count of 0 to the perf monitor.
                LoginPerfMonitor.reportShown(0, getViewModel().getMonitorParams())
            }
            "the_one" -> {
                reportSynAcctReport()
            }
        }
    }

    /**
     * Builds login_notify for the "the_one" mode from the shown login methods instead of from a
     * method list and start index.
     */
    private fun reportSynAcctReport() {
        // The copied Bundle means adding enter_method does not change the view model's own
        // arguments.
        val bundle = Bundle(getViewModel().getTheOneArguments())
        ViewUtils.putStringSafe("enter_method", getViewModel().enterMethod, bundle)
        val params = reportDefaultMethod(bundle)
        val shownMethodList = getViewModel().getShownLoginMethods()
        // Counting and indexing work on a snapshot list taken here.
        val shownMethodClone = ArrayList(shownMethodList)
        val result = AdEventReporter.countShownAccounts(shownMethodClone)
        params["acct_shown"] = shownMethodClone.size
        params["acct_shown_ocl"] = result.ocl
        params["acct_shown_hist"] = result.hist
        params["acct_shown_sotl"] = result.sotl
        params["acct_shown_hist_sotl"] = result.histSotl
        // Collects the event key of each shown method. A method whose key throws JSONException is
        // left out of the set.
        val hasMobile = HashSet<String>()
        for (index in 0 until shownMethodClone.size) {
            try {
                hasMobile.add(LoginMethodKeys.toEventKey(ListProtector.get(shownMethodClone, index) as BaseLoginMethod))
            } catch (e: JSONException) {
                // a method whose key cannot be built is left out
            }
        }
        val bundlePb = EventParams()
        val enterMethod = bundle.getString("enter_method", "") ?: ""
        bundle.getString("enter_from", "")
        // Each LoginMethodType adds "<lowercase name>_is_show", which is 1 when that name is among
        // the collected keys. For example, a PHONE type with "phone" in the set writes
        // phone_is_show 1. Locale.ENGLISH keeps the lowercasing the same under every device
        // locale.
        LoginMethodType.values().forEach { type ->
            val methodName =
                type.name.toLowerCase(Locale.ENGLISH)
            val propertyName = methodName + "_is_show"
            val showStatusValue = if (hasMobile.contains(methodName)) 1 else 0
            bundlePb.appendInt(showStatusValue, propertyName)
        }
        // The value is 1 when any of email, sms_verification, phone or handle was shown, and 0
        // otherwise.
        bundlePb.appendInt(
            if (!hasMobile.contains("email") && !hasMobile.contains("sms_verification")
                && !hasMobile.contains("sms_verification") && !hasMobile.contains("phone")
                && !hasMobile.contains("handle")
            ) 0 else 1, "phone_email_show")
        bundlePb.appendParam("enter_method", enterMethod)
        bundlePb.appendParam("enter_from", bundle.getString("enter_from", "") ?: "")
        bundlePb.appendParam("enter_type", "click_login")
        bundlePb.appendParam("login_panel_type", bundle.getString("login_panel_type", "") ?: "")
        bundlePb.appendParam("channel", bundle.getString("channel", "") ?: "")
        // Express login values are fixed on this path.
        bundlePb.appendInt(-1, "is_from_express_login")
        bundlePb.appendInt(0, "is_express_login")
        bundlePb.appendParam("prev_login_platform",
            ServiceManager.get().getService(IPrevLoginPlatformService::class.java)
                .platform.value as String?)
        bundlePb.appendInt(ServiceManager.get().getService(IPrevLoginPlatformService::class.java)
            .getEncouragedPlatform(), "encouraged_platform")
        // is_plugin_did_ab_recv is written only while the plugin AB test is enabled.
        if (ServiceManager.get().getService(IPrevLoginPlatformService::class.java).isPluginAbEnabled()) {
            bundlePb.appendInt(
                ServiceManager.get().getService(IPrevLoginPlatformService::class.java).getPluginDidAbRecv(),
                "is_plugin_did_ab_recv")
        }
        // If the journey service is absent, the forced-login copy key is left out entirely.
        // reportLoginNotify writes 0 in that case instead.
        val newUserJourneyService = INewUserJourneyService::class.java.pluggableSpi()
        if (newUserJourneyService != null) {
            bundlePb.appendInt(if (AbTestManager.SHARED.getForcedLoginCopyConfig()
                    .isShownFor(enterMethod)
            ) 1 else 0, "is_forced_login_copywrite_show")
        }
        TrackingService.appendParams(bundlePb, params)
        TrackingService.appendCommonParams(bundlePb)
        bundlePb.appendInt(AdEventReporter.getDualWieldState(AppContextProvider.getContext()),
            "is_dual_wield")

        // A cached token state is used when present, and AdEventReporter is asked only when it is
        // null.
        val tokenState = SotlTokenStore.cachedState
        bundlePb.appendInt(
            if (tokenState != null) tokenState.value else AdEventReporter.getSotlTokenState(),
            "has_sotl_token"
        )

        EventTracker.logEvent("login_notify", bundlePb.params)
        ApmMonitor.monitorEvent("login_notify", null, null, null)

        // Reports the number of shown methods from the snapshot.
        LoginPerfMonitor.reportShown(shownMethodClone.size, getViewModel().getMonitorParams())
    }

    /**
     * A null conversion becomes a new empty LinkedHashMap, so callers can always put entries into
     * the result.
     */
    private fun reportDefaultMethod(bundle: Bundle): MutableMap<String, Any?> {
        return TrackingService.toParamMap(bundle) ?: LinkedHashMap()
    }

    /**
     * Logs login_notify from explicit arguments. The method list and startIndex decide which
     * per-method keys are 1 or 0.
     */
    fun reportLoginNotify(
        enterFrom: String,
        enterMethod: String,
        enterType: String,
        channel: String,
        params: Map<String, Any?>,
        shownMethods: List<LoginMethodItem>,
        startIndex: Int,
        groupId: String,
        authorId: String,
        loginuiShowType: String,
        loginParams: Bundle,
        isFullFlag: Boolean,
        proactiveDesignType: String,
    ) {
        val bundlePb = EventParams()
        bundlePb.appendString("enter_method", enterMethod)
        bundlePb.appendString("enter_from", enterFrom)
        bundlePb.appendInt(1, "_perf_monitor")
        bundlePb.appendString("channel", channel)
        bundlePb.appendString("enter_type", enterType)
        bundlePb.appendParam("login_panel_type", loginuiShowType)
        TrackingService.appendParams(bundlePb, params)
        // Indexes up to and including startIndex write 1 and later ones write 0. For example,
        // three methods with start index 1 give 1, 1, 0.
        for (index in shownMethods.indices) {
            if (index <= startIndex) {
                bundlePb.appendInt(1, (ListProtector.get(shownMethods, index) as LoginMethodItem).eventKey)
            } else bundlePb.appendInt(0, (ListProtector.get(shownMethods, index) as LoginMethodItem).eventKey)
        }
        val lastLoginMethod = LoginMethodManager.getLatestLoginMethod()
        bundlePb.appendInt(loginParams.getInt("login_last_time"), "login_last_time")
        bundlePb.appendString("nonpersonalized_mode_is_show", "0")
        bundlePb.appendInt(
            if (IAccountService::class.java.pluggableSpi()?.getUserState()?.isLogin() == true) 1 else 0,
            "is_login"
        )
        bundlePb.appendParam("group_id", groupId)
        bundlePb.appendParam("author_id", authorId)
        // A third-party login reports its platform. Any other method reports its method name's
        // enum name, and the !! throws if that name is null.
        bundlePb.appendParam(
            "previous_login_method",
            if (lastLoginMethod is TPLoginMethod) lastLoginMethod.getPlatform() else lastLoginMethod.getLoginMethodName()!!
                .name
        )
        // Without the plugin, none of the prev-platform or encouraged-platform keys are written.
        IPrevLoginPlatformService::class.java.pluggableSpi()?.let { plugin ->
            bundlePb.appendParam("prev_login_platform", plugin.platform.value as String?)
            bundlePb.appendInt(plugin.getEncouragedPlatform(), "encouraged_platform")
            if (plugin.isPluginAbEnabled()) {
                bundlePb.appendInt(plugin.getPluginDidAbRecv(), "is_plugin_did_ab_recv")
            }
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                bundlePb.appendParam(
                    "encouraged_platform_detail",
                    TrackingService.getPlatformDetail(plugin.platform.value as String?)
                )
            }
        }
        bundlePb.appendInt(PersonalizedNujHelper.getPersonalizedNujState(), "is_in_personalized_nuj")
        bundlePb.appendParam("show_type", if (isFullFlag) "full_screen" else "cover")
        bundlePb.appendParam("sdk_name", loginParams.getString("sdk_name", ""))
        bundlePb.appendParam("sdk_version", loginParams.getString("sdk_version", ""))
        bundlePb.appendParam("proactive_design_type", proactiveDesignType)
        // Screen orientation 1 is logged as 3, and every other orientation as 1.
        bundlePb.appendInt(if (ServiceHub.SHARED.getDeviceService().getScreenInfo()
                .getOrientation() == 1
        ) {
            3
        } else {
            1
        }, "pad_interface_orientation")
        TrackingService.appendCommonParams(bundlePb)
        bundlePb.appendInt(
            if ((INewUserJourneyService::class.java.pluggableSpi() != null && AbTestManager.SHARED.getForcedLoginCopyConfig()
                    .isShownFor(enterMethod))
            ) 1 else 0, "is_forced_login_copywrite_show"
        )
        // The extras from loginParams are appended after the common params.
        TrackingService.appendBundleParams(bundlePb, loginParams)
        bundlePb.appendInt(AdEventReporter.getDualWieldState(AppContextProvider.getContext()),
            "is_dual_wield")
        bundlePb.appendInt(AdEventReporter.getSotlTokenState(), "has_sotl_token")
        // Unification params are added only under the experiment, using the view model's entrance
        // info and skip state.
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            TrackingService.appendUnificationParams(bundlePb, getViewModel().getEntranceInfo(),
                loginuiShowType,
                getViewModel().isSkipEnabled(),
                getViewModel().isFromNewUserJourney(),
                enterFrom)
        }
        EventTracker.logEvent("login_notify", bundlePb.params)
        ApmMonitor.monitorEvent("login_notify", null, null, null)
    }

    /**
     * Does nothing unless the panel is shown as a panel. When the yzb view exists and is visible,
     * the overlay variant is reported instead of the plain panel event.
     */
    fun handleReportPanelEvent(eventType: String) {
        if (!isShownAsPanel()) {
            return
        }
        val frameContent = activity.findViewById<View?>(R.id.yzb)
        val loginPanelType = getViewModel().getPanelTypeCode()
        if (frameContent != null && frameContent.visibility == View.VISIBLE) {
            AdEventReporter.reportOverlayPanelEvent(loginPanelType, eventType, null, null, null, null)
            return
        }
        AdEventReporter.reportPanelEvent(loginPanelType, eventType, null, null, null, null, null)
    }

    /**
     * Returns when EnterMethodChecker rejects the enter method. The show event is logged before
     * the service lookup, so it is logged even when no credential service is available.
     */
    final override fun showGoogleOneTap() {
        if (!EnterMethodChecker.isAllowed(getViewModel().enterMethod, WeakReference(activity))) return
        GoogleOneTapTracker.logOneTapShow(
            getViewModel().enterFrom,
            getViewModel().enterMethod
        )
        ICredentialManagerService::class.java.pluggableSpi()?.run {
            request(
                activity,
                CredentialType.GOOGLE_ONETAP,
                CredentialRequest(
                    getViewModel().enterFrom,
                    getViewModel().enterMethod,
                    "auto_pop",
                    "google_onetap",
                    "",
                    getLoginBundle()
                ),
                null,
                true,
                true
            )
        }
    }

    /**
     * With auto pop enabled, the unified experiment on and cmAccountType 0, 1 or 2, the passkey
     * picker is shown and nothing else runs.
     */
    final override fun autoShowCredentialPicker() {
        if (ICredentialManagerService::class.java.pluggableSpi()
                ?.isAutoPopEnabled() == true && AccountLoginSignupUnificationExperiment.isEnabled() && listOf<Int>(
                0,
                1,
                2
            ).contains(AccountLoginSignupUnificationExperiment.getConfig().cmAccountType)
        ) {
            showPasskeyPicker(
                AccountLoginSignupUnificationExperiment.isCredentialAutoSelect(),
                AccountLoginSignupUnificationExperiment.isCredentialAutoSelect()
            )
            return
        }
        // The later checks run only when the passkey path above was not taken. A cmAccountType of
        // 2 under the experiment then stops the One Tap request.
        if (!EnterMethodChecker.isAllowed(getViewModel().enterMethod, WeakReference(activity))) return
        if (AccountLoginSignupUnificationExperiment.isEnabled() && AccountLoginSignupUnificationExperiment.getConfig().cmAccountType == 2) return
        val hasPasskeySelectorLoaded = AccountLoginSignupUnificationExperiment.isCredentialAutoSelect()
        val showOneKeyLogin = AccountLoginSignupUnificationExperiment.isCredentialAutoSelect()

        // Sends the One Tap request as android_cm_login with the view model's CM login params
        // instead of getLoginBundle.
        GoogleOneTapTracker.logOneTapShow(
            getViewModel().enterFrom,
            getViewModel().enterMethod
        )
        ICredentialManagerService::class.java.pluggableSpi()?.run {
            request(
                activity,
                CredentialType.GOOGLE_ONETAP,
                CredentialRequest(
                    getViewModel().enterFrom,
                    getViewModel().enterMethod,
                    "auto_pop",
                    "android_cm_login",
                    "",
                    getViewModel().getCmLoginParams()
                ),
                null,
                hasPasskeySelectorLoaded,
                showOneKeyLogin
            )
        }
    }

    /**
     * Returns when the view model blocks credential requests. The request type includes Google One
     * Tap only when the service reports it available.
     */
    final override fun showPasskeyPicker(hasGoogleOneTap: Boolean, showOneKeyLogin: Boolean) {
        if (getViewModel().isCredentialRequestBlocked()) return

        val credentialManagerService = ServiceManager.get().getService(ICredentialManagerService::class.java)
        val credentialType =
            if (credentialManagerService.isGoogleOneTapAvailable()) CredentialType.PASSKEY_AND_GOOGLE_ONETAP else CredentialType.PASSKEY
        // Under the unified experiment the request is auto_pop with CM login params. Otherwise it
        // is click_login with getLoginBundle, and the method name depends on One Tap availability.
        val credentialRequest =
            if (AccountLoginSignupUnificationExperiment.isEnabled()) CredentialRequest(
                getViewModel().enterFrom,
                getViewModel().enterMethod,
                "auto_pop",
                "android_cm_login",
                "",
                getViewModel().getCmLoginParams()
            )
            else
                CredentialRequest(
                    getViewModel().enterFrom,
                    getViewModel().enterMethod,
                    "click_login",
                    if (credentialManagerService.isGoogleOneTapAvailable()) "passkey_google_onetap" else "passkey_login",
                    "",
                    getLoginBundle(),
                )
        credentialManagerService.request(
            activity,
            credentialType,
            credentialRequest,
            null,
            hasGoogleOneTap,
            showOneKeyLogin,
        )
    }

    /**
     * The extras sent with the One Tap request and the non-unified passkey request.
     */
    abstract fun getLoginBundle(): Bundle

    /**
     * Reports no page name unless a subclass overrides this.
     */
    override fun getPageName(): String? = null
}
