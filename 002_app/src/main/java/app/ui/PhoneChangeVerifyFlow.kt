/*
 * Verifies the user's currently bound phone by SMS code and reports MOBILE as its verification
 * method. onEntered records PHONE_SMS_VERIFY as current_page in the flow Bundle. The page subtitle
 * shows the current user's bindPhone rather than a number read from the Bundle. Resend and check
 * requests both send the ticket params taken from the fragment. Any action other than the two V1
 * code actions goes to the superclass handleAction.
 */
package app.ui

import Y.AccountFlowConsumer
import Y.AccountStepConsumer
import Y.DispatchingConsumer2

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment.InputCodeActions.ClickResendPhoneCodeActionV1
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment.InputCodeActions.VerifyPhoneCodeActionV1
import com.ss.android.ugc.aweme.account.model.VerificationMethodType

import java.util.Locale

import online.lihon.tiktok.R

class PhoneChangeVerifyFlow(override val flowContext: AccountFlowContext) : AccountStatusTracker(),
    VerificationMethodHolder {
    override fun getVerificationMethod() = VerificationMethodType.MOBILE

    /**
     * Stores the enum's numeric value, so anything reading current_page compares ints.
     */
    override fun onEntered() {
        flowContext.data.putInt(
            "current_page",
            NextPageType.PHONE_SMS_VERIFY.value
        )
    }

    override fun buildPageModel(): VerifyPageModel {
        val context = AppContextHolder3.getContext()
        val data = flowContext.data
        // True only when page is the empty string and show_skip is off; a missing show_skip counts
        // as off.
        val isNotUpgrade = data.getString("page") == "" &&
                !data.getBoolean("show_skip", false)
        val phoneNumber = AccountService.getCurrentUser().bindPhone
        val i = data.getInt("progress", -1)
        val hasProgress = i >= 0
        val model = VerifyPageModel()
        model.sign = if (hasProgress) context.getString(2131859761) else " "
        model.title = context.getString(2131829712)
        // The non-upgrade branch yields plain formatted text. Otherwise the number is highlighted
        // in a different format string and then coloured with the theme attribute.
        model.subTitle = if (isNotUpgrade) ViewUtils.formatString(
            Locale.US,
            context.getString(2131859747),
            *arrayOf(phoneNumber)
        ) else StringFormatHelper.applyColor(
            StringFormatHelper.highlight(
                ViewUtils.formatString(Locale.US, context.getString(2131861040), *arrayOf(phoneNumber)),
                arrayOf(phoneNumber)
            ),
            context,
            R.attr.a2c,
            phoneNumber
        )
        // Author text is blanked and the back control is hidden explicitly on every build.
        model.authorText = ""
        model.backVisible = false
        return model
    }

    override val fragment: Fragment
        get() = InputCodeFragment()

    override fun getId(): String = "verify_phone_for_change"

    override fun handleAction(v: UiAction, callback: ActionCallback13) {
        when (v) {
            is ClickResendPhoneCodeActionV1 -> {
                // The page name sent is the raw page string from the Bundle, which is null when
                // absent. Both category arguments stay null here.
                AccountRequestBuilder.sendSmsCode(
                    v.fragment,
                    v.fragment,
                    v.params.first,
                    v.fragment.currentScene,
                    NextPageType.PHONE_SMS_VERIFY,
                    "",
                    "",
                    "resend",
                    null,
                    flowContext.data.getString("page"),
                    null,
                    AccountLoginHelper2.getTicketParams(v.fragment)
                ).LJIIIZ(
                    DispatchingConsumer2(v, callback, 28)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 162)
                ).LJIILLIIL()
            }
            is VerifyPhoneCodeActionV1 -> {
                val bundle = flowContext.data
                // Sends only the code in params.first plus the ticket params. The Bundle goes to
                // AccountFlowConsumer along with the action for use on success.
                AccountRequestBuilder.checkSmsCode(
                    v.fragment,
                    v.fragment.currentScene,
                    NextPageType.PHONE_SMS_VERIFY,
                    v.fragment,
                    v.params.first,
                    AccountLoginHelper2.getTicketParams(v.fragment)
                ).LJIIIZ(
                    AccountFlowConsumer(callback, bundle, v, 5)
                ).LJIIIIZZ(
                    AccountStepConsumer(callback, 164)
                ).LJIILLIIL()
            }
            else -> super.handleAction(v, callback)
        }
    }
}
