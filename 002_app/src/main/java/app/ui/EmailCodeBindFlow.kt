/*
 * Drives the step where a user enters an emailed code to bind an email. It supplies the
 * BindEmailCodeVerifyFragment, builds the page text from the flow's shared Bundle, and turns the
 * fragment's actions into requests. Resend and verify both start from a parameter map chosen by
 * bindType, so subclasses that override bindType or shouldUseResendParams change the requests
 * without touching handleAction. Each request is built by AccountRequestBuilder, given its
 * consumers through LJIIIZ and LJIIIIZZ, and only then started with LJIILLIIL.
 * ChangeToCreatePasswordAction sends no request and goes straight to callback.proceed.
 */
package app.ui

import Y.AccountFlowConsumer
import Y.AccountStepConsumer
import Y.SuccessHandler

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.account.bind.BindEmailCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction

open class EmailCodeBindFlow(override val flowContext: AccountFlowContext) : FlowStep {
    /**
     * Defaults to PASSPORT_TICKET, so the ticket params taken from the fragment are sent unless a
     * subclass overrides this.
     */
    open val bindType: BindType
        get() = BindType.PASSPORT_TICKET

    override fun getId(): String = "verify_email_code_for_bind"

    /**
     * A getter, so each read creates a new fragment instance instead of reusing one.
     */
    override val fragment: Fragment
        get() = BindEmailCodeVerifyFragment()

    override fun buildPageModel(): VerifyPageModel {
        val context = AppContextHolder3.getContext()
        val data = flowContext.data
        val str = ArgsStore.getEmail(data)
        // The -1 default means a Bundle without progress hides the sign text. Any stored value of
        // 0 or more, for example 0, shows it; otherwise a single space keeps the slot filled.
        val i = data.getInt("progress", -1)
        val hasProgress = i >= 0
        val title = context.getString(2131823167)
        val subTitle = context.getString(2131834654, str)
        val sign = if (hasProgress) context.getString(2131859761) else " "
        val backVisible = false
        return VerifyPageModel().apply {
            this.title = title
            this.subTitle = subTitle
            this.sign = sign
            this.backVisible = backVisible
        }
    }

    override fun onEntered() {
    }

    override fun trackEnterFlow() {
        // Only these two origins rewrite enter_flow; any other or missing origin leaves it as it
        // was. For example, add_phone is recorded as switch_to_email.
        if (flowContext.data.getString("origin_enter_flow") == "verify_1p_email") {
            ViewUtils.putString("enter_flow", "verify_1p_email", flowContext.data)
        } else if (flowContext.data.getString("origin_enter_flow") == "add_phone") {
            ViewUtils.putString("enter_flow", "switch_to_email", flowContext.data)
        }
    }

    /**
     * When false, both resend and verify send an empty string in place of the action's first
     * param.
     */
    open fun shouldUseResendParams() = true

    override fun handleAction(v: UiAction, callback: ActionCallback13) {
        when (v) {
            is ChangeToCreatePasswordAction -> callback.proceed(null, true)
            is ClickResendEmailCodeAction -> {
                // Request parameters depend on how the bind was started
                val p: MutableMap<String, String> = when (bindType) {
                    // Copied into a new mutable map so that verify can add its type entry; NONE
                    // starts from an empty map.
                    BindType.PASSPORT_TICKET -> LinkedHashMap(AccountLoginHelper2.getTicketParams(v.fragment))
                    BindType.NON1P_BIND_TYPE -> LinkedHashMap(AccountLoginHelper2.getBindTypeParams(flowContext.data))
                    BindType.NONE -> HashMap()
                }
                // The 8 and "resend" are passed as given. The success consumer also receives 8,
                // and AccountStepConsumer receives 169, while verify uses 170.
                AccountRequestBuilder.sendEmailCode(
                    v.fragment,
                    v.fragment,
                    if (shouldUseResendParams()) v.params.first else "",
                    8,
                    "resend",
                    p
                ).LJIIIZ(
                    AccountFlowConsumer(callback, this, v, 8)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 169)
                ).LJIILLIIL()
            }
            is VerifyEmailCodeAction -> {
                val bundle = flowContext.data
                val params = v.params
                val p: MutableMap<String, String> = when (bindType) {
                    BindType.PASSPORT_TICKET -> LinkedHashMap(AccountLoginHelper2.getTicketParams(v.fragment))
                    BindType.NON1P_BIND_TYPE -> LinkedHashMap(AccountLoginHelper2.getBindTypeParams(flowContext.data))
                    BindType.NONE -> HashMap()
                }
                // Set after the base map is built, so it replaces any type entry carried by the
                // ticket or bind-type params.
                p["type"] = TypeParamEncoder.encode("")
                // The trigger falls back to user_click when the fragment is not an
                // InputCodeFragmentV2 or its verifyTrigger returns null. from_changePwd defaults
                // to false.
                AccountRequestBuilder.verifyEmailCode(
                    v.fragment,
                    v.fragment,
                    if (shouldUseResendParams()) v.params.first else "",
                    params.second,
                    bundle.getBoolean("from_changePwd", false),
                    params.third,
                    (v.fragment as? InputCodeFragmentV2)?.verifyTrigger() ?: "user_click",
                    p
                ).LJIIIZ(
                    SuccessHandler(params, bundle, v, callback, 3)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 170)
                ).LJIILLIIL()
            }
        }
    }
}
