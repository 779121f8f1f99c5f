/*
 * Renders a page that, whatever state arrives, shows PermissionDeniedBanner inside
 * ConnectNowScaffold with a remembered host.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.ui

import androidx.compose.runtime.Composable
import app.ui.ComposeHost
import app.ConnectNowScaffold
import app.ConnectNowViewModel
import app.ui.LazyValue3
import app.ui.NearByUsersVMState
import app.ui.ViewModelFactory2

class PermissionDeniedAssem : ConnectNowBasePage() {
    /**
     * checkSupervisorPrepared runs when the page is constructed, because the delegate's arguments
     * are evaluated at that point.
     */
    val viewModel by LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ConnectNowViewModel::class.java, null))

    @Composable
    override fun Content(state: NearByUsersVMState) {
        ConnectNowScaffold(
            host = ComposeHost.rememberHost(),
            content = { PermissionDeniedBanner() },
        )
    }
}
