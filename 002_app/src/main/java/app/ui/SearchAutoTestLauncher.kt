/*
 * Looks up LocalTestApi through pluggableSpi and calls getSearchAutoTestService, discarding the
 * result; nothing happens when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi

object SearchAutoTestLauncher {
    fun triggerSearchAutoTest() {
        pluggableSpi(LocalTestApi::class.java)?.getSearchAutoTestService()
    }
}
