package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment

/**
 * Observes requests from the activity while the fragment is at least created.
 */
suspend fun PNSAgeGateContainerFragment.observeRequestFromActivity() {
    TraceLogger.begin("PNSAgeGateContainerFragment@b6e9.observerRequestFromActivity\$1")
    // Collection starts when the fragment reaches CREATED and is cancelled when its lifecycle is
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeAgeGateRequests(this@observeRequestFromActivity)
    }
    TraceLogger.end("PNSAgeGateContainerFragment@b6e9.observerRequestFromActivity\$1")
}
