/*
 * Clickable span that opens the configured autofill learn-more link from the host view's context
 * and leaves the text's appearance as is.
 */
package app.ui

import android.text.TextPaint
import android.view.View
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class LearnMoreSpan(private val hostView: AdController) : BaseClickableSpan() {

    override fun onClick(view: View) {
        // The ?. call does nothing when pluggableSpi returns null, so the click is then ignored.
        pluggableSpi(IAdAutofillService::class.java)?.openLink(
            hostView.context,
            "autofill_dialog",
            AdAutofillConfigSettings.getConfig().learnMoreLink
        )
    }

    // Leaves the text's draw state unchanged.
    override fun updateDrawState(paint: TextPaint) {
    }
}
