/*
 * Clickable text span that opens the ad autofill prefill notice, passing its scene and the
 * configured learn-more link.
 */
package app.ui

import android.text.TextPaint
import android.view.View

import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.experiment.AutofillPrefillConfigExp

class PrefillNoticeSpan : ClickableSpanBase() {

    val scene = "prefill_notice"

    override fun onClick(view: View) {
        val service =
            pluggableSpi<IAdAutofillService>(IAdAutofillService::class.java)
        // If the service lookup gives null, a click does nothing.
        if (service != null) {
            service.openPrefillNotice(view.context, this.scene, AutofillPrefillConfigExp.config.value.learnMoreLink);
        }
    }

    /**
     * Adds no drawing style of its own.
     */
    override fun updateDrawState(ds: TextPaint) { /* 不需要改样式 */
    }
}
