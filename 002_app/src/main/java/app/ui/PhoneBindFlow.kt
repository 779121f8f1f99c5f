/*
 * Drives the step where a user enters an SMS code to bind a phone, showing an
 * InputPhoneCodeFragment whose subtitle is built from the number stored in the flow's Bundle.
 * Resend and verify requests both carry buildEventParams, whose content is picked by bindType, and
 * subclasses reshape requests through isChangePhoneFlow and usesPhoneParams. Verification takes
 * one of two request paths. The ticket path runs when this is not a change-phone flow and passport
 * params or a stored ticket exist; otherwise a plain SMS check passes its result to
 * SubmitCallback2. Create-password and change-phone actions just call callback.proceed.
 */
package app.ui

import Y.AccountFlowConsumer
import Y.AccountStepConsumer
import Y.DispatchingConsumer2

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.ClickResendPhoneCodeAction
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.VerifyPhoneCodeAction
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment.InputPhoneActions.ClickChangePhoneAction
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction

import java.util.Locale

import androidx.fragment.app.Fragment

import kotlin.text.v

open class PhoneBindFlow(override val flowContext: AccountFlowContext) : AccountStatusTracker() {
    override fun getId(): String = "verify_phone_for_bind"
    open val bindType: BindType
        get() = BindType.PASSPORT_TICKET

    /**
     * A getter, so each read creates a new fragment instance.
     */
    override val fragment: Fragment
        get() = InputPhoneCodeFragment()

    override fun buildPageModel(): VerifyPageModel {
        val context = AppContextHolder3.getContext()
        val data = flowContext.data
        // A missing number defaults to empty, which later skips the highlighting step.
        val string = data.getString("args_string_phone_number", "")
        val showSkip = data.getBoolean("show_skip", false)
        // Bundle.getString returns null for an absent key, so only a page explicitly stored as
        // empty, with show_skip off, selects the first format string.
        val isNotUpgrade = data.getString("page") == "" && !showSkip
        val i = data.getInt("progress", -1)
        val hasProgress = i >= 0
        val phone = if (isNotUpgrade) ViewUtils.formatString(
            Locale.US,
            context.getString(2131859747),
            *arrayOf(string)
        ) else ViewUtils.formatString(Locale.US, context.getString(2131829711), *arrayOf(string))
        // The subtitle is built in layers: first the formatted string, then an edit icon when
        // show_edit_icon is true, then highlighting of the number only when it has text.
        var c: CharSequence = phone
        if (data.getBoolean("show_edit_icon")) {
            c = LinkSpanBuilder.withEditIcon(context, phone)
        }
        c = if (StringUtils4.hasText(string)) StringFormatHelper.highlight(
            c,
            arrayOf(string)
        ) else c
        // Same progress rule as the email flow: a stored progress of 0 or more shows the sign
        // text, otherwise a single space is used.
        val sign = (if (hasProgress) context.getString(2131859761) else " ")
        val title = (context.getString(2131829712))
        // Positional constructor. Only sign, title and the layered subtitle c are passed in; every
        // other argument is false, an empty string or null.
        return VerifyPageModel(
            sign,
            null,
            false,
            title,
            c,
            false,
            "",
            false,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            null
        )
    }

    override fun trackEnterFlow() {
        // Only the add_phone origin rewrites enter_flow, and the value stays add_phone.
        if (flowContext.data.getString("origin_enter_flow") == "add_phone") {
            ViewUtils.putString("enter_flow", "add_phone", flowContext.data)
        }
    }

    /**
     * When true, resend passes 8 instead of null, and verification always takes the plain SMS path
     * even if tickets exist.
     */
    open fun isChangePhoneFlow() = false

    override fun handleAction(uiAction: UiAction, callback: ActionCallback13) {
        when (uiAction) {
            is ChangeToCreatePasswordAction -> callback.proceed(null, true)
            is ClickChangePhoneAction -> callback.proceed(null, true)
            is ClickResendPhoneCodeAction -> {
                val params = uiAction.params
                // Resend names INPUT_PHONE_BIND as the next page, while both verify paths use
                // PHONE_SMS_BIND.
                AccountRequestBuilder.sendSmsCode(
                    uiAction.fragment,
                    uiAction.fragment,
                    if (usesPhoneParams()) params.first else "",
                    uiAction.fragment.currentScene,
                    NextPageType.INPUT_PHONE_BIND,
                    "",
                    "",
                    "resend",
                    "phone",
                    uiAction.fragment.pageName,
                    if (isChangePhoneFlow()) 8 else null,
                    buildEventParams()
                ).LJIIIZ(
                    AccountFlowConsumer(callback, uiAction, this, 10)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 185)
                ).LJIILLIIL()
            }
            is VerifyPhoneCodeAction -> {
                val action = uiAction
                val params = action.params
                val fragment = action.fragment
                val bundle = flowContext.data
                val appContext = AppContextHolder3.getContext()
                // Computed before the request so that SubmitCallback2 receives it together with
                // the fragment, Bundle and app context.
                val isThirdPartyBind = v.LJJIIZI(fragment.enterMethod, "3p_bind", false)
                // Both tickets default to empty. The unusable-mobile ticket is sent only on the
                // ticket path.
                val ticket = bundle.getString("ticket", "")
                val unusableMobileTicket = bundle.getString("mUnusableMobileTicket", "")
                // Verify with tickets when passport params or a ticket are available
                if (!isChangePhoneFlow() && (!getPassportTicketParams().isEmpty() || StringUtils4.hasText(
                        ticket
                    ))
                ) {
                    // The ticket path always sends params.first, regardless of usesPhoneParams.
                    // Its errors go to DispatchingConsumer2 rather than AccountStepConsumer.
                    AccountRequestBuilder.verifySmsCodeWithTicket(
                        fragment,
                        fragment,
                        params.first,
                        fragment.currentScene,
                        NextPageType.PHONE_SMS_BIND,
                        params.second,
                        ticket,
                        unusableMobileTicket,
                        buildEventParams()
                    ).LJIIIZ(
                        AccountFlowConsumer(callback, fragment, params, 11)
                    ).LJIIIIZZ(
                        DispatchingConsumer2(fragment, callback, 33)
                    ).LJIILLIIL()
                } else {
                    // The value computed from currentScene is "email" unless the scene is one of
                    // the two third-party login or sign-up sources; in those two cases the stored
                    // platform string is sent instead.
                    AccountRequestBuilder.verifySmsCode(
                        fragment,
                        fragment,
                        if (usesPhoneParams()) params.first else "",
                        fragment.currentScene,
                        NextPageType.PHONE_SMS_BIND,
                        params.second,
                        flowContext.data.getBoolean("from_changePwd"),
                        fragment.currentScene.let { pageSource ->
                            if (pageSource != BindPageSource.BIND_PHONE_OR_EMAIL_3P_LOGIN && pageSource != BindPageSource.BIND_PHONE_OR_EMAIL_3P_SIGN_UP) "email" else flowContext.data.getString(
                                "platform"
                            )
                        },
                        action.fragment.pageName,
                        buildEventParams()
                    ).LJIIIZ(
                        SubmitCallback2(params, this, isThirdPartyBind, fragment, bundle, appContext, callback)
                    ).LJIIIIZZ(
                        AccountStepConsumer(callback, 186)
                    ).LJIILLIIL()
                }
            }
        }
    }

    /**
     * Chooses extra request params by bindType; NONE gives an empty map. The PASSPORT_TICKET case
     * reuses getPassportTicketParams, the same call whose non-empty result selects the ticket path
     * in verification.
     */
    fun buildEventParams(): Map<String, String> {
        return when (this.bindType) {
            BindType.PASSPORT_TICKET -> getPassportTicketParams()
            BindType.NON1P_BIND_TYPE -> AccountLoginHelper2.getBindTypeParams(flowContext.data)
            BindType.NONE -> MapUtils2.emptyStringMap()
        }
    }

    /**
     * When false, resend and the plain verify path send an empty string in place of the phone
     * param.
     */
    open fun usesPhoneParams() = true
}
