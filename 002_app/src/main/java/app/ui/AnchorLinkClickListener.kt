/*
 * Handles the tap that adds the page shown in the activity's preview as an anchor. Taps are
 * ignored while the activity is processing. Otherwise the current URL is parsed and rejected with
 * the same toast unless its scheme is http or https and, for some partner anchor types with the
 * host_filter intent flag on, its host contains the partner's name. After that the result of the
 * activity's moderation future decides the outcome: add the anchor, show a warning dialog, or show
 * a toast. The dialog and toast cases also log an event with the anchor type and entry.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.wiki.AddWikiActivity
import com.ss.android.ugc.aweme.wiki.CheckAnchorModerationResultResponse
import kotlin.jvm.internal.AwS569S0100000_35_I1

class AnchorLinkClickListener(@JvmField val activity: AddWikiActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isProcessing)
            return
        val previewView = activity.previewView
        val uri = UriProtector.parse(if (previewView != null) HybridViewUtils.getCurrentUrl(previewView) else null)
        val scheme = uri.scheme
        // The scheme check ignores case, so HTTPS passes, and a null scheme fails both
        // comparisons.
        if (!scheme.equals("http", true) && !scheme.equals("https", true)) {
            val toast = ToastBuilder(activity)
            toast.setTextRes(2131826885)
            toast.show()
            return
        }
        // With host filtering on, a partner anchor only accepts links on the partner's own host
        if (activity.anchorType.equals("Yelp", true)
                && FlagParser.isEnabled(AddWikiActivity.getIntentString(activity.intent, "host_filter"))
                && uri.host != null && !uri.host.contains("yelp", true)) {
            val toast = ToastBuilder(activity)
            toast.setTextRes(2131826885)
            toast.show()
            return
        }
        // This repeats the rule above for another partner type: the host is matched ignoring case,
        // and a URI with no host passes the filter.
        if (activity.anchorType.equals("TripAdvisor", true)
                && FlagParser.isEnabled(AddWikiActivity.getIntentString(activity.intent, "host_filter"))
                && uri.host != null && !uri.host.contains("tripadvisor", true)) {
            val toast = ToastBuilder(activity)
            toast.setTextRes(2131826885)
            toast.show()
            return
        }
        if (activity.anchorType.equals("Quizlet", true)
                && FlagParser.isEnabled(AddWikiActivity.getIntentString(activity.intent, "host_filter"))
                && uri.host != null && !uri.host.contains("quizlet", true)) {
            val toast = ToastBuilder(activity)
            toast.setTextRes(2131826885)
            toast.show()
            return
        }
        val future = activity.moderationFuture
        // A null future gives a null response, which adds the anchor with no review.
        val response = future?.get() as CheckAnchorModerationResultResponse?
        if (response == null || response.code != 0) {
            activity.addAnchor()
            if (response == null)
                return
        }
        if (response.code == 0) {
            val reviewResultType: Int? = response.reviewResultType
            // Result type 1 means the link passed review and the anchor is added at once.
            if (reviewResultType == 1) {
                activity.addAnchor()
                return
            }
            // Type 3 shows the review text in a dialog whose buttons come from
            // AwS569S0100000_35_I1 bound to the activity. The anchor is not added here.
            if (reviewResultType == 3) {
                val alert = AlertBuilder(activity)
                alert.setMessage(response.reviewText)
                AlertButtons.addButtons(alert, AwS569S0100000_35_I1(activity, 12))
                AlertDialogHolder(alert).show()
                val params = EventParams()
                params.put("anchor_type", activity.anchorType)
                params.put("anchor_entry", activity.anchorEntry)
                EventLogger.onEvent("show_warning_notification", params.params)
                return
            }
            // Type 2 shows the review text as a 3000 ms toast and hides the loading view. Any
            // other result type falls through and does nothing.
            if (reviewResultType == 2) {
                val text = response.reviewText
                val toast = ToastBuilder(activity)
                toast.setText(text)
                toast.setDuration(3000L)
                toast.show()
                UiHelpers.setVisibilityOf(8, activity.getLoadingView())
                val params = EventParams()
                params.put("anchor_type", activity.anchorType)
                params.put("anchor_entry", activity.anchorEntry)
                EventLogger.onEvent("show_toast_notification", params.params)
                return
            }
        }
    }
}
