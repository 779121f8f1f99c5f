/*
 * Handles resending a failed message from the message list. After the resend check passes, it asks
 * the user to confirm in a dialog whose confirm button runs the resend action, and it reports
 * analytics for the dialog and for the resend.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import X.ChatMessage
import X.ContextChecks
import X.DialogBuilder
import X.DialogButtons
import X.DialogController
import X.ImHostServices
import X.MessageResendChecker
import X.RunnableFunction
import X.getService
import Y.ARunnableS125S0100000_29_I1
import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListResendMessageAbility
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature
import kotlin.jvm.internal.AwS563S0100000_29_I1

class DefaultResendMessageHandler : MessageListResendMessageAbility {

    override fun resendMessage(view: View, driver: ChatMessage) {
        if (!MessageResendChecker.canResend(driver)) return
        val context: Context = view.context
        val resendAction = ARunnableS125S0100000_29_I1(driver, 34)
        // With an unusable context no dialog is shown, so the resend action never runs from here.
        if (ContextChecks.isUsable(context)) {
            val dialogBuilder = DialogBuilder(context)
            dialogBuilder.setMessage(2131836615)
            DialogButtons.addConfirmButton(dialogBuilder, RunnableFunction(resendAction))
            dialogBuilder.setCancelAction(AwS563S0100000_29_I1(driver, 236))
            DialogController(dialogBuilder).show()
            IRemindUsersAnalytics.getService()
                ?.reportResendDialogShow(driver, null, ImHostServices.getEventReporter())
        }
        // This report is sent whenever canResend passed, whether or not a dialog appeared or the
        // user confirmed.
        IRemindUsersAnalytics.getService()?.reportResend(
            driver,
            true,
            PrivacySettingsFeature.getInstance(),
            ImHostServices.getEventReporter()
        )
    }
}
