/*
 * Runs PdpCartIconCollector while the fragment's view is at least STARTED, and starts it again
 * after each stop.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

suspend fun PdpCartIconSetup(fragment: PdpFragment) {
    val lifecycleOwner = fragment.viewLifecycleOwner
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PdpCartIconCollector(fragment) }
}
