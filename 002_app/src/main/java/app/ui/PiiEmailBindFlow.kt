/*
 * Reuses EmailCodeBindFlow's fragment and page model for a PII email bind but replaces enter-flow
 * tracking and both requests. Resend passes 6 where the parent passes 8 and always sends an empty
 * string as its first request value. Params come from the fragment's base params instead of
 * bindType, so overriding bindType has no effect here.
 */
package app.ui

import Y.AccountFlowConsumer
import Y.AccountStepConsumer
import Y.SuccessHandler

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction

class PiiEmailBindFlow(flowContext: AccountFlowContext) : EmailCodeBindFlow(flowContext) {
    override fun getId(): String = "pii_verify_email_for_bind"
    /**
     * Unlike the parent, the add_phone origin is not rewritten here.
     */
    override fun trackEnterFlow() {
        if (flowContext.data.getString("origin_enter_flow") == "verify_1p_email") {
            ViewUtils.putString("enter_flow", "verify_1p_email", flowContext.data)
        }
    }

    override fun handleAction(v: UiAction, callback: ActionCallback13) {
        when (v) {
            is ChangeToCreatePasswordAction -> callback.proceed(null, true)
            is ClickResendEmailCodeAction -> {
                // Base params go in first and ticket params second, so a ticket key replaces a
                // base key of the same name.
                val p = LinkedHashMap(AccountLoginHelper2.getBaseParams(v.fragment)).apply {
                    putAll(AccountLoginHelper2.getTicketParams(v.fragment))
                }
                AccountRequestBuilder.sendEmailCode(
                    v.fragment,
                    v.fragment,
                    "",
                    6,
                    "resend",
                    p
                ).LJIIIZ(
                    AccountFlowConsumer(callback, this, v, 13)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 191)
                ).LJIILLIIL()
            }
            is VerifyEmailCodeAction -> {
                val bundle = flowContext.data
                val params = v.params
                // Verification sends only the base params, without ticket params, and its trigger
                // is always user_click.
                val p = AccountLoginHelper2.getBaseParams(v.fragment)
                AccountRequestBuilder.checkEmailCode(
                    v.fragment,
                    v.fragment,
                    params.second,
                    6,
                    p,
                    params.third,
                    "user_click"
                ).LJIIIZ(
                    SuccessHandler(params, bundle, v, callback, 5)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 192)
                ).LJIILLIIL()
            }
        }
    }
}
