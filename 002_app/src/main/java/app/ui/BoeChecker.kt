/*
 * Reports whether both local test modes are off: it returns true only when enableBoe() is false
 * and isPPEEnable() is not true.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.LocalTestDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.localtest.ILocalTestDependencyService

class BoeChecker : FlagChecker {
    override fun isBoeAndPpeDisabled(): Boolean {
        if (!localTestService().enableBoe()) {
            // A null from isPPEEnable() counts the same as false here, since only an explicit true
            // keeps the mode on.
            if (localTestService().isPPEEnable() != true) {
                return true
            }
        }
        return false
    }

    private fun localTestService(): ILocalTestDependencyService =
        hostService { LocalTestDependencyService.createILocalTestDependencyServicebyMonsterPlugin(false) }
}
