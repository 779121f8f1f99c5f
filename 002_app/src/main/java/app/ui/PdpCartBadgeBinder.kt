/*
 * Runs the binder lambda each time the fragment's view reaches STARTED, and cancels it when the
 * view falls below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

suspend fun PdpCartBadgeBinder(fragment: PdpFragment) {
    val lifecycleOwner = fragment.viewLifecycleOwner
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PdpCartBadgeBinderLambda(fragment))
}
