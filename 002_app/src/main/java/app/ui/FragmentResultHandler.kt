/*
 * Reacts to any bundle result from the ad-free subscription fragment; the bundle and key are not
 * read. It asks the subscription service to refresh state, reporting back through a listener bound
 * to the fragment. It then builds and shows a two-button dialog at once.
 */
package app.ui

import android.os.Bundle
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.AdFreeSubscriptionFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class FragmentResultHandler(
    val fragment: AdFreeSubscriptionFragment
) : BundleResultListener {

    override fun onBundleResult(bundle: Bundle?, key: String?) {
        ComplianceServiceProvider.subscriptionService()
            .refreshSubscriptionState(SubscriptionFragmentResultListener(fragment), 0)
        val context = fragment.context
        // A detached fragment has no context, so only the dialog is skipped; the refresh above has
        // already been requested.
        if (context != null) {
            val builder = DialogBuilder3(context)
            builder.style = 0
            builder.setTitle(fragment.getString(2131859636))
            builder.setMessage(fragment.getString(2131859635))
            DialogHelper3.setPositiveButton(
                builder,
                AwS559S0100000_25_I1(fragment, 954)
            )
            builder.setNegativeButton(AwS567S0100000_33_I1(context, 760))
            DialogShower(builder).showNow()
        }
    }
}
