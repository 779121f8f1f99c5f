/*
 * Adds a consent line to a signup or login screen and opens policy pages for it. addConsentLabel
 * builds a text view and inserts it just after a target view inside a container. It fills the view
 * with consent text from the consent service, or falls back to the text and three click handlers
 * that ConsentDialogHelper sets up when that path is off or yields nothing. showPolicyPage passes
 * a policy page config to the policy service, tagged with the same signup-or-login page value.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentConfigService
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.TextWithInlineLink
import com.ss.android.ugc.aweme.compliance.api.services.policy.ICompliancePolicyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Locale
import online.lihon.tiktok.R
import u4.AppConfig
import Y.FragmentClickListener

object ConsentLabelHelper {
    @JvmStatic
    fun addConsentLabel(anchorView: View, host: Fragment) {
        // Both lookups return quietly when the view tree lacks the container or the target, so a
        // layout without them is left unchanged.
        val container = anchorView.findViewById<ViewGroup>(R.id.of0) ?: return
        val targetView = container.findViewById<View>(R.id.fmf) ?: return
        val insertIndex = container.indexOfChild(targetView)
        if (insertIndex < 0) return

        val context: Context = host.requireContext()
        val label = TuxTextView(context).apply {
            setTuxFont(81)
            setTextColor(DarkModeChecker.resolveColor(R.attr.a2d, context))
            gravity = 17
            setLineSpacing(0f, 1.3f)
        }

        // Inserting at insertIndex + 1 puts the label directly after the target: with the target
        // at index 2, the label becomes child 3. The values -1 and -2 are match-parent width and
        // wrap-content height.
        container.addView(label, insertIndex + 1, LinearLayout.LayoutParams(-1, -2))
        // Padding is 48 dp on each side, 10 dp above and 14 dp below, each converted to pixels
        // before use.
        val paddingTop = DimenUtils.toPx(DpConverter.toDp(10))
        val paddingStart = DimenUtils.toPx(DpConverter.toDp(48))
        val paddingEnd = DimenUtils.toPx(DpConverter.toDp(48))
        val paddingBottom = DimenUtils.toPx(DpConverter.toDp(14))
        PaddingUtils.setPadding(label, paddingStart, paddingTop, paddingEnd, paddingBottom, false, 16)

        val labelContext = host.requireContext()
        AppConfig.applyFont(label)
        label.setMovementMethod(MovementMethodFactory.create())

        var displayText: CharSequence? = null
        // The server-text path runs only when FeatureGate9 is on. A shown or hidden event is
        // logged for it, the hidden one only when a consent service exists.
        if (FeatureGate9.isEnabled()) {
            val consentService: IPNSConsentConfigService? = ComplianceServiceProvider.getConsentService()
            if (consentService != null) {
                val textWithLink: TextWithInlineLink? = consentService.getTextWithLink()
                if (textWithLink != null) {
                    val pageValue = CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value
                    val linkColor = DarkModeChecker.resolveColor(R.attr.a2g, labelContext)
                    displayText = consentService.buildText(labelContext, textWithLink, pageValue, linkColor, 0)
                }
            }

            if (displayText != null) {
                if (consentService != null) {
                    consentService.logShown("consent_label")
                }
                label.setText(displayText)
                label.setMovementMethod(LinkMovementMethod.getInstance())
                // Returning here skips the ConsentDialogHelper fallback, so the label keeps the
                // server text with link-clickable movement.
                return
            } else {
                if (consentService != null) {
                    consentService.logHidden("consent_label")
                }
            }
        }

        val isNewFlow = ConsentDialogHelper.isNewFlow()
        val titleRes = if (isNewFlow) 2131859719 else ConsentDialogHelper.defaultTitle()
        ConsentDialogHelper.show(
            labelContext,
            label,
            FragmentClickListener(host, 462),
            FragmentClickListener(host, 463),
            FragmentClickListener(host, 465),
            titleRes,
            CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value,
            false,
            "",
            true
        )
    }

    @JvmStatic
    fun showPolicyPage(host: Fragment, url: String) {
        // Returns without action if the fragment has no activity or no policy service is
        // available.
        val activity = host.activity ?: return
        val service: ICompliancePolicyService = ComplianceServiceProvider.getPolicyService() ?: return
        val page = CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.value
        // The store region is null when the region service is absent, and Locale.ROOT keeps the
        // upper-casing independent of the device locale.
        val storeRegion = pluggableSpi(IPNSChangeRegionService::class.java)?.getStoreRegion()?.uppercase(Locale.ROOT)
        val isDark = DarkModeChecker.isDarkMode(activity)
        val config = PolicyPageConfig(false, page, true, url, true, isDark, storeRegion, 4)

        service.showPolicyPage(config, ComplianceResultCallback())
    }
}
