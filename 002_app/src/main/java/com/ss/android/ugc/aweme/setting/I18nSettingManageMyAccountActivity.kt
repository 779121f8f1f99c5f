/*
 * Builds and runs an account settings screen with two modes, chosen by the IS_ACCOUNT_INFO launch
 * extra: a management list (password, passkey, verification, account switching, seller, legacy,
 * data download, deletion and more) or an account-info list (phone, email, birthday, region,
 * autofill). onCreate reads the launch extras and registers with the event bus and the user
 * service's handler. It then adds rows to a SettingsItemContainer in list order and refreshes the
 * container once, keeping many rows in fields so later calls can update them. onResume refreshes
 * whichever mode is shown. After a flow that set updateUi, it re-reads the user, updates the email
 * and phone rows and may open the SMS consent page. Email and phone unlinking go through the
 * verify-way fetchers, handleVerificationMethods and the dialog helpers, with tracking events
 * around them; onDestroy releases subscriptions, the bus registration and the handler.
 */
package com.ss.android.ugc.aweme.setting

import X.AbTestManager
import X.AccountInfoItem
import X.AccountServiceHolder
import X.AccountUserServiceImpl
import X.ActionSheetBuilder
import X.ActivityLaunchHelper
import X.ApiClientFactory
import X.ApiHosts
import X.ApiInterceptor
import X.AppDispatchers
import X.AppLog
import X.AutofillGate
import X.AutofillLearnMoreSpan
import X.AutofillSource
import X.ChangeVerifyWaysContinuation
import X.CoinCloseSettingsHolder
import X.ColorResolver
import X.ConfirmClickListener
import X.CoroutineLauncher
import X.CoroutineScopes
import X.CreatorVerificationApi
import X.CreatorVerificationController
import X.CreatorVerificationObserver
import X.DialogBuilder
import X.DialogIcon
import X.DialogPresenter
import X.DisposableBag
import X.DisposableHolder
import X.EventLogger
import X.EventParams
import X.EventSubscriber
import X.ExitEmailVerifiedState
import X.ExitEnterFrom
import X.ExitMethod
import X.ExitUnlinkType
import X.HookMethodInfo
import X.HookSignature
import X.IconDrawableBuilder
import X.IoSchedulers
import X.KevaRepos
import X.LeakedPasswordDefaults
import X.LeakedPasswordRouter
import X.LegacyAccountPresenter
import X.LoadingDialog
import X.LoginRedirectConfig
import X.MainThreadSchedulers
import X.ManageAccountItem
import X.ManageAccountItemsProvider
import X.NamedEvent
import X.NavActionsBuilder
import X.NavBarHelper
import X.ParamScope
import X.PasswordBadge
import X.PhoneNumberFormatter
import X.RegionHelper
import X.RxFunctions
import X.SchemaClickHandler
import X.ServiceLocator
import X.SettingsAppDiffDefault
import X.SettingsCenter
import X.SettingsItemContainer
import X.SettingsItemFactory
import X.SettingsListView
import X.SettingsStyleExperiment
import X.SettingsTextCell
import X.SettingsValueException
import X.ShowEmailVerifiedState
import X.ShowEnterFrom
import X.ShowUnlinkType
import X.SmsConsentConfig
import X.SmsConsentStore
import X.SuspendBlock
import X.SwitchBusinessAccountEvent
import X.SwitchCellItem
import X.SwitchCellState
import X.TaskExecutors
import X.TextCellState
import X.TextChecks
import X.TextItemState
import X.TextSettingsItem
import X.ThemeAttrResolver
import X.ThemeModeHelper
import X.ThemeVersion
import X.ThemeVersionProvider
import X.ToastBuilder
import X.TrackEvent
import X.UnbindVerifyWaysContinuation
import X.UnlinkEligibleStatus
import X.UserRefreshCallback
import X.VerifyMethodClickListener
import X.VerifyScene
import X.VerifyWaysApi
import X.ViewUtils

import Y.ACListenerS145S0100000_18_I1
import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS151S0100000_24_I1
import Y.ACListenerS157S0100000_30_I1
import Y.ACListenerS73S1100000_30_I1
import Y.AObjectS313S0100000_30_I1
import Y.AObjectS89S0000000_30_I1
import Y.AObserverS189S0200000_30_I1
import Y.ARunnableS114S0100000_18_I1
import Y.ARunnableS1S0220000_30_I1
import Y.ARunnableS26S0400000_30_I1
import Y.ARunnableS47S0300000_30_I1
import Y.AfS124S0200000_13_I1

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View

import androidx.activity.ComponentActivity

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.eventtracking.bindings.ExitUnlinkPhoneEmailPopupEvent
import com.ss.android.ugc.aweme.account.eventtracking.bindings.ShowUnlinkPhoneEmailPopupEvent
import com.ss.android.ugc.aweme.account.login.passkey.passkeyets.EnterSetPasskeyEvent
import com.ss.android.ugc.aweme.account.model.TwoStepVerifyWays
import com.ss.android.ugc.aweme.account.model.VerificationMethodType
import com.ss.android.ugc.aweme.account.settings.LeakedPasswordNotificationModel
import com.ss.android.ugc.aweme.account.ui.SmsConsentPageActivity
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.commerce.BizAccountSwitchInfo
import com.ss.android.ugc.aweme.commercialize.tcm.depend.IBaBottomBannerInfo
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.profile.experiment.TikTokSellerSvcConfigSettings
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.api.LegacyEntranceApi
import com.ss.android.ugc.aweme.setting.model.DoBStatus

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AwS113S1100000_17_I1
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements WeakHandler.IHandler so that handleMsg receives messages posted to the WeakHandler
 * that onCreate registers with the account user service.
 */
class I18nSettingManageMyAccountActivity : BaseActivity(), WeakHandler.IHandler {
    /**
     * Snapshot of the current user, replaced by refreshUser. Several methods dereference it with
     * !!, so they expect a logged-in user to exist whenever they run.
     */
    @JvmField var user: User? = null
    /**
     * Forwarded as the have_set_password extra when changePassword opens the password flow.
     */
    @JvmField var haveSetPassword: Boolean = false
    /**
     * Account attributes used for the password and passkey rows. When null, openPasskeyManagement
     * treats both passkeyExists and passwordExists as false, and onCreate builds those rows
     * without subtitles.
     */
    @JvmField var accountAttributes: AccountAttributesData? = null
    /**
     * One-shot refresh flag: changePassword sets it, and the next onResume clears it before
     * re-reading the user, so each return from an edit flow triggers at most one refresh.
     */
    @JvmField var updateUi: Boolean = false
    /**
     * Pending phone action read by onResume: 1 maps to the bind_phone consent source, 2 to
     * change_phone, and any other positive value to an empty source. onResume resets it to 0
     * whether or not the consent page is shown.
     */
    @JvmField var phoneAction: Int = 0
    @JvmField var regionItem: TextSettingsItem? = null
    @JvmField var phoneItem: TextSettingsItem? = null
    @JvmField var passwordItem: TextSettingsItem? = null
    @JvmField var passkeyItem: TextSettingsItem? = null
    @JvmField var requestVerificationItem: TextSettingsItem? = null
    @JvmField var deleteAccountItem: TextSettingsItem? = null
    @JvmField var switchAccountItem: TextSettingsItem? = null
    @JvmField var switchBusinessItem: TextSettingsItem? = null
    @JvmField var emailItem: TextSettingsItem? = null
    @JvmField var birthdayItem: TextSettingsItem? = null
    /**
     * Dialog that dismissLoadingDialog closes; dismissLoadingDialog handles a null value.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Created in onCreate before any row is built. onResume toggles its item and fetches its
     * status, and onDestroy clears its disposables, so both calls depend on onCreate having run.
     */
    @JvmField var creatorVerification: CreatorVerificationController? = null
    /**
     * Created near the end of onCreate and cleared in onDestroy through !!.
     */
    @JvmField var disposableHolder: DisposableHolder? = null
    /**
     * WeakHandler on the main looper, registered with the user service in onCreate and dropped to
     * null in onDestroy.
     */
    @JvmField var handler: WeakHandler? = null
    /**
     * Receives every row in the order onCreate adds them; onCreate calls refresh on it once, after
     * all rows are added.
     */
    @JvmField var itemContainer: SettingsItemContainer? = null
    /**
     * Header cell built by buildAutofillHeader; each call replaces the field and adds another
     * cell.
     */
    @JvmField var autofillHeader: SettingsTextCell? = null
    @JvmField var autofillItem: TextSettingsItem? = null
    /**
     * The primary and secondary switch rows, their switch state objects and the detail rows below
     * them exist only when the autofill switch entrance is built in account-info mode.
     */
    @JvmField var primarySwitchItem: SwitchCellItem? = null
    @JvmField var primarySwitch: SwitchCellState? = null
    @JvmField var primaryDetailItem: TextSettingsItem? = null
    @JvmField var secondarySwitchItem: SwitchCellItem? = null
    @JvmField var secondarySwitch: SwitchCellState? = null
    @JvmField var secondaryDetailItem: TextSettingsItem? = null
    @JvmField var hiddenInfoItem: TextSettingsItem? = null
    /**
     * Supplies the activity reference and the flags (reducedMode, showPin, showOrgPermissions,
     * showOrgAccounts) that choose which rows onCreate builds.
     */
    @JvmField var itemsProvider: ManageAccountItemsProvider? = null
    /**
     * Built in the email branch of onCreate; updateEmailItem hands this icon, or emailText, to the
     * email row depending on whether the address is empty, verified or unverified.
     */
    @JvmField var emailWarningIcon: TuxIconView? = null
    @JvmField var emailText: TuxTextView? = null
    /**
     * Source value for tracking. onCreate reads it from the enter_from extra and falls back to
     * manage_my_account when empty.
     */
    @JvmField var enterFrom: String? = null
    @JvmField var enterMethod: String? = null
    /**
     * True only when the credential manager service exists and reports itself enabled. It switches
     * the password and passkey rows, the onResume user refresh path and the enter_from used by
     * changePassword.
     */
    @JvmField var credentialManagerEnabled: Boolean = false
    /**
     * Birthday status from the dob_status extra, or a default instance when the extra is absent.
     * Its type 0 hides the birthday row and type 1 shows a fallback text.
     */
    @JvmField var dobStatus: DoBStatus = DoBStatus()
    /**
     * Mode switch read from IS_ACCOUNT_INFO. It picks which row list onCreate builds and which
     * branch of onResume runs, and onDestroy clears the pending birthday only when it is false.
     */
    @JvmField var isAccountInfo: Boolean = false
    /**
     * From the is_from_prompt extra; with isAccountInfo it decides whether enter_account_info is
     * logged.
     */
    @JvmField var isFromPrompt: Boolean = false
    @JvmField var extraText: String = ""
    /**
     * Time of the last onResume in account-info mode, in milliseconds.
     */
    @JvmField var resumeTime: Long = 0L

    init {
        DisposableBag()
    }

    /**
     * Subscription bag handed to legacyPresenter and disposed in onDestroy.
     */
    @JvmField val disposables: DisposableBag = DisposableBag()
    @JvmField val legacyPresenter: LegacyAccountPresenter = LegacyAccountPresenter(disposables)
    /**
     * Required, along with a real phone change, before onResume may open the SMS consent page.
     */
    @JvmField var needSmsConsent: Boolean = false
    /**
     * Last phone number shown, stored by updatePhoneItem. onResume compares it with the refreshed
     * user's phone to detect a change. It starts as an empty string, so before a number is stored,
     * any bound phone counts as changed.
     */
    @JvmField var boundPhone: String? = ""
    /**
     * Top and bottom spacing passed to every cell built by createTextCell.
     */
    @JvmField val cellTopSpacing: Int = 52
    @JvmField val cellBottomSpacing: Int = 41

    /**
     * Does nothing when no dialog exists or when it is not currently showing.
     */
    fun dismissLoadingDialog() {
        val dialog: Dialog? = loadingDialog
        if (dialog != null && dialog.isShowing) {
            ViewUtils.dismiss(loadingDialog)
        }
    }

    /**
     * Opens passkey management. SHOW_CREATE_PASSKEY is the inverse of passkeyExists, so null
     * attributes or passkeyExists=false both give true. HAS_PASSWORD copies passwordExists, which
     * is false when attributes are null. An enter-passkey tracking event is posted after the route
     * opens.
     */
    fun openPasskeyManagement() {
        val bundle = Bundle()
        val data = accountAttributes
        val hasPasskey = data != null && data.passkeyExists
        val hasPassword = data != null && data.passwordExists
        bundle.putBoolean("SHOW_CREATE_PASSKEY", !hasPasskey)
        bundle.putBoolean("HAS_PASSWORD", hasPassword)
        ViewUtils.putString("enter_from", "settings_page", bundle)
        val smartRoute = SmartRouter.buildRoute(this, "//account/passkey/management")
        smartRoute.withParam(bundle)
        smartRoute.open()
        val event: TrackEvent = EnterSetPasskeyEvent()
        // TrackEvent.put takes the value first and the key second; every call on a TrackEvent in
        // this class follows that order.
        event.put("settings_page", "enter_from")
        event.put("click", "enter_method")
        event.post()
    }

    /**
     * Sets updateUi first so that the onResume after the password flow returns re-reads the user.
     */
    fun changePassword() {
        EventLogger.onEventV3("manage_account_password_click")
        updateUi = true
        // With the credential manager the source is fixed to settings_page; otherwise it is the
        // enterFrom value resolved in onCreate.
        val from = if (credentialManagerEnabled) "settings_page" else enterFrom
        val bundle = Bundle()
        bundle.putBoolean("have_set_password", haveSetPassword)
        ViewUtils.putString("purpose", "security", bundle)
        AccountServiceHolder.accountService()
        AccountServiceHolder.service.passwordService()
            .changePassword(this, from, "password_click", bundle, null)
    }

    /**
     * Sends the user to the main route with the HOME tab extra and two launch flags added.
     * onCreate's risk-notification handling calls this when the feature is disabled or the user is
     * logged out.
     */
    fun openHome() {
        val smartRoute = SmartRouter.buildRoute(this, "//main")
        smartRoute.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME")
        smartRoute.addFlags(67108864)
        smartRoute.addFlags(268435456)
        smartRoute.open()
    }

    /**
     * Builds the autofill section header from a title spanned over its full length and a
     * description. When the learn-more option is enabled, the description also gets a clickable
     * suffix. The resulting cell is appended to itemContainer and stored in autofillHeader.
     */
    fun buildAutofillHeader() {
        val title = getString(2131827280)
        val boldTitle = SpannableString(title)
        val styleSpan = StyleSpan(1)
        val length = title.length
        // If span setting throws, the error is swallowed and the title is used without the style.
        try {
            boldTitle.setSpan(styleSpan, 0, length, 33)
        } catch (e: Throwable) {
        }
        // The base description is replaced by two concatenated strings when the autofill switch
        // entrance is enabled.
        var description = getString(2131827279)
        if (ServiceManager.get().getService(IAdAutofillService::class.java).isSwitchEntranceEnabled()) {
            description = "${getString(2131827270)}${getString(2131827272)}"
        }
        val learnMore = " ${getString(2131827278)}"
        // The link span starts right after the description and ends at the combined length. For
        // example, a 20-character description and an 8-character learn-more text (including its
        // leading space) give start = 19 + 1 = 20 and end = 28, so only the appended part is
        // clickable.
        val descriptionEnd = description.length - 1
        val learnMoreEnd = description.length + learnMore.length
        val descriptionWithLink = SpannableString("$description$learnMore")
        val linkSpan = AutofillLearnMoreSpan()
        val learnMoreStart = descriptionEnd + 1
        try {
            descriptionWithLink.setSpan(linkSpan, learnMoreStart, learnMoreEnd, 33)
        } catch (e: Throwable) {
        }
        // With learn-more disabled, the plain description is used and the spanned text is
        // discarded.
        if (ServiceManager.get().getService(IAdAutofillService::class.java).isLearnMoreEnabled()) {
            autofillHeader = createTextCell(title, descriptionWithLink, false)
        } else {
            autofillHeader = createTextCell(title, description, false)
        }
        itemContainer!!.add(autofillHeader)
    }

    /**
     * Only acts when the user has a bound phone. It stores the number in boundPhone for onResume's
     * change check and shows the formatted number as the end text of phoneItem, which must already
     * be built. With no bound phone, the row keeps whatever text it had.
     */
    fun updatePhoneItem() {
        val current = user
        if (current != null && current.getBindPhone() != null) {
            boundPhone = user!!.getBindPhone()
            val bindPhone = user!!.getBindPhone()
            val formatter = PhoneNumberFormatter()
            formatter.format(bindPhone)
            val builder: SpannableStringBuilder = formatter.builder
            phoneItem!!.setEndText(builder.toString())
        }
    }

    /**
     * Re-reads the current user from the account user service; callers depend on this before
     * reading user after an edit.
     */
    fun refreshUser() {
        user = AccountServiceHolder.userService().getCurUser()
    }

    /**
     * No-op unless the autofill row was built. Shows the saved-info label when autofill data is
     * saved and clears the end text otherwise, so a label left from an earlier state is removed.
     */
    fun updateAutofillItem() {
        if (autofillItem == null) {
            return
        }
        if (ServiceManager.get().getService(IAdAutofillService::class.java).hasSavedInfo()) {
            autofillItem!!.setEndText(getString(2131829825))
            return
        }
        autofillItem!!.setEndText("")
    }

    /**
     * Clears the age gate's pending birthday only in management mode. Both subscription holders
     * are then cleared, the screen leaves the event bus and the handler is dropped. The !! calls
     * expect onCreate to have created both holders.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isAccountInfo) {
            ComplianceServiceProvider.ageGateService().setPendingBirthday(null)
        }
        disposableHolder!!.disposables.clear()
        creatorVerification!!.disposables.clear()
        EventBus.getDefault().unregister(this)
        handler = null
        disposables.dispose()
    }

    /**
     * Refreshes the screen each time it comes to the front. Account-info mode updates the autofill
     * labels; management mode reloads the user and the creator verification status. Both modes
     * then handle a pending updateUi refresh, region refresh and the memorialized-accounts row.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onResume", true)
        super.onResume()
        if (isAccountInfo) {
            // The autofill summaries are read again on each resume, so detail rows show the
            // current values after returning from the autofill settings.
            updateAutofillItem()
            if (!AutofillGate.isBlocked()
                && ServiceManager.get().getService(IAdAutofillService::class.java).isSwitchEntranceEnabled()
                && isAccountInfo
            ) {
                secondaryDetailItem!!.setSubtitle(
                    ServiceManager.get().getService(IAdAutofillService::class.java).secondarySummary()
                )
                primaryDetailItem!!.setSubtitle(
                    ServiceManager.get().getService(IAdAutofillService::class.java).primarySummary()
                )
            }
        } else {
            // With the credential manager, the user is reloaded by launching
            // AObjectS313S0100000_30_I1 in a coroutine scope built on AppDispatchers.worker.
            // Otherwise the user service's queryUser call is used with a UserRefreshCallback bound
            // to this activity.
            if (credentialManagerEnabled) {
                val task = AObjectS313S0100000_30_I1(this, 13)
                CoroutineLauncher.launch(
                    CoroutineScopes.create(AppDispatchers.worker), null, null, SuspendBlock(task, null), 3
                )
            } else {
                AccountServiceHolder.userService()
                AccountUserServiceImpl.queryUser(UserRefreshCallback(this))
            }
            // When creator verification is enabled, its row is shown, an entrance-show event is
            // logged, and the status request is subscribed on the IO scheduler with results
            // observed on the main thread by CreatorVerificationObserver. When disabled, the row
            // is hidden.
            val controller = creatorVerification!!
            if (controller.enabled) {
                controller.logEntranceShow("unknown")
                controller.item.setVisible(true)
                val client = ApiClientFactory.instance.build(ApiHosts.apiHost)
                (client?.create(CreatorVerificationApi::class.java))!!.getVerificationStatus()
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribeWith(CreatorVerificationObserver(controller))
            } else {
                controller.item.setVisible(false)
            }
        }
        val logLevel = AppLog.level
        "I18nSettingManageMyAccountActivity.onResume(updateUi: $updateUi,  phone: $phoneAction, needSmsConsent: $needSmsConsent)"
        // Runs the post-edit refresh once: the flag is cleared before any work, so a later resume
        // without a new edit skips this block.
        if (updateUi) {
            updateUi = false
            refreshUser()
            if (isAccountInfo) {
                updateEmailItem(user)
                // The phone change is computed before updatePhoneItem overwrites boundPhone. For
                // example, stored "A" and refreshed "A" give false, while stored "A" and refreshed
                // "B" give true. Computing it after the update would always compare a number with
                // itself.
                val previousPhone = boundPhone
                val phoneChanged = if (previousPhone != null) {
                    previousPhone != user!!.getBindPhone()
                } else {
                    user!!.getBindPhone() != null
                }
                updatePhoneItem()
                val action = phoneAction
                if (action > 0) {
                    // Maps the pending action to the consent page's enter_from: 1 gives
                    // bind_phone, 2 gives change_phone, and other values give an empty string,
                    // which the length check below rejects.
                    val consentEnterFrom = when (action) {
                        1 -> "bind_phone"
                        2 -> "change_phone"
                        else -> ""
                    }
                    phoneAction = 0
                    // The consent page opens only if every check passes. The phone changed,
                    // consent is needed, a phone is bound and the experiment flag is on. The page
                    // was shown fewer than 5 times, at least 86,400,000 ms (24 hours) have passed
                    // since the last showing, and the source is non-empty and listed in
                    // SmsConsentConfig.enterFromList. For example, 4 prior showings with the last
                    // one 30 hours ago and action 2 pass if change_phone is listed.
                    if (phoneChanged && needSmsConsent && user!!.getBindPhone() != null) {
                        val bindPhone = user!!.getBindPhone()
                        if (AbTestManager.getInstance()
                                .getBoolean(31744, "show_sms_consent_after_bind_phone", true, false)
                        ) {
                            val keva: Keva = SmsConsentStore.keva
                            if (keva.getInt("sms_consent_show_times", 0) < 5
                                && System.currentTimeMillis() - keva.getLong("sms_consent_last_show_time", 0L) >= 86400000L
                                && consentEnterFrom.length != 0
                                && SmsConsentConfig.enterFromList.contains(consentEnterFrom)
                            ) {
                                var consentIntent = Intent(this, SmsConsentPageActivity::class.java)
                                consentIntent.putExtra("enter_from", consentEnterFrom)
                                consentIntent.putExtra("phone_number", bindPhone)
                                RouterPageMonitor.INSTANCE.getDispatcher()
                                    .dispatchActivityOpReached(this, consentIntent, "Activity_startActivityForResult_2")
                                ActivityLaunchHelper.prepare(consentIntent, this)
                                // The launch goes through the API interceptor, which may block it or replace its target and arguments.
                                val signature = HookSignature(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4Iqqhn3Bh2RtIgbPoBkwg2a4/QvfdaLiSXHwn6BChY+U6i2hxZfT12zIqJRblKorZaqohCqbb0lFSmxgBJ+u5NvW7wpXj9jkSmyP8TfMlkfQIb7xYX0udfSJmeUw4ElVwBUjQq6RlqBd+541pRKC+r2NdYzaX7pU/8cxTUtGEBsNEh5puADt6eZzw7UXDOrCRTZmQ0JLgLhC1YqUzU4mXE375+m1VHas/Mp/UmD+IozFj1TO1URFRZ/GnVsJ8eZxcZ9PtHhOLIa6aJQiaOI+b1b5nAkUJMtEfwQId0D1AAcRmzt9qtQCH0lW/V1KbBAf+iiM75aKERYbPrxS0Vlc32c1KgXS3I/oiOA==",
                                    null
                                )
                                val interceptor = ApiInterceptor()
                                val args = arrayOfNulls<Any>(2)
                                args[0] = consentIntent
                                // Request code 11 is what onActivityResult checks, together with
                                // result code 12, to show the success toast.
                                var requestCode = 11
                                args[1] = 11
                                val methodInfo = HookMethodInfo(false, "(Landroid/content/Intent;I)V", signature)
                                val result = interceptor.preInvoke(
                                    11094, "com/bytedance/ies/foundation/activity/BaseActivity",
                                    "startActivityForResult", this, args, "void", methodInfo
                                )
                                // An intercepted call launches nothing; postInvoke is still
                                // called, with false, to report that the original call did not
                                // run.
                                if (result.intercepted) {
                                    interceptor.postInvoke(
                                        11094, "com/bytedance/ies/foundation/activity/BaseActivity",
                                        "startActivityForResult", null, args, this, methodInfo, false
                                    )
                                } else {
                                    // Replacement arguments are read by position: index 0 is the
                                    // target activity, 1 the intent and 2 the request code. Any
                                    // null entry keeps the original value.
                                    val replaced = result.replacedArgs
                                    val target: ComponentActivity
                                    if (replaced != null) {
                                        val replacedTarget = replaced[0]
                                        target = if (replacedTarget != null) {
                                            replacedTarget as ComponentActivity
                                        } else {
                                            this
                                        }
                                        val replacedIntent = replaced[1]
                                        if (replacedIntent != null) {
                                            consentIntent = replacedIntent as Intent
                                        }
                                        val replacedCode = replaced[2]
                                        if (replacedCode != null) {
                                            requestCode = replacedCode as Int
                                        }
                                    } else {
                                        target = this
                                    }
                                    target.startActivityForResult(consentIntent, requestCode)
                                    interceptor.postInvoke(
                                        11094, "com/bytedance/ies/foundation/activity/BaseActivity",
                                        "startActivityForResult", null, args, target, methodInfo, true
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Account-info mode records the resume time and asks the region service, if present, to
        // refresh; the region row itself reacts through the observer registered in onCreate.
        if (isAccountInfo) {
            resumeTime = System.currentTimeMillis()
            val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
            if (regionService != null) {
                regionService.refresh()
            }
        }
        // The memorialized-accounts row exists only when the management list included it; when
        // present, it is updated through AwS395S0200000_30_I1 with the presenter and this
        // activity.
        val presenter = legacyPresenter
        val memorializedItem = presenter.memorializedItem
        if (memorializedItem != null) {
            memorializedItem.update(AwS395S0200000_30_I1(presenter, this, 148))
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onResume", false)
    }

    /**
     * After super.onStop, forces a pre-draw pass on the decor view's tree observer, first only
     * when EnterTransitionCrashOptimizer has a context and then unconditionally. Each attempt
     * swallows any Throwable, so onStop does not propagate an error from these calls.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    /**
     * Posts ARunnableS114S0100000_18_I1 to the UI thread, then requests the verify ways for
     * changing the phone or email. ChangeVerifyWaysContinuation receives the result on the
     * UI-thread executor.
     */
    fun fetchChangeVerifyWays(isMobile: Boolean) {
        runOnUiThread(ARunnableS114S0100000_18_I1(this, 68))
        val scene = if (isMobile) VerifyScene.CHANGE_MOBILE else VerifyScene.CHANGE_EMAIL
        VerifyWaysApi.fetch(scene)
            .continueWith(ChangeVerifyWaysContinuation(this, isMobile), TaskExecutors.uiThread, null)
    }

    /**
     * Same as fetchChangeVerifyWays but for the unbind scenes, with UnbindVerifyWaysContinuation
     * handling the result on the UI thread.
     */
    fun fetchUnbindVerifyWays(isMobile: Boolean) {
        val scene = if (isMobile) VerifyScene.UNBIND_MOBILE else VerifyScene.UNBIND_EMAIL
        runOnUiThread(ARunnableS114S0100000_18_I1(this, 68))
        VerifyWaysApi.fetch(scene)
            .continueWith(UnbindVerifyWaysContinuation(this, isMobile), TaskExecutors.uiThread, null)
    }

    /**
     * Parses a yyyy-MM-dd date in Locale.ROOT and reformats it with DateFormat style 1
     * (DateFormat.LONG) for a locale built from the app language and region. For example,
     * "2001-03-15" becomes the long form of that date in the app's locale, while "15/03/2001"
     * fails to parse and returns the fallback string. SimpleDateFormat.parse(String) accepts
     * trailing text, so "2001-03-15x" still parses.
     */
    fun formatBirthday(date: String?): String {
        val locale = Locale.ROOT
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        return try {
            val appLanguage = ServiceLocator.get(ILanguageService::class.java).getAppLanguage()
            val region = RegionHelper.getRegion()
            DateFormat.getDateInstance(1, Locale(appLanguage, region)).format(simpleDateFormat.parse(date))
        } catch (e: ParseException) {
            getString(2131824941)
        }
    }

    /**
     * Handles a leaked-password deep link from the bundle's username, uid and android_route. It
     * returns early when the account service or its user service is missing. A logged-out user
     * gets the username stored for the login screen, when redirect is enabled and a username
     * exists, and is then sent home. A different logged-in user is switched to the account named
     * by username; nothing happens if username is absent. The matching user is routed to
     * android_route with enter_from defaulting to settings_page.
     */
    fun handleRiskNotification(bundle: Bundle) {
        val manager = SettingsManager.getInstance()
        val type = LeakedPasswordNotificationModel::class.java
        val defaultModel = LeakedPasswordDefaults.model
        // The remote config falls back to LeakedPasswordDefaults.model both inside
        // getValueOrDefault and when the result is null.
        val model = manager.getValueOrDefault("leaked_pw_notification_config_android", type, defaultModel)
        if (!(model ?: defaultModel).enabled) {
            openHome()
        }
        val service = pluggableSpi(IAccountService::class.java) ?: return
        val userService = service.userServiceImpl() ?: return
        val username = bundle.getString("username")
        if (!userService.isLogin()) {
            if (LoginRedirectConfig.isEnabled() && username != null) {
                LeakedPasswordRouter.keva.storeString("username", username)
                LeakedPasswordRouter.keva.storeBoolean("show_on_login", true)
            }
            openHome()
        } else if (userService.getCurUserId() != bundle.getString("uid")) {
            if (username != null) {
                LeakedPasswordRouter.switchAccount(this, username)
                return
            }
        } else {
            val route = bundle.getString("android_route")
            if (route != null) {
                val routeEnterFrom = bundle.getString("enter_from")
                val from = routeEnterFrom ?: "settings_page"
                val smartRoute = SmartRouter.buildRoute(this, route)
                smartRoute.withParam("enter_from", from)
                smartRoute.open()
                return
            }
        }
    }

    /**
     * Posts the show-unlink-popup event. For the phone, is_email_verified is NULL; for email, it
     * is DIGITAL_1 or DIGITAL_0 from the user's verification state, which requires user to be
     * non-null.
     */
    fun logShowUnlinkPopup(isMobile: Boolean) {
        val event: TrackEvent = ShowUnlinkPhoneEmailPopupEvent()
        event.put(
            (if (isMobile) ShowEmailVerifiedState.NULL
            else if (user!!.isEmailVerified()) ShowEmailVerifiedState.DIGITAL_1
            else ShowEmailVerifiedState.DIGITAL_0).getValue(),
            "is_email_verified"
        )
        event.put(ShowEnterFrom.MANAGE_MY_ACCOUNT.getValue(), "enter_from")
        event.put((if (isMobile) ShowUnlinkType.PHONE else ShowUnlinkType.EMAIL).getValue(), "unlink_type")
        event.post()
    }

    /**
     * Shows the email row only when the email verification setting equals 1, and hides it for any
     * other value. An empty or verified email puts the address text in emailText and hands that
     * view to the row with no hint. An unverified email hands over the warning icon and a hint
     * string formatted with the address. For example, an address set but not verified shows the
     * icon, not the text.
     */
    fun updateEmailItem(user: User?) {
        if (SettingsCenter.instance.settings.getEnableEmailVerification().toInt() != 1) {
            emailItem!!.setVisible(false)
            return
        }
        emailItem!!.setVisible(true)
        val email = user!!.getEmail()
        if (TextUtils.isEmpty(email)) {
            emailText!!.setText(email)
            val item = emailItem!!
            val view = emailText
            item.update(AwS126S1100000_30_I1(view, null, 24))
            return
        }
        if (user.isEmailVerified()) {
            emailText!!.setText(email)
            val item = emailItem!!
            val view = emailText
            item.update(AwS126S1100000_30_I1(view, null, 24))
            return
        }
        val item = emailItem!!
        val view = emailWarningIcon
        val hint = getString(2131860443, user.getEmail())
        item.update(AwS126S1100000_30_I1(view, hint, 24))
    }

    /**
     * Re-reads the user and returns with visibility untouched when there is none. Otherwise both
     * switch rows are hidden first, then re-shown by account type unless the disable flag is on.
     * Type 0 or forceBusiness shows only the business row; type 3 shows only the account row; type
     * 2 shows both; any other type leaves both hidden.
     */
    fun updateSwitchAccountItems(forceBusiness: Boolean) {
        refreshUser()
        if (user == null) {
            return
        }
        switchAccountItem!!.setVisible(false)
        switchBusinessItem!!.setVisible(false)
        // Refreshes the coin-close settings, when that holder has any, before visibility is
        // decided.
        val coinCloseSettings = CoinCloseSettingsHolder.settings
        if (coinCloseSettings != null) {
            coinCloseSettings.refresh()
        }
        if (!AbTestManager.getInstance().getBoolean(31744, "disable_account_switch_in_setting", true, false)) {
            if (user!!.getAccountType() == 0 || forceBusiness) {
                switchBusinessItem!!.setVisible(true)
                return
            }
            if (user!!.getAccountType() == 3) {
                switchAccountItem!!.setVisible(true)
            } else if (user!!.getAccountType() == 2) {
                switchAccountItem!!.setVisible(true)
                switchBusinessItem!!.setVisible(true)
                return
            }
        }
    }

    /**
     * Ignores null or empty text, so callers can pass a possibly missing message without checking
     * it.
     */
    fun showToast(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val toastBuilder = ToastBuilder(this)
        toastBuilder.setText(text)
        toastBuilder.show()
    }

    /**
     * Refreshes resources after the base context is attached; any failure is ignored so the
     * activity still starts.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    fun exit(view: View) {
        finish()
    }

    /**
     * Handles only message 112 whose unwrapped object is a User. That user is pushed into the user
     * service and then re-read, so user reflects the service's stored value.
     */
    override fun handleMsg(message: Message) {
        if (message.what == 112 && HandlerHook.getMessageObj(message.obj) is User) {
            val messageObj = HandlerHook.getMessageObj(message.obj) as User
            AccountServiceHolder.userService().updateCurUser(messageObj)
            refreshUser()
        }
    }

    /**
     * Builds the screen: it reads the launch extras, sets theme and layout, registers for events
     * and user updates, and builds the row list for the current mode. It then configures the nav
     * bar, fetches legacy entrance info and handles a risk-notification deep link. The trace span
     * is closed at the end only if MethodIDManager.begin reported that it started one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val traced = MethodIDManager.begin(202405)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onCreate", true)
        // The activity configuration is applied before super.onCreate so that it takes effect
        // during base initialization.
        activityConfiguration(AObjectS89S0000000_30_I1(8))
        super.onCreate(savedInstanceState)
        isAccountInfo = intent.getBooleanExtra("IS_ACCOUNT_INFO", false)
        isFromPrompt = intent.getBooleanExtra("is_from_prompt", false)
        val startIntent = intent
        var from: String? = null
        // Each extra read is wrapped in try: an exception while reading leaves the value null
        // instead of failing creation.
        try {
            from = startIntent.getStringExtra("enter_from")
        } catch (e: Exception) {
        }
        enterFrom = from
        var method: String?
        if (intent.hasExtra("enter_method")) {
            val methodIntent = intent
            method = null
            try {
                method = methodIntent.getStringExtra("enter_method")
            } catch (e: Exception) {
            }
        } else {
            method = ""
        }
        enterMethod = method
        val credentialService = pluggableSpi(ICredentialManagerService::class.java)
        credentialManagerEnabled = credentialService != null && credentialService.isCredentialManagerEnabled()
        // An empty or missing source defaults to manage_my_account.
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = "manage_my_account"
        } else if (isFromPrompt) {
            var promptFrom: String?
            if (intent.hasExtra("enter_from")) {
                val promptIntent = intent
                promptFrom = null
                try {
                    promptFrom = promptIntent.getStringExtra("enter_from")
                } catch (e: Exception) {
                }
            } else {
                promptFrom = ""
            }
            enterFrom = promptFrom
        }
        // The window feature request and theme come before setContentView, as the platform
        // requires; setTheme here runs the override below, which applies extra theme overlays.
        supportRequestWindowFeature(10)
        setTheme(R.style.my)
        setContentView(R.layout.fby)
        // A dob_status extra replaces the default DoBStatus; the cast expects a DoBStatus
        // instance.
        if (intent.getSerializableExtra("dob_status") != null) {
            dobStatus = intent.getSerializableExtra("dob_status") as DoBStatus
        }
        // The handler is created on the main looper and registered with the user service, which is
        // cast to AccountUserServiceImpl; a different implementation would make the cast throw.
        handler = WeakHandler(mainLooper, this)
        EventBus.getDefault().register(this)
        val userService: IAccountUserService = AccountServiceHolder.userService()
        val weakHandler = handler
        (userService as AccountUserServiceImpl).registerUserHandler(weakHandler)
        itemContainer = SettingsItemContainer(findViewById<SettingsListView>(R.id.sn9))
        // The user is read before any row is built because the row builders below dereference it.
        refreshUser()
        creatorVerification = CreatorVerificationController(this)
        itemsProvider = ManageAccountItemsProvider(this)
        // In account-info mode, an autofill title cell is added first when autofill is not blocked
        // and either autofill or its switch entrance is enabled.
        if (!AutofillGate.isBlocked()
            && (ServiceManager.get().getService(IAdAutofillService::class.java).autofillEnable()
                    || ServiceManager.get().getService(IAdAutofillService::class.java).isSwitchEntranceEnabled())
            && isAccountInfo
        ) {
            val titleCell = createTextCell(getString(2131860559), null, true)
            itemContainer!!.add(titleCell)
        }
        // Management mode: the row list depends on the provider's reducedMode. The reduced list
        // includes external accounts only when the benefits link setting is non-empty, and pin and
        // org rows only when the provider's flags allow them. The full list is a fixed order of
        // twelve entries.
        if (!isAccountInfo) {
            val provider = itemsProvider!!
            SettingsAppDiffDefault.instance.manageAccountItems()
            var items: List<ManageAccountItem> = emptyList()
            if (items.isEmpty()) {
                items = if (provider.reducedMode) {
                    buildList {
                        add(ManageAccountItem.ACCOUNT_USER_INFO)
                        add(ManageAccountItem.CREATOR_VERIFICATION)
                        SettingsManager.getInstance()
                        if (SettingsManager.getString("external_account_benefits_link", "").length > 0) {
                            add(ManageAccountItem.EXTERNAL_ACCOUNTS)
                        }
                        add(ManageAccountItem.SELLER_SETTINGS)
                        if (provider.showPin) {
                            add(ManageAccountItem.PIN)
                        }
                        add(ManageAccountItem.DOWNLOAD_DATA)
                        add(ManageAccountItem.DEACTIVATE_DELETE_ACCOUNT)
                        if (provider.showOrgPermissions) {
                            add(ManageAccountItem.MANAGE_ORG_PERMISSIONS)
                        }
                        if (provider.showOrgAccounts) {
                            add(ManageAccountItem.MANAGE_ORG_ACCOUNTS)
                        }
                    }
                } else {
                    listOf(
                        ManageAccountItem.ACCOUNT_USER_INFO,
                        ManageAccountItem.PASSWORD,
                        ManageAccountItem.PASSKEY,
                        ManageAccountItem.REQUEST_VERIFICATION,
                        ManageAccountItem.CREATOR_VERIFICATION,
                        ManageAccountItem.EXTERNAL_ACCOUNTS,
                        ManageAccountItem.SWITCH_ACCOUNT,
                        ManageAccountItem.SELLER_SETTINGS,
                        ManageAccountItem.ACCOUNT_LEGACY,
                        ManageAccountItem.MANAGE_MEMORIALIZED_ACCOUNTS,
                        ManageAccountItem.DOWNLOAD_DATA,
                        ManageAccountItem.DEACTIVATE_DELETE_ACCOUNT
                    )
                }
            }
            // Rows are added in list order, so the list order above is the on-screen order. Some
            // branches store their row in a field for later updates, and some skip adding a row
            // with continue.
            for (item in items) {
                val activity = provider.activity
                when (item) {
                    ManageAccountItem.ACCOUNT_USER_INFO -> {
                        val userInfoItem = SettingsItemFactory.create(
                            activity.getString(2131838071),
                            ACListenerS157S0100000_30_I1(activity, 359)
                        )
                        activity.itemContainer!!.add(userInfoItem)
                    }
                    // With the credential manager, the password row shows a subtitle only when
                    // attributes are known: empty when a password exists, a prompt string
                    // otherwise. Without it, accounts flagged in the profile store as passkey
                    // sign-ups get no password row at all.
                    ManageAccountItem.PASSWORD -> {
                        if (activity.credentialManagerEnabled) {
                            if (activity.accountAttributes == null) {
                                activity.passwordItem = SettingsItemFactory.createWithFlag(
                                    activity.getString(2131838796), PasswordBadge.isVisible(),
                                    ACListenerS157S0100000_30_I1(activity, 353)
                                )
                            } else {
                                activity.passwordItem = SettingsItemFactory.createWithSubtitle(
                                    activity.getString(2131838796),
                                    if (activity.accountAttributes!!.passwordExists) "" else activity.getString(2131821313),
                                    ACListenerS157S0100000_30_I1(activity, 354), PasswordBadge.isVisible(), null
                                )
                            }
                            activity.itemContainer!!.add(activity.passwordItem)
                            continue
                        }
                        if (!KevaRepos.get("profile").getBoolean("is_passkey_signup_account", false)) {
                            val newPasswordItem = SettingsItemFactory.createWithFlag(
                                activity.getString(2131838796), PasswordBadge.isVisible(),
                                ACListenerS157S0100000_30_I1(activity, 356)
                            )
                            activity.passwordItem = newPasswordItem
                            activity.itemContainer!!.add(newPasswordItem)
                        }
                    }
                    // The passkey row exists only with the credential manager. Its subtitle shows
                    // one of two strings depending on passkeyExists, and there is no subtitle
                    // while attributes are unknown.
                    ManageAccountItem.PASSKEY -> {
                        if (activity.credentialManagerEnabled) {
                            if (activity.accountAttributes == null) {
                                activity.passkeyItem = SettingsItemFactory.create(
                                    activity.getString(2131840278),
                                    ACListenerS157S0100000_30_I1(activity, 360)
                                )
                            } else {
                                activity.passkeyItem = SettingsItemFactory.createWithSubtitle(
                                    activity.getString(2131840278),
                                    if (activity.accountAttributes!!.passkeyExists) activity.getString(2131821294)
                                    else activity.getString(2131821295),
                                    ACListenerS157S0100000_30_I1(activity, 361), false, null
                                )
                            }
                            activity.itemContainer!!.add(activity.passkeyItem)
                        }
                    }
                    ManageAccountItem.PIN -> {
                        val pinItem = SettingsItemFactory.create(
                            activity.getString(2131840118),
                            ACListenerS145S0100000_18_I1(activity, 217)
                        )
                        activity.itemContainer!!.add(pinItem)
                    }
                    // The request verification row is always added, but it is visible only when
                    // the cert settings say to show the entry; a settings read error leaves it
                    // hidden.
                    ManageAccountItem.REQUEST_VERIFICATION -> {
                        val verificationItem = SettingsItemFactory.create(
                            activity.getString(2131847951),
                            ACListenerS157S0100000_30_I1(activity, 357)
                        )
                        activity.requestVerificationItem = verificationItem
                        activity.itemContainer!!.add(verificationItem)
                        val requestItem = activity.requestVerificationItem!!
                        var showCertEntry = false
                        try {
                            showCertEntry = SettingsCenter.instance.settings.getMtcertSettings().getShowCertEntry()
                        } catch (e: SettingsValueException) {
                        }
                        requestItem.setVisible(showCertEntry)
                    }
                    // The creator verification row is added here, and onResume decides its
                    // visibility.
                    ManageAccountItem.CREATOR_VERIFICATION -> {
                        activity.itemContainer!!.add(activity.creatorVerification!!.item)
                    }
                    // Adds the account and business switch rows. Banner switch info, when all of
                    // it is present, overrides their title and subtitle with non-empty values and
                    // sets a schema click handler. updateSwitchAccountItems(false) then decides
                    // which of the two rows is visible.
                    ManageAccountItem.SWITCH_ACCOUNT -> {
                        val accountItem = SettingsItemFactory.create(
                            activity.getString(2131852215),
                            ACListenerS151S0100000_24_I1(activity, 164)
                        )
                        activity.switchAccountItem = accountItem
                        activity.itemContainer!!.add(accountItem)
                        val businessItem = SettingsItemFactory.create(
                            activity.getString(2131851099),
                            ACListenerS149S0100000_22_I1(activity, 244)
                        )
                        activity.switchBusinessItem = businessItem
                        activity.itemContainer!!.add(businessItem)
                        if (pluggableSpi(IBaBottomBannerInfo::class.java) != null
                            && pluggableSpi(IBaBottomBannerInfo::class.java)!!.bannerInfo() != null
                            && pluggableSpi(IBaBottomBannerInfo::class.java)!!.bannerInfo()!!
                                .getBizAccountSwitchInfo() != null
                        ) {
                            val bizAccountSwitchInfo: BizAccountSwitchInfo =
                                pluggableSpi(IBaBottomBannerInfo::class.java)!!.bannerInfo()!!.getBizAccountSwitchInfo()
                            val title = bizAccountSwitchInfo.getTitle()
                            if (!TextUtils.isEmpty(title)) {
                                val businessTarget = activity.switchBusinessItem!!
                                businessTarget.update(AwS113S1100000_17_I1(businessTarget, title, 4))
                                val accountTarget = activity.switchAccountItem!!
                                accountTarget.update(AwS113S1100000_17_I1(accountTarget, title, 4))
                            }
                            val subtitle = bizAccountSwitchInfo.getSubtitle()
                            if (!TextUtils.isEmpty(subtitle)) {
                                activity.switchBusinessItem!!.setSubtitle(subtitle)
                                activity.switchAccountItem!!.setSubtitle(subtitle)
                            }
                            val schema = bizAccountSwitchInfo.getSchema()
                            if (!TextUtils.isEmpty(schema)) {
                                val clickHandler = SchemaClickHandler(schema)
                                val businessTarget = activity.switchBusinessItem!!
                                businessTarget.update(AwS395S0200000_30_I1(businessTarget, clickHandler, 109))
                                val accountTarget = activity.switchAccountItem!!
                                accountTarget.update(AwS395S0200000_30_I1(accountTarget, clickHandler, 109))
                            }
                        }
                        activity.updateSwitchAccountItems(false)
                    }
                    // Chooses the seller settings link. With the video-education flag on and both
                    // the shop schema and the video center link non-empty, the link comes from the
                    // svc config; a read error or null config skips the row. Otherwise the link is
                    // looked up by the upper-cased store region in the entrance map. For example,
                    // a map with only "US" gives a link for "US" and no row for "GB".
                    ManageAccountItem.SELLER_SETTINGS -> {
                        val currentUser = activity.user
                        val storeRegionUpperCase = ServiceManager.get().getService(IAccountService::class.java)
                            .getStoreRegionUpperCase()
                        val entranceConfig = SettingsManager.getInstance()
                            .getValueOrDefault("ecom_settings_tts_entrance_config", Map::class.java, null) as Map<String, String>?
                        val shopSchemaV2: String? = currentUser!!.getTabSetting()?.shopTab?.shopSchemaV2
                        val videoCenterLink: String? = try {
                            SettingsManager.getInstance()
                            SettingsManager.getObject(
                                "ecom_tts_svc_config",
                                TikTokSellerSvcConfigSettings.EcomTtsSvcConfig::class.java
                            )?.shortVideoCenterSettinsLink
                        } catch (e: Exception) {
                            null
                        }
                        val sellerLink: String?
                        if (AbTestManager.getInstance().getBoolean(31744, "show_seller_profile_video_edu", true, false)
                            && TextChecks.isNotEmpty(shopSchemaV2) && TextChecks.isNotEmpty(videoCenterLink)
                        ) {
                            val config = try {
                                SettingsManager.getInstance()
                                SettingsManager.getObject(
                                    "ecom_tts_svc_config",
                                    TikTokSellerSvcConfigSettings.EcomTtsSvcConfig::class.java
                                )
                            } catch (e: Exception) {
                                continue
                            }
                            if (config == null) {
                                continue
                            }
                            sellerLink = config.shortVideoCenterSettinsLink
                        } else {
                            sellerLink = entranceConfig?.get(storeRegionUpperCase)
                            if (!TextChecks.isNotEmpty(sellerLink)) {
                                continue
                            }
                        }
                        if (sellerLink != null) {
                            val sellerItem: TextSettingsItem? = SettingsItemFactory.create(
                                activity.getString(2131833420),
                                ACListenerS73S1100000_30_I1(activity, sellerLink, 1)
                            )
                            if (sellerItem != null) {
                                activity.itemContainer!!.add(sellerItem)
                            }
                        }
                    }
                    // Reuses the presenter's legacy row when one exists, otherwise creates it and
                    // stores it on the presenter. The row is added hidden; this branch never makes
                    // it visible.
                    ManageAccountItem.ACCOUNT_LEGACY -> {
                        val presenter = activity.legacyPresenter
                        var legacyItem = presenter.legacyItem
                        if (legacyItem == null) {
                            legacyItem = SettingsItemFactory.createWithSubtitle(
                                activity.getString(2131837487), activity.getString(2131837486),
                                ACListenerS157S0100000_30_I1(presenter, 402), false, null
                            )
                            presenter.legacyItem = legacyItem
                        }
                        activity.itemContainer!!.add(legacyItem)
                        legacyItem!!.setVisible(false)
                    }
                    // Same reuse pattern for the memorialized-accounts row, also added hidden.
                    // onResume updates it through the presenter.
                    ManageAccountItem.MANAGE_MEMORIALIZED_ACCOUNTS -> {
                        val presenter = activity.legacyPresenter
                        var memorializedItem = presenter.memorializedItem
                        if (memorializedItem == null) {
                            memorializedItem = SettingsItemFactory.createWithSubtitle(
                                activity.getString(2131837488), activity.getString(2131837489),
                                ACListenerS157S0100000_30_I1(presenter, 403), false, null
                            )
                            presenter.memorializedItem = memorializedItem
                        }
                        activity.itemContainer!!.add(memorializedItem)
                        memorializedItem!!.setVisible(false)
                    }
                    // The data download show event is logged each time this row is added.
                    ManageAccountItem.DOWNLOAD_DATA -> {
                        val params = EventParams()
                        params.put("enter_from", "manage_account")
                        EventLogger.logEvent("show_data_download", params.params)
                        val downloadItem = SettingsItemFactory.createWithSubtitle(
                            activity.getString(2131849247), activity.getString(2131833292),
                            ACListenerS145S0100000_18_I1(activity, 215), false, null
                        )
                        activity.itemContainer!!.add(downloadItem)
                    }
                    // The delete row is hidden when the compliance service asks to hide deletion,
                    // and the show event is logged only when it is visible.
                    ManageAccountItem.DEACTIVATE_DELETE_ACCOUNT -> {
                        val deleteItem = SettingsItemFactory.create(
                            activity.getString(2131838069),
                            ACListenerS145S0100000_18_I1(activity, 212)
                        )
                        activity.deleteAccountItem = deleteItem
                        activity.itemContainer!!.add(deleteItem)
                        val showDelete = !ComplianceServiceProvider.accountPrivacyService().hideDeleteAccount()
                        activity.deleteAccountItem!!.setVisible(showDelete)
                        if (showDelete) {
                            val params = EventParams()
                            params.put("enter_from", "manage_account")
                            EventLogger.logEvent("show_delete_account", params.params)
                        }
                    }
                    ManageAccountItem.MANAGE_ORG_PERMISSIONS -> {
                        val params = EventParams()
                        params.put("enter_from", "settings_page")
                        EventLogger.logEvent("account_page_permission_show", params.params)
                        val permissionsItem = SettingsItemFactory.create(
                            activity.getString(2131840143),
                            ACListenerS145S0100000_18_I1(activity, 211)
                        )
                        activity.itemContainer!!.add(permissionsItem)
                    }
                    ManageAccountItem.MANAGE_ORG_ACCOUNTS -> {
                        val orgAccountsItem = SettingsItemFactory.create(
                            activity.getString(2131836869),
                            ACListenerS145S0100000_18_I1(activity, 214)
                        )
                        activity.itemContainer!!.add(orgAccountsItem)
                    }
                    // The external accounts row and its show event appear only when the benefits
                    // link setting is non-empty.
                    ManageAccountItem.EXTERNAL_ACCOUNTS -> {
                        SettingsManager.getInstance()
                        if (SettingsManager.getString("external_account_benefits_link", "").length > 0) {
                            val event = NamedEvent("external_account_benefits_show")
                            event.put("enter_from", "settings_page", ParamScope.common)
                            event.post()
                            val externalItem = SettingsItemFactory.create(
                                activity.getString(2131861186),
                                ACListenerS145S0100000_18_I1(activity, 213)
                            )
                            activity.itemContainer!!.add(externalItem)
                        }
                    }
                    else -> {
                        SettingsAppDiffDefault.instance.onUnknownItem()
                    }
                }
            }
        } else {
            // Account-info mode: reduced mode lists only the account region; otherwise phone,
            // email, birthday, region and autofill are listed in that order.
            val provider = itemsProvider!!
            val types = if (provider.reducedMode) {
                listOf(AccountInfoItem.ACCOUNT_REGION)
            } else {
                listOf(
                    AccountInfoItem.PHONE, AccountInfoItem.EMAIL, AccountInfoItem.DOB,
                    AccountInfoItem.ACCOUNT_REGION, AccountInfoItem.AUTOFILL
                )
            }
            for (type in types) {
                val newStyle = SettingsStyleExperiment.instance.isNewStyle()
                val activity = provider.activity
                val ordinal = type.ordinal
                val subtitleLines: Int? = 1
                // The branches go by the enum's ordinal, so they depend on AccountInfoItem's
                // declaration order. Their bodies build, in turn, the phone, email, birthday,
                // region, a hidden info row and the autofill rows; an ordinal above 5 throws.
                when (ordinal) {
                    0 -> {
                        val newPhoneItem = SettingsItemFactory.createWithStyle(
                            activity.getString(R.string.uam),
                            ACListenerS157S0100000_30_I1(activity, 352), newStyle
                        )
                        activity.phoneItem = newPhoneItem
                        activity.itemContainer!!.add(newPhoneItem)
                        activity.updatePhoneItem()
                    }
                    1 -> {
                        var action: String? = null
                        val icon = IconDrawableBuilder()
                        icon.iconRes = R.raw.icon_exclamation_mark_circle_fill
                        icon.tintColorAttr = R.attr.a0f
                        // The icon size is 16 dp converted to pixels and rounded by adding 0.5
                        // before truncating. For example, density 2.75 gives 44.5, which becomes
                        // 44, and density 3 gives 48.5, which becomes 48.
                        val size = (16.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
                        icon.width = size
                        icon.height = size
                        activity.emailWarningIcon = TuxIconView(activity)
                        activity.emailWarningIcon!!.setTuxIcon(icon)
                        activity.emailWarningIcon!!.setIconWidth(size)
                        activity.emailWarningIcon!!.setIconHeight(size)
                        activity.emailText = TuxTextView(activity)
                        activity.emailText!!.setTuxFont(41)
                        activity.emailText!!.setTextColor(ColorResolver.resolve(R.attr.a2d, activity))
                        val newEmailItem = SettingsItemFactory.createWithStyle(
                            activity.getString(2131838761),
                            ACListenerS157S0100000_30_I1(activity, 365), newStyle
                        )
                        activity.emailItem = newEmailItem
                        activity.itemContainer!!.add(newEmailItem)
                        val actionIntent = activity.intent
                        try {
                            action = actionIntent.getStringExtra("action")
                        } catch (e: Exception) {
                        }
                        // An action extra of show_email_dialog opens the email dialog right away,
                        // but only when the user has a non-empty email.
                        if ("show_email_dialog" == action) {
                            val email = activity.user!!.getEmail()
                            if (!TextUtils.isEmpty(email)) {
                                activity.showEmailDialog(email, activity.user!!.isEmailVerified())
                            }
                        }
                        // The email row's state is set after the dialog check, using the same user
                        // snapshot.
                        activity.updateEmailItem(activity.user)
                    }
                    2 -> {
                        val newBirthdayItem = SettingsItemFactory.createWithStyle(
                            activity.getString(2131825470),
                            ACListenerS157S0100000_30_I1(activity, 362), newStyle
                        )
                        activity.birthdayItem = newBirthdayItem
                        activity.itemContainer!!.add(newBirthdayItem)
                        // Birthday row rules: type 0 hides it. A pending birthday from the age
                        // gate takes priority and is shown formatted. Type 1 shows the fallback
                        // string, and any other type shows the formatted default birthday.
                        if (activity.dobStatus.getType().toInt() == 0) {
                            activity.birthdayItem!!.setVisible(false)
                            continue
                        }
                        activity.birthdayItem!!.setVisible(true)
                        if (ComplianceServiceProvider.ageGateService().pendingBirthday() != null) {
                            activity.birthdayItem!!.setEndText(
                                activity.formatBirthday(ComplianceServiceProvider.ageGateService().pendingBirthday())
                            )
                            continue
                        }
                        if (activity.dobStatus.getType().toInt() == 1) {
                            activity.birthdayItem!!.setEndText(activity.getString(2131824941))
                            continue
                        }
                        activity.birthdayItem!!.setEndText(activity.formatBirthday(activity.dobStatus.getDefaultDoB()))
                    }
                    3 -> {
                        val title = activity.getString(2131828958)
                        val subtitle = activity.getString(2131828957)
                        val listener = ACListenerS157S0100000_30_I1(activity, 351)
                        // The new style builds the region row through the factory with a subtitle.
                        // The old style builds a TextItemState directly with that subtitle and no
                        // click listener.
                        val newRegionItem: TextSettingsItem = if (newStyle) {
                            SettingsItemFactory.createWithSubtitle(title, subtitle, listener, false, null)
                        } else {
                            TextSettingsItem(
                                TextItemState(
                                    title, null, null, null, false, null, null, null, false,
                                    false, null, subtitle, false, false, null, null, null, 16772862
                                )
                            )
                        }
                        activity.regionItem = newRegionItem
                        activity.itemContainer!!.add(newRegionItem)
                        // The region row starts hidden. The region service's live data observer,
                        // bound to this activity's lifecycle and given a fresh AtomicBoolean, is
                        // registered only when both the service and its live data exist.
                        activity.regionItem!!.setVisible(false)
                        val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
                        if (regionService != null) {
                            val regionLiveData = regionService.regionChangeLiveData()
                            val handled = AtomicBoolean(false)
                            if (regionLiveData != null) {
                                regionLiveData.observe(activity, AObserverS189S0200000_30_I1(activity, handled, 14))
                            }
                        }
                    }
                    4 -> {
                        val newHiddenItem = SettingsItemFactory.createWithStyle(
                            activity.getString(2131825460),
                            ACListenerS145S0100000_18_I1(activity, 216), newStyle
                        )
                        activity.hiddenInfoItem = newHiddenItem
                        activity.itemContainer!!.add(newHiddenItem)
                        activity.hiddenInfoItem!!.setVisible(false)
                    }
                    5 -> {
                        // When autofill is enabled and not blocked, account-info mode adds the
                        // autofill header and row, then sets the row's end text. Otherwise the
                        // entrance is reported as hidden.
                        if (!AutofillGate.isBlocked()
                            && ServiceManager.get().getService(IAdAutofillService::class.java).autofillEnable()
                        ) {
                            if (!activity.isAccountInfo) {
                                ServiceManager.get().getService(IAdAutofillService::class.java)
                                    .reportEntranceHidden(AutofillSource.AD)
                            } else {
                                activity.buildAutofillHeader()
                                val newAutofillItem = SettingsItemFactory.createWithStyle(
                                    activity.getString(2131829826),
                                    ACListenerS157S0100000_30_I1(activity, 350), newStyle
                                )
                                activity.autofillItem = newAutofillItem
                                activity.itemContainer!!.add(newAutofillItem)
                                activity.updateAutofillItem()
                            }
                        }
                        // The switch entrance adds a second header plus primary and secondary
                        // switches, each followed by a one-line detail row that is visible only
                        // when that switch is on.
                        if (!AutofillGate.isBlocked()
                            && ServiceManager.get().getService(IAdAutofillService::class.java).isSwitchEntranceEnabled()
                        ) {
                            if (!activity.isAccountInfo) {
                                ServiceManager.get().getService(IAdAutofillService::class.java)
                                    .reportEntranceHidden(AutofillSource.AD)
                                continue
                            }
                            val animate = true
                            activity.buildAutofillHeader()
                            val primaryEnabled =
                                ServiceManager.get().getService(IAdAutofillService::class.java).isPrimaryEnabled()
                            val primaryState = SwitchCellState(
                                activity.getString(2131836533),
                                ACListenerS157S0100000_30_I1(activity, 363), primaryEnabled
                            )
                            activity.primarySwitch = primaryState
                            val primaryCell = SwitchCellItem(primaryState)
                            activity.primarySwitchItem = primaryCell
                            activity.itemContainer!!.add(primaryCell)
                            val primaryDetail = SettingsItemFactory.createWithSubtitle(
                                activity.getString(2131836534),
                                ServiceManager.get().getService(IAdAutofillService::class.java).primarySummary(),
                                ACListenerS157S0100000_30_I1(activity, 364), false, subtitleLines
                            )
                            activity.primaryDetailItem = primaryDetail
                            activity.itemContainer!!.add(primaryDetail)
                            activity.primaryDetailItem!!.setVisible(primaryEnabled)
                            val secondaryEnabled =
                                ServiceManager.get().getService(IAdAutofillService::class.java).isSecondaryEnabled()
                            val secondaryState = SwitchCellState(
                                activity.getString(2131836536),
                                ACListenerS157S0100000_30_I1(activity, 355), secondaryEnabled
                            )
                            activity.secondarySwitch = secondaryState
                            val secondaryCell = SwitchCellItem(secondaryState)
                            activity.secondarySwitchItem = secondaryCell
                            activity.itemContainer!!.add(secondaryCell)
                            val secondaryDetail = SettingsItemFactory.createWithSubtitle(
                                activity.getString(2131836535),
                                ServiceManager.get().getService(IAdAutofillService::class.java).secondarySummary(),
                                ACListenerS157S0100000_30_I1(activity, 358), false, subtitleLines
                            )
                            activity.secondaryDetailItem = secondaryDetail
                            activity.itemContainer!!.add(secondaryDetail)
                            activity.secondaryDetailItem!!.setVisible(secondaryEnabled)
                            // A disabled secondary switch is explicitly set off with animation
                            // after being added.
                            if (!secondaryEnabled) {
                                activity.secondarySwitchItem!!.updateState(false, animate)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        val navBar = findViewById<TuxNavBar>(R.id.z9g)
        getString(2131838068)
        // The nav title differs by mode; both nav background and root background use the colour
        // resolved from the theme attribute.
        val navTitle = if (isAccountInfo) getString(2131838071) else getString(2131849359)
        val navActions = NavActionsBuilder()
        NavBarHelper.setup(navActions, navTitle, this)
        navBar.setNavActions(navActions)
        System.currentTimeMillis()
        // enter_account_info is logged only for account-info screens opened from a prompt, with
        // the resolved method and source.
        if (isAccountInfo && isFromPrompt) {
            val params = EventParams()
            params.put("enter_method", enterMethod)
            params.put("enter_from", enterFrom)
            EventLogger.logEvent("enter_account_info", params.params)
        }
        disposableHolder = DisposableHolder()
        val value = TypedValue()
        theme.resolveAttribute(R.attr.a0_, value, true)
        navBar.setDividerVisible(false)
        navBar.setNavBackground(value.data)
        findViewById<View>(R.id.uvj).setBackgroundColor(value.data)
        // A single refresh after all rows are added, followed by clearing the list's padding.
        itemContainer!!.refresh()
        findViewById<View>(R.id.sn9).setPadding(0, 0, 0, 0)
        val presenter = legacyPresenter
        // The legacy entrance subscription is given a weak reference to the activity rather than
        // the activity itself. It runs on the IO scheduler, delivers on the main thread, and its
        // disposable is added to the presenter's bag.
        val reference = WeakReference(this)
        val api = LegacyEntranceApi.create()
        if (api != null) {
            val entranceInfo = api.getEntranceInfo()
            if (entranceInfo != null) {
                val disposable = entranceInfo.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(AfS124S0200000_13_I1(reference, presenter, 10), RxFunctions.errorConsumer)
                presenter.disposables.add(disposable)
            }
        }
        // A convert_url extra whose path ends with the risk-notification suffix starts
        // handleRiskNotification; any exception while parsing or handling is swallowed so creation
        // completes.
        val extrasIntent = intent
        try {
            val extras = extrasIntent.extras
            if (extras != null) {
                val uri = UriProtector.parse(extras.getString("convert_url"))
                if (uri.path != null && uri.path!!.endsWith("ucenter_web/deeplink/account/risk_notification")) {
                    handleRiskNotification(extras)
                }
            }
        } catch (e: Exception) {
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onCreate", false)
        if (traced) {
            MethodIDManager.end()
        }
    }

    /**
     * Closes the screen when a business account switch succeeds; it is delivered on the main
     * thread through the bus registration made in onCreate.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSwitchBusinessAccountSuccessEvent(event: SwitchBusinessAccountEvent) {
        finish()
    }

    /**
     * When the theme mode is not 0 and the requested style is not one of the four overlay styles,
     * two overlays are chosen from theme attributes. For example, g5f = -1 with g5g = 0 applies
     * a_1 and then a9z, while a missing g5f with a missing g5g applies a_0 and a_2. A theme
     * version overlay is applied last for V1 or V2.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeModeHelper.currentMode() != 0) {
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resid)) {
                val firstAttr = ThemeAttrResolver.resolveInt(R.attr.g5f, this)
                val useAltStyle = firstAttr != null && firstAttr == -1
                val secondAttr = ThemeAttrResolver.resolveInt(R.attr.g5g, this)
                val useSecondaryStyle = secondAttr == null || secondAttr != 0
                if (useAltStyle) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useSecondaryStyle) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        val version = ThemeVersionProvider.current()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
            return
        }
    }

    /**
     * Logs the unlink popup show event for email, then builds the action sheet. A verified address
     * gets two primary actions; an unverified one gets one primary and two secondary actions, plus
     * a different title and message. The message is formatted with a newline before the address.
     * The dialog is cancelable, has no close icon and reports dismissal to a listener.
     */
    fun showEmailDialog(email: String?, verified: Boolean) {
        logShowUnlinkPopup(false)
        val actions = ActionSheetBuilder(this)
        actions.showCancel = true
        val messageRes: Int
        if (verified) {
            actions.addPrimaryAction(2131860400, AObjectS313S0100000_30_I1(this, 10))
            actions.addPrimaryAction(2131860403, AObjectS313S0100000_30_I1(this, 11))
            messageRes = 2131860402
        } else {
            actions.addPrimaryAction(2131860399, AObjectS313S0100000_30_I1(this, 12))
            actions.addAction(2131860395, AObjectS313S0100000_30_I1(this, 14))
            actions.addAction(2131860398, AObjectS313S0100000_30_I1(this, 15))
            messageRes = 2131860397
        }
        val message = getString(messageRes, "\n$email")
        val title = getString(if (verified) 2131860401 else 2131860396)
        val builder = DialogBuilder(this)
        builder.setMessageText(message)
        builder.setTitleText(title)
        builder.actionSheet = actions
        builder.icon = DialogIcon(R.raw.icon_envelope, 0, this, R.attr.a2a)
        builder.showCloseIcon = false
        builder.cancelable = true
        builder.setOnDismissListener(AObjectS313S0100000_30_I1(this, 16))
        DialogPresenter(builder).show()
    }

    /**
     * A title cell passes false as its second flag and a description cell passes true; both use
     * the shared spacing fields.
     */
    fun createTextCell(title: CharSequence, description: CharSequence?, isTitle: Boolean): SettingsTextCell {
        return SettingsTextCell(
            TextCellState(
                title, !isTitle, true, false, false, description, cellTopSpacing,
                cellBottomSpacing, null, null, false, 0, 64512
            )
        )
    }

    /**
     * Posts the exit-unlink-popup event with the unlink type, exit method and verification state,
     * which is NULL for the phone. unlink_eligible_status is added only when a status is given.
     */
    fun logExitUnlinkPopup(isMobile: Boolean, exitMethod: ExitMethod, eligibleStatus: UnlinkEligibleStatus?) {
        val event: TrackEvent = ExitUnlinkPhoneEmailPopupEvent()
        event.put((if (isMobile) ExitUnlinkType.PHONE else ExitUnlinkType.EMAIL).getValue(), "unlink_type")
        event.put(exitMethod.getValue(), "exit_method")
        event.put(
            (if (isMobile) ExitEmailVerifiedState.NULL
            else if (user!!.isEmailVerified()) ExitEmailVerifiedState.DIGITAL_1
            else ExitEmailVerifiedState.DIGITAL_0).getValue(),
            "is_email_verified"
        )
        event.put(ExitEnterFrom.MANAGE_MY_ACCOUNT.getValue(), "enter_from")
        if (eligibleStatus != null) {
            event.put(eligibleStatus.getValue(), "unlink_eligible_status")
        }
        event.post()
    }

    /**
     * Shows a non-cancelable confirmation, so the user must pick an action. Slot 0 runs
     * ConfirmClickListener for the phone or email case, and slot 1 has no listener.
     */
    fun showConfirmDialog(messageRes: Int, confirmRes: Int, isMobile: Boolean) {
        val actions = ActionSheetBuilder(this)
        actions.setAction(0, resources.getString(confirmRes), ConfirmClickListener(this, isMobile))
        actions.setAction(1, resources.getString(R.string.f_t), null)
        actions.showCancel = true
        val builder = DialogBuilder(this)
        builder.setTitleRes(2131852577)
        builder.setMessageRes(messageRes)
        builder.actionSheet = actions
        builder.cancelable = false
        DialogPresenter(builder).show()
    }

    /**
     * Picks how to verify before unlinking. For the phone, MOBILE is preferred when listed,
     * otherwise the first method is used, and the choice is posted to the UI thread. For email,
     * the same runnable is posted whether or not EMAIL is listed. An empty list shows a
     * phone-specific or email-specific toast instead.
     */
    fun handleVerificationMethods(isMobile: Boolean, methods: ArrayList<VerificationMethodType>, bundle: Bundle) {
        val hasMethods = !methods.isEmpty()
        if (isMobile) {
            if (hasMethods) {
                val mobile = VerificationMethodType.MOBILE
                if (methods.contains(mobile)) {
                    runOnUiThread(ARunnableS26S0400000_30_I1(this, bundle, methods, mobile, 6))
                    return
                }
                val first = ListProtector.get(methods, 0)
                runOnUiThread(ARunnableS26S0400000_30_I1(this, bundle, methods, first, 6))
                return
            }
            showToast(getString(2131827727))
            return
        }
        if (hasMethods) {
            if (methods.contains(VerificationMethodType.EMAIL)) {
                runOnUiThread(ARunnableS47S0300000_30_I1(this, bundle, methods, 20))
                return
            }
            ListProtector.get(methods, 0)
            runOnUiThread(ARunnableS47S0300000_30_I1(this, bundle, methods, 20))
            return
        }
        showToast(getString(2131827721))
    }

    /**
     * Request 1 with result 2 and a bind_email_result of 1 shows a toast with the current user's
     * email, and nothing when there is no user; that path dereferences data with !!. Request 11
     * with result 12, the consent page launched from onResume, shows a success toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val logLevel = AppLog.level
        "onActivityResult(requestCode: $requestCode, resultCode: $resultCode)"
        if (requestCode != 1) {
            if (requestCode == 11 && resultCode == 12) {
                val toastBuilder = ToastBuilder(this)
                toastBuilder.setText(getString(2131850172))
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTint(R.attr.a16)
                toastBuilder.show()
            }
        } else if (resultCode == 2 && data!!.getIntExtra("bind_email_result", -1) == 1) {
            val curUser = (AccountServiceHolder.userService() as AccountUserServiceImpl).getCurUser()
            if (curUser != null) {
                val toastBuilder = ToastBuilder(this)
                toastBuilder.setText(getString(2131821621, curUser.getEmail()))
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTint(R.attr.a16)
                toastBuilder.show()
                return
            }
        }
    }

    /**
     * Builds a two-action sheet whose first action runs VerifyMethodClickListener with the methods
     * and bundle. Showing is posted to the UI thread so callers on other threads can use it.
     */
    fun showVerifyMethodDialog(
        isMobile: Boolean,
        flag: Boolean,
        methods: ArrayList<VerificationMethodType>,
        bundle: Bundle,
    ) {
        val actions = ActionSheetBuilder(this)
        actions.setAction(0, getString(2131827726), VerifyMethodClickListener(this, flag, isMobile, methods, bundle))
        actions.addAction(2131827725, null)
        runOnUiThread(ARunnableS1S0220000_30_I1(this, actions, isMobile, flag, 1))
    }

    override fun onStart() {
        // Trace markers bracket super.onStart so the tracer measures only the base call.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiAHHELIOS5rJhYpPTs6JiIBKCEyLyABMA4wKyo5JzsSKzElPyYnMQ=="

        /**
         * Logs a birthday edit click tagged with the given status and a fixed age_edit_page
         * source.
         */
        @JvmStatic
        fun logBirthdayEditClick(status: Int) {
            val params = EventParams()
            params.put("enter_from", "age_edit_page")
            params.putInt(status, "user_age_status")
            EventLogger.logEvent("click_manage_account_birthday_edit", params.params)
        }

        /**
         * Launches an intent through the same interception path as the consent page in onResume,
         * but with only the intent as an argument. An intercepted call returns without launching;
         * otherwise replacement arguments may change the launching activity and the intent.
         */
        @JvmStatic
        fun startActivityWithMonitor(activity: I18nSettingManageMyAccountActivity, intent: Intent) {
            var startIntent = intent
            var target: Activity = activity
            RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
            ActivityLaunchHelper.prepare(intent, activity)
            // The launch goes through the API interceptor, which may block it or replace its target and arguments.
            val signature = HookSignature(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtd4vH0jV93kG4Fv3bZQu//Fh023UvObZ2aReaqd3lMbhahIgcSrQn2dRJIVK9Qlh3tunoYKtd2iq/SLmSF7PcAK6auc+URWOGVd5FL1RdXOZ6N1/cLf9pLRWb8HL83SlkoZTBfeapWFXn489GYsWbr6qryMDdBU1uylWbMRy9jVbg8eCo3qfA6je/JpM6zZv5fMbm4co+fiYH7lcV2Z/1+9Cbx/d0qWKK1rOYi0A9Wh2HoxKB0tGfDcsrCPAVqgmSu2FNxoD7NrLKRkvpRrV501IXXRs2NJPH4WXCaIf4LYtpKZPry/AdEu0luAXMkrAageE8DjUfzxRTk6YyLXFOqKNxIZJ4MExtiOaPgIZ7IU7ZGWxaIggSLmqpaPE=",
                null
            )
            val interceptor = ApiInterceptor()
            val args = arrayOf<Any?>(intent)
            val methodInfo = HookMethodInfo(false, "(Landroid/content/Intent;)V", signature)
            val result = interceptor.preInvoke(
                11098, "com/ss/android/ugc/aweme/setting/I18nSettingManageMyAccountActivity",
                "startActivity", activity, args, "void", methodInfo
            )
            if (result.intercepted) {
                interceptor.postInvoke(
                    11098, "com/ss/android/ugc/aweme/setting/I18nSettingManageMyAccountActivity", "startActivity",
                    null, args, activity, methodInfo, false
                )
                return
            }
            // Index 0 of the replacement arguments is the activity and index 1 the intent; a null
            // entry keeps the original.
            val replaced = result.replacedArgs
            if (replaced != null) {
                val replacedTarget = replaced[0]
                if (replacedTarget != null) {
                    target = replacedTarget as Activity
                }
                val replacedIntent = replaced[1]
                if (replacedIntent != null) {
                    startIntent = replacedIntent as Intent
                }
            }
            target.startActivity(startIntent)
            interceptor.postInvoke(
                11098, "com/ss/android/ugc/aweme/setting/I18nSettingManageMyAccountActivity", "startActivity",
                null, args, target, methodInfo, true
            )
        }

        /**
         * Returns true only if an entry matching the verify way for the phone or email case
         * reports itself available. For example, a list holding mobile_sms_verify marked available
         * gives true for the phone and false for email; a null or empty list gives false.
         */
        @JvmStatic
        fun hasAvailableVerifyWay(list: List<TwoStepVerifyWays>?, isMobile: Boolean): Boolean {
            if (list == null) {
                return false
            }
            val verifyWay = if (isMobile) "mobile_sms_verify" else "email_verify"
            for (ways in list) {
                if (ways.verify_way == verifyWay && true == ways.isAvailable()) {
                    return true
                }
            }
            return false
        }
    }
}
