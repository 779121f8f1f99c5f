/*
 * Leaves the tracking panel by re-enabling the service, cancelling tracking in the view model and
 * then navigating back.
 */
package app.ui

import androidx.navigation.fragment.NavHostFragment
import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelFragment

suspend fun trackingPanelExit(fragment: TTTrackingPanelFragment) {
    TraceLogger.begin("TTTrackingPanelFragment@a05c.exit\$1")
    ServiceProvider3.getService()?.isEnabled = true
    fragment.viewModel().cancelTracking()
    val navController = NavHostFragment.findNavController(fragment)
    // The flag goes on the previous entry before the pop, so the screen being returned to can read
    // tracking_back from its saved state.
    navController.previousBackStackEntry?.savedStateHandle?.set("tracking_back", true)
    navController.popBackStack()
    TraceLogger.end("TTTrackingPanelFragment@a05c.exit\$1")
}
