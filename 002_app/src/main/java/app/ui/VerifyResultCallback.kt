/*
 * Handles the risk verification outcome. On "PASS" it tracks an event, reloads the fragment
 * ability, stamps refreshTime and reloads the view model state. Any other status finishes the
 * fragment's activity.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

class VerifyResultCallback(val viewAssem: StellarViewAssem) : VerifyCallback {

    override fun onResult(result: VerifyResult) {
        if (result.status == "PASS") {
            // Tracking failures are caught, so the reload below still runs.
            viewAssem.viewModel.runCatching {
                pageRefreshState.trackEvent("risk_verified", null, null)
            }
            // 重新加载
            viewAssem.fragmentAbility?.reload()
            viewAssem.viewModel.apply {
                pageRefreshState.refreshTime = System.currentTimeMillis()
            }
            StellarViewModel.reloadState(viewAssem.viewModel)
        } else {
            viewAssem.findFragment()?.activity?.finish()
        }
    }
}
