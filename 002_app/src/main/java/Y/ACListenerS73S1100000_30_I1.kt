/*
 * Routes a click to one of nine account, sign-in or web actions chosen by kind, with target and
 * param cast and read differently in each branch. Depending on the branch, target is a Context, a
 * web host, a login panel, a fragment or a view, and param is a URL, a page title, a passport
 * ticket or a platform label. A branch opens a route, reports an event, shows a menu, or builds an
 * argument Bundle and hands it to a flow fragment through postActionResult. Kind 5 creates a new
 * instance with kind 4 for one of its menu items, so those two branches run one after the other.
 * Any other kind does nothing.
 */
package Y

import X.AccountConfig
import X.ArgsStore
import X.BaseLoginPanel
import X.BindMobileCallback
import X.BindPageSource
import X.BooleanSettingHolderD
import X.ButtonDesign
import X.EditTextUtils
import X.EncodedText
import X.EventParams4
import X.EventTracker2
import X.HostActivity
import X.LoginPanelType
import X.MenuItem
import X.MenuPanelBuilder
import X.NextPageType
import X.RefundCashierView
import X.SignupNavigator
import X.StringUtils
import X.UrlBuilder
import X.ViewUtils
import X.WebHost
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IBindService
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLoginFragment
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

/**
 * target and param are untyped and mutable, so each kind must be built with the matching target
 * type. A wrong pairing fails with a ClassCastException at the cast inside onClick.
 */
class ACListenerS73S1100000_30_I1(
    var target: Any?,
    var param: String?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val urlBuilder = UrlBuilder(AccountConfig.get())
                // Opens the in-app webview route with a URL built from the account config. param
                // is used only as the page title.
                SmartRouter.buildRoute(
                    target as Context,
                    "aweme://webview"
                )
                    .withParam("url", urlBuilder.buildUrl())
                    .withParam("title", param)
                    .withParam("show_separate_line", true)
                    .open()
            }

            1 -> {
                // param is the route itself here.
                SmartRouter.buildRoute(target as Context, param).open()
            }

            2 -> {
                (target as WebHost).openUrl(param)
            }

            3 -> {
                val loginPanel = target as BaseLoginPanel
                // The question-mark click is reported before navigating, so it is logged even if
                // the route fails to open.
                loginPanel.reportPanelEvent("click_question_mark")
                val navigator = SmartRouter.buildRoute(
                    loginPanel.hostContext,
                    param as String?
                )
                // enter_from tells the destination whether the panel is in sign-up mode or plain
                // login mode.
                val enterFrom =
                    if (loginPanel.isSignUp) "signup_login_homepage" else "login_homepage"
                navigator.withParam(
                    "enter_from",
                    enterFrom
                ).withAnimation(R.anim.fv, R.anim.aa).open()
            }

            4 -> {
                val bindService: IBindService =
                    ServiceManager.get().getService(IAccountService::class.java).bindService
                val fragment = target as VerifyEmailCodeFragment
                val hostActivity: HostActivity? = fragment.activity
                // Starts from the flow arguments when the host is a CommonFlowActivity that has
                // them, and from an empty Bundle otherwise.
                var bundle: Bundle?
                bundle = if (hostActivity is CommonFlowActivity) {
                    hostActivity.flowArguments() ?: Bundle()
                } else {
                    Bundle()
                }
                // Copies the Bundle so the puts below do not change the activity's own flow
                // arguments.
                bundle = Bundle(bundle)
                ArgsStore.putDefaults(bundle, "")
                ViewUtils.putStringArg(
                    "passport_ticket",
                    param,
                    bundle
                )
                ArgsStore.putScene(
                    bundle,
                    "email_verification"
                )
                // Passes the fragment's enter_from and the click_change tag, and hands back the
                // Bundle that carries the ticket and the email_verification scene.
                bindService.changeUnverifiedEmail(
                    fragment.activity,
                    fragment.enterFrom,
                    "click_change",
                    bundle,
                    true,
                    BindMobileCallback(fragment, 18)
                )
                // The event is reported only after the change flow has been requested.
                fragment.reportEvent("email_verify_safe_change_email_click")
            }

            5 -> {
                val fragment = target as VerifyEmailCodeFragment
                val ticket = param
                val menuItem = MenuItem()
                menuItem.setTitleRes(R.string.vvk)
                // The first option uses a separate listener class with code 392.
                menuItem.listener = ACListenerS157S0100000_30_I1(fragment, 392)
                val menuItem2 = MenuItem()
                menuItem2.setTitleRes(R.string.vvj)
                // The second option re-enters this class with kind 4 and the same ticket, so kind
                // 4 receives it as passport_ticket.
                menuItem2.listener = ACListenerS73S1100000_30_I1(fragment, ticket, 4)
                val menuBuilder = MenuPanelBuilder()
                val arrayOfMenuItem: Array<MenuItem> =
                    arrayOf(menuItem, menuItem2)
                menuBuilder.setItems(
                    *arrayOfMenuItem
                )
                // The sheet goes on the child fragment manager, so it follows the fragment's
                // lifecycle.
                menuBuilder.build().show(fragment.childFragmentManager, "MethodsSheet")
                fragment.reportEvent("email_verify_other_method_show")
            }

            6 -> {
                val context = (target as RefundCashierView).context
                // A null URL ends the click without routing.
                val url = param as String? ?: return
                SmartRouter.buildRoute(context, url).open()
            }

            7 -> {
                val emailLoginFragment = target as EmailLoginFragment
                val eventParams = EventParams4()
                eventParams.add("enter_from", emailLoginFragment.enterFrom)
                eventParams.add("enter_method", emailLoginFragment.enterMethod)
                eventParams.add("login_panel_type", LoginPanelType.LOGIN.panelType)
                eventParams.add("platform", param)
                eventParams.add("button_design", ButtonDesign.STYLE_V1.value)
                // Tracking runs before the input check, so the click is logged on both paths
                // below.
                EventTracker2.trackIfNotEmpty("create_account_message_click", eventParams.map)
                var emailInput = EditTextUtils.resolveText(
                    emailLoginFragment.emailField,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4F7WzzjzzRSEqAB37ynHWPT2yRWBWGmlof9q9iefczzL7G+Bpn3Ead8UOhomUUiwOMarDFAJK9JOJE8ANupqZVqJlgWsp",
                        null
                    )
                ).toString()
                // With valid input, the email is forwarded to the email sign-up pages. Otherwise
                // the sign-in activity is left so sign-up can start fresh.
                if (StringUtils.isValid(
                        emailInput
                    )
                ) {
                    // When the fragment has arguments, these puts go into that same Bundle rather
                    // than into a copy.
                    val arguments = emailLoginFragment.arguments ?: Bundle()
                    ViewUtils.putStringArg(
                        "args_email",
                        emailInput,
                        arguments
                    )
                    arguments.putInt(
                        "next_page",
                        NextPageType.PHONE_EMAIL_SIGN_UP.value
                    )
                    arguments.putInt(
                        "child_page",
                        NextPageType.INPUT_EMAIL_SIGN_UP.value
                    )
                    arguments.putInt(
                        "current_scene",
                        BindPageSource.SIGN_UP.value
                    )
                    arguments.putInt(
                        "current_page",
                        NextPageType.NONE.value
                    )
                    emailLoginFragment.postActionResult(
                        arguments
                    )
                } else {
                    val activity = emailLoginFragment.activity
                    // If the host is any other activity, the click does nothing beyond the
                    // tracking above.
                    if (activity is SignUpOrLoginActivity) {
                        // When the setting is on, the result is sent back with
                        // extra_jump_to_signup. When it is off, a static pending flag on
                        // I18nSignUpActivity is set instead. Both paths then finish the activity.
                        if (BooleanSettingHolderD.isEnabled()) {
                            EditTextUtils.launchForResult(
                                activity,
                                -1,
                                Intent().putExtra("extra_jump_to_signup", true),
                                EncodedText(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4Iq61PkrgeguijgM2BS9OvPBzL4ZQ9gkjIPYp2tE1GPbNaDyqKOSGxoa3nl2c4DiKfVs19HJpsRDC",
                                    null
                                )
                            )
                        } else {
                            I18nSignUpActivity._pnsPageId
                            I18nSignUpActivity.pendingSignUp = java.lang.Boolean.TRUE
                        }
                        activity.finish()
                    }
                }
            }

            8 -> {
                val fragment = target as BaseAccountFlowFragment
                val passportTicket = param
                val eventParams = EventParams4()
                eventParams.add("enter_method", fragment.enterMethod)
                eventParams.add("enter_from", fragment.enterFrom)
                eventParams.add("login_panel_type", fragment.loginPanelType)
                eventParams.add("page", fragment.pageName)
                eventParams.add("click", "log_in_with_password")
                eventParams.add("platform", "phone")
                EventTracker2.trackIfNotEmpty(
                    "switch_to_password",
                    eventParams.map
                )
                // Works on a copy so that routing keys do not leak into the fragment's own
                // arguments.
                val bundle = Bundle(fragment.arguments ?: Bundle())
                val isEmailOtpScene: Int
                // For example, a fragment in the EMAIL_OTP_LOGIN scene on any page except
                // failed_3p_login gets 1 here and takes the email OTP branch below.
                isEmailOtpScene = if (fragment.currentScene == BindPageSource.EMAIL_OTP_LOGIN) 1 else 0
                // The failed third-party page takes precedence over every scene check.
                if (fragment.pageName == "failed_3p_login") {
                    ViewUtils.putStringArg(
                        "passport_ticket",
                        passportTicket,
                        bundle
                    )
                    bundle.putInt(
                        "next_page",
                        NextPageType.FAILED_3P_PASSWORD_LOGIN.value
                    )
                } else {
                    if (fragment.currentScene == BindPageSource.HISTORY_LOGIN_WITH_PASSPORT_TICKET) {
                        ViewUtils.putStringArg(
                            "passport_ticket",
                            passportTicket,
                            bundle
                        )
                        bundle.putInt(
                            "next_page",
                            NextPageType.PHONE_HL_LOGIN_SWITCH_TO_PASSWORD.value
                        )
                    } else if (isEmailOtpScene != 0) {
                        bundle.putInt(
                            "next_page",
                            NextPageType.EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD.value
                        )
                        // The ticket is written as null explicitly, so a ticket inherited from the
                        // copied arguments is not carried to the password page.
                        ViewUtils.putStringArg(
                            "passport_ticket",
                            null,
                            bundle
                        )
                    } else {
                        bundle.putInt(
                            "next_page",
                            NextPageType.PHONE_PASSWORD_LOGIN.value
                        )
                    }
                }
                // current_scene and the recovery state are added on every path, after next_page
                // has been chosen.
                bundle.putInt(
                    "current_scene",
                    fragment.currentScene.value
                )
                // The recovery values come from static state on SignupNavigator, so they reflect
                // whatever was stored there most recently.
                bundle.putBoolean(
                    "recover_mobile_code",
                    SignupNavigator.recoverMobileCode
                )
                ViewUtils.putObjectArg(
                    bundle,
                    "recover_account_data",
                    SignupNavigator.recoverAccountData
                )
                fragment.postActionResult(bundle)
            }

            else -> {
            }
        }
    }
}
